/*
 * Service for ProjectMainPlan records. It saves and submits through a ProjectBaseInfoVO, reads
 * plans by main id either as an entity list or as one ProjectBaseInfoVO, starts and finishes
 * single plans, and offers a current-plan lookup plus a parameterless sync operation.
 */
package com.selbelor.modules.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.project.entity.ProjectMainPlan;
import com.selbelor.modules.project.vo.ProjectBaseInfoVO;
import com.selbelor.modules.project.vo.ProjectMainPlanVO;

import java.util.List;

public interface ProjectMainPlanService extends IService<ProjectMainPlan> {

    public void save(ProjectBaseInfoVO baseInfoVO);

    void submit(ProjectBaseInfoVO baseInfoVO);

    List<ProjectMainPlan> selectByMainId(String mainId);

    void deleteByMainId(String headId);

    ProjectBaseInfoVO queryByMainId(String mainId);

    void start(ProjectMainPlan mainPlan);

    void finish(ProjectMainPlan mainPlan);

    ProjectMainPlanVO findCurrentPlanByMainId(String id);

    void syncProjectManange();

}
