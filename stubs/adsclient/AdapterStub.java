// Stand-in for Mobile Ads internals (adapter client stub); ads never fill.
package adsclient;

public class AdapterStub {
    public ListenerStub adapter;
}
