package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItem;

import java.util.List;

/**
 * @Description: 采购合同模版行项目
 */
public interface PurchaseContractTemplateItemMapper extends ElsBaseMapper<PurchaseContractTemplateItem> {

	/**
	 * 根据主表id删除
	 * @param mainId
	 * @return boolean
	 */
	boolean deleteByMainId(String mainId);
	
	/**
	 * 采购合同模版行项目-mainId查询
	 * @param mainId
	 * @return List<PurchaseContractTemplateItem>
	 */
	List<PurchaseContractTemplateItem> selectByMainId(String mainId);

}
