/*
 * Manages alert configurations, their message-item rows and the Quartz job that fires each one
 * daily. Save and update validate the config, write the header and then write the items under its
 * id. They then create or reschedule a job whose class is JOB_CLASS and whose parameter is the
 * config id. Delete removes the header, its items and the matching job. addBy100000 copies an
 * existing config and its items into the current tenant as an inactive copy and schedules no job.
 * The public write methods are transactional and roll back on RuntimeException.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.mapper.ElsMsgConfigItemMapper;
import com.selbelor.modules.quartz.entity.QuartzJob;
import com.selbelor.modules.quartz.service.IQuartzJobService;
import com.selbelor.modules.system.entity.ElsAlertConfig;
import com.selbelor.modules.system.mapper.ElsAlertConfigMapper;
import com.selbelor.modules.system.service.ElsAlertConfigService;

import java.util.List;

import org.quartz.SchedulerException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 预警提醒
 */
@Service
public class ElsAlertConfigServiceImpl extends ServiceImpl<ElsAlertConfigMapper, ElsAlertConfig> implements ElsAlertConfigService {

    @Autowired
    private ElsMsgConfigItemMapper elsMsgConfigItemMapper;
    @Autowired
    private IQuartzJobService quartzJobService;

    /**
     * Jobs are matched by this class name together with the config id stored as their parameter.
     */
    private final String JOB_CLASS = "com.selbelor.modules.system.job.AlertJob";
    private final String SPLIT_CHAR = ":";

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveElsAlertConfig(ElsAlertConfig elsAlertConfig,List<ElsMsgConfigItem> elsMsgConfigItemList) {
        // Validation runs before any write, so a missing field aborts with ELSBootException and
        // nothing is inserted.
        checkParam(elsAlertConfig);
        baseMapper.insert(elsAlertConfig);
        if(elsMsgConfigItemList!=null && !elsMsgConfigItemList.isEmpty()) {
            for(ElsMsgConfigItem elsMsgConfigItem:elsMsgConfigItemList) {
                elsMsgConfigItem.setHeadId(elsAlertConfig.getId());
                SysUtil.setSysParam(elsMsgConfigItem,elsAlertConfig);
            }
            elsMsgConfigItemMapper.insertBatchSomeColumn(elsMsgConfigItemList);
        }
        generateJob(elsAlertConfig);
    }


    /**
     * Requires a non-empty alert frequency, a non-null advance-days value and a non-empty alert
     * time. Only the alert time is used later, when building the cron expression.
     */
    private void checkParam(ElsAlertConfig elsAlertConfig){
        if(StrUtil.isEmpty(elsAlertConfig.getAlertFrequency())){
            throw new ELSBootException("预警频率不能为空！");
        }
        if(elsAlertConfig.getAlertDays()==null){
            throw new ELSBootException("预警提前天数不能为空！");
        }
        if(StrUtil.isEmpty(elsAlertConfig.getAlertTime())){
            throw new ELSBootException("预警提醒时间不能为空！");
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateElsAlertConfig(ElsAlertConfig elsAlertConfig,List<ElsMsgConfigItem> elsMsgConfigItemList) {
        checkParam(elsAlertConfig);
        baseMapper.updateById(elsAlertConfig);
        // Items are replaced rather than merged: all rows for this header are deleted and the
        // supplied list is inserted again. An empty or null list leaves the header with no items.
        elsMsgConfigItemMapper.deleteByMainId(elsAlertConfig.getId());
        if(elsMsgConfigItemList!=null && !elsMsgConfigItemList.isEmpty()) {
            for(ElsMsgConfigItem elsMsgConfigItem:elsMsgConfigItemList) {
                elsMsgConfigItem.setHeadId(elsAlertConfig.getId());
                SysUtil.setSysParam(elsMsgConfigItem,elsAlertConfig);
            }
            elsMsgConfigItemMapper.insertBatchSomeColumn(elsMsgConfigItemList);
        }
        generateJob(elsAlertConfig);
    }

    /**
     * Looks up an existing job by class, config id and current tenant. If one exists, the first
     * match gets the new cron expression and is rescheduled. Otherwise a new normal-status job is
     * created with job key JOB_CLASS + id. A SchedulerException from rescheduling becomes
     * ELSBootException, which rolls the surrounding transaction back.
     */
    private void generateJob(ElsAlertConfig alertConfig){
        String cornExpression = getCronExpression(alertConfig);

        QueryWrapper<QuartzJob> queryWrapper = new QueryWrapper<QuartzJob>();
        queryWrapper.eq("job_class_name",JOB_CLASS);
        queryWrapper.eq("parameter",alertConfig.getId());
        queryWrapper.eq("els_account",TenantContext.getTenant());
        List<QuartzJob> list = quartzJobService.list(queryWrapper);
        if(list.size()>0){
            //修改定时
            QuartzJob quartzJob = list.get(0);
            quartzJob.setCronExpression(cornExpression);
            try {
                quartzJobService.editAndScheduleJob(quartzJob);
            } catch (SchedulerException e) {
                throw new ELSBootException("修改定时任务出错");
            }

        }else{
            //新追加定时
            QuartzJob quartzJob = new QuartzJob();
            quartzJob.setCronExpression(cornExpression);
            quartzJob.setDescription("预警定时任务，由系统预警配置自动生成");
            quartzJob.setJobClassName(JOB_CLASS);
            quartzJob.setParameter(alertConfig.getId());
            quartzJob.setJobNameKey(JOB_CLASS + alertConfig.getId());
            quartzJob.setStatus(CommonConstant.STATUS_NORMAL);
            quartzJob.setElsAccount(TenantContext.getTenant());
            quartzJobService.saveAndScheduleJob(quartzJob);
        }


    }

    /**
     * Turns "hh:mm:ss" into a Quartz daily cron with fields seconds, minutes, hours, then any day.
     * For example, "08:30:15" becomes "15 30 08 * * ?". Input with other than three
     * colon-separated parts, such as "8:30", throws. The parts themselves are not checked to be
     * numbers.
     */
    private String getCronExpression(ElsAlertConfig alertConfig){
        String[] alertTimes = alertConfig.getAlertTime().split(SPLIT_CHAR);
        if(alertTimes.length!=3){
            throw new ELSBootException("提醒时间格式不对，应为：hh:mm:ss");
        }else{
            String hour = alertConfig.getAlertTime().split(SPLIT_CHAR)[0];
            String min = alertConfig.getAlertTime().split(SPLIT_CHAR)[1];
            String sec = alertConfig.getAlertTime().split(SPLIT_CHAR)[2];

            return sec+" "+min+" "+hour+" * * ?";
        }
    }


    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delElsAlertConfig(String id) {
        baseMapper.deleteById(id);
        elsMsgConfigItemMapper.deleteByMainId(id);
        deleteJob(id);
    }

    /**
     * Matches on job class and parameter only, without the tenant condition used in generateJob.
     * Only the first matching job is stopped and deleted.
     */
    private void deleteJob(String id){
        QueryWrapper<QuartzJob> queryWrapper = new QueryWrapper<QuartzJob>();
        queryWrapper.eq("job_class_name",JOB_CLASS);
        queryWrapper.eq("parameter",id);
        List<QuartzJob> list = quartzJobService.list(queryWrapper);
        if(list.size()>0){
            //删除定时
            quartzJobService.deleteAndStopJob(list.get(0));
        }
    }

    /**
     * Each id goes through the full single delete: header, items and job.
     */
    @Override
    public void delBatchElsAlertConfig(List<String> idList) {
        for(String id:idList){
            this.delElsAlertConfig(id);
        }
    }

    /**
     * Copies a config into the current tenant. The id, audit fields and all notice targets are
     * cleared, the status is set to "inactive", and the account is set to the tenant. Inserting
     * the copy yields a new id, which is then set as headId on copied items whose ids are cleared.
     * No job is scheduled for the copy.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void addBy100000(String id) {
        ElsAlertConfig elsAlertConfig = baseMapper.selectById(id);
        List<ElsMsgConfigItem> elsMsgConfigItemList = elsMsgConfigItemMapper.selectByMainId(id);
        elsAlertConfig.setId(null);
        elsAlertConfig.setCreateBy(null);
        elsAlertConfig.setCreateTime(null);
        elsAlertConfig.setUpdateBy(null);
        elsAlertConfig.setUpdateTime(null);
        elsAlertConfig.setNoticeRole(null);
        elsAlertConfig.setNoticeUser(null);
        elsAlertConfig.setNoticePrincipal(null);
        elsAlertConfig.setNoticeToPrincipal(null);
        elsAlertConfig.setEnableStatus("inactive");
        elsAlertConfig.setElsAccount(TenantContext.getTenant());
        baseMapper.insert(elsAlertConfig);

        for(ElsMsgConfigItem elsMsgConfigItem:elsMsgConfigItemList) {
            elsMsgConfigItem.setId(null);
            elsMsgConfigItem.setHeadId(elsAlertConfig.getId());
            elsMsgConfigItem.setElsAccount(TenantContext.getTenant());
            SysUtil.setSysParam(elsMsgConfigItem,elsAlertConfig);
        }
        if(!elsMsgConfigItemList.isEmpty()) {
            elsMsgConfigItemMapper.insertBatchSomeColumn(elsMsgConfigItemList);
        }
    }

}
