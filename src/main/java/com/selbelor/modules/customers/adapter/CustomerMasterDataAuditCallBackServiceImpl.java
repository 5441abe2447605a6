/*
 * Handles workflow callbacks for customer master data approvals. Each callback except completion
 * with an unfinished status first writes the workflow's audit status and process root id onto the
 * customer record named by the input's business id. Depending on the event, it then publishes a
 * bus message for the current tenant through MqUtil. Start, and completion while the process is
 * still running, notify every entry in the next-audit-user list. A finished process sends
 * "auditPass" and a rejection sends "auditReject" to the submitter, while a cancellation only
 * updates the record. parameterAssemble turns an underscore-separated account string into the
 * receiver map and message parameters.
 */
package com.selbelor.modules.customers.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.customers.entity.CustomerMasterData;
import com.selbelor.modules.customers.service.CustomerMasterDataService;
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

@Service("customerMasterDataAuditCallBackServiceImpl")
public class CustomerMasterDataAuditCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private CustomerMasterDataService customerMasterDataService;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * 启动流程时的回调接口
     * 1） 更新客户主数据的审批状态
     * 2） 发送消息给下一节点的审核人
     *
     * @param:auditInputParamDTO 发起审核前参数
     * @param:auditOutputParamDTO 流程发起时返回参数
     * @return void
     */
    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        //1.更新客户主数据的审核状态
        updateStatus(auditInputParamDTO, auditOutputParamDTO);

        //2.发送消息给下一节点的审核人
        for (String account : auditOutputParamDTO.getNextAuditUserList()) {
            // The account string is split on "_", so it must contain at least one underscore or
            // parameterAssemble fails with ArrayIndexOutOfBoundsException.
            MsgParamsVO msgParamsVO = this.parameterAssemble(auditInputParamDTO, auditOutputParamDTO, account);
            String operataion = "submitAudit";
            // The operation defaults to "submitAudit". When the output's bpmnType equals
            // WorkFlowType.BPMN's value, the operation becomes that value followed by
            // "_submitAudit", which selects a different message operation for BPMN flows.
            if (WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())) {
                operataion = auditOutputParamDTO.getBpmnType() + "_" + "submitAudit";
            }
            // The status update above runs before this loop, so the record already holds the new
            // status when reviewers are notified. An empty next-user list sends nothing.
            MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    /**
     * 审批完成回调接口
     * 1） 审批结束时更新客户主数据的审批状态
     * @param:inputParamDTO 审核完成前参数
     * @param:outputParamDTO 审核结束后返回参数
     * @return void
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {

        //1.状态为已完成，流程已结束：更新客户主数据状态，发送消息给单据提交人
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            // Only the AUDIT_FINISH status persists the status here. The submitter string goes
            // through the same underscore split as reviewer entries, so it must follow that
            // format.
            this.updateStatus(inputParamDTO, outputParamDTO);
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamDTO, outputParamDTO,
                outputParamDTO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(),
                "auditPass", msgParamsVO);
        } else {
            //2.流程未完成，通知下一节点的审核人
            for (String account : outputParamDTO.getNextAuditUserList()) {
                // This branch handles any status other than AUDIT_FINISH and does not update the
                // customer record; it only notifies the next reviewers with the same operation
                // rule as startCallBack.
                MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamDTO, outputParamDTO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamDTO.getBpmnType())) {
                    operataion = outputParamDTO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    /**
     * 「驳回」操作的回调接口
     * 1） 更新客户主数据的审批状态
     * @param:inputParamDTO 驳回前参数
     * @param:outputParamDTO 驳回后返回参数
     * @return void
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        //更新客户主数据状态
        this.updateStatus(inputParamDTO, outputParamDTO);
        //发送消息给单据提交人
        MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamDTO, outputParamDTO,
            outputParamDTO.getSubmitUser());
        // The status is saved first, then the submitter receives an "auditReject" message built
        // the same way as other notifications.
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(),
            "auditReject", msgParamsVO);
    }

    /**
     * 「撤回」操作的回调接口
     * 1） 更新客户主数据的审批状态
     * @param:inputParamDTO 撤回前参数
     * @param:outputParamDTO 撤回后返回参数
     * @return void
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Cancellation only writes the returned status and process id; no message is sent.
        this.updateStatus(inputParamDTO, outputParamDTO);
    }

    /**
     * 更新业务主表的审批状态及流程id
     * @param inputParamVO
     * @param outputParamVO
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A fresh entity carries just the id, audit status and flow id, so the update is keyed by
        // the business id and only sets these values.
        CustomerMasterData customerMasterData = new CustomerMasterData();
        customerMasterData.setId(inputParamVO.getBusinessId());
        customerMasterData.setAuditStatus(outputParamVO.getAuditStatus());
        customerMasterData.setFlowId(outputParamVO.getProcessRootId());
        customerMasterDataService.updateById(customerMasterData);
    }

    /**
     * 用户拼装参数
     *
     * @param: inputParamVO 审核输入参数
     * @param: auditOutputParamDTO 审核返回参数
     * @param: account 消息接收人（以"_"分隔，依次含账号、任务id、流程实例id）
     * @return MsgParamsVO
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO,
                                          AuditOutputParamDTO auditOutputParamDTO,
                                          String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        // The receiver map is keyed by the current tenant and holds a single-element list with the
        // one looked-up account.
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();

        //消息接收人
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        // Segment 1 of the split is the account looked up, and segment 0 is not read. For example,
        // "x_1001_t9_p7" looks up "1001", sets taskId "t9" and sets processInstanceId "p7".
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // taskId and processInstanceId are optional. With "x_1001" neither key is added; with
        // "x_1001_t9" only taskId is set.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // The parameters are also keyed by tenant, matching the receiver map key so both refer to
        // the same tenant.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

}
