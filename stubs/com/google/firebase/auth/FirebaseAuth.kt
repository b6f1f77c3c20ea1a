// Stand-in for Firebase Authentication: signs in on this device alone, with a new random user id.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseUser(val uid: String)

class AuthResult(val user: FirebaseUser?)

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    /**
     * Sets currentUser at once with no network call; Firebase completes sign-in asynchronously.
     */
    fun signInAnonymously() = Task(AuthResult(FirebaseUser(UUID.randomUUID().toString()).also { currentUser = it }))

    companion object {
        private val instance = FirebaseAuth()
        fun getInstance() = instance
    }
}
