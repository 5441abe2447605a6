/*
 * MyBatis-Plus mapper for QuartzJob records, adding list lookups by class name and by job name
 * key.
 */
package com.selbelor.modules.quartz.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.quartz.entity.QuartzJob;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @description: mapper接口
 */
public interface QuartzJobMapper extends BaseMapper<QuartzJob> {
	
	/**
	 * 根据类名查找
	 * @param jobClassName
	 * @return
	 */
	public List<QuartzJob> findByJobClassName(@Param("jobClassName") String jobClassName);

	/**
	 * Returns a list, so callers such as BaseJob must handle zero or several matches for one key.
	 */
	public List<QuartzJob> findByJobNameKey(@Param("jobNameKey") String jobNameKey);

}
