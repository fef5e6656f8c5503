// Stand-in for the Luban library (top.zibin.luban.OnCompressListener), written for this project from its
// callers' use (ReleaseActivity). All three are called on launch()'s thread, once per image, before it returns.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
