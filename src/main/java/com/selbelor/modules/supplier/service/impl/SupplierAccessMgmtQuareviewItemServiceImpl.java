/*
 * Finds and removes scoring-item rows through the inherited mapper: by parent id, by a list of row
 * ids, or by supplier account, purchase organization and policy number, and deletes by parent id
 * or row ids. Only the id-list query builds a MyBatis-Plus wrapper; the other methods pass their
 * arguments straight to the mapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewItem;
import com.selbelor.modules.supplier.mapper.SupplierAccessMgmtQuareviewItemMapper;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewItemService;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 体系考察评分项
 */
@Service
public class SupplierAccessMgmtQuareviewItemServiceImpl extends BaseServiceImpl<SupplierAccessMgmtQuareviewItemMapper, SupplierAccessMgmtQuareviewItem> implements SupplierAccessMgmtQuareviewItemService {

	@Override
	public List<SupplierAccessMgmtQuareviewItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public List<SupplierAccessMgmtQuareviewItem> selectByIds(List<String> ids) {
		// An empty list returns an empty result without a query, so no IN condition with zero
		// values is sent; the list must not be null.
		if (ids.isEmpty()) return Collections.emptyList();
		if (ids.size() > 0){
			QueryWrapper<SupplierAccessMgmtQuareviewItem> queryWrapper = new QueryWrapper<>();
			// Matches rows whose id column is in the list; ids with no row are simply absent from
			// the result.
			queryWrapper.in("id",ids);
			return baseMapper.selectList(queryWrapper);
		}
		return Collections.emptyList();
	}

	@Override
	public List<SupplierAccessMgmtQuareviewItem> selectByPolicyNumber(String toElsAccount, String purchaseOrg, String policyNumber) {
		// All three filters go unchanged to the mapper's own query.
		return baseMapper.selectByPolicyNumber(toElsAccount, purchaseOrg, policyNumber);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

	@Override
	public void deleteByIds(List<String> ids) {
		// Deletes the rows whose primary keys are in ids with MyBatis-Plus deleteBatchIds.
		baseMapper.deleteBatchIds(ids);
	}
}
