package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsSpreaderItem;

import java.util.List;

/**
 * @Description: 供方产品管理
 */
public interface SupplierMyGoodsSpreaderItemService extends IService<SupplierMyGoodsSpreaderItem> {

	/**
	 * 查询-推广明细列表
	 *
	 * @param mainId 主表id
	 * @return List<SupplierMyGoodsSpreaderItem>
	 */
	List<SupplierMyGoodsSpreaderItem> selectByMainId(String mainId);
}
