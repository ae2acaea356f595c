package framework.app.mvvm.base.helper

/**
 * Toasts, messages and the loading dialog of a screen.
 */
interface UiHelper {
    val screenWidth: Int

    fun showToast(resId: Int)

    fun showToast(text: String?)

    fun showMessage(text: String?)

    /**
     * resId 0 keeps the layout's own text.
     */
    fun showLoading(resId: Int = 0)

    fun hideLoading()

    fun getFontScale(): Float
}
