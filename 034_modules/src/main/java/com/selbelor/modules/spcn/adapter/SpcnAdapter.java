/*
 * Handles workflow audit callbacks for SPCN records. Every callback first calls updateAuditStatus,
 * which writes the workflow's audit status, flow id and workflow type onto the purchase record and
 * its related sale record. When the audit finishes or is rejected, updateAuditStatus also moves
 * both records to their final SPCN and confirm statuses and sends an "spcn" message to the
 * counterpart account. The start, complete and reject callbacks then send "ecn" bus messages
 * through sendMsg, which calls parameterAssemble for each receiver. parameterAssemble reads the
 * current tenant from TenantContext for the sender, the receiver key and the sub-account lookup.
 */
package com.selbelor.modules.spcn.adapter;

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
import com.selbelor.modules.ecn.rpc.service.EcnInvokeAccountRpcService;
import com.selbelor.modules.ecn.rpc.service.EcnInvokeSupplierRpcService;
import com.selbelor.modules.spcn.entity.PurchaseSpcn;
import com.selbelor.modules.spcn.entity.SaleSpcn;
import com.selbelor.modules.spcn.enumerate.PurchaseConfirmStatusEnum;
import com.selbelor.modules.spcn.enumerate.SpcnStatusEnum;
import com.selbelor.modules.spcn.service.PurchaseSpcnService;
import com.selbelor.modules.spcn.service.SaleSpcnService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring bean implementing AuditOptCallBackService. Each callback below writes status before it
 * sends anything, so stored records are already updated when messages go out.
 */
@Component
public class SpcnAdapter implements AuditOptCallBackService {
    @Autowired
    private PurchaseSpcnService purchaseSpcnService;
    @Autowired
    private EcnInvokeAccountRpcService ecnInvokeAccountRpcService;
    @Autowired
    private SaleSpcnService saleSpcnService;
    @Resource
    private EcnInvokeSupplierRpcService ecnInvokeSupplierRpcService;
    /**
     * The operation name is "submitAudit" by default. When bpmnType equals the WorkFlowType.BPMN
     * value, written here as V, it becomes "V_submitAudit" instead.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateAuditStatus(inputParamVO,outputParamVO);
        //发送消息  审批中
        String operataion = "submitAudit";
        if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
            //流程节点审批 流程启动
            operataion = outputParamVO.getBpmnType() + "_submitAudit";
        }
        sendMsg(inputParamVO,outputParamVO,operataion);
    }

    /**
     * A finished audit sends "auditPass", and sendMsg addresses it to the submitter. Any other
     * status means an intermediate node completed, so the next auditors are notified with the same
     * operation naming as startCallBack.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateAuditStatus(inputParamVO,outputParamVO);
        // 全部通过
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            sendMsg(inputParamVO,outputParamVO,"auditPass");

        } else {
            // 任务发送消息
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                //流程节点审批 流程完成
                operataion = outputParamVO.getBpmnType() + "_submitAudit";
            }
            sendMsg(inputParamVO,outputParamVO,operataion);
        }

    }

    /**
     * Sends "auditReject". If the status is AUDIT_REJECT, sendMsg addresses the submitter;
     * otherwise it addresses the next auditors.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateAuditStatus(inputParamVO,outputParamVO);
        // 终止
        String operataion = "auditReject";
        // 调用消息系统接口 发消息
        sendMsg(inputParamVO,outputParamVO,operataion);
    }

    /**
     * Cancel only persists the status and sends no message.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateAuditStatus(inputParamVO,outputParamVO);
    }

    /**
     * Returns null when no purchase record has this id.
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchaseSpcn head = (PurchaseSpcn) purchaseSpcnService.getById(id);
        if (head != null) {
            // The record is wrapped in a Result so DictAspect.parseDictText can add dictionary
            // text to it. The cast below assumes parseDictText has replaced the result with a
            // JSONObject.
            Result<?> result = Result.ok(head);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            JSONObject jsonObject =  (JSONObject)result.getResult();
            return jsonObject;
        }
        return null;
    }
    /**
     * 更新审批状态
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    private void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Precondition: businessId must identify an existing purchase record, because the setters
        // below run without a null check. The sale record is reached through relationId.
        PurchaseSpcn purchaseEcn = (PurchaseSpcn) purchaseSpcnService.getById(inputParamVO.getBusinessId());
        //审批状态
        purchaseEcn.setAuditStatus(outputParamVO.getAuditStatus());
        //绑定审批流程
        purchaseEcn.setFlowId(outputParamVO.getProcessRootId());
        purchaseEcn.setWorkFlowType(outputParamVO.getBpmnType());
        //如果 审批通过   确认状态 通过 + 确定
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            purchaseEcn.setSpcnStatus(SpcnStatusEnum.NORMAL.getValue());
            purchaseEcn.setPurchaseConfirmStatus(PurchaseConfirmStatusEnum.CONFIRMED.getValue());
            SaleSpcn saleSpcn = saleSpcnService.getById(purchaseEcn.getRelationId());
            saleSpcn.setSpcnStatus(SpcnStatusEnum.NORMAL.getValue());
            saleSpcn.setPurchaseConfirmStatus(PurchaseConfirmStatusEnum.CONFIRMED.getValue());
            saleSpcnService.updateById(saleSpcn);
            sendMsg(purchaseEcn,"confirm");
        }
        // A rejected audit sets both records to CANCELLATION and REFUSED, and sends a "refund"
        // message. Any other status leaves the SPCN and confirm statuses unchanged.
        if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())) {
            purchaseEcn.setSpcnStatus(SpcnStatusEnum.CANCELLATION.getValue());
            purchaseEcn.setPurchaseConfirmStatus(PurchaseConfirmStatusEnum.REFUSED.getValue());
            SaleSpcn saleSpcn = saleSpcnService.getById(purchaseEcn.getRelationId());
            saleSpcn.setSpcnStatus(SpcnStatusEnum.CANCELLATION.getValue());
            saleSpcn.setPurchaseConfirmStatus(PurchaseConfirmStatusEnum.REFUSED.getValue());
            saleSpcnService.updateById(saleSpcn);
            sendMsg(purchaseEcn,"refund");
        }
        // The purchase record is saved once, after either branch, so its audit fields and any
        // final statuses land in a single update.
        purchaseSpcnService.updateById(purchaseEcn);
        // The sale record is fetched again because the branch objects exist only inside those
        // blocks. Its audit status is written on every callback.
        SaleSpcn saleSpcn = saleSpcnService.getById(purchaseEcn.getRelationId());
        saleSpcn.setAuditStatus(outputParamVO.getAuditStatus());
        saleSpcnService.updateById(saleSpcn);

    }

    /**
     * Sends from the record's elsAccount to exactly one receiver, its toElsAccount. The message
     * carries business type "spcn", the record id and the bean name
     * "purchaseSpcnBusDataServiceImpl".
     */
    private void sendMsg(PurchaseSpcn spcn,String operation){
        MqUtil.sendMessage(spcn.getElsAccount(), "spcn", operation, spcn.getId(), "purchaseSpcnBusDataServiceImpl", Collections.singletonList(spcn.getToElsAccount()));

    }
    /**
     * 发送消息
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    private void sendMsg(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String optType) {
        // The current tenant is the sending account for every bus message built here.
        String elsAccount = TenantContext.getTenant();
        // 全部通过 或被终止
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) || AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, "ecn", optType, msgParamsVO);
        } else {
            // 审批中  通知下一级审批人
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                MqUtil.sendBusMsg(elsAccount, "ecn", optType, msgParamsVO);
            }
        }
    }

    /**
     * The account string is split on "_". The second segment is the sub-account looked up in the
     * current tenant, and an optional third segment becomes taskId. For example, "t_1001_k9" looks
     * up "1001" and sets taskId "k9", while "t_1001" sets no taskId. A string without "_" throws
     * ArrayIndexOutOfBoundsException.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount = ecnInvokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        // 接受人集合
        msgParamsVO.setReceiverMap(receiverMap);
        // The pass and reject links are built from the looked-up sub-account, the process root id
        // and the business type and id.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // 消息模板参数
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        // 接收人参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        String[] arrays = account.split("_");
        if (arrays.length > 2) {
            paramObj.put("taskId", arrays[2]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

}
