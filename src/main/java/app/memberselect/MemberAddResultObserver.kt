/*
 * Observes the add-members result for MemberSelectActivity. It always hides the loading view
 * first. On success it shows a toast and finishes the activity; otherwise it shows the error
 * message as a toast.
 */
package app.memberselect

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.talberel.mptcore.entity.Result
import com.talberel.wtrcomponent.R
import com.talberel.wtrcomponent.ui.MemberSelectActivity

internal class MemberAddResultObserver(
    private val activity: MemberSelectActivity
) : Observer<Result<Boolean>> {
    override fun onChanged(result: Result<Boolean>?) {
        activity.uiHelper.hideLoading()
        if (result is Result.Success) {
            activity.uiHelper.showToast(R.string.wtr_add_members_successful)
            activity.finish()
        } else {
            result as Result.Error
            // An empty or null message shows no toast.
            if (!TextUtils.isEmpty(result.exception.message))
                activity.uiHelper.showToast(result.exception.message)
        }
    }

}
