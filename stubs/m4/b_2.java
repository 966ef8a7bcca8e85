// Stand-in for Play services Identity AuthorizationResult (obfuscated name): o = access token, s = pending intent when consent is needed.
package m4;

import android.app.PendingIntent;

public class b_2 {
    public final String o;
    public final Object q;
    public final PendingIntent s;

    public b_2(String accessToken, Object grantedScopes, PendingIntent pendingIntent) {
        this.o = accessToken;
        this.q = grantedScopes;
        this.s = pendingIntent;
    }
}
