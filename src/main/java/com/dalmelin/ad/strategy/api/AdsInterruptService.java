/*
 * ARouter-provided contract: shouldInterrupt reports whether an interruption applies, and
 * showInterrupt shows it.
 */
package com.dalmelin.ad.strategy.api;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AdsInterruptService extends IProvider {

    void showInterrupt();

    boolean shouldInterrupt();
}
