/*
 * Declares Retrofit endpoints to fetch image upload info and to upload one image as a multipart
 * PUT.
 */
package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImgRespEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;

public interface UploadApi {

    @GET("v3.5/port/upload/image/info")
    Observable<ResponseEntity<ImgRespEntity>> getImageInfo();

    @PUT("upload")
    @Multipart
    Observable<ResponseEntity<String>> uploadImage(@Part MultipartBody.Part imagePart);
}
