package com.selbelor.modules.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;

import javax.servlet.http.HttpServletResponse;

import java.util.List;
import java.util.Map;

/**
 * @Description: 采购询价物料表服务类
 */
public interface PurchaseEnquiryItemService extends IService<PurchaseEnquiryItem> {
    
    /**
     * Returns the items of one enquiry head, where mainId is the head id.
     */
    List<PurchaseEnquiryItem> selectByMainId(String mainId);
    
    /**
     * Deletes every item under the head id. Compared with deleteStatus, which removes only the
     * items in a given status, this clears the whole enquiry.
     */
    void deleteByMainId(String mainId);

    /**
     * 根据询价单id和物料状态删除询价单物料
     * @param purchaseEnquiryId 询价单id
     * @param status 物料状态
     */
    void deleteStatus(String purchaseEnquiryId, String status);

    /**
     * 展示(隐藏)询价单物料
     * @param head 询价单头
     * @param itemList 询价单物料
     */
    void hideQuotePrice(PurchaseEnquiryHead head,List<PurchaseEnquiryItem> itemList);

    /**
     * Single-item counterpart of PurchaseEnquiryItemHisService.replenishMaterialNumber, which
     * takes a list of items.
     */
    void replenishMaterialNumber(PurchaseEnquiryItem enquiryItem);

    /**
     * Writes the comparison export straight into the response. Callers must not write to the
     * response body themselves afterwards.
     */
    void exportCompare(PurchaseEnquiryHead head, HttpServletResponse response);

    /**
     * 查看询价单物料供应商画像
     */
    Map<String, Long> getSupplierPortraitCount(String relationId);

    /**
     * 根据描述查询询价单物料
     */
    List<PurchaseEnquiryItem> queryEnquiryByDesc(List<String> materialDesc);

    /**
     * 定向查询ip
     * @return 供应商集团名称和IP地址对应
     */
    List<SupplierRelationFindResultVO> probeIP(List<PurchaseEnquiryItem> purchaseEnquiryItems);

    /**
     * 供应商接受询价后 比较发送的询价单物料id和接受后的询价物料项id 找到没拒绝的
     * @param sourceItemIds 询价物料项id
     * @param purchaseItemIds 发送的询价单物料id
     * @return
     */
    List<PurchaseEnquiryItem> findBySourceItemId(List<String> sourceItemIds, List<String> purchaseItemIds);

    /**
     * 询价比价创建新版本
     * @param purchaseEnquiryHead
     * @param purchaseEnquiryItems
     */
    void initCompareMsg(PurchaseEnquiryHead purchaseEnquiryHead, List<PurchaseEnquiryItem> purchaseEnquiryItems);

    /**
     * 询捆比价创建新版本
     * @param purchaseEnquiryHead
     * @param packageItems
     */
    void initPackageCompareMsg(PurchaseEnquiryHead purchaseEnquiryHead, List<PurchaseEnquiryItem> packageItems);
}
