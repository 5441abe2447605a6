/*
 * Calls RPC services and an Excel import handler in process, looked up through SrmRpcUtil and
 * SpringContextUtils, against rows each test stores itself. Because these calls run outside any
 * request, login puts a user and the tenant into LoginUserContext and TenantContext before every
 * test. clear removes both afterwards.
 */
package com.selbelor;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Part 047: the enterprise lookup by name, the supplier org info lookup by keys and the supplier
 * address import.
 */
class EnterpriseAndSupplierLookupsTest extends SrmTestSupport {

    @BeforeEach
    void login() {
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        LoginUserContext.setUser(user);
        TenantContext.setTenant(ELS_ACCOUNT);
    }

    @AfterEach
    void clear() {
        LoginUserContext.clear();
        TenantContext.clear();
    }

    @Test
    void enterpriseLookupWithABlankPersonFlagFindsACompanyStoredAsNonPerson() {
        jdbcTemplate.update("delete from els_enterprise_info where id = 'p047Ent1'");
        jdbcTemplate.update("insert into els_enterprise_info (id, els_account, name, is_person, is_deleted)"
                + " values ('p047Ent1', 'p047ent', 'P047 Company', '0', 0)");

        // The second argument is an empty person flag while the stored row has is_person '0'; the
        // lookup must still return that company and nothing else.
        assertThat(SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).selectList("P047 Company", ""))
                .extracting("elsAccount").containsExactly("p047ent");
    }

    @Test
    void supplierOrgInfoLookupWithNoKeysFindsNothing() {
        jdbcTemplate.update("delete from supplier_org_info where id = 'p047Org1'");
        jdbcTemplate.update("insert into supplier_org_info (id, els_account, to_els_account, org_code, is_deleted)"
                + " values ('p047Org1', ?, 'p047sup', 'P047ORG', 0)", ELS_ACCOUNT);

        // A row exists for this tenant, yet an empty key list must yield an empty result rather
        // than every row.
        assertThat(SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class).selectSupplierOrgInfoList(new ArrayList<>())).isEmpty();
    }

    @Test
    void supplierAddressImportReportsARowOfAnUnknownSupplier() {
        // Rows for 'p047none' are cleared first, so the final count of zero checks only what this
        // import writes.
        jdbcTemplate.update("delete from supplier_address_info where els_account = 'p047none'");
        Map<String, Object> row = new HashMap<>();
        row.put("elsAccount", "p047none");
        row.put("address", "P047 street 1");
        ExcelImportDTO importDTO = new ExcelImportDTO();
        // A new DTO already has a data list to add to; the row map itself is later compared by
        // identity-equal contents in the error list.
        importDTO.getDataList().add(row);

        // The handler must throw with the fixed message, copy the offending row into
        // getErrorDataList and store no address.
        assertThatThrownBy(() -> SpringContextUtils.getBean("supplierAddressDataExcelRpcHandler", ExcelImportRpcService.class).importExcel(importDTO))
                .hasMessageContaining("供应商账号不存在");
        assertThat(importDTO.getErrorDataList()).containsExactly(row);
        assertThat(jdbcTemplate.queryForObject("select count(*) from supplier_address_info where els_account = 'p047none'", Integer.class)).isZero();
    }
}
