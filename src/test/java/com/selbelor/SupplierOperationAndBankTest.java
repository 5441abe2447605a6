/*
 * Tests further supplier features. The operation application, regulation edit, bank list and
 * new-supplier count go through HTTP with a token. The bank export and the two Excel import
 * handlers are called directly as beans, so login() must first supply the login user and tenant
 * that a request would otherwise carry. Several tests seed rows owned by other els_account values
 * to check that the current tenant cannot read or change them. Each test deletes its fixed p057
 * ids before inserting them.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatCode;

/**
 * Suppliers, part 2, more: the operation application, the standard regulation edit, the supplier
 * bank reads and the new supplier count, the bank export and the custom data and org imports.
 */
class SupplierOperationAndBankTest extends SrmTestSupport {

    /**
     * Both contexts are set directly by login() and by some tests, so both are reset after every
     * test.
     */
    @AfterEach
    void clearTenant() {
        LoginUserContext.clear();
        TenantContext.clear();
    }

    /**
     * Builds a login user for the test tenant and sub-account and sets the tenant. This is needed
     * before calling beans outside an HTTP request.
     */
    private void login() {
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        LoginUserContext.setUser(user);
        TenantContext.setTenant(ELS_ACCOUNT);
    }

    private JSONObject get(String url, String token) {
        return JSONObject.parseObject(call(HttpMethod.GET, url, null, token).getBody());
    }

    @Test
    void operationApplicationIsRefusedWhileOnePendingApplicationExists() {
        // Seeds one pending application for P057MORE: document and audit status both "0".
        jdbcTemplate.update("delete from supplier_operation_application where supplier_code = 'P057MORE'");
        jdbcTemplate.update("insert into supplier_operation_application (id, els_account, supplier_code, document_status, audit_status, is_deleted)"
                + " values ('p057Op', ?, 'P057MORE', '0', '0', 0)", ELS_ACCOUNT);
        // A second add for the same supplier code must be refused while that application is
        // pending.
        JSONObject added = JSONObject.parseObject(call(HttpMethod.POST, "/supplier/supplierOperationApplication/add",
                Map.of("supplierCode", "P057MORE"), token()).getBody());
        assertThat(added.getString("message")).contains("不允许重复发起");
        // Still one row, so the refusal happens before anything is inserted.
        assertThat(jdbcTemplate.queryForObject("select count(*) from supplier_operation_application where supplier_code = 'P057MORE'", Integer.class)).isEqualTo(1);
    }

    @Test
    void regulationOfAnotherTenantIsNotEdited() {
        jdbcTemplate.update("delete from supplier_standard_regulation where id = 'p057Reg'");
        // The regulation belongs to p057other, not to the tenant the token logs in as.
        jdbcTemplate.update("insert into supplier_standard_regulation (id, els_account, regulation_number, regulation_name, is_deleted)"
                + " values ('p057Reg', 'p057other', 'R057', 'Old', 0)");
        Map<String, Object> body = new HashMap<>(Map.of("id", "p057Reg", "regulationNumber", "R057", "regulationName", "New"));
        JSONObject edited = JSONObject.parseObject(call(HttpMethod.POST, "/supplier/supplierStandardRegulation/edit", body, token()).getBody());
        // The edit must fail, and the name must stay "Old".
        assertThat(edited.getBooleanValue("success")).as(edited.toJSONString()).isFalse();
        assertThat(jdbcTemplate.queryForObject("select regulation_name from supplier_standard_regulation where id = 'p057Reg'", String.class)).isEqualTo("Old");
    }

    @Test
    void bankListOfAnUnrelatedAccountIsEmpty() {
        jdbcTemplate.update("delete from supplier_bank_info where id = 'p057Bank'");
        // The bank row belongs to an account the caller has no relation to.
        jdbcTemplate.update("insert into supplier_bank_info (id, els_account, bank_account, is_deleted) values ('p057Bank', 'p057stranger', '6222', 0)");
        // The call succeeds but returns no records, so the account passed in the query does not by
        // itself expose that account's banks.
        JSONObject list = get("/supplier/supplierMaster/getBankListByElsAccount?elsAccount=p057stranger&companyCode=", token());
        assertThat(list.getBooleanValue("success")).as(list.toJSONString()).isTrue();
        assertThat(list.getJSONObject("result").getJSONArray("records")).isEmpty();
    }

    @Test
    void newSupplierCountLeavesOtherTenantsOut() {
        jdbcTemplate.update("delete from supplier_master_data where id = 'p057New'");
        // A supplier of another tenant, created this month, which must not be counted.
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_name, create_time, is_deleted)"
                + " values ('p057New', 'p057other', 'p057sup', 'New 057', now(), 0)");
        // The expected total uses the same month rule, but only for the test tenant's own
        // suppliers.
        Long own = jdbcTemplate.queryForObject("select count(*) from supplier_master_data where els_account = ? and is_deleted = 0"
                + " and DATE_FORMAT(create_time,'%Y-%m') = DATE_FORMAT(now(), '%Y-%m')", Long.class, ELS_ACCOUNT);
        JSONObject count = get("/supplier/supplierMaster/queryNewSupplierCount", token());
        assertThat(count.getJSONObject("result").getLongValue("total")).as(count.toJSONString()).isEqualTo(own);
    }

    @Test
    @SuppressWarnings("unchecked")
    void bankExportKeepsTheRequestFilter() {
        jdbcTemplate.update("delete from supplier_bank_info where id in ('p057Exp1', 'p057Exp2')");
        // Two rows that differ only in els_account, so a filter on p057exp must keep exactly one.
        jdbcTemplate.update("insert into supplier_bank_info (id, els_account, bank_account, is_deleted) values ('p057Exp1', 'p057exp', '1', 0), ('p057Exp2', 'p057exp2', '2', 0)");
        // The bean is called without a request, so the tenant is set by hand.
        TenantContext.setTenant(ELS_ACCOUNT);
        BaseExportService<SupplierBankInfo, SupplierBankInfo, SupplierBankInfo> export = SpringContextUtils.getBean("supplierBankExportServiceImpl", BaseExportService.class);
        // Only p057Exp1 comes back, so the wrapper passed in is applied, not replaced.
        List<SupplierBankInfo> rows = export.queryExportData(new QueryWrapper<SupplierBankInfo>().eq("els_account", "p057exp"), new SupplierBankInfo(), new HashMap<>());
        assertThat(rows).extracting(SupplierBankInfo::getId).containsExactly("p057Exp1");
    }

    @Test
    void customDataImportTargetsThePurchaserOfTheSupplier() {
        login();
        jdbcTemplate.update("delete from supplier_master_data where id = 'p057C2'");
        // Master data row whose to_els_account is the supplier account named in the import row
        // below.
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_name, is_deleted) values ('p057C2', ?, 'p057c2sup', 'C2 057', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("delete from supplier_master_custom_2 where head_id = 'p057C2'");
        ExcelImportDTO dto = new ExcelImportDTO();
        // Mutable copies of the list and map are passed, and the row identifies the supplier only
        // by elsAccount p057c2sup.
        dto.setDataList(new ArrayList<>(List.of(new HashMap<>(Map.of("elsAccount", "p057c2sup", "fbk1", "c2")))));
        SpringContextUtils.getBean("supplierCustom2DataExcelHandler", ExcelImportRpcService.class).importExcel(dto);
        // The custom row is attached to the p057C2 head found through to_els_account and is stored
        // with the purchaser ELS_ACCOUNT as its to_els_account.
        assertThat(jdbcTemplate.queryForList("select to_els_account from supplier_master_custom_2 where head_id = 'p057C2'", String.class))
                .containsExactly(ELS_ACCOUNT);
    }

    @Test
    void orgImportSkipsARowWithoutAccount() {
        login();
        ExcelImportDTO dto = new ExcelImportDTO();
        // The only row has an org description but no account.
        dto.setDataList(new ArrayList<>(List.of(new HashMap<>(Map.of("orgDesc", "Org 057")))));
        // The handler must pass over that row without throwing.
        assertThatCode(() -> SpringContextUtils.getBean("supplierOrgInfoExcelHandler", ExcelImportRpcService.class).importExcel(dto))
                .doesNotThrowAnyException();
    }
}
