package com.selbelor.modules.mould.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.modules.mould.entity.PurchaseMouldScrapped;
import com.selbelor.modules.mould.service.PurchaseMouldScrappedService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 模具报废审批回调：流程启动、审批、驳回、撤销都把流程的审批状态和流程 id 写回采购方报废单。
 */
@Service("mouldScrappedAuditServiceImpl")
public class MouldScrappedAuditServiceImpl implements AuditOptCallBackService {

    @Autowired
    private PurchaseMouldScrappedService purchaseMouldScrappedService;

    /**
     * All four workflow events share one write-back. To treat an event differently, branch here
     * rather than inside updateAuditStatus.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateAuditStatus(inputParamDTO, outputParamDTO);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateAuditStatus(inputParamDTO, outputParamDTO);
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateAuditStatus(inputParamDTO, outputParamDTO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateAuditStatus(inputParamDTO, outputParamDTO);
    }

    @Override
    public JSONObject getDataById(String id) {
        // The entity is turned into a JSONObject by way of a JSON string. fastjson leaves out null
        // fields by default, so they are absent keys, not null values.
        return JSON.parseObject(JSON.toJSONString(purchaseMouldScrappedService.getById(id)));
    }

    /**
     * Matches the purchase scrapped row by the workflow business id. It overwrites auditStatus and
     * flowId with whatever the workflow reports, whatever the row's current audit status.
     */
    private void updateAuditStatus(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        purchaseMouldScrappedService.update(new LambdaUpdateWrapper<PurchaseMouldScrapped>()
                .eq(PurchaseMouldScrapped::getId, inputParamDTO.getBusinessId())
                .set(PurchaseMouldScrapped::getAuditStatus, outputParamDTO.getAuditStatus())
                .set(PurchaseMouldScrapped::getFlowId, outputParamDTO.getProcessRootId()));
    }
}
