/*
 * Declares batch deletion of sale attachments by a list of detail ids.
 */
package com.selbelor.modules.extend.api.service;

import java.util.List;

public interface SaleAttachmentExtendService {
    void deleteByBatchId(List<String> detailIds);

}
