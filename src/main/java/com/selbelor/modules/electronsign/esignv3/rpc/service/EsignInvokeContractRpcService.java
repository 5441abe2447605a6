package com.selbelor.modules.electronsign.esignv3.rpc.service;

import com.selbelor.modules.contract.dto.PurchaseContractContentItemDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.contract.dto.SaleContractAcceptanceDTO;
import com.selbelor.modules.contract.dto.SaleContractHeadDTO;

import java.util.List;

/**
 * Contract access for the signing module, covering purchase contracts, sale contracts and sale
 * contract acceptances. Reads return DTOs by ID, and writes take a whole DTO and update by the ID
 * it carries, so an update DTO must have its ID set. Purchase contract lines and clause lines are
 * fetched separately by the head ID.
 */
public interface EsignInvokeContractRpcService {

    /**
     * 根据 ID 获取采购合同
     *
     * @param contractId 合同 ID
     * @return 采购合同
     */
    PurchaseContractHeadDTO getPurchaseContractById(String contractId);

    /**
     * 根据 ID 获取销售合同验收单
     *
     * @param saleContractAcceptanceId 销售合同验收单 ID
     * @return 销售合同验收单
     */
    SaleContractAcceptanceDTO getSaleContractAcceptanceById(String saleContractAcceptanceId);

    /**
     * 根据 ID 更新合同验收单
     *
     * @param saleContractAcceptanceDTO 合同验收单
     */
    void updateContractAcceptanceEntityById(SaleContractAcceptanceDTO saleContractAcceptanceDTO);

    /**
     * 根据 ID 获取销售合同
     *
     * @param saleContractHeadId 销售合同 ID
     * @return 销售合同
     */
    SaleContractHeadDTO getSaleContractById(String saleContractHeadId);

    /**
     * 根据 ID 更新采购合同
     *
     * @param purchaseContractHeadDTO 采购合同
     */
    void updatePurchaseEntityById(PurchaseContractHeadDTO purchaseContractHeadDTO);

    /**
     * 根据 ID 更新销售合同
     *
     * @param saleContractHeadDTO 销售合同
     */
    void updateSaleEntityById(SaleContractHeadDTO saleContractHeadDTO);

    /**
     * 根据 mainId 获取采购合同详情信息
     *
     * @param headId 采购合同主表 ID
     * @return 采购合同详情信息
     */
    List<PurchaseContractItemDTO> getItemListByMainId(String headId);

    /**
     * 根据 mainId 获取采购合同详情条款信息
     *
     * @param headId 采购合同主表 ID
     * @return 采购合同详情条款信息
     */
    List<PurchaseContractContentItemDTO> getContentItemListByMainId(String headId);

}
