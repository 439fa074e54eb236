/*
 * Stand-in for Tencent COS (not served); the app only keeps an unused upload/download sample
 * with placeholder names. Tasks report failure: there is no COS here.
 */
package com.tencent.qcloud.core.http;

import java.net.URL;

public class HttpRequest {
    public static class Builder {
        public Builder url(URL url) {
            return this;
        }

        public Builder method(String method) {
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest();
        }
    }
}
