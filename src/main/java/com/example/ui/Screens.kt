/*
 * Draws the app's screens in Compose, each inside Page, which puts a headline above a padded,
 * evenly spaced column. The screens keep no data of their own apart from the microphone grant.
 * They report clicks through callbacks and show only what they are passed.
 */
package com.example.ui

import android.Manifest.permission.RECORD_AUDIO
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.example.core.Constants
import com.example.storage.SavedTranscript
import java.text.DateFormat

@Composable
private fun Page(title: String, content: @Composable ColumnScope.() -> Unit) =
    Column(Modifier.safeDrawingPadding().padding(16.dp), Arrangement.spacedBy(12.dp)) {
        Text(title, style = MaterialTheme.typography.headlineMedium)
        content()
    }

@Composable
fun WelcomeScreen(onNext: () -> Unit) = Page(Constants.APP_NAME) {
    Text("Turns the last ${Constants.DEFAULT_BUFFER_SECONDS} seconds of audio into text on your device.")
    Button(onNext) { Text("Next") }
}

@Composable
fun HomeScreen(onSetupClick: () -> Unit, onShowHistoryClick: () -> Unit) = Page(Constants.APP_NAME) {
    Button(onSetupClick) { Text("Permissions") }
    Button(onShowHistoryClick) { Text("History") }
}

@Composable
fun PermissionChecklistScreen(onComplete: () -> Unit) = Page("Permissions") {
    val context = LocalContext.current
    // Seeded from the current grant, so Continue starts enabled if the microphone was already
    // allowed; remember keeps the value across recompositions.
    var granted by remember { mutableStateOf(context.checkSelfPermission(RECORD_AUDIO) == PERMISSION_GRANTED) }
    // After the first composition, only this result callback changes granted, and a denial sets it
    // back to false.
    val launcher = rememberLauncherForActivityResult(RequestPermission()) { granted = it }
    Text("Microphone: " + if (granted) "granted" else "not granted")
    if (!granted) Button({ launcher.launch(RECORD_AUDIO) }) { Text("Grant") }
    Button(onComplete, enabled = granted) { Text("Continue") }
}

@Composable
fun RecentTranscriptsScreen(
    transcripts: List<SavedTranscript>,
    onDeleteTranscript: (String) -> Unit,
    onBackClick: () -> Unit,
) = Page("Recent transcripts") {
    TextButton(onBackClick) { Text("Back") }
    if (transcripts.isEmpty()) Text("No saved transcripts")
    LazyColumn {
        // Keying rows by id keeps each row's state with its transcript when another row is
        // deleted.
        items(transcripts, { it.id }) {
            // savedAt is the file's modification time in epoch milliseconds, shown in the device's
            // locale and time zone.
            Text(DateFormat.getDateTimeInstance().format(it.savedAt), style = MaterialTheme.typography.labelMedium)
            Text(it.text)
            TextButton({ onDeleteTranscript(it.id) }) { Text("Delete") }
        }
    }
}
