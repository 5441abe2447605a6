/*
 * Handles workflow audit callbacks for supplier operation applications by recording the new audit
 * status and then sending bus messages for the current tenant. Every callback first calls
 * updateStatus. It then builds one message per recipient with parameterAssemble and sends it
 * through MqUtil.sendBusMsg under an operation name. Start callbacks, and completions that are not
 * finished, notify each next auditor with "submitAudit". A finished audit tells the submitter
 * "auditPass", a rejection tells the submitter "auditReject", and a cancel does nothing.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.supplier.entity.SupplierOperationApplication;
import com.selbelor.modules.supplier.mapper.SupplierOperationApplicationMapper;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierOperationAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    /**
     * Logger for this class.
     */
    private final static Logger log = LoggerFactory.getLogger(SupplierOperationAuditOptCallBackServiceImpl.class);

    /**
     * Mapper used only by updateStatus to write the audit status back to the application row.
     */
    @Resource
    private SupplierOperationApplicationMapper supplierOperationApplicationMapper;

    /**
     * Account RPC used by parameterAssemble to turn the account part of a recipient string into a
     * sub-account for the message.
     */
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The status is stored before any message goes out, so a recipient who follows a link
        // finds the row already in its new state.
        updateStatus(inputParamVO, outputParamVO);
        // One message goes to each next auditor; an empty list updates the status and sends
        // nothing.
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            // When bpmnType equals the BPMN workflow value, the operation name gets that type as a
            // prefix, giving "<bpmnType>_submitAudit"; any other type keeps plain "submitAudit".
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
        // Only the AUDIT_FINISH status sends "auditPass" to the submitter; every other status is
        // treated as still in progress and notifies the next auditors the same way startCallBack
        // does.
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
        // A rejection always notifies the original submitter, whatever the next-auditor list
        // holds.
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

    }

    /**
     * Builds a new entity that holds only the business id and the new audit status, then passes it
     * to updateById keyed by that id. Public, and the first step of every callback except cancel.
     */
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        SupplierOperationApplication supplierOperationApplication = new SupplierOperationApplication();
        supplierOperationApplication.setAuditStatus(outputParamVO.getAuditStatus());
        supplierOperationApplication.setId(inputParamVO.getBusinessId());
        supplierOperationApplicationMapper.updateById(supplierOperationApplication);
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        //消息接收者
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The recipient string is split on "_": with two or more parts the second part is the
        // account, otherwise the whole string is. For example "a_1001_t9_p7" looks up "1001",
        // while "1001" alone looks up "1001".
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
        // The receiver list always holds exactly this one sub-account, keyed by the current
        // tenant.
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        //消息内容
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // The pass and reject links are built from the same sub-account, process root id, business
        // type and business id, so each recipient gets links of their own.
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // When the input carries variables, that same map is filled in and used, not a copy.
        // Within one callback loop every message therefore shares one map, and each call
        // overwrites userName and the two link entries.
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        //消息渲染参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        // Render parameters always carry the business id and type; task and process ids are added
        // only when the recipient string has enough parts.
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // A third "_" part is taken as the task id, so "a_1001_t9" yields taskId "t9" and no
        // processInstanceId.
        if(account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        // A fourth part is taken as the process instance id; "a_1001_t9_p7" yields "p7". Any parts
        // after that are ignored.
        if(account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // Render parameters are keyed by the same tenant as the receiver map.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);

        return msgParamsVO;
    }
}
