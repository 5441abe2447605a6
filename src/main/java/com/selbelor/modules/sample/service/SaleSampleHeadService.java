/*
 * Service for the sale-side sample confirmation order on top of IService. An order is a head with
 * sample lines and tracking lines. Save, update and confirm each take the head and both line lists
 * in one call. add starts from a purchase-side head, its PurchaseSampleItem lines, the supplier
 * list and attachments. It returns a Map from String keys to SaleSampleHead values, so the caller
 * gets back every sale head it made.
 */
package com.selbelor.modules.sample.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.entity.SaleSampleHead;
import com.selbelor.modules.sample.entity.SaleSampleItem;
import com.selbelor.modules.sample.entity.SaleSampleTrackingItem;
import com.selbelor.modules.sample.entity.SampleSupplierList;

import java.util.List;
import java.util.Map;

/**
 * @Description: 销售侧-样品确认单
 */
public interface SaleSampleHeadService extends IService<SaleSampleHead> {

    /**
     * 添加
     *
     * @param saleSampleHead
     * @param saleSampleItemList
     */
    public void saveMain(SaleSampleHead saleSampleHead, List<SaleSampleItem> saleSampleItemList, List<SaleSampleTrackingItem> saleSampleTrackingItemList);

    /**
     * 修改
     *
     * @param saleSampleHead
     * @param saleSampleItemList
     */
    public void updateMain(SaleSampleHead saleSampleHead, List<SaleSampleItem> saleSampleItemList, List<SaleSampleTrackingItem> saleSampleTrackingItemList);

    /**
     * 确认
     *
     * @param saleSampleHead
     * @param saleSampleItemList
     */
    public void comfirm(SaleSampleHead saleSampleHead, List<SaleSampleItem> saleSampleItemList, List<SaleSampleTrackingItem> saleSampleTrackingItemList);


    /**
     * 删除
     *
     * @param id
     */
    public void delMain(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    public void delBatchMain(List<String> idList);

    /**
     * 添加销售单
     *
     * @param purchaseSampleHead
     * @param purchaseSampleItems
     * @param saleSupplierIds
     * @param attachmentList
     */
    public Map<String, SaleSampleHead> add(PurchaseSampleHead purchaseSampleHead, List<PurchaseSampleItem> purchaseSampleItems, List<SampleSupplierList> saleSupplierIds, List<PurchaseAttachmentDTO> attachmentList);

    /**
     * Returns the order as a fastjson JSONObject, not a typed entity.
     */
    JSONObject getSaleSampleHeadDataById(String id);
}
