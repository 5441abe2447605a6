/*
 * Workflow callbacks for tender notice approval. Each callback first writes the audit status from
 * the workflow output onto the notice head, then acts on the event. start sends submit messages;
 * complete publishes the notice and sends a pass message once the audit is finished; reject sends
 * a reject message; cancel only records the status. sendMsg picks the receivers, and
 * parameterAssemble builds one message per receiver from the current tenant in TenantContext and
 * the dictionary-resolved notice fields.
 */
package com.selbelor.modules.tender.notice.adapter;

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
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeHead;
import com.selbelor.modules.tender.notice.enumerate.PurchaseTenderNoticeTypeEnum;
import com.selbelor.modules.tender.notice.service.PurchaseTenderNoticeHeadService;
import com.selbelor.modules.tender.notice.vo.PurchaseTenderNoticeHeadVO;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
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

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

/**
 * @desc 招标公告审批
 */
@Slf4j
@Component("purchaseTenderNoticeAdapter")
public class PurchaseTenderNoticeAdapter implements AuditOptCallBackService {

    @Resource
    private PurchaseTenderNoticeHeadService purchaseTenderNoticeHeadService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        this.updateAuditStatus(inputParamDTO,outputParamDTO);
        // The operation key stays "submitAudit" unless the output's BPMN type equals the BPMN
        // workflow value, in which case that type is prefixed with an underscore, giving
        // "<type>_submitAudit".
        String operataion = "submitAudit";
        if (WorkFlowType.BPMN.getValue().equals(outputParamDTO.getBpmnType())) {
            operataion = outputParamDTO.getBpmnType() + "_" + operataion;
        }
        sendMsg(inputParamDTO,outputParamDTO,operataion);
    }

    private void updateAuditStatus(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Forwards the business id, process root id, audit status and BPMN type to the notice
        // service; every callback calls this before anything else.
        purchaseTenderNoticeHeadService.updateAuditStatus(inputParamDTO.getBusinessId(),
                outputParamDTO.getProcessRootId(),outputParamDTO.getAuditStatus(), outputParamDTO.getBpmnType());
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        this.updateAuditStatus(inputParamDTO, outputParamDTO);
        log.info("招标公告审批参数:{}", JSON.toJSON(inputParamDTO));
        // Any status other than finished skips publishing and sends the submit message to the next
        // auditors instead.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            //审核通过进行发布
            PurchaseTenderNoticeHeadVO purchaseTenderNoticeHeadVO = purchaseTenderNoticeHeadService.queryById(inputParamDTO.getBusinessId());
            //校验要保存的标志 区分资格预审还是资格后审
            if(PurchaseTenderNoticeTypeEnum.hasPreTrial(purchaseTenderNoticeHeadVO.getNoticeType())){
                // The check type flag is set before publish runs so that it is in place during
                // publishing; notice types with pre-trial get the pre-trial value, all others get
                // post-trial.
                TenderFlagInjectionContext.setTenderCheckType(SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue());
            }else{
                TenderFlagInjectionContext.setTenderCheckType(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue());
            }
            // publish takes an entity plus the item list and supplier invitation carried by the
            // VO, so the VO's properties are first copied into a new head entity.
            PurchaseTenderNoticeHead purchaseTenderNoticeHead = SysUtil.copyProperties(purchaseTenderNoticeHeadVO, PurchaseTenderNoticeHead.class);
            purchaseTenderNoticeHeadService.publish(purchaseTenderNoticeHead,
                    purchaseTenderNoticeHeadVO.getPurchaseTenderNoticeItemList(),
                    purchaseTenderNoticeHeadVO.getPurchaseTenderSupplierInvitation());
            // The pass message is sent only after publish returns; an exception from publish
            // leaves it unsent.
            sendMsg(inputParamDTO,outputParamDTO,"auditPass");
        } else {
            sendMsg(inputParamDTO,outputParamDTO,"submitAudit");
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        this.updateAuditStatus(inputParamDTO,outputParamDTO);
        sendMsg(inputParamDTO,outputParamDTO,"auditReject");
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        this.updateAuditStatus(inputParamDTO, outputParamDTO);
    }

    @Override
    public JSONObject getDataById(String id) {
        PurchaseTenderNoticeHead head = purchaseTenderNoticeHeadService.getById(id);
        if (head != null) {
            Result<?> result = Result.ok(head);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            // The cast relies on parseDictText having replaced the head in the Result with a
            // JSONObject carrying dictionary text; a missing head gives null.
            JSONObject jsonObject =  (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    private void sendMsg(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO, String optType) {
        String elsAccount = TenantContext.getTenant();
        // A finished audit notifies only the submitting user; otherwise one message goes to each
        // next audit user, and an empty list sends nothing.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, inputParamDTO.getBusinessType(), optType, msgParamsVO);
        } else {
            List<String> accountList = outputParamDTO.getNextAuditUserList();
            for (String account : accountList) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, account);
                MqUtil.sendBusMsg(elsAccount, inputParamDTO.getBusinessType(), optType, msgParamsVO);
            }
        }
    }


    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        //消息的租户信息就是消息的接收信息
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // Accounts are underscore-separated, and index 1 is the sub-account looked up in the
        // current tenant: for "p_1001_t9_i7" the sub-account is "1001", the task id is "t9" and
        // the process instance id is "i7". A value without an underscore throws
        // ArrayIndexOutOfBoundsException here.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(),account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        String businessType = inputParamDTO.getBusinessType();
        String flowId = outputParamDTO.getProcessRootId();
        String headId = inputParamDTO.getBusinessId();
        // The pass and reject URLs are built from the receiver, the flow root id, the business
        // type and the head id, and are placed in the message parameters.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType, headId);
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType, headId);
        PurchaseTenderNoticeHead purchaseTenderNoticeHead = purchaseTenderNoticeHeadService.getById(headId);
        Result<?> result = Result.ok(purchaseTenderNoticeHead);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Round-tripping through the JSON text turns the dictionary-resolved head into a plain
        // map, to which the receiver's real name and the two URLs are added.
        Map<String,Object> paramMap = (Map<String,Object>) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamDTO.getBusinessId());
        paramObj.put("businessType", inputParamDTO.getBusinessType());
        // taskId and processInstanceId are added only when the account has a third or fourth
        // segment, so a two-part account such as "p_1001" yields just the business id and type.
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
