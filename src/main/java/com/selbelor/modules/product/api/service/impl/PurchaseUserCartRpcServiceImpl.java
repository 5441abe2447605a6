package com.selbelor.modules.product.api.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.extend.store.dto.PurchaseUserCartDTO;
import com.selbelor.modules.product.api.service.PurchaseUserCartRpcService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * The product (mall) module, which keeps the purchasers' shopping carts, is not part of this program: each call answers that the product service is missing.
 */
@Service("purchaseUserCartRpcService")
public class PurchaseUserCartRpcServiceImpl implements PurchaseUserCartRpcService {

    @Override
    public void savePurchaseUserCart(PurchaseUserCartDTO purchaseUserCart) {
        throw missing();
    }

    @Override
    public void updatePurchaseUserCart(PurchaseUserCartDTO purchaseUserCart) {
        throw missing();
    }

    @Override
    public void delPurchaseUserCart(String id) {
        throw missing();
    }

    @Override
    public void delBatchPurchaseUserCart(List<String> idList) {
        throw missing();
    }

    private static ELSBootException missing() {
        return new ELSBootException("商城服务（product）不在本程序中");
    }
}
