package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.ResponseListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ActionBodyEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ActionEntity;

import io.reactivex.z;

import okhttp3.ac;

import retrofit2.b.b;
import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.p;
import retrofit2.b.s;

/**
 * Each {name} in a path must equal the a value on exactly one parameter's s annotation.
 */
public interface ActionApi {
    @f(a = "/v3.5/base-server/action/coach/{id}")
    z<ResponseListEntity<ActionEntity>> getCoachActions(@s(a = "id") String coachId);

    @b(a = "/v3.5/base-server/action/coach/{id}/{aid}")
    z<ResponseEntity<String>> deleteCoachAction(@s(a = "id") String coachId, @s(a = "aid") String actionId);

    /**
     * The last segment takes appTypeId, although its placeholder is named arg.
     */
    @f(a = "/v3.5/base-server/action/coach/{id}/body/{bodyid}/arg/{arg}")
    z<ResponseListEntity<ActionEntity>> getActionsByBody(@s(a = "id") String coachId, @s(a = "bodyid") String bodyTypeId, @s(a = "arg") String appTypeId);

    /**
     * Same path as deleteCoachAction. Only the method annotation and the body differ.
     */
    @p(a = "/v3.5/base-server/action/coach/{id}/{aid}")
    z<ResponseEntity<String>> updateCoachAction(@s(a = "id") String coachId, @s(a = "aid") String actionId, @retrofit2.b.a_2 ac body);

    @o(a = "/v3.5/base-server/action/coach/{id}")
    z<ResponseEntity<String>> addCoachAction(@s(a = "id") String coachId, @retrofit2.b.a_2 ac body);


    @f(a = "/v3.5/base-server/types/{arg}")
    z<ResponseListEntity<ActionBodyEntity>> getActionTypes(@s(a = "arg") String arg);


    /**
     * Work-info audit and register live under user-server, unlike the base-server action paths
     * above.
     */
    @p(a = "/v3.5/user-server/coach/{id}/workinfo/audit")
    z<ResponseEntity<String>> auditCoachWorkInfo(@s(a = "id") String coachId, @retrofit2.b.a_2 ac body);

    @o(a = "/v3.5/user-server/coach/{id}/workinfo/register")
    z<ResponseEntity<String>> registerCoachWorkInfo(@s(a = "id") String coachId, @retrofit2.b.a_2 ac body);

}
