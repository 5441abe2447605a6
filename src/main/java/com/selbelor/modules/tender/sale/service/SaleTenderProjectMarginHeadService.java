/*
 * Declares the sale-side tender margin service. Heads are created from tender project suppliers,
 * singly or in batches, or from a notice head with its items and supplier invitations, and due
 * amounts are updated from notice items. Margin items go through addMargin, editMargin and
 * submitMargin on one VO type. confirmMargin and refund take purchase-side margin heads, and
 * reject acts by id.
 */
package com.selbelor.modules.tender.sale.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeHead;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeItem;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderSupplierInvitation;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginHead;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginItem;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectRefund;
import com.selbelor.modules.tender.sale.vo.SaleTenderProjectMarginItemVO;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginHead;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginItem;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import java.util.List;

public interface SaleTenderProjectMarginHeadService extends IService<SaleTenderProjectMarginHead> {

    /**
     * Only the single add returns the head; addBatch and addBatchByNotice return nothing.
     */
    SaleTenderProjectMarginHead add(TenderProjectSupplier tenderProjectSupplier);

    void updateDueAmount(List<PurchaseTenderNoticeItem> noticeItemList);

    void addBatch(List<TenderProjectSupplier> tenderProjectSuppliers);

    void addBatchByNotice(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList);

    SaleTenderProjectMarginItem addMargin(SaleTenderProjectMarginItemVO tenderProjectMarginItemVO);

    SaleTenderProjectMarginItem editMargin(SaleTenderProjectMarginItemVO tenderProjectMarginItemVO);

    SaleTenderProjectMarginItem submitMargin(SaleTenderProjectMarginItemVO tenderProjectMarginItemVO);

    /**
     * confirmMargin and refund both take lists of purchase-side margin heads. confirmMargin pairs
     * them with purchase margin items, and refund pairs them with sale refunds.
     */
    void confirmMargin(List<PurchaseTenderProjectMarginHead> purchaseTenderProjectMarginHeads, List<PurchaseTenderProjectMarginItem> purchaseTenderProjectMarginItems);

    void refund(List<PurchaseTenderProjectMarginHead> purchaseTenderProjectMarginHeads, List<SaleTenderProjectRefund> saleTenderProjectRefunds);

    void reject(String id);
}
