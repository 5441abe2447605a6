package com.selbelor.modules.logisticspurchase.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;

import java.util.List;

/**
 * 物流询价供方行：供方行的 id 即采购行的关联 id
 */
public interface SaleEnquiryItemLpService extends IService<SaleEnquiryItemLp> {

    List<SaleEnquiryItemLp> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    /**
     * 一键授标后同步供方行状态
     */
    void oneAward(List<PurchaseEnquiryItemLp> itemList);

    /**
     * accept, reject and revoke, like oneAward, push each purchase line's item status onto its
     * supplier line.
     */
    void accept(List<PurchaseEnquiryItemLp> itemList);

    void reject(List<PurchaseEnquiryItemLp> itemList);

    void revoke(List<PurchaseEnquiryItemLp> itemList);

    /**
     * 采购行补充物料后同步到供方行
     */
    void replenishMaterialNumber(List<PurchaseEnquiryItemLp> itemList);
}
