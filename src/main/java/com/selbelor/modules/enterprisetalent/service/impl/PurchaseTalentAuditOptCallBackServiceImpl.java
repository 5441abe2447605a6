/*
 * Receives workflow audit callbacks (start, complete, reject, cancel) for PurchaseTalentHead
 * documents. Every callback first writes the workflow's audit status, root process id and workflow
 * type onto the head row through updateStatus. Start, complete and reject then send bus messages
 * through MqUtil to the next auditors or to the submitter. Each message's parameters are built by
 * parameterAssemble. It resolves the receiving sub-account over RPC, renders the head with
 * dictionary text, and adds the business and task identifiers. All lookups and messages are scoped
 * to the tenant held in TenantContext.
 */
package com.selbelor.modules.enterprisetalent.service.impl;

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
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentHead;
import com.selbelor.modules.enterprisetalent.service.PurchaseTalentHeadService;
import com.selbelor.modules.enterprisetalent.service.PurchaseTalentItemService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseTalentAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    PurchaseTalentHeadService purchaseTalentHeadService;
    @Autowired
    PurchaseTalentItemService purchaseTalentItemService;
    @Resource
    InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateStatus(inputParamVO, outputParamVO);

        // 遍历审核人挨个发消息
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO,outputParamVO,account);
            String operataion = "submitAudit";
            // When the workflow type equals the BPMN value, the operation name becomes that type,
            // an underscore, then "submitAudit"; any other type keeps plain "submitAudit".
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion = outputParamVO.getBpmnType()+"_"+"submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateStatus(inputParamVO, outputParamVO);

        // A finished audit notifies only the submitter with "auditPass"; any other status after a
        // completed step means more approvers remain, so the next auditors get a submit message as
        // in startCallBack.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // 通过
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO,outputParamVO,outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            // 遍历审核人挨个发消息
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO,outputParamVO,account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                    operataion = outputParamVO.getBpmnType()+"_"+"submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateStatus(inputParamVO, outputParamVO);

        MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO,outputParamVO,outputParamVO.getSubmitUser());
        // A rejection always notifies the submitter, regardless of workflow type.
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancellation only records the new status; no message is sent.
        this.updateStatus(inputParamVO, outputParamVO);
    }

    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The head is built with just the id and audit fields, so under MyBatis-Plus's default
        // update strategy the null fields of this fresh object are left untouched in the row.
        PurchaseTalentHead head = new PurchaseTalentHead();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        head.setWorkFlowType(outputParamVO.getBpmnType());
        this.purchaseTalentHeadService.updateById(head);

        // A finished audit also clears is_need_audit to "0" in a second update, keyed by the same
        // business id.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            UpdateWrapper<PurchaseTalentHead> updateWrapper = new UpdateWrapper<>();
            updateWrapper.eq("id",inputParamVO.getBusinessId()).set("is_need_audit","0");
            this.purchaseTalentHeadService.update(updateWrapper);
        }
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO,AuditOutputParamDTO outputParamVO,String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is split on "_": index 1 is the sub-account, index 2 an optional task
        // id, index 3 an optional process instance id; for "a_b_c_d" the lookup uses "b", taskId
        // is "c" and processInstanceId is "d". A string without "_" makes index 1 throw.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        // The receiver map holds one entry, the current tenant, mapped to this single sub-account.
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount,outputParamVO.getProcessRootId(),inputParamVO.getBusinessType(),inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount,outputParamVO.getProcessRootId(),inputParamVO.getBusinessType(),inputParamVO.getBusinessId());

        String headId = inputParamVO.getBusinessId();
        PurchaseTalentHead head = purchaseTalentHeadService.getById(headId);
        Result<?> result = Result.ok(head);
        // Dictionary codes in the head are turned into display text on the Result; the cast on the
        // next line relies on that step leaving a JSONObject as the result, otherwise it throws
        // ClassCastException.
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Serialising and reparsing yields a plain mutable Map so the user name and the two URLs
        // can be added beside the head's fields.
        Map<String, Object> paramMap = (Map) JSON.parse(jsonObject.toString());
        paramMap.put("userName",subAccount.getRealname());
        paramMap.put("outAuditPassUrl",outAuditPassUrl);
        paramMap.put("outAuditRejectUrl",outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // taskId and processInstanceId are only added when the account string has that many
        // "_"-separated parts, so receivers may get only businessId and businessType.
        if(account.split("_").length>2){
            paramObj.put("taskId", account.split("_")[2]);
        }
        if(account.split("_").length>3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);

        return msgParamsVO;
    }

}
