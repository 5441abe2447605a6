/*
 * Checks quality behaviour of the running application end to end. Some tests go through HTTP
 * endpoints with a login token. Others fetch approval callback beans or a job bean by name and
 * call them directly. Each test deletes and re-inserts its own fixed-id rows with jdbcTemplate, so
 * a rerun starts from the same data, and then asserts on the response body or re-reads the tables.
 * Callback tests run under a tenant set on TenantContext, which the after-each hook clears. In
 * paired documents the counterpart row is stored under account 300000.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Part 034 (quality, 8D reports in their step form, moulds, performance source data): the IQC
 * approval and the supplier's 8D rejection by HTTP, the mould data approval callback and a
 * performance source data job by bean name.
 */
class QualityEightDAndMouldTest extends SrmTestSupport {

    /**
     * Runs after every test, failed ones included, so a tenant set by one callback test never
     * carries over into the next test.
     */
    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    @Test
    void iqcApprovalIsKeptWithItsDefectsAndReadBack() {
        String token = token();
        // The approval carries one defect line under IT_IQCDEFECT_LIST. The response is only
        // checked for success, so prueflos 890001 is what finds the saved row again.
        ResponseEntity<String> add = call(HttpMethod.POST, "/quality/purchaseIqcApproval/add",
                Map.of("prueflos", 890001, "selmatnr", "MAT-IQC", "werk", "1000", "losmenge", 10,
                        "IT_IQCDEFECT_LIST", java.util.List.of(Map.of("posnr", 1, "fegrp", "G1", "fecod", "F1"))), token);
        assertThat(add.getBody()).contains("\"success\":true");
        // queryForObject needs exactly one row with prueflos 890001, and the id it returns feeds
        // queryById.
        String id = jdbcTemplate.queryForObject("select id from purchase_iqc_approval where prueflos = 890001", String.class);
        ResponseEntity<String> read = call(HttpMethod.GET, "/quality/purchaseIqcApproval/queryById?id=" + id, null, token);
        // Finding "G1" in the read-back shows that the defect lines are returned together with the
        // approval head.
        assertThat(read.getBody()).contains("MAT-IQC").contains("G1");
    }

    @Test
    void supplierSendsAnEightDReportBackOnlyToAnEarlierStep() {
        String token = token();
        // Deletes run child first, so the team row goes before the sale report it points at
        // through head_id.
        jdbcTemplate.update("delete from sale_eight_disciplines_team where head_id = 'p034Sale'");
        jdbcTemplate.update("delete from sale_eight_disciplines_zero where id = 'p034Sale'");
        jdbcTemplate.update("delete from purchase_eight_disciplines_zero where id = 'p034Purchase'");
        // The sale and purchase reports point at each other through relation_id, share number
        // 8D-034 and both stand at step D3.
        jdbcTemplate.update("insert into sale_eight_disciplines_zero (id, els_account, to_els_account, relation_id, eight_disciplines_number, eight_disciplines_status, is_deleted)"
                + " values ('p034Sale', ?, '300000', 'p034Purchase', '8D-034', 'D3', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_eight_disciplines_zero (id, els_account, to_els_account, relation_id, eight_disciplines_number, eight_disciplines_status, is_deleted)"
                + " values ('p034Purchase', '300000', ?, 'p034Sale', '8D-034', 'D3', 0)", ELS_ACCOUNT);
        // Makes SUB_ACCOUNT a team member of the sale report at step D3.
        jdbcTemplate.update("insert into sale_eight_disciplines_team (id, els_account, head_id, to_els_account, sub_account, report_flow_step, is_deleted)"
                + " values ('p034Team', ?, 'p034Sale', ?, ?, 'D3', 0)", ELS_ACCOUNT, ELS_ACCOUNT, SUB_ACCOUNT);

        // fbk1 names the step to return to. D5 lies after the current D3, so this reject must not
        // succeed.
        ResponseEntity<String> later = call(HttpMethod.POST, "/eightReport/saleEightDisciplinesPoc/reject",
                Map.of("id", "p034Sale", "eightDisciplinesNumber", "8D-034", "eightDisciplinesStatus", "D3", "fbk1", "D5"), token);
        assertThat(later.getBody()).doesNotContain("\"success\":true");
        // D1 lies before D3, so this reject is accepted, and its rejectReason should travel to the
        // linked report.
        ResponseEntity<String> back = call(HttpMethod.POST, "/eightReport/saleEightDisciplinesPoc/reject",
                Map.of("id", "p034Sale", "eightDisciplinesNumber", "8D-034", "eightDisciplinesStatus", "D3", "fbk1", "D1", "rejectReason", "redo"), token);
        assertThat(back.getBody()).contains("\"success\":true");
        // The sale report moves from D3 to D1, the step named in fbk1.
        assertThat(jdbcTemplate.queryForObject("select eight_disciplines_status from sale_eight_disciplines_zero where id = 'p034Sale'", String.class)).isEqualTo("D1");
        // the purchaser's report of another account follows
        assertThat(jdbcTemplate.queryForMap("select eight_disciplines_status, reject_reason from purchase_eight_disciplines_zero where id = 'p034Purchase'"))
                .containsEntry("eight_disciplines_status", "D1").containsEntry("reject_reason", "redo");
    }

    @Test
    void mouldDataApprovalCallbackKeepsTheStatusAndFlow() {
        // The mould row starts with no audit_status or flow_id, so the values asserted below can
        // only come from the callback.
        jdbcTemplate.update("delete from purchase_mould_data where id = 'p034Mould'");
        jdbcTemplate.update("insert into purchase_mould_data (id, els_account, mould_number, is_deleted) values ('p034Mould', ?, 'M-034', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        // The callback is resolved by bean name through SrmRpcUtil and typed as
        // AuditOptCallBackService, the same way the workflow side reaches it.
        AuditOptCallBackService callBack = SrmRpcUtil.getExecuteServiceImpl("purchaseMouldDataAuditServiceImpl", AuditOptCallBackService.class);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("p034Mould");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        // Status "3" and the process root id are the two values the callback must copy into
        // audit_status and flow_id.
        output.setAuditStatus("3");
        output.setProcessRootId("flowOfMould034");

        // The cancel callback uses only the business id from input and the status and root id from
        // output.
        callBack.cancelCallBack(input, output);

        assertThat(jdbcTemplate.queryForMap("select audit_status, flow_id from purchase_mould_data where id = 'p034Mould'"))
                .containsEntry("audit_status", "3").containsEntry("flow_id", "flowOfMould034");

        // the scrapping approval keeps them on the purchaser's scrapping order likewise
        jdbcTemplate.update("delete from purchase_mould_scrapped where id = 'p023Scrap'");
        // The same input and output objects are reused, with only the business id changed, so the
        // scrapping row should get the same status "3" and flow id.
        jdbcTemplate.update("insert into purchase_mould_scrapped (id, els_account, scrapped_number, is_deleted) values ('p023Scrap', ?, 'S-023', 0)", ELS_ACCOUNT);
        input.setBusinessId("p023Scrap");
        // This time the reject callback is used, on the bean mouldScrappedAdapter.
        SrmRpcUtil.getExecuteServiceImpl("mouldScrappedAdapter", AuditOptCallBackService.class).rejectCallBack(input, output);
        assertThat(jdbcTemplate.queryForMap("select audit_status, flow_id from purchase_mould_scrapped where id = 'p023Scrap'"))
                .containsEntry("audit_status", "3").containsEntry("flow_id", "flowOfMould034");
    }

    @Test
    void siteInspectionResultApprovalClosesByConclusionOnBothSides() {
        jdbcTemplate.update("delete from purchase_inspection_head where id = 'p023Insp'");
        jdbcTemplate.update("delete from sale_inspection_head where id = 'p023SaleInsp'");
        // The purchase head starts at documents_status '4' with conclusion '0' and is linked
        // through relation_id to the sale head of account 300000.
        jdbcTemplate.update("insert into purchase_inspection_head (id, els_account, relation_id, documents_serial_number, documents_status, inspection_conclusion, is_deleted)"
                + " values ('p023Insp', ?, 'p023SaleInsp', 'INSP-023', '4', '0', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into sale_inspection_head (id, els_account, relation_id, documents_status, is_deleted) values ('p023SaleInsp', '300000', 'p023Insp', '4', 0)");
        TenantContext.setTenant(ELS_ACCOUNT);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("p023Insp");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        // Audit status "1" is not a final approval, so the purchase head must keep status '4'.
        output.setAuditStatus("1");
        AuditOptCallBackService callBack = SrmRpcUtil.getExecuteServiceImpl("siteInspectionRpcAdapter", AuditOptCallBackService.class);

        callBack.completeCallBack(input, output);
        assertThat(jdbcTemplate.queryForObject("select documents_status from purchase_inspection_head where id = 'p023Insp'", String.class)).isEqualTo("4");

        // The same output set to "2" completes the approval. The linked sale head then moves from
        // '4' to '6' and records result_audit_status "2".
        output.setAuditStatus("2");
        callBack.completeCallBack(input, output);
        assertThat(jdbcTemplate.queryForMap("select documents_status, result_audit_status from sale_inspection_head where id = 'p023SaleInsp'"))
                .containsEntry("documents_status", "6").containsEntry("result_audit_status", "2");
    }

    @Test
    void approvedInspectionPlansAndStandardsComeIntoForce() {
        jdbcTemplate.update("delete from els_inspection_plan_head where id = 'p023Plan'");
        jdbcTemplate.update("delete from els_inspection_standard_head where id = 'p023Std'");
        jdbcTemplate.update("insert into els_inspection_plan_head (id, els_account, status, create_method, is_deleted) values ('p023Plan', ?, '0', '0', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into els_inspection_standard_head (id, els_account, status, is_deleted) values ('p023Std', ?, '0', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setAuditStatus("2");
        // Each pair holds a bean name and the business id it approves. Both beans get the same
        // output with status "2".
        for (String[] callBack : new String[][] {{"elsInspectionPlanRpcAdapter", "p023Plan"}, {"elsInspectionStandardRpcAdapter", "p023Std"}}) {
            AuditInputParamDTO input = new AuditInputParamDTO();
            input.setBusinessId(callBack[1]);
            SrmRpcUtil.getExecuteServiceImpl(callBack[0], AuditOptCallBackService.class).completeCallBack(input, output);
        }
        // The plan moves from '0' to '1'. The standard also moves to '1' and keeps the result
        // audit status.
        assertThat(jdbcTemplate.queryForObject("select status from els_inspection_plan_head where id = 'p023Plan'", String.class)).isEqualTo("1");
        assertThat(jdbcTemplate.queryForMap("select status, result_audit_status from els_inspection_standard_head where id = 'p023Std'"))
                .containsEntry("status", "1").containsEntry("result_audit_status", "2");
    }

    @Test
    void checkLinesOfAOneDayRangeIncludeThoseCreatedDuringThatDay() {
        jdbcTemplate.update("delete from purchase_quality_check_head where id = 'p034DayHead'");
        jdbcTemplate.update("delete from purchase_quality_check_item where id = 'p034DayLine'");
        // The head is created in the afternoon of the day the query uses as both range start and
        // end. The end bound must therefore cover the whole day, not just its first moment.
        jdbcTemplate.update("insert into purchase_quality_check_head (id, els_account, check_number, create_time, is_deleted)"
                + " values ('p034DayHead', ?, 'QC-DAY-034', '2030-03-03 15:00:00', 0)", ELS_ACCOUNT);
        // The line itself carries no create_time, so the date filter can only match through the
        // head's create_time.
        jdbcTemplate.update("insert into purchase_quality_check_item (id, els_account, head_id, check_number, is_deleted)"
                + " values ('p034DayLine', ?, 'p034DayHead', 'QC-DAY-034', 0)", ELS_ACCOUNT);

        ResponseEntity<String> list = call(HttpMethod.GET, "/quality/purchaseQualityCheckItem/list?checkNumber=QC-DAY-034"
                + "&assessmentStartTime=2030-03-03&assessmentEndTime=2030-03-03", null, token());

        // The total is read from result, and .as puts the raw body into the failure message.
        assertThat(JSONObject.parseObject(list.getBody()).getJSONObject("result").getIntValue("total")).as(list.getBody()).isEqualTo(1);
    }

    @Test
    void qualityCheckResultPushSendsTheErpTransactionOfEachLineAndRefusesAFailedReply() {
        // The ERP push bean is fetched by name. before builds the request body and after judges
        // the ERP reply.
        InterfaceCustomExtendRpcService push = SpringContextUtils.getBean("pushQualityCheckResultToERPImpl", InterfaceCustomExtendRpcService.class);
        PurchaseQualityCheckItem item = new PurchaseQualityCheckItem();
        item.setTransactionId("TX-034");
        item.setCheckNumber("QC-034");
        // The responsible value is a number and a name joined by an underscore.
        JSONObject param = JSONObject.parseObject("{\"head\":{\"company\":\"C1\",\"responsible\":\"1001_Zhang\"}}");

        JSONObject body = push.before(param, java.util.List.of(item));

        // Each line's transactionId appears as TRANSACTION_ID. Only the part before the
        // underscore, 1001, is sent as RESPONSIBLE_NUMBER, and the incoming head key is not passed
        // through.
        assertThat(body.toJSONString()).contains("\"TRANSACTION_ID\":\"TX-034\"").contains("\"RESPONSIBLE_NUMBER\":\"1001\"").doesNotContain("\"head\"");
        // A reply with code 500 must raise an exception that carries the ERP message, so a failed
        // push is never taken as success.
        assertThatThrownBy(() -> push.after(JSONObject.parseObject("{\"code\":500,\"message\":\"ERP down\"}"), body, null))
                .hasMessageContaining("ERP down");
    }

    @Test
    void crossSourceDataJobScoresTheDeliveryPlansOfAWellFormedRange() {
        JobRpcService job = SpringContextUtils.getBean("purchaseCrossSourceDataJob", JobRpcService.class);
        // Earlier results for the order are removed first, so the zero count below and the single
        // row read afterwards reflect this run only.
        jdbcTemplate.update("delete from purchase_cross_source_data where order_number = 'PO-XS-034'");
        jdbcTemplate.update("delete from purchase_order_head where id = 'xs034Order'");
        jdbcTemplate.update("delete from purchase_order_item where id = 'xs034Line'");
        jdbcTemplate.update("delete from purchase_order_delivery_plan where id = 'xs034Plan'");
        jdbcTemplate.update("delete from supplier_master_data where id = 'xs034Sup'");
        // The order links to supplier account xs034Supplier and purchase org ORG1, which should
        // become business_entity.
        jdbcTemplate.update("insert into purchase_order_head (id, els_account, order_number, to_els_account, purchase_org, is_deleted)"
                + " values ('xs034Order', ?, 'PO-XS-034', 'xs034Supplier', 'ORG1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_order_item (id, els_account, head_id, order_number, item_number, material_number, is_deleted)"
                + " values ('xs034Line', ?, 'xs034Order', 'PO-XS-034', '1', 'M034', 0)", ELS_ACCOUNT);
        // The plan has 100 ordered and planned, 80 received, and a planned delivery one day after
        // the required date. Those are the inputs behind the 0.20 score.
        jdbcTemplate.update("insert into purchase_order_delivery_plan (id, els_account, head_id, to_els_account, order_number, order_item_number,"
                + " quantity, plan_delivery_quantity, receive_quantity, require_date, plan_delivery_date, is_deleted)"
                + " values ('xs034Plan', ?, 'xs034Order', 'xs034Supplier', 'PO-XS-034', '1', 100, 100, 80, '2030-01-15', '2030-01-16', 0)", ELS_ACCOUNT);
        // The supplier master row maps xs034Supplier to the supplier code S034 written into the
        // result.
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_code, supplier_name, is_deleted)"
                + " values ('xs034Sup', ?, 'xs034Supplier', 'S034', 'supplier 034', 0)", ELS_ACCOUNT);
        // a range that is not start~end ends the run before anything is read
        job.execute("{\"timeRange\":\"2030-01-01\"}");
        // The range has no ~ separator, so the run ends before reading orders and writes nothing.
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_cross_source_data where order_number = 'PO-XS-034'", Integer.class)).isZero();

        // the job has no tenant: the orders are those of the purchase account
        job.execute("{\"timeRange\":\"2030-01-01~2030-01-31\"}");

        // queryForMap needs exactly one result row, so the plan must be scored once.
        Map<String, Object> row = jdbcTemplate.queryForMap("select supplier_code, business_entity, material_number, delivery_schedule_score"
                + " from purchase_cross_source_data where order_number = 'PO-XS-034'");
        assertThat(row.get("supplier_code")).isEqualTo("S034");
        assertThat(row.get("business_entity")).isEqualTo("ORG1");
        assertThat(row.get("material_number")).isEqualTo("M034");
        // The value goes through toString into BigDecimal and is compared with compareTo, so 0.2
        // and 0.20 both pass whatever numeric type the column returns.
        assertThat(new java.math.BigDecimal(row.get("delivery_schedule_score").toString())).isEqualByComparingTo("0.20");
    }
}
