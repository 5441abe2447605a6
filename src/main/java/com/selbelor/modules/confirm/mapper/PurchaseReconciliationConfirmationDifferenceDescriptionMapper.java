package com.selbelor.modules.confirm.mapper;

import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationDifferenceDescription;

/**
 * Mapper of PurchaseReconciliationConfirmationDifferenceDescription
 */
public interface PurchaseReconciliationConfirmationDifferenceDescriptionMapper extends ElsBaseMapper<PurchaseReconciliationConfirmationDifferenceDescription> {

    List<PurchaseReconciliationConfirmationDifferenceDescription> selectByMainId(String mainId);

    int deleteByMainId(String mainId);
}
