package com.selbelor.modules.reconciliation.rpc;

import com.selbelor.modules.contract.dto.SaleContractItemDTO;
import java.util.List;

/**
 * Service of the sale contract item data that the finance module reads
 */
public interface SaleContractItemLocalRpcService {

    /**
     * The DTO serves as the query argument, so it carries the filter values.
     */
    List<SaleContractItemDTO> listSaleContractItem(SaleContractItemDTO saleContractItemDTO);
}
