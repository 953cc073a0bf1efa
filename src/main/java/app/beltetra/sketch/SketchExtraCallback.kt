package app.beltetra.sketch

import app.ui.base.BaseViewModel

/**
 * Declares an empty subclass of BaseViewModel with no members of its own.
 */
class SketchExtraCallback() : BaseViewModel() {
}
