/*
 * Base for screens that pairs a data-binding layout with a view model from the application's
 * ViewModelFactory and keeps the window in sticky immersive fullscreen. onCreate fixes the order:
 * injection, language, system UI flags, super.onCreate, layout, view model and binding, two
 * interstitial preloads, then the subclass hooks initData and initViews. onResume switches
 * app-open ads on resume for this activity class from a remote setting.
 */
package app.ui.base

import android.content.Context
import android.content.Intent
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.welvora.ads.util.AppOpenManager
import com.mivemex.beltetra.ArSteachApplication
import com.mivemex.beltetra.R
import app.ads.reward.InterAdLoader
import app.data.DataHelper
import app.scheduler.SchedulerProvider
import shared.util.ActivityHelper
import io.reactivex.disposables.CompositeDisposable

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity(),
    BaseView {

    internal lateinit var factory: ViewModelFactory
    internal lateinit var dataManager: DataHelper
    internal lateinit var schedulerProvider: SchedulerProvider

    lateinit var viewModel: VM
        private set
    lateinit var binding: DB
        private set

    val disposables by lazy { CompositeDisposable() }

    private val progressDialog by lazy { LoadingDialog(this) }

    protected var sdkVersion = 0
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so factory is set before the view model is created below; if the application
        // is not ArSteachApplication, factory stays unset and reading it throws.
        performDependencyInjection()

        ActivityHelper.applyLanguage(this)
        sdkVersion = Build.VERSION.SDK_INT
        val mDecorView = window.decorView
        val mUIOption = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        mDecorView.systemUiVisibility = mUIOption
        mDecorView.setOnSystemUiVisibilityChangeListener(DecorVisibilityListener(mDecorView, mUIOption))
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        // The activity's store keeps the view model across configuration changes; the factory
        // builds one only when the store has none for this class.
        viewModel = ViewModelProvider(viewModelStore, factory).get(getViewModelClass())
        // binding variable id of the view model
        binding.setVariable(2, viewModel)
        InterAdLoader.loadInterAdsFloorIfOnline(
            this,
            mutableListOf(getString(R.string.inter_category)),
            "inter_category"
        )

        InterAdLoader.loadInterAdsFloorIfOnline(
            this,
            mutableListOf(getString(R.string.inter_drawing_step)),
            "inter_drawing_step"
        )

        // The subclass hooks run last, so viewModel and binding are ready when they execute.
        initData()

        initViews()
    }

    override fun onResume() {
        super.onResume()

        // The remote flag is read on every resume, so a changed setting applies the next time this
        // screen resumes.
        if (ActivityHelper.isRemoteEnabled(this, "appopen_resume")) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(javaClass)
        } else {
            AppOpenManager.getInstance().disableAppResumeWithActivity(javaClass)
        }
    }


    abstract fun getViewModelClass(): Class<VM>

    /***
     * Inflate layout
     */
    abstract fun getLayoutResId(): Int

    /***
     * Get Data from view-model
     */
    abstract fun initData()

    /***
     * Init views, setup controls
     */
    abstract fun initViews()


    /**
     * Copies the application's factory, data helper and scheduler; an override must still set
     * factory before onCreate creates the view model.
     */
    protected open fun performDependencyInjection() {
        val application = application
        if (application is ArSteachApplication) {
            factory = application.viewModelFactory
            dataManager = application.dataManager
            schedulerProvider = application.scheduler
        }
    }

    /**
     * The dialog is built lazily on first access, so calling this before any other use creates it
     * just to dismiss it.
     */
    fun dismissLoading() = progressDialog.dismiss()

    /**
     * A non-cancelable, untitled dialog that shows progress_circle on a transparent window
     * background.
     */
    class LoadingDialog(context: Context) : Dialog(context) {

        init {
            setCancelable(false) // This blocks the 'BACK' button
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.progress_circle)
            if (window != null) {
                window!!.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    /**
     * Reapplies the immersive flags whenever the window regains focus, for example after a dialog
     * closes; when sdkVersion is below KITKAT, nothing is applied.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            if (hasFocus) {
                val mDecorView = window.decorView
                val mUIOption = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                mDecorView.systemUiVisibility = mUIOption
            }
        }
    }

    /**
     * A null bundle is replaced by an empty one, so the new intent always carries an extras
     * bundle.
     */
    open fun openActivity(activity: Class<*>, bundle: Bundle?) {
        val newIntent = Intent(this, activity)
        newIntent.putExtras(bundle ?: Bundle())
        startActivity(newIntent)
    }

}
