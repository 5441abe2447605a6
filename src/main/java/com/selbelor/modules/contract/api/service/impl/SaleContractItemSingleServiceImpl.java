/*
 * Exposes sale contract item listing over RPC by passing the query DTO directly to
 * SaleContractItemService, which returns DTOs.
 */
package com.selbelor.modules.contract.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.contract.dto.SaleContractItemDTO;
import com.selbelor.modules.contract.service.SaleContractItemRpcService;
import com.selbelor.modules.contract.service.SaleContractItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class SaleContractItemSingleServiceImpl implements SaleContractItemRpcService {

    @Autowired
    private SaleContractItemService saleContractItemService;

    @Override
    public List<SaleContractItemDTO> listSaleContractItem(SaleContractItemDTO param) {
        return saleContractItemService.listSaleContractItem(param);
    }
}
