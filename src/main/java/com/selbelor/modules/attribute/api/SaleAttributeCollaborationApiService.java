/*
 * Declares the sale-side counterpart of the purchase attribute collaboration contract: a DTO for
 * save and update, and string ids for single or batch deletion.
 */
package com.selbelor.modules.attribute.api;

import com.selbelor.modules.attribute.dto.SaleAttributeCollaborationDTO;

import java.util.List;

public interface SaleAttributeCollaborationApiService {

    void saveSaleAttributeCollaboration(SaleAttributeCollaborationDTO saleAttributeCollaborationDTO);

    void updateSaleAttributeCollaboration(SaleAttributeCollaborationDTO saleAttributeCollaborationDTO);

    void delSaleAttributeCollaboration(String  id);

    void delBatchSaleAttributeCollaboration(List<String > ids);
}
