/*
 * Audit-workflow callback for recruit apply heads. Every callback first writes the audit status,
 * flow id and workflow type onto the head by business id; when the status is audit-finish, the
 * head is also published. start, and complete while the audit is not finished, send a submitAudit
 * message to each next auditor. A finished complete sends auditPass to the submitter, reject sends
 * auditReject to the submitter, and cancel only updates the head. parameterAssemble builds each
 * message: it resolves the receiver by RPC from the account string, renders the head through
 * dictionary translation into a parameter map with external pass and reject URLs, and parses the
 * task and process ids from the account string, all keyed by the tenant in TenantContext.
 */
package com.selbelor.modules.recruit.adapter;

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
import com.selbelor.modules.recruit.entity.BpRecruitApplyHead;
import com.selbelor.modules.recruit.mapper.BpRecruitApplyHeadMapper;
import com.selbelor.modules.recruit.service.BpRecruitApplyHeadService;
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

@Service("bpRecruitApplyAuditOptCallBackServiceImpl")
public class BpRecruitApplyAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    @Resource
    private BpRecruitApplyHeadMapper bpRecruitApplyHeadMapper;

    @Autowired
    private BpRecruitApplyHeadService bpRecruitApplyHeadService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The status is written before any message is built, so the head that parameterAssemble
        // re-reads already carries the new audit status.
        updateStatus(inputParamVO, outputParamVO);
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            // For BPMN flows the operation gets the flow type as a prefix: if the type is v, the
            // operation becomes v + "_submitAudit"; for other flow types it stays "submitAudit".
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }

    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
        // 是否审核结束
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }

        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
        // A rejection always goes back to the submitter.
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancellation updates the status but sends no message.
        updateStatus(inputParamVO, outputParamVO);
    }



    /**
     * 回调参数业务处理
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Sparse entity: only the id and the three workflow fields are set for the update.
        BpRecruitApplyHead head = new BpRecruitApplyHead();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        head.setWorkFlowType(outputParamVO.getBpmnType());
        bpRecruitApplyHeadMapper.updateById(head);
        // Because publishing happens here, any callback whose status is audit-finish triggers
        // publish, not just completeCallBack.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // 开启招聘
            bpRecruitApplyHeadService.publish(inputParamVO.getBusinessId());

        }
    }

    /**
     * 获取邮件参数
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is split on "_": index 1 is the sub-account, index 2 the task id and
        // index 3 the process instance id. Example: "t_1001_task9_proc7" gives sub-account "1001",
        // taskId "task9" and processInstanceId "proc7". A string without an underscore throws
        // ArrayIndexOutOfBoundsException here.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String headId = inputParamVO.getBusinessId();
        BpRecruitApplyHead head = bpRecruitApplyHeadService.getById(headId);

        // The head is wrapped in a Result so DictAspect can add dictionary text. The cast on the
        // next line relies on parseDictText having replaced the result with a JSONObject.
        Result<?> result = Result.ok(head);
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // A JSON round trip turns the object into a plain map, so the URL keys can be added next
        // to the head fields.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        // Per-receiver parameters are keyed by tenant, matching receiverMap.
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // taskId and processInstanceId are added only when the account string has enough parts, so
        // shorter account strings simply leave them out.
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
