package com.selbelor;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Promotion projects: the approval callback and the rule that only new projects are deleted.
 */
class PopularizeTest extends SrmTestSupport {

    /**
     * Replaces any earlier head with this id and gives it one plan item "<id>-1" with current plan
     * dates, so every run starts from the same two rows whatever a previous run left.
     */
    private void project(String id, String status) {
        jdbcTemplate.update("delete from mcn_popularize_project_head where id = ?", id);
        jdbcTemplate.update("delete from mcn_popularize_plan_item where head_id = ?", id);
        jdbcTemplate.update("insert into mcn_popularize_project_head (id, els_account, is_deleted, popularize_status, audit_status)"
                + " values (?, ?, 0, ?, '1')", id, ELS_ACCOUNT, status);
        jdbcTemplate.update("insert into mcn_popularize_plan_item (id, els_account, is_deleted, head_id, plan_start_time, plan_end_time, plan_project_period)"
                + " values (?, ?, 0, ?, '2026-01-01', '2026-01-31', 30)", id + "-1", ELS_ACCOUNT, id);
    }

    @Test
    void aFinishedApprovalStartsTheProjectAndFixesItsBasePlan() {
        // Status "0" is a new project; the finished approval below, audit status "2", is expected
        // to move it to "1".
        project("popTest1", "0");
        AuditOptCallBackService callBack = SrmRpcUtil.getExecuteServiceImpl("popularizeProjectManagerCallBackImpl", AuditOptCallBackService.class);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("popTest1");
        input.setBusinessType("popularizeProject");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setProcessRootId("flowOfPopTest1");
        output.setAuditStatus("2");
        output.setSubmitUser(ELS_ACCOUNT + "_" + SUB_ACCOUNT);
        // The callback runs under the account of the seeded rows, and the caller's tenant is put
        // back in finally even when the callback throws, so later tests keep theirs.
        String tenant = TenantContext.getTenant();
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            callBack.completeCallBack(input, output);
        } finally {
            TenantContext.setTenant(tenant);
        }

        assertThat(jdbcTemplate.queryForMap("select popularize_status, audit_status, flow_id from mcn_popularize_project_head where id = 'popTest1'"))
                .containsEntry("popularize_status", "1").containsEntry("audit_status", "2").containsEntry("flow_id", "flowOfPopTest1");
        Map<String, Object> item = jdbcTemplate.queryForMap("select * from mcn_popularize_plan_item where id = 'popTest1-1'");
        // Approval fixes the base plan as a copy of the current plan dates.
        assertThat(item.get("plan_start_time_base")).isEqualTo(item.get("plan_start_time"));
        assertThat(item.get("plan_end_time_base")).isEqualTo(item.get("plan_end_time"));
    }

    @Test
    void onlyANewProjectIsDeleted() {
        // popTest2 is already started ("1"), so deleting it must be refused; popTest3 is new ("0")
        // and goes with its plan item.
        project("popTest2", "1");
        project("popTest3", "0");
        String token = token();

        assertThat(call(HttpMethod.GET, "/popularize/popularizeProject/delete?id=popTest2", null, token).getBody()).doesNotContain("\"success\":true");
        call(HttpMethod.GET, "/popularize/popularizeProject/delete?id=popTest3", null, token);

        // Ordered by id, so 0 is the refused popTest2 and 1 is the soft-deleted popTest3.
        assertThat(jdbcTemplate.queryForList("select is_deleted from mcn_popularize_project_head where id in ('popTest2', 'popTest3') order by id", Integer.class))
                .containsExactly(0, 1);
        assertThat(jdbcTemplate.queryForObject("select is_deleted from mcn_popularize_plan_item where id = 'popTest3-1'", Integer.class)).isEqualTo(1);
    }
}
