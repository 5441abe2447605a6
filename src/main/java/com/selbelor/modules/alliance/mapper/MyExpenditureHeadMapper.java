package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.MyExpenditureHead;

/**
 * @Description: MyExpenditureHead
 */
public interface MyExpenditureHeadMapper extends ElsBaseMapper<MyExpenditureHead> {

}
