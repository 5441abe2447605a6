/*
 * Checks the shared core against the running application: login and the token check go over HTTP
 * through the inherited call helper, while tenant isolation, query generation, dictionary
 * translation and the RPC lookup call beans directly. Tests that need a tenant put it in
 * TenantContext themselves, and clearTenant resets it after each one. Fixture rows get fixed ids
 * and are deleted before they are inserted, so rows left by an earlier failed run cause no
 * duplicate key. The last two tests sweep every registered mapper and every mapped table.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.RoleService;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The rules of the shared core: login, the token check, tenant isolation, the query built from request
 * parameters, the SQL of the mappers, dictionary translation and the RPC lookup by name.
 */
class CoreRulesTest extends SrmTestSupport {

    @Autowired
    private RoleService roleService;

    @Autowired
    private DictTranslateService dictTranslateService;

    @Autowired
    private PurchaseAttachmentService purchaseAttachmentService;

    @Autowired
    private SqlSessionFactory sqlSessionFactory;

    /**
     * Its accountFreezeJob is run directly to freeze the expired sub-account of the token test.
     */
    @Autowired
    private ElsSubAccountService elsSubAccountService;

    /**
     * Runs after every test, since a tenant left in TenantContext would filter the queries of the
     * next test.
     */
    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /**
     * Logs in the fixture account with the given password; a refused login still answers 200, so
     * the outcome is read from success and message in the parsed body.
     */
    private JSONObject login(String password) {
        Map<String, String> body = new HashMap<>();
        body.put("elsAccount", ELS_ACCOUNT);
        body.put("subAccount", SUB_ACCOUNT);
        body.put("password", password);
        ResponseEntity<String> response = call(HttpMethod.POST, "/account/login", body, null);
        assertThat(response.getStatusCodeValue()).isEqualTo(200);
        return JSONObject.parseObject(response.getBody());
    }

    @Test
    void loginChecksThePasswordThenTheLicenceRefuses() {
        // A wrong password must fail before the licence check, so its message is not the licence
        // refusal.
        JSONObject wrong = login("Wrong@123");
        assertThat(wrong.getBoolean("success")).isFalse();
        assertThat(wrong.getString("message")).doesNotContain("系统未授权");

        // The right password passes the check and reaches the licence check, which refuses;
        // the ELSBootException comes back as a Result.
        JSONObject right = login("Admin@123");
        assertThat(right.getBoolean("success")).isFalse();
        assertThat(right.getString("message")).contains("系统未授权");
    }

    @Test
    void loginPassesTheLockCheckOfARuleThatHasALockCountButNoLockTime() {
        // A rule with error_lock 3 and no lock time; reaching the licence refusal shows the lock
        // check let the login through. It is deleted first and again in finally so it never
        // outlives the test.
        jdbcTemplate.update("delete from els_password_security where id = 'coreRulesLock'");
        jdbcTemplate.update("insert into els_password_security (id, els_account, error_lock, is_deleted) values ('coreRulesLock', ?, 3, 0)",
                ELS_ACCOUNT);
        try {
            JSONObject right = login("Admin@123");
            assertThat(right.getString("message")).as(right.toJSONString()).contains("系统未授权");
        } finally {
            jdbcTemplate.update("delete from els_password_security where id = 'coreRulesLock'");
        }
    }

    @Test
    void tokenOfAnAccountFrozenByTheExpiryJobIsRefusedAtItsNextCall() {
        jdbcTemplate.update("delete from els_subaccount_info where id = 'coreRulesExpired'");
        // Status 1 with a validity date one day past, so the freeze job has this account to
        // freeze.
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, password, status, account_validity_date, is_deleted)"
                + " values ('coreRulesExpired', ?, 'expired', 'expired user', 'pwExpired', 1, now() - interval 1 day, 0)", ELS_ACCOUNT);
        String account = ELS_ACCOUNT + "_expired";
        redisUtil.del("sys:cache:user::" + account);
        // Login itself ends at the licence refusal, so a session is built by hand: the token is
        // signed with the row's password and stored under the token key for an hour and under the
        // account key.
        String token = JwtUtil.sign(account, "pwExpired");
        redisUtil.set("sys:token:" + token, token, 3600L);
        redisUtil.set("sys:token:" + account, token);
        // The token works before the job, so the later 401 can only come from the freeze.
        assertThat(call(HttpMethod.GET, "/account/role/list", null, token).getStatusCodeValue()).isEqualTo(200);

        elsSubAccountService.accountFreezeJob();

        assertThat(call(HttpMethod.GET, "/account/role/list", null, token).getStatusCodeValue()).isEqualTo(401);
        jdbcTemplate.update("delete from els_subaccount_info where id = 'coreRulesExpired'");
    }

    @Test
    void callWithTokenIsLetThroughAndWithoutIsRefused() {
        // A missing token and a string that is not a token are both refused with 401.
        assertThat(call(HttpMethod.GET, "/account/role/list", null, null).getStatusCodeValue()).isEqualTo(401);
        assertThat(call(HttpMethod.GET, "/account/role/list", null, "not-a-token").getStatusCodeValue()).isEqualTo(401);

        ResponseEntity<String> response = call(HttpMethod.GET, "/account/role/list", null, token());
        assertThat(response.getStatusCodeValue()).isEqualTo(200);
        assertThat(JSONObject.parseObject(response.getBody()).getBoolean("success")).isTrue();
        assertThat(response.getBody()).contains("\"roleCode\":\"admin\"");
    }

    @Test
    void queriesSeeOnlyTheCurrentTenantsRows() {
        jdbcTemplate.update("delete from purchase_attachment where id = ?", "coreRulesTest1");
        jdbcTemplate.update("insert into purchase_attachment (id, els_account, file_name, is_deleted) values (?, ?, ?, 0)",
                "coreRulesTest1", ELS_ACCOUNT, "coreRulesTest.txt");
        QueryWrapper<PurchaseAttachment> byName = new QueryWrapper<PurchaseAttachment>().eq("file_name", "coreRulesTest.txt");

        // The wrapper names no tenant, yet under the fixture tenant it finds exactly the row and
        // under another tenant nothing, so the tenant filter comes from TenantContext.
        TenantContext.setTenant(ELS_ACCOUNT);
        assertThat(purchaseAttachmentService.list(byName)).extracting(PurchaseAttachment::getId).containsExactly("coreRulesTest1");

        TenantContext.setTenant("999999");
        assertThat(purchaseAttachmentService.list(byName)).isEmpty();
    }

    @Test
    void queryIsBuiltFromTheRequestParameters() {
        TenantContext.setTenant(ELS_ACCOUNT);
        // Parameters take the servlet form, a name mapped to an array of values.
        Map<String, String[]> params = new HashMap<>();
        params.put("roleCode", new String[]{"admin"});
        QueryWrapper<Role> match = QueryGenerator.initQueryWrapper(new Role(), params);
        assertThat(roleService.list(match)).extracting(Role::getRoleCode).containsOnly("admin");

        // A code that no role has must give an empty list, which shows the parameter is applied
        // and not ignored.
        params.put("roleCode", new String[]{"nobody"});
        QueryWrapper<Role> none = QueryGenerator.initQueryWrapper(new Role(), params);
        assertThat(roleService.list(none)).isEmpty();
    }

    @Test
    void dictionaryFieldsAreTranslated() {
        TenantContext.setTenant(ELS_ACCOUNT);
        // The admin sub-account's id is read so the entity carries both the creator's name and id.
        String adminId = jdbcTemplate.queryForObject(
                "select id from els_subaccount_info where els_account = ? and sub_account = ?",
                String.class, ELS_ACCOUNT, SUB_ACCOUNT);
        Dict dict = new Dict();
        dict.setCreateBy(SUB_ACCOUNT);
        dict.setCreateById(adminId);
        JSONObject json = dictTranslateService.parseJson(dict, new DictTranslateAspectParam());
        assertThat(json.getString("createBy_dictText")).isEqualTo("admin_管理员");
    }

    @Test
    void rpcServiceIsFoundByItsName() {
        // Lookup by bean name also checks the type: the same name asked for as RoleService, or an
        // unknown name, gives null rather than an exception.
        ExcelItemByConfigRpcService service = SrmRpcUtil.getExecuteServiceImpl("permissionDataExportRpcServiceImpl",
                ExcelItemByConfigRpcService.class);
        assertThat(service).isNotNull();
        assertThat(SrmRpcUtil.getExecuteServiceImpl("permissionDataExportRpcServiceImpl", RoleService.class)).isNull();
        assertThat(SrmRpcUtil.getExecuteServiceImpl("noSuchService", ExcelItemByConfigRpcService.class)).isNull();
    }

    @Test
    void everyMapperMethodHasItsStatement() {
        Configuration configuration = sqlSessionFactory.getConfiguration();
        List<String> missing = new ArrayList<>();
        for (Class<?> mapper : configuration.getMapperRegistry().getMappers()) {
            // The base mappers (generic, no table of their own) hand their methods to the entity
            // mappers that extend them; the data-access facade runs whole SQL texts through a
            // per-account proxy that this program does not have.
            if (mapper.getTypeParameters().length > 0 || mapper.getSimpleName().equals("FacadeDataAccessMapper")) {
                continue;
            }
            for (Method method : mapper.getDeclaredMethods()) {
                // Only abstract methods need a statement, since default and static ones have
                // bodies; the statement id is the interface name, a dot and the method name, so
                // overloads share one id.
                if (!method.isDefault() && !Modifier.isStatic(method.getModifiers())
                        && !configuration.hasStatement(mapper.getName() + "." + method.getName(), false)) {
                    missing.add(mapper.getName() + "." + method.getName());
                }
            }
        }
        assertThat(missing).isEmpty();
    }

    @Test
    void everyMappedColumnIsInItsTable() {
        List<String> missing = new ArrayList<>();
        // Gathers the key column and field columns of every mapped table and checks each against
        // the columns the live schema reports for that table.
        for (TableInfo table : TableInfoHelper.getTableInfos()) {
            List<String> columns = new ArrayList<>();
            if (table.getKeyColumn() != null) {
                columns.add(table.getKeyColumn());
            }
            table.getFieldList().forEach(field -> columns.add(field.getColumn()));
            // The schema's names come from information_schema of the current database, lowercased,
            // so the mapped names are lowercased too before comparing.
            List<String> have = jdbcTemplate.queryForList("select lower(column_name) from information_schema.columns"
                    + " where table_schema = database() and table_name = ?", String.class, table.getTableName());
            for (String column : columns) {
                // Backticks are stripped; a name that is still not a plain word, such as an
                // expression, is not checked.
                String name = column.replace("`", "").toLowerCase();
                if (name.matches("\\w+") && !have.contains(name)) {
                    missing.add(table.getTableName() + "." + name + " (" + table.getEntityType().getName() + ")");
                }
            }
        }
        assertThat(missing).isEmpty();
    }
}
