/*
 * Exposes REST endpoints for inspection standard headers, guarded by Shiro permission strings and
 * implemented through ElsInspectionStandardHeadService. Create, update and both submit variants
 * accept save or submit view objects and pass them to the service. Enable, disable and copy take
 * the id from the URL path. Paging, queryById and delete add an els_account condition from
 * TenantContext in this controller.
 */
package com.selbelor.modules.siteInspection.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardHead;
import com.selbelor.modules.siteInspection.service.ElsInspectionStandardHeadService;
import com.selbelor.modules.siteInspection.vo.ElsInspectionStandardHeadSaveVO;
import com.selbelor.modules.siteInspection.vo.ElsInspectionStandardHeadSubmitVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 考察标准表头
 */
@RestController
@RequestMapping("/other/elsInspectionStandardHead")
@Api(tags = "考察标准表头")
@BusinessModule(module = "inspectionStandard")
public class ElsInspectionStandardHeadController extends BaseController<ElsInspectionStandardHead, ElsInspectionStandardHeadService> {
    private static final Logger log = LoggerFactory.getLogger(ElsInspectionStandardHeadController.class);
    /**
     * Single service behind every endpoint here; the controller holds no state of its own.
     */
    @Autowired
    private ElsInspectionStandardHeadService headService;


    /**
     * 分页列表查询
     *
     * @param elsInspectionStandardHead 检查标准主表
     * @param req                       请求信息
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @PermissionDataView(businessType = "inspectionStandard")
    @RequiresPermissions("inspectionStandard#elsInspectionStandardHead:list")
    public Result<?> queryPageList(ElsInspectionStandardHead elsInspectionStandardHead, @RequestParam(name
            = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        QueryWrapper<ElsInspectionStandardHead> queryWrapper = QueryGenerator.initQueryWrapper(elsInspectionStandardHead, req.getParameterMap());
        // The tenant condition is appended after QueryGenerator builds the request filters, so
        // every page is limited to the current els_account; pageNo=1 and pageSize=10 are used when
        // absent.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        Page<ElsInspectionStandardHead> page = new Page<ElsInspectionStandardHead>(pageNo, pageSize);
        IPage<ElsInspectionStandardHead> pageList = headService.page(page, queryWrapper);
        return Result.ok(pageList);

    }

    /**
     * 新增-保存
     */
    @SrmValidated
    @AutoLog(value = "考察标准-新增")
    @ApiOperation(value = "新增-保存", notes = "新增-保存")
    @PostMapping("/createNewRecord")
    @RequiresPermissions("inspectionStandard#elsInspectionStandardHead:add")
    @PermissionDataOpt(businessType = "inspectionStandard", beanClass = ElsInspectionStandardHeadService.class)
    public Result<?> createNewRecord(@RequestBody ElsInspectionStandardHeadSaveVO head) {
        // Unlike updateRecord, this returns what the service's createNewRecord returns rather than
        // the request body.
        return Result.ok(headService.createNewRecord(head));

    }


    /**
     * 编辑-保存
     */
    @SrmValidated
    @AutoLog(value = "考察标准-编辑")
    @ApiOperation(value = "编辑-保存", notes = "编辑-保存")
    @PostMapping("/updateRecord")
    @RequiresPermissions("inspectionStandard#elsInspectionStandardHead:edit")
    @PermissionDataOpt(businessType = "inspectionStandard", beanClass = ElsInspectionStandardHeadService.class)
    public Result<?> updateRecord(@RequestBody ElsInspectionStandardHeadSaveVO head) {
        // The request object is echoed back after the service call, so the response shows any
        // field the service set on it in place.
        headService.updateRecord(head);
        return Result.ok(head);

    }

    /**
     * 提交无id
     */
    @SrmValidated
    @AutoLog(value = "考察标准-直接提交")
    @ApiOperation(value = "新增-提交", notes = "新增-提交")
    @PostMapping("/submitRecordNoId")
    @RequiresPermissions("inspectionStandard#elsInspectionStandardHead:submit")
    @PermissionDataOpt(businessType = "inspectionStandard", beanClass = ElsInspectionStandardHeadService.class)
    public Result<?> submitRecordNoId(@RequestBody @Validated ElsInspectionStandardHeadSubmitVO submitVO) {
        // Validated makes Spring run bean validation on the submit object before this line, so an
        // invalid body never reaches the service.
        headService.submitRecordNoId(submitVO);
        return Result.ok(submitVO);
    }

    /**
     * 提交有id
     */
    @SrmValidated
    @AutoLog(value = "考察标准-编辑后提交")
    @ApiOperation(value = "更新-提交", notes = "更新-提交")
    @PostMapping("/submitRecordWithId")
    @RequiresPermissions("inspectionStandard#elsInspectionStandardHead:submit")
    @PermissionDataOpt(businessType = "inspectionStandard", beanClass = ElsInspectionStandardHeadService.class)
    public Result<?> submitRecordWithId(@RequestBody @Validated ElsInspectionStandardHeadSubmitVO submitVO) {
        // Same flow as submitRecordNoId but through the service's with-id path; the same submit
        // permission guards both.
        headService.submitRecordWithId(submitVO);
        return Result.ok(submitVO);
    }

    /**
     * 启用
     */
    @SrmValidated
    @AutoLog(value = "考察标准-启用")
    @ApiOperation(value = "启用-提交", notes = "启用-提交")
    @PostMapping("/enable/{id}")
    @RequiresPermissions("inspectionStandard#elsInspectionStandardHead:submit")
    public Result<?> enable(@PathVariable String id) {
        // The id comes from the URL path; the response carries no data, only the success status.
        headService.enable(id);
        return Result.ok();
    }

    /**
     * 禁用
     */
    @SrmValidated
    @AutoLog(value = "考察标准-禁用")
    @ApiOperation(value = "禁用-提交", notes = "禁用-提交")
    @PostMapping("/disable/{id}")
    @RequiresPermissions("inspectionStandard#elsInspectionStandardHead:submit")
    public Result<?> disable(@PathVariable String id) {
        // Shares the submit permission with enable, so any role able to enable a standard can also
        // disable it.
        headService.disable(id);
        return Result.ok();
    }

    /**
     * 复制考察标准
     */
    @SrmValidated
    @AutoLog(value = "考察标准-复制")
    @ApiOperation(value = "复制", notes = "复制")
    @PostMapping("/copyInspectionStandard/{id}")
    @RequiresPermissions("inspectionStandard#elsInspectionStandardHead:copy")
    public Result<?> copyInspectionStandard(@PathVariable String id) {
        // Only the source id is passed; the response has no body, so the copy's new id is not
        // returned here.
        headService.copyInspectionStandard(id);
        return Result.ok();
    }

    /**
     * 通过id查询
     *
     * @param id 通过id查询
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("inspectionStandard#elsInspectionStandardHead:query")
    @PermissionDataView(businessType = "inspectionStandard")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // If no row matches both id and tenant, getOne yields null and the response is a success
        // with empty data.
        return Result.ok(headService.getOne(new QueryWrapper<ElsInspectionStandardHead>().eq("id", id).eq("els_account", TenantContext.getTenant())));
    }


    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "考察标准-删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("inspectionStandard#elsInspectionStandardHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion runs only when the row belongs to the current tenant; otherwise nothing happens
        // and the same success result is returned.
        if (headService.count(new QueryWrapper<ElsInspectionStandardHead>().eq("id", id).eq("els_account", TenantContext.getTenant())) > 0) {
            headService.delMain(id);
        }
        return commonSuccessResult(4);
    }

    /**
     * 通过项目id获取考察标准
     *
     * @param itemId
     * @return
     */
    @ApiOperation(value = "通过项目id查询", notes = "通过项目id查询")
    @PostMapping("/selectByItemId/{itemId}")
    @RequiresPermissions("inspectionStandard#elsInspectionStandardHead:query")
    public Result<?> selectByItemId(@PathVariable String itemId) {
        // No els_account condition is added in this controller; the item id from the path goes to
        // the service method as is.
        return Result.ok(headService.selectWithoutElsAccountByItemId(itemId));
    }

}
