package com.selbelor.modules.extend.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.delivery.entity.PurchaseVoucherItem;
import com.selbelor.modules.delivery.mapper.PurchaseVoucherItemMapper;
import com.selbelor.modules.extend.api.dto.PurchaseVoucherItemExtendDTO;
import com.selbelor.modules.extend.api.service.order.DeliveryExtendRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

/**
 * The voucher lines that the enquiries look up: the tenant's lines of materials from suppliers.
 */
@RpcService
public class DeliveryExtendRpcServiceImpl implements DeliveryExtendRpcService {

    @Resource
    private PurchaseVoucherItemMapper purchaseVoucherItemMapper;

    /**
     * The tenant's voucher lines of the materials with the suppliers (accounts), newest first.
     */
    @Override
    public List<PurchaseVoucherItemExtendDTO> queryVoucherByMaterialAndAccount(List<String> materialNumbers, List<String> elsAccounts) {
        // An empty or null list would leave an IN clause with nothing in it, so either one being
        // empty returns a new empty list without querying.
        if (CollectionUtils.isEmpty(materialNumbers) || CollectionUtils.isEmpty(elsAccounts)) {
            return new ArrayList<>();
        }
        // The two lists are matched each on its own, not in pairs: every asked material of every
        // asked supplier comes back.
        return purchaseVoucherItemMapper.selectList(new QueryWrapper<PurchaseVoucherItem>()
                        .in("material_number", materialNumbers)
                        .in("to_els_account", elsAccounts)
                        .orderByDesc("voucher_date"))
                .stream().map(item -> {
                    PurchaseVoucherItemExtendDTO dto = new PurchaseVoucherItemExtendDTO();
                    // Only properties of the same name and a compatible type are copied; the other
                    // DTO fields keep their defaults.
                    BeanUtils.copyProperties(item, dto);
                    return dto;
                }).collect(Collectors.toList());
    }
}
