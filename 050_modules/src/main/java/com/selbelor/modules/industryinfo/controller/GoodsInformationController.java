/*
 * Exposes REST endpoints under /goods/elsGoodsInformation to page, add, edit and fetch goods
 * information records. Paging binds query parameters onto a GoodsInformation and a
 * GoodsInformationQueryDTO, then builds a QueryWrapper from the entity plus the raw parameter map.
 * It passes both, with a MyBatis-Plus Page, to GoodsInformationService. Writes take the entity
 * straight from the JSON body. add echoes the saved object, while edit answers with the inherited
 * commonSuccessResult(3).
 */
package com.selbelor.modules.industryinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.industryinfo.dto.GoodsInformationQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsInformation;
import com.selbelor.modules.industryinfo.service.GoodsInformationService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "商品信息库")
@RestController
@RequestMapping("/goods/elsGoodsInformation")
public class GoodsInformationController extends BaseController<GoodsInformation, GoodsInformationService> {

    /**
     * Injected explicitly even though BaseController is already typed on GoodsInformationService;
     * every endpoint here goes through this field.
     */
    @Autowired
    private GoodsInformationService goodsInformationService;

    /**
     * 分页列表查询
     * @param goodsInformation
     * @param queryDTO
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(GoodsInformation goodsInformation,
                                   GoodsInformationQueryDTO queryDTO,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator receives every request parameter, pageNo and pageSize included, along
        // with the bound entity; queryDTO reaches the service separately.
        QueryWrapper<GoodsInformation> queryWrapper = QueryGenerator.initQueryWrapper(goodsInformation, req.getParameterMap());
        // 1-based paging: pageNo=2 with the default pageSize=10 asks for rows 11 to 20.
        Page<GoodsInformation> page = new Page<GoodsInformation>(pageNo, pageSize);
        IPage<GoodsInformation> pageList = goodsInformationService.queryPage(page, queryWrapper, queryDTO);
        return Result.ok(pageList);
    }

    /**
     * 新增
     * @param goodsInformation
     * @return
     */
    @AutoLog(value = "商品信息库-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody GoodsInformation goodsInformation) {
        // The body is bound straight to the entity, so whatever properties the client sends are
        // set on the object passed to saveElsGoodsInformation.
        goodsInformationService.saveElsGoodsInformation(goodsInformation);
        // Echoes the same instance, so changes saveElsGoodsInformation makes to it show in the
        // response.
        return Result.ok(goodsInformation);
    }

    /**
     * 编辑
     * @param goodsInformation
     * @return
     */
    @AutoLog(value = "商品信息库-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody GoodsInformation goodsInformation) {
        // Unlike add, no entity is returned; the client gets only commonSuccessResult(3).
        goodsInformationService.updateElsGoodsInformation(goodsInformation);
        return commonSuccessResult(3);
    }

    /**
     * 通过id查询
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id")String id) {
        // Lookup by the id parameter alone through getById; no other condition is applied in this
        // method.
        GoodsInformation goodsInformation = goodsInformationService.getById(id);
        return Result.ok(goodsInformation);
    }
}
