/*
 * Covers sourcing flows beyond plain list, add and delete routes: status switches on forecast
 * whitelist entries, logistics addresses and processing prices, the masking of a running e-bidding
 * for the purchaser, an LP solve run, workflow and job callbacks on material approvals and
 * evaluation standards, publishing, and a refused line file. Each test writes its own rows by
 * fixed ids after deleting what earlier runs left, calls a route or a bean directly, then reads
 * the resulting status columns. Beans called outside a request get the tenant set and cleared
 * around the call.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.utils.EbiddingShowUtil;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpMethod;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Flows of the sourcing controllers of part 035 beyond their list, add and delete routes, and the
 * callbacks and runs behind them.
 */
class SourcingFlowsTest extends SrmTestSupport {

    /**
     * Base route shared by the whitelist enable and disable calls.
     */
    private static final String WHITELIST = "/forecast/purchaseForecastWhitelist";

    /**
     * Picks the material approval adapter among the beans of this interface, so the cancel
     * callback below reaches that adapter.
     */
    @Autowired
    @Qualifier("purchaseMaterialApprovalAuditRpcAdapter")
    private AuditOptCallBackService materialApprovalAudit;

    /**
     * Reads the status straight from the table, so the assertions see what the route stored rather
     * than what it answered.
     */
    private String whitelistStatus(String id) {
        return jdbcTemplate.queryForObject("select whitelist_status from purchase_forecast_whitelist where id = ?", String.class, id);
    }

    @Test
    void forecastWhitelistEntryIsEnabledAndDisabled() {
        String token = token();
        jdbcTemplate.update("delete from purchase_forecast_whitelist where id = 'wlFlow'");
        // Starts at "0"; enable must set "1" and disable "2".
        jdbcTemplate.update("insert into purchase_forecast_whitelist (id, els_account, whitelist_status, is_deleted) values ('wlFlow', ?, '0', 0)", ELS_ACCOUNT);

        assertThat(JSONObject.parseObject(call(HttpMethod.GET, WHITELIST + "/enable?id=wlFlow", null, token).getBody()).getBooleanValue("success")).isTrue();
        assertThat(whitelistStatus("wlFlow")).isEqualTo("1");
        call(HttpMethod.GET, WHITELIST + "/disable?id=wlFlow", null, token);
        assertThat(whitelistStatus("wlFlow")).isEqualTo("2");
    }

    @Test
    void enablingAMissingWhitelistEntryIsRefused() {
        // No row exists for this id, so the route must answer with failure and the stale-data
        // message.
        JSONObject result = JSONObject.parseObject(call(HttpMethod.GET, WHITELIST + "/enable?id=wlMissing", null, token()).getBody());
        assertThat(result.getBooleanValue("success")).isFalse();
        assertThat(result.getString("message")).contains("当前数据已失效");
    }

    @Test
    void runningEbiddingShowsThePurchaserOnlyWhatItsSettingAllows() {
        PurchaseEbiddingHead head = new PurchaseEbiddingHead();
        // While bidding with purchaseShow "0", the purchaser keeps the rank but loses the price,
        // and the supplier name is replaced by "***".
        head.setEbiddingStatus(EbiddingStatusEnum.BIDDING.getValue());
        head.setPurchaseShow("0");
        PurchaseEbiddingItem item = new PurchaseEbiddingItem();
        item.setQuoteRank(1);
        item.setPrice(new BigDecimal("9.5"));
        item.setSupplierName("Supplier A");

        // Works on the item in place; the list and head are only read, and false is passed as its
        // last argument.
        EbiddingShowUtil.purchaseShow(List.of(item), head, false);

        assertThat(item.getQuoteRank()).isEqualTo(1);
        assertThat(item.getPrice()).isNull();
        assertThat(item.getSupplierName()).isEqualTo("***");
    }

    @Test
    void logisticsAddressIsFrozenAndThawed() {
        String token = token();
        jdbcTemplate.update("delete from lp_originating_address_library where id = 'lpAddr1'");
        // Starts active at "1": frozen must give "2" and thaw return it to "1".
        jdbcTemplate.update("insert into lp_originating_address_library (id, els_account, status, is_deleted) values ('lpAddr1', ?, '1', 0)", ELS_ACCOUNT);
        String route = "/lpbase/originatingAddressLibrary/";

        call(HttpMethod.GET, route + "frozen?id=lpAddr1", null, token);
        assertThat(jdbcTemplate.queryForObject("select status from lp_originating_address_library where id = 'lpAddr1'", String.class)).isEqualTo("2");
        call(HttpMethod.GET, route + "thaw?id=lpAddr1", null, token);
        assertThat(jdbcTemplate.queryForObject("select status from lp_originating_address_library where id = 'lpAddr1'", String.class)).isEqualTo("1");
        // Freezing an id with no row must answer with failure.
        JSONObject missing = JSONObject.parseObject(call(HttpMethod.GET, route + "frozen?id=lpAddrMissing", null, token).getBody());
        assertThat(missing.getBooleanValue("success")).isFalse();
    }

    @Test
    void processingProcedurePriceIsEnabledAndAMissingOneRefused() {
        String token = token();
        String route = "/priceEvaluationManagement/purchaseProcessingProcedurePrice/start";
        jdbcTemplate.update("delete from purchase_processing_procedure_price where id = 'ppp1'");
        // Starts at document_status "0", which start must raise to "1".
        jdbcTemplate.update("insert into purchase_processing_procedure_price (id, els_account, document_status, is_deleted) values ('ppp1', ?, '0', 0)", ELS_ACCOUNT);

        call(HttpMethod.POST, route, Map.of("id", "ppp1"), token);
        assertThat(jdbcTemplate.queryForObject("select document_status from purchase_processing_procedure_price where id = 'ppp1'", String.class)).isEqualTo("1");
        JSONObject missing = JSONObject.parseObject(call(HttpMethod.POST, route, Map.of("id", "pppMissing"), token).getBody());
        // An unknown id is refused with the not-found message.
        assertThat(missing.getString("message")).contains("系统查询不到该单据");
    }

    @Test
    void lpSolveSplitsTheDemandByPriceWithinCapacities() throws InterruptedException {
        // Removes earlier rows of the head from the header table by id and from every item table
        // by head_id.
        for (String table : List.of("purchase_lp_solve_head", "purchase_lp_solve_request_item", "purchase_lp_solve_capacity_item", "purchase_lp_solve_price_item", "purchase_lp_solve_result_item")) {
            jdbcTemplate.update("delete from " + table + " where " + (table.endsWith("head") ? "id" : "head_id") + " = 'lpHead1'");
        }
        jdbcTemplate.update("insert into purchase_lp_solve_head (id, els_account, document_status, is_deleted) values ('lpHead1', ?, '0', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_lp_solve_request_item (id, els_account, head_id, material_number, request_quantity, is_deleted) values ('lpReq1', ?, 'lpHead1', 'M1', 10, 0)", ELS_ACCOUNT);
        // Each entry is supplier, capacity, price: A can give 6 at 5, B 10 at 8, against a demand
        // of 10 for M1.
        for (String[] supplier : new String[][]{{"A", "6", "5"}, {"B", "10", "8"}}) {
            jdbcTemplate.update("insert into purchase_lp_solve_capacity_item (id, els_account, head_id, to_els_account, capacity, is_deleted) values (?, ?, 'lpHead1', ?, ?, 0)",
                    "lpCap" + supplier[0], ELS_ACCOUNT, supplier[0], supplier[1]);
            jdbcTemplate.update("insert into purchase_lp_solve_price_item (id, els_account, head_id, material_number, to_els_account, price, is_deleted) values (?, ?, 'lpHead1', 'M1', ?, ?, 0)",
                    "lpPrice" + supplier[0], ELS_ACCOUNT, supplier[0], supplier[2]);
        }

        // The solve runs in the background, so the status is polled every 200 ms, at most 50 times
        // (about 10 seconds), until it reaches "2".
        call(HttpMethod.GET, "/lp/purchaseLpSolveHead/startRun?id=lpHead1", null, token());
        String status = null;
        for (int i = 0; i < 50 && !"2".equals(status); i++) {
            Thread.sleep(200);
            status = jdbcTemplate.queryForObject("select document_status from purchase_lp_solve_head where id = 'lpHead1'", String.class);
        }

        assertThat(status).isEqualTo("2");
        // The cheaper supplier is filled first: A takes its full 6 at 5 (30), B the remaining 4 at
        // 8 (32), for a total of 62.00.
        assertThat(jdbcTemplate.queryForObject("select lp_result from purchase_lp_solve_head where id = 'lpHead1'", String.class)).isEqualTo("62.00");
        assertThat(jdbcTemplate.queryForList("select concat(to_els_account, ':', round(result_quantity)) from purchase_lp_solve_result_item where head_id = 'lpHead1' order by to_els_account", String.class))
                .containsExactly("A:6", "B:4");
    }

    @Test
    void withdrawnMaterialApprovalGoesBackToNewOnBothSides() {
        jdbcTemplate.update("delete from purchase_material_approval_head where id = 'mapHead1'");
        jdbcTemplate.update("delete from sale_material_approval_head where id = 'mapSale1'");
        // Both sides start at status "5", and the purchase head points to the sale head through
        // relation_id.
        jdbcTemplate.update("insert into purchase_material_approval_head (id, els_account, relation_id, material_approval_status, is_deleted) values ('mapHead1', ?, 'mapSale1', '5', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into sale_material_approval_head (id, els_account, material_approval_status, is_deleted) values ('mapSale1', ?, '5', 0)", ELS_ACCOUNT);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("mapHead1");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        // An AUDIT_NEW result is what the callback receives for a withdrawn approval;
        // processRootId must end up as the sale side's flow_id.
        output.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        output.setProcessRootId("flowMap1");

        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            materialApprovalAudit.cancelCallBack(input, output);
        } finally {
            TenantContext.clear();
        }

        // Both heads must go back to "0", the sale head through relation_id.
        assertThat(jdbcTemplate.queryForObject("select material_approval_status from purchase_material_approval_head where id = 'mapHead1'", String.class)).isEqualTo("0");
        assertThat(jdbcTemplate.queryForMap("select material_approval_status, flow_id from sale_material_approval_head where id = 'mapSale1'"))
                .containsEntry("material_approval_status", "0").containsEntry("flow_id", "flowMap1");
    }

    @Test
    void evaluationStandardDeadlineJobLeavesAnUnansweredSupplierUnconfirmed() {
        jdbcTemplate.update("delete from sale_price_evaluation_standard_head where id = 'pesSale1'");
        jdbcTemplate.update("delete from purchase_supplier_evaluation_stander where id = 'pesSup1'");
        // The sale head points to the supplier evaluation row through evaluation_supplier_id; both
        // start at "1" and must go back to "0".
        jdbcTemplate.update("insert into sale_price_evaluation_standard_head (id, els_account, sale_document_status, evaluation_supplier_id, is_deleted) values ('pesSale1', ?, '1', 'pesSup1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_supplier_evaluation_stander (id, els_account, item_status, is_deleted) values ('pesSup1', ?, '1', 0)", ELS_ACCOUNT);

        try {
            // The job bean is looked up by name and given the head id, tenant and job key as JSON.
            SpringContextUtils.getBean("srmPriceEvaluationStandardEndJobBeanServiceImpl", JobRpcService.class)
                    .execute("{\"id\":\"pesSale1\",\"tenantId\":\"" + ELS_ACCOUNT + "\",\"jobKey\":\"pesJob1\"}");
        } finally {
            // Clearing the tenant afterwards keeps any tenant the run put on this thread from
            // reaching later tests.
            TenantContext.clear();
        }

        assertThat(jdbcTemplate.queryForObject("select sale_document_status from sale_price_evaluation_standard_head where id = 'pesSale1'", String.class)).isEqualTo("0");
        assertThat(jdbcTemplate.queryForObject("select item_status from purchase_supplier_evaluation_stander where id = 'pesSup1'", String.class)).isEqualTo("0");
    }

    @Test
    void materialApprovalSubmittedToTheBuyerIsPublished() {
        jdbcTemplate.update("delete from purchase_material_approval_head where id = 'mapHead2'");
        // Starts at "5"; publishing to the supplier account must set it to "1".
        jdbcTemplate.update("insert into purchase_material_approval_head (id, els_account, material_approval_number, material_approval_status, is_deleted) values ('mapHead2', ?, 'MAP2', '5', 0)", ELS_ACCOUNT);

        JSONObject result = JSONObject.parseObject(call(HttpMethod.POST, "/materialDevelop/purchaseMaterialApprovalHead/publish",
                Map.of("id", "mapHead2", "materialApprovalNumber", "MAP2", "toElsAccount", "200000", "supplierCode", "S200000"), token()).getBody());

        assertThat(result.getBooleanValue("success")).as(result.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForObject("select material_approval_status from purchase_material_approval_head where id = 'mapHead2'", String.class)).isEqualTo("1");
    }

    @Test
    void aLineFileWithoutItsLineTypeIsRefused() {
        jdbcTemplate.update("delete from lp_line_file where line_number = 'LF-T1'");
        // The line type is left out on purpose, so the add must fail.
        Map<String, Object> line = Map.of("lineNumber", "LF-T1", "startNumber", "S1", "arriveNumber", "A1", "kilometre", 10);

        JSONObject result = JSONObject.parseObject(call(HttpMethod.POST, "/lpbase/lineFile/add", line, token()).getBody());

        // The refusal names the missing line type, and the count shows nothing was saved.
        assertThat(result.getString("message")).contains("线路类型不能为空");
        assertThat(jdbcTemplate.queryForObject("select count(*) from lp_line_file where line_number = 'LF-T1'", Integer.class)).isZero();
    }
}
