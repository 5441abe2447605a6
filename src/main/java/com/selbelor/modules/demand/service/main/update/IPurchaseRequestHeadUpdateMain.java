/*
 * Contract for updating a purchase request head together with its item list and attachment list.
 */
package com.selbelor.modules.demand.service.main.update;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;

import java.util.List;

public interface IPurchaseRequestHeadUpdateMain {

    void updateMain(PurchaseRequestHeadVO purchaseRequestHead,List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseAttachmentDTO> attachmentList);
}
