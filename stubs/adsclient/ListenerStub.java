// Stand-in for Mobile Ads internals (listener stub); ads never fill.
package adsclient;

public class ListenerStub {
    public RemoteAdListener listener;
}
