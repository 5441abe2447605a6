/*
 * Serves the REST endpoints for the product knowledge records of a material first-operation: paged
 * listing, add, edit, delete, batch delete and lookup by id. Each endpoint hands off to
 * SaleMaterialHeadKnowledgeService and wraps the result in a Result, so the controller holds no
 * state between calls.
 */
package com.selbelor.modules.materialExtend.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadKnowledge;
import com.selbelor.modules.materialExtend.service.SaleMaterialHeadKnowledgeService;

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
 * @function 商品首营（新）商品知识信息
 */
@Api(tags = "商品首营（新）商品知识信息")
@RestController
@RequestMapping("/materialExtend/saleMaterialHeadKnowledge")
public class SaleMaterialHeadKnowledgeController
        extends BaseController<SaleMaterialHeadKnowledge, SaleMaterialHeadKnowledgeService> {
    /**
     * Every endpoint goes through this field rather than the inherited service.
     */
    @Autowired
    private SaleMaterialHeadKnowledgeService saleMaterialHeadKnowledgeService;

    /**
     * 分页列表查询
     *
     * @param saleMaterialHeadKnowledge
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(SaleMaterialHeadKnowledge saleMaterialHeadKnowledge,
            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // Filters come from the fields set on the bound entity combined with the request's
        // parameter map.
        QueryWrapper<SaleMaterialHeadKnowledge> queryWrapper =
                QueryGenerator.initQueryWrapper(saleMaterialHeadKnowledge, req.getParameterMap());
        // With no paging parameters the first page of ten rows is returned.
        Page<SaleMaterialHeadKnowledge> page = new Page<SaleMaterialHeadKnowledge>(pageNo, pageSize);
        // Uses the service's standard paging query, so the total count and the records come back
        // together in the page object.
        IPage<SaleMaterialHeadKnowledge> pageList = saleMaterialHeadKnowledgeService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param saleMaterialHeadKnowledge
     * @return
     */
    @AutoLog("商品首营（新）商品知识信息-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody SaleMaterialHeadKnowledge saleMaterialHeadKnowledge) {
        // The service saves the entity passed in.
        saleMaterialHeadKnowledgeService.saveSaleMaterialHeadKnowledge(saleMaterialHeadKnowledge);
        // Returns the same object the service received, including anything the save set on it.
        return Result.ok(saleMaterialHeadKnowledge);
    }

    /**
     * 编辑
     *
     * @param saleMaterialHeadKnowledge
     * @return
     */
    @AutoLog("商品首营（新）商品知识信息-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody SaleMaterialHeadKnowledge saleMaterialHeadKnowledge) {
        // Updates go through the service's own update method instead of a plain updateById.
        saleMaterialHeadKnowledgeService.updateSaleMaterialHeadKnowledge(saleMaterialHeadKnowledge);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("商品首营（新）商品知识信息-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Removes the record through the service's delete method for this entity.
        saleMaterialHeadKnowledgeService.delSaleMaterialHeadKnowledge(id);
        return commonSuccessResult(4);
    }


    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("商品首营（新）商品知识信息-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits the comma-separated ids, so "x,y" deletes two records; an empty string yields one
        // empty id.
        List<String> idList = Arrays.asList(ids.split(","));
        // The whole id list goes to the service in one call.
        saleMaterialHeadKnowledgeService.delBatchSaleMaterialHeadKnowledge(idList);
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
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Plain lookup by primary key that returns the stored entity as it is, with no view
        // assembly.
        SaleMaterialHeadKnowledge saleMaterialHeadKnowledge = saleMaterialHeadKnowledgeService.getById(id);
        return Result.ok(saleMaterialHeadKnowledge);
    }

}
