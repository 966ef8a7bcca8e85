// Stand-in for ARouter's SerializationService (AAR): the injectors look it up; no provider exists.
package com.alibaba.android.arouter.facade.service;

public interface SerializationService {
}
