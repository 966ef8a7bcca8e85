// Stand-in for a Google Mobile Ads internal wrapper base class (AAR internals; no job reaches it).
package window;

public abstract class WindowWrapperBase {
}
