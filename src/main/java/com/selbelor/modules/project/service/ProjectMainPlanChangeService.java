/*
 * Service for ProjectMainPlanChange records; save takes a ProjectBaseInfoVO rather than the
 * entity, and queryById and queryEditById both return fastjson JSONObject values.
 */
package com.selbelor.modules.project.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.project.entity.ProjectMainPlanChange;
import com.selbelor.modules.project.vo.ProjectBaseInfoVO;

public interface ProjectMainPlanChangeService extends IService<ProjectMainPlanChange> {

    public void save(ProjectBaseInfoVO baseInfoVO);

    public void delete(String id);

    JSONObject queryById(String id);

    JSONObject queryEditById(String id);
}
