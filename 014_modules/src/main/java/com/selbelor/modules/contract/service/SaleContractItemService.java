/*
 * Reads sale contract lines, either by head id or as DTOs matched against a DTO used as the
 * filter.
 */
package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.dto.SaleContractItemDTO;
import com.selbelor.modules.contract.entity.SaleContractItem;

import java.util.List;

/**
 * @Description: 销售合同行表体
 */
public interface SaleContractItemService extends IService<SaleContractItem> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<SaleContractItem>
	 */
	public List<SaleContractItem> selectByMainId(String mainId);

    /**
     * Takes a DTO as the filter and returns DTOs rather than entities.
     */
    List<SaleContractItemDTO> listSaleContractItem(SaleContractItemDTO saleContractItemDTO);

}
