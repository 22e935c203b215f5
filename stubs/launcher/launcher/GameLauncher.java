/*
 * Stand-in for the Android host that starts the game: it starts the real UnityMainActivity under
 * Robolectric as a device would (create, start, resume), then pauses and destroys it. Log lines
 * and the Atlas stand-in's lines show what happened. Run by the README's start command.
 */
package launcher;

import android.content.Intent;
import android.os.Looper;

import com.quaratra.android.ANMP.GloftBOHM.UnityMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
    @Test
    public void launch() {
        ShadowLog.stream = System.out;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<UnityMainActivity> game = Robolectric.buildActivity(UnityMainActivity.class, launcher);
        System.out.println("host: create, start, resume");
        game.create().start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("host: pause");
        game.pause();
        System.out.println("host: stop, destroy");
        game.stop().destroy();
    }
}
