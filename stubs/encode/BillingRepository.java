// Stand-in for Glide's Options under an obfuscated name.
package encode;

public class BillingRepository {
}
