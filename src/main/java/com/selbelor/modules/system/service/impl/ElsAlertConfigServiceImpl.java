/*
 * Stores alert configurations with their message-config items and keeps a scheduled Quartz job for
 * each alert in step with them. Save and update validate the frequency, lead days and time, write
 * the config, and push its items to the message service over RPC. They then create or reschedule
 * the job whose parameter is the config id, with a cron expression derived from the alert time.
 * Deletion removes the config, its message items and the matching job. addBy100000 copies an
 * existing config and its items into the current tenant as an inactive config.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.message.api.dto.MsgConfigItemDTO;
import com.selbelor.modules.message.api.service.MsgConfigRpcService;
import com.selbelor.modules.quartz.entity.QuartzJob;
import com.selbelor.modules.quartz.service.IQuartzJobService;
import com.selbelor.modules.system.entity.ElsAlertConfig;
import com.selbelor.modules.system.mapper.ElsAlertConfigMapper;
import com.selbelor.modules.system.service.ElsAlertConfigService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.quartz.SchedulerException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class ElsAlertConfigServiceImpl extends ServiceImpl<ElsAlertConfigMapper, ElsAlertConfig> implements ElsAlertConfigService {

    @Autowired
    private IQuartzJobService quartzJobService;
    /**
     * Job class set on every alert job. Together with the config id it identifies the job, and it
     * also prefixes the job name key.
     */
    private final String JOB_CLASS = "com.selbelor.modules.quartz.job.AlertJob";
    /**
     * Separator between hours, minutes and seconds in the alert time.
     */
    private final String SPLIT_CHAR = ":";

    @SrmTransaction
    @Override
    public void saveElsAlertConfig(ElsAlertConfig elsAlertConfig, List<MsgConfigItemDTO> elsMsgConfigItemList) {
        // Validation runs first, so an incomplete config writes nothing and never reaches
        // getCronExpression with an empty time.
        checkParam(elsAlertConfig);

        // The insert supplies the id used below as each item's headId and as the job parameter.
        baseMapper.insert(elsAlertConfig);
        if (elsMsgConfigItemList != null && !elsMsgConfigItemList.isEmpty()) {
            for(MsgConfigItemDTO item : elsMsgConfigItemList){
                item.setHeadId(elsAlertConfig.getId());
                item.setElsAccount(elsAlertConfig.getElsAccount());
                item.setDeleted(CommonConstant.DEL_FLAG_0);
            }
            // Each item is tagged with the config id, the config's account and the not-deleted
            // flag before the batch is sent. A null or empty list sends nothing.
            SrmRpcUtil
                    .getExecuteServiceImpl(MsgConfigRpcService.class)
                    .save(elsMsgConfigItemList);
        }

        generateJob(elsAlertConfig);
    }

    /**
     * 校验参数
     * @param elsAlertConfig
     */
    private void checkParam(ElsAlertConfig elsAlertConfig){
        if(StrUtil.isEmpty(elsAlertConfig.getAlertFrequency())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UONIxOLVW_114317f9", "预警频率不能为空！"));
        }
        if(elsAlertConfig.getAlertDays() == null){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UODPSWxOLVW_37263fab", "预警提前天数不能为空！"));
        }
        if(StrUtil.isEmpty(elsAlertConfig.getAlertTime())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UODcKIxOLVW_91e439cf", "预警提醒时间不能为空！"));
        }
    }



    @Override
    @SrmTransaction
    public void updateElsAlertConfig(ElsAlertConfig elsAlertConfig, List<MsgConfigItemDTO> elsMsgConfigItemList) {
        log.info("enter_into_updateElsAlertConfig");
        checkParam(elsAlertConfig);

        // Existing message items for this config are cleared through two RPC calls keyed on the
        // config id before the supplied list is saved, so the items are replaced, not merged.
        baseMapper.updateById(elsAlertConfig);
        SrmRpcUtil
                .getExecuteServiceImpl(MsgConfigRpcService.class)
                .delete(elsAlertConfig.getId());
        SrmRpcUtil
                .getExecuteServiceImpl(MsgConfigRpcService.class)
                .deleteByMainId(elsAlertConfig.getId());
        log.info("elsMsgConfigItemList_size:" + (elsMsgConfigItemList == null ? 0 : elsMsgConfigItemList.size()));
        if (elsMsgConfigItemList != null && !elsMsgConfigItemList.isEmpty()) {
            for(MsgConfigItemDTO item : elsMsgConfigItemList){
                item.setHeadId(elsAlertConfig.getId());
                item.setElsAccount(elsAlertConfig.getElsAccount());
                item.setDeleted(CommonConstant.DEL_FLAG_0);
            }
            SrmRpcUtil
                    .getExecuteServiceImpl(MsgConfigRpcService.class)
                    .save(elsMsgConfigItemList);
        }

        generateJob(elsAlertConfig);

    }

    /**
     * 生成job
     *
     * @param alertConfig
     */
    private void generateJob(ElsAlertConfig alertConfig) {
        // The job is looked up by job class, config id and current tenant. If one exists, only its
        // cron expression is changed and it is rescheduled; otherwise a new job is created and
        // scheduled.
        String cornExpression = getCronExpression(alertConfig);

        QueryWrapper<QuartzJob> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("job_class_name", JOB_CLASS);
        queryWrapper.eq("parameter", alertConfig.getId());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        List<QuartzJob> list = quartzJobService.list(queryWrapper);
        if (list.size() > 0) {
            QuartzJob quartzJob = list.get(0);
            quartzJob.setCronExpression(cornExpression);
            try {
                quartzJobService.editAndScheduleJob(quartzJob);
            } catch (SchedulerException e) {
                // The checked SchedulerException is rethrown as an ELSBootException with a
                // translated message.
                throw new ELSBootException(I18nUtil.translate("i18n_alert_crIKLSGN_be976a4c", "修改定时任务出错"));
            }
        } else {
            QuartzJob quartzJob = new QuartzJob();
            quartzJob.setCronExpression(cornExpression);
            String desc = "预警编号：" + alertConfig.getAlertCode() + "，预警名称：" + alertConfig.getAlertName();
            quartzJob.setDescription(desc);
            quartzJob.setJobClassName(JOB_CLASS);
            quartzJob.setParameter(alertConfig.getId());
            // The job name key is the job class followed directly by the config id.
            quartzJob.setJobNameKey(JOB_CLASS+alertConfig.getId());
            quartzJob.setStatus(CommonConstant.STATUS_NORMAL);
            quartzJob.setElsAccount(TenantContext.getTenant());
            quartzJob.setJobType("alert");
            quartzJobService.saveAndScheduleJob(quartzJob);
        }

    }

    /**
     * 获取cornExpresiion表达式
     *
     * @param alertConfig
     * @return
     */
    private String getCronExpression(ElsAlertConfig alertConfig) {
        // The time must split into exactly three parts on ':', so "08:30" fails. "08:30:00" gives
        // "00 30 08 * * ?", a Quartz cron that fires daily at 08:30:00. The parts are placed as
        // written, without range checks.
        String[] alertTimes = alertConfig.getAlertTime().split(SPLIT_CHAR);
        if (alertTimes.length != 3) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_DcKImKxIWdL_7eae32b3", "提醒时间格式不对，应为：") + "hh" + SPLIT_CHAR + "mm" + SPLIT_CHAR + "ss");
        }
        String hour = alertConfig.getAlertTime().split(SPLIT_CHAR)[0];
        String min = alertConfig.getAlertTime().split(SPLIT_CHAR)[1];
        String sec = alertConfig.getAlertTime().split(SPLIT_CHAR)[2];

        return sec + " " + min + " " + hour + " * * ?";
    }

    @SrmTransaction
    @Override
    public void delElsAlertConfig(String id) {
        // The job is found by config id alone, so it can still be removed after the config row is
        // deleted.
        baseMapper.deleteById(id);
        SrmRpcUtil
                .getExecuteServiceImpl(MsgConfigRpcService.class)
                .delete(id);
        deleteJob(id);
    }

    /**
     * 删除job
     *
     * @param id
     */
    private void deleteJob(String id) {
        QueryWrapper<QuartzJob> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("job_class_name", JOB_CLASS);
        queryWrapper.eq("parameter", id);
        // Matches by job class and config id only. The first match is stopped and deleted, and no
        // match leaves the scheduler unchanged.
        List<QuartzJob> list = quartzJobService.list(queryWrapper);
        if (list.size() > 0) {
            quartzJobService.deleteAndStopJob(list.get(0));
        }
    }

    @Override
    public void delBatchElsAlertConfig(List<String> idList) {
        // Each id goes through delElsAlertConfig in turn, and an empty list does nothing.
        for(String id : idList){
            delElsAlertConfig(id);
        }

    }

    @SrmTransaction
    @Override
    public void addBy100000(String id) {
        // Items are fetched with the source id before the config's id is cleared below.
        ElsAlertConfig config = baseMapper.selectById(id);

        List<MsgConfigItemDTO> itemList =
                SrmRpcUtil.getExecuteServiceImpl(MsgConfigRpcService.class)
                        .findListByMainId(id);

        // Clearing the id lets the insert assign a new one. Audit fields and all notice recipients
        // are dropped, and the copy is marked inactive under the current tenant. No job is
        // generated for the copy here.
        config.setId(null);
        config.setCreateBy(null);
        config.setCreateTime(null);
        config.setUpdateBy(null);
        config.setUpdateTime(null);
        config.setNoticeRole(null);
        config.setNoticeUser(null);
        config.setNoticePrincipal(null);
        config.setNoticeToPrincipal(null);
        config.setEnableStatus("inactive");
        config.setElsAccount(TenantContext.getTenant());
        baseMapper.insert(config);
        // Copied items get fresh ids and point at the new config.
        for(MsgConfigItemDTO item : itemList){
            item.setId(null);
            item.setHeadId(config.getId());
            item.setElsAccount(TenantContext.getTenant());
            item.setDeleted(CommonConstant.DEL_FLAG_0);
        }
        SrmRpcUtil.getExecuteServiceImpl(MsgConfigRpcService.class)
                .save(itemList);

    }
}
