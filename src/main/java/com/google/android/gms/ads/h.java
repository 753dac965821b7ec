package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.p;
import com.google.android.gms.internal.ads.aok;
import com.google.android.gms.internal.ads.arj;

import unnamed.hf;
import unnamed.hg;

public final class h {
    private final arj a;

    public h(Context context) {
        this.a = new arj(context);
        // arj is built before the null check, so it receives the context first.
        p.a(context, "Context cannot be null");
    }

    /**
     * The listener is always passed on as a plain listener. It is also registered as aok when it
     * implements it. A null listener also clears the aok registration.
     */
    public final void a(a listener) {
        this.a.a(listener);
        if (listener != null && (listener instanceof aok)) {
            this.a.a((aok) listener);
        } else if (listener == null) {
            this.a.a((aok) null);
        }
    }

    /**
     * Only the request's a() form is forwarded.
     */
    public final void a(c request) {
        this.a.a(request.a());
    }

    public final void a(hf listener) {
        this.a.a(listener);
    }

    public final void a(hg listener) {
        this.a.a(listener);
    }

    public final void a(String value) {
        this.a.a(value);
    }

    public final void a(boolean enabled) {
        this.a.a(enabled);
    }

    public final boolean a() {
        return this.a.a();
    }

    public final void b(boolean enabled) {
        this.a.b(enabled);
    }

    public final boolean b() {
        return this.a.b();
    }

    public final void c() {
        this.a.d();
    }

    public final Bundle d() {
        return this.a.c();
    }
}
