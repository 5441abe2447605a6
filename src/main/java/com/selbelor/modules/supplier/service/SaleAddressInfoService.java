/*
 * Service contract for SaleAddressInfo rows on top of MyBatis-Plus IService. Rows are looked up by
 * main id or by quaMainId, and removed by main id, by quaMainId or by an explicit list of row ids.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SaleAddressInfo;

import java.util.List;

/**
 * @Description: 供应商地址信息
 */
public interface SaleAddressInfoService extends IService<SaleAddressInfo> {

	/**
	 * 通过主表id查询
	 * @param mainId
	 * @return
	 */
	public List<SaleAddressInfo> selectByMainId(String mainId);

	/**
	 * 通过供应商潜在变合格处Id查询
	 * @param quaMainId
	 * @return
	 */
	List<SaleAddressInfo> selectByQuaMainId(String quaMainId);

	/**
	 * 通过主表id删除
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);

    void deleteByQuaMainId(String quaMainId);

    void deleteByIdList(List<String> idList);
}
