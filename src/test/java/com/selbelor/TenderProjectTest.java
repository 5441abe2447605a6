/*
 * Tests the tender project core against a running application. Routes and process templates go
 * through REST calls with a login token. The bid-opening jobs and supplier services are called
 * directly as beans, with rows set up and checked through jdbcTemplate. Each setup deletes its
 * fixed ids before inserting so reruns start from the same rows. clear resets both the tender
 * flags and the tenant after every test.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoHead;
import com.selbelor.modules.tender.openbid.websocket.TenderOnlineWebSocket;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The tender project core: its routes, the process template publishing, the bid opening jobs with
 * their opening log, and the opening status of the suppliers.
 */
class TenderProjectTest extends SrmTestSupport {

    /**
     * Some tests set these contexts through static calls, so both are reset after each test to
     * keep them from carrying into the next.
     */
    @AfterEach
    void clear() {
        TenderFlagInjectionContext.clear();
        TenantContext.clear();
    }

    /**
     * Fails on any status other than 200, naming the url, and returns the body for the caller's
     * own checks.
     */
    private String get(String url, String token) {
        ResponseEntity<String> response = call(HttpMethod.GET, url, null, token);
        assertThat(response.getStatusCodeValue()).as(url).isEqualTo(200);
        return response.getBody();
    }

    /**
     * Recreates project head tBProject, with ELS_ACCOUNT as both owner and purchase executor.
     * Under it goes a subpackage with check type 1, process type 0, encrypted opening and the
     * given result_open_bid_status. The id is returned so callers can use it inline.
     */
    private String subpackage(String id, String openBidStatus) {
        jdbcTemplate.update("delete from purchase_tender_project_head where id = 'tBProject'");
        jdbcTemplate.update("insert into purchase_tender_project_head (id, els_account, purchase_executor_account, is_deleted) values ('tBProject', ?, ?, 0)",
                ELS_ACCOUNT, ELS_ACCOUNT);
        jdbcTemplate.update("delete from purchase_tender_subpackage_info where id = ?", id);
        jdbcTemplate.update("insert into purchase_tender_subpackage_info (id, els_account, head_id, subpackage_name, check_type, "
                + "process_type, status, result_open_bid_status, open_bid_encrypt, is_deleted) values (?, ?, 'tBProject', ?, '1', '0', 0, ?, '1', 0)",
                id, ELS_ACCOUNT, id, openBidStatus);
        return id;
    }

    @Test
    void tenderRoutesAnswer() {
        String token = token();
        for (String url : new String[]{"/tender/purchaseTenderProjectHead/list", "/tender/purchaseTenderNoticeHead/list",
                "/tender/tenderProcessModelHead/list", "/tender/openbid/tenderOpenBidRecordHead/list",
                "/tender/project/purchaseTenderProjectMember/list?headId=tBProject", "/tender/project/subpackagePriceChange/checkAuditConfig"}) {
            // Only the success flag in the body is checked, so a route that answers 200 with
            // success false still fails here.
            assertThat(get(url, token)).as(url).contains("\"success\":true");
        }
    }

    @Test
    void processTemplateIsPublishedOnceOnly() {
        jdbcTemplate.update("delete from tender_process_model_head where id = 'tBModel'");
        jdbcTemplate.update("insert into tender_process_model_head (id, els_account, template_name, bid_open_type, evaluation_type, status, is_deleted) "
                + "values ('tBModel', ?, 'tB', '0', '0', '0', 0)", ELS_ACCOUNT);
        String token = token();

        // The first publish moves status from 0 to 1.
        assertThat(get("/tender/tenderProcessModelHead/publish?id=tBModel", token)).contains("\"success\":true");
        assertThat(jdbcTemplate.queryForObject("select status from tender_process_model_head where id = 'tBModel'", String.class)).isEqualTo("1");

        // A second publish of the now-published template is expected to be refused with success
        // false.
        assertThat(get("/tender/tenderProcessModelHead/publish?id=tBModel", token)).contains("\"success\":false");
    }

    @Test
    void processModelNodesOfAnotherAccountAreNotRead() {
        // Both heads and their nodes are recreated; the second pair is stored under an account
        // other than ELS_ACCOUNT.
        jdbcTemplate.update("delete from tender_process_model_head where id in ('tBOwn', 'tBOther')");
        jdbcTemplate.update("delete from tender_process_model_node where head_id in ('tBOwn', 'tBOther')");
        String head = "insert into tender_process_model_head (id, els_account, template_name, status, is_deleted) values (?, ?, 'tB', '1', 0)";
        jdbcTemplate.update(head, "tBOwn", ELS_ACCOUNT);
        jdbcTemplate.update(head, "tBOther", "200035");
        String node = "insert into tender_process_model_node (id, els_account, head_id, node_name, is_deleted) values (?, ?, ?, ?, 0)";
        jdbcTemplate.update(node, "tBOwnNode", ELS_ACCOUNT, "tBOwn", "tB own node");
        jdbcTemplate.update(node, "tBOtherNode", "200035", "tBOther", "tB other node");
        String token = token();

        assertThat(get("/tender/tenderProcessModelHead/queryTenderProcessModelItemByMainId?id=tBOwn", token)).contains("tB own node");
        // The same endpoint, read for the other account's head, must not return its node, so reads
        // are bounded by the caller's account and not just by the head id.
        assertThat(get("/tender/tenderProcessModelHead/queryTenderProcessModelItemByMainId?id=tBOther", token)).doesNotContain("tB other node");
    }

    @Test
    void decryptJobEndsTheDecryptionAndLogsIt() {
        // The subpackage starts at result_open_bid_status 1, and its opening log is cleared so the
        // log check below sees only this run's entry.
        String id = subpackage("tBDecrypt", "1");
        jdbcTemplate.update("delete from purchase_tender_project_open_info_records where subpackage_id = ?", id);
        // The job takes its input as one JSON string: the subpackage id, its check and process
        // types, the tenant to run under and the job key.
        JSONObject param = new JSONObject();
        param.put("id", id);
        param.put("checkType", "1");
        param.put("processType", "0");
        param.put("tenantId", ELS_ACCOUNT);
        param.put("jobKey", "tBDecryptKey");

        SpringContextUtils.getBean("tenderOpenBidDecryptAlertJobServiceImpl", JobRpcService.class).doExecute(param.toJSONString());

        // The job is expected to move the status from 1 to 2 and write exactly one log row tied to
        // both the subpackage and project tBProject.
        assertThat(jdbcTemplate.queryForObject("select result_open_bid_status from purchase_tender_subpackage_info where id = ?", String.class, id))
                .isEqualTo("2");
        assertThat(jdbcTemplate.queryForList("select content from purchase_tender_project_open_info_records where subpackage_id = ? and tender_project_id = 'tBProject'",
                String.class, id)).containsExactly("解密环节结束");
    }

    @Test
    void openingJobsAndRoomAreRegistered() {
        // Only registration is checked; these beans are looked up, not run.
        assertThat(SpringContextUtils.getBean("tenderOpenBidAlertJobServiceImpl", JobRpcService.class)).isNotNull();
        assertThat(SpringContextUtils.getBean("tenderOpenBidForewarningJobServiceImpl", JobRpcService.class)).isNotNull();
        assertThat(SpringContextUtils.getBean(TenderOnlineWebSocket.class)).isNotNull();
    }

    @Test
    void suppliersOpeningStatusFollowsItsSubpackageAndCheckTypeOnly() {
        jdbcTemplate.update("delete from sale_tender_project_open_info where id like 'tBOpen%'");
        // Only tBOpen1 matches both subpackage tBOpen and check type 1. tBOpen2 has another
        // subpackage and tBOpen3 another check type, so each one pins one condition of the update.
        jdbcTemplate.update("insert into sale_tender_project_open_info (id, els_account, subpackage_id, check_type, open_bid_status, is_deleted) values "
                + "('tBOpen1', 'S1', 'tBOpen', '1', '0', 0), ('tBOpen2', 'S2', 'tBOther', '1', '0', 0), ('tBOpen3', 'S3', 'tBOpen', '0', '0', 0)");
        TenantContext.setTenant(ELS_ACCOUNT);
        PurchaseTenderProjectOpenInfoHead head = new PurchaseTenderProjectOpenInfoHead();
        head.setSubpackageId("tBOpen");
        head.setCheckType("1");
        head.setOpenBidStatus("5");

        // The update is expected to copy openBidStatus 5 onto the matching supplier rows, which
        // carry supplier accounts rather than ELS_ACCOUNT.
        SpringContextUtils.getBean(TenderProjectSupplierService.class).updateSupplierOpenBidStatus(head);

        assertThat(jdbcTemplate.queryForList("select id from sale_tender_project_open_info where open_bid_status = '5' and id like 'tBOpen%'", String.class))
                .containsExactly("tBOpen1");
    }

    @Test
    void suppliersOfASubpackageAreReadForOneAccountWhenGiven() {
        jdbcTemplate.update("delete from tender_project_supplier where id in ('tBSup1', 'tBSup2')");
        jdbcTemplate.update("insert into tender_project_supplier (id, els_account, subpackage_id, supplier_account, is_deleted) values "
                + "('tBSup1', ?, 'tBSupPack', 'S1', 0), ('tBSup2', ?, 'tBSupPack', 'S2', 0)", ELS_ACCOUNT, ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        TenderProjectSupplierService service = SpringContextUtils.getBean(TenderProjectSupplierService.class);

        // Given a supplier account, only that supplier's row comes back. The cast on null picks
        // the String overload, and a null account returns every supplier of the subpackage.
        assertThat(service.selectBySubpackageId("tBSupPack", "S2")).extracting("id").containsExactly("tBSup2");
        assertThat(service.selectBySubpackageId("tBSupPack", (String) null)).extracting("id").containsExactlyInAnyOrder("tBSup1", "tBSup2");
    }
}
