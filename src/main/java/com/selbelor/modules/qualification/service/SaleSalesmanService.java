package com.selbelor.modules.qualification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.qualification.entity.SaleSalesman;

import java.util.List;

/**
 * @Description: 供应商销售资质业务员
 */
public interface SaleSalesmanService extends IService<SaleSalesman> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param headerId 主表id
	 * @return List<SaleSalesman>
	 */
	public List<SaleSalesman> selectByMainId(String headerId);

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 */
	public void deleteByMainId(String mainId);

	/**
	 * Deletes the salesman rows whose own ids are in the list, rather than rows selected by a
	 * header id.
	 */
	void deleteByIdList(List<String> collect);
}
