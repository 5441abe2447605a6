/*
 * Operations on sale contract promise records in SaleContractPromiseDTO form; both list methods,
 * including the item listing, take that DTO as the query and return it as the row type.
 */
package com.selbelor.modules.contract.service;

import com.selbelor.modules.contract.dto.SaleContractPromiseDTO;

import java.util.List;
import java.util.Set;

public interface SaleContractPromiseRpcService {

	List<SaleContractPromiseDTO> listSaleContractPromiseDTO(SaleContractPromiseDTO saleContractPromiseDTO);

	SaleContractPromiseDTO getById(String id);

	void updateSaleContractPromiseItemListById(List<SaleContractPromiseDTO> saleContractPromiseDTOS);

	List<SaleContractPromiseDTO> listSaleContractPromiseItemDTO(SaleContractPromiseDTO saleContractPromiseDTO);

	List<SaleContractPromiseDTO> checkHasReconciliation(Set<String> idSet);
}
