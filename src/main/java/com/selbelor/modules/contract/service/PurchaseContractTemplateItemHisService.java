package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItemHis;

import java.util.List;

/**
 * @Description: 合同模板明细历史记录
 */
public interface PurchaseContractTemplateItemHisService extends IService<PurchaseContractTemplateItemHis> {
	
	/**
	 * 查询明细数据
	 * @param mainId
	 * @return
	 */
	public List<PurchaseContractTemplateItemHis> selectByMainId(String mainId);
}
