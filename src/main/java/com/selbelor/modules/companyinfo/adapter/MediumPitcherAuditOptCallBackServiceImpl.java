/*
 * Receives workflow audit callbacks for MCN medium pitcher heads. Start, reject, cancel and final
 * completion copy the audit status, process root id and workflow type from the output DTO onto the
 * head with that business id. Start, and any completion that is not final, send a "submitAudit"
 * bus message to each next auditor. For BPMN flows that operation gets the BPMN type as a prefix.
 * Reject sends "auditReject" to the submitter. Cancel only writes the status. parameterAssemble
 * builds the parameters for each receiver, resolves the account over RPC and adds external pass
 * and reject links.
 */
package com.selbelor.modules.companyinfo.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.companyinfo.entity.McnMediumPitcherHead;
import com.selbelor.modules.companyinfo.entity.McnMediumPitcherItem;
import com.selbelor.modules.companyinfo.service.McnMediumPitcherHeadService;
import com.selbelor.modules.companyinfo.service.McnMediumPitcherItemService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class MediumPitcherAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    private static final Logger log = LoggerFactory.getLogger(MediumPitcherAuditOptCallBackServiceImpl.class);

    @Autowired
    private McnMediumPitcherHeadService mcnMediumPitcherHeadService;

    @Autowired
    private McnMediumPitcherItemService mcnMediumPitcherItemService;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        log.info("come in mediumPitcherAuditOptCallBackServiceImpl to startCallBack：" + inputParamVO.getBusinessId());
        // 更改状态
        updateStatus(inputParamVO, outputParamVO);
        // Sends one message per next auditor; the status is already written by then, and a null
        // auditor list makes this loop throw NullPointerException.
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            // When bpmnType equals the BPMN value, the operation becomes that type followed by
            // "_submitAudit"; otherwise it stays "submitAudit".
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Only AUDIT_FINISH counts as final; any other status leaves the head unchanged and just
        // notifies the next auditors.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // 审核通过后设置状态
            McnMediumPitcherHead changeHead = new McnMediumPitcherHead();
            changeHead.setId(inputParamVO.getBusinessId());
            changeHead.setAuditStatus(outputParamVO.getAuditStatus());
            changeHead.setFlowId(outputParamVO.getProcessRootId());
            changeHead.setWorkFlowType(outputParamVO.getBpmnType());
            mcnMediumPitcherHeadService.updateById(changeHead);
            List<McnMediumPitcherItem> mcnMediumPitcherItems = mcnMediumPitcherItemService.selectByMainId(inputParamVO.getBusinessId());
            if (!CollectionUtils.isEmpty(mcnMediumPitcherItems)) {
                // Every item under the head is set to status "5" and written in one batch; a head
                // with no items skips the write.
                mcnMediumPitcherItems.forEach(h -> h.setStatus("5"));
                mcnMediumPitcherItemService.updateBatchById(mcnMediumPitcherItems);
            }

        }else {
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
        // 更改状态
        updateStatus(inputParamVO, outputParamVO);
        // The submitter string goes through the same underscore parsing in parameterAssemble as
        // the auditor entries do.
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);

    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更改状态
        updateStatus(inputParamVO, outputParamVO);
    }


    /**
     * Builds a partial head with only the id and three workflow fields, so the update leaves the
     * head's other columns untouched.
     */
    public void updateStatus(AuditInputParamDTO inputParamVO,
                             AuditOutputParamDTO outputParamVO) {
        McnMediumPitcherHead changeHead = new McnMediumPitcherHead();
        changeHead.setId(inputParamVO.getBusinessId());
        changeHead.setAuditStatus(outputParamVO.getAuditStatus());
        changeHead.setFlowId(outputParamVO.getProcessRootId());
        changeHead.setWorkFlowType(outputParamVO.getBpmnType());
        mcnMediumPitcherHeadService.updateById(changeHead);

    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        // 设置要发送消息人
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is split on "_": with two or more parts the second part is looked up,
        // otherwise the whole string is used; e.g. "a_b_c" looks up "b", and "b" looks up "b".
        ElsSubAccountDTO subAccount=invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        // 设置消息内容
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // When the input carries variables, that same map is filled in and handed on, so its
        // userName and link keys are overwritten by each later call.
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // A third part, as in "a_b_c", is passed on as taskId "c"; shorter strings send no taskId.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        // Both the receiver map and this parameter map are keyed by the current tenant, so the
        // message targets only that tenant.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }


}
