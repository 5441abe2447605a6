package com.selbelor.modules.confirm.mapper;

import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationBookBalance;

/**
 * Mapper of SaleReconciliationConfirmationBookBalance
 */
public interface SaleReconciliationConfirmationBookBalanceMapper extends ElsBaseMapper<SaleReconciliationConfirmationBookBalance> {

    List<SaleReconciliationConfirmationBookBalance> selectByMainId(String mainId);

    int deleteByMainId(String mainId);
}
