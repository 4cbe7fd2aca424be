/*
 * Shows and removes an ongoing notification in step with the lifecycle it observes. On create,
 * after the base class sets up the coroutine scope, it builds an ongoing notification on API 26
 * and above from the utilities' builder and string resources, then passes it to the view. On
 * destroy, after the base cancels the scope, it cancels the queue's notification by id and empties
 * the queue's commands list. The view field must be set before create runs on API 26+.
 */
package com.solvino.buzzkill.background.service;

import android.app.Application;
import android.app.Notification;
import android.os.Build;

import com.solvino.buzzkill.R;
import com.solvino.buzzkill.background.NotificationHandler;
import com.solvino.buzzkill.background.command.CommandQueue;
import com.solvino.buzzkill.background.utils.NotificationUtils;

import views.NotificationView;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPresenter extends NotificationContract$Presenter {
    public final NotificationHandler notificationHandler;

    public final CommandQueue commandQueue;

    public final NotificationUtils notificationUtils;

    public final Application application;

    public NotificationPresenter(NotificationHandler notificationHandler,
                                 CommandQueue commandQueue,
                                 NotificationUtils notificationUtils,
                                 Application application) {
        super();
        // Only these two are checked; a null notificationUtils or application shows up later as a
        // NullPointerException in onCreate on API 26+.
        Intrinsics.checkNotNullParameter(notificationHandler, "notificationHandler");
        Intrinsics.checkNotNullParameter(commandQueue, "commandQueue");
        this.notificationHandler = notificationHandler;
        this.commandQueue = commandQueue;
        this.notificationUtils = notificationUtils;
        this.application = application;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Below API 26 nothing is built or shown, and the view is not checked.
        if (Build.VERSION.SDK_INT >= 26) {
            Object v = view;
            if (v != null) {
                NotificationView notificationView = (NotificationView) v;
                Notification.Builder compatBuilder = notificationUtils.newBuilder("internal");
                Notification.Builder ongoing = compatBuilder.setOngoing(true);
                Notification.Builder builder = ongoing.setGroup("foreground");
                builder.setSmallIcon(R.drawable.exclamation_circle);

                String title = application.getString(R.string.buzzkill_is_active);
                String text = application.getString(R.string.if_youre_seeing_this_reboot);
                Notification.Builder color = builder.setContentTitle(title);
                color.setContentText(text);
                // 0xFF000000 is ARGB with full alpha and zero RGB, which is opaque black.
                color.setColor(0xFF000000);

                Notification build = color.build();
                Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                notificationView.showNotification(build);
            } else {
                // Reached when view was never assigned; this throws
                // UninitializedPropertyAccessException naming view, so the throw null that follows
                // never runs.
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CommandQueue commandQueue = this.commandQueue;
        // Runs after the base cancel, so if the scope is missing, that call throws first and this
        // cancel and clear are skipped.
        commandQueue.notificationManager.cancel(commandQueue.notificationId);
        commandQueue.commands.clear();
    }
}
