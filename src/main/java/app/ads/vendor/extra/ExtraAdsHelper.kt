/*
 * An empty BaseViewModel subclass that adds no members and inherits all behaviour.
 */
package app.ads.vendor.extra

import app.ui.base.BaseViewModel

class ExtraAdsHelper : BaseViewModel()
