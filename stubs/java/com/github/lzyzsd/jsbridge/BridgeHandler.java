// Stand-in for the JS bridge library (not served here).
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
  void handler(String data, CallBackFunction function);
}
