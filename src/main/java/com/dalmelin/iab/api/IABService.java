/*
 * ARouter-provided billing contract: register a strategy callback, trigger a reload and read the
 * cached list.
 */
package com.dalmelin.iab.api;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalmelin.ad.strategy.AdStrategyCallback;

import java.util.ArrayList;

public interface IABService extends IProvider {

    void addListener(AdStrategyCallback listener);

    void reload();

    ArrayList getCachedAds();
}
