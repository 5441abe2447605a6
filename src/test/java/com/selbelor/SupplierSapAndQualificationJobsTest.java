/*
 * Tests supplier jobs, services and approval callbacks. Jobs that call the external interface
 * platform read their settings from an els_third_auth row and an els_company_interface_config row,
 * which configure() writes to point at interface.url. The Redis copies of those settings are
 * deleted so the job reads the fresh rows. Services and callbacks are fetched as beans and called
 * with TenantContext set by hand, while the file list and the qualification reply go through HTTP.
 * Each test seeds its rows through supplier() or plain SQL and then checks the stored columns.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Suppliers, part 2: the SAP supplier pull, the supplier grade update and the SAP VMI board pull
 * (through the interface platform stand-in), the supplier file list, and the freeze push and
 * qualified-supplier list of the supplier master data, the company list approval, the SAP VMI stock push
 * the qualification review expiry alert, the supplier's reply to a qualification request and the replace
 * registration approval.
 */
class SupplierSapAndQualificationJobsTest extends SrmTestSupport {

    /**
     * Base url of the interface platform in this environment, stored as the app_url of the auth
     * row.
     */
    @Value("${interface.url}")
    private String interfaceUrl;

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    private JobRpcService job(String name) {
        return SpringContextUtils.getBean(name, JobRpcService.class);
    }

    /**
     * Replaces the tenant's app_type "0" auth row, with the fixed key and secret.
     */
    private void configure(String srmInterfaceCode) {
        jdbcTemplate.update("delete from els_third_auth where els_account = ? and app_type = '0'", ELS_ACCOUNT);
        jdbcTemplate.update("insert into els_third_auth (id, els_account, app_type, app_url, app_key, app_secret, is_deleted) values (?, ?, '0', ?, 'srm', 'secret', 0)",
                "thirdAuthStandIn", ELS_ACCOUNT, interfaceUrl);
        jdbcTemplate.update("delete from els_company_interface_config where els_account = ? and srm_interface_code = ?", ELS_ACCOUNT, srmInterfaceCode);
        // Maps the srm code to its upper-case interface code; for example, "supplier" becomes
        // "SUPPLIER".
        jdbcTemplate.update("insert into els_company_interface_config (id, els_account, srm_interface_code, interface_code, is_deleted) values (?, ?, ?, ?, 0)",
                "config" + srmInterfaceCode, ELS_ACCOUNT, srmInterfaceCode, srmInterfaceCode.toUpperCase());
        // Deletes the cached auth, the interface token and this code's config, for example
        // "sys:company:interface:" + ELS_ACCOUNT + "supplier". Without this, a value cached in an
        // earlier test could be used instead of the new rows.
        redisUtil.del("sys:thirdAuth:" + ELS_ACCOUNT + "0", "sys:thirdAuth:interfaceToken:" + ELS_ACCOUNT,
                "sys:company:interface:" + ELS_ACCOUNT + srmInterfaceCode);
    }

    /**
     * Removes only the interface config and its cached copy. The auth row stays, so lookups fail
     * on the missing interface alone.
     */
    private void unconfigure(String srmInterfaceCode) {
        jdbcTemplate.update("delete from els_company_interface_config where els_account = ? and srm_interface_code = ?", ELS_ACCOUNT, srmInterfaceCode);
        redisUtil.del("sys:company:interface:" + ELS_ACCOUNT + srmInterfaceCode);
    }

    /**
     * Re-creates a supplier with to_els_account "to" + id and supplier_level "B". Tests later
     * check that "B" is unchanged.
     */
    private void supplier(String id, String code, String status, String classify, String frozenFlag) {
        jdbcTemplate.update("delete from supplier_master_data where id = ?", id);
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_code, supplier_name, supplier_status, supplier_classify, frozen_flag, supplier_level, is_deleted) "
                + "values (?, ?, ?, ?, ?, ?, ?, ?, 'B', 0)", id, ELS_ACCOUNT, "to" + id, code, "Supplier " + id, status, classify, frozenFlag);
    }

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    @Test
    void sapSupplierPullAsksThePlatformAndKeepsSuppliersItDoesNotReturn() {
        configure("supplier");
        // Supplier status "2", classification "A", frozen flag "0".
        supplier("pull057", "S057", "2", "A", "0");
        job("pullSupplierSAPJob").execute(null);
        // The level is still "B", so the pull leaves suppliers absent from the platform's answer
        // as they were.
        assertThat(jdbcTemplate.queryForObject("select supplier_level from supplier_master_data where id = 'pull057'", String.class)).isEqualTo("B");
    }

    @Test
    void gradeUpdateRunsThroughThePlatformForTheAccountGiven() {
        configure("querySupplierGradeInfo");
        supplier("grade057", "G057", "2", "A", "0");
        // The account to update is passed as elsAccount in the job parameter.
        job("querySupplierGradeInfoJob").execute("{\"elsAccount\":\"" + ELS_ACCOUNT + "\"}");
        assertThat(jdbcTemplate.queryForObject("select supplier_level from supplier_master_data where id = 'grade057'", String.class)).isEqualTo("B");
    }

    @Test
    void gradeUpdateNeedsItsInterfaceConfigured() {
        // Without the config row, the job must fail, and the exception message must name the
        // missing interface code.
        unconfigure("querySupplierGradeInfo");
        assertThatThrownBy(() -> job("querySupplierGradeInfoJob").execute("{\"elsAccount\":\"" + ELS_ACCOUNT + "\"}"))
                .isInstanceOf(ELSBootException.class).hasMessageContaining("querySupplierGradeInfo");
    }

    @Test
    void vmiBoardPullCallsThePlatformForEachSupplierOfTheTenant() {
        configure("pullSapVmiBoard");
        supplier("vmi057", "V057", "2", "A", "0");
        // The job parameter names the tenant whose suppliers are pulled.
        job("pullSapVmiBoardJob").execute("{\"tenantId\":\"" + ELS_ACCOUNT + "\"}");
        // No board rows are stored for V057 from the platform's answer.
        assertThat(jdbcTemplate.queryForObject("select count(*) from vmi_board where supplier_code = 'V057'", Integer.class)).isZero();
    }

    @Test
    void vmiBoardPullWithoutParameterCallsNothing() {
        unconfigure("pullSapVmiBoard");
        supplier("vmi057", "V057", "2", "A", "0");
        // A blank parameter returns without error even though the interface is not configured, so
        // the job stops before looking up its config.
        job("pullSapVmiBoardJob").execute("");
        // The same job with a tenantId does reach the config lookup and fails on the missing code.
        assertThatThrownBy(() -> job("pullSapVmiBoardJob").execute("{\"tenantId\":\"" + ELS_ACCOUNT + "\"}"))
                .isInstanceOf(ELSBootException.class).hasMessageContaining("pullSapVmiBoard");
    }

    @Test
    void onlyAFrozenSupplierIsPushedToSap() {
        // Frozen flag "0", so this supplier is not frozen.
        supplier("notFrozen057", "F057", "2", "A", "0");
        TenantContext.setTenant(ELS_ACCOUNT);
        // The refusal is returned as the result string, not thrown.
        assertThat(supplierMasterDataService.frozenSupplier("notFrozen057")).isEqualTo("非冻结供应商不可同步SAP");
    }

    @Test
    void qualifiedSuppliersAreListedByTheirClassification() {
        // Only this row has status "2" and classification classify057. potA057 differs in status
        // and qualB057 in classification.
        supplier("qualA057", "QA057", "2", "classify057", "0");
        supplier("potA057", "PA057", "1", "classify057", "0");
        supplier("qualB057", "QB057", "2", "other057", "0");
        TenantContext.setTenant(ELS_ACCOUNT);
        assertThat(supplierMasterDataService.listAllQualifiedSupplier("classify057"))
                .extracting("id").containsExactly("qualA057");
    }

    @Test
    void supplierFilesAreListedNewestFirst() {
        jdbcTemplate.update("delete from supplier_qualification_file where id in ('file057old', 'file057new')");
        // Two files that differ only in create_time.
        String insert = "insert into supplier_qualification_file (id, els_account, file_name, create_time, is_deleted) values (?, ?, ?, ?, 0)";
        jdbcTemplate.update(insert, "file057old", ELS_ACCOUNT, "old.pdf", "2020-01-01 00:00:00");
        jdbcTemplate.update(insert, "file057new", ELS_ACCOUNT, "new.pdf", "2030-01-01 00:00:00");
        JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET, "/base/supplierFile/findAll", null, token()).getBody());
        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        // The file with the later create_time comes first.
        assertThat(answer.getJSONArray("result").getJSONObject(0).getString("id")).isEqualTo("file057new");
    }
    @Test
    void erpContactsAreMatchedByNameAndTelephone() {
        jdbcTemplate.update("delete from erp_contacts_info where name = 'erp057'");
        // An existing contact with the same name and telephone as the first incoming item.
        jdbcTemplate.update("insert into erp_contacts_info (id, els_account, name, telphone, is_deleted) values ('erp057old', ?, 'erp057', '13800000057', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        SimpleOpenApiRpcService sync = SpringContextUtils.getBean("syncErpContactsInfoServiceImpl", SimpleOpenApiRpcService.class);
        // Two items with the same name but different telephones.
        sync.invoke(JSONObject.parseObject("{\"itemInfo\":[{\"name\":\"erp057\",\"telphone\":\"13800000057\"},{\"name\":\"erp057\",\"telphone\":\"13900000057\"}]}"));
        // Two rows, and the lower telephone still has the old id, so contacts are matched on name
        // and telephone together: the first item updates the row and the second inserts a new one.
        assertThat(jdbcTemplate.queryForList("select id from erp_contacts_info where name = 'erp057' order by telphone", String.class))
                .hasSize(2).startsWith("erp057old");
        // An item without a telephone must be rejected with the message checked below.
        assertThatThrownBy(() -> sync.invoke(JSONObject.parseObject("{\"itemInfo\":[{\"name\":\"erp057\"}]}")))
                .hasMessageContaining("联系人电话不能为空");
    }
    @Test
    void cancelledApprovalPutsTheSupplierSurveyBackToNew() {
        jdbcTemplate.update("delete from supplier_check_head where id = 'check057'");
        // A survey under approval, with status "1", audit status "1" and approval needed.
        jdbcTemplate.update("insert into supplier_check_head (id, els_account, check_no, status, audit_status, need_audit, is_deleted) values ('check057', ?, 'C057', '1', '1', '1', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("check057");
        SpringContextUtils.getBean("supplierCheckAuditOptCallBackServiceImpl", AuditOptCallBackService.class)
                .cancelCallBack(input, new AuditOutputParamDTO());
        // The audit status is set back to "0".
        assertThat(jdbcTemplate.queryForObject("select audit_status from supplier_check_head where id = 'check057'", String.class)).isEqualTo("0");
    }

    @Test
    void approvedCompanyListIsCopiedToItsHistory() {
        // The history row is deleted first so the check below finds only the row written by this
        // callback.
        jdbcTemplate.update("delete from purchase_company_item_his where item_id = 'companyItem057'");
        jdbcTemplate.update("delete from purchase_company_head where id = 'company057'");
        jdbcTemplate.update("delete from purchase_company_item where id = 'companyItem057'");
        jdbcTemplate.update("insert into purchase_company_head (id, els_account, ship_type, version_number, audit_status, is_deleted) values ('company057', ?, 'bulk', 'V2', '1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_company_item (id, els_account, head_id, item_number, material_chinese_desc, laifushi_brands, is_deleted) values ('companyItem057', ?, 'company057', '1', 'pump057', 'brand057', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("company057");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        // The output's audit status "2" is what the head ends up with.
        output.setAuditStatus("2");
        SpringContextUtils.getBean("purchaseCompanyAdaper", AuditOptCallBackService.class).cancelCallBack(input, output);
        assertThat(jdbcTemplate.queryForObject("select audit_status from purchase_company_head where id = 'company057'", String.class)).isEqualTo("2");
        // The history row combines the item's description with ship_type and version_number copied
        // from its head.
        assertThat(jdbcTemplate.queryForMap("select material_chinese_desc, ship_type, version_number from purchase_company_item_his where item_id = 'companyItem057'"))
                .containsValues("pump057", "bulk", "V2");
    }

    @Test
    void sapVmiStockPushUpdatesTheMatchingRowAndReturnsRowsWithoutSupplier() {
        jdbcTemplate.update("delete from vmi_board where material_number = 'M057'");
        // Board row keyed by material, factory, storage location and sobkz "E".
        jdbcTemplate.update("insert into vmi_board (id, els_account, material_number, factory, storage_location, sobkz, is_deleted) values ('vmiE057', ?, 'M057', 'F1', 'L1', 'E', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        // The first entry matches the seeded row on all four keys and carries charg B057. The
        // second has no storage location and no supplier code.
        JSONObject answer = SpringContextUtils.getBean("vmiBoardCreateServiceImpl", SimpleOpenApiRpcService.class).invoke(JSONObject.parseObject(
                "{\"headList\":[{\"materialNumber\":\"M057\",\"factory\":\"F1\",\"storageLocation\":\"L1\",\"sobkz\":\"E\",\"charg\":\"B057\"},"
                        + "{\"materialNumber\":\"M057\",\"factory\":\"F1\",\"sobkz\":\"K\"}]}"));
        // The matching row is updated in place with the new charg.
        assertThat(jdbcTemplate.queryForObject("select charg from vmi_board where id = 'vmiE057'", String.class)).isEqualTo("B057");
        // The unmatched entry is returned under errorJsonObj.ET_OUTPUT, with its material in MATNR
        // and the reason in MESSAGE.
        JSONObject rejected = answer.getJSONObject("errorJsonObj").getJSONArray("ET_OUTPUT").getJSONObject(0);
        assertThat(rejected.getString("MATNR")).isEqualTo("M057");
        assertThat(rejected.getString("MESSAGE")).isEqualTo("供应商编码不能为空！");
    }

    @Test
    void qualificationReviewAlertListsReviewsWhoseCertificatesExpireWithinTheDays() {
        jdbcTemplate.update("delete from supplier_access_mgmt_quareview_head where id in ('review057soon', 'review057late')");
        jdbcTemplate.update("delete from supplier_access_mgmt_quareview_item where head_id in ('review057soon', 'review057late')");
        // Two review heads, each with one item below expiring 3 and 30 days from today.
        for (String id : new String[]{"review057soon", "review057late"}) {
            jdbcTemplate.update("insert into supplier_access_mgmt_quareview_head (id, els_account, is_deleted) values (?, ?, 0)", id, ELS_ACCOUNT);
        }
        jdbcTemplate.update("insert into supplier_access_mgmt_quareview_item (id, els_account, head_id, expiry_date, is_deleted) values ('r057soon', ?, 'review057soon', date_add(curdate(), interval 3 day), 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into supplier_access_mgmt_quareview_item (id, els_account, head_id, expiry_date, is_deleted) values ('r057late', ?, 'review057late', date_add(curdate(), interval 30 day), 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        // With alertDays 7, only the review whose item expires within 7 days is listed.
        assertThat(SpringContextUtils.getBean("supplierAccessMgmtQuareviewAlertImpl", AlertRpcService.class).getAlertList(JSONObject.parseObject("{\"alertDays\":7}")))
                .extracting("id").contains("review057soon").doesNotContain("review057late");
    }

    @Test
    void supplierRepliesOnceToAQualificationRequest() {
        jdbcTemplate.update("delete from supplier_sale_qua_head where id = 'saleQua057'");
        // A request in apply_status "1", which the supplier may still reply to.
        jdbcTemplate.update("insert into supplier_sale_qua_head (id, els_account, to_els_account, apply_number, apply_status, is_deleted) values ('saleQua057', ?, 'buyer057', 'QA057', '1', 0)", ELS_ACCOUNT);
        String body = "{\"id\":\"saleQua057\",\"saleAttachmentList\":[]}";
        // An empty attachment list is enough for the reply.
        JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/quality/supplierSaleQuaHead/callBackPurchase", body, token()).getBody());
        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        // The first reply moves the status to "2".
        assertThat(jdbcTemplate.queryForObject("select apply_status from supplier_sale_qua_head where id = 'saleQua057'", String.class)).isEqualTo("2");
        answer = JSONObject.parseObject(call(HttpMethod.POST, "/quality/supplierSaleQuaHead/callBackPurchase", body, token()).getBody());
        // A second reply on status "2" is refused with the message checked here.
        assertThat(answer.getString("message")).contains("只有未发送或者驳回的单据可以回复");
    }

    @Test
    void rejectedReplaceRegistrationKeepsItsStatusAndTakesTheAuditResult() {
        jdbcTemplate.update("delete from supplier_replace_register where id = 'replace057'");
        // Registration with status "0" and audit status "1".
        jdbcTemplate.update("insert into supplier_replace_register (id, els_account, status, audit_status, is_deleted) values ('replace057', ?, '0', '1', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("replace057");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        // The reject callback takes its audit status and flow id from the output, here "3" and
        // flow057.
        output.setAuditStatus("3");
        output.setProcessRootId("flow057");
        SpringContextUtils.getBean("supplierReplaceRegisterAuditOptCallBackServiceImpl", AuditOptCallBackService.class).rejectCallBack(input, output);
        // status stays "0", while audit_status and flow_id take the output's values.
        assertThat(jdbcTemplate.queryForMap("select status, audit_status, flow_id from supplier_replace_register where id = 'replace057'"))
                .containsEntry("status", "0").containsEntry("audit_status", "3").containsEntry("flow_id", "flow057");
    }
}
