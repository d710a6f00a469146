package lanvaRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.android.game.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The launch mask over the game: shown on the Activity's container, faded out and removed once the game starts. */
@RunWith(RobolectricTestRunner.class)
public class SplashOverlayTest {
    @Test
    public void maskIsShownThenRemovedWhenTheGameStarts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout container = activity.getContainer();
        int before = container.getChildCount();

        SplashOverlay.getInstance().show(activity, container);
        assertEquals(before + 1, container.getChildCount());
        assertNotNull(container.getChildAt(before).getBackground());

        SplashOverlay.getInstance().hide();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(before, container.getChildCount());

        // Hiding again, with the mask already gone, changes nothing.
        SplashOverlay.getInstance().hide();
        assertEquals(before, container.getChildCount());
    }
}
