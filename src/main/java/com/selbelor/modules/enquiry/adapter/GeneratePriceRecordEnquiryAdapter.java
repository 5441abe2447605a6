/*
 * Handles workflow callbacks for the price audit of a purchase enquiry. Each callback first writes
 * the audit status, workflow type and flow id onto the audited item rows and onto the head; every
 * callback except cancel then notifies users over the message bus. When the audit has finished, it
 * also syncs accepted and rejected items to the sale side, generates price records for accepted
 * audited items and records prices for all audited items. The business id is either a plain head
 * id or a row-level id that also lists item numbers, which narrows both the status update and the
 * message content to those items. Each message carries a snapshot of the enquiry passed through
 * DictAspect, plus external approve and reject URLs for its receiver.
 */
package com.selbelor.modules.enquiry.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @desc 询价单审核通过后同步采购价格库
 */
@Component
public class GeneratePriceRecordEnquiryAdapter implements AuditOptCallBackService {
    @Autowired
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;
    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Autowired
    private SaleEnquiryItemService saleEnquiryItemService;

    //业务操作名称，用于消息发送
    private String businessOperation = "generatePriceRecordEnquiry";

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Status is written before the message is built, so parameterAssemble reads the already
        // updated head and items.
        updateAuditStatus(inputParamVO, outputParamVO);
        String operataion = businessOperation;
        // For the BPMN workflow type the type value becomes a prefix, e.g. type value V gives
        // operation "V_generatePriceRecordEnquiry".
        if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
            operataion = outputParamVO.getBpmnType() + "_"+businessOperation;
        }

        sendMsg(inputParamVO, outputParamVO, operataion);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateAuditStatus(inputParamVO, outputParamVO);

        // A finished audit sends "resultAuditPass"; any other status goes through sendMsg under
        // the normal operation name, and sendMsg picks the recipients by status.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            sendMsg(inputParamVO, outputParamVO, "resultAuditPass");
        } else {
            String operataion = businessOperation;
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_"+businessOperation;
            }
            sendMsg(inputParamVO, outputParamVO, operataion);
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateAuditStatus(inputParamVO, outputParamVO);
        // The submitter is notified only if the reported status is the reject or finish status;
        // otherwise sendMsg addresses the next auditors.
        sendMsg(inputParamVO, outputParamVO, "resultAuditReject");
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancel only records the status; no message is sent.
        updateAuditStatus(inputParamVO, outputParamVO);
    }

    @Override
    public JSONObject getDataById(String businessId) {
        // Returns null when no head has this id; otherwise all items of the head are attached, not
        // a row subset.
        PurchaseEnquiryHead head = purchaseEnquiryHeadService.getById(businessId);
        if (head != null) {
            PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
            BeanUtils.copyProperties(head, headVO);
            List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(businessId);
            headVO.setPurchaseEnquiryItemList(itemList);
            Result<?> result = Result.ok(headVO);
            // The cast below needs the Result's content to be a JSONObject after DictAspect has
            // run, or it throws ClassCastException.
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);

            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * @param inputParamVO  审核请求参数
     * @param outputParamVO 审核请求返回结果
     * @Description 同步单据信息及行项目的审核状态至数据库
     **/
    private void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        String businessId = inputParamVO.getBusinessId();
        String flowId = outputParamVO.getProcessRootId();
        String auditStatus = outputParamVO.getAuditStatus();
        String bpmnType = outputParamVO.getBpmnType();

        // The submitted params snapshot, not the database, supplies the item statuses used for the
        // sale-side sync below.
        PurchaseEnquiryHeadVO headVO = JSON.parseObject(inputParamVO.getParams(), PurchaseEnquiryHeadVO.class);
        //判定该单据是否为按行审核
        boolean isByRowAudit = businessId.contains("_");
        // Row-level ids look like "H1_10,20": head id "H1" and item numbers ["10","20"]; text
        // after a second underscore is ignored.
        String headId = isByRowAudit ? businessId.split("_")[0] : businessId;

        List<String> itemNumbers;
        List<PurchaseEnquiryItem> itemList;
        if (isByRowAudit) {
            itemNumbers = Arrays.asList(businessId.split("_")[1].split(","));
            updateAudit(true,headId,itemNumbers,auditStatus,bpmnType,flowId);
            // Items are reloaded after the update; the later filters by item status and item
            // number run over these database rows.
            itemList = purchaseEnquiryItemService.selectByMainId(headId);
        } else {
            // A whole-document audit updates every item of the head, then collects the distinct
            // item numbers from the reloaded rows so the later filters keep all items.
            updateAudit(false,headId,null,auditStatus,bpmnType,flowId);
            itemList = purchaseEnquiryItemService.selectByMainId(headId);
            itemNumbers = itemList.stream().map(PurchaseEnquiryItem::getItemNumber).distinct()
                    .collect(Collectors.toList());
        }



        // The head's price audit status, workflow type and flow id are set for row audits too, so
        // a row audit writes its own status onto the head.
        PurchaseEnquiryHead head = new PurchaseEnquiryHead();
        head.setId(headId);
        head.setPriceAuditStatus(auditStatus);
        head.setWorkFlowType(outputParamVO.getBpmnType());
        head.setPriceFlowId(flowId);
        purchaseEnquiryHeadService.updateById(head);

        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // Read after the head update above, so dbHead already carries the new status.
            PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(headId);
            //同步修改销售询价状态
            List<PurchaseEnquiryItem> accept  = headVO.getPurchaseEnquiryItemList().stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            List<PurchaseEnquiryItem> reject  = headVO.getPurchaseEnquiryItemList().stream().filter(item -> EnquiryStatusEnum.REJECT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            //同步修改销售询价单状态已接受
            saleEnquiryItemService.accept(accept);
            //同步修改销售询价单状态已拒绝
            if(!reject.isEmpty()){
                saleEnquiryItemService.reject(reject);
            }

            // Price records come only from items that are both accepted and part of this audit;
            // e.g. audit "H1_10" with items 10 and 20 both accepted yields only item 10.
            List<PurchaseEnquiryItem> acceptList = itemList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).filter(item -> itemNumbers.contains(item.getItemNumber())).collect(Collectors.toList());
            //生成采购价格记录
            purchaseEnquiryHeadService.generatePriceRecord(dbHead, acceptList);
            //添加询价中心报价信息
            List<PurchaseEnquiryItem> pricedList = itemList.stream().filter(item -> itemNumbers.contains(item.getItemNumber())).collect(Collectors.toList());
            // Unlike acceptList, pricedList keeps every audited item regardless of accept or
            // reject status.
            purchaseEnquiryHeadService.priced(dbHead,pricedList);
        }
    }

    private void updateAudit(boolean isByRowAudit,String headId,List<String> itemNumbers, String auditStatus,
                             String bpmnType,String flowId) {
        // The in clause is applied only for row audits; when false it is dropped, all items of the
        // head are updated, and itemNumbers may be null.
        purchaseEnquiryItemService.update(new LambdaUpdateWrapper<PurchaseEnquiryItem>()
                .eq(PurchaseEnquiryItem::getHeadId, headId)
                .in(isByRowAudit,PurchaseEnquiryItem::getItemNumber,itemNumbers)
                .set(PurchaseEnquiryItem::getAuditStatus, auditStatus)
                .set(PurchaseEnquiryItem::getWorkFlowType, bpmnType)
                .set(PurchaseEnquiryItem::getFlowId, flowId));

    }

    /**
     * @param inputParamVO  审核请求参数
     * @param outputParamVO 审核请求返回结果
     * @param optType       业务操作方法
     * @Description 审核结束时通知提交人，否则通知下一审核人
     **/
    private void sendMsg(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String optType) {
        // The tenant from TenantContext serves both as the bus account and as the receiver key in
        // parameterAssemble.
        String elsAccount = TenantContext.getTenant();

        // Finished or rejected: one message to the submitter. Otherwise one message per next
        // auditor; an empty list sends nothing.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) || AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, "enquiry", optType, msgParamsVO);
        } else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                MqUtil.sendBusMsg(elsAccount, "enquiry", optType, msgParamsVO);
            }
        }
    }

    /**
     * @param inputParamVO  审核请求参数
     * @param outputParamVO 审核请求返回结果
     * @param account       消息接收账号
     * @return 消息参数
     * @Description 组装消息参数
     **/
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // Accounts are underscore-separated, e.g. "a_1001_t9_p7" gives sub-account "1001", task
        // "t9" and process instance "p7"; at least two parts are required or the index fails.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        String flowId = outputParamVO.getProcessRootId();
        // The head id and the approve and reject URLs use only the part of the business id before
        // the first underscore.
        String headId = inputParamVO.getBusinessId().split("_")[0];
        String businessType = inputParamVO.getBusinessType();
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType, headId);
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType, headId);

        // Head and items come from the database, which the callbacks have already updated through
        // updateAuditStatus.
        PurchaseEnquiryHead head = purchaseEnquiryHeadService.getById(headId);
        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        BeanUtils.copyProperties(head, headVO);
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId);

        // Row audits narrow the message items to the audited item numbers, parsed the same way as
        // in updateAuditStatus.
        if (inputParamVO.getBusinessId().contains("_")) {
            List<String> itemNumbers = Arrays.asList(inputParamVO.getBusinessId().split("_")[1].split(","));
            itemList = itemList.stream().filter(item -> itemNumbers.contains(item.getItemNumber())).collect(Collectors.toList());
        }

        headVO.setPurchaseEnquiryItemList(itemList);


        Result<?> result = Result.ok(headVO);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);

        JSONObject jsonObject = (JSONObject) result.getResult();
        //参数配置
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        //对外审核接口回调的接收方参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        // Id and businessId both hold the full business id, item suffix included.
        paramObj.put("Id", inputParamVO.getBusinessId());
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // taskId and processInstanceId are added only when the account has a third or fourth part.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // The external audit callback parameters are keyed by the current tenant, like the
        // receiver map.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
