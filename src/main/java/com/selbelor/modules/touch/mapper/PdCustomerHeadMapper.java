package com.selbelor.modules.touch.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.touch.entity.PdCustomerHead;

/**
 * 私域获客客户
 */
public interface PdCustomerHeadMapper extends ElsBaseMapper<PdCustomerHead> {
}
