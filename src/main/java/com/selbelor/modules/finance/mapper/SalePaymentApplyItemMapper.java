package com.selbelor.modules.finance.mapper;

import org.apache.ibatis.annotations.Param;
import java.util.Set;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;
import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.SalePaymentApplyItem;

/**
 * Mapper of SalePaymentApplyItem
 */
public interface SalePaymentApplyItemMapper extends ElsBaseMapper<SalePaymentApplyItem> {

    /**
     * The lines of one application head; the list is empty when the head has none.
     */
    List<SalePaymentApplyItem> selectByMainId(String mainId);

    /**
     * Returns how many lines were removed, 0 when the head had none.
     */
    int deleteByMainId(String mainId);

    /**
     * The payment application lines of a reconciliation (by its reconciliation number and accounts).
     */
    List<SalePaymentApplyItem> listPurchasePaymentApplyItem(ReconciliationVO reconciliationVO);

    /**
     * The lines of the ids.
     */
    List<SalePaymentApplyItem> listByItemIds(@Param("ids") Set<String> ids);
}
