/*
 * Reacts to workflow audit events for a bidding change order by writing the engine's audit status
 * and flow id back onto the change head, then notifying accounts on the "biddingChange" message
 * topic. startCallBack first saves the submitted head and items parsed from the JSON params, then
 * records the status. Whenever the recorded status is audit-finished, updateAuditStatus also
 * publishes the change. sendMsg picks recipients by status, and parameterAssemble builds each
 * message from the stored head and items, dictionary text, pass/reject links and workflow ids
 * parsed from the account string.
 */
package com.selbelor.modules.bidding.adapter;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.bidding.entity.PurchaseBiddingChange;
import com.selbelor.modules.bidding.entity.PurchaseBiddingChangeItem;
import com.selbelor.modules.bidding.service.PurchaseBiddingChangeItemService;
import com.selbelor.modules.bidding.service.PurchaseBiddingChangeService;
import com.selbelor.modules.bidding.vo.PurchaseBiddingChangeVO;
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
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class PurchaseBiddingChangeAdapter implements AuditOptCallBackService {
    @Autowired
    private PurchaseBiddingChangeService purchaseBiddingChangeService;
    @Autowired
    private PurchaseBiddingChangeItemService purchaseBiddingChangeItemService;

    /**
     * Used in parameterAssemble to resolve the receiving sub-account from the current tenant and
     * the id part of an account string.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @SrmTransaction
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A null or empty params string becomes "{}", so parsing yields an empty VO rather than
        // null and the item list getter below can still be called.
        String param = StringUtils.isEmpty(inputParamVO.getParams()) ? "{}" : inputParamVO.getParams();
        PurchaseBiddingChangeVO headVO = JSONObject.parseObject(param, PurchaseBiddingChangeVO.class);
        PurchaseBiddingChange head = new PurchaseBiddingChange();
        BeanUtil.copyProperties(headVO, head);
        // Set after the property copy, so the engine's workflow type always replaces any value
        // that came in the params.
        head.setWorkFlowType(outputParamVO.getBpmnType());
        //更新主子数据
        purchaseBiddingChangeService.updateMain(head, headVO.getPurchaseBiddingChangeItemList());
        // Runs after updateMain, so the flow id and audit status are written onto the head that
        // was just saved.
        updateAuditStatus(inputParamVO, outputParamVO);
        // Operation key for the message: plain "submitAudit", or, when the engine reports the BPMN
        // workflow type, that type's value joined by "_" to "submitAudit".
        String operataion = "submitAudit";
        if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
            operataion = outputParamVO.getBpmnType() + "_" + operataion;
        }
        sendMsg(inputParamVO, outputParamVO, operataion);
    }

    @SrmTransaction
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // On audit-finished this call has already published the change, so the pass message goes
        // out after publishing.
        updateAuditStatus(inputParamVO, outputParamVO);
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            sendMsg(inputParamVO, outputParamVO, "auditPass");
        } else {
            // Any other status means the audit continues, so the next auditors get a submit
            // message named the same way as in startCallBack.
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + operataion;
            }
            sendMsg(inputParamVO, outputParamVO, operataion);
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A reject status makes sendMsg notify only the submitter.
        updateAuditStatus(inputParamVO, outputParamVO);
        sendMsg(inputParamVO, outputParamVO, "auditReject");
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancelling records the status only; no message is sent.
        updateAuditStatus(inputParamVO, outputParamVO);
    }

    @Override
    public JSONObject getDataById(String id) {
        PurchaseBiddingChange head = purchaseBiddingChangeService.getById(id);
        // Returns null when no change head exists for the id.
        if (head != null) {
            Result result = Result.ok(head);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            // parseDictText adds dictionary display text to the result; the cast below expects the
            // result to be a JSONObject afterwards.
            dictAspect.parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * Builds a head that carries only id, flow id and audit status and updates the stored row by
     * id.
     */
    private void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchaseBiddingChange updateHead = new PurchaseBiddingChange();
        updateHead.setId(inputParamVO.getBusinessId());
        updateHead.setFlowId(outputParamVO.getProcessRootId());
        updateHead.setAuditStatus(outputParamVO.getAuditStatus());
        purchaseBiddingChangeService.updateById(updateHead);
        // Publishing happens here only for audit-finished, so any callback that reaches that
        // status triggers it.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            //文件流转，发布变更单
            purchaseBiddingChangeService.publish(inputParamVO.getBusinessId());
        }
    }

    private void sendMsg(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String optType) {
        // The tenant comes from TenantContext, so it must be set in the calling thread; it is both
        // the bus account and the receiver key.
        String elsAccount = TenantContext.getTenant();
        // Finished or rejected: one message to the submitter. Otherwise one message per next
        // auditor, e.g. two auditors produce two bus messages.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) ||
                AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, "biddingChange", optType, msgParamsVO);
        } else {
            // The list must be non-null; an empty list sends nothing.
            List<String> accountList = outputParamVO.getNextAuditUserList();
            for (String account : accountList) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                MqUtil.sendBusMsg(elsAccount, "biddingChange", optType, msgParamsVO);
            }
        }
    }


    /**
     * The account string is split on "_": part 1 is the sub-account id, part 2 the task id, part 3
     * the process instance id. For "a_1001_t9_p7" that gives 1001, t9 and p7; a string with no "_"
     * fails when reading part 1.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        //1.接收人
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        //2.业务参数重新封装
        String businessType = inputParamVO.getBusinessType();
        String flowId = outputParamVO.getProcessRootId();
        String headId = inputParamVO.getBusinessId();
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType, headId);
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType, headId);
        // Head and items are reloaded from storage, so the message shows the saved state rather
        // than the callback's params.
        PurchaseBiddingChange purchaseBiddingChange = purchaseBiddingChangeService.getById(headId);
        PurchaseBiddingChangeVO headVO = new PurchaseBiddingChangeVO();
        BeanUtils.copyProperties(purchaseBiddingChange, headVO);
        List<PurchaseBiddingChangeItem> itemList = purchaseBiddingChangeItemService.selectByMainId(headId);
        headVO.setPurchaseBiddingChangeItemList(itemList);
        Result result = Result.ok(headVO);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Re-parsing the JSON text yields a separate map, to which the user name and links are
        // added.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        //3.消息接收者参数：businessId/type
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // Task and process instance ids are added only when the account string has enough parts,
        // e.g. "a_1001" adds neither.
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
