package com.selbelor.modules.logisticspurchase.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;

import javax.servlet.http.HttpServletResponse;

import java.util.List;
import java.util.Map;

/**
 * Service for purchase enquiry lines, including lookups and deletes by parent head id.
 */
public interface PurchaseEnquiryItemLpService extends IService<PurchaseEnquiryItemLp> {
    /**
     * 根据父表主键生成子表列表
     *
     * @param mainId
     * @return
     */
    List<PurchaseEnquiryItemLp> selectByMainId(String mainId);

    /**
     * 根据父表主键删除子表数据
     *
     * @param mainId
     */
    void deleteByMainId(String mainId);

    /**
     * 根据父表主键和供应商账号删除子表数据
     *
     * @param mainId
     * @param elsAccount
     */
    void deleteByMainIdAndAccount(String mainId, String elsAccount);

    /**
     * 隐藏供应商报价
     *
     * @param head
     * @param itemList
     */
    void hideQuotePrice(PurchaseEnquiryHeadLp head, List<PurchaseEnquiryItemLp> itemList);

    /**
     * 补全物料编码
     *
     * @param item
     */
    void replenishMaterialNumber(PurchaseEnquiryItemLp item);

    /**
     * 报价对比导出
     *
     * @param head
     * @param response
     */
    void exportCompare(PurchaseEnquiryHeadLp head, HttpServletResponse response);

    /**
     * 查询供应商画像数量
     *
     * @param headId
     * @return
     */
    Map<String, Long> getSupplierPortraitCount(String headId);

    /**
     * 根据物料描述查询是否有存在天旧货选品的询价单
     *
     * @param materialDescList
     * @return
     */
    List<PurchaseEnquiryItemLp> queryEnquiryByDesc(List<String> materialDescList);

    /**
     * Takes the enquiry lines and returns supplier relation results built from them.
     */
    List<SupplierRelationFindResultVO> probeIP(List<PurchaseEnquiryItemLp> purchaseEnquiryItemList);

    /**
     * 根据多个上游询价单明细id查询下游明细
     *
     * @param sourceItemIdList
     * @param supplierList
     * @return
     */
    List<PurchaseEnquiryItemLp> findBySourceItemId(List<String> sourceItemIdList, List<String> supplierList);
}
