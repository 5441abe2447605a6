package com.selbelor.modules.enterpriseresource.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterpriseresource.entity.TopManAddElsRecordEntity;

/**
 * @Description: TopManAddElsRecordEntity
 */
public interface TopManAddElsRecordMapper extends ElsBaseMapper<TopManAddElsRecordEntity> {

}
