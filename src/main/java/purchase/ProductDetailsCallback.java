package purchase;

import java.util.ArrayList;

/**
 * Receives the product details a billing query found, on the main thread; an empty list when none
 * was found or the query failed.
 */
public interface ProductDetailsCallback {
    /**
     * Nothing found and a failed query look alike here: both arrive as an empty list.
     */
    void onProductDetails(ArrayList productDetails);
}
