/*
 * Injects dependencies into a RemoteConfigHelper. inject looks up SerializationService and
 * SessionService by class through a_2.d, keeps the first in its own field and writes the second
 * into the target's sessionService.
 */
package com.dalmelin.remote.config;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dalmelin.session.api.SessionService;
import com.google.android.gms.internal.ads.a_2;

public class RemoteConfigHelper$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object target) {
        this.serializationService = (SerializationService) a_2.d(SerializationService.class);
        // The target must be a RemoteConfigHelper; anything else makes this cast throw
        // ClassCastException.
        RemoteConfigHelper remoteConfigHelper = (RemoteConfigHelper) target;
        remoteConfigHelper.sessionService = (SessionService) a_2.d(SessionService.class);
    }
}
