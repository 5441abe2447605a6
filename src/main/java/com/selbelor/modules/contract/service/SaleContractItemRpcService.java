/*
 * Lists sale contract items for a query given as a SaleContractItemDTO.
 */
package com.selbelor.modules.contract.service;

import com.selbelor.modules.contract.dto.SaleContractItemDTO;

import java.util.List;

/**
 * @Description: 销售合同项次
 */
public interface SaleContractItemRpcService {

	List<SaleContractItemDTO> listSaleContractItem(SaleContractItemDTO saleContractHeadItemDTO);
}
