/*
 * Exposes REST endpoints under /esignv3/elsEsignV3Signers for e-sign V3 signer records: a paged
 * list, add, edit, single and batch delete, and lookup by id. Every handler delegates to
 * ElsEsignV3SignersService and wraps the outcome in Result. Each operation has its own Shiro
 * permission: list, add, edit, delete and view. Deletes share the delete permission, and the four
 * write operations are recorded through @AutoLog.
 */
package com.selbelor.modules.electronsign.esignv3.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Signers;
import com.selbelor.modules.electronsign.esignv3.service.ElsEsignV3SignersService;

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
 * @Description: E签宝V3签署人列表
 */
@Api(tags = "E签宝V3签署人列表")
@RestController
@RequestMapping("/esignv3/elsEsignV3Signers")
public class ElsEsignV3SignersController extends BaseController<ElsEsignV3Signers, ElsEsignV3SignersService> {
    /**
     * Injected service behind every endpoint in this controller.
     */
    @Autowired
    private ElsEsignV3SignersService elsEsignV3SignersService;

    /**
     * 分页列表查询
     *
     * @param elsEsignV3Signers
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("esignv3#elsEsignV3Signers:list")
    public Result<?> queryPageList(ElsEsignV3Signers elsEsignV3Signers,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions combine the bound signer fields with every raw request parameter, including
        // the paging pair.
        QueryWrapper<ElsEsignV3Signers> queryWrapper = QueryGenerator.initQueryWrapper(elsEsignV3Signers, req.getParameterMap());
        // pageNo counts from 1; pageNo=2 with pageSize=10 covers rows 11 to 20.
        Page<ElsEsignV3Signers> page = new Page<ElsEsignV3Signers>(pageNo, pageSize);
        // Runs the count and the row query through the MyBatis-Plus service page method.
        IPage<ElsEsignV3Signers> pageList = elsEsignV3SignersService.page(page, queryWrapper);
        // The page wrapper is returned, so the client gets the total and page numbers along with
        // the records.
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param elsEsignV3Signers
     * @return
     */
    @AutoLog(value = "E签宝V3签署人列表-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("esignv3#elsEsignV3Signers:add")
    public Result<?> add(@RequestBody ElsEsignV3Signers elsEsignV3Signers) {
        // The service's add decides what is persisted for the new signer.
        elsEsignV3SignersService.add(elsEsignV3Signers);
        // Returns the same instance passed in, including any fields the service filled.
        return Result.ok(elsEsignV3Signers);
    }

    /**
     * 编辑
     *
     * @param elsEsignV3Signers
     * @return
     */
    @AutoLog(value = "E签宝V3签署人列表-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("esignv3#elsEsignV3Signers:edit")
    public Result<?> edit(@RequestBody ElsEsignV3Signers elsEsignV3Signers) {
        // Update semantics belong to the service's edit.
        elsEsignV3SignersService.edit(elsEsignV3Signers);
        // Success is reported through the base controller's shared result instead of the updated
        // entity.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "E签宝V3签署人列表-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("esignv3#elsEsignV3Signers:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Single removal by the id taken from the query string.
        elsEsignV3SignersService.delete(id);
        // Same shared success reply as the batch delete.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "E签宝V3签署人列表-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("esignv3#elsEsignV3Signers:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Comma-separated ids, for example "s1,s2", become [s1, s2]. A trailing comma adds
        // nothing, but an empty segment between commas becomes an empty id.
        List<String> idList = Arrays.asList(ids.split(","));
        // Removes the whole list in one service call.
        elsEsignV3SignersService.deleteBatch(idList);
        // Answers with the same success result as the single delete.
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
    @RequiresPermissions("esignv3#elsEsignV3Signers:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Returns null for an unknown id, so the Result is still ok but carries no record.
        ElsEsignV3Signers elsEsignV3Signers = elsEsignV3SignersService.getById(id);
        // Permission here is view, not list, unlike the paged query.
        return Result.ok(elsEsignV3Signers);
    }
}
