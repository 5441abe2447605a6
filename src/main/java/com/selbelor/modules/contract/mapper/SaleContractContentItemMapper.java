package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.contract.entity.SaleContractContentItem;

import java.util.List;

/**
 * @Description: 销售合同正文信息
 */
public interface SaleContractContentItemMapper extends ElsBaseMapper<SaleContractContentItem> {

	/**
	 * 根据主表id删除
	 * @param mainId
	 * @return boolean
	 */
	boolean deleteByMainId(String mainId);
	
	/**
	 * 销售合同正文信息-mainId查询
	 * @param mainId
	 * @return List<SaleContractContentItem>
	 */
	List<SaleContractContentItem> selectByMainId(String mainId);

}
