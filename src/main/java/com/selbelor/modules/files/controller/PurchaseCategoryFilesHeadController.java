/*
 * REST endpoints for category archive headers and their attachments, with every handler except the
 * list guarded by a Shiro permission. Paging runs over the PurchaseCategoryFilesHeadView type
 * through the service's pageCategoryList. Add and edit pass the header and its attachment list to
 * the service in one call. queryById combines the stored header with attachments fetched over
 * InvokeBaseRpcService, getTreeList limits rows to the current tenant, and export is handed to
 * BaseController.
 */
package com.selbelor.modules.files.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.files.entity.PurchaseCategoryFilesHead;
import com.selbelor.modules.files.service.PurchaseCategoryFilesHeadService;
import com.selbelor.modules.files.vo.PurchaseCategoryFilesHeadVO;
import com.selbelor.modules.files.vo.PurchaseCategoryFilesHeadView;
import com.selbelor.modules.files.vo.TreePurchaseCategoryFilesHeadVO;
import com.selbelor.modules.material.excel.PurchaseCategoryFilesHeadExportServiceImpl;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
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
 * @Description: 专业类别档案
 */
@Api(tags = "专业类别档案")
@RestController
@RequestMapping("/files/purchaseCategoryFilesHead")
public class PurchaseCategoryFilesHeadController extends BaseController<PurchaseCategoryFilesHead, PurchaseCategoryFilesHeadService> {
    @Autowired
    private PurchaseCategoryFilesHeadService purchaseCategoryFilesHeadService;

    /**
     * Used only by queryById, to load the attachments stored under a header's id.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaseCategoryFilesHeadView purchaseCategoryFilesHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The wrapper is typed on the view class rather than the entity, so filters apply to the
        // view's columns.
        QueryWrapper<PurchaseCategoryFilesHeadView> queryWrapper = QueryGenerator.initQueryWrapper(purchaseCategoryFilesHead, req.getParameterMap());
        Page<PurchaseCategoryFilesHeadView> page = new Page<PurchaseCategoryFilesHeadView>(pageNo, pageSize);
        // Calls the service's pageCategoryList instead of the inherited page, because the query
        // targets the view type.
        IPage<PurchaseCategoryFilesHeadView> pageList = purchaseCategoryFilesHeadService.pageCategoryList(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @AutoLog(value = "专业类别档案-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("files#purchaseCategoryFilesHead:add")
    public Result<?> add(@RequestBody PurchaseCategoryFilesHeadVO purchaseCategoryFilesHead) {
        // The same VO serves as the header and as the source of its attachment list, so both reach
        // the service together.
        purchaseCategoryFilesHeadService.add(purchaseCategoryFilesHead, purchaseCategoryFilesHead.getAttachmentInfoList());
        // Returns the request object itself, including anything the service set on it during add.
        return Result.ok(purchaseCategoryFilesHead);
    }

    /**
     * 编辑
     */
    @AutoLog(value = "专业类别档案-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("files#purchaseCategoryFilesHead:edit")
    public Result<?> edit(@RequestBody PurchaseCategoryFilesHeadVO purchaseCategoryFilesHead) {
        // Same pairing as add: the header and its attachment list go to the service in one call.
        purchaseCategoryFilesHeadService.edit(purchaseCategoryFilesHead, purchaseCategoryFilesHead.getAttachmentInfoList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(value = "专业类别档案-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @PostMapping(value = "/delete")
    @RequiresPermissions("files#purchaseCategoryFilesHead:delete")
    public Result<?> delete(@RequestBody PurchaseCategoryFilesHeadView categoryListVO) {
        // Unlike deleteBatch, this takes a view object in a POST body rather than an id parameter.
        purchaseCategoryFilesHeadService.delete(categoryListVO);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(value = "专业类别档案-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("files#purchaseCategoryFilesHead:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is split on commas without trimming, e.g. "a,b" gives ["a","b"].
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseCategoryFilesHeadService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("files#purchaseCategoryFilesHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // For an unknown id getById returns null, and Spring's BeanUtils.copyProperties rejects a
        // null source with an IllegalArgumentException.
        PurchaseCategoryFilesHead purchaseCategoryFilesHead = purchaseCategoryFilesHeadService.getById(id);
        PurchaseCategoryFilesHeadVO purchaseMaterialHeadVO = new PurchaseCategoryFilesHeadVO();
        // Copies properties with matching names from the entity into the VO, so the response
        // carries the header fields next to the attachments.
        BeanUtils.copyProperties(purchaseCategoryFilesHead, purchaseMaterialHeadVO);

        // Attachments are looked up by the requested id, which is the header's own id.
        List<PurchaseAttachmentDTO> attachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseMaterialHeadVO.setAttachmentInfoList(attachmentDTOS);
        return Result.ok(purchaseMaterialHeadVO);
    }
    /**
     * 获取树形结构分类列表
     */
    @ApiOperation(value = "获取树形分类列表", notes = "获取树形分类列表")
    @GetMapping(value = "/getTreeList")
    @RequiresPermissions("files#purchaseCategoryFilesHead:queryById")
    public Result<?> getTreeList(PurchaseCategoryFilesHead purchaseCategoryFilesHead, HttpServletRequest req) {
        // Filters are built as in the list handler, from the bound entity plus the request
        // parameter map.
        QueryWrapper<PurchaseCategoryFilesHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseCategoryFilesHead, req.getParameterMap());
        // Adds an explicit els_account condition equal to the current tenant, so the tree only
        // contains this tenant's rows whatever the request sends.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The service builds the tree from the rows this wrapper selects.
        List<TreePurchaseCategoryFilesHeadVO> treeList = purchaseCategoryFilesHeadService.getTreeList(queryWrapper);
        return Result.ok(treeList);
    }
    /**
     * 导出excel
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("files#purchaseCategoryFilesHead:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // The body map is passed through unchanged, and the export itself is run by BaseController
        // using the given export implementation class.
        return super.exportXls(request, object, PurchaseCategoryFilesHeadExportServiceImpl.class);
    }
}
