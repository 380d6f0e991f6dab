/*
 * Plays a raw audio resource from a started service, driven by ACTION_PLAY and ACTION_STOP intents
 * that createIntent builds. onStartCommand resolves the sound and repeat count. playSound then
 * decides whether to start fresh, switch sounds or extend the repeats, and startPlaying prepares a
 * MediaPlayer asynchronously. onPrepared starts playback and onCompletion replays the sound until
 * repeatCount reaches timesRepeat. The playing flag, both counters and currentSoundId are shared
 * by these paths, and releasePlayer resets them when the sound stops.
 */
package com.valvavan.restaurants.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnErrorListener
import android.media.MediaPlayer.OnPreparedListener
import android.net.Uri
import android.os.IBinder
import com.valvavan.restaurants.R

class SoundService : Service(), OnCompletionListener, OnErrorListener,
    OnPreparedListener {
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Becomes true when preparation is requested rather than when sound starts, and onPrepared
     * checks it before starting.
     */
    private var playing = false
    /**
     * timesRepeat counts extra plays after the first and repeatCount counts how many have run, so
     * with timesRepeat 2 the sound plays three times.
     */
    private var timesRepeat = 0
    private var repeatCount = 0
    private var currentSoundId = 0
    /**
     * A missing extra or a value of zero or less falls back to R.raw.rappitone, so createIntent's
     * default soundId of 0 selects it.
     */
    private fun getSoundId(intent: Intent): Int {
        val idMusic = intent.extras?.getInt(SOUND_ID)
        return if (idMusic != null && idMusic > 0) idMusic else R.raw.rappitone
    }

    private fun startPlaying(idMusic: Int) {
        mediaPlayer = MediaPlayer()
        // The android.resource scheme with the package name and numeric resource id lets
        // setDataSource read the raw resource.
        val soundUri =
            Uri.parse("android.resource://" + applicationContext.packageName + "/" + idMusic)
        ensureVolumeHasMinimumLevel()
        mediaPlayer?.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        mediaPlayer?.setDataSource(applicationContext, soundUri)
        mediaPlayer?.setOnPreparedListener(this)
        mediaPlayer?.setOnCompletionListener(this)
        mediaPlayer?.setOnErrorListener(this)
        // prepareAsync returns at once, and playback begins later in onPrepared.
        mediaPlayer?.prepareAsync()
        playing = true
    }

    /**
     * A different sound replaces the current one with a fresh repeat count, while the same sound
     * during playback just gains one repeat, so its repeats argument is ignored.
     */
    private fun playSound(idMusic: Int, repeats: Int) {
        if (!playing) {
            timesRepeat = repeats
            startPlaying(idMusic)
        } else if (playing && currentSoundId != idMusic) {
            releasePlayer()
            timesRepeat = repeats
            startPlaying(idMusic)
        } else {
            timesRepeat += 1
        }
    }

    private fun ensureVolumeHasMinimumLevel() {
        val audioManager =
            applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Integer percentage: a current volume of 9 out of 15 gives 60, which is below 70, so the
        // volume is raised to (15 * 0.7f).toInt() = 10.
        val currentVolumePercentage = currentVolume * 100 / maxVolume
        if (currentVolumePercentage < 70) {
            val newVolume = (maxVolume * 0.7f).toInt()
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0)
        }
    }

    private fun releasePlayer() {
        try {
            mediaPlayer?.stop()
        } catch (e: Exception) {
            // ignored: stop() fails when the player never reached a playable state
        }
        mediaPlayer?.release()
        playing = false
        repeatCount = 0
        currentSoundId = 0
    }

    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        if (repeatCount < timesRepeat) {
            mediaPlayer?.start()
            repeatCount++
        } else {
            playing = false
            repeatCount = 0
            mediaPlayer?.release()
        }
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        super.onDestroy()
    }

    override fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
        playing = false
        mediaPlayer?.release()
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true
    }

    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        if (playing) {
            mediaPlayer?.start()
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        if (action != null && intent != null) {
            when (action) {
                ACTION_PLAY -> {
                    val soundId = getSoundId(intent)
                    val times = intent.extras?.getInt(TIMES_REPEAT) ?: 0
                    playSound(soundId, times)
                    // Recorded after playSound, so each playSound call compares against the sound
                    // of the previous play request.
                    currentSoundId = getSoundId(intent)
                }

                ACTION_STOP -> {
                    releasePlayer()
                }
            }
        }
        // With START_NOT_STICKY the service is not recreated with a null intent if its process is
        // killed.
        return START_NOT_STICKY
    }

    companion object {
        const val SOUND_ID = "sound_id"
        const val TIMES_REPEAT = "times_repeat"

        const val ACTION_PLAY = "action_play"
        const val ACTION_STOP = "action_stop"

        /**
         * Both extras are always attached, and ACTION_STOP ignores them.
         */
        fun createIntent(context: Context, action: String, soundId: Int = 0, timesRepeat: Int = 0): Intent {
            return Intent(action, null, context, SoundService::class.java)
                .putExtra(SOUND_ID, soundId)
                .putExtra(TIMES_REPEAT, timesRepeat)
        }
    }
}
