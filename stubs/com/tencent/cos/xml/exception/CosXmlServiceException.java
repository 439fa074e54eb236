/*
 * Stand-in for Tencent COS (not served); the app only keeps an unused upload/download sample
 * with placeholder names. Tasks report failure: there is no COS here.
 */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
