package com.selbelor.modules.extend.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.delivery.entity.PurchaseVoucherItem;
import com.selbelor.modules.delivery.mapper.PurchaseVoucherItemMapper;
import com.selbelor.modules.extend.api.dto.PurchaseVoucherItemExtDTO;
import com.selbelor.modules.extend.api.service.PurchaseVoucherItemExtRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

/**
 * The voucher line reads of the reports: the receipt lines of a purchaser and a supplier by their
 * batch numbers.
 */
@RpcService
public class PurchaseVoucherItemExtRpcServiceImpl implements PurchaseVoucherItemExtRpcService {

    @Resource
    private PurchaseVoucherItemMapper purchaseVoucherItemMapper;

    /**
     * Neither argument is read; every call returns a new empty list.
     */
    @Override
    public List<PurchaseVoucherItemExtDTO> selectVoucherItemByNumber(String voucherNumber, String deliveryOrderReconciliationElsAccount) {
        // no job of this program reconciles delivery orders by voucher number
        return new ArrayList<>();
    }

    /**
     * The argument is not read; every call returns a new empty list.
     */
    @Override
    public List<PurchaseVoucherItemExtDTO> selectReconciliationVoucher(PurchaseVoucherItemExtDTO reconciliationVoucherItemExtDTO) {
        // no job of this program extracts vouchers by the range of the metre difference
        return new ArrayList<>();
    }

    /**
     * The receipt lines ("+") between the purchaser and the supplier whose batch is one of the
     * numbers.
     */
    @Override
    public List<PurchaseVoucherItemDTO> checkVoucherByBaiyaoNums(Set<String> baiyaoNumbers, String elsAccount, String toElsAccount) {
        // An empty or null set returns before the query, so no IN clause is sent with nothing in
        // it.
        if (CollectionUtils.isEmpty(baiyaoNumbers)) {
            return new ArrayList<>();
        }
        // Only lines not marked deleted, of exactly this purchaser and supplier, are read. A null
        // account matches no row. The result is ordered by voucher number, then line number.
        return purchaseVoucherItemMapper.selectLines(new QueryWrapper<PurchaseVoucherItem>()
                        .eq("is_deleted", 0)
                        .eq("els_account", elsAccount)
                        .eq("to_els_account", toElsAccount)
                        .eq("loan_direction", "+")
                        .in("batch_number", baiyaoNumbers)
                        .orderByAsc("voucher_number", "item_number"))
                .stream().map(item -> {
                    PurchaseVoucherItemDTO dto = new PurchaseVoucherItemDTO();
                    BeanUtils.copyProperties(item, dto);
                    return dto;
                }).collect(Collectors.toList());
    }
}
