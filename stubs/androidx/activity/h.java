// Stand-in for an obfuscated AndroidX Activity lifecycle observer (h, AAR; no job reaches it): ties a back dispatcher to its activity.
package androidx.activity;

public class h {
    public final D_2 dispatcher;
    public final o_2 owner;

    public h(D_2 dispatcher, o_2 owner) {
        this.dispatcher = dispatcher;
        this.owner = owner;
    }
}
