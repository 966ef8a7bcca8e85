// Stand-in for Play Billing's ProductDetailsResponseListener (AAR only).
package com.android.billingclient.api;

import java.util.ArrayList;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(h1.d_2 billingResult, ArrayList productDetailsList);
}
