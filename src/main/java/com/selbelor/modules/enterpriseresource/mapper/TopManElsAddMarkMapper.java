package com.selbelor.modules.enterpriseresource.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterpriseresource.entity.TopManElsAddMarkEntity;

/**
 * @Description: TopManElsAddMarkEntity
 */
public interface TopManElsAddMarkMapper extends ElsBaseMapper<TopManElsAddMarkEntity> {

}
