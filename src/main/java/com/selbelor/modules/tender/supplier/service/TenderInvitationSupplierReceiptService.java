/*
 * Declares the service for supplier receipts of tender invitations. Receipts are added in batches,
 * either directly or from a notice head with its items and invitations, and are then published,
 * edited, confirmed or rejected one at a time. Reads go by id, by subpackage through an example
 * receipt, or by a list of old ids, and queryTabsCount returns CountVO counts for an account.
 */
package com.selbelor.modules.tender.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeHead;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeItem;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderSupplierInvitation;
import com.selbelor.modules.tender.sale.vo.TenderInvitationSupplierReceiptVO;
import com.selbelor.modules.tender.supplier.entity.TenderInvitationSupplierReceipt;
import java.util.List;

public interface TenderInvitationSupplierReceiptService extends IService<TenderInvitationSupplierReceipt> {

    void addBatch(List<TenderInvitationSupplierReceipt> tenderInvitationSupplierReceiptList);

    /**
     * hasOffLine is an extra flag that the plain addBatch does not take.
     */
    void addBatchByNotice(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList,boolean hasOffLine);

    void delete(String id);

    TenderInvitationSupplierReceiptVO queryById(String id);

    void publish(String id);

    TenderInvitationSupplierReceipt edit(TenderInvitationSupplierReceiptVO tenderInvitationSupplierReceiptVO);

    TenderInvitationSupplierReceipt comfirm(TenderInvitationSupplierReceiptVO tenderInvitationSupplierReceiptVO);

    TenderInvitationSupplierReceipt reject(String id);

    List<TenderInvitationSupplierReceipt> selectBySubpackageId(TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt);

    List<CountVO> queryTabsCount(String elsAccount);

    List<TenderInvitationSupplierReceipt> selectByMainIds(List<String> oldIds);

    /**
     * Returns a primitive boolean, so the answer is never null.
     */
    boolean hasReject(String supplierAccount, String subpackageId);

    void updComfirmBatchByNotice(List<String> subpackageIds);
}
