/*
 * Turns purchase request items into purchase orders. processAutoRequestToOrder first marks items
 * whose request type is not 1 to 4 as failed. It keeps types 2 and 3 when called from the job, and
 * types 1 and 4 otherwise, then screens those for required fields and saves the fail reasons.
 * Items that pass go to information-record matching and checking; BOM rows are attached to each
 * match, keyed by request number and item number, before orders are created. Finally every item
 * carrying the trace id is reloaded and its applicant is messaged. A single failItems list is
 * passed to the helpers, which append to it in place.
 */
package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.entity.PurchaseRequestItemBom;
import com.selbelor.modules.demand.entity.PurchaseRequestItemChild;
import com.selbelor.modules.demand.service.AutoRequestToOrderService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemBomService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.RequestMatchInfomationVO;
import com.selbelor.modules.extend.api.dto.price.RecordsParamDTO;
import com.selbelor.modules.extend.api.service.price.PurchaseInformationRecordsExtendRpcService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AutoRequestToOrderServiceImpl implements AutoRequestToOrderService {
    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;
    @Autowired
    private PurchaseRequestItemBomService purchaseRequestItemBomService;
    /**
     * Remote price lookup used by the productive and non-productive price helpers.
     */
    @Autowired
    private PurchaseInformationRecordsExtendRpcService purchaseInformationRecordsExtendRpcService;
    /**
     * Resolves the message receivers' sub-account records.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void processAutoRequestToOrder(String traceId, List<PurchaseRequestItem> purchaseRequestItemList, boolean isJob) {
        //失败items
        List<PurchaseRequestItem> failItems = new ArrayList<PurchaseRequestItem>();
        // Each item's request type must be non-null, because equals is called on it in every
        // filter.
        processNoRequestTypeItem(purchaseRequestItemList, failItems);
        List<PurchaseRequestItem> matchItems = null;
        // For example, items of types 1, 2 and 5 with isJob true leave only the type-2 item here;
        // the type-5 item is already in failItems.
        if (isJob) {
            // 传定时任务进来的
            matchItems = purchaseRequestItemList.stream().filter(a -> a.getRequestType().equals("2") || a.getRequestType().equals("3")).collect(Collectors.toList());
        } else {
            matchItems = purchaseRequestItemList.stream().filter(a -> a.getRequestType().equals("1") || a.getRequestType().equals("4")).collect(Collectors.toList());
        }
        if (CollectionUtils.isEmpty(matchItems)) {
            // When no item has a type for this caller, the method ends before any fail reason is
            // saved or any message is sent.
            return;
        }
        //筛选出需要转订单的申请项
        List<PurchaseRequestItem> toOrderRequestItems = matchToOrderRequestItem(failItems, matchItems);
        //更新失败原因
        purchaseRequestHeadService.updatePurchaseRequestFailReason(failItems);
        List<RequestMatchInfomationVO> requestMatchInfomationVOS = null;
        if (CollectionUtil.isNotEmpty(toOrderRequestItems)) {
            // Items that passed screening have their trace id and fail reason cleared in memory
            // before matching; the run's trace id goes to the matching call as a separate
            // argument.
            toOrderRequestItems.forEach(item -> {
                item.setTraceId(null);
                item.setFailReason(null);
            });
            requestMatchInfomationVOS = purchaseRequestHeadService.matchInformationRecords(toOrderRequestItems, traceId);
        }
        if (CollectionUtil.isNotEmpty(requestMatchInfomationVOS)) {
            //校验请购信息的数据是否正确
            List<RequestMatchInfomationVO> requestMatchInfomationList = purchaseRequestHeadService.checkRequestMatchInfoMationData(requestMatchInfomationVOS, traceId);
            // Request numbers from all matches are collected into one set, so BOM rows are fetched
            // with a single query and duplicates are dropped.
            Set<String> requestNumberSet = new HashSet<>();
            for (RequestMatchInfomationVO requestMatchInfomation : requestMatchInfomationList) {
                List<String> requestList = requestMatchInfomation.getRequestItemChildList().stream().map(PurchaseRequestItem::getRequestNumber).collect(Collectors.toList());
                for (String requestNumber : requestList) {
                    requestNumberSet.add(requestNumber);
                }
            }
            List<PurchaseRequestItemBom> bomList = purchaseRequestItemBomService.selectByRequestNumber(requestNumberSet);
            // The BOM rows are grouped by requestNumber_requestItemNumber. For example, request
            // number R1 and item number 10 give the key R1_10.
            Map<String, List<PurchaseRequestItemBom>> requestItemMap = bomList.stream().collect(Collectors.groupingBy(o -> o.getRequestNumber() + "_" + o.getRequestItemNumber()));
            for (RequestMatchInfomationVO requestMatchInfomation : requestMatchInfomationList) {
                // Child items are keyed the same way, using itemNumber, so each key finds the BOM
                // rows of the same request line in requestItemMap.
                Map<String, List<PurchaseRequestItemChild>> matchInfoMap = requestMatchInfomation.getRequestItemChildList().stream().collect(Collectors.groupingBy(o -> o.getRequestNumber() + "_" + o.getItemNumber()));
                List<PurchaseRequestItemBom> requestItemBomList = new ArrayList<>();
                for (String key : matchInfoMap.keySet()) {
                    List<PurchaseRequestItemBom> itemBomList = requestItemMap.get(key);
                    if (CollectionUtil.isNotEmpty(itemBomList)) {
                        requestItemBomList.addAll(itemBomList);
                    }
                }
                // A match whose lines have no BOM rows gets an empty list, not null.
                requestMatchInfomation.setRequestItemBomList(requestItemBomList);
            }
            purchaseRequestHeadService.autoRequestToCreateOrder(requestMatchInfomationList, true, traceId, isJob);
        }
        //推送消息给对应的账号
        List<PurchaseRequestItem> requestItemList = purchaseRequestItemService.selectByItemByTraceId(traceId);
        requestItemList.forEach(item -> notifyMessage(item));
    }

    /**
     * 筛选出可转订单的申请项，不满足条件的放入失败列表
     *
     * @param failItems
     * @param matchItems
     * @return
     */
    private static List<PurchaseRequestItem> matchToOrderRequestItem(List<PurchaseRequestItem> failItems, List<PurchaseRequestItem> matchItems) {
        // Checks run in a fixed order: purchase unit, trace id, then material number. The first
        // empty field decides the single reason recorded. For example, an item missing both its
        // unit and its material number is recorded with the unit reason only. A failed item goes
        // to failItems and is left out of the result.
        List<PurchaseRequestItem> toOrderRequestItems = new ArrayList<>();
        for (PurchaseRequestItem matchItem : matchItems) {
            if (StringUtils.isEmpty(matchItem.getPurchaseUnit())) {
                matchItem.setFailReason("采购单位为空，请维护后再转订单");
                failItems.add(matchItem);
                continue;
            } else if (StringUtils.isEmpty(matchItem.getTraceId())) {
                matchItem.setFailReason("自动转PO的跟踪ID字段不能为空");
                failItems.add(matchItem);
                continue;
            } else if (StringUtils.isEmpty(matchItem.getMaterialNumber())) {
                matchItem.setFailReason("物料编码字段不能为空");
                failItems.add(matchItem);
                continue;
            }
            toOrderRequestItems.add(matchItem);
        }
        return toOrderRequestItems;
    }

    /**
     * 非生产单从请购信息取价
     *
     * @param purchaseRequestItemList
     * @param failItems
     * @param matchItems
     */
    private void processNonProductiveMatchRequestItems(List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseRequestItem> failItems, List<PurchaseRequestItem> matchItems) {
        // Each type-2 or type-3 item is validated by getRecordsParamDTO and priced through the
        // remote call with a one-element list. The message of an exception thrown by the call
        // becomes the fail reason.
        List<PurchaseRequestItem> filterList2 = purchaseRequestItemList.stream().filter(a -> a.getRequestType().equals("2") || a.getRequestType().equals("3")).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(filterList2)) {
            for (PurchaseRequestItem purchaseRequestItem : filterList2) {
                RecordsParamDTO recordsParamDTO = getRecordsParamDTO(failItems, purchaseRequestItem);
                if (recordsParamDTO == null) {
                    continue;
                }
                List<RecordsParamDTO> recordsParamList = null;
                try {
                    recordsParamList = purchaseInformationRecordsExtendRpcService.getNonProductiveMaterialPrice(Arrays.asList(recordsParamDTO));

                } catch (Exception e) {
                    purchaseRequestItem.setFailReason(e.getMessage());
                    failItems.add(purchaseRequestItem);
                    continue;
                }
                // A price is accepted only when exactly one record is returned; no record and
                // several records each get their own reason.
                if (recordsParamList == null || recordsParamList.size() == 0) {
                    purchaseRequestItem.setFailReason("获取不到匹配到的生效价格主数据跟一次性期货单价数据！");
                    failItems.add(purchaseRequestItem);
                } else if (recordsParamList != null && recordsParamList.size() > 1) {
                    purchaseRequestItem.setFailReason("匹配到的生效价格主数据跟一次性期货单价存在多条数据！");
                    failItems.add(purchaseRequestItem);
                } else {
                    processRequestItemProperties(purchaseRequestItem, recordsParamList);
                    matchItems.add(purchaseRequestItem);
                }
                matchItems.add(purchaseRequestItem);
            }
        }
    }

    /**
     * 查询价格并给申请项赋值（生产单）
     *
     * @param purchaseRequestItemList
     * @param failItems
     * @param matchItems
     */
    private void processProductiveMatchRequestItems(List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseRequestItem> failItems, List<PurchaseRequestItem> matchItems) {
        // The same flow for type-1 and type-4 items, except that the productive price call takes
        // the parameter object directly instead of a list.
        List<PurchaseRequestItem> filterList1 = purchaseRequestItemList.stream().filter(a -> a.getRequestType().equals("1") || a.getRequestType().equals("4")).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(filterList1)) {

            for (PurchaseRequestItem purchaseRequestItem : filterList1) {
                RecordsParamDTO recordsParamDTO = getRecordsParamDTO(failItems, purchaseRequestItem);
                if (recordsParamDTO == null) {
                    continue;
                }
                List<RecordsParamDTO> materialPriceList = null;
                try {
                    materialPriceList = purchaseInformationRecordsExtendRpcService.getProductiveMaterialPrice(recordsParamDTO);
                } catch (Exception e) {
                    purchaseRequestItem.setFailReason(e.getMessage());
                    failItems.add(purchaseRequestItem);
                    continue;
                }
                if (materialPriceList == null || materialPriceList.size() == 0) {
                    purchaseRequestItem.setFailReason("获取不到匹配到的生效价格主数据跟一次性期货单价数据！");
                    failItems.add(purchaseRequestItem);
                } else if (materialPriceList != null && materialPriceList.size() > 1) {
                    purchaseRequestItem.setFailReason("匹配到的生效价格主数据跟一次性期货单价存在多条数据！");
                    failItems.add(purchaseRequestItem);
                } else {
                    processRequestItemProperties(purchaseRequestItem, materialPriceList);
                    matchItems.add(purchaseRequestItem);
                }
            }
        }
    }

    /**
     * Callers reach this only with a list of exactly one record, whose price and first-supplier
     * fields are copied onto the item.
     */
    private static void processRequestItemProperties(PurchaseRequestItem purchaseRequestItem, List<RecordsParamDTO> recordsParamList) {
        RecordsParamDTO paramDTO = recordsParamList.get(0);
        purchaseRequestItem.setNetPrice(paramDTO.getNetPrice());
        purchaseRequestItem.setPrice(paramDTO.getPrice());
        purchaseRequestItem.setFirstSupplierCode(paramDTO.getFirstSupplierCode());
        purchaseRequestItem.setFirstSupplierName(paramDTO.getFirstSupplierName());
        purchaseRequestItem.setFirstCurrency(paramDTO.getFirstCurrency());
        purchaseRequestItem.setFirstNetPrice(paramDTO.getFirstNetPrice());
        purchaseRequestItem.setFirstTotalNetPrice(paramDTO.getFirstTotalNetPrice());
        purchaseRequestItem.setPriceRecordId(paramDTO.getPriceRecordId());
        purchaseRequestItem.setPriceRecordSource(paramDTO.getPriceRecordSource());
    }

    /**
     * 校验申请项所需字段信息，并返回拼装的参数信息
     *
     * @param failItems
     * @param purchaseRequestItem
     * @return
     */
    private static RecordsParamDTO getRecordsParamDTO(List<PurchaseRequestItem> failItems, PurchaseRequestItem purchaseRequestItem) {
        // Supplier code, factory and material number are checked in this order; the first blank
        // one is recorded as the reason and null is returned.
        RecordsParamDTO recordsParamDTO = new RecordsParamDTO();
        if (StringUtils.isBlank(purchaseRequestItem.getSupplierCode())) {
            purchaseRequestItem.setFailReason("供应商SAP编码不能为空");
            failItems.add(purchaseRequestItem);
            return null;
        }
        if (StringUtils.isBlank(purchaseRequestItem.getFactory())) {
            purchaseRequestItem.setFailReason("工厂字段不能为空");
            failItems.add(purchaseRequestItem);
            return null;
        }
        if (StringUtils.isBlank(purchaseRequestItem.getMaterialNumber())) {
            purchaseRequestItem.setFailReason("物料编码不能为空");
            failItems.add(purchaseRequestItem);
            return null;
        }
        if (purchaseRequestItem.getToOrderQuantity() == null) {
            // A null ordered quantity is set to zero on the item itself, so the check and
            // subtraction below can use it.
            purchaseRequestItem.setToOrderQuantity(BigDecimal.ZERO);
        }
        // Quantity must be positive and larger than the quantity already ordered. For example,
        // quantity 10 with 10 already ordered gives 0 and fails, while 10 with 4 ordered passes
        // and sends 6 as the price query quantity.
        if (purchaseRequestItem.getQuantity() == null || purchaseRequestItem.getQuantity().compareTo(BigDecimal.ZERO) <= 0 || (purchaseRequestItem.getQuantity().subtract(purchaseRequestItem.getToOrderQuantity()).compareTo(BigDecimal.ZERO) <= 0)) {
            purchaseRequestItem.setFailReason("需求数量字段以及可转订单数量校验不通过");
            failItems.add(purchaseRequestItem);
            return null;
        }
        recordsParamDTO.setSupplierCode(purchaseRequestItem.getSupplierCode());
        recordsParamDTO.setFactory(purchaseRequestItem.getFactory());
        recordsParamDTO.setMaterialNumber(purchaseRequestItem.getMaterialNumber());
        recordsParamDTO.setQuantity(purchaseRequestItem.getQuantity().subtract(purchaseRequestItem.getToOrderQuantity()));
        return recordsParamDTO;
    }

    /**
     * 排除掉采购类型不存在的item
     *
     * @param purchaseRequestItemList
     * @param failItems
     */
    private void processNoRequestTypeItem(List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseRequestItem> failItems) {
        // Keeps the items whose type is 1, 2, 3 or 4; everything else is the difference taken
        // below.
        List<PurchaseRequestItem> filterList = purchaseRequestItemList.stream().filter(a -> a.getRequestType().equals("1") || a.getRequestType().equals("2") || a.getRequestType().equals("3") || a.getRequestType().equals("4")).collect(Collectors.toList());
        List<PurchaseRequestItem> difference = new ArrayList<>();
        if (!CollectionUtils.isEmpty(filterList)) {
            // The subtraction works only when at least one item has a known type; if none does,
            // difference stays empty and no item is marked.
            difference = (List<PurchaseRequestItem>) CollectionUtils.subtract(purchaseRequestItemList, filterList);
            if (!CollectionUtils.isEmpty(difference)) {
                difference.forEach(item -> item.setFailReason("采购类型不存在"));
            }
        }
        if (!CollectionUtils.isEmpty(difference)) {
            failItems.addAll(difference);
        }
    }

    /**
     * Sends one bus message about the item to its applicant, with the logged-in user's account as
     * sender and business type purchaseRequest with operate type notice.
     */
    public void notifyMessage(PurchaseRequestItem requestItem) {
        List<String> subAccountList = Arrays.asList(requestItem.getApplicant());
        MsgParamsVO msgParamsVO = parameterAssemble(requestItem, subAccountList);
        String businessType = "purchaseRequest";
        String operateType = "notice";
        MqUtil.sendBusMsg(SysUtil.getLoginUser().getElsAccount(), businessType, operateType, msgParamsVO);
    }

    /**
     * 消息转发信息封装
     *
     * @param requestItem    申请项数据
     * @param subAccountList 账号
     * @return msgParamsVO 消息转发实体类
     */
    private MsgParamsVO parameterAssemble(PurchaseRequestItem requestItem, List<String> subAccountList) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        for (String subAccount : subAccountList) {
            // Only the text before the first underscore of each applicant value is used as the
            // sub-account, for example abc_x gives abc, and it is looked up under the current
            // tenant.
            ElsSubAccountDTO subAccountDTO = invokeAccountRpcService.getAccount(TenantContext.getTenant(), subAccount.split("_")[0]);
            accountList.add(subAccountDTO);
        }
        // The receivers and the receive parameters are both keyed by the current tenant; the
        // receive parameters carry just the item id.
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        msgParamsVO.setParams(requestItem);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("id", requestItem.getId());
        receiveParamMap.put(TenantContext.getTenant(), object);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
