/*
 * Enum of six states that a rolling capture buffer can be in.
 */
package com.example.capture

enum class RollingBufferState {
    EMPTY,
    FILLING,
    READY,
    FROZEN,
    ERROR,
    CLEARED
}
