/*
 * Handles workflow callbacks for purchase quality-check documents and turns them into head and
 * item writes keyed by the callback's businessId. Process start reloads the document, sets check
 * status 1 and moves the audit status to in-progress. Completion, rejection and cancellation each
 * set an audit status. Completion also rewrites the items with test results and publishes the
 * document. getById assembles the head and its items as a JSON map, which the start callback turns
 * back into a VO. Task-level and invalidation callbacks do nothing.
 */
package com.selbelor.modules.quality.adapter;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckHead;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;
import com.selbelor.modules.quality.mapper.PurchaseQualityCheckItemMapper;
import com.selbelor.modules.quality.service.PurchaseQualityCheckHeadService;
import com.selbelor.modules.quality.service.PurchaseQualityCheckItemService;
import com.selbelor.modules.quality.vo.PurchaseQualityCheckHeadVO;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchaseQualityCheckRpcServiceImpl")
public class PurchaseQualityCheckAdapter implements WorkflowAuditOptCallBackService {
    
    @Autowired
    private PurchaseQualityCheckHeadService purchaseQualityCheckHeadService;
    @Autowired
    private PurchaseQualityCheckItemService purchaseQualityCheckItemService;
    @Autowired
    private PurchaseQualityCheckItemMapper purchaseQualityCheckItemMapper;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // The JSON round trip rebuilds a VO, items included, from the map getById returns. Its
        // head fields are then copied onto a plain entity so that updateMain receives an entity
        // rather than the VO.
        PurchaseQualityCheckHeadVO purchaseQualityCheckHeadVO = JSONObject.parseObject(JSONObject.toJSONString(getById(flowCallbackDTO.getBusinessId())), PurchaseQualityCheckHeadVO.class);
        PurchaseQualityCheckHead qualityCheck = new PurchaseQualityCheckHead();
        BeanUtil.copyProperties(purchaseQualityCheckHeadVO, qualityCheck);
        //点击提交后为待生效
        qualityCheck.setCheckStatus("1");
        // The items passed are exactly the ones just loaded, so only the head's check status
        // differs from the stored data.
        purchaseQualityCheckHeadService.updateMain(qualityCheck,purchaseQualityCheckHeadVO.getPurchaseQualityCheckItemList());
        // The audit status is written after the head update, by a separate updateById that also
        // stores the process instance id as flowId.
        updateAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue(),flowCallbackDTO);
    }

    /**
     * Task creation and task completion need no change to the document, so both hooks are left
     * empty.
     */
    @Override
    public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    @Override
    public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    @Override
    public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(),flowCallbackDTO);
    }
    
    /**
     * Invalidation leaves the document untouched.
     */
    @Override
    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    @Override
    public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(),flowCallbackDTO);
    }
    
    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Cancelling resets the audit status to AUDIT_NEW rather than to the rejected value.
        updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(),flowCallbackDTO);
    }

    /**
     * Public because startProcessCallBack reads through it. The head comes from the service and
     * the items from the mapper by head id, and both are merged into one VO before conversion to a
     * JSON map.
     */
    public Map<String, Object> getById(String id) {
        //1.查询HEAD中的信息
        PurchaseQualityCheckHead purchaseQualityCheckHead = purchaseQualityCheckHeadService.getById(id);
        //2.组装返回实体信息
        PurchaseQualityCheckHeadVO purchaseQualityCheckHeadVO = new PurchaseQualityCheckHeadVO();
        BeanUtil.copyProperties(purchaseQualityCheckHead, purchaseQualityCheckHeadVO);
        //3.查询检验结论及原因信息
        purchaseQualityCheckHeadVO.setPurchaseQualityCheckItemList(purchaseQualityCheckItemMapper.selectByMainId(id));
        //4.转换JSON格式信息
        return SrmUtil.toJSONObject(purchaseQualityCheckHeadVO);
    }

    /**
     * Writes through a fresh entity that holds only id, flowId and auditStatus, so no other head
     * field is set on the object given to updateById.
     */
    private void updateAuditStatus(String auditStatus,FlowCallBackDTO flowCallbackDTO){
        Lock lock = new ReentrantLock();
        try{
            lock.lock();
            PurchaseQualityCheckHead qualityCheck= new PurchaseQualityCheckHead();
            qualityCheck.setId(flowCallbackDTO.getBusinessId());
            qualityCheck.setFlowId(flowCallbackDTO.getProcessInstanceId());
            qualityCheck.setAuditStatus(auditStatus);
            purchaseQualityCheckHeadService.updateById(qualityCheck);
            // Only a finished audit goes on to rewrite the items and publish. A rejection or
            // cancellation, for example, stops after the status write.
            if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
                // The head is read again after the status write so that publish receives the row
                // carrying the finished audit status.
                PurchaseQualityCheckHead purchaseQualityCheckHead = purchaseQualityCheckHeadService.getById(flowCallbackDTO.getBusinessId());
                PurchaseQualityCheckHeadVO purchaseQualityCheckHeadVO = new PurchaseQualityCheckHeadVO();
                BeanUtil.copyProperties(purchaseQualityCheckHead, purchaseQualityCheckHeadVO);
                purchaseQualityCheckHeadVO.setPurchaseQualityCheckItemList(purchaseQualityCheckItemMapper.selectByMainId(flowCallbackDTO.getBusinessId()));
                //审核完成后更新质检结果
                updateItemTestResult(purchaseQualityCheckHeadVO);
                // Items are read again after updateItemTestResult has deleted and reinserted them.
                // Publish therefore gets the reinserted rows with their new test results.
                List<PurchaseQualityCheckItem> purchaseQualityCheckItemList = purchaseQualityCheckItemService.selectByMainId(flowCallbackDTO.getBusinessId());
                purchaseQualityCheckHeadService.publish(purchaseQualityCheckHead,purchaseQualityCheckItemList);
            }
        }finally {
            lock.unlock();
        }

    }

    /**
     * 审核完成后更新质检结果
     * @param purchaseQualityCheckHeadVO
     */
    private void updateItemTestResult(PurchaseQualityCheckHeadVO purchaseQualityCheckHeadVO){
        // The list comes from the mapper query in updateAuditStatus, so it holds the stored rows
        // with their existing ids.
        List<PurchaseQualityCheckItem> purchaseQualityCheckItems = purchaseQualityCheckHeadVO.getPurchaseQualityCheckItemList();
        //先删除在插入数据
        purchaseQualityCheckItemMapper.deleteByMainId(purchaseQualityCheckHeadVO.getId());
        //在每个实体中添入head数据
        for (PurchaseQualityCheckItem purchaseQualityCheckItem : purchaseQualityCheckItems){
            SysUtil.setSysParam(purchaseQualityCheckItem,purchaseQualityCheckHeadVO);
            purchaseQualityCheckItem.setHeadId(purchaseQualityCheckHeadVO.getId());
            // A blank id is cleared to null so that it is not written as the row key on insert.
            if (StrUtil.isBlank(purchaseQualityCheckItem.getId())) {
                purchaseQualityCheckItem.setId(null);
            }
            String decisionConclusion = purchaseQualityCheckItem.getDecisionConclusion();
            // Only the exact, case-sensitive value Accept maps to test result 0. Any other
            // conclusion, including null, maps to 1.
            if("Accept".equals(decisionConclusion)){
                purchaseQualityCheckItem.setTestResult("0");
            }else {
                purchaseQualityCheckItem.setTestResult("1");
            }
        }
        // saveBatch is skipped for an empty list, so a head without items keeps none after the
        // delete.
        if(!(purchaseQualityCheckItems == null || purchaseQualityCheckItems.isEmpty())){
            purchaseQualityCheckItemService.saveBatch(purchaseQualityCheckItems);
        }

    }

}
