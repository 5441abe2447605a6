package com.selbelor.modules.material.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.material.entity.T100IMAA;

/**
 * Plain BaseMapper, not ElsBaseMapper, since T100IMAA is not a BaseEntity.
 */
public interface T100IMAAMapper extends BaseMapper<T100IMAA> {
}
