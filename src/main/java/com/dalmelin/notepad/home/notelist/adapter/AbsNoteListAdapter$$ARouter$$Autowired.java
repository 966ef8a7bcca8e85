/*
 * Injector that fills AbsNoteListAdapter's mAdsInterruptService by looking the service up by class
 * through a_2.d. The target must be an AbsNoteListAdapter, or the cast throws ClassCastException.
 */
package com.dalmelin.notepad.home.notelist.adapter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dalmelin.ad.strategy.api.AdsInterruptService;
import com.google.android.gms.internal.ads.a_2;

public class AbsNoteListAdapter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) a_2.d(SerializationService.class);
    AbsNoteListAdapter substitute = (AbsNoteListAdapter)target;
    substitute.mAdsInterruptService = (AdsInterruptService) a_2.d(AdsInterruptService.class);
  }
}
