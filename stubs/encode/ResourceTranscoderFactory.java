// Stand-in for Glide's ResourceEncoder under an obfuscated name.
package encode;

import java.io.File;

public interface ResourceTranscoderFactory {
    int getEncodingStrategy(BillingRepository options);

    boolean writeResource(Object data, File file, BillingRepository options);
}
