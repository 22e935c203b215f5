/*
 * Configures HTTP proxy state for the app process and its WebView. On plugin start and before each
 * native resume, if a JVM proxy host is set, a ProxySelectorImp wrapping the current default
 * selector is installed once as the JVM default. setProxyForWebview picks a reflection path by API
 * level and pushes an empty host and zero port into WebView internals. The paths for API 18 and
 * below read hidden fields through getFieldValueSafely. getProxyDetails reads the same JVM
 * properties that the KitKat path writes.
 */
package com.solsatra.android.library.PackageUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.ArrayMap;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solsatra.android.library.GLUtils.SUtils;
import com.solsatra.android.library.PackageUtils.PluginSystem.IPluginEventReceiver;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ProxySelector;

import org.apache.http.HttpHost;

public class AdBlockerPlugin implements IPluginEventReceiver {
    private static Activity activity = null;
    /**
     * Non-null once this instance has installed its selector, so the start and resume hooks do not
     * wrap the default selector a second time.
     */
    private ProxySelectorImp proxySelector = null;

    /*
    Activity Lifecycle events
     */

    @Override
    public void onPluginStart(Activity mainActivity, ViewGroup clientRoot) {
        // Installs only when http.proxyHost is set and nothing is installed yet; the current
        // default is handed to the new selector before it replaces it.
        if( getProxyDetails() != null && proxySelector == null) {
            proxySelector = new ProxySelectorImp(ProxySelector.getDefault());
            ProxySelector.setDefault(proxySelector);
        }
    }

    @Override
    public void onPreNativePause() {

    }

    @Override
    public void onPostNativePause() {

    }

    @Override
    public void onPreNativeResume() {
        // Same test as on start, so a proxy host that appears after start is picked up here; the
        // null check still limits it to one install.
        if( getProxyDetails() != null && proxySelector == null) {
            proxySelector = new ProxySelectorImp(ProxySelector.getDefault());
            ProxySelector.setDefault( proxySelector);
        }
    }

    @Override
    public void onPostNativeResume() {
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns false for every request, so no activity result is handled here.
        return false;
    }

    /*
    Proxy utilities
     */

    /**
     * Applies an empty proxy to the given WebView, using the method that fits the running API level.
     * @param pWebView the WebView to update
     */
    public static boolean setProxyForWebview(WebView pWebView) {
        // Host and port are fixed at empty and zero, so every branch applies these values and not
        // the JVM proxy properties.
        String proxyIP = "";
        int proxyPort = 0;
        String classPath = "android.app.Application";
        // SDK_INT up to 13 takes the Network request-queue path, 14–15 the ICS path, 16–18 the JB
        // path, and 19 or later the system-property path; for example 17 fails the first two tests
        // and goes to setProxyJB.
        if (Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) { // HoneyComb and before
            return setProxyUpToHC(pWebView, proxyIP, proxyPort);
        } else if (Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) { // ICS
            return setProxyICS(pWebView, proxyIP, proxyPort);
        } else if (Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) { // JB -18
            return setProxyJB(pWebView, proxyIP, proxyPort);
        } else { // KitKat +
            return setProxyKKPlus(pWebView, proxyIP, proxyPort, classPath);
        }
    }

    /**
     * Up To Honeycomb
     * Sets the proxy host on the request queue of the WebKit network instance via HttpHost.
     */
    @SuppressWarnings("rawtypes")
    private static boolean setProxyUpToHC(WebView pWebView, String host, int port) {
        boolean ret = false;
        try {
            // Every class, method and field here is found by reflection; any lookup that throws
            // lands in the outer catch, which returns ret as it stands.
            Class networkClass = Class.forName("android.webkit.Network");
            HttpHost proxyServer = new HttpHost(host,port);
            Method getInstanceUp = networkClass.getMethod("getInstance", new Class[] {Context.class});
            // getInstance is invoked with the Class object as receiver, which reflection ignores
            // for a static method.
            Object network = getInstanceUp.invoke(networkClass,pWebView.getContext());
            Object objServer = null;
            Field mRequestQueue;
            if(network == null)return ret;
            try {
                mRequestQueue = networkClass.getDeclaredField("mRequestQueue");
                objServer = getFieldValueSafely(mRequestQueue,network);
            } catch (Exception e) {
                return ret;
            }
            if(objServer == null){return ret;}
            try {
                // The variable is reused to hold RequestQueue.mProxyHost, the field that is
                // written below.
                mRequestQueue = Class.forName("android.net.http.RequestQueue").getDeclaredField("mProxyHost");
            } catch (Exception e) {
                return ret;
            }

            // The previous accessibility is saved so the finally block restores it whether or not
            // the write throws.
            boolean save = mRequestQueue.isAccessible();
            ret = true;
            try {
                mRequestQueue.setAccessible(true);
                mRequestQueue.set(objServer, proxyServer);
            } catch (Exception ex) {
            } finally {
                mRequestQueue.setAccessible(save);
            }
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * ICS
     */
    public static boolean setProxyICS(WebView webview, String host, int port){
        // Starts true and is cleared only if a reflective step throws, so true means every lookup
        // and the updateProxy call completed.
        boolean ret = true;
        try {
            Class wvcClass = Class.forName("android.webkit.WebView");
            Class wcClass = Class.forName("android.webkit.WebViewCore");
            Class jwcjbClass = Class.forName("android.webkit.JWebCoreJavaBridge");
            Class bfClass = Class.forName("android.webkit.BrowserFrame");
            Class ppClass = Class.forName("android.net.ProxyProperties");

            Method updateProxyInstance = jwcjbClass.getDeclaredMethod("updateProxy", new Class[] {ppClass});
            Field webviewCoreField  = wvcClass.getDeclaredField("mWebViewCore");
            Field mBrowserFrameField  = wcClass.getDeclaredField("mBrowserFrame");
            Field sJavaBridgeField  = bfClass.getDeclaredField("sJavaBridge");
            // Walks WebView to WebViewCore to BrowserFrame to sJavaBridge; sJavaBridge is static,
            // so Field.get ignores the BrowserFrame passed for the last read.
            Object webviewcore = getFieldValueSafely(webviewCoreField, webview);
            Object mBrowserFrame = getFieldValueSafely(mBrowserFrameField, webviewcore);
            Object proxyJavaBridge = getFieldValueSafely(sJavaBridgeField, mBrowserFrame);
            // ProxyProperties is built from host, port and a null third String argument, then
            // passed to updateProxy on the bridge object.
            Constructor cons = ppClass.getConstructor(new Class[] {String.class, int.class, String.class});
            Object[] args = {host, port, null};
            Object proxyProperties = cons.newInstance(args);
            updateProxyInstance.invoke(proxyJavaBridge, new Object[] {proxyProperties});
        } catch(Exception ex) {
            ret = false;
        }
        return ret;
    }

    /**
     * JB - /18
     */
    @SuppressWarnings("rawtypes")
    private static boolean setProxyJB(WebView pWebView, String host, int port){
        boolean ret = true;
        try {
            Class wvcClass = Class.forName("android.webkit.WebView");
            Class wvcClassicClass = Class.forName("android.webkit.WebViewClassic");
            Class wvcCoreClass = Class.forName("android.webkit.WebViewCore");
            Class jwcjbClass = Class.forName("android.webkit.JWebCoreJavaBridge");
            Class bfClass = Class.forName("android.webkit.BrowserFrame");
            Class ppClass = Class.forName("android.net.ProxyProperties");
            // On these levels the engine state hangs off WebViewClassic, obtained from the WebView
            // through the static fromWebView, so the field chain starts there.
            Method fromWebView = wvcClassicClass.getDeclaredMethod("fromWebView", new Class[] {wvcClass});
            Object webViewClassic = fromWebView.invoke(null, pWebView);
            Field mWebViewCoreField  = wvcClassicClass.getDeclaredField("mWebViewCore");
            Field mBrowserFrameField  = wvcCoreClass.getDeclaredField("mBrowserFrame");
            Field sJavaBridgeField  = bfClass.getDeclaredField("sJavaBridge");
            Object mWebViewCoreFieldObj = getFieldValueSafely(mWebViewCoreField, webViewClassic);
            Object mBrowserFrameFieldObj = getFieldValueSafely(mBrowserFrameField, mWebViewCoreFieldObj);
            Object sJavaBridgeFieldObj = getFieldValueSafely(sJavaBridgeField, mBrowserFrameFieldObj);
            Constructor cons = ppClass.getConstructor(new Class[] {String.class, int.class, String.class});
            Object[] args = {host, port, null};
            Object proxyProperties = cons.newInstance(args);
            Method updateProxyInstance = jwcjbClass.getDeclaredMethod("updateProxy", new Class[] {ppClass});
            updateProxyInstance.invoke(sJavaBridgeFieldObj, new Object[]{proxyProperties});
        } catch(Exception ex) {
            ret = false;
        }
        return ret;
    }

    /**
     * KitKat and later.
     */
    @SuppressLint("NewApi")
    private static boolean setProxyKKPlus(WebView webview, String host, int port, String className) {
        boolean ret = false;
        // Proxy settings go into JVM properties for both HTTP and HTTPS, then matching registered
        // receivers get onReceive called directly with a PROXY_CHANGE_ACTION intent.
        Context ctx = SUtils.getApplicationContext();
        System.setProperty("http.proxyHost", host);
        // The port is turned into a string by concatenation, so port 0 is stored as "0".
        System.setProperty("http.proxyPort", "" + port );
        System.setProperty("https.proxyHost", host);
        System.setProperty("https.proxyPort", "" + port );

        try {
            Class applictionCls = Class.forName(className);
            // getField finds only public fields, so if mLoadedApk on the class named by className
            // is not public this throws and the method returns false.
            Field loadedApkField = applictionCls.getField("mLoadedApk");
            loadedApkField.setAccessible(true);
            Object loadedApk = loadedApkField.get(ctx);
            Class loadedApkCls = Class.forName("android.app.LoadedApk");
            Field receiversField = loadedApkCls.getDeclaredField("mReceivers");
            receiversField.setAccessible(true);
            // The code treats mReceivers as a map whose values are themselves maps keyed by
            // receiver objects; a cast failure falls into the catch.
            ArrayMap receivers = (ArrayMap) receiversField.get(loadedApk);
            for (Object receiverMap : receivers.values()) {
                for (Object receiver : ((ArrayMap) receiverMap).keySet()) {
                    Class clazz = receiver.getClass();
                    // Matching is by substring of the runtime class name, so any receiver class
                    // whose name contains ProxyChangeListener gets the intent.
                    if (clazz.getName().contains("ProxyChangeListener")) {
                        Method onReceiveMethod = clazz.getDeclaredMethod("onReceive", new Class[]{ Context.class, Intent.class});
                        Intent intent = new Intent(android.net.Proxy.PROXY_CHANGE_ACTION);
                        onReceiveMethod.invoke(receiver, ctx, intent);
                    }
                }
            }
            // Reached only if the whole walk completes; it is still true when no receiver matched.
            ret = true;
        } catch(Exception e) {
            // Any failure in the reflective walk leaves ret false; the system properties set above
            // stay in place.
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            sw.toString();
        }

        return ret;
    }

    /**
     * Opens the field for one read and then restores the previous flag; if get throws, the
     * exception goes to the caller's catch before the restore line runs.
     */
    private static Object getFieldValueSafely(Field field, Object classInstance) throws IllegalAccessException {
        boolean oldAccessibleValue = field.isAccessible();
        field.setAccessible(true);
        Object result = field.get(classInstance);
        field.setAccessible(oldAccessibleValue);
        return result;
    }

    /***
     * Retrieve the JVM's HTTP proxy details
     * @return String[] { host, port, null } or null when no proxy host is set
     */
    public static String[] getProxyDetails()
    {
        // Slot 2 is never written and stays null; the port slot is null when only the host
        // property is set.
        String[] proxyDetails = new String[3];
        try
        {
            proxyDetails[0] = System.getProperty("http.proxyHost");
			proxyDetails[1] = System.getProperty("http.proxyPort");
        }
        catch (Exception ex) { }
         // Only the host decides the result, so with http.proxyHost unset the method returns null,
         // which the lifecycle hooks treat as no proxy.
         return  proxyDetails[0] == null ? null : proxyDetails;
    }

}
