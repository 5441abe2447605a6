package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.PurchaseContractItem;

import java.util.List;

/**
 * @Description: 采购合同信息
 */
public interface PurchaseContractItemService extends IService<PurchaseContractItem> {
	
	/**
	 * 根据主表ID查询
	 * @param mainId
	 * @return
	 */
	public List<PurchaseContractItem> selectByMainId(String mainId);

	/**
	 * Contract lines with the supplier name of their head, paged.
	 */
	IPage<PurchaseContractItem> selectContractItemLeftHead(Page<PurchaseContractItem> page, QueryWrapper<PurchaseContractItem> queryWrapper);
	
}
