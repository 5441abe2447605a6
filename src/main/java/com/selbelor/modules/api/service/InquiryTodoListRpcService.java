/*
 * Declares count queries over purchase-side and sale-side document lists, such as enquiry,
 * e-bidding, bidding, qualification, mentoring, clarification, tender subpackage, sign-up and
 * forecast lists. Each method takes an account, a list of statuses and an elsAccount. Most return
 * a single Integer total. The three subpackage methods return a list of CountVO, so each of them
 * yields several counts instead of one. No shared state or call order is declared, so the counters
 * can be called independently.
 */
package com.selbelor.modules.api.service;

import com.selbelor.common.vo.CountVO;

import java.util.List;

/**
 * Every method has the same three parameters, so a caller can pass one set of arguments to each
 * counter in turn and gather all totals for one view.
 */
public interface InquiryTodoListRpcService {

    /**@Description 采购询价单列表统计*/
    Integer countPurchaseEnquiryList(String account, List<String> statuses, String elsAccount);

    /**@Description 销售询价单列表统计*/
    Integer countSaleEnquiryList(String account, List<String> statuses, String elsAccount);

    /**@Description 销售竞价单列表统计*/
    Integer countSaleEbiddingList(String account, List<String> statuses, String elsAccount);

    /**@Description 采购竞价单列表统计*/
    Integer countPurchaseEbiddingList(String account, List<String> statuses, String elsAccount);

    /**@Description 采购招标单列表统计*/
    Integer countPurchaseBiddingList(String account, List<String> statuses, String elsAccount);

    /**@Description 销售招标单列表统计*/
    Integer countSaleBiddingList(String account, List<String> statuses, String elsAccount);

    /**@Description 采购资质单列表统计*/
    Integer countPurchaseQualificationList(String account, List<String> statuses, String elsAccount);

    /**@Description 采购招标项目分包列表统计 */
    List<CountVO > countPurchaseTenderProjectSubpackageList(String account, List<String> statuses, String elsAccount);

    /**@Description 采购辅导列表统计*/
    Integer countPurchaseMentoringHeadList(String account, List<String> statuses, String elsAccount);

    /**@Description 销售澄清单列表统计 */
    Integer countSaleClarificationInfoListList(String account, List<String> statuses, String elsAccount);

    /**@Description 销售辅导列表统计*/
    Integer countSaleMentoringHeadList(String account, List<String> statuses, String elsAccount);

    /**@Description 销售招标项目分包列表统计   */
    List<CountVO > countSaleTenderProjectSubpackageList(String account, List<String> statuses, String elsAccount);

    /**@Description 采购招标项目分包列表统计   */
    List<CountVO > countPurchaseBiddingProjectSubpackageList(String account, List<String> statuses, String elsAccount);

    /**@Description 招标项目报名列表统计   */
    Integer countTenderProjectSignUpList(String account, List<String> statuses, String elsAccount);

    /**@Description 销售预测单列表统计*/
    Integer countSaleForecastSheetList(String account, List<String> statuses, String elsAccount);
}
