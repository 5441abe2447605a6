/*
 * Exposes REST endpoints for inspection plan headers; each is guarded by a Shiro permission string
 * and hands persistence to ElsInspectionPlanHeadService and ElsInspectionPlanItemService. Reads
 * and deletes narrow rows to the els_account returned by TenantContext.getTenant(), either inline
 * in the query or through belongsToCurrentTenant. queryDataById builds the full view object from
 * three sources: the header row, its item rows and the attachments fetched through
 * InvokeBaseRpcService. queryById, edit and copy all go through it. Writes copy the request view
 * object onto a fresh entity with BeanUtils, then pass header, items and attachments to the
 * service in one call.
 */
package com.selbelor.modules.siteInspection.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.siteInspection.entity.ElsInspectionPlanHead;
import com.selbelor.modules.siteInspection.entity.ElsInspectionPlanItem;
import com.selbelor.modules.siteInspection.service.ElsInspectionPlanHeadService;
import com.selbelor.modules.siteInspection.service.ElsInspectionPlanItemService;
import com.selbelor.modules.siteInspection.vo.ElsInspectionPlanHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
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
 * @Description: 考察计划头信息
 */
@RestController
@RequestMapping("/other/elsInspectionPlanHead")
@Api(tags = "考察计划头信息")
@BusinessModule(module = "inspectionPlan")
public class ElsInspectionPlanHeadController extends BaseController<ElsInspectionPlanHead, ElsInspectionPlanHeadService> {
    private static final Logger log = LoggerFactory.getLogger(ElsInspectionPlanHeadController.class);
    /**
     * Header service, used for paging, tenant checks and every header write.
     */
    @Autowired
    private ElsInspectionPlanHeadService elsInspectionPlanHeadService;
    /**
     * Item service; only its selectByMainId lookup is used here, both in the item endpoint and in
     * queryDataById.
     */
    @Autowired
    private ElsInspectionPlanItemService elsInspectionPlanItemService;

    /**
     * Remote service that supplies the attachment list for a header id in queryDataById.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param elsInspectionPlanHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("inspectionPlan#elsInspectionPlanHead:list")
    @PermissionDataView(businessType = "inspectionPlan")
    public Result<?> queryPageList(ElsInspectionPlanHead elsInspectionPlanHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // QueryGenerator turns the filled entity fields and raw request parameters into
        // conditions. The tenant condition is added afterwards, so request parameters can only
        // narrow the page further, never widen it past the current els_account.
        QueryWrapper<ElsInspectionPlanHead> queryWrapper = QueryGenerator.initQueryWrapper(elsInspectionPlanHead, req.getParameterMap());
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        // MyBatis-Plus pages are 1-based: pageNo=2 with pageSize=10 returns rows 11 to 20 of the
        // filtered result.
        Page<ElsInspectionPlanHead> page = new Page<ElsInspectionPlanHead>(pageNo, pageSize);
        IPage<ElsInspectionPlanHead> pageList = elsInspectionPlanHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param elsInspectionPlanHeadPage
     * @return
     */
    @AutoLog(value = "考察计划-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    @RequiresPermissions("inspectionPlan#elsInspectionPlanHead:add")
    @PermissionDataOpt(businessType = "inspectionPlan", beanClass = ElsInspectionPlanHeadService.class)
    public Result<?> add(@RequestBody ElsInspectionPlanHeadVO elsInspectionPlanHeadPage) {
        ElsInspectionPlanHead elsInspectionPlanHead = new ElsInspectionPlanHead();
        // BeanUtils copies only properties whose names and types match on both classes, so the
        // item and attachment lists stay on the view object and are passed to saveMain separately.
        BeanUtils.copyProperties(elsInspectionPlanHeadPage, elsInspectionPlanHead);
        elsInspectionPlanHeadService.saveMain(elsInspectionPlanHead, elsInspectionPlanHeadPage.getInspectionPlanItemList(), elsInspectionPlanHeadPage.getPurchaseAttachmentList());
        // The same entity instance passed to saveMain is returned, so any value saveMain sets on
        // it is visible to the caller.
        return Result.ok(elsInspectionPlanHead);
    }

    /**
     * 编辑
     *
     * @param elsInspectionPlanHeadPage
     * @return
     */
    @AutoLog(value = "考察计划-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("/edit")
    @RequiresPermissions("inspectionPlan#elsInspectionPlanHead:edit")
    @PermissionDataOpt(businessType = "inspectionPlan", beanClass = ElsInspectionPlanHeadService.class)
    public Result<?> edit(@RequestBody ElsInspectionPlanHeadVO elsInspectionPlanHeadPage) {
        ElsInspectionPlanHead elsInspectionPlanHead = new ElsInspectionPlanHead();
        BeanUtils.copyProperties(elsInspectionPlanHeadPage, elsInspectionPlanHead);
        elsInspectionPlanHeadService.updateMain(elsInspectionPlanHead, elsInspectionPlanHeadPage.getInspectionPlanItemList(), elsInspectionPlanHeadPage.getPurchaseAttachmentList());
        // The response is re-read through queryById, so it reflects stored data for the current
        // tenant rather than the request body.
        String id = elsInspectionPlanHead.getId();
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "考察计划-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("inspectionPlan#elsInspectionPlanHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // A foreign or unknown id is skipped silently and the success result is still returned, so
        // callers cannot tell a deletion from a no-op.
        if (belongsToCurrentTenant(id)) {
            elsInspectionPlanHeadService.deleteMain(id);
        }
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "考察计划-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping("/deleteBatch")
    @RequiresPermissions("inspectionPlan#elsInspectionPlanHead:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids are split on commas and then filtered to rows owned by the current tenant. For
        // example, ids="1,2,3" where only 1 and 3 belong to this tenant yields idList [1, 3], and
        // only those are deleted.
        List<String> idList = elsInspectionPlanHeadService.list(new QueryWrapper<ElsInspectionPlanHead>()
                        .in("id", Arrays.asList(ids.split(",")))
                        .eq("els_account", TenantContext.getTenant()))
                .stream().map(ElsInspectionPlanHead::getId).collect(Collectors.toList());
        // When no id survives the tenant filter, deleteBatchMain is not called at all, and the
        // success result is returned anyway.
        if (!idList.isEmpty()) {
            elsInspectionPlanHeadService.deleteBatchMain(idList);
        }
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("inspectionPlan#elsInspectionPlanHead:query")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        return Result.ok(queryDataById(id));
    }

    /**
     * 通过考察计划头信息id查询考察计划行信息
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过考察计划头信息id查询考察计划行信息", notes = "通过考察计划头信息id查询考察计划行信息")
    @GetMapping("/queryElsInspectionPlanItemByMainId")
    @RequiresPermissions("inspectionPlan#elsInspectionPlanHead:queryElsInspectionPlanItemByMainId")
    public Result<?> queryElsInspectionPlanItemListByMainId(@RequestParam(name = "id") String id) {
        // For an id outside the current tenant, an empty list is returned, the same response as a
        // header that has no items.
        if (!belongsToCurrentTenant(id)) {
            return Result.ok(Collections.emptyList());
        }
        List<ElsInspectionPlanItem> elsInspectionPlanItemList = elsInspectionPlanItemService.selectByMainId(id);
        return Result.ok(elsInspectionPlanItemList);
    }

    /**
     * True only when a header row with this id exists under the current els_account; count, not
     * getOne, is used, so no entity is loaded.
     */
    private boolean belongsToCurrentTenant(String id) {
        return elsInspectionPlanHeadService.count(new QueryWrapper<ElsInspectionPlanHead>().eq("id", id).eq("els_account", TenantContext.getTenant())) > 0;
    }


    /**
     * Submits the whole view object to the service; the tenant check for this write depends on the
     * aspect behind PermissionDataOpt and on the service itself.
     */
    @AutoLog(value = "考察计划-提交")
    @ApiOperation(value = "提交", notes = "提交")
    @PostMapping("/submit")
    @RequiresPermissions("inspectionPlan#elsInspectionPlanHead:submit")
    @PermissionDataOpt(businessType = "inspectionPlan", beanClass = ElsInspectionPlanHeadService.class)
    public Result<?> submit(@RequestBody ElsInspectionPlanHeadVO headVO) {
        elsInspectionPlanHeadService.submit(headVO);
        return commonSuccessResult(3);
    }

    /**
     * Only the id of the request body is used. The full view object, with items and attachments,
     * is rebuilt through queryDataById and handed to the service to duplicate.
     */
    @AutoLog(value = "考察计划-复制")
    @ApiOperation(value = "复制", notes = "复制")
    @PostMapping("/copy")
    @RequiresPermissions("inspectionPlan#elsInspectionPlanHead:copy")
    public Result<?> copy(@RequestBody ElsInspectionPlanHead head) {
        ElsInspectionPlanHeadVO elsInspectionPlanHeadVO = queryDataById(head.getId());
        elsInspectionPlanHeadService.copy(elsInspectionPlanHeadVO);
        return commonSuccessResult(3);
    }

    /**
     * Whatever status the client sent is overwritten before updateStatus, so this endpoint can
     * only set that one value.
     */
    @AutoLog(value = "考察计划-作废")
    @ApiOperation(value = "作废", notes = "作废")
    @PostMapping("/cancel")
    @RequiresPermissions("inspectionPlan#elsInspectionPlanHead:cancel")
    public Result<?> cancel(@RequestBody ElsInspectionPlanHeadVO head) {
        // 状态置为作废
        head.setStatus("4");
        elsInspectionPlanHeadService.updateStatus(head);
        return commonSuccessResult(3);
    }

    /**
     * 获取各个状态的计划数
     *
     * @return
     */
    @GetMapping("/counts")
    @RequiresPermissions("inspectionPlan#elsInspectionPlanHead:list")
    @PermissionDataView(businessType = "inspectionPlan")
    public Result<?> queryTabsCount(ElsInspectionPlanHead head) {
        return Result.ok(elsInspectionPlanHeadService.counts(head));
    }

    /**
     * The service's Result is returned unchanged, so any error or message it builds reaches the
     * client as is.
     */
    @AutoLog(value = "考察计划-生成现场考察单")
    @ApiOperation(value = "生成现场考察单", notes = "生成现场考察单")
    @PostMapping("/generate")
    @RequiresPermissions("inspectionPlan#elsInspectionPlanHead:generate")
    public Result<?> generate(@RequestBody ElsInspectionPlanHead head) {
        return elsInspectionPlanHeadService.generateInspection(head);
    }

    private ElsInspectionPlanHeadVO queryDataById(String id) {
        // The header is fetched first and filtered by tenant. If no row matches, getOne yields
        // null and Spring's BeanUtils.copyProperties rejects a null source, so the item and
        // attachment lookups below run only for a visible header.
        ElsInspectionPlanHead elsInspectionPlanHead = elsInspectionPlanHeadService.getOne(new QueryWrapper<ElsInspectionPlanHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        ElsInspectionPlanHeadVO elsInspectionPlanHeadVO = new ElsInspectionPlanHeadVO();
        BeanUtils.copyProperties(elsInspectionPlanHead, elsInspectionPlanHeadVO);
        List<ElsInspectionPlanItem> elsInspectionPlanItemList = elsInspectionPlanItemService.selectByMainId(id);
        elsInspectionPlanHeadVO.setInspectionPlanItemList(elsInspectionPlanItemList);
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        elsInspectionPlanHeadVO.setPurchaseAttachmentList(purchaseAttachmentDTOList);
        return elsInspectionPlanHeadVO;

    }
}
