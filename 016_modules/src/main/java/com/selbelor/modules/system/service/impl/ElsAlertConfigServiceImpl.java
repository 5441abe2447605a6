/*
 * Maintains alert configurations together with their message items and the Quartz job that
 * triggers each one. Saving or updating validates the frequency, lead days and reminder time,
 * writes the configuration and its message items through the remote message service, then creates
 * or reschedules a daily job keyed by the fixed job class and the configuration id. Deleting
 * removes the row, its items and its job. Copying clones a configuration and its items into the
 * current tenant in an inactive state and schedules no job.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.message.api.dto.MsgConfigItemDTO;
import com.selbelor.modules.quartz.entity.QuartzJob;
import com.selbelor.modules.quartz.service.IQuartzJobService;
import com.selbelor.modules.system.entity.ElsAlertConfig;
import com.selbelor.modules.system.mapper.ElsAlertConfigMapper;
import com.selbelor.modules.system.rpc.service.JobInvokeMessageRpcService;
import com.selbelor.modules.system.service.ElsAlertConfigService;

import java.util.List;

import javax.annotation.Resource;

import org.quartz.SchedulerException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsAlertConfigServiceImpl extends ServiceImpl<ElsAlertConfigMapper, ElsAlertConfig> implements ElsAlertConfigService {
    private static final Logger log = LoggerFactory.getLogger(ElsAlertConfigServiceImpl.class);

    /**
     * Remote store of message items; the alert configuration id serves as their head id.
     */
    @Resource
    private JobInvokeMessageRpcService msgConfigRpcService;

    /**
     * Creates, edits and removes the scheduled jobs that run alerts.
     */
    @Autowired
    private IQuartzJobService quartzJobService;

    // 预警定时任务的类名
    private final String JOB_CLASS = "com.selbelor.modules.quartz.job.AlertJob";

    // 分隔符
    private final String SPLIT_CHAR = ":";

    /**
     * The insert comes first so the generated id is available as the head id of each item and as
     * the job parameter. A null or empty item list skips the remote save, but the job is still
     * generated.
     */
    @Override
    @SrmTransaction
    public void saveElsAlertConfig(ElsAlertConfig elsAlertConfig, List<MsgConfigItemDTO> elsMsgConfigItemList) {
        checkParam(elsAlertConfig);
        baseMapper.insert(elsAlertConfig);
        if(elsMsgConfigItemList!=null && !elsMsgConfigItemList.isEmpty()){
            for (MsgConfigItemDTO elsMsgConfigItem : elsMsgConfigItemList) {
                elsMsgConfigItem.setHeadId(elsAlertConfig.getId());
                elsMsgConfigItem.setElsAccount(elsAlertConfig.getElsAccount());
                elsMsgConfigItem.setDeleted(CommonConstant.DEL_FLAG_0);
            }
            msgConfigRpcService.save(elsMsgConfigItemList);
        }
        generateJob(elsAlertConfig);
    }

    /**
     * Only presence is checked here; the hh:mm:ss shape of the time is checked later by
     * getCronExpression.
     */
    private void checkParam(ElsAlertConfig elsAlertConfig) {
        if(StrUtil.isEmpty(elsAlertConfig.getAlertFrequency())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UONIxOLVW_114317f9","预警频率不能为空！"));
        }
        if(elsAlertConfig.getAlertDays()==null){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UODPSWxOLVW_37263fab","预警提前天数不能为空！"));
        }
        if(StrUtil.isEmpty(elsAlertConfig.getAlertTime())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UODcKIxOLVW_91e439cf","预警提醒时间不能为空！"));
        }
    }


    /**
     * Items are replaced, not merged: every item under this id is deleted and then the supplied
     * list is saved. A null or empty list therefore leaves the configuration with no items.
     */
    @Override
    @SrmTransaction
    public void updateElsAlertConfig(ElsAlertConfig elsAlertConfig, List<MsgConfigItemDTO> elsMsgConfigItemList) {
        log.info("enter_into_updateElsAlertConfig");
        checkParam(elsAlertConfig);
        baseMapper.updateById(elsAlertConfig);
        msgConfigRpcService.delete(elsAlertConfig.getId());
        log.info("elsMsgConfigItemList_size:"+(elsMsgConfigItemList == null ? 0 : elsMsgConfigItemList.size()));
        if(elsMsgConfigItemList!=null && !elsMsgConfigItemList.isEmpty()){
            for (MsgConfigItemDTO elsMsgConfigItem : elsMsgConfigItemList) {
                elsMsgConfigItem.setHeadId(elsAlertConfig.getId());
                elsMsgConfigItem.setElsAccount(elsAlertConfig.getElsAccount());
                elsMsgConfigItem.setDeleted(CommonConstant.DEL_FLAG_0);
            }
            msgConfigRpcService.save(elsMsgConfigItemList);
        }
        generateJob(elsAlertConfig);
    }

    /**
     * The lookup is scoped to the current tenant, the job class and the configuration id. If
     * several jobs match, only the first is edited. A scheduler failure is rethrown as
     * ELSBootException.
     */
    private void generateJob(ElsAlertConfig alertConfig) {
        String cornExpression = getCronExpression(alertConfig);
        // 根据预警类名和对应表ID查找预警定时任务是否存在
        QueryWrapper<QuartzJob> queryWrapper = new QueryWrapper();
        queryWrapper.eq("job_class_name",JOB_CLASS);
        queryWrapper.eq("parameter",alertConfig.getId());
        queryWrapper.eq("els_account",TenantContext.getTenant());
        List<QuartzJob> list = quartzJobService.list(queryWrapper);
        // 已经存在，修改定时任务时间
        if(list.size()>0){
            QuartzJob quartzJob = list.get(0);
            quartzJob.setCronExpression(cornExpression);
            try {
                quartzJobService.editAndScheduleJob(quartzJob);
            } catch (SchedulerException e) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_crIKLSGN_be976a4c","修改定时任务出错"));
            }
        }else{
            //不存在，新增定时任务
            QuartzJob quartzJob = new QuartzJob();
            quartzJob.setCronExpression(cornExpression);
            quartzJob.setDescription("预警定时任务，由系统预警配置自动生成");
            quartzJob.setJobClassName(JOB_CLASS);
            quartzJob.setParameter(alertConfig.getId());
            quartzJob.setJobNameKey(JOB_CLASS+alertConfig.getId());
            quartzJob.setStatus(CommonConstant.STATUS_NORMAL);
            quartzJob.setElsAccount(TenantContext.getTenant());
            quartzJobService.saveAndScheduleJob(quartzJob);
        }
    }

    /**
     * For example, 08:30:00 yields 00 30 08 * * ?, which fires every day at that time, while 08:30
     * has only two parts and is rejected. The parts are inserted as text without range checks.
     */
    private String getCronExpression(ElsAlertConfig alertConfig) {
        String[] alertTimes = alertConfig.getAlertTime().split(SPLIT_CHAR);
        if(alertTimes.length!=3){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_DcKImKxIWdL_7eae32b3","提醒时间格式不对，应为：") + "hh:mm:ss");
        }
        // 时分秒转化为表达式  如：12:02:10   表达式为：10 02 12 * * ?
        // 因为预警是每天都执行，所以日期不用考虑
        String hour = alertConfig.getAlertTime().split(SPLIT_CHAR)[0];
        String min =  alertConfig.getAlertTime().split(SPLIT_CHAR)[1];
        String sec = alertConfig.getAlertTime().split(SPLIT_CHAR)[2];
        return sec + " " + min + " " + hour + " * * ?";
    }

    /**
     * All three deletions use the same id, which is both the configuration id and the head id of
     * its items.
     */
    @Override
    @SrmTransaction
    public void delElsAlertConfig(String id) {
        baseMapper.deleteById(id);
        msgConfigRpcService.delete(id);
        deleteJob(id);
    }

    /**
     * This lookup filters by job class and id only, not by tenant, and stops just the first match.
     */
    private void deleteJob(String id) {
        // 根据预警类名和 Id 查找预警定时任务
        QueryWrapper<QuartzJob> queryWrapper = new QueryWrapper();
        queryWrapper.eq("job_class_name",JOB_CLASS);
        queryWrapper.eq("parameter",id);
        List<QuartzJob> list = quartzJobService.list(queryWrapper);
        if(list.size()>0){
            quartzJobService.deleteAndStopJob(list.get(0));
        }
    }

    /**
     * Deletes each id in turn through delElsAlertConfig; an empty list does nothing.
     */
    @Override
    public void delBatchElsAlertConfig(List<String> idList) {
        for (String id : idList) {
            delElsAlertConfig(id);
        }
    }

    /**
     * Copies the record with this id into the current tenant. Identity, audit fields and all
     * receiver settings are cleared, so the copy starts without receivers, and it is stored as
     * inactive.
     */
    @Override
    @SrmTransaction
    public void addBy100000(String id) {
        //查询预警信息
        ElsAlertConfig config = baseMapper.selectById(id);
        //查询消息通知信息
        List<MsgConfigItemDTO> itemList = msgConfigRpcService.findListByMainId(id);
        config.setId(null);
        config.setCreateBy(null);
        config.setCreateTime(null);
        config.setUpdateBy(null);
        config.setUpdateTime(null);
        config.setNoticeRole(null);
        config.setNoticeUser(null);
        config.setNoticePrincipal(null);
        config.setNoticeToPrincipal(null);
        config.setEnableStatus("inactive");//失效状态
        config.setElsAccount(TenantContext.getTenant());
        // The insert assigns the new id that the copied items then use as their head id.
        baseMapper.insert(config);

        // Item ids are cleared so the copies carry no id from the source items.
        for (MsgConfigItemDTO item : itemList) {
            item.setId(null);
            item.setHeadId(config.getId());
            item.setElsAccount(TenantContext.getTenant());
            item.setDeleted(CommonConstant.DEL_FLAG_0);
        }
        // Unlike save and update, this copy path generates no job.
        msgConfigRpcService.save(itemList);

    }
}
