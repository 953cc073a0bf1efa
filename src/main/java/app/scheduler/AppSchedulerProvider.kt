/*
 * Supplies the standard RxJava computation and IO schedulers and the Android main-thread
 * scheduler, so callers get threads through SchedulerProvider rather than fixed statics.
 */
package app.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulerProvider : SchedulerProvider {
    override fun getComputationScheduler(): Scheduler {
        return Schedulers.computation()
    }

    override fun getMainThreadScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    override fun getIo(): Scheduler {
        return Schedulers.io()
    }
}
