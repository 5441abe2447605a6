/*
 * Declares the contract calls the e-signature module relies on: purchase contract, sale contract
 * and sale contract acceptance records are each read by id and written back as whole DTOs.
 * Purchase contract line items and content items are listed by a parent id, and a contract's HTML
 * is fetched as a string.
 */
package com.selbelor.modules.electronsign.esign.rpc.service;

import com.selbelor.modules.contract.dto.PurchaseContractContentItemDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.contract.dto.SaleContractAcceptanceDTO;
import com.selbelor.modules.contract.dto.SaleContractHeadDTO;

import java.util.List;

public interface EsignInvokeContractRpcService {
    PurchaseContractHeadDTO getPurchaseContractById(String id);

    SaleContractAcceptanceDTO getSaleContractAcceptanceById(String id);

    /**
     * No separate id is passed, so the DTO itself must carry the key of the record to change; like
     * every update here it returns void.
     */
    void updateContractAcceptanceEntityById(SaleContractAcceptanceDTO saleContractAcceptance);

    SaleContractHeadDTO getSaleContractById(String id);

    void updatePurchaseEntityById(PurchaseContractHeadDTO purchaseContractHeadDTO);

    void updateSaleEntityById(SaleContractHeadDTO saleContractHeadDTO);


    /**
     * Both list queries take a parent id and return purchase-contract child DTOs, line items here
     * and content items below.
     */
    List<PurchaseContractItemDTO> getItemListByMainId(String id);


    List<PurchaseContractContentItemDTO> getContentItemListByMainId(String id);

    String getContractHtml(String id);
}
