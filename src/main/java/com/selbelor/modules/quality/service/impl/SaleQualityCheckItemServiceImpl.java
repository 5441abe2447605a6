/*
 * Implements the sale quality-check item service; selectByMainId passes the head id to
 * SaleQualityCheckItemMapper and returns its rows, with generic CRUD inherited from ServiceImpl.
 */
package com.selbelor.modules.quality.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.quality.entity.SaleQualityCheckItem;
import com.selbelor.modules.quality.mapper.SaleQualityCheckItemMapper;
import com.selbelor.modules.quality.service.SaleQualityCheckItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 销售质检明细（来源）
 */
@Service
public class SaleQualityCheckItemServiceImpl extends ServiceImpl<SaleQualityCheckItemMapper, SaleQualityCheckItem> implements SaleQualityCheckItemService {

	/**
	 * Same mapper type as the inherited baseMapper, injected separately for selectByMainId.
	 */
	@Autowired
	private SaleQualityCheckItemMapper saleQualityCheckItemMapper;
	
	@Override
	public List<SaleQualityCheckItem> selectByMainId(String mainId) {
		return saleQualityCheckItemMapper.selectByMainId(mainId);
	}
}
