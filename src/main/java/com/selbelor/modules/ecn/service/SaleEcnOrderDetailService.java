/*
 * Declares the service for sale ECN order-detail rows, adding explicit save, update, single and
 * batch delete, and a main-id lookup to the generic IService operations.
 */
package com.selbelor.modules.ecn.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ecn.entity.SaleEcnOrderDetail;

import java.util.List;

/**
 * @Description: sale_ecn_order_detail
 */
public interface SaleEcnOrderDetailService extends IService<SaleEcnOrderDetail> {

	/**
	 * 添加一对多
	 * @param saleEcnOrderDetail
	 */
	public void saveSaleEcnOrderDetail(SaleEcnOrderDetail saleEcnOrderDetail) ;
	
	/**
	 * 修改一对多
	 * @param saleEcnOrderDetail
	 */
	public void updateSaleEcnOrderDetail(SaleEcnOrderDetail saleEcnOrderDetail);
	
	/**
	 * 删除一对多
	 * @param id
	 */
	public void delSaleEcnOrderDetail (String id);
	
	/**
	 * 批量删除一对多
	 * @param idList
	 */
	public void delBatchSaleEcnOrderDetail(List<String> idList);
	
	/**
	 * Looks up the detail rows that belong to one main id.
	 */
	public List<SaleEcnOrderDetail> selectByMainId(String mainId);
}
