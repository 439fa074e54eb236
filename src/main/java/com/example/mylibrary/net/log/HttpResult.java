/*
 * Envelope for server replies, holding a status Code, a message Msg and a payload Data. With a
 * default Gson, the capitalized field names are the JSON keys matched.
 */
package com.example.mylibrary.net.log;

//HttpResult是网络返回的数据解析后的对象
public class HttpResult<T> {

    private int Code;
    private String Msg;
    private T Data;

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
