/*
 * Seeds rows straight into the shared test database through the inherited jdbcTemplate, then calls
 * the application's HTTP endpoints with call(...) and checks the JSON they send back. Each test
 * first deletes rows by its own fixed ids or id prefix, so a rerun replaces its data. The covered
 * cases are a leader's project list, work dates around calendar days off, the persons of one
 * organisation code, AI role-permission and role-user queries sent through the open API entry
 * point, and the buyer lookup by BU and material class. All calls except the project list use the
 * token() login; the project list uses a token minted for a seeded leader.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.account.DingElsSubAccountDTO;
import com.selbelor.modules.account.DingSSOTokenService;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Jobs that reach the account extension, the enterprise calendar, the organisation persons, the AI permission
 * service and the sub-account BU relations: a project list of a user who is not an administrator shows the
 * projects of the user's subordinates; the work dates leave out the days off of the calendar; an organisation's
 * persons are its sub-accounts; an AI permission query answers from the role data; the buyer of a BU and
 * material class is its sub-account.
 */
class AccountExtensionJobsTest extends SrmTestSupport {

    /**
     * Mints a login token for a seeded sub-account, so a request runs as that user instead of as
     * the token() login.
     */
    @Autowired
    private DingSSOTokenService dingSSOTokenService;

    /**
     * Deleting by id before inserting lets a test run again without a duplicate key. Each row gets
     * realname subAccount + " name", password 'pw' and status 1.
     */
    private void account(String id, String subAccount, String superiorLeader) {
        jdbcTemplate.update("delete from els_subaccount_info where id = ?", id);
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, password, status, superior_leader, is_deleted)"
                + " values (?, ?, ?, ?, 'pw', 1, ?, 0)", id, ELS_ACCOUNT, subAccount, subAccount + " name", superiorLeader);
    }

    /**
     * The project name is its id, and the manager is linked through the account's id column, not
     * its sub_account.
     */
    private void project(String id, String managerId) {
        jdbcTemplate.update("delete from bp_project_base_info where id = ?", id);
        jdbcTemplate.update("insert into bp_project_base_info (id, els_account, project_name, project_manager_id, is_deleted)"
                + " values (?, ?, ?, ?, 0)", id, ELS_ACCOUNT, id, managerId);
    }

    @Test
    void projectListOfAUserWhoIsNotAnAdministratorShowsTheProjectsOfTheSubordinates() {
        account("jobLeaderId", "jobLeader", null);
        // The leader field uses the subAccount_realname form, built from the jobLeader row above.
        // jobOther has no leader, so its project must stay hidden from jobLeader.
        account("jobMemberId", "jobMember", "jobLeader_jobLeader name");
        account("jobOtherId", "jobOther", null);
        project("jobProjectOfMember", "jobMemberId");
        project("jobProjectOfOther", "jobOtherId");
        DingElsSubAccountDTO leader = new DingElsSubAccountDTO();
        leader.setElsAccount(ELS_ACCOUNT);
        leader.setSubAccount("jobLeader");
        leader.setPassword("pw");
        // The password matches the 'pw' that account() writes. The token therefore logs in as
        // jobLeader, who is not the administrator behind token().
        String token = dingSSOTokenService.saveToken(leader);

        // A page size of 1000 stops other projects already in the database from pushing the seeded
        // ones off the first page.
        JSONObject page = JSONObject.parseObject(call(HttpMethod.GET, "/project/projectBaseInfo/list?pageSize=1000", null, token).getBody());

        // as(...) puts the whole response body in the failure message.
        assertThat(page.getBooleanValue("success")).as(page.toJSONString()).isTrue();
        List<String> ids = page.getJSONObject("result").getJSONArray("records").stream()
                .map(record -> ((JSONObject) record).getString("id")).collect(Collectors.toList());
        // contains rather than containsExactly, since other projects in the shared database may
        // also be listed.
        assertThat(ids).contains("jobProjectOfMember").doesNotContain("jobProjectOfOther");
    }

    @Test
    void workDatesLeaveOutTheDaysOffOfTheEnterpriseCalendar() {
        // The seeded days sit 20 days back, and the query range runs five days either side of day.
        LocalDate day = LocalDate.now().minusDays(20);
        jdbcTemplate.update("delete from els_calendar_item where id like 'jobDay%'");
        // Three rows are seeded: a holiday of this enterprise on day, a 'visit' row on day-1, and
        // a holiday of another enterprise (100999) on day-2. Only the first should be removed from
        // the work dates.
        jdbcTemplate.update("insert into els_calendar_item (id, els_account, head_id, day_off, day_type, is_deleted) values"
                + " ('jobDayHoliday', ?, 'jobCalendar', ?, 'holiday', 0), ('jobDayVisit', ?, 'jobCalendar', ?, 'visit', 0),"
                + " ('jobDayOtherTenant', '100999', 'jobCalendar', ?, 'holiday', 0)",
                ELS_ACCOUNT, day.toString(), ELS_ACCOUNT, day.minusDays(1).toString(), day.minusDays(2).toString());

        JSONObject result = JSONObject.parseObject(call(HttpMethod.POST, "/workhours/employeeWorkHours/findWorkDate",
                Map.of("startDate", day.minusDays(5).toString(), "endDate", day.plusDays(5).toString()), token()).getBody());

        assertThat(result.getBooleanValue("success")).as(result.toJSONString()).isTrue();
        // Traced, day is missing because it is this enterprise's holiday. day-1 stays because
        // 'visit' is not treated as a day off, and day-2 stays because that holiday belongs to
        // another enterprise.
        assertThat(result.getJSONArray("result").toJavaList(String.class))
                .doesNotContain(day.toString()).contains(day.minusDays(1).toString(), day.minusDays(2).toString());
    }

    @Test
    void personsOfAnOrganisationAreTheSubAccountsInIt() {
        account("jobDeptMemberId", "jobDeptMember", null);
        account("jobDeptOtherId", "jobDeptOther", null);
        jdbcTemplate.update("delete from els_subaccount_org where id like 'jobOrg%'");
        // JOB-DEPT2 begins with JOB-DEPT. The query for JOB-DEPT must therefore match the code
        // exactly and return only jobDeptMember.
        jdbcTemplate.update("insert into els_subaccount_org (id, els_account, user_id, org_category_code, org_code, is_deleted) values"
                + " ('jobOrg1', ?, 'jobDeptMemberId', 'department', 'JOB-DEPT', 0), ('jobOrg2', ?, 'jobDeptOtherId', 'department', 'JOB-DEPT2', 0)",
                ELS_ACCOUNT, ELS_ACCOUNT);

        JSONObject result = JSONObject.parseObject(call(HttpMethod.GET,
                "/workhours/employeeWorkHours/queryPersonByCode?orgCategory=department&orgCode=JOB-DEPT", null, token()).getBody());

        assertThat(result.getBooleanValue("success")).as(result.toJSONString()).isTrue();
        assertThat(result.getJSONArray("result").stream().map(person -> ((JSONObject) person).getString("subAccount")))
                .containsExactly("jobDeptMember");
    }

    @Test
    void aiPermissionQueryAnswersFromTheRoleData() {
        // Both permission rows and the role's links are cleared first, so the tree holds only what
        // this test inserts.
        jdbcTemplate.update("delete from els_permission where id in ('jobMenu', 'jobButton')");
        jdbcTemplate.update("delete from els_role_permission where role_id = 'jobRole'");
        // jobMenu has a null parent and becomes the single root, and jobButton names jobMenu as
        // its parent.
        jdbcTemplate.update("insert into els_permission (id, els_account, parent_id, name, is_deleted) values"
                + " ('jobMenu', ?, null, 'job menu', 0), ('jobButton', ?, 'jobMenu', 'job button', 0)", ELS_ACCOUNT, ELS_ACCOUNT);
        jdbcTemplate.update("insert into els_role_permission (id, els_account, role_id, permission_id) values"
                + " ('jobRolePerm1', ?, 'jobRole', 'jobMenu'), ('jobRolePerm2', ?, 'jobRole', 'jobButton')", ELS_ACCOUNT, ELS_ACCOUNT);

        // The open API entry point takes an envelope: busAccount selects the enterprise,
        // interfaceCode selects the service, and data carries the service's arguments.
        JSONObject result = JSONObject.parseObject(call(HttpMethod.POST, "/openApi/iPaaSInvoke", Map.of("busAccount", ELS_ACCOUNT,
                "interfaceCode", "openServiceToAip_queryRolePermission", "data", Map.of("roleIdList", List.of("jobRole"))), token()).getBody());

        assertThat(result.getBooleanValue("success")).as(result.toJSONString()).isTrue();
        // The outer result holds another result field whose value is a JSON string, so it is
        // parsed a second time.
        JSONArray tree = JSONArray.parseArray(result.getJSONObject("result").getString("result"));
        assertThat(tree).hasSize(1);
        assertThat(tree.getJSONObject(0).getString("菜单/按钮名称")).isEqualTo("job menu");
        // The button is expected as the first entry of the root's child array, under the same name
        // key as the root.
        assertThat(tree.getJSONObject(0).getJSONArray("子节点").getJSONObject(0).getString("菜单/按钮名称")).isEqualTo("job button");
    }

    @Test
    void aiRoleQueriesGiveThePageAskedForAndAnEmptyTreeForARoleWithoutMenus() {
        account("jobPagedFirstId", "jobPagedFirst", null);
        account("jobPagedSecondId", "jobPagedSecond", null);
        jdbcTemplate.update("delete from els_user_role where role_id = 'jobPagedRole'");
        // Two users share jobPagedRole, so a page size of 1 gives exactly two pages.
        jdbcTemplate.update("insert into els_user_role (id, els_account, user_id, role_id) values"
                + " ('jobPagedRole1', ?, 'jobPagedFirstId', 'jobPagedRole'), ('jobPagedRole2', ?, 'jobPagedSecondId', 'jobPagedRole')",
                ELS_ACCOUNT, ELS_ACCOUNT);

        // Asks for page 2 with one row per page. The response must report current = 2 and carry
        // one record, which shows that pageNo and pageSize are honoured.
        JSONObject users = JSONObject.parseObject(call(HttpMethod.POST, "/openApi/iPaaSInvoke", Map.of("busAccount", ELS_ACCOUNT,
                "interfaceCode", "openServiceToAip_queryRoleUser", "data", Map.of("roleId", "jobPagedRole", "pageNo", 2, "pageSize", 1)),
                token()).getBody());

        assertThat(users.getBooleanValue("success")).as(users.toJSONString()).isTrue();
        JSONObject page = JSONObject.parseObject(users.getJSONObject("result").getString("result"));
        assertThat(page.getIntValue("current")).as(page.toJSONString()).isEqualTo(2);
        assertThat(page.getJSONArray("records")).hasSize(1);

        // No role-permission rows are inserted for jobRoleWithoutMenus anywhere in this test.
        JSONObject menus = JSONObject.parseObject(call(HttpMethod.POST, "/openApi/iPaaSInvoke", Map.of("busAccount", ELS_ACCOUNT,
                "interfaceCode", "openServiceToAip_queryRolePermission", "data", Map.of("roleIdList", List.of("jobRoleWithoutMenus"))),
                token()).getBody());

        assertThat(menus.getBooleanValue("success")).as(menus.toJSONString()).isTrue();
        // A role with no permissions gives success with an empty JSON array rather than a failure
        // or a null result.
        assertThat(JSONArray.parseArray(menus.getJSONObject("result").getString("result"))).isEmpty();
    }

    @Test
    void buyerOfABuAndMaterialClassIsTheSubAccountListedForThem() {
        jdbcTemplate.update("delete from els_subaccount_bu_info where id = 'jobBuBuyer'");
        // Inserts a buyer row for the pair JOB-CLASS and JOB-BU, with sub_account jobBuyer and
        // realname Buyer Name.
        jdbcTemplate.update("insert into els_subaccount_bu_info (id, els_account, user_id, sub_account, realname, material_class, bu, is_deleted)"
                + " values ('jobBuBuyer', ?, 'jobBuyerId', 'jobBuyer', 'Buyer Name', 'JOB-CLASS', 'JOB-BU', 0)", ELS_ACCOUNT);

        JSONObject found = JSONObject.parseObject(call(HttpMethod.GET,
                "/materialDevelop/purchaseMaterialDevelopHead/getBuyerByBuAndMaterialClass?materialClass=JOB-CLASS&bu=JOB-BU", null, token()).getBody());
        // Same material class with a BU that has no row, to check the miss case.
        JSONObject none = JSONObject.parseObject(call(HttpMethod.GET,
                "/materialDevelop/purchaseMaterialDevelopHead/getBuyerByBuAndMaterialClass?materialClass=JOB-CLASS&bu=OTHER-BU", null, token()).getBody());

        // The found buyer comes back as sub_account + "_" + realname, the same form as the leader
        // field in the project test.
        assertThat(found.getString("result")).as(found.toJSONString()).isEqualTo("jobBuyer_Buyer Name");
        // When nothing matches, result is null, and the test does not check success here.
        assertThat(none.getString("result")).isNull();
    }
}
