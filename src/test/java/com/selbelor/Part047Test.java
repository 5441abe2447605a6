package com.selbelor;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 047: the enterprise lookup by name.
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
}
