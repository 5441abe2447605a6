/*
 * Exposes HTTP endpoints under /supplier/supplierAccessHead for listing, counting, creating,
 * copying, editing, publishing, deleting and reading supplier access heads together with their
 * item lines. Write handlers copy the posted SupplierAccessHeadVO into a fresh SupplierAccessHead
 * and pass it to SupplierAccessHeadService with the VO's item list as a separate argument. Every
 * read adds an els_account condition from TenantContext, so rows are limited to the current
 * tenant. Submitting also calls SupplierDevDemandHeadService after the head is saved. Editing
 * answers with the record reloaded through queryById.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.SupplierAccessHead;
import com.selbelor.modules.supplier.entity.SupplierAccessItem;
import com.selbelor.modules.supplier.enumerate.SupplierAccessStatusEnum;
import com.selbelor.modules.supplier.service.SupplierAccessHeadService;
import com.selbelor.modules.supplier.service.SupplierAccessItemService;
import com.selbelor.modules.supplier.service.SupplierDevDemandHeadService;
import com.selbelor.modules.supplier.vo.SupplierAccessHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商准入头
 */
@Tag(name = "供应商准入头")
@RestController
@RequestMapping("/supplier/supplierAccessHead")
@BusinessModule(module = "supplierAccess")
public class SupplierAccessHeadController extends BaseController<SupplierAccessHead, SupplierAccessHeadService> {
    /**
     * queryTabsCount uses the inherited service field instead of this one; every other handler
     * goes through this field.
     */
    @Autowired
    private SupplierAccessHeadService supplierAccessHeadService;
    /**
     * Used only to load item lines by head id, in queryById and
     * querySupplierAccessItemListByMainId.
     */
    @Autowired
    private SupplierAccessItemService supplierAccessItemService;
    /**
     * Used only by submit, to update development-demand data once a head is published.
     */
    @Autowired
    private SupplierDevDemandHeadService supplierDevDemandHeadService;
    /**
     * 分页列表查询
     *
     * @param supplierAccessHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "supplierAccess")
    @RequiresPermissions("supplierAccess#supplierAccessHead:list")
    public Result<?> queryPageList(SupplierAccessHead supplierAccessHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the bound entity fields and raw request parameters into conditions;
        // the tenant condition is added afterwards and ANDed with whatever the request supplied.
        QueryWrapper<SupplierAccessHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessHead, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Pages start at 1, so pageNo=2 with pageSize=10 asks for rows 11 to 20.
        Page<SupplierAccessHead> page = new Page<SupplierAccessHead>(pageNo, pageSize);
        IPage<SupplierAccessHead> pageList = supplierAccessHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询-自定义
     *
     * @param supplierAccessHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询-自定义", description = "分页列表查询-自定义")
    @GetMapping(value = "/customlist")
    @PermissionDataView(businessType = "supplierAccess")
    @RequiresPermissions("supplierAccess#supplierAccessHead:list")
    public Result<?> selectCustomPage(SupplierAccessHead supplierAccessHead,
                                  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                  HttpServletRequest req) {
        QueryWrapper<SupplierAccessHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessHead, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        Page<SupplierAccessHead> page = new Page<SupplierAccessHead>(pageNo, pageSize);
        // Filters and paging are built exactly as in queryPageList; only the service method
        // differs, so a change to one query setup usually needs the same change here.
        IPage<SupplierAccessHead> pageList = supplierAccessHeadService.selectCustomPage(page,queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param supplierAccessHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "添加", busModule = "供应商准入头信息")
    @Operation(summary = "添加", description = "添加")
    @RequiresPermissions("supplierAccess#supplierAccessHead:add")
    @PermissionDataOpt(businessType = "supplierAccess", beanClass = SupplierAccessHeadService.class)
    @PostMapping(value = "/add")
    @FormCommit
    public Result<?> add(@RequestBody SupplierAccessHeadVO supplierAccessHeadPage) {
        SupplierAccessHead supplierAccessHead = new SupplierAccessHead();
        // Copies same-named properties only; the VO's item list has no counterpart on the head and
        // is passed to saveMain separately.
        BeanUtils.copyProperties(supplierAccessHeadPage, supplierAccessHead);
        supplierAccessHeadService.saveMain(supplierAccessHead, supplierAccessHeadPage.getSupplierAccessItemList());
        // The same head instance is returned, so any values saveMain writes into it reach the
        // client.
        return Result.ok(supplierAccessHead);
    }

    /**
     * Copies the head with the given id through the service and answers with
     * commonSuccessResult(3), the reply submit also uses, rather than the new record.
     */
    @Operation(summary = "准入管理-复制", description = "准入管理-复制")
    @GetMapping(value = "/copyById")
    @RequiresPermissions("supplierAccess#supplierAccessHead:copy")
    @PermissionDataOpt(businessType = "supplierAccess", beanClass = SupplierAccessHeadService.class)
    public Result<?> copyById(@RequestParam(name = "id")  String id) {
        supplierAccessHeadService.copyById(id);
        return commonSuccessResult(3);
    }

    /**
     * 编辑
     *
     * @param supplierAccessHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "编辑", busModule = "供应商准入头信息")
    @Operation(summary = "编辑", description = "编辑")
    @RequiresPermissions("supplierAccess#supplierAccessHead:edit")
    @PermissionDataOpt(businessType = "supplierAccess", beanClass = SupplierAccessHeadService.class)
    @PostMapping(value = "/edit")
    @FormCommit
    public Result<?> edit(@RequestBody SupplierAccessHeadVO supplierAccessHeadPage) {
        SupplierAccessHead supplierAccessHead = new SupplierAccessHead();
        BeanUtils.copyProperties(supplierAccessHeadPage, supplierAccessHead);
        // requiredAudit "1" resets auditStatus to AUDIT_NEW and "0" to NO_AUDIT_REQUIRED; any
        // other value, null included, keeps the auditStatus copied from the request body.
        if ("1".equals(supplierAccessHead.getRequiredAudit())) {
            supplierAccessHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else if ("0".equals(supplierAccessHead.getRequiredAudit())) {
            supplierAccessHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        supplierAccessHeadService.updateMain(supplierAccessHead, supplierAccessHeadPage.getSupplierAccessItemList());
        // The id comes from the request body, and the reply is reloaded by it, so the client sees
        // the stored head and items, filtered by tenant, rather than its own input.
        String id = supplierAccessHead.getId();
        return queryById(id);
    }

    /**
     * 发布
     *
     * @param supplierAccessHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "发布", busModule = "供应商准入头信息")
    @Operation(summary = "提交", description = "提交")
    @RequiresPermissions("supplierAccess#supplierAccessHead:submit")
    @PermissionDataOpt(businessType = "supplierAccess", beanClass = SupplierAccessHeadService.class)
    @PostMapping(value = "/submit")
    public Result<?> submit(@RequestBody SupplierAccessHeadVO supplierAccessHeadPage) {
        SupplierAccessHead supplierAccessHead = new SupplierAccessHead();
        BeanUtils.copyProperties(supplierAccessHeadPage, supplierAccessHead);
        // Submit always sets NO_AUDIT_REQUIRED, whatever requiredAudit holds, and marks the access
        // status PUBLISH before saving.
        supplierAccessHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        supplierAccessHead.setAccessStatus(SupplierAccessStatusEnum.PUBLISH.getValue());
        supplierAccessHeadService.updateMain(supplierAccessHead, supplierAccessHeadPage.getSupplierAccessItemList());
        // 更新开发需求已关联准入方案（发布时更新）
        supplierDevDemandHeadService.updDevDemandItemAccess(supplierAccessHead,null);
        // Answers with the same code 3 reply as copyById, not the saved record.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @RequiresPermissions("supplierAccess#supplierAccessHead:delete")
    @PermissionDataOpt(businessType = "supplierAccess", beanClass = SupplierAccessHeadService.class)
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Deletion is left entirely to delMain; the reply code 4 is shared with deleteBatch.
        supplierAccessHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("supplierAccess#supplierAccessHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Splits a comma-separated id string: "a,b,c" gives three ids, "a,,b" gives "a", "" and
        // "b", and trailing commas are dropped by String.split. The resulting list is fixed-size.
        this.supplierAccessHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("supplierAccess#supplierAccessHead:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The head must match both the id and the current tenant; the item lines below are then
        // loaded by id alone.
        SupplierAccessHead supplierAccessHead = supplierAccessHeadService.getOne(new QueryWrapper<SupplierAccessHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SupplierAccessHeadVO supplierAccessHeadVO = new SupplierAccessHeadVO();
        // Copies head properties into the VO so the reply carries the head fields plus the item
        // list set next.
        BeanUtils.copyProperties(supplierAccessHead, supplierAccessHeadVO);
        List<SupplierAccessItem> supplierAccessItemList = supplierAccessItemService.selectByMainId(id);
        supplierAccessHeadVO.setSupplierAccessItemList(supplierAccessItemList);
        return Result.ok(supplierAccessHeadVO);
    }

    /**
     * 通过主表id查询明细数据
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过供应商准入头id查询供应商准入行", description = "通过供应商准入头id查询供应商准入行")
    @GetMapping(value = "/querySupplierAccessItemByMainId")
    @RequiresPermissions("supplierAccess#supplierAccessHead:view")
    public Result<?> querySupplierAccessItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // The head is looked up within the tenant first; if it is not found, an empty list is
        // returned instead of item lines of a head the caller cannot see.
        SupplierAccessHead supplierAccessHead = supplierAccessHeadService.getOne(new QueryWrapper<SupplierAccessHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        if (supplierAccessHead == null) {
            return Result.ok(new ArrayList<SupplierAccessItem>());
        }
        List<SupplierAccessItem> supplierAccessItemList = supplierAccessItemService.selectByMainId(id);
        return Result.ok(supplierAccessItemList);
    }

    /**
     * 列表页页签数量查询
     *
     * @param standardHead
     * @param req
     * @return
     */
    @Operation(summary = "列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/count")
    @RequiresPermissions("supplierAccess#supplierAccessHead:list")
    @PermissionDataView(businessType = "supplierAccess")
    public Result<?> queryTabsCount(SupplierAccessHead standardHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList();
        QueryWrapper<SupplierAccessHead> queryWrapper = QueryGenerator.initQueryWrapper(standardHead, req.getParameterMap());
        // Any ordering from the request is dropped, because this is a grouped count and sorting by
        // a column outside the GROUP BY is often rejected by the database.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased participate_quantity so each result row maps into a
        // SupplierAccessHead, with the count in participateQuantity and the group key in
        // auditStatus.
        queryWrapper.select("audit_status", "count(0) as participate_quantity");
        queryWrapper.eq("els_account", TenantContext.getTenant());
        //根据审批状态分组统计数量
        queryWrapper.groupBy("audit_status");
        List<SupplierAccessHead> list = service.list(queryWrapper);
        // Grouping yields one row per audit status, so keys are distinct and toMap meets no
        // duplicate key.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SupplierAccessHead::getAuditStatus, SupplierAccessHead::getParticipateQuantity));
        // The total sums every group, including statuses that get no tab below: with counts 0→2,
        // 1→5 and 4→1, the all tab shows 8 while the tabs show 2, 5, 0 and 0.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        // The all tab carries a null status value, unlike the per-status tabs that follow.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "auditStatus", null, all));
        // Only these four statuses get tabs, in this order, each labelled through
        // AuditStatusEnum.getByValue; a status with no rows gets no group and so shows 0.
        String[] status = new String[]{"0", "1", "2", "3"};
        for (String curStatus : status) {
            Integer total = countMap.get(curStatus) == null ? 0 : countMap.get(curStatus);
            result.add(new CountVO(AuditStatusEnum.getByValue(curStatus), "auditStatus", curStatus, total));

        }
        // Returns five CountVO entries: the all tab first, then one per status in the array.
        return Result.ok(result);
    }
}
