/*
 * Handles workflow callbacks for a purchase contract template head. Each of the four callbacks
 * first copies the audit status, process root id and workflow type from the output DTO onto the
 * row whose id is the input's business id. All but cancel then send bus messages through MqUtil
 * under the current tenant. Start sends submitAudit to every next auditor. Complete sends
 * auditPass to the submitter on AUDIT_FINISH and otherwise repeats start's per-auditor sending.
 * Reject sends auditReject to the submitter. parameterAssemble builds each message from the
 * account string, the reloaded head and the current tenant.
 */
package com.selbelor.modules.contract.adapter;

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
import com.selbelor.modules.contract.entity.PurchaseContractTemplateHead;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateHeadMapper;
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

import org.springframework.stereotype.Component;

@Component
public class PruchaseContractTemplateAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    @Resource
    private PurchaseContractTemplateHeadMapper purchaseContractTemplateHeadMapper;

    /**
     * Resolves the sub-account named by the second underscore-separated part of each recipient
     * string in parameterAssemble.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * 启动流程回调
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The status is written before any message is built, so the head that parameterAssemble
        // reloads already carries the new audit status; an empty next-auditor list then sends
        // nothing.
        this.updateStatus(inputParamVO, outputParamVO);
        // 根据审核状态推送待办
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);
            // The operation name selects the message. When bpmnType equals the value v of
            // WorkFlowType.BPMN the name becomes v_submitAudit; otherwise it stays submitAudit.
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + operataion;
            }
            // One message goes out per account, each with its own receiver and task parameters,
            // under the current tenant and the input's business type.
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    /**
     * 正常结束流程回调
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateStatus(inputParamVO, outputParamVO);
        // 根据审核状态推送待办
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // Only AUDIT_FINISH notifies the submitter with auditPass. Any other status falls to
            // the else branch, which repeats the start callback's per-auditor submitAudit sending.
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_" + operataion;
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    /**
     * 异常结束流程回调
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateStatus(inputParamVO, outputParamVO);
        // 根据审核状态推送待办
        MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        // Whatever the status value, rejection notifies only the submitter, after the status
        // update above.
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);

    }

    /**
     * 作废流程回调
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancelling only records the status; no message is sent.
        this.updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * @discription 更新业务单据的审核流程状态
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Only the id and three workflow fields are set on a fresh entity before updateById; the
        // row is not read first.
        PurchaseContractTemplateHead head = new PurchaseContractTemplateHead();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        head.setWorkFlowType(outputParamVO.getBpmnType());
        this.purchaseContractTemplateHeadMapper.updateById(head);
    }

    /**
     * Builds one MsgParamsVO for a single recipient, with the receiver map and receive-parameter
     * map both keyed by the current tenant. The account string is split on underscores. For
     * a_b_c_d, sub-account b is looked up, taskId becomes c and processInstanceId becomes d. For
     * a_b neither id is added, and a string without an underscore throws
     * ArrayIndexOutOfBoundsException at index 1.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // 拼接消息参数
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String headId = inputParamVO.getBusinessId();
        PurchaseContractTemplateHead head = this.purchaseContractTemplateHeadMapper.selectById(headId);
        // The head is wrapped in Result.ok so DictAspect can translate its dictionary fields; the
        // cast below relies on parseDictText leaving a JSONObject in the result.
        Result<?> result = Result.ok(head);
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Re-parsing the JSON text yields a map of the translated head fields, to which the two
        // audit URLs are added under fixed keys.
        Map<String, Object> paramMap = (Map) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        // 拼接接收消息接收参数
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
