/*
 * Receives workflow callbacks for mould data records and notifies users through the message bus.
 * On start, completion, rejection and cancellation it writes the audit status and process root id
 * returned by the workflow back to the record. While a flow is still running, one message goes to
 * each next auditor. When the flow finishes, the record is published and the submitter gets
 * "auditPass"; on rejection the submitter gets "auditReject"; cancellation sends nothing.
 * parameterAssemble builds every message from the account string, the dictionary-resolved record
 * and the audit links.
 */
package com.selbelor.modules.mould.adapter;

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
import com.selbelor.modules.mould.entity.PurchaseMouldData;
import com.selbelor.modules.mould.service.PurchaseMouldDataService;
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

/**
 * @Description: 模具数据上报审核服务实现
 */
@Service(value = "purchaseMouldDataAuditServiceImpl")
public class PurchaseMouldDataAuditServiceImpl implements AuditOptCallBackService {

    @Autowired
    private PurchaseMouldDataService purchaseMouldDataService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        // 更新业务单据信息
        PurchaseMouldData head = purchaseMouldDataService.getById(auditInputParamDTO.getBusinessId());
        // Unlike completeCallBack and updateHead, which build a fresh entity holding only id,
        // status and flow id, this edits the stored record and also marks it submitted with "1".
        head.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
        head.setAuditStatus(auditOutputParamDTO.getAuditStatus());
        head.setFlowId(auditOutputParamDTO.getProcessRootId());
        head.setSubmitStatus("1");
        purchaseMouldDataService.updateById(head);
        // 发送消息
        for (String account : auditOutputParamDTO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = this.parameterAssemble(auditInputParamDTO, auditOutputParamDTO, account);
            String operataion = "submitAudit";
            // The operation key is "submitAudit", or, when the flow type equals the BPMN value,
            // the flow type joined to it with an underscore, as in "<bpmnType>_submitAudit".
            if (WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())) {
                operataion = auditOutputParamDTO.getBpmnType() + "_" + "submitAudit";
            }
            // One message per next auditor, sent under the current tenant and the request's
            // business type.
            MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), operataion, msgParamsVO);
        } 
    }

    @Override
    public void completeCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        // 更新业务单据信息
        PurchaseMouldData head = new PurchaseMouldData();
        // Only id, audit status and flow id are set on this entity before updateById.
        head.setId(auditInputParamDTO.getBusinessId());
        head.setAuditStatus(auditOutputParamDTO.getAuditStatus());
        head.setFlowId(auditOutputParamDTO.getProcessRootId());
        purchaseMouldDataService.updateById(head);

        // Reloaded after the update so that publish and the message parameters see the stored
        // record with its new status.
        PurchaseMouldData dbHead = purchaseMouldDataService.getById(auditInputParamDTO.getBusinessId());

        // A finished audit publishes the record and notifies the submitter; any other status
        // notifies the next auditors the same way startCallBack does.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditOutputParamDTO.getAuditStatus())) {
            purchaseMouldDataService.publish(dbHead);
            // 最终流程通过 发送消息给提交人，通知审核通过
            MsgParamsVO msgParamsVO = this.parameterAssemble(auditInputParamDTO, auditOutputParamDTO, auditOutputParamDTO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            for (String account : auditOutputParamDTO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = this.parameterAssemble(auditInputParamDTO, auditOutputParamDTO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())) {
                    operataion = auditOutputParamDTO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), operataion, msgParamsVO);
            } 
        }

    }

    /**
     * Rejection writes the new status and flow id, then notifies only the submitter.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        // 更新业务数据
        this.updateHead(auditInputParamDTO, auditOutputParamDTO);
        // 发送消息给提交人，通知审核驳回
        MsgParamsVO msgParamsVO = this.parameterAssemble(auditInputParamDTO, auditOutputParamDTO, auditOutputParamDTO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), "auditReject", msgParamsVO);

    }

    /**
     * Cancellation only writes status and flow id back and sends no message.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        //处理撤销式驳回业务
        this.updateHead(auditInputParamDTO, auditOutputParamDTO);
    }

    @Override
    public JSONObject getDataById(String id) {
        // Returns the record with dictionary text filled in by DictAspect, or null when no record
        // has this id; the cast relies on parseDictText having replaced the result with a
        // JSONObject.
        PurchaseMouldData head = purchaseMouldDataService.getById(id);
        if (head != null) {
            Result<?> result = Result.ok(head);
            SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /** 根据审核信息更新对应数据信息 */
    private void updateHead(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Shared by rejectCallBack and cancelCallBack to write the workflow's audit status and
        // process root id onto the record by id.
        PurchaseMouldData head = new PurchaseMouldData();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        purchaseMouldDataService.updateById(head);
    }

    /** 构造消息参数 */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        // The account string is split on "_": part 1 names the sub-account, and the optional parts
        // 2 and 3 become taskId and processInstanceId; for "a_b_c" the receiver is sub-account "b"
        // and taskId is "c".
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // Needs at least two "_"-separated parts, otherwise index 1 throws
        // ArrayIndexOutOfBoundsException.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // Both links are built from the receiver's sub-account, the process root id, the business
        // type and the record id.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(),  inputParamVO.getBusinessId());
        String headId = inputParamVO.getBusinessId();
        // The record is read again for every recipient so that the message carries its current,
        // dictionary-resolved fields.
        PurchaseMouldData head = purchaseMouldDataService.getById(headId);
        Result<?> result = Result.ok(head);
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Reparsing the JSON text gives a plain map, to which the two link entries are added.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        // Per-receiver parameters are keyed by tenant and always hold businessId and businessType.
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
