package com.selbelor.modules.quality.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckHead;

/**
 * Only the inherited base mapper operations; heads have no custom SQL.
 */
public interface PurchaseQualityCheckHeadMapper extends ElsBaseMapper<PurchaseQualityCheckHead> {
}
