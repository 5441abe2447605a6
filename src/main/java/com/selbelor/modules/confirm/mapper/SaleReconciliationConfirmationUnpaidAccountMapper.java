package com.selbelor.modules.confirm.mapper;

import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationUnpaidAccount;

/**
 * Mapper of SaleReconciliationConfirmationUnpaidAccount
 */
public interface SaleReconciliationConfirmationUnpaidAccountMapper extends ElsBaseMapper<SaleReconciliationConfirmationUnpaidAccount> {

    List<SaleReconciliationConfirmationUnpaidAccount> selectByMainId(String mainId);

    int deleteByMainId(String mainId);
}
