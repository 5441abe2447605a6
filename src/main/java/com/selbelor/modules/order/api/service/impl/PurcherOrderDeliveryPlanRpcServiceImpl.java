package com.selbelor.modules.order.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.order.api.service.PurcherOrderDeliveryPlanRpcService;
import com.selbelor.modules.order.entity.PurchaseOrderDeliveryPlan;
import com.selbelor.modules.order.mapper.PurchaseOrderDeliveryPlanMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

/**
 * The delivery plans of the order lines as the performance detail report reads and marks them:
 * the confirmed plans (of confirmed order lines) that no report has taken yet, page by page.
 */
@RpcService
public class PurcherOrderDeliveryPlanRpcServiceImpl implements PurcherOrderDeliveryPlanRpcService {

    /**
     * Accepts only "limit offset,size", in any case and with free spacing; "LIMIT 200 , 100" gives
     * offset 200 and size 100. Signs and other clauses fail the match.
     */
    private static final Pattern LIMIT = Pattern.compile("^\\s*limit\\s+(\\d+)\\s*,\\s*(\\d+)\\s*$", Pattern.CASE_INSENSITIVE);

    @Resource
    private PurchaseOrderDeliveryPlanMapper purchaseOrderDeliveryPlanMapper;

    @Override
    public List<PurchaseOrderDeliveryPlanDTO> selectPurchaseOrderDeliveryPlanByIds(List<String> orderDeliveryPlanIds) {
        // A null or empty id list returns a new empty list and runs no query.
        if (CollectionUtils.isEmpty(orderDeliveryPlanIds)) {
            return new ArrayList<>();
        }
        return toDtoList(purchaseOrderDeliveryPlanMapper.selectBatchIds(orderDeliveryPlanIds));
    }

    /**
     * Writes the non-null fields of each plan.
     */
    @Override
    public void updatePurchaseOrderDeliveryPlanByIds(List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList) {
        // Each plan is a separate update by id. A null list throws NullPointerException.
        for (PurchaseOrderDeliveryPlanDTO planDTO : purchaseOrderDeliveryPlanList) {
            PurchaseOrderDeliveryPlan plan = new PurchaseOrderDeliveryPlan();
            BeanUtils.copyProperties(planDTO, plan);
            purchaseOrderDeliveryPlanMapper.updateById(plan);
        }
    }

    @Override
    public Integer selectOrderDeliveryPlanConfirmCount() {
        return purchaseOrderDeliveryPlanMapper.countConfirmedNotPerformed();
    }

    /**
     * lastParam is the page as "limit offset,size".
     */
    @Override
    public List<PurchaseOrderDeliveryPlanDTO> selectPurchaseOrderDeliveryPlanByPage(String lastParam) {
        Matcher matcher = LIMIT.matcher(lastParam);
        if (!matcher.matches()) {
            throw new ELSBootException("分页参数格式不正确: " + lastParam);
        }
        // Only the two captured digit runs reach the query, never the raw text. A run past int
        // range, such as "limit 9999999999,10", makes Integer.parseInt throw
        // NumberFormatException.
        return toDtoList(purchaseOrderDeliveryPlanMapper.selectConfirmedNotPerformed(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2))));
    }

    private static List<PurchaseOrderDeliveryPlanDTO> toDtoList(List<PurchaseOrderDeliveryPlan> plans) {
        // Properties are copied by matching name and type; DTO properties with no entity
        // counterpart stay unset.
        return plans.stream().map(plan -> {
            PurchaseOrderDeliveryPlanDTO dto = new PurchaseOrderDeliveryPlanDTO();
            BeanUtils.copyProperties(plan, dto);
            return dto;
        }).collect(Collectors.toList());
    }
}
