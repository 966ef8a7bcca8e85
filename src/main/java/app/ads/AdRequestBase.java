/*
 * Abstract ad request whose protected constructor passes null to the base request.
 */
package app.ads;

import app.ads.base.BaseAdRequest;

public abstract class AdRequestBase extends BaseAdRequest {

  protected AdRequestBase() {
    super(null);
  }
}
