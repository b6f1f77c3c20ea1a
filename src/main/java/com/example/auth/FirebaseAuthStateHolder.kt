/*
 * Publishes the signed-in user's id through a StateFlow. The id comes from an existing Firebase
 * user, or from an anonymous sign-in once it succeeds.
 */
package com.example.auth

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.*

object FirebaseAuthStateHolder {
    private val _userId = MutableStateFlow<String?>(null)
    /** Null until signed in. */
    val userId: StateFlow<String?> = _userId

    fun startAnonymousSignIn(context: Context) {
        val auth = FirebaseAuth.getInstance()
        // A user who is already signed in is kept.
        auth.currentUser?.let { _userId.value = it.uid; return }
        // Only success is handled, so a failed sign-in leaves the id as it was.
        auth.signInAnonymously().addOnSuccessListener { _userId.value = it.user?.uid }
    }
}
