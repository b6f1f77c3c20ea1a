/*
 * Binds the home screen to navigation: each of its two actions pushes another route onto the back
 * stack.
 */
package com.example

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.ui.HomeScreen

internal class HomeDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // Plain navigate keeps home beneath the new route, so pressing back returns here.
        HomeScreen(
            onSetupClick = { navController.navigate("permissions") },
            onShowHistoryClick = { navController.navigate("history") },
        )
    }
}
