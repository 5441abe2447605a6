/*
 * Serves REST endpoints for material classification heads and their score and strategy child rows.
 * Detail reads the head under the current tenant, then loads scores, strategies and attachments by
 * the head id and builds a conform list: each score row is copied, then overlaid with the strategy
 * whose material type matches. Writes go to the head service. Copy resets the audit status to new
 * first, and edit refuses heads that are under approval or already approved. Listing and export
 * reuse the generic query and export support of BaseController.
 */
package com.selbelor.modules.supplier.controller;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.MaterialClassificationConform;
import com.selbelor.modules.supplier.entity.MaterialClassificationHead;
import com.selbelor.modules.supplier.entity.MaterialClassificationScore;
import com.selbelor.modules.supplier.entity.MaterialClassificationStrategy;
import com.selbelor.modules.supplier.excel.MaterialClassificationHeadExportServiceImpl;
import com.selbelor.modules.supplier.service.MaterialClassificationHeadService;
import com.selbelor.modules.supplier.service.MaterialClassificationScoreService;
import com.selbelor.modules.supplier.service.MaterialClassificationStrategyService;
import com.selbelor.modules.supplier.vo.MaterialClassificationHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 物资分类
 */
@RestController
@RequestMapping("/supplier/materialClassification")
@Api(tags = "物资管理")
public class MaterialClassificationHeadController extends BaseController<MaterialClassificationHead, MaterialClassificationHeadService> {

    private static final Logger log = LoggerFactory.getLogger(MaterialClassificationHeadController.class);
    /**
     * Supplies the strategy child rows of a head, looked up by head id, for detail and copy.
     */
    @Autowired
    private MaterialClassificationStrategyService materialClassificationStrategyService;
    /**
     * Supplies the score child rows of a head, which also seed the conform list in queryById.
     */
    @Autowired
    private MaterialClassificationScoreService materialClassificationScoreService;
    /**
     * Remote call to the base module; here it only fetches attachments by the head id.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param materialClassificationHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(MaterialClassificationHead materialClassificationHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the non-empty fields of the bound entity plus the raw request
        // parameters; the tenant condition is added on top of them.
        QueryWrapper<MaterialClassificationHead> queryWrapper = QueryGenerator.initQueryWrapper(materialClassificationHead, req.getParameterMap());
        // Every page is restricted to the caller's tenant, whatever filters the request carried.
        queryWrapper.eq("els_account", getTenantId());
        // With no pageNo or pageSize in the request, the defaults give page 1 with 10 rows.
        Page<MaterialClassificationHead> page = new Page<MaterialClassificationHead>(pageNo, pageSize);
        IPage<MaterialClassificationHead> pageList = service.page(page, queryWrapper);

        return Result.ok(pageList);
    }

    /**
     * 通过id查询详情
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询详情", notes = "通过id查询详情")
    @GetMapping(value = "/queryById")
    @RequiresPermissions(value = "material#materialClassificationHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The head is matched on both id and tenant, so an id belonging to another tenant finds no
        // row and dbHead is null. Spring's copyProperties then rejects the null source with an
        // IllegalArgumentException.
        MaterialClassificationHead dbHead = service.getOne(new QueryWrapper<MaterialClassificationHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        MaterialClassificationHeadVO headVO = new MaterialClassificationHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        // 获取评分信息
        List<MaterialClassificationScore> scoreList = materialClassificationScoreService.selectByMainId(id);
        // The score rows are stored on the view and are also reused below as the source of the
        // conform list.
        headVO.setScoreList(scoreList);
        // 获取策略信息
        List<MaterialClassificationStrategy> strategyList = materialClassificationStrategyService.selectByMainId(id);
        headVO.setStrategyList(strategyList);
        // 组装适用状态和管理策略
        List<MaterialClassificationConform> conformList = BeanUtil.copyToList(scoreList, MaterialClassificationConform.class);
        // Mutates the conform objects in place; when either list is empty they keep only what the
        // copy gave them.
        this.handleMaterialClassificationConform(strategyList, conformList);
        headVO.setConformList(conformList);
        // Attachments are fetched by the head id only, through the RPC service.
        List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        headVO.setPurchaseAttachmentList(attachmentList);
        return Result.ok(headVO);
    }

    /**
     * 添加
     *
     * @param headVO
     * @return
     */
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions(value = "material#materialClassificationHead:add")
    public Result<?> add(@RequestBody MaterialClassificationHeadVO headVO) {
        // Assert.hasText rejects null, empty and whitespace-only template numbers with an
        // IllegalArgumentException before anything is saved.
        Assert.hasText(headVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_template_num_no_null_template", "模板编号不能为空"));
        Assert.notNull(headVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_template_version_num_template", "模板版本号不能为空"));
        // The same VO instance is returned below, so any field saveMain sets on it, such as a
        // generated id, reaches the caller.
        service.saveMain(headVO);
        return Result.ok(headVO);
    }

    /**
     * 复制
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "复制", notes = "复制")
    @GetMapping(value = "/copy")
    @RequiresPermissions(value = "material#materialClassificationHead:copy")
    public Result<?> copy(@RequestParam(name = "id", required = true) String id) {
        // Same tenant-scoped lookup as queryById; an unknown id leaves dbHead null and the next
        // line throws a NullPointerException.
        MaterialClassificationHead dbHead = service.getOne(new QueryWrapper<MaterialClassificationHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // The copy always starts in the new audit state, whatever state the source head was in.
        dbHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        // Children are read by the source id before service.copy runs, so the service receives the
        // original rows to duplicate.
        List<MaterialClassificationScore> scoreList = materialClassificationScoreService.selectByMainId(id);
        List<MaterialClassificationStrategy> strategyList = materialClassificationStrategyService.selectByMainId(id);
        service.copy(dbHead, scoreList, strategyList);
        return commonSuccessResult(2);
    }

    /**
     * 编辑
     *
     * @param headVO
     * @return
     */
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions(value = "material#materialClassificationHead:edit")
    public Result<?> edit(@RequestBody MaterialClassificationHeadVO headVO) {
        // The audit-status guard runs only when an id is sent; a VO with a blank id goes straight
        // to updateMain unchecked.
        if (StrUtil.isNotBlank(headVO.getId())) {
            // 判断是否是 审批中 审批通过可不可以编辑
            MaterialClassificationHead dbHead = service.getById(headVO.getId());
            // Editing is allowed unless the stored status equals AUDIT_FINISH or AUDIT_DOING. A
            // failure raises IllegalArgumentException, and updateMain is never called. If no row
            // exists for the id, dbHead is null and getAuditStatus throws.
            Assert.isTrue(!AuditStatusEnum.AUDIT_FINISH.getValue().equals(dbHead.getAuditStatus()) &&
                            !AuditStatusEnum.AUDIT_DOING.getValue().equals(dbHead.getAuditStatus()),
                    I18nUtil.translate("", "审批中或审批通过不可编辑"));
        }
        service.updateMain(headVO);
        return commonSuccessResult(3);
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "删除", notes = "删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions(value = "material#materialClassificationHead:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        service.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions(value = "material#materialClassificationHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // The ids are split on commas with no trimming. For example "a,b," gives [a, b], because
        // trailing empty strings are dropped, while "a,,b" gives [a, "", b].
        service.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * Overlays the management-strategy fields from the strategy rows onto the matching conform
     * rows, keyed by material type.
     */
    private void handleMaterialClassificationConform(List<MaterialClassificationStrategy> strategyList, List<MaterialClassificationConform> conformList) {
        // Nothing to match when either side is empty; CollectionUtils.isEmpty also treats null
        // lists as empty.
        if (CollectionUtils.isEmpty(conformList) || CollectionUtils.isEmpty(strategyList)) {
            return;
        }

        // Collectors.toMap throws IllegalStateException when two strategies share a material type,
        // so at most one strategy per type may exist under a head.
        Map<String, MaterialClassificationStrategy> strategyMap = strategyList.stream()
                .collect(Collectors.toMap(MaterialClassificationStrategy::getMaterialType, Function.identity()));

        conformList.forEach(conform -> {
            // The adjusted type wins when it is not blank. A row with materialAdjustType B and
            // materialType A looks up strategy B; with a blank adjusted type it looks up A.
            String type = StringUtils.isNotBlank(conform.getMaterialAdjustType()) ? conform.getMaterialAdjustType() : conform.getMaterialType();
            MaterialClassificationStrategy strategy = strategyMap.get(type);
            // A strategy is an ordinary object here, so ObjectUtils.isEmpty amounts to a null
            // check. Rows with no matching type are left unchanged.
            if (!ObjectUtils.isEmpty(strategy)) {
                // 设置管理策略
                conform.setSupplierStrategy(strategy.getSupplierStrategy());
                conform.setCooperationPolicy(strategy.getCooperationPolicy());
                conform.setPerformanceLevel(strategy.getPerformanceLevel());
                conform.setSupplierManagementStrategyH(strategy.getSupplierManagementStrategyH());
                conform.setSupplierManagementStrategyQ(strategy.getSupplierManagementStrategyQ());
                conform.setSupplierManagementStrategyD(strategy.getSupplierManagementStrategyD());
                conform.setSupplierManagementStrategyP(strategy.getSupplierManagementStrategyP());
            }
        });
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     * @return
     */
    @ApiOperation(value = "导出", notes = "导出")
    @PostMapping(value = "/exportXls")
    @RequiresPermissions(value = "material#materialClassificationHead:exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        // Delegates to the BaseController export and names the export service class that produces
        // the workbook.
        return super.exportXls(request, object, MaterialClassificationHeadExportServiceImpl.class);
    }

}
