/*
 * Serves HTTP endpoints for a header record that maps material classes to suppliers, together with
 * its item rows. Add and edit copy the request VO into a fresh header entity and hand it, with the
 * VO's item list, to saveMain or updateMain on the header service. Reads join the header back with
 * items fetched by the header id. Deletes go through the header service by one id or a
 * comma-separated list. Two lookups take comma-separated material class codes, find matching
 * items, and page either the purchasing departments named on those items or the rows returned by
 * the item service's querySupplier.
 */
package com.selbelor.modules.materialSupplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.materialSupplier.entity.MaterialSupplierHead;
import com.selbelor.modules.materialSupplier.entity.MaterialSupplierItem;
import com.selbelor.modules.materialSupplier.service.MaterialSupplierHeadService;
import com.selbelor.modules.materialSupplier.service.MaterialSupplierItemService;
import com.selbelor.modules.materialSupplier.vo.MaterialSupplierHeadVO;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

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
 * @Description: 物料分类-供应商对应头
 */
@RestController
@RequestMapping("/materialSupplier/materialSupplierHead")
@Api(tags = "物料分类-供应商对应头")
public class MaterialSupplierHeadController extends BaseController<MaterialSupplierHead, MaterialSupplierHeadService> {

    private static final Logger log = LoggerFactory.getLogger(MaterialSupplierHeadController.class);

    @Autowired
    private MaterialSupplierHeadService materialSupplierHeadService;
    @Autowired
    private MaterialSupplierItemService materialSupplierItemService;

    /**
     * Used only by queryMaterialSupplierItem to page department records.
     */
    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    /*---------------------------------主表处理-begin-------------------------------------*/

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(MaterialSupplierHead materialSupplierHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from QueryGenerator, built from the bound entity fields and the
        // raw request parameter map; only the ordering is added here.
        QueryWrapper<MaterialSupplierHead> queryWrapper = QueryGenerator.initQueryWrapper(materialSupplierHead, req.getParameterMap());
        // Newest rows first; this is a database column name, so it must match the table rather
        // than the Java field.
        queryWrapper.orderByDesc("create_time");
        // Page numbers start at 1, so the defaults pageNo 1 and pageSize 10 return the first ten
        // rows.
        Page<MaterialSupplierHead> page = new Page<>(pageNo, pageSize);
        IPage<MaterialSupplierHead> pageList = materialSupplierHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @AutoLog(busModule = "物料分类-供应商对应头", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody MaterialSupplierHeadVO materialSupplierHeadPage) {
        MaterialSupplierHead materialSupplierHead = new MaterialSupplierHead();
        // BeanUtils copies only properties whose names and types match; the item list travels
        // separately as the second argument to saveMain.
        BeanUtils.copyProperties(materialSupplierHeadPage, materialSupplierHead);
        materialSupplierHeadService.saveMain(materialSupplierHead, materialSupplierHeadPage.getMaterialSupplierItemList());
        // The response carries the entity as it stands after saveMain returns.
        return Result.ok(materialSupplierHead);
    }

    /**
     * 编辑
     */
    @AutoLog(busModule = "物料分类-供应商对应头", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody MaterialSupplierHeadVO materialSupplierHeadPage) {
        MaterialSupplierHead materialSupplierHead = new MaterialSupplierHead();
        // Same copy step as in add, but the entity and the VO's item list go to updateMain.
        BeanUtils.copyProperties(materialSupplierHeadPage, materialSupplierHead);
        materialSupplierHeadService.updateMain(materialSupplierHead, materialSupplierHeadPage.getMaterialSupplierItemList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(busModule = "物料分类-供应商对应头", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        materialSupplierHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(busModule = "物料分类-供应商对应头", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is comma-separated, so "a1,b2" becomes ["a1","b2"]; nothing is trimmed, so "a1, b2"
        // yields " b2" with a leading space, and an empty string yields one empty id.
        this.materialSupplierHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // If no header has this id, getById gives null and BeanUtils.copyProperties then throws
        // IllegalArgumentException, so the request fails instead of returning an empty VO.
        MaterialSupplierHead materialSupplierHead = materialSupplierHeadService.getById(id);
        MaterialSupplierHeadVO materialSupplierHeadVO = new MaterialSupplierHeadVO();
        BeanUtils.copyProperties(materialSupplierHead, materialSupplierHeadVO);
        // Items are looked up by the request id, the same value used for the header, and attached
        // to the VO.
        List<MaterialSupplierItem> materialSupplierItemList = materialSupplierItemService.selectByMainId(id);
        materialSupplierHeadVO.setMaterialSupplierItemList(materialSupplierItemList);
        return Result.ok(materialSupplierHeadVO);
    }

    /*---------------------------------主表处理-end-------------------------------------*/

    /*--------------------------------子表处理-物料分类-供应商对应行-begin----------------------------------------------*/

    /**
     * 通过物料分类-供应商对应头id查询
     */
    @ApiOperation(value = "通过物料分类-供应商对应头id查询物料分类-供应商对应行", notes = "通过物料分类-供应商对应头id查询物料分类-供应商对应行")
    @GetMapping(value = "/queryMaterialSupplierItemByMainId")
    public Result<?> queryMaterialSupplierItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns the full item list for the header id, with no paging.
        List<MaterialSupplierItem> materialSupplierItemList = materialSupplierItemService.selectByMainId(id);
        return Result.ok(materialSupplierItemList);
    }

    /**
     * 通过物料分类-供应商对应编码查询物料分类-供应商对应行
     */
    @ApiOperation(value = "通过物料分类-供应商对应编码查询物料分类-供应商对应行", notes = "通过物料分类-供应商对应编码查询物料分类-供应商对应行")
    @GetMapping(value = "/queryMaterialSupplierItem")
    public Result<?> queryMaterialSupplierItem(@RequestParam(name = "id") String id,
                                               @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                               @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        // id holds one or more material class codes separated by commas, so "M1,M2" becomes
        // ["M1","M2"].
        List<String> idList = Arrays.asList(id.split(","));
        //根据物料分类查出部门和供应商
        QueryWrapper<MaterialSupplierItem> queryWrapper = new QueryWrapper();
        // Selects item rows whose material_class equals any of the codes; the list is loaded in
        // full, not paged.
        queryWrapper.in("material_class",idList);
        List<MaterialSupplierItem> materialSupplierItemList = materialSupplierItemService.list(queryWrapper);

        // The department names of all matched items are joined with commas, and a null name is
        // appended as the text "null". For names A, B, A the loop builds "A,B,A,".
        String orgName = "";
        for (MaterialSupplierItem item : materialSupplierItemList) {
            orgName = orgName + item.getDepartmentName() + ",";
        }
        // Drops the trailing comma, giving "A,B,A"; when no items matched, the string stays empty.
        if (orgName.length() > 0) {
            orgName = orgName.substring(0, orgName.length() - 1);
        }
        // Splitting the empty string yields a one-element list holding "", so the IN clause below
        // always receives at least one value. A department name that itself contains a comma is
        // split into pieces here.
        List<String> orgNameList = Arrays.asList(orgName.split(","));
        List<String> newOrgNameList = orgNameList.stream().distinct().collect(Collectors.toList());
        //根据分类查询出部门

        QueryWrapper<PurchaseOrganizationInfo> infoQueryWrapper = new QueryWrapper();
        // Filters organizations by name using the split list; duplicate names in it do not change
        // which rows an IN matches.
        infoQueryWrapper.in("org_name",orgNameList);
        // Keeps only organizations whose category code is dept.
        infoQueryWrapper.eq("org_category_code","dept");
        // Paging applies to the organization rows, not to the items, so pageNo 2 with pageSize 10
        // returns matches 11 to 20.
        Page<PurchaseOrganizationInfo> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseOrganizationInfo> pageList = purchaseOrganizationInfoService.page(page, infoQueryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Pages item rows for the given material class codes through the item service's querySupplier,
     * which receives both the page and the material_class IN filter; that method decides what the
     * result rows contain.
     */
    @ApiOperation(value = "通过物料分类-供应商对应编码查询供应商", notes = "通过物料分类-供应商对应编码查询供应商")
    @GetMapping(value = "/querySupplier")
    public Result<?> querySupplier(@RequestParam(name = "id") String id,
                                               @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                               @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        // Same comma split as in queryMaterialSupplierItem, with no trimming of spaces.
        List<String> idList = Arrays.asList(id.split(","));
        //根据物料分类查出部门和供应商
        QueryWrapper<MaterialSupplierItem> queryWrapper = new QueryWrapper();
        queryWrapper.in("material_class",idList);
        Page<MaterialSupplierItem> page = new Page<>(pageNo, pageSize);
        IPage<MaterialSupplierItem> pageList = materialSupplierItemService.querySupplier(page, queryWrapper);
        return Result.ok(pageList);
    }
    /*--------------------------------子表处理-物料分类-供应商对应行-end----------------------------------------------*/

}
