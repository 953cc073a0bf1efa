/*
 * Gives one app-wide background coroutine scope, where SupervisorJob stops one failing child from
 * cancelling its siblings.
 */
package app.ads.reward

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppScope {
    @JvmField
    var scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
