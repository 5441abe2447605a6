package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.AuditInputParamExtendDTO;
import com.selbelor.modules.extend.api.dto.ElsSubAccountDTO;

import java.util.List;

public interface WorkflowAuditExtendRpcService {
    /**
     * 提交审批
     *
     * @param inputParamExtendDTO 输入参数
     */
    void submit(AuditInputParamExtendDTO inputParamExtendDTO);

    /**
     * 批量提交审批
     *
     * @param inputParamExtendDTOList 输入参数列表
     */
    void batchSubmit(List<AuditInputParamExtendDTO> inputParamExtendDTOList);

    /**
     * 从BMP获取审批结果
     *
     * @param processCode 业务ID
     * @return 审批人
     */
    ElsSubAccountDTO getLastApproverFromBmp(String processCode);

}
