/*
 * Handles workflow callbacks for a tender's failure approval. The start, complete, reject and
 * cancel callbacks all call updateAuditStatus. It stores the reported audit status and process
 * root id in the failure fields of the tender head named by the business id. getDataById returns
 * null.
 */
package com.selbelor.modules.newbidding.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.modules.newbidding.entity.PurchaseTenderHead;
import com.selbelor.modules.newbidding.enumerate.TenderStatusEnum;
import com.selbelor.modules.newbidding.service.PurchaseTenderHeadService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class PurchaseTenderFailureAdapter implements AuditOptCallBackService {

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
                                   AuditOutputParamDTO outputParamVO){
        // A new entity carries only the id and the fields changed below into updateById.
        PurchaseTenderHead updateHead = new PurchaseTenderHead();
        updateHead.setId(inputParamVO.getBusinessId());
        updateHead.setFailureAuditStatus(outputParamVO.getAuditStatus());
        updateHead.setFailureFlowId(outputParamVO.getProcessRootId());
        // A null status makes equals return false, so no exception is thrown. Only a finished
        // audit marks the bidding as BID_FAILURE, while other statuses update the audit fields
        // alone.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            updateHead.setBiddingStatus(TenderStatusEnum.BID_FAILURE.getValue());
        }
        // All changes for this callback are written in a single update.
        purchaseTenderHeadService.updateById(updateHead);
    }
}
