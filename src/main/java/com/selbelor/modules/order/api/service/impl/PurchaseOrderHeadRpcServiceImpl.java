package com.selbelor.modules.order.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.enumerate.OrderItemSendStatusEnum;
import com.selbelor.modules.order.api.enumerate.OrderItemStatusEnum;
import com.selbelor.modules.order.api.enumerate.OrderSourceTypeEnum;
import com.selbelor.modules.order.api.service.PurchaseOrderHeadRpcService;
import com.selbelor.modules.order.entity.PurchaseOrderDeliveryPlan;
import com.selbelor.modules.order.entity.PurchaseOrderGenarateConfig;
import com.selbelor.modules.order.entity.PurchaseOrderHead;
import com.selbelor.modules.order.entity.PurchaseOrderItem;
import com.selbelor.modules.order.entity.SaleOrderHead;
import com.selbelor.modules.order.mapper.PurchaseOrderDeliveryPlanMapper;
import com.selbelor.modules.order.mapper.PurchaseOrderGenarateConfigMapper;
import com.selbelor.modules.order.mapper.PurchaseOrderHeadMapper;
import com.selbelor.modules.order.mapper.PurchaseOrderItemMapper;
import com.selbelor.modules.order.mapper.SaleOrderHeadMapper;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * The purchase orders of the order module (purchase_order_head with their lines and delivery
 * plans). An order that a contract, a request or an LP solve hands over is kept with its lines and
 * plans; when it has no number it takes the next number of the purchase order code rule, and a new
 * order starts as new ("0"), version "1", its lines unconfirmed and unpublished.
 */
@RpcService
public class PurchaseOrderHeadRpcServiceImpl implements PurchaseOrderHeadRpcService {

    /** Code type of the purchase order numbers */
    public static final String ORDER_CODE_TYPE = "purchaseOrder";

    @Resource
    private PurchaseOrderHeadMapper purchaseOrderHeadMapper;

    @Resource
    private SaleOrderHeadMapper saleOrderHeadMapper;

    @Resource
    private PurchaseOrderItemMapper purchaseOrderItemMapper;

    @Resource
    private PurchaseOrderDeliveryPlanMapper purchaseOrderDeliveryPlanMapper;

    @Resource
    private PurchaseOrderGenarateConfigMapper purchaseOrderGenarateConfigMapper;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Returns null when no order has the id.
     */
    @Override
    public PurchaseOrderHeadDTO getById(String id) {
        return toDto(purchaseOrderHeadMapper.selectById(id));
    }

    @Override
    public List<PurchaseOrderHeadDTO> selectBatchIds(List<String> orderHeadIds) {
        // An empty or null id list returns an empty list without running a query.
        if (CollectionUtils.isEmpty(orderHeadIds)) {
            return new ArrayList<>();
        }
        return toDtoList(purchaseOrderHeadMapper.selectBatchIds(orderHeadIds));
    }

    /**
     * The scheduled performance source data read the orders of the purchase account without a
     * tenant of their own.
     */
    @Override
    public List<PurchaseOrderHeadDTO> listPurchaseOrderHeadByOrderNumber(List<String> orderNumbers) {
        if (CollectionUtils.isEmpty(orderNumbers)) {
            return new ArrayList<>();
        }
        // The number lookup runs in whatever tenant inPurchaseAccount chooses, so a job with no
        // user still sees the purchase account's orders.
        return inPurchaseAccount(() -> toDtoList(purchaseOrderHeadMapper.selectList(new QueryWrapper<PurchaseOrderHead>().in("order_number", orderNumbers))));
    }

    /**
     * The orders of the tenant, newest first, filtered by the non-blank order number, supplier,
     * company, purchase organisation, payment way and payment clause of the query.
     */
    @Override
    public JSONObject listOrderHead(PurchaseOrderHeadDTO queryDto, Integer pageNo, Integer pageSize) {
        QueryWrapper<PurchaseOrderHead> wrapper = new QueryWrapper<>();
        wrapper.eq(StringUtils.isNotBlank(queryDto.getOrderNumber()), "order_number", queryDto.getOrderNumber())
                .eq(StringUtils.isNotBlank(queryDto.getToElsAccount()), "to_els_account", queryDto.getToElsAccount())
                .eq(StringUtils.isNotBlank(queryDto.getCompany()), "company", queryDto.getCompany())
                .eq(StringUtils.isNotBlank(queryDto.getPurchaseOrg()), "purchase_org", queryDto.getPurchaseOrg())
                .eq(StringUtils.isNotBlank(queryDto.getPaymentWay()), "payment_way", queryDto.getPaymentWay())
                .eq(StringUtils.isNotBlank(queryDto.getPaymentClause()), "payment_clause", queryDto.getPaymentClause())
                .orderByDesc("create_time");
        // The mapper's page is copied into a new page of DTOs, keeping its current page, size and
        // total.
        Page<PurchaseOrderHead> page = purchaseOrderHeadMapper.selectPage(new Page<>(pageNo, pageSize), wrapper);
        Page<PurchaseOrderHeadDTO> result = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        result.setRecords(toDtoList(page.getRecords()));
        return SrmUtil.toJSONObject(result);
    }

    /**
     * The orders of the contract number whose lines come from the contract of the id.
     */
    @Override
    public List<PurchaseOrderHeadDTO> queryOrderByContractNumberAndId(String contractNumber, String id) {
        // Only head_id is read, and repeated heads are dropped, because one order can hold several
        // lines from the same contract.
        List<String> headIds = purchaseOrderItemMapper.selectList(new QueryWrapper<PurchaseOrderItem>().select("head_id").eq("source_id", id))
                .stream().map(PurchaseOrderItem::getHeadId).distinct().collect(Collectors.toList());
        // With no matching lines, return early so no query is run with an empty id list.
        if (headIds.isEmpty()) {
            return new ArrayList<>();
        }
        return toDtoList(purchaseOrderHeadMapper.selectList(new QueryWrapper<PurchaseOrderHead>()
                .eq("contract_number", contractNumber).in("id", headIds)));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public PurchaseOrderHeadDTO contractCreateOrder(PurchaseOrderHeadDTO purchaseOrderHeadDTO, List<PurchaseOrderItemDTO> purchaseOrderItemDTOList, List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanDTOS) {
        // Runs inside this method's transaction, so the head, lines and plans are all written or
        // none are.
        return createOrder(purchaseOrderHeadDTO, purchaseOrderItemDTOList, purchaseOrderDeliveryPlanDTOS);
    }

    /**
     * Each order comes with its lines and delivery plans in its own lists.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<PurchaseOrderHeadDTO> requestToCreateOrder(List<PurchaseOrderHeadDTO> orderDTOList) {
        List<PurchaseOrderHeadDTO> result = new ArrayList<>();
        // All orders share one transaction: if any order fails, the orders created before it in
        // the list are rolled back too.
        for (PurchaseOrderHeadDTO orderDTO : orderDTOList) {
            result.add(createOrder(orderDTO, orderDTO.getPurchaseOrderItemList(), orderDTO.getPurchaseOrderDeliveryPlanList()));
        }
        return result;
    }

    @Override
    public boolean updatePurchaseOrderById(PurchaseOrderHeadDTO purchaseOrderHeadDTO) {
        return updateById(purchaseOrderHeadDTO);
    }

    /**
     * Gives the supplier's copies of the order (sale orders whose relationId is the order's id) the
     * signing state of the order: its start and final e-signature status and sign type.
     */
    @Override
    public boolean updateSaleOrderByRelationId(PurchaseOrderHeadDTO purchaseOrderHeadDTO) {
        // Null status or sign type values in the DTO are written as null to the sale orders.
        UpdateWrapper<SaleOrderHead> wrapper = new UpdateWrapper<>();
        wrapper.set("esign_start_status", purchaseOrderHeadDTO.getEsignStartStatus())
                .set("esign_final_status", purchaseOrderHeadDTO.getEsignFinalStatus())
                .set("sign_type", purchaseOrderHeadDTO.getSignType())
                .eq("relation_id", purchaseOrderHeadDTO.getId());
        // The entity is null so only the columns set above change; false when no sale order has
        // this relation id.
        return saleOrderHeadMapper.update(null, wrapper) > 0;
    }

    /**
     * Writes the non-null fields of the order head.
     */
    @Override
    public boolean updateById(PurchaseOrderHeadDTO orderHeadDTO) {
        PurchaseOrderHead head = new PurchaseOrderHead();
        BeanUtils.copyProperties(orderHeadDTO, head);
        return purchaseOrderHeadMapper.updateById(head) > 0;
    }

    /**
     * The quantity ordered of a source line (source id and line number) from the supplier.
     */
    @Override
    public BigDecimal selectToOrderQuantitySum(String id, String itemNumber, String toElsAccount) {
        // ifnull turns the sum over no rows into 0. A blank supplier drops that filter and sums
        // across all suppliers, e.g. lines of 10 and 5.5 give 15.5.
        List<Object> sums = purchaseOrderItemMapper.selectObjs(new QueryWrapper<PurchaseOrderItem>()
                .select("ifnull(sum(quantity), 0)")
                .eq("source_id", id)
                .eq("source_item_number", itemNumber)
                .eq(StringUtils.isNotBlank(toElsAccount), "to_els_account", toElsAccount));
        // Built from the text of the database value, so its scale is kept.
        return sums.isEmpty() || sums.get(0) == null ? BigDecimal.ZERO : new BigDecimal(sums.get(0).toString());
    }

    /**
     * The generation configurations whose material group, request type and line purchase type,
     * joined by "_", are among the keys.
     */
    @Override
    public List<PurchaseOrderGenarateConfigDTO> queryOrderGenrateConfig(List<String> keys) {
        if (CollectionUtils.isEmpty(keys)) {
            return new ArrayList<>();
        }
        // Null columns count as empty strings, so material group "A", request type "1" and no
        // purchase type match the key "A_1_".
        return toConfigDtoList(purchaseOrderGenarateConfigMapper.selectList(new QueryWrapper<PurchaseOrderGenarateConfig>()
                .in("concat(ifnull(config_type_value, ''), '_', ifnull(purchase_request_type, ''), '_', ifnull(item_purchase_type, ''))", keys)));
    }

    @Override
    public List<PurchaseOrderGenarateConfigDTO> queryOrderGenrateConfigByRequestType(List<String> requestTypeList) {
        if (CollectionUtils.isEmpty(requestTypeList)) {
            return new ArrayList<>();
        }
        return toConfigDtoList(purchaseOrderGenarateConfigMapper.selectList(new QueryWrapper<PurchaseOrderGenarateConfig>()
                .in("purchase_request_type", requestTypeList)));
    }

    /**
     * The order lines made from the LP solve result lines of the ids.
     */
    @Override
    public List<PurchaseOrderItemDTO> selectLpSolveToOrderItemBySourceId(List<String> sourceIds) {
        if (CollectionUtils.isEmpty(sourceIds)) {
            return new ArrayList<>();
        }
        // Only lines of the LP solve source type are returned, even when another source shares the
        // id.
        List<PurchaseOrderItem> items = purchaseOrderItemMapper.selectList(new QueryWrapper<PurchaseOrderItem>()
                .in("source_id", sourceIds)
                .eq("source_type", OrderSourceTypeEnum.LP_SOLVE_TO_ORDER.getValue()));
        return PurchaseOrderItemRpcServiceImpl.toItemDtoList(items);
    }

    private PurchaseOrderHeadDTO createOrder(PurchaseOrderHeadDTO headDTO, List<PurchaseOrderItemDTO> itemDTOList, List<PurchaseOrderDeliveryPlanDTO> planDTOList) {
        // The id is set on the DTO before the copy, so the head, its lines and its plans all use
        // the same id.
        if (StringUtils.isBlank(headDTO.getId())) {
            headDTO.setId(IdWorker.getIdStr());
        }
        if (StringUtils.isBlank(headDTO.getOrderNumber())) {
            // A number the caller passes is kept. Otherwise the next code is drawn before the
            // insert, so the lines and plans can carry it.
            headDTO.setOrderNumber(invokeBaseRpcService.getNextCode(ORDER_CODE_TYPE, headDTO));
        }
        if (StringUtils.isBlank(headDTO.getOrderStatus())) {
            headDTO.setOrderStatus("0");
        }
        if (StringUtils.isBlank(headDTO.getOrderVersion())) {
            headDTO.setOrderVersion("1");
        }
        if (headDTO.getOrderDate() == null) {
            headDTO.setOrderDate(new Date());
        }
        PurchaseOrderHead head = new PurchaseOrderHead();
        BeanUtils.copyProperties(headDTO, head);
        purchaseOrderHeadMapper.insert(head);
        // Reads back whatever account the insert leaves on the head, so the returned DTO and the
        // lines and plans below carry the same value.
        headDTO.setElsAccount(head.getElsAccount());

        // A null list is treated as empty; the order is then saved with no lines.
        List<PurchaseOrderItemDTO> itemList = itemDTOList == null ? Collections.emptyList() : itemDTOList;
        for (PurchaseOrderItemDTO itemDTO : itemList) {
            PurchaseOrderItem item = new PurchaseOrderItem();
            BeanUtils.copyProperties(itemDTO, item);
            // Every line gets a fresh id, even if the caller supplied one.
            item.setId(IdWorker.getIdStr());
            item.setElsAccount(head.getElsAccount());
            item.setHeadId(head.getId());
            // The head id, account and number always come from the saved head, so a line cannot
            // point at a different order.
            item.setOrderNumber(head.getOrderNumber());
            if (StringUtils.isBlank(item.getToElsAccount())) {
                item.setToElsAccount(head.getToElsAccount());
            }
            if (StringUtils.isBlank(item.getSupplierName())) {
                item.setSupplierName(head.getSupplierName());
            }
            if (StringUtils.isBlank(item.getItemStatus())) {
                item.setItemStatus(OrderItemStatusEnum.UN_CONFIRM.getValue());
            }
            if (StringUtils.isBlank(item.getSendStatus())) {
                item.setSendStatus(OrderItemSendStatusEnum.NO_PUBLISH.getValue());
            }
            purchaseOrderItemMapper.insert(item);
            // Copied back so the caller's DTO sees the new id, the head links and the defaulted
            // statuses.
            BeanUtils.copyProperties(item, itemDTO);
        }

        List<PurchaseOrderDeliveryPlanDTO> planList = planDTOList == null ? Collections.emptyList() : planDTOList;
        for (PurchaseOrderDeliveryPlanDTO planDTO : planList) {
            PurchaseOrderDeliveryPlan plan = new PurchaseOrderDeliveryPlan();
            BeanUtils.copyProperties(planDTO, plan);
            plan.setId(IdWorker.getIdStr());
            plan.setElsAccount(head.getElsAccount());
            plan.setHeadId(head.getId());
            plan.setOrderNumber(head.getOrderNumber());
            if (StringUtils.isBlank(plan.getToElsAccount())) {
                plan.setToElsAccount(head.getToElsAccount());
            }
            // Delivered and received quantities start at zero rather than null.
            if (plan.getDeliveryQuantity() == null) {
                plan.setDeliveryQuantity(BigDecimal.ZERO);
            }
            if (plan.getReceiveQuantity() == null) {
                plan.setReceiveQuantity(BigDecimal.ZERO);
            }
            purchaseOrderDeliveryPlanMapper.insert(plan);
            BeanUtils.copyProperties(plan, planDTO);
        }
        // A null input list comes back as an immutable empty list.
        headDTO.setPurchaseOrderItemList(itemList);
        headDTO.setPurchaseOrderDeliveryPlanList(planList);
        return headDTO;
    }

    /**
     * Runs the query in the tenant of the calling user or, where there is none (a scheduled job),
     * in the purchase account.
     */
    public static <T> T inPurchaseAccount(Supplier<T> query) {
        // A tenant already set, or a logged-in user, means a request context; the query then runs
        // there unchanged.
        if (TenantContext.getTenant() != null || SysUtil.getLoginUser() != null) {
            return query.get();
        }
        // The purchase account is set only for this call.
        TenantContext.setTenant(SysUtil.getPurchaseAccount());
        try {
            return query.get();
        } finally {
            // Cleared even when the query throws, so a scheduled thread does not keep the purchase
            // account as tenant for later work.
            TenantContext.clear();
        }
    }

    static PurchaseOrderHeadDTO toDto(PurchaseOrderHead head) {
        if (head == null) {
            return null;
        }
        PurchaseOrderHeadDTO dto = new PurchaseOrderHeadDTO();
        BeanUtils.copyProperties(head, dto);
        return dto;
    }

    static List<PurchaseOrderHeadDTO> toDtoList(List<? extends PurchaseOrderHead> heads) {
        return heads.stream().map(PurchaseOrderHeadRpcServiceImpl::toDto).collect(Collectors.toList());
    }

    private static List<PurchaseOrderGenarateConfigDTO> toConfigDtoList(List<PurchaseOrderGenarateConfig> configs) {
        List<PurchaseOrderGenarateConfigDTO> result = new ArrayList<>();
        for (PurchaseOrderGenarateConfig config : configs) {
            PurchaseOrderGenarateConfigDTO dto = new PurchaseOrderGenarateConfigDTO();
            BeanUtils.copyProperties(config, dto);
            result.add(dto);
        }
        return result;
    }
}
