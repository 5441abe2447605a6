package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsSalesItem;

import java.util.List;

/**
 * @Description: 供方产品管理
 */
public interface SupplierMyGoodsSalesItemService extends IService<SupplierMyGoodsSalesItem> {

	/**
	 * 查询-产品销售明细表
     * @param mainId 主id
     * @return List<SupplierMyGoodsSalesItem>
     */
	List<SupplierMyGoodsSalesItem> selectByMainId(String mainId);
}
