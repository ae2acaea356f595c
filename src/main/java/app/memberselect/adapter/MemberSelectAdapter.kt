/*
 * Binding adapter that lists the members in admins, showing each name with a check box. Each bind
 * attaches a fresh MemberClickListener that updates the selected list on click.
 */
package app.memberselect.adapter

import android.content.Context
import app.base.BaseBindingAdapter
import com.talberel.wtrcomponent.databinding.WtrItemMemberSelectBinding
import com.talberel.wtrmodule.entity.MemberInfo

class MemberSelectAdapter(context: Context) :
    BaseBindingAdapter<MemberInfo, WtrItemMemberSelectBinding>(context) {
    /**
     * Users which have been selected.
     */
    internal val selected = mutableListOf<MemberInfo>()

    /** The users shown, each with its check box. */
    val admins = mutableListOf<MemberInfo>()

    override fun getItemCount() = admins.size

    override fun getItem(position: Int) = admins[position]

    override fun onBind(binding: WtrItemMemberSelectBinding, item: MemberInfo) {
        binding.userName.text = item.userName
        // The check state is recomputed from selected on every bind, so recycled rows stay
        // correct; contains relies on MemberInfo equality.
        binding.checkBox.isSelected = selected.contains(item)
        binding.checkBox.setOnClickListener(MemberClickListener(this, item))
    }
}
