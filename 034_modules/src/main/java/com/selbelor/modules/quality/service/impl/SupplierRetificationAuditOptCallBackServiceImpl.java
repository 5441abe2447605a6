/*
 * Handles workflow callbacks for a supplier rectification report's pre-audit. Each callback first
 * records the new audit status and flow id on the purchase report head through updateStatus, and
 * most then send messages over the bus. parameterAssemble builds each message: it resolves the
 * recipient from an underscore-separated account token and attaches pass and reject links plus
 * task and process ids. When an audit finishes, the report head, its items, review team and
 * attachments are handed to the report service's publish. getDataById returns the head as
 * dictionary-translated JSON.
 */
package com.selbelor.modules.quality.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.quality.entity.PurchaseRetificationReviewTeam;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportItem;
import com.selbelor.modules.quality.mapper.PurchaseRetificationReviewTeamMapper;
import com.selbelor.modules.quality.mapper.PurchaseSupplierRectificationReportHeadMapper;
import com.selbelor.modules.quality.mapper.PurchaseSupplierRectificationReportItemMapper;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportHeadService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Implements the workflow callback contract: the input carries the business id, type and message
 * variables, and the output carries the new audit status, process root id, flow type, submitter
 * and next auditors.
 */
@Service("supplierRetificationAuditOptCallBackServiceImpl")
public class SupplierRetificationAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Resource
    private PurchaseSupplierRectificationReportHeadMapper purchaseSupplierRectificationReportHeadMapper;

    @Autowired
    private PurchaseSupplierRectificationReportHeadService purchaseSupplierRectificationReportHeadService;

    @Resource
    private PurchaseSupplierRectificationReportItemMapper purchaseSupplierRectificationReportItemMapper;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private PurchaseRetificationReviewTeamMapper purchaseRetificationReviewTeamMapper;


    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        String bussinessId = inputParamVO.getBusinessId();
        PurchaseSupplierRectificationReportHead  purchaseSupplierRectificationReportHead =purchaseSupplierRectificationReportHeadService.getById(bussinessId);
        // Rejects a second submission while the pre-audit is already running. The check must come
        // before updateStatus, because that call overwrites the stored status with the one from
        // the workflow.
        if(AuditStatusEnum.AUDIT_DOING.getValue().equals(purchaseSupplierRectificationReportHead.getPreAuditStatus())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFIOIOGUQLsWxOVBDJUz_9e87c37c","当前单据已经已经处于流程中，不能重复提交审批"));
        }
        updateStatus(inputParamVO, outputParamVO);
        // Each pending auditor gets a separate message. For BPMN flows the operation code becomes
        // the flow type value followed by _submitAudit instead of plain submitAudit.
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion = outputParamVO.getBpmnType()+"_submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }


    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Status is written on every completion step, finished or not. Only a finished audit
        // publishes the report and tells the submitter it passed; otherwise the next auditors are
        // asked to act.
        updateStatus(inputParamVO, outputParamVO);
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            // Publishing is triggered by the same finished status that selects the auditPass
            // message below. It runs after updateStatus, so the head it reads is fetched after the
            // new status was written.
            sendSupplierRetificationToSale(inputParamVO.getBusinessId());
        }
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                    operataion = outputParamVO.getBpmnType()+"_submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    /**
     * Gathers everything stored under the business id as main id: the head and items from local
     * mappers, attachments over RPC and the review team. It passes all of them to the report
     * service's publish in that argument order.
     */
    private void sendSupplierRetificationToSale(String businessId){
        PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = purchaseSupplierRectificationReportHeadMapper.selectById(businessId);
        List<PurchaseSupplierRectificationReportItem>
                purchaseSupplierRectificationReportItemList = purchaseSupplierRectificationReportItemMapper.selectByMainId(businessId);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(businessId);
        List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList = purchaseRetificationReviewTeamMapper.selectByMainId(businessId);
        // Fetched from the Spring context rather than through the injected field of the same type;
        // this local variable shadows that field.
        PurchaseSupplierRectificationReportHeadService purchaseSupplierRectificationReportHeadService = SpringContextUtils.getBean(PurchaseSupplierRectificationReportHeadService.class);
        purchaseSupplierRectificationReportHeadService.publish(
                purchaseSupplierRectificationReportHead,
                purchaseSupplierRectificationReportItemList,
                purchaseRetificationReviewTeamList,
                purchaseAttachmentList);
    }
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A rejection sends auditReject only to the submitter, never to the other auditors.
        updateStatus(inputParamVO, outputParamVO);
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO,  outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancelling only records the status and flow code and sends no message.
        updateStatus(inputParamVO, outputParamVO);
    }

    @Override
    public JSONObject getDataById(String id) {
        // Returns null when no head has this id; otherwise the head is wrapped in a Result so that
        // DictAspect can add dictionary text fields.
        PurchaseSupplierRectificationReportHead dto = purchaseSupplierRectificationReportHeadMapper.selectById(id);
        if (dto != null) {
            Result<?> result = Result.ok(dto);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            // The cast assumes parseDictText has replaced the wrapped entity with a JSONObject.
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * Builds a head carrying only the id, pre-audit status and flow code and updates that row by
     * id.
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchaseSupplierRectificationReportHead supplierRectificationReportHead = new PurchaseSupplierRectificationReportHead();
        supplierRectificationReportHead.setId(inputParamVO.getBusinessId());
        supplierRectificationReportHead.setPreAuditStatus(outputParamVO.getAuditStatus());
        supplierRectificationReportHead.setPreFlowCode(outputParamVO.getProcessRootId());
        // When the flow is back in the new state and still has a process id, the flow code is
        // stored as an empty string instead of that id.
        if( AuditStatusEnum.AUDIT_NEW.getValue().equals(outputParamVO.getAuditStatus())&&outputParamVO.getProcessRootId()!=null){
            supplierRectificationReportHead.setPreFlowCode("");
        }
        purchaseSupplierRectificationReportHeadMapper.updateById(supplierRectificationReportHead);
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // Token parts are split on underscores: with "x_1001_t9_p7" the account looked up is 1001,
        // the task id is t9 and the process instance id is p7. A token without an underscore is
        // used whole as the account.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // Pass and reject links are built per recipient from that recipient's account, the process
        // root id, the business type and the business id.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount,outputParamVO.getProcessRootId(),inputParamVO.getBusinessType(),inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount,outputParamVO.getProcessRootId(),inputParamVO.getBusinessType(),inputParamVO.getBusinessId());
        // Message variables start from the input's variables when present; the recipient's real
        // name and both links are added under fixed keys.
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl",outAuditPassUrl);
        paramMap.put("outAuditRejectUrl",outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // Task and process instance ids are added only when the token has a third or a fourth
        // part.
        if (account.split("_").length > 2) {
            paramObj.put("taskId",account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId",account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
