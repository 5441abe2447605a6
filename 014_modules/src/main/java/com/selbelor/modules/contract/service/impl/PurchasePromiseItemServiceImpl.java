/*
 * Serves promise-letter item rows and checks which of the given voucher numbers match stored
 * promise items. Each voucher number is split on hyphens into a promise number and an item number.
 * Matching rows are loaded by promise number in one query, then filtered against the exact
 * promise-and-item pairs.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.contract.dto.PurchaseContractPromiseDTO;
import com.selbelor.modules.contract.entity.PurchasePromiseItem;
import com.selbelor.modules.contract.mapper.PurchasePromiseItemMapper;
import com.selbelor.modules.contract.service.PurchasePromiseItemService;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 合同-合同承诺书-子表实现类
 */
@Service
public class PurchasePromiseItemServiceImpl extends BaseServiceImpl<PurchasePromiseItemMapper, PurchasePromiseItem> implements PurchasePromiseItemService {

    @Resource
    private PurchasePromiseItemMapper purchasePromiseItemMapper;

    @Override
    public List<PurchasePromiseItem> selectByMainId(String mainId) {
        return purchasePromiseItemMapper.selectByMainId(mainId);
    }

    @Override
    public List<PurchaseContractPromiseDTO> listPurchaseContractPromiseDTO(PurchaseContractPromiseDTO dto) {
        // Passes the DTO straight to the mapper's query and returns its rows.
        return purchasePromiseItemMapper.listPurchaseContractPromiseDTO(dto);
    }

    /***
     * 判断是否存在对账单
     */
    @Override
    public List<PurchaseContractPromiseDTO> checkHasReconciliation(Set<String> voucherNumbers) {
        // A null or empty set returns an empty list without running a query.
        if (CollectionUtils.isEmpty(voucherNumbers)) {
            return new ArrayList<>();
        }
        Set<String> businessNumbers = new HashSet<>();
        Map<String, String> map = new HashMap<>();
        for (String voucherNumber : voucherNumbers) {
            // Each voucher number needs at least one hyphen, since the first two segments are
            // read; for example, "P01-10-2" gives promise number "P01" and the key "P01-10".
            String[] businessNumber = voucherNumber.split("-");
            businessNumbers.add(businessNumber[0]);
            // The map links each promise-and-item key to its full voucher number; when several
            // vouchers share the same first two segments, only one entry is kept.
            map.put(businessNumber[0] + "-" + businessNumber[1], voucherNumber);
        }
        LambdaQueryWrapper<PurchasePromiseItem> queryWrapper = new LambdaQueryWrapper<>();
        // A single IN query on promise number fetches all candidate items, which can include item
        // numbers that were never asked for.
        queryWrapper.in(PurchasePromiseItem::getPromiseNumber, businessNumbers);
        List<PurchasePromiseItem> purchasePromiseItems = list(queryWrapper);
        if(CollectionUtils.isEmpty(purchasePromiseItems)){
            return new ArrayList<>();
        }
        List<PurchaseContractPromiseDTO> list = new ArrayList<>();
        for(PurchasePromiseItem purchasePromiseItem : purchasePromiseItems){
            // Only items whose promise number and item number form a key in the map are kept; in
            // the example above, item "10" of "P01" is returned and item "20" is skipped.
            String hasExist = map.get(purchasePromiseItem.getPromiseNumber() + "-" + purchasePromiseItem.getItemNumber());
            if(StrUtil.isBlank(hasExist)){
                continue;
            }
            PurchaseContractPromiseDTO dto = new PurchaseContractPromiseDTO();
            BeanUtils.copyProperties(purchasePromiseItem, dto);
            // BeanUtils copies the properties whose names match, and the item number is set into
            // promiseNumberItem separately because that field has a different name.
            dto.setPromiseNumberItem(purchasePromiseItem.getItemNumber());
            list.add(dto);
        }
        return list;
    }
}
