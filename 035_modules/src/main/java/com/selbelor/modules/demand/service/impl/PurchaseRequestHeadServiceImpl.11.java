package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.demand.entity.PurchaseOrderRequestInformation;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.entity.PurchaseRequestItemChild;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.service.PurchaseOrderRequestInformationService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.demand.vo.RequestMatchInfomationVO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderHeadExtendDTO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderItemExtendDTO;
import com.selbelor.modules.extend.api.service.order.PurchaseOrderHeadExtendRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.enumerate.OrderSourceTypeEnum;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolItemService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {

    @Resource
    @Lazy
    private PurchaseRequestItemService purchaseRequestItemService;
    @Autowired
    private PurchaseOrderRequestInformationService purchaseOrderRequestInformationService;
    @Resource
    private PurchaseQuotaProtocolItemService purchaseQuotaProtocolItemService;
    @Autowired
    private PurchaseOrderHeadExtendRpcService purchaseOrderHeadExtendRpcService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public List<PurchaseOrderHeadExtendDTO> requestToCreateOrder(List<RequestMatchInfomationVO> requestMatchInfomationList) {
        // Link rows between request children and order items are saved while packaging, before the
        // remote call creates the orders.
        List<PurchaseOrderHeadExtendDTO> orderHeadDTOList = packageRequestToOrder(requestMatchInfomationList);
        List<PurchaseOrderHeadExtendDTO> purchaseOrderHeadDTOList = purchaseOrderHeadExtendRpcService.requestToCreateOrder(orderHeadDTOList);
        //syncRequestatus
        List<PurchaseRequestItem> purchaseRequestItemList = new ArrayList<>();
        // Only id, number, item number and account are copied; the sync methods receive these
        // shells, not full request items.
        for (RequestMatchInfomationVO requestMatchInfomationVO : requestMatchInfomationList){
            List<PurchaseRequestItemChild> requestItemChildList = requestMatchInfomationVO.getRequestItemChildList();
            for (PurchaseRequestItemChild requestItemChild : requestItemChildList){
                PurchaseRequestItem requestItem = new PurchaseRequestItem();
                requestItem.setRequestNumber(requestItemChild.getRequestNumber());
                requestItem.setItemNumber(requestItemChild.getItemNumber());
                requestItem.setId(requestItemChild.getId());
                requestItem.setElsAccount(requestItemChild.getElsAccount());
                purchaseRequestItemList.add(requestItem);
            }
        }

        // Status sync depends on quantities already written, so the quantity sync must stay first.
        syncRequestToOrderQuantity(purchaseRequestItemList);
        syncRequestatus(purchaseRequestItemList);
        //syncSumSuggestQuantity
        syncQuotaProcotolQuantity(orderHeadDTOList);
        return purchaseOrderHeadDTOList;
    }

    private void syncQuotaProcotolQuantity(List<PurchaseOrderHeadExtendDTO> orderHeadDTOList) {
        if (CollectionUtil.isNotEmpty(orderHeadDTOList)){
            List<PurchaseOrderItemExtendDTO> purchaseOrderItemDTOList = new ArrayList<>();
            for (PurchaseOrderHeadExtendDTO purchaseOrderHeadDTO : orderHeadDTOList) {
                if (CollectionUtil.isNotEmpty(purchaseOrderHeadDTO.getPurchaseOrderItemExtendList())) {
                    purchaseOrderItemDTOList.addAll(purchaseOrderHeadDTO.getPurchaseOrderItemExtendList());
                }
            }
            // Sums order quantity per quota protocol id; items sharing one quota id add together,
            // e.g. 5 and 3 give 8.
            Map<String, BigDecimal> orderQuantityByQuotaItemIdMap = new HashMap<>(16);
            for (PurchaseOrderItemExtendDTO purchaseOrderItemDTO : purchaseOrderItemDTOList){
                // A null quota id is also a valid key here, and a null item quantity fails on the
                // add or on a later add.
                if (orderQuantityByQuotaItemIdMap.containsKey(purchaseOrderItemDTO.getQuotaProcotolId())){
                    BigDecimal quotaQuantity = orderQuantityByQuotaItemIdMap.get(purchaseOrderItemDTO.getQuotaProcotolId());
                    quotaQuantity = quotaQuantity.add(purchaseOrderItemDTO.getQuantity());
                    orderQuantityByQuotaItemIdMap.put(purchaseOrderItemDTO.getQuotaProcotolId(),quotaQuantity);
                } else {
                    orderQuantityByQuotaItemIdMap.put(purchaseOrderItemDTO.getQuotaProcotolId(),purchaseOrderItemDTO.getQuantity());
                }
            }
            // Ids may repeat; listByIds returns each stored row once, and rows not found are
            // simply skipped.
            List<String> quotaProcotolIds = purchaseOrderItemDTOList.stream().map(PurchaseOrderItemDTO::getQuotaProcotolId).collect(Collectors.toList());
            List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = purchaseQuotaProtocolItemService.listByIds(quotaProcotolIds);

            List<PurchaseQuotaProtocolItem> paramPurchaseQuotaProtocolItemList = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(purchaseQuotaProtocolItemList)){
                for (PurchaseQuotaProtocolItem purchaseQuotaProtocolItem : purchaseQuotaProtocolItemList) {
                    // A quota row with no matching ordered quantity adds zero, keeping its stored
                    // total.
                    BigDecimal orderQuantity = orderQuantityByQuotaItemIdMap.get(purchaseQuotaProtocolItem.getId()) == null ? BigDecimal.ZERO : orderQuantityByQuotaItemIdMap.get(purchaseQuotaProtocolItem.getId());
                    BigDecimal sumSuggestQuantity = purchaseQuotaProtocolItem.getSumSuggestQuantity() == null ? BigDecimal.ZERO : purchaseQuotaProtocolItem.getSumSuggestQuantity();
                    sumSuggestQuantity  = sumSuggestQuantity.add(orderQuantity);
                    // A fresh entity carrying only id and the new total, so the batch update
                    // writes just that column.
                    PurchaseQuotaProtocolItem paramPurchaseQuotaProtocolItem = new PurchaseQuotaProtocolItem();
                    paramPurchaseQuotaProtocolItem.setId(purchaseQuotaProtocolItem.getId());
                    paramPurchaseQuotaProtocolItem.setSumSuggestQuantity(sumSuggestQuantity);
                    paramPurchaseQuotaProtocolItemList.add(paramPurchaseQuotaProtocolItem);
                }
                purchaseQuotaProtocolItemService.updateBatchById(paramPurchaseQuotaProtocolItemList);
            }
        }
    }

    /**
     * Groups matches into one order per grouping key and returns the order heads with their items
     * and delivery plans, without saving the orders.
     */
    public List<PurchaseOrderHeadExtendDTO> packageRequestToOrder(List<RequestMatchInfomationVO> requestMatchInfomationVOList) {
        Map<String, List<RequestMatchInfomationVO>> requestMatchInfumationMapByCondition = getRequestMatchInformationMap(requestMatchInfomationVOList);
        //query requestItemList by ids ,as a template
        List<String> requestItemIds = requestMatchInfomationVOList.stream().map(item -> item.getRequestItemId()).collect(Collectors.toList());
        // One query loads every referenced request item; duplicate ids collapse and the map below
        // keeps the last row per id.
        List<PurchaseRequestItem> requestItemVoList = purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getId, requestItemIds).list();

        // requestItemDataMapById
        Map<String, PurchaseRequestItem> requestItemMapById = requestItemVoList.stream()
                .collect(Collectors.toMap(PurchaseRequestItem::getId, Function.identity(),
                        (v1, v2) -> v2));


        List<PurchaseOrderHeadExtendDTO> purchaseOrderHeadVOList = new ArrayList<>();

        //package data
        //单据数据和单据清单数据都可以通过以上的三个集合构造出来
        Set<String> keys = requestMatchInfumationMapByCondition.keySet();
        for (String key : keys) {
            List<RequestMatchInfomationVO> requestMatchInfomationVOSubList = requestMatchInfumationMapByCondition.get(key);

            // package orderItem
            List<PurchaseOrderItemExtendDTO> purchaseOrderItemList = new ArrayList<>();
            List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList = new ArrayList<>();


            BigDecimal totalNetAmount = BigDecimal.ZERO;
            BigDecimal totalTaxAmount = BigDecimal.ZERO;


            // Order item numbers run 10, 20, 30 within each order and restart for every group.
            int i = 10;
            // The head id is generated here so items, delivery plans and link rows can refer to it
            // before the order exists.
            String orderHeadId = IdWorker.getIdStr();
            for (RequestMatchInfomationVO requestMatchInfomationVO : requestMatchInfomationVOSubList) {
                PurchaseOrderItemExtendDTO purchaseOrderItem = doPackageOrderItem(orderHeadId, requestMatchInfomationVO,requestItemMapById);
                purchaseOrderItem.setItemNumber(i + "");
                // Net and tax amounts must be non-null on every packaged item or the totals fail.
                totalNetAmount = totalNetAmount.add(purchaseOrderItem.getNetAmount());
                totalTaxAmount = totalTaxAmount.add(purchaseOrderItem.getTaxAmount());
                purchaseOrderItemList.add(purchaseOrderItem);
                doRelationData(requestMatchInfomationVO, purchaseOrderItem);
                i += 10;
            }
            //packageDeliveryItem
            if (CollectionUtil.isNotEmpty(purchaseOrderItemList)){
                // Delivery plan numbers run 1, 2, 3 and count only the items that produced a plan,
                // so numbering has no gaps.
                int deliveryItemCount = 1;
                for (PurchaseOrderItemExtendDTO orderItem : purchaseOrderItemList){
                    PurchaseOrderDeliveryPlanDTO orderDeliveryPlan = doPackageOrderDeliveryItem(orderItem);
                    if (orderDeliveryPlan != null){
                        orderDeliveryPlan.setItemNumber(deliveryItemCount+"");
                        deliveryItemCount ++;
                        purchaseOrderDeliveryPlanList.add(orderDeliveryPlan);
                    }
                }
            }
            // package orderHead
            PurchaseOrderHeadExtendDTO purchaseOrderHead = doPackageOrderHead(orderHeadId,requestItemMapById, requestItemVoList, requestMatchInfomationVOSubList, purchaseOrderItemList, purchaseOrderDeliveryPlanList, totalNetAmount, totalTaxAmount);
            //设置源单据ID
            if (CollectionUtil.isNotEmpty(purchaseOrderItemList)){
                // Overwrites the document ids set inside doPackageOrderHead with the distinct
                // values from this order's own items.
                List<String> collect = purchaseOrderItemList.stream().map(PurchaseOrderItemDTO::getDocumentId).distinct().collect(Collectors.toList());
                purchaseOrderHead.setDocumentId(StringUtils.join(collect, ","));
                //设置源单据原单行ID
                List<String> strings = purchaseOrderItemList.stream().map(PurchaseOrderItemDTO::getSourceId).distinct().collect(Collectors.toList());
                purchaseOrderHead.setDocumentParentId(StringUtils.join(strings,","));
            }
            purchaseOrderHeadVOList.add(purchaseOrderHead);
        }
        return purchaseOrderHeadVOList;
    }

    private void doRelationData(RequestMatchInfomationVO requestMatchInfomationVO, PurchaseOrderItemExtendDTO purchaseOrderItem) {
        List<PurchaseRequestItemChild> requestItemChildList = requestMatchInfomationVO.getRequestItemChildList();
        List<PurchaseOrderRequestInformation> orderRequestInformations = new ArrayList<>();
        BigDecimal toOrderSumQuantity = requestMatchInfomationVO.getToOrderQuantity();
        for (PurchaseRequestItemChild requestItemChild : requestItemChildList) {
            // Children are consumed in list order until the match's toOrderQuantity is used up; a
            // zero or negative total records no link at all and skips the save of any rows.
            if (BigDecimal.ZERO.compareTo(toOrderSumQuantity)>=0){
                break;
            }
            //计算具体子项对应的数量
            BigDecimal toOrderQuantity = requestItemChild.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItemChild.getToOrderQuantity();
            // A null already-ordered amount counts as zero; the child's own quantity must be
            // non-null or subtract fails.
            BigDecimal remainToOrderQuantity = requestItemChild.getQuantity().subtract(toOrderQuantity);
            // Positive remainder means this child is fully consumed and the rest spills to the
            // next child. Example: total 15, child quantity 10 with 4 already ordered gives
            // remaining 6, temp 9; this child gets 6 and 9 carries on.
            BigDecimal tempToOrderQuantity = toOrderSumQuantity.subtract(remainToOrderQuantity);
            PurchaseOrderRequestInformation requestInformation = new PurchaseOrderRequestInformation();
            // A negative temp means the total fits inside this child, so only the leftover total
            // is linked; after the assignment below the total turns non-positive and the next loop
            // stops.
            if (BigDecimal.ZERO.compareTo(tempToOrderQuantity) > 0) {
                requestInformation.setToOrderQuantity(toOrderSumQuantity);
            } else if (BigDecimal.ZERO.compareTo(tempToOrderQuantity) <= 0) {
                requestInformation.setToOrderQuantity(remainToOrderQuantity);
            }
            // The carried total is only this difference, so when every child is exhausted it can
            // stay positive with nothing left to assign it to.
            toOrderSumQuantity = tempToOrderQuantity;

            requestInformation.setId(IdWorker.getIdStr());
            requestInformation.setElsAccount(requestItemChild.getElsAccount());
            // Links to the order head and item ids generated locally, so this must run after
            // doPackageOrderItem has set the item's id and headId.
            requestInformation.setOrderHeadId(purchaseOrderItem.getHeadId());
            requestInformation.setOrderItemId(purchaseOrderItem.getId());
            requestInformation.setRequestHeadId(requestItemChild.getHeadId());
            requestInformation.setRequestItemId(requestItemChild.getId());
            requestInformation.setRelaseOrderQuantity(BigDecimal.ZERO);
            requestInformation.setRequestQuantity(requestItemChild.getQuantity());
            // Copies system fields from the order item onto the link row, so tenant and audit
            // columns match the order that owns it.
            SysUtil.setSysParam(requestInformation, purchaseOrderItem);

            orderRequestInformations.add(requestInformation);
        }
        // Link rows are written before the order itself is created remotely; the surrounding
        // transaction is what rolls them back if a later step throws.
        purchaseOrderRequestInformationService.saveBatch(orderRequestInformations);
    }

    /**
     * packageOrderHead
     *
     * @param orderId                        orderId
     * @param requestItemMapById             requestItemMapById
     * @param requestItemVoList              requestItemVoList
     * @param requestMatchInfomationVOSubList requestMatchInfomationVOSubList
     * @param purchaseOrderItemList          purchaseOrderItemList
     * @param purchaseOrderDeliveryPlanList  purchaseOrderDeliveryPlanList
     * @param totalNetAmount                 totalNetAmount
     * @param totalTaxAmount                 totalTaxAmount
     * @return PurchaseOrderHeadExtendDTO
     */
    private PurchaseOrderHeadExtendDTO doPackageOrderHead(String orderId, Map<String, PurchaseRequestItem> requestItemMapById, List<PurchaseRequestItem> requestItemVoList, List<RequestMatchInfomationVO> requestMatchInfomationVOSubList, List<PurchaseOrderItemExtendDTO> purchaseOrderItemList, List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList, BigDecimal totalNetAmount, BigDecimal totalTaxAmount) {
        // Both stay null when the group is empty, though the later get(0) calls need at least one
        // match anyway.
        String documentId = null;
        String documenParenttId = null;
        // documentId
        if (!CollectionUtils.isEmpty(requestMatchInfomationVOSubList)) {
            List<String> requestItemSubIds = requestMatchInfomationVOSubList.stream().map(item -> item.getRequestItemId()).collect(Collectors.toList());
            List<PurchaseRequestItem> requestItemSubList = new ArrayList<>();
            for (String requestItemId : requestItemSubIds){
                requestItemSubList.add(requestItemMapById.get(requestItemId));
            }
            // documentId
            List<String> collect = requestItemVoList.stream().map(i -> i.getDocumentId()).collect(Collectors.toList());
            List<String> collectHeadId = requestItemVoList.stream().map(i -> i.getHeadId()).collect(Collectors.toList());
            documentId  = StringUtils.join(collect, ',');
            documenParenttId = StringUtils.join(collectHeadId, ',');
        }

        LoginUser loginUser = SysUtil.getLoginUser();
        PurchaseOrderHeadExtendDTO purchaseOrderHead = new PurchaseOrderHeadExtendDTO();
        purchaseOrderHead.setDocumentParentId(documenParenttId);
        purchaseOrderHead.setDocumentId(documentId);
        purchaseOrderHead.setId(orderId);
        // Head fields come from the first match only, so all matches in a group are expected to
        // share supplier, org, currency and template.
        purchaseOrderHead.setSupplierName(requestMatchInfomationVOSubList.get(0).getSupplierName());
        purchaseOrderHead.setSupplierCode(requestMatchInfomationVOSubList.get(0).getSupplierCode());
        purchaseOrderHead.setToElsAccount(requestMatchInfomationVOSubList.get(0).getToElsAccount());
        purchaseOrderHead.setPurchaseGroup(requestMatchInfomationVOSubList.get(0).getPurchaseGroup());
        purchaseOrderHead.setPurchaseOrg(requestMatchInfomationVOSubList.get(0).getPurchaseOrg());
        purchaseOrderHead.setCompany(requestMatchInfomationVOSubList.get(0).getCompany());
        purchaseOrderHead.setCurrency(requestMatchInfomationVOSubList.get(0).getCurrency());
        purchaseOrderHead.setTemplateName(requestMatchInfomationVOSubList.get(0).getTemplateName());
        purchaseOrderHead.setTemplateNumber(requestMatchInfomationVOSubList.get(0).getTemplateNumber());
        purchaseOrderHead.setTemplateVersion(requestMatchInfomationVOSubList.get(0).getTemplateVersion() + "");
        purchaseOrderHead.setTemplateAccount(requestMatchInfomationVOSubList.get(0).getTemplateAccount());
        purchaseOrderHead.setOrderType(requestMatchInfomationVOSubList.get(0).getOrderType());
        //source_type: 无价采购申请 when freePrice is "0", otherwise 采购申请
        if ("0".equals(requestMatchInfomationVOSubList.get(0).getFreePrice())) {
            purchaseOrderHead.setSourceType(OrderSourceTypeEnum.NO_PRICE_PURCHASE_REQUEST.getValue());
        } else {
            purchaseOrderHead.setSourceType(OrderSourceTypeEnum.PURCHASE_REQUEST.getValue());
        }
        purchaseOrderHead.setBusAccount(TenantContext.getTenant());
        // Principal is formatted as sub-account, underscore, real name of the current login user;
        // a missing login fails here.
        purchaseOrderHead.setPurchasePrincipal(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        purchaseOrderHead.setPurchaseOrderItemExtendList(purchaseOrderItemList);
        purchaseOrderHead.setPurchaseOrderDeliveryPlanList(purchaseOrderDeliveryPlanList);
        //set paymentWay
        purchaseOrderHead.setPaymentWay(requestMatchInfomationVOSubList.get(0).getPayWay());
        // set paymentClause
        purchaseOrderHead.setPaymentClause(requestMatchInfomationVOSubList.get(0).getPaymentClause());
        //setIsTeamwork
        purchaseOrderHead.setIsTeamwork(requestMatchInfomationVOSubList.get(0).getNeedCoordination());
        //setSource
        purchaseOrderHead.setSource(requestMatchInfomationVOSubList.get(0).getSource());
        //set total amount
        purchaseOrderHead.setTotalNetAmount(totalNetAmount);
        purchaseOrderHead.setTotalTaxAmount(totalTaxAmount);

        // The order date is the time of packaging, not of the remote creation.
        purchaseOrderHead.setOrderDate(new Date());
        //mustBeSetDefaultValue
        try {
            // Any failure while filling defaults is rethrown as ELSBootException, a runtime
            // exception, so the whole transaction rolls back.
            setDefualtValue(purchaseOrderHead);
        } catch (Exception e) {
            throw new ELSBootException("设置订单默认值失败!", e);
        }
        return purchaseOrderHead;
    }

}
