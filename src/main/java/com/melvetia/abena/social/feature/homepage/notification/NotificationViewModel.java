/*
 * Hands out repository-backed LiveData for notification lists and keeps each one in a public
 * field, so repeated calls from the UI reuse one stream instead of asking the repository again.
 * getNotification, getMsgs and getNkras all share the notifications field, so whichever of them
 * runs first decides what every later call to any of the three returns.
 */
package com.melvetia.abena.social.feature.homepage.notification;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.melvetia.abena.social.data.NotificationRepository;
import com.melvetia.abena.social.model.notification.NotificationResponse;

public class NotificationViewModel extends ViewModel {
    private final NotificationRepository notificationRepository;

    /**
     * Null until getNotification, getMsgs or getNkras first fills it; because it is public, a
     * caller can set it back to null to make the next call reach the repository again.
     */
    public LiveData<NotificationResponse> notifications=null;
    public LiveData<NotificationResponse> abenaverseNotifications=null;

    public NotificationViewModel(NotificationRepository notificationRepository) {
        this.notificationRepository = notificationRepository;
    }

    /**
     * The first call fixes the user; later calls return the cached LiveData whatever userId they
     * pass.
     */
    public LiveData<NotificationResponse> getNotification(String userId){
        if(notifications==null){
            notifications=notificationRepository.getNotifications(userId);
        }
        return notifications;
    }
    public LiveData<NotificationResponse> getAbenaVerseNotification(String userId){
        // Cached in its own field, so the three getters that share notifications never affect it.
        if(abenaverseNotifications==null){
            abenaverseNotifications=notificationRepository.getAbenaVerseNotifications(userId);
        }
        return abenaverseNotifications;
    }
    public LiveData<NotificationResponse> getMsgs(boolean unreadOnly,String userId){
        if(notifications==null){
            notifications=notificationRepository.getMsgs(unreadOnly,userId);
        }
        return notifications;
    }
    public LiveData<NotificationResponse> getNkras(boolean unreadOnly,String userId){
        if(notifications==null){
            notifications=notificationRepository.getNkras(unreadOnly,userId);
        }
        return notifications;
    }
}
