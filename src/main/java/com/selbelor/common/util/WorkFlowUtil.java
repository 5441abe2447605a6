package com.selbelor.common.util;

import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.modules.dto.SubmitAuditDTO;

/**
 * 工作流工具：把业务单据提交到流程中心审批。
 */
public final class WorkFlowUtil {

    private WorkFlowUtil() {
    }

    /**
     * 提交审批：业务id、业务类型、流程标题为审批主题，单据数据作为流程参数。
     */
    public static void submit(SubmitAuditDTO dto) {
        AuditInputParamDTO inputParamDTO = new AuditInputParamDTO();
        inputParamDTO.setBusinessId(dto.getBusinessId());
        inputParamDTO.setBusinessType(dto.getBusinessType());
        inputParamDTO.setAuditSubject(dto.getProcessTitle());
        // Without a business object, the flow parameters stay unset.
        if (dto.getBusinessObj() != null) {
            inputParamDTO.setParams(dto.getBusinessObj().toJSONString());
        }
        // The implementation is looked up on each submit. A missing implementation makes this line
        // throw.
        SrmRpcUtil.getExecuteServiceImpl(WorkflowAuditRpcService.class).submit(inputParamDTO);
    }
}
