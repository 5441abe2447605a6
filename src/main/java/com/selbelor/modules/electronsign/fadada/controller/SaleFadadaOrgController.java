/*
 * Exposes the same tenant-scoped paging, add, edit, delete and read endpoints for SaleFadadaOrg
 * records, each behind a Shiro permission. The auth, updateAuthStatus and getAuthInfo handlers
 * pass the posted entity to the service method of the same name and reply with the shared success
 * result rather than data. listOrg pages only the current tenant's organisations that have a
 * non-empty open_corp_id and corp_ident_process_status "3". It throws an ELSBootException, whose
 * message asks the user to create and authorize an organisation first, when none match.
 */
package com.selbelor.modules.electronsign.fadada.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrg;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaOrgService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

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
 * @Description: 法大大机构（供方）
 */
@Api(tags="法大大机构（供方）")
@RestController
@RequestMapping("/electronsign/fadada/saleFadadaOrg")
public class SaleFadadaOrgController extends BaseController<SaleFadadaOrg, SaleFadadaOrgService> {
	 /**
	  * All handlers, including the authorization ones, delegate to this service.
	  */
	 @Autowired
	 private SaleFadadaOrgService saleFadadaOrgService;

    /**
     * 分页列表查询
     *
     * @param saleFadadaOrg
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("fadada#saleFadadaOrg:list")
    public Result<?> queryPageList(SaleFadadaOrg saleFadadaOrg,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // Conditions come from the bound saleFadadaOrg fields and the request parameter map, and
        // the tenant condition is appended after them.
        QueryWrapper<SaleFadadaOrg> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaOrg, req.getParameterMap());
        //增加根据当前租户查询
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Page numbers start at 1, so pageNo=2 with the default pageSize of 10 covers rows 11 to
        // 20.
        Page<SaleFadadaOrg> page = new Page<SaleFadadaOrg>(pageNo, pageSize);
        IPage<SaleFadadaOrg> pageList = saleFadadaOrgService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param saleFadadaOrg
     * @return
     */
    @AutoLog(value = "法大大机构（供方）-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("fadada#saleFadadaOrg:add")
    public Result<?> add(@RequestBody SaleFadadaOrg saleFadadaOrg) {
        // The response returns this same instance, so the client sees whatever the service set on
        // it.
        saleFadadaOrgService.add(saleFadadaOrg);
        return Result.ok(saleFadadaOrg);
    }

    /**
     * 编辑
     *
     * @param saleFadadaOrg
     * @return
     */
    @AutoLog(value = "法大大机构（供方）-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("fadada#saleFadadaOrg:edit")
    public Result<?> edit(@RequestBody SaleFadadaOrg saleFadadaOrg) {
        saleFadadaOrgService.edit(saleFadadaOrg);
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大机构（供方）-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("fadada#saleFadadaOrg:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        saleFadadaOrgService.delete(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "法大大机构（供方）-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("fadada#saleFadadaOrg:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas without trimming: "x,y," gives [x, y] because split drops trailing
        // empties, while "x,,y" keeps an empty id. The list is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        saleFadadaOrgService.deleteBatch(idList);
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("fadada#saleFadadaOrg:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The tenant condition means another tenant's id matches no row, and getOne's null is what
        // Result.ok receives.
        SaleFadadaOrg saleFadadaOrg = saleFadadaOrgService.getOne(new QueryWrapper<SaleFadadaOrg>().eq("id", id).eq("els_account",TenantContext.getTenant()));
        return Result.ok(saleFadadaOrg);
    }

    /**
     * 授权-认证
     *
     * @param saleFadadaOrg
     * @return
     */
    @AutoLog(value = "法大大机构（采方）-授权认证")
    @ApiOperation(value = "授权认证", notes = "授权认证")
    @PostMapping(value = "/auth")
    @RequiresPermissions("fadada#saleFadadaOrg:auth")
    public Result<?> auth(@RequestBody SaleFadadaOrg saleFadadaOrg) {
        // Only the body's fields reach the service. The reply is the shared success result and
        // carries nothing the service produced.
        saleFadadaOrgService.auth(saleFadadaOrg);
        return super.commonSuccessResult(3);
    }

    /**
     * 刷新授权认证状态
     *
     * @param saleFadadaOrg
     * @return
     */
    @AutoLog(value = "法大大机构（采方）-刷新授权认证状态")
    @ApiOperation(value = "刷新授权认证状态", notes = "刷新授权认证状态")
    @PostMapping(value = "/updateAuthStatus")
    @RequiresPermissions("fadada#saleFadadaOrg:updateAuthStatus")
    public Result<?> updateAuthStatus(@RequestBody SaleFadadaOrg saleFadadaOrg) {
        // The refreshed status is not echoed in the response. Only success or a thrown error tells
        // the client the outcome.
        saleFadadaOrgService.updateAuthStatus(saleFadadaOrg);
        return super.commonSuccessResult(3);
    }

    @GetMapping("/listOrg")
    public Result<?> listMember(SaleFadadaOrg saleFadadaOrg,
                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                HttpServletRequest req) {
        // Request filters are applied before the emptiness check below. That check therefore
        // counts only organisations that also match what the caller passed, not every organisation
        // of the tenant.
        QueryWrapper<SaleFadadaOrg> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaOrg, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // 只查询openCorpId不为空且授权认证完成的机构
        queryWrapper.isNotNull("open_corp_id");
        // Together with the isNotNull above, this not-equal test keeps only rows whose
        // open_corp_id holds text. The and() lambda puts the test in its own parenthesised group.
        queryWrapper.and(
                entity -> entity.ne("open_corp_id", "")
        );
        queryWrapper.eq("corp_ident_process_status", "3");
        // Fetches every matching row, not a page, only to test for emptiness. The same wrapper
        // then drives the paged query, so the filter is run twice.
        List<SaleFadadaOrg> saleFadadaOrgList = saleFadadaOrgService.list(queryWrapper);
        // The error is raised only when no row matches at all. A pageNo past the last page of
        // matches still returns an empty page normally.
        if (saleFadadaOrgList.isEmpty()) {
            throw new ELSBootException("先在【企业授权认证】菜单中创建一个机构并进行授权认证");
        }
        Page<SaleFadadaOrg> page = new Page<SaleFadadaOrg>(pageNo, pageSize);
        // page() applies the same conditions as the list above, limited by pageNo and pageSize.
        IPage<SaleFadadaOrg> pageList = saleFadadaOrgService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 获取企业授权认证信息
     *
     * @param saleFadadaOrg
     * @return
     */
    @AutoLog(value = "法大大个人（供方）-获取企业授权认证信息")
    @ApiOperation(value = "获取企业授权认证信息", notes = "获取企业授权认证信息")
    @PostMapping(value = "/getAuthInfo")
    @RequiresPermissions("fadada#saleFadadaOrg:getAuthInfo")
    public Result<?> getAuthInfo(@RequestBody SaleFadadaOrg saleFadadaOrg) {
        // Whatever information the service looks up is not part of this response. The handler only
        // reports success or lets the service's exception propagate.
        saleFadadaOrgService.getAuthInfo(saleFadadaOrg);
        return super.commonSuccessResult(3);
    }

}
