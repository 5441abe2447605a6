package com.selbelor.modules.material.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 货源清单审批回调：审批状态与流程 id 写回货源清单，审批通过后发布。
 */
@Service
public class PurchaseMaterialSourceAdapter implements AuditOptCallBackService {

    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateAudit(inputParamDTO, outputParamDTO);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateAudit(inputParamDTO, outputParamDTO);
        // Publishing happens only when the reported status is audit finished, and only after that
        // status is written.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            purchaseMaterialSourceService.publishPurchaseMaterialSourceById(inputParamDTO.getBusinessId());
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateAudit(inputParamDTO, outputParamDTO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateAudit(inputParamDTO, outputParamDTO);
    }

    @Override
    public JSONObject getDataById(String id) {
        PurchaseMaterialSource source = purchaseMaterialSourceService.getById(id);
        // An unknown id gives null, not an empty object.
        if (source == null) {
            return null;
        }
        // Wrapped in a Result so DictAspect can add the dictionary texts. The cast below assumes
        // parseDictText has replaced the payload with a JSONObject.
        Result<?> result = Result.ok(source);
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        return (JSONObject) result.getResult();
    }

    /**
     * Every callback funnels here. The entity carries only id, audit status and flow id; its other
     * fields are null, so updateById leaves them as stored under the default field strategy.
     */
    private void updateAudit(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        PurchaseMaterialSource source = new PurchaseMaterialSource();
        source.setId(inputParamDTO.getBusinessId());
        source.setAuditStatus(outputParamDTO.getAuditStatus());
        source.setFlowId(outputParamDTO.getProcessRootId());
        purchaseMaterialSourceService.updateById(source);
    }
}
