/*
 * Declares Retrofit endpoints to read a coach's message board and to post ordinary or manager
 * messages, whose bodies are built by the caller.
 */
package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.ResponseListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MsgBoardEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MessageBoardApi {

    @GET("/v3.5/base-server/msg/coach/{id}")
    Observable<ResponseListEntity<MsgBoardEntity>> getMessageBoard(@Path("id") String id);

    @POST("/v3.5/base-server/msg/message")
    Observable<ResponseEntity<String>> sendMessage(@Body RequestBody body);

    /**
     * This sends exactly the same request as getMessageBoard, with the same route and the same
     * reply type.
     */
    @GET("/v3.5/base-server/msg/coach/{id}")
    Observable<ResponseListEntity<MsgBoardEntity>> loadMessageBoard(@Path("id") String id);

    /**
     * Manager messages are posted to their own route, separate from sendMessage, and their body is
     * built by the caller.
     */
    @POST("/v3.5/base-server/msg/manager/message")
    Observable<ResponseEntity<String>> sendManagerMessage(@Body RequestBody body);
}
