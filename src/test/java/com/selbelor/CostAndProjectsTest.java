/*
 * Checks cost expense lookup, the data scope of project lists and exports, the week report export
 * count, the approved project change callback, rebuilding receivables and the monthly work-hours
 * check. HTTP calls use either the admin token or the one made by lonelyToken; export services,
 * the audit callback and the work-hours service are called as beans, so tests set the tenant in
 * TenantContext and, for data scope, the user in LoginUserContext. clearContext resets both after
 * each test. Fixture rows use fixed ids and are deleted before they are inserted.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.project.excel.ProjectInfoExportServiceImpl;
import com.selbelor.modules.project.excel.ProjectMainPlanExportServiceImpl;
import com.selbelor.modules.project.excel.ProjectWeekReportExportServiceImpl;
import com.selbelor.modules.workHoursCheck.service.BpWorksHoursCheckService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.math.BigDecimal;
import java.util.HashMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 056: cost expenses, projects (info, main plans, week reports, changes, receivables) and the
 * monthly work-hours check.
 */
class CostAndProjectsTest extends SrmTestSupport {

    /**
     * Serves as the row id and sub-account of the low-privilege user, and as the create_by_id of
     * the project it owns.
     */
    private static final String LONELY = "p056Lonely";

    @AfterEach
    void clearContext() {
        TenantContext.clear();
        // The login user is cleared too, because lonelyToken sets it as well as the tenant.
        LoginUserContext.clear();
    }

    /**
     * Returns the parsed body without checking the HTTP status; tests assert on success and
     * message.
     */
    private JSONObject get(String url, String token) {
        return JSONObject.parseObject(call(HttpMethod.GET, url, null, token).getBody());
    }

    /** A sub-account that is neither administrator nor auditor and leads nobody; its token, and it as the service caller */
    private String lonelyToken() {
        // The row is recreated each time so its status and password are as written here, whatever
        // an earlier run left.
        jdbcTemplate.update("delete from els_subaccount_info where id = ?", LONELY);
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, password, status, is_deleted)"
                + " values (?, ?, ?, 'lonely user', 'pwLonely', 1, 0)", LONELY, ELS_ACCOUNT, LONELY);
        String account = ELS_ACCOUNT + "_" + LONELY;
        redisUtil.del("sys:cache:user::" + account);
        // A session is built by hand as in the core tests: the token is signed with the row's
        // password and stored under the token key, the account key and the token role key.
        String token = JwtUtil.sign(account, "pwLonely");
        redisUtil.set("sys:token:" + token, token, 3600L);
        redisUtil.set("sys:token:" + account, token);
        redisUtil.set("sys:token:role:" + token, "0");
        // Bean calls carry no token, so the same user is put into LoginUserContext and the tenant
        // into TenantContext for the export counts.
        LoginUser user = new LoginUser();
        user.setId(LONELY);
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(LONELY);
        LoginUserContext.setUser(user);
        TenantContext.setTenant(ELS_ACCOUNT);
        return token;
    }

    @Test
    void aCostExpenseThatDoesNotExistIsNotFound() {
        // A missing id gives success false with the not-found message, not an empty success.
        JSONObject found = get("/expense/costExpense/queryById?id=p056None", token());
        assertThat(found.getBooleanValue("success")).isFalse();
        assertThat(found.getString("message")).isEqualTo("未找到对应数据");
    }

    @Test
    void aUserWithoutSubordinatesListsAndExportsTheProjectsThatTheyCreated() {
        jdbcTemplate.update("delete from bp_project_base_info where id = 'p056Own'");
        // Inserted before lonelyToken, which touches only the sub-account row; the project's
        // creator is LONELY.
        jdbcTemplate.update("insert into bp_project_base_info (id, els_account, project_name, create_by_id, is_deleted)"
                + " values ('p056Own', ?, 'own project', ?, 0)", ELS_ACCOUNT, LONELY);
        String token = lonelyToken();

        JSONObject page = get("/project/projectBaseInfo/list", token);
        // List and export apply the same scope: the own project is the first record, and the
        // export counts exactly one.
        assertThat(page.getBooleanValue("success")).as(page.toJSONString()).isTrue();
        assertThat(page.getJSONObject("result").getJSONArray("records").getJSONObject(0).getString("id")).isEqualTo("p056Own");
        assertThat(SpringContextUtils.getBean(ProjectInfoExportServiceImpl.class)
                .queryExportDataCount(new QueryWrapper<>(), null, new HashMap<>())).isEqualTo(1);
    }

    @Test
    void aUserWithoutSubordinatesListsAndExportsNoMainPlans() {
        jdbcTemplate.update("delete from bp_project_main_plan where id = 'p056Plan'");
        // A main plan managed by another id; LONELY manages and leads nobody, so list and export
        // count are both empty.
        jdbcTemplate.update("insert into bp_project_main_plan (id, els_account, main_plan_status, project_manager_id, is_deleted)"
                + " values ('p056Plan', ?, '1', 'p056Other', 0)", ELS_ACCOUNT);
        String token = lonelyToken();

        JSONObject page = get("/project/projectMainPlan/list", token);
        assertThat(page.getBooleanValue("success")).as(page.toJSONString()).isTrue();
        assertThat(page.getJSONObject("result").getJSONArray("records")).isEmpty();
        assertThat(SpringContextUtils.getBean(ProjectMainPlanExportServiceImpl.class)
                .queryExportDataCount(new QueryWrapper<>(), null, new HashMap<>())).isZero();
    }

    @Test
    void theWeekReportExportCountsOnlyTheTenantsReports() {
        jdbcTemplate.update("delete from project_week_report where id in ('p056Week', 'p056WeekOther')");
        // One report in the fixture tenant and one under a different account.
        jdbcTemplate.update("insert into project_week_report (id, els_account, is_deleted) values ('p056Week', ?, 0), ('p056WeekOther', '200056', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);

        long count = SpringContextUtils.getBean(ProjectWeekReportExportServiceImpl.class)
                .queryExportDataCount(new QueryWrapper<>(), null, new HashMap<>());

        // The expected count is read from the table, since other runs may leave reports of the
        // same tenant; what matters is that the other account's report is left out.
        assertThat(count).isEqualTo(jdbcTemplate.queryForObject(
                "select count(*) from project_week_report where els_account = ? and is_deleted = 0", Long.class, ELS_ACCOUNT));
    }

    @Test
    void anApprovedProjectChangeWithoutAManagerKeepsTheMilestoneManagers() {
        jdbcTemplate.update("delete from bp_project_base_info where id = 'p056Chg'");
        // Old plans of the project and the old change are cleared so the callback sees only these
        // rows.
        jdbcTemplate.update("delete from bp_project_main_plan where project_id = 'p056Chg'");
        jdbcTemplate.update("delete from bp_project_info_change where id = 'p056Change'");
        jdbcTemplate.update("insert into bp_project_base_info (id, els_account, project_name, project_manager_id, project_manager_name, is_deleted)"
                + " values ('p056Chg', ?, 'old name', 'p056Mgr', 'manager', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into bp_project_main_plan (id, els_account, project_id, project_manager_id, project_manager_name, is_deleted)"
                + " values ('p056ChgPlan', ?, 'p056Chg', 'p056Mgr', 'manager', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into bp_project_info_change (id, els_account, project_id, field_data, is_deleted) values ('p056Change', ?, 'p056Chg', ?, 0)",
                ELS_ACCOUNT, "[{\"fieldName\":\"projectName\",\"newFieldValue\":\"new name\"}]");
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("p056Change");
        input.setBusinessType("projectInfoChange");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setAuditStatus("2");
        output.setSubmitUser(ELS_ACCOUNT + "_" + SUB_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);

        // The callback bean is found by name and run as at the completion of the audit, with the
        // approved status in the output.
        SrmRpcUtil.getExecuteServiceImpl("projectInfoChangeCallBackServiceImpl", AuditOptCallBackService.class).completeCallBack(input, output);

        assertThat(jdbcTemplate.queryForObject("select project_name from bp_project_base_info where id = 'p056Chg'", String.class)).isEqualTo("new name");
        // The new name is applied, while the plan keeps its manager id and name instead of having
        // them cleared by the managerless change.
        assertThat(jdbcTemplate.queryForMap("select project_manager_id, project_manager_name from bp_project_main_plan where id = 'p056ChgPlan'"))
                .containsEntry("project_manager_id", "p056Mgr").containsEntry("project_manager_name", "manager");
    }

    @Test
    void receivablesRebuiltFromTheContractPlansCarryARunningTotal() {
        jdbcTemplate.update("delete from bp_project_base_info where id = 'p056Coll'");
        jdbcTemplate.update("delete from bp_project_receivables where project_id = 'p056Coll'");
        jdbcTemplate.update("delete from sales_contract_collection_plan where head_id = 'p056Contract'");
        jdbcTemplate.update("insert into bp_project_base_info (id, els_account, project_name, parent_contract_baseinfo_id, is_deleted)"
                + " values ('p056Coll', ?, 'collected project', 'p056Contract', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into bp_project_receivables (id, els_account, project_id, is_deleted) values ('p056Rec', ?, 'p056Coll', 0)", ELS_ACCOUNT);
        // Two collection plans of the project's parent contract, amounts 100 and 200, with sort 1
        // and 2.
        jdbcTemplate.update("insert into sales_contract_collection_plan (id, els_account, head_id, contract_percentage, tax_rate, collection_amount, sort, is_deleted)"
                + " values ('p056Plan1', ?, 'p056Contract', '40%', '6', 100, 1, 0), ('p056Plan2', ?, 'p056Contract', '60%', '6', 200, 2, 0)", ELS_ACCOUNT, ELS_ACCOUNT);

        // The body is not checked; the rebuilt rows are read from the table.
        call(HttpMethod.GET, "/project/projectBaseInfo/updateCollectionInfo", null, token());

        // Exactly two rows in plan order, so the old p056Rec row did not survive beside them; the
        // running total is 100, then 100 + 200 = 300. compareTo ignores scale, so 300.00 equals
        // 300.
        assertThat(jdbcTemplate.queryForList("select accumulative_receivables_amount from bp_project_receivables where project_id = 'p056Coll'"
                + " order by sort_index", BigDecimal.class)).usingElementComparator(BigDecimal::compareTo)
                .containsExactly(new BigDecimal("100"), new BigDecimal("300"));
    }

    @Test
    void aPastMonthMarksTheEmployeesHiredInItAndCountsTheirDaysFromTheHireDate() {
        jdbcTemplate.update("delete from els_employe_info where id = 'p056Hired'");
        jdbcTemplate.update("delete from bp_works_hours_check where employ_id = 'p056Hired'");
        // An active employee whose hire date falls partway through the month that is generated.
        jdbcTemplate.update("insert into els_employe_info (id, els_account, sub_account_id, login_name, department, employee_status, hire_date, is_deleted)"
                + " values ('p056Hired', ?, 'p056HiredAccount', 'hired', '04p056', '1', '2025-03-12 00:00:00', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);

        // The month is given as year and month.
        SpringContextUtils.getBean(BpWorksHoursCheckService.class).generatMouthMsg("2025-03");

        // The row is marked as a hire, and its list of work days starts the day after the hire
        // date instead of at the first of the month.
        assertThat(jdbcTemplate.queryForMap("select is_hire, word_date from bp_works_hours_check where employ_id = 'p056Hired' and mouth_check = '2025-03'"))
                .containsEntry("is_hire", "1").hasEntrySatisfying("word_date", days -> assertThat((String) days).startsWith("2025-03-13"));
    }
}
