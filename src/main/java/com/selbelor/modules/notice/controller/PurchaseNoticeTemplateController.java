/*
 * Serves the notice template REST endpoints for paged listing, create, edit, delete and a
 * tenant-scoped lookup by id. Every endpoint is guarded by a Shiro permission string. The list and
 * write endpoints also carry data-permission annotations with business type noticeTemplate, and
 * the write ones name PurchaseNoticeTemplateService as the bean. Persistence goes through that
 * service, and edit reuses queryById to answer with the record as stored under the current
 * tenant's els_account.
 */
package com.selbelor.modules.notice.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.notice.entity.PurchaseNoticeTemplate;
import com.selbelor.modules.notice.service.PurchaseNoticeTemplateService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 公告模板
 */
@Api(tags="公告模板")
@RestController
@RequestMapping("/notice/purchaseNoticeTemplate")
public class PurchaseNoticeTemplateController extends BaseController<PurchaseNoticeTemplate, PurchaseNoticeTemplateService> {
    /**
     * Used both for the generic page query and for the template-specific save, update and delete
     * operations.
     */
    @Autowired
    private PurchaseNoticeTemplateService purchaseNoticeTemplateService;

    /**
     * 分页列表查询
     *
     * @param purchaseNoticeTemplate
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("purchaseNoticeTemplate#PurchaseNoticeTemplate:list")
    @PermissionDataView(businessType = "noticeTemplate")
    public Result<?> queryPageList(PurchaseNoticeTemplate purchaseNoticeTemplate,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions are derived from the bound template fields together with the full request
        // parameter map.
        QueryWrapper<PurchaseNoticeTemplate> queryWrapper = QueryGenerator.initQueryWrapper(purchaseNoticeTemplate, req.getParameterMap());
        // Page numbers start at 1: pageNo=2 with the default pageSize=10 selects rows 11 to 20.
        Page<PurchaseNoticeTemplate> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseNoticeTemplate> pageList = purchaseNoticeTemplateService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseNoticeTemplate
     * @return
     */
    @SrmValidated
    @AutoLog(value = "公告模板-添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("purchaseNoticeTemplate#PurchaseNoticeTemplate:add")
    @PermissionDataOpt(businessType = "noticeTemplate", beanClass = PurchaseNoticeTemplateService.class)
    public Result<?> add(@RequestBody PurchaseNoticeTemplate purchaseNoticeTemplate) {
        // The same request object is returned, so any values the save sets on it reach the caller.
        purchaseNoticeTemplateService.savePurchaseNoticeTemplate(purchaseNoticeTemplate);
        return Result.ok(purchaseNoticeTemplate);
    }

    /**
     * 编辑
     *
     * @param purchaseNoticeTemplate
     * @return
     */
    @SrmValidated
    @AutoLog(value = "公告模板-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("purchaseNoticeTemplate#PurchaseNoticeTemplate:edit")
    @PermissionDataOpt(businessType = "noticeTemplate", beanClass = PurchaseNoticeTemplateService.class)
    public Result<?> edit(@RequestBody PurchaseNoticeTemplate purchaseNoticeTemplate) {
        // The update runs first and the record is read back afterwards, so the response shows the
        // row as stored, not merely the posted fields.
        purchaseNoticeTemplateService.updatePurchaseNoticeTemplate(purchaseNoticeTemplate);
        String id = purchaseNoticeTemplate.getId();
        // Called as a plain method on this instance, so the reply is exactly what queryById
        // returns for the id carried in the posted template.
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "公告模板-通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("purchaseNoticeTemplate#PurchaseNoticeTemplate:delete")
    @PermissionDataOpt(businessType = "noticeTemplate", beanClass = PurchaseNoticeTemplateService.class)
    public Result<?> delete(@RequestParam(name="id") String id) {
        // Deletion is handed to the service by id alone, and the response is the base controller's
        // shared success result.
        purchaseNoticeTemplateService.delPurchaseNoticeTemplate(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("purchaseNoticeTemplate#PurchaseNoticeTemplate:view")
    public Result<?> queryById(@RequestParam(name="id")    String id) {
        // Both conditions must match, so an id that exists only under another els_account gives
        // null. MyBatis-Plus getOne throws if more than one row matches.
        PurchaseNoticeTemplate purchaseNoticeTemplate = purchaseNoticeTemplateService
                .getOne(new QueryWrapper<PurchaseNoticeTemplate>().eq("id", id)
                        .eq("els_account", TenantContext.getTenant()));
        // A missing template is still reported through Result.ok, with null as its payload.
        return Result.ok(purchaseNoticeTemplate);
    }
}
