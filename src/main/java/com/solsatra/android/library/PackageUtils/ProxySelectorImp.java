/*
 * Installed as a ProxySelector, this answers every URI with the single NO_PROXY entry, so
 * connections ignore any configured proxy. Failure reports go to the wrapped selector when there
 * is one.
 */
package com.solsatra.android.library.PackageUtils;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * Sends every connection direct, past the JVM's proxy, and hands connection failures to the
 * selector it wraps.
 */
public class ProxySelectorImp extends ProxySelector {
    private final ProxySelector wrapped;

    public ProxySelectorImp(ProxySelector wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public List<Proxy> select(URI uri) {
        return Collections.singletonList(Proxy.NO_PROXY);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress address, IOException failure) {
        // A null wrapped selector is allowed, and failure reports are then dropped.
        if (wrapped != null) {
            wrapped.connectFailed(uri, address, failure);
        }
    }
}
