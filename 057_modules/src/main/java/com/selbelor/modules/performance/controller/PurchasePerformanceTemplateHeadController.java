/*
 * REST endpoints for purchase performance templates: a head record plus three child collections
 * (items, norm-type weights and grading rules) kept under the head's id. List endpoints build
 * MyBatis-Plus query wrappers from the bound filter object and the raw request parameters through
 * QueryGenerator, then page or list through the matching service. Add and edit copy the incoming
 * VO's scalar fields onto a head entity and pass it, together with the three child lists, to the
 * head service, which persists them as one unit. Edit then reuses queryById, so both return the
 * same detail shape, including norm weights filled in from item norm types when none are stored.
 * The controller keeps no per-request state; the injected services are its only shared
 * collaborators.
 */
package com.selbelor.modules.performance.controller;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.performance.dto.PurchasePerformanceTemplateHeadDto;
import com.selbelor.modules.performance.dto.PurchasePerformanceTemplateItemDto;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItem;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateNormWeight;
import com.selbelor.modules.performance.enumerate.PerformanceTemplateEffectiveStatusEnum;
import com.selbelor.modules.performance.enumerate.PerformanceTemplateStatusEnum;
import com.selbelor.modules.performance.excel.PurchasePerformanceTemplateHeadExportServiceImpl;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateGradService;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateHeadService;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateItemService;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateNormWeightService;
import com.selbelor.modules.performance.vo.PurchasePerformanceTemplateHeadVO;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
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
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 采购绩效模板头表
 */
@RestController
@RequestMapping("/performance/purchasePerformanceTemplateHead")
@Api(tags = "采购绩效模板头表")
@BusinessModule(module = "performanceTemplate")
public class PurchasePerformanceTemplateHeadController extends BaseController<PurchasePerformanceTemplateHead, PurchasePerformanceTemplateHeadService> {
    private static final Logger log = LoggerFactory.getLogger(PurchasePerformanceTemplateHeadController.class);

    /**
     * Head service that owns the head-plus-children operations (saveMain, updateMain, delMain,
     * delBatchMain, copy) as well as the plain paging and update calls inherited from its service
     * type.
     */
    @Autowired
    private PurchasePerformanceTemplateHeadService purchasePerformanceTemplateHeadService;
    @Autowired
    private PurchasePerformanceTemplateItemService purchasePerformanceTemplateItemService;
    @Autowired
    private PurchasePerformanceTemplateGradService purchasePerformanceTemplateGradService;
    @Autowired
    private PurchasePerformanceTemplateNormWeightService purchasePerformanceTemplateNormWeightService;

    /**
     * 分页列表查询
     *
     * @param purchasePerformanceTemplateHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @AutoLog(value = "采购绩效模板头表-分页列表查询", logType = 2)
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:list")
    @PermissionDataView(businessType = "performanceTemplate")
    public Result<?> queryPageList(PurchasePerformanceTemplateHeadDto purchasePerformanceTemplateHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The DTO is copied onto a head entity so QueryGenerator builds its wrapper against the
        // entity type; the DTO's auditStatusStr is read separately below because it is applied as
        // an IN condition, not as a plain field match.
        PurchasePerformanceTemplateHead head = new PurchasePerformanceTemplateHead();
        BeanUtils.copyProperties(purchasePerformanceTemplateHead, head);
        QueryWrapper<PurchasePerformanceTemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(head, req.getParameterMap());
        // Newest templates come first; this ordering is added after QueryGenerator, so it follows
        // any ordering that generator already put on the wrapper.
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        Page<PurchasePerformanceTemplateHead> page = new Page<>(pageNo, pageSize);
        String auditStatusStr = purchasePerformanceTemplateHead.getAuditStatusStr();
        // A blank or null auditStatusStr adds no audit-status condition at all.
        if (CharSequenceUtil.isNotBlank(auditStatusStr)) {
            // For example "1,3" splits to ["1","3"] and becomes audit_status IN ('1','3'); a value
            // of just "," splits to an empty array because String.split drops trailing empty
            // strings.
            String[] status = auditStatusStr.split(",");
            // The length check matters for the "," case above: with zero statuses the IN condition
            // is skipped instead of producing an empty IN list.
            queryWrapper.lambda().in(status.length > 0, PurchasePerformanceTemplateHead::getAuditStatus, Lists.newArrayList(status));
        }
        // The returned page carries the records for pageNo/pageSize together with the total count,
        // computed under the same wrapper.
        IPage<PurchasePerformanceTemplateHead> pageList = purchasePerformanceTemplateHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 行分页列表查询
     *
     * @param purchasePerformanceTemplateItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @AutoLog(value = "采购绩效模板-行分页列表查询", busModule = "绩效管理")
    @ApiOperation(value = "行分页列表查询", notes = "行分页列表查询")
    @GetMapping(value = "/listItem")
    @RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:list")
    public Result<?> listItem(PurchasePerformanceTemplateItem purchasePerformanceTemplateItem,
                              @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                              @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                              HttpServletRequest req) {
        // Item paging uses only the fields of the bound item and the request parameters as filters
        // and adds no ordering, so row order is whatever the database returns.
        QueryWrapper<PurchasePerformanceTemplateItem> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceTemplateItem, req.getParameterMap());
        Page<PurchasePerformanceTemplateItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchasePerformanceTemplateItem> pageList = purchasePerformanceTemplateItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 根据headId查询item
     *
     * @param headId
     * @return
     */
    @AutoLog(value = "采购绩效模板-绩效模板ID获取绩效模板行", logType = 2, busModule = "绩效管理")
    @ApiOperation(value = "根据HeadId查询item", notes = "根据HeadId查询item")
    @GetMapping(value = "/listItemByHeadId")
    @RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:list")
    public Result<?> listItemByHeadId(@RequestParam("headId") String headId) {
        // Loads every item row of the given head without paging, despite the variable name.
        List<PurchasePerformanceTemplateItem> pageList = purchasePerformanceTemplateItemService.selectByMainId(headId);
        // Hutool converts each entity into the DTO type by matching property names.
        List<PurchasePerformanceTemplateItemDto> resultList = Convert.toList(PurchasePerformanceTemplateItemDto.class, pageList);
        // Each DTO's templateItemId is set to its own item id; the map works because
        // setTemplateItemId returns the DTO itself, which the collector then gathers.
        resultList = resultList.stream().map(x -> x.setTemplateItemId(x.getId())).collect(Collectors.toList());
        return Result.ok(resultList);
    }

    /**
     * 指标类型权重列表查询
     *
     * @param normWeight
     * @param req
     * @return
     */
    @AutoLog(value = "采购绩效模板-指标类型权重列表查询", logType = 2, busModule = "绩效管理")
    @ApiOperation(value = "指标类型权重列表查询", notes = "指标类型权重列表查询")
    @GetMapping(value = "/listNormWeight")
    @RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:list")
    public Result<?> listNormWeight(PurchasePerformanceTemplateNormWeight normWeight,
                                    HttpServletRequest req) {
        // Norm-type weights are returned as a full list without paging, filtered by the bound
        // object and request parameters.
        QueryWrapper<PurchasePerformanceTemplateNormWeight> queryWrapper = QueryGenerator.initQueryWrapper(normWeight, req.getParameterMap());
        List<PurchasePerformanceTemplateNormWeight> pageList = purchasePerformanceTemplateNormWeightService.list(queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 评分细则列表查询
     *
     * @param grad
     * @param req
     * @return
     */
    @AutoLog(value = "采购绩效模板-评分细则列表查询", logType = 2, busModule = "绩效管理")
    @ApiOperation(value = "评分细则列表查询", notes = "评分细则列表查询")
    @GetMapping(value = "/listGrad")
    @RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:list")
    public Result<?> listGrad(PurchasePerformanceTemplateGrad grad,
                              HttpServletRequest req) {
        // Grading rules are likewise returned unpaged, filtered the same way as the weights.
        QueryWrapper<PurchasePerformanceTemplateGrad> queryWrapper = QueryGenerator.initQueryWrapper(grad, req.getParameterMap());
        List<PurchasePerformanceTemplateGrad> pageList = purchasePerformanceTemplateGradService.list(queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchasePerformanceTemplateHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购绩效模板头表-添加", logType = 2)
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:add")
    @PermissionDataOpt(businessType = "performanceTemplate", beanClass = PurchasePerformanceTemplateHeadService.class)
    public Result<?> add(@RequestBody PurchasePerformanceTemplateHeadVO purchasePerformanceTemplateHeadPage) {
        // Only properties with matching names are copied from the VO; the three child lists travel
        // separately as arguments to saveMain.
        PurchasePerformanceTemplateHead purchasePerformanceTemplateHead = new PurchasePerformanceTemplateHead();
        BeanUtils.copyProperties(purchasePerformanceTemplateHeadPage, purchasePerformanceTemplateHead);
        // The head object passed in is the one returned below, so any values the service sets on
        // it while saving (such as generated fields) appear in the response.
        purchasePerformanceTemplateHeadService.saveMain(purchasePerformanceTemplateHead, purchasePerformanceTemplateHeadPage.getPurchasePerformanceTemplateItemList(),
                purchasePerformanceTemplateHeadPage.getPurchasePerformanceTemplateNormWeightList(),
                purchasePerformanceTemplateHeadPage.getPurchasePerformanceTemplateGradList());
        return Result.ok(purchasePerformanceTemplateHead);
    }

    /**
     * 编辑
     *
     * @param purchasePerformanceTemplateHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购绩效模板头表-编辑", logType = 2)
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:edit")
    @PermissionDataOpt(businessType = "performanceTemplate", beanClass = PurchasePerformanceTemplateHeadService.class)
    public Result<?> edit(@RequestBody PurchasePerformanceTemplateHeadVO purchasePerformanceTemplateHeadPage) {
        // The head id must be present in the VO, because it is read back after updateMain to
        // reload the template.
        PurchasePerformanceTemplateHead head = new PurchasePerformanceTemplateHead();
        BeanUtils.copyProperties(purchasePerformanceTemplateHeadPage, head);
        purchasePerformanceTemplateHeadService.updateMain(head, purchasePerformanceTemplateHeadPage.getPurchasePerformanceTemplateItemList(),
                purchasePerformanceTemplateHeadPage.getPurchasePerformanceTemplateNormWeightList(),
                purchasePerformanceTemplateHeadPage.getPurchasePerformanceTemplateGradList());
        String id = head.getId();
        // Returning through queryById sends back the stored state after the update, including
        // children, rather than echoing the request body.
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购绩效模板头表-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:delete")
    @PermissionDataOpt(businessType = "performanceTemplate", beanClass = PurchasePerformanceTemplateHeadService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // delMain handles removal of the head together with its children; the response is the
        // shared success result from the base controller.
        purchasePerformanceTemplateHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "采购绩效模板头表-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // ids is a comma-separated list, e.g. "a,b" becomes ["a","b"]; a trailing comma adds no
        // empty id because split drops trailing empty strings.
        this.purchasePerformanceTemplateHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购绩效模板头表-通过id查询")
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The head is matched by both id and the current tenant account from TenantContext; the id
        // must exist for that tenant, since getOne yields null otherwise and Spring's
        // copyProperties rejects a null source.
        PurchasePerformanceTemplateHead purchasePerformanceTemplateHead = purchasePerformanceTemplateHeadService
                .getOne(new QueryWrapper<PurchasePerformanceTemplateHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchasePerformanceTemplateHeadVO purchasePerformanceTemplateHeadVO = new PurchasePerformanceTemplateHeadVO();
        BeanUtils.copyProperties(purchasePerformanceTemplateHead, purchasePerformanceTemplateHeadVO);
        // Child lists are loaded by head id alone, each through its own service's selectByMainId.
        List<PurchasePerformanceTemplateItem> purchasePerformanceTemplateItemList = purchasePerformanceTemplateItemService.selectByMainId(id);
        purchasePerformanceTemplateHeadVO.setPurchasePerformanceTemplateItemList(purchasePerformanceTemplateItemList);
        List<PurchasePerformanceTemplateNormWeight> purchasePerformanceTemplateNormWeightList = purchasePerformanceTemplateNormWeightService.selectByMainId(id);
        // 没有指标类型权重时，按行的指标类型生成默认权重
        if (CollectionUtils.isEmpty(purchasePerformanceTemplateNormWeightList) && CollectionUtils.isNotEmpty(purchasePerformanceTemplateItemList)) {
            // Distinct norm types in first-seen order, e.g. items typed A, B, A give [A, B] and so
            // two default weight rows.
            List<String> normTypeList = purchasePerformanceTemplateItemList.stream().map(PurchasePerformanceTemplateItem::getNormType).distinct().collect(Collectors.toList());
            // Each default row carries the head's id, tenant and norm type but no weight value and
            // no id, and this method does not store it; it exists only in this response.
            for (String normType : normTypeList) {
                PurchasePerformanceTemplateNormWeight normWeight = new PurchasePerformanceTemplateNormWeight();
                normWeight.setHeadId(purchasePerformanceTemplateHead.getId());
                normWeight.setElsAccount(purchasePerformanceTemplateHead.getElsAccount());
                normWeight.setNormType(normType);
                // Marked with the not-deleted flag so these defaults look like the live rows that
                // selectByMainId returns.
                normWeight.setDeleted(CommonConstant.DEL_FLAG_0);
                // Appends to the list returned by the service, so that list must be mutable.
                purchasePerformanceTemplateNormWeightList.add(normWeight);
            }
        }
        purchasePerformanceTemplateHeadVO.setPurchasePerformanceTemplateNormWeightList(purchasePerformanceTemplateNormWeightList);
        List<PurchasePerformanceTemplateGrad> purchasePerformanceTemplateGradList = purchasePerformanceTemplateGradService.selectByMainId(id);
        purchasePerformanceTemplateHeadVO.setPurchasePerformanceTemplateGradList(purchasePerformanceTemplateGradList);
        return Result.ok(purchasePerformanceTemplateHeadVO);
    }

    /**
     * Returns raw item entities without the DTO conversion or templateItemId that listItemByHeadId
     * adds, and is not annotated for audit logging.
     */
    @ApiOperation(value = "通过采购绩效模板头表id查询采购绩效模板行表", notes = "通过采购绩效模板头表id查询采购绩效模板行表")
    @GetMapping(value = "/queryPurchasePerformanceTemplateItemByMainId")
    @RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:list")
    public Result<?> queryPurchasePerformanceTemplateItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        List<PurchasePerformanceTemplateItem> purchasePerformanceTemplateItemList = purchasePerformanceTemplateItemService.selectByMainId(id);
        return Result.ok(purchasePerformanceTemplateItemList);
    }

    @AutoLog(value = "绩效模板-作废")
    @ApiOperation(value = "作废", notes = "作废")
    @GetMapping(value = "/cancel")
    @RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:cancel")
    @PermissionDataOpt(businessType = "performanceTemplate", beanClass = PurchasePerformanceTemplateHeadService.class)
    public Result<?> cancel(@RequestParam(name = "id") String id) {
        // One update statement keyed only on id sets the status to invalid, the expiry date to the
        // current server time and the effective status to not effective; the update's boolean
        // result is not checked, so the same success result is returned even when no row matched.
        this.purchasePerformanceTemplateHeadService.update(new LambdaUpdateWrapper<PurchasePerformanceTemplateHead>()
                .eq(BaseEntity::getId, id)
                .set(PurchasePerformanceTemplateHead::getPerformanceTemplateStatus, PerformanceTemplateStatusEnum.INVALID.getValue())
                .set(PurchasePerformanceTemplateHead::getExpiryDate, Calendar.getInstance().getTime())
                .set(PurchasePerformanceTemplateHead::getEffectiveStatus, PerformanceTemplateEffectiveStatusEnum.IN_EFFECTIVE.getValue()));
        return commonSuccessResult(3);
    }

    /**
     * Export uses data-view permission scoping like the list endpoint and takes its filter
     * criteria from the JSON body.
     */
    @PostMapping(value = "/exportXls")
    @PermissionDataView(businessType = "performanceTemplate")
    @RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // The base controller runs the export, with
        // PurchasePerformanceTemplateHeadExportServiceImpl supplying the template-specific rows.
        return super.exportXls(request, object, PurchasePerformanceTemplateHeadExportServiceImpl.class);
    }

    /**
     * 复制
     *
     * @param id
     * @return
     */
    @AutoLog(value = "绩效模板-复制", operateType = 2)
    @ApiOperation(value = "复制", notes = "复制")
    @GetMapping(value = "/copy")
    @RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:copy")
    @PermissionDataOpt(businessType = "performanceTemplate", beanClass = PurchasePerformanceTemplateHeadService.class)
    public Result<?> copy(@RequestParam String id) {
        // All copying logic, including how children are duplicated, lives in the service; the head
        // it returns is sent back as is.
        PurchasePerformanceTemplateHead copy = purchasePerformanceTemplateHeadService.copy(id);
        return Result.ok(copy);
    }

}
