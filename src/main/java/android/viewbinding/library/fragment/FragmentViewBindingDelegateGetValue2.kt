package android.viewbinding.library.fragment

import f.v.f_2
import f.v.q_2

import java.util.Objects

class FragmentViewBindingDelegateGetValue2 : f_2 {
        override fun a(owner: q_2) {
            // Always fails with a NullPointerException
            Objects.requireNonNull<Any?>(null)
            // requireNonNull(null) throws before this line, so it is never reached.
            throw NullPointerException()
        }
    }
