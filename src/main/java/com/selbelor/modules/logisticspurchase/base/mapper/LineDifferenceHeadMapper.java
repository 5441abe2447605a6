package com.selbelor.modules.logisticspurchase.base.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceHead;

/**
 * @Description: 路线差异化主表
 */
public interface LineDifferenceHeadMapper extends ElsBaseMapper<LineDifferenceHead> {

}
