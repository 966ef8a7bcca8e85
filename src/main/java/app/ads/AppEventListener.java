/*
 * Callback interface that receives an app event as a name and a data string.
 */
package app.ads;

public interface AppEventListener {

  void onAppEvent(String name , String data);
}
