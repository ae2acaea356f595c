/*
 * Turns list positions into rows. onCreateViewHolder finds the binding class from the subclass's
 * type arguments and calls that class's static inflate by reflection. onBindViewHolder passes the
 * row's binding and getItem(position) to onBind.
 */
package app.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * List adapter whose rows are the binding type B (its second type argument), one row an item T.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseBindingAdapter<T, B : ViewBinding>(val context: Context) :
    RecyclerView.Adapter<BaseBindingAdapter.Holder<B>>() {

    class Holder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    abstract fun getItem(position: Int): T

    abstract fun onBind(binding: B, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<B> {
        // This needs the concrete adapter to extend this class directly with real type arguments.
        // Index 1 is B, so for BaseBindingAdapter<User, RowUserBinding> it gives RowUserBinding.
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
        val inflate = bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // Passing false leaves attaching to RecyclerView. Passing parent still lets the row's
        // layout params come from it.
        return Holder(inflate.invoke(null, LayoutInflater.from(context), parent, false) as B)
    }

    override fun onBindViewHolder(holder: Holder<B>, position: Int) = onBind(holder.binding, getItem(position))
}
