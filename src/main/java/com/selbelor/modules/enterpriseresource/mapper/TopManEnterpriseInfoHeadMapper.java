package com.selbelor.modules.enterpriseresource.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.enterpriseresource.entity.TopManEnterpriseInfoHeadEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * The talent heads of the enterprise talent library.
 */
@Mapper
public interface TopManEnterpriseInfoHeadMapper extends BaseMapper<TopManEnterpriseInfoHeadEntity> {
}
