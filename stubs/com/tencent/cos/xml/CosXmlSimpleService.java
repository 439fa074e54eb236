/*
 * Stand-in for Tencent COS (not served); the app only keeps an unused upload/download sample
 * with placeholder names. Tasks report failure: there is no COS here.
 */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class CosXmlSimpleService {
    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider provider) {
    }
}
