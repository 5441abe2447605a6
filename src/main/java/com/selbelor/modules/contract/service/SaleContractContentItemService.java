package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.SaleContractContentItem;

import java.util.List;

/**
 * @Description: 销售-订单范本
 */
public interface SaleContractContentItemService extends IService<SaleContractContentItem> {
	
	/**
	 * 查询明细数据
	 * @param mainId
	 * @return
	 */
	public List<SaleContractContentItem> selectByMainId(String mainId);
}
