/*
 * Holds two notification helpers. createNotificationChannels registers one high-importance channel
 * per index; indexes 0 to 5 use a raw resource sound and every other index uses the default
 * notification sound. notificationBuilder builds a NotificationCompat notification for a channel
 * id and applies the caller's settings in a builder block. On Android O and above, the sound
 * belongs to the channel, so the channel must be created before notifications are posted to its
 * id.
 */
package com.app.productive.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.app.productive.R

/**
 * Creates the channel "com.cookie.productive.BackgroundNotifications<index>" on Android O and
 * above, where the sound belongs to the channel: 0 to 5 are the habit sounds, 6 and 7 use the
 * default notification sound. Creating an existing channel again leaves it as it is.
 */
fun createNotificationChannels(context: Context, index: Int) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val soundRes = when (index) {
        0 -> R.raw.raw
        1 -> R.raw.water
        2 -> R.raw.bell
        3 -> R.raw.breakfast
        4 -> R.raw.feet
        5 -> R.raw.drink
        else -> null
    }
    // A raw resource is addressed by the package name and its numeric resource id, for example the
    // integer value of R.raw.bell.
    val sound: Uri = if (soundRes != null) {
        Uri.parse("android.resource://" + context.packageName + "/" + soundRes)
    } else {
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    }
    val name = when (index) {
        in 0..5 -> "Habit reminders (sound ${index + 1})"
        7 -> "Medicine reminders"
        else -> "Reminders"
    }
    // Index 6 falls into the else branch of the name and gets "Reminders", like any other index
    // outside 0 to 5 and 7.
    val channel = NotificationChannel(
        "com.cookie.productive.BackgroundNotifications$index", name, NotificationManager.IMPORTANCE_HIGH
    )
    channel.setSound(
        sound,
        AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()
    )
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(channel)
}

fun notificationBuilder(
    context: Context,
    channelId: String,
    block: NotificationCompat.Builder.() -> Unit
): Notification {
    // apply runs the caller's block on the builder before build(), so the block sets the title,
    // icon and other fields.
    return NotificationCompat.Builder(context, channelId).apply(block).build()
}
