package com.selbelor;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.service.SupplierOrgInfoBeanRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierFinanceDTO;
import com.selbelor.modules.supplier.api.service.SupplierFinanceRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Supplier area: the finance and organisation look-ups that other modules call by RPC, and the
 * approval callback of the access strategy.
 */
class SupplierPartTest extends SrmTestSupport {

    @Autowired
    private SupplierFinanceRpcService supplierFinanceRpcService;

    @Autowired
    private SupplierOrgInfoBeanRpcService supplierOrgInfoBeanRpcService;

    @Test
    void financeOfAPurchaseOrgIsItsNewestRow() {
        jdbcTemplate.update("delete from supplier_finance where head_id = 'financeTestHead'");
        String insert = "insert into supplier_finance (id, els_account, head_id, purchase_org, company_code, currency, create_time, is_deleted) "
                + "values (?, ?, 'financeTestHead', 'P01', ?, ?, ?, 0)";
        jdbcTemplate.update(insert, "financeTest1", ELS_ACCOUNT, "C01", "USD", "2024-01-01 00:00:00");
        jdbcTemplate.update(insert, "financeTest2", ELS_ACCOUNT, "C01", "CNY", "2024-02-01 00:00:00");
        jdbcTemplate.update(insert, "financeTest3", ELS_ACCOUNT, "C02", "EUR", "2024-03-01 00:00:00");

        String tenant = TenantContext.getTenant();
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            assertThat(supplierFinanceRpcService.getByPurchaseOrgAndCompany("financeTestHead", "P01", "C01").getCurrency())
                    .isEqualTo("CNY");
            SupplierFinanceDTO anyCompany = supplierFinanceRpcService.getByPurchaseOrg("financeTestHead", "P01");
            assertThat(anyCompany.getCompanyCode()).isEqualTo("C02");
            assertThat(supplierFinanceRpcService.getByPurchaseOrg("financeTestHead", "P99")).isNull();
        } finally {
            TenantContext.setTenant(tenant);
        }
    }

    @Test
    void organisationOfASupplierIsFoundByOrgCode() {
        jdbcTemplate.update("delete from supplier_org_info where org_code = 'orgTest'");
        jdbcTemplate.update("insert into supplier_org_info (id, els_account, to_els_account, org_code, org_desc, is_deleted) "
                + "values ('orgTest1', ?, '200001', 'orgTest', 'Test org', 0)", ELS_ACCOUNT);

        String tenant = TenantContext.getTenant();
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            assertThat(supplierOrgInfoBeanRpcService.getByAccount(ELS_ACCOUNT, " ", "orgTest").getOrgDesc()).isEqualTo("Test org");
            assertThat(supplierOrgInfoBeanRpcService.getByAccount(ELS_ACCOUNT, "200002", "orgTest")).isNull();
        } finally {
            TenantContext.setTenant(tenant);
        }
    }

    @Test
    void accessStrategyIsPublishedWhenItsApprovalFinishes() {
        jdbcTemplate.update("delete from supplier_access_mgmt_strategy_head where id = 'strategyTest'");
        jdbcTemplate.update("insert into supplier_access_mgmt_strategy_head (id, els_account, policy_status, is_deleted) "
                + "values ('strategyTest', ?, '0', 0)", ELS_ACCOUNT);
        AuditOptCallBackService callBack = SrmRpcUtil.getExecuteServiceImpl("supplierAccessMgmtStrategyAuditRpcServiceImpl",
                AuditOptCallBackService.class);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("strategyTest");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setProcessRootId("flowOfStrategyTest");

        output.setAuditStatus("0");
        callBack.cancelCallBack(input, output);
        assertThat(jdbcTemplate.queryForMap("select policy_status, audit_status, flow_id from supplier_access_mgmt_strategy_head where id = 'strategyTest'"))
                .containsEntry("policy_status", "0").containsEntry("audit_status", "0").containsEntry("flow_id", "flowOfStrategyTest");

        output.setAuditStatus("2");
        callBack.completeCallBack(input, output);
        assertThat(jdbcTemplate.queryForMap("select policy_status, audit_status from supplier_access_mgmt_strategy_head where id = 'strategyTest'"))
                .containsEntry("policy_status", "1").containsEntry("audit_status", "2");
    }
}
