package framework.app.mvvm.base.helper

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.talberel.mptcommonui.R
import com.talberel.mptcommonui.databinding.CommonProgressdialogLayoutBinding
import com.talberel.mptcommonui.databinding.CustomToastLayoutBinding

class UiHelperImpl(private val activity: Activity) : UiHelper {
    private var loading: Dialog? = null

    override val screenWidth: Int
        get() = activity.resources.displayMetrics.widthPixels

    override fun showToast(resId: Int) = showToast(activity.getString(resId))

    override fun showToast(text: String?) {
        // Posted to the UI thread, so it may be called from any thread.
        activity.runOnUiThread {
            val binding = CustomToastLayoutBinding.inflate(activity.layoutInflater)
            // !! makes a layout without tv_toast fail here.
            binding.root.findViewById<TextView>(R.id.tv_toast)!!.text = text
            Toast(activity.applicationContext).apply {
                setGravity(Gravity.CENTER, 0, 0)
                duration = Toast.LENGTH_SHORT
                // Setting a custom view is deprecated; the suppression keeps the centred custom
                // layout.
                @Suppress("DEPRECATION")
                view = binding.root
            }.show()
        }
    }

    override fun showMessage(text: String?) = showToast(text)

    /**
     * Unlike showToast, this is not posted to the UI thread.
     */
    override fun showLoading(resId: Int) {
        // A second call while shown does nothing, so one hideLoading closes it. A finishing
        // activity gets no dialog.
        if (loading?.isShowing == true || activity.isFinishing) return
        val binding = CommonProgressdialogLayoutBinding.inflate(activity.layoutInflater)
        if (resId != 0) binding.root.findViewById<TextView>(R.id.tx_content)!!.setText(resId)
        loading = Dialog(activity, R.style.common_dialog_style).apply {
            setContentView(binding.root)
            // Back does not close it; hideLoading does.
            setCancelable(false)
            show()
        }
    }

    override fun hideLoading() {
        loading?.dismiss()
        loading = null
    }

    override fun getFontScale(): Float = activity.resources.configuration.fontScale
}
