/*
 * Serves REST endpoints for administrative district records on top of BaseController, handing each
 * operation to DistrictService. The add, edit and delete endpoints call the service and answer
 * with commonSuccessResult, using the same code that their @AutoLog carries as operateType: 2 for
 * add, 3 for edit and 4 for both deletes. Paged listing and lookup by id read through the service,
 * and Excel export and import are handed to BaseController's implementations. districtTree returns
 * the hierarchical province/city/county model for one country code.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SelectionsDto;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.system.entity.District;
import com.selbelor.modules.system.model.DistrictModel;
import com.selbelor.modules.system.service.DistrictService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 行政区域
 */
@Api(tags = "行政区域")
@RestController
@RequestMapping("/system/district")
public class DistrictController extends BaseController<District, DistrictService> {

    /**
     * Injected separately even though BaseController is typed on the same service type; every
     * endpoint in this class calls through this field.
     */
    @Autowired
    private DistrictService districtService;

    /**
     *  分页列表查询
     *
     * @param district
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "行政区域-分页列表查询", notes = "行政区域-分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(District district, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                          @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                          HttpServletRequest req) {
        // Conditions come only from the bound District fields and the request parameters; no
        // tenant filter or sort order is added here.
        QueryWrapper<District> queryWrapper = QueryGenerator.initQueryWrapper(district, req.getParameterMap());
        // pageNo starts at 1; the defaults give the first ten rows.
        Page<District> page = new Page<District>(pageNo, pageSize);
        IPage<District> pageList = districtService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     * 
     * @param district
     * @return
     */
    @AutoLog(value = "行政区域-添加", operateType = 2)
    @ApiOperation(value = "行政区域-添加", notes = "行政区域-添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody District district) {
        // There is no try/catch here, so an exception from saveDistrict propagates to the caller
        // instead of becoming an error Result.
        districtService.saveDistrict(district);
        // The code 2 matches this method's @AutoLog operateType.
        return commonSuccessResult(2);
    }

    /**
     * 编辑
     * 
     * @param district
     * @return
     */
    @AutoLog(value = "行政区域-编辑", operateType = 3)
    @ApiOperation(value = "行政区域-编辑", notes = "行政区域-编辑")
    @PutMapping(value = "/edit")
    public Result<?> edit(@RequestBody District district) {
        // Edit is mapped to PUT, not POST, and replies with code 3, its own operateType.
        districtService.updateDistrict(district);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "行政区域-通过id删除", operateType = 4)
    @ApiOperation(value = "行政区域-通过id删除", notes = "行政区域-通过id删除")
    @DeleteMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Single delete is mapped to DELETE and reports code 4, the same as the batch delete.
        districtService.delDistrict(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     * 
     * @param ids
     * @return
     */
    @AutoLog(value = "行政区域-批量删除", operateType = 4)
    @ApiOperation(value = "行政区域-批量删除", notes = "行政区域-批量删除")
    @DeleteMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids are split on commas, so "a,b" becomes ["a","b"]. String.split drops trailing
        // empty pieces but keeps inner ones, so "a,,b" yields an empty id in the middle.
        // Arrays.asList returns a fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        districtService.delBatchDistrict(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "行政区域-通过id查询", notes = "行政区域-通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // MyBatis-Plus getById returns null for an unknown id, and that null is passed to
        // Result.ok unchanged.
        District district = districtService.getById(id);
        return Result.ok(district);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param district
     * @return
     */
    @AutoLog(value = "行政区域-导出Excel", operateType = 6)
    @RequestMapping(value = "/exportXls", method = RequestMethod.POST)
    public ModelAndView exportXls(HttpServletRequest request, District district, @RequestBody SelectionsDto selectionsDto) {
        // Passes the bound filter, the entity class, the sheet title and the selections from the
        // body to BaseController, which builds the export view.
        return super.exportXls(request, district, District.class, "行政区域", selectionsDto);
    }

    /**
     * 通过excel导入数据
     *
     * @param request
     * @param response
     * @return
     */
    @AutoLog(value = "行政区域-导入Excel", operateType = 5)
    @RequestMapping(value = "/importExcel", method = RequestMethod.POST)
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
        // Import is handled entirely by BaseController for the District type.
        return super.importExcel(request, response, District.class);
    }

    /**
     * @param countryCode 国家代码
     * @return java.util.List
     * @description 查询省市区县树形结构
     */
    @AutoLog(value = "行政区域-查询省市区县树形结构", operateType = 1)
    @RequestMapping(value = "/districtTree", method = RequestMethod.GET)
    @ApiOperation(value = "行政区域-省市区县树形结构", notes = "行政区域-省市区县树形结构")
    public Result<?> districtTree(@RequestParam(name = "countryCode") String countryCode) {
        // The service builds the tree for the given country code, and the list of top-level nodes
        // is returned as is.
        List<DistrictModel> resultList = districtService.districtTree(countryCode);
        return Result.ok(resultList);
    }

}
