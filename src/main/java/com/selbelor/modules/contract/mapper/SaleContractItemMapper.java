/*
 * Declares database operations for sale contract line items on top of ElsBaseMapper: deleting or
 * reading every line of one contract head by its main id, and a listing query built on the DTO
 * type.
 */
package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.contract.dto.SaleContractItemDTO;
import com.selbelor.modules.contract.entity.SaleContractItem;

import java.util.List;

/**
 * @Description: 销售合同信息
 */
public interface SaleContractItemMapper extends ElsBaseMapper<SaleContractItem> {

	/**
	 * 根据主表id删除
	 * @param mainId
	 * @return boolean
	 */
	boolean deleteByMainId(String mainId);
	
	/**
	 * 销售合同信息-mainId查询
	 * @param mainId
	 * @return List<SaleContractItem>
	 */
	List<SaleContractItem> selectByMainId(String mainId);

	/**
	 * The DTO is both the filter argument and the row type returned, so results come back as DTOs
	 * rather than entities.
	 */
	List<SaleContractItemDTO> listSaleContractItem(SaleContractItemDTO saleContractItemDTO);
}
