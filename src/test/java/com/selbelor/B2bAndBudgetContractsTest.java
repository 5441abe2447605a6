/*
 * Checks contract, budget and lease endpoints over HTTP. Each test inserts its own rows through
 * jdbcTemplate, then checks the response and the database. Most tests use the shared token from
 * SrmTestSupport. One builds its own token and Redis entries so that a sub-account with no
 * subordinates is the logged-in user. Fixed ids are deleted before each insert so reruns start
 * from the same state.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.util.JwtUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * B2B and rebate contracts, department budgets and house leases: B2B collections are confirmed up to
 * the planned amount, and a user without subordinates lists the B2B plans they created; rebate
 * contracts count by status; a new budget takes the head defaults of its template; a budget has one
 * adjustment under way at a time and can be cancelled; a budget edit keeps what is occupied or used
 * out of the available amount; a lease that no longer exists is not edited.
 */
class B2bAndBudgetContractsTest extends SrmTestSupport {

    /**
     * Sends a GET with no body and parses the response as JSON.
     */
    private JSONObject get(String url, String token) {
        return JSONObject.parseObject(call(HttpMethod.GET, url, null, token).getBody());
    }

    @Test
    void b2bCollectionIsConfirmedUpToThePlannedAmount() {
        String token = token();
        // Both the plan and any collection rows recorded against it are cleared, so the count of
        // one at the end comes only from this run.
        jdbcTemplate.update("delete from bp_btb_contract_collection_plan where id = 'btbPlan'");
        jdbcTemplate.update("delete from bp_contract_collection where head_id = 'btbPlan'");
        // The plan's tax-included amount of 100 is the ceiling for confirmed collections.
        jdbcTemplate.update("insert into bp_btb_contract_collection_plan (id, els_account, head_id, tax_included_amount, "
                + "collection_date, is_deleted) values ('btbPlan', ?, 'btbHead', 100, '2026-01-01', 0)", ELS_ACCOUNT);
        String url = "/btb/bpBtbContractCollectionPlan/collectionConfirm";

        // A first confirmation of 40 is expected to set collection_status to '1' and append its
        // time to the existing collection_date, joined by a comma.
        JSONObject part = JSONObject.parseObject(call(HttpMethod.POST, url,
                Map.of("id", "btbPlan", "collectionFee", 40, "collectionTime", "2026-02-01"), token).getBody());
        assertThat(part.getBooleanValue("success")).as(part.toJSONString()).isTrue();
        Map<String, Object> plan = jdbcTemplate.queryForMap(
                "select collection_status, collection_date from bp_btb_contract_collection_plan where id = 'btbPlan'");
        assertThat(plan).containsEntry("collection_status", "1").containsEntry("collection_date", "2026-01-01,2026-02-01");

        // 61 alone is below 100, so the refusal rests on the running total: 40 + 61 = 101 is more
        // than the planned 100.
        JSONObject refused = JSONObject.parseObject(call(HttpMethod.POST, url,
                Map.of("id", "btbPlan", "collectionFee", 61, "collectionTime", "2026-03-01"), token).getBody());
        assertThat(refused.getString("message")).contains("确认收款金额不得大于计划收款金额");
        // One collection row means the first confirmation wrote one and the refused one wrote
        // none.
        assertThat(jdbcTemplate.queryForObject("select count(*) from bp_contract_collection where head_id = 'btbPlan'", Integer.class)).isEqualTo(1);
    }

    @Test
    void aUserWithoutSubordinatesListsTheB2bPlansThatTheyCreated() {
        jdbcTemplate.update("delete from els_subaccount_info where id = 'btbLonely'");
        // status must be 1 because ShiroRealm treats any other status as locked, and the password
        // must match the one the token is signed with below.
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, password, status, is_deleted)"
                + " values ('btbLonely', ?, 'btbLonely', 'lonely user', 'pwLonely', 1, 0)", ELS_ACCOUNT);
        jdbcTemplate.update("delete from bp_btb_contract_collection_plan where id = 'btbOwnPlan'");
        // create_by_id is the sub-account's row id, which the list is expected to match for a user
        // with no subordinates.
        jdbcTemplate.update("insert into bp_btb_contract_collection_plan (id, els_account, head_id, create_by_id, is_deleted)"
                + " values ('btbOwnPlan', ?, 'btbHead', 'btbLonely', 0)", ELS_ACCOUNT);
        String account = ELS_ACCOUNT + "_btbLonely";
        // The cached user for this account is dropped so the login lookup reads the row inserted
        // above.
        redisUtil.del("sys:cache:user::" + account);
        // Signing and caching the token by hand stands in for a login: jwtTokenRefresh finds
        // sys:token:<token> and accepts it, and the one-hour expiry covers the test.
        String token = JwtUtil.sign(account, "pwLonely");
        redisUtil.set("sys:token:" + token, token, 3600L);
        redisUtil.set("sys:token:" + account, token);
        // A role flag of "0" is not the admin value "1", so ShiroRealm sets a non-admin flag for
        // this request.
        redisUtil.set("sys:token:role:" + token, "0");

        JSONObject page = get("/btb/bpBtbContractCollectionPlan/list", token);

        assertThat(page.getBooleanValue("success")).as(page.toJSONString()).isTrue();
        // The first record returned must be the user's own plan.
        assertThat(page.getJSONObject("result").getJSONArray("records").getJSONObject(0).getString("id")).isEqualTo("btbOwnPlan");
    }

    @Test
    void rebateContractsAreCountedByStatus() {
        String token = token();
        // A status value that no other data uses keeps the count at exactly the two rows inserted
        // here.
        jdbcTemplate.update("delete from bp_rebate_contract where id like 'rebateCount%'");
        jdbcTemplate.update("insert into bp_rebate_contract (id, els_account, contract_status, is_deleted) values "
                + "('rebateCount1', ?, 'rebateTestStatus', 0), ('rebateCount2', ?, 'rebateTestStatus', 0)", ELS_ACCOUNT, ELS_ACCOUNT);
        JSONObject counts = get("/rebate/bpRebateContract/count?contractStatus=rebateTestStatus", token);
        assertThat(counts.getBooleanValue("success")).as(counts.toJSONString()).isTrue();
        // The count result is an array of groups, and the first group's total is expected to be 2.
        assertThat(counts.getJSONArray("result").getJSONObject(0).getIntValue("total")).isEqualTo(2);
    }

    @Test
    void aBudgetHasOneAdjustmentUnderWayAndCanBeCancelled() {
        String token = token();
        jdbcTemplate.update("delete from els_bp_dept_budget where id = 'budgetTest'");
        jdbcTemplate.update("delete from els_bp_dept_budget_record where head_id = 'budgetTest'");
        // budget_status starts at '0', and cancel is expected to move it to '1'.
        jdbcTemplate.update("insert into els_bp_dept_budget (id, els_account, budget_status, is_deleted) values ('budgetTest', ?, '0', 0)", ELS_ACCOUNT);

        // The first adjustment request creates a record whose headId points back at the budget.
        JSONObject adjustment = get("/deptBudget/elsBpDeptBudget/budgetAdjust?id=budgetTest", token);
        assertThat(adjustment.getBooleanValue("success")).as(adjustment.toJSONString()).isTrue();
        assertThat(adjustment.getJSONObject("result").getString("headId")).isEqualTo("budgetTest");

        // Setting audit_status to '1' marks that record as under approval, so a second adjustment
        // request is refused.
        jdbcTemplate.update("update els_bp_dept_budget_record set audit_status = '1' where head_id = 'budgetTest'");
        assertThat(get("/deptBudget/elsBpDeptBudget/budgetAdjust?id=budgetTest", token).getString("message"))
                .contains("已有预算调整在审批中");

        // Cancel still succeeds while an adjustment is under approval.
        assertThat(get("/deptBudget/elsBpDeptBudget/cancel?id=budgetTest", token).getBooleanValue("success")).isTrue();
        assertThat(jdbcTemplate.queryForObject("select budget_status from els_bp_dept_budget where id = 'budgetTest'", String.class)).isEqualTo("1");
    }

    @Test
    void aNewBudgetIsStoredWithTheHeadDefaultsOfItsTemplate() {
        String token = token();
        // A number rule with the prefix DB is set up so that adding a budget can be given a
        // number.
        defaultNumberRule("srmDeptBudgetNumber", "DB", token);
        jdbcTemplate.update("delete from els_template_config_head where head_id = 'tpl068Budget'");
        jdbcTemplate.update("delete from els_template_head where id = 'tpl068Budget'");
        jdbcTemplate.update("insert into els_template_head (id, els_account, business_type, template_number, template_name, template_version,"
                + " template_status, is_deleted) values ('tpl068Budget', ?, 'deptBudget', 'TDB068', 'budget', 1, '1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into els_template_config_head (id, els_account, head_id, group_code, field_name, default_value, is_deleted)"
                + " values ('tpl068BudgetF', ?, 'tpl068Budget', 'baseForm', 'budgetDesc', 'Desc 068', 0)", ELS_ACCOUNT);
        // The cached template is dropped so the add reads budgetDesc's default of Desc 068.
        redisUtil.del("srm:template:" + ELS_ACCOUNT + ":TDB068:1");

        // The add sends an empty record list, so the stored budget_desc can only come from the
        // template default.
        JSONObject added = JSONObject.parseObject(call(HttpMethod.POST, "/deptBudget/elsBpDeptBudget/add", Map.of("templateNumber", "TDB068",
                "templateVersion", "1", "templateAccount", ELS_ACCOUNT, "elsBpDeptBudgetRecordList", List.of()), token).getBody());
        assertThat(added.getBooleanValue("success")).as(added.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForObject("select budget_desc from els_bp_dept_budget where id = ?", String.class,
                added.getJSONObject("result").getString("id"))).isEqualTo("Desc 068");
    }

    @Test
    void aBudgetEditLeavesWhatIsOccupiedOrUsedOutOfTheAvailableAmount() {
        jdbcTemplate.update("delete from budget_manage where id = 'budgetManageEdit'");
        // A budget of 1000 with 200 occupied and 100 used leaves 700 available.
        jdbcTemplate.update("insert into budget_manage (id, els_account, budget_amount, actual_budget, occupied_amount, actual_used_amount, "
                + "available_amount, is_deleted) values ('budgetManageEdit', ?, 1000, 1000, 200, 100, 700, 0)", ELS_ACCOUNT);

        // Raising the budget to 1500 is expected to give 1500 - 200 - 100 = 1200 available, not
        // 1500.
        JSONObject edited = JSONObject.parseObject(call(HttpMethod.POST, "/budget/budgetManage/edit",
                Map.of("id", "budgetManageEdit", "budgetAmount", 1500), token()).getBody());
        assertThat(edited.getBooleanValue("success")).as(edited.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForObject("select available_amount from budget_manage where id = 'budgetManageEdit'", BigDecimal.class))
                .isEqualByComparingTo("1200");
    }

    @Test
    void aLeaseThatNoLongerExistsIsNotEdited() {
        // No row with id leaseMissing is ever inserted, so the edit must fail with the
        // data-no-longer-valid message.
        JSONObject result = JSONObject.parseObject(call(HttpMethod.POST, "/house/elsBpLeaseHousesInfo/edit",
                Map.of("id", "leaseMissing", "purchaseAttachmentList", java.util.List.of()), token()).getBody());
        assertThat(result.getBooleanValue("success")).isFalse();
        assertThat(result.getString("message")).contains("当前数据已失效");
    }
}
