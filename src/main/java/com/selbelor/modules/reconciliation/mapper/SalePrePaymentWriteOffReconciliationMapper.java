/*
 * Mapper for SalePrePaymentWriteOffReconciliation rows that adds a main-id lookup, a void
 * single-id delete and a bulk write-off status update. The update's signature and @Param names
 * match the purchase-side mapper's.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.SalePrePaymentWriteOffReconciliation;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface SalePrePaymentWriteOffReconciliationMapper extends ElsBaseMapper<SalePrePaymentWriteOffReconciliation> {

    List<SalePrePaymentWriteOffReconciliation> selectByMainId(String mainId);

    /**
     * Void return, so the caller gets no count of removed rows.
     */
    void deleteByMainId(String id);

    /**
     * Writes one status and one paymentNumber to every id in headIds. The annotated names are the
     * keys the statement binds.
     */
    void updateWriteOffStatus(@Param("headIds")Set<String> headIds, @Param("status")String status, @Param("paymentNumber")String paymentNumber);
}
