package com.selbelor.modules.extend.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.extend.api.dto.PurchaseOrderDeliveryPlanExtDTO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderHeadExtDTO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderItemExtDTO;
import com.selbelor.modules.extend.api.service.PurchaseOrderDeliveryPlanExtRpcService;
import com.selbelor.modules.extend.api.service.PurchaseOrderHeadExtRpcService;
import com.selbelor.modules.extend.api.service.PurchaseOrderItemExtRpcService;
import com.selbelor.modules.order.entity.PurchaseOrderDeliveryPlan;
import com.selbelor.modules.order.entity.PurchaseOrderHead;
import com.selbelor.modules.order.entity.PurchaseOrderItem;
import com.selbelor.modules.order.mapper.PurchaseOrderDeliveryPlanMapper;
import com.selbelor.modules.order.mapper.PurchaseOrderHeadMapper;
import com.selbelor.modules.order.mapper.PurchaseOrderItemMapper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

import static com.selbelor.modules.order.api.service.impl.PurchaseOrderHeadRpcServiceImpl.inPurchaseAccount;

/**
 * The order heads, lines and delivery plans that the performance source data read, with the
 * business unit and material categories of the order, of the purchase account when no tenant is
 * set (the scheduled source data). Date ranges take whole days, both ends included.
 */
@Service
public class PurchaseOrderExtRpcServiceImpl implements PurchaseOrderDeliveryPlanExtRpcService, PurchaseOrderItemExtRpcService, PurchaseOrderHeadExtRpcService {

    @Resource
    private PurchaseOrderHeadMapper purchaseOrderHeadMapper;

    @Resource
    private PurchaseOrderItemMapper purchaseOrderItemMapper;

    @Resource
    private PurchaseOrderDeliveryPlanMapper purchaseOrderDeliveryPlanMapper;

    /**
     * The plans required the day before yesterday and yesterday, the days the daily source data
     * judge.
     */
    @Override
    public List<PurchaseOrderDeliveryPlanExtDTO> getPurchaseOrderDeliveryPlanList() {
        // LocalDate.now() uses the system default zone.
        LocalDate today = LocalDate.now();
        // For example, on 10 May this reads require dates 8 and 9 May; today is not included.
        return plans("require_date", today.minusDays(2), today.minusDays(1));
    }

    /**
     * @param startTime first require date, yyyy-MM-dd
     * @param endTime   last require date, yyyy-MM-dd
     */
    @Override
    public List<PurchaseOrderDeliveryPlanExtDTO> getPurchaseOrderDeliveryPlanList(String startTime, String endTime) {
        // Input is trimmed, then parsed as ISO yyyy-MM-dd. Any other format throws
        // DateTimeParseException, and a null throws NullPointerException.
        return plans("require_date", LocalDate.parse(startTime.trim()), LocalDate.parse(endTime.trim()));
    }

    @Override
    public List<PurchaseOrderDeliveryPlanExtDTO> getPurchaseOrderDeliveryPlanList(LocalDate startDate, LocalDate endDate) {
        return plans("require_date", startDate, endDate);
    }

    @Override
    public List<PurchaseOrderDeliveryPlanExtDTO> getPurchaseOrderDeliveryPlanListByDate(LocalDate startDate, LocalDate endDate) {
        return plans("plan_delivery_date", startDate, endDate);
    }

    @Override
    public List<PurchaseOrderItemExtDTO> listPurchaseOrderItemByOrderNumber(List<String> orderNumberList) {
        // An empty or null list returns before any query and without switching account.
        if (CollectionUtils.isEmpty(orderNumberList)) {
            return new ArrayList<>();
        }
        return inPurchaseAccount(() -> copy(purchaseOrderItemMapper.selectList(new QueryWrapper<PurchaseOrderItem>()
                .in("order_number", orderNumberList)), PurchaseOrderItemExtDTO::new));
    }

    @Override
    public List<PurchaseOrderHeadExtDTO> selectPurcherOrderHeadByNumbers(List<String> orderNumberList) {
        // An empty or null list returns before any query and without switching account.
        if (CollectionUtils.isEmpty(orderNumberList)) {
            return new ArrayList<>();
        }
        return inPurchaseAccount(() -> copy(purchaseOrderHeadMapper.selectList(new QueryWrapper<PurchaseOrderHead>()
                .in("order_number", orderNumberList)), PurchaseOrderHeadExtDTO::new));
    }

    private List<PurchaseOrderDeliveryPlanExtDTO> plans(String dateColumn, LocalDate first, LocalDate last) {
        // lt on the day after last takes in the whole last day even when the column holds times.
        // For example, first = last = 9 May reads [9 May, 10 May). If first is after last, nothing
        // is read.
        return inPurchaseAccount(() -> copy(purchaseOrderDeliveryPlanMapper.selectList(new QueryWrapper<PurchaseOrderDeliveryPlan>()
                .ge(dateColumn, first).lt(dateColumn, last.plusDays(1))), PurchaseOrderDeliveryPlanExtDTO::new));
    }

    /**
     * This helper is shared with the delivery service through a static import. It makes one new
     * DTO per row from target and copies matching properties; an empty list gives an empty list.
     */
    static <T> List<T> copy(List<?> sources, Supplier<T> target) {
        return sources.stream().map(source -> {
            T dto = target.get();
            BeanUtils.copyProperties(source, dto);
            return dto;
        }).collect(Collectors.toList());
    }
}
