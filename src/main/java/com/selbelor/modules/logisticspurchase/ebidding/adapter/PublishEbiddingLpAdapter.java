/*
 * Workflow callbacks for logistics e-bidding documents. Each start, complete, reject and cancel
 * hook first writes the audit status, flow id and workflow type onto the head row found by
 * business id, then most of them notify users over the message bus. On start, the submitted
 * document JSON is saved back as a NEW document with its child lists; when the audit status
 * reaches AUDIT_FINISH, the stored document is reloaded with its children and published. sendMsg
 * chooses the recipients and parameterAssemble builds one message per recipient, both using the
 * tenant from TenantContext.
 */
package com.selbelor.modules.logisticspurchase.ebidding.adapter;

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
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingLpStatusEnum;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingConfirmLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingSupplierLpService;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseEbiddingHeadLpVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * Spring bean; the injected services below hold no per-call state in this class, so all callbacks
 * share them.
 */
@Component
public class PublishEbiddingLpAdapter implements AuditOptCallBackService {

    private static final Logger log = LoggerFactory.getLogger(PublishEbiddingLpAdapter.class);

    @Autowired
    private PurchaseEbiddingHeadLpService purchaseEbiddingHeadService;
    @Autowired
    private PurchaseEbiddingItemLpService purchaseEbiddingItemService;
    @Autowired
    private PurchaseEbiddingSupplierLpService purchaseEbiddingSupplierService;
    @Autowired
    private PurchaseEbiddingConfirmLpService purchaseEbiddingConfirmService;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;


    /**
     * Runs when a document is submitted for approval: the params JSON is the full document, which
     * is saved with its children before the status update and the message.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

        // An empty or null params string becomes "{}", so parseObject yields an empty VO rather
        // than null.
        String param = StringUtils.isEmpty(inputParamVO.getParams()) ? "{}" : inputParamVO.getParams();
        PurchaseEbiddingHeadLpVO headVO = JSONObject.parseObject(param, PurchaseEbiddingHeadLpVO.class);
        PurchaseEbiddingHeadLp head = new PurchaseEbiddingHeadLp();
        // Only matching head properties are copied; the child lists stay on the VO and go to
        // updateMain as separate arguments.
        BeanUtils.copyProperties(headVO, head);
        head.setEbiddingStatus(EbiddingLpStatusEnum.NEW.getValue());
        // Publish time and user are cleared and the status set to NEW, so a document under
        // approval is stored as unpublished.
        head.setPublishTime(null);
        head.setPublishUser(null);
        head.setWorkFlowType(outputParamVO.getBpmnType());
        //先更新主子表信息
        purchaseEbiddingHeadService.updateMain(head, headVO.getPurchaseEbiddingItemList(),
                headVO.getPurchaseEbiddingSupplierList(), headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
        //在更新页面功能状态
        this.updateAuditStatus(inputParamVO, outputParamVO);
        //消息通知
        String operataion = "submitAudit";
        // For the BPMN workflow type the key gets the type as a prefix: if getBpmnType() returns T
        // and T equals the BPMN value, the key becomes "T_submitAudit"; any other type keeps
        // "submitAudit".
        if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
            operataion = outputParamVO.getBpmnType() + "_" + operataion;
        }
        sendMsg(inputParamVO, outputParamVO, operataion);

    }

    /**
     * Runs when an approval step completes; the status is always written first, and only
     * AUDIT_FINISH leads to publishing.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateAuditStatus(inputParamVO, outputParamVO);
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            PurchaseEbiddingHeadLpVO headVO = new PurchaseEbiddingHeadLpVO();
            String id = inputParamVO.getBusinessId();
            //审批完成后，视为直接发布
            PurchaseEbiddingHeadLp dbHead = purchaseEbiddingHeadService.getById(id);
            BeanUtils.copyProperties(dbHead, headVO);
            headVO.setPurchaseEbiddingItemList(purchaseEbiddingItemService.selectByMainId(id));
            headVO.setPurchaseEbiddingSupplierList(purchaseEbiddingSupplierService.selectByMainId(id));
            headVO.setPurchaseEbiddingConfirmList(purchaseEbiddingConfirmService.selectByMainId(id));
            headVO.setPurchaseAttachmentDemandList(invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id));
            purchaseEbiddingHeadService.publish(headVO);
            // With AUDIT_FINISH, sendMsg sends this auditPass message only to the submitter.
            sendMsg(inputParamVO, outputParamVO, "auditPass");
        } else {
            // The process goes on, so the next approvers are notified with the same operation key
            // as at submission.
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + operataion;
            }
            sendMsg(inputParamVO, outputParamVO, operataion);
        }
    }

    /**
     * Rejection changes only the audit fields and notifies the submitter, since sendMsg always
     * routes "auditReject" to the submitter.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateAuditStatus(inputParamVO, outputParamVO);
        sendMsg(inputParamVO, outputParamVO, "auditReject");
    }

    /**
     * Cancelling records the status only; no message is sent.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateAuditStatus(inputParamVO, outputParamVO);
    }

    /**
     * Returns the head with its item rows as JSON after dictionary text is filled in, or null when
     * no head exists for the id; suppliers, confirm rows and attachments are not loaded here.
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchaseEbiddingHeadLp head = purchaseEbiddingHeadService.getById(id);
        if (head != null) {
            PurchaseEbiddingHeadLpVO headVO = new PurchaseEbiddingHeadLpVO();
            BeanUtils.copyProperties(head, headVO);
            List<PurchaseEbiddingItemLp> itemList = purchaseEbiddingItemService.selectByMainId(id);
            headVO.setPurchaseEbiddingItemList(itemList);
            Result<?> result = Result.ok(headVO);
            // The cast on the following line needs the result to be a JSONObject once
            // parseDictText has run on it.
            SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * 更新审核相关状态
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    private void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The entity holds only the id, flow id, audit status and workflow type, so these are the
        // only fields set on the object passed to updateById.
        PurchaseEbiddingHeadLp updateHead = new PurchaseEbiddingHeadLp();
        updateHead.setId(inputParamVO.getBusinessId());
        updateHead.setFlowId(outputParamVO.getProcessRootId());
        updateHead.setAuditStatus(outputParamVO.getAuditStatus());
        updateHead.setWorkFlowType(outputParamVO.getBpmnType());
        purchaseEbiddingHeadService.updateById(updateHead);
    }

    /**
     * 发送审批消息
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    private void sendMsg(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String optType) {
        // The tenant serves both as the sending account and, in parameterAssemble, as the key of
        // the receiver maps.
        String elsAccount = TenantContext.getTenant();
        // A finished audit or a rejection notifies the submitter alone; any other state sends one
        // message to each account in the next-approver list, and an empty list sends nothing.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())
                || "auditReject".equals(optType)) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, "ebidding", optType, msgParamsVO);
        } else {
            List<String> accountList = outputParamVO.getNextAuditUserList();
            for (String account : accountList) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                MqUtil.sendBusMsg(elsAccount, "ebidding", optType, msgParamsVO);
            }
        }
    }

    /**
     * The account string is split on "_": element 1 is the sub-account looked up, element 2 (if
     * present) the task id, element 3 (if present) the process instance id; for example "a_b_c_d"
     * looks up b and adds taskId c and processInstanceId d, while "a_b" adds neither.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);//接收的对象
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        String businessType = inputParamVO.getBusinessType();
        String flowId = outputParamVO.getProcessRootId();
        String headId = inputParamVO.getBusinessId();
        // The pass and reject links come from this recipient's sub-account, the flow id, the
        // business type and the head id, so each approver gets their own URLs.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType, headId);
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType, headId);
        // The message body is the stored head plus item rows after dictionary translation, the
        // same shape getDataById returns.
        PurchaseEbiddingHeadLp head = purchaseEbiddingHeadService.getById(headId);
        PurchaseEbiddingHeadLpVO headVO = new PurchaseEbiddingHeadLpVO();
        BeanUtils.copyProperties(head, headVO);
        List<PurchaseEbiddingItemLp> itemList = purchaseEbiddingItemService.selectByMainId(headId);
        headVO.setPurchaseEbiddingItemList(itemList);
        Result<?> result = Result.ok(headVO);
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Parsing the JSON text again yields a plain map, to which userName and the two links are
        // added as extra message parameters.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        // The receive parameters, keyed by tenant, carry the business id under both "Id" and
        // "businessId", the business type, and the task and process instance ids when the account
        // string holds them.
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("Id", inputParamVO.getBusinessId());
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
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
