/*
 * REST endpoints for material request heads and their lines under
 * /demand/materialRequestManageHead. Each handler binds the request and hands off to
 * MaterialRequestManageHeadService. That service saves, updates, deletes, cancels, copies and
 * pushes a head together with its lines to the ERP. The controller itself only builds queries,
 * splits id lists and loads lines for the ERP push. Handlers that change data carry AutoLog, and
 * only the list query is guarded by a permission annotation and a data-view annotation.
 */
package com.selbelor.modules.demand.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.demand.entity.MaterialRequestManageHead;
import com.selbelor.modules.demand.entity.MaterialRequestManageItem;
import com.selbelor.modules.demand.service.MaterialRequestManageHeadService;
import com.selbelor.modules.demand.service.MaterialRequestManageItemService;
import com.selbelor.modules.demand.vo.MaterialRequestManageHeadVO;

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
 * @Description: 领料申请主表
 */
@Api(tags = "领料申请主表")
@RestController
@RequestMapping("/demand/materialRequestManageHead")
public class MaterialRequestManageHeadController extends BaseController<MaterialRequestManageHead, MaterialRequestManageHeadService> {
    @Autowired
    private MaterialRequestManageHeadService materialRequestManageHeadService;
    
    /**
     * Used only by pushToErp, to load the lines of a head.
     */
    @Autowired
    private MaterialRequestManageItemService materialRequestManageItemService;

    /**
     * 分页列表查询
     *
     * @param materialRequestManageHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "materialRequest")
    @RequiresPermissions("materialRequest#materialRequestManageHead:list")
    public Result<?> queryPageList(MaterialRequestManageHead materialRequestManageHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from both the bound entity fields and the raw request parameter
        // map, so query-string keys can also narrow the result.
        QueryWrapper<MaterialRequestManageHead> queryWrapper = QueryGenerator.initQueryWrapper(materialRequestManageHead, req.getParameterMap());
        // Pages are 1-based: pageNo=2 with the default pageSize=10 requests rows 11 to 20.
        Page<MaterialRequestManageHead> page = new Page<MaterialRequestManageHead>(pageNo, pageSize);
        IPage<MaterialRequestManageHead> pageList = materialRequestManageHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 添加
     *
     * @param headVO
     * @return
     */
    @AutoLog(value = "领料申请主表-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody MaterialRequestManageHeadVO headVO) {
        // The response returns the same VO object that the service received, so it carries any
        // values the service set on it while saving.
        materialRequestManageHeadService.saveMain(headVO);
        return Result.ok(headVO);
    }

    /**
     * 编辑
     *
     * @param headVO
     * @return
     */
    @AutoLog(value = "领料申请主表-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody MaterialRequestManageHeadVO headVO) {

        materialRequestManageHeadService.updateMain(headVO);
        return this.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "领料申请主表-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {

        materialRequestManageHeadService.delMaterialRequestManageHead(id);
        return this.commonSuccessResult(4);
    }

    /**
     * 通过id作废
     *
     * @param id
     * @return
     */
    @AutoLog(value = "领料申请主表-通过id作废")
    @ApiOperation(value = "通过id作废", notes = "通过id作废")
    @GetMapping(value = "/cancel")
    public Result<?> cancel(@RequestParam(name = "id") String id) {
        // Cancelling uses its own service call, separate from delete, although both return the
        // same result code.
        materialRequestManageHeadService.cancel(id);
        return this.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "领料申请主表-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is a comma-separated string: "a,b" yields ["a","b"], "a,,b" yields an empty id in
        // the middle, and trailing commas are dropped; the resulting list has a fixed size.
        List<String> idList = Arrays.asList(ids.split(","));
        materialRequestManageHeadService.delBatchMaterialRequestManageHead(idList);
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
        // The VO returned by the service is passed through unchanged, and this handler does no
        // existence check of its own.
        MaterialRequestManageHeadVO headVO = materialRequestManageHeadService.queryById(id);
        return Result.ok(headVO);
    }
    
    /**
     * 领料申请推送Erp
     *
     * @param head
     * @return
     */
    @AutoLog(value = "领料推送erp")
    @ApiOperation(value = "领料推送erp", notes = "领料推送erp")
    @PostMapping(value = "/pushToErp")
    public Result<?> pushToErp(@RequestBody MaterialRequestManageHead head) {
        // Lines are looked up by the posted head's id with no deleted filter. The head is the
        // request body rather than a fresh database copy, so the service receives the head fields
        // as the client sent them.
        List<MaterialRequestManageItem> materialRequestManageItems = materialRequestManageItemService.list(Wrappers.<MaterialRequestManageItem>query().lambda().eq(MaterialRequestManageItem::getHeadId, head.getId()));
        materialRequestManageHeadService.pushMaterialRequestToErpLatest(head, materialRequestManageItems);
        return Result.ok();
    }
    
    @ApiOperation(value = "复制单据", notes = "复制单据")
    @GetMapping(value = "/copy")
    public Result<?> copy(@RequestParam("id") String id){
        // The copy starts from the full VO exactly as queryById returns it, so the same loading
        // rules apply as for the query endpoint.
        MaterialRequestManageHeadVO headVO = materialRequestManageHeadService.queryById(id);
        materialRequestManageHeadService.copy(headVO);
        return this.commonSuccessResult(3);
    }

}
