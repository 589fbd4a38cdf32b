/*
 * Configures a NotificationCompat builder for a to-do reminder by putting a fixed prompt before
 * the receiver's current task text, with a tap that opens HomeActivity with its task cleared.
 * Invoked as a one-argument function, it only sets fields and posts nothing; auto-cancel removes
 * the notification once it is tapped.
 */
package com.app.productive.receiver

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.app.productive.R
import com.app.productive.activity.HomeActivity

import kotlin.jvm.internal.Lambda

internal class TodoNotificationBuilder(
    private val context: Context,
    private val reminderReceiver: ReminderAlarmReceiver
) : Lambda<Unit>(1), Function1<NotificationCompat.Builder, Unit>
{

    override fun invoke(notificationBuilder: NotificationCompat.Builder)
    {
        notificationBuilder
            .setContentTitle(context.getString(R.string.todo))
            .setContentText("It's time to complete your task\n ${reminderReceiver.mTodo.todotask}")
            .setStyle(NotificationCompat.BigTextStyle())
            .setContentIntent(PendingIntent.getActivity(
                context,
                0,
                Intent(
                    context,
                    HomeActivity::class.java
                )
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ))
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_todo)
    }
}
