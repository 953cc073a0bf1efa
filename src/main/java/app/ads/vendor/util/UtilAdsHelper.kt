/*
 * Declares no members of its own, so it behaves exactly like BaseViewModel.
 */
package app.ads.vendor.util

import app.ui.base.BaseViewModel

class UtilAdsHelper : BaseViewModel()
