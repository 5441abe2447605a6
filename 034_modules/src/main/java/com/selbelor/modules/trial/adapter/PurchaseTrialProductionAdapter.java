/*
 * Workflow audit callbacks for purchase trial production heads, run when an audit is started,
 * completed, rejected or cancelled. Each callback writes the audit status and trial result fields
 * onto the purchase head. Completion also closes the linked sample tracking item, and final
 * approval copies the results to the sale heads linked to this head. Every callback except cancel
 * then calls sendMsg, which uses parameterAssemble to build one message per recipient. Receivers,
 * message account and receive parameters all use the tenant from TenantContext, so these callbacks
 * need that tenant set for the current thread.
 */
package com.selbelor.modules.trial.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleTrackingItem;
import com.selbelor.modules.sample.enumerate.PurchaseSampleCheckHeadEnum;
import com.selbelor.modules.sample.mapper.PurchaseSampleTrackingItemMapper;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionHead;
import com.selbelor.modules.trial.entity.SaleTrialProductionHead;
import com.selbelor.modules.trial.enumerate.PurchaseTrialProductionHeadEnum;
import com.selbelor.modules.trial.service.PurchaseTrialProductionHeadService;
import com.selbelor.modules.trial.service.SaleTrialProductionHeadService;
import com.selbelor.modules.trial.vo.PurchaseTrialProductionHeadVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 试制回调方法
 */
@Component
public class PurchaseTrialProductionAdapter implements AuditOptCallBackService {

    /**
     * Every callback reads or writes the purchase head through this service, and parameterAssemble
     * re-reads the head to fill message templates.
     */
    @Autowired
    private PurchaseTrialProductionHeadService purchaseTrialProductionHeadService;

    /**
     * Used only on final approval, to push results onto sale heads whose relationId is the
     * purchase head id.
     */
    @Autowired
    private SaleTrialProductionHeadService saleTrialProductionHeadService;

    /**
     * Resolves the receiver sub-account from the second underscore-separated segment of the
     * account string passed to parameterAssemble.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Tracking items are matched by sample id, which completeCallBack sets to the purchase head
     * id.
     */
    @Resource
    private PurchaseSampleTrackingItemMapper purchaseSampleTrackingItemMapper;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO){
        // Null or empty params become "{}", so parsing yields an empty VO rather than null.
        String param = StringUtils.isEmpty(inputParamVO.getParams()) ? "{}" : inputParamVO.getParams();
        PurchaseTrialProductionHeadVO purchaseTrialProductionHeadVO = JSONObject.parseObject(param, PurchaseTrialProductionHeadVO.class);
        // The head's resultAudit is set to "1" only when the nested record says "1"; otherwise it
        // keeps whatever value the VO itself carried.
        if ("1".equals(purchaseTrialProductionHeadVO.getPurchaseTrialProductionRecord().getResultAudit())){
            // 结果审核
            purchaseTrialProductionHeadVO.setResultAudit("1");
        }
        PurchaseTrialProductionHead purchaseTrialProductionHead = new PurchaseTrialProductionHead();
        // updateById below depends on the id taken from the VO by this copy, because no other line
        // here sets an id.
        BeanUtils.copyProperties(purchaseTrialProductionHeadVO,purchaseTrialProductionHead);
        // Setting the status to in progress and storing the process root id as flowId ties later
        // callbacks to this flow.
        purchaseTrialProductionHead.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
        purchaseTrialProductionHead.setFlowId(outputParamVO.getProcessRootId());
        // The result fields come from the nested record and replace any same-named values that the
        // copy took from the VO's top level.
        purchaseTrialProductionHead.setTrialResultNumber(purchaseTrialProductionHeadVO.getPurchaseTrialProductionRecord().getTrialResultNumber());
        purchaseTrialProductionHead.setQualified(purchaseTrialProductionHeadVO.getPurchaseTrialProductionRecord().getQualified());
        purchaseTrialProductionHead.setTrialResult(purchaseTrialProductionHeadVO.getPurchaseTrialProductionRecord().getTrialResult());
        purchaseTrialProductionHead.setTrialResultDesc(purchaseTrialProductionHeadVO.getPurchaseTrialProductionRecord().getTrialResultDesc());
        purchaseTrialProductionHead.setSampleQuantity(purchaseTrialProductionHeadVO.getPurchaseTrialProductionRecord().getSampleQuantity());
        purchaseTrialProductionHead.setQualifiedQuantity(purchaseTrialProductionHeadVO.getPurchaseTrialProductionRecord().getQualifiedQuantity());
        purchaseTrialProductionHead.setDefectiveQuantity(purchaseTrialProductionHeadVO.getPurchaseTrialProductionRecord().getDefectiveQuantity());
        purchaseTrialProductionHead.setQualifiedRate(purchaseTrialProductionHeadVO.getPurchaseTrialProductionRecord().getQualifiedRate());
        purchaseTrialProductionHead.setWorkFlowType(outputParamVO.getBpmnType());
        purchaseTrialProductionHeadService.updateById(purchaseTrialProductionHead);

        // 判断是否启用BPMN流程
        String operataion = "submitAudit";
        // The message operation key defaults to "submitAudit"; for a BPMN flow it becomes the bpmn
        // type followed by "_submitAudit", so BPMN and non-BPMN flows can use different message
        // templates.
        if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
            operataion = outputParamVO.getBpmnType() + "_submitAudit";
        }
        // Recipients follow the status in outputParamVO: the submitter on finish or reject,
        // otherwise each next auditor.
        sendMsg(inputParamVO, outputParamVO, operataion);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

        // One timestamp is reused for the head end date, the tracking item's actual end time and
        // the sale heads' end date, so all three match.
        Date now = new Date();
        PurchaseTrialProductionHead purchaseTrialProductionHead = purchaseTrialProductionHeadService.getById(inputParamVO.getBusinessId());
        // The id is set again from the business id, so updateById targets the callback's document.
        purchaseTrialProductionHead.setId(inputParamVO.getBusinessId());
        purchaseTrialProductionHead.setAuditStatus(outputParamVO.getAuditStatus());
        // Only a finished audit closes the trial by setting the end date and the FINAL status; any
        // other status just stores the audit status.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            purchaseTrialProductionHead.setTrialEndDate(now);
            purchaseTrialProductionHead.setTrialStatus(PurchaseTrialProductionHeadEnum.FINAL.getValue());
        }

        purchaseTrialProductionHeadService.updateById(purchaseTrialProductionHead);

        // 更新试验单子状态
        PurchaseSampleTrackingItem trackingItem=new PurchaseSampleTrackingItem();
        // The tracking item is set to TEST_END with the head's result and qualified flag whether
        // or not the audit has finished.
        trackingItem.setSampleId(purchaseTrialProductionHead.getId());
        trackingItem.setStatus(PurchaseSampleCheckHeadEnum.TEST_END.getValue());
        trackingItem.setCheckResult(purchaseTrialProductionHead.getTrialResult());
        trackingItem.setQualified(purchaseTrialProductionHead.getQualified());
        trackingItem.setActualEndTime(now);
        purchaseSampleTrackingItemMapper.updateBySampleId(trackingItem);

        // 审核通过
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {

            // 同步试制结果到卖方单据
            UpdateWrapper<SaleTrialProductionHead> saleHeadQueryWrapper = new UpdateWrapper<>();
            // Each set call adds one column to the update, and the eq condition on relationId
            // limits it to sale heads linked to this purchase head; zero, one or several rows may
            // match.
            saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getTrialStatus,PurchaseTrialProductionHeadEnum.FINAL.getValue());
            saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getSampleQuantity,purchaseTrialProductionHead.getSampleQuantity());
            saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getQualifiedQuantity,purchaseTrialProductionHead.getQualifiedQuantity());
            saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getDefectiveQuantity,purchaseTrialProductionHead.getDefectiveQuantity());
            saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getQualifiedRate,purchaseTrialProductionHead.getQualifiedRate());
            saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getQualified,purchaseTrialProductionHead.getQualified());
            saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getTrialResult,purchaseTrialProductionHead.getTrialResult());
            // The result-audit flag is carried over together with the quantities, rate and result
            // text.
            saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getResultAudit,purchaseTrialProductionHead.getResultAudit());
            saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getTrialResultDesc,purchaseTrialProductionHead.getTrialResultDesc());
            saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getTrialResultNumber,purchaseTrialProductionHead.getTrialResultNumber());
            saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getTrialEndDate,now);
            saleHeadQueryWrapper.lambda().eq(SaleTrialProductionHead::getRelationId,purchaseTrialProductionHead.getId());
            saleTrialProductionHeadService.update(saleHeadQueryWrapper);

            // The status is finish here, so sendMsg sends this to the submitter.
            sendMsg(inputParamVO, outputParamVO, "auditPass");
        }else {

            // The audit is not yet final, so the next auditors are told to review, using the same
            // BPMN-dependent key as startCallBack.
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_submitAudit";
            }
            sendMsg(inputParamVO, outputParamVO, operataion);
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO){
        // 驳回回调本单可用
        PurchaseTrialProductionHead purchaseTrialProductionHead = purchaseTrialProductionHeadService.getById(inputParamVO.getBusinessId());
        // Only the audit status changes on reject; the trial result fields written at submission
        // stay on the head.
        purchaseTrialProductionHead.setId(inputParamVO.getBusinessId());
        purchaseTrialProductionHead.setAuditStatus(outputParamVO.getAuditStatus());
        // The stored status comes from the workflow; with the reject status, sendMsg sends the
        // message to the submitter.
        purchaseTrialProductionHeadService.updateById(purchaseTrialProductionHead);
        // 审核驳回
        sendMsg(inputParamVO, outputParamVO, "auditReject");
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO){
        // Cancel re-reads the submitted params to restore the editable values and sends no
        // message.
        String param = StringUtils.isEmpty(inputParamVO.getParams()) ? "{}" : inputParamVO.getParams();
        PurchaseTrialProductionHeadVO purchaseTrialProductionHeadVO = JSONObject.parseObject(param, PurchaseTrialProductionHeadVO.class);
        // 撤回重新更新数据
        PurchaseTrialProductionHead purchaseTrialProductionHead = purchaseTrialProductionHeadService.getById(inputParamVO.getBusinessId());
        purchaseTrialProductionHead.setId(inputParamVO.getBusinessId());
        // The head goes back to new with an empty flowId, so the next startCallBack stores a fresh
        // process root id.
        purchaseTrialProductionHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        purchaseTrialProductionHead.setFlowId("");
        // These four top-level values are replaced by the record values set below, so the record's
        // quantities and rate always end up stored.
        purchaseTrialProductionHead.setSampleQuantity(purchaseTrialProductionHeadVO.getSampleQuantity());
        purchaseTrialProductionHead.setQualifiedQuantity(purchaseTrialProductionHeadVO.getQualifiedQuantity());
        purchaseTrialProductionHead.setDefectiveQuantity(purchaseTrialProductionHeadVO.getDefectiveQuantity());
        purchaseTrialProductionHead.setQualifiedRate(purchaseTrialProductionHeadVO.getQualifiedRate());
        purchaseTrialProductionHead.setTrialResultNumber(purchaseTrialProductionHeadVO.getPurchaseTrialProductionRecord().getTrialResultNumber());
        purchaseTrialProductionHead.setQualified(purchaseTrialProductionHeadVO.getPurchaseTrialProductionRecord().getQualified());
        purchaseTrialProductionHead.setTrialResult(purchaseTrialProductionHeadVO.getPurchaseTrialProductionRecord().getTrialResult());
        purchaseTrialProductionHead.setTrialResultDesc(purchaseTrialProductionHeadVO.getPurchaseTrialProductionRecord().getTrialResultDesc());
        purchaseTrialProductionHead.setSampleQuantity(purchaseTrialProductionHeadVO.getPurchaseTrialProductionRecord().getSampleQuantity());
        purchaseTrialProductionHead.setQualifiedQuantity(purchaseTrialProductionHeadVO.getPurchaseTrialProductionRecord().getQualifiedQuantity());
        purchaseTrialProductionHead.setDefectiveQuantity(purchaseTrialProductionHeadVO.getPurchaseTrialProductionRecord().getDefectiveQuantity());
        purchaseTrialProductionHead.setQualifiedRate(purchaseTrialProductionHeadVO.getPurchaseTrialProductionRecord().getQualifiedRate());
        purchaseTrialProductionHeadService.updateById(purchaseTrialProductionHead);
    }

    @Override
    public JSONObject getDataById(String id) {
        // Returns null when no head has this id; otherwise returns the head as JSON with
        // dictionary text added.
        PurchaseTrialProductionHead head = purchaseTrialProductionHeadService.getById(id);
        if(head != null){
            Result<?> result = Result.ok(head);
            // 参数值添加描述名称
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            // The cast on the next line relies on parseDictText having turned the result payload
            // into a JSONObject.
            dictAspect.parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * 发送消息
     * @param inputParamVO 输入参数
     * @param outputParamVO 输出参数
     * @param optType 操作类型
     */
    private void sendMsg(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String optType) {
        // 获取消息发送参数信息
        String elsAccount = TenantContext.getTenant();
        // 审核通过或驳回, 取提交人
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) ||
                AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())) {
            // 消息参数组装
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            // A finished or rejected audit sends exactly one message, to the submitter account
            // string from outputParamVO.
            MqUtil.sendBusMsg(elsAccount, "trialProduction",optType, msgParamsVO);
        } else {
            // 审核中, 取下一级审核人
            List<String> accountList = outputParamVO.getNextAuditUserList();
            // 消息发送
            for (String account : accountList) {
                // 消息参数组装
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                // One message per next auditor; an empty list sends nothing, and each message is
                // built separately because receiver and links differ per account.
                MqUtil.sendBusMsg(elsAccount, "trialProduction",optType, msgParamsVO);
            }
        }
    }

    /**
     * 消息参数组装
     * @param inputParamVO 输入参数
     * @param outputParamVO 输出参数
     * @param account 以下划线分隔的接收账号信息
     * @return 消息参数
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        // The account string is split on underscores: segment 1 is the sub-account, segment 2 an
        // optional taskId and segment 3 an optional processInstanceId. For example, "x_u1_t9_p3"
        // gives sub-account "u1", taskId "t9" and processInstanceId "p3", while "x_u1" gives only
        // the sub-account.
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        //消息接收方账户组装
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        // The receiver map has one entry, keyed by the current tenant and holding the single
        // resolved sub-account.
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>(16);
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        //获取业务模板信息
        String businessType = inputParamVO.getBusinessType();
        String flowId = outputParamVO.getProcessRootId();
        String headId = inputParamVO.getBusinessId();
        // The pass and reject links are built from the receiver, flow id, business type and head
        // id, so each recipient gets its own links.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType, headId);
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType, headId);

        //补充模板所需参数
        PurchaseTrialProductionHead purchaseTrialProductionHead = purchaseTrialProductionHeadService.getById(headId);
        // 参数值添加描述名称
        Result<?> result = Result.ok(purchaseTrialProductionHead);
        // The head is re-read here, so the message shows the values just written by the calling
        // callback, with dictionary labels added.
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Round-tripping through a JSON string gives a plain map; userName and the two links are
        // then added and overwrite any head fields of the same name.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        //补充接收参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // taskId is added only when the account has a third segment, and processInstanceId only
        // when it has a fourth, so short account strings still work.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // The receive parameters are keyed by the current tenant, like the receiver map.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
