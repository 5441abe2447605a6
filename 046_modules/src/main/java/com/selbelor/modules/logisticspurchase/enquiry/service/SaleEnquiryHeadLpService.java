package com.selbelor.modules.logisticspurchase.enquiry.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySupplierListLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Supplier-side copies of a purchase enquiry, one head per supplier account, linked back to the
 * purchase head id.
 */
public interface SaleEnquiryHeadLpService extends IService<SaleEnquiryHeadLp> {

	/**
	 * 根据询价单id查询接收询价单
	 * @param mainId
	 * @return
	 */
	List<SaleEnquiryHeadLp> selectByMainId(String mainId);

    /**
     * 根据询价单id和供应商账号查询接收询价单
     *
     * @param mainId
     * @param toElsAccount
     * @return
     */
    SaleEnquiryHeadLp selectByElsAccount(String mainId, String toElsAccount);

    /**
     * 生成询价单
     *
     * @param head             采购询价单
     * @param itemList         采购物料列表
     * @param elsSupplierList  选择的供应商列表
     * @param quoteElsAccount  所属报价ELS账号
     * @param purNotifySupName 采购方公司名称
     * @return 被协调供应商的中标单
     */
    Map<String, SaleEnquiryHeadLp> add(PurchaseEnquiryHeadLp head, List<PurchaseEnquiryItemLp> itemList, List<EnquirySupplierListLp> elsSupplierList, String quoteElsAccount, String purNotifySupName);

    /**
     * 编辑接收询价单
     *
     * @param updateHead
     * @param updateList
     */
    void save(SaleEnquiryHeadLp updateHead, List<SaleEnquiryItemLp> updateList);

    /**
     * 报价
     *
     * @param updateHead
     * @param updateList
     */
    void quote(SaleEnquiryHeadLp updateHead, List<SaleEnquiryItemLp> updateList);

    /**
     * 接收询价单实时查看报价更改报价时间
     *
     * @param headId
     * @param quoteEndTime
     * @param itemList
     * @return
     */
    List<SaleEnquiryHeadLp> updateQuoteEntTime(String headId, Date quoteEndTime, List<PurchaseEnquiryItemLp> itemList);

    /**
     * 开标
     *
     * @param headId
     * @param updateItemList
     */
    void openBid(String headId, List<PurchaseEnquiryItemLp> updateItemList);

    /**
     * 重新报价
     *
     * @param head
     * @param saleItemList
     * @return
     */
    Map<String,SaleEnquiryHeadLp> reQuote(PurchaseEnquiryHeadLp head, List<PurchaseEnquiryItemLp> saleItemList);

    /**
     * 已定价
     *
     * @param head
     * @param saleItemList
     */
    void priced(PurchaseEnquiryHeadLp head, List<PurchaseEnquiryItemLp> saleItemList);

    /**
     * 取消报价
     * @param headId
     */
    void cancel(String headId);

    /**
     * 接收询价单-作废询价单
     *
     * @param head
     * @param saleItemList
     */
    void regret(PurchaseEnquiryHeadLp head, List<PurchaseEnquiryItemLp> saleItemList);

    /**
     * 根据id查询接收询价单详情及其物料信息
     *
     * @param id
     * @return
     */
    JSONObject getEnquiryDataById(String id);

}
