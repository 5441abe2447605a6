/*
 * Mapper for PurchasePrePaymentWriteOffReconciliation rows with single-id delete and lookup
 * methods and a lookup over a Set of head ids. It also has a lookup that takes a purchase head id
 * plus two account values, and a bulk write-off status update. The multi-argument methods bind
 * their values through MyBatis @Param names, so those names are the contract with the mapping
 * statements.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购预付款冲抵对账
 */
public interface PurchasePrePaymentWriteOffReconciliationMapper extends ElsBaseMapper<PurchasePrePaymentWriteOffReconciliation> {

    /**
     * Void return, so the caller gets no row count back.
     */
    void deleteByMainId(String id);

    List<PurchasePrePaymentWriteOffReconciliation> selectByMainId(String id);

    /**
     * The Java argument id reaches the statement as purchaseHeadId. The annotation names, not the
     * Java names, are what the mapping refers to.
     */
    List<PurchasePrePaymentWriteOffReconciliation> selectFromSale(@Param("purchaseHeadId") String id, @Param("elsAccount") String elsAccount,
                        @Param("toElsAccount") String toElsAccount);

    /**
     * A Set argument means each head id is passed at most once and in no defined order.
     */
    List<PurchasePrePaymentWriteOffReconciliation> selectByMainIds(Set<String> headIds);

    /**
     * Stamps one status and one paymentNumber on every id in headIds. An empty set gives the
     * statement no ids to match.
     */
    void updateWriteOffStatus(@Param("headIds")Set<String> headIds, @Param("status")String status, @Param("paymentNumber")String paymentNumber);
}
