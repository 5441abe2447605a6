package com.selbelor.modules.searchSourceConfig.service;

import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.searchSourceConfig.vo.MaterialDataValidParamVo;
import com.selbelor.modules.searchSourceConfig.vo.base.IMaterialAmountDataValidParam;

import java.util.List;

/**
 * @Description: 寻源配置：物料寻源方式的校验
 */
public interface SearSourMaterValidService {

    /**
    * @Description: 物料 供应商寻源方式 的校验
    */
    void validMaterial(MaterialDataValidParamVo validParamVo);

    /**
     * @Description: 物料 供应商寻源方式及金额阈值 的校验（根据采购组织获取配置）
     */
    void validMaterialAmount(IMaterialAmountDataValidParam validParam);

    /**
     * @Description: 询价发布时的校验(暂不校验)
     */
    void publishEnquiry(String purchaseOrg, List<PurchaseEnquiryItem> itemList);

    /**
     * @Description: 竞价发布时的校验(暂不校验)
     */
    void publishEbidding(String purchaseOrg, List<PurchaseEbiddingItem> itemList);

    /**
     * @Description: 招标发布时的校验(暂不校验)
     */
    void publishBidding(String purchaseOrg, List<PurchaseBiddingItem> itemList);

    /**
     * @Description: 需求池物料的校验(暂不校验)
     */
    void requestPoolValid(String searchSourceType, String purchaseOrg, List<PurchaseRequestItem> itemList);
}
