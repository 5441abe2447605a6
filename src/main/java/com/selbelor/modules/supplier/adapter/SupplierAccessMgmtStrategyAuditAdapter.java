/*
 * Handles workflow callbacks for supplier access management strategy heads. The start, complete,
 * reject and cancel callbacks write the flow id and audit status onto the head through
 * updateStatus. Start, intermediate completion and rejection also send bus messages built by
 * parameterAssemble. Final approval additionally sets the head's policy status to PUBLISH and
 * sends no message. Message parameters come from the workflow input variables rather than a
 * reloaded row, and getDataById returns no data.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtStrategyHead;
import com.selbelor.modules.supplier.enumerate.SupplierAccessMgmtStrategyStatusEnum;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtStrategyHeadService;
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
public class SupplierAccessMgmtStrategyAuditAdapter implements AuditOptCallBackService {

    @Autowired
    private SupplierAccessMgmtStrategyHeadService supplierAccessMgmtStrategyHeadService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        // 设置状态，然后发消息
        updateStatus(auditInputParamDTO, auditOutputParamDTO);
        // Each next-auditor token is split by parameterAssemble. BPMN flows send under the BPMN
        // type, an underscore and submitAudit instead of plain submitAudit.
        for (String account : auditOutputParamDTO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = this.parameterAssemble(auditInputParamDTO, auditOutputParamDTO, account);
            String operataion = "submitAudit";
            if(WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())){
                operataion = auditOutputParamDTO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        // 审批完成后回调，也是设置状态和发消息。
        // 当审批通过后，更新策略状态为“发布”

        updateStatus(auditInputParamDTO, auditOutputParamDTO);
        // Publishing is a separate conditional update by id that sets only policyStatus, after
        // updateStatus has written the audit fields. No message is sent on final approval.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditOutputParamDTO.getAuditStatus())) {
            supplierAccessMgmtStrategyHeadService.lambdaUpdate()
                    .eq(BaseEntity::getId, auditInputParamDTO.getBusinessId())
                    .set(SupplierAccessMgmtStrategyHead::getPolicyStatus, SupplierAccessMgmtStrategyStatusEnum.PUBLISH.getValue())
                    .update();
        } else {
            // Not yet final, so each next auditor is notified with the same BPMN-aware operation
            // name as in startCallBack.
            for (String account : auditOutputParamDTO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = this.parameterAssemble(auditInputParamDTO, auditOutputParamDTO, account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())){
                    operataion = auditOutputParamDTO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        // Records the rejection, then notifies only the submitter with auditReject.
        updateStatus(auditInputParamDTO, auditOutputParamDTO);
        MsgParamsVO msgParamsVO = this.parameterAssemble(auditInputParamDTO, auditOutputParamDTO, auditOutputParamDTO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        // Cancellation only writes the flow id and audit status and sends no message.
        updateStatus(auditInputParamDTO, auditOutputParamDTO);
    }

    @Override
    public JSONObject getDataById(String s) {
        // Always returns null, so callers receive no business data for this type.
        return null;
    }

    /**
     * 设置状态
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A partial entity holding only the id, flow id and audit status is written, and the audit
        // remark is not stored. The boolean returned by updateById is not checked, so an id
        // matching no row raises no error.
        SupplierAccessMgmtStrategyHead head = new SupplierAccessMgmtStrategyHead();
        head.setId(inputParamVO.getBusinessId());
        head.setFlowId(outputParamVO.getProcessRootId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        supplierAccessMgmtStrategyHeadService.updateById(head);
    }

    /**
     * 消息基础参数组装
     *
     * @param inputParamVO
     * @param outputParamVO
     * @param account
     * @return
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap();
        // Element 1 of the underscore-split token is the sub-account looked up in the current
        // tenant, so a token without an underscore throws ArrayIndexOutOfBoundsException.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());

        // When the workflow variables map is present, the URL keys are put into that same map;
        // otherwise a new map is used.
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        // Keyed by the current tenant. taskId is added only for tokens with at least three parts,
        // and processInstanceId for tokens with at least four.
        Map<String, JSONObject> receiveParamMap = new HashMap<String, JSONObject>(16);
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
