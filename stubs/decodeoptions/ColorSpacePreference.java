// Stand-in for Glide PreferredColorSpace (renamed).
package decodeoptions;

public enum ColorSpacePreference {
    SRGB, DISPLAY_P3
}
