package com.selbelor;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import java.util.ArrayList;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 047: the enterprise lookup by name and the supplier org info lookup by keys.
 */
class Part047Test extends SrmTestSupport {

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

        assertThat(SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).selectList("P047 Company", ""))
                .extracting("elsAccount").containsExactly("p047ent");
    }

    @Test
    void supplierOrgInfoLookupWithNoKeysFindsNothing() {
        jdbcTemplate.update("delete from supplier_org_info where id = 'p047Org1'");
        jdbcTemplate.update("insert into supplier_org_info (id, els_account, to_els_account, org_code, is_deleted)"
                + " values ('p047Org1', ?, 'p047sup', 'P047ORG', 0)", ELS_ACCOUNT);

        assertThat(SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class).selectSupplierOrgInfoList(new ArrayList<>())).isEmpty();
    }
}
