/*
 * Handles workflow callbacks for approving a subpackage budget change of a purchase tender
 * project. Each acting callback loads the project head by the callback's business id, converts it
 * through JSON into a submit object and takes its list of subpackage price changes; start,
 * completion, rejection and cancellation stamp every change in that list with the process instance
 * id and the matching audit status and save them in one batch. Completion then reads the list
 * again and passes it to the price change service's updateSubpackageInfoAndChangeInfo. Task-level
 * and invalidation callbacks do nothing.
 */
package com.selbelor.modules.tender.project.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.tender.project.entity.PurchaseTenderSubpackagePriceChange;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderSubpackagePriceChangeService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectHeadVO;
import com.selbelor.modules.tender.project.vo.PurchaseTenderSubpackagePriceChangeSubmitVo;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import javax.annotation.Resource;

import java.util.List;
import java.util.Map;

/**
 * @desc   采购项目分包金额变更审批节点回调
 *
*/
@RpcService("subpackagePriceChangeAuditCallBackServiceImpl")
public class PurchaseSubpackagePriceChangeAdapter implements WorkflowAuditOptCallBackService {

    @Resource
    private PurchaseTenderSubpackagePriceChangeService priceChangeService;
    @Resource
    private PurchaseTenderProjectHeadService headService;

    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue(), flowCallbackDTO);
    }

    @Override
    public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    @Override
    public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    @Override
    public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
        //更新分包信息及变更信息
        PurchaseTenderSubpackagePriceChangeSubmitVo priceChangeSubmitVo = JSONObject.parseObject(JSONObject.toJSONString(getById(flowCallbackDTO.getBusinessId())), PurchaseTenderSubpackagePriceChangeSubmitVo.class);
        List<PurchaseTenderSubpackagePriceChange> subpackagePriceChanges = priceChangeSubmitVo.getSubpackagePriceChanges();
        priceChangeService.updateSubpackageInfoAndChangeInfo(subpackagePriceChanges);
    }

    @Override
    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    @Override
    public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(), flowCallbackDTO);
    }

    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
    }

    public Map<String, Object> getById(String id) {
        PurchaseTenderProjectHeadVO head = headService.queryById(id);
        return SrmUtil.toJSONObject(head);
    }

    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        // Serialising the head map to JSON and parsing it as the submit object copies matching
        // property names, which is how the head's change list becomes a typed list of price change
        // records.
        PurchaseTenderSubpackagePriceChangeSubmitVo priceChangeSubmitVo = JSONObject.parseObject(JSONObject.toJSONString(getById(flowCallbackDTO.getBusinessId())), PurchaseTenderSubpackagePriceChangeSubmitVo.class);
        List<PurchaseTenderSubpackagePriceChange> subpackagePriceChanges = priceChangeSubmitVo.getSubpackagePriceChanges();
        // For example a rejection with two change records sets both to AUDIT_REJECT and the same
        // flow id; saveOrUpdateBatch then writes them together.
        subpackagePriceChanges.forEach(x -> {
            x.setFlowId(flowCallbackDTO.getProcessInstanceId());
            x.setAuditStatus(auditStatus);
        });
        priceChangeService.saveOrUpdateBatch(subpackagePriceChanges);
    }
}
