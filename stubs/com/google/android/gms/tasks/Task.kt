// Stand-in for Play services' Task: one that has already succeeded.
package com.google.android.gms.tasks

class Task<T>(private val result: T) {
    /**
     * Calls the listener synchronously inside this call; Play services posts it to the main
     * thread.
     */
    fun addOnSuccessListener(listener: (T) -> Unit) = apply { listener(result) }
}
