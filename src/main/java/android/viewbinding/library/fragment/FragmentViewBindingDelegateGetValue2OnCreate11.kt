/*
 * Lifecycle observer that calls the supplied clearBinding callback when its owner reaches
 * onDestroy; FragmentViewBindingDelegateGetValue2 registers it from its own onCreate.
 */
package android.viewbinding.library.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class FragmentViewBindingDelegateGetValue2OnCreate11(private val clearBinding: () -> Unit) : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // The binding is released with the owner.
                    clearBinding()
                }
            }
