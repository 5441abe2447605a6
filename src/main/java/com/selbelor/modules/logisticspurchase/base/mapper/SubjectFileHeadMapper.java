package com.selbelor.modules.logisticspurchase.base.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileHead;

/**
 * @Description: 物流采购科目维护
 */
public interface SubjectFileHeadMapper extends ElsBaseMapper<SubjectFileHead> {
}
