/*
 * Same reply wrapper as ResponseEntity, but Data is a List. Unlike ResponseEntity it is not
 * Serializable, and success() again means Code equals 200.
 */
package hk.fennono.tigercoach.mvp.mode;

import java.util.List;

public class ResponseListEntity<T>   {

    public static final int SUCCESS = 200;

    private int Code;
    private String Msg;
    private List<T> Data;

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

    public List<T> getData() {
        return Data;
    }

    public void setData(List<T> Data) {
        this.Data = Data;
    }
}
