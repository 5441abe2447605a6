/*
 * Manages the master plan rows of a project, where each row ties the project to one stage from the
 * tenant's "stage" dictionary, an optional cycle and a status. Reading a project returns its
 * stored plans, or builds draft plans from its receivables when none are stored, without saving
 * them. Save and submit record a status on the project and replace all of its stored plans in one
 * transaction, while start and finish move a single plan on. Project name and manager are copied
 * onto plans when they are saved and can be copied again in bulk by the sync method.
 */
package com.selbelor.modules.project.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.project.entity.ProjectBaseInfo;
import com.selbelor.modules.project.entity.ProjectMainPlan;
import com.selbelor.modules.project.entity.ProjectReceivables;
import com.selbelor.modules.project.mapper.ProjectMainPlanMapper;
import com.selbelor.modules.project.service.ProjectBaseInfoService;
import com.selbelor.modules.project.service.ProjectMainPlanService;
import com.selbelor.modules.project.service.ProjectReceivablesService;
import com.selbelor.modules.project.vo.ProjectBaseInfoVO;
import com.selbelor.modules.project.vo.ProjectMainPlanVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ProjectMainPlanServiceImpl extends BaseServiceImpl<ProjectMainPlanMapper, ProjectMainPlan> implements ProjectMainPlanService {

    /**
     * Used only by the sync method; the other methods fetch the same service through
     * SpringContextUtils.
     */
    @Autowired
    private ProjectBaseInfoService projectBaseInfoService;

    @Override
    public List<ProjectMainPlan> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        this.baseMapper.deleteByMainId(mainId);
    }

    /**
     * Returns the project's fields copied into a VO together with its plans, and throws
     * ELSBootException when the project id is unknown. Stored plans are returned as they are; only
     * when there are none are default plans generated from receivables, and those are returned but
     * not saved.
     */
    @Override
    public ProjectBaseInfoVO queryByMainId(String mainId) {
        ProjectBaseInfoService projectBaseInfoService = SpringContextUtils.getBean(ProjectBaseInfoService.class);
        ProjectBaseInfo projectBaseInfo = projectBaseInfoService.getById(mainId);
        if (projectBaseInfo == null) {
            throw new ELSBootException("项目 Id 不存在！");
        }
        List<ProjectMainPlan> projectMainPlanList = this.selectByMainId(mainId);
        // Generated plans are appended to the list the mapper returned, so that list must accept
        // additions.
        if (projectMainPlanList.isEmpty()) {
            // 查询收款计划
            ProjectReceivablesService projectReceivablesService = SpringContextUtils.getBean(ProjectReceivablesService.class);
            List<ProjectReceivables> receivablesList = projectReceivablesService.selectByMainId(mainId);
            // 字典数据
            InvokeBaseRpcService invokeBaseRpcService = SpringContextUtils.getBean(InvokeBaseRpcService.class);
            // Items are keyed by their value, the stage code; a later item with the same value
            // replaces an earlier one.
            List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("stage", TenantContext.getTenant());
            // 封装到集合中
            Map<String, DictDTO> dictData = new HashMap<>();
            for (DictDTO dictDTO : dictDTOList) {
                dictData.put(dictDTO.getValue(), dictDTO);
            }
            // 按照阶段分组
            Map<String, List<ProjectReceivables>> receivablesMap = receivablesList.stream().filter(o -> StrUtil.isNotBlank(o.getContractPayTimeHistory())).collect(Collectors.groupingBy(o -> o.getContractPayTimeHistory()));

            // Only stage codes "0" to "49" are tried, in numeric order, so generated plans come
            // out in stage order and dictionary stages with any other value get no plan.
            for (int i = 0; i < 50; i++) {
                DictDTO dictDTO = dictData.get("" + i);
                if (dictDTO != null) {
                    List<ProjectReceivables> receivables = receivablesMap.get("" + i);
                    // Receivables are matched by the stage code first, and by the stage's display
                    // text only when no group uses the code.
                    if (receivables == null) {
                        receivables = receivablesMap.get(dictDTO.getText());
                    }
                    if (receivables != null && receivables.size() > 0) {
                        // 以项目周期分组
                        Map<String, List<ProjectReceivables>> receivableCycleMap = new HashMap<>();
                        for (ProjectReceivables receivable : receivables) {
                            String projectCycle = receivable.getFbk4();
                            if (StrUtil.isBlank(projectCycle)) {
                                // "flag" is a sentinel key for receivables without a cycle, and
                                // their plan gets no projectCycle; a cycle whose text is literally
                                // "flag" is handled the same way.
                                projectCycle = "flag";
                            }
                            if (receivableCycleMap.containsKey(projectCycle)) {
                                List<ProjectReceivables> tmp = receivableCycleMap.get(projectCycle);
                                tmp.add(receivable);
                            } else {
                                List<ProjectReceivables> tmp = new ArrayList<>();
                                tmp.add(receivable);
                                receivableCycleMap.put(projectCycle, tmp);
                            }
                        }
                        // One plan is built per cycle, and because the keys come from a HashMap,
                        // the order of plans within one stage is not fixed.
                        for (String cycle : receivableCycleMap.keySet()) {
                            List<ProjectReceivables> receivablesList1 = receivableCycleMap.get(cycle);
                            ProjectMainPlan plan = new ProjectMainPlan();
                            plan.setElsAccount(TenantContext.getTenant());
                            plan.setProjectId(mainId);
                            plan.setProjectName(projectBaseInfo.getProjectName());
                            plan.setProjectStage(dictDTO.getValue());
                            plan.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                            if (!"flag".equals(cycle)) {
                                plan.setProjectCycle(cycle);
                            }
                            plan.setRelationReceive("1");
                            // Sums the planned amounts of the cycle's receivables, counting null
                            // as zero. Example: 100 and 200 with cycle A plus 50 with a blank
                            // cycle give two plans, A with 300 and one without a cycle with 50.
                            BigDecimal total = BigDecimal.ZERO;
                            for (ProjectReceivables projectReceivables : receivablesList1) {
                                if (projectReceivables.getPlanReceivablesAmount() != null) {
                                    total = total.add(projectReceivables.getPlanReceivablesAmount());
                                }
                            }
                            plan.setReceiveAmount(total);
                            projectMainPlanList.add(plan);
                        }
                    } else {
                        // A stage with no matching receivables still gets a plan marked "0" in
                        // relationReceive, with no amount and no audit status.
                        ProjectMainPlan plan = new ProjectMainPlan();
                        plan.setElsAccount(TenantContext.getTenant());
                        plan.setProjectId(mainId);
                        plan.setProjectName(projectBaseInfo.getProjectName());
                        plan.setProjectStage(dictDTO.getValue());
                        plan.setRelationReceive("0");
                        projectMainPlanList.add(plan);
                    }
                }
            }
        }

        ProjectBaseInfoVO projectBaseInfoVO = new ProjectBaseInfoVO();


        // Copies same-named properties from the entity, and the plan list is set afterwards so the
        // VO carries the list built here.
        BeanUtils.copyProperties(projectBaseInfo, projectBaseInfoVO);
        projectBaseInfoVO.setProjectMainPlanList(projectMainPlanList);

        return projectBaseInfoVO;
    }

    @Override
    @Transactional
    public void save(ProjectBaseInfoVO vo) {
        // Status "0" is used for save and "1" for submit, and it is written to the project row and
        // to each plan.
        opt(vo, "0");
    }

    @Override
    @Transactional
    public void submit(ProjectBaseInfoVO vo) {
        opt(vo, "1");
    }

    /**
     * Writes the status onto the project row, then deletes every stored plan of the project and
     * inserts the submitted list, so a null or empty list leaves the project with no plans. Both
     * public callers are transactional, so the delete and the inserts commit or roll back
     * together.
     */
    private void opt(ProjectBaseInfoVO vo, String status) {
        ProjectBaseInfo projectBaseInfo = new ProjectBaseInfo();
        // Only the id and the status are set on this entity before updateById.
        projectBaseInfo.setId(vo.getId());
        projectBaseInfo.setMainPlanStatus(status);

        ProjectBaseInfoService infoService = SpringContextUtils.getBean(ProjectBaseInfoService.class);
        infoService.updateById(projectBaseInfo);

        List<ProjectMainPlan> projectMainPlanList = vo.getProjectMainPlanList();
        deleteByMainId(vo.getId());
        if (projectMainPlanList != null && projectMainPlanList.size() > 0) {
            ProjectBaseInfoService projectBaseInfoService = SpringContextUtils.getBean(ProjectBaseInfoService.class);
            // Reloads the project so each plan gets its current name and manager; each plan's
            // projectId is set to the VO's id whatever value was sent.
            ProjectBaseInfo projectBaseInfo1 = projectBaseInfoService.getById(vo.getId());
            for (ProjectMainPlan projectMainPlan : projectMainPlanList) {
                projectMainPlan.setMainPlanStatus(status);
                projectMainPlan.setProjectId(vo.getId());
                projectMainPlan.setProjectName(projectBaseInfo1.getProjectName());
                projectMainPlan.setProjectManagerId(projectBaseInfo1.getProjectManagerId());
                projectMainPlan.setProjectManagerName(projectBaseInfo1.getProjectManagerName());
            }
            this.saveBatch(projectMainPlanList);
        }

    }

    @Override
    public void start(ProjectMainPlan projectMainPlan) {
        // "2" marks a plan started and "3" finished; the row is updated with whatever fields the
        // argument carries, and the previous status is not checked.
        projectMainPlan.setMainPlanStatus("2");
        updateById(projectMainPlan);
    }

    @Override
    public void finish(ProjectMainPlan projectMainPlan) {
        projectMainPlan.setMainPlanStatus("3");
        updateById(projectMainPlan);
    }

    @Override
    public ProjectMainPlanVO findCurrentPlanByMainId(String id) {
        ProjectMainPlanVO projectMainPlanVO = new ProjectMainPlanVO();
        // Stays null when the project has no plans.
        ProjectMainPlan currentProjectMainPlan = null;
        List<DictDTO> projectStageList = new ArrayList<>();
        //查找这个项目的主计划
        List<ProjectMainPlan> projectMainPlanList = this.baseMapper.selectByMainId(id);
        for (ProjectMainPlan projectMainPlan : projectMainPlanList) {
            //找到第一个已开始且未完成的计划
            if (projectMainPlan.getActualStartDate() != null && projectMainPlan.getActualFinishDate() == null) {
                currentProjectMainPlan = projectMainPlan;
                break;
            }
        }
        //没有进行中的计划时，取第一条记录
        if (null == currentProjectMainPlan && projectMainPlanList.size() > 0) {
            currentProjectMainPlan = projectMainPlanList.get(0);
        }
        // 字典数据
        InvokeBaseRpcService invokeBaseRpcService = SpringContextUtils.getBean(InvokeBaseRpcService.class);
        // Same tenant stage dictionary lookup as in queryByMainId.
        List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("stage",TenantContext.getTenant());
        // 封装到集合中
        Map<String, DictDTO> dictData = new HashMap<>();
        for (DictDTO dictDTO : dictDTOList) {
            dictData.put(dictDTO.getValue(), dictDTO);
        }
        // The stage list follows plan order: plans that share a stage each add that dictionary
        // item, and stages missing from the dictionary are skipped.
        for(ProjectMainPlan projectMainPlan : projectMainPlanList){
            DictDTO dictDTO = dictData.get(projectMainPlan.getProjectStage());
            if(dictDTO!=null){
                projectStageList.add(dictDTO);
            }
        }
        projectMainPlanVO.setProjectMainPlan(currentProjectMainPlan);
        projectMainPlanVO.setProjectStageList(projectStageList);
        return projectMainPlanVO;
    }

    @Override
    public void syncProjectManange() {
        // An empty wrapper, so every project row is listed.
        QueryWrapper<ProjectBaseInfo> baseInfoQueryWrapper = new QueryWrapper<>();
        List<ProjectBaseInfo> baseInfoList = projectBaseInfoService.list(baseInfoQueryWrapper);
        for(ProjectBaseInfo projectBaseInfo:baseInfoList){
            // Issues one UPDATE per project, setting the name and manager on all plans with that
            // project id; a project without plans updates nothing.
            LambdaUpdateWrapper<ProjectMainPlan> updateWrapper = new UpdateWrapper<ProjectMainPlan>().lambda();
            updateWrapper.eq(ProjectMainPlan::getProjectId,projectBaseInfo.getId());
            updateWrapper.set(ProjectMainPlan::getProjectManagerName,projectBaseInfo.getProjectManagerName());
            updateWrapper.set(ProjectMainPlan::getProjectManagerId,projectBaseInfo.getProjectManagerId());
            updateWrapper.set(ProjectMainPlan::getProjectName,projectBaseInfo.getProjectName());
            this.update(updateWrapper);
        }

    }


}
