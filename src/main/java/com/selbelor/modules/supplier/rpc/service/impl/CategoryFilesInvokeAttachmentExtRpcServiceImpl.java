/*
 * Lets the supplier module read and batch-insert purchase attachments by forwarding each call to
 * the extend module's attachment RPC service. It adds no logic, filtering or state, so results and
 * failures are those of that service.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import com.selbelor.modules.extend.api.dto.base.PurchaseAttachmentExtendDTO;
import com.selbelor.modules.extend.api.service.base.PurchaseAttachmentExtendRpcService;
import com.selbelor.modules.supplier.rpc.service.CategoryFilesInvokeAttachmentExtRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CategoryFilesInvokeAttachmentExtRpcServiceImpl implements CategoryFilesInvokeAttachmentExtRpcService {

    @Autowired
    private PurchaseAttachmentExtendRpcService purchaseAttachmentExtendRpcService;

    @Override
    public List<PurchaseAttachmentExtendDTO> selectPurchaseAttachmentByMainId(String id) {
        // Returns the attachments linked to the given main record id, as the delegate's list.
        return purchaseAttachmentExtendRpcService.selectPurchaseAttachmentByMainId(id);
    }

    @Override
    public void insertPurchaseAttachmentBatchSomeColumn(List<PurchaseAttachmentExtendDTO> purchaseAttachmentList) {
         // The whole list is passed on in one call; which columns are written is decided by the
         // delegate.
         purchaseAttachmentExtendRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
    }


}
