/*
 * Keeps a voucher record's audit fields in step with workflow events and sends bus messages to
 * approvers or the submitter. Start, reject and cancel events write the workflow's audit status,
 * process root id and flow type through updateStatus. A completion writes the same fields only
 * when the audit is finished, and otherwise notifies the next approvers. parameterAssemble builds
 * each recipient's message: it fetches the sub-account over RPC for the current tenant, adds
 * external pass and reject URLs, and attaches the business id, business type and optional task id.
 * The tenant in TenantContext drives the lookups, the receiver keys and message routing, so it
 * must be set before any callback runs.
 */
package com.selbelor.modules.popularize.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.popularize.entity.TopmanOrderVoucher;
import com.selbelor.modules.popularize.service.TopmanOrderVoucherService;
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

@Service
public class TopmanOrderVoucherAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    private static final Logger log = LoggerFactory.getLogger(TopmanOrderVoucherAuditOptCallBackServiceImpl.class);

    @Autowired
    private TopmanOrderVoucherService topmanOrderVoucherService;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * 发起流程后候调用
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        log.info("come in topmanOrderVoucherAuditOptCallBackServiceImpl to startCallBack："+inputParamVO.getBusinessId());
        // The status is written before the loop, and the loop sends one message per next-audit
        // user, so an empty list sends no messages.
        updateStatus(inputParamVO,outputParamVO);
        //通知下一级审批人 调用账号Srv根据账号查询人员信息
        for (String account:outputParamVO.getNextAuditUserList()){
            MsgParamsVO msgParamsVO=parameterAssemble(inputParamVO,outputParamVO,account);
            String operataion = "submitAudit";
            // A BPMN flow type prefixes the operation, giving that type plus "_submitAudit"; other
            // types send the plain "submitAudit".
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion =outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(),inputParamVO.getBusinessType(), operataion,msgParamsVO);
        }
    }

    /**
     * 处理任务后调用
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Unlike the order callback, a completion here has no audit-required check and triggers no
        // further business step. A finished audit only persists the status fields.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            // This builds the same partial entity as updateStatus: the id plus audit status, flow
            // id and flow type.
            TopmanOrderVoucher changeHead = new TopmanOrderVoucher();
            changeHead.setId(inputParamVO.getBusinessId());
            changeHead.setAuditStatus(outputParamVO.getAuditStatus());
            changeHead.setFlowId(outputParamVO.getProcessRootId());
            changeHead.setWorkFlowType(outputParamVO.getBpmnType());
            topmanOrderVoucherService.updateById(changeHead);
        }else {
            //通知下一级审批人 调用账号Srv根据账号查询人员信息
            for (String account:outputParamVO.getNextAuditUserList()){
                MsgParamsVO msgParamsVO=parameterAssemble(inputParamVO,outputParamVO,account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                    operataion =outputParamVO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(),inputParamVO.getBusinessType(), operataion,msgParamsVO);
            }
        }
    }

    /**
     * 业务驳回
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // After a rejection the status is recorded and one "auditReject" message is sent,
        // addressed to the submitter.
        updateStatus(inputParamVO,outputParamVO);
        //已经驳回至起点  提交人
        MsgParamsVO msgParamsVO=parameterAssemble(inputParamVO,outputParamVO,outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(),inputParamVO.getBusinessType(),"auditReject",msgParamsVO);
    }

    /**
     * 流程取消后调用
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A cancellation records the status only; no one is notified.
        updateStatus(inputParamVO,outputParamVO);
    }

    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO){
        // The entity is built new with only the id and the three workflow-derived fields filled
        // in.
        TopmanOrderVoucher changeHead = new TopmanOrderVoucher();
        changeHead.setId(inputParamVO.getBusinessId());
        changeHead.setAuditStatus(outputParamVO.getAuditStatus());
        changeHead.setFlowId(outputParamVO.getProcessRootId());
        changeHead.setWorkFlowType(outputParamVO.getBpmnType());
        topmanOrderVoucherService.updateById(changeHead);
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account){
        MsgParamsVO msgParamsVO=new MsgParamsVO();
        List<ElsSubAccountDTO> accountList=new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap=new HashMap<>();
        // The second "_"-separated segment is used as the account when there are at least two
        // segments, otherwise the first. For example, "n_2002_k7" looks up "2002", and "2002"
        // looks up "2002".
        ElsSubAccountDTO subAccount=invokeAccountRpcService.getAccount(TenantContext.getTenant(),account.split("_").length>1?account.split("_")[1]:account.split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(),accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        // Both URLs take the resolved sub-account, process root id, business type and business id,
        // so the pass and reject links refer to the same process and record.
        String outAuditPassUrl=SysUtil.getOutAuditPassUrl(subAccount,outputParamVO.getProcessRootId(),inputParamVO.getBusinessType(),inputParamVO.getBusinessId());
        String outAuditRejectUrl=SysUtil.getOutAuditRejectUrl(subAccount,outputParamVO.getProcessRootId(),inputParamVO.getBusinessType(),inputParamVO.getBusinessId());
        // Missing variables become an empty map, and the recipient's real name and both URLs are
        // put into it under fixed keys.
        Map<String, Object> paramMap = inputParamVO.getVariables()==null?new HashMap<>():inputParamVO.getVariables();
        paramMap.put("userName",subAccount.getRealname());
        paramMap.put("outAuditPassUrl",outAuditPassUrl);
        paramMap.put("outAuditRejectUrl",outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap=new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // The task id comes from the third segment only; "n_2002_k7" gives taskId "k7", while
        // "n_2002" adds no task id.
        if(account.split("_").length>2){
            paramObj.put("taskId", account.split("_")[2]);
        }
        // The business id, business type and optional task id are keyed by the current tenant,
        // matching the receiver map above.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);

        return msgParamsVO;
    }

}
