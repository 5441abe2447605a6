package com.selbelor;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Base data: the approval callback of the custom business documents, found under its RPC name,
 * writes the approval result onto the custom form.
 */
class BaseDataJobsTest extends SrmTestSupport {

    @Test
    void customFormFollowsItsApproval() {
        // Clearing the row first lets the test rerun with the same fixed id.
        jdbcTemplate.update("delete from purchase_custom_form_head where id = 'customFormTest'");
        jdbcTemplate.update("insert into purchase_custom_form_head (id, els_account, audit_status, is_deleted) "
                + "values ('customFormTest', ?, '0', 0)", ELS_ACCOUNT);
        // The callback is looked up by its RPC bean name, the way the workflow module reaches it.
        AuditOptCallBackService callBack = SrmRpcUtil.getExecuteServiceImpl("businessCustomAuditCallBackServiceImpl",
                AuditOptCallBackService.class);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("customFormTest");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setAuditStatus("1");
        output.setProcessRootId("flowOfCustomFormTest");

        callBack.startCallBack(input, output);
        // The same output object is reused, so the flow id set before the start call is still
        // present at completion; only the status moves from 1 to 2.
        output.setAuditStatus("2");
        callBack.completeCallBack(input, output);

        assertThat(jdbcTemplate.queryForMap("select audit_status, flow_id from purchase_custom_form_head where id = 'customFormTest'"))
                .containsEntry("audit_status", "2").containsEntry("flow_id", "flowOfCustomFormTest");
    }
}
