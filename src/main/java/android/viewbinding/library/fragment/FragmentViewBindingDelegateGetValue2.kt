package android.viewbinding.library.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class FragmentViewBindingDelegateGetValue2(private val clearBinding: () -> Unit) : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // Once the owner exists, its destroy releases the binding.
            owner.lifecycle.addObserver(FragmentViewBindingDelegateGetValue2OnCreate11(clearBinding))
        }
    }
