/*
 * Handles weekly project reports: create, edit, delete, publish and reject. Create and edit first
 * check the reported progress against the enabled stage limits in the week report configuration
 * and throw ELSBootException when a limit is exceeded. Publish and reject only change the status,
 * with publish also stamping the time, and they skip that check.
 */
package com.selbelor.modules.project.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.dict.api.service.DictItemRpcService;
import com.selbelor.modules.project.entity.BpProjectWeekReportConfig;
import com.selbelor.modules.project.entity.ProjectWeekReport;
import com.selbelor.modules.project.enumerate.WeekReportStatusEnum;
import com.selbelor.modules.project.mapper.ProjectWeekReportMapper;
import com.selbelor.modules.project.service.BpProjectWeekReportConfigService;
import com.selbelor.modules.project.service.ProjectWeekReportService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

@Service
public class ProjectWeekReportServiceImpl extends BaseServiceImpl<ProjectWeekReportMapper, ProjectWeekReport> implements ProjectWeekReportService {

    /**
     * Queried on every add and edit to load the enabled progress limits.
     */
    @Autowired
    private BpProjectWeekReportConfigService bpProjectWeekReportConfigService;

    @Override
    public void add(ProjectWeekReport projectWeekReport) {
        // New reports start as NEW, and the row is inserted only after the limit check passes.
        projectWeekReport.setWeeklyStatus(WeekReportStatusEnum.NEW.getValue());
        checkLimit(projectWeekReport);
        this.baseMapper.insert(projectWeekReport);
    }

    /**
     * For each enabled config whose progress, a stage code, equals the report's stage, the
     * reported progress must not exceed limitValue. Example: a limit of 30 accepts 30 and 30.00,
     * since compareTo ignores scale, but rejects 30.5. When several configs match the stage, the
     * first one exceeded throws.
     */
    private void checkLimit(ProjectWeekReport projectWeekReport) {
        LambdaQueryWrapper<BpProjectWeekReportConfig> queryWrapper = new LambdaQueryWrapper<BpProjectWeekReportConfig>();
        queryWrapper.eq(BpProjectWeekReportConfig::getEnabled, "1");
        // Configs are loaded before the input checks, so this query runs even for a report that
        // then fails them.
        List<BpProjectWeekReportConfig> configList = bpProjectWeekReportConfigService.list(queryWrapper);
        String projectStage = projectWeekReport.getProjectStage();
        if (StringUtils.isEmpty(projectStage)) {
            throw new ELSBootException("项目阶段不能为空!");
        }
        BigDecimal projectProgress = projectWeekReport.getProjectProgress();
        if (projectProgress == null) {
            throw new ELSBootException("项目进度不能为空!");
        }
        for (BpProjectWeekReportConfig config : configList) {
            String progress = config.getProgress();
            if (progress.equals(projectStage)) {
                BigDecimal limitValue = config.getLimitValue();
                if (projectProgress.compareTo(limitValue) > 0) {
                    // The dictionary is consulted only to build the error message, turning the
                    // stage code into its display value.
                    DictItemRpcService dictItemRpcService = SpringContextUtils.getBean(DictItemRpcService.class);
                    String value = dictItemRpcService.getDictItemValue("stage", progress);
                    throw new ELSBootException("项目当前处于"+value+"阶段，项目进度不得高于" + limitValue + "%!");
                }
            }
        }
    }

    @Override
    public void edit(ProjectWeekReport projectWeekReport) {
        checkLimit(projectWeekReport);
        // Assert.isTrue throws IllegalArgumentException with the translated message when no row
        // was updated, for example when the id no longer exists.
        int count = this.baseMapper.updateById(projectWeekReport);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        // Deletes by id whatever the report's status is.
        this.baseMapper.deleteById(id);
    }

    @Override
    public void publish(ProjectWeekReport projectWeekReport) {
        projectWeekReport.setWeeklyStatus(WeekReportStatusEnum.PUBLISHED.getValue());
        projectWeekReport.setPublishTime(new Date());
        // Unlike edit, the number of updated rows is not checked here or in reject.
        this.baseMapper.updateById(projectWeekReport);
    }

    @Override
    public void reject(ProjectWeekReport projectWeekReport) {
        projectWeekReport.setWeeklyStatus(WeekReportStatusEnum.REJECTED.getValue());
        this.baseMapper.updateById(projectWeekReport);
    }
}
