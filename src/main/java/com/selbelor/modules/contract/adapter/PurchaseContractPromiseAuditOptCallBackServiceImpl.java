/*
 * Handles workflow callbacks for a purchase contract promise. Each callback writes the audit
 * status, process root id and workflow type onto the promise row named by the input's business id.
 * When the status is AUDIT_FINISH, the update step reloads the promise and chooses publishEvent or
 * confirmedSupplier by comparing createAccount with busAccount. On AUDIT_REJECT with differing
 * accounts, it calls refundMain instead. After updating, start, complete and reject send
 * submitAudit, auditPass or auditReject bus messages, and cancel sends none. parameterAssemble
 * derives each recipient and the task parameters from an underscore-separated account string.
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
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.contract.mapper.PurchaseContractPromiseMapper;
import com.selbelor.modules.contract.rpc.service.ContractInvokeDeliveryWaterRpcService;
import com.selbelor.modules.contract.service.PurchaseContractPromiseService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PurchaseContractPromiseAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseContractPromiseAuditOptCallBackServiceImpl.class);

    @Resource
    private PurchaseContractPromiseMapper purchaseContractPromiseMapper;

    @Autowired
    private PurchaseContractPromiseService purchaseContractPromiseService;

    /**
     * Resolves the sub-account taken from part 1 of each recipient string in parameterAssemble.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private ContractInvokeDeliveryWaterRpcService contractInvokeDeliveryWaterRpcService;

    /**
     * 启动流程回调
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Status handling, including any publish, confirm or refund step, runs before messages are
        // built, so message parameters come from the updated promise.
        this.updateStatus(inputParamVO, outputParamVO);
        // 根据审核状态推送待办
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);
            // Starts as submitAudit and gains the BPMN type value plus an underscore as prefix
            // only for the BPMN workflow type.
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + operataion;
            }
            // Each next auditor gets a separate message built for that account; an empty list
            // sends nothing.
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
            // The submitter is notified with auditPass only on AUDIT_FINISH; every other status
            // re-notifies the next auditors with submitAudit.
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
        // The submitter receives auditReject once the status update, and any refund it triggers,
        // has run.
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
        // Cancel stores the status only; no follow-up action or message happens here.
        this.updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * @discription 更新业务单据的审核流程状态
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A fresh entity holding the id and three workflow fields is passed to updateById; nothing
        // is read before this write.
        PurchaseContractPromise head = new PurchaseContractPromise();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        head.setWorkFlowType(outputParamVO.getBpmnType());
        this.purchaseContractPromiseMapper.updateById(head);
        //当审核状态为已完成则下发
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // The promise is reloaded after the write so the account comparison uses stored
            // values. A missing row or a null createAccount throws NullPointerException on the
            // next line.
            PurchaseContractPromise byId = purchaseContractPromiseService.getById(inputParamVO.getBusinessId());
            // Matching createAccount and busAccount send the promise to publishEvent, and
            // differing accounts send it to confirmedSupplier. Either way the callback's status is
            // set on the reloaded object first, so the service receives it regardless of what the
            // read returned.
            if (byId.getCreateAccount().equals(byId.getBusAccount())) {
                byId.setAuditStatus(outputParamVO.getAuditStatus());
                purchaseContractPromiseService.publishEvent(byId);
            } else {
                byId.setAuditStatus(outputParamVO.getAuditStatus());
                purchaseContractPromiseService.confirmedSupplier(byId);
            }
        } else if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())){
            // On AUDIT_REJECT, refundMain runs with the input's audit opinion only when the two
            // accounts differ. When they match, rejection changes nothing beyond the status
            // written above.
            PurchaseContractPromise byId = purchaseContractPromiseService.getById(inputParamVO.getBusinessId());
            if (!byId.getCreateAccount().equals(byId.getBusAccount())){
                purchaseContractPromiseService.refundMain(inputParamVO.getBusinessId(), inputParamVO.getAuditOpinion());
            }
        }
    }

    public static void main(String[] args) {
        String str = "33.33%";
        str = str.replace("%", "");
        BigDecimal bigDecimal = new BigDecimal(str).divide(new BigDecimal("100"));
        System.err.println(new BigDecimal(20).multiply(bigDecimal));
    }

    /**
     * Builds one recipient's message. The account string a_b_c_d yields sub-account b, taskId c
     * and processInstanceId d, while a_b yields neither id. A string with no underscore throws at
     * index 1. The current tenant keys both the receiver map and the receive-parameter map.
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
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String headId = inputParamVO.getBusinessId();
        // The promise is read again here, after updateStatus, so message parameters include the
        // new status.
        PurchaseContractPromise head = this.purchaseContractPromiseService.getById(headId);
        Result<?> result = Result.ok(head);
        // DictAspect translates dictionary codes inside the wrapped result; the following cast
        // depends on it storing a JSONObject.
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Converting the translated JSON back to a map lets the URL entries be added beside the
        // promise fields.
        Map<String, Object> paramMap = (Map) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        // 拼接接收消息接收参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // Task and process instance ids are optional parts three and four of the account string.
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
