/*
 * MyBatis-Plus mapper for QuartzJob rows. On top of the inherited CRUD it adds lookups by job
 * class name and by job name key, and a delete by job name key.
 */
package com.selbelor.modules.quartz.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.quartz.entity.QuartzJob;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 定时任务在线操作
 */
public interface QuartzJobMapper extends BaseMapper<QuartzJob> {

    List<QuartzJob> findByJobClassName(@Param("jobClassName") String jobClassName);

    List<QuartzJob> findByJobNameKey(@Param("jobNameKey") String jobNameKey);

    Integer deleteByJobNameKey(@Param("jobNameKey") String jobNameKey);
}
