/*
 * Looks up purchase promise items: two methods pass their argument straight to the injected
 * mapper, and checkHasReconciliation matches stored items against voucher numbers. That method
 * splits each voucher number into a promise number and a promise-item key. It queries items by
 * promise number through the inherited list method, then keeps only the items whose key was named,
 * copying each into a DTO.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.contract.dto.PurchaseContractPromiseDTO;
import com.selbelor.modules.contract.entity.PurchasePromiseItem;
import com.selbelor.modules.contract.mapper.PurchasePromiseItemMapper;
import com.selbelor.modules.contract.service.PurchasePromiseItemService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购承诺项表
 */
@Service
public class PurchasePromiseItemServiceImpl extends BaseServiceImpl<PurchasePromiseItemMapper, PurchasePromiseItem> implements PurchasePromiseItemService {

	@Resource
	private PurchasePromiseItemMapper purchasePromiseItemMapper;
	
	/**
	 * Returns the promise items belonging to the given main record id.
	 */
	@Override
	public List<PurchasePromiseItem> selectByMainId(String mainId) {
		return purchasePromiseItemMapper.selectByMainId(mainId);
	}

	/**
	 * The result list is built entirely by the mapper query using the fields of the given dto.
	 */
	@Override
	public List<PurchaseContractPromiseDTO> listPurchaseContractPromiseDTO(PurchaseContractPromiseDTO dto) {
		return purchasePromiseItemMapper.listPurchaseContractPromiseDTO(dto);
	}

    @Override
    public List<PurchaseContractPromiseDTO> checkHasReconciliation(Set<String> voucherNumbers) {
        // An empty or null set returns an empty list without running a query.
        if (CollectionUtils.isEmpty(voucherNumbers)) {
            return new ArrayList<>();
        }
        Set<String> businessNumbers = new HashSet<>();
        Map<String, String> map = new HashMap<>();
        for (String voucherNumber : voucherNumbers) {
            // Each voucher number must contain at least one hyphen, or index 1 is out of bounds.
            // For "P001-10-3", "P001" is collected and the key "P001-10" maps to the full string;
            // any parts after the second are ignored.
            String[] businessNumber = voucherNumber.split("-");
            businessNumbers.add(businessNumber[0]);
            map.put(businessNumber[0] + "-" + businessNumber[1], voucherNumber);
        }
        LambdaQueryWrapper<PurchasePromiseItem> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(PurchasePromiseItem::getPromiseNumber, businessNumbers);
        List<PurchaseContractPromiseDTO> list = new ArrayList<>();
        for (PurchasePromiseItem promiseItem : list(queryWrapper)) {
            // The query matches on promise number only, so this step drops items whose item number
            // was not named in any voucher.
            if (StrUtil.isBlank(map.get(promiseItem.getPromiseNumber() + "-" + promiseItem.getItemNumber()))) {
                continue;
            }
            PurchaseContractPromiseDTO dto = new PurchaseContractPromiseDTO();
            BeanUtils.copyProperties(promiseItem, dto);
            // BeanUtils copies only properties with matching names, so the item number is set on
            // promiseNumberItem explicitly.
            dto.setPromiseNumberItem(promiseItem.getItemNumber());
            list.add(dto);
        }
        return list;
    }
}
