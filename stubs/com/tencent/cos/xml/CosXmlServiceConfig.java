/*
 * Stand-in for Tencent COS (not served); the app only keeps an unused upload/download sample
 * with placeholder names. Tasks report failure: there is no COS here.
 */
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    public static class Builder {
        public Builder setAppidAndRegion(String appId, String region) {
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig();
        }
    }
}
