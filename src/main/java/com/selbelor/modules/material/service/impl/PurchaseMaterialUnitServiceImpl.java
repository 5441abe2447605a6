/*
 * Reads and deletes material unit rows by main id, by material number or as view objects for a
 * material number, passing each call through to the mapper.
 */
package com.selbelor.modules.material.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.mapper.PurchaseMaterialUnitMapper;
import com.selbelor.modules.material.service.PurchaseMaterialUnitService;
import com.selbelor.modules.material.vo.PurchaseMaterialUnitVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 物料单位拓展表
 */
@Service
public class PurchaseMaterialUnitServiceImpl extends ServiceImpl<PurchaseMaterialUnitMapper, PurchaseMaterialUnit> implements PurchaseMaterialUnitService {

	/**
	 * The same mapper is reachable as baseMapper; both references are used below.
	 */
	@Autowired
	private PurchaseMaterialUnitMapper purchaseMaterialUnitMapper;
	
	@Override
	public List<PurchaseMaterialUnit> selectByMainId(String mainId) {
		return purchaseMaterialUnitMapper.selectByMainId(mainId);
	}
	
	@Override
	public List<PurchaseMaterialUnit> selectByMaterialNumber(String number) {
		return purchaseMaterialUnitMapper.selectByMaterialNumber(number);
	}

	@Override
	public List<PurchaseMaterialUnitVO> getByMaterialNumber(String materialNumber) {
		// Unlike the two lookups above, this returns view objects shaped by the mapper's query.
		return this.baseMapper.getByMaterialNumber(materialNumber);
	}

	@Override
	public void deleteByMainIdList(List<String> mainIdList) {
		// All unit rows whose main id is in the list are removed in one call.
		this.purchaseMaterialUnitMapper.deleteByMainIdList(mainIdList);
	}

}
