package com.selbelor;

import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The audit callback of the seal application, found under the name the audit configuration keeps
 * (elsSealApplyHeadAuditAdapter): each audit event writes its status and flow onto the application.
 */
class SealApplyAuditTest extends SrmTestSupport {

    /**
     * One fixed id is used, so the row is deleted before the insert and a row left by an earlier
     * run cannot make the insert fail.
     */
    private static final String ID = "sealApplyAuditTest";

    @Autowired
    @Qualifier("elsSealApplyHeadAuditAdapter")
    private AuditOptCallBackService adapter;

    /**
     * The tenant is bound to the running thread, so it is cleared after each test to keep it from
     * reaching later tests.
     */
    @AfterEach
    void clear() {
        TenantContext.clear();
    }

    @Test
    void auditEventsWriteTheirStatusOntoTheApplication() {
        jdbcTemplate.update("delete from els_seal_apply_head where id = ?", ID);
        jdbcTemplate.update("insert into els_seal_apply_head (id, els_account, audit_status) values (?, ?, '0')", ID, ELS_ACCOUNT);
        // The adapter is called with the tenant already bound, the same way the other callback
        // tests call theirs.
        TenantContext.setTenant(ELS_ACCOUNT);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId(ID);
        input.setBusinessType("sealApply");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setAuditStatus("1");
        output.setProcessRootId("flow-1");
        output.setBpmnType("1");

        adapter.startCallBack(input, output);
        Map<String, Object> row = jdbcTemplate.queryForMap("select audit_status, flow_id, work_flow_type from els_seal_apply_head where id = ?", ID);
        assertThat(row).containsEntry("audit_status", "1").containsEntry("flow_id", "flow-1").containsEntry("work_flow_type", "1");

        // The same input is reused and only the status changes, so the reject callback has to
        // write "3" over the "1" written by the start callback.
        output.setAuditStatus("3");
        adapter.rejectCallBack(input, output);
        assertThat(jdbcTemplate.queryForObject("select audit_status from els_seal_apply_head where id = ?", String.class, ID)).isEqualTo("3");
    }
}
