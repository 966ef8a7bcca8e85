/*
 * Holds the IABService that IABHelper$$ARouter$$Autowired.inject assigns to iabService.
 */
package com.dalmelin.notepad.iab;

import com.dalmelin.iab.api.IABService;

final public class IABHelper {
    public IABService iabService;
}
