/*
 * Reads and deletes scoring head rows through the inherited mapper, either by parent id or, for
 * many records at once, by a list of relation ids, the only query built here with a MyBatis-Plus
 * wrapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareview;
import com.selbelor.modules.supplier.mapper.SupplierAccessMgmtQuareviewMapper;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewService;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 体系考核评分单头
 */
@Service
public class SupplierAccessMgmtQuareviewServiceImpl extends BaseServiceImpl<SupplierAccessMgmtQuareviewMapper, SupplierAccessMgmtQuareview> implements SupplierAccessMgmtQuareviewService {

	@Override
	public List<SupplierAccessMgmtQuareview> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public List<SupplierAccessMgmtQuareview> selectByRelationIds(List<String> relationIds) {
		// An empty list returns an empty result without a query, so no IN condition with zero
		// values is sent; the list must not be null.
		if (relationIds.isEmpty()) return Collections.emptyList();
		if (relationIds.size() > 0){
			QueryWrapper<SupplierAccessMgmtQuareview> queryWrapper = new QueryWrapper<>();
			// Gathers the heads of many relations in one query; the result carries no ordering
			// tied to relationIds.
			queryWrapper.in("relation_id",relationIds);
			return baseMapper.selectList(queryWrapper);
		}
		return Collections.emptyList();
	}

	@Override
	public void deleteByMainId(String mainId) {
		// Removes all scoring heads of the given parent in one mapper call.
		baseMapper.deleteByMainId(mainId);
	}
}
