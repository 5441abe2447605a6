/*
 * Reacts to workflow audit events for performance review forms by writing the new audit state back
 * to the form row and sending bus messages to whoever must act next. startCallBack, rejectCallBack
 * and cancelCallBack first call updateSource, which throws when no row is updated.
 * completeCallBack writes its own update only once the audit is finished. parameterAssemble is
 * shared by every notifying path: it resolves the receiving sub-account, then loads and
 * dictionary-translates the form. getDataById returns the translated form as JSON.
 */
package com.selbelor.modules.report.adapter;

import com.alibaba.fastjson.JSON;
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
import com.selbelor.modules.report.entity.PerformanceReviewForm;
import com.selbelor.modules.report.mapper.PerformanceReviewFormMapper;
import com.selbelor.modules.report.service.PerformanceReviewFormService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 绩效考核表适配器
 */
@Service
@Slf4j
public class PerformanceReviewFormAdapter implements AuditOptCallBackService{

    /**
     * Used only by getDataById to load the form.
     */
    @Autowired
    private PerformanceReviewFormService performanceReviewFormService;
    /**
     * Reads the form for messages and writes audit state in the callbacks.
     */
    @Autowired
    private PerformanceReviewFormMapper performanceReviewFormMapper;
    /**
     * Resolves the recipient sub-account for each message.
     */
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;


    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        log.info("come in PerformanceReviewFormAdapter to startCallBack：" + inputParamVO.getBusinessId());
        // The row is updated before any message goes out, so if updateSource throws, no approver
        // is notified.
        updateSource(inputParamVO, outputParamVO);
        //发MQ提醒审批方
        for (String account : outputParamVO.getNextAuditUserList()) {
            // Sends one message per pending approver. Each entry in getNextAuditUserList is an
            // underscore-separated account string that parameterAssemble parses.
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            // For the BPMN workflow type the operation gets the type value as a prefix: a type
            // value v gives v_submitAudit. For any other type the operation stays submitAudit.
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + operataion;
            }
            // Approver messages use the fixed name performanceReviewForm, whereas pass and reject
            // messages use the input's business type.
            MqUtil.sendBusMsg(TenantContext.getTenant(), "performanceReviewForm", operataion, msgParamsVO);
        }
    }

    /**
     * 组装消息参数
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        //接收人账号
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is split on underscores and element 1 is the sub-account, so a string
        // with no underscore throws ArrayIndexOutOfBoundsException. For example, a_b_c_d gives
        // sub-account b.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        //拼装参数
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String headId = inputParamVO.getBusinessId();
        PerformanceReviewForm head = performanceReviewFormMapper.selectById(headId);
       
        //字典翻译
        Result<?> result = Result.ok(head);
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        // The cast relies on parseDictText having replaced the result with a JSONObject; otherwise
        // a ClassCastException ends the callback.
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Re-parsed from its JSON text into a plain map, so the two URL entries can sit next to
        // the form fields as message parameters.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse((jsonObject.toString()));
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);

        msgParamsVO.setParams(paramMap);
        
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        // While the audit is running, the receiver gets businessId and businessType, plus taskId
        // and processInstanceId when the account string has a third and a fourth part. For
        // example, a_b_c yields taskId c and no processInstanceId. Any other status gets only the
        // form id.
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
        receiveParamMap.put(TenantContext.getTenant(),paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);

        return msgParamsVO;
    }


    /**
     * 更新主表数据
     */
    private void updateSource(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Built fresh with only the id, audit status, flow id and, while auditing, the performance
        // status set; the id selects the row to update.
        PerformanceReviewForm source = new PerformanceReviewForm();
        source.setId(inputParamVO.getBusinessId());
        source.setAuditStatus(outputParamVO.getAuditStatus());
        source.setFlowId(outputParamVO.getProcessRootId());
        //审批中时更新绩效状态
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(source.getAuditStatus())) {
            source.setPerformanceStatus("1");
        }

        int count = performanceReviewFormMapper.updateById(source);
        // Zero updated rows makes the callback throw a translated error before its caller sends
        // any message.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }


    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A finished audit also records the workflow type and notifies the submitter with
        // auditPass. Any other status only notifies the next approvers, as startCallBack does,
        // without touching the row.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            //更新数据
            PerformanceReviewForm changeHead = new PerformanceReviewForm();
            changeHead.setId(inputParamVO.getBusinessId());
            changeHead.setAuditStatus(outputParamVO.getAuditStatus());
            changeHead.setFlowId(outputParamVO.getProcessRootId());
            changeHead.setWorkFlowType(outputParamVO.getBpmnType());
            performanceReviewFormMapper.updateById(changeHead);
            //发MQ提醒业务员
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_" + operataion;
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), "performanceReviewForm", operataion, msgParamsVO);
            }
        }
    }


    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Stores the reject status and flow id, and throws before the message if no row is
        // updated.
        updateSource(inputParamVO, outputParamVO);
        //发MQ提醒
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }


    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancelling only writes the status back; no one is notified.
        updateSource(inputParamVO, outputParamVO);
    }


    @Override
    public JSONObject getDataById(String id) {
        // Loaded through the service rather than the mapper. A missing id returns null instead of
        // a translated object.
        PerformanceReviewForm head = performanceReviewFormService.getById(id);
        if (head != null) {
            //字典翻译
            Result<?> result = Result.ok(head);
            SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

}
