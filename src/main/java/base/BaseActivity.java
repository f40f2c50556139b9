package base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.badlogic.gdx.utils.GdxNativesLoader;

import javax.microedition.khronos.egl.EGLContext;

/**
 * Base of the game screens: an AppCompatActivity (fragments, view models, lifecycle owners) that
 * hosts the libGDX Android backend. The backend runs in an {@link AndroidFragmentApplication}
 * placed in a container view, so the activity keeps its AppCompat features and the game follows
 * the activity's lifecycle through the fragment.
 */
public class BaseActivity extends AppCompatActivity implements AndroidFragmentApplication.Callbacks {

    private static final String TAG = "BaseActivity";
    private static final String GAME_FRAGMENT_TAG = "gdxGame";

    private GameFragment gameFragment;

    /**
     * Returns a container view for the game. The libGDX fragment is added into it and builds its
     * GL view from the given listener and configuration as soon as it is attached.
     */
    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        gameFragment = new GameFragment();
        gameFragment.listener = listener;
        gameFragment.config = config;

        try {
            GdxNativesLoader.load();
            EGLContext.getEGL();
        } catch (Throwable e) {
            // No native libraries or no OpenGL ES for this device (or a JVM host): the game area
            // stays empty and the rest of the screen works.
            Log.e(TAG, "libGDX natives or OpenGL ES could not be loaded", e);
            return container;
        }

        final int containerId = container.getId();
        // The container must be in the window before the fragment can be placed in it.
        container.post(() -> {
            FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved() && !isFinishing())
                fm.beginTransaction().replace(containerId, gameFragment, GAME_FRAGMENT_TAG).commitNowAllowingStateLoss();
        });
        return container;
    }

    /**
     * The libGDX fragment, or null before the game view is asked for.
     */
    public GameFragment getGameFragment() {
        return gameFragment;
    }

    @Override
    public void exit() {
        // Gdx.app.exit() from the game closes the hosting screen
        finish();
    }

    /**
     * The libGDX backend as a fragment, building its view from the listener and configuration
     * handed over by {@link #initializeForView}.
     */
    public static class GameFragment extends AndroidFragmentApplication {
        ApplicationListener listener;
        AndroidApplicationConfiguration config;

        @Nullable
        @Override
        public View onCreateView(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return initializeForView(listener, config != null ? config : new AndroidApplicationConfiguration());
        }

        /** The game the fragment runs (the launcher's GameInputAdapter). */
        public ApplicationListener getListener() {
            return listener;
        }
    }
}
