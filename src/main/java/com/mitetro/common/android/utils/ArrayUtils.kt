package com.mitetro.common.android.utils

/**
 * A typed array of the non-null entries of the given array, in order; a null array gives an empty
 * one.
 */
fun <T> validateNonNullArray(array: Array<out T?>?, clazz: Class<T>): Array<T> {
    val items = array?.filterNotNull() ?: emptyList()
    @Suppress("UNCHECKED_CAST")
    val result = java.lang.reflect.Array.newInstance(clazz, items.size) as Array<T>
    items.forEachIndexed { index, item -> result[index] = item }
    return result
}

/**
 * The non-null entries of this array, in order.
 */
inline fun <reified T> Array<out T?>.validateNonNullArray(): Array<T> {
    return validateNonNullArray(this, T::class.java)
}
