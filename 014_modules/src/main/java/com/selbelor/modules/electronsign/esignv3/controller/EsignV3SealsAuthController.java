/*
 * Exposes REST endpoints under /esignv3/esignV3SealsAuth for paging, creating, editing, deleting
 * and fetching EsignV3SealsAuth records, plus saving an authorisation described by a SealsAuthVo.
 * Each handler delegates directly to EsignV3SealsAuthService and wraps the outcome in a Result.
 * The controller holds no state besides the injected service. Most handlers accept either of two
 * seal-auth permissions through Logical.OR. signList runs the same paged query as the list
 * endpoint but checks a separate flow-list permission instead.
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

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
@Tag(name = "E签宝V3印章授权")
@RestController
@RequestMapping("/esignv3/esignV3SealsAuth")
public class EsignV3SealsAuthController extends BaseController<EsignV3SealsAuth, EsignV3SealsAuthService> {

    /**
     * Every handler here calls the service through this injected field.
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

    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions(value = {"esignv3#saleEsignV3Seals:auth","esignV3#purchaseEsignV3Seals:auth"} , logical = Logical.OR)
    public Result<?> queryPageList(EsignV3SealsAuth esignV3SealsAuth,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The bound entity and the full request parameter map both go to QueryGenerator, so
        // query-string parameters that match no entity field still reach it.
        QueryWrapper<EsignV3SealsAuth> queryWrapper = QueryGenerator.initQueryWrapper(esignV3SealsAuth, req.getParameterMap());
        // pageNo is 1-based and defaults to 1 with pageSize 10; pageNo=2, pageSize=10 covers rows
        // 11 to 20.
        Page<EsignV3SealsAuth> page = new Page<>(pageNo, pageSize);
        // The service's IPage, holding the records and paging fields, is returned without change.
        IPage<EsignV3SealsAuth> pageList = esignV3SealsAuthService.page(page, queryWrapper);
        return Result.ok(pageList);
    }




    /**
     * Builds the same filter and page as queryPageList; only the required permission differs. A
     * user with the flow-list right but neither seal-auth right can therefore still read these
     * records here.
     */
    @Operation(summary = "获取签署印章列表", description = "获取签署印章列表")
    @GetMapping(value = "/signList")
    @RequiresPermissions("esignv3#elsEsignV3Flow:list")
    public Result<?> signList(EsignV3SealsAuth esignV3SealsAuth,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<EsignV3SealsAuth> queryWrapper = QueryGenerator.initQueryWrapper(esignV3SealsAuth, req.getParameterMap());
        Page<EsignV3SealsAuth> page = new Page<>(pageNo, pageSize);
        IPage<EsignV3SealsAuth> pageList = esignV3SealsAuthService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param esignV3SealsAuth
     * @return
     */
    @AutoLog(value = "E签宝V3印章授权-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions(value = {"esignv3#saleEsignV3Seals:auth","esignV3#purchaseEsignV3Seals:auth"} , logical = Logical.OR)
    public Result<?> add(@RequestBody EsignV3SealsAuth esignV3SealsAuth) {
        // Holding either one of the two listed permission strings is enough to reach this and the
        // other seal-auth handlers.
        esignV3SealsAuthService.add(esignV3SealsAuth);
        // Responds with the same object passed to the service, not a fresh read, so any fields the
        // service set on it are included.
        return Result.ok(esignV3SealsAuth);
    }

    /**
     * 编辑
     *
     * @param esignV3SealsAuth
     * @return
     */
    @AutoLog(value = "E签宝V3印章授权-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions(value = {"esignv3#saleEsignV3Seals:auth","esignV3#purchaseEsignV3Seals:auth"} , logical = Logical.OR)
    public Result<?> edit(@RequestBody EsignV3SealsAuth esignV3SealsAuth) {
        esignV3SealsAuthService.edit(esignV3SealsAuth);
        // Answers with the base controller's shared success result, passing 3, rather than the
        // edited record.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "E签宝V3印章授权-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions(value = {"esignv3#saleEsignV3Seals:auth","esignV3#purchaseEsignV3Seals:auth"} , logical = Logical.OR)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The id parameter is required, so Spring rejects a request without it before the service
        // is called. The handler then answers with the shared success result, passing 4.
        esignV3SealsAuthService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "E签宝V3印章授权-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @RequiresPermissions(value = {"esignv3#saleEsignV3Seals:auth","esignV3#purchaseEsignV3Seals:auth"} , logical = Logical.OR)
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is comma-separated: "a,b" becomes ["a", "b"], and a trailing comma adds nothing
        // because split drops trailing empty pieces. The list from Arrays.asList is fixed-size, so
        // it cannot be added to or shortened.
        List<String> idList = Arrays.asList(ids.split(","));
        esignV3SealsAuthService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */

    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions(value = {"esignv3#saleEsignV3Seals:auth","esignV3#purchaseEsignV3Seals:auth"} , logical = Logical.OR)
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // When no row matches, getById yields null, and Result.ok receives that null unchanged.
        EsignV3SealsAuth esignV3SealsAuth = esignV3SealsAuthService.getById(id);
        return Result.ok(esignV3SealsAuth);
    }


    @PostMapping(value = "/saveAuth")
    @Operation(summary = "保存授权", description = "保存授权")
    @RequiresPermissions(value = {"esignv3#saleEsignV3Seals:auth","esignV3#purchaseEsignV3Seals:auth"} , logical = Logical.OR)
    public Result<?> saveAuth(@RequestBody SealsAuthVo sealsAuthVo) {
        // Whatever saveAuth returns becomes the response data. The service decides what the saved
        // authorisation does and what it returns.
        return Result.ok(esignV3SealsAuthService.saveAuth(sealsAuthVo));
    }


}
