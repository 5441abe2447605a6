package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.entity.PurchaseRequestItemChild;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.demand.vo.RequestMatchInfomationVO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderItemExtendDTO;
import com.selbelor.modules.material.api.enumerate.MaterialDeliveryArrangeEnum;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.enumerate.OrderItemSendStatusEnum;
import com.selbelor.modules.order.api.enumerate.OrderItemStatusEnum;
import com.selbelor.modules.order.api.enumerate.OrderSourceTypeEnum;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Fills blank String fields of the order head with the non-blank defaults of its template.
     * Fields that already hold a value are never overwritten.
     */
    private void setDefualtValue(PurchaseOrderHeadDTO purchaseOrderHead) {
        Map<String, String> defualtMap = invokeBaseRpcService.getHeadDefaultValuetMap(purchaseOrderHead.getTemplateAccount(), purchaseOrderHead.getTemplateNumber(), purchaseOrderHead.getTemplateVersion() + "");
        Map<String, String> defaultMap1 = new HashMap<>();
        Set<String> keys = defualtMap.keySet();
        // Blank defaults are dropped here, so they can never replace a field with an empty value.
        if (CollectionUtil.isNotEmpty(keys)) {
            for (String key : keys) {
                if (StringUtils.isNotBlank(defualtMap.get(key))) {
                    defaultMap1.put(key, defualtMap.get(key));
                }
            }
        }
        Class clazz = purchaseOrderHead.getClass();
        Set<String> fieldNames = defaultMap1.keySet();
        for (String name : fieldNames) {
            Field field = null;
            try {
                // getDeclaredField finds only fields declared on the head's own class. A default
                // named after an inherited field throws and is skipped.
                field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                // A non-String field throws ClassCastException here. The catch below leaves that
                // field unchanged.
                String value = (String) field.get(purchaseOrderHead);
                if (StringUtils.isEmpty(value)) {
                    field.set(purchaseOrderHead, defaultMap1.get(name));
                }
            } catch (Exception e) {
                // fields that are missing or not strings keep their value
            }
        }

    }

    /**
     * Builds one delivery plan line covering the whole item quantity on its require date. Returns
     * null unless the item's jit is DELIVERY_PLAN, so callers must handle null.
     */
    private PurchaseOrderDeliveryPlanDTO doPackageOrderDeliveryItem(PurchaseOrderItemExtendDTO orderItem) {
        if (!MaterialDeliveryArrangeEnum.DELIVERY_PLAN.getValue().equals(orderItem.getJit())) {
            return null;
        }
        PurchaseOrderDeliveryPlanDTO orderDeliveryPlan = new PurchaseOrderDeliveryPlanDTO();
        orderDeliveryPlan.setOrderItemNumber(orderItem.getItemNumber());
        orderDeliveryPlan.setDocumentId(orderItem.getDocumentId());
        orderDeliveryPlan.setDocumentItemId(orderItem.getDocumentItemId());
        orderDeliveryPlan.setDocumentParentId(orderItem.getId());
        orderDeliveryPlan.setQuantity(orderItem.getQuantity());
        // Plan quantity equals the ordered quantity, so the single plan line fully schedules the
        // item.
        orderDeliveryPlan.setPlanDeliveryQuantity(orderItem.getQuantity());
        orderDeliveryPlan.setPlanDeliveryDate(orderItem.getRequireDate());
        orderDeliveryPlan.setRequireDate(orderItem.getRequireDate());
        orderDeliveryPlan.setPurchaseUnit(orderItem.getPurchaseUnit());

        return orderDeliveryPlan;

    }

    /**
     * Maps one matched request line to a new order item under orderHeadId. requestItemMapById
     * supplies extra request-item fields when the line has no children.
     */
    private PurchaseOrderItemExtendDTO doPackageOrderItem(String orderHeadId, RequestMatchInfomationVO requestMatchInfomationVO, Map<String, PurchaseRequestItem> requestItemMapById) {
        PurchaseOrderItemExtendDTO purchaseOrderItem = new PurchaseOrderItemExtendDTO();
        // Runs before any price field is read below, so whatever it changes on the VO is what the
        // item and its amounts get.
        if(StringUtils.isNotBlank(requestMatchInfomationVO.getLadderPriceJson()) &&"1".equals(requestMatchInfomationVO.getFreePrice())){
            parseLadderJsonPriceToPirceRecord(requestMatchInfomationVO,requestMatchInfomationVO.getToOrderQuantity());
        }

        purchaseOrderItem.setHeadId(orderHeadId);
        purchaseOrderItem.setMaterialNumber(requestMatchInfomationVO.getMaterialNumber());
        purchaseOrderItem.setMaterialId(requestMatchInfomationVO.getMaterialID());
        purchaseOrderItem.setMaterialDesc(requestMatchInfomationVO.getMaterialDesc());
        purchaseOrderItem.setMaterialGroup(requestMatchInfomationVO.getMaterialGroup());
        purchaseOrderItem.setMaterialSpec(requestMatchInfomationVO.getMaterialSpec());
        purchaseOrderItem.setCateCode(requestMatchInfomationVO.getCateCode());
        purchaseOrderItem.setCateName(requestMatchInfomationVO.getCateName());
        purchaseOrderItem.setQuantity(requestMatchInfomationVO.getToOrderQuantity());
        purchaseOrderItem.setPurchaseUnit(requestMatchInfomationVO.getPurchaseUnit());
        purchaseOrderItem.setPrice(requestMatchInfomationVO.getPrice());
        purchaseOrderItem.setNetPrice(requestMatchInfomationVO.getNetPrice());
        purchaseOrderItem.setTaxRate(requestMatchInfomationVO.getTaxRate());
        purchaseOrderItem.setTaxCode(requestMatchInfomationVO.getTaxCode());
        purchaseOrderItem.setRequestToOrderQuantity(requestMatchInfomationVO.getToOrderQuantity());
        purchaseOrderItem.setManufacturerElsAccount(requestMatchInfomationVO.getManufacturerElsAccount());
        purchaseOrderItem.setManufacturerName(requestMatchInfomationVO.getManufacturerName());
        purchaseOrderItem.setManufacturerCode(requestMatchInfomationVO.getManufacturerCode());

        // Amount = price × quantity. Only when freePrice is "1" is it divided by priceUnit, to 6
        // decimals, half-up. Example: price 12.5, quantity 4, priceUnit 100 gives 50 / 100 =
        // 0.500000.
        BigDecimal taxAmount = BigDecimal.ZERO;
        BigDecimal netAmount = BigDecimal.ZERO;
        taxAmount = requestMatchInfomationVO.getPrice().multiply(requestMatchInfomationVO.getToOrderQuantity());
        netAmount = requestMatchInfomationVO.getNetPrice().multiply(requestMatchInfomationVO.getToOrderQuantity());
        if ("1".equals(requestMatchInfomationVO.getFreePrice())) {
            // A zero amount skips the division, so priceUnit is neither parsed nor divided by in
            // that case.
            if (BigDecimal.ZERO.compareTo(taxAmount) != 0) {
                taxAmount = taxAmount.divide(new BigDecimal(requestMatchInfomationVO.getPriceUnit()), 6, BigDecimal.ROUND_HALF_UP);
            }
            if (BigDecimal.ZERO.compareTo(netAmount) != 0) {
                netAmount = netAmount.divide(new BigDecimal(requestMatchInfomationVO.getPriceUnit()), 6, BigDecimal.ROUND_HALF_UP);
            }

        }
        purchaseOrderItem.setTaxAmount(taxAmount);
        purchaseOrderItem.setNetAmount(netAmount);
        purchaseOrderItem.setRequireDate(requestMatchInfomationVO.getRequireDate());
        purchaseOrderItem.setDeliveryAddress(requestMatchInfomationVO.getReceivedAddress());
        purchaseOrderItem.setReceiveContact(requestMatchInfomationVO.getReceivedUser());
        purchaseOrderItem.setReceivePhone(requestMatchInfomationVO.getReceivedPhone());
        purchaseOrderItem.setMaterialName(requestMatchInfomationVO.getMaterialName());
        purchaseOrderItem.setCurrency(requestMatchInfomationVO.getCurrency());
        purchaseOrderItem.setReceiveQuantity(BigDecimal.ZERO);
        purchaseOrderItem.setOnWayQuantity(BigDecimal.ZERO);
        purchaseOrderItem.setDeliveryQuantity(BigDecimal.ZERO);
        // A new item starts open, unfrozen, not deleted, not returned, with nothing received, in
        // transit or delivered.
        purchaseOrderItem.setClose(Integer.parseInt("0"));
        purchaseOrderItem.setFreeze(Integer.parseInt("0"));
        purchaseOrderItem.setItemStatus(OrderItemStatusEnum.UN_CONFIRM.getValue());
        purchaseOrderItem.setSendStatus(OrderItemSendStatusEnum.NO_PUBLISH.getValue());
        // A blank jit defaults to ORDER_ITEM, so doPackageOrderDeliveryItem then returns null for
        // this item.
        if (StringUtils.isBlank(requestMatchInfomationVO.getJit())) {
            purchaseOrderItem.setJit(MaterialDeliveryArrangeEnum.ORDER_ITEM.getValue());
        } else {
            purchaseOrderItem.setJit(requestMatchInfomationVO.getJit());
        }
        purchaseOrderItem.setDeleteOrder(Integer.parseInt("0"));
        purchaseOrderItem.setFactory(requestMatchInfomationVO.getFactory());
        purchaseOrderItem.setReturned(Integer.parseInt("0"));
        if (StringUtils.isNotEmpty(requestMatchInfomationVO.getEstimate())) {
            // The estimate must be an integer string. Any other non-empty text throws
            // NumberFormatException.
            purchaseOrderItem.setEstimate(Integer.parseInt(requestMatchInfomationVO.getEstimate()));
        } else {
            purchaseOrderItem.setEstimate(Integer.parseInt("0"));
        }
        purchaseOrderItem.setCheckQuality(requestMatchInfomationVO.getCheckQuality());
        purchaseOrderItem.setStorageLocation(requestMatchInfomationVO.getStorageLocation());
        // Only freePrice "0" marks the item as a no-price request. Any other value, including
        // null, is treated as a priced request.
        if ("0".equals(requestMatchInfomationVO.getFreePrice())) {
            purchaseOrderItem.setSourceType(OrderSourceTypeEnum.NO_PRICE_PURCHASE_REQUEST.getValue());
        } else {
            purchaseOrderItem.setSourceType(OrderSourceTypeEnum.PURCHASE_REQUEST.getValue());
        }

        // With children, each source and document field becomes the distinct non-blank child
        // values joined by commas. Example: request numbers A, A, B give "A,B". If every child
        // value is blank, the VO's own field is used.
        if (!CollectionUtils.isEmpty(requestMatchInfomationVO.getRequestItemChildList())) {
            List<PurchaseRequestItemChild> requestItemChildList = requestMatchInfomationVO.getRequestItemChildList();
            List<String> collect = requestItemChildList.stream().filter(p -> StringUtils.isNotBlank(p.getRequestNumber())).map(PurchaseRequestItemChild::getRequestNumber).distinct().collect(Collectors.toList());
            purchaseOrderItem.setSourceNumber(CollectionUtils.isEmpty(collect) ? requestMatchInfomationVO.getRequestNumber() : StringUtils.join(collect, ","));
            List<String> collectHeadId = requestItemChildList.stream().filter(p -> StringUtils.isNotBlank(p.getHeadId())).map(PurchaseRequestItemChild::getHeadId).distinct().collect(Collectors.toList());
            purchaseOrderItem.setSourceId(CollectionUtils.isEmpty(collectHeadId) ? requestMatchInfomationVO.getRequestHeadId() : StringUtils.join(collectHeadId, ","));
            List<String> collectSourceItemNumber = requestItemChildList.stream().filter(p -> StringUtils.isNotBlank(p.getItemNumber())).map(PurchaseRequestItemChild::getItemNumber).distinct().collect(Collectors.toList());
            purchaseOrderItem.setSourceItemNumber(CollectionUtils.isEmpty(collectSourceItemNumber) ? requestMatchInfomationVO.getRequestItemNumber() : StringUtils.join(collectSourceItemNumber, ","));
            // sourceItemId and documentParentId below are built from the same child ids, so they
            // always carry the same list.
            List<String> collectSourceItemId = requestItemChildList.stream().filter(p -> StringUtils.isNotBlank(p.getId())).map(PurchaseRequestItemChild::getId).distinct().collect(Collectors.toList());
            purchaseOrderItem.setSourceItemId(CollectionUtils.isEmpty(collectSourceItemId) ? requestMatchInfomationVO.getRequestItemId() : StringUtils.join(collectSourceItemId, ","));
            List<String> collectDocId = requestItemChildList.stream().filter(p -> StringUtils.isNotBlank(p.getDocumentId())).map(PurchaseRequestItemChild::getDocumentId).distinct().collect(Collectors.toList());
            purchaseOrderItem.setDocumentId(CollectionUtils.isEmpty(collectDocId) ? requestMatchInfomationVO.getDocumentId() : StringUtils.join(collectDocId, ","));
            List<String> collectDocItemId = requestItemChildList.stream().filter(p -> StringUtils.isNotBlank(p.getDocumentItemId())).map(PurchaseRequestItemChild::getDocumentItemId).distinct().collect(Collectors.toList());
            purchaseOrderItem.setDocumentItemId(CollectionUtils.isEmpty(collectDocItemId) ? requestMatchInfomationVO.getDocumentItemId() : StringUtils.join(collectDocItemId, ","));
            List<String> collectId = requestItemChildList.stream().filter(p -> StringUtils.isNotBlank(p.getId())).map(PurchaseRequestItemChild::getId).distinct().collect(Collectors.toList());
            purchaseOrderItem.setDocumentParentId(CollectionUtils.isEmpty(collectId) ? requestMatchInfomationVO.getId() : StringUtils.join(collectId, ","));
        } else {
            // Without children, source fields come from the VO. When the request item is in the
            // map, they are refined from it instead.
            purchaseOrderItem.setSourceNumber(requestMatchInfomationVO.getRequestNumber());
            purchaseOrderItem.setSourceItemNumber(requestMatchInfomationVO.getRequestItemNumber());
            if (requestItemMapById.containsKey(requestMatchInfomationVO.getRequestItemId())) {
                PurchaseRequestItem purchaseRequestItem = requestItemMapById.get(requestMatchInfomationVO.getRequestItemId());
                purchaseOrderItem.setSourceId(purchaseRequestItem.getHeadId());
                // This replaces the sourceNumber set just above with the request item's
                // itemNumber.
                purchaseOrderItem.setSourceNumber(purchaseRequestItem.getItemNumber());
                purchaseOrderItem.setSourceItemId(purchaseRequestItem.getId());
                purchaseOrderItem.setDocumentId(purchaseRequestItem.getDocumentId());
                purchaseOrderItem.setDocumentItemId(purchaseRequestItem.getDocumentItemId());
                purchaseOrderItem.setDocumentParentId(purchaseRequestItem.getId());
                purchaseOrderItem.setOverTolerance(purchaseRequestItem.getOverTolerance());
                purchaseOrderItem.setLackTolerance(purchaseRequestItem.getLackTolerance());
                purchaseOrderItem.setBatch(purchaseRequestItem.getBatch());
                purchaseOrderItem.setSerial(purchaseRequestItem.getSerial());
                purchaseOrderItem.setManufacturer(purchaseRequestItem.getManufacturer());
                purchaseOrderItem.setManufacturerPartno(purchaseRequestItem.getManufacturerPartno());
                purchaseOrderItem.setCustomsNumber(purchaseRequestItem.getCustomsNumber());
                purchaseOrderItem.setCountryOfOrigin(purchaseRequestItem.getCountryOfOrigin());
                purchaseOrderItem.setRepertoryUnit(purchaseRequestItem.getRepertoryUnit());
                purchaseOrderItem.setBaseUnit(purchaseRequestItem.getBaseUnit());
                purchaseOrderItem.setWeightUnit(purchaseRequestItem.getWeightUnit());
                purchaseOrderItem.setTemperatureCondition(purchaseRequestItem.getTemperatureCondition());
                purchaseOrderItem.setRegulatedByGovernment(purchaseRequestItem.getRegulatedByGovernment());
                purchaseOrderItem.setRegulatoryType(purchaseRequestItem.getRegulatoryType());
                purchaseOrderItem.setProducePoison(purchaseRequestItem.getProducePoison());
                purchaseOrderItem.setExplode(purchaseRequestItem.getExplode());
                purchaseOrderItem.setPriceController(purchaseRequestItem.getPriceController());
                purchaseOrderItem.setPriority(purchaseRequestItem.getPriority());
                purchaseOrderItem.setRequestSourceType(purchaseRequestItem.getSourceType());
                purchaseOrderItem.setErpApplicationNumber(purchaseRequestItem.getSourceNumber());
            }
        }
        // A fresh id is generated for each call, so packaging the same line twice gives two
        // different items.
        purchaseOrderItem.setId(IdWorker.getIdStr());
        purchaseOrderItem.setPurchaseType(requestMatchInfomationVO.getItemRequestType());
        purchaseOrderItem.setOrderProgressTemplateNumber(requestMatchInfomationVO.getOrderProgressTemplateNumber());
        purchaseOrderItem.setOrderProgressTemplateName(requestMatchInfomationVO.getOrderProgressTemplateName());
        purchaseOrderItem.setOrderProgressTemplateId(requestMatchInfomationVO.getOrderProgressTemplateId());
        purchaseOrderItem.setSuggestQuotaQuantity(requestMatchInfomationVO.getSuggestAllocQuantity());
        purchaseOrderItem.setQuotaProcotolId(requestMatchInfomationVO.getQuotaProcotolId());
        purchaseOrderItem.setQuantityReturn(requestMatchInfomationVO.getQuantityReturn());
        // A sample line with a positive price is not marked free ("0"). Otherwise freeMark copies
        // sampleFlag as is.
        if ("1".equals(requestMatchInfomationVO.getSampleFlag())) {
            // The price must be non-null here, as it also must be for the amount calculation
            // above.
            if (purchaseOrderItem.getPrice().compareTo(BigDecimal.ZERO) > 0) {
                purchaseOrderItem.setFreeMark("0");
            } else {
                purchaseOrderItem.setFreeMark(requestMatchInfomationVO.getSampleFlag());
            }
        } else {
            purchaseOrderItem.setFreeMark(requestMatchInfomationVO.getSampleFlag());
        }

        return purchaseOrderItem;
    }

    /**
     * Groups matched lines by supplier, purchase org, group, company, freePrice, order type,
     * template and currency. Lines sharing a key end up in the same list, in input order.
     */
    private Map<String, List<RequestMatchInfomationVO>> getRequestMatchInformationMap(List<RequestMatchInfomationVO> requestMatchInfomationVOList) {
        Map<String, List<RequestMatchInfomationVO>> requestMatchInfumationMapByCondition = new HashMap<>();
        for (RequestMatchInfomationVO requestMatchInfomationVO : requestMatchInfomationVOList) {
            // Parts are joined with "&&", but template number and account are concatenated
            // directly. Null parts appear as the text "null", so lines with the same null part
            // still share a key.
            String key = requestMatchInfomationVO.getToElsAccount() + "&&" + requestMatchInfomationVO.getPurchaseOrg() + "&&" + requestMatchInfomationVO.getPurchaseGroup() + "&&" + requestMatchInfomationVO.getCompany() + "&&" + requestMatchInfomationVO.getFreePrice() + "&&" + requestMatchInfomationVO.getOrderType() + "&&" + requestMatchInfomationVO.getTemplateNumber() + requestMatchInfomationVO.getTemplateAccount() + "&&" + requestMatchInfomationVO.getCurrency();
            if (requestMatchInfumationMapByCondition.containsKey(key)) {
                List<RequestMatchInfomationVO> requestMatchInfomationVOS = requestMatchInfumationMapByCondition.get(key);
                requestMatchInfomationVOS.add(requestMatchInfomationVO);
                // The list is already in the map and was changed in place, so this put does not
                // change the map's contents.
                requestMatchInfumationMapByCondition.put(key, requestMatchInfomationVOS);
            } else {
                List<RequestMatchInfomationVO> requestMatchInfomationVOS = new ArrayList<>();
                requestMatchInfomationVOS.add(requestMatchInfomationVO);
                requestMatchInfumationMapByCondition.put(key, requestMatchInfomationVOS);
            }
        }
        return requestMatchInfumationMapByCondition;
    }


}
