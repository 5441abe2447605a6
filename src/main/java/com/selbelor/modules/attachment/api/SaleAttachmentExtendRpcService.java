/*
 * Declares one operation that deletes in batch, given a list of string IDs.
 */
package com.selbelor.modules.attachment.api;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public interface SaleAttachmentExtendRpcService {
    void deleteBatchByIdList(List<String> purchaseOrderIdList);
}
