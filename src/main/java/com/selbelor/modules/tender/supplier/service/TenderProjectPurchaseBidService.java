package com.selbelor.modules.tender.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.sale.vo.TenderProjectPurchaseBidVO;
import com.selbelor.modules.tender.supplier.entity.TenderInvoiceInfo;
import com.selbelor.modules.tender.supplier.entity.TenderProjectPurchaseBid;

import java.util.List;

/**
 * Purchases of tender documents by suppliers: submitted by the supplier or the purchaser, saved
 * with their invoices and attachments, approved, and read by subpackage.
 */
public interface TenderProjectPurchaseBidService extends IService<TenderProjectPurchaseBid> {

    /**
     * Submission from the supplier side. purchaseSubmit takes the same three arguments for the
     * purchaser side.
     */
    void saleSubmit(TenderProjectPurchaseBid tenderProjectPurchaseBid, List<TenderInvoiceInfo> saleTenderInvoiceInfoList, List<SaleAttachmentDTO> attachmentList);

    void purchaseSubmit(TenderProjectPurchaseBid tenderProjectPurchaseBid, List<TenderInvoiceInfo> saleTenderInvoiceInfoList, List<SaleAttachmentDTO> attachmentList);

    /**
     * Takes the purchase together with its invoices and attachments, like saveMain and updateMain.
     */
    void saveOrUpdatePublish(TenderProjectPurchaseBid tenderProjectPurchaseBid, List<TenderInvoiceInfo> saleTenderInvoiceInfoList, List<SaleAttachmentDTO> attachmentList);

    void saveMain(TenderProjectPurchaseBid tenderProjectPurchaseBid, List<TenderInvoiceInfo> saleTenderInvoiceInfoList, List<SaleAttachmentDTO> attachmentList);

    void updateMain(TenderProjectPurchaseBid tenderProjectPurchaseBid, List<TenderInvoiceInfo> saleTenderInvoiceInfoList, List<SaleAttachmentDTO> attachmentList);

    /**
     * Reads by subpackage and returns a single VO.
     */
    TenderProjectPurchaseBidVO queryPurchaseBidInfo(String subpackageId);

    /**
     * Returns nothing, so its result can only go into the VO passed in or into stored data.
     */
    void selectOrderInfo(TenderProjectPurchaseBidVO tenderProjectPurchaseBidVO);

    void approved(String id);

    List<TenderProjectPurchaseBid> selectBySubpackageId(String subpackageId);

    void delete(String id);

    /**
     * Takes ids named oldIds and returns VOs, the form that dataVoSaveBatch takes back.
     */
    List<TenderProjectPurchaseBidVO> selectByMainIds(List<String> oldIds);

    TenderProjectPurchaseBid queryById(String id);

    List<CountVO> queryTabsCount(String elsAccount);

    /**
     * Takes the VO form that selectByMainIds returns.
     */
    void dataVoSaveBatch(List<TenderProjectPurchaseBidVO> newTenderProjectPurchaseBidVOS);
}
