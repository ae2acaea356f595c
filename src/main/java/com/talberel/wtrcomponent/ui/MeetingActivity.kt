package com.talberel.wtrcomponent.ui

import android.content.Intent
import common.platform.ui.viewmodel.BaseViewModel
import com.talberel.mptcommonui.base.BaseActivity
import com.talberel.wtrcomponent.databinding.WtrActivityMeetingBinding

class MeetingActivity : BaseActivity<WtrActivityMeetingBinding, BaseViewModel>() {
    override fun initView() {

    }

    override fun initData() {
        // The only action on this screen is opening member selection; initView is left empty.
        binding.btnEnterMeeting.setOnClickListener {
            startActivity(Intent(this, MemberSelectActivity::class.java))
        }
    }
}
