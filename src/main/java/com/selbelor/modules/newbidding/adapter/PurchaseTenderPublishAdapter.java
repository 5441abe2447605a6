/*
 * Handles workflow callbacks for a tender's publish approval. Each of the four callbacks routes to
 * updateAuditStatus. It records the publish audit status, process root id and workflow type on the
 * tender head named by the business id. Once the audit is finished, it also asks the service to
 * publish the notice. getDataById returns null.
 */
package com.selbelor.modules.newbidding.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.modules.newbidding.entity.PurchaseTenderHead;
import com.selbelor.modules.newbidding.service.PurchaseTenderHeadService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class PurchaseTenderPublishAdapter implements AuditOptCallBackService {

    @Resource
    private PurchaseTenderHeadService purchaseTenderHeadService;

    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        updateAuditStatus(auditInputParamDTO, auditOutputParamDTO);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        updateAuditStatus(auditInputParamDTO, auditOutputParamDTO);
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        updateAuditStatus(auditInputParamDTO, auditOutputParamDTO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        updateAuditStatus(auditInputParamDTO, auditOutputParamDTO);
    }

    @Override
    public JSONObject getDataById(String id) {
        return null;
    }

    private void updateAuditStatus(AuditInputParamDTO inputParamVO,
                                   AuditOutputParamDTO outputParamVO) {
        // Only the id and the publish fields set below are filled before updateById.
        PurchaseTenderHead updateHead = new PurchaseTenderHead();
        updateHead.setId(inputParamVO.getBusinessId());
        updateHead.setPublishAuditStatus(outputParamVO.getAuditStatus());
        updateHead.setPublishFlowId(outputParamVO.getProcessRootId());
        updateHead.setWorkFlowType(outputParamVO.getBpmnType());
        purchaseTenderHeadService.updateById(updateHead);

        // The audit fields are stored before publishNotice runs, so the stored head already holds
        // the finished status when the notice step reads it. A null status skips publishing
        // without throwing.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            purchaseTenderHeadService.publishNotice(inputParamVO.getBusinessId());
        }
    }
}
