package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.ResponseListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.BodyMeasureEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.PlanCountEntity;

import io.reactivex.z;

import okhttp3.ac;

import retrofit2.b.b;
import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.p;
import retrofit2.b.s;
import retrofit2.b.t;

/**
 * Test, record and stats calls for one coach and one customer.
 */
public interface MeasureApi {

    @f(a = "/v3.5/user-server/coach/{id}/test/customer/{cid}")
    z<ResponseListEntity<BodyMeasureEntity>> getCustomerMeasureTests(@s(a = "id") String coachId, @s(a = "cid") String customerId);

    /**
     * Paging values go into the query as pageindex and pagesize, all lowercase.
     */
    @f(a = "/v3.5/user-server/coach/{id}/customer/{cid}/record/list")
    z<ResponseListEntity<MeasureListEntity>> getMeasureRecords(@s(a = "id") String coachId, @s(a = "cid") String customerId, @t(a = "pageindex") int pageIndex, @t(a = "pagesize") int pageSize);

    /**
     * time and habit are path placeholders, not query values, so each value becomes one segment of
     * the path.
     */
    @f(a = "/v3.5/stats/user/coach/{id}/customer/{cid}/test/time/{time}/habit/{habit}")
    z<ResponseEntity<MeasureCountEntity>> getMeasureCounts(@s(a = "id") String coachId, @s(a = "cid") String customerId, @s(a = "time") String startTime, @s(a = "habit") String habit);

    /**
     * The last segment here is a test id. addMeasure uses the same template with a customer id in
     * that slot, so the two ids must not be swapped.
     */
    @p(a = "/v3.5/user-server/coach/{id}/test/customer/{tid}")
    z<ResponseEntity<String>> updateMeasureTest(@s(a = "id") String coachId, @s(a = "tid") String testId, @retrofit2.b.a_2 ac body);

    @f(a = "/v3.5/user-server/coach/{id}/test/tid/{tid}")
    z<ResponseEntity<BodyMeasureEntity>> getMeasureByTid(@s(a = "id") String coachId, @s(a = "tid") String testId);

    /**
     * Mirrors getMeasureCounts, but under /plan instead of /test.
     */
    @f(a = "/v3.5/stats/user/coach/{id}/customer/{cid}/plan/time/{time}/habit/{habit}")
    z<ResponseEntity<PlanCountEntity>> getPlanCounts(@s(a = "id") String coachId, @s(a = "cid") String customerId, @s(a = "time")String time,@s(a = "habit") String habit);

    /**
     * Returns the created MeasureEntity rather than a String.
     */
    @o(a = "/v3.5/user-server/coach/{id}/test/customer/{cid}")
    z<ResponseEntity<MeasureEntity>> addMeasure(@s(a = "id") String coachId, @s(a = "cid") String customerId, @retrofit2.b.a_2 ac body);

    @b(a = " /v3.5/user-server/coach/{id}/test/customer/{tid}")
    z<ResponseEntity<String>> deleteMeasure(@s(a = "id") String coachId, @s(a = "tid") String testId);
}
