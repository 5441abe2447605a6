/*
 * REST endpoints for talent business data under /topman.board/businessDataEntity. Each endpoint is
 * guarded by its own Shiro permission, and the write endpoints are also logged through AutoLog.
 * Request bodies arrive as BusinessDataEntityVO and are copied property by property into a
 * BusinessDataEntity before being passed to the service. Reads go the other way: queryById copies
 * the entity into a VO. Listing uses the generic query builder and pagination from MyBatis-Plus.
 */
package com.selbelor.modules.topman.board.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.topman.board.entity.BusinessDataEntity;
import com.selbelor.modules.topman.board.service.BusinessDataEntityService;
import com.selbelor.modules.topman.board.vo.BusinessDataEntityVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 达人业务数据
 */
@RestController
@RequestMapping("/topman.board/businessDataEntity")
@Api(tags = "达人业务数据")
public class BusinessDataEntityController extends BaseController<BusinessDataEntity, BusinessDataEntityService> {

    private static final Logger log = LoggerFactory.getLogger(BusinessDataEntityController.class);

    /**
     * Service that runs every operation here: page and getById for reads, and saveMain,
     * updateMain, deleteMain and deleteBatchMain for writes.
     */
    @Autowired
    private BusinessDataEntityService businessDataEntityService;


    /**
     * 分页列表查询
     * @param businessDataEntity
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions(value="topman.board#businessDataEntity:list")
    public Result<?> queryPageList(BusinessDataEntity businessDataEntity,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from both the bound entity fields and the raw request parameter
        // map.
        QueryWrapper<BusinessDataEntity> queryWrapper = QueryGenerator.initQueryWrapper(businessDataEntity, req.getParameterMap());
        // With no paging parameters, the first page of 10 rows is returned.
        Page<BusinessDataEntity> page = new Page<BusinessDataEntity>(pageNo, pageSize);
        IPage<BusinessDataEntity> pageList = businessDataEntityService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     * @param businessDataEntityPage
     * @return
     */
    @AutoLog(busModule = "达人业务数据",value = "添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions(value="topman.board#businessDataEntity:add")
    public Result<?> add(@RequestBody BusinessDataEntityVO businessDataEntityPage) {
        BusinessDataEntity businessDataEntity = new BusinessDataEntity();
        // Only properties whose names and types match are copied; other VO fields are ignored.
        BeanUtils.copyProperties(businessDataEntityPage, businessDataEntity);
        businessDataEntityService.saveMain(businessDataEntity);
        // The same object given to saveMain is returned, so any values saveMain sets on it appear
        // in the response.
        return Result.ok(businessDataEntity);
    }

    /**
     * 编辑
     * @param businessDataEntityPage
     * @return
     */
    @AutoLog(busModule = "达人业务数据",value = "编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions(value="topman.board#businessDataEntity:edit")
    public Result<?> edit(@RequestBody BusinessDataEntityVO businessDataEntityPage) {
        BusinessDataEntity businessDataEntity = new BusinessDataEntity();
        BeanUtils.copyProperties(businessDataEntityPage, businessDataEntity);
        businessDataEntityService.updateMain(businessDataEntity);
        // Unlike add, the response carries a generic success result instead of the updated entity.
        return this.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     * @param id
     * @return
     */
    @AutoLog(busModule = "达人业务数据",value = "通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions(value="topman.board#businessDataEntity:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Removal is delegated entirely to deleteMain; the response is the same generic success
        // result that deleteBatch returns.
        businessDataEntityService.deleteMain(id);
        return this.commonSuccessResult(4);
    }

    /**
     * 批量删除
     * @param ids
     * @return
     */
    @AutoLog(busModule = "达人业务数据",value = "批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions(value="topman.board#businessDataEntity:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids are split on commas: "a,b" gives ["a", "b"], "a,,b" gives an empty middle id,
        // and trailing commas are dropped by String.split.
        businessDataEntityService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return this.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     * @param id
     * @return
     */
    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions(value="topman.board#businessDataEntity:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        BusinessDataEntity businessDataEntity = businessDataEntityService.getById(id);
        BusinessDataEntityVO businessDataEntityVO = new BusinessDataEntityVO();
        // When no row matches the id, an empty VO is returned with a success result rather than an
        // error.
        if (businessDataEntity != null) {
            BeanUtils.copyProperties(businessDataEntity,businessDataEntityVO);
        }
        return Result.ok(businessDataEntityVO);
    }

}
