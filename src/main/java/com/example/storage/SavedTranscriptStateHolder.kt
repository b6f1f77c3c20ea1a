/*
 * Keeps an in-memory, newest-first list of saved transcripts that mirrors files on disk. load
 * fills the list from disk and deleteTranscript trims one entry by id. Both work on the IO
 * dispatcher and publish through a StateFlow, so the list reflects disk only after load has run.
 */
package com.example.storage

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.withContext

data class SavedTranscript(val id: String, val text: String, val savedAt: Long)

/** One file a transcript in filesDir/transcripts: its name is the id, its text the transcript. */
object SavedTranscriptStateHolder {
    private val _transcripts = MutableStateFlow<List<SavedTranscript>>(emptyList())
    /** Newest first. */
    val transcripts: StateFlow<List<SavedTranscript>> = _transcripts

    private fun dir(context: Context) = File(context.filesDir, "transcripts")

    suspend fun load(context: Context) = withContext(Dispatchers.IO) {
        // listFiles gives null when the directory is missing, so orEmpty turns that case into an
        // empty list.
        _transcripts.value = dir(context).listFiles().orEmpty()
            .map { SavedTranscript(it.name, it.readText(), it.lastModified()) }.sortedByDescending { it.savedAt }
    }

    suspend fun deleteTranscript(id: String, context: Context) = withContext(Dispatchers.IO) {
        File(dir(context), id).delete()
        _transcripts.update { list -> list.filter { it.id != id } }
    }
}
