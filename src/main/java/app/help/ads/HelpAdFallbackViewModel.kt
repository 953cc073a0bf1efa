/*
 * An empty BaseViewModel subclass that adds no state or behaviour.
 */
package app.help.ads

import app.ui.base.BaseViewModel

class HelpAdFallbackViewModel : BaseViewModel()
