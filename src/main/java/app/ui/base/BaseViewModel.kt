/*
 * Base view model whose dataManager and schedulerProvider are set by ViewModelFactory after
 * construction, so init blocks must not read them; onCleared clears all subscriptions held in
 * disposables.
 */
package app.ui.base

import androidx.lifecycle.ViewModel
import app.data.DataHelper
import app.scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

open class BaseViewModel : ViewModel() {

    internal lateinit var dataManager: DataHelper

    internal lateinit var schedulerProvider: SchedulerProvider

    internal val disposables = CompositeDisposable()

    protected val publishSubject by lazy { PublishSubject.create<Any>() }

    override fun onCleared() {
        disposables.clear()
    }
}
