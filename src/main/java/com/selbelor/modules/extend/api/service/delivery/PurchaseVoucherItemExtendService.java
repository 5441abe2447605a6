/*
 * Declares queries over purchase voucher items and one batch write-back of their remaining
 * reconcilable quantity. Some lookups take a voucher item DTO as the filter, a list of batch
 * numbers, or an account and a start/end time pair. Others take lists of receiving accounts,
 * optionally with movement types. Time bounds are always passed as plain strings, whose format the
 * implementation decides.
 */
package com.selbelor.modules.extend.api.service.delivery;

import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.extend.api.dto.PurchaseVoucherItemExtDTO;
import com.selbelor.modules.extend.api.dto.delivery.PurchaseVoucherItemSimpleExtDTO;
import com.selbelor.modules.extend.api.dto.delivery.PurchaseVoucherItemSimpleVO;

import java.util.List;

/**
 * Methods returning the full PurchaseVoucherItemExtDTO produce the same type that the batch update
 * accepts; the two account-list queries return lighter simple DTO/VO types instead.
 */
public interface PurchaseVoucherItemExtendService {

    /**
     * 查询可用的凭证项目数据
     *
     * @param voucherItemInfo
     * @return
     */
    List<PurchaseVoucherItemExtDTO> selectReconciliationVoucher(PurchaseVoucherItemDTO voucherItemInfo);

    /**
     * 根据图码集合查询凭证明细
     *
     * @param batchNumberList
     * @return
     */
    List<PurchaseVoucherItemExtDTO> selectListByBatchNumber(List<String> batchNumberList);

    /**
     * 根据图码更新对账数量
     *
     * @param updateList
     */
    void updateBatchRemnantReconcilableQuantity(List<PurchaseVoucherItemExtDTO> updateList);

    /**
     * 根据凭证类型查询
     * 
     * @param elsAccount
     * @param startTimeStr
     * @param endTimeStr
     * @return
     */
    List<PurchaseVoucherItemExtDTO> selectPurchaseVoucherItemList(String elsAccount, String startTimeStr, String endTimeStr);

    /**
     * 根据接收工厂账号，开始时间，结束时间查询凭证数据
     * @param toElsAccounts
     * @param startTimeStr
     * @param endTimeStr
     * @return
     */
    List<PurchaseVoucherItemSimpleExtDTO> selectListByToElsAccounts(List<String> toElsAccounts, String startTimeStr, String endTimeStr);

    /**
     * 根据接收工厂账号，移动类型,开始时间，结束时间查询凭证数据
     * @param toElsAccounts
     * @param moveTypes
     * @param startTimeStr
     * @param endTimeStr
     * @return
     */
    List<PurchaseVoucherItemSimpleVO> selectListByToElsAccountAndMoveType(List<String> toElsAccounts, List<String> moveTypes, String startTimeStr, String endTimeStr);
}
