/*
 * Handles workflow audit callbacks for a purchase company record, a head row with item rows, and
 * copies the items into a history table when the audit finishes. Each callback writes the workflow
 * status, process root id and flow type onto the head. On a finished status, the items and several
 * head fields are then copied into history rows stamped with the approval time. All callbacks
 * except cancel then publish bus messages: to the submitter for a finished or rejected status, or
 * to each next auditor otherwise.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.supplier.api.service.PurchaseCompanyItemHisService;
import com.selbelor.modules.supplier.entity.PurchaseCompanyHead;
import com.selbelor.modules.supplier.entity.PurchaseCompanyItem;
import com.selbelor.modules.supplier.entity.PurchaseCompanyItemHis;
import com.selbelor.modules.supplier.service.PurchaseCompanyHeadService;
import com.selbelor.modules.supplier.service.PurchaseCompanyItemService;
import com.selbelor.modules.supplier.vo.PurchaseCompanyHeadVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Component
public class PurchaseCompanyAdaper implements AuditOptCallBackService {

    @Resource
    private PurchaseCompanyHeadService purchaseCompanyHeadService;

    @Resource
    private PurchaseCompanyItemService purchaseCompanyItemService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Resource
    private PurchaseCompanyItemHisService purchaseCompanyItemHisService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Loading the head first means a business id with no head fails in
        // BeanUtils.copyProperties, which rejects a null source. This happens before any status is
        // written.
        getHeadVO(inputParamVO.getBusinessId());

        //更新单据状态
        updateAuditStatus(inputParamVO, outputParamVO);

        //发送消息
        String operataion = "submitAudit";
        // Only BPMN flows get the flow type and an underscore prefixed to submitAudit.
        if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
            operataion = outputParamVO.getBpmnType() + "_" + operataion;
        }
        sendMsg(inputParamVO, outputParamVO,operataion);
    }

    private void sendMsg(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO,String optType){
        String elsAccount = TenantContext.getTenant();
        // A finished or rejected status sends one message to the submitter. Any other status sends
        // one message to each next auditor, and none if that list is empty.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) ||
            AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())){
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, inputParamVO.getBusinessType(), optType, msgParamsVO);
        } else {
            List<String> accountList = outputParamVO.getNextAuditUserList();
            for (String account : accountList) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                MqUtil.sendBusMsg(elsAccount, inputParamVO.getBusinessType(), optType, msgParamsVO);
            }
        }
    }

    private PurchaseCompanyHeadVO getHeadVO(String id){
        PurchaseCompanyHeadVO headVO = new PurchaseCompanyHeadVO();
        PurchaseCompanyHead head = purchaseCompanyHeadService.getById(id);
        BeanUtils.copyProperties(head, headVO);
        List<PurchaseCompanyItem> itemList = purchaseCompanyItemService.selectByMainId(id);
        headVO.setPurchaseCompanyItemList(itemList);
        return headVO;
    }

    /**
     * All four callbacks share this method, so history is written by whichever callback passes a
     * finished status. Each such call adds a fresh set of history rows.
     */
    private void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO){
        PurchaseCompanyHead updateHead = new PurchaseCompanyHead();
        updateHead.setId(inputParamVO.getBusinessId());
        updateHead.setFlowId(outputParamVO.getProcessRootId());
        updateHead.setAuditStatus(outputParamVO.getAuditStatus());
        updateHead.setWorkFlowType(outputParamVO.getBpmnType());
        purchaseCompanyHeadService.updateById(updateHead);

        //通过的时候，把数据保存到history表中
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            List<PurchaseCompanyItem> itemList = purchaseCompanyItemService.selectByMainId(inputParamVO.getBusinessId());
            // The head update above has already run, so the status is stored even when there are
            // no items and this returns early.
            if(CollectionUtils.isEmpty(itemList)){
                return;
            }
            // 头信息取自已保存的单据，updateHead 只带有状态字段
            PurchaseCompanyHead savedHead = purchaseCompanyHeadService.getById(inputParamVO.getBusinessId());
            // The head is read after updateById, so it already carries the new status. If it is
            // missing, the history takes the ship and project fields of updateHead, which this
            // method never sets.
            PurchaseCompanyHead sourceHead = savedHead != null ? savedHead : updateHead;
            List<PurchaseCompanyItemHis> itemHisList = new ArrayList<>();
            itemList.forEach(item->{
                PurchaseCompanyItemHis itemHis = new PurchaseCompanyItemHis();
                BeanUtils.copyProperties(item, itemHis);
                // Clearing the copied id makes saveBatch insert a new row. The item's own id is
                // kept in itemId, so one item can collect many history rows across approvals.
                itemHis.setId(null);
                itemHis.setItemId(item.getId());
                // The approval date is the time this callback runs, not a time taken from the
                // workflow.
                itemHis.setApprovalDate(new Date());
                // The same six head values are copied onto every history row of this approval.
                itemHis.setShipType(sourceHead.getShipType());
                itemHis.setShipownerInformation(sourceHead.getShipownerInformation());
                itemHis.setClassificationSociety(sourceHead.getClassificationSociety());
                itemHis.setProjectStage(sourceHead.getProjectStage());
                itemHis.setVersionNumber(sourceHead.getVersionNumber());
                itemHis.setPurchasePrincipal(sourceHead.getPurchasePrincipal());
                itemHisList.add(itemHis);
            });
            // Rows are inserted in batches of up to 2000.
            purchaseCompanyItemHisService.saveBatch(itemHisList, 2000);
        }
    }

    /**
     * A finished status sends auditPass to the submitter after the history copy. Any other status
     * resends the start operation, which reaches the next auditors, or the submitter when
     * rejected.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新单据状态
        updateAuditStatus(inputParamVO, outputParamVO);
        //发送消息
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            sendMsg(inputParamVO, outputParamVO,"auditPass");
        } else {
            String operataion = "submitAudit";
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion = outputParamVO.getBpmnType() + "_" + operataion;
            }
            sendMsg(inputParamVO, outputParamVO,operataion);
        }
    }

    /**
     * Sends auditReject, and sendMsg picks the recipient from the status passed in.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新单据状态
        updateAuditStatus(inputParamVO, outputParamVO);
        //发送消息
        sendMsg(inputParamVO, outputParamVO,"auditReject");
    }

    /**
     * Only the status update runs, which still writes history if the status given is finished. No
     * message is sent.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新单据状态
        updateAuditStatus(inputParamVO, outputParamVO);
    }

    @Override
    public JSONObject getDataById(String id) {
        PurchaseCompanyHead head = purchaseCompanyHeadService.getById(id);
        // Returns null for an unknown id.
        if(ObjectUtils.isEmpty(head)){
            return null;
        }

        PurchaseCompanyHeadVO headVO = new PurchaseCompanyHeadVO();
        BeanUtils.copyProperties(head, headVO);

        List<PurchaseCompanyItem> itemList = purchaseCompanyItemService.selectByMainId(id);
        headVO.setPurchaseCompanyItemList(itemList);

        // Wrapped in a Result for DictAspect. The cast expects parseDictText to leave a JSONObject
        // as the payload.
        Result<?> result = Result.ok(headVO);
        // 字典值
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject)result.getResult();

        return jsonObject;
    }

    /**
     * Assembles the message for one account string: a receiver map, template parameters and
     * per-receiver parameters. The receiver and per-receiver maps are keyed by the current tenant.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO,String account){
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String,List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // Part 1 of the underscore-split account is the sub-account to look up. For example, a_b_c
        // yields b, and an account with no underscore throws here.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(),account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        // Both URL parameters are built from the looked-up sub-account, the process root id, and
        // the business type and id.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // The workflow variables, or an empty map when they are null, carry the two URLs to the
        // template.
        Map<String,Object> paramMap = inputParamVO.getVariables()==null? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("outAuditPassUrl",outAuditPassUrl);
        paramMap.put("outAuditRejectUrl",outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        Map<String,JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId",inputParamVO.getBusinessId());
        paramObj.put("businessType",inputParamVO.getBusinessType());
        // taskId needs a third part and processInstanceId a fourth. For a_b_c, only taskId c is
        // set.
        if(account.split("_").length > 2){
            paramObj.put("taskId",account.split("_")[2]);
        }
        if(account.split("_").length > 3){
            paramObj.put("processInstanceId",account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
