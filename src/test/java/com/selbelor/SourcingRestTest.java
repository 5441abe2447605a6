package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.api.ai.service.EnquiryRpcService;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.forecast.api.impl.SyncForecastDataFromCenterOpenServiceImpl;
import com.selbelor.modules.integrated.api.service.IntegratedDocumentAPIExtendService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The rest of the sourcing jobs of parts 035, 030 and 046: the request OA callback, the SAP, ERP and
 * data hub syncs, the quota protocol and week forecast excel handlers, the e-bidding confirmation
 * routes, the enquiry tool services and the request lookups behind them.
 */
class SourcingRestTest extends SrmTestSupport {

    @Autowired
    private ApplicationContext context;

    /**
     * Each test runs as this user and tenant, because the services read both from the thread
     * context.
     */
    @BeforeEach
    void login() {
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        LoginUserContext.setUser(user);
        TenantContext.setTenant(ELS_ACCOUNT);
    }

    /**
     * Numbering rules are removed detail first, then serial, then generator. The first two are
     * found through the generator id, so deleting the generator first would leave them
     * unreachable.
     */
    @AfterEach
    void clear() {
        LoginUserContext.clear();
        TenantContext.clear();
        // the default templates and numbering rules made here are not left to the other tests
        jdbcTemplate.update("delete from els_template_head where id like 'srcTpl%'");
        // These code types are the ones numberRule creates here.
        for (String codeType : new String[]{"srmRequireForecastNumber", "quotaProcotol"}) {
            jdbcTemplate.update("delete from els_code_generator_detail where generator_id in (select id from els_code_generator where code_type = ?)", codeType);
            jdbcTemplate.update("delete from els_code_generator_serial where generator_id in (select id from els_code_generator where code_type = ?)", codeType);
            jdbcTemplate.update("delete from els_code_generator where code_type = ?", codeType);
        }
    }

    private <T> T bean(String name, Class<T> type) {
        return context.getBean(name, type);
    }

    /**
     * The template is stored as the default (is_default_type "1") at status "1" and version 1. Its
     * id doubles as the template number, and the business type doubles as its name. Tests that
     * save new documents create one first.
     */
    private void template(String id, String businessType) {
        jdbcTemplate.update("delete from els_template_head where id = ?", id);
        jdbcTemplate.update("insert into els_template_head (id, els_account, business_type, template_number, template_name, template_version,"
                + " template_status, is_default_type, is_deleted) values (?, ?, ?, ?, ?, 1, '1', '1', 0)", id, ELS_ACCOUNT, businessType, id, businessType);
    }

    /**
     * Any older rule of the code type is removed first, so only the rule created here is left. It
     * is made through the controller, not by SQL. It is a fixed segment holding the prefix at the
     * prefix's length, followed by a segment of valueType "4" and length 4. For example, "RF"
     * gives 2 + 4 characters.
     */
    private void numberRule(String codeType, String prefix) {
        jdbcTemplate.update("delete from els_code_generator_detail where generator_id in (select id from els_code_generator where code_type = ?)", codeType);
        jdbcTemplate.update("delete from els_code_generator_serial where generator_id in (select id from els_code_generator where code_type = ?)", codeType);
        jdbcTemplate.update("delete from els_code_generator where code_type = ?", codeType);
        Map<String, Object> rule = new HashMap<>();
        rule.put("generatorCode", prefix);
        rule.put("generatorName", codeType);
        rule.put("codeType", codeType);
        rule.put("defaultGenerator", 1);
        rule.put("codeGeneratorDetailList", List.of(
                Map.of("valueType", "0", "value", prefix, "valueLength", prefix.length()),
                Map.of("valueType", "4", "valueLength", 4)));
        JSONObject saved = JSONObject.parseObject(call(HttpMethod.POST, "/system/codeGenerator/add", rule, token()).getBody());
        assertThat(saved.getBooleanValue("success")).as(saved.toJSONString()).isTrue();
        // The tenant is bound again after the HTTP call, so the service calls that follow on this
        // thread run under it.
        TenantContext.setTenant(ELS_ACCOUNT);
    }

    /**
     * The request number is set to the id. Old lines of the head are removed so that each test
     * adds only its own.
     */
    private void requestHead(String id, String status) {
        jdbcTemplate.update("delete from purchase_request_head where id = ?", id);
        jdbcTemplate.update("delete from purchase_request_item where head_id = ?", id);
        jdbcTemplate.update("insert into purchase_request_head (id, els_account, request_number, request_status, is_deleted) values (?, ?, ?, ?, 0)",
                id, ELS_ACCOUNT, id, status);
    }

    // ---- the request OA callback

    private AuditInputParamDTO oaInput(String headId, String tag, Object params) {
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId(headId);
        input.setTag(tag);
        // The params are passed as a JSON string. null stays null, as the reject and complete
        // tests use it.
        input.setParams(params == null ? null : JSONObject.toJSONString(params));
        return input;
    }

    /**
     * Every line has item number "1", quantity 2, purchase org P1 and company C1. Only the id and
     * the price vary.
     */
    private Map<String, Object> oaLine(String id, Object price) {
        Map<String, Object> line = new HashMap<>();
        line.put("id", id);
        line.put("itemNumber", "1");
        line.put("price", price);
        line.put("quantity", 2);
        line.put("purchaseOrg", "P1");
        line.put("company", "C1");
        return line;
    }

    @Test
    void theOaCallbackPushesEachRequestLineToTheOaServerOfThisMachine() {
        requestHead("srcOa1", "0");
        Map<String, Object> params = new HashMap<>();
        params.put("createBy", ELS_ACCOUNT + "_" + SUB_ACCOUNT);
        params.put("subject", "oa push");
        params.put("purchaseRequestItemList", List.of(oaLine("srcOa1_1", 10)));
        AuditOptCallBackService callback = bean("purchaseRequestEnquiryOaCallBackServiceImpl", AuditOptCallBackService.class);

        // the OA address of application.yml is on this machine, where no OA registers the system,
        // so the push fails before any line is marked as in audit
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        // The push fails, so the output never gets a bpmn type.
        assertThatThrownBy(() -> callback.startCallBack(oaInput("srcOa1", null, params), output))
                .isInstanceOf(RuntimeException.class);
        assertThat(output.getBpmnType()).isNull();
    }

    @Test
    void aRequestLineWithoutPriceIsNotSentToOa() {
        requestHead("srcOa2", "0");
        Map<String, Object> params = new HashMap<>();
        params.put("createBy", SUB_ACCOUNT);
        // A price of 0 counts as no price. The whole start is refused with the expected message.
        params.put("purchaseRequestItemList", List.of(oaLine("srcOa2_1", 0)));
        AuditOptCallBackService callback = bean("purchaseRequestEnquiryOaCallBackServiceImpl", AuditOptCallBackService.class);

        assertThatThrownBy(() -> callback.startCallBack(oaInput("srcOa2", null, params), new AuditOutputParamDTO()))
                .isInstanceOf(ELSBootException.class).hasMessageContaining("无价格");
    }

    @Test
    void anOaRejectionMarksTheFlowLineAndSendsTheRequestBackToNew() {
        // The head starts at status "3". The line's flow_id matches the processRootId, and that is
        // how the rejection finds the line.
        requestHead("srcOa3", "3");
        jdbcTemplate.update("insert into purchase_request_item (id, els_account, head_id, request_number, item_number, flow_id, is_deleted) values ('srcOa3_1', ?, 'srcOa3', 'srcOa3', '1', 'srcOaFlow3', 0)", ELS_ACCOUNT);
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
        output.setProcessRootId("srcOaFlow3");
        output.setOpinion("too expensive");

        // The rejection writes the reject status and opinion onto the line as back_remark. It
        // sends the head back to "0" with the same status and opinion.
        bean("purchaseRequestEnquiryOaCallBackServiceImpl", AuditOptCallBackService.class).rejectCallBack(oaInput("srcOa3", null, null), output);

        assertThat(jdbcTemplate.queryForMap("select audit_status, back_remark from purchase_request_item where id = 'srcOa3_1'"))
                .containsEntry("audit_status", AuditStatusEnum.AUDIT_REJECT.getValue()).containsEntry("back_remark", "too expensive");
        assertThat(jdbcTemplate.queryForMap("select request_status, audit_status, audit_opinion from purchase_request_head where id = 'srcOa3'"))
                .containsEntry("request_status", "0").containsEntry("audit_status", AuditStatusEnum.AUDIT_REJECT.getValue())
                .containsEntry("audit_opinion", "too expensive");
    }

    @Test
    void anApprovedOfferLineAndItsSourceEnquiryLineAreMarkedApproved() {
        requestHead("srcOa4", "0");
        jdbcTemplate.update("delete from purchase_request_enquiry_item where id = 'srcOffer4'");
        jdbcTemplate.update("delete from purchase_custmise_enquiry_item where id = 'srcSource4'");
        jdbcTemplate.update("insert into purchase_custmise_enquiry_item (id, els_account, is_deleted) values ('srcSource4', ?, 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_request_enquiry_item (id, els_account, flow_id, source_item_id, is_deleted) values ('srcOffer4', ?, 'srcOaFlow4', 'srcSource4', 0)", ELS_ACCOUNT);
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
        output.setProcessRootId("srcOaFlow4");
        output.setOpinion("ok");

        // The "offer" tag makes the callback work on the enquiry offer line found by flow id, and
        // then on its source line through source_item_id.
        bean("purchaseRequestEnquiryOaCallBackServiceImpl", AuditOptCallBackService.class).completeCallBack(oaInput("srcOa4", "offer", null), output);

        assertThat(jdbcTemplate.queryForObject("select audit_status from purchase_request_enquiry_item where id = 'srcOffer4'", String.class))
                .isEqualTo(AuditStatusEnum.AUDIT_FINISH.getValue());
        assertThat(jdbcTemplate.queryForObject("select audit_status from purchase_custmise_enquiry_item where id = 'srcSource4'", String.class))
                .isEqualTo(AuditStatusEnum.AUDIT_FINISH.getValue());
    }

    // ---- SAP and ERP request pushes

    private JSONObject sapPush(String number, String itemStatus, String materialNumber) {
        JSONObject line = new JSONObject();
        line.put("itemNumber", "10");
        line.put("materialNumber", materialNumber);
        line.put("factory", "F1");
        line.put("quantity", 5);
        line.put("deliveryDate", "2030-12-31");
        line.put("itemStatus", itemStatus);
        JSONObject head = new JSONObject();
        head.put("requestNumber", number);
        head.put("requestType", "NB");
        head.put("purchaseRequestItemList", List.of(line));
        JSONObject params = new JSONObject();
        params.put("purchaseRequestList", JSONArray.toJSONString(List.of(head)));
        return params;
    }

    @Test
    void aSapRequestIsSavedAndCancelledWhenSapClosesItsLine() {
        template("srcTplRequest", "purchaseRequest");
        jdbcTemplate.update("delete from purchase_request_item where request_number = 'srcSap1'");
        jdbcTemplate.update("delete from purchase_request_head where request_number = 'srcSap1'");
        SimpleOpenApiRpcService sync = bean("synchroPurchaseRequestFromSAPService", SimpleOpenApiRpcService.class);

        // The first push saves a head with source_type "sap" at status "3", with its line at "1".
        sync.invoke(sapPush("srcSap1", null, "M-SAP1"));
        assertThat(jdbcTemplate.queryForMap("select source_type, request_status from purchase_request_head where request_number = 'srcSap1'"))
                .containsEntry("source_type", "sap").containsEntry("request_status", "3");
        assertThat(jdbcTemplate.queryForObject("select item_status from purchase_request_item where request_number = 'srcSap1'", String.class)).isEqualTo("1");

        // The second push with the same request number updates the existing line instead of adding
        // one, so the count stays 1. The line goes to "16" and the head to "1".
        sync.invoke(sapPush("srcSap1", "X", "M-SAP1"));
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_request_item where request_number = 'srcSap1'", Integer.class)).isEqualTo(1);
        assertThat(jdbcTemplate.queryForObject("select item_status from purchase_request_item where request_number = 'srcSap1'", String.class)).isEqualTo("16");
        assertThat(jdbcTemplate.queryForObject("select request_status from purchase_request_head where request_number = 'srcSap1'", String.class)).isEqualTo("1");
    }

    @Test
    void aSapRequestLineWithoutMaterialRefusesTheWholePush() {
        SimpleOpenApiRpcService sync = bean("synchroPurchaseRequestFromSAPService", SimpleOpenApiRpcService.class);

        // An empty material number refuses the whole push, so no head is saved.
        assertThatThrownBy(() -> sync.invoke(sapPush("srcSap2", null, "")))
                .isInstanceOf(ELSBootException.class).hasMessageContaining("物料编号[materialNumber]为空");
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_request_head where request_number = 'srcSap2'", Integer.class)).isZero();
    }

    @Test
    void anErpRequestWithoutOaOrSapNumberIsRefused() {
        JSONObject params = new JSONObject();
        // A head that carries neither number is refused before anything is saved.
        params.put("head", List.of(Map.of("subject", "no number")));

        assertThatThrownBy(() -> bean("erpPushSrmPurchaseRequestHeadBean", SimpleOpenApiRpcService.class).invoke(params))
                .isInstanceOf(ELSBootException.class).hasMessageContaining("采购申请单号不能为空");
    }

    // ---- the data hub forecast sync

    @Test
    void theForecastQueryForTheDataHubKeepsQuotesInsideItsLiterals() {
        SyncForecastDataFromCenterOpenServiceImpl sync = bean("syncForecastDataFromCenterOpenServiceImpl", SyncForecastDataFromCenterOpenServiceImpl.class);

        // Single quotes inside a value are doubled in the SQL literal, so F'1 becomes 'F''1'.
        JSONObject request = sync.before(new JSONObject(), Map.of("factory", "F'1", "supplierCode", "S1"));

        assertThat(request.getString("body")).contains("WERKS = 'F''1'").contains("FLIEF = 'S1'");
    }

    @Test
    void forecastRowsOfTheDataHubAreSavedOnceAndAFailedAnswerIsRefused() {
        template("srcTplForecast", "requireForecast");
        numberRule("srmRequireForecastNumber", "RF");
        jdbcTemplate.update("delete from purchase_forecast_head where banfn = 'srcBanfn1'");
        SyncForecastDataFromCenterOpenServiceImpl sync = bean("syncForecastDataFromCenterOpenServiceImpl", SyncForecastDataFromCenterOpenServiceImpl.class);
        JSONObject row = new JSONObject();
        row.put("BANFN", "srcBanfn1");
        row.put("BNFPO", "10");
        row.put("MATNR", "M1");
        row.put("MENGE", 3);
        JSONObject inner = new JSONObject();
        inner.put("result", List.of(row));
        JSONObject answer = new JSONObject();
        // The hub's success flag arrives as the string "true" or "false", not as a boolean.
        answer.put("success", "true");
        answer.put("result", inner);
        JSONObject flags = new JSONObject();
        flags.put("clearFlag", false);
        // The trace id saved on the head comes from these flags, not from the answer.
        flags.put("traceId", "srcTrace1");

        // The same row is handled twice but saved once, so the count is checked by BANFN.
        sync.after(answer, flags, Map.of("elsAccount", "200000"));
        sync.after(answer, flags, Map.of("elsAccount", "200000"));

        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_forecast_head where banfn = 'srcBanfn1'", Integer.class)).isEqualTo(1);
        assertThat(jdbcTemplate.queryForMap("select trace_id, matnr from purchase_forecast_head where banfn = 'srcBanfn1'"))
                .containsEntry("trace_id", "srcTrace1").containsEntry("matnr", "M1");

        JSONObject failed = new JSONObject();
        failed.put("success", "false");
        failed.put("message", "hub down");
        // A failed answer raises an exception that carries the hub's own message.
        assertThatThrownBy(() -> sync.after(failed, flags, Map.of("elsAccount", "200000")))
                .isInstanceOf(ELSBootException.class).hasMessageContaining("hub down");
    }

    // ---- excel handlers

    private Map<String, Object> quotaRow(String cate, String supplier, int quota, String from, String to) {
        Map<String, Object> row = new HashMap<>();
        row.put("cateCode", cate);
        row.put("supplierCode", supplier);
        row.put("toElsAccount", supplier);
        row.put("quota", quota);
        row.put("effectiveDate", from);
        row.put("expiryDate", to);
        return row;
    }

    /**
     * A null headId is used for the protocol import. The line import needs the id of an existing
     * head.
     */
    private ExcelImportDTO excel(List<Map<String, Object>> rows, String headId) {
        ExcelImportDTO dto = new ExcelImportDTO();
        dto.setDataList(new ArrayList<>(rows));
        ExcelByConfigDTO config = new ExcelByConfigDTO();
        config.setHeadId(headId);
        dto.setExcelByConfigDTO(config);
        return dto;
    }

    @Test
    void theQuotaImportMakesOneProtocolPerCategoryAndValidity() {
        template("srcTplQuota", "quotaProcotol");
        numberRule("quotaProcotol", "QP");
        jdbcTemplate.update("delete from purchase_quota_protocol_item where head_id in (select id from purchase_quota_protocol_head where cate_code = 'srcCate1')");
        jdbcTemplate.update("delete from purchase_quota_protocol_head where cate_code = 'srcCate1'");
        ExcelImportRpcService importer = bean("purchaseQuotaProtocolImportRpcServiceImpl", ExcelImportRpcService.class);

        // Both rows share a category and a validity, so they make one head whose quotas add up to
        // 60 + 40 = 100.
        importer.importExcel(excel(List.of(quotaRow("srcCate1", "S1", 60, "2031-01-01", "2031-12-31"),
                quotaRow("srcCate1", "S2", 40, "2031-01-01", "2031-12-31")), null));

        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_quota_protocol_head where cate_code = 'srcCate1'", Integer.class)).isEqualTo(1);
        assertThat(jdbcTemplate.queryForObject("select sum(quota) from purchase_quota_protocol_item where head_id in (select id from purchase_quota_protocol_head where cate_code = 'srcCate1')", Integer.class)).isEqualTo(100);
    }

    @Test
    void quotaRowsMustAddUpToAHundredAndMayNotOverlap() {
        template("srcTplQuota", "quotaProcotol");
        numberRule("quotaProcotol", "QP");
        ExcelImportRpcService importer = bean("purchaseQuotaProtocolImportRpcServiceImpl", ExcelImportRpcService.class);

        // 60 + 30 = 90 is refused because it is not 100.
        assertThatThrownBy(() -> importer.importExcel(excel(List.of(quotaRow("srcCate2", "S1", 60, "2032-01-01", "2032-12-31"),
                quotaRow("srcCate2", "S2", 30, "2032-01-01", "2032-12-31")), null)))
                .isInstanceOf(ELSBootException.class).hasMessageContaining("配额数量之和必须等于100");
        // The two S1 rows overlap from March to June, so they are refused. Neither refused import
        // leaves a head.
        assertThatThrownBy(() -> importer.importExcel(excel(List.of(quotaRow("srcCate3", "S1", 50, "2032-01-01", "2032-06-30"),
                quotaRow("srcCate3", "S1", 50, "2032-03-01", "2032-12-31")), null)))
                .isInstanceOf(ELSBootException.class).hasMessageContaining("有效日期重叠");
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_quota_protocol_head where cate_code in ('srcCate2', 'srcCate3')", Integer.class)).isZero();
    }

    @Test
    void quotaLinesAreImportedOnlyIntoANewProtocol() {
        jdbcTemplate.update("delete from purchase_quota_protocol_head where id = 'srcQuota9'");
        // A status of "2" is not a new protocol, so line import is refused. An empty headId is
        // refused with its own message.
        jdbcTemplate.update("insert into purchase_quota_protocol_head (id, els_account, document_number, document_status, is_deleted) values ('srcQuota9', ?, 'srcQuota9', '2', 0)", ELS_ACCOUNT);
        ExcelItemByConfigRpcService lines = bean("purchaseQuotaProtocolItemExcelRpcServiceImpl", ExcelItemByConfigRpcService.class);

        assertThatThrownBy(() -> lines.importExcel(excel(List.of(Map.of("supplierCode", "S1")), "srcQuota9")))
                .isInstanceOf(ELSBootException.class).hasMessageContaining("只有新建状态的配额协议才可以行导入");
        assertThatThrownBy(() -> lines.importExcel(excel(List.of(Map.of("supplierCode", "S1")), "")))
                .isInstanceOf(ELSBootException.class).hasMessageContaining("头信息ID不能为空");
    }

    @Test
    void aWeekForecastRowWithoutMaterialIsReported() {
        ExcelItemByConfigRpcService weeks = bean("saleForecastWeekItemExcelImportServiceImpl", ExcelItemByConfigRpcService.class);
        // The row carries only the sale material number, so the missing material code is reported.
        Map<String, Object> row = new HashMap<>();
        row.put("saleMaterialNumber", "SM1");
        row.put("replyQuantity", "4");

        assertThatThrownBy(() -> weeks.importExcel(excel(List.of(row), null)))
                .isInstanceOf(ELSBootException.class).hasMessageContaining("物料编码不能为空");
    }

    // ---- e-bidding confirmations

    private void confirmRow(String id, String status) {
        jdbcTemplate.update("delete from purchase_ebidding_confirm where id = ?", id);
        jdbcTemplate.update("delete from sale_ebidding_confirm where id = ?", id + "S");
        jdbcTemplate.update("insert into purchase_ebidding_confirm (id, els_account, head_id, relation_id, status, confirm_desc, is_deleted) values (?, ?, 'srcEb1', ?, ?, 'delivery in time', 0)",
                id, ELS_ACCOUNT, id + "S", status);
        jdbcTemplate.update("insert into sale_ebidding_confirm (id, els_account, relation_id, status, is_deleted) values (?, '200000', ?, ?, 0)", id + "S", id, status);
    }

    @Test
    void theBuyerConfirmsAnAnsweredQuestionOnBothSides() {
        // Status "2" is an answered question. Confirming it sets "3" on both sides and stores the
        // buyer's remark.
        confirmRow("srcConfirm1", "2");

        JSONObject result = JSONObject.parseObject(call(HttpMethod.POST, "/ebidding/PurchaseEbiddingConfirm/confirm",
                List.of(Map.of("id", "srcConfirm1", "purchaseRemark", "fine")), token()).getBody());

        assertThat(result.getBooleanValue("success")).as(result.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForMap("select status, purchase_remark from purchase_ebidding_confirm where id = 'srcConfirm1'"))
                .containsEntry("status", "3").containsEntry("purchase_remark", "fine");
        assertThat(jdbcTemplate.queryForObject("select status from sale_ebidding_confirm where id = 'srcConfirm1S'", String.class)).isEqualTo("3");
    }

    @Test
    void anUnansweredQuestionCannotBeRefusedAndARefusedOneIsNotAskedAgain() {
        // Status "1" has no answer yet. Refusing it fails with the expected message and leaves the
        // row at "1".
        confirmRow("srcConfirm2", "1");

        JSONObject refused = JSONObject.parseObject(call(HttpMethod.POST, "/ebidding/PurchaseEbiddingConfirm/refuse",
                List.of(Map.of("id", "srcConfirm2")), token()).getBody());

        assertThat(refused.getBooleanValue("success")).isFalse();
        assertThat(refused.getString("message")).contains("供应商未回复");
        assertThat(jdbcTemplate.queryForObject("select status from purchase_ebidding_confirm where id = 'srcConfirm2'", String.class)).isEqualTo("1");

        // Asking an answered question again sets the sale row back to "1".
        confirmRow("srcConfirm3", "2");
        JSONObject again = JSONObject.parseObject(call(HttpMethod.POST, "/ebidding/PurchaseEbiddingConfirm/replyAgain",
                List.of(Map.of("id", "srcConfirm3")), token()).getBody());
        assertThat(again.getBooleanValue("success")).as(again.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForObject("select status from sale_ebidding_confirm where id = 'srcConfirm3S'", String.class)).isEqualTo("1");
    }

    // ---- enquiry tool services and request lookups

    @Test
    void theEnquiryToolAnswersWithAMessageInsteadOfFailing() {
        jdbcTemplate.update("delete from purchase_enquiry_head where id = 'srcEnq1'");
        // The quote end time lies far ahead, so price comparison is refused and quotes stay
        // hidden.
        jdbcTemplate.update("insert into purchase_enquiry_head (id, els_account, enquiry_number, enquiry_status, quote_end_time, is_deleted) values ('srcEnq1', ?, 'srcEnq1', '1', '2099-01-01 00:00:00', 0)", ELS_ACCOUNT);
        EnquiryRpcService tool = SrmRpcUtil.getExecuteServiceImpl(EnquiryRpcService.class);

        // Empty arguments are answered with a message instead of an exception.
        assertThat(tool.queryDetail("", "")).contains("至少传入一个");
        assertThat(tool.getPriceCompareResult("srcEnq1")).contains("不允许比价");

        jdbcTemplate.update("delete from purchase_enquiry_item where id = 'srcEnqItem1'");
        jdbcTemplate.update("insert into purchase_enquiry_item (id, els_account, head_id, item_number, price, is_deleted) values ('srcEnqItem1', ?, 'srcEnq1', '1', 9.5, 0)", ELS_ACCOUNT);
        com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO detail = context.getBean(com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService.class).queryDetailById("srcEnq1");
        assertThat(detail.getEnquiryNumber()).isEqualTo("srcEnq1");
        // quotes stay hidden from the buyer until the quote end time
        assertThat(detail.getPurchaseEnquiryItemList()).hasSize(1);
        assertThat(detail.getPurchaseEnquiryItemList().get(0).getPrice()).isNull();
    }

    @Test
    void theRequestBehindAnEnquiryIsFoundThroughItsLines() {
        requestHead("srcReq7", "3");
        jdbcTemplate.update("update purchase_request_head set applicant = 'admin_Admin' where id = 'srcReq7'");
        jdbcTemplate.update("delete from purchase_enquiry_item where id = 'srcEnqItem7'");
        // The enquiry item's source_id points to the request head, and that is how the request is
        // found from the enquiry head. An unknown e-bidding head gives null.
        jdbcTemplate.update("insert into purchase_enquiry_item (id, els_account, head_id, source_id, is_deleted) values ('srcEnqItem7', ?, 'srcEnq7', 'srcReq7', 0)", ELS_ACCOUNT);
        IntegratedDocumentAPIExtendService documents = context.getBean(IntegratedDocumentAPIExtendService.class);

        assertThat(documents.getRequestHeadIdByEnquiryHeadId("srcEnq7")).isEqualTo("srcReq7");
        assertThat(documents.getRequestHeadIdByEbiddingHeadId("srcNone")).isNull();
        assertThat(documents.getPurchaseRequestApplicantByRequestHeadId("srcReq7")).isEqualTo("admin_Admin");
    }

    @Test
    void theExecutionTraceExportTakesTheGivenLowerTimeBound() {
        DictService dictService = context.getBean(DictService.class);
        // A lastTime parameter is returned as given. Without it, an unknown report name gives
        // null.
        assertThat(dictService.selectLastTime(Map.of("lastTime", new String[]{"2030-01-01 00:00:00"}), "采购执行跟踪报表")).isEqualTo("2030-01-01 00:00:00");
        assertThat(dictService.selectLastTime(Map.of(), "srcNoSuchReport")).isNull();

        com.selbelor.modules.demand.excel.PurchaseDemandPoolExecutionTraceExportServiceImpl export =
                bean("PurchaseDemandPoolExecutionTraceExportServiceImpl", com.selbelor.modules.demand.excel.PurchaseDemandPoolExecutionTraceExportServiceImpl.class);
        // A lower bound in 2999 leaves no row to export.
        assertThat(export.queryExportData(new com.baomidou.mybatisplus.core.conditions.query.QueryWrapper<>(), null,
                Map.of("lastTime", new String[]{"2999-01-01 00:00:00"}))).isEmpty();
    }
}
