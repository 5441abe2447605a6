/*
 * REST endpoints for project records under /project/projectBaseInfo, most guarded by Shiro
 * permission strings. List and tab-count queries share one pipeline: QueryGenerator builds a
 * wrapper from the bound entity and request parameters, a tenant filter on els_account is added,
 * then buildQueryWrapper narrows rows to projects the current user is linked to, unless the user
 * is an admin or holds projectAuditor. Write endpoints copy the incoming VO into a fresh entity
 * and pass it, with its cost, receivable and attachment child lists, to ProjectBaseInfoService.
 * Reads by id assemble the same VO back from the main row and each child service.
 */
package com.selbelor.modules.project.controller;

import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.service.AccountExtendRpcService;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.contract.service.SalesContractPlanApiService;
import com.selbelor.modules.project.entity.ProjectBaseInfo;
import com.selbelor.modules.project.entity.ProjectCost;
import com.selbelor.modules.project.entity.ProjectEnclosure;
import com.selbelor.modules.project.entity.ProjectReceivables;
import com.selbelor.modules.project.excel.ProjectInfoExportServiceImpl;
import com.selbelor.modules.project.service.ProjectBaseInfoService;
import com.selbelor.modules.project.service.ProjectCostService;
import com.selbelor.modules.project.service.ProjectEnclosureService;
import com.selbelor.modules.project.service.ProjectMainPlanService;
import com.selbelor.modules.project.service.ProjectReceivablesService;
import com.selbelor.modules.project.vo.ProjectBaseInfoVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 项目信息
 */
@RestController
@RequestMapping("/project/projectBaseInfo")
@Api(tags = "项目信息")
public class ProjectBaseInfoController extends BaseController<ProjectBaseInfo, ProjectBaseInfoService> {
    @Autowired
    private ProjectBaseInfoService projectBaseInfoService;
    @Autowired
    private ProjectCostService projectCostService;
    @Autowired
    private ProjectReceivablesService projectReceivablesService;
    @Autowired
    private ProjectEnclosureService projectEnclosureService;
    @Autowired
    private ProjectMainPlanService projectMainPlanService;
    @Resource
    @Lazy
    private SalesContractPlanApiService salesContractPlanApiService;
    /**
     * Supplies the next project number in add and the bpProjectStatus dictionary items in
     * queryTabsCounts.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param projectBaseInfo
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("project#projectBaseInfo:list")
    public Result<?> queryPageList(ProjectBaseInfo projectBaseInfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // Conditions derived from the bound entity and the raw parameter map come first; the
        // tenant, permission and status conditions below are ANDed onto them.
        QueryWrapper<ProjectBaseInfo> queryWrapper = QueryGenerator.initQueryWrapper(projectBaseInfo,req.getParameterMap());
        Page<ProjectBaseInfo> page = new Page<ProjectBaseInfo>(pageNo, pageSize);
        // Restricts rows to the current tenant's account, so pages never mix tenants.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Must run after the tenant condition so the role-based OR group is nested alongside it
        // rather than replacing it.
        buildQueryWrapper(queryWrapper, projectBaseInfo);
        // Optional comma-separated list of statuses to hide, e.g. "A,B" becomes NOT IN ('A','B');
        // an empty or absent value adds nothing.
        String filterProjectBaseInfoStatus = req.getParameter("filterProjectBaseInfoStatus");
        if (CharSequenceUtil.isNotEmpty(filterProjectBaseInfoStatus)) {
            List<String> status = Arrays.stream(filterProjectBaseInfoStatus.split(",")).collect(Collectors.toList());
            queryWrapper.lambda().notIn(ProjectBaseInfo::getProjectStatus, status);
        }
        // Pagination is applied by MyBatis-Plus to the combined wrapper, so total counts reflect
        // all filters above.
        IPage<ProjectBaseInfo> pageList = projectBaseInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
    /**
     * 分页列表查询
     *
     * @param projectBaseInfo
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/otherModulelist")
    public Result<?> otherModulelist(ProjectBaseInfo projectBaseInfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        QueryWrapper<ProjectBaseInfo> queryWrapper = QueryGenerator.initQueryWrapper(projectBaseInfo,req.getParameterMap());
        Page<ProjectBaseInfo> page = new Page<ProjectBaseInfo>(pageNo, pageSize);
        // Only the listed columns are selected, so the other fields of each returned entity stay
        // unset.
        queryWrapper.select("id", "project_number", "project_name", "project_type", "contract_body", "start_date", "end_date", "project_status");
        queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<ProjectBaseInfo> pageList = projectBaseInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 按当前用户的数据权限追加查询条件
     *
     * @param queryWrapper
     * @param projectBaseInfo
     */
    private void buildQueryWrapper(QueryWrapper<ProjectBaseInfo> queryWrapper, ProjectBaseInfo projectBaseInfo) {
        // Reads the logged-in user and its roles within the current tenant; the role set decides
        // whether any row restriction applies.
        LoginUser loginUser = SysUtil.getLoginUser();
        AccountRpcService accountRpcService = SpringContextUtils.getBean(AccountRpcService.class);
        /*用户与角色key的set*/
        Set<String> roleSet = accountRpcService.getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
        /* 管理员或项目审计角色不做数据权限限制*/
        if ("1".equals(AdminFlagUtil.getAdminFlag()) || roleSet.contains("projectAuditor")) {
            return;
        }
        // 项目经理
        AccountExtendRpcService accountExtendRpcService = SpringContextUtils.getBean(AccountExtendRpcService.class);
        // Sub-accounts led by the current user; projects whose manager is one of them become
        // visible to this user.
        List<String> accountIdList = accountExtendRpcService.getAccountIdListByLeader(getTenantId(), SysUtil.getLoginUser().getSubAccount());
        // 当前用户id
        String currentUserId = SysUtil.getLoginUser().getId();
        // and(...) wraps the OR chain in parentheses, so it reads as tenant AND (manager IN ... OR
        // inspector = me OR ...) instead of letting an OR escape the tenant filter.
        queryWrapper.and(q -> {
            // The boolean first argument adds the project_manager_id IN clause only when the
            // leader list is non-empty, so a user leading nobody is matched only by the
            // direct-role columns. A row matches if the user is chief inspector, dev chargeman,
            // customer manager, department director, creator or customer success manager.
            q.in(!accountIdList.isEmpty(), "project_manager_id", accountIdList).or().eq("project_chief_inspector_id", currentUserId).or().eq("dev_chargeman_id", currentUserId).or()
                    .eq("customer_manager_id", currentUserId).or().eq("dep_director_id", currentUserId).or()
                    .eq("create_by_id", currentUserId).or()
                    .eq("customer_success_manager_id", currentUserId);
        });
    }

    /**
     * 列表页页签查询
     *
     * @param projectBaseInfo
     * @param req
     * @return
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping("/counts")
    @RequiresPermissions("project#projectBaseInfo:list")
    public Result<?> queryTabsCounts(ProjectBaseInfo projectBaseInfo,
                                              HttpServletRequest req) {

        // Holds one "all" tab followed by one tab per dictionary status, in dictionary order.
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<ProjectBaseInfo> queryWrapper = QueryGenerator.initQueryWrapper(projectBaseInfo,req.getParameterMap());
        // Selects status plus a count aliased participateQuantity, which maps into the entity's
        // participateQuantity property, so each returned row is a status bucket, not a project.
        queryWrapper.select("project_status", "count(0) as participateQuantity")
                .lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        // Applies the same data-permission rules as /list so tab totals match what the list shows
        // to this user.
        this.buildQueryWrapper(queryWrapper, projectBaseInfo);
        // Grouping by status gives one row per status, which keeps the keys unique for the toMap
        // below.
        queryWrapper.groupBy("project_status");
        List<ProjectBaseInfo> list = service.list(queryWrapper);
        Map<String, Integer> countMap = list.stream().collect(Collectors
                .toMap(ProjectBaseInfo::getProjectStatus, ProjectBaseInfo::getParticipateQuantity));
        // Sum of all buckets, e.g. counts {A:3, B:5} give all = 8, including statuses missing from
        // the dictionary.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "projectStatus", null, all));
        // Tabs follow the tenant's bpProjectStatus dictionary; a status with no projects gets a
        // zero count, e.g. dictionary item C absent from {A:3, B:5} shows 0.
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("bpProjectStatus", TenantContext.getTenant());
        for (DictDTO status : srmContractStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "projectStatus", status.getValue(),total));
        }
        return Result.ok(result);
    }


    /**
     * 添加
     *
     * @param projectBaseInfoPage
     * @return
     */
    @AutoLog(busModule = "项目信息", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    @RequiresPermissions("project#projectBaseInfo:add")
    public Result<?> add(@RequestBody ProjectBaseInfoVO projectBaseInfoPage) {
        // Copies the VO into a new entity; the child lists are passed to saveMain separately.
        ProjectBaseInfo projectBaseInfo = new ProjectBaseInfo();
        BeanUtils.copyProperties(projectBaseInfoPage, projectBaseInfo);
        // Set after copyProperties, so the generated bpProjectNumber always overrides any number
        // sent by the client.
        projectBaseInfo.setProjectNumber(invokeBaseRpcService.getNextCode("bpProjectNumber", projectBaseInfoPage));
        // Saves the main row together with its cost, receivable and attachment lists in one
        // service call.
        projectBaseInfoService.saveMain(projectBaseInfo, projectBaseInfoPage.getProjectCostList(),
                projectBaseInfoPage.getProjectReceivablesList(), projectBaseInfoPage.getProjectEnclosureList());
        // Returns the saved entity, including the generated project number.
        return Result.ok(projectBaseInfo);
    }

    /**
     * 编辑
     *
     * @param projectBaseInfoPage
     * @return
     */
    @AutoLog(busModule = "项目信息", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("/edit")
    @RequiresPermissions("project#projectBaseInfo:edit")
    public Result<?> edit(@RequestBody ProjectBaseInfoVO projectBaseInfoPage) {
        // A fresh entity receives only the VO's properties, so whatever the VO leaves null is null
        // on the entity handed to updateMain.
        ProjectBaseInfo projectBaseInfo = new ProjectBaseInfo();
        BeanUtils.copyProperties(projectBaseInfoPage, projectBaseInfo);
        projectBaseInfoService.updateMain(projectBaseInfo, projectBaseInfoPage.getProjectCostList(), projectBaseInfoPage.getProjectReceivablesList(),
                projectBaseInfoPage.getProjectEnclosureList());
        return commonSuccessResult(3);
    }

    /**
     *   转运维
     * @param projectBaseInfoPage
     * @return
     */
    @AutoLog(busModule = "项目信息",value = "编辑")
    @ApiOperation(value="转运维",notes="转运维")
    @PostMapping("/transport")
    @RequiresPermissions("project#projectBaseInfo:transport")
    public Result<?> transport(@RequestBody ProjectBaseInfoVO projectBaseInfoPage) {
        ProjectBaseInfo projectBaseInfo = new ProjectBaseInfo();
        BeanUtils.copyProperties(projectBaseInfoPage,projectBaseInfo);
        // Only the attachment list is passed along; cost and receivable lists in the VO are not
        // used by this endpoint.
        projectBaseInfoService.transport(projectBaseInfo,projectBaseInfoPage.getProjectEnclosureList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "项目信息", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("project#projectBaseInfo:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Removal of the main row and any related rows is left entirely to deleteMain.
        projectBaseInfoService.deleteMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("project#projectBaseInfo:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // An unknown id yields null here, and Spring's copyProperties then throws on a null source
        // instead of returning an empty VO.
        ProjectBaseInfo projectBaseInfo = projectBaseInfoService.getById(id);
        ProjectBaseInfoVO projectBaseInfoVO = new ProjectBaseInfoVO();
        BeanUtils.copyProperties(projectBaseInfo, projectBaseInfoVO);
        // Each child list is loaded by the main id and attached, together with the main plan list,
        // so the response holds the whole project in one VO.
        List<ProjectCost> projectCostList = projectCostService.selectByMainId(id);
        projectBaseInfoVO.setProjectCostList(projectCostList);
        List<ProjectReceivables> projectReceivablesList = projectReceivablesService.selectByMainId(id);
        projectBaseInfoVO.setProjectReceivablesList(projectReceivablesList);
        List<ProjectEnclosure> projectEnclosureList = projectEnclosureService.selectByMainId(id);
        projectBaseInfoVO.setProjectEnclosureList(projectEnclosureList);
        projectBaseInfoVO.setProjectMainPlanList(projectMainPlanService.selectByMainId(id));
        return Result.ok(projectBaseInfoVO);
    }

    /**
     * 通过项目信息主表id查询项目费用子表
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过项目信息id查询项目费用", notes = "通过项目信息id查询项目费用")
    @GetMapping("/queryProjectCostByMainId")
    @RequiresPermissions("project#projectBaseInfo:list")
    public Result<?> queryProjectCostListByMainId(@RequestParam(name = "id") String id) {
        // Returns the cost child rows alone, for views that reload one tab without fetching the
        // full project.
        List<ProjectCost> projectCostList = projectCostService.selectByMainId(id);
        return Result.ok(projectCostList);
    }

    /**
     * 通过项目信息主表id查询项目收款表
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过项目信息id查询项目收款", notes = "通过项目信息id查询项目收款")
    @GetMapping("/queryProjectReceivablesByMainId")
    @RequiresPermissions("project#projectBaseInfo:list")
    public Result<?> queryProjectReceivablesListByMainId(@RequestParam(name = "id") String id) {
        // Same pattern as the cost query, for receivable rows.
        List<ProjectReceivables> projectReceivablesList = projectReceivablesService.selectByMainId(id);
        return Result.ok(projectReceivablesList);
    }

    /**
     * 通过项目信息主表id查询附件表
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过项目信息id查询项目附件", notes = "通过项目信息id查询项目附件")
    @GetMapping("/queryProjectEnclosureByMainId")
    @RequiresPermissions("project#projectBaseInfo:list")
    public Result<?> queryProjectEnclosureListByMainId(@RequestParam(name = "id") String id) {
        // Same pattern again, for attachment rows.
        List<ProjectEnclosure> projectEnclosureList = projectEnclosureService.selectByMainId(id);
        return Result.ok(projectEnclosureList);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     */
    @ApiOperation(value = "导出", notes = "导出")
    @PostMapping("/exportXls")
    @RequiresPermissions("project#projectBaseInfo:exportXls")
    public ModelAndView exportXls(HttpServletRequest request,@RequestBody Map<String,Object> object) {
        // Export building is delegated to the base controller, which receives the request, body
        // map and ProjectInfoExportServiceImpl.
        return super.exportXls(request,object, ProjectInfoExportServiceImpl.class);
    }

    /**
     * 刷新项目数据
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "项目信息", value = "刷新数据")
    @ApiOperation(value = "刷新数据", notes = "刷新数据")
    @GetMapping("/refresh")
    @RequiresPermissions("project#projectBaseInfo:refresh")
    public Result<?> refresh(@RequestParam(name = "id") String id) {
        // The entity is loaded and handed to refreshData without a null check, so an unknown id
        // passes null to the service.
        ProjectBaseInfo projectBaseInfo = projectBaseInfoService.getById(id);
        projectBaseInfoService.refreshData(projectBaseInfo);
        return commonSuccessResult(4);
    }

    /**
     * 更新项目收款信息
     *
     * @return
     */
    @GetMapping("/updateCollectionInfo")
    public int updateCollectionInfo() {
        // Returns the service's int directly as the response body, not wrapped in Result like the
        // other endpoints.
        return projectBaseInfoService.updateCollectionInfo();
    }
    /**
     *  刷新项目附件
     * @return
     */
    @AutoLog(busModule = "项目信息", value = "刷新数据")
    @PostMapping("/updateProjectEnclosure")
    @ApiOperation(value = "刷新附件数据", notes = "刷新附件数据")
    public Result<?> updateProjectEnclosure() {
        // Wraps whatever updateProjectEnclosure returns in a successful Result.
        return Result.ok(projectBaseInfoService.updateProjectEnclosure());
    }
}
