/*
 * Declares how purchase attribute collaboration records are persisted: save and update each take a
 * whole DTO, while deletion takes a string id, either singly or as a list.
 */
package com.selbelor.modules.attribute.api;

import com.selbelor.modules.attribute.dto.PurchaseAttributeCollaborationDTO;

import java.util.List;

public interface PurchaseAttributeCollaborationApiService {

    void savePurchaseAttributeCollaboration(PurchaseAttributeCollaborationDTO purchaseAttributeCollaborationDTO);

    void updatePurchaseAttributeCollaboration(PurchaseAttributeCollaborationDTO purchaseAttributeCollaborationDTO);

    void delPurchaseAttributeCollaboration(String  id);

    void delBatchPurchaseAttributeCollaboration(List<String > ids);
}
