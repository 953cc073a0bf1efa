/*
 * Abstracts the three RxJava schedulers so implementations can be swapped.
 */
package app.scheduler

import io.reactivex.Scheduler

interface SchedulerProvider {

    fun getComputationScheduler(): Scheduler

    fun getMainThreadScheduler(): Scheduler

    fun getIo(): Scheduler
}
