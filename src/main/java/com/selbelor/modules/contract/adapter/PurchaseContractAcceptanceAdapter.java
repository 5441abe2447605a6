/*
 * Handles workflow callbacks for purchase contract acceptance records: each callback writes the
 * audit status into fbk2 and queues bus messages to the people involved. startCallBack saves the
 * posted record with the workflow type and root process id, then notifies either the submitter or
 * each next auditor, building to-do links for auditors. completeCallBack also publishes the record
 * with its attachments; rejectCallBack and cancelCallBack update only the status column.
 * parameterAssemble, shared by all message paths, renders the record with dictionary text and keys
 * receivers and per-task parameters by the current thread's tenant from TenantContext.
 */
package com.selbelor.modules.contract.adapter;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.URLUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.contract.entity.PurchaseContractAcceptance;
import com.selbelor.modules.contract.service.PurchaseContractAcceptanceService;
import com.selbelor.modules.contract.vo.PurchaseContractAcceptanceVO;
import com.selbelor.modules.extend.api.dto.ApprovalPendToFanWeiVo;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 采购合同验收适配器
 */
@Service(value = "contractAcceptanceAdapter")
public class PurchaseContractAcceptanceAdapter implements AuditOptCallBackService {

    /**
     * Loads, updates and publishes acceptance records for every callback here.
     */
    @Resource
    private PurchaseContractAcceptanceService purchaseContractAcceptanceService;
    /**
     * Resolves a sub-account from the tenant and the user segment of an account string in
     * parameterAssemble.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // An empty params string falls back to "{}", so parsing yields a VO with no fields set
        // rather than failing on empty input.
        String param = StringUtils.isEmpty(inputParamDTO.getParams()) ? "{}" : inputParamDTO.getParams();
        PurchaseContractAcceptanceVO headVO = JSONObject.parseObject(param, PurchaseContractAcceptanceVO.class);
        // The workflow type, the in-progress status in fbk2 and the root process id are written
        // together by id before any message is queued.
        headVO.setWorkFlowType(outputParamDTO.getBpmnType());
        headVO.setFbk2(AuditStatusEnum.AUDIT_DOING.getValue());
        headVO.setResultFlowId(outputParamDTO.getProcessRootId());
        purchaseContractAcceptanceService.updateById(headVO);

        // The operation code selects the message template; for the BPMN workflow type it becomes
        // "<bpmnType>_submitAudit", otherwise plain "submitAudit".
        String operataion = "submitAudit";
        if (WorkFlowType.BPMN.getValue().equals(outputParamDTO.getBpmnType())){
            operataion = outputParamDTO.getBpmnType() + "_" + "submitAudit";
        }
        // The tenant is the bus account for the messages and the key under which parameterAssemble
        // stores receivers and parameters.
        String elsAccount = TenantContext.getTenant();
        // A finished or rejected flow messages only the submitter; any other status messages each
        // account in the next-auditor list.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())
                || AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamDTO.getAuditStatus())) {
            //审核结束或驳回，通知提交人
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, "inspectionStandard", operataion, msgParamsVO);
        } else {
            //发送消息、短信、邮件、待办，通知审核人去审核
            List<String> accountList = outputParamDTO.getNextAuditUserList();
            // Each auditor account string gets its own message and its own to-do link set.
            for (String account : accountList) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, account);
                MqUtil.sendBusMsg(elsAccount, "inspectionStandard", operataion, msgParamsVO);

                // parameterAssemble keyed both maps by this same tenant, so each lookup returns
                // the single entry it stored.
                String tenant = TenantContext.getTenant();
                List<ElsSubAccountDTO> elsSubAccountDTOS = msgParamsVO.getReceiverMap().get(tenant);
                JSONObject jsonObjectMsgParams = msgParamsVO.getReceiveParamMap().get(tenant);

                String link = null;
                // taskId and processInstanceId exist only when the account string had three or
                // four underscore segments; otherwise getString returns null and the query text
                // contains "null".
                String taskId = jsonObjectMsgParams.getString("taskId");
                String businessType = jsonObjectMsgParams.getString("businessType");
                String businessId = jsonObjectMsgParams.getString("businessId");
                String processInstanceId = jsonObjectMsgParams.getString("processInstanceId");
                String linkParamApp = "taskId=" + taskId + "&businessType=" + businessType + "&businessId=" + businessId + "&processInstanceId=" + processInstanceId;
                // The PC query string is the app one plus "&open=true".
                String linkParam = "taskId=" + taskId + "&businessType=" + businessType + "&businessId=" + businessId + "&processInstanceId=" + processInstanceId + "&open=true";
                BaseRpcService baseRpcService = SpringContextUtils.getBean(BaseRpcService.class);
                List<DictDTO> todoListLink = baseRpcService.queryDictItemsByCode("todo_list_link", account);
                
                // Collectors.toMap throws IllegalStateException if two dictionary items share the
                // same text.
                Map<String, String> todoListLinkMap = todoListLink.stream().collect(Collectors.toMap(DictDTO::getText, DictDTO::getValue));
                // The link used is the dictionary value whose text equals the BPMN workflow type
                // value; with no such item it is null.
                link = todoListLinkMap.get(WorkFlowType.BPMN.getValue());
                if (CollectionUtil.isNotEmpty(elsSubAccountDTOS)) {
                    for (int i = 0; i < elsSubAccountDTOS.size(); i++) {
                        ElsSubAccountDTO elsSubAccountDTO = elsSubAccountDTOS.get(i);

                        // The PC link joins base and parameters with "?" and goes through the
                        // login URL with a token; the app link joins them with "&" and goes
                        // through the mobile redirect URL.
                        String AuthUrl = getAuthUrl(link+ "?" + linkParam, elsSubAccountDTO);
                        String Appurl = getAppAuthUrl(link+ "&" + linkParamApp, elsSubAccountDTO);
                        ApprovalPendToFanWeiVo approvalPendToFanWeiVo = new ApprovalPendToFanWeiVo();
                        approvalPendToFanWeiVo.setPcurl(AuthUrl);
                        approvalPendToFanWeiVo.setAppurl(Appurl);
                        approvalPendToFanWeiVo.setRequestname(inputParamDTO.getAuditSubject());
                        approvalPendToFanWeiVo.setViewtype("0");
                        long timeMillis = System.currentTimeMillis();
                        approvalPendToFanWeiVo.setReceivets(String.valueOf(timeMillis));
                        approvalPendToFanWeiVo.setReceiver(elsSubAccountDTOS.get(i).getId());
                        approvalPendToFanWeiVo.setFlowid(String.valueOf(inputParamDTO.getRootProcessInstanceId()));
                        approvalPendToFanWeiVo.setIsremark("0");


                        Date date = new Date();
                        date.getTime();
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String date2 = dateFormat.format(date);

                        approvalPendToFanWeiVo.setCreatedatetime(date2);
                        approvalPendToFanWeiVo.setReceivedatetime(date2);

                        approvalPendToFanWeiVo.setWorkflowname("submitAudit");

                    }

                }
            }
        }
    }

    /**
     * Builds the mobile entry URL: the configured service address plus the mobile redirect path,
     * with the whole target passed as pagePath.
     */
    private String getAppAuthUrl(String redirectUri, ElsSubAccountDTO account) {
        Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();

        StringBuilder url = new StringBuilder(config.get("service.address"));
        // encodeAll percent-encodes the target's own "?", "&" and "=", so it stays a single
        // pagePath value instead of splitting the outer query.
        url.append("/mobile?type=redirect").append("&pagePath=").append(URLUtil.encodeAll(redirectUri));
        return url.toString();
    }

    /**
     * 生成url地址的方法
     */
    private String getAuthUrl(String redirectUri, ElsSubAccountDTO account) {
        // Builds a login URL that redirects to the encoded target after login, with a token from
        // JwtUtil.getOutToken over "elsAccount_subAccount" and the account password.
        Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();

        StringBuilder url = new StringBuilder(config.get("service.address"));
        // For sub-account "admin" of account "100000", the token subject is "100000_admin".
        url.append("/user/login?redirect=").append(URLUtil.encodeAll(redirectUri)).append("&token=").append(JwtUtil.getOutToken(account.getElsAccount() + "_" + account.getSubAccount(), account.getPassword()));
        return url.toString();
    }

    /**
     * Completion stores the final status before publishing, then reloads the record with
     * getDataById only to get its attachment list for publish, and finally sends the "auditPass"
     * message.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        PurchaseContractAcceptance head = purchaseContractAcceptanceService.getById(inputParamDTO.getBusinessId());
        head.setFbk2(outputParamDTO.getAuditStatus());
        purchaseContractAcceptanceService.updateById(head);
        PurchaseContractAcceptanceVO purchaseContractAcceptanceVO = purchaseContractAcceptanceService.getDataById(head.getId());
        purchaseContractAcceptanceService.publish(head, purchaseContractAcceptanceVO.getPurchaseAttachmentList());
        sendMsg(inputParamDTO, outputParamDTO, "auditPass");
    }

    /**
     * Rejection stores the status and then sends the "auditReject" message.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateAuditStatus(inputParamDTO, outputParamDTO);
        sendMsg(inputParamDTO, outputParamDTO, "auditReject");
    }

    /**
     * Cancellation changes only the status column and sends no message.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateAuditStatus(inputParamDTO, outputParamDTO);
    }

    /**
     * 更新单据状态
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    private void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //设置单据审核状态
        UpdateWrapper<PurchaseContractAcceptance> updateWrapper = new UpdateWrapper<>();
        // Sets only fbk2; other columns keep their stored values.
        updateWrapper.lambda().set(PurchaseContractAcceptance::getFbk2, outputParamVO.getAuditStatus());
        // Matches a single record by business id; an unknown id updates zero rows without error.
        updateWrapper.lambda().eq(PurchaseContractAcceptance::getId, inputParamVO.getBusinessId());
        purchaseContractAcceptanceService.update(updateWrapper);
    }

    /**
     * Uses the same submitter-or-auditors choice as startCallBack, with the caller's operation
     * code and no to-do links.
     */
    private void sendMsg(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String optType) {
        String elsAccount = TenantContext.getTenant();
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())
                || AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())) {
            //审核结束或驳回，通知提交人
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, "inspectionStandard", optType, msgParamsVO);
        } else {
            //发送消息、短信、邮件、待办，通知审核人去审核
            List<String> accountList = outputParamVO.getNextAuditUserList();
            for (String account : accountList) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                MqUtil.sendBusMsg(elsAccount, "inspectionStandard", optType, msgParamsVO);
            }
        }
    }

    /**
     * 参数组装
     *
     * @param inputParamVO
     * @param outputParamVO
     * @param account       存2部分 elsAccount_userAccount
     *                      存4部分 elsAccount_userAccount_taskId_processInstanceId
     * @return
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        // Builds one message for a single receiver: the sub-account, the record's fields with
        // dictionary text, approve and reject links, and task parameters parsed from the account
        // string.
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is underscore-separated and index 1 is the user account; for
        // "100000_admin_t1_p1" the user is "admin". A string with no underscore throws
        // ArrayIndexOutOfBoundsException here.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        String businessType = inputParamVO.getBusinessType();
        String flowId = outputParamVO.getProcessRootId();
        String headId = inputParamVO.getBusinessId();
        // The approve and reject links are built from the resolved sub-account, the root process
        // id, the business type and the record id.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType, headId);
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType, headId);
        PurchaseContractAcceptance head = purchaseContractAcceptanceService.getById(headId);
        PurchaseContractAcceptanceVO headVO = new PurchaseContractAcceptanceVO();
        // The record is reloaded from the database here, so the message shows the stored values
        // after any update made earlier in the callback.
        BeanUtils.copyProperties(head, headVO);
        // The VO is wrapped in a Result because parseDictText works on a Result; the cast below
        // relies on it replacing the result with a JSONObject that includes dictionary text
        // fields.
        Result<?> result = Result.ok(headVO);

        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Re-parsing the JSON text gives a plain mutable map that the template keys below can be
        // added to.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());

        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // With "100000_admin_t1_p1", taskId becomes "t1" and processInstanceId "p1"; a two-segment
        // string adds neither key.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // Stored under the same tenant key as receiverMap, which startCallBack reads back to build
        // the to-do links.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
