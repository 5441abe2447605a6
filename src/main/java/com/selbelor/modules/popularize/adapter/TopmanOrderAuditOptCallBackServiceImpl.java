/*
 * Keeps an order's publish-audit fields in step with workflow events and sends bus messages to the
 * people involved. Start, reject and cancel events all write the workflow's audit status, process
 * root id and flow type onto the order through updateStatus. A completion writes them only when
 * the audit is finished, and then calls auditPass. Notifications are built per recipient by
 * parameterAssemble, which looks up the account over RPC and adds the external pass and reject
 * URLs. The tenant from TenantContext is used for the account lookup, the receiver maps and
 * message routing alike, so a tenant must be set on the calling thread.
 */
package com.selbelor.modules.popularize.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.popularize.entity.TopmanOrderHead;
import com.selbelor.modules.popularize.service.TopmanOrderHeadService;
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
import org.springframework.util.Assert;

@Service
public class TopmanOrderAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    private static final Logger log = LoggerFactory.getLogger(TopmanOrderAuditOptCallBackServiceImpl.class);

    @Autowired
    private TopmanOrderHeadService topmanOrderHeadService;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * 发起流程后候调用
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        log.info("come in topmanOrderAuditOptCallBackServiceImpl to startCallBack："+inputParamVO.getBusinessId());
        // The order record is updated first, then one message is sent per entry in the next-audit
        // user list, so an empty list sends nothing.
        updateStatus(inputParamVO,outputParamVO);
        //通知下一级审批人 调用账号Srv根据账号查询人员信息
        for (String account:outputParamVO.getNextAuditUserList()){
            MsgParamsVO msgParamsVO=parameterAssemble(inputParamVO,outputParamVO,account);
            String operataion = "submitAudit";
            // When the flow type equals the BPMN value, the operation becomes that type plus
            // "_submitAudit"; any other type keeps the plain "submitAudit".
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion =outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            // The message is routed by the current tenant, the business type and the chosen
            // operation.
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
        TopmanOrderHead topmanOrderHead = topmanOrderHeadService.getById(inputParamVO.getBusinessId());
        // The order fetched above is read directly, so it must exist; if its publishAudit flag is
        // not "1", Assert throws IllegalArgumentException with the translated message and nothing
        // is updated or sent.
        Assert.isTrue("1".equals(topmanOrderHead.getPublishAudit()),I18nUtil.translate("","该订单不需要审批!"));

        // Only a finished audit writes the status and runs auditPass. An intermediate completion
        // leaves the record unchanged and just notifies the next approvers.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            updateStatus(inputParamVO,outputParamVO);
            topmanOrderHeadService.auditPass(inputParamVO.getBusinessId());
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
        // After a rejection the status is written and a single "auditReject" message goes to the
        // submitter, not to the approvers.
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
        // A cancellation only records the new status and sends no message.
        updateStatus(inputParamVO,outputParamVO);
    }

    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO){
        // A fresh entity carries just the business id and the three workflow fields: audit status,
        // process root id and flow type.
        TopmanOrderHead changeHead = new TopmanOrderHead();
        changeHead.setId(inputParamVO.getBusinessId());
        changeHead.setPublishAuditStatus(outputParamVO.getAuditStatus());
        changeHead.setPublishFlowId(outputParamVO.getProcessRootId());
        changeHead.setWorkFlowType(outputParamVO.getBpmnType());
        topmanOrderHeadService.updateById(changeHead);
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account){
        MsgParamsVO msgParamsVO=new MsgParamsVO();
        List<ElsSubAccountDTO> accountList=new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap=new HashMap<>();
        // The account string is split on "_". With two or more parts the second one is looked up,
        // otherwise the whole string is. For example, "a_1001_t9" looks up "1001", and "1001"
        // looks up "1001".
        ElsSubAccountDTO subAccount=invokeAccountRpcService.getAccount(TenantContext.getTenant(),account.split("_").length>1?account.split("_")[1]:account.split("_")[0]);
        accountList.add(subAccount);
        // Each message has exactly one receiver, keyed by the current tenant.
        receiverMap.put(TenantContext.getTenant(),accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        String outAuditPassUrl=SysUtil.getOutAuditPassUrl(subAccount,outputParamVO.getProcessRootId(),inputParamVO.getBusinessType(),inputParamVO.getBusinessId());
        String outAuditRejectUrl=SysUtil.getOutAuditRejectUrl(subAccount,outputParamVO.getProcessRootId(),inputParamVO.getBusinessType(),inputParamVO.getBusinessId());
        // Null workflow variables fall back to an empty map; userName and both audit URLs are then
        // put into it, replacing any earlier values under those keys.
        Map<String, Object> paramMap = inputParamVO.getVariables()==null?new HashMap<>():inputParamVO.getVariables();
        paramMap.put("userName",subAccount.getRealname());
        paramMap.put("outAuditPassUrl",outAuditPassUrl);
        paramMap.put("outAuditRejectUrl",outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap=new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // A task id is only added when the account string has a third segment; for "a_1001_t9"
        // taskId is "t9", while "a_1001" adds none.
        if(account.split("_").length>2){
            paramObj.put("taskId", account.split("_")[2]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);

        return msgParamsVO;
    }

}
