/*
 * Drives PopUpsBridgeClass, the static entry points the engine calls, against a launched game
 * activity. It checks the WebView pop-up built inside the activity's content view. The tests cover
 * sizing, the view staying GONE until its page finishes without error, and JavaScript calls posted
 * to the main looper. They also cover callbacks logged to AtlasLog as native calls, opening a
 * browser, hiding and destroying. Finally they check the error for showing before InitPopUps and
 * that a followed link closes the pop-up.
 */
package com.solsatra.android.library;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import atlas.AtlasLog;

import com.quaratra.android.ANMP.GloftBOHM.UnityMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PopUpsBridgeClassTest {
    private static final String PAGE = "file:///android_asset/x.html";
    private UnityMainActivity game;
    private ViewGroup content;

    @Before
    public void launch() throws Exception {
        // the manager is a process-wide singleton: start each test from a fresh process's state
        Field instance = PopUpsManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AtlasLog.clear();
        game = Robolectric.buildActivity(UnityMainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The content frame is where the pop-up's layout is added and where webView() searches.
        content = game.findViewById(android.R.id.content);
    }

    /**
     * Depth-first search that returns the first WebView under the group, or null when none is
     * attached. The tests use null to show a pop-up was removed.
     */
    private static WebView webView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            WebView found = child instanceof WebView ? (WebView) child
                    : child instanceof ViewGroup ? webView((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The JavaScript calls are posted to the main looper and have no effect on the WebView until
     * its pending tasks run here.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void popUpShowsOverTheGameAndTheEngineDrivesIt() throws Exception {
        assertTrue(PopUpsBridgeClass.InitPopUps());
        // The size set before showing becomes the WebView's layout params: width 300, height 200.
        PopUpsBridgeClass.SetPopUpsViewSize(0, 0, 300, 200);
        // 0 means the show was accepted; compare the 6 returned before InitPopUps in a later test.
        assertEquals(0, PopUpsBridgeClass.ShowPopUpsView(PAGE));
        WebView view = webView(content);
        assertEquals(PAGE, shadowOf(view).getLastLoadedUrl());
        assertEquals(300, view.getLayoutParams().width);
        assertEquals(200, view.getLayoutParams().height);
        // its layout is the topmost child of the content, above the player
        assertSame(view.getParent().getParent(), content.getChildAt(content.getChildCount() - 1));
        // State 2 is reported right after showing, before the page has finished.
        assertEquals(2, PopUpsBridgeClass.PopUpsViewState());
        // the page finishes loading, as the WebView reports it
        shadowOf(view).getWebViewClient().onPageFinished(view, PAGE);
        // Only the finished page makes the view VISIBLE and sends state 2 to the native side.
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(AtlasLog.lines().contains("nativeOnViewState(2)"));

        PopUpsBridgeClass.CallJavascript("start()");
        idle();
        assertEquals("javascript:start()", shadowOf(view).getLastLoadedUrl());
        Locale locale = Locale.getDefault();
        // In the German locale the decimal separator is a comma. The expected "0.500000" shows the
        // event argument is formatted with a dot whatever the default locale. The locale is
        // restored before the assertion so a failure does not leave it changed.
        Locale.setDefault(Locale.GERMANY);
        PopUpsBridgeClass.OnControllerEvent(3, 0.5);
        idle();
        Locale.setDefault(locale);
        assertEquals("javascript:onControllerEvent(3, 0.500000)", shadowOf(view).getLastLoadedUrl());
        // The 7 is echoed back with the result, as nativeOnJavaScriptEvaluation("2", 7), which
        // ties each answer to its request.
        PopUpsBridgeClass.EvaluateJavascript("1+1", 7);
        idle();
        assertEquals("javascript:1+1", shadowOf(view).getLastEvaluatedJavascript());
        // Invoking the captured callback stands in for the WebView finishing the evaluation.
        shadowOf(view).getLastEvaluatedJavascriptCallback().onReceiveValue("2");
        assertTrue(AtlasLog.lines().contains("nativeOnJavaScriptEvaluation(\"2\", 7)"));
        // The arguments follow Color.argb's order: alpha 255, then red, green and blue.
        PopUpsBridgeClass.SetBackgroundColor(255, 10, 20, 30);
        assertEquals(Color.argb(255, 10, 20, 30), shadowOf(view).getBackgroundColor());

        PopUpsBridgeClass.OpenBrowser("http://127.0.0.1/");
        Intent browser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/", browser.getDataString());

        // Hiding logs state 1 and sets the view GONE, but leaves the WebView attached, since
        // webView(content) still finds it.
        PopUpsBridgeClass.HidePopUpsView();
        assertTrue(AtlasLog.lines().contains("nativeOnViewState(1)"));
        assertEquals(View.GONE, webView(content).getVisibility());
        assertEquals(1, PopUpsBridgeClass.PopUpsViewState());
        // the next pop-up stays hidden until its own page has finished
        PopUpsBridgeClass.ShowPopUpsView(PAGE);
        assertEquals(View.GONE, webView(content).getVisibility());
        // The progress dialog is shown through the manager, so DestroyPopUps must both dismiss it
        // and remove the view.
        PopUpsManager.GetInstance().ShowProgressDialogue("Loading", true);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        PopUpsBridgeClass.DestroyPopUps();
        assertNull(webView(content));
        assertFalse(progress.isShowing());
    }

    @Test
    public void aPageThatFailsToLoadStaysHidden() throws Exception {
        PopUpsBridgeClass.InitPopUps();
        PopUpsBridgeClass.SetPopUpsViewSize(0, 0, 300, 200);
        PopUpsBridgeClass.ShowPopUpsView(PAGE);
        WebView view = webView(content);
        AtlasLog.clear();
        // the WebView reports the error, then finishes the error page
        shadowOf(view).getWebViewClient().onReceivedError(view, -2, "offline", PAGE);
        shadowOf(view).getWebViewClient().onPageFinished(view, PAGE);
        // An error reported before onPageFinished keeps the view GONE and suppresses the state 2
        // callback.
        assertEquals(View.GONE, view.getVisibility());
        assertFalse(AtlasLog.lines().contains("nativeOnViewState(2)"));
    }

    @Test
    public void showBeforeInitGivesSixAndAnEmptyLinkOpensNothing() throws Exception {
        // Before InitPopUps, show returns 6, the state reads -1, the same 6 goes to
        // nativeOnErrorMessage, and no view is added.
        assertEquals(6, PopUpsBridgeClass.ShowPopUpsView(PAGE));
        assertEquals(-1, PopUpsBridgeClass.PopUpsViewState());
        assertTrue(AtlasLog.lines().contains("nativeOnErrorMessage(6)"));
        assertNull(webView(content));

        PopUpsBridgeClass.InitPopUps();
        // Both an empty and a null link start no activity.
        PopUpsBridgeClass.OpenBrowser("");
        PopUpsBridgeClass.OpenBrowser(null);
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void resizeMovesTheShownViewAndAFollowedLinkIsTrackedAndCloses() throws Exception {
        PopUpsBridgeClass.InitPopUps();
        PopUpsBridgeClass.SetPopUpsViewSize(0, 0, 300, 200);
        PopUpsBridgeClass.ShowPopUpsView(PAGE);
        // Resizing while shown updates the view in place. Width and height go on the WebView, and
        // x and y become left and top padding on its parent layout, which stays the topmost child.
        PopUpsBridgeClass.SetPopUpsViewSize(10, 20, 100, 50);
        WebView view = webView(content);
        View layout = (View) view.getParent();
        assertEquals(100, view.getLayoutParams().width);
        assertEquals(50, view.getLayoutParams().height);
        assertEquals(10, layout.getPaddingLeft());
        assertEquals(20, layout.getPaddingTop());
        assertSame(layout.getParent(), content.getChildAt(content.getChildCount() - 1));

        // Returning true means the WebView does not load the link itself. The link is logged for
        // tracking and state 1 is reported, and the original WebView is no longer the one found
        // under the content.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1/offer"));
        List<String> atlas = AtlasLog.lines();
        assertTrue(atlas.contains("nativeOnAssetTracking(\"http://127.0.0.1/offer\")"));
        assertTrue(atlas.contains("nativeOnViewState(1)"));
        assertFalse(webView(content) == view);
    }
}
