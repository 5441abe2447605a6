package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.performance.entity.PurchaseNormField;

/**
 * Mapper of PurchaseNormField.
 */
public interface PurchaseNormFieldMapper extends ElsBaseMapper<PurchaseNormField> {

}
