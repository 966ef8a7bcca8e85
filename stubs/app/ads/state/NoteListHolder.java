// Stand-in for the Mobile Ads preload state: no cached ads.
package app.ads.state;

public final class NoteListHolder {
    public static final java.util.ArrayList notes = new java.util.ArrayList();
}
