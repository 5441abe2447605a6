package com.selbelor.modules.confirm.mapper;

import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationBookBalance;

/**
 * Mapper of PurchaseReconciliationConfirmationBookBalance
 */
public interface PurchaseReconciliationConfirmationBookBalanceMapper extends ElsBaseMapper<PurchaseReconciliationConfirmationBookBalance> {

    List<PurchaseReconciliationConfirmationBookBalance> selectByMainId(String mainId);

    int deleteByMainId(String mainId);
}
