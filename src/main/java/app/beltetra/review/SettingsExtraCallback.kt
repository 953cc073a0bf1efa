/*
 * Declares an empty subclass of BaseViewModel with no members of its own.
 */
package app.beltetra.review

import app.ui.base.BaseViewModel

class SettingsExtraCallback() : BaseViewModel() {
}
