/*
 * Handles workflow audit callbacks for visit records. Each callback (start, complete, reject,
 * cancel) first calls updateStatus to write the audit status and flow id onto the record, then
 * sends bus messages through MqUtil to the next approvers or to the submitter. parameterAssemble
 * builds each message. It looks up the recipient sub-account over RPC, adds pass and reject links
 * and template variables, and attaches the business id and type plus optional task and
 * process-instance ids parsed from the account token. Every query and message uses the tenant from
 * TenantContext.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.myschedule.entity.MySchedule;
import com.selbelor.modules.myschedule.mapper.MyScheduleMapper;
import com.selbelor.modules.myschedule.service.MyScheduleService;
import com.selbelor.modules.supplier.entity.PurchaseVisitHead;
import com.selbelor.modules.supplier.enumerate.VisitStatusEnum;
import com.selbelor.modules.supplier.service.PurchaseVisitHeadService;
import com.selbelor.modules.supplier.vo.PurchaseVisitHeadVO;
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
import org.springframework.util.Assert;

@Service
public class PurchaseVisitAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Resource
    private PurchaseVisitHeadService purchaseVisitHeadService;
    @Resource
    private MyScheduleService myScheduleService;
    @Resource
    private MyScheduleMapper myScheduleMapper;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Status is updated before any message goes out, so if a schedule-conflict assertion
        // throws, no approver is notified.
        this.updateStatus(inputParamVO,outputParamVO);
        // One message is sent per next approver; an empty list sends nothing.
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit" ;
            // For BPMN flows the operation code is prefixed with the flow type, giving bpmnType +
            // "_submitAudit"; other flow types keep the plain "submitAudit".
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion = outputParamVO.getBpmnType() + "_"+operataion;
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateStatus(inputParamVO,outputParamVO);
        // Once the whole audit is finished, only the submitter is told with "auditPass". Otherwise
        // the flow moves on to the next approvers, with the same operation-code rule as
        // startCallBack.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            //审批通过，通知提交人
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            //下一节点处理人
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit" ;
                if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                    operataion = outputParamVO.getBpmnType()+ "_"+operataion;
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateStatus(inputParamVO,outputParamVO);
        //提交人
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        // A rejection notifies only the submitter, not the other approvers.
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancelling only records the new status and sends no message.
        this.updateStatus(inputParamVO,outputParamVO);
    }

    /**
     * Returns the record as JSON after DictAspect fills in dictionary text on the Result, or null
     * when no record has the id. The cast only succeeds if the result is a JSONObject after
     * parseDictText.
     */
    public JSONObject getDataById(String id) {
        PurchaseVisitHead head = purchaseVisitHeadService.getById(id);
        if(head !=null){
            Result<?> result = Result.ok(head);
            SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }else{
            return null;
        }
    }

    /**
     * Loads the visit by business id and needs it to exist, since its visit status is read
     * straight away.
     */
    public void updateStatus(AuditInputParamDTO inputParamVO,AuditOutputParamDTO outputParamVO){
        PurchaseVisitHead purchaseVisitHead = purchaseVisitHeadService.getById(inputParamVO.getBusinessId());

        // Both conflict checks run only while the visit is still new and the audit status is new,
        // that is, at submission; later callbacks skip them.
        if (VisitStatusEnum.NEW.getValue().equals(purchaseVisitHead.getVisitStatus()) &&
                AuditStatusEnum.AUDIT_NEW.getValue().equals(outputParamVO.getAuditStatus())){
            // First check counts schedules that clash for the receiving account's interviewee
            // principal within the visit window. Any count above zero aborts with the translated
            // message.
            int count = myScheduleMapper.selectWithoutElsAccountConflict(purchaseVisitHead.getToElsAccount(),purchaseVisitHead.getIntervieweePrincipal(),
                    purchaseVisitHead.getVisitStartTime(), purchaseVisitHead.getVisitEndTime());
            Assert.isTrue(count == 0, I18nUtil.translate("i18n_alert_APUZmCKIIjBLpAVVVHVUZmCKI_dad8d2b2", "当前预约拜访时间已有日程安排，请重新更新预约拜访时间。"));
            // Second check looks for schedules of the visit principal in the current tenant that
            // overlap the window, using begin < visitEnd and end > visitStart. For example, a
            // 10:00–11:00 visit conflicts with 10:30–12:00 but not with 11:00–12:00, because
            // touching edges do not count as overlap.
            LambdaQueryWrapper<MySchedule> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(MySchedule::getElsAccount, TenantContext.getTenant());
            queryWrapper.eq(MySchedule::getSubAccount, purchaseVisitHead.getVisitPrincipal());
            queryWrapper.lt(MySchedule::getBeginTime, purchaseVisitHead.getVisitEndTime());
            queryWrapper.gt(MySchedule::getEndTime, purchaseVisitHead.getVisitStartTime());
            Assert.isTrue(myScheduleService.count(queryWrapper) == 0, I18nUtil.translate("i18n_alert_APIIjBLjVPsMKm_5dbd60fd", "当前定义的日程有冲突，保存失败！"));
        }

        purchaseVisitHead.setAuditStatus(outputParamVO.getAuditStatus());
        purchaseVisitHead.setFlowId(outputParamVO.getProcessRootId());
        // Only when the audit is finished and the send flag is "1" is a fresh VO loaded. It is
        // given the same status and flow id before publishAudit, so it carries the final state.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) && "1".equals(purchaseVisitHead.getSend()) ) {
            PurchaseVisitHeadVO purchaseVisitHeadVO =purchaseVisitHeadService.queryById(inputParamVO.getBusinessId());
            purchaseVisitHeadVO.setAuditStatus(outputParamVO.getAuditStatus());
            purchaseVisitHeadVO.setFlowId(outputParamVO.getProcessRootId());
            purchaseVisitHeadService.publishAudit(purchaseVisitHeadVO);
        }
        // The entity itself is saved last, after any publishing.
        purchaseVisitHeadService.updateById(purchaseVisitHead);
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account token is split on "_". The second part is the sub-account when there is one,
        // otherwise the whole token is used. For example, "a_b_t1_p9" gives sub-account b, task t1
        // and process p9, while a plain "b" gives b.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());

        // When the input variables are non-null, that same map is filled with the user name and
        // links. The caller's map therefore gains these keys too, and sending to several approvers
        // overwrites them in turn.
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // taskId is added only when the token has at least three parts, and processInstanceId only
        // when it has four or more.
        if(account.split("_").length > 2){
            paramObj.put("taskId", account.split("_")[2]);
        }
        if(account.split("_").length > 3){
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // Receive parameters are keyed by the current tenant, matching the key used in
        // receiverMap.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

}
