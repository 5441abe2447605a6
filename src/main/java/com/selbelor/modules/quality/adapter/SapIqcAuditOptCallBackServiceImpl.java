/*
 * Reacts to workflow events on an IQC approval record. Each start, complete, reject and cancel
 * callback first writes the workflow's status, flow id and opinion back onto the record through
 * updateStatus. Except on cancel, it then sends bus messages to the next approvers or to the
 * submitter, each built by parameterAssemble from an underscore-separated account string.
 * getDataById serves the record with its operation and defect lists for display. The tenant from
 * TenantContext keys the account lookup and every message map, so callbacks need the tenant
 * already set.
 */
package com.selbelor.modules.quality.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.quality.entity.PurchaseIqcApproval;
import com.selbelor.modules.quality.entity.PurchaseIqcDefect;
import com.selbelor.modules.quality.entity.PurchaseIqcOperation;
import com.selbelor.modules.quality.service.PurchaseIqcApprovalService;
import com.selbelor.modules.quality.service.PurchaseIqcDefectService;
import com.selbelor.modules.quality.service.PurchaseIqcOperationService;
import com.selbelor.modules.quality.vo.PurchaseIqcApprovalVO;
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

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
public class SapIqcAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    private static final String PUSH_IQC_AUDIT_TO_SAP = "pushIqcAuditToSap";

    @Autowired
    private PurchaseIqcApprovalService purchaseIqcApprovalService;

    @Autowired
    private PurchaseIqcOperationService purchaseIqcOperationService;

    @Autowired
    private PurchaseIqcDefectService purchaseIqcDefectService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        String param = StringUtils.isEmpty(inputParamVO.getParams()) ? "{}" : inputParamVO.getParams();
        // 更新单据状态
        updateStatus(inputParamVO, outputParamVO);
        // 获取下一级审批人
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            // 发送消息
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);

        }
    }

    /**
     * Runs in a transaction that rolls back on any exception, so a missing record or a failing
     * lookup or send leaves the status write undone. AUDIT_FINISH notifies only the submitter with
     * auditPass. Any other status means the flow moved on, and each next approver gets a
     * submitAudit message as in startCallBack.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新单据状态
        updateStatus(inputParamVO, outputParamVO);

        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            // 发送消息
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            // 获取下一级审批人
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
                }
                // 发送消息
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新单据状态
        updateStatus(inputParamVO, outputParamVO);
        if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())) {

        }
        // 驳回时通知提交人
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        // 发送消息
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新单据状态
        updateStatus(inputParamVO, outputParamVO);
    }

    @Override
    public JSONObject getDataById(String id) {
        PurchaseIqcApproval approval = purchaseIqcApprovalService.getById(id);
        if (approval != null) {
            PurchaseIqcApprovalVO approvalVO = new PurchaseIqcApprovalVO();
            BeanUtils.copyProperties(approval, approvalVO);
            // 查询item表数据
            List<PurchaseIqcOperation> purchaseIqcOperationList = purchaseIqcOperationService.selectByMainId(id);
            approvalVO.setItIqcoperationList(purchaseIqcOperationList);

            // 查询缺陷数据
            List<PurchaseIqcDefect> purchaseIqcDefectList = purchaseIqcDefectService.selectByMainId(id);
            approvalVO.setItIqcdefectList(purchaseIqcDefectList);

            Result<?> result = Result.ok(approvalVO);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            // The cast relies on parseDictText having replaced the Result payload with a
            // JSONObject; if the payload is still the VO, this throws ClassCastException.
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * Throws when the business id matches no record. The loaded record serves only as that
     * existence check. The update goes through a fresh entity carrying just id, flow id, audit
     * status and opinion.
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchaseIqcApproval purchaseIqcApproval = purchaseIqcApprovalService.getById(inputParamVO.getBusinessId());

        if (purchaseIqcApproval == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        }
        PurchaseIqcApproval head = new PurchaseIqcApproval();
        head.setId(inputParamVO.getBusinessId());
        head.setFlowId(outputParamVO.getProcessRootId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setOpinion(outputParamVO.getOpinion());
        purchaseIqcApprovalService.updateById(head);
    }

    /**
     * The account string is split on underscores: segment 1 is the sub-account looked up for the
     * tenant, segment 2 the task id, segment 3 the process instance id. For example a_b_c_d looks
     * up b and sets taskId c and processInstanceId d. A string with no underscore throws
     * ArrayIndexOutOfBoundsException at the lookup.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        //        1.获取发送的账号
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        //        2.根据环境拼接通过和驳回的路径
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        //        3.组装入参
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());

        // The optional ids are added only when enough segments exist, so a two-part account such
        // as a_b yields just businessId and businessType.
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
