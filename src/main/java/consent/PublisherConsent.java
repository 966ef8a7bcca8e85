/*
 * Turns a publisher-consent string of '0' and '1' characters into five tracking flags and carries
 * them across processes as a Parcelable. Every flag starts true, and single character positions
 * can only clear flags. So an empty or null string leaves everything enabled, while a non-empty
 * string shorter than ten characters disables analytics and both ad-data flags. The Parcel
 * constructor and writeToParcel move the string and the flags in one fixed order.
 */
package consent;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import parcels.MultiCreator;

/**
 * Publisher Consent Parcelable Object, used to enable/disable Tracking related functions.
 */
public final class PublisherConsent implements Parcelable {

    public final String publisherConsent;
    public boolean enableAnalytics = true;
    public boolean enableAnalyticsStorage = true;
    public boolean enableAdStorage = true;
    public boolean enableAdUserData = true;
    public boolean enableAdPersonalization = true;

    public PublisherConsent(final String publisherConsent) {
        // Null is stored as "", so publisherConsent is never null and equals and hashCode can use
        // it without checks.
        this.publisherConsent = publisherConsent == null ? "" : publisherConsent;

        if (!TextUtils.isEmpty(this.publisherConsent)) {
            // Position 0 alone controls both storage flags. For "0111111111" they become false
            // while the other three flags stay true.
            if (!String.valueOf(this.publisherConsent.charAt(0)).equals("1")) {
                this.enableAnalyticsStorage = false;
                this.enableAdStorage = false;
            }

            // The length test runs first, so charAt(9) is never reached on strings shorter than
            // ten characters.
            if (this.publisherConsent.length() < 10 || !String.valueOf(this.publisherConsent.charAt(9)).equals("1")) {
                this.enableAnalytics = false;
            }

            // Positions 2, 3, 6, 8 and 9 must all be '1' for ad user data and personalization to
            // stay on. "1011001011" keeps them, while "1111111110" turns them off along with
            // analytics.
            if (this.publisherConsent.length() < 10 || !(
                    String.valueOf(this.publisherConsent.charAt(2)).equals("1")) ||
                    !(String.valueOf(this.publisherConsent.charAt(3)).equals("1")) ||
                    !(String.valueOf(this.publisherConsent.charAt(6)).equals("1")) ||
                    !(String.valueOf(this.publisherConsent.charAt(8)).equals("1")) ||
                    !(String.valueOf(this.publisherConsent.charAt(9)).equals("1"))) {
                this.enableAdUserData = false;
                this.enableAdPersonalization = false;
            }
        }
    }

    public PublisherConsent(final Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them. Changing one side
        // without the other shifts every later value.
        this.publisherConsent = in.readString();
        this.enableAnalytics = in.readByte() != 0;
        this.enableAnalyticsStorage = in.readByte() != 0;
        this.enableAdStorage = in.readByte() != 0;
        this.enableAdUserData = in.readByte() != 0;
        this.enableAdPersonalization = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (obj instanceof PublisherConsent) {
            final PublisherConsent c = (PublisherConsent) obj;

            return this.publisherConsent.equals(c.publisherConsent) &&
                    this.enableAnalytics == c.enableAnalytics &&
                    this.enableAnalyticsStorage == c.enableAnalyticsStorage &&
                    this.enableAdStorage == c.enableAdStorage &&
                    this.enableAdUserData == c.enableAdUserData &&
                    this.enableAdPersonalization == c.enableAdPersonalization;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashing only the string agrees with equals, because objects that are equal always share
        // the same string.
        return this.publisherConsent.hashCode();
    }

    @Override
    public String toString() {
        return "PublisherConsent{" +
                "mPublisherConsent='" + this.publisherConsent + '\'' +
                ", enableAnalytics=" + this.enableAnalytics +
                ", enableAnalyticsStorage=" + this.enableAnalyticsStorage +
                ", enableAdStorage=" + this.enableAdStorage +
                ", enableAdUserData=" + this.enableAdUserData +
                ", enableAdPersonalization=" + this.enableAdPersonalization +
                '}';
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.publisherConsent);
        dest.writeByte((byte) (this.enableAnalytics ? 1 : 0));
        dest.writeByte((byte) (this.enableAnalyticsStorage ? 1 : 0));
        dest.writeByte((byte) (this.enableAdStorage ? 1 : 0));
        dest.writeByte((byte) (this.enableAdUserData ? 1 : 0));
        dest.writeByte((byte) (this.enableAdPersonalization ? 1 : 0));
    }

    public static final Parcelable.Creator<PublisherConsent> CREATOR = new MultiCreator(13);
}
