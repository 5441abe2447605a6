package com.selbelor.modules.organ.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.organ.entity.McnInstitutionalTopmanEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * mcn top达人 Mapper 接口
 */
@Mapper
public interface McnInstitutionalTopmanMapper extends BaseMapper<McnInstitutionalTopmanEntity> {}
