/*
 * Shows the entry screen: tapping anywhere on the fragment's root view opens MemberSelectActivity,
 * and setting up listeners also asks for storage-write, camera and audio-record permissions with
 * this fragment as the callback. The callback methods are empty, so the screen behaves the same
 * whether permissions are granted or denied.
 */
package com.talberel.wtrcomponent.ui

import android.Manifest
import android.content.Intent
import android.view.View
import app.permission.PermissionCallback
import app.permission.PermissionRequester
import framework.app.mvvm.base.BaseViewModel
import com.talberel.mptcommonui.base.BaseFragment
import com.talberel.wtrcomponent.databinding.WtrFragmentIndexBinding

class IndexFragment : BaseFragment<WtrFragmentIndexBinding, BaseViewModel>(), PermissionCallback {

    override fun setupListeners(view: View) {
        view.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    MemberSelectActivity::class.java
                )
            )
        }
        // Request code 111 tags this batch, and the request is sent again on every setupListeners
        // call.
        PermissionRequester.SingletonHolder.INSTANCE.requestPermissions(
                requireContext(),
                arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                ),
                111,
                this
        )
    }

    override fun setupView() {
    }

    override fun onResult(granted: Array<out String>, denied: Array<out String>) {

    }

    override fun onDenied(permissions: Array<out String>) {
    }

    override fun onAllGranted() {
    }

}
