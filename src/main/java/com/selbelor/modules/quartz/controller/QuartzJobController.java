/*
 * Exposes CRUD, pause, resume, manual run and export for scheduled jobs. Every lookup by id or key
 * is filtered on els_account using the current TenantContext tenant, so a caller only ever sees
 * its own tenant's rows. Create and edit reject invalid cron expressions and schedules that are
 * too dense, then hand off to the service, which persists the job and keeps the scheduler in step.
 * Pause talks to the Quartz Scheduler directly and then stores the disabled status. Resume and
 * delete go through the service.
 */
package com.selbelor.modules.quartz.controller;

import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.quartz.entity.QuartzJob;
import com.selbelor.modules.quartz.excel.QuartzJobExportServiceImpl;
import com.selbelor.modules.quartz.job.BaseJob;
import com.selbelor.modules.quartz.service.IQuartzJobService;
import com.selbelor.modules.quartz.utils.ElsCronExpressionUtil;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.quartz.CronExpression;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * 定时任务管理控制层
 *
 */
@Slf4j
@RestController
@RequestMapping("/job/quartzJob")
@Tag(name = "定时任务接口")
public class QuartzJobController extends BaseController<QuartzJob, IQuartzJobService> {

	/**
	 * Used for all persistence and the scheduling work behind it.
	 */
	@Autowired
	private IQuartzJobService quartzJobService;
	
	/**
	 * Used here only to pause a job by its key.
	 */
	@Autowired
	private Scheduler scheduler;
	
	/**
	  * 分页列表查询
	 */
	@RequestMapping(value = "/list",method = RequestMethod.GET)
	@RequiresPermissions("quartzJob#QuartzJob:list")
	@PermissionDataView(businessType = "quartzJob")
	public Result<?> queryPageList(QuartzJob quartzJob,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
			HttpServletRequest req) {
		// Builds conditions from the request parameters, then adds the tenant filter, so a
		// parameter cannot widen the query to other tenants.
		QueryWrapper<QuartzJob> queryWrapper = QueryGenerator.initQueryWrapper(quartzJob, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		Page<QuartzJob> page = new Page<QuartzJob>(pageNo, pageSize);
		IPage<QuartzJob> pageList = quartzJobService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 */
	@SrmValidated
	@AutoLog(value = "定时任务-添加",logType = 2,operateType = 2)
	@RequestMapping(value = "/add",method = RequestMethod.POST)
	@RequiresPermissions("quartzJob#QuartzJob:add")
	@PermissionDataOpt(businessType = "quartzJob",beanClass = IQuartzJobService.class)
	public Result<?> add(@RequestBody QuartzJob quartzJob) {
		// The key must not exist yet; any match, even a single one, rejects the add before any
		// cron checks run.
		List<QuartzJob> list= quartzJobService.findByJobNameKey(quartzJob.getJobNameKey());
		if (list != null && list.size() > 0) {
			return Result.error(I18nUtil.translate("i18n_alert_rIKLSAoIMK_ce946210", "该定时任务编码已存在"));
		}
		if (quartzJob.getCronExpression() == null ||  !CronExpression.isValidExpression(quartzJob.getCronExpression())) {
			throw new ELSBootException("Cron 表达式错误!");
		}
		
		// Gap in minutes between the times returned by getThirdTime and getNextTime for this
		// expression. For example, a 20 minute gap is rejected, while exactly 30 passes because
		// the check is strictly less than 30.
		long timeDiff = DateUtil.between(ElsCronExpressionUtil.getThirdTime(quartzJob.getCronExpression()), ElsCronExpressionUtil.getNextTime(quartzJob.getCronExpression()), DateUnit.MINUTE);
		if (timeDiff < Long.valueOf("30")) {
			throw new ELSBootException("定时任务执行时间至少间隔30分钟");
		}
		
		//设置用户创建方式为 手工
		quartzJob.setJobType("manuallyCreate");
		// Saves and schedules in one service call; the cron checks above must pass first.
		quartzJobService.saveAndScheduleJob(quartzJob);
		return Result.ok(I18nUtil.translate("i18n_alert_cIIKLSLRW_d5f97451", "创建定时任务成功"));
	}

    /**
     * 编辑
     *
     */
    @SrmValidated
    @AutoLog(value = "定时任务-编辑",logType = 2,operateType = 3)
    @RequestMapping(value = "/edit",method = RequestMethod.POST)
    @RequiresPermissions("quartzJob#QuartzJob:edit")
    @PermissionDataOpt(businessType = "quartzJob",beanClass = IQuartzJobService.class)
    public Result<?> eidt(@RequestBody QuartzJob quartzJob) {
        // Runs the same cron and 30 minute checks as add, but does not check for a duplicate job
        // key.
        if (quartzJob.getCronExpression() == null ||  !CronExpression.isValidExpression(quartzJob.getCronExpression())) {
            throw new ELSBootException("Cron 表达式错误!");
        }
        long timeDiff = DateUtil.between(ElsCronExpressionUtil.getThirdTime(quartzJob.getCronExpression()), ElsCronExpressionUtil.getNextTime(quartzJob.getCronExpression()), DateUnit.MINUTE);
        if (timeDiff < Long.valueOf("30")) {
            throw new ELSBootException("定时任务执行时间至少间隔30分钟");
        }
        try {
            // Any service failure is logged and rethrown with its own message added.
            quartzJobService.editAndScheduleJob(quartzJob);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new ELSBootException(I18nUtil.translate("i18n_alert_HVIKLSKmW_fdaf8aef", "更新定时任务失败!")+e.getMessage());
        }
        String id = quartzJob.getId();
        // Returns a fresh tenant-scoped read, so the response shows what was saved. If the id does
        // not match, this is ok with no data.
        return queryById(id);
    }
	
	/**
	 * 通过id删除
	 */
	@AutoLog(value = "定时任务-根据ID删除",logType = 2,operateType = 4)
	@RequestMapping(value = "/delete",method = RequestMethod.GET)
	@RequiresPermissions("quartzJob#QuartzJob:delete")
	@PermissionDataOpt(businessType = "quartzJob",beanClass = IQuartzJobService.class)
	public Result<?> delete(@RequestParam(name = "id",required = true) String id) {
        // Filtering on tenant as well as id means an id from another tenant reads as "not found".
        QuartzJob quartzJob = quartzJobService.getOne(new QueryWrapper<QuartzJob>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		if (quartzJob == null) {
		    return Result.error(I18nUtil.translate("i18n_alert_LYuIdjKD_4c20dac2", "未找到对应实体"));
        }
        // The service removes the row and stops the scheduled job together.
        quartzJobService.deleteAndStopJob(quartzJob);
		return Result.ok(I18nUtil.translate("i18n_alert_deleteSuccess", "删除成功!"));
	}
	
	/**
	 * 批量删除
	 */
	@AutoLog(value = "定时任务-根据ID批量删除",logType = 2,operateType = 4)
	@RequestMapping(value = "/deleteBatch",method = RequestMethod.GET)
	@RequiresPermissions("quartzJob#QuartzJob:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // A blank or whitespace-only string is rejected; otherwise the ids are split on commas.
        // For example, "a,b" leads to two tenant-scoped lookups and two deletions, in that order.
        if (ids == null || "".equals(ids.trim())) {
            return Result.error(I18nUtil.translate("i18n_alert_sWxKqW_a84a623d", "参数不识别"));
        }
        for (String id : Arrays.asList(ids.split(","))) {
            QuartzJob job = quartzJobService.getOne(new QueryWrapper<QuartzJob>().eq("id", id).eq("els_account", TenantContext.getTenant()));
            quartzJobService.deleteAndStopJob(job);
        }
		return Result.ok(I18nUtil.translate("删除定时任务成功!", "删除定时任务成功！"));
	}
	
	/**
	 * 暂停定时任务
	 *
	 */
	@AutoLog(value = "定时任务-暂停",logType = 2,operateType = 3)
	@GetMapping("/pause")
	@Operation(summary = "暂停定时任务")
	@RequiresPermissions("quartzJob#QuartzJob:pause")
	public Result<Object> pauseJob(@RequestParam(name = "jobNameKey", required = true) String jobNameKey) {
		QuartzJob job = null;
		try {
			// Looks up the job by key within the tenant; the scheduler is only touched if a row
			// exists.
			job = quartzJobService.getOne(new QueryWrapper<QuartzJob>().eq("els_account", TenantContext.getTenant()).lambda().eq(QuartzJob::getJobNameKey, jobNameKey));
			if (job == null) {
				return Result.error(I18nUtil.translate("i18n_alert_IKLSxMKW_aa9815a6", "定时任务不存在！"));
			}
			// Uses the trimmed key as the Quartz JobKey in the default group.
			scheduler.pauseJob(JobKey.jobKey(jobNameKey.trim()));
		} catch (SchedulerException e) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_PYIKLSKm_7f3f21d0", "暂停定时任务失败"));
		}
		// The status is written only after the scheduler pause succeeds. If the pause throws, the
		// stored status stays as it was.
		job.setStatus(CommonConstant.STATUS_DISABLE);
        quartzJobService.updateById(job);
		return Result.ok(I18nUtil.translate("i18n_alert_PYIKLSLRW_68bf4f36", "暂停定时任务成功！"));
	}
		
	/**
	 * 恢复定时任务
	 *
	 */
	@AutoLog(value = "定时任务-恢复",logType = 2,operateType = 3)
	@GetMapping("/resume")
	@Operation(summary = "恢复定时任务")
	@RequiresPermissions("quartzJob#QuartzJob:resume")
	public Result<Object> resumeJob(@RequestParam(name = "jobNameKey", required = true) String jobNameKey) {

		QuartzJob job = quartzJobService.getOne(new QueryWrapper<QuartzJob>().eq("els_account", TenantContext.getTenant()).lambda().eq(QuartzJob::getJobNameKey, jobNameKey));
		if (job == null) {
			return Result.error(I18nUtil.translate("i18n_alert_IKLSxMKW_aa9815a6", "定时任务不存在！"));
		}
		// Unlike pause, the scheduler call and the status change are both left to the service.
		quartzJobService.resumeJob(job);
		return Result.ok(I18nUtil.translate("i18n_alert_MBIKLSLRW_21ae6745", "恢复定时任务成功！"));
	}
	
	/**
	  * 通过id查询
	 */
	@RequestMapping(value = "/queryById",method = RequestMethod.GET)
	@RequiresPermissions("quartzJob#QuartzJob:view")
	public Result<?> queryById(@RequestParam(name = "id",required = true) String id) {
		// With no match, this returns ok with a null body rather than an error.
		QuartzJob quartzJob = quartzJobService.getOne(new QueryWrapper<QuartzJob>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(quartzJob);
	}

	/**
	 * Runs the job's business logic once, right away, outside the Quartz schedule and with the
	 * stored parameter.
	 */
	@RequestMapping(value = "/manualExecute", method = RequestMethod.GET)
	@RequiresPermissions("quartzJob#QuartzJob:manualExecute")
	public Result<?> manualExecute(@RequestParam(name = "id", required = true) String id) {
		QuartzJob quartzJob = quartzJobService.getOne(new QueryWrapper<QuartzJob>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		if (quartzJob == null) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_IKLSxMKW_aa9815a6", "定时任务不存在！"));
		}
		try {
			// The stored class name must name a BaseJob subtype that has a no-arg constructor;
			// otherwise the lookup, the instantiation or the cast fails and is reported as
			// "execution failed".
			Class<?> jobClass = Class.forName(quartzJob.getJobClassName());
			BaseJob baseJob = (BaseJob) jobClass.getDeclaredConstructor().newInstance();
			// 异步执行
			SrmUtil.getTheadPool().execute(new Runnable() {
				@Override
				public void run() {
					// Runs on the shared pool, so the endpoint reports success once the task is
					// handed off, not when it finishes. Errors thrown inside the job never reach
					// this response.
					baseJob.executeBusiness(quartzJob.getParameter());
				}
			});
		} catch (Exception e) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_RcKmWWWWW_5f5e6fec", "执行失败！")+e.getMessage(),e);
		}
		return Result.ok(I18nUtil.translate("i18n_alert_RcLRW_aa1af96d", "执行成功"));
	}

	@PostMapping("/exportXls")
	@RequiresPermissions("quartzJob#QuartzJob:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object){
		// Hands the export to the base controller, with QuartzJobExportServiceImpl producing the
		// rows.
		return super.exportXls(request, object, QuartzJobExportServiceImpl.class);
	}
	
}
