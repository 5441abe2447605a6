/*
 * Exposes service fee records over HTTP: a paged list filtered only by conditions taken from the
 * request, a lookup that returns a header with its item lines, and an Excel export. Header rows
 * and item rows come from two separate services, joined in queryById by the header id.
 */
package com.selbelor.modules.project.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.project.entity.BpServerFeesHead;
import com.selbelor.modules.project.entity.BpServerFeesItem;
import com.selbelor.modules.project.excel.BpServerFeesHeadExportServiceImpl;
import com.selbelor.modules.project.service.BpServerFeesHeadService;
import com.selbelor.modules.project.service.BpServerFeesItemService;
import com.selbelor.modules.project.vo.BpServerFeesHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 服务器费用表
 */
@Api(tags = "服务器费用表")
@RestController
@RequestMapping("/project/bpServerFeesHead")
public class BpServerFeesHeadController extends BaseController<BpServerFeesHead, BpServerFeesHeadService> {

    @Autowired
    private BpServerFeesHeadService bpServerFeesHeadService;
    /**
     * Reads the item lines that belong to a fee header, keyed by the header id.
     */
    @Autowired
    private BpServerFeesItemService bpServerFeesItemService;

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("project#bpServerFeesHead:list")
    public Result<?> queryPageList(BpServerFeesHead bpServerFeesHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<BpServerFeesHead> queryWrapper = QueryGenerator.initQueryWrapper(bpServerFeesHead, req.getParameterMap());
        // Page 1 with 10 rows is used when the paging parameters are missing.
        Page<BpServerFeesHead> page = new Page<BpServerFeesHead>(pageNo, pageSize);
        IPage<BpServerFeesHead> pageList = bpServerFeesHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("project#bpServerFeesHead:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        BpServerFeesHeadVO vo = new BpServerFeesHeadVO();
        // Spring's BeanUtils.copyProperties copies matching properties from the header into the
        // VO. When no row has the id, the header is null and the copy throws
        // IllegalArgumentException.
        BpServerFeesHead bpServerFeesHead = bpServerFeesHeadService.getById(id);
        BeanUtils.copyProperties(bpServerFeesHead, vo);
        // Items are looked up by the same id as the header, so the VO holds the header fields plus
        // that header's item list.
        List<BpServerFeesItem> bpServerFeesItemList = bpServerFeesItemService.selectByMainId(id);
        vo.setBpServerFeesItemList(bpServerFeesItemList);
        return Result.ok(vo);
    }

    /**
     * 导出excel
     */
    @ApiOperation(value = "导出", notes = "导出")
    @PostMapping("/exportXls")
    @RequiresPermissions("project#bpServerFeesHead:exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // The export is delegated to the base controller with the fee-header export service class
        // and the request body map.
        return super.exportXls(request, object, BpServerFeesHeadExportServiceImpl.class);
    }

}
