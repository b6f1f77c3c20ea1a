/*
 * Immutable status snapshot whose defaults describe an idle, non-recording start with zero buffer
 * progress and no error.
 */
package com.example.core

data class AppState(
    val isRecording: Boolean = false,
    val captureState: CaptureState = CaptureState.IDLE,
    val transcriptionState: TranscriptionState = TranscriptionState.IDLE,
    val currentBufferProgress: Float = 0f,
    val error: String? = null
)
