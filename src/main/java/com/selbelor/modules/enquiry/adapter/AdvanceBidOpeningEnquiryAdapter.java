/*
 * Handles workflow callbacks for approving the early opening of bids on a purchase enquiry, and
 * sends bus messages to the people involved. Each callback writes the workflow's flow id, audit
 * status and flow type onto the enquiry head. Most callbacks do this through updateAuditStatus,
 * which also checks that early opening is allowed and opens the bids once the audit is finished.
 * Messages go through sendMsg, which picks the receivers from the audit result and asks
 * parameterAssemble to build one payload per receiver. Receiver strings are split on underscores:
 * segment 1 is the sub-account, segment 2 is an optional task id and segment 3 is an optional
 * process instance id.
 */
package com.selbelor.modules.enquiry.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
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
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

/**
 * Bean that the workflow module calls through AuditOptCallBackService when an early bid-opening
 * audit is started, completed, rejected or cancelled, or when its data is requested.
 */
@Component
public class AdvanceBidOpeningEnquiryAdapter implements AuditOptCallBackService {

    private static final Logger log = LoggerFactory.getLogger(AdvanceBidOpeningEnquiryAdapter.class);

    @Autowired
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;
    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;
    @Autowired
    private EnquirySupplierListService enquirySupplierListService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Operation types sent with the "enquiry" bus messages: one for pending approval, one for
     * approval passed and one for approval rejected.
     */
    private static final String SUBMIT = "advanceBidOpeningSubmitAudit";
    private static final String PASS = "advanceBidOpeningAuditPass";
    private static final String REJECT = "advanceBidOpeningAuditReject";


    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Loads the head, items, suppliers and attachment demands for the business id. The result
        // is not kept, so a missing head fails here, before any status is written.
        getHeadVO(inputParamVO.getBusinessId());
        //更新审核状态
        updateAuditStatus(inputParamVO,outputParamVO);
        String operataion = SUBMIT;
        if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
            operataion = outputParamVO.getBpmnType()+"_"+SUBMIT;
        }
        // With SUBMIT, the audit status decides whether the submitter or the next auditors get the
        // message.
        sendMsg(inputParamVO, outputParamVO, SUBMIT);
    }

    /**
     * Builds a full view of the enquiry from four sources: the head row, the item rows, the
     * supplier rows and the attachment demands fetched over RPC from the base service.
     */
    private PurchaseEnquiryHeadVO getHeadVO(String id){
        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(id);
        BeanUtils.copyProperties(dbHead,headVO);
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(id);
        headVO.setPurchaseEnquiryItemList(itemList);
        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(id);
        headVO.setEnquirySupplierListList(supplierList);
        List<PurchaseAttachmentDemandDTO> demandList= invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id);
        headVO.setPurchaseAttachmentDemandList(demandList);
        return headVO;
    }
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateAuditStatus(inputParamVO,outputParamVO);
        // A finished audit sends the pass message to the submitter. Any other status means the
        // flow is still moving, so the next auditors get the pending message.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            sendMsg(inputParamVO,outputParamVO,PASS);
        }else{
            String operataion = SUBMIT;
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion = outputParamVO.getBpmnType()+"_"+SUBMIT;
            }
            sendMsg(inputParamVO,outputParamVO,SUBMIT);
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The head's open-bid status decides how a rejection is handled.
        PurchaseEnquiryHead purchaseEnquiryHead = purchaseEnquiryHeadService.getById(inputParamVO.getBusinessId());
        log.info("当前询价单信息：" + JSONObject.toJSONString(purchaseEnquiryHead));
        // 开标完成后，被拒绝
        if ("1".equals(purchaseEnquiryHead.getOpenBidStatus())) {
            updateAuditStatusForOpenBidStatus(inputParamVO, outputParamVO);
        } else {
            updateAuditStatus(inputParamVO,outputParamVO);
            sendMsg(inputParamVO,outputParamVO,REJECT);
        }
    }

    /**
     * Cancelling only records the new status. It still runs the same precondition checks and sends
     * no message.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新审核状态
        updateAuditStatus(inputParamVO,outputParamVO);
    }

    /**
     * Writes only the flow fields and forces the status to finished. It does not check item or
     * head status and does not call openBid.
     */
    private void updateAuditStatusForOpenBidStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchaseEnquiryHead updateHead = new PurchaseEnquiryHead();
        updateHead.setId(inputParamVO.getBusinessId());
        updateHead.setAdvanceBigOpeningFlowId(outputParamVO.getProcessRootId());
        // 成功
        updateHead.setAdvanceBigOpeningAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
        updateHead.setWorkFlowType(outputParamVO.getBpmnType());
        purchaseEnquiryHeadService.updateById(updateHead);
    }

    @Override
    public JSONObject getDataById(String id) {
        PurchaseEnquiryHead head = purchaseEnquiryHeadService.getById(id);
        if (head != null) {
            PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
            BeanUtils.copyProperties(head, headVO);
            List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(id);
            headVO.setPurchaseEnquiryItemList(itemList);
            Result<?> result = Result.ok(headVO);
            SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
            // The cast relies on parseDictText having replaced the result with a JSONObject.
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * The partial head update is issued first. Then three checks run, and each throws
     * IllegalArgumentException on failure. Only after all of them pass does a finished audit
     * trigger openBid.
     */
    private void updateAuditStatus(AuditInputParamDTO inputParamVO,AuditOutputParamDTO outputParamVO){
        PurchaseEnquiryHead updateHead = new PurchaseEnquiryHead();
        updateHead.setId(inputParamVO.getBusinessId());
        updateHead.setAdvanceBigOpeningFlowId(outputParamVO.getProcessRootId());
        updateHead.setAdvanceBigOpeningAuditStatus(outputParamVO.getAuditStatus());
        updateHead.setWorkFlowType(outputParamVO.getBpmnType());
        purchaseEnquiryHeadService.updateById(updateHead);
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(inputParamVO.getBusinessId());
        List<PurchaseEnquiryItem> quotingList = itemList.stream().filter(item -> EnquiryStatusEnum.QUOTING.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
        // Passes only if at least one item has left QUOTING status. For example, with 3 items all
        // quoting, 3 == 3 and the check fails. If one item has another status, 2 != 3 and it
        // passes. An empty item list gives 0 == 0 and fails.
        Assert.isTrue(quotingList.size() != itemList.size(), I18nUtil.translate("i18n_alert_BjLnRdXsuWxiTDPvB_925b60d9", "没有任何供应商报价，不允许提前开标"));
        // The head is read again after the update, so the checks and openBid see the stored row.
        PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(inputParamVO.getBusinessId());
        // The head must be flagged for early opening ("1") and still be in quoting status.
        Assert.isTrue("1".equals(dbHead.getOpenBidBefore()), I18nUtil.translate("i18n_alert_APtFxqDPvB_39ac0c19", "当前单据不可提前开标"));
        Assert.isTrue(EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()),I18nUtil.translate("i18n_alert_susntFnqvB_972759ab","报价中的单据才可开标"));
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            purchaseEnquiryHeadService.openBid(dbHead, false);
        }

    }


    /**
     * The bus account comes from the current tenant context, so this must run on a thread where
     * the tenant is set.
     */
    private void sendMsg(AuditInputParamDTO inputParamVO,AuditOutputParamDTO outputParamVO,String optType){
        String elsAccount = TenantContext.getTenant();
        // For a final outcome (finished or rejected), one message goes to the submitter.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) || AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())){
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO,outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, "enquiry", optType, msgParamsVO);
        }else{
            // For any other status, each next auditor gets their own message. The list must not be
            // null here, and an empty list sends nothing.
            List<String> accountList = outputParamVO.getNextAuditUserList();
            for (String account:accountList) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO,account);
                MqUtil.sendBusMsg(elsAccount, "enquiry", optType, msgParamsVO);
            }
        }
    }

    /**
     * Builds one message for one receiver string. A string such as "a_u1_t9_p3" resolves the
     * sub-account u1, then adds taskId t9 and processInstanceId p3 to the receive parameters. The
     * string needs at least two segments, or index 1 throws.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO,AuditOutputParamDTO outputParamVO,String account){
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String,List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount =  invokeAccountRpcService.getAccount(TenantContext.getTenant(),account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(),accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        String businessType = inputParamVO.getBusinessType();
        String flowId = outputParamVO.getProcessRootId();
        String headId = inputParamVO.getBusinessId();
        // The pass and reject links are built for this sub-account, flow, business type and head,
        // so each receiver gets their own links.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount,flowId,businessType,headId);
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount,flowId,businessType,headId);
        //消息通知参数
        PurchaseEnquiryHead head = purchaseEnquiryHeadService.getById(headId);
        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        BeanUtils.copyProperties(head,headVO);
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId);
        headVO.setPurchaseEnquiryItemList(itemList);
        Result<?> result = Result.ok(headVO);
        // 根据字典 code 翻译字典text值
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Re-parses the translated JSON into a plain map, so that extra template keys can be
        // added. The three keys put below overwrite any head fields with the same names.
        Map<String,Object> paramMap = (Map<String,Object>) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        //消息接收参数
        Map<String,JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        paramObj.put("Id", inputParamVO.getBusinessId());
        // The task and process instance ids are added only when the receiver string has enough
        // segments, so workflows without them still produce a message.
        if (account.split("_").length>2){
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length>3){
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(),paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
