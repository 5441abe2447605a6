package com.selbelor.modules.demand.service.impl;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.entity.PurchaseRequestItemChild;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.demand.vo.RequestMatchInfomationVO;
import com.selbelor.modules.material.api.enumerate.MaterialDeliveryArrangeEnum;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.enumerate.OrderItemSendStatusEnum;
import com.selbelor.modules.order.api.enumerate.OrderItemStatusEnum;
import com.selbelor.modules.order.api.enumerate.OrderSourceTypeEnum;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {

    /**
     * Returns null unless the item's jit equals DELIVERY_PLAN, so callers must skip nulls. The
     * planned delivery quantity and date start equal to the ordered quantity and the required
     * date.
     */
    private PurchaseOrderDeliveryPlanDTO doPackageOrderDeliveryItem(PurchaseOrderItemDTO orderItem) {
        if (!MaterialDeliveryArrangeEnum.DELIVERY_PLAN.getValue().equals(orderItem.getJit())) {
            return null;
        }
        PurchaseOrderDeliveryPlanDTO orderDeliveryPlan = new PurchaseOrderDeliveryPlanDTO();

        //行号
        orderDeliveryPlan.setOrderItemNumber(orderItem.getItemNumber());
        //文档
        orderDeliveryPlan.setDocumentId(orderItem.getDocumentId());
        //文档行
        orderDeliveryPlan.setDocumentItemId(orderItem.getDocumentItemId());
        //上层文档行
        orderDeliveryPlan.setDocumentParentId(orderItem.getId());
        //数量
        orderDeliveryPlan.setQuantity(orderItem.getQuantity());
        //计划交货数量
        orderDeliveryPlan.setPlanDeliveryQuantity(orderItem.getQuantity());
        //计划交货日期
        orderDeliveryPlan.setPlanDeliveryDate(orderItem.getRequireDate());
        //要求交货日期
        orderDeliveryPlan.setRequireDate(orderItem.getRequireDate());
        //采购单位
        orderDeliveryPlan.setPurchaseUnit(orderItem.getPurchaseUnit());

        return orderDeliveryPlan;
    }

    private PurchaseOrderItemDTO doPackageOrderItem(String orderHeadId, RequestMatchInfomationVO requestMatchInfomationVO, Map<String, PurchaseRequestItem> requestItemMapById) {
        PurchaseOrderItemDTO purchaseOrderItem = new PurchaseOrderItemDTO();
        // Tiered pricing applies only to free-price rows ("1") that carry ladder JSON. It must run
        // before the amounts are computed so that taxAmount and netAmount use the tier price.
        if (StrUtil.isNotBlank(requestMatchInfomationVO.getLadderPriceJson()) && "1".equals(requestMatchInfomationVO.getFreePrice())) {
            //阶梯价
            parseLadderJsonPriceToPirceRecord(requestMatchInfomationVO, requestMatchInfomationVO.getToOrderQuantity());
        }

        purchaseOrderItem.setHeadId(orderHeadId);
        //物料信息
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
        BigDecimal taxAmount = BigDecimal.ZERO;
        BigDecimal netAmount = BigDecimal.ZERO;
        // Amounts are price × quantity. A null price, netPrice or toOrderQuantity throws here.
        taxAmount = requestMatchInfomationVO.getPrice().multiply(requestMatchInfomationVO.getToOrderQuantity());
        netAmount = requestMatchInfomationVO.getNetPrice().multiply(requestMatchInfomationVO.getToOrderQuantity());
        // Only free-price rows divide by the price unit. For example, price 12.5 × quantity 40
        // with priceUnit 100 gives a taxAmount of 5.000000. Other rows keep the plain product.
        if ("1".equals(requestMatchInfomationVO.getFreePrice())) {
            //自由价格才存价格单位
            purchaseOrderItem.setPriceUnit(requestMatchInfomationVO.getPriceUnit());
            // A blank price unit defaults to "1" on both the order item and the VO, so the
            // division below always has a divisor. A price unit that is not numeric throws
            // NumberFormatException.
            if (StrUtil.isBlank(requestMatchInfomationVO.getPriceUnit())) {
                requestMatchInfomationVO.setPriceUnit("1");
                purchaseOrderItem.setPriceUnit("1");
            }
            // A zero amount skips the division and stays BigDecimal.ZERO with its original scale
            // rather than scale 6.
            if (BigDecimal.ZERO.compareTo(taxAmount) != 0) {
                taxAmount = taxAmount.divide(new BigDecimal(requestMatchInfomationVO.getPriceUnit()), 6, BigDecimal.ROUND_HALF_UP).setScale(6, BigDecimal.ROUND_HALF_UP);
            }
            if (BigDecimal.ZERO.compareTo(netAmount) != 0) {
                netAmount = netAmount.divide(new BigDecimal(requestMatchInfomationVO.getPriceUnit()), 6, BigDecimal.ROUND_HALF_UP).setScale(6, BigDecimal.ROUND_HALF_UP);
            }
        }

        purchaseOrderItem.setTaxAmount(taxAmount);
        purchaseOrderItem.setNetAmount(netAmount);

        //收货地址
        purchaseOrderItem.setRequireDate(requestMatchInfomationVO.getRequireDate());
        // Delivery address, contact and phone come only from the first child. Other children's
        // receiving details are not carried over.
        if (!CollectionUtils.isEmpty(requestMatchInfomationVO.getRequestItemChildList())) {
            purchaseOrderItem.setDeliveryAddress(requestMatchInfomationVO.getRequestItemChildList().get(0).getReceivedAddress());
            purchaseOrderItem.setReceiveContact(requestMatchInfomationVO.getRequestItemChildList().get(0).getReceivedUser());
            purchaseOrderItem.setReceivePhone(requestMatchInfomationVO.getRequestItemChildList().get(0).getReceivedPhone());
        }
        purchaseOrderItem.setMaterialName(requestMatchInfomationVO.getMaterialName());
        purchaseOrderItem.setCurrency(requestMatchInfomationVO.getCurrency());
        //以下为默认值
        purchaseOrderItem.setReceiveQuantity(BigDecimal.ZERO);
        purchaseOrderItem.setOnWayQuantity(BigDecimal.ZERO);
        purchaseOrderItem.setDeliveryQuantity(BigDecimal.ZERO);
        purchaseOrderItem.setCloseOrder(Integer.parseInt("0"));
        purchaseOrderItem.setFreeze(Integer.parseInt("0"));
        purchaseOrderItem.setItemStatus(OrderItemStatusEnum.UN_CONFIRM.getValue());
        purchaseOrderItem.setSendStatus(OrderItemSendStatusEnum.NO_PUBLISH.getValue());
        // A blank jit falls back to ORDER_ITEM, so the order item always has a delivery
        // arrangement.
        if(StrUtil.isBlank(requestMatchInfomationVO.getJit())) {
            purchaseOrderItem.setJit(MaterialDeliveryArrangeEnum.ORDER_ITEM.getValue());
        }else{
            purchaseOrderItem.setJit(requestMatchInfomationVO.getJit());
        }
        purchaseOrderItem.setDeleteOrder(Integer.parseInt("0"));
        purchaseOrderItem.setFactory(requestMatchInfomationVO.getFactory());
        purchaseOrderItem.setReturned(Integer.parseInt("0"));

        // A non-blank estimate must be an integer string, otherwise parseInt throws. A blank
        // estimate becomes 0.
        if(StrUtil.isNotBlank(requestMatchInfomationVO.getEstimate())){
            purchaseOrderItem.setEstimate(Integer.parseInt(requestMatchInfomationVO.getEstimate()));
        }else{
            purchaseOrderItem.setEstimate(Integer.parseInt("0"));
        }
        purchaseOrderItem.setCheckQuality(requestMatchInfomationVO.getCheckQuality());
        purchaseOrderItem.setStorageLocation(requestMatchInfomationVO.getStorageLocation());
        // Only an exact "0" marks a no-price source. Any other value, including null, is treated
        // as a priced request source.
        if ("0".equals(requestMatchInfomationVO.getFreePrice())) {
            purchaseOrderItem.setSourceType(OrderSourceTypeEnum.NO_PRICE_PURCHASE_REQUEST.getValue());
        } else {
            purchaseOrderItem.setSourceType(OrderSourceTypeEnum.PURCHASE_REQUEST.getValue());
        }
        purchaseOrderItem.setTraceId(requestMatchInfomationVO.getRequestItemId());
        // When children exist, each source field is the comma-joined list of the distinct
        // non-blank values across the children, in first-seen order. If no child has a value for a
        // field, that field falls back to the single value on the VO.
        if(!CollectionUtils.isEmpty(requestMatchInfomationVO.getRequestItemChildList())) {
            List<PurchaseRequestItemChild> requestItemChildList = requestMatchInfomationVO.getRequestItemChildList();
            List<String> collect = requestItemChildList.stream().filter(p -> StrUtil.isNotBlank(p.getRequestNumber())).map(PurchaseRequestItem::getRequestNumber).distinct().collect(Collectors.toList());
            purchaseOrderItem.setSourceNumber(CollectionUtils.isEmpty(collect) ? requestMatchInfomationVO.getRequestNumber() : StrUtil.join(",", collect));
            List<String> collectHeadId = requestItemChildList.stream().filter(p -> StrUtil.isNotBlank(p.getHeadId())).map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.toList());
            purchaseOrderItem.setSourceId(CollectionUtils.isEmpty(collectHeadId) ? requestMatchInfomationVO.getRequestHeadId() : StrUtil.join(",", collectHeadId));
            List<String> collectSourceItemNumber = requestItemChildList.stream().filter(p -> StrUtil.isNotBlank(p.getItemNumber())).map(PurchaseRequestItem::getItemNumber).distinct().collect(Collectors.toList());
            purchaseOrderItem.setSourceItemNumber(CollectionUtils.isEmpty(collectSourceItemNumber) ? requestMatchInfomationVO.getRequestItemNumber() : StrUtil.join(",", collectSourceItemNumber));
            List<String> collectSourceItemId = requestItemChildList.stream().filter(p -> StrUtil.isNotBlank(p.getId())).map(ParentEntity::getId).distinct().collect(Collectors.toList());
            purchaseOrderItem.setSourceItemId(CollectionUtils.isEmpty(collectSourceItemId) ? requestMatchInfomationVO.getRequestItemId() : StrUtil.join(",", collectSourceItemId));
        }else{
            purchaseOrderItem.setSourceNumber(requestMatchInfomationVO.getRequestNumber());
            purchaseOrderItem.setSourceItemNumber(requestMatchInfomationVO.getRequestItemNumber());
            // The request item lookup runs only when there are no children. A hit overrides the
            // sourceItemNumber set just above and copies tolerance, tracking and regulatory
            // fields. A miss leaves sourceId and sourceItemId unset.
            if(requestItemMapById.containsKey(requestMatchInfomationVO.getRequestItemId())){
                PurchaseRequestItem purchaseRequestItem = requestItemMapById.get(requestMatchInfomationVO.getRequestItemId());
                purchaseOrderItem.setSourceId(purchaseRequestItem.getHeadId());
                purchaseOrderItem.setSourceItemNumber(purchaseRequestItem.getItemNumber());
                purchaseOrderItem.setSourceItemId(purchaseRequestItem.getId());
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
            }


        }

        // Each call assigns a freshly generated id, so packaging the same VO twice yields two
        // distinct order items.
        purchaseOrderItem.setId(IdWorker.getIdStr());
        purchaseOrderItem.setPurchaseType(requestMatchInfomationVO.getItemRequestType());
        //订单进度跟踪相关
        purchaseOrderItem.setOrderProgressTemplateNumber(requestMatchInfomationVO.getOrderProgressTemplateNumber());
        purchaseOrderItem.setOrderProgressTemplateName(requestMatchInfomationVO.getOrderProgressTemplateName());
        purchaseOrderItem.setOrderProgressTemplateId(requestMatchInfomationVO.getOrderProgressTemplateId());

        //建议配额量
        purchaseOrderItem.setSuggestQuotaQuantity(requestMatchInfomationVO.getSuggestAllocQuantity());
        //配额协议
        purchaseOrderItem.setQuotaProcotolId(requestMatchInfomationVO.getQuotaProcotolId());
        purchaseOrderItem.setQuantityReturn(requestMatchInfomationVO.getQuantityReturn());


        return purchaseOrderItem;
    }

    /**
     * Rows are grouped by the split key, and each entry becomes one order. Null fields appear as
     * the text "null" in the key, so rows that are null on the same field still group together.
     * The template number and template account are concatenated without a separator.
     */
    private Map<String, List<RequestMatchInfomationVO>> getRequestMatchInformationMap(List<RequestMatchInfomationVO> requestMatchInfomationVOList) {
        Map<String, List<RequestMatchInfomationVO>> requestMatchInfumationMapByCondition = new HashMap<>();
        for (RequestMatchInfomationVO requestMatchInfomationVO : requestMatchInfomationVOList) {
            //供应商、采购组织、采购组、公司、价格是否自由、订单类型、模板、币种是拆分订单的条件
            String key = requestMatchInfomationVO.getToElsAccount()
                    + "&&" + requestMatchInfomationVO.getPurchaseOrg()
                    + "&&" + requestMatchInfomationVO.getPurchaseGroup()
                    + "&&" + requestMatchInfomationVO.getCompany()
                    + "&&" + requestMatchInfomationVO.getFreePrice()
                    + "&&" + requestMatchInfomationVO.getOrderType()
                    + "&&" + requestMatchInfomationVO.getTemplateNumber() + requestMatchInfomationVO.getTemplateAccount()
                    + "&&" + requestMatchInfomationVO.getCurrency();
            //按拆分条件的key合并数据
            if (requestMatchInfumationMapByCondition.containsKey(key)) {
                // The list is mutated in place. The put only re-stores the same reference.
                List<RequestMatchInfomationVO> requestMatchInfomationVOS = requestMatchInfumationMapByCondition.get(key);
                requestMatchInfomationVOS.add(requestMatchInfomationVO);
                requestMatchInfumationMapByCondition.put(key, requestMatchInfomationVOS);
            } else {
                List<RequestMatchInfomationVO> requestMatchInfomationVOS = new ArrayList<>();
                requestMatchInfomationVOS.add(requestMatchInfomationVO);
                requestMatchInfumationMapByCondition.put(key, requestMatchInfomationVOS);
            }
        }
        return requestMatchInfumationMapByCondition;
    }

    /**
     * Picks the tier with the largest ladderQuantity that does not exceed the ordered quantity.
     * For example, with tiers 10→5.00 and 50→4.00, an order of 30 gets 5.00 and an order of 60
     * gets 4.00. The result does not depend on array order, except that when two tiers have the
     * same ladderQuantity, the later one wins because the comparison is >=. If the quantity is
     * below every tier, the price and netPrice already on the VO are kept.
     */
    private void parseLadderJsonPriceToPirceRecord(RequestMatchInfomationVO requestMatchInfomationVO, BigDecimal quantity) {
        JSONArray ladderPriceArray = JSONArray.parseArray(requestMatchInfomationVO.getLadderPriceJson());
        BigDecimal price = requestMatchInfomationVO.getPrice();
        BigDecimal netPrice = requestMatchInfomationVO.getNetPrice();
        BigDecimal baseQuantity = BigDecimal.ZERO;
        for (Object o : ladderPriceArray) {
            JSONObject ladderPriceJson = (JSONObject) o;
            BigDecimal ladderPrice = ladderPriceJson.getBigDecimal("price");
            BigDecimal ladderNetPrice = ladderPriceJson.getBigDecimal("netPrice");
            BigDecimal ladderQuantity = ladderPriceJson.getBigDecimal("ladderQuantity");
            // Every tier must carry ladderQuantity, otherwise the assertion throws with a
            // translated message. A tier with no price or netPrice fails one line later on
            // setScale.
            org.springframework.util.Assert.notNull(ladderQuantity, I18nUtil.translate("i18n_alert_yDWRxOV_8ad66f92", "阶梯数量不能空"));
            // Only the parsed JSON objects are rounded to six places. The price written back to
            // the VO below is the unrounded tier value.
            ladderPriceJson.put("price", ladderPrice.setScale(6, BigDecimal.ROUND_HALF_UP));
            ladderPriceJson.put("netPrice", ladderNetPrice.setScale(6, BigDecimal.ROUND_HALF_UP));
            //阶梯数量小于等于订单数量，且不小于之前的阶梯数量，则生效
            if (quantity.compareTo(ladderQuantity) >= 0 && ladderQuantity.compareTo(baseQuantity) >= 0) {
                price = ladderPrice;
                netPrice = ladderNetPrice;
                baseQuantity = ladderQuantity;
            }
        }
        // This overwrites the VO's own price and netPrice. Callers that read the VO afterwards see
        // the tier price, not the original.
        requestMatchInfomationVO.setPrice(price);
        requestMatchInfomationVO.setNetPrice(netPrice);
    }

    @Override
    public void getPurchaseRequestByERP() {
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "getPurchaseRequestData", new JSONObject());
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void copy(PurchaseRequestHeadVO purchaseRequestHeadVO) {
        builderHead(purchaseRequestHeadVO);
        // 主次表数据解析
        List<PurchaseRequestItem> purchaseRequestItemList = purchaseRequestHeadVO.getPurchaseRequestItemList();
        purchaseRequestItemList.forEach(item -> item.setId(null));
        purchaseRequestItemList.forEach(item -> item.setRequestNumber(null));
        purchaseRequestItemList.forEach(item -> item.setCreateBy(null));
        purchaseRequestItemList.forEach(item -> item.setCreateById(null));
        purchaseRequestItemList.forEach(item -> item.setCreateTime(null));
        purchaseRequestItemList.forEach(item -> item.setUpdateBy(null));
        purchaseRequestItemList.forEach(item -> item.setUpdateById(null));
        purchaseRequestItemList.forEach(item -> item.setUpdateTime(null));
        purchaseRequestItemList.forEach(item -> item.setTacticsEntity(null));
        purchaseRequestItemList.forEach(item -> item.setTacticsObject(null));
        // "0" is written as the starting item status of the copy.
        purchaseRequestItemList.forEach(item -> item.setItemStatus("0"));
        purchaseRequestItemList.forEach(item -> item.setToOrderQuantity(BigDecimal.ZERO));
        purchaseRequestItemList.forEach(item -> item.setToEbiddingQuantity(BigDecimal.ZERO));
        purchaseRequestItemList.forEach(item -> item.setToEnquiryQuantity(BigDecimal.ZERO));
        purchaseRequestItemList.forEach(item -> item.setToBiddingQuantity(BigDecimal.ZERO));
        // 附件解析
        List<PurchaseAttachmentDTO> purchaseAttachmentList = purchaseRequestHeadVO.getPurchaseAttachmentList();
        // Only attachment ids are cleared, so the copied attachment rows are saved as new records
        // under the new head.
        purchaseAttachmentList.forEach(item -> item.setId(null));
        saveMain(purchaseRequestHeadVO, purchaseRequestItemList, purchaseAttachmentList);
    }

    /**
     * Clears the head's identity, numbering, audit and flow fields and resets the payment status
     * to "0", so the VO is saved as a new head rather than updating the source head.
     */
    public void builderHead(PurchaseRequestHeadVO purchaseBiddingHead) {
        purchaseBiddingHead.setId(null);
        purchaseBiddingHead.setRequestNumber(null);
        purchaseBiddingHead.setCreateBy(null);
        purchaseBiddingHead.setCreateById(null);
        purchaseBiddingHead.setCreateTime(null);
        purchaseBiddingHead.setUpdateBy(null);
        purchaseBiddingHead.setUpdateById(null);
        purchaseBiddingHead.setPaymentStatus("0");
        purchaseBiddingHead.setUpdateTime(null);
        purchaseBiddingHead.setFlowId(null);
    }

}
