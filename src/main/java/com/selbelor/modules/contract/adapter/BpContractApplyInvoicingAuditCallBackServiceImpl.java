/*
 * Reacts to workflow callbacks for an invoicing application by writing the workflow's audit status
 * and process root id onto the invoicing record and sending bus messages through MqUtil. The start
 * callback updates the record and messages each next reviewer. The complete callback updates the
 * record and messages the submitter only when the audit is finished; otherwise it just messages
 * each next reviewer. The reject callback updates the record and messages the submitter, and the
 * cancel callback only updates. parameterAssemble builds every message from an
 * underscore-separated account string, keyed by the tenant in TenantContext.
 */
package com.selbelor.modules.contract.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.contract.entity.BpContractApplyInvoicing;
import com.selbelor.modules.contract.service.BpContractApplyInvoicingService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 开票申请：审批流回调接口实现类
 */
@Service(value = "bpContractInvoicingAuditCallBackServiceImpl")
public class BpContractApplyInvoicingAuditCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private BpContractApplyInvoicingService bpContractInvoicingService;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * 审批流启动回调
     * <p>
     * 业务需要根据审批流返回的数据，更新审批状态，并发送MQ消息
     *
     * @param auditInputParamDTO  请求参数
     * @param auditOutputParamDTO 响应参数
     */
    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        //更新状态
        updateStatus(auditInputParamDTO, auditOutputParamDTO);
        // One message is sent per entry of the next-reviewer list; an empty list sends nothing
        // after the status update.
        for (String account : auditOutputParamDTO.getNextAuditUserList()) {
            //参数装配
            MsgParamsVO msgParamsVO = parameterAssemble(auditInputParamDTO, auditOutputParamDTO, account);
            // The operation stays submitAudit unless bpmnType equals the BPMN workflow type value,
            // in which case it becomes that value, an underscore and submitAudit.
            String operataion = "submitAudit";//非BPMN审批流
            if (WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())) {
                operataion = auditOutputParamDTO.getBpmnType() + "_" + "submitAudit";//BPMN审批流
            }
            //业务系统发送MQ消息
            MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    /**
     * 审批流完成回调
     * <p>
     * 业务需要根据审批流返回的数据，更新审批状态，并发送MQ消息
     *
     * @param inputParamDTO
     * @param outputParamDTO
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        //审批完成时通知提交人，否则通知下一审批人
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            // 更新状态
            updateStatus(inputParamDTO, outputParamDTO);
            //参数装配
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
            //审批通过
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            // Any status other than finished reaches this branch, and updateStatus is not called
            // here, so the invoicing record keeps its stored status while each next reviewer is
            // messaged.
            for (String account : outputParamDTO.getNextAuditUserList()) {
                //参数装配
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, account);
                String operataion = "submitAudit";//非BPMN审批流
                if (WorkFlowType.BPMN.getValue().equals(outputParamDTO.getBpmnType())) {
                    operataion = outputParamDTO.getBpmnType() + "_" + "submitAudit";//BPMN审批流
                }
                //业务系统发送MQ消息
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }


    /**
     * 审批流驳回回调
     * <p>
     * 业务需要根据审批流返回的数据，更新审批状态，并发送MQ消息
     *
     * @param inputParamDTO  请求参数
     * @param outputParamDTO 响应参数
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // The returned status is stored first; only the submitter is then messaged, with the
        // auditReject operation.
        updateStatus(inputParamDTO, outputParamDTO);
        //参数装配
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
        //审批驳回消息
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditReject", msgParamsVO);
    }

    /**
     * 审批流撤回流程的回调
     * <p>
     * 业务需要根据审批流返回的数据，更新审批状态
     *
     * @param inputParamDTO
     * @param outputParamDTO
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        //更新审批状态
        updateStatus(inputParamDTO, outputParamDTO);
    }


    /**
     * 审批流状态更新接口
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A new entity carrying only id, audit status and flow id is handed to updateById; with
        // the default MyBatis-Plus field strategy its null fields are skipped, so other columns
        // keep their values.
        BpContractApplyInvoicing bpContractInvoicing = new BpContractApplyInvoicing();
        bpContractInvoicing.setId(inputParamVO.getBusinessId());

        // 写入审批流返回的审批状态
        bpContractInvoicing.setAuditStatus(outputParamVO.getAuditStatus());
        //流程实例ID
        bpContractInvoicing.setFlowId(outputParamVO.getProcessRootId());
        bpContractInvoicingService.updateById(bpContractInvoicing);

    }

    /**
     * Splits the account on underscores: part 1 is looked up through the account RPC, part 2
     * becomes taskId if present and part 3 becomes processInstanceId if present, while part 0 is
     * ignored. For example p_u7_t3_i5 gives account u7, taskId t3 and processInstanceId i5. The
     * string needs at least one underscore, or reading part 1 throws.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO auditOutputParamDTO, String account) {
        //参数声明
        MsgParamsVO msgParamsVO = new MsgParamsVO();

        //构建接收人
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        // Both maps hold a single entry under the current tenant, so each message goes to one
        // receiver in that tenant.
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        //从用户主数据中获取用户信息
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        //MQ消息封装
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // The length checks let a two-part string omit taskId and a three-part string omit
        // processInstanceId.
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
