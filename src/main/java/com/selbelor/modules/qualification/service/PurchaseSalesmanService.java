package com.selbelor.modules.qualification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.qualification.entity.PurchaseSalesman;

import java.util.List;

/**
 * @Description: 采购商资质业务员信息
 */
public interface PurchaseSalesmanService extends IService<PurchaseSalesman> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param headerId 主表id
	 * @return List<PurchaseSalesman>
	 */
	public List<PurchaseSalesman> selectByMainId(String headerId);

	/**
	 * 通过主表id查询子表历史数据
	 *
	 * @param headerId 主表id
	 * @return List<PurchaseSalesman>
	 */
	public List<PurchaseSalesman> selectByMasterId(String headerId);

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 */
	public void deleteByMainId(String mainId);

}
