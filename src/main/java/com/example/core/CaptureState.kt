/*
 * Three capture states, and AppState starts in IDLE.
 */
package com.example.core

enum class CaptureState {
    IDLE,
    RECORDING,
    PAUSED
}
