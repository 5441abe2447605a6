package com.selbelor.modules.material.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.material.entity.T100IMAF;

/**
 * Plain BaseMapper, not ElsBaseMapper, since T100IMAF is not a BaseEntity.
 */
public interface T100IMAFMapper extends BaseMapper<T100IMAF> {
}
