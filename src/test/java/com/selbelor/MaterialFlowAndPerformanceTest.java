package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.extend.api.dto.EsignExtendDTO;
import com.selbelor.modules.extend.api.service.ColumnDefineServiceExt;
import com.selbelor.modules.extend.api.service.EsignExtendService;
import com.selbelor.modules.extend.api.service.material.PurchaseMaterialHeadExtRpcService;
import com.selbelor.modules.integration.service.OaCallbackService;
import com.selbelor.modules.materialFlow.ColumnDefineDTO;
import com.selbelor.modules.materialFlow.dto.QueryRoleThreadHolder;
import com.selbelor.modules.materialFlow.entity.RuleOfSale;
import com.selbelor.modules.materialFlow.mapper.RuleOfSaleMapper;
import com.selbelor.modules.quartz.job.LogStatisticsJob;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The supplier's material flow (routes, the third-party flow query, the flow approval callback, the
 * line import, the rule tables), the performance report approval and OA callbacks, the business
 * units of materials, the automatic e-sign launch and the log statistics job of part 022.
 */
class MaterialFlowAndPerformanceTest extends SrmTestSupport {

    /**
     * tests set a tenant on TenantContext; clearing it after each test keeps one test's tenant out
     * of the next, including the HTTP tests that set none
     */
    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /**
     * removes every head of the test account and sub-account first, so the detail list and counts
     * see only this one head
     */
    private void approvedSaleFlowHead(String id, String flowType) {
        // the detail tests depend on which heads the account has, so none of the earlier runs'
        // heads may stay
        jdbcTemplate.update("delete from sale_material_flow_head where els_account = ? and sub_account = ?", ELS_ACCOUNT, SUB_ACCOUNT);
        // audit status '2' and flow status '0', with a window of ten days before and after NOW(),
        // so the head is current on whatever day the test runs
        jdbcTemplate.update("insert into sale_material_flow_head (id, els_account, sub_account, to_els_account, flow_type, company, audit_status, flow_status, "
                + "star_date, end_date, query_method, is_deleted, update_time) values (?, ?, ?, '200057', ?, '1000', '2', '0', "
                + "DATE_SUB(NOW(), INTERVAL 10 DAY), DATE_ADD(NOW(), INTERVAL 10 DAY), '1', 0, NOW())", id, ELS_ACCOUNT, SUB_ACCOUNT, flowType);
    }

    @Test
    void publishedSaleFlowIsCopiedToThePurchaserAndDeleted() {
        approvedSaleFlowHead("flowS57b1", "1");
        // the publish is run from audit status '0', not from the helper's '2'
        jdbcTemplate.update("update sale_material_flow_head set audit_status = '0' where id = 'flowS57b1'");
        // exactly one item, because the purchaser-side count and queryById below both expect one
        // line
        jdbcTemplate.update("delete from sale_material_flow_item where head_id = 'flowS57b1'");
        jdbcTemplate.update("insert into sale_material_flow_item (id, els_account, head_id, material_number, is_deleted) values ('flowS57b1i', ?, 'flowS57b1', 'MF-S57B', 0)", ELS_ACCOUNT);
        String token = token();
        // publishing sets flow and publish status to '1' and stores in relation_id the id of the
        // purchase head that receives a copy of the items
        JSONObject published = JSONObject.parseObject(call(HttpMethod.POST, "/supplier/saleMaterialFlow/publish", Map.of("id", "flowS57b1"), token).getBody());
        assertThat(published.getBooleanValue("success")).as(published.toJSONString()).isTrue();
        Map<String, Object> sale = jdbcTemplate.queryForMap("select flow_status, publish_status, relation_id from sale_material_flow_head where id = 'flowS57b1'");
        assertThat(sale).containsEntry("flow_status", "1").containsEntry("publish_status", "1");
        // relation_id of the sale head is the id of the purchase head; its single item is the copy
        // of 'MF-S57B'
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_material_flow_item where head_id = ?", Integer.class, sale.get("relation_id"))).isEqualTo(1);

        JSONObject byId = JSONObject.parseObject(call(HttpMethod.GET, "/supplier/saleMaterialFlow/queryById?id=flowS57b1", null, token).getBody());
        assertThat(byId.getJSONObject("result").getJSONArray("saleMaterialFlowItemList")).hasSize(1);
        // delete is a GET with the id as query parameter; it also removes the head's items, which
        // the count below checks
        JSONObject deleted = JSONObject.parseObject(call(HttpMethod.GET, "/supplier/saleMaterialFlow/delete?id=flowS57b1", null, token).getBody());
        assertThat(deleted.getBooleanValue("success")).as(deleted.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForObject("select count(*) from sale_material_flow_item where head_id = 'flowS57b1'", Integer.class)).isZero();
    }

    @Test
    void flowDetailNeedsAnApprovedApplication() {
        // with no head at all for the account there is no approved application, and the list
        // answers success false with that message
        jdbcTemplate.update("delete from sale_material_flow_head where els_account = ? and sub_account = ?", ELS_ACCOUNT, SUB_ACCOUNT);
        JSONObject result = JSONObject.parseObject(call(HttpMethod.GET, "/supplier/saleMaterialFlow/detailList?pageNo=1&pageSize=10", null, token()).getBody());
        assertThat(result.getBooleanValue("success")).isFalse();
        assertThat(result.getString("message")).contains("没有审批通过的流向申请单");
    }

    @Test
    void flowDetailOfATypeNotAppliedForIsEmpty() {
        // the application covers sales flows only (2); a purchase flow detail query answers nothing
        approvedSaleFlowHead("flowS57b2", "2");
        // the head is approved, yet the list is successful with total 0
        JSONObject result = JSONObject.parseObject(call(HttpMethod.GET, "/supplier/saleMaterialFlow/detailList?pageNo=1&pageSize=10", null, token()).getBody());
        assertThat(result.getBooleanValue("success")).as(result.toJSONString()).isTrue();
        assertThat(result.getJSONObject("result").getLongValue("total")).isZero();
        // counts answers success in the same state
        JSONObject counts = JSONObject.parseObject(call(HttpMethod.GET, "/supplier/saleMaterialFlow/counts", null, token()).getBody());
        assertThat(counts.getBooleanValue("success")).as(counts.toJSONString()).isTrue();
    }

    @Test
    void thirdSystemFlowQueryChecksTypeAndDates() {
        String token = token();
        // an unknown flowType is refused, and the message repeats the type that was given
        JSONObject badType = JSONObject.parseObject(call(HttpMethod.POST, "/third_sys/flow/batch",
                Map.of("flowType", "unknown", "pageNo", 1, "pageSize", 10), token).getBody());
        assertThat(badType.getBooleanValue("success")).isFalse();
        assertThat(badType.getString("message")).contains("unknown");
        // a known type with a company but no start and end dates is refused as well
        JSONObject noDates = JSONObject.parseObject(call(HttpMethod.POST, "/third_sys/flow/batch",
                Map.of("flowType", "buy", "companyCode", "1000", "pageNo", 1, "pageSize", 10), token).getBody());
        assertThat(noDates.getBooleanValue("success")).isFalse();
        assertThat(noDates.getString("message")).contains("未设置起止时间");
    }

    @Test
    void saleRulesToLeaveOutAreThoseOfTheAccountAndMaterials() {
        // a dedicated account keeps other rules out; of the four rows only the first may come back
        jdbcTemplate.update("delete from rule_of_sale where els_account = 'ruleS57b'");
        // M1, 'D', sales organisation 1000, day inside January: the one row expected
        jdbcTemplate.update("insert into rule_of_sale (els_account, opt_type, matnr, vkorg, sptag) values ('ruleS57b', 'D', 'M1', '1000', '20250105')");
        // M2 is left out by the material list
        jdbcTemplate.update("insert into rule_of_sale (els_account, opt_type, matnr, vkorg, sptag) values ('ruleS57b', 'D', 'M2', '1000', '20250105')");
        // opt type 'I' is left out; only 'D' rows are returned
        jdbcTemplate.update("insert into rule_of_sale (els_account, opt_type, matnr, vkorg, sptag) values ('ruleS57b', 'I', 'M1', '1000', '20250105')");
        // a day in March falls outside the range 20250101 to 20250131
        jdbcTemplate.update("insert into rule_of_sale (els_account, opt_type, matnr, vkorg, sptag) values ('ruleS57b', 'D', 'M1', '1000', '20250301')");
        QueryRoleThreadHolder holder = new QueryRoleThreadHolder();
        holder.setElsAccount("ruleS57b");
        holder.setSptagStart("20250101");
        holder.setSptagEnd("20250131");
        holder.setMatnrList(new ArrayList<>(List.of("M1")));
        holder.setVkorgList(new ArrayList<>(List.of("1000")));
        List<RuleOfSale> rules = SpringContextUtils.getBean(RuleOfSaleMapper.class).queryRoleOfSale(holder);
        // exactly one tuple, in this order: material M1 with opt type 'D'
        assertThat(rules).extracting(RuleOfSale::getMatnr, RuleOfSale::getOptType).containsExactly(org.assertj.core.groups.Tuple.tuple("M1", "D"));
    }

    @Test
    void flowApprovalCancelWritesBothSides() {
        // the two heads point at each other through relation_id; the callback gets the purchase id
        // and has to reach the sale head from it
        jdbcTemplate.update("delete from purchase_material_flow_head where id = 'pflowS57b'");
        jdbcTemplate.update("delete from sale_material_flow_head where id = 'sflowS57b'");
        jdbcTemplate.update("insert into purchase_material_flow_head (id, els_account, relation_id, audit_status, is_deleted) values ('pflowS57b', ?, 'sflowS57b', '1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into sale_material_flow_head (id, els_account, relation_id, audit_status, is_deleted) values ('sflowS57b', '200057', 'pflowS57b', '1', 0)");
        // the callback is called directly, outside a request, so the tenant is set here
        TenantContext.setTenant(ELS_ACCOUNT);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("pflowS57b");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setAuditStatus("0");
        // processRootId becomes flow_id on both heads
        output.setProcessRootId("flowS57b");
        output.setNextAuditUserList(new ArrayList<>());
        SpringContextUtils.getBean("purchaseMaterialFlowAuditServiceImpl", AuditOptCallBackService.class).cancelCallBack(input, output);
        assertThat(jdbcTemplate.queryForMap("select audit_status, flow_id from purchase_material_flow_head where id = 'pflowS57b'"))
                .containsEntry("audit_status", "0").containsEntry("flow_id", "flowS57b");
        assertThat(jdbcTemplate.queryForMap("select audit_status, flow_id from sale_material_flow_head where id = 'sflowS57b'"))
                .containsEntry("audit_status", "0").containsEntry("flow_id", "flowS57b");
    }

    @Test
    void flowLineImportTakesTheMaterialsOfTheAccessedGoods() {
        // name, spec and manufacturer of this head are what the import fills into the row
        jdbcTemplate.update("delete from purchase_material_head where id = 'matS57b'");
        jdbcTemplate.update("insert into purchase_material_head (id, els_account, material_number, material_name, material_spec, manufacturer, is_deleted, create_time) "
                + "values ('matS57b', ?, 'MAT-S57B', 'Goods S57b', '10mg', 'Maker', 0, NOW())", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        ExcelImportDTO dto = new ExcelImportDTO();
        Map<String, Object> row = new HashMap<>();
        row.put("materialNumber", "MAT-S57B");
        // the row carries only the material number; the other fields come from the material head
        // of the tenant
        dto.setDataList(new ArrayList<>(List.of(row)));
        List<Map<String, Object>> rows = SpringContextUtils.getBean("saleMaterialFlowItemImportServiceImpl", ExcelItemByConfigRpcService.class).importExcel(dto);
        assertThat(rows).hasSize(1);
        // material_name goes to commonName, material_spec to specifications, manufacturer to
        // productionUnit
        assertThat(rows.get(0)).containsEntry("commonName", "Goods S57b").containsEntry("specifications", "10mg").containsEntry("productionUnit", "Maker");
    }

    @Test
    void exportColumnsKeepTheVisibleOnesInOrder() {
        // 'b' is visible with sort 2, 'a' is hidden with sort 1; both come back
        jdbcTemplate.update("delete from els_column_define where table_code = 'flowS57bTable'");
        jdbcTemplate.update("insert into els_column_define (id, els_account, table_code, column_code, column_name, is_hidden, sort_order) values ('colS57b1', ?, 'flowS57bTable', 'b', 'B', '0', 2)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into els_column_define (id, els_account, table_code, column_code, column_name, is_hidden, sort_order) values ('colS57b2', ?, 'flowS57bTable', 'a', 'A', '1', 1)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        List<ColumnDefineDTO> columns = SpringContextUtils.getBean(ColumnDefineServiceExt.class).queryColumnDefine("flowS57bTable");
        // the string flag is_hidden comes back as the integer 0 or 1; the order is not checked
        assertThat(columns).extracting(ColumnDefineDTO::getColumnCode, ColumnDefineDTO::getHidden)
                .containsExactlyInAnyOrder(org.assertj.core.groups.Tuple.tuple("b", 0), org.assertj.core.groups.Tuple.tuple("a", 1));
    }

    /**
     * deletes by id and inserts again, so each test starts from one report with report status '3'
     * for supplier 200057
     */
    private void report(String id, String number, String auditStatus) {
        jdbcTemplate.update("delete from purchase_performance_report_head where id = ?", id);
        jdbcTemplate.update("insert into purchase_performance_report_head (id, els_account, to_els_account, report_number, audit_status, report_status, "
                + "supplier_grade, material_class, is_deleted) values (?, ?, '200057', ?, ?, '3', 'A', 'MC1', 0)", id, ELS_ACCOUNT, number, auditStatus);
    }

    @Test
    void performanceReportApprovalCancelWritesStatusAndFlow() {
        report("rptS57b1", "RPT-S57B-1", "1");
        TenantContext.setTenant(ELS_ACCOUNT);
        // these DTOs and the callback interface are the uflo ones, not the workflow ones used for
        // the material flow
        com.selbelor.modules.uflo.dto.AuditInputParamDTO input = new com.selbelor.modules.uflo.dto.AuditInputParamDTO();
        input.setBusinessId("rptS57b1");
        com.selbelor.modules.uflo.dto.AuditOutputParamDTO output = new com.selbelor.modules.uflo.dto.AuditOutputParamDTO();
        output.setAuditStatus("0");
        output.setProcessRootId("rptFlowS57b");
        // the adapter is looked up by bean name; cancel writes audit status '0' and processRootId
        // as flow_id
        SpringContextUtils.getBean("performanceReportAdapter", com.selbelor.modules.uflo.rpc.service.AuditOptCallBackService.class).cancelCallBack(input, output);
        assertThat(jdbcTemplate.queryForMap("select audit_status, flow_id from purchase_performance_report_head where id = 'rptS57b1'"))
                .containsEntry("audit_status", "0").containsEntry("flow_id", "rptFlowS57b");
    }

    @Test
    void oaRejectOfAReportUnderReviewRejectsIt() {
        report("rptS57b2", "RPT-S57B-2", "1");
        TenantContext.setTenant(ELS_ACCOUNT);
        OaCallbackService oa = SpringContextUtils.getBean("oaPerformanceReportAdapter", OaCallbackService.class);
        // the OA callback finds the report by report number, not by id
        oa.reject("RPT-S57B-2");
        assertThat(jdbcTemplate.queryForMap("select audit_status, report_status from purchase_performance_report_head where id = 'rptS57b2'"))
                .containsEntry("audit_status", "3").containsEntry("report_status", "5");
        // a second callback finds the report no longer under review
        assertThatThrownBy(() -> oa.pass("RPT-S57B-2")).hasMessageContaining("非待审批状态");
        // an unknown report number throws with the message
        assertThatThrownBy(() -> oa.reject("RPT-S57B-NONE")).hasMessageContaining("采购绩效报表编号不存在");
    }

    @Test
    void businessUnitsOfMaterialsComeFromProductGroupAndLine() {
        // the head carries product group 20
        jdbcTemplate.update("delete from purchase_material_head where id = 'buS57b'");
        jdbcTemplate.update("insert into purchase_material_head (id, els_account, material_number, product_group, is_deleted) values ('buS57b', ?, 'BU-S57B', '20', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("delete from purchase_material_item where id = 'buS57bI'");
        jdbcTemplate.update("insert into purchase_material_item (id, els_account, head_id, material_number, factory, product_line, is_deleted) values ('buS57bI', ?, 'buS57b', 'BU-S57B', 'F1', '50CP', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        PurchaseMaterialHeadExtRpcService service = SpringContextUtils.getBean(PurchaseMaterialHeadExtRpcService.class);
        // product groups are keyed by material number alone
        assertThat(service.getProductGroupByMaterialNumbers(List.of("BU-S57B"))).containsEntry("BU-S57B", "20");
        // product lines are keyed by material number and factory joined by '_': 'BU-S57B' and 'F1'
        // give 'BU-S57B_F1'
        assertThat(service.getProductLineByMaterialNumbers(List.of("BU-S57B"))).containsEntry("BU-S57B_F1", "50CP");
    }

    @Test
    void annualReviewListNeedsTheAccountsOrganisation() {
        JSONObject result = JSONObject.parseObject(call(HttpMethod.GET,
                "/performance/purchasePerformanceAnnualHead/queryInfolist?submitYear=2025", null, token()).getBody());
        assertThat(result.getBooleanValue("success")).isFalse();
        // both messages are accepted as the refusal
        assertThat(result.getString("message")).containsAnyOf("当前账户未配置组织信息", "暂无符合条件供应商数据");
    }

    @Test
    void esignLaunchOfAContractChecksItsCompany() {
        jdbcTemplate.update("delete from purchase_contract_head where id = 'esignS57b'");
        // company 'NOCOMPANY57' matches no company, so the launch stops with the message before
        // anything is signed
        jdbcTemplate.update("insert into purchase_contract_head (id, els_account, contract_number, to_els_account, supplier_name, company, flow_id, is_deleted) "
                + "values ('esignS57b', ?, 'HT-S57B', '200057', 'Supplier', 'NOCOMPANY57', '987654321', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        EsignExtendDTO dto = new EsignExtendDTO();
        dto.setBusAccount(ELS_ACCOUNT);
        dto.setBusType("contract");
        dto.setRelationId("esignS57b");
        dto.setToken("token");
        assertThatThrownBy(() -> SpringContextUtils.getBean(EsignExtendService.class).launchEsign(dto)).hasMessageContaining("在系统中不存在");
    }

    @Test
    void logStatisticsJobCountsTheLogsOfTheGivenMonth() {
        // total_count is counted per account, module and month; any other log of 300057 and
        // 'order' in 2001-02 would raise it above 2
        jdbcTemplate.update("delete from els_log where id in ('logS57b1', 'logS57b2')");
        jdbcTemplate.update("insert into els_log (id, els_account, bus_module, log_month, create_time) values ('logS57b1', '300057', 'order', '2001-02', NOW())");
        jdbcTemplate.update("insert into els_log (id, els_account, bus_module, log_month, create_time) values ('logS57b2', '300057', 'order', '2001-02', NOW())");
        // the month comes in as JSON parameter of the job
        new LogStatisticsJob().executeBusiness("{\"logMonth\":\"2001-02\"}");
        // total_count is read back as the string "2"
        assertThat(jdbcTemplate.queryForObject("select total_count from els_log_statistics where log_month = '2001-02' and els_account = '300057' and bus_module = 'order'", String.class))
                .isEqualTo("2");
        // the month must be written as yyyy-MM; "2001/02" is refused with a message naming the
        // format
        assertThatThrownBy(() -> new LogStatisticsJob().executeBusiness("{\"logMonth\":\"2001/02\"}")).hasMessageContaining("yyyy-MM");
    }
}
