/*
 * Transcription stages, running from IDLE to SUCCESS or ERROR; AppState starts in IDLE.
 */
package com.example.core

enum class TranscriptionState {
    IDLE,
    PREPROCESSING,
    TRANSCRIBING,
    SUCCESS,
    ERROR
}
