/*
 * Declares the service for purchase enquiry item history records. Supplier quotes arrive as
 * sale-side item history and are stored against purchase item ids through the given id map. The
 * stored history then feeds the quote trend view and the comparison queries. Those queries come in
 * normal, ladder and cost forms, each offered as a full result and as a paged list, alongside a
 * supplier list.
 */
package com.selbelor.modules.enquiry.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItemHis;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItemHis;
import com.selbelor.modules.enquiry.vo.CurrentQuoteTrendVO;

import javax.servlet.http.HttpServletRequest;

import java.util.List;
import java.util.Map;

public interface PurchaseEnquiryItemHisService extends IService<PurchaseEnquiryItemHis> {

    /**
     * 保存供应商报价历史
     * @param saleEnquiryHead
     * @param purEnquiryItemIdMap 询价单项id映射
     * @param saleEnquiryItemHisList
     */
    void saveQuoteItemHis(SaleEnquiryHead saleEnquiryHead, Map<String, String> purEnquiryItemIdMap, List<SaleEnquiryItemHis> saleEnquiryItemHisList);

    /**
     * 更新物料编号相关历史报价
     *
     * @param itemList 询价物料
     */
    void replenishMaterialNumber(List<PurchaseEnquiryItem> itemList);

    /**
     * 只查询 该询价单的物料号并且 相关采购需求单中 只有一个询价单且 剩余数量大于0且最新的报价数据（这样就只有一个报价） 且 物料号和相关采购需求单号都不为空
     * 查看报价历史及趋势
     * @param request
     * @return
     */
    CurrentQuoteTrendVO findQuoteHis(HttpServletRequest request);

    /**
     * Returns nothing, so its effect can reach callers only through the passed result list or the
     * condition JSON.
     */
    void compareNormal(List<JSONObject> resultList, JSONObject headConditionJson);

    /**
     * Takes the same inputs as compareNormal but hands back a list rather than returning nothing.
     */
    List<JSONObject> compareLadder(List<JSONObject> resultList, JSONObject headConditionJson);

    List<JSONObject> compareCost(List<JSONObject> resultList, JSONObject headConditionJson);

    /**
     * Builds one JSON object for the given head from two id lists: item ids and the supplier ids
     * named withoutReflectOnSupplierIds.
     */
    JSONObject queryCompare(PurchaseEnquiryHead purchaseEnquiryHead, List<String> itemIds, List<String> withoutReflectOnSupplierIds);

    /**
     * The page argument is typed on the history entity, yet the returned page holds JSON rows.
     */
    IPage<JSONObject> queryCompareNormalList(PurchaseEnquiryHead purchaseEnquiryHead,
                                                     Page<PurchaseEnquiryItemHis> page,
                                                     List<String> withoutReflectOnSupplierIds);

    IPage<JSONObject> queryCompareLadderList(PurchaseEnquiryHead purchaseEnquiryHead,
                                                     Page<PurchaseEnquiryItemHis> page,
                                                     List<String> withoutReflectOnSupplierIds);

    IPage<JSONObject> queryCompareCostList(PurchaseEnquiryHead purchaseEnquiryHead,
                                                   Page<PurchaseEnquiryItemHis> page,
                                                   List<String> withoutReflectOnSupplierIds);

    List<?> queryCompareSupplierList(PurchaseEnquiryHead purchaseEnquiryHead, List<String> withoutReflectOnSupplierIds);

    /**
     * Shares queryCompare's parameters and JSON return type.
     */
    JSONObject queryCompareForLast(PurchaseEnquiryHead purchaseEnquiryHead, List<String> itemIds, List<String> withoutReflectOnSupplierIds);


    /**
     * Works on history rows for one head; PurchaseEnquiryItemService declares an initCompareMsg of
     * the same shape for live items.
     */
    void initCompareMsg(PurchaseEnquiryHead purchaseEnquiryHead, List<PurchaseEnquiryItemHis> purchaseEnquiryItemHisList);

}
