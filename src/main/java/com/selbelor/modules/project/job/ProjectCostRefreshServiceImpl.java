/*
 * Job that refreshes data for every project of one tenant: it takes elsAccount from the JSON
 * parameter, rejects it when blank, sets it in TenantContext, lists that account's ProjectBaseInfo
 * rows and calls refreshData on each, logging failures per project.
 */
package com.selbelor.modules.project.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.project.entity.ProjectBaseInfo;
import com.selbelor.modules.project.service.ProjectBaseInfoService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProjectCostRefreshServiceImpl implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(ProjectCostRefreshServiceImpl.class);
    @Autowired
    private ProjectBaseInfoService projectBaseInfoService;

    public void execute(String parameter) {
        log.info("execute_ProjectCostRefreshServiceImpl:" + parameter);
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String elsAccount = paramObj.getString("elsAccount");
        if (StrUtil.isBlank(elsAccount)) {
            throw new ELSBootException("elsAccount_isBlank !");
        }
        TenantContext.setTenant(elsAccount);
        // The els_account filter is written by column name with the same value just set as tenant,
        // so the list is restricted to this account explicitly.
        List<ProjectBaseInfo> baseInfoList = projectBaseInfoService.list(new QueryWrapper<ProjectBaseInfo>().eq("els_account", elsAccount));
        if (!baseInfoList.isEmpty()) {
            for (ProjectBaseInfo baseInfo : baseInfoList) {
                // Each project is refreshed in its own try block; an exception is logged with the
                // project number and the loop moves on, so one failing project leaves the others
                // refreshed.
                try {
                    projectBaseInfoService.refreshData(baseInfo);
                } catch (Exception e) {
                    log.error("项目编号：" + baseInfo.getProjectNumber() + " 执行计算逻辑报错！", e);
                }
            }
        } else {
            log.info("baseInfoList_size_0");
        }
    }
}
