/*
 * Fills an IABStrategy's service fields: inject casts its target to IABStrategy and assigns
 * sessionService and iabService from a_2.d, called with each interface's class.
 */
package com.dalmelin.iab.strategy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dalmelin.iab.api.IABService;
import com.dalmelin.session.api.SessionService;
import com.google.android.gms.internal.ads.a_2;

public class IABStrategy$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) a_2.d(SerializationService.class);
    // Any other target type throws ClassCastException; the serialization service is kept in this
    // object, not in the target.
    IABStrategy substitute = (IABStrategy)target;
    substitute.sessionService = (SessionService) a_2.d(SessionService.class);
    substitute.iabService = (IABService) a_2.d(IABService.class);
  }
}
