/*
 * Declares the Retrofit endpoints the coach app calls for startup ads, coach settings, login,
 * version checks and coach–client binding. Each method returns an RxJava Observable, so no request
 * goes out until something subscribes, and the response body is converted into the wrapper type in
 * its signature. Write calls take a caller-built okhttp RequestBody, so the caller chooses the
 * JSON and its media type. Path parameters fill the {type} or {id} segment, and login alone adds
 * the headers Content-type JSON and token:false.
 */
package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.ResponseListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LoginEntity;
import hk.fennono.tigercoach.mvp.mode.entity.SingleIDEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserBindEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserSetEntity;
import hk.fennono.tigercoach.mvp.mode.entity.VersionEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface CoachApi2 {
    /**
     * Sends a GET to the root path with the header Domain-Name: github and returns the raw body as
     * a String, unlike the other methods, which return wrapped entities.
     */
    @Headers("Domain-Name: github")
    @GET("/")
    Observable<String> ping();

    /**
     * 获取APP启动广告
     *
     * @param type APP类型
     */
    @GET("/v3.5/base-server/activity/starting/{type}")
    Observable<ResponseListEntity<AdverEntity>> getAdver(@Path("type") int type);

    /**
     * 后台·获取私教设置信息详情
     */
    @GET("/v3.5/user-server/coach/{id}/setting")
    Observable<ResponseEntity<UserSetEntity>> getUserSetting(@Path("id") String uid);

    /**
     * 后台 - 添加/更新私教设置信息
     */
    @PUT("/v3.5/user-server/coach/{id}/setting")
    Observable<ResponseEntity<String>> setUserSetting(@Path("id") String id, @Body RequestBody jsonBody);

    /**
     * 私教登录
     */
    @Headers({
            "Content-type:application/json;charset=UTF-8",
            "token:false"
    })
    @POST("/v3.5/auth/user/login/app-coach")
    Observable<ResponseEntity<LoginEntity>> userLogin(@Body RequestBody userId);

    /**
     * 版本检查
     */
    @GET("/version")
    Observable<ResponseEntity<VersionEntity>> getVersion();

    /**
     * 后台·私教-客户解绑
     */
    @POST("/v3.5/user-server/unbind/coach")
    Observable<ResponseEntity<String>> deleteUserBind(@Body RequestBody  jsonObject);

    /**
     * 后台·获取私教绑定用户信息列表
     */
    @GET("/v3.5/user-server/bind/coach")
    Observable<ResponseEntity<UserBindEntity>> queryUserBind();

    /**
     * 后台·私教端执行用户的私教绑定
     */
    @PUT("/v3.5/user-server/bind/coach")
    Observable<ResponseEntity<SingleIDEntity>> bindUser(@Body RequestBody jsonObject);
}
