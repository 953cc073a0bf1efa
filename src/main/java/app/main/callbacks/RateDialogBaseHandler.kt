package app.main.callbacks

import app.ui.base.BaseViewModel

/**
 * Declares an empty subclass of BaseViewModel with no members of its own.
 */
class RateDialogBaseHandler : BaseViewModel() {
}
