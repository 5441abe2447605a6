package com.selbelor.modules.justauth.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.justauth.entity.DataPagePath;

/**
 * @Description: 数据页面跳转路径
 */
public interface DataPagePathMapper extends ElsBaseMapper<DataPagePath> {
}
