/*
 * Reacts to workflow audit callbacks for a knowledge-base record. Each callback writes the new
 * audit status and process root id onto the record named by the business id, then queues bus
 * messages depending on the event. Start events and unfinished complete events notify every next
 * auditor. A finished complete notifies the submitter with auditPass, reject notifies the
 * submitter with auditReject, and cancel only updates the record. parameterAssemble builds every
 * message from the receiver account, the reloaded record with dictionary texts, and to-do
 * parameters parsed from the account string, all keyed by the tenant from TenantContext.
 */
package com.selbelor.modules.knowledge.adapter;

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
import com.selbelor.modules.knowledge.entity.KnowledgeBase;
import com.selbelor.modules.knowledge.service.KnowledgeBaseService;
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
import org.springframework.transaction.annotation.Transactional;

/**
 * 发起审批适配器
 *
 */
@Service("purchaseKnowledgeAdapter")
public class PurchaseKnowledgeAdapter implements AuditOptCallBackService {

    /**
     * Reads and writes knowledge-base rows for every callback and for parameterAssemble.
     */
    @Autowired
    private KnowledgeBaseService purchaseKnowledgeBaseService;

    /**
     * Resolves a sub-account by tenant and account id when a message receiver is built.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * Unlike completeCallBack, takes the record fields from the JSON params in the input instead
     * of reloading the row, then overwrites id, status and flow id before saving through
     * updatePurchaseKnowledgeBase.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新知识库审批状态

        KnowledgeBase base = JSON.parseObject(inputParamVO.getParams(),KnowledgeBase.class);

        base.setId(inputParamVO.getBusinessId());
        base.setAuditStatus(outputParamVO.getAuditStatus());
        base.setFlowId(outputParamVO.getProcessRootId());
        purchaseKnowledgeBaseService.updatePurchaseKnowledgeBase(base);

        // One message per next auditor, so an empty list sends nothing.
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);

            String operataion = "submitAudit";
            // For BPMN flows the operation name is prefixed with the bpmn type and an underscore,
            // which selects a different message operation; other types keep plain submitAudit.
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);

        }
    }

    /**
     * Transactional, so the status update rolls back if an exception escapes later, including from
     * message sending. The row must exist, because a null from getById fails on the next line.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        KnowledgeBase records = purchaseKnowledgeBaseService.getById(inputParamVO.getBusinessId());
        records.setId(inputParamVO.getBusinessId());
        records.setAuditStatus(outputParamVO.getAuditStatus());
        records.setFlowId(outputParamVO.getProcessRootId());
        purchaseKnowledgeBaseService.updateById(records);
        // A finished audit notifies only the submitter. Any other status means the flow moved on,
        // so the next auditors get the same submitAudit message as at start.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);

                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    /**
     * Saves the status first, then notifies the submitter of the rejection.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateBase(inputParamVO, outputParamVO);
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    /**
     * Cancellation records the status only and notifies nobody.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateBase(inputParamVO, outputParamVO);
    }

    /**
     * 根据id获取KnowledgeBase
     *
     * @param id 表头id
     * @return JSONObject
     */
    public JSONObject getDataById(String id) {
        // Returns null when no row matches. Otherwise it wraps the row in a Result so DictAspect
        // can add dictionary texts, and the cast relies on parseDictText leaving a JSONObject as
        // the result.
        KnowledgeBase head = purchaseKnowledgeBaseService.getById(id);
        if (head != null) {
            Result<?> result = Result.ok(head);
            SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }


    /**
     * Builds a fresh entity with only id, audit status and flow id set, so nothing is read from
     * the database before updateById.
     */
    private void updateBase(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        KnowledgeBase base = new KnowledgeBase();
        base.setId(inputParamVO.getBusinessId());
        base.setAuditStatus(outputParamVO.getAuditStatus());
        base.setFlowId(outputParamVO.getProcessRootId());
        purchaseKnowledgeBaseService.updateById(base);
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {

        //构建消息模板入参
        MsgParamsVO msgParamsVO = new MsgParamsVO();

        //构建消息接收人
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is underscore-separated and needs at least two parts; index 1 is the
        // account id looked up in the current tenant, so "a_1001_t9_p7" looks up 1001.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        //构建模板入参
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // Both URLs are built from the resolved sub-account, process root id, business type and
        // business id.
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        //查询基础数据
        String headId = inputParamVO.getBusinessId();
        // Every callback saves the record before calling here, so the reloaded row carries the
        // status just written.
        KnowledgeBase head = purchaseKnowledgeBaseService.getById(headId);
        Result<?> result = Result.ok(head);
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();

        // Re-parsing the serialized record gives a separate map, and the two URL keys are added to
        // it as extra template parameters.
        Map<String, Object> paramMap = (Map) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        //构建待办推送参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // Optional parts of the account string become to-do parameters: index 2 is taskId and
        // index 3 is processInstanceId. So "a_1001_t9_p7" yields t9 and p7, while "a_1001" adds
        // neither.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // The receiver map and the to-do map are both keyed by the current tenant, one entry each.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);

        return msgParamsVO;
    }
}
