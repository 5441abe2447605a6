/*
 * Checks the supplier module's RPC look-ups for finance rows, organisations, user roles and
 * category files, the access strategy approval callback, and the VMI stock job and open API. Most
 * tests insert fixture rows with jdbcTemplate, save the current tenant, switch to the fixture
 * account and restore the saved tenant in a finally block before asserting. The VMI job test shows
 * how the job rebuilds its board from water lines and stock rows, and how it moves the old board
 * into a history table.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.service.SupplierOrgInfoBeanRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierFinanceDTO;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.categpryfile.api.dto.PurchaseCategoryFilesHeadViewDTO;
import com.selbelor.modules.extend.api.account.dto.UserRoleAspectDTO;
import com.selbelor.modules.supplier.api.service.SupplierFinanceRpcService;
import com.selbelor.modules.supplier.rpc.service.ElsSubAccountExtendRpcService;
import com.selbelor.modules.supplier.rpc.service.PurchaseCategoryFilesHeadRpcExtService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import javax.annotation.Resource;
import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * Supplier area: the finance and organisation look-ups that other modules call by RPC, and the
 * approval callback of the access strategy.
 */
class SupplierLookupsAndAccessStrategyTest extends SrmTestSupport {

    /**
     * These services are injected by type, and each is expected to have a single bean.
     */
    @Autowired
    private SupplierFinanceRpcService supplierFinanceRpcService;

    @Autowired
    private SupplierOrgInfoBeanRpcService supplierOrgInfoBeanRpcService;

    @Autowired
    private ElsSubAccountExtendRpcService elsSubAccountExtendRpcService;

    @Autowired
    private PurchaseCategoryFilesHeadRpcExtService purchaseCategoryFilesHeadRpcExtService;

    /**
     * The job is injected by name because several JobRpcService beans exist.
     */
    @Resource(name = "vmiInventoryJobServiceImpl")
    private JobRpcService vmiInventoryJob;

    @Test
    void financeOfAPurchaseOrgIsItsNewestRow() {
        jdbcTemplate.update("delete from supplier_finance where head_id = 'financeTestHead'");
        // All rows share head 'financeTestHead' and org 'P01'. They differ only by company code,
        // currency and create_time, so the newest row decides each answer.
        String insert = "insert into supplier_finance (id, els_account, head_id, purchase_org, company_code, currency, create_time, is_deleted) "
                + "values (?, ?, 'financeTestHead', 'P01', ?, ?, ?, 0)";
        jdbcTemplate.update(insert, "financeTest1", ELS_ACCOUNT, "C01", "USD", "2024-01-01 00:00:00");
        jdbcTemplate.update(insert, "financeTest2", ELS_ACCOUNT, "C01", "CNY", "2024-02-01 00:00:00");
        jdbcTemplate.update(insert, "financeTest3", ELS_ACCOUNT, "C02", "EUR", "2024-03-01 00:00:00");

        String tenant = TenantContext.getTenant();
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            // Of the two C01 rows, the CNY one has the later create_time, so it is the newest.
            assertThat(supplierFinanceRpcService.getByPurchaseOrgAndCompany("financeTestHead", "P01", "C01").getCurrency())
                    .isEqualTo("CNY");
            // Without a company code, the newest row across all companies wins, which is the C02
            // row.
            SupplierFinanceDTO anyCompany = supplierFinanceRpcService.getByPurchaseOrg("financeTestHead", "P01");
            assertThat(anyCompany.getCompanyCode()).isEqualTo("C02");
            // An org with no rows gives null rather than an exception.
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
            // A blank second argument is expected not to narrow the search. A value that differs
            // from the row's to_els_account '200001' finds nothing.
            assertThat(supplierOrgInfoBeanRpcService.getByAccount(ELS_ACCOUNT, " ", "orgTest").getOrgDesc()).isEqualTo("Test org");
            assertThat(supplierOrgInfoBeanRpcService.getByAccount(ELS_ACCOUNT, "200002", "orgTest")).isNull();
        } finally {
            TenantContext.setTenant(tenant);
        }
    }

    @Test
    void accessStrategyIsPublishedWhenItsApprovalFinishes() {
        jdbcTemplate.update("delete from supplier_access_mgmt_strategy_head where id = 'strategyTest'");
        // The strategy starts unpublished, with policy_status '0'.
        jdbcTemplate.update("insert into supplier_access_mgmt_strategy_head (id, els_account, policy_status, is_deleted) "
                + "values ('strategyTest', ?, '0', 0)", ELS_ACCOUNT);
        // The callback is resolved by bean name through SrmRpcUtil, and the same input and output
        // objects are used for both calls.
        AuditOptCallBackService callBack = SrmRpcUtil.getExecuteServiceImpl("supplierAccessMgmtStrategyAuditRpcServiceImpl",
                AuditOptCallBackService.class);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("strategyTest");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setProcessRootId("flowOfStrategyTest");

        // Cancelling with status '0' writes the audit status and the flow id but leaves
        // policy_status at '0'.
        output.setAuditStatus("0");
        callBack.cancelCallBack(input, output);
        assertThat(jdbcTemplate.queryForMap("select policy_status, audit_status, flow_id from supplier_access_mgmt_strategy_head where id = 'strategyTest'"))
                .containsEntry("policy_status", "0").containsEntry("audit_status", "0").containsEntry("flow_id", "flowOfStrategyTest");

        // Only the status on the reused output changes, to '2'. Completion must then publish the
        // strategy, with policy_status '1'.
        output.setAuditStatus("2");
        callBack.completeCallBack(input, output);
        assertThat(jdbcTemplate.queryForMap("select policy_status, audit_status from supplier_access_mgmt_strategy_head where id = 'strategyTest'"))
                .containsEntry("policy_status", "1").containsEntry("audit_status", "2");
    }

    @Test
    void rolesOfASubAccountComeFromItsUserRoles() {
        // Roles are compared as name and code pairs. A sub-account with no roles must give an
        // empty list, not null.
        assertThat(elsSubAccountExtendRpcService.getUserRoleByELSAccountAndSubAccount(ELS_ACCOUNT, SUB_ACCOUNT))
                .extracting(UserRoleAspectDTO::getRoleName, UserRoleAspectDTO::getRoleCode).contains(tuple("企业管理员", "admin"));
        assertThat(elsSubAccountExtendRpcService.getUserRoleByELSAccountAndSubAccount(ELS_ACCOUNT, "nobody")).isEmpty();
    }

    @Test
    void vmiJobRebuildsTheBoardFromWaterLinesAndStock() {
        String account = "vmiTest";
        // All four tables are cleared for the job's account, so only the rows below shape the
        // result.
        for (String table : new String[]{"vmi_water_line", "vmi_inventory", "vmi_board", "vmi_board_his"}) {
            jdbcTemplate.update("delete from " + table + " where els_account = ?", account);
        }
        String line = "insert into vmi_water_line (id, els_account, factory, storage_location, material_number, storage_upper, "
                + "storage_downline, replenishment_points, warning_standard, supply_source, is_deleted) values (?, ?, 'F1', 'L1', ?, 100, 20, ?, ?, ?, 0)";
        // M1 gets point 30, standard "1" and source "0". M2 gets point 50, standard "2" and source
        // "1".
        jdbcTemplate.update(line, "vmiLine1", account, "M1", 30, "1", "0");
        jdbcTemplate.update(line, "vmiLine2", account, "M2", 50, "2", "1");
        String stock = "insert into vmi_inventory (id, els_account, factory, storage_location, material_number, urestricted_stock, on_way_stock, is_deleted) "
                + "values (?, ?, 'F1', 'L1', ?, ?, ?, 0)";
        // M1 has two stock rows, 30 with 5 on the way and 10 with a null on-way value. M2 has one
        // row, 8 with 40 on the way.
        jdbcTemplate.update(stock, "vmiStock1", account, "M1", 30, 5);
        jdbcTemplate.update(stock, "vmiStock2", account, "M1", 10, null);
        jdbcTemplate.update(stock, "vmiStock3", account, "M2", 8, 40);
        // This stale board row must be removed by the job and copied into the history table.
        jdbcTemplate.update("insert into vmi_board (id, els_account, material_number, is_deleted) values ('vmiOldBoard', ?, 'M0', 0)", account);

        String tenant = TenantContext.getTenant();
        // The account reaches the job only through its JSON parameter. Afterwards the saved tenant
        // is restored, whatever the job left behind.
        try {
            vmiInventoryJob.execute("{\"elsAccount\":\"" + account + "\"}");
        } finally {
            TenantContext.setTenant(tenant);
        }

        Map<String, Object> normal = jdbcTemplate.queryForMap("select * from vmi_board where els_account = ? and material_number = 'M1'", account);
        // M1 gets the normal warning text and no minimum quantity.
        assertThat(normal).containsEntry("warning", "正常").containsEntry("min_replenishment_quantity", null);
        // supply_stock is 30 + 5 + 10 = 45, counting the null on-way value as nothing. The maximum
        // is the upper limit minus that, 100 − 45 = 55.
        assertThat((BigDecimal) normal.get("supply_stock")).isEqualByComparingTo("45");
        assertThat((BigDecimal) normal.get("max_replenishment_quantity")).isEqualByComparingTo("55");
        Map<String, Object> short_ = jdbcTemplate.queryForMap("select * from vmi_board where els_account = ? and material_number = 'M2'", account);
        assertThat(short_).containsEntry("warning", "缺料");
        // M2's supply stock is 8, so its 40 on the way is left out, while M1's 5 on the way was
        // counted; the two lines differ in warning standard and supply source.
        assertThat((BigDecimal) short_.get("supply_stock")).isEqualByComparingTo("8");
        assertThat((BigDecimal) short_.get("min_replenishment_quantity")).isEqualByComparingTo("2");
        // Only M0 appears in the history, so the old board is archived before the rebuild and the
        // new rows are not.
        assertThat(jdbcTemplate.queryForObject("select count(*) from vmi_board where id = 'vmiOldBoard'", Integer.class)).isZero();
        assertThat(jdbcTemplate.queryForList("select material_number from vmi_board_his where els_account = ?", String.class, account))
                .containsExactly("M0");
    }

    @Test
    void categoryFilesAreLookedUpWithTheirParents() {
        // Category rows are cleared by code prefix, which covers all three levels inserted below.
        jdbcTemplate.update("delete from purchase_category_files_head where code like 'catTest%'");
        String insert = "insert into purchase_category_files_head (id, els_account, code, name, parent_code, is_deleted) values (?, ?, ?, ?, ?, 0)";
        // parent_code links the rows into the chain catTest1, catTest11, catTest111.
        jdbcTemplate.update(insert, "catTestId1", ELS_ACCOUNT, "catTest1", "Tools", null);
        jdbcTemplate.update(insert, "catTestId2", ELS_ACCOUNT, "catTest11", "Hand tools", "catTest1");
        jdbcTemplate.update(insert, "catTestId3", ELS_ACCOUNT, "catTest111", "Hammers", "catTest11");

        String tenant = TenantContext.getTenant();
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            // A third-level code is resolved upward, giving the root's code, the middle row's id
            // and its own name.
            PurchaseCategoryFilesHeadViewDTO third = purchaseCategoryFilesHeadRpcExtService.getCategoryFilesHeadByLevel2("catTest111");
            assertThat(third.getFirstCode() + "/" + third.getSecondId() + "/" + third.getThirdName()).isEqualTo("catTest1/catTestId2/Hammers");
            // For a second-level code the third-level fields stay null, so the concatenated string
            // ends in "null".
            PurchaseCategoryFilesHeadViewDTO second = purchaseCategoryFilesHeadRpcExtService.getCategoryFilesHeadByLevel2("catTest11");
            assertThat(second.getFirstId() + "/" + second.getSecondName() + "/" + second.getThirdCode()).isEqualTo("catTestId1/Hand tools/null");

            assertThat(purchaseCategoryFilesHeadRpcExtService.checkCategoryFilesHead("catTest1", "catTest11", "catTest111")).isTrue();
            assertThat(purchaseCategoryFilesHeadRpcExtService.checkCategoryFilesHead("catTest1", "catTest11", null)).isTrue();
            // The check fails when the second code is not a direct child of the first. It also
            // fails for catTest11 and catTest111 even though that parent link holds, because
            // catTest11 is not a root.
            assertThat(purchaseCategoryFilesHeadRpcExtService.checkCategoryFilesHead("catTest1", "catTest111", null)).isFalse();
            assertThat(purchaseCategoryFilesHeadRpcExtService.checkCategoryFilesHead("catTest11", "catTest111", null)).isFalse();
        } finally {
            TenantContext.setTenant(tenant);
        }
    }

    @Test
    void vmiStockSentByTheOpenApiCanBeQueried() {
        jdbcTemplate.update("delete from vmi_inventory where material_number = 'vmiOpenTest'");
        String tenant = TenantContext.getTenant();
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            JSONObject stock = new JSONObject();
            stock.put("factory", "F9");
            stock.put("materialNumber", "vmiOpenTest");
            stock.put("urestrictedStock", 12);
            // Stock is written through the create bean and read back through a separate query
            // bean, both looked up by name.
            SpringContextUtils.getBean("vmiInventory_create", SimpleOpenApiRpcService.class).invoke(stock);

            JSONObject query = new JSONObject();
            query.put("materialNumber", "vmiOpenTest");
            JSONObject found = SpringContextUtils.getBean("vmiInventory_query", SimpleOpenApiRpcService.class).invoke(query);
            // Exactly one record is found, and it carries the factory that was sent.
            assertThat(found.getIntValue("total")).isEqualTo(1);
            assertThat(found.getJSONArray("records").getJSONObject(0).getString("factory")).isEqualTo("F9");
        } finally {
            TenantContext.setTenant(tenant);
        }
    }
}
