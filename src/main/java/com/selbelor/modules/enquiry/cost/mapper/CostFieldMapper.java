package com.selbelor.modules.enquiry.cost.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enquiry.cost.entity.CostField;

/**
 * @Description: 成本核算字段表
 */
public interface CostFieldMapper extends ElsBaseMapper<CostField> {

}
