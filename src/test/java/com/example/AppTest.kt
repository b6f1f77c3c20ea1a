/*
 * Drives MainActivity under Robolectric and finds Compose nodes by their text. Before each launch,
 * writing the setup_complete flag to shared preferences chooses the start screen. The tests cover
 * the first-run and set-up start screens, the microphone permission flow, navigation and back, and
 * the history list's order and its deletion from disk.
 */
package com.example

import android.Manifest.permission.RECORD_AUDIO
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import com.example.auth.FirebaseAuthStateHolder
import java.io.File
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = getApplicationContext<android.app.Application>()
    private val prefs = app.getSharedPreferences("clipscribe_prefs", 0)
    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun launch(setupComplete: Boolean) {
        // commit rather than apply, so the flag is written before the activity starts.
        prefs.edit().putBoolean("setup_complete", setupComplete).commit()
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    private fun node(text: String) = compose.onNodeWithText(text)

    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test fun launchShowsWelcomeOnFirstRunAndHomeOnceSetUp() {
        launch(false)
        node("Next").assertIsDisplayed()
        // No waiting is needed because the stub Task calls its success listener synchronously.
        assertNotNull(FirebaseAuthStateHolder.userId.value)
        scenario.close()
        launch(true)
        node("History").assertIsDisplayed()
    }

    @Test fun checklistAsksForMicrophoneAndCompletesSetup() {
        launch(false)
        node("Next").performClick()
        node("Continue").assertIsNotEnabled()
        node("Grant").performClick()
        scenario.onActivity {
            val request = shadowOf(it).lastRequestedPermission
            assertEquals(RECORD_AUDIO, request.requestedPermissions.single())
            // No dialog appears under Robolectric, so the test grants the permission itself and
            // passes the result to the activity, 0 being PERMISSION_GRANTED, which delivers it to
            // the launcher's callback.
            shadowOf(app).grantPermissions(RECORD_AUDIO)
            it.onRequestPermissionsResult(request.requestCode, arrayOf(RECORD_AUDIO), intArrayOf(0))
        }
        node("Continue").performClick()
        node("History").assertIsDisplayed()
        assertTrue(prefs.getBoolean("setup_complete", false))
        // Expects home to be the only back-stack entry, so back finishes the activity.
        back()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test fun homeOpensHistoryAndChecklistAndBackLeaves() {
        shadowOf(app).grantPermissions(RECORD_AUDIO)
        launch(true)
        node("History").performClick()
        node("No saved transcripts").assertIsDisplayed()
        node("Back").performClick()
        node("Permissions").performClick()
        node("Continue").performClick()
        // Lets the navigation from Continue settle before back is pressed.
        compose.waitForIdle()
        back()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test fun historyShowsTranscriptsNewestFirstAndDeletesOne() {
        val dir = File(app.filesDir, "transcripts").apply { mkdirs() }
        // Modification times of 0 and 9,000,000 ms make "new" the newer file, so it should be
        // listed first.
        val (older, newer) = listOf("old", "new").mapIndexed { i, text ->
            File(dir, text).apply { writeText(text); setLastModified(i * 9_000_000L) }
        }
        launch(true)
        node("History").performClick()
        // Waits because load runs asynchronously on the IO dispatcher after launch.
        compose.waitUntil { compose.onAllNodesWithText("old").fetchSemanticsNodes().size == 1 }
        node("new").assertIsDisplayed()
        // Index 0 is the top row, the newest, so this deletes "new".
        compose.onAllNodesWithText("Delete")[0].performClick()
        compose.waitUntil { !newer.exists() && compose.onAllNodesWithText("new").fetchSemanticsNodes().isEmpty() }
        assertTrue(older.exists())
    }
}
