package overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;

/**
 * The floating Abena bubble drawn over other apps for OverlayForegroundService. It can be dragged
 * about; a tap opens the chat. Nothing is drawn without the "display over other apps" permission.
 */
public class OverlayHelper {

    private final Context context;
    private final WindowManager windowManager;
    private ImageView bubble;
    private WindowManager.LayoutParams params;
    private boolean shown;

    public OverlayHelper(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** Builds the bubble and shows it at the right edge, if the app may draw over other apps. */
    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            return;
        }
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        int size = Math.round(56 * context.getResources().getDisplayMetrics().density);
        params = new WindowManager.LayoutParams(size, size, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        params.y = size * 3;

        bubble = new ImageView(context);
        bubble.setImageResource(R.drawable.overlay_bubble);
        bubble.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY;
            int startX, startY;
            boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = params.x;
                        startY = params.y;
                        moved = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        int dx = Math.round(event.getRawX() - downX);
                        int dy = Math.round(event.getRawY() - downY);
                        if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                            moved = true;
                        }
                        // Gravity END measures x from the right edge, so a move right lowers it.
                        params.x = startX - dx;
                        params.y = startY + dy;
                        if (shown) {
                            windowManager.updateViewLayout(bubble, params);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!moved) {
                            openChat();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        windowManager.addView(bubble, params);
        shown = true;
    }

    /** Takes the bubble off the screen. */
    public void hide() {
        if (shown) {
            windowManager.removeView(bubble);
            shown = false;
        }
    }

    private void openChat() {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
