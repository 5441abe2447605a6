/*
 * Handles workflow audit callbacks for supplier check documents. Start and reject go through
 * updateStatus, which writes needAudit, audit status, flow id and workflow type onto the head row
 * by business id. Completion writes the head only when the audit is finished, also setting the
 * status to submit and notifying the submitter; otherwise it only notifies the next auditors.
 * Cancel just resets the audit status to new, without any message. sendMsg separately builds a raw
 * JSON bus message for supplier contacts and logs any failure instead of throwing it.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.supplier.entity.SupplierCheckHead;
import com.selbelor.modules.supplier.enumerate.SupplierCheckStatusEnum;
import com.selbelor.modules.supplier.service.SupplierCheckHeadService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierCheckAuditOptCallBackServiceImpl implements AuditOptCallBackService {
    private static final Logger log = LoggerFactory.getLogger(SupplierCheckAuditOptCallBackServiceImpl.class);
    @Autowired
    private SupplierCheckHeadService supplierCheckHeadService;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        log.info("come in SupplierCheckAuditOptCallBackServiceImpl to startCallBack："+inputParamVO.getBusinessId());
        //1.更新状态
        updateStatus(inputParamVO,outputParamVO);
        //2.发送消息
        for (String account : outputParamVO.getNextAuditUserList()) {
            // One submit-audit message is built per next auditor, with a BPMN prefix on the
            // operation name when the flow type is BPMN.
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

        // Only a finished audit updates the head here; the else branch leaves the row untouched
        // and only sends messages.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {

            // On a partial entity, only the set fields identify and change the row, together with
            // the submit status.
            SupplierCheckHead supplierCheckHead = new SupplierCheckHead();
            supplierCheckHead.setId(inputParamVO.getBusinessId());
            supplierCheckHead.setStatus(SupplierCheckStatusEnum.SUBMIT.getValue());
            supplierCheckHead.setNeedAudit("1");
            supplierCheckHead.setAuditStatus(outputParamVO.getAuditStatus());
            supplierCheckHead.setFlowId(outputParamVO.getProcessRootId());
            supplierCheckHead.setWorkFlowType(outputParamVO.getBpmnType());
            supplierCheckHeadService.updateById(supplierCheckHead);

            //2.发送审核通过消息
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            // The pass notice goes to the submit user, built the same way as an auditor notice but
            // carrying the finished status.
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            // The audit is still in progress, so each next auditor gets the submit-audit notice.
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
        //1.更新状态
        updateStatus(inputParamVO,outputParamVO);
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        //2.发送审核拒绝消息
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancelling writes only the new audit status; flow id, workflow type and status keep
        // their stored values.
        SupplierCheckHead supplierCheckHead = new SupplierCheckHead();
        supplierCheckHead.setId(inputParamVO.getBusinessId());
        supplierCheckHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        supplierCheckHeadService.updateById(supplierCheckHead);
    }

    @Override
    public JSONObject getDataById(String id) {
        // No record is exposed through this callback; callers always get null.
        return null;
    }

    /**
     * 更新状态
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Unlike completeCallBack, this leaves the document status alone and writes only the
        // audit-related columns.
        SupplierCheckHead supplierCheckHead = new SupplierCheckHead();
        supplierCheckHead.setId(inputParamVO.getBusinessId());
        supplierCheckHead.setNeedAudit("1");
        supplierCheckHead.setAuditStatus(outputParamVO.getAuditStatus());
        supplierCheckHead.setFlowId(outputParamVO.getProcessRootId());
        supplierCheckHead.setWorkFlowType(outputParamVO.getBpmnType());
        supplierCheckHeadService.updateById(supplierCheckHead);
    }

    /**
     * 入参组装
     *
     * @param inputParamVO
     * @param outputParamVO
     * @param account
     * @return
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // A string without an underscore is used whole as the sub-account, while "x_y" uses "y",
        // so plain account names are accepted here.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        // The receiver's real name is added for message templates alongside the two out-of-band
        // audit URLs.
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        // While the audit is in progress the receiver gets business and task identifiers, e.g.
        // "a_b_c" adds taskId "c"; for any other status only the business id is sent, under "id".
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(outputParamVO.getAuditStatus())) {
            paramObj.put("businessId", inputParamVO.getBusinessId());
            paramObj.put("businessType", inputParamVO.getBusinessType());
            if (account.split("_").length > 2) {
                paramObj.put("taskId", account.split("_")[2]);
            }
            if (account.split("_").length > 3) {
                paramObj.put("processInstanceId", account.split("_")[3]);
            }
        } else {
            paramObj.put("id", inputParamVO.getBusinessId());
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

    /**
     * Looks up the contacts of each target supplier for the business and operate type, and sends
     * one bus message that lists a receive entry per supplier account, each carrying the given url
     * and its contacts.
     */
    public void sendMsg(String purchaseElsAccount, List<String> toElsAccountList, Object object, String url, String businessType, String operateType) {
        try {
            LoginUser loginUser = SysUtil.getLoginUser();
            CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(purchaseElsAccount, toElsAccountList, businessType, operateType);
            JSONObject msgObj = new JSONObject();
            // A fresh id string from IdWorker gives each message its own key.
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            // Each key of the contacts map is a target supplier account; its value is
            // re-serialized into a JSON array of sub-accounts.
            for (String toElsAccount : receiverMap.keySet()) {
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                receiveObj.put("urlParam", url);
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            MqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception e) {
            // Any failure, including the contact lookup or the send, is logged and swallowed, so
            // callers never see an exception from sendMsg.
            log.error("sendMsg failed:", e);
        }
    }
}
