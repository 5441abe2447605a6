package com.selbelor.modules.electronsign.esign.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esign.entity.SaleEsignSeals;

import java.util.List;

/**
 * @Description: 销售门户电子签章
 */
public interface SaleEsignSealsService extends IService<SaleEsignSeals> {

	/**
	 * 添加电子签章印章
	 *
	 * @param saleEsignSeals
	 */
	public void saveSaleEsignSeals(SaleEsignSeals saleEsignSeals);

	/**
	 * 修改电子签章印章
	 *
	 * @param saleEsignSeals
	 */
	public void updateSaleEsignSeals(SaleEsignSeals saleEsignSeals);

	/**
	 * 删除电子签章印章
	 *
	 * @param id
	 */
	public void delSaleEsignSeals(String id);

	/**
	 * 批量删除电子签章印章
	 *
	 * @param idList
	 */
	public void delBatchSaleEsignSeals(List<String> idList);

}
