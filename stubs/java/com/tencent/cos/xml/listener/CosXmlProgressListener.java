/* Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): only what this app calls. */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    /** complete of target bytes are sent. */
    void onProgress(long complete, long target);
}
