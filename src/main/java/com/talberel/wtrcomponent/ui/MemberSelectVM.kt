/*
 * Derives four views from one allUsers result: the signed-in user's own entry (currentUser), type
 * "1" users in that user's group (groupAdmins), every other type "2" user (otherAdmins), and type
 * "2" users in the same group excluding the user (groupMembers). Each is a Transformations.map of
 * allUsers, and mapped LiveData only computes while observed. So the init blocks attach do-nothing
 * forever-observers, which keep the value of each map current for the activity to read. Loading
 * and saving are passed on to queryAllUsers and setGroupMember.
 */
package com.talberel.wtrcomponent.ui

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import framework.app.mvvm.base.BaseViewModel
import app.core.AppGlobals
import com.talberel.mptcore.entity.Result
import com.talberel.wtrmodule.entity.MemberInfo
import app.memberselect.queryAllUsers
import app.memberselect.setGroupMember

class MemberSelectVM : BaseViewModel() {

    val allUsers: LiveData<Result<List<MemberInfo>>> = MutableLiveData()

    val currentUser = Transformations.map(allUsers, CurrentAdminFinder.FIND_CURRENT_ADMIN)

    init {
        // Added first, so currentUser's mapping is attached to allUsers before the others;
        // LiveData notifies in the order observers were added, so the group mappers read an
        // updated currentUser.
        currentUser.observeForever(CurrentUserObserver.CURRENT_USER_OBSERVER)
    }

    // first member matching the signed-in user's id with user type "2"
    private class CurrentAdminFinder : Function<Result<List<MemberInfo>>, MemberInfo?> {

        companion object {

            val FIND_CURRENT_ADMIN = CurrentAdminFinder()
        }

        /**
         * Returns null for an error result or when no entry has both the signed-in user's id and
         * type "2"; if several match, the first wins.
         */
        override fun apply(input: Result<List<MemberInfo>>): MemberInfo? {
            if (input is Result.Success) {
                for (memberInfo in input.data) {
                    if (memberInfo.userId == AppGlobals.loginSession.currentUser()?.userId && memberInfo.userType == "2") {
                        return memberInfo
                    }
                }
            }
            return null
        }
    }

    /**
     * Does nothing on change and only keeps currentUser active.
     */
    private class CurrentUserObserver : Observer<MemberInfo?> {

        companion object {

            val CURRENT_USER_OBSERVER = CurrentUserObserver()
        }

        override fun onChanged(t: MemberInfo?) {

        }
    }

    private class AdminFilter : Function<Result<List<MemberInfo>>, ArrayList<MemberInfo>?> {

        companion object {

            val FILTER_OTHER_ADMINS = AdminFilter();
        }

        /**
         * Keeps type "2" users other than the signed-in one, in any group; an error result maps to
         * null, which the activity skips.
         */
        override fun apply(input: Result<List<MemberInfo>>): ArrayList<MemberInfo>? {
            return if (input is Result.Success) {
                val otherAdmins = arrayListOf<MemberInfo>()
                for (member in input.data) {
                    if (member.userType == "2" && member.userId != AppGlobals.loginSession.currentUser()?.userId) {
                        otherAdmins.add(member)
                    }
                }
                otherAdmins
            } else {
                null
            }
        }
    }

    val otherAdmins = Transformations.map(allUsers, AdminFilter.FILTER_OTHER_ADMINS)

    /**
     * One class serves both group mappings, chosen by mode; any other mode throws
     * IllegalArgumentException when the first result arrives.
     */
    private class GroupMemberMapper(
            private val mode: Int,
            private val vm: MemberSelectVM
    ) : Function<Result<List<MemberInfo>>, ArrayList<MemberInfo>?> {

        override fun apply(input: Result<List<MemberInfo>>): ArrayList<MemberInfo>? {
            return when (mode) {
                MODE_GROUP_ADMINS -> {
                    if (input is Result.Success) {
                        val admins = arrayListOf<MemberInfo>()
                        for (memberInfo in input.data) {
                            // If no current user was found, groupId is compared with null, so only
                            // entries whose groupId is null match.
                            if (memberInfo.userType == "1" && memberInfo.groupId == vm.currentUser.value?.groupId) {
                                admins.add(memberInfo)
                            }
                        }
                        admins
                    } else {
                        null
                    }
                }
                MODE_GROUP_MEMBERS -> {
                    if (input is Result.Success) {
                        val groupMembers = arrayListOf<MemberInfo>()
                        for (memberInfo in input.data) {
                            // Same group as the signed-in user, not that user, and type "2"; these
                            // become the activity's pre-selected members.
                            if (memberInfo.groupId == vm.currentUser.value?.groupId && memberInfo.userId != vm.currentUser.value?.userId && memberInfo.userType == "2") {
                                groupMembers.add(memberInfo)
                            }
                        }
                        groupMembers
                    } else {
                        null
                    }
                }
                else -> throw IllegalArgumentException()
            }
        }

        companion object {

            const val MODE_GROUP_ADMINS = 0
            const val MODE_GROUP_MEMBERS = 1
        }
    }

    /**
     * The mapper keeps this view model so it can read currentUser.value each time a result
     * arrives.
     */
    val groupAdmins = Transformations.map(allUsers, GroupMemberMapper(GroupMemberMapper.MODE_GROUP_ADMINS, this))

    val groupMembers = Transformations.map(allUsers, GroupMemberMapper(GroupMemberMapper.MODE_GROUP_MEMBERS, this))

    /**
     * Without these observers the mapped LiveData stay inactive, and the values the activity reads
     * stay null.
     */
    init {
        groupAdmins.observeForever(ObserverNoOp.GROUP_ADMINS_OBSERVER)
        otherAdmins.observeForever(ObserverNoOp.OTHER_ADMINS_OBSERVER)
        groupMembers.observeForever(ObserverNoOp.GROUP_MEMBERS_OBSERVER)
    }

    fun loadAllUsers() {
        queryAllUsers()
    }

    suspend fun addMembers(
            groupMembers: List<MemberInfo>,
            liveAdd: MutableLiveData<Result<Boolean>>
    ) {
        // toMutableList hands setGroupMember a copy, so later edits to the adapter's selection
        // leave the submitted list unchanged.
        setGroupMember(groupMembers.toMutableList(), liveAdd)
    }

    /**
     * Has no effect in any of the three known modes; an unknown mode throws on change.
     */
    private class ObserverNoOp(private val mode: Int) : Observer<List<MemberInfo>?> {
        companion object {

            val GROUP_ADMINS_OBSERVER = ObserverNoOp(TYPE_GROUP_ADMINS)
            val OTHER_ADMINS_OBSERVER = ObserverNoOp(TYPE_OTHER_ADMINS)
            val GROUP_MEMBERS_OBSERVER = ObserverNoOp(TYPE_GROUP_MEMBERS)
        }

        override fun onChanged(t: List<MemberInfo>?) {
            when (mode) {
                TYPE_GROUP_ADMINS -> {

                }
                TYPE_OTHER_ADMINS -> {

                }
                TYPE_GROUP_MEMBERS -> {

                }
                else -> {
                    throw IllegalArgumentException()
                }

            }
        }

    }

    companion object {
        private const val TYPE_GROUP_ADMINS = 0
        private const val TYPE_OTHER_ADMINS = 1
        private const val TYPE_GROUP_MEMBERS = 2
    }
}
