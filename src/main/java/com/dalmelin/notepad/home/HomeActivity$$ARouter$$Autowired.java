/*
 * Supplies HomeActivity's injected fields when the router runs inject: the target is cast to
 * HomeActivity and its adsInterruptService is set from a_2.d keyed by AdsInterruptService. A
 * SerializationService obtained the same way is kept in this object's own field.
 */
package com.dalmelin.notepad.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dalmelin.ad.strategy.api.AdsInterruptService;
import com.google.android.gms.internal.ads.a_2;

public class HomeActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = (SerializationService) a_2.d(SerializationService.class);
        HomeActivity substitute = (HomeActivity) target;
        substitute.adsInterruptService = (AdsInterruptService) a_2.d(AdsInterruptService.class);
    }
}
