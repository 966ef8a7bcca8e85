// Stand-in for Glide's ImageDecoder allocator helpers (renamed).
package compat;

import android.graphics.ImageDecoder;

public final class ImageDecoderCompat {
    public static void enableHardwareDecoding(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_DEFAULT);
    }

    public static void disableHardwareDecoding(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void preferLowMemory(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}
