/*
 * Pairs one project main-plan record with the project-stage dictionary entries, so the front end
 * gets the plan and its stage options in one object.
 */
package com.selbelor.modules.project.vo;

import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.project.entity.ProjectMainPlan;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * @功能描述:项目主计划包含字典数据到前端的展示 ebp/project
 *
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ProjectMainPlanVO implements Serializable {

    /**
     * Serialization version for this class, which implements Serializable directly.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 项目主计划
     */
    private ProjectMainPlan projectMainPlan;
    /**
     * 项目阶段字典列表
     */
    private List<DictDTO> projectStageList;
}
