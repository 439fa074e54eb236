package hk.fennono.tigercoach.utils;

/**
 * 根据请求地址中的服务名替换端口
 */
public class RequestEncoder {

    /**
     * A URL on port 9008 gets the port for its service. Its path and query stay as they are, and
     * a URL on another port comes back unchanged.
     */
    public static String replacePort(okhttp3.HttpUrl request){

        String url = request.toString();
        int encoderPort = Integer.parseInt(resolvePort(url));

        return request.port() == 9008 ? request.newBuilder().port(encoderPort).build().toString() : url;
    }

    public static String getUrl(okhttp3.HttpUrl request){
        return request.toString();
    }

    /**
     * Checks run in order and the first match wins. Example: a URL containing "plan-server" gives
     * 9004. Anything unmatched gives 9008, so replacePort leaves it as is.
     */
    public static String resolvePort(String url){

        if (url.toString().contains("user-server")) {
            return "9006";
        }
        if (url.toString().contains("aaa")) {
            return "9008";
        }
        if (url.toString().contains("base-server")) {
            return "9001";
        }
        if (url.toString().contains("plan-server")) {
            return "9004";
        }
        if (url.toString().contains("gym-server")) {
            return "9005";
        }
        if (url.toString().contains("v3.5/port/wx")) {
            return "9010";
        }
        return "9008";
    }

}
