// Part of the JetpackMvvm stand-in: finds the view model and binding classes that a screen names
// as type arguments of its base class.
package me.hgj.jetpackmvvm.base

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The concrete class given for a type parameter bounded by base: walks the generic superclasses
 * up from the running class (e.g. MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>)
 * to the first class argument that extends base.
 */
internal fun <T> Any.typeArgument(base: Class<T>): Class<out T> {
    var type: Type? = javaClass.genericSuperclass
    while (type != null) {
        val raw = if (type is ParameterizedType) {
            for (argument in type.actualTypeArguments) {
                if (argument is Class<*> && base.isAssignableFrom(argument)) {
                    return argument.asSubclass(base)
                }
            }
            type.rawType as Class<*>
        } else {
            type as Class<*>
        }
        type = raw.genericSuperclass
    }
    throw IllegalStateException("${javaClass.name} names no ${base.simpleName} type argument")
}
