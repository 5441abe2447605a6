package com.selbelor.modules.order.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.order.api.dto.ForecastReportDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderItemRpcService;
import com.selbelor.modules.order.entity.PurchaseOrderHead;
import com.selbelor.modules.order.entity.PurchaseOrderItem;
import com.selbelor.modules.order.mapper.PurchaseOrderHeadMapper;
import com.selbelor.modules.order.mapper.PurchaseOrderItemMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

/**
 * The lines of the purchase orders (purchase_order_item), in line number order within an order.
 */
@RpcService
public class PurchaseOrderItemRpcServiceImpl implements PurchaseOrderItemRpcService {

    /**
     * Sorts line numbers as numbers, so "10" comes after "9" rather than between "1" and "2" as in
     * text order.
     */
    private static final String LINE_ORDER = "cast(item_number as signed)";

    @Resource
    private PurchaseOrderItemMapper purchaseOrderItemMapper;

    @Resource
    private PurchaseOrderHeadMapper purchaseOrderHeadMapper;

    @Override
    public PurchaseOrderItemDTO getItemById(String id) {
        // Returns null when no line has the id.
        return toItemDto(purchaseOrderItemMapper.selectById(id));
    }

    @Override
    public List<PurchaseOrderItemDTO> selectByMainId(String id) {
        return toItemDtoList(purchaseOrderItemMapper.selectList(new QueryWrapper<PurchaseOrderItem>().eq("head_id", id).orderByAsc(LINE_ORDER)));
    }

    @Override
    public List<PurchaseOrderItemDTO> selectByMainIds(List<String> headIds) {
        if (CollectionUtils.isEmpty(headIds)) {
            return new ArrayList<>();
        }
        // Lines are grouped by order and, within an order, sorted by line number.
        return toItemDtoList(purchaseOrderItemMapper.selectList(new QueryWrapper<PurchaseOrderItem>().in("head_id", headIds).orderByAsc("head_id", LINE_ORDER)));
    }

    @Override
    public List<PurchaseOrderItemDTO> listItemByMainId(String id) {
        return selectByMainId(id);
    }

    @Override
    public List<PurchaseOrderItemDTO> listItemBySourceItemId(List<String> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return new ArrayList<>();
        }
        // Lines without a source line id are never matched.
        return toItemDtoList(purchaseOrderItemMapper.selectList(new QueryWrapper<PurchaseOrderItem>().in("source_item_id", ids)));
    }

    @Override
    public List<PurchaseOrderItemDTO> listPurchaseOrderItemByOrderNumber(List<String> orderNumbers) {
        if (CollectionUtils.isEmpty(orderNumbers)) {
            return new ArrayList<>();
        }
        return toItemDtoList(purchaseOrderItemMapper.selectList(new QueryWrapper<PurchaseOrderItem>().in("order_number", orderNumbers).orderByAsc("order_number", LINE_ORDER)));
    }

    @Override
    public PurchaseOrderItemDTO getItemByLineNumber(String elsAccount, String toElsAccount, String orderNumber, String itemNumber) {
        // Account, supplier, order number and line number are all required filters.
        List<PurchaseOrderItem> items = purchaseOrderItemMapper.selectList(new QueryWrapper<PurchaseOrderItem>()
                .eq("els_account", elsAccount)
                .eq("to_els_account", toElsAccount)
                .eq("order_number", orderNumber)
                .eq("item_number", itemNumber));
        // If several lines match, the first row returned is used; the query sets no order on it.
        return items.isEmpty() ? null : toItemDto(items.get(0));
    }

    /**
     * A page of the lines of the orders of the purchaser and supplier, narrowed by the non-blank
     * company, purchase organisation, payment way and clause of the order, and by the keyword in the
     * order number, material number or description of the line.
     */
    @Override
    public JSONObject listOrderItem(Integer pageNo, Integer pageSize, String elsAccount, String toElsAccount, String company, String purchaseOrg, String payWay, String paymentClause, String keyword) {
        // Reads only head ids; with all filters blank this is every order the mapper can see.
        List<String> headIds = purchaseOrderHeadMapper.selectList(new QueryWrapper<PurchaseOrderHead>().select("id")
                        .eq(StringUtils.isNotBlank(elsAccount), "els_account", elsAccount)
                        .eq(StringUtils.isNotBlank(toElsAccount), "to_els_account", toElsAccount)
                        .eq(StringUtils.isNotBlank(company), "company", company)
                        .eq(StringUtils.isNotBlank(purchaseOrg), "purchase_org", purchaseOrg)
                        .eq(StringUtils.isNotBlank(payWay), "payment_way", payWay)
                        .eq(StringUtils.isNotBlank(paymentClause), "payment_clause", paymentClause))
                .stream().map(PurchaseOrderHead::getId).collect(Collectors.toList());
        // Starts as an empty page with a zero total, which is returned as-is when no order
        // matches.
        Page<PurchaseOrderItemDTO> result = new Page<>(pageNo, pageSize, 0);
        if (!headIds.isEmpty()) {
            QueryWrapper<PurchaseOrderItem> wrapper = new QueryWrapper<PurchaseOrderItem>().in("head_id", headIds);
            if (StringUtils.isNotBlank(keyword)) {
                // The keyword alternatives are wrapped in one bracket so the OR does not bypass
                // the head id filter.
                wrapper.and(w -> w.like("order_number", keyword).or().like("material_number", keyword).or().like("material_desc", keyword));
            }
            // Newest lines first; lines created together fall back to order number, then numeric
            // line number.
            wrapper.orderByDesc("create_time").orderByAsc("order_number", LINE_ORDER);
            Page<PurchaseOrderItem> page = purchaseOrderItemMapper.selectPage(new Page<>(pageNo, pageSize), wrapper);
            result.setTotal(page.getTotal());
            result.setRecords(toItemDtoList(page.getRecords()));
        }
        return SrmUtil.toJSONObject(result);
    }

    /**
     * The quantity ordered of the material from the supplier for the factory, on the lines
     * required from the begin to the end time.
     */
    @Override
    public BigDecimal getOrderQuantity(ForecastReportDTO dto) {
        // Both date bounds are inclusive, and a null bound leaves that side open. Every blank
        // filter is dropped, and no matching lines gives 0.
        List<Object> sums = purchaseOrderItemMapper.selectObjs(new QueryWrapper<PurchaseOrderItem>()
                .select("ifnull(sum(quantity), 0)")
                .eq(StringUtils.isNotBlank(dto.getFactory()), "factory", dto.getFactory())
                .eq(StringUtils.isNotBlank(dto.getMaterialNumber()), "material_number", dto.getMaterialNumber())
                .eq(StringUtils.isNotBlank(dto.getToElsAccount()), "to_els_account", dto.getToElsAccount())
                .ge(dto.getBeginTime() != null, "require_date", dto.getBeginTime())
                .le(dto.getEndTime() != null, "require_date", dto.getEndTime()));
        // Built from the text of the database value, so its scale is kept.
        return sums.isEmpty() || sums.get(0) == null ? BigDecimal.ZERO : new BigDecimal(sums.get(0).toString());
    }

    /**
     * Writes the non-null fields of each line.
     */
    @Override
    public void batchUpdate(List<PurchaseOrderItemDTO> orderItemDTOList) {
        for (PurchaseOrderItemDTO itemDTO : orderItemDTOList) {
            PurchaseOrderItem item = new PurchaseOrderItem();
            BeanUtils.copyProperties(itemDTO, item);
            // Each line is updated by its id on its own; a line whose id matches no row changes
            // nothing.
            purchaseOrderItemMapper.updateById(item);
        }
    }

    static PurchaseOrderItemDTO toItemDto(PurchaseOrderItem item) {
        if (item == null) {
            return null;
        }
        PurchaseOrderItemDTO dto = new PurchaseOrderItemDTO();
        BeanUtils.copyProperties(item, dto);
        return dto;
    }

    static List<PurchaseOrderItemDTO> toItemDtoList(List<PurchaseOrderItem> items) {
        return items.stream().map(PurchaseOrderItemRpcServiceImpl::toItemDto).collect(Collectors.toList());
    }
}
