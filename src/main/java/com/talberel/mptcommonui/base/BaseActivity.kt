/*
 * Base activity that builds its view binding and view model by reflection from the subclass's two
 * type arguments: binding first, view model second. onCreate sets the content view, then calls
 * initView before initData. Unless skipAppCheck is set, onCreate first calls the application's
 * restartApp and returns early, finished, when it reports true. A lazily made main-thread scope is
 * closed in onDestroy.
 */
package com.talberel.mptcommonui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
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
abstract class BaseActivity<Binding: ViewBinding, VM: BaseViewModel> : AppCompatActivity() {

    companion object {
        var skipAppCheck: Boolean = false
    }

    lateinit var binding: Binding
    val mViewBinding: Binding get() = binding

    /**
     * Reads the second type argument of the direct superclass, so a subclass must extend
     * BaseActivity with concrete types. The model receives only the application context.
     */
    val viewModel by lazy {
        //应用程序的上下文，一般不会造成内存泄漏
        ViewModelProvider(this)
            .get((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>)
            .also { it.context = applicationContext }
    }
    val mViewModel: VM get() = viewModel

    val scope: ViewScope by lazy(MainScopeFactory)
    val uiHelper: UiHelper by lazy { UiHelperImpl(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!skipAppCheck) {
            if (BaseApplication.instance.restartApp()) {
                //应用已重新启动，关闭当前界面
                finish()
                return
            }
        }

        // The first type argument must be a binding class with a static inflate(LayoutInflater),
        // which is why invoke gets a null receiver.
        val inflateMethod = ((javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java)
        binding = inflateMethod.invoke(null, LayoutInflater.from(this)) as Binding
        setContentView(binding.root)
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading scope here creates it if it was never used, and then closes it.
        scope.close()
    }

    private object MainScopeFactory: () -> ViewScope {
        override fun invoke(): ViewScope {
            return ViewScope(SupervisorJob().plus(Dispatchers.Main.immediate))
        }
    }

    /**
     * 界面初始化
     */
    abstract fun initView()

    /**
     * 数据初始化
     */
    abstract fun initData()
}
