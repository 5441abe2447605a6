package com.selbelor.modules.order.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderProgressTemplateDistributionDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderProgressDistributionRpcService;
import com.selbelor.modules.order.entity.PurchaseOrderProgressTemplateDistribution;
import com.selbelor.modules.order.mapper.PurchaseOrderProgressTemplateDistributionMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

/**
 * The order progress templates assigned to material categories, suppliers and order types.
 */
@RpcService
public class PurchaseOrderProgressDistributionRpcServiceImpl implements PurchaseOrderProgressDistributionRpcService {

    @Resource
    private PurchaseOrderProgressTemplateDistributionMapper purchaseOrderProgressTemplateDistributionMapper;

    @Override
    public List<PurchaseOrderProgressTemplateDistributionDTO> queryPurchaseOrderProgressDistributionList(List<String> ids) {
        // An empty or null id list returns an empty list without running a query.
        if (CollectionUtils.isEmpty(ids)) {
            return new ArrayList<>();
        }
        // Ids with no assignment are left out, so the result can be shorter than the list.
        return toDtoList(purchaseOrderProgressTemplateDistributionMapper.selectBatchIds(ids));
    }

    /**
     * The assignments of the category, supplier and order type, each filter left out when blank,
     * oldest first.
     */
    @Override
    public List<PurchaseOrderProgressTemplateDistributionDTO> selectOrderProgressTemplateList(String cateCode, String toElsAccount, String orderType) {
        // With every filter blank, all assignments are returned. Oldest first, so a caller that
        // takes the first one gets the earliest assignment.
        return toDtoList(purchaseOrderProgressTemplateDistributionMapper.selectList(new QueryWrapper<PurchaseOrderProgressTemplateDistribution>()
                .eq(StringUtils.isNotBlank(cateCode), "cate_code", cateCode)
                .eq(StringUtils.isNotBlank(toElsAccount), "to_els_account", toElsAccount)
                .eq(StringUtils.isNotBlank(orderType), "order_type", orderType)
                .orderByAsc("create_time")));
    }

    private static List<PurchaseOrderProgressTemplateDistributionDTO> toDtoList(List<PurchaseOrderProgressTemplateDistribution> list) {
        return list.stream().map(distribution -> {
            PurchaseOrderProgressTemplateDistributionDTO dto = new PurchaseOrderProgressTemplateDistributionDTO();
            BeanUtils.copyProperties(distribution, dto);
            return dto;
        }).collect(Collectors.toList());
    }
}
