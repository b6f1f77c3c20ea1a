/*
 * Shared values for the audio format, buffer length, saved transcript limit and the speech model's
 * names.
 */
package com.example.core

object Constants {
    const val APP_NAME = "ClipScribe"
    const val DEFAULT_BUFFER_SECONDS = 45
    /**
     * With one channel at 16 bits per sample, one second at this rate takes 32000 bytes.
     */
    const val TARGET_SAMPLE_RATE = 16000
    const val TARGET_CHANNELS = 1
    const val WAV_CHANNELS = 1
    const val WAV_BITS_PER_SAMPLE = 16
    const val MIN_PREPARED_AUDIO_SECONDS = 1
    const val MAX_SAVED_TRANSCRIPTS = 10
    const val MODEL_NAME = "tiny.en"
    const val MODEL_ASSET_PATH = "models/ggml-tiny.en.bin"
    const val MODEL_FILE_NAME = "ggml-tiny.en.bin"
}
