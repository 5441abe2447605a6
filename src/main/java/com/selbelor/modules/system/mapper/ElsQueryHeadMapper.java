package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsQueryHead;

/**
 * @Description: 查询配置头
 */
public interface ElsQueryHeadMapper extends ElsBaseMapper<ElsQueryHead> {
}
