/*
 * Builds media-style playback notifications: one with a single play/pause button and one with
 * previous, play/pause and next. Both share one lazily created MediaSessionCompat, and each build
 * overwrites its title and artist metadata. Both post under notification id 1234, so the newer
 * replaces the older, and both store their result in currentNotification whether posted or not.
 * Buttons send broadcasts to NotificationActionService, told apart by action string, and tapping
 * the body opens MusicPlayer.
 */
package app.music.playback;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.MusicPlayer;
import com.melvetia.abena.utils.music.NotificationActionService;

public class MusicNotifications
{

    /**
     * Last notification built by either method, kept even when post was false so it can be read
     * again without rebuilding.
     */
    public static Notification currentNotification;

    /** Single media session shared by every notification built here. */
    private static MediaSessionCompat mediaSession;

    /**
     * Synchronized so two first calls cannot create two sessions. The application context keeps
     * the long-lived session from holding the calling Activity.
     */
    private static synchronized MediaSessionCompat getMediaSession(Context ctxt) {
        if (mediaSession == null) mediaSession = new MediaSessionCompat(ctxt.getApplicationContext(), "tag");
        return mediaSession;
    }

    /**
     * Builds a media notification with a single play/pause action for trackName. It is posted only
     * when post is true; otherwise it is only built, stored and returned.
     */
    public static Notification buildTrackNotification(Context ctxt, String trackName, int playPauseButtonImage, boolean post) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(ctxt);

        MediaSessionCompat mediaSessionCompat = getMediaSession(ctxt);
        mediaSessionCompat.setMetadata(
                new MediaMetadataCompat.Builder()
                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, trackName)
                        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "Abena AI")
                        .build());

        Bitmap icon = BitmapFactory.decodeResource(ctxt.getResources(), R.drawable.ic_appicon);
        // Intents for one component that differ only by action still count as distinct, so each
        // button keeps its own PendingIntent despite the shared request code 0.
        Intent playIntent = new Intent(ctxt, NotificationActionService.class).setAction("actionplay");

        // FLAG_IMMUTABLE exists only from API 23, hence the version split. FLAG_UPDATE_CURRENT
        // reuses the matching PendingIntent and refreshes its extras.
        PendingIntent actionPlay = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.getBroadcast(ctxt, 0, playIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getBroadcast(ctxt, 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent actionPlayActivity = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.getActivity(ctxt, 0, new Intent(ctxt, MusicPlayer.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(ctxt, 0, new Intent(ctxt, MusicPlayer.class), PendingIntent.FLAG_UPDATE_CURRENT);

        // "channel1" must name a channel registered with the system on Android 8 and later, or the
        // notification is not shown.
        Notification notification = currentNotification = new NotificationCompat.Builder(ctxt, "channel1")
                .setSmallIcon(R.drawable.ic_music_note)
                .setContentIntent(actionPlayActivity)
                .setContentTitle(trackName)
                .setContentText("Abena AI")
                .setLargeIcon(icon)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .addAction(playPauseButtonImage, "Play/Pause", actionPlay)
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0).setMediaSession(mediaSessionCompat.getSessionToken()))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build();

        // Id 1234 is shared with buildControlsNotification, so posting either replaces whatever
        // the other posted.
        if (post) notificationManager.notify(1234, notification);

        return currentNotification;
    }


    /**
     * Uses the same session, channel and id as buildTrackNotification, takes title and artist from
     * songInfo, and puts previous and next buttons around play/pause.
     */
    public static Notification buildControlsNotification(Context ctxt, SongInfo songInfo, int playPauseButtonImage, int playlistPosition, int lastIndex, boolean post) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(ctxt);

        MediaSessionCompat mediaSessionCompat = getMediaSession(ctxt);
        mediaSessionCompat.setMetadata(
                new MediaMetadataCompat.Builder()
                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, songInfo.getTitle())
                        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, songInfo.getArtist())
                        .build());

        Bitmap icon = BitmapFactory.decodeResource(ctxt.getResources(), R.drawable.ic_appicon);
        Intent playIntent = new Intent(ctxt, NotificationActionService.class).setAction("actionplay");
        PendingIntent actionPlay = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.getBroadcast(ctxt, 0, playIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getBroadcast(ctxt, 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// The three broadcasts differ only in action ("actionprevious", "actionplay",
		// "actionnext"); that difference keeps their PendingIntents apart.
		Intent previousIntent = new Intent(ctxt, NotificationActionService.class).setAction("actionprevious");
        Intent nextIntent = new Intent(ctxt, NotificationActionService.class).setAction("actionnext");
		
		
		PendingIntent actionPrevious = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.getBroadcast(ctxt, 0, previousIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getBroadcast(ctxt, 0, previousIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		PendingIntent actionNext = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.getBroadcast(ctxt, 0, nextIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getBroadcast(ctxt, 0, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Tapping the notification body opens MusicPlayer with no extras.
        PendingIntent actionPlayActivity = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.getActivity(ctxt, 0, new Intent(ctxt, MusicPlayer.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(ctxt, 0, new Intent(ctxt, MusicPlayer.class), PendingIntent.FLAG_UPDATE_CURRENT);


        // Compact-view indices 0, 1 and 2 refer to the addAction calls in order, so all three
        // buttons stay visible when collapsed. Reordering the actions changes which ones show.
        Notification notification = currentNotification = new NotificationCompat.Builder(ctxt, "channel1")
                .setSmallIcon(R.drawable.ic_music_note)
                .setContentIntent(actionPlayActivity)
                .setContentTitle(songInfo.getTitle())
                .setContentText(songInfo.getArtist())
                .setLargeIcon(icon)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
				
			
				.addAction(R.drawable.ic_skip_previous_black_24dp, "Previous", actionPrevious)
				.addAction(playPauseButtonImage, "Play/Pause", actionPlay)
				.addAction(R.drawable.ic_skip_next_black_24dp, "Next", actionNext)
				
				.setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(
						0,1,2)
						.setMediaSession(mediaSessionCompat.getSessionToken()))
				.setPriority(NotificationCompat.PRIORITY_HIGH)
				.build();



        // Without post, the notification is only stored and returned, for a caller that posts it
        // itself.
        if (post) notificationManager.notify(1234, notification);

        return currentNotification;
    }
	

}
