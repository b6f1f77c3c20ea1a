/*
 * Starts anonymous sign-in, then picks the first screen from a stored flag and gives the
 * composable content a callback that sets that flag.
 */
package com.example

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.example.auth.FirebaseAuthStateHolder

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAuthStateHolder.startAnonymousSignIn(applicationContext)
        enableEdgeToEdge()

        val prefs = getSharedPreferences("clipscribe_prefs", MODE_PRIVATE)
        val setupComplete = prefs.getBoolean("setup_complete", false)
        // A fresh install reads false and starts at "welcome"; once the flag is stored, later
        // launches open "home".
        val startDestination = if (setupComplete) "home" else "welcome"

        // The start route is read only here, so setting the flag changes it only the next time
        // onCreate runs.
        val markSetupComplete = {
            prefs.edit().putBoolean("setup_complete", true).apply()
        }

        setContent {
            MainActivityContent(
                startDestination = startDestination,
                markSetupComplete = markSetupComplete,
            )
        }
    }
}
