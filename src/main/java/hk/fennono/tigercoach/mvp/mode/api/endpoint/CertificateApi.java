package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;

import io.reactivex.z;

import java.util.List;

import okhttp3.ac;

import retrofit2.b.b;
import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.p;
import retrofit2.b.s;

public interface CertificateApi {

    /**
     * The list is wrapped in ResponseEntity, not ResponseListEntity, so it goes through
     * entityTransformer.
     */
    @f(a = "/v3.5/user-server/coach/{id}/certs")
    z<ResponseEntity<List<CoachHonorCertificateEntity>>> getCoachCertificates(@s(a = "id") String id);

    @f(a = "/v3.5/user-server/coach/{id}/cert/{oid}")
    z<ResponseEntity<CoachHonorCertificateEntity>> getCoachCertificate(@s(a = "id") String id, @s(a = "oid") String oid);

    @p(a = "/v3.5/user-server/coach/{id}/{oid}")
    z<ResponseEntity<String>> updateCoachCertificate(@s(a = "id") String id, @s(a = "oid") String oid, @retrofit2.b.a_2 ac entity);

    /**
     * Create takes only the coach id. This path differs from the single-get and delete paths only
     * by their trailing {oid}.
     */
    @o(a = "/v3.5/user-server/coach/{id}/cert")
    z<ResponseEntity<String>> addCoachCertificate(@s(a = "id") String id, @retrofit2.b.a_2 ac entity);

    @b(a = "/v3.5/user-server/coach/{id}/cert/{oid}")
    z<ResponseEntity<String>> deleteCoachCertificate(@s(a = "id") String id, @s(a = "oid") String oid);
}
