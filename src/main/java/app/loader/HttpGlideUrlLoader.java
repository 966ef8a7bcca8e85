/*
 * Glide model loader that turns a URL model into load data with a timeout read from the options.
 * When a model cache is supplied, it first looks the URL up, so that an equal URL seen earlier is
 * replaced by the cached instance. Otherwise it stores this one for later calls.
 */
package app.loader;

import G1.k;

import com.bumptech.glide.load.data.l_2;

import java.util.ArrayDeque;

import k1.f_2;
import k1.g_2;

import n.V_2;

import q1.m_2;
import q1.n_2;
import q1.o_2;
import q1.p_2;

public final class HttpGlideUrlLoader implements p_2 {
    /**
     * Option read in a(); when the caller's options do not set it, its default of 2500 applies.
     */
    public static final f_2 TIMEOUT = f_2.a(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final V_2 delegate;

    public HttpGlideUrlLoader(V_2 modelCache) {
        this.delegate = modelCache;
    }

    @Override
    public final o_2 a(Object obj, int width, int height, g_2 options) {
        q1.f_2 url = (q1.f_2) obj;
        V_2 modelCache = this.delegate;
        if (modelCache != null) {
            n_2 key = n_2.a(url);
            k cache = (m_2) modelCache.n;
            Object cached = cache.a(key);
            // The lookup key goes back into the shared queue under its lock, since other threads
            // use the same queue; the insert below builds a fresh key.
            ArrayDeque arrayDeque = n_2.b;
            synchronized (arrayDeque) {
                arrayDeque.offer(key);
            }
            q1.f_2 url2 = (q1.f_2) cached;
            if (url2 == null) {
                cache.d(n_2.a(url), url);
            } else {
                url = url2;
            }
        }
        return new o_2(url, new l_2(url, ((Integer) options.c(TIMEOUT)).intValue()));
    }

    @Override
    public final boolean b(Object obj) {
        q1.f_2 url = (q1.f_2) obj;
        // Every model is accepted, whatever its value.
        return true;
    }
}
