/*
 * Hosts a single WebView pop-up inside a full-screen RelativeLayout container placed on the parent
 * layout that PopUpsManager supplies, and reports its state to native code through
 * PopUpsBridgeClass. ShowComponent tears down and rebuilds the container and WebView on every
 * call. When showing, it loads the URL and leaves the view GONE until the inner PopUpsWebClient
 * reports the page finished. The page callbacks route into the handle methods, which share the
 * pageFinished, componentVisible and visible flags that decide final visibility and the value
 * getPopUpsViewState returns. setPositionSettings must run before the first ShowComponent, because
 * createContainer and createLayoutParams read positionSettings.
 */
package com.solsatra.android.library;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.solsatra.android.library.GLUtils.TopLayer;

import java.util.Locale;

public class PopUpsViewComponent
{
    WebView webView;
    RelativeLayout container;
    
    /**
     * Whether the WebView was last actually made VISIBLE, as opposed to the requested visibility
     * held in visible.
     */
    boolean componentVisible = false;
    
    /**
     * Set only by handlePageFinished after a load without error; cleared when a new page is shown
     * or a load error arrives, and it gates whether the view may become visible.
     */
    boolean pageFinished = false; 

    private PopUpsWebClient webClient;
    private final boolean initialized = true; 
    private boolean pageReady = false;
    private boolean pageOk = false;
    private boolean pageStarted = false;
    /**
     * Visibility requested by the last ShowComponent call; handlePageFinished applies it once the
     * page has loaded.
     */
    private boolean visible = false;

    PopUpsManager manager;

    /**
     * Pixel offset and size of the pop-up: x and y become the container's left and top padding,
     * and width and height become the WebView's layout size.
     */
    class PositionSettings
    {
        public int x;
        public int y;
        public int width;
        public int height;

        public PositionSettings(int x, int y, int width, int height)
        {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    PositionSettings positionSettings;

    /**
     * Stores the new geometry and, only when a container already exists, rebuilds it on the UI
     * thread with the new padding and re-adds the same WebView at the new size; with no container
     * the values are just kept for the next createWebView.
     */
    public void setPositionSettings(int x, int y, int width, int height)
    {
        positionSettings = new PositionSettings(x, y, width, height);

        manager.GetParentActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (container != null)
                {
                    // The old container is detached from the parent and the WebView from the old
                    // container, since a view with a parent cannot be added to another container.
                    manager.GetParentLayout().removeView(container);

                    container.removeView(webView);

                    container = new RelativeLayout(manager.GetParentActivity());

                    container.setPadding(positionSettings.x, positionSettings.y, 0, 0);

                    RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);

                    manager.GetParentLayout().addView(container, containerLayoutParams);

                    // layoutParams is the object from createLayoutParams, so its top-left
                    // alignment rules are kept and only the size changes.
                    layoutParams.width = positionSettings.width;
                    layoutParams.height = positionSettings.height;

                    container.addView(webView, layoutParams);

                    if (container != null)
                    {
                        TopLayer.Present(container);
                    }

                    webView.bringToFront();
                }
            }
        });
    }

    /**
     * Runs the script through a javascript: URL, posted to the WebView's message queue so loadUrl
     * runs on the UI thread; nothing happens when no WebView exists, and any result is discarded.
     */
    public void CallJavascript(String script)
    {
        if (webView != null)
        {
            final String m_script = "javascript:" + script;

            webView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    webView.loadUrl(m_script);
                }
            });
        }
    }

    /**
     * Like CallJavascript, but the result string is forwarded to native code together with
     * callbackId so the caller can match the reply to its request.
     */
    public void EvaluateJavascript(String script, final long callbackId)
    {
        if (webView != null)
        {
            final String m_script = "javascript:" + script;

            webView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    webView.evaluateJavascript(m_script, new ValueCallback<String>()
                    {
                        @Override
                        public void onReceiveValue(String value)
                        {
                            PopUpsBridgeClass.OnJavaScriptEvaluation(value, callbackId);
                        }

                    });
                }
            });
        }
    }

    /**
     * Passes the current Configuration orientation constant to native code.
     */
    public void onScreenSizeChanged()
    {
        int orientation = manager.GetParentActivity().getResources().getConfiguration().orientation;
        PopUpsBridgeClass.nativeOnScreenSizeChanged(orientation);
    }

    /**
     * Needs an existing WebView; each component is 0 to 255, as Color.argb expects.
     */
    public void SetBackgroundColor(int alpha, int red, int green, int blue)
    {
        webView.setBackgroundColor(Color.argb(alpha, red, green, blue));
    }

    /**
     * Locale.US keeps a dot as the decimal separator; for example, mapping 3 with 0.5 produces
     * onControllerEvent(3, 0.500000).
     */
    public void OnControllerEvent(int mapping, double axisesValues)
    {
        CallJavascript(String.format(Locale.US, "onControllerEvent(%d, %f)", mapping, axisesValues));
    }

    public PopUpsViewComponent(PopUpsManager manager)
    {
        this.manager = manager;
    }

    /**
     * Layout params of the current WebView, kept so setPositionSettings can resize it.
     */
    RelativeLayout.LayoutParams layoutParams;

    /**
     * Hides, detaches and destroys the current WebView and drops the container and client, so
     * createWebView starts fresh; the views are untouched when no WebView exists.
     */
    private void destroyWebView()
    {
        if (webView != null)
        {
            webView.setVisibility(WebView.GONE);
            manager.GetParentLayout().removeView(container);
            container = null;
            webView.destroy();
            webView = null;
        }

        if (webClient != null)
        {
            webClient = null;
        }

    }

    /**
     * Sized from positionSettings and pinned to the container's top-left corner, so the
     * container's padding sets the on-screen offset.
     */
    private RelativeLayout.LayoutParams createLayoutParams()
    {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(positionSettings.width, positionSettings.height);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        return layoutParams;
    }

    /**
     * Order matters: the container must exist before the WebView is added to it, and webClient
     * must exist before configureWebView installs it.
     */
    private void createWebView()
    {
        createContainer();
        webClient = new PopUpsWebClient();
        webView = new WebView(manager.GetParentActivity());

        configureWebView(webView);

        layoutParams = createLayoutParams();

        container.addView(webView, layoutParams);

        TopLayer.Present(container);

        webView.bringToFront();
    }

    /**
     * Fills the parent; setPaddingRelative uses x as start padding, which is the left edge in
     * left-to-right layouts and the right edge in right-to-left ones.
     */
    private void createContainer()
    {
        container = new RelativeLayout(manager.GetParentActivity());
        container.setPaddingRelative(positionSettings.x, positionSettings.y, 0, 0);
        RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        manager.GetParentLayout().addView(container, containerLayoutParams);
    }

    String url = "";

    /**
     * Returns E_SUCCESSFUL when a page load was started, E_FAILED_TO_CREATE_WEBVIEW if the WebView
     * is null after creation, and E_UNDEFINED when hiding or when nothing existed to hide. Hiding
     * also rebuilds, so it leaves a fresh, empty, GONE WebView in place.
     */
    public PopUpsManager.PopUpsError ShowComponent(final boolean visible, String url)
    {
        this.visible = visible;

        PopUpsManager.PopUpsError error = PopUpsManager.PopUpsError.E_UNDEFINED;

        if (visible || webView != null)
        {
            if (visible)
            {
                // The new page has not loaded yet, so the view stays hidden until it finishes.
                pageFinished = false;
                destroyWebView();
                createWebView();

                if (webView != null)
                {
                    if (manager != null)
                    {
                        webView.loadUrl(url);
                        error = PopUpsManager.PopUpsError.E_SUCCESSFUL;
                    }
                }
                else
                    error = PopUpsManager.PopUpsError.E_FAILED_TO_CREATE_WEBVIEW;
            }

            if (!visible)
            {
                destroyWebView();
                createWebView();
            }

            // Applied on the UI thread: the view becomes visible here only if the page has already
            // finished; otherwise it stays GONE and handlePageFinished shows it later.
            manager.GetParentActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (pageFinished)
                    {
                        webView.setVisibility(visible ? WebView.VISIBLE : WebView.GONE);
                        componentVisible = visible;
                    }
                    else
                    {
                        webView.setVisibility(WebView.GONE);
                        componentVisible = false;
                    }
                }

            });
        }
        return error;
    }

    /**
     * Produces a hidden, transparent WebView without scroll bars, with JavaScript on and zoom off.
     * Console messages are consumed by returning true, and software layering is used on API 11 and
     * later.
     */
    private void configureWebView(WebView webView)
    {
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setLightTouchEnabled(true);

        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.setWebViewClient(webClient);

        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cm)
            {
                return true;
            }
        });

        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.setVisibility(WebView.GONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Checks in order: a WebView with visibility requested reports VISIBLE; a hidden finished
     * page, any started page or an unfinished page reports INVISIBLE. UNDEFINED needs pageFinished
     * set, pageStarted never set, and either no WebView or componentVisible true.
     */
    public int getPopUpsViewState()
    {
        if (webView != null && visible)
            return PopUpsManager.ViewState.E_VS_VISIBLE.getValue();
        else if (webView != null && !componentVisible && pageFinished)
            return PopUpsManager.ViewState.E_VS_INVISIBLE.getValue();
        else if (pageStarted)
            return PopUpsManager.ViewState.E_VS_INVISIBLE.getValue();
        else if (!pageFinished)
            return PopUpsManager.ViewState.E_VS_INVISIBLE.getValue();
        else
            return PopUpsManager.ViewState.E_VS_UNDEFINED.getValue();
    } 

    /**
     * Detaches the container from the parent and the WebView from the container before destroying
     * the WebView; the page and visibility flags keep their values.
     */
    public void OnDestroy()
    {
        if (webView != null)
        {
            webView.setVisibility(WebView.GONE);

            manager.GetParentLayout().removeView(container);
            container.removeView(webView);
            
            webView.destroy();
            webView = null;
            container = null;
        }

        if (webClient != null)
        {
            webClient = null;
        }
    }

    /**
     * Does nothing; the WebView is not paused or resumed here.
     */
    public void OnPause()
    {
    }

    public void OnResume()
    {
    }

    /**
     * Asks the page to exit through its redir function when a WebView exists and visibility was
     * requested; it always returns false, so the press is never reported as consumed.
     */
    public Boolean onBackPressed()
    {
        if (webView != null && visible)
            CallJavascript("redir('exit:');");

        return false;
    }

    /**
     * Rebuilds a hidden WebView through ShowComponent, then tells native code the view is
     * invisible; any exception from setClickable is swallowed so that callback is always sent.
     */
    public void HideComponent()
    {
        ShowComponent(false, "");
        
        try
        {
            if (container != null)
                container.setClickable(false);
        }
        catch (Exception e)
        {
        
        }
        
        PopUpsBridgeClass.OnViewState(PopUpsManager.ViewState.E_VS_INVISIBLE.getValue());
    }

    /**
     * Each navigation the page starts is reported to native code and closes the pop-up; returning
     * true stops the WebView from loading that URL.
     */
    private boolean handleUrlLoading(PopUpsWebClient client, WebView webView, String url)
    {
        PopUpsBridgeClass.OnAssetTracking(url);
        HideComponent();

        return true;
    }

    /**
     * Each load error reports E_UNDEFINED to native code; the pop-up is hidden only if it was
     * showing.
     */
    private void handleReceivedError(PopUpsWebClient client, WebView view, int errorCode, String description, String failingUrl)
    {
        // pageFinished is cleared because the page did not load. pageReady is still set because
        // loading has ended, though it failed. IgnoreSetVisible keeps the onPageFinished that
        // follows the error from showing the error page.
        client.ErrorReceived = true;
        client.IgnoreSetVisible = true;
        pageFinished = false;
        pageOk = false;
        pageReady = true;

        PopUpsBridgeClass.OnErrorMessage(PopUpsManager.PopUpsError.E_UNDEFINED.getValue());

        if (componentVisible)
            HideComponent();

    }

    /**
     * Skipped when an error arrived during the same load. Otherwise it reports the VISIBLE view
     * state to native code, applies the requested visibility to the view and marks the page
     * finished and ready.
     */
    private void handlePageFinished(PopUpsWebClient client, WebView webView, String url)
    {
        if (!client.IgnoreSetVisible)
        {
            PopUpsBridgeClass.OnViewState(PopUpsManager.ViewState.E_VS_VISIBLE.getValue());

            int callbackView;

            if (visible)
            {
                componentVisible = true;
                callbackView = WebView.VISIBLE;
            }
            else
            {
                componentVisible = false;
                callbackView = WebView.GONE;
            }

            pageFinished = true;

            webView.setVisibility(callbackView);

            pageOk = true;
            pageReady = true;
        }

    }

    /**
     * Clears the per-load flags at the start of each load, so an earlier error cannot suppress
     * showing the next page; pageStarted is never cleared afterwards.
     */
    private void handlePageStarted(PopUpsWebClient client, WebView webView, String url, Bitmap favicon)
    {
        client.ErrorReceived = false;
        client.IgnoreSetVisible = false;
        pageStarted = true;
    }

    /**
     * Forwards WebView callbacks to the outer component's handlers, passing itself so they can
     * read and set its per-load flags.
     */
    private class PopUpsWebClient extends WebViewClient
    {
        public boolean ErrorReceived = false;
        public boolean IgnoreSetVisible = false;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            return handleUrlLoading(this, view, url);
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            handleReceivedError(this, view, errorCode, description, failingUrl);
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
        {
            // The default handling cancels the load when an SSL error occurs.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            handlePageFinished(this, view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            handlePageStarted(this, view, url, favicon);
        }
    }

}
