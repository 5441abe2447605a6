/*
 * Exercises supplier-module services of a running application against its database, mostly by
 * seeding rows with jdbcTemplate, then calling an HTTP endpoint or a Spring bean and reading the
 * rows back to see what the call changed. Beans are fetched by name or type through
 * SpringContextUtils. Most service calls run with TenantContext set to ELS_ACCOUNT, which
 * clearTenant resets after every test. Tests with fixed ids delete them before inserting, so
 * leftovers of an aborted run cannot collide, and delete them again afterwards, some inside a
 * finally block. The input and output helpers build the workflow DTO pair that every audit
 * callback receives.
 */
package com.selbelor;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.modules.extend.api.service.supplier.SupplierMasterDataExtendRpcService;
import com.selbelor.modules.supplier.entity.PurchaseChangeAccountPeriod;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.excel.SupplierMasterEnterpriseExportServiceImpl;
import com.selbelor.modules.supplier.excel.SupplierMasterDataEnterpriseExportServiceImpl;
import com.selbelor.modules.supplier.excel.PurchaseChangeAccountPeriodHandler;
import com.selbelor.modules.supplier.service.PurchaseChangeAccountPeriodService;
import com.selbelor.modules.extend.api.service.SupplierTodoListNewRpcService;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.extend.api.dto.SupplierAddressInfoDTO2;
import com.selbelor.modules.extend.api.service.impl.MDTKSupplierAddressInfoService;
import com.selbelor.modules.supplier.api.impl.SupplierPushData2OaService;
import com.selbelor.modules.supplier.enumerate.SuppilerChangeInfoEnum;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * Suppliers, the pieces of 057 and 033 that use members no part declares: cancelling and
 * activating bank and contact lines, the nonconformity page's supplier lookup, the account period
 * OA answer and export, the purchase business alert, the supplier alert grade lookup and the
 * information change to-do count.
 */
class SupplierWaitsTest extends SrmTestSupport {

    /**
     * Several tests put a tenant on TenantContext; clearing it after each test keeps one test's
     * tenant from filtering the queries of the next test run on the same thread.
     */
    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /**
     * Follows one bank line through its status values: add leaves it at 1, cancelBatch sets 0, and
     * activation sets 1 again.
     */
    @Test
    void bankLineIsCancelledAndActivatedAgain() {
        String token = token();
        // The new id is read from result.id of the add answer, so the status checks and the final
        // delete all address the row just created.
        JSONObject added = JSONObject.parseObject(call(HttpMethod.POST, "/supplier/supplierBankInfo/add",
                Map.of("bankAccount", "6222057A", "bankAccountName", "Waits 057"), token).getBody());
        assertThat(added.getBoolean("success")).as(added.toJSONString()).isTrue();
        String id = added.getJSONObject("result").getString("id");
        assertThat(status("supplier_bank_info", id)).isEqualTo("1");
        // cancelBatch takes a JSON list of ids, here a list of one, rather than a single id
        // parameter.
        JSONObject cancelled = JSONObject.parseObject(call(HttpMethod.POST, "/supplier/supplierBankInfo/cancelBatch",
                Collections.singletonList(id), token).getBody());
        assertThat(cancelled.getBoolean("success")).as(cancelled.toJSONString()).isTrue();
        assertThat(status("supplier_bank_info", id)).isEqualTo("0");
        // The activation answer is not parsed; only the stored status shows whether the call took
        // effect.
        call(HttpMethod.POST, "/supplier/supplierBankInfo/activation", Collections.singletonList(id), token);
        assertThat(status("supplier_bank_info", id)).isEqualTo("1");
        jdbcTemplate.update("delete from supplier_bank_info where id = ?", id);
    }

    /**
     * Unlike bank lines, a contact is cancelled through a GET with the id in the query string, and
     * its row stays in the table with status 0 instead of being removed.
     */
    @Test
    void contactCancelledByIdKeepsItsRow() {
        String token = token();
        JSONObject added = JSONObject.parseObject(call(HttpMethod.POST, "/supplier/supplierContactsInfo/add",
                Map.of("name", "Contact 057", "telphone", "13800000057"), token).getBody());
        assertThat(added.getBoolean("success")).as(added.toJSONString()).isTrue();
        String id = added.getJSONObject("result").getString("id");
        JSONObject cancelled = JSONObject.parseObject(call(HttpMethod.GET, "/supplier/supplierContactsInfo/cancel?id=" + id, null, token).getBody());
        assertThat(cancelled.getBoolean("success")).as(cancelled.toJSONString()).isTrue();
        assertThat(status("supplier_contacts_info", id)).isEqualTo("0");
        jdbcTemplate.update("delete from supplier_contacts_info where id = ?", id);
    }

    /**
     * The lookup is expected to find a supplier only through the user's company: the sub account
     * gets company code C057A, an org row links supplier sup057a to org C057A, and a master data
     * row names that supplier for this tenant.
     */
    @Test
    void nonconformitySupplierLookupListsTheSuppliersOfTheUsersCompany() {
        jdbcTemplate.update("update els_subaccount_info set company_code = 'C057A' where els_account = ? and sub_account = ?", ELS_ACCOUNT, SUB_ACCOUNT);
        // Rows left by an earlier run are removed first, so the inserts below do not fail on
        // duplicate ids.
        jdbcTemplate.update("delete from supplier_org_info where id = 'org057a'");
        jdbcTemplate.update("delete from supplier_master_data where id = 'smd057a'");
        jdbcTemplate.update("insert into supplier_org_info (id, els_account, to_els_account, org_id, is_deleted) values ('org057a', 'sup057a', ?, 'C057A', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_name, supplier_status, is_deleted) values ('smd057a', ?, 'sup057a', 'Nonconformity 057', '1', 0)", ELS_ACCOUNT);
        try {
            JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET, "/supplier/supplierNonconformityHead/queryInfolist", null, token()).getBody());
            assertThat(answer.getBoolean("success")).as(answer.toJSONString()).isTrue();
            assertThat(answer.getJSONObject("result").getJSONArray("records").toJSONString()).contains("sup057a");
        } finally {
            // Resetting company_code to null matters beyond cleanup: the refusal test below
            // expects the user to have no company suppliers and would otherwise find sup057a.
            jdbcTemplate.update("update els_subaccount_info set company_code = null where els_account = ? and sub_account = ?", ELS_ACCOUNT, SUB_ACCOUNT);
            jdbcTemplate.update("delete from supplier_org_info where id = 'org057a'");
            jdbcTemplate.update("delete from supplier_master_data where id = 'smd057a'");
        }
    }

    /**
     * Runs with the user as the database holds it, with no company suppliers, and expects success
     * false with the no-matching-supplier message rather than an empty page.
     */
    @Test
    void nonconformitySupplierLookupRefusesAUserWithoutCompanySuppliers() {
        JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET, "/supplier/supplierNonconformityHead/queryInfolist", null, token()).getBody());
        assertThat(answer.getBoolean("success")).isFalse();
        assertThat(answer.getString("message")).contains("暂无符合条件供应商数据");
    }

    @Test
    void rejectedAccountPeriodAnswerOfOaRecordsTheRejection() {
        // The seeded change sits in audit status 1 with flow_id oa057a and number CAP057A, the
        // same values the answer below carries as oaId and documentNumber.
        jdbcTemplate.update("delete from purchase_change_account_period where id = 'cap057a'");
        jdbcTemplate.update("insert into purchase_change_account_period (id, els_account, to_els_account, change_account_period_number, flow_id, audit_status, type, is_deleted) values ('cap057a', ?, 'sup057a', 'CAP057A', 'oa057a', '1', '3', 0)", ELS_ACCOUNT);
        // The service is called directly, not over HTTP, so the tenant has to be placed on
        // TenantContext by hand.
        TenantContext.setTenant(ELS_ACCOUNT);
        PurchaseChangeAccountPeriodService service = SpringContextUtils.getBean(PurchaseChangeAccountPeriodService.class);
        JSONObject answer = new JSONObject();
        answer.put("oaId", "oa057a");
        answer.put("documentNumber", "CAP057A");
        answer.put("approvalReason", "not agreed");
        // The second argument E marks a rejection: the test expects audit_status to move from 1 to
        // 3 and the answer's approvalReason to be copied into fbk1.
        service.completeCallBackOA(answer, "E");
        assertThat(jdbcTemplate.queryForMap("select audit_status, fbk1 from purchase_change_account_period where id = 'cap057a'"))
                .containsEntry("audit_status", "3").containsEntry("fbk1", "not agreed");
        jdbcTemplate.update("delete from purchase_change_account_period where id = 'cap057a'");
    }

    @Test
    void accountPeriodAnswerOfOaNeedsItsIdsAndAKnownRecord() {
        TenantContext.setTenant(ELS_ACCOUNT);
        PurchaseChangeAccountPeriodService service = SpringContextUtils.getBean(PurchaseChangeAccountPeriodService.class);
        JSONObject withoutId = new JSONObject();
        withoutId.put("documentNumber", "CAP057A");
        // A missing oaId is expected to fail with the oaId-required message, while an oaId and
        // number that match no row fail with the no-such-record message.
        assertThatThrownBy(() -> service.completeCallBackOA(withoutId, "S")).hasMessageContaining("oaId必填");
        JSONObject unknown = new JSONObject();
        unknown.put("oaId", "oa057none");
        unknown.put("documentNumber", "CAP057NONE");
        assertThatThrownBy(() -> service.completeCallBackOA(unknown, "S")).hasMessageContaining("不存在该账期变更记录");
    }

    @Test
    void accountPeriodExportListsOnlyTheTenantsChanges() {
        jdbcTemplate.update("delete from purchase_change_account_period where id in ('cap057e1', 'cap057e2')");
        // Two changes are seeded under different els_account values; only CAP057E1 of this tenant
        // may appear in the export, even though the QueryWrapper and entity passed in add no
        // condition.
        jdbcTemplate.update("insert into purchase_change_account_period (id, els_account, change_account_period_number, is_deleted) values ('cap057e1', ?, 'CAP057E1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_change_account_period (id, els_account, change_account_period_number, is_deleted) values ('cap057e2', 'other057', 'CAP057E2', 0)");
        TenantContext.setTenant(ELS_ACCOUNT);
        PurchaseChangeAccountPeriodHandler handler = SpringContextUtils.getBean("purchaseChangeAccountPeriodHandler", PurchaseChangeAccountPeriodHandler.class);
        // The rows are turned into one JSON string so the check can look for the change numbers
        // anywhere in them.
        String rows = JSONObject.toJSONString(handler.queryExportData(new QueryWrapper<>(), new PurchaseChangeAccountPeriod(), Collections.emptyMap()));
        assertThat(rows).contains("CAP057E1").doesNotContain("CAP057E2");
        jdbcTemplate.update("delete from purchase_change_account_period where id in ('cap057e1', 'cap057e2')");
    }

    @Test
    void purchaseBusinessAlertListsSuppliersWithoutPurchaseBusinessOnce() {
        jdbcTemplate.update("delete from supplier_master_data where id = 'smd057alert'");
        // The supplier belongs to purchaser pur057alert, not to ELS_ACCOUNT, and the tenant is
        // cleared, so the alert can find it only through the elsAccount in the config.
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_name, is_deleted) values ('smd057alert', 'pur057alert', 'sup057alert', 'Alert 057', 0)");
        TenantContext.clear();
        AlertRpcService alert = SpringContextUtils.getBean("supplierPurBusinessAlertSignleServiceImpl", AlertRpcService.class);
        JSONObject config = new JSONObject();
        config.put("alertDays", 3);
        config.put("elsAccount", "pur057alert");
        // The first run lists sup057alert and sets pur_business_alert to 1 on its row; the second
        // run with the same config returns nothing, so a supplier is alerted once.
        List<?> first = alert.getAlertList(config);
        assertThat(JSONObject.toJSONString(first)).contains("sup057alert");
        assertThat(jdbcTemplate.queryForObject("select pur_business_alert from supplier_master_data where id = 'smd057alert'", String.class)).isEqualTo("1");
        assertThat(alert.getAlertList(config)).isEmpty();
        jdbcTemplate.update("delete from supplier_master_data where id = 'smd057alert'");
    }

    @Test
    void supplierAccountsAreListedByAlertGrade() {
        jdbcTemplate.update("delete from supplier_master_data where id in ('smd057g1', 'smd057g2')");
        // Two suppliers of this tenant with grades A and B: asking for A gives only sup057g1, and
        // an empty grade gives an empty list rather than every supplier.
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_alert_grade, is_deleted) values ('smd057g1', ?, 'sup057g1', 'A', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_alert_grade, is_deleted) values ('smd057g2', ?, 'sup057g2', 'B', 0)", ELS_ACCOUNT);
        SupplierMasterDataExtendRpcService service = SpringContextUtils.getBean("supplierMasterDataExtendApiRpcServiceImpl", SupplierMasterDataExtendRpcService.class);
        assertThat(service.listToElsAccountByAlertGrade("A")).containsExactly("sup057g1");
        assertThat(service.listToElsAccountByAlertGrade("")).isEmpty();
        jdbcTemplate.update("delete from supplier_master_data where id in ('smd057g1', 'smd057g2')");
    }

    @Test
    void informationChangeToDoCountFollowsStatusAndType() {
        jdbcTemplate.update("delete from supplier_info_change_head where id in ('sic057a', 'sic057b')");
        // The two heads of pur057todo differ in status, 1 and 2, and in fbk3, T1 and null.
        jdbcTemplate.update("insert into supplier_info_change_head (id, els_account, status, fbk3, is_deleted) values ('sic057a', 'pur057todo', '1', 'T1', 0)");
        jdbcTemplate.update("insert into supplier_info_change_head (id, els_account, status, fbk3, is_deleted) values ('sic057b', 'pur057todo', '2', null, 0)");
        SupplierTodoListNewRpcService service = SpringContextUtils.getBean(SupplierTodoListNewRpcService.class);
        // Worked counts: statuses 1 and 2 match both rows, giving 2; status 1 alone matches only
        // sic057a, giving 1; both statuses with T2 as the last argument give 1. That last argument
        // therefore narrows the rows, and with both statuses allowed, only fbk3 tells them apart.
        assertThat(service.countSupplierInfoCheckStatusList("pur057todo", Arrays.asList("1", "2"), null, null, null)).isEqualTo(2);
        assertThat(service.countSupplierInfoCheckStatusList("pur057todo", Collections.singletonList("1"), null, null, null)).isEqualTo(1);
        assertThat(service.countSupplierInfoCheckStatusList("pur057todo", Arrays.asList("1", "2"), null, null, "T2")).isEqualTo(1);
        jdbcTemplate.update("delete from supplier_info_change_head where id in ('sic057a', 'sic057b')");
    }

    @Test
    void rejectedQualificationReviewGoesBackToNewWithItsChecksCleared() {
        jdbcTemplate.update("delete from supplier_access_mgmt_quareview_head where id = 'qr057a'");
        // The review starts submitted, status 1, with sample check and site inspection both at 2.
        jdbcTemplate.update("insert into supplier_access_mgmt_quareview_head (id, els_account, to_els_account, quareview_number, status, sample_check_status, site_inspection_status, is_deleted) values ('qr057a', ?, 'sup057qr', 'QR057A', '1', '2', '2', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        AuditOptCallBackService callBack = SpringContextUtils.getBean("supplierAccessMgmtQuareAuditOptCallBackServiceImpl", AuditOptCallBackService.class);
        // A rejection with audit status 3 is expected to set quareview_status 3, put status back
        // to 0 and reset both check statuses from 2 to 0.
        callBack.rejectCallBack(input("qr057a", "accessMgmtQuareview"), output("3"));
        assertThat(jdbcTemplate.queryForMap("select quareview_status, status, sample_check_status, site_inspection_status from supplier_access_mgmt_quareview_head where id = 'qr057a'"))
                .containsEntry("quareview_status", "3").containsEntry("status", "0")
                .containsEntry("sample_check_status", "0").containsEntry("site_inspection_status", "0");
        jdbcTemplate.update("delete from supplier_access_mgmt_quareview_head where id = 'qr057a'");
    }

    @Test
    void approvedPurchaseQualificationReviewMakesAPotentialSupplierATrialSupplier() {
        jdbcTemplate.update("delete from supplier_access_mgmt_quareview_head where id = 'qr057b'");
        jdbcTemplate.update("delete from supplier_master_data where id = 'smd057qr'");
        // The template_name marks this as a purchase qualification review; the supplier starts
        // with supplier_status_purchase 1 and already holds code S057QR.
        jdbcTemplate.update("insert into supplier_access_mgmt_quareview_head (id, els_account, to_els_account, quareview_number, template_name, status, is_deleted) values ('qr057b', ?, 'sup057qr', 'QR057B', '采购资质审查', '1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_name, supplier_code, supplier_status_purchase, is_deleted) values ('smd057qr', ?, 'sup057qr', 'Review 057', 'S057QR', '1', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        AuditOptCallBackService callBack = SpringContextUtils.getBean("supplierAccessMgmtQuareAuditOptCallBackServiceImpl", AuditOptCallBackService.class);
        try {
            // Approval with audit status 2 is expected to move the supplier's purchase status from
            // 1 to 3 and the review's status from 1 to 2.
            callBack.completeCallBack(input("qr057b", "accessMgmtQuareview"), output("2"));
            assertThat(jdbcTemplate.queryForObject("select supplier_status_purchase from supplier_master_data where id = 'smd057qr'", String.class)).isEqualTo("3");
            // the supplier already had its code, so nothing is pushed to IFS or OA
            assertThat(jdbcTemplate.queryForMap("select status, ifs_return_state, oa_return_state from supplier_access_mgmt_quareview_head where id = 'qr057b'"))
                    .containsEntry("status", "2").containsEntry("ifs_return_state", "3").containsEntry("oa_return_state", "3");
        } finally {
            jdbcTemplate.update("delete from supplier_access_mgmt_quareview_head where id = 'qr057b'");
            jdbcTemplate.update("delete from supplier_master_data where id = 'smd057qr'");
        }
    }

    @Test
    void rejectedReplaceRegistrationKeepsTheApproversOpinion() {
        jdbcTemplate.update("delete from supplier_replace_register where id = 'rr057a'");
        // The registration starts in audit status 1 with no flow id or remark.
        jdbcTemplate.update("insert into supplier_replace_register (id, els_account, company_name, audit_status, is_deleted) values ('rr057a', ?, 'Register 057', '1', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        AuditOptCallBackService callBack = SpringContextUtils.getBean("replaceRegisterAuditAdapter", AuditOptCallBackService.class);
        AuditInputParamDTO input = input("rr057a", "supplierReplaceRegister");
        // The approver's opinion travels on the input DTO, not the output, and is expected back in
        // audit_remark.
        input.setAuditOpinion("papers missing");
        callBack.rejectCallBack(input, output("3"));
        // flow_id flow057a comes from the processRootId that output sets, so the rejection stores
        // the workflow instance as well as the status.
        assertThat(jdbcTemplate.queryForMap("select audit_status, flow_id, audit_remark from supplier_replace_register where id = 'rr057a'"))
                .containsEntry("audit_status", "3").containsEntry("flow_id", "flow057a").containsEntry("audit_remark", "papers missing");
        jdbcTemplate.update("delete from supplier_replace_register where id = 'rr057a'");
    }

    @Test
    void replaceRegistrationCallbackRefusesAnUnknownRecord() {
        TenantContext.setTenant(ELS_ACCOUNT);
        AuditOptCallBackService callBack = SpringContextUtils.getBean("replaceRegisterAuditAdapter", AuditOptCallBackService.class);
        // No row rr057none exists, so cancelling is expected to throw rather than do nothing.
        assertThatThrownBy(() -> callBack.cancelCallBack(input("rr057none", "supplierReplaceRegister"), output("4")))
                .hasMessageContaining("当前数据已失效");
    }

    @Test
    void oaPushOfARegistrationFailsWhenTheInterfacePlatformDoesNotAnswer() {
        TenantContext.setTenant(ELS_ACCOUNT);
        RegisterVO register = new RegisterVO();
        register.setCompanyName("Register 057");
        register.setSupplierCode("S057RR");
        // The register carries only a company name and a supplier code; processByReplaceRegister
        // is expected to throw with its OA push failure message instead of returning.
        SupplierPushData2OaService push = SpringContextUtils.getBean(SupplierPushData2OaService.class);
        assertThatThrownBy(() -> push.processByReplaceRegister(register)).hasMessageContaining("推送OA失败");
    }

    @Test
    void enterpriseInfoImportWritesPrincipalsAndBusinessFields() {
        // Three linked rows share supplier account sup057imp: this tenant's master data, the
        // supplier's own enterprise info and this tenant's relation to it.
        jdbcTemplate.update("delete from supplier_master_data where id = 'smd057imp'");
        jdbcTemplate.update("delete from els_enterprise_info where id = 'ent057imp'");
        jdbcTemplate.update("delete from els_enterprise_info_relation where id = 'rel057imp'");
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_name, is_deleted) values ('smd057imp', ?, 'sup057imp', 'Import 057', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into els_enterprise_info (id, els_account, name, is_deleted) values ('ent057imp', 'sup057imp', 'Import 057', 0)");
        jdbcTemplate.update("insert into els_enterprise_info_relation (id, els_account, to_els_account, name, is_deleted) values ('rel057imp', ?, 'sup057imp', 'Import 057', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        // One import row keyed by toElsAccount; the test expects fbk4 in both master data and
        // enterprise info, principalPurchase in master data and isPerson in the relation row.
        Map<String, Object> row = new HashMap<>();
        row.put("toElsAccount", "sup057imp");
        row.put("fbk4", "F4");
        row.put("isPerson", "0");
        row.put("principalPurchase", "buyer057");
        ExcelImportDTO importDTO = new ExcelImportDTO();
        // The singleton list is wrapped in a new ArrayList, so the handler receives a list it can
        // change.
        importDTO.setDataList(new ArrayList<>(Collections.singletonList(row)));
        ExcelImportRpcService handler = SpringContextUtils.getBean("supplierEnterpriseInfoExcelHandler", ExcelImportRpcService.class);
        try {
            handler.importExcel(importDTO);
            assertThat(jdbcTemplate.queryForMap("select fbk4, principal_purchase from supplier_master_data where id = 'smd057imp'"))
                    .containsEntry("fbk4", "F4").containsEntry("principal_purchase", "buyer057");
            assertThat(jdbcTemplate.queryForObject("select fbk4 from els_enterprise_info where id = 'ent057imp'", String.class)).isEqualTo("F4");
            assertThat(jdbcTemplate.queryForObject("select is_person from els_enterprise_info_relation where id = 'rel057imp'", String.class)).isEqualTo("0");
        } finally {
            jdbcTemplate.update("delete from supplier_master_data where id = 'smd057imp'");
            jdbcTemplate.update("delete from els_enterprise_info where id = 'ent057imp'");
            jdbcTemplate.update("delete from els_enterprise_info_relation where id = 'rel057imp'");
        }
    }

    @Test
    void supplierQueryOpenApiAnswersApprovedSuppliersByCode() {
        jdbcTemplate.update("delete from supplier_master_data where id = 'smd057q'");
        // The supplier is stored with audit status 2 under code S057Q, which is the case the query
        // is expected to answer.
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_name, supplier_code, audit_status, is_deleted) values ('smd057q', ?, 'sup057q', 'Query 057', 'S057Q', '2', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        OpenApiRpcService query = SpringContextUtils.getBean("supplierMasterDataRecQueryImpl", OpenApiRpcService.class);
        // The query takes a JSON array of condition objects; one condition on supplierCode is
        // expected to bring back the supplier's name and code.
        JSONArray conditions = new JSONArray();
        JSONObject condition = new JSONObject();
        condition.put("supplierCode", "S057Q");
        conditions.add(condition);
        try {
            // The remaining arguments are null and two empty maps; the answer is checked as one
            // JSON string.
            String answer = query.doCreateInvoke(conditions, null, new HashMap<>(), new HashMap<>()).toJSONString();
            assertThat(answer).contains("Query 057").contains("S057Q");
        } finally {
            jdbcTemplate.update("delete from supplier_master_data where id = 'smd057q'");
        }
    }

    @Test
    void latestAddressOfAnEnterpriseIsGiven() {
        jdbcTemplate.update("delete from supplier_address_info where id in ('adr057a', 'adr057b')");
        // Two addresses of one account differ only in text and create_time; the one with the later
        // time, New street, is expected back.
        jdbcTemplate.update("insert into supplier_address_info (id, els_account, address, create_time, is_deleted) values ('adr057a', 'sup057adr', 'Old street', '2024-01-01 00:00:00', 0)");
        jdbcTemplate.update("insert into supplier_address_info (id, els_account, address, create_time, is_deleted) values ('adr057b', 'sup057adr', 'New street', '2025-01-01 00:00:00', 0)");
        MDTKSupplierAddressInfoService service = SpringContextUtils.getBean(MDTKSupplierAddressInfoService.class);
        SupplierAddressInfoDTO2 latest = service.getSupplierAddressInfoByAlsAccount("sup057adr");
        assertThat(latest.getAddress()).isEqualTo("New street");
        // For an account with no address, the service still returns an object whose address is
        // null, so getAddress can be called without a null check.
        assertThat(service.getSupplierAddressInfoByAlsAccount("sup057none").getAddress()).isNull();
        jdbcTemplate.update("delete from supplier_address_info where id in ('adr057a', 'adr057b')");
    }

    @Test
    void changeTypeCodesAreSentToOaAsTheirNames() {
        // Codes are comma separated: 2 and 4 each map to a name, and the names are joined by a
        // comma in the same order, while an unknown code 9 comes back as it was given.
        assertThat(SuppilerChangeInfoEnum.getByValue("2,4")).isEqualTo("联系人信息,银行信息");
        assertThat(SuppilerChangeInfoEnum.getByValue("9")).isEqualTo("9");
    }

    @Test
    void enterpriseExportListsTheTenantsSuppliersWithTheirClassesSlashSeparated() {
        jdbcTemplate.update("delete from supplier_master_data where id in ('smd057x1', 'smd057x2')");
        // supplier_classify A,B is expected in the export as A/B; the second row belongs to
        // another account and must not appear.
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_name, supplier_classify, introduce_company, is_deleted) values ('smd057x1', ?, 'sup057x1', 'Export 057', 'A,B', 'C057', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_name, is_deleted) values ('smd057x2', 'other057', 'sup057x2', 'Other 057', 0)");
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            SupplierMasterEnterpriseExportServiceImpl export = SpringContextUtils.getBean("supplierMasterEnterpriseExportServiceImpl", SupplierMasterEnterpriseExportServiceImpl.class);
            String rows = JSONObject.toJSONString(export.queryExportData(new QueryWrapper<>(), new SupplierMasterData(), Collections.emptyMap()));
            assertThat(rows).contains("Export 057").contains("A/B").doesNotContain("Other 057");
            // without the classification dictionary the company report has no rows
            SupplierMasterDataEnterpriseExportServiceImpl report = SpringContextUtils.getBean("supplierMasterDataEnterpriseExportServiceImpl", SupplierMasterDataEnterpriseExportServiceImpl.class);
            assertThat(report.queryExportData(new QueryWrapper<>(), new SupplierMasterData(), Collections.emptyMap())).isEmpty();
        } finally {
            jdbcTemplate.update("delete from supplier_master_data where id in ('smd057x1', 'smd057x2')");
        }
    }

    @Test
    void approvedRegistrationWritesItsSupplierDataIntoTheMasterData() {
        jdbcTemplate.update("delete from supplier_registration_head where id = 'reg057a'");
        jdbcTemplate.update("delete from supplier_master_data where id = 'smd057reg'");
        // The registration holds the code S057REG and class C1 that the master data row lacks;
        // approval is expected to copy them across.
        jdbcTemplate.update("insert into supplier_registration_head (id, els_account, to_els_account, supplier_name, supplier_code, supplier_classify, audit_status, is_deleted) values ('reg057a', ?, 'sup057reg', 'Registered 057', 'S057REG', 'C1', '1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_name, is_deleted) values ('smd057reg', ?, 'sup057reg', 'Registered 057', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        // The current user is saved so the finally block can restore it, because the approver
        // replaces it and its realname is expected in final_audit_user.
        LoginUser before = LoginUserContext.getUser();
        LoginUser approver = new LoginUser();
        approver.setElsAccount(ELS_ACCOUNT);
        approver.setSubAccount(SUB_ACCOUNT);
        approver.setRealname("Approver 057");
        LoginUserContext.setUser(approver);
        AuditOptCallBackService callBack = SpringContextUtils.getBean("supplierRegistrationAuditCallBackServiceImpl", AuditOptCallBackService.class);
        try {
            // Approval with status 2 is expected to set audit_status 2 and apply_status 6 on the
            // head.
            callBack.completeCallBack(input("reg057a", "supplierRegistration"), output("2"));
            assertThat(jdbcTemplate.queryForMap("select audit_status, apply_status, final_audit_user from supplier_registration_head where id = 'reg057a'"))
                    .containsEntry("audit_status", "2").containsEntry("apply_status", "6").containsEntry("final_audit_user", "Approver 057");
            assertThat(jdbcTemplate.queryForMap("select supplier_code, supplier_classify from supplier_master_data where id = 'smd057reg'"))
                    .containsEntry("supplier_code", "S057REG").containsEntry("supplier_classify", "C1");
        } finally {
            LoginUserContext.setUser(before);
            jdbcTemplate.update("delete from supplier_registration_head where id = 'reg057a'");
            jdbcTemplate.update("delete from supplier_master_data where id = 'smd057reg'");
        }
    }

    @Test
    void rejectedRegistrationRecordsTheStatusOnly() {
        jdbcTemplate.update("delete from supplier_registration_head where id = 'reg057b'");
        // The rejection case is seeded without apply_status, so the null read back afterwards
        // shows that a rejection with status 3 stores only the audit status and flow id and,
        // unlike approval, leaves apply_status alone.
        jdbcTemplate.update("insert into supplier_registration_head (id, els_account, to_els_account, supplier_name, audit_status, is_deleted) values ('reg057b', ?, 'sup057regb', 'Registered 057b', '1', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        AuditOptCallBackService callBack = SpringContextUtils.getBean("supplierRegistrationAuditCallBackServiceImpl", AuditOptCallBackService.class);
        callBack.rejectCallBack(input("reg057b", "supplierRegistration"), output("3"));
        assertThat(jdbcTemplate.queryForMap("select audit_status, flow_id, apply_status from supplier_registration_head where id = 'reg057b'"))
                .containsEntry("audit_status", "3").containsEntry("flow_id", "flow057a").containsEntry("apply_status", null);
        jdbcTemplate.update("delete from supplier_registration_head where id = 'reg057b'");
    }

    /**
     * Builds the input DTO with only the business id and type; callers set further fields, such as
     * the audit opinion, on the returned object.
     */
    private AuditInputParamDTO input(String businessId, String businessType) {
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId(businessId);
        input.setBusinessType(businessType);
        return input;
    }

    /**
     * Every output uses process root flow057a, which tests later find in flow_id. The submit user
     * is ELS_ACCOUNT and SUB_ACCOUNT joined by an underscore, and the next approver list is empty
     * rather than null.
     */
    private AuditOutputParamDTO output(String auditStatus) {
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setAuditStatus(auditStatus);
        output.setProcessRootId("flow057a");
        output.setSubmitUser(ELS_ACCOUNT + "_" + SUB_ACCOUNT);
        output.setNextAuditUserList(new ArrayList<>());
        return output;
    }

    /**
     * Reads the status column of one row by id; queryForObject throws when no row matches, so a
     * missing row fails the test instead of yielding null.
     */
    private String status(String table, String id) {
        return jdbcTemplate.queryForObject("select status from " + table + " where id = ?", String.class, id);
    }
}
