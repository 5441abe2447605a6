/*
 * Lists sale contract items for the reconciliation module by resolving SaleContractItemRpcService
 * through SrmRpcUtil and forwarding the example DTO, returning its list unchanged.
 */
package com.selbelor.modules.reconciliation.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.contract.dto.SaleContractItemDTO;
import com.selbelor.modules.contract.service.SaleContractItemRpcService;
import com.selbelor.modules.reconciliation.rpc.SaleContractItemLocalRpcService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

/**
 * @描述：销售合同明细
 */
@Slf4j
@Service
public class SaleContractItemRpcDubboService implements SaleContractItemLocalRpcService {

    @Override
    public List<SaleContractItemDTO> listSaleContractItem(SaleContractItemDTO saleContractItemDTO) {
        // The DTO acts as the query filter; its fields are passed on without defaults or
        // validation.
        return SrmRpcUtil.getExecuteServiceImpl(SaleContractItemRpcService.class).listSaleContractItem(saleContractItemDTO);
    }
}
