/*
 * Declares an empty subclass of BaseViewModel with no members of its own.
 */
package app.beltetra.permission

import app.ui.base.BaseViewModel

class PlaceholderCallback() : BaseViewModel() {
}
