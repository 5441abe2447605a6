/*
 * Serves HTTP endpoints for PurchaseFadadaPersonal records: paged listing, add, edit, delete,
 * lookup by id, and three authorization actions (auth, updateAuthStatus, getAuthInfo) that pass
 * the posted entity to purchaseFadadaPersonalService. The read handlers add an els_account filter
 * from TenantContext.getTenant() to a MyBatis-Plus QueryWrapper. The write and authorization
 * handlers pass their input straight to the service. listMember is the only read that fails on an
 * empty result: it throws ELSBootException instead of returning an empty page. Except for add,
 * which echoes the body, the write and authorization handlers reply with commonSuccessResult(3) or
 * commonSuccessResult(4).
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
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaPersonalService;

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
 * @Description: 法大大个人（采方）
 */
@Api(tags = "法大大个人（采方）")
@RestController
@RequestMapping("/electronsign/fadada/purchaseFadadaPersonal")
public class PurchaseFadadaPersonalController extends BaseController<PurchaseFadadaPersonal, PurchaseFadadaPersonalService> {
    /**
     * Service that every handler here calls; the same service type is also the second type
     * argument of BaseController.
     */
    @Autowired
    private PurchaseFadadaPersonalService purchaseFadadaPersonalService;

    /**
     * 分页列表查询
     *
     * @param purchaseFadadaPersonal
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("fadada#purchaseFadadaPersonal:list")
    public Result<?> queryPageList(PurchaseFadadaPersonal purchaseFadadaPersonal,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the filter from the entity fields and request parameters. The
        // tenant condition is then ANDed on, so results stay limited to the current els_account
        // whatever the client sends.
        QueryWrapper<PurchaseFadadaPersonal> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaPersonal, req.getParameterMap());
        //添加租户查询维度
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Pages are 1-based: pageNo=2 with pageSize=10 skips the first ten rows and returns the
        // next ten.
        Page<PurchaseFadadaPersonal> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseFadadaPersonal> pageList = purchaseFadadaPersonalService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseFadadaPersonal
     * @return
     */
    @AutoLog(value = "法大大个人（采方）-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("fadada#purchaseFadadaPersonal:add")
    public Result<?> add(@RequestBody PurchaseFadadaPersonal purchaseFadadaPersonal) {
        // Returns the posted object itself, so fields the service fills in during saving appear in
        // the response.
        purchaseFadadaPersonalService.add(purchaseFadadaPersonal);
        return Result.ok(purchaseFadadaPersonal);
    }

    /**
     * 编辑
     *
     * @param purchaseFadadaPersonal
     * @return
     */
    @AutoLog(value = "法大大个人（采方）-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("fadada#purchaseFadadaPersonal:edit")
    public Result<?> edit(@RequestBody PurchaseFadadaPersonal purchaseFadadaPersonal) {
        // Unlike add, edit replies with commonSuccessResult(3) instead of the saved entity, so a
        // caller must re-query to see stored values.
        purchaseFadadaPersonalService.edit(purchaseFadadaPersonal);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大个人（采方）-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("fadada#purchaseFadadaPersonal:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Removes the record by id through the service; this handler adds no tenant condition.
        purchaseFadadaPersonalService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "法大大个人（采方）-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("fadada#purchaseFadadaPersonal:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Comma-separated ids become a fixed-size list: "x,y" gives [x, y], a trailing comma adds
        // nothing, and a leading comma adds an empty string.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseFadadaPersonalService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("fadada#purchaseFadadaPersonal:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Requires both the id and the current tenant to match, so a foreign or unknown id gives
        // Result.ok(null). getOne throws if the wrapper matches several rows.
        PurchaseFadadaPersonal purchaseFadadaPersonal = purchaseFadadaPersonalService.getOne(new QueryWrapper<PurchaseFadadaPersonal>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(purchaseFadadaPersonal);
    }

    /**
     * 授权认证
     *
     * @param purchaseFadadaPersonal
     * @return
     */
    @AutoLog(value = "法大大个人（采方）-授权认证")
    @ApiOperation(value = "授权认证", notes = "授权认证")
    @PostMapping(value = "/auth")
    @RequiresPermissions("fadada#purchaseFadadaPersonal:auth")
    public Result<?> auth(@RequestBody PurchaseFadadaPersonal purchaseFadadaPersonal) {
        // The posted entity goes to the service unchanged, and the reply carries no data from the
        // authorization, only the common success result.
        purchaseFadadaPersonalService.auth(purchaseFadadaPersonal);
        return commonSuccessResult(3);
    }

    /**
     * 刷新授权认证状态
     *
     * @param purchaseFadadaPersonal
     * @return
     */
    @AutoLog(value = "法大大个人（采方）-刷新授权认证状态")
    @ApiOperation(value = "刷新授权认证状态", notes = "刷新授权认证状态")
    @PostMapping(value = "/updateAuthStatus")
    @RequiresPermissions("fadada#purchaseFadadaPersonal:updateAuthStatus")
    public Result<?> updateAuthStatus(@RequestBody PurchaseFadadaPersonal purchaseFadadaPersonal) {
        // The reply does not return the updated status, so clients must re-read the record to see
        // it.
        purchaseFadadaPersonalService.updateAuthStatus(purchaseFadadaPersonal);
        return commonSuccessResult(3);
    }

    /**
     * 已授权个人用户分页列表查询
     *
     * @param purchaseFadadaPersonal
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @GetMapping(value = "/listMember")
    public Result<?> listMember(PurchaseFadadaPersonal purchaseFadadaPersonal,
                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                HttpServletRequest req) {
        // The search filter built from request parameters also takes part in the emptiness check
        // below, not just in paging.
        QueryWrapper<PurchaseFadadaPersonal> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaPersonal, req.getParameterMap());
        //添加租户查询维度
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // 仅查询open_user_id不为null且不为空字符串的记录
        queryWrapper.isNotNull("open_user_id").and(wq -> wq.ne("open_user_id", ""));
        // Loads every matching row, unpaged, just to test for emptiness, then pages the same
        // wrapper again. The check uses the client's search filters too, so a search that matches
        // nothing raises the same error as a tenant with no authorized users.
        if (purchaseFadadaPersonalService.list(queryWrapper).isEmpty()) {
            // The message tells the user to first create a personal user and complete
            // authorization under the personal authorization menu.
            throw new ELSBootException("先在【个人授权认证】菜单中创建一个个人用户并进行授权认证");
        }
        // This line runs only when at least one row passed the open_user_id checks, so the
        // returned page may still be empty only if pageNo is past the last page.
        Page<PurchaseFadadaPersonal> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseFadadaPersonal> pageList = purchaseFadadaPersonalService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 获取个人授权认证信息
     *
     * @param purchaseFadadaPersonal
     * @return
     */
    @AutoLog(value = "法大大个人（采方）-获取个人授权认证信息")
    @ApiOperation(value = "获取个人授权认证信息", notes = "获取个人授权认证信息")
    @PostMapping(value = "/getAuthInfo")
    @RequiresPermissions("fadada#purchaseFadadaPersonal:getAuthInfo")
    public Result<?> getAuthInfo(@RequestBody PurchaseFadadaPersonal purchaseFadadaPersonal) {
        // Whatever the service does with the entity, this handler returns only
        // commonSuccessResult(3), so no authorization details reach the caller through this
        // response.
        purchaseFadadaPersonalService.getAuthInfo(purchaseFadadaPersonal);
        return commonSuccessResult(3);
    }

}
