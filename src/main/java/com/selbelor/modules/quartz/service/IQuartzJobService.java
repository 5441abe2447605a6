package com.selbelor.modules.quartz.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.quartz.entity.QuartzJob;

import java.util.List;

import org.quartz.SchedulerException;

/**
 * Service for the QuartzJob records, which keeps each database change together with the matching
 * scheduler action.
 */
public interface IQuartzJobService extends IService<QuartzJob> {
	
	/**
	 * 根据类名查找
	 * @param jobClassName
	 * @return
	 */
	public List<QuartzJob> findByJobClassName(String jobClassName);

	/**
	 * Called by BaseJob on every run with the job key name; it may return an empty list.
	 */
	public List<QuartzJob> findByJobNameKey(String jobNameKey);

	/**
	 * 根据任务名删除任务
	 * @param jobNameKey
	 * @return 删除的条数
	 */
	public Integer deleteByJobNameKey(String jobNameKey);

	/**
	 * 新增并启动定时器
	 * @param quartzJob
	 * @return
	 */
	public boolean saveAndScheduleJob(QuartzJob quartzJob);

	/**
	 * 编辑并重新启动定时器
	 * @param quartzJob
	 * @return
	 */
	public boolean editAndScheduleJob(QuartzJob quartzJob) throws SchedulerException;

	/**
	 * 删除并停止定时器
	 * @param quartzJob
	 * @return
	 */
	public boolean deleteAndStopJob(QuartzJob quartzJob);

	/**
	 * 恢复定时器
	 * @param quartzJob
	 * @return
	 */
	public boolean resumeJob(QuartzJob quartzJob);

}
