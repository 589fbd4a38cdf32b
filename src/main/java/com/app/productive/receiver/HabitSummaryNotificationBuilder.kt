/*
 * Configures a NotificationCompat builder for the daily summary: the title comes from a string
 * resource, the body from a shared string holder, and a tap opens HomeActivity with its task
 * cleared. As a one-argument function object it fits wherever a builder-configuring lambda is
 * expected, and it only sets fields, posting nothing.
 */
package com.app.productive.receiver

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.app.productive.R
import com.app.productive.activity.HomeActivity

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class HabitSummaryNotificationBuilder(
    private val context: Context,
    private val note: Ref.ObjectRef<String>
) : Lambda<Unit>(1), Function1<NotificationCompat.Builder, Unit>
{
    override fun invoke(notificationBuilder: NotificationCompat.Builder)
    {
        notificationBuilder
            .setContentTitle(context.getString(R.string.daily_summary))
            .setContentText(note.element)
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
            .setSmallIcon(R.drawable.ic_apple)
    }
}
