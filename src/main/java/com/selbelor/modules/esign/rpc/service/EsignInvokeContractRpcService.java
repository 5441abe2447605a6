package com.selbelor.modules.esign.rpc.service;

import com.selbelor.modules.contract.dto.PurchaseContractContentItemDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.contract.dto.SaleContractHeadDTO;
import java.util.List;

/**
 * 电子签章调用合同模块：采购、销售合同的查询与更新
 */
public interface EsignInvokeContractRpcService {

    PurchaseContractHeadDTO getPurchaseContractById(String id);

    SaleContractHeadDTO getSaleContractById(String id);

    void updatePurchaseEntityById(PurchaseContractHeadDTO purchaseContractHeadDTO);

    void updateSaleEntityById(SaleContractHeadDTO saleContractHeadDTO);

    /**
     * The id is the purchase contract head id.
     */
    List<PurchaseContractItemDTO> getItemListByMainId(String id);

    /**
     * The id is the purchase contract head id.
     */
    List<PurchaseContractContentItemDTO> getContentItemListByMainId(String id);
}
