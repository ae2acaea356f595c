/*
 * Meeting screen whose only behavior is in initData: tapping the user-select image opens
 * MemberSelectActivity, and initView sets nothing up.
 */
package com.talberel.wtrcomponent.ui

import android.content.Intent
import framework.app.mvvm.base.BaseViewModel
import com.talberel.mptcommonui.base.BaseActivity
import com.talberel.wtrcomponent.databinding.WtrActivityMeetingBinding

class MeetingActivity : BaseActivity<WtrActivityMeetingBinding, BaseViewModel>() {
    override fun initView() {

    }

    override fun initData() {
        binding.imgUserSelect.setOnClickListener {
            startActivity(Intent(this, MemberSelectActivity::class.java))
        }
    }
}
