/*
 * Binds BasePresenter's view type to NotificationView and adds no members.
 */
package com.solvino.buzzkill.background.service;

import views.NotificationView;

public abstract class NotificationContract$Presenter extends BasePresenter<NotificationView> {
}
