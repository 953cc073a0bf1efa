/*
 * Callback fired with the LanguageItem that the user tapped in the language list.
 */
package app.ui.language;

public interface LanguageSelectListener {
    void onLanguageSelected(LanguageItem item);
}
