/*
 * Mapper for supplier rows of a purchase notice. It adds delete and select by the head notice id,
 * and a list-taking updateById, to the inherited base operations.
 */
package com.selbelor.modules.notice.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.notice.entity.PurchaseNoticeSupplier;

import java.util.List;

/**
 * @Description: 采购公告,供应商
 */
public interface PurchaseNoticeSupplierMapper extends ElsBaseMapper<PurchaseNoticeSupplier> {

	/**
	 * 通过主表id删除子表数据
	 * 
	 * @param mainId
	 * @return boolean
	 */
	public boolean deleteByMainId(String mainId);

	/**
	 * 通过主表id查询子表数据
	 * 
	 * @param mainId
	 * @return
	 */
	public List<PurchaseNoticeSupplier> selectByMainId(String mainId);

	void updateBatchById(List<PurchaseNoticeSupplier> purchaseNoticeSupplierList);


}
