package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsSpreaderItem;

import java.util.List;

/**
 * @Description: 采购方产品管理
 */
public interface PurchaseMyGoodsSpreaderItemService extends IService<PurchaseMyGoodsSpreaderItem> {

	/**
	 * 查询-推广明细列表
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseMyGoodsSpreaderItem>
	 */
	List<PurchaseMyGoodsSpreaderItem> selectByMainId(String mainId);
}
