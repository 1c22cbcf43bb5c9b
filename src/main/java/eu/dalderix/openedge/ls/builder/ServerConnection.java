/*
 * Abstracts a remote server connection with an OkHttp client and a start/stop lifecycle.
 */
package eu.dalderix.openedge.ls.builder;

import okhttp3.OkHttpClient;

public interface ServerConnection {
  String getHost();
  String getToken();
  String getVersion();
  boolean isEnabled();
  OkHttpClient getClient();
  void start();
  void stop();
}
