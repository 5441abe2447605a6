/*
 * Checks, against the database and the running web layer, that a caller reaches only its own
 * tenant's users, roles, chart configurations and AI sessions, and that an OAuth2 authorization
 * code yields one token. Each test seeds rows with jdbcTemplate under fixed ids, deleting those
 * ids first so a rerun starts from the same state. It then either calls a Spring bean directly
 * after setting TenantContext (and LoginUserContext for the AI session), or goes through HTTP with
 * the caller's token from token(). The tenant and user contexts are bound to the test thread, so
 * clearContext resets both after each test.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.core.AiRequestService;
import com.selbelor.modules.ai.orderCreation.dto.AiOrderCreationRunDto;
import com.selbelor.modules.bi.service.BiInvokeService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.vo.pojo.BiUser;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatCode;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

/**
 * What a caller may reach of other tenants and users: the BI lookups of a user and of an account
 * (and the admin flag that each listed user carries),
 * the roles of an account, the personal chart configurations and an AI order creation session; and an OAuth2
 * authorization code, which serves one token.
 */
class CallerScopeTest extends SrmTestSupport {

    /**
     * Tenant of the seeded rows that must stay out of the caller's reach; it only has to differ
     * from ELS_ACCOUNT for the refusals below to mean anything.
     */
    private static final String OTHER_TENANT = "200059";

    /**
     * Called directly rather than over HTTP, so the service sees the user and tenant contexts that
     * the AI session test sets on its own thread.
     */
    @Autowired
    private AiRequestService aiRequestService;

    /**
     * Without this reset, a tenant, user or admin context set by one test would stay on the thread
     * and change the scope seen by the next test.
     */
    @AfterEach
    void clearContext() {
        TenantContext.clear();
        LoginUserContext.clear();
    }

    /**
     * Resolves the row id of the caller itself (ELS_ACCOUNT, SUB_ACCOUNT); queryForObject throws
     * when no row or more than one row matches, so the tests need exactly one such user.
     */
    private String adminId() {
        return jdbcTemplate.queryForObject("select id from els_subaccount_info where els_account = ? and sub_account = ?",
                String.class, ELS_ACCOUNT, SUB_ACCOUNT);
    }

    /**
     * Seeds user p059Foreign in OTHER_TENANT; the delete first keeps the insert repeatable because
     * the id is fixed.
     */
    private void foreignUser() {
        jdbcTemplate.update("delete from els_subaccount_info where id = 'p059Foreign'");
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, password, status, is_deleted)"
                + " values ('p059Foreign', ?, 'foreign', 'foreign', 'pw059', 1, 0)", OTHER_TENANT);
    }

    @Test
    void biLookupsTakeOnlyUsersOfTheCallersTenant() {
        foreignUser();
        // The bean is invoked outside any request, so the tenant has to be put on the thread by
        // hand.
        TenantContext.setTenant(ELS_ACCOUNT);
        // The bean name selects the sensitive-data implementation among the beans of type
        // BiInvokeService.
        BiInvokeService sensitiveFields = SpringContextUtils.getBean("biInvokeService_listBiPermissionSensitiveData", BiInvokeService.class);

        // A user id from OTHER_TENANT is refused with the message shown, while the same call with
        // the caller's own id passes; the arguments differ only in the user, so the refusal comes
        // from the tenant check.
        assertThatThrownBy(() -> sensitiveFields.invoke(new JSONObject(Map.<String, Object>of("userId", "p059Foreign", "businessType", "order"))))
                .isInstanceOf(ELSBootException.class).hasMessage("账号不匹配");
        assertThatCode(() -> sensitiveFields.invoke(new JSONObject(Map.<String, Object>of("userId", adminId(), "businessType", "order"))))
                .doesNotThrowAnyException();
    }

    @Test
    void biUsersOfADepartmentCarryTheirOwnAdminFlag() {
        // Seeds the plain user clerk068 in department d068Org of the caller's tenant, with no
        // admin marking.
        jdbcTemplate.update("delete from els_subaccount_info where id = 'p068Clerk'");
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, password, status, dept_id, is_deleted)"
                + " values ('p068Clerk', ?, 'clerk068', 'clerk', 'pw068', 1, 'd068Org', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        // The caller is flagged admin on this thread; since the clerk is expected back with
        // isAdmin "0", the flag each listed user carries is its own and not the caller's.
        AdminFlagUtil.setAdminFlag("1");
        try {
            List<BiUser> users = (List<BiUser>) SpringContextUtils.getBean("biInvokeService_getUserByOrg", BiInvokeService.class)
                    .invoke(new JSONObject(Map.<String, Object>of("orgId", "d068Org")));
            // containsExactly also requires that d068Org holds no other user of the tenant.
            assertThat(users).extracting(BiUser::getSubAccount, BiUser::getIsAdmin).containsExactly(tuple("clerk068", "0"));
        } finally {
            // Cleared in finally so the admin flag does not stay on the thread when the assertion
            // fails.
            AdminFlagUtil.clear();
        }
    }

    @Test
    void biAccountLookupsTakeOnlyTheCallersTenant() {
        foreignUser();
        String token = token();

        // Asking for the foreign account by its tenant and sub account is refused with the same
        // message as the bean call above.
        JSONObject foreign = JSONObject.parseObject(call(HttpMethod.POST, "/account/chatBi/invoke/getAccount",
                Map.of("elsAccount", OTHER_TENANT, "subAccount", "foreign"), token).getBody());
        assertThat(foreign.getString("message")).as(foreign.toJSONString()).isEqualTo("账号不匹配");
        // The caller's own account, sent with the same token, succeeds, which shows the refusal
        // above is about the tenant.
        JSONObject own = JSONObject.parseObject(call(HttpMethod.POST, "/account/chatBi/invoke/getAccount",
                Map.of("elsAccount", ELS_ACCOUNT, "subAccount", SUB_ACCOUNT), token).getBody());
        assertThat(own.getBooleanValue("success")).as(own.toJSONString()).isTrue();

        // Listing by sub account "foreign" must come back empty, because the only user of that
        // name lives in OTHER_TENANT.
        JSONObject listed = JSONObject.parseObject(call(HttpMethod.POST, "/account/chatBi/invoke/chatBiListAccount",
                Map.of("subAccount", "foreign"), token).getBody());
        assertThat(listed.getJSONArray("result")).as(listed.toJSONString()).isEmpty();
    }

    @Test
    void rolesAreListedOnlyForTheCallersAccountOrItsSuppliers() {
        jdbcTemplate.update("delete from els_role where id in ('p059Role', 'p059SupplierRole')");
        jdbcTemplate.update("delete from supplier_master_data where id = 'p059Supplier'");
        // p059Role belongs to OTHER_TENANT, and p059SupplierRole belongs to account 200159.
        jdbcTemplate.update("insert into els_role (id, els_account, role_name, role_code, is_deleted)"
                + " values ('p059Role', ?, 'foreign role', 'p059', 0), ('p059SupplierRole', '200159', 'supplier role', 'p059s', 0)", OTHER_TENANT);
        // Records 200159 as a supplier of ELS_ACCOUNT; this link is what lets the caller list
        // 200159's roles below.
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, is_deleted) values ('p059Supplier', ?, '200159', 0)", ELS_ACCOUNT);
        String token = token();

        // Roles of an unrelated account fail the request, and the foreign role name must not show
        // up anywhere in the body.
        JSONObject foreign = JSONObject.parseObject(call(HttpMethod.GET, "/account/role/queryAllByAccount/" + OTHER_TENANT, null, token).getBody());
        assertThat(foreign.getBooleanValue("success")).as(foreign.toJSONString()).isFalse();
        assertThat(foreign.toJSONString()).doesNotContain("foreign role");

        JSONObject supplier = JSONObject.parseObject(call(HttpMethod.GET, "/account/role/queryAllByAccount/200159", null, token).getBody());
        assertThat(supplier.getBooleanValue("success")).as(supplier.toJSONString()).isTrue();
        // getJSONObject(0) takes the first role returned, so 200159 is expected to have only the
        // seeded role.
        assertThat(supplier.getJSONArray("result").getJSONObject(0).getString("roleName")).isEqualTo("supplier role");
    }

    @Test
    void chartConfigListHoldsOnlyTheCallersOwn() {
        jdbcTemplate.update("delete from els_chart_user_config where id in ('p059Mine', 'p059Theirs')");
        // Both rows point to chart p059Chart; the first belongs to the caller, and the second
        // belongs to p059Foreign in OTHER_TENANT.
        jdbcTemplate.update("insert into els_chart_user_config (id, els_account, user_id, dashboard_chart_id, is_deleted)"
                + " values ('p059Mine', ?, ?, 'p059Chart', 0), ('p059Theirs', ?, 'p059Foreign', 'p059Chart', 0)", ELS_ACCOUNT, adminId(), OTHER_TENANT);

        // The chart filter matches both seeded rows, so only the caller scope can drop the second
        // one and leave a single record.
        JSONObject page = JSONObject.parseObject(call(HttpMethod.GET, "/dashboard/chartUserConfig/list?dashboardChartId=p059Chart", null, token()).getBody());

        JSONArray records = page.getJSONObject("result").getJSONArray("records");
        assertThat(records).hasSize(1);
        assertThat(records.getJSONObject(0).getString("id")).isEqualTo("p059Mine");
    }

    @Test
    void anAiSessionOfAnotherUserIsNotRun() {
        jdbcTemplate.update("delete from ai_order_creation_model_head where id = 'p059Model'");
        jdbcTemplate.update("delete from ai_order_creation_dialog_ai_session where id = 'p059Session'");
        jdbcTemplate.update("insert into ai_order_creation_model_head (id, els_account, model_code, model_name, is_deleted) values ('p059Model', ?, 'p059', 'model', 0)", ELS_ACCOUNT);
        // The session belongs to user p059Other in the caller's tenant, and its model p059Model
        // exists, so the only thing wrong with it is its owner.
        jdbcTemplate.update("insert into ai_order_creation_dialog_ai_session (id, els_account, user_id, data_model_id, status, last_final_condition, is_deleted)"
                + " values ('p059Session', ?, 'p059Other', 'p059Model', '0', '{}', 0)", ELS_ACCOUNT);
        // Built by hand because the service runs outside a request; its id is the caller's, which
        // differs from the session's user_id.
        LoginUser user = new LoginUser();
        user.setId(adminId());
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        LoginUserContext.setUser(user);
        TenantContext.setTenant(ELS_ACCOUNT);
        AiOrderCreationRunDto run = new AiOrderCreationRunDto();
        run.setDataModelId("p059Model");
        run.setAiSessionId("p059Session");
        run.setOperate("2");

        // Running another user's session is refused with the exception message shown instead of
        // being executed.
        assertThatThrownBy(() -> aiRequestService.execAiOrderCreation(run))
                .isInstanceOf(ELSBootException.class).hasMessage("AI分析结果不存在");
    }

    @Test
    void anAuthorizationCodeServesOneToken() {
        String salt = "p059salt";
        jdbcTemplate.update("delete from els_subaccount_info where id = 'p059Client'");
        // The client's stored password is PasswordUtil.encrypt of its client id, the secret and
        // the salt, so the same client id and secret in the exchange map are what must match it.
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, password, salt, status, is_deleted)"
                + " values ('p059Client', ?, 'p059client', 'client', ?, ?, 1, 0)",
                ELS_ACCOUNT, PasswordUtil.encrypt(ELS_ACCOUNT + "_p059client", "Secret@059", salt), salt);
        ElsSubAccount owner = new ElsSubAccount();
        owner.setElsAccount(ELS_ACCOUNT);
        owner.setSubAccount(SUB_ACCOUNT);
        owner.setPassword("pw059");
        // Puts authorization code p059code in Redis with the owner account as its value, the state
        // the token endpoint reads when it redeems the code.
        redisUtil.set("sys:oauth2:authCode:p059code", owner, 600L);
        Map<String, String> exchange = Map.of("clientId", ELS_ACCOUNT + "_p059client", "secret", "Secret@059", "authCode", "p059code");
        String token = token();

        // The first exchange succeeds, and the identical second one fails with a message naming
        // authCode, so the first redemption uses up the code.
        JSONObject first = JSONObject.parseObject(call(HttpMethod.POST, "/oauth2/token", exchange, token).getBody());
        assertThat(first.getBooleanValue("success")).as(first.toJSONString()).isTrue();
        JSONObject second = JSONObject.parseObject(call(HttpMethod.POST, "/oauth2/token", exchange, token).getBody());
        assertThat(second.getBooleanValue("success")).isFalse();
        assertThat(second.getString("message")).contains("authCode");
    }
}
