/*
 * Stand-in for the Android host that starts the game: it starts the real UnityMainActivity under
 * Robolectric as a device would (create, start, resume), then pauses and destroys it. Log lines
 * and the Atlas stand-in's lines show what happened. Services the game starts are run as Android
 * would run them. Run by the README's start command.
 */
package launcher;

import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.quaratra.android.ANMP.GloftBOHM.UnityMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<UnityMainActivity> game = Robolectric.buildActivity(UnityMainActivity.class, launcher);
        System.out.println("host: create, start, resume");
        game.create().start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            ResolveInfo info = app.getPackageManager().resolveService(started, 0);
            if (info == null) continue;
            System.out.println("host: start service " + info.serviceInfo.name);
            Service service = Robolectric.buildService((Class<? extends Service>) Class.forName(info.serviceInfo.name), started).create().startCommand(0, 1).get();
            // On a device an IntentService handles its intent on its own thread without the host
            // waiting; here its looper is idled so the intent is handled before the next service
            // starts.
            if (service instanceof IntentService) shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("host: pause");
        game.pause();
        System.out.println("host: stop, destroy");
        game.stop().destroy();
    }
}
