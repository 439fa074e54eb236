/*
 * Stand-in for Tencent COS (not served); the app only keeps an unused upload/download sample
 * with placeholder names. Tasks report failure: there is no COS here.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;

public class COSXMLTask {
    private TransferState state = TransferState.WAITING;
    private TransferStateListener stateListener;

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        state = TransferState.FAILED;
        listener.onFail(null, new CosXmlClientException("no COS service here"), null);
    }

    public void setTransferStateListener(TransferStateListener listener) {
        this.stateListener = listener;
        listener.onStateChanged(state);
    }

    private void setState(TransferState s) {
        state = s;
        if (stateListener != null) {
            stateListener.onStateChanged(s);
        }
    }

    public void cancel() {
        setState(TransferState.CANCELED);
    }

    public void pause() {
        setState(TransferState.PAUSED);
    }

    public void resume() {
        setState(TransferState.FAILED);
    }
}
