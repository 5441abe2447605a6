/*
 * Provides item-row queries and deletes for purchase BOMs by passing each call straight to
 * PurchaseBomItemMapper. The one exception is countByHeadIds, which reshapes the mapper's rows
 * into a map.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.material.entity.PurchaseBomItem;
import com.selbelor.modules.material.mapper.PurchaseBomItemMapper;
import com.selbelor.modules.material.service.PurchaseBomItemService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购BOM行项目
 */
@Service
public class PurchaseBomItemServiceImpl extends ServiceImpl<PurchaseBomItemMapper, PurchaseBomItem> implements PurchaseBomItemService {

	
	@Override
	public List<PurchaseBomItem> selectByMainId(String mainId) {
		return this.baseMapper.selectByMainId(mainId);
	}

	@Override
	public List<PurchaseBomItem> selectPurchaseBomItem(String materialNumber, Date createTime) {
		return this.baseMapper.selectPurchaseBomItem(materialNumber,createTime);
	}

	@Override
	public List<PurchaseBomItem> selectBatchPurchaseBomItem(List<String> materialNumbers, Date createTime) {
		return baseMapper.selectBatchPurchaseBomItem(materialNumbers, createTime);
	}

	/**
	 * 根据bomHeadId批量查询物料数量
	 *
	 * @param headIds
	 * @return
	 */
	@Override
	public Map<String, Integer> countByHeadIds(List<String> headIds) {
		// A null or empty list returns an empty map without running a query.
		if (CollUtil.isEmpty(headIds)) {
			return new HashMap<>();
		}
		List<PurchaseBomItem> result = baseMapper.countByHeadIds(headIds);
		// Each returned row carries a header id and its item count. If a header id appears twice,
		// the later row's count wins.
		return result.stream().collect(Collectors.toMap(PurchaseBomItem::getHeadId, PurchaseBomItem::getItemCount, (v1, v2) -> v2));
	}

	@Override
	public void deleteByHeadIds(List<String> ids) {
		baseMapper.deleteByMainIds(ids);
	}
}
