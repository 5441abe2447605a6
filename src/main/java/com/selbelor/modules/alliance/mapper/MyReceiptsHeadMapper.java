package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.MyReceiptsHead;

/**
 * @Description: MyReceiptsHead
 */
public interface MyReceiptsHeadMapper extends ElsBaseMapper<MyReceiptsHead> {

}
