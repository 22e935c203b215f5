/*
 * Checks when the game installs a ProxySelectorImp as the JVM's default selector. If an http proxy
 * is configured before launch, the installed selector must answer lookups with a direct
 * connection. It must also stay the same instance across pause and resume and forward connection
 * failures to the selector that was default before. Without a proxy, the default stays untouched
 * until setProxyForWebview writes the proxy properties, and the next resume then installs the
 * selector.
 */
package com.solsatra.android.library.PackageUtils;

import android.content.Intent;
import android.webkit.WebView;

import com.quaratra.android.ANMP.GloftBOHM.UnityMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdBlockerPluginTest {
    /**
     * A loopback URI used only as a lookup key; no connection is made to it.
     */
    private static final URI PAGE = URI.create("http://127.0.0.1/");
    /**
     * Captured when the test instance is created, before any test changes the default, so restore
     * can put it back.
     */
    private final ProxySelector saved = ProxySelector.getDefault();

    @After
    public void restore() {
        // System properties and the default selector are JVM-wide and outlive the test. Clearing
        // them keeps one test's proxy settings from reaching the next.
        for (String key : new String[] {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
            System.clearProperty(key);
        }
        ProxySelector.setDefault(saved);
    }

    private static ActivityController<UnityMainActivity> game() {
        return Robolectric.buildActivity(UnityMainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    /** The selector the JVM had, recording the failures handed to it. */
    static class Previous extends ProxySelector {
        final List<URI> failed = new ArrayList<URI>();
        public List<Proxy> select(URI uri) { return Collections.singletonList(Proxy.NO_PROXY); }
        /**
         * Only the URI is recorded, so the test can check that the installed selector hands
         * connectFailed on to this one.
         */
        public void connectFailed(URI uri, SocketAddress address, IOException failure) { failed.add(uri); }
    }

    @Test
    public void proxySetAtStartIsBypassedByOneSelector() {
        Previous previous = new Previous();
        ProxySelector.setDefault(previous);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "3128");
        ActivityController<UnityMainActivity> game = game();
        ProxySelector installed = ProxySelector.getDefault();
        assertTrue(installed instanceof ProxySelectorImp);
        // The configured proxy is not returned; the page resolves to a direct connection.
        assertEquals(Collections.singletonList(Proxy.NO_PROXY), installed.select(PAGE));
        game.pause().resume();
        // Identity, not equality: pause and resume must keep the very instance installed at
        // launch.
        assertSame(installed, ProxySelector.getDefault());
        // The null address and the exception are arbitrary; only the URI reaches Previous.failed.
        installed.connectFailed(PAGE, null, new IOException("refused"));
        assertEquals(Collections.singletonList(PAGE), previous.failed);
    }

    @Test
    public void withoutProxyNothingChangesUntilTheWebViewProxyIsSet() {
        ActivityController<UnityMainActivity> game = game();
        game.pause().resume();
        // With no proxy properties, both launch and resume leave the original default in place.
        assertSame(saved, ProxySelector.getDefault());

        AdBlockerPlugin.setProxyForWebview(new WebView(game.get()));
        // After setProxyForWebview, the host property is empty and the https port is "0", and the
        // next resume then installs the selector.
        assertEquals("", System.getProperty("http.proxyHost"));
        assertEquals("0", System.getProperty("https.proxyPort"));
        game.pause().resume();
        assertTrue(ProxySelector.getDefault() instanceof ProxySelectorImp);
    }
}
