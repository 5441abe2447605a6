/*
 * RPC contract for purchase attachments: look them up by one main id or by a list of ids, and
 * insert a list in one batch.
 */
package com.selbelor.modules.extend.api.service.base;

import com.selbelor.modules.extend.api.dto.base.PurchaseAttachmentExtendDTO;

import java.util.List;

public interface PurchaseAttachmentExtendRpcService {

    /**
     *  采购附件查询
     */
    List<PurchaseAttachmentExtendDTO> selectPurchaseAttachmentByMainId(String mainId);

    /**
     * 采购附件  批量新增
     */
    void insertPurchaseAttachmentBatchSomeColumn( List<PurchaseAttachmentExtendDTO> purchaseAttachmentExtendList);

    /**
     * 查询采购附件
     */
    List<PurchaseAttachmentExtendDTO> selectPurchaseAttachmentByMainIds(List<String> domainIds);
}
