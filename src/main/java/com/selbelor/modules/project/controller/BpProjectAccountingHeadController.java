/*
 * Serves project accounting records over HTTP: a paged list, a lookup by id, a trigger for the
 * cost calculation and an Excel export. The list and the id lookup both pass their query through
 * buildQueryWrapper. For admins and holders of the ProjectAccounting role it leaves the query
 * open; for everyone else it limits rows to projects managed by the caller or by the caller's
 * subordinates. Each endpoint is guarded by a Shiro permission string.
 */
package com.selbelor.modules.project.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.service.AccountExtendRpcService;
import com.selbelor.modules.project.entity.BpProjectAccountingHead;
import com.selbelor.modules.project.excel.BpProjectAccountingHeadExportServiceImpl;
import com.selbelor.modules.project.service.BpProjectAccountingHeadService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 项目核算表
 */
@Api(tags = "项目核算表")
@RestController
@RequestMapping("/project/bpProjectAccountingHead")
public class BpProjectAccountingHeadController extends BaseController<BpProjectAccountingHead, BpProjectAccountingHeadService> {

    @Autowired
    private BpProjectAccountingHeadService bpProjectAccountingHeadService;

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("project#bpProjectAccountingHead:list")
    public Result<?> queryPageList(BpProjectAccountingHead bpProjectAccountingHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<BpProjectAccountingHead> queryWrapper = QueryGenerator.initQueryWrapper(bpProjectAccountingHead, req.getParameterMap());
        // Paging defaults to page 1 with 10 rows when the parameters are absent.
        Page<BpProjectAccountingHead> page = new Page<BpProjectAccountingHead>(pageNo, pageSize);
        // The data-scope restriction is added after the conditions taken from the request, on the
        // same wrapper.
        this.buildQueryWrapper(queryWrapper);
        IPage<BpProjectAccountingHead> pageList = bpProjectAccountingHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    private void buildQueryWrapper(QueryWrapper<BpProjectAccountingHead> queryWrapper) {
        LoginUser loginUser = SysUtil.getLoginUser();
        //检查是否有"项目核算角色"
        AccountRpcService accountRpcService = SpringContextUtils.getBean(AccountRpcService.class);
        Set<String> roleSet = accountRpcService.getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
        // Admin flag 1 or the ProjectAccounting role returns early, so the query keeps no manager
        // filter.
        if ("1".equals(AdminFlagUtil.getAdminFlag()) || roleSet.contains("ProjectAccounting")) {
            return;
        }
        //查询当前用户下的所有下级人员和自己的id
        //如果没有"管理员"角色，则只显示项目经理是自己下级账号或者自己的数据
        AccountExtendRpcService accountExtendRpcService = SpringContextUtils.getBean(AccountExtendRpcService.class);
        // Collects the ids of the accounts led by the caller and then appends the caller's own id,
        // so a user with no subordinates still sees the projects they manage.
        List<String> accountIdList = accountExtendRpcService.getAccountIdListByLeader(this.getTenantId(), SysUtil.getLoginUser().getSubAccount());
        String currentUserId = SysUtil.getLoginUser().getId();
        accountIdList.add(currentUserId);
        // The IN condition is nested through and(), so it joins the conditions already on the
        // wrapper as one bracketed group combined by AND.
        queryWrapper.and(q -> q.in("project_manager_id", accountIdList));
    }

    @AutoLog("项目核算-计算费用")
    @ApiOperation(value = "计算费用", notes = "计算费用")
    @PostMapping(value = "/calculate")
    @SrmValidated
    @RequiresPermissions("project#bpProjectAccountingHead:list")
    public Result<?> calculate(){
        // This endpoint takes no parameters and requires the accounting list permission; the
        // calculation runs over whatever the service picks.
        bpProjectAccountingHeadService.calculate();
        return Result.ok();
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("project#bpProjectAccountingHead:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        QueryWrapper<BpProjectAccountingHead> queryWrapper = new QueryWrapper<BpProjectAccountingHead>();
        queryWrapper.eq("id", id);
        // With the scope filter applied, an id outside the caller's scope matches no row, and the
        // response then carries no record instead of an error.
        this.buildQueryWrapper(queryWrapper);
        BpProjectAccountingHead bpProjectAccountingHead = bpProjectAccountingHeadService.getOne(queryWrapper);
        return Result.ok(bpProjectAccountingHead);
    }

    /**
     * 导出excel
     */
    @ApiOperation(value = "导出", notes = "导出")
    @PostMapping("/exportXls")
    @RequiresPermissions("project#bpProjectAccountingHead:exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // The export is built by the base controller from the request and body map, using the
        // accounting-head export service class.
        return super.exportXls(request, object, BpProjectAccountingHeadExportServiceImpl.class);
    }

}
