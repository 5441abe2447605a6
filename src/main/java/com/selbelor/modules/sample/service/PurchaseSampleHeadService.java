/*
 * Service for the purchase-side sample order on top of IService. An order is a head with sample
 * lines, tracking lines, a supplier list and attachments. saveMain and updateMain take the head
 * and all four child lists in one call. Publishing works either from a PurchaseSampleHeadVO or
 * from the separate parts, and the parts variant returns an AttachmentSendDTO. Other methods
 * close, cut off, sign for, deliver, copy and query orders, and list orders whose sample date
 * falls near expiry.
 */
package com.selbelor.modules.sample.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.entity.PurchaseSampleTrackingItem;
import com.selbelor.modules.sample.entity.SampleSupplierList;
import com.selbelor.modules.sample.vo.PurchaseSampleHeadVO;

import java.util.Date;
import java.util.List;

/**
 * @Description: 样品单主
 */
public interface PurchaseSampleHeadService extends IService<PurchaseSampleHead> {

    /**
     * 添加
     *
     * @param purchaseSampleHead
     * @param purchaseSampleItemList
     * @param SampleSupplierListList
     */
    void saveMain(PurchaseSampleHead purchaseSampleHead, List<PurchaseSampleItem> purchaseSampleItemList, List<PurchaseSampleTrackingItem> purchaseSampleTrackingItemList, List<SampleSupplierList> SampleSupplierListList, List<PurchaseAttachmentDTO> attachmentList);

    /**
     * 修改
     *
     * @param purchaseSampleHead
     * @param purchaseSampleItemList
     * @param SampleSupplierListList
     */
    void updateMain(PurchaseSampleHead purchaseSampleHead, List<PurchaseSampleItem> purchaseSampleItemList, List<PurchaseSampleTrackingItem> purchaseSampleTrackingItemList, List<SampleSupplierList> SampleSupplierListList, List<PurchaseAttachmentDTO> attachmentList);

    /**
     * 删除
     *
     * @param id
     */
    void delMain(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void delBatchMain(List<String> idList);

    //发布
    void publish(PurchaseSampleHeadVO purchaseSampleHeadVO);

    /**
     * Unlike publish, this takes the head, lines, suppliers and attachments separately, takes no
     * tracking lines, and hands back an AttachmentSendDTO.
     */
    AttachmentSendDTO publishSample(PurchaseSampleHead purchaseSampleHead, List<PurchaseSampleItem> purchaseSampleItemList, List<SampleSupplierList> SampleSupplierListList, List<PurchaseAttachmentDTO> attachmentList);

    /**
     * Takes the same PurchaseSampleHeadVO input as publish.
     */
    void publishNewSupplier(PurchaseSampleHeadVO purchaseSampleHeadVO);

    /**
     * The new quoteEntTime arrives as a java.util.Date, separate from the head it applies to.
     */
    void updateQuoteEntTime(PurchaseSampleHead purchaseSampleHead, Date quoteEntTime);

    //样品单结案
    void colse(String ids);

    //样品单截单
    void cutOff(String ids);

    //按行结案
    void colseByItems(List<PurchaseSampleItem> purchaseSampleItems);

   //签收
    void signSample(List<PurchaseSampleItem> purchaseSampleItems);

    //发货
    void deliveryByOrder(List<String> idList,String id);

    /**
     * Works from a list of ids only and returns nothing.
     */
    void orderByRequestItem(List<String> idList);

    void copy(String id);

    /**
     * Returns the order as a fastjson JSONObject, not a typed object; queryById gives the typed
     * PurchaseSampleHeadVO form.
     */
    JSONObject getPurchaseSampleDataById(String id);

    /**
     * 样品单头及其样品行、跟踪行、供应商、附件
     */
    PurchaseSampleHeadVO queryById(String id);

    /**
     * 样品日期在今天到 checkDate（今天加 alertDays 天）之间、即将到期的样品单
     */
    List<PurchaseSampleHead> queryExpiryAlerList(int alertDays, String checkDate);
}
