/*
 * Handles the workflow callbacks for approving an e-bidding result. Every callback first copies
 * the approval status and flow id onto the bidding head and all its items through
 * updateAuditStatus; start, complete and reject then notify users through sendMsg, which builds
 * one message per recipient in parameterAssemble. When approval finishes, completeCallBack creates
 * price records, records the pricing and sets the linked purchase demand to auction-complete. It
 * reads either the history rows or the current item rows, depending on the head's bidding method,
 * quantity setting and bidding way. getDataById supplies the head and its items as
 * dictionary-resolved JSON for the approval form.
 */
package com.selbelor.modules.ebidding.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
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
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.inquiry.enumerate.PriceCreateWayEnum;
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

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

/**
 * 竞价结果审批回调
 */
@Component
public class ResultEbiddingAdapter implements AuditOptCallBackService {

    @Autowired
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Autowired
    private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;
    @Autowired
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;
    /**
     * Resolves the sub-account named in each recipient string, so a message can carry that
     * person's real name and their own approval links.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    /**
     * 发起审批回调
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The status is saved before messaging, so the head that parameterAssemble reloads already
        // carries the new result audit status.
        updateAuditStatus(inputParamVO, outputParamVO);
        String operataion = "resultSubmitAudit";
        // Under the BPMN workflow type the operation name gets a prefix, becoming
        // "<bpmnType>_resultSubmitAudit", so that message is chosen separately from the plain
        // submit message.
        if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
            operataion = outputParamVO.getBpmnType() + "_" + operataion;
        }
        sendMsg(inputParamVO, outputParamVO, operataion);
    }

    /**
     * 审批通过回调
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateAuditStatus(inputParamVO, outputParamVO);
        // This callback also fires when an intermediate node approves; only a finished status
        // triggers pricing, and any other status notifies the next approvers.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {

            // The head is reloaded here because its method, way, quantity flag and price creation
            // way decide which branch runs below.
            PurchaseEbiddingHead dbHead = purchaseEbiddingHeadService.getById(inputParamVO.getBusinessId());

            //荷兰式-允许修改数量-单品结果按明细取
            if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())
                    && "1".equals(dbHead.getAllowModifyQuantity())
                    && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                // For a Dutch, single-item bid with editable quantities, the results are taken
                // from the history rows rather than the current item rows.
                List<PurchaseEbiddingItemHis> itemList = purchaseEbiddingItemHisService.selectByMainId(dbHead.getId());

                if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
                    //审批通过之后自动维护最新价格
                    List<PurchaseEbiddingItemHis> acceptList = itemList.stream().filter(
                            item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())
                    ).collect(Collectors.toList());
                    purchaseEbiddingHeadService.generatePriceRecordByHis(dbHead, acceptList);
                }
                List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
                purchaseEbiddingHeadService.pricedByHis(dbHead, itemList, supplierList);

                // Several history rows can point to the same item, so the item ids are
                // de-duplicated before loading each item once for the demand write-back.
                List<String> ids = itemList.stream().map(PurchaseEbiddingItemHis::getItemId).distinct().collect(Collectors.toList());
                List<PurchaseEbiddingItem> byIds = purchaseEbiddingItemService.listByIds(ids);
                //回写需求采购-竞价完成
                purchaseEbiddingHeadService.goBackDemand(byIds, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());
            } else {
                // Every other combination of method, flag and way uses the current item rows of
                // the head.
                List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(dbHead.getId());

                if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
                    //审批通过之后自动维护最新价格
                    List<PurchaseEbiddingItem> acceptList = itemList.stream().filter(
                            item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())
                    ).collect(Collectors.toList());
                    // All winning items are checked before any price record is created. One winner
                    // without a price makes Assert throw IllegalArgumentException, and then no
                    // records are generated.
                    acceptList.forEach(item -> Assert.isTrue(item.getPrice() != null, I18nUtil.translate("i18n_import_SLBjtuxObLumdWF_b116e581", "物料没有单价，不能生成价格主数据")));
                    purchaseEbiddingHeadService.generatePriceRecord(dbHead, acceptList);
                }
                List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
                purchaseEbiddingHeadService.priced(dbHead, itemList, supplierList);

                //回写需求采购-竞价完成
                purchaseEbiddingHeadService.goBackDemand(itemList, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());
            }

            // The final pass message goes only to the submitter, because sendMsg sees the finished
            // status.
            sendMsg(inputParamVO, outputParamVO, "resultAuditPass");
        } else {
            // 下一节点审批
            sendMsg(inputParamVO, outputParamVO, "resultSubmitAudit");
        }
    }

    /**
     * 审批驳回回调
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateAuditStatus(inputParamVO, outputParamVO);
        // A rejected status makes sendMsg notify the submitter, not the approvers.
        sendMsg(inputParamVO, outputParamVO, "resultAuditReject");
    }

    /**
     * 审批取消回调
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancelling only records the new status and sends no message.
        updateAuditStatus(inputParamVO, outputParamVO);
    }

    /**
     * 获取审批表单数据接口
     */
    @Override
    public JSONObject getDataById(String id) {

        // Returns null when no head has this id, so the form gets no data.
        PurchaseEbiddingHead head = purchaseEbiddingHeadService.getById(id);
        if (head != null) {
            PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
            BeanUtils.copyProperties(head, headVO);

            List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(id);
            headVO.setPurchaseEbiddingItemList(itemList);

            Result<?> result = Result.ok(headVO);
            //解析数据字典
            SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
            // The cast expects the result to be a JSONObject after the dictionary text has been
            // filled in.
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * Saves the flow id and result audit status on the head. It then applies the same flow id and
     * status to every item of that head in one update filtered by headId.
     */
    private void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        String headId = inputParamVO.getBusinessId();
        String flowId = outputParamVO.getProcessRootId();
        String auditStatus = outputParamVO.getAuditStatus();
        // A fresh entity holding only the id and the fields set here is passed to updateById,
        // rather than the loaded head.
        PurchaseEbiddingHead updateHead = new PurchaseEbiddingHead();
        updateHead.setId(headId);
        updateHead.setResultFlowId(flowId);
        updateHead.setResultAuditStatus(auditStatus);
        updateHead.setWorkFlowType(outputParamVO.getBpmnType());
        purchaseEbiddingHeadService.updateById(updateHead);
        LambdaUpdateWrapper<PurchaseEbiddingItem> uw = new LambdaUpdateWrapper<>();
        uw.eq(PurchaseEbiddingItem::getHeadId, headId)
                .set(PurchaseEbiddingItem::getFlowId, flowId)
                .set(PurchaseEbiddingItem::getAuditStatus, auditStatus);
        purchaseEbiddingItemService.update(uw);
    }

    private void sendMsg(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String optType) {
        // The tenant from the request context is the sender, and parameterAssemble also uses it as
        // the receiver map key.
        String elsAccount = TenantContext.getTenant();
        // A finished or rejected approval sends a single message to the submitter. Any other
        // status sends one message to each next approver.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) || AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())) {
            // 审批通过、审批驳回通知制单人
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, "ebidding", optType, msgParamsVO);
        } else {
            // 待审批通知下一级审批人
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                MqUtil.sendBusMsg(elsAccount, "ebidding", optType, msgParamsVO);
            }
        }

    }

    @SuppressWarnings("unchecked")
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // A recipient string is split on "_"; the second part is the sub-account. For example,
        // "100_2001_t9_p7" looks up sub-account "2001". The string must contain at least one
        // underscore.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        String flowId = outputParamVO.getProcessRootId();
        String headId = inputParamVO.getBusinessId();
        String businessType = inputParamVO.getBusinessType();
        // The pass and reject links are built for this recipient's sub-account, so each approver
        // receives links of their own.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType, headId);
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType, headId);
        // header
        PurchaseEbiddingHead head = purchaseEbiddingHeadService.getById(headId);
        PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
        BeanUtils.copyProperties(head, headVO);

        // line
        List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(headId);
        headVO.setPurchaseEbiddingItemList(itemList);
        Result<?> result = Result.ok(headVO);
        // 解析数据字典
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // The JSON is parsed again into a plain map, so template keys such as userName and the two
        // links can be added beside the bidding fields.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        // The business id is sent under both "businessId" and "Id".
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("Id", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // The third and fourth parts are optional. With "100_2001_t9_p7", taskId becomes "t9" and
        // processInstanceId becomes "p7", while "100_2001" adds neither.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // The receiver parameters are keyed by the same tenant as the receiver map.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
