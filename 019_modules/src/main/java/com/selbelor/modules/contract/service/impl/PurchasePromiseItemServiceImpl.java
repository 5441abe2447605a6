/*
 * Query service for promise items. It passes lookups by head and DTO queries to the mapper, and it
 * matches voucher numbers against stored promise items to report which of them exist.
 */
package com.selbelor.modules.contract.service.impl;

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
import org.springframework.util.StringUtils;

/**
 * @Description: 承诺明细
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
		return purchasePromiseItemMapper.listPurchaseContractPromiseDTO(dto);
	}

	@Override
	public List<PurchaseContractPromiseDTO> checkHasReconciliation(Set<String> voucherNumbers) {
		// Null or empty input returns an empty list without querying.
		if (org.springframework.util.CollectionUtils.isEmpty(voucherNumbers)) return new ArrayList<>();
		Set<String> businessNumbers = new HashSet<>();
		Map<String,String> map = new HashMap<>();
		for (String voucherNumber : voucherNumbers) {
			// Each voucher number must contain at least one "-". The part before the first "-" is
			// the promise number, and the first two parts form the lookup key. For example,
			// "P100-2-x" adds P100 to the query set and maps "P100-2" to "P100-2-x".
			String[] businessNumber = voucherNumber.split("-");
			businessNumbers.add(businessNumber[0] );
			map.put(businessNumber[0]+"-" + businessNumber[1],voucherNumber);
		}
		LambdaQueryWrapper<PurchasePromiseItem> queryWrapper = new LambdaQueryWrapper<>();
		// One query fetches every item of the listed promise numbers, so items whose item number
		// was not asked for also come back and are filtered out below.
		queryWrapper.in(PurchasePromiseItem::getPromiseNumber,businessNumbers);
		List<PurchasePromiseItem> purchasePromiseItems = this.list(queryWrapper);
		if (org.springframework.util.CollectionUtils.isEmpty(purchasePromiseItems)) return new ArrayList<>();
		List<PurchaseContractPromiseDTO>  list = new ArrayList<>();
		for (PurchasePromiseItem purchasePromiseItem : purchasePromiseItems) {
			// Continuing the example, a P100 item with item number 2 matches "P100-2" and is kept,
			// while item 3 finds no mapping and is skipped.
			String hasExist = map.get(purchasePromiseItem.getPromiseNumber()+"-"+purchasePromiseItem.getItemNumber());
			if (StringUtils.isEmpty(hasExist)){
				continue;
			}
			PurchaseContractPromiseDTO dto = new PurchaseContractPromiseDTO();
			BeanUtils.copyProperties(purchasePromiseItem,dto);
			// The item number is also copied into promiseNumberItem on the DTO.
			dto.setPromiseNumberItem(purchasePromiseItem.getItemNumber());
			list.add(dto);
		}
		return list;
	}
}
