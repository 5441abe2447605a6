/*
 * Service contract for the purchase tender head and everything tied to it: line items, invited
 * suppliers, attachment demands and attachments. It extends the MyBatis-Plus IService, so basic
 * CRUD on heads comes from there. The declared operations follow the tender through its stages,
 * from save and edit, notice publishing and review, to publishing the bidding, opening bids,
 * alerts, and transfer to price approval. Reads return quote data and confirm-bid data for one
 * tender.
 */
package com.selbelor.modules.newbidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.newbidding.entity.PurchaseTenderHead;
import com.selbelor.modules.newbidding.entity.PurchaseTenderItem;
import com.selbelor.modules.newbidding.entity.TenderSupplier;
import com.selbelor.modules.newbidding.vo.PurchaseTenderHeadVO;
import com.selbelor.modules.newbidding.vo.QuoteItemVO;
import com.selbelor.modules.newbidding.vo.TransferVO;

import java.util.List;

/**
 * @Description: 采购招标头
 */
public interface PurchaseTenderHeadService extends IService<PurchaseTenderHead> {

    /**
     * 添加一对多
     */
    void saveMain(PurchaseTenderHead purchaseTenderHead, List<PurchaseTenderItem> purchaseTenderItemList, List<TenderSupplier> tenderSupplierList, List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandDTOList, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList);

    /**
     * 编辑一对多
     */
    void updateMain(PurchaseTenderHead purchaseTenderHead, List<PurchaseTenderItem> purchaseTenderItemList, List<TenderSupplier> tenderSupplierList, List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandDTOList, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList);

    /**
     * 供应商编辑
     */
    void supplierEdit(PurchaseTenderHead purchaseTenderHead, List<TenderSupplier> tenderSupplierList);

    /**
     * 删除一对多
     */
    void deleteMain(String id);

    /**
     * 批量删除一对多
     *
     * @param idList
     */
    void deleteBatchMain(List<String> idList);

    /**
     * 弃标操作
     *
     * @param id
     */
    void abandoned(String id);


    /**
     * 复制操作
     *
     * @param id
     */
    void copyData(String id);


    /**
     * 发布招标公告
     *
     * @param id
     */
    void publishNotice(String id);

    /**
     * 取消招标公告
     *
     * @param id
     */
    void cancelNotice(String id);


    /**
     * 核对通过
     *
     * @param idList
     */
    void viewPass(List<String> idList);

    /**
     * 核对驳回
     *
     * @param idList
     */
    void viewFail(List<String> idList);

    /**
     * 供应商开标
     *
     * @param id、supplierId
     */
    void supplierOpenBid(String id, String supplierId);

    /**
     * 供应商开标 - 确认开标
     *
     * @param id
     */
    void openBidConfirm(PurchaseTenderHeadVO purchaseTenderHeadVO, String id);

    /**
     * 发标
     *
     * @param purchaseTenderHead
     * @param tenderSupplierList
     */
    void publishBidding(PurchaseTenderHead purchaseTenderHead, List<TenderSupplier> tenderSupplierList);

    /**
     * 开标
     *
     * @param purchaseTenderHead
     */
    void openBidding(PurchaseTenderHead purchaseTenderHead);

    /**
     * 开标提醒
     *
     * @param id
     */
    void openBidAlert(String id);

    /**
     * 转新价格审批
     *
     * @param transferVO
     */
    void transfer(TransferVO transferVO);

    /**
     * Returns the quote lines for the tender with the given id.
     */
    List<QuoteItemVO> queryQuoteInfoById(String id);
    
    /**
     * Has the same signature as queryQuoteInfoById but returns quote records for the tender.
     */
    List<QuoteItemVO> queryQuoteRecordById(String id);

    /**
     * Returns quote lines grouped into nested lists, one inner list per group, for the given
     * tender.
     */
    List<List<QuoteItemVO>> queryQuoteRoundsById(String id);

    /**
     * Loads the head view object that saveConfirmBid later takes back, so the two form a
     * read-then-save pair.
     */
    PurchaseTenderHeadVO queryConfirmBidById(String id);

    void saveConfirmBid(PurchaseTenderHeadVO purchaseTenderHeadVO);
}
