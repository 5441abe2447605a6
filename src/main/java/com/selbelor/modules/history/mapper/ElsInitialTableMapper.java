package com.selbelor.modules.history.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.history.entity.ElsInitialTable;

/**
 * @Description: 初始数据表
 */
public interface ElsInitialTableMapper extends ElsBaseMapper<ElsInitialTable> {
}
