package com.selbelor.modules.quality.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.quality.entity.SaleQualityCheckHead;

/**
 * Base mapper only; its items have their own mapper.
 */
public interface SaleQualityCheckHeadMapper extends ElsBaseMapper<SaleQualityCheckHead> {
}
