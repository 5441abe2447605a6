/*
 * Handles workflow callbacks for purchase performance templates. The audit engine calls the start,
 * complete, reject and cancel hooks, and each one writes the audit status and process root id back
 * onto the template head. Start, complete and reject then send bus messages tagged
 * performanceTemplate. The start hook rebuilds the head and all its child lists from the JSON
 * params through updateMain, while the other hooks update only head fields through updateTemplate.
 * parameterAssemble builds one message from one account string, and sendMsg chooses the accounts
 * to notify based on the audit status; getDataById separately returns a head with its dictionary
 * text filled in.
 */
package com.selbelor.modules.performance.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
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
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateHead;
import com.selbelor.modules.performance.enumerate.PerformanceTemplateEffectiveStatusEnum;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateGradService;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateHeadService;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateItemService;
import com.selbelor.modules.performance.vo.PurchasePerformanceTemplateHeadVO;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceTemplateAdapter implements AuditOptCallBackService {

    @Autowired
    private PurchasePerformanceTemplateHeadService purchasePerformanceTemplateHeadService;

    @Autowired
    private PurchasePerformanceTemplateItemService purchasePerformanceTemplateItemService;

    @Autowired
    private PurchasePerformanceTemplateGradService purchasePerformanceTemplateGradService;

    @Autowired
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Blank params fall back to an empty JSON object, so parsing yields a VO with unset fields
        // instead of a null VO.
        String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
        PurchasePerformanceTemplateHeadVO headVO = JSON.parseObject(params, PurchasePerformanceTemplateHeadVO.class);
        PurchasePerformanceTemplateHead purchasePerformanceTemplateHead = new PurchasePerformanceTemplateHead();
        // Fields are copied by matching property names, then the status and flow id from the
        // engine override any values the params carried.
        BeanUtils.copyProperties(headVO, purchasePerformanceTemplateHead);
        purchasePerformanceTemplateHead.setAuditStatus(outputParamVO.getAuditStatus());
        purchasePerformanceTemplateHead.setFlowId(outputParamVO.getProcessRootId());
        // 修改单据信息
        purchasePerformanceTemplateHeadService.updateMain(purchasePerformanceTemplateHead, headVO.getPurchasePerformanceTemplateItemList(), headVO.getPurchasePerformanceTemplateNormWeightList(), headVO.getPurchasePerformanceTemplateGradList());
        // 通知 审核人员/采购商账号
        sendMsg(headVO, inputParamVO, outputParamVO, "submitAudit");
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The head is reloaded by business id and passed to updateTemplate, so the effective
        // status set below is written in the same updateById as the audit fields.
        PurchasePerformanceTemplateHead head = purchasePerformanceTemplateHeadService.getById(inputParamVO.getBusinessId());
        // 判断当前生效日期和当前日期比 生效日期小于当前日期修改生效状态为已生效
        if (head.getEffectiveDate().before(DateUtil.date())) {
            // The comparison is strict against the current time. An effective date of yesterday
            // makes the head EFFECTIVE, while a date later today or in the future leaves the
            // loaded status unchanged.
            head.setEffectiveStatus(PerformanceTemplateEffectiveStatusEnum.EFFECTIVE.getValue());
        }
        // 最后一级审批通过
        updateTemplate(head, inputParamVO, outputParamVO);
        // These params are parsed only to fill message content; unlike the start hook, they don't
        // rewrite the stored template.
        String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
        PurchasePerformanceTemplateHeadVO headVO = JSON.parseObject(params, PurchasePerformanceTemplateHeadVO.class);
        // 通知 审核人员/采购商账号
        sendMsg(headVO, inputParamVO, outputParamVO, "auditPass");
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 修改审批状态
        updateTemplate(null, inputParamVO, outputParamVO);
        String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
        PurchasePerformanceTemplateHeadVO headVO = JSON.parseObject(params, PurchasePerformanceTemplateHeadVO.class);
        // A rejection always notifies the submitter directly, skipping sendMsg's status check, and
        // uses the message type auditReject.
        MsgParamsVO msgParamsVO = parameterAssemble(headVO, inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), "performanceTemplate", "auditReject", msgParamsVO);
    }

    /**
     * A cancel records only the status and flow id and sends no message.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 修改审批状态
        updateTemplate(null, inputParamVO, outputParamVO);
    }

    /**
     * Returns null when no head exists. Otherwise the head is wrapped in a Result so
     * DictAspect.parseDictText can add dictionary text, and the result is then cast to JSONObject.
     */
    public JSONObject getDataById(String id) {
        PurchasePerformanceTemplateHead head = purchasePerformanceTemplateHeadService.getById(id);
        if (head != null) {
            Result<?> result = Result.ok(head);
            SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    private void updateTemplate(PurchasePerformanceTemplateHead head, AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Reject and cancel pass null and get a fresh entity carrying only id, status and flow id.
        // Under MyBatis-Plus's default not-null update strategy, updateById then writes just those
        // columns.
        head = ObjectUtil.defaultIfNull(head, new PurchasePerformanceTemplateHead());
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        purchasePerformanceTemplateHeadService.updateById(head);
    }


    private MsgParamsVO parameterAssemble(PurchasePerformanceTemplateHeadVO head, AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is split on underscores: part 1 is the sub-account looked up for the
        // current tenant, and an optional part 2 is a task id. For example, "u_1001_t9" gives
        // sub-account 1001 and taskId t9; a string without an underscore throws
        // ArrayIndexOutOfBoundsException.
        ElsSubAccountDTO subAccount = supplierInvokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);

        String businessType = inputParamVO.getBusinessType();
        String flowId = outputParamVO.getProcessRootId();
        String headId = inputParamVO.getBusinessId();

        // Pass and reject links are built for this recipient, flow and business record.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType, headId);
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType, headId);
        msgParamsVO.setReceiverMap(receiverMap);
        // The VO goes through JSON into a plain map so the audit opinion, the receiver's real name
        // and both links can sit next to the template's own fields as message parameters.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(head));
        jsonObject.put("auditOpinion", inputParamVO.getAuditOpinion());
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        String[] arrays = account.split("_");
        // taskId is added only when the account string has a third part.
        if (arrays.length > 2) {
            paramObj.put("taskId", arrays[2]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

    private void sendMsg(PurchasePerformanceTemplateHeadVO head, AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String optType) {
        String elsAccount = TenantContext.getTenant();
        // 如果审核通过或退回 提示信息
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) || AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(head, inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, "performanceTemplate", optType, msgParamsVO);
        } else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(head, inputParamVO, outputParamVO, account);
                MqUtil.sendBusMsg(elsAccount, "performanceTemplate", optType, msgParamsVO);
            }
        }
    }
}
