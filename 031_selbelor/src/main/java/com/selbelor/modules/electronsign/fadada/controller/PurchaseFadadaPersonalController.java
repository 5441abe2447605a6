/*
 * Exposes HTTP endpoints under /electronsign/fadada/purchaseFadadaPersonal for
 * PurchaseFadadaPersonal records, and each one except listMember is guarded by a Shiro permission
 * string. Read endpoints build MyBatis-Plus query wrappers here and always add an els_account
 * match on the current tenant from TenantContext. Writes, deletes and the authorization actions
 * pass the request body or ids straight to PurchaseFadadaPersonalService. Apart from add, which
 * echoes its input, these endpoints reply with the base controller's common success result rather
 * than the changed data. listMember keeps only the tenant's records that hold a non-empty
 * open_user_id, and it refuses with an error when there are none.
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
     * Every endpoint below reads and writes through this one injected service; the controller
     * keeps no state of its own.
     */
    @Autowired
    private PurchaseFadadaPersonalService purchaseFadadaPersonalService;

    /**
     * 分页列表查询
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
        // QueryGenerator derives the conditions from both the bound entity and the raw request
        // parameter map.
        QueryWrapper<PurchaseFadadaPersonal> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaPersonal, req.getParameterMap());
        // This is added after the generated conditions, so it is ANDed with them and keeps every
        // page within the current tenant's rows, whatever filters the client sent.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The page number is 1-based, so a bare /list with the defaults returns rows 1 to 10 of
        // the tenant's matches.
        Page<PurchaseFadadaPersonal> page = new Page<PurchaseFadadaPersonal>(pageNo, pageSize);
        IPage<PurchaseFadadaPersonal> pageList = purchaseFadadaPersonalService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     * @param purchaseFadadaPersonal
     * @return
     */
    @AutoLog(value = "法大大个人（采方）-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("fadada#purchaseFadadaPersonal:add")
    public Result<?> add(@RequestBody PurchaseFadadaPersonal purchaseFadadaPersonal) {
        purchaseFadadaPersonalService.add(purchaseFadadaPersonal);
        // Returns the same object that was handed to the service, so any fields the service sets
        // on it are visible in the response.
        return Result.ok(purchaseFadadaPersonal);
    }

    /**
     * 编辑
     * @param purchaseFadadaPersonal
     * @return
     */
    @AutoLog(value = "法大大个人（采方）-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("fadada#purchaseFadadaPersonal:edit")
    public Result<?> edit(@RequestBody PurchaseFadadaPersonal purchaseFadadaPersonal) {
        purchaseFadadaPersonalService.edit(purchaseFadadaPersonal);
        // Replies with the base controller's shared success result for code 3 and not the edited
        // record; auth, updateAuthStatus and getAuthInfo reply the same way.
        return super.commonSuccessResult(3);
    }

    /**
     * 删除
     * @param id
     * @return
     */
    @AutoLog(value = "法大大个人（采方）-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("fadada#purchaseFadadaPersonal:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The service handles deletion by id entirely; the reply uses code 4, which deleteBatch
        // also uses.
        purchaseFadadaPersonalService.delete(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 批量删除
     * @param ids
     * @return
     */
    @AutoLog(value = "法大大个人（采方）-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("fadada#purchaseFadadaPersonal:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas without trimming: "a,b" gives [a, b], "a, b" keeps a leading space on "
        // b", "a,,b" yields an empty middle id, and String.split drops trailing commas.
        // Arrays.asList returns a fixed-size list, so the service cannot add to it or remove from
        // it.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseFadadaPersonalService.deleteBatch(idList);
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("fadada#purchaseFadadaPersonal:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matches the id and the current tenant together, so an id that belongs to another tenant
        // finds no row and the response carries a null result.
        PurchaseFadadaPersonal purchaseFadadaPersonal =
                purchaseFadadaPersonalService.getOne(new QueryWrapper<PurchaseFadadaPersonal>().eq("id", id).
                        eq("els_account", TenantContext.getTenant()));
        return Result.ok(purchaseFadadaPersonal);
    }

    /**
     * 授权认证
     * @param purchaseFadadaPersonal
     * @return
     */
    @AutoLog(value = "法大大个人（采方）-授权认证")
    @ApiOperation(value = "授权认证", notes = "授权认证")
    @PostMapping(value = "/auth")
    @RequiresPermissions("fadada#purchaseFadadaPersonal:auth")
    public Result<?> auth(@RequestBody PurchaseFadadaPersonal purchaseFadadaPersonal) {
        // The body is handed over as it arrives, and the authorization work happens inside the
        // service; the reply does not include the updated record.
        purchaseFadadaPersonalService.auth(purchaseFadadaPersonal);
        return super.commonSuccessResult(3);
    }

    /**
     * 刷新授权认证状态
     * @param purchaseFadadaPersonal
     * @return
     */
    @AutoLog(value = "法大大个人（采方）-刷新授权认证状态")
    @ApiOperation(value = "刷新授权认证状态", notes = "刷新授权认证状态")
    @PostMapping(value = "/updateAuthStatus")
    @RequiresPermissions("fadada#purchaseFadadaPersonal:updateAuthStatus")
    public Result<?> updateAuthStatus(@RequestBody PurchaseFadadaPersonal purchaseFadadaPersonal) {
        // Follows the same pattern as auth: the body goes to the service and only the common
        // success result with code 3 comes back.
        purchaseFadadaPersonalService.updateAuthStatus(purchaseFadadaPersonal);
        return super.commonSuccessResult(3);
    }

    /**
     * 列表查询成员
     * @return
     */
    @GetMapping(value = "/listMember")
    public Result<?> listMember(PurchaseFadadaPersonal purchaseFadadaPersonal,
                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                HttpServletRequest req) {
        QueryWrapper<PurchaseFadadaPersonal> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaPersonal, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // open_user_id must be both non-null and non-empty; isNotNull alone would still let empty
        // strings through.
        queryWrapper.isNotNull("open_user_id");
        // and(...) nests the inequality in its own parenthesised group, which is ANDed with the
        // conditions above.
        queryWrapper.and(entity -> {
            entity.ne("open_user_id", "");
        });
        // Runs the full filtered query without paging just to test whether it is empty. Because it
        // uses the same filters as the page, a client filter that matches nothing also raises this
        // error instead of returning an empty page.
        if (purchaseFadadaPersonalService.list(queryWrapper).isEmpty()) {
            // The message tells the user to first create a personal user and complete its
            // authorization in the personal authorization menu.
            throw new ELSBootException("先在【个人授权认证】菜单中创建一个个人用户并进行授权认证");
        }
        // Reached only when at least one matching row exists; the same wrapper is reused, so the
        // paged query sees exactly the rows the emptiness check saw.
        Page<PurchaseFadadaPersonal> page = new Page<PurchaseFadadaPersonal>(pageNo, pageSize);
        IPage<PurchaseFadadaPersonal> pageList = purchaseFadadaPersonalService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 获取个人授权认证信息
     * @param purchaseFadadaPersonal
     * @return
     */
    @AutoLog(value = "法大大个人（采方）-获取个人授权认证信息")
    @ApiOperation(value = "获取个人授权认证信息", notes = "获取个人授权认证信息")
    @PostMapping(value = "/getAuthInfo")
    @RequiresPermissions("fadada#purchaseFadadaPersonal:getAuthInfo")
    public Result<?> getAuthInfo(@RequestBody PurchaseFadadaPersonal purchaseFadadaPersonal) {
        // Whatever the service obtains is not part of the reply; only the common success result
        // with code 3 is returned.
        purchaseFadadaPersonalService.getAuthInfo(purchaseFadadaPersonal);
        return super.commonSuccessResult(3);
    }

}
