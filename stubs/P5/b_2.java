// Stand-in for Firebase Analytics ConsentType under its obfuscated name.
package P5;

public enum b_2 {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
