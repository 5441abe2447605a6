/*
 * Reacts to approval workflow events for a bid-winning confirmation record. Every callback first
 * writes the workflow's status, process root id and workflow type onto the record through the head
 * service. Start, complete and reject then send bus messages through sendMsg, which picks
 * recipients by status: the submitter when the audit is finished, otherwise each pending auditor.
 * parameterAssemble builds one message per recipient from the account service, the
 * dictionary-translated record and the approval links. A finished audit also publishes the record
 * before the pass message goes out, and the tenant is read from TenantContext on the calling
 * thread.
 */
package com.selbelor.modules.tender.calibration.adapter;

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
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmHead;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmHeadService;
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
import org.springframework.stereotype.Component;

/**
 *
 * 中标确认书审核回调实现
 */
@Component("bidWinningAffirmAdapter")
public class BidWinningAffirmAdapter implements AuditOptCallBackService {

    private static final Logger log = LoggerFactory.getLogger(BidWinningAffirmAdapter.class);
    /**
     * Loads, updates and publishes the confirmation record; every callback touches it before any
     * message is built.
     */
    @Resource
    private BidWinningAffirmHeadService bidWinningAffirmHeadService;
    /**
     * Resolves a recipient's sub-account within the current tenant; parameterAssemble calls it
     * once per message.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;


    /**
     * 提交审批单回调
     * @param inputParamDTO
     * @param outputParamDTO
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // 更新审批状态
        updateAuditStatus(inputParamDTO, outputParamDTO);
        // The operation code selects the message template. Only when bpmnType equals the BPMN
        // workflow value does it get that type as a prefix: bpmnType X gives X_submitAudit.
        String operataion = "submitAudit";
        if(WorkFlowType.BPMN.getValue().equals(outputParamDTO.getBpmnType())){
            operataion = outputParamDTO.getBpmnType() + "_" +"submitAudit";
        }
        sendMsg(inputParamDTO, outputParamDTO,operataion);
    }
    /**
     * Shared by all four callbacks so the record's status follows the workflow before any message
     * is assembled; the business id selects the record.
     */
    private void updateAuditStatus(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        bidWinningAffirmHeadService.updateAuditStatus(inputParamDTO.getBusinessId(), outputParamDTO.getProcessRootId(), outputParamDTO.getAuditStatus(),outputParamDTO.getBpmnType());
    }

    /***
     * 中标确认书审核回调
     * @param inputParamDTO
     * @param outputParamDTO
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        log.info("bidWinningAffirmAdapter_input:{}" , JSON.toJSON(inputParamDTO));
        log.info("bidWinningAffirmAdapter_output:{}",JSON.toJSON(outputParamDTO));
        // 更新审批状态
        updateAuditStatus(inputParamDTO, outputParamDTO);
        // A finished audit publishes the record and tells the submitter it passed. Any other
        // status notifies the next auditors with plain submitAudit, because no BPMN prefix is
        // applied here, unlike startCallBack.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            // 更新发布状态
            BidWinningAffirmHead winningAffirmHead = new BidWinningAffirmHead();
            // Only the id is set on the entity handed to publish; no other fields are copied onto
            // it.
            winningAffirmHead.setId(inputParamDTO.getBusinessId());
            bidWinningAffirmHeadService.publish(winningAffirmHead);
            sendMsg(inputParamDTO, outputParamDTO,"auditPass");
        } else {
            sendMsg(inputParamDTO, outputParamDTO,"submitAudit");
        }
    }
    /**
     * 中标确认书驳回回调
     * @param inputParamDTO
     * @param outputParamDTO
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // 更新审批状态
        updateAuditStatus(inputParamDTO, outputParamDTO);
        // sendMsg chooses recipients by the audit status, not by the operation, so this reject
        // notice goes to the next-auditor list unless the status is the finished value.
        sendMsg(inputParamDTO, outputParamDTO,"auditReject");
    }

    /**
     * 中标确认书召回回调
     * @param inputParamDTO
     * @param outputParamDTO
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // 更新审批状态
        updateAuditStatus(inputParamDTO, outputParamDTO);
    }

    /**
     * 获取中标确认书对象
     * @param id
     * @return
     */
    @Override
    public JSONObject getDataById(String id) {
        // Returns null when no record has that id.
        BidWinningAffirmHead head = bidWinningAffirmHeadService.getById(id);
        if (head != null) {
            Result<?> result = Result.ok(head);
            // The record is wrapped in a Result so the dictionary aspect can translate its coded
            // fields; the cast below relies on parseDictText leaving a JSONObject as the result.
            DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    private void sendMsg(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO,String optType) {

        // 获取租户
        String elsAccount = TenantContext.getTenant();
        // Finished audits notify the single submitter. Otherwise one message goes to each entry of
        // nextAuditUserList, so an empty list sends nothing and a null list throws
        // NullPointerException.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, inputParamDTO.getBusinessType(),optType,msgParamsVO);
        } else {
            List<String> accountList = outputParamDTO.getNextAuditUserList();
            for (String account:
                    accountList) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, account);
                MqUtil.sendBusMsg(elsAccount, inputParamDTO.getBusinessType(),optType,msgParamsVO);
            }

        }
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is split on underscores, and segment 1 is the sub-account looked up,
        // so the string must contain at least one underscore; for a_b_c_d the lookup uses b.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // 拼接审批人员待办跳转链接
        String businessType = inputParamDTO.getBusinessType();
        String flowId = outputParamDTO.getProcessRootId();
        String headId = inputParamDTO.getBusinessId();
        // 审批通过跳转链接
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType, headId);
        // 审批驳回跳转链接
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType, headId);
        // The record is reloaded and dictionary-translated here so that its fields can fill the
        // message template.
        BidWinningAffirmHead bidWinningAffirmHead = bidWinningAffirmHeadService.getById(headId);
        Result<?> result = Result.ok(bidWinningAffirmHead);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Re-parsing the JSON text yields a map of the record's fields. The three keys added next
        // overwrite any record field with the same name.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        // 消息接收人真实姓名
        paramMap.put("userName", subAccount.getRealname());
        // 审批通过跳转链接
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        // 审批驳回跳转链接
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamDTO.getBusinessId());
        paramObj.put("businessType", inputParamDTO.getBusinessType());
        // 工作流节点信息，账号中带有时才设置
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
