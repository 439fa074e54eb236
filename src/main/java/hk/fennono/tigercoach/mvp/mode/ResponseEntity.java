/*
 * Generic wrapper for a server reply holding a numeric Code, a message and a typed Data payload.
 * success() is true only when Code equals 200, and RxTransformers uses it to unwrap Data or fail.
 */
package hk.fennono.tigercoach.mvp.mode;

import java.io.Serializable;

public class ResponseEntity<T>  implements Serializable{

    public static final int SUCCESS = 200;

    private int Code;
    private String Msg;
    private T Data;

    public boolean success() {
        return Code == SUCCESS;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public T getData() {
        return Data;
    }

    public void setData(T Data) {
        this.Data = Data;
    }
}
