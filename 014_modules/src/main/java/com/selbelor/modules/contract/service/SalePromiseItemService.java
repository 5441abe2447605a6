/*
 * Reads sale promise items by head id and as DTO lists, with a reconciliation check over a set of
 * customers.
 */
package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.dto.SaleContractPromiseDTO;
import com.selbelor.modules.contract.entity.SalePromiseItem;

import java.util.List;
import java.util.Set;

/**
 * @Description: 销售承诺详情
 */
public interface SalePromiseItemService extends IService<SalePromiseItem> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<SalePromiseItem>
	 */
	public List<SalePromiseItem> selectByMainId(String mainId);

    /**
     * Both list methods take the same DTO as the filter and return the same DTO type.
     */
    List<SaleContractPromiseDTO> listSaleContractPromiseDTO(SaleContractPromiseDTO saleContractPromiseDTO);
    List<SaleContractPromiseDTO> listSaleContractPromiseItemDTO(SaleContractPromiseDTO saleContractPromiseDTO);


    /**
     * Customer ids come as a Set, so duplicates are collapsed before the call.
     */
    List<SaleContractPromiseDTO> checkHasReconciliation(Set<String> customerIds);
}
