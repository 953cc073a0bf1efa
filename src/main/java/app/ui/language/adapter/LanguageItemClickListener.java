/*
 * Forwards a tap on a language row to the adapter's LanguageSelectListener, together with that
 * row's item.
 */
package app.ui.language.adapter;

import android.view.View;

import app.ui.language.LanguageItem;

public final class LanguageItemClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final LanguageItem item;

    public LanguageItemClickListener(LanguageAdapter adapter, LanguageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // adapter.listener is read at click time, not at construction, and it must be set by then.
        adapter.listener.onLanguageSelected(item);
    }
}
