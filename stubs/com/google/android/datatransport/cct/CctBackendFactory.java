// Stand-in for the Firebase transport CCT backend factory (AAR): no backend sends anything.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
