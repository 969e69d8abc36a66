/*
 * Finds the ViewModel class a screen names in its generic base class, going up the superclass
 * chain, and falls back to BaseViewModel.
 */
package util

import androidx.lifecycle.ViewModel
import com.obnelix.lib_common.base.BaseViewModel
import java.lang.reflect.ParameterizedType

object ResultChecker {
    /** The ViewModel type argument of the screen's generic base class, nearest first. */
    @JvmStatic
    fun getViewModelClass(owner: Any): Class<*> {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
                // Only plain Class arguments count, so an argument that is itself generic is
                // passed over.
                if (it is Class<*> && ViewModel::class.java.isAssignableFrom(it)) return it
            }
            type = type.superclass
        }
        return BaseViewModel::class.java
    }
}
