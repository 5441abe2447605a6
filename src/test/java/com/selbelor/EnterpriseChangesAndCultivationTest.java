/*
 * Exercises enterprise change, qualification file, supplier status change and cultivation plan
 * code. Some of it runs through HTTP routes, and some by invoking workflow callback beans fetched
 * from SpringContextUtils by name or type. The input and output helpers build the minimal audit
 * parameters those callbacks take: a business id, and an audit status with an empty next-auditor
 * list. Each test stores its own rows by fixed id and sets the tenant before any direct bean call;
 * clearTenant resets it afterwards.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterprisechange.adapter.SupplierInfoChangeAdapter;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 057: enterprise info changes, qualification apply files, status changes and cultivation plans.
 */
class EnterpriseChangesAndCultivationTest extends SrmTestSupport {

    /**
     * The download test writes its file under this directory so the relative file_address stored
     * in the row resolves to it.
     */
    @Value("${els.path.upload}")
    private String uploadPath;

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    private AuditInputParamDTO input(String businessId) {
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId(businessId);
        return input;
    }

    private AuditOutputParamDTO output(String auditStatus) {
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setAuditStatus(auditStatus);
        // An empty list rather than null, so a callback that reads the next auditors gets nothing
        // to iterate.
        output.setNextAuditUserList(new ArrayList<>());
        return output;
    }

    @Test
    void changeComparisonReadsTheScopeOfTheChangedSupplier() {
        jdbcTemplate.update("delete from els_enterprise_info_change where id = 'eic057p'");
        jdbcTemplate.update("delete from supplier_master_data where id = 'smd057p'");
        jdbcTemplate.update("insert into els_enterprise_info_change (id, els_account, to_els_account, change_number, last_content, is_deleted) values ('eic057p', ?, 'sup057p', 'EIC057P', '{}', 0)", ELS_ACCOUNT);
        // Change and master data share to_els_account 'sup057p'; the master data's fbk1 value is
        // expected back as supplierScope.
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, fbk1, is_deleted) values ('smd057p', ?, 'sup057p', 'scope057', 0)", ELS_ACCOUNT);

        JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET, "/purchaseEnterpriseInf/change/queryByIdWithHis?id=eic057p", null, token()).getBody());

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        assertThat(answer.getJSONObject("result").getString("supplierScope")).isEqualTo("scope057");
    }

    @Test
    void qualificationApplyFileDownloadsByIdAlone() throws Exception {
        File file = new File(uploadPath, "p057/qaf057.txt");
        // mkdirs creates the p057 folder under the upload path when it is missing; otherwise
        // writeString would fail.
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), "qaf057 content");
        jdbcTemplate.update("delete from qualification_apply_file where id = 'qaf057'");
        jdbcTemplate.update("insert into qualification_apply_file (id, els_account, file_address, is_deleted) values ('qaf057', ?, 'p057/qaf057.txt', 0)", ELS_ACCOUNT);

        // Only the id is sent; the route must find the stored relative path and return the file's
        // text exactly.
        String body = call(HttpMethod.GET, "/qualificationApply/qualificationApplyFile/download?id=qaf057", null, token()).getBody();

        assertThat(body).isEqualTo("qaf057 content");
    }

    @Test
    void withdrawnInfoChangeIsNewAgain() {
        jdbcTemplate.update("delete from els_enterprise_info_change where id = 'eic057w'");
        // The change starts with change_status '2' and audit_status '1'.
        jdbcTemplate.update("insert into els_enterprise_info_change (id, els_account, to_els_account, change_number, change_status, audit_status, is_deleted) values ('eic057w', ?, 'sup057w', 'EIC057W', '2', '1', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        // cancelCallBack takes the uflo DTO types, not the workflow ones the helpers build, hence
        // the fully qualified names.
        com.selbelor.modules.uflo.dto.AuditInputParamDTO input = new com.selbelor.modules.uflo.dto.AuditInputParamDTO();
        input.setBusinessId("eic057w");
        com.selbelor.modules.uflo.dto.AuditOutputParamDTO output = new com.selbelor.modules.uflo.dto.AuditOutputParamDTO();
        output.setAuditStatus("0");

        SpringContextUtils.getBean(SupplierInfoChangeAdapter.class).cancelCallBack(input, output);

        // After the cancel callback the change must be back at change_status '0'.
        assertThat(jdbcTemplate.queryForObject("select change_status from els_enterprise_info_change where id = 'eic057w'", String.class)).isEqualTo("0");
    }

    @Test
    void statusChangeLeavesTheMasterDataAloneUntilTheLastApproval() {
        jdbcTemplate.update("delete from supplier_status_change_head where id = 'ssc057'");
        jdbcTemplate.update("delete from supplier_status_change_item where id = 'ssc057i'");
        jdbcTemplate.update("delete from supplier_master_data where id = 'smd057s'");
        jdbcTemplate.update("insert into supplier_status_change_head (id, els_account, is_deleted) values ('ssc057', ?, 0)", ELS_ACCOUNT);
        // The item's update_after_data names master data row 'smd057s' and a new supplier name.
        jdbcTemplate.update("insert into supplier_status_change_item (id, els_account, head_id, update_after_data, is_deleted) values ('ssc057i', ?, 'ssc057', ?, 0)",
                ELS_ACCOUNT, "{\"id\":\"smd057s\",\"supplierName\":\"After 057\"}");
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_name, is_deleted) values ('smd057s', ?, 'sup057s', 'Before 057', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);

        // Completing with audit status '1' must leave the stored supplier name at 'Before 057'.
        SpringContextUtils.getBean("supplierStatusChangeAuditOptCallBackServiceImpl", AuditOptCallBackService.class).completeCallBack(input("ssc057"), output("1"));

        assertThat(jdbcTemplate.queryForObject("select supplier_name from supplier_master_data where id = 'smd057s'", String.class)).isEqualTo("Before 057");
    }

    @Test
    void cultivationPlanIsPublishedOnlyWhenItsAuditFinishes() {
        jdbcTemplate.update("delete from purchase_cultivation_development_head where id = 'pcd057'");
        // The plan starts with cultivation_development_status '0'.
        jdbcTemplate.update("insert into purchase_cultivation_development_head (id, els_account, cultivation_development_status, is_deleted) values ('pcd057', ?, '0', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);

        SpringContextUtils.getBean("purchaseCultivationDevelopmentItemAdapter", AuditOptCallBackService.class).completeCallBack(input("pcd057"), output("1"));

        // Completing with audit status '1' must leave the status at '0'.
        assertThat(jdbcTemplate.queryForObject("select cultivation_development_status from purchase_cultivation_development_head where id = 'pcd057'", String.class)).isEqualTo("0");
    }
}
