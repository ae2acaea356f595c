/*
 * Flips the clicked view's selected state, so any view can act as a checkbox.
 */
package com.talberel.login.ui

import android.view.View

object CheckboxToggleListener : View.OnClickListener {
    override fun onClick(view: View) {
       view.apply { isSelected = !isSelected }
    }
}
