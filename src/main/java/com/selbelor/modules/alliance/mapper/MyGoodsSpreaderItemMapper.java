package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.MyGoodsSpreaderItem;

/**
 * @Description: MyGoodsSpreaderItem
 */
public interface MyGoodsSpreaderItemMapper extends ElsBaseMapper<MyGoodsSpreaderItem> {

}
