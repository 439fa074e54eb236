/*
 * Stand-in for Tencent COS (not served); the app only keeps an unused upload/download sample
 * with placeholder names. Tasks report failure: there is no COS here.
 */
package com.tencent.cos.xml.transfer;

import android.content.Context;

import com.tencent.cos.xml.CosXmlSimpleService;

public class TransferManager {
    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
    }

    public COSXMLUploadTask upload(String bucket, String key, String localPath, String uploadId) {
        return new COSXMLUploadTask();
    }

    public COSXMLDownloadTask download(Context context, String bucket, String key, String dir, String name) {
        return new COSXMLDownloadTask();
    }
}
