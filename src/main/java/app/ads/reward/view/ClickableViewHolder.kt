package app.ads.reward.view

import android.view.View
import app.click.DebouncedClickListener

/**
 * Holds the handler to run when the view is clicked.
 */
class ClickableViewHolder(
    override val onViewClick: (View) -> Unit
) : DebouncedClickListener()
