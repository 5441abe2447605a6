/*
 * Declares an attachment contract: look up purchase attachment records by a head id, and insert a
 * list of such records in one batch call.
 */
package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.extend.api.dto.base.PurchaseAttachmentExtendDTO;

import java.util.List;

public interface CategoryFilesInvokeAttachmentExtRpcService {

    /***
     * 根据说明Id 查询附件信息
     */
    public List<PurchaseAttachmentExtendDTO> selectPurchaseAttachmentByMainId(String headId);

    /**
     * 批量插入附件数据
     */
    public void insertPurchaseAttachmentBatchSomeColumn(List<PurchaseAttachmentExtendDTO> purchaseAttachmentExtendList);
}
