package com.example

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.ui.PermissionChecklistScreen

internal class PermissionsDestination(
    private val markSetupComplete: () -> Unit,
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        PermissionChecklistScreen(
            onComplete = {
                markSetupComplete()
                // Remove the setup flow from the back stack once home is reached.
                navController.navigate("home") {
                    // Inclusive pops the whole back stack, so back from home leaves the
                    // app instead of reopening setup.
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            },
        )
    }
}
