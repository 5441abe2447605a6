/*
 * Defines the single operation that stores a purchase request's item lines and attachments for an
 * already prepared head, with a boolean the caller passes as save.
 */
package com.selbelor.modules.demand.service.data.insert;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;

import java.util.List;

public interface IPurchaseRequestHeadDataInsert {

    /**
     * 处理采购申请数据
     */
    void insertData(PurchaseRequestHead purchaseRequestHead, List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList, boolean save);

}
