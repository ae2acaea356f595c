/*
 * Flips the clicked view's selected state and adds the member to, or removes it from, the
 * adapter's selected list to match.
 */
package app.memberselect.adapter

import android.view.View
import com.talberel.wtrmodule.entity.MemberInfo

class MemberClickListener(
    private val adapter: MemberSelectAdapter,
    private val info: MemberInfo
) : View.OnClickListener {

    override fun onClick(v: View) {
        v.isSelected = !v.isSelected
        if (v.isSelected) {
            adapter.selected.add(info)
        } else {
            adapter.selected.remove(info)
        }
    }
}
