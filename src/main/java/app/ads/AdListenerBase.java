/*
 * Abstract load callback that adds only a no-argument constructor calling its base.
 */
package app.ads;

import app.ads.base.BaseLoadCallback;

public abstract class AdListenerBase extends BaseLoadCallback {

  public AdListenerBase() {
    super();
  }
}
