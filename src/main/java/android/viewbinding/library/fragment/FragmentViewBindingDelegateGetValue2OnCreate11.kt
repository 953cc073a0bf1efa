package android.viewbinding.library.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import java.util.Objects

class FragmentViewBindingDelegateGetValue2OnCreate11 : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Always fails with a NullPointerException
                    Objects.requireNonNull<Any?>(null)
                    // requireNonNull(null) throws first, so this throw is never reached.
                    throw NullPointerException()
                }
            }
