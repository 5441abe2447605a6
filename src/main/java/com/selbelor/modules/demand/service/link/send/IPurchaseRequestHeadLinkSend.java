/*
 * Contract for publishing integration link messages for a purchase request head and its items.
 */
package com.selbelor.modules.demand.service.link.send;

import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;

import java.util.List;

public interface IPurchaseRequestHeadLinkSend {

    public void sendLink(PurchaseRequestHeadVO headVO, List<PurchaseRequestItem> itemList);
}
