/*
 * A plain mutable holder for one language row; every field is public and non-final, so a row's
 * selection can be flipped on the same object.
 */
package app.ui.language;

/**
 * One row of the language list: display name, language code, selection state and flag drawable.
 */
public class LanguageItem {
    public String name;
    public String code;
    public boolean selected;
    public int flagResId;

    public LanguageItem(String name, String code, boolean selected, int flagResId) {
        this.name = name;
        this.code = code;
        this.selected = selected;
        this.flagResId = flagResId;
    }
}
