/*
 * Lets the user pick group members and submit them. loadMembers starts the view model's user query
 * on a background dispatcher and observes allUsers. On success it fills the adapter's admins from
 * groupAdmins and otherAdmins and pre-selects groupMembers; on failure it shows the error text.
 * The enter-meeting button sends the adapter's selection through addMembers and routes the
 * outcome, held in a fresh LiveData for each tap, to ResultObserver, while pull-to-refresh reruns
 * loadMembers.
 */
package com.talberel.wtrcomponent.ui

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.core.AppGlobals
import net.NetworkException
import app.memberselect.MemberAddResultObserver as ResultObserver
import app.memberselect.adapter.MemberSelectAdapter as MemberAdapter
import com.talberel.mptcommonui.base.BaseActivity
import com.talberel.mptcommonui.widgets.CommonTitle
import com.talberel.mptcore.entity.Result
import com.talberel.wtrcomponent.R
import com.talberel.wtrcomponent.databinding.WtrActivityMemberSelectBinding
import com.talberel.wtrmodule.entity.MemberInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MemberSelectActivity :
    BaseActivity<WtrActivityMemberSelectBinding, MemberSelectVM>() {

    /**
     * Built on the first read of adapter, with locking so only one instance is ever created.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MemberAdapter(this@MemberSelectActivity)
    }

    val adapter by adapterLazy

    override fun initView() {
        // Passing false skips the loading indicator on the first load; only pull-to-refresh passes
        // true.
        loadMembers(false)
    }

    override fun initData() {
        val dividerDecoration = DividerItemDecoration(this@MemberSelectActivity, DividerItemDecoration.VERTICAL).apply {
            setDrawable(resources.getDrawable(R.drawable.divider_h))
        }
        binding.recyUsers.addItemDecoration(dividerDecoration)
        binding.recyUsers.adapter = adapter
        binding.btnEnterMeeting.setOnClickListener {
            uiHelper.showLoading()
            val vm = viewModel
            val groupMembers = adapter.selected
            // A new LiveData for each tap, so each submission's result reaches only the observer
            // added for that tap.
            val liveAdd: MutableLiveData<Result<Boolean>> = MutableLiveData()
            if (groupMembers.isEmpty()) {
                // An empty selection fails at once without calling the view model, and the error
                // reaches ResultObserver the same way a server result would.
                liveAdd.postValue(Result.Error(NetworkException(1, AppGlobals.mAppContext.getString(R.string.wtr_failed_to_add_members_by_num))))
            } else {
                vm.viewModelScope.launch(Dispatchers.Default) {
                    vm.addMembers(groupMembers, liveAdd)
                }
            }
            // The observer gets the result whether the value lands before or after this call,
            // because LiveData hands its latest value to an active observer.
            liveAdd.observe(
                this@MemberSelectActivity,
                ResultObserver(this@MemberSelectActivity)
            )
        }
        binding.swipeRefresh.setOnRefreshListener {
            loadMembers(true)
        }
        // product code "220" hides the title bar
        if (AppGlobals.loginSession.server == "220") {
            binding.topTitle.visibility = View.GONE
        }

        binding.topTitle.setOnTitleClickListener(object : CommonTitle.OnTitleClickListener {
            override fun onTitleClick(id: Int) {
                when (id) {
                    // Id 0 from the title bar closes the screen; any other id is ignored.
                    0 -> finish()
                }
            }

        })
    }

    fun loadMembers(isInit: Boolean) {
        if (isInit) uiHelper.showLoading()
        val vm = viewModel
        vm.viewModelScope.launch(Dispatchers.Default) {
            vm.loadAllUsers()
        }
        vm.allUsers.observe(this@MemberSelectActivity, Observer {
            // Both progress indicators are cleared for success and failure alike.
            binding.swipeRefresh.isRefreshing = false
            uiHelper.hideLoading()
            when (it) {
                is Result.Success -> {
                    // Example: with signed-in u1 (type "2", group g1) plus u2 (type "2", g1), u3
                    // (type "1", g1) and u4 (type "2", g2), admins becomes [u3, u2, u4] and
                    // selected becomes [u2], so u2 is both listed and pre-selected.
                    val admins = arrayListOf<MemberInfo>()
                    viewModelOf(this).groupAdmins.value?.let { admins.addAll(it) }
                    viewModelOf(this).otherAdmins.value?.let { admins.addAll(it) }
                    val members = viewModelOf(this).groupMembers.value
                    // The selection is replaced, not merged, so a reload discards picks made since
                    // the last load.
                    adapter.selected.clear()
                    if (members != null) {
                        adapter.selected.addAll(members)
                    }
                    adapter.admins.clear()
                    adapter.admins.addAll(admins)
                    adapter.notifyDataSetChanged()
                }
                else -> {
                    // Any result other than Success is cast to Result.Error, and its message is
                    // shown only when it is non-empty.
                    val error = it as Result.Error
                    if (!TextUtils.isEmpty(error.exception.message)) {
                        uiHelper.showMessage(error.exception.message)
                    }
                }
            }
        })
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Called inside the Observer lambda, where this still refers to the activity.
         */
        private fun viewModelOf(activity: MemberSelectActivity) = activity.viewModel
    }
}
