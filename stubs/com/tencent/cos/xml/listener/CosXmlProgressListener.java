/*
 * Stand-in for Tencent COS (not served); the app only keeps an unused upload/download sample
 * with placeholder names. Tasks report failure: there is no COS here.
 */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
