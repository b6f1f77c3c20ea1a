/*
 * Shows the saved transcripts, recomposing whenever the shared holder's transcript state changes,
 * and forwards deletions to that holder on a coroutine.
 */
package com.example

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.storage.SavedTranscriptStateHolder
import com.example.ui.RecentTranscriptsScreen
import kotlinx.coroutines.launch

internal class RecentTranscriptsDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // Each new value of the holder's transcripts state triggers a recomposition with that
        // list.
        val transcripts by SavedTranscriptStateHolder.transcripts.collectAsState()
        // The scope is tied to this composable, so a delete still running when the screen leaves
        // composition is cancelled.
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current

        RecentTranscriptsScreen(
            transcripts = transcripts,
            onDeleteTranscript = { id ->
                coroutineScope.launch {
                    SavedTranscriptStateHolder.deleteTranscript(id, context)
                }
            },
            onBackClick = { navController.popBackStack() },
        )
    }
}
