/*
 * Base dialog fragment that inflates its view binding and obtains its view model by reflection on
 * the subclass's type arguments: binding first, view model second. onCreateView inflates and
 * stores the binding. onViewCreated then calls setupView before setupListeners. onDestroy closes a
 * lazily built main-thread scope.
 */
package com.talberel.mptcommonui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import framework.app.mvvm.base.BaseViewModel
import framework.app.mvvm.base.ViewScope
import framework.app.mvvm.base.helper.UiHelper
import framework.app.mvvm.base.helper.UiHelperImpl
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Suppress("UNCHECKED_CAST")
abstract class BaseDialogFragment<Binding: ViewBinding, VM: BaseViewModel> : DialogFragment() {
    lateinit var binding: Binding
    val mViewBinding: Binding get() = binding

    /**
     * requireContext throws when the fragment is not attached, so the view model must first be
     * read while attached. It is keyed to this fragment and holds only the application context.
     */
    val viewModel by lazy {
        ViewModelProvider(this)
            .get((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>)
            .also { it.context = requireContext().applicationContext }
    }

    val scope: ViewScope by lazy(MainScopeFactory)
    /**
     * requireActivity also throws when detached, so uiHelper must first be touched while attached.
     */
    val uiHelper: UiHelper by lazy { UiHelperImpl(requireActivity()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding class must declare a static inflate(LayoutInflater, ViewGroup, boolean), the
        // three-argument form looked up here.
        val inflateMethod = ((javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<*>)
            .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // Passing false keeps the root unattached and leaves placing it to the fragment machinery.
        binding = inflateMethod.invoke(null, inflater, container, false) as Binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.close()
    }

    private object MainScopeFactory: () -> ViewScope {
        override fun invoke(): ViewScope {
            return ViewScope(SupervisorJob().plus(Dispatchers.Main.immediate))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned binding, so both hooks may read it.
        setupView()
        setupListeners(view)
    }

    /**
     * 界面初始化
     */
    abstract fun setupView()

    /**
     * 事件监听
     * @param view View
     */
    abstract fun setupListeners(view: View)
}
