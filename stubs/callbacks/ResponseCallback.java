// Stand-in for OkHttp Callback (renamed): type only.
package callbacks;

public interface ResponseCallback {
}
