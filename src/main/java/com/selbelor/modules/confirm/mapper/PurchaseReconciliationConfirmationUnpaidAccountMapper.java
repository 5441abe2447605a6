package com.selbelor.modules.confirm.mapper;

import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationUnpaidAccount;

/**
 * Mapper of PurchaseReconciliationConfirmationUnpaidAccount
 */
public interface PurchaseReconciliationConfirmationUnpaidAccountMapper extends ElsBaseMapper<PurchaseReconciliationConfirmationUnpaidAccount> {

    List<PurchaseReconciliationConfirmationUnpaidAccount> selectByMainId(String mainId);

    int deleteByMainId(String mainId);
}
