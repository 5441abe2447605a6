/*
 * Drives supplier background jobs and services directly: a certificate expiry job, material
 * classification scoring, a callback for an operation application, a clean-up endpoint and a stock
 * push through the open API. Tests insert fixture rows with jdbcTemplate, set a tenant and, where
 * a service needs the current user, a LoginUser built by login(). They then assert on the rows the
 * code under test wrote. Both thread-bound contexts are cleared after each test, so the order of
 * tests does not matter.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.supplier.entity.MaterialClassificationHead;
import com.selbelor.modules.supplier.entity.MaterialClassificationScore;
import com.selbelor.modules.supplier.service.MaterialClassificationHeadService;
import com.selbelor.modules.supplier.service.SupplierOperationApplicationService;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import java.math.BigDecimal;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Suppliers, part 057: the certificate expiry job, the material classification quadrants, the OA
 * callback of an operation application, the clean-up of imported company rows and the SAP VMI stock push.
 */
class SupplierCertificateAndClassificationJobsTest extends SrmTestSupport {

    /**
     * login() fills LoginUserContext as well as the tenant, so both must be cleared. Otherwise a
     * user from one test would still be visible in the next.
     */
    @AfterEach
    void clearContext() {
        TenantContext.clear();
        LoginUserContext.clear();
    }

    /**
     * Only the account and sub-account are set on the LoginUser. Services reading the current user
     * see nothing else.
     */
    private void login() {
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        LoginUserContext.setUser(user);
    }

    @Test
    void certificateJobRunsForTheDefaultTenantWithoutParameter() {
        jdbcTemplate.update("delete from purchase_certificated_info where id = 'cert057'");
        // The expiry date lies long in the past and is_fail starts at '0', so the job should flip
        // the flag.
        jdbcTemplate.update("insert into purchase_certificated_info (id, els_account, expiry_date, is_fail, is_deleted) "
                + "values ('cert057', ?, '2000-01-01 00:00:00', '0', 0)", ELS_ACCOUNT);
        // No tenant is set and the parameter is null. The row of ELS_ACCOUNT is still expected to
        // be flagged, so the job must find the account without being given it.
        SpringContextUtils.getBean("certificatedInfoJob", JobRpcService.class).execute(null);
        assertThat(jdbcTemplate.queryForObject("select is_fail from purchase_certificated_info where id = 'cert057'", String.class)).isEqualTo("1");
    }

    @Test
    void highImportanceWithLowestRiskIsALeverMaterial() {
        // Old scores are removed by head id, so the query at the end can only see the score
        // inserted here.
        jdbcTemplate.update("delete from material_classification_score where head_id = 'class057'");
        TenantContext.setTenant(ELS_ACCOUNT);
        login();
        MaterialClassificationHead head = new MaterialClassificationHead();
        head.setId("class057");
        head.setElsAccount(ELS_ACCOUNT);
        MaterialClassificationScore score = new MaterialClassificationScore();
        // An importance of 4 and a risk of 1 are expected to give material_type '3'.
        score.setImportanceScore(new BigDecimal(4));
        score.setRiskScore(BigDecimal.ONE);
        // The head and its single score are saved together, with the last two arguments null.
        SpringContextUtils.getBean(MaterialClassificationHeadService.class).insertData(head, List.of(score), null, null);
        assertThat(jdbcTemplate.queryForObject("select material_type from material_classification_score where head_id = 'class057'", String.class))
                .isEqualTo("3");
    }

    @Test
    void rejectedFreezeApplicationIsNotSentToSap() {
        jdbcTemplate.update("delete from supplier_master_data where id = 'freeze057'");
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_code, supplier_name, is_deleted) "
                + "values ('freeze057', ?, 'toFreeze057', 'FZ057', 'Freeze 057', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("delete from supplier_operation_application where id = 'freezeApp057'");
        // The application sits at audit status '1' and refers to supplier code 'FZ057' with its
        // org and company codes.
        jdbcTemplate.update("insert into supplier_operation_application (id, els_account, document_number, document_type, execution, supplier_code, "
                + "org_code, company_code, audit_status, is_deleted) values ('freezeApp057', ?, 'FZA057', '0', '0', 'FZ057', 'O1', 'C1', '1', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        // The application is found by documentNumber in the JSON, and "E" is passed as the second
        // argument. The test expects audit_status '3' and fbk2 left null.
        SpringContextUtils.getBean(SupplierOperationApplicationService.class)
                .completeCallBackSendSAP(JSONObject.parseObject("{\"documentNumber\":\"FZA057\"}"), "E");
        assertThat(jdbcTemplate.queryForMap("select audit_status, fbk2 from supplier_operation_application where id = 'freezeApp057'"))
                .containsEntry("audit_status", "3").containsEntry("fbk2", null);
    }

    @Test
    void companyCleanUpMarksEachRowOfAnAccountWithItsOwnCompany() {
        jdbcTemplate.update("delete from supplier_clean_copy where to_els_account = 'clean057'");
        jdbcTemplate.update("delete from purchase_organization_info where id in ('cleanOrgA057', 'cleanOrgB057')");
        jdbcTemplate.update("delete from supplier_org_info where els_account = 'clean057'");
        // Each pass builds one chain for an org: a copy row for account clean057, a purchase
        // organization with the same org_name, and a supplier_org_info row linking clean057 to
        // that organization.
        for (String org : new String[]{"A", "B"}) {
            jdbcTemplate.update("insert into supplier_clean_copy (id, to_els_account, org_name) values (?, 'clean057', ?)", "clean" + org + "057", "Clean Org " + org + " 057");
            jdbcTemplate.update("insert into purchase_organization_info (id, els_account, org_name, is_deleted) values (?, ?, ?, 0)",
                    "cleanOrg" + org + "057", ELS_ACCOUNT, "Clean Org " + org + " 057");
            jdbcTemplate.update("insert into supplier_org_info (id, els_account, org_id, is_deleted) values (?, 'clean057', ?, 0)",
                    "cleanInfo" + org + "057", "cleanOrg" + org + "057");
        }
        // The endpoint is called over HTTP GET with no body, carrying a token for the test user.
        call(HttpMethod.GET, "/supplier/supplierCleanCopy/deleteOrgInfo", null, token());
        // Concatenating id, org_name and fbk1 checks all three values per row in id order. Each
        // row must be marked '1', not only the first.
        assertThat(jdbcTemplate.queryForList("select concat(id, ':', org_name, ':', fbk1) from supplier_clean_copy where to_els_account = 'clean057' order by id", String.class))
                .containsExactly("cleanA057:Clean Org A 057:1", "cleanB057:Clean Org B 057:1");
    }

    @Test
    void repeatedVmiStockPushWithoutSpecialStockUpdatesItsRow() {
        jdbcTemplate.update("delete from vmi_board where material_number = 'M057N'");
        TenantContext.setTenant(ELS_ACCOUNT);
        login();
        SimpleOpenApiRpcService push = SpringContextUtils.getBean("vmiBoardCreateServiceImpl", SimpleOpenApiRpcService.class);
        // The same payload is pushed twice without a special stock field. The second push must
        // update the first row instead of adding one, so the count stays 1.
        for (int i = 0; i < 2; i++) {
            push.invoke(JSONObject.parseObject("{\"headList\":[{\"materialNumber\":\"M057N\",\"factory\":\"F1\",\"storageLocation\":\"L1\"}]}"));
        }
        assertThat(jdbcTemplate.queryForObject("select count(*) from vmi_board where material_number = 'M057N'", Integer.class)).isEqualTo(1);
    }
}
