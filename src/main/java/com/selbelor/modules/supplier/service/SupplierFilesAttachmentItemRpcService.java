/*
 * Declares one call that saves a whole list of supplier file attachment item DTOs at once.
 */
package com.selbelor.modules.supplier.service;

import com.selbelor.modules.supplier.service.dto.SupplierFilesAttachmentItemDTO;

import java.util.List;

public interface SupplierFilesAttachmentItemRpcService {

    void saveBatchFileAttachment(List<SupplierFilesAttachmentItemDTO> list);
}
