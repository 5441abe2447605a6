package com.selbelor.modules.contract.service;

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
	
}
