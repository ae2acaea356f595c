/*
 * Hosts the home screen. Setting up the view stores a preference value, starts KeepAliveService
 * and subscribes to login and disconnect messages, showing a toast for each. Data setup then
 * places whichever registered login and main fragments exist into the right-hand frames. The
 * subscription is kept in a field so that onDestroy can remove it from MessageManager.
 */
package com.talberel.homecomponent

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import framework.app.mvvm.base.BaseViewModel
import app.message.MessageManager
import app.navigation.FragmentRegistry
import app.prefs.PreferenceStore
import com.talberel.homecomponent.databinding.HomeActivityHomeBinding
import com.talberel.messgae.Subscriber
import com.talberel.mptcore.service.KeepAliveService
import com.talberel.mptcommonui.base.BaseActivity
import kotlinx.coroutines.MainScope

class HomeActivity : BaseActivity<HomeActivityHomeBinding, BaseViewModel>(){

    /**
     * Holds the subscription returned by subscribeOn so that onDestroy can unsubscribe it; it
     * stays null until initView runs.
     */
    private var subscriber: Subscriber<Any>? = null
    override fun initView() {

        // Overwrites the stored value with 5 every time the view is initialised.
        PreferenceStore.getInstance().putValue("GESTURE_LEFT_TIMES", 5)
        startService(Intent(this, KeepAliveService::class.java))

        // Listens on exactly two channels; any other channel reaching onMessage falls through the
        // when and does nothing.
        val subscriber = object : Subscriber<Any>(listOf("com.talberel.loginmodule.disconnect",
            "com.talberel.loginmodule.login")) {
            override fun onMessage(channel: String, data: Any?) {
                when(channel) {
                    "com.talberel.loginmodule.login" -> uiHelper.showToast(R.string.home_connect_successful)
                    "com.talberel.loginmodule.disconnect" -> uiHelper.showToast(R.string.home_connect_broken)
                }
            }
        }
        MessageManager.addSubscriber(subscriber)
        this.subscriber = subscriber.subscribeOn(MainScope())
    }

    override fun initData() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Each registry slot is optional, and the right column becomes visible if either class is
        // set. newInstance needs a public no-argument constructor, and the cast throws if the
        // class is not a Fragment.
        var lgn: Class<*>? = FragmentRegistry.loginFragmentClass
        if(null != lgn){
            mViewBinding.frameRight.visibility = View.VISIBLE
            mViewBinding.frameRightTop.visibility = View.VISIBLE
            fragmentTransaction.add(mViewBinding.frameRightTop.id, lgn.newInstance() as Fragment)
        }
        lgn = FragmentRegistry.mainFragmentClass
        if(null != lgn){
            mViewBinding.frameRight.visibility = View.VISIBLE
            mViewBinding.frameRightBottom.visibility = View.VISIBLE
            fragmentTransaction.add(mViewBinding.frameRightBottom.id, lgn.newInstance() as Fragment)
        }

        // Committed even when both classes are null, in which case the transaction is empty.
        fragmentTransaction.commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        val subscriber = this.subscriber
        if (null != subscriber)
            MessageManager.unSubscriber(subscriber)
    }
}
