package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentSampleItem;
import com.selbelor.modules.purchasercooperation.rpc.service.PurchaserTalentSampleItemRpcService;
import com.selbelor.modules.samplesend.rpc.service.SampleTopMainHeadRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Talent cooperation of part 054: the purchaser's cooperation bills and their potency, sample,
 * schedule and works lines, the supplier's mirror of the same lines (same ids), and the audit
 * callbacks of the cooperation bill and of the sample bill.
 */
class TalentTest extends SrmTestSupport {

    /**
     * The four line kinds. line() and status() build both the purchaser table and the supplier
     * table from each of these suffixes.
     */
    private static final String[] LINE_TABLES = {"potency_item", "sample_item", "schedule_item", "works_item"};

    /**
     * runAsAdmin sets both the tenant and the login user, so both are cleared after every test.
     * Otherwise a later test would start under them.
     */
    @AfterEach
    void clearContext() {
        TenantContext.clear();
        LoginUserContext.clear();
    }

    /**
     * Services fetched from the context are called outside any request, so no token sets the user
     * or tenant. Both are set here by hand, and clearContext undoes them.
     */
    private void runAsAdmin() {
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        LoginUserContext.setUser(user);
        TenantContext.setTenant(ELS_ACCOUNT);
    }

    private JSONObject get(String url, String token) {
        return JSONObject.parseObject(call(HttpMethod.GET, url, null, token).getBody());
    }

    private JSONObject post(String url, Object body, String token) {
        return JSONObject.parseObject(call(HttpMethod.POST, url, body, token).getBody());
    }

    /**
     * Delete before insert, so the test can run again on the same database and always starts from
     * the given status.
     */
    private void head(String id, String status) {
        jdbcTemplate.update("delete from mcn_purchaser_talent_manage_head where id = ?", id);
        jdbcTemplate.update("insert into mcn_purchaser_talent_manage_head (id, els_account, cooperate_bill_status, is_deleted)"
                + " values (?, ?, ?, 0)", id, ELS_ACCOUNT, status);
    }

    /** The same line on both sides: the purchaser's row and the supplier's row share the id. */
    private void line(String table, String id, String headId, String status) {
        // Both rows get the same id. That shared id is how the tests check that an action on one
        // side reaches the other.
        for (String side : new String[] {"purchaser", "supplier"}) {
            String t = "mcn_" + side + "_talent_" + table;
            jdbcTemplate.update("delete from " + t + " where id = ?", id);
            jdbcTemplate.update("insert into " + t + " (id, els_account, head_id, item_status, is_deleted) values (?, ?, ?, ?, 0)",
                    id, ELS_ACCOUNT, headId, status);
        }
    }

    private String status(String side, String table, String id) {
        // queryForObject throws when no row matches, so a line that has gone fails the test
        // instead of comparing null.
        return jdbcTemplate.queryForObject("select item_status from mcn_" + side + "_talent_" + table + " where id = ?", String.class, id);
    }

    @Test
    void onlyRunningCooperationsCanBeStopped() {
        String token = token();
        // The first cancel moves the head from 1 to 3. The second finds 3 and must be refused with
        // the message below.
        head("talentRun", "1");

        assertThat(get("/purchaser/talentCooperateManage/cancel?id=talentRun", token).getBooleanValue("success")).isTrue();
        assertThat(jdbcTemplate.queryForObject("select cooperate_bill_status from mcn_purchaser_talent_manage_head where id = 'talentRun'",
                String.class)).isEqualTo("3");

        JSONObject again = get("/purchaser/talentCooperateManage/cancel?id=talentRun", token);
        assertThat(again.getBooleanValue("success")).isFalse();
        assertThat(again.getString("message")).contains("只能编辑单据状态为进行中");
        // An unknown id gets its own refusal message rather than a success.
        assertThat(get("/purchaser/talentCooperateManage/cancel?id=talentNone", token).getString("message")).contains("不存在");
    }

    @Test
    void cooperationIsReadWithItsFourKindsOfLines() {
        String token = token();
        head("talentRead", "1");
        for (String table : LINE_TABLES) {
            line(table, "read_" + table, "talentRead", "0");
        }

        JSONObject head = get("/purchaser/talentCooperateManage/queryById?id=talentRead", token).getJSONObject("result");
        for (String list : new String[] {"potencyItems", "sampleItems", "scheduleItems", "worksItems"}) {
            assertThat(head.getJSONArray(list)).as(list).hasSize(1);
        }
        // The supplier route reads its own head table, so the head is mirrored there under the
        // same id. Its lines are the supplier rows line() already wrote.
        jdbcTemplate.update("delete from mcn_supplier_talent_manage_head where id = 'talentRead'");
        jdbcTemplate.update("insert into mcn_supplier_talent_manage_head (id, els_account, cooperate_bill_status, is_deleted)"
                + " values ('talentRead', ?, '1', 0)", ELS_ACCOUNT);
        JSONObject supplierHead = get("/supplier/talentCooperateManage/queryById?id=talentRead", token).getJSONObject("result");
        assertThat(supplierHead.getJSONArray("scheduleItems")).hasSize(1);
        assertThat(supplierHead.getJSONArray("worksItems")).hasSize(1);
    }

    @Test
    void confirmingALineConfirmsTheSuppliersLineToo() {
        String token = token();
        line("potency_item", "confirmPotency", "talentLines", "1");
        line("schedule_item", "confirmSchedule", "talentLines", "1");
        line("works_item", "confirmWorks", "talentLines", "1");

        assertThat(post("/purchaser/talentPotencyItem/affirmPotency",
                List.of(Map.of("id", "confirmPotency", "itemStatus", "1", "headId", "talentLines")), token).getBooleanValue("success")).isTrue();
        assertThat(post("/purchaser/talentScheduleItem/affirm",
                List.of(Map.of("id", "confirmSchedule", "itemStatus", "1", "headId", "talentLines")), token).getBooleanValue("success")).isTrue();
        assertThat(post("/purchaser/talentWorksItem/workConfirm",
                List.of(Map.of("id", "confirmWorks", "itemStatus", "1", "headId", "talentLines")), token).getBooleanValue("success")).isTrue();

        // Each confirm moves status 1 to 2. Checking only the purchaser row would miss a supplier
        // row left at 1.
        for (String[] l : new String[][] {{"potency_item", "confirmPotency"}, {"schedule_item", "confirmSchedule"}, {"works_item", "confirmWorks"}}) {
            assertThat(status("purchaser", l[0], l[1])).as(l[0]).isEqualTo("2");
            assertThat(status("supplier", l[0], l[1])).as(l[0]).isEqualTo("2");
        }
    }

    @Test
    void linesAwaitingConfirmationCannotBeConfirmedTwiceNorDeleted() {
        String token = token();
        line("potency_item", "donePotency", "talentLines", "2");
        line("sample_item", "sentSample", "talentLines", "1");

        // Status 2 is refused by the same route that accepted status 1 in the test above.
        JSONObject twice = post("/purchaser/talentPotencyItem/affirmPotency",
                List.of(Map.of("id", "donePotency", "itemStatus", "2", "headId", "talentLines")), token);
        assertThat(twice.getBooleanValue("success")).isFalse();
        assertThat(twice.getString("message")).contains("只能操作待确定状态的数据");

        JSONObject delete = post("/purchaser/talentSampleItem/delete", List.of(Map.of("id", "sentSample")), token);
        assertThat(delete.getBooleanValue("success")).isFalse();
        assertThat(delete.getString("message")).contains("只能删除新建状态行信息");
        // A refused delete must leave the row in place with its status unchanged.
        assertThat(status("purchaser", "sample_item", "sentSample")).isEqualTo("1");
    }

    @Test
    void supplierRefusingAScheduleRefusesThePurchasersLine() {
        String token = token();
        line("schedule_item", "refuseSchedule", "talentLines", "1");

        // The supplier refusal gets only the line id. The purchaser row with the same id must also
        // go from 1 to 3.
        assertThat(post("/supplier/talentCooperateManage/refuse", List.of(Map.of("id", "refuseSchedule")), token)
                .getBooleanValue("success")).isTrue();

        assertThat(status("supplier", "schedule_item", "refuseSchedule")).isEqualTo("3");
        assertThat(status("purchaser", "schedule_item", "refuseSchedule")).isEqualTo("3");
    }

    @Test
    void workSummariesAreListedForTheOwnAccount() {
        String token = token();
        jdbcTemplate.update("delete from mcn_purchaser_talent_work_summary where id in ('summaryOwn', 'summaryOther')");
        jdbcTemplate.update("insert into mcn_purchaser_talent_work_summary (id, els_account, is_deleted) values ('summaryOwn', ?, 0)", ELS_ACCOUNT);
        // A row of another account with the same shape. The list must filter by the caller's
        // account, not merely contain the own row.
        jdbcTemplate.update("insert into mcn_purchaser_talent_work_summary (id, els_account, is_deleted) values ('summaryOther', '999999', 0)");

        // A page of 100, so the own row is found even when earlier runs left other rows.
        JSONObject page = get("/purchaser/talentWorkSummary/list?pageSize=100", token).getJSONObject("result");
        List<String> ids = page.getJSONArray("records").stream().map(r -> ((JSONObject) r).getString("id")).toList();
        assertThat(ids).contains("summaryOwn").doesNotContain("summaryOther");
    }

    @Test
    void auditCallbacksRecordStatusAndFlow() {
        head("talentAudit", "0");
        jdbcTemplate.update("delete from mcn_purchaser_sample_head where id = 'sampleAudit'");
        jdbcTemplate.update("insert into mcn_purchaser_sample_head (id, els_account, is_deleted) values ('sampleAudit', ?, 0)", ELS_ACCOUNT);
        // One output serves both callbacks. The talent head keeps it in audit_status, flow_id and
        // wwrk_flow_type; the sample head keeps it in pubish_audit_status and pubish_flow_id.
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setAuditStatus("4");
        output.setProcessRootId("flowOfTalent");
        output.setBpmnType("bpmn");

        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("talentAudit");
        // The callbacks are beans called directly, so no token or login user is needed for them.
        SpringContextUtils.getBean("purchaserTalentManageAuditOptCallBackServiceImpl", AuditOptCallBackService.class)
                .cancelCallBack(input, output);
        assertThat(jdbcTemplate.queryForMap("select audit_status, flow_id, wwrk_flow_type from mcn_purchaser_talent_manage_head where id = 'talentAudit'"))
                .containsEntry("audit_status", "4").containsEntry("flow_id", "flowOfTalent").containsEntry("wwrk_flow_type", "bpmn");

        input.setBusinessId("sampleAudit");
        SpringContextUtils.getBean("sampleTopMainAuditOptCallBackServiceImpl", AuditOptCallBackService.class)
                .cancelCallBack(input, output);
        assertThat(jdbcTemplate.queryForMap("select pubish_audit_status, pubish_flow_id from mcn_purchaser_sample_head where id = 'sampleAudit'"))
                .containsEntry("pubish_audit_status", "4").containsEntry("pubish_flow_id", "flowOfTalent");
    }

    @Test
    void rpcServicesRefuseSamplesAndCloseSampleBillsOfASource() {
        line("sample_item", "rpcSample", "talentLines", "1");
        jdbcTemplate.update("delete from mcn_purchaser_sample_head where id in ('sampleOfSource', 'sampleOfOther')");
        String insert = "insert into mcn_purchaser_sample_head (id, els_account, source_bill_code, bill_status, is_deleted) values (?, ?, ?, '2', 0)";
        jdbcTemplate.update(insert, "sampleOfSource", ELS_ACCOUNT, "TALENT-RPC");
        jdbcTemplate.update(insert, "sampleOfOther", ELS_ACCOUNT, "TALENT-OTHER");
        runAsAdmin();

        PurchaserTalentSampleItem item = new PurchaserTalentSampleItem();
        item.setId("rpcSample");
        item.setItemStatus("1");
        item.setHeadId("talentLines");
        // Passing "4" with a line at status 1 leaves status 3 on both the purchaser and the
        // supplier row.
        SpringContextUtils.getBean("purchaserTalentSampleItemRpcServiceImpl", PurchaserTalentSampleItemRpcService.class)
                .updateSampleStatusById("4", List.of(item));
        assertThat(status("purchaser", "sample_item", "rpcSample")).isEqualTo("3");
        assertThat(status("supplier", "sample_item", "rpcSample")).isEqualTo("3");

        // Only the head whose source_bill_code matches goes from 2 to 3; the head of the other
        // source stays at 2.
        SpringContextUtils.getBean("sampleTopMainHeadRpcServiceImpl", SampleTopMainHeadRpcService.class).updateStatusByBillCode("TALENT-RPC");
        String sql = "select bill_status from mcn_purchaser_sample_head where id = ?";
        assertThat(jdbcTemplate.queryForObject(sql, String.class, "sampleOfSource")).isEqualTo("3");
        assertThat(jdbcTemplate.queryForObject(sql, String.class, "sampleOfOther")).isEqualTo("2");
    }
}
