/*
 * Holds one process-wide MediaPlayer for the bgm raw resource and ties it to the process
 * lifecycle. initAndPlay stops any earlier player, registers an observer that plays on foreground
 * start and pauses on stop, then creates the player at 0.8 volume and starts it. stop releases the
 * player and removes the observer. Exceptions in either method are reported through
 * MStatNew.hitCrash.
 */
package com.velvidex.base.business.utlis

import android.content.Context
import android.media.MediaPlayer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.velvidex.base.R
import com.velvidex.base.library.tool.stat.MStatNew

object BgmUtils {

    private var player: MediaPlayer? = null

    private var observer: DefaultLifecycleObserver? = null

    private fun registerLifecycle() {
        // Play while the app is in the foreground, pause in the background
        observer = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                play()
            }

            override fun onStop(owner: LifecycleOwner) {
                pause()
            }
        }
        // The field keeps this exact instance so stop() can later remove the same observer.
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer!!)
    }

    fun initAndPlay(context: Context, isUse: Boolean = false) {
        if (!isUse) return
        // Releasing first means a repeat call does not leave an earlier player or observer behind.
        stop()
        try {
            registerLifecycle()
            // MediaPlayer.create returns null on failure; setVolume then throws and the catch
            // reports it.
            val player = MediaPlayer.create(context, R.raw.bgm)
            player.setVolume(0.8F, 0.8F)
            BgmUtils.player = player
            play()
        } catch (e: Exception) {
            MStatNew.hitCrash("initAndPlay, ${e.stackTraceToString()}")
            e.printStackTrace()
        }
    }

    fun stop() {
        try {
            if (player != null) {
                player!!.stop()
                player!!.release()
                player = null
            }
            if(observer != null) {
                ProcessLifecycleOwner.get().lifecycle.removeObserver(observer!!)
            }
        } catch (e: Exception) {
            MStatNew.hitCrash("stop, ${e.stackTraceToString()}")
            e.printStackTrace()
        }
    }

    fun play() {
        // The isPlaying check keeps a foreground onStart from restarting a player that is already
        // playing.
        if (player != null && !player!!.isPlaying)
            player?.start()
    }

    fun pause() {
        if (player != null && player!!.isPlaying)
            player?.pause()
    }
}
