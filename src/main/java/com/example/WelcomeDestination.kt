/*
 * Shows the welcome screen, whose next action pushes the "permissions" route; it is the start
 * route until setup is marked complete.
 */
package com.example

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.ui.WelcomeScreen

internal class WelcomeDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        WelcomeScreen(
            onNext = { navController.navigate("permissions") },
        )
    }
}
