package com.selbelor.modules.enterpriseresource.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.enterpriseresource.entity.TopManElsAddMarkEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * The marks of talents a tenant has added.
 */
@Mapper
public interface TopManElsAddMarkMapper extends BaseMapper<TopManElsAddMarkEntity> {
}
