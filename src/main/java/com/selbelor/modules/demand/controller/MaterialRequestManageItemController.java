/*
 * REST endpoints for individual material request lines under /demand/materialRequestManageItem.
 * Listing and reading by id go straight to the service's generic page and getById methods. Add,
 * edit and the two deletes call the line service's own methods. The controller only builds the
 * query and splits id lists, and handlers that change data are recorded through AutoLog.
 */
package com.selbelor.modules.demand.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.demand.entity.MaterialRequestManageItem;
import com.selbelor.modules.demand.service.MaterialRequestManageItemService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 领料申请行表
 */
@Api(tags = "领料申请行表")
@RestController
@RequestMapping("/demand/materialRequestManageItem")
public class MaterialRequestManageItemController extends BaseController<MaterialRequestManageItem, MaterialRequestManageItemService> {
    /**
     * The single service used by every handler here.
     */
    @Autowired
    private MaterialRequestManageItemService materialRequestManageItemService;


    /**
     * 分页列表查询
     *
     * @param materialRequestManageItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(MaterialRequestManageItem materialRequestManageItem,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions are built from both the bound line fields and the raw request parameter map;
        // no permission annotation limits this listing.
        QueryWrapper<MaterialRequestManageItem> queryWrapper = QueryGenerator.initQueryWrapper(materialRequestManageItem, req.getParameterMap());
        // Paging is 1-based with defaults pageNo 1 and pageSize 10, so leaving out both returns
        // the first ten matching lines.
        Page<MaterialRequestManageItem> page = new Page<MaterialRequestManageItem>(pageNo, pageSize);
        IPage<MaterialRequestManageItem> pageList = materialRequestManageItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param materialRequestManageItem
     * @return
     */
    @AutoLog(value = "领料申请行表-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody MaterialRequestManageItem materialRequestManageItem) {
        // The posted entity itself is returned, so any fields the service sets on it appear in the
        // response.
        materialRequestManageItemService.saveMaterialRequestManageItem(materialRequestManageItem);
        return Result.ok(materialRequestManageItem);
    }

    /**
     * 编辑
     *
     * @param materialRequestManageItem
     * @return
     */
    @AutoLog(value = "领料申请行表-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody MaterialRequestManageItem materialRequestManageItem) {
        // The response does not reflect how many rows changed; success is returned once the
        // service call returns.
        materialRequestManageItemService.updateMaterialRequestManageItem(materialRequestManageItem);
        return this.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "领料申请行表-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Removal goes through the line service's own method rather than a generic removeById.
        materialRequestManageItemService.delMaterialRequestManageItem(id);
        return this.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "领料申请行表-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits ids the same way as the head controller: "x,y" gives two ids, "x,,y" includes an
        // empty id, and Arrays.asList gives a fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        materialRequestManageItemService.delBatchMaterialRequestManageItem(idList);
        return this.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // getById returns null for an unknown id, and that null is still wrapped in a success
        // result.
        MaterialRequestManageItem materialRequestManageItem = materialRequestManageItemService.getById(id);
        return Result.ok(materialRequestManageItem);
    }
}
