/*
 * Fragment base that keeps the host BaseActivity from view creation and onStart until onStop,
 * forwarding showProgress and hideProgress to its loading dialog only while that reference is set.
 * A host that is not a BaseActivity makes the cast throw.
 */
package com.app.productive.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    private var baseActivity: BaseActivity? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity = requireActivity() as BaseActivity?
    }

    override fun onStart() {
        baseActivity = requireActivity() as BaseActivity?
        super.onStart()
    }

    override fun onStop() {
        baseActivity = null
        super.onStop()
    }

    fun showProgress(show: Boolean = true) {
        if (baseActivity != null) {
            baseActivity!!.showProgressbar(show)
        }
    }

    fun hideProgress() {
        if (baseActivity != null) {
            baseActivity!!.hideProgressbar()
        }
    }
}
