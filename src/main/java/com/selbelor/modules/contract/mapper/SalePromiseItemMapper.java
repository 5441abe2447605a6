/*
 * Declares database operations for sale promise payment-condition lines on top of ElsBaseMapper:
 * deleting or reading the lines of one head by its main id, plus two queries that both take and
 * return SaleContractPromiseDTO.
 */
package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.contract.dto.SaleContractPromiseDTO;
import com.selbelor.modules.contract.entity.SalePromiseItem;

import java.util.List;

/**
 * @Description: 销售承诺专项付款条件明细
 */
public interface SalePromiseItemMapper extends ElsBaseMapper<SalePromiseItem> {

	/**
	 * 根据主表id删除
	 * @param mainId
	 * @return boolean
	 */
	boolean deleteByMainId(String mainId);
	
	/**
	 * 销售承诺专项付款条件明细-mainId查询
	 * @param mainId
	 * @return List<SalePromiseItem>
	 */
	List<SalePromiseItem> selectByMainId(String mainId);

	/**
	 * 根据合同开出的开出客户查询开出客户被人开出的合同合同包含的承诺条款
	 * @param saleContractPromiseDTO
	 * @return
	 */
	List<SaleContractPromiseDTO> listSaleContractPromiseDTO(SaleContractPromiseDTO saleContractPromiseDTO);

	/**
	 * Has the same argument and result types as listSaleContractPromiseDTO, so callers tell the
	 * two queries apart only by method name; the DTO passed in serves as the filter.
	 */
	List<SaleContractPromiseDTO> listSaleContractPromiseItemDTO(SaleContractPromiseDTO saleContractPromiseDTO);
}
