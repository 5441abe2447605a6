/*
 * Saves, updates and deletes tax records through the MyBatis-Plus base mapper, and builds a map
 * from tax code to rate for an account, using the rows of account "100000" when the given account
 * has none.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.ElsTax;
import com.selbelor.modules.system.mapper.ElsTaxMapper;
import com.selbelor.modules.system.service.ElsTaxService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class ElsTaxServiceImpl extends ServiceImpl<ElsTaxMapper, ElsTax> implements ElsTaxService {

	@Override
	public void saveElsTax(ElsTax elsTax) {
		baseMapper.insert(elsTax);
	}
	
	@Override
	public void updateElsTax(ElsTax elsTax) {
		baseMapper.updateById(elsTax);
	}
	
	@Override
	public void delElsTax(String id) {
		baseMapper.deleteById(id);
	}
	
	@Override
	public void delBatchElsTax(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}
	@Override
	public Map<String, Integer> getAllTax(String purchaseElsAccount) {
		QueryWrapper<ElsTax>queryWrapper = new QueryWrapper<ElsTax>();
		queryWrapper.eq("els_account", purchaseElsAccount);
		List<ElsTax> taxList = list(queryWrapper);
		// The second query runs only when the account has no rows at all; rows with blank codes
		// still count, so an account whose codes are all blank yields an empty map.
		if(taxList.isEmpty()) {
			// Clearing removes the first account condition; otherwise both conditions would be
			// ANDed together and match nothing.
			queryWrapper.clear();
			queryWrapper.eq("els_account", "100000");
			taxList = list(queryWrapper);
		}
		// Blank tax codes are skipped, and on a duplicate code the first row in list order wins,
		// so rows A→13 then A→9 give A→13.
		return taxList.stream().filter(tax -> StringUtils.isNotBlank(tax.getTaxCode())).collect(Collectors.toMap(ElsTax::getTaxCode, ElsTax::getTaxRate, (first, second) -> first));
	}
}
