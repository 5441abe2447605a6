package com.selbelor.modules.logisticspurchase.ebidding.adapter;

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
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.inquiry.enumerate.PriceCreateWayEnum;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingItemLpStatusEnum;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemHisLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingSupplierLpService;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseEbiddingHeadLpVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description: 竞价结果审批回调实现类
 */
@Component
public class ResultEbiddingLpAdapter implements AuditOptCallBackService {

    @Autowired
    private PurchaseEbiddingHeadLpService purchaseEbiddingHeadService;

    @Autowired
    private PurchaseEbiddingItemLpService purchaseEbiddingItemService;

    @Autowired
    private PurchaseEbiddingItemHisLpService purchaseEbiddingItemHisService;

    @Autowired
    private PurchaseEbiddingSupplierLpService purchaseEbiddingSupplierService;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * Called when the approval flow starts: status is stored first so the message built afterwards
     * reads the updated head and items.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //设置物流竞价结果审批中状态
        updateAuditStatus(inputParamVO, outputParamVO);

        //发邮件、发门户消息
        String operataion = "resultSubmitAudit";
        // For BPMN flows the operation key gets the bpmnType and an underscore as a prefix, so a
        // separate message template can be chosen; any other flow type keeps the plain key.
        if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
            operataion = outputParamVO.getBpmnType() + "_" + operataion;
        }
        sendMsg(inputParamVO, outputParamVO, operataion);
    }

    /**
     * 流程结束。例如当前节点为最后节点或流程被管理员直接执行完成等情况
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //设置流程结束状态
        updateAuditStatus(inputParamVO, outputParamVO);

        //直接通过
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            // The head is read again here because updateAuditStatus wrote only a partial entity;
            // the pricing fields checked below come from the stored row.
            PurchaseEbiddingHeadLp dbHead = purchaseEbiddingHeadService.getById(inputParamVO.getBusinessId());
            // Only heads whose prices are created automatically produce price records here; for
            // any other value the method just sends the pass message.
            if(PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())){

                // Dutch method, quantity changes allowed ("1") and the single way together select
                // the history-based path; any other combination prices from the live item rows.
                if(EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod()) &&
                  "1".equals(dbHead.getAllowModifyQuantity()) &&
                  EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
                    //比价生成定价单（根据报价历史）
                    List<PurchaseEbiddingItemHisLp> itemList = purchaseEbiddingItemHisService.selectByMainId(dbHead.getId());
                    // Winners are the history rows whose status is BID_WIN; only these become
                    // price records, while pricedByHis below still receives every history row.
                    List<PurchaseEbiddingItemHisLp> acceptList = itemList.stream().filter(item -> EbiddingItemLpStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
                    purchaseEbiddingHeadService.generatePriceRecordByHis(dbHead, acceptList);
                    List<PurchaseEbiddingSupplierLp> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
                    purchaseEbiddingHeadService.pricedByHis(dbHead, itemList, supplierList);

                    //退回采购需求状态为【竞价完成】
                    List<String> ids = itemList.stream().map(PurchaseEbiddingItemHisLp::getItemId).distinct().collect(Collectors.toList());
                    List<PurchaseEbiddingItemLp> byIds = purchaseEbiddingItemService.listByIds(ids);
                    purchaseEbiddingHeadService.goBackDemand(byIds, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());
                }else {
                    //比价生成定价单
                    List<PurchaseEbiddingItemLp> itemList = purchaseEbiddingItemService.selectByMainId(dbHead.getId());
                    // Same winner filter as the history path, applied to the live item rows.
                    List<PurchaseEbiddingItemLp> acceptList = itemList.stream().filter(item -> EbiddingItemLpStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
                    purchaseEbiddingHeadService.generatePriceRecord(dbHead, acceptList);
                    List<PurchaseEbiddingSupplierLp> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
                    // priced gets all items, not just winners, together with the suppliers of this
                    // head.
                    purchaseEbiddingHeadService.priced(dbHead, itemList, supplierList);

                    //退回采购需求状态为【竞价完成】
                    purchaseEbiddingHeadService.goBackDemand(itemList, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());
                }
            }

            //发送邮件、门户消息
            sendMsg(inputParamVO, outputParamVO, "resultAuditPass");
        }else {
            //发送邮件、门户消息
            sendMsg(inputParamVO, outputParamVO, "resultSubmitAudit");
        }
    }

    /**
     * Stores the rejected status, then sends resultAuditReject; with the reject status sendMsg
     * addresses only the submit user.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //设置物流竞价结果审批不通过状态
        updateAuditStatus(inputParamVO, outputParamVO);

        //发送邮件、门户消息：通知竞价结果提交人审批不通过
        sendMsg(inputParamVO, outputParamVO, "resultAuditReject");
    }

    /**
     * Cancelling only records the status; no message is sent.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //设置物流竞价结果撤销审批状态
        updateAuditStatus(inputParamVO, outputParamVO);
    }

    /**
     * Returns null when no head has this id; otherwise the head copied into its VO with its items
     * attached.
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchaseEbiddingHeadLp head = purchaseEbiddingHeadService.getById(id);
        if(head != null){
            PurchaseEbiddingHeadLpVO headVO = new PurchaseEbiddingHeadLpVO();
            BeanUtils.copyProperties(head, headVO);
            List<PurchaseEbiddingItemLp> itemList = purchaseEbiddingItemService.selectByMainId(id);
            headVO.setPurchaseEbiddingItemList(itemList);
            Result<?> result = Result.ok(headVO);
            // DictAspect is looked up from the Spring context rather than injected; parseDictText
            // is expected to replace the result with a JSONObject carrying dict text, which the
            // cast below relies on.
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /*设置物流竞价结果审批状态*/
    private void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        String headId = inputParamVO.getBusinessId();
        String flowId = outputParamVO.getProcessRootId();
        String auditStatus = outputParamVO.getAuditStatus();

        //设置物流竞价结果审批状态
        PurchaseEbiddingHeadLp updateHead = new PurchaseEbiddingHeadLp();
        updateHead.setId(headId);
        updateHead.setResultFlowId(flowId);
        updateHead.setResultAuditStatus(auditStatus);
        updateHead.setWorkFlowType(outputParamVO.getBpmnType());

        purchaseEbiddingHeadService.updateById(updateHead);
        // Every item of the head gets the same flow id and audit status in one update keyed by
        // headId; an empty item set changes nothing.
        purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItemLp>().eq(PurchaseEbiddingItemLp::getHeadId, headId).set(PurchaseEbiddingItemLp::getFlowId, flowId).set(PurchaseEbiddingItemLp::getAuditStatus, auditStatus));
    }

    /**
     * The tenant comes from TenantContext, so this must run on a thread where the tenant is
     * already set.
     */
    private void sendMsg(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String optType) {
        String elsAccount = TenantContext.getTenant();
        //审批通过 或者审批不通过
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) ||
                AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())) {
            // Finished and rejected flows notify only the submit user, with one message.
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, "ebidding", optType, msgParamsVO);
            return;
        }
        //其他情况下循环参数集合，转成门户消息所需的实体
        List<String> nextAuditUserList = outputParamVO.getNextAuditUserList();
        // In any other status every next auditor gets their own message; an empty list sends none.
        for (String account : nextAuditUserList) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            MqUtil.sendBusMsg(elsAccount, "ebidding", optType, msgParamsVO);
        }
    }

    /**
     * Account strings are underscore-separated: part 1 is the sub-account, part 2 the task id and
     * part 3 the process instance id, so "u_1001_t9_p7" yields sub-account 1001, taskId t9 and
     * processInstanceId p7. At least two parts are needed or split("_")[1] throws.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        //发送邮件消息和拼接参数
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The resolved sub-account is the only receiver, filed under the current tenant.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        //审批通过、审批不通过、审批中等各种状态需要的参数url与实体参数的封装
        String flowId = outputParamVO.getProcessRootId();
        String headId = inputParamVO.getBusinessId();
        String businessType = inputParamVO.getBusinessType();
        // The pass and reject links are built for this receiver, flow, business type and head, so
        // each auditor's message carries its own links.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType, headId);
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType, headId);
        PurchaseEbiddingHeadLp head = purchaseEbiddingHeadService.getById(headId);
        PurchaseEbiddingHeadLpVO headVO = new PurchaseEbiddingHeadLpVO();
        BeanUtils.copyProperties(head, headVO);
        List<PurchaseEbiddingItemLp> itemList = purchaseEbiddingItemService.selectByMainId(headId);
        headVO.setPurchaseEbiddingItemList(itemList);
        Result<?> result = Result.ok(headVO);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Re-parsing the JSON text yields a separate mutable map, so the extra template keys below
        // are added without touching the translated result.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        //设置门户待办消息所需参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        // The business id is sent twice, under both "businessId" and "Id".
        paramObj.put("Id", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        if(account.split("_").length > 2){
            paramObj.put("taskId", account.split("_")[2]);
        }
        if(account.split("_").length > 3){
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
