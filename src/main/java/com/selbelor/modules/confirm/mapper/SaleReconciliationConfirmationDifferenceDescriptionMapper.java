package com.selbelor.modules.confirm.mapper;

import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationDifferenceDescription;

/**
 * Mapper of SaleReconciliationConfirmationDifferenceDescription
 */
public interface SaleReconciliationConfirmationDifferenceDescriptionMapper extends ElsBaseMapper<SaleReconciliationConfirmationDifferenceDescription> {

    List<SaleReconciliationConfirmationDifferenceDescription> selectByMainId(String mainId);

    int deleteByMainId(String mainId);
}
