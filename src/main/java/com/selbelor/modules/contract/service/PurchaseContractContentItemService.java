package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.PurchaseContractContentItem;

import java.util.List;

/**
 * @Description: 采购合同正文信息-可选条款
 */
public interface PurchaseContractContentItemService extends IService<PurchaseContractContentItem> {
	
	/**
	 * 根据主表ID查询
	 * @param mainId
	 * @return
	 */
	public List<PurchaseContractContentItem> selectByMainId(String mainId);
	
}
