/*
 * Fills IABHelper's iabService with an IABService looked up through a_2.d and cast to that type;
 * inject expects an IABHelper target and throws ClassCastException for any other object.
 */
package com.dalmelin.notepad.iab;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dalmelin.iab.api.IABService;
import com.google.android.gms.internal.ads.a_2;

public class IABHelper$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) a_2.d(SerializationService.class);
    IABHelper substitute = (IABHelper)target;
    substitute.iabService = (IABService) a_2.d(IABService.class);

  }
}
