// Stand-in for Glide DecodeFormat (renamed).
package decodeoptions;

public enum DecodeFormatPreference {
    PREFER_ARGB_8888, PREFER_RGB_565
}
