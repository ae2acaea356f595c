/*
 * Shows a fragment whose whole root view works as one button that opens SettingsActivity.
 */
package com.talberel.settingcomponent.ui

import android.content.Intent
import android.view.View
import framework.app.mvvm.base.BaseViewModel
import com.talberel.mptcommonui.base.BaseFragment
import com.talberel.settingcomponent.databinding.SetFragmentIndexBinding

class IndexFragment : BaseFragment<SetFragmentIndexBinding, BaseViewModel>() {

    override fun setupView() {

    }

    override fun setupListeners(view: View) {
        // The listener is set on the root view passed in, so a tap anywhere in the fragment opens
        // the settings screen.
        view.setOnClickListener {
            requireContext().startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }
    }
}
