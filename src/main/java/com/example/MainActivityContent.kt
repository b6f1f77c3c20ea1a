/*
 * Sets up the app's navigation. When first composed it loads the saved transcripts once, then
 * hosts four routes starting at startDestination. Each route calls invoke, with its back-stack
 * entry, on a destination object built with the shared NavController. Only the permissions route
 * receives markSetupComplete.
 */
package com.example

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.*
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.*
import com.example.storage.SavedTranscriptStateHolder

@Composable
fun MainActivityContent(startDestination: String, markSetupComplete: () -> Unit) {
    val context = LocalContext.current
    // Keyed on Unit, so the load runs once when this enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { SavedTranscriptStateHolder.load(context) }
    MaterialTheme {
        val navController = rememberNavController()
        NavHost(navController, startDestination) {
            composable("welcome") { with(WelcomeDestination(navController)) { invoke(it) } }
            composable("permissions") { with(PermissionsDestination(markSetupComplete, navController)) { invoke(it) } }
            composable("home") { with(HomeDestination(navController)) { invoke(it) } }
            composable("history") { with(RecentTranscriptsDestination(navController)) { invoke(it) } }
        }
    }
}
