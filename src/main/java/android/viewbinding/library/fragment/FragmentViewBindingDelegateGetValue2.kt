package android.viewbinding.library.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import java.util.Objects

class FragmentViewBindingDelegateGetValue2 : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // Always fails with a NullPointerException
            Objects.requireNonNull<Any?>(null)
            // requireNonNull(null) throws before this line, so it is never reached.
            throw NullPointerException()
        }
    }
