/*
 * Exposes REST endpoints under /esignv3/esignV3SealsAuth for e-sign V3 seal authorisation records.
 * These cover paged listing, add, edit, single and batch delete, lookup by id, a second listing
 * for signing, and saving an authorisation through a SealsAuthVo. Most handlers accept either of
 * two seal authorisation permissions, because Logical.OR lets one match suffice. signList is the
 * exception: it is guarded by esignv3#elsEsignV3Flow:list instead. Every operation delegates to
 * EsignV3SealsAuthService and wraps the outcome in Result.
 */
package com.selbelor.modules.electronsign.esignv3.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.electronsign.esignv3.entity.EsignV3SealsAuth;
import com.selbelor.modules.electronsign.esignv3.service.EsignV3SealsAuthService;
import com.selbelor.modules.electronsign.esignv3.vo.SealsAuthVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: E签宝V3印章授权
 */
@Api(tags = "E签宝V3印章授权")
@RestController
@RequestMapping("/esignv3/esignV3SealsAuth")
public class EsignV3SealsAuthController extends BaseController<EsignV3SealsAuth, EsignV3SealsAuthService> {
    /**
     * Shared service used by every handler here, including saveAuth.
     */
    @Autowired
    private EsignV3SealsAuthService esignV3SealsAuthService;

    /**
     * 分页列表查询
     *
     * @param esignV3SealsAuth
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions(value = {"esignv3#saleEsignV3Seals:auth","esignV3#purchaseEsignV3Seals:auth"}, logical = Logical.OR)
    public Result<?> queryPageList(EsignV3SealsAuth esignV3SealsAuth,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters are built from the bound seal-auth fields plus all raw request parameters.
        QueryWrapper<EsignV3SealsAuth> queryWrapper = QueryGenerator.initQueryWrapper(esignV3SealsAuth, req.getParameterMap());
        // Page numbers start at 1; the defaults return the first ten records.
        Page<EsignV3SealsAuth> page = new Page<EsignV3SealsAuth>(pageNo, pageSize);
        // MyBatis-Plus fills the page with the matching rows and their total count.
        IPage<EsignV3SealsAuth> pageList = esignV3SealsAuthService.page(page, queryWrapper);
        // Returns the full page object with its paging metadata.
        return Result.ok(pageList);
    }

    /**
     * 获取签署印章列表
     *
     * @param esignV3SealsAuth
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "获取签署印章列表", notes = "获取签署印章列表")
    @GetMapping(value = "/signList")
    @RequiresPermissions("esignv3#elsEsignV3Flow:list")
    public Result<?> signList(EsignV3SealsAuth esignV3SealsAuth,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the same conditions as the main list. Only the required permission differs, so
        // holders of the flow list permission can read seal records without either authorisation
        // permission.
        QueryWrapper<EsignV3SealsAuth> queryWrapper = QueryGenerator.initQueryWrapper(esignV3SealsAuth, req.getParameterMap());
        // Same 1-based paging as queryPageList; pageNo=2 with pageSize=5 yields rows 6 to 10.
        Page<EsignV3SealsAuth> page = new Page<EsignV3SealsAuth>(pageNo, pageSize);
        // Identical query to the main list, so both endpoints return the same rows for the same
        // parameters.
        IPage<EsignV3SealsAuth> pageList = esignV3SealsAuthService.page(page, queryWrapper);
        // The caller receives paging metadata alongside the seal records.
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param esignV3SealsAuth
     * @return
     */
    @AutoLog(value = "E签宝V3印章授权-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions(value = {"esignv3#saleEsignV3Seals:auth","esignV3#purchaseEsignV3Seals:auth"}, logical = Logical.OR)
    public Result<?> add(@RequestBody EsignV3SealsAuth esignV3SealsAuth) {
        // Persistence of the new authorisation is left to the service's add.
        esignV3SealsAuthService.add(esignV3SealsAuth);
        // Echoes the instance passed in, carrying any fields the service set on it.
        return Result.ok(esignV3SealsAuth);
    }

    /**
     * 编辑
     *
     * @param esignV3SealsAuth
     * @return
     */
    @AutoLog(value = "E签宝V3印章授权-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions(value = {"esignv3#saleEsignV3Seals:auth","esignV3#purchaseEsignV3Seals:auth"}, logical = Logical.OR)
    public Result<?> edit(@RequestBody EsignV3SealsAuth esignV3SealsAuth) {
        // The service's edit determines which fields change.
        esignV3SealsAuthService.edit(esignV3SealsAuth);
        // Replies with the base controller's shared success result rather than the edited record.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "E签宝V3印章授权-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions(value = {"esignv3#saleEsignV3Seals:auth","esignV3#purchaseEsignV3Seals:auth"}, logical = Logical.OR)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Removes one authorisation record by its query-string id.
        esignV3SealsAuthService.delete(id);
        // Shares its success reply with the batch delete.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "E签宝V3印章授权-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions(value = {"esignv3#saleEsignV3Seals:auth","esignV3#purchaseEsignV3Seals:auth"}, logical = Logical.OR)
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids string is split on commas: "x,y," gives [x, y], while "x,,y" includes an empty
        // id. The resulting list is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        // All listed ids are passed to the service in one call.
        esignV3SealsAuthService.deleteBatch(idList);
        // Uses the same success result as the single delete.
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
    @RequiresPermissions(value = {"esignv3#saleEsignV3Seals:auth","esignV3#purchaseEsignV3Seals:auth"}, logical = Logical.OR)
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // For an unknown id MyBatis-Plus returns null, which is wrapped as an ok Result with no
        // data.
        EsignV3SealsAuth esignV3SealsAuth = esignV3SealsAuthService.getById(id);
        // Lookup reports success even when nothing was found.
        return Result.ok(esignV3SealsAuth);
    }


    /**
     * 保存授权
     * @param authVo
     * @return
     */
    @PostMapping(value = "/saveAuth")
    @ApiOperation(value = "保存授权", notes = "保存授权")
    @RequiresPermissions(value = {"esignv3#saleEsignV3Seals:auth","esignV3#purchaseEsignV3Seals:auth"}, logical = Logical.OR)
    public Result<?> saveAuth(@RequestBody SealsAuthVo authVo) {
        // Whatever saveAuth returns becomes the Result payload; the work of applying the
        // authorisation from the VO happens entirely in the service.
        return Result.ok(esignV3SealsAuthService.saveAuth(authVo));
    }

}
