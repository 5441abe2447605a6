/*
 * Tests supplier management endpoints over HTTP and its scheduled jobs, which are looked up as
 * JobRpcService beans by name. Each test first deletes rows under its own fixed ids, so a rerun
 * starts clean, then seeds rows, makes the call and checks the stored columns through
 * jdbcTemplate, or the run lock through redisUtil, rather than trusting the response alone.
 * TenantContext is cleared after every test so a tenant set in one test is not seen by the next.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 057 (supplier management: qualification applications, cultivation plans, inspection
 * results, supplier jobs): its controllers by HTTP and its scheduled jobs by bean name.
 */
class SupplierManagementTest extends SrmTestSupport {

    /**
     * Runs after every test, including failed ones.
     */
    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /**
     * The name must be the job's Spring bean name, for example "inspectionResultCreatedJob".
     */
    private JobRpcService job(String name) {
        return SpringContextUtils.getBean(name, JobRpcService.class);
    }

    /**
     * Sends the body through the shared call helper with the given token and parses the raw
     * response body, so callers can read success, message and result.
     */
    private JSONObject post(String url, Object body, String token) {
        return JSONObject.parseObject(call(HttpMethod.POST, url, body, token).getBody());
    }

    /**
     * Same as post but with no request body; query parameters go in the url.
     */
    private JSONObject get(String url, String token) {
        return JSONObject.parseObject(call(HttpMethod.GET, url, null, token).getBody());
    }

    /**
     * Counts only rows with is_deleted = 0, so a file that is soft-deleted by an edit or a delete
     * no longer counts.
     */
    private int liveFiles(String headId) {
        return jdbcTemplate.queryForObject("select count(*) from qualification_apply_file where head_id = ? and is_deleted = 0",
                Integer.class, headId);
    }

    @Test
    void qualificationApplicationsKeepOnlyNamedFilesAndReplaceThemOnEdit() {
        String token = token();
        // Files are cleared along with the head so the file counts below start from zero even
        // after an earlier failed run.
        jdbcTemplate.update("delete from qualification_apply_file where head_id = 'qaApply57'");
        jdbcTemplate.update("delete from qualification_apply where id = 'qaApply57'");

        // Two file entries are sent but the second has no usable name, so the count of 1 below
        // shows that add stores only the named licence.pdf.
        JSONObject added = post("/qualificationApply/qualificationApply/add", Map.of("id", "qaApply57",
                "supplierAccount", "200057", "fileList", List.of(Map.of("fileName", "licence.pdf", "fileType", "1"),
                        Map.of("fileName", "", "fileType", "2"))), token);
        assertThat(added.getBooleanValue("success")).as(added.toJSONString()).isTrue();
        // The request carries no status, so "2" is the value that add assigns.
        assertThat(jdbcTemplate.queryForObject("select bill_status from qualification_apply where id = 'qaApply57'", String.class))
                .isEqualTo("2");
        assertThat(liveFiles("qaApply57")).isEqualTo(1);
        // The file row's els_account is taken from the request's supplierAccount 200057, not from
        // the caller's tenant.
        assertThat(jdbcTemplate.queryForObject("select els_account from qualification_apply_file where head_id = 'qaApply57'",
                String.class)).isEqualTo("200057");

        // The edit sends two new files. A live count of 2 rather than 3 shows that the earlier
        // licence.pdf row is removed or soft-deleted, not kept.
        JSONObject edited = post("/qualificationApply/qualificationApply/edit", Map.of("id", "qaApply57",
                "supplierAccount", "200057", "fileList", List.of(Map.of("fileName", "a.pdf"), Map.of("fileName", "b.pdf"))), token);
        assertThat(edited.getBooleanValue("success")).as(edited.toJSONString()).isTrue();
        assertThat(liveFiles("qaApply57")).isEqualTo(2);

        get("/qualificationApply/qualificationApply/updateStatus?id=qaApply57&status=3", token);
        // The status query parameter 3 is written directly into bill_status.
        assertThat(jdbcTemplate.queryForObject("select bill_status from qualification_apply where id = 'qaApply57'", String.class))
                .isEqualTo("3");

        get("/qualificationApply/qualificationApply/delete?id=qaApply57", token);
        // Deleting the head also retires its files.
        assertThat(liveFiles("qaApply57")).isZero();
        // Only is_deleted = 0 rows are counted, so the check passes for either a soft or a hard
        // delete.
        assertThat(jdbcTemplate.queryForObject("select count(*) from qualification_apply where id = 'qaApply57' and is_deleted = 0",
                Integer.class)).isZero();
    }

    @Test
    void cultivationPlansArePublishedAndCancelledWithTheirLines() {
        String token = token();
        // cultivateGone57 is removed and never inserted again, so the edit at the end targets a
        // plan that does not exist.
        jdbcTemplate.update("delete from purchase_cultivation_development_item where head_id = 'cultivate57'");
        jdbcTemplate.update("delete from purchase_cultivation_development_head where id in ('cultivate57', 'cultivateGone57')");
        // The plan starts in status "0", owned by the test tenant, with no item lines.
        jdbcTemplate.update("insert into purchase_cultivation_development_head (id, els_account, cultivation_development_number, title,"
                + " cultivation_development_status, is_deleted) values ('cultivate57', ?, 'CD-057', 'plan', '0', 0)", ELS_ACCOUNT);

        // Publishing sends two item lines, S1 and S2, along with the head fields.
        JSONObject published = post("/purchaseCultivationDevelopment/purchaseCultivationDevelopmentHead/publish",
                Map.of("id", "cultivate57", "cultivationDevelopmentNumber", "CD-057", "title", "plan",
                        "purchaseCultivationDevelopmentItemList", List.of(Map.of("supplierName", "S1", "supplierAccount", "200001"),
                                Map.of("supplierName", "S2", "supplierAccount", "200002"))), token);
        assertThat(published.getBooleanValue("success")).as(published.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForObject("select cultivation_development_status from purchase_cultivation_development_head"
                + " where id = 'cultivate57'", String.class)).isEqualTo("1");
        // The order by makes containsExactly independent of insert order.
        assertThat(jdbcTemplate.queryForList("select supplier_account from purchase_cultivation_development_item"
                + " where head_id = 'cultivate57' and is_deleted = 0 order by supplier_account", String.class))
                .containsExactly("200001", "200002");

        // The cancel request carries only the S2 line.
        JSONObject cancelled = post("/purchaseCultivationDevelopment/purchaseCultivationDevelopmentHead/cancel",
                Map.of("id", "cultivate57", "cultivationDevelopmentNumber", "CD-057",
                        "purchaseCultivationDevelopmentItemList", List.of(Map.of("supplierName", "S2", "supplierAccount", "200002"))), token);
        assertThat(cancelled.getBooleanValue("success")).as(cancelled.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForObject("select cultivation_development_status from purchase_cultivation_development_head"
                + " where id = 'cultivate57'", String.class)).isEqualTo("2");
        // Only 200002 remains live, so cancel replaces the stored lines with the submitted list as
        // well as setting status "2".
        assertThat(jdbcTemplate.queryForList("select supplier_account from purchase_cultivation_development_item"
                + " where head_id = 'cultivate57' and is_deleted = 0", String.class)).containsExactly("200002");

        // a plan that is no longer stored is refused
        JSONObject gone = post("/purchaseCultivationDevelopment/purchaseCultivationDevelopmentHead/edit",
                Map.of("id", "cultivateGone57", "cultivationDevelopmentNumber", "CD-058"), token);
        // The edit is refused, and the message checked below is what the controller reports when
        // the id is missing.
        assertThat(gone.getBooleanValue("success")).isFalse();
        assertThat(gone.getString("message")).contains("当前数据已失效");
    }

    @Test
    void inspectionResultsAreListedAndTheViewJobStoresNothingWithoutItsSource() {
        String token = token();
        // The result row is written straight into the view table, because the job is not expected
        // to create it here.
        jdbcTemplate.update("delete from inspection_result_view where id = 'inspect57'");
        jdbcTemplate.update("insert into inspection_result_view (id, els_account, inspection_batch, is_deleted)"
                + " values ('inspect57', ?, 'BATCH-057', 0)", ELS_ACCOUNT);

        // The list is filtered by inspectionBatch, so exactly the seeded row is returned in the
        // paged records.
        JSONObject page = get("/inspection/inspectionResult/list?inspectionBatch=BATCH-057", token);
        assertThat(page.getBooleanValue("success")).as(page.toJSONString()).isTrue();
        assertThat(page.getJSONObject("result").getJSONArray("records")).hasSize(1);

        // no QMS view is configured here: the job reads nothing and stops without storing anything
        int before = jdbcTemplate.queryForObject("select count(*) from inspection_result_view", Integer.class);
        // The job is run with a null parameter.
        job("inspectionResultCreatedJob").execute(null);
        // An unchanged count plus the untouched inspection_batch show that the job neither adds
        // rows nor clears existing ones.
        assertThat(jdbcTemplate.queryForObject("select count(*) from inspection_result_view", Integer.class)).isEqualTo(before);
        assertThat(jdbcTemplate.queryForObject("select inspection_batch from inspection_result_view where id = 'inspect57'",
                String.class)).isEqualTo("BATCH-057");
    }

    @Test
    void u8PersonPullReleasesItsRunLockWhenItStops() {
        // Redis key that subAccountFromU8Job uses as its run lock.
        String lock = "subAccountFromU8Job_key";
        // Account count before the runs, compared at the end to show that nothing was added.
        int accounts = jdbcTemplate.queryForObject("select count(*) from els_subaccount_info", Integer.class);

        // a run while another one holds the lock is refused, and the refusal leaves that lock in place
        redisUtil.set(lock, "otherRun", 3600L);
        job("subAccountFromU8Job").execute("{\"tenantId\":\"" + ELS_ACCOUNT + "\"}");
        // The refused run must not delete a lock whose value is not its own.
        assertThat(redisUtil.get(lock)).isEqualTo("otherRun");
        // Removes the lock so the next run does not meet it.
        redisUtil.del(lock);

        // a run without a tenant stops before calling U8 and leaves no lock behind
        job("subAccountFromU8Job").execute("{}");
        assertThat(redisUtil.get(lock)).isNull();
        assertThat(jdbcTemplate.queryForObject("select count(*) from els_subaccount_info", Integer.class)).isEqualTo(accounts);
    }
}
