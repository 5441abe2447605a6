/*
 * Lets the e-signature module read and update purchase and sale contracts through its own
 * interface by forwarding each call unchanged to the matching contract RPC service. Purchase
 * heads, their item lists and their content item lists go to the purchase service; sale heads go
 * to the sale service. No state is kept between calls.
 */
package com.selbelor.modules.enterprise.rpc.service.impl;

import com.selbelor.modules.contract.dto.PurchaseContractContentItemDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.contract.dto.SaleContractHeadDTO;
import com.selbelor.modules.contract.service.PurchaseContractHeadRpcService;
import com.selbelor.modules.contract.service.SaleContractHeadRpcService;
import com.selbelor.modules.esign.rpc.service.EsignInvokeContractRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.context.annotation.Lazy;

/**
 * @description: 电子签调用合同服务的接口实现类
 */
@Service("enterpriseEsignInvokeContractBeanServiceImpl")
public class EsignInvokeContractBeanServiceImpl implements EsignInvokeContractRpcService {

    /**
     * Lazy injection puts a proxy in this field, so the real bean is looked up on first use rather
     * than when this service is created.
     */
    @Lazy
    @Resource
    private PurchaseContractHeadRpcService purchaseContractHeadRpcService;

    @Lazy
    @Resource
    private SaleContractHeadRpcService saleContractHeadRpcService;

    @Override
    public PurchaseContractHeadDTO getPurchaseContractById(String id) {
        return purchaseContractHeadRpcService.getById(id);
    }

    @Override
    public SaleContractHeadDTO getSaleContractById(String id) {
        return saleContractHeadRpcService.getById(id);
    }

    @Override
    public void updatePurchaseEntityById(PurchaseContractHeadDTO purchaseContractHeadDTO) {
        purchaseContractHeadRpcService.updateEntityById(purchaseContractHeadDTO);
    }

    @Override
    public void updateSaleEntityById(SaleContractHeadDTO saleContractHeadDTO) {
        saleContractHeadRpcService.updateEntityById(saleContractHeadDTO);
    }

    /**
     * Only purchase contracts are queried here, so the id must be a purchase contract head id, not
     * a sale one.
     */
    @Override
    public List<PurchaseContractItemDTO> getItemListByMainId(String id) {
        return purchaseContractHeadRpcService.getItemListByMainId(id);
    }

    /**
     * Also purchase-only; the id names the same purchase head as above.
     */
    @Override
    public List<PurchaseContractContentItemDTO> getContentItemListByMainId(String id) {
        return purchaseContractHeadRpcService.getContentItemListByMainId(id);
    }
}
