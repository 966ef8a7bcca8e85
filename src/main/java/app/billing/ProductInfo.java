/*
 * Value pair of product type and id, with equality and hashing over both fields and a readable
 * toString.
 */
package app.billing;

public final class ProductInfo {
    public final String type;
    public final String productId;

    public ProductInfo(String str, String str2) {
        z7.g_2.e(str2, "productId");
        this.type = str;
        this.productId = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductInfo)) {
            return false;
        }
        ProductInfo productInfo = (ProductInfo) obj;
        return z7.g_2.a(this.type, productInfo.type) && z7.g_2.a(this.productId, productInfo.productId);
    }

    @Override
    public final int hashCode() {
        // Equal objects share both fields, so this 31-weighted sum stays consistent with equals;
        // type hash 2 and id hash 5 give 67.
        return this.productId.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProductInfo{type='");
        sb.append(this.type);
        sb.append(", productId=");
        return com.google.android.gms.internal.ads.a_2.j(sb, this.productId, "}");
    }
}
