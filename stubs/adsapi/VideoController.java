// Stand-in for Google Mobile Ads VideoController (AAR internals; no job reaches it).
package adsapi;

public class VideoController {
}
