package com.app.productive.util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A countdown that can be paused. start() counts down from the current millisInFuture: it ticks
 * at once and then every interval with the time left (millisInFuture, millisInFuture - interval,
 * ...), on the main thread, and calls onFinish when no time is left. pause() keeps the time left
 * as millisInFuture; cancel() only stops.
 */
class CountDown {

    interface CountDownListener {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var countdownInterval = 1000L
    private var millisInFuture = 0L
    private var countDownListener: CountDownListener? = null
    private var running = false
    private var startUptime = 0L
    private var startMillis = 0L
    private var ticks = 0L

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            // The time left comes from the tick count, not the clock. For example, 3000 ms at 1000
            // ms intervals ticks 3000, 2000 and 1000, then finishes.
            val left = startMillis - ticks * countdownInterval
            if (left <= 0) {
                running = false
                // Cleared, so a later start() calls onFinish at once.
                millisInFuture = 0
                countDownListener?.onFinish()
                return
            }
            ticks++
            // Scheduled against the start time, so late ticks do not add up. It is posted before
            // onTick, so a listener that pauses or cancels in onTick removes it again.
            handler.postAtTime(this, startUptime + ticks * countdownInterval)
            countDownListener?.onTick(left)
        }
    }

    fun setCountdownInterval(interval: Long) {
        // Must be above 0. Otherwise the time left never falls and onFinish never comes.
        countdownInterval = interval
    }

    fun setCountDownListener(listener: CountDownListener) {
        countDownListener = listener
    }

    fun setMillisInFuture(millis: Long) {
        millisInFuture = millis
    }

    fun start() {
        // A second start while running is ignored.
        if (running) return
        running = true
        startUptime = SystemClock.uptimeMillis()
        startMillis = millisInFuture
        ticks = 0
        tick.run()
    }

    fun pause() {
        if (!running) return
        running = false
        handler.removeCallbacks(tick)
        // The time left comes from the clock, not the ticks. Started with 5000 and paused 1200 ms
        // later, it keeps 3800.
        millisInFuture = (startMillis - (SystemClock.uptimeMillis() - startUptime)).coerceAtLeast(0)
    }

    fun cancel() {
        // millisInFuture is kept, so start() counts again from the value it had at the last start
        // or pause.
        running = false
        handler.removeCallbacks(tick)
    }
}
