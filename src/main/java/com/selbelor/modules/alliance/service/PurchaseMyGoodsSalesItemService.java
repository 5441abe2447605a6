package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsSalesItem;

import java.util.List;

/**
 * @Description: 采购方产品管理
 */
public interface PurchaseMyGoodsSalesItemService extends IService<PurchaseMyGoodsSalesItem> {

	/**
	 * 查询-产品销售明细表
     * @param mainId 主id
     * @return List<PurchaseMyGoodsSalesItem>
     */
	List<PurchaseMyGoodsSalesItem> selectByMainId(String mainId);
}
