/*
 * Lets the electronic-signature module read and update contract records by forwarding each call to
 * one of three contract RPC services: purchase-contract head, sale-contract head and sale-contract
 * acceptance. It keeps no state of its own, and every method is a single delegation with the same
 * arguments and return value. Purchase reads and updates, item lists, content items and the HTML
 * all go to the purchase service, so those five methods depend on that one bean.
 */
package com.selbelor.modules.esign.rpc.service.impl;

import com.selbelor.modules.contract.dto.PurchaseContractContentItemDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.contract.dto.SaleContractAcceptanceDTO;
import com.selbelor.modules.contract.dto.SaleContractHeadDTO;
import com.selbelor.modules.contract.service.PurchaseContractHeadRpcService;
import com.selbelor.modules.contract.service.SaleContractAcceptanceRpcService;
import com.selbelor.modules.contract.service.SaleContractHeadRpcService;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeContractRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.context.annotation.Lazy;

/**
 * @Description: 合同模块调用实现
 */
@Service
public class EsignInvokeContractBeanServiceImpl implements EsignInvokeContractRpcService {

    @Lazy
    @Autowired(required = false)
    private PurchaseContractHeadRpcService purchaseContractHeadRpcService;

    /**
     * The injection is optional and lazy in the same way; only getSaleContractById and
     * updateSaleEntityById use it.
     */
    @Lazy

    @Autowired(required = false)
    private SaleContractHeadRpcService saleContractHeadRpcService;

    /**
     * Only the two acceptance methods use this optional, lazily resolved service.
     */
    @Lazy

    @Autowired(required = false)
    private SaleContractAcceptanceRpcService saleContractAcceptanceRpcService;

    @Override
    public PurchaseContractHeadDTO getPurchaseContractById(String id){
        return purchaseContractHeadRpcService.getById(id);
    }

    @Override
    public SaleContractAcceptanceDTO getSaleContractAcceptanceById(String id){
        return saleContractAcceptanceRpcService.getById(id);
    }
    /**
     * The DTO is passed on as is, so which fields get written, and what happens when no row
     * matches the id, depend on the acceptance service.
     */
    @Override
    public void updateContractAcceptanceEntityById(SaleContractAcceptanceDTO dto){
        saleContractAcceptanceRpcService.updateEntityById(dto);
    }

    @Override
    public SaleContractHeadDTO getSaleContractById(String id){
        return saleContractHeadRpcService.getById(id);
    }

    @Override
    public void updatePurchaseEntityById(PurchaseContractHeadDTO purchaseContractHeadDTO){
        purchaseContractHeadRpcService.updateEntityById(purchaseContractHeadDTO);
    }

    @Override
    public void updateSaleEntityById(SaleContractHeadDTO saleContractHeadDTO){
        saleContractHeadRpcService.updateEntityById(saleContractHeadDTO);
    }

    /**
     * The id here is the purchase-contract head id, and the item rows come through the purchase
     * service.
     */
    @Override
    public List<PurchaseContractItemDTO> getItemListByMainId(String id){
        return purchaseContractHeadRpcService.getItemListByMainId(id);
    }

    @Override
    public List<PurchaseContractContentItemDTO> getContentItemListByMainId(String id){
        return purchaseContractHeadRpcService.getContentItemListByMainId(id);
    }

    /**
     * Returns the HTML text that the purchase service builds for the contract with this id.
     */
    @Override
    public String getContractHtml(String id){
        return purchaseContractHeadRpcService.getHtmlById(id);
    }

}
