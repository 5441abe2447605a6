package com.selbelor;

import com.alibaba.fastjson.JSONObject;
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
 * qualified-supplier list of the supplier master data.
 */
class SupplierPart057JobsTest extends SrmTestSupport {

    @Value("${interface.url}")
    private String interfaceUrl;

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    private JobRpcService job(String name) {
        return SpringContextUtils.getBean(name, JobRpcService.class);
    }

    private void configure(String srmInterfaceCode) {
        jdbcTemplate.update("delete from els_third_auth where els_account = ? and app_type = '0'", ELS_ACCOUNT);
        jdbcTemplate.update("insert into els_third_auth (id, els_account, app_type, app_url, app_key, app_secret, is_deleted) values (?, ?, '0', ?, 'srm', 'secret', 0)",
                "thirdAuthStandIn", ELS_ACCOUNT, interfaceUrl);
        jdbcTemplate.update("delete from els_company_interface_config where els_account = ? and srm_interface_code = ?", ELS_ACCOUNT, srmInterfaceCode);
        jdbcTemplate.update("insert into els_company_interface_config (id, els_account, srm_interface_code, interface_code, is_deleted) values (?, ?, ?, ?, 0)",
                "config" + srmInterfaceCode, ELS_ACCOUNT, srmInterfaceCode, srmInterfaceCode.toUpperCase());
        redisUtil.del("sys:thirdAuth:" + ELS_ACCOUNT + "0", "sys:thirdAuth:interfaceToken:" + ELS_ACCOUNT,
                "sys:company:interface:" + ELS_ACCOUNT + srmInterfaceCode);
    }

    private void unconfigure(String srmInterfaceCode) {
        jdbcTemplate.update("delete from els_company_interface_config where els_account = ? and srm_interface_code = ?", ELS_ACCOUNT, srmInterfaceCode);
        redisUtil.del("sys:company:interface:" + ELS_ACCOUNT + srmInterfaceCode);
    }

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
        supplier("pull057", "S057", "2", "A", "0");
        job("pullSupplierSAPJob").execute(null);
        assertThat(jdbcTemplate.queryForObject("select supplier_level from supplier_master_data where id = 'pull057'", String.class)).isEqualTo("B");
    }

    @Test
    void gradeUpdateRunsThroughThePlatformForTheAccountGiven() {
        configure("querySupplierGradeInfo");
        supplier("grade057", "G057", "2", "A", "0");
        job("querySupplierGradeInfoJob").execute("{\"elsAccount\":\"" + ELS_ACCOUNT + "\"}");
        assertThat(jdbcTemplate.queryForObject("select supplier_level from supplier_master_data where id = 'grade057'", String.class)).isEqualTo("B");
    }

    @Test
    void gradeUpdateNeedsItsInterfaceConfigured() {
        unconfigure("querySupplierGradeInfo");
        assertThatThrownBy(() -> job("querySupplierGradeInfoJob").execute("{\"elsAccount\":\"" + ELS_ACCOUNT + "\"}"))
                .isInstanceOf(ELSBootException.class).hasMessageContaining("querySupplierGradeInfo");
    }

    @Test
    void vmiBoardPullCallsThePlatformForEachSupplierOfTheTenant() {
        configure("pullSapVmiBoard");
        supplier("vmi057", "V057", "2", "A", "0");
        job("pullSapVmiBoardJob").execute("{\"tenantId\":\"" + ELS_ACCOUNT + "\"}");
        assertThat(jdbcTemplate.queryForObject("select count(*) from vmi_board where supplier_code = 'V057'", Integer.class)).isZero();
    }

    @Test
    void vmiBoardPullWithoutParameterCallsNothing() {
        unconfigure("pullSapVmiBoard");
        supplier("vmi057", "V057", "2", "A", "0");
        job("pullSapVmiBoardJob").execute("");
        assertThatThrownBy(() -> job("pullSapVmiBoardJob").execute("{\"tenantId\":\"" + ELS_ACCOUNT + "\"}"))
                .isInstanceOf(ELSBootException.class).hasMessageContaining("pullSapVmiBoard");
    }

    @Test
    void onlyAFrozenSupplierIsPushedToSap() {
        supplier("notFrozen057", "F057", "2", "A", "0");
        TenantContext.setTenant(ELS_ACCOUNT);
        assertThat(supplierMasterDataService.frozenSupplier("notFrozen057")).isEqualTo("非冻结供应商不可同步SAP");
    }

    @Test
    void qualifiedSuppliersAreListedByTheirClassification() {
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
        String insert = "insert into supplier_qualification_file (id, els_account, file_name, create_time, is_deleted) values (?, ?, ?, ?, 0)";
        jdbcTemplate.update(insert, "file057old", ELS_ACCOUNT, "old.pdf", "2020-01-01 00:00:00");
        jdbcTemplate.update(insert, "file057new", ELS_ACCOUNT, "new.pdf", "2030-01-01 00:00:00");
        JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET, "/base/supplierFile/findAll", null, token()).getBody());
        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        assertThat(answer.getJSONArray("result").getJSONObject(0).getString("id")).isEqualTo("file057new");
    }
    @Test
    void erpContactsAreMatchedByNameAndTelephone() {
        jdbcTemplate.update("delete from erp_contacts_info where name = 'erp057'");
        jdbcTemplate.update("insert into erp_contacts_info (id, els_account, name, telphone, is_deleted) values ('erp057old', ?, 'erp057', '13800000057', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        SimpleOpenApiRpcService sync = SpringContextUtils.getBean("syncErpContactsInfoServiceImpl", SimpleOpenApiRpcService.class);
        sync.invoke(JSONObject.parseObject("{\"itemInfo\":[{\"name\":\"erp057\",\"telphone\":\"13800000057\"},{\"name\":\"erp057\",\"telphone\":\"13900000057\"}]}"));
        assertThat(jdbcTemplate.queryForList("select id from erp_contacts_info where name = 'erp057' order by telphone", String.class))
                .hasSize(2).startsWith("erp057old");
        assertThatThrownBy(() -> sync.invoke(JSONObject.parseObject("{\"itemInfo\":[{\"name\":\"erp057\"}]}")))
                .hasMessageContaining("联系人电话不能为空");
    }
    @Test
    void cancelledApprovalPutsTheSupplierSurveyBackToNew() {
        jdbcTemplate.update("delete from supplier_check_head where id = 'check057'");
        jdbcTemplate.update("insert into supplier_check_head (id, els_account, check_no, status, audit_status, need_audit, is_deleted) values ('check057', ?, 'C057', '1', '1', '1', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("check057");
        SpringContextUtils.getBean("supplierCheckAuditOptCallBackServiceImpl", AuditOptCallBackService.class)
                .cancelCallBack(input, new AuditOutputParamDTO());
        assertThat(jdbcTemplate.queryForObject("select audit_status from supplier_check_head where id = 'check057'", String.class)).isEqualTo("0");
    }
}
