package com.selbelor.modules.extend.api.service;

import java.util.List;

/**
 * Counts inquiry and bidding items pending for an account, plus the purchase group codes the
 * account may see.
 */
public interface InquiryTodoListRpcExtService {
    /**
     * 采购询价待办
     *
     * @param elsAccount
     * @param bizTypeList
     * @return
     */
    Integer countPurchaseEnquiryList(String elsAccount, List<String> bizTypeList);

    /**
     * 销售询价待办
     *
     * @param elsAccount
     * @param bizTypeList
     * @return
     */
    Integer countSaleEnquiryList(String elsAccount, List<String> bizTypeList);

    /**
     * 销售竞价待办
     *
     * @param elsAccount
     * @param bizTypeList
     * @return
     */
    Integer countSaleEbiddingList(String elsAccount, List<String> bizTypeList);

    /**
     * 采购竞价待办
     *
     * @param elsAccount
     * @param bizTypeList
     * @return
     */
    Integer countPurchaseEbiddingList(String elsAccount, List<String> bizTypeList);

    /**
     * 获取用户有权限的采购组编码
     * @param elsAccount
     * @return
     */
    List<String> getUserPurchaseGroupByUser(String elsAccount, String bizType);

}
