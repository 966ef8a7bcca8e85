// Stand-in for ARouter's IProvider (AAR, not on Maven Central as a jar): a service found by its interface and initialised with a context.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
