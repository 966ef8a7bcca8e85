/*
 * Configures an ImageDecoder once the image header is known. It chooses hardware or software
 * decoding through the source's HardwarePolicy and asks for low memory when RGB_565 is preferred.
 * It attaches a partial-image listener, scales the output with the ScalingStrategy, and picks a
 * target color space by API level. Every choice comes from values fixed in the constructor.
 */
package imaging;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import bitmap.BitmapDecoder;
import bitmap.HardwarePolicy;
import bitmap.ScalingStrategy;

import colors.ColorSpaces;

import compat.ImageDecoderCompat;

import decodeoptions.ColorSpacePreference;
import decodeoptions.DecodeFormatPreference;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {

    public final BitmapDecoder source;

    public final int requestedWidth;

    public final int requestedHeight;

    public final boolean allowHardware;

    public final DecodeFormatPreference preferredColorType;

    public final ScalingStrategy scaler;

    public final ColorSpacePreference colorSpace;

    public HeaderDecodedListener(BitmapDecoder source, int requestedWidth, int requestedHeight, boolean allowHardware,
            DecodeFormatPreference preferredColorType, ScalingStrategy scaler, ColorSpacePreference colorSpace) {
        this.source = source;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.allowHardware = allowHardware;
        this.preferredColorType = preferredColorType;
        this.scaler = scaler;
        this.colorSpace = colorSpace;
    }

    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source decoderSource) {
        if (((HardwarePolicy) this.source.hardwarePolicy).isHardwareAllowed(this.requestedWidth, this.requestedHeight, this.allowHardware, false)) {
            ImageDecoderCompat.enableHardwareDecoding(decoder);
        } else {
            ImageDecoderCompat.disableHardwareDecoding(decoder);
        }

        if (this.preferredColorType == DecodeFormatPreference.PREFER_RGB_565) {
            ImageDecoderCompat.preferLowMemory(decoder);
        }

        decoder.setOnPartialImageListener(new PartialImageListener());
        final Size size = info.getSize();
        // Integer.MIN_VALUE means "keep the source size" for that side. A 4000x3000 image
        // requested as 1000 by MIN_VALUE reaches the scaler as 1000x3000.
        int width = this.requestedWidth == Integer.MIN_VALUE ? size.getWidth() : this.requestedWidth;
        int height = this.requestedHeight == Integer.MIN_VALUE ? size.getHeight() : this.requestedHeight;

        // The factor is applied to the source size, not the requested one, and each side is
        // rounded. A factor of 0.25 on 4000x3000 gives a 1000x750 target.
        float scaleFactor = this.scaler.getScaleFactor(size.getWidth(), size.getHeight(), width, height);
        int targetWidth = Math.round(size.getWidth() * scaleFactor);
        int targetHeight = Math.round(scaleFactor * size.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }

        decoder.setTargetSize(targetWidth, targetHeight);
        int sdk = Build.VERSION.SDK_INT;
        // From API 28, Display P3 is used only when it is preferred and the source reports a
        // wide-gamut color space. Anything else, including a missing color space, decodes to sRGB.
        if (sdk >= 28) {
            ColorSpace.Named named;
            if (this.colorSpace == ColorSpacePreference.DISPLAY_P3 && info.getColorSpace() != null && info.getColorSpace().isWideGamut()) {
                named = ColorSpace.Named.DISPLAY_P3;
            } else {
                named = ColorSpace.Named.SRGB;
            }

            decoder.setTargetColorSpace(ColorSpace.get(named));
            return;
        }
        // On API 26 and 27 sRGB is set. Below 26 no target color space is set at all.
        if (sdk >= 26) {
            ColorSpace.Named named = ColorSpace.Named.SRGB;
            decoder.setTargetColorSpace(ColorSpaces.srgb());
        }
    }
}
