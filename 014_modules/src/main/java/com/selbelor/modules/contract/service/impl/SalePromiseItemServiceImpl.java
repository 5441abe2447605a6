/*
 * Serves seller promise item rows. The list queries pass straight to the mapper, and
 * checkHasReconciliation matches voucher numbers of the form promiseNumber-itemNumber[-…] against
 * stored items. It first loads every item of the referenced promises, then keeps only the exact
 * promise and item pairs.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.contract.dto.SaleContractPromiseDTO;
import com.selbelor.modules.contract.entity.SalePromiseItem;
import com.selbelor.modules.contract.mapper.SalePromiseItemMapper;
import com.selbelor.modules.contract.service.SalePromiseItemService;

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
 * @Description: 销售方承诺函拓展字段(承诺函表体)
 */
@Service
public class SalePromiseItemServiceImpl extends BaseServiceImpl<SalePromiseItemMapper, SalePromiseItem> implements SalePromiseItemService {

	@Resource
	private SalePromiseItemMapper salePromiseItemMapper;
	
	@Override
	public List<SalePromiseItem> selectByMainId(String mainId) {
		return salePromiseItemMapper.selectByMainId(mainId);
	}

	@Override
	public List<SaleContractPromiseDTO> listSaleContractPromiseDTO(SaleContractPromiseDTO saleContractPromiseDTO) {
		return salePromiseItemMapper.listSaleContractPromiseDTO(saleContractPromiseDTO);
	}

	@Override
	public List<SaleContractPromiseDTO> listSaleContractPromiseItemDTO(SaleContractPromiseDTO saleContractPromiseDTO) {
		return salePromiseItemMapper.listSaleContractPromiseItemDTO(saleContractPromiseDTO);
	}

	/**
	 * 检查是否存在对账关联
	 */
	@Override
	public List<SaleContractPromiseDTO> checkHasReconciliation(Set<String> voucherNumbers) {
		// Empty or null input returns an empty list without querying.
		if(CollectionUtils.isEmpty(voucherNumbers)){
			return new ArrayList<>();
		}

		Set<String> businessNumbers = new HashSet<>();
		Map<String, String> map = new HashMap<>();
		for(String voucherNumber : voucherNumbers){
			// Each voucher needs at least one "-"; without one, the read of businessNumber[1]
			// throws. Example: "CP001-10-2" adds "CP001" to the query set and maps the key
			// "CP001-10" to the full voucher. A later voucher with the same key replaces an
			// earlier one.
			String[] businessNumber = voucherNumber.split("-");
			businessNumbers.add(businessNumber[0]);
			map.put(businessNumber[0] + "-" +businessNumber[1], voucherNumber);
		}

		LambdaQueryWrapper<SalePromiseItem> queryWrapper =  new LambdaQueryWrapper<>();
		// The query fetches all items of the listed promises, and the exact item filter happens in
		// the loop below.
		queryWrapper.in(SalePromiseItem::getPromiseNumber, businessNumbers);
		List<SalePromiseItem> salePromiseItems = list(queryWrapper);
		if(CollectionUtils.isEmpty(salePromiseItems)){
			return new ArrayList<>();
		}
		List<SaleContractPromiseDTO> list = new ArrayList<>();
		for(SalePromiseItem salePromiseItem : salePromiseItems){
			// Items whose promise and item pair was not in the input are skipped.
			String hasExist = map.get(salePromiseItem.getPromiseNumber() + "-" + salePromiseItem.getItemNumber());
			if(StrUtil.isBlank(hasExist)){
				continue;
			}
			SaleContractPromiseDTO dto = new SaleContractPromiseDTO();
			BeanUtils.copyProperties(salePromiseItem, dto);
			// The item number is copied separately into promiseNumberItem alongside the copied
			// item fields.
			dto.setPromiseNumberItem(salePromiseItem.getItemNumber());
			list.add(dto);
		}
		return list;
	}
}
