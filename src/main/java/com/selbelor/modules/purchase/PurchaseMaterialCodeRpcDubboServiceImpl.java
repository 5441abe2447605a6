/*
 * Implements the local material-code service by forwarding each call to an injected
 * PurchaseMaterialCodeRpcService. No method checks, transforms or caches arguments or results, so
 * the delegate's null, empty and error behaviour reaches callers directly.
 */
package com.selbelor.modules.purchase;

import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.api.dto.TreeMaterialCodeNodeDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialCodeRpcService;
import com.selbelor.modules.supplier.rpc.service.PurchaseMaterialCodeLocalRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialCodeRpcDubboServiceImpl implements PurchaseMaterialCodeLocalRpcService {

    @Autowired
    private PurchaseMaterialCodeRpcService purchaseMaterialCodeRpcService;

    public PurchaseMaterialCodeDTO selectById(String id) {
        return purchaseMaterialCodeRpcService.selectById(id);
    }

    public List<PurchaseMaterialCodeDTO> listByIds(String ids) {
        return purchaseMaterialCodeRpcService.listByIds(ids);
    }

    public List<PurchaseMaterialCodeDTO> listByElsAccount() {
        return purchaseMaterialCodeRpcService.listByElsAccount();
    }

    public void updateBatchById(List<PurchaseMaterialCodeDTO> list) {
        purchaseMaterialCodeRpcService.updateBatchById(list);
    }

    /**
     * Returns tree-node DTOs rather than flat code DTOs.
     */
    public List<TreeMaterialCodeNodeDTO> list(List<String> idList) {
        return purchaseMaterialCodeRpcService.list(idList);
    }

    /**
     * The list is passed to the delegate's selectMaterialCateListByCodeList, so its entries are
     * used as codes there whatever the parameter name.
     */
    public List<PurchaseMaterialCodeDTO> listByCodeList(List<String> idList) {
        return purchaseMaterialCodeRpcService.selectMaterialCateListByCodeList(idList);
    }
}
