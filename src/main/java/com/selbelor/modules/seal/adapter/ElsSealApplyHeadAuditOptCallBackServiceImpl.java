package com.selbelor.modules.seal.adapter;

import com.selbelor.modules.seal.entity.ElsSealApplyHead;
import com.selbelor.modules.seal.mapper.ElsSealApplyHeadMapper;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 用章申请审批回调（elsSealApplyHeadAuditAdapter 按此名称转交）：每个审批事件把审批状态、流程id和审批类型写回申请单
 */
@Service("elsSealApplyHeadAuditOptCallBackServiceImpl")
public class ElsSealApplyHeadAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    @Resource
    private ElsSealApplyHeadMapper elsSealApplyHeadMapper;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Start, complete, reject and cancel all share updateStatus, so the new state comes only
        // from outputParamDTO.
        updateStatus(inputParamDTO, outputParamDTO);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateStatus(inputParamDTO, outputParamDTO);
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateStatus(inputParamDTO, outputParamDTO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateStatus(inputParamDTO, outputParamDTO);
    }

    private void updateStatus(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Only the id and audit fields are set. By default updateById writes non-null fields only,
        // so other columns keep their values, and a null DTO value leaves its column unchanged.
        ElsSealApplyHead head = new ElsSealApplyHead();
        head.setId(inputParamDTO.getBusinessId());
        head.setAuditStatus(outputParamDTO.getAuditStatus());
        head.setFlowId(outputParamDTO.getProcessRootId());
        head.setWorkFlowType(outputParamDTO.getBpmnType());
        // An unknown businessId changes no row and raises no error.
        elsSealApplyHeadMapper.updateById(head);
    }
}
