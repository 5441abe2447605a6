/*
 * Exposes HTTP endpoints for purchase rebate calculation sheets: paged listing and per-status
 * counts, create and edit with rule-row validation, loading one sheet with its child rows and
 * attachments, and actions such as rebate registration, publish, cancellation, archive, copy, rule
 * extraction and ERP push or pull. Nearly all of the work is delegated to
 * PurchaseRebateCalculationSheetService. Add and edit both pass the request VO through checkData
 * before the service writes anything. Edit, rebate registration, publish, cancellation and archive
 * each take a Redis lock keyed by the sheet id, run the service call inside try, and release the
 * lock in finally, so these calls cannot overlap on one sheet while the lock is held.
 */
package com.selbelor.modules.rebate.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetCalculateDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetCertificate;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRegister;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleThreshold;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetCalculateDetailService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetCertificateService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRegisterService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRuleDetailService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRuleSupplementService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRuleThresholdService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetService;
import com.selbelor.modules.rebate.vo.CalculationSheetLadderVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateCalculationSheetVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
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
 * @Description: 采购返利计算单表
 */
@Tag(name = "采购返利计算单")
@RestController
@RequestMapping("/finance/purchaseRebateCalculationSheet")
public class PurchaseRebateCalculationSheetController extends BaseController<PurchaseRebateCalculationSheet, PurchaseRebateCalculationSheetService> {
    /**
     * Main service for every endpoint except counts, which goes through the inherited service
     * field of BaseController instead.
     */
    @Autowired
    private PurchaseRebateCalculationSheetService purchaseRebateCalculationSheetService;
    /**
     * This and the next five services are used only by queryById, each loading one kind of child
     * row by the sheet id.
     */
    @Autowired
    private PurchaseRebateCalculationSheetCalculateDetailService purchaseRebateCalculationSheetCalculateDetailService;
    @Autowired
    private PurchaseRebateCalculationSheetCertificateService purchaseRebateCalculationSheetCertificateService;
    @Autowired
    private PurchaseRebateCalculationSheetRegisterService purchaseRebateCalculationSheetRegisterService;
    @Autowired
    private PurchaseRebateCalculationSheetRuleDetailService purchaseRebateCalculationSheetRuleDetailService;
    @Autowired
    private PurchaseRebateCalculationSheetRuleThresholdService purchaseRebateCalculationSheetRuleThresholdService;
    @Autowired
    private PurchaseRebateCalculationSheetRuleSupplementService purchaseRebateCalculationSheetRuleSupplementService;

    /**
     * Supplies the per-sheet lock: the key prefix LOCK_KEY plus the sheet id, held for at most
     * LOCK_EXPIRE_TIME, 30 * 1000 = 30000 ms.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * 锁key前缀
     */
    private static final String LOCK_KEY = "srm_purchaseRebateCalculationSheet_";
    /**
     * 锁过期时间
     */
    private static final Long LOCK_EXPIRE_TIME = 30 * 1000L;

    //region [列表查询]
    /**
     * @Description: 采购返利计算单表-分页列表查询
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions(value = {"finance#purchaseRebateCalculationSheet:list"})
    @PermissionDataView(businessType = "purchaseRebateCalculationSheet")
    public Result<?> queryPageList(PurchaseRebateCalculationSheet purchaseRebateCalculationSheet,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from both the fields bound onto the sheet object and the raw
        // request parameter map, so the same wrapper logic also drives counts.
        QueryWrapper<PurchaseRebateCalculationSheet> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRebateCalculationSheet, req.getParameterMap());
        Page<PurchaseRebateCalculationSheet> page = new Page<PurchaseRebateCalculationSheet>(pageNo, pageSize);
        // Runs the count and page queries together; pageNo and pageSize default to 1 and 10 when
        // the caller omits them.
        IPage<PurchaseRebateCalculationSheet> pageList = purchaseRebateCalculationSheetService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
    //endregion

    //region [新增单据]
    /**
     * @Description: 采购返利计算单表-添加
     */
    @SrmValidated
    @AutoLog(value = "采购返利计算单表-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions(value = {"finance#purchaseRebateCalculationSheet:add"})
    @FormCommit
    public Result<?> add(@RequestBody PurchaseRebateCalculationSheetVO vo) {
        PurchaseRebateCalculationSheet purchaseRebateCalculationSheet = new PurchaseRebateCalculationSheet();
        // Copies the header fields that the VO shares by name with the entity; the child lists
        // stay on the VO and reach the service through the vo argument.
        BeanUtils.copyProperties(vo, purchaseRebateCalculationSheet);

        // 验证规则行数据
        this.checkData(vo);

        // checkData has already run, so an incomplete or malformed rule row throws before saveMain
        // writes anything. The response is the same entity object passed in, so fields the service
        // sets on it show up.
        purchaseRebateCalculationSheetService.saveMain(vo, purchaseRebateCalculationSheet);
        return Result.ok(purchaseRebateCalculationSheet);
    }
    //endregion

    //region [更新单据]
    /**
     * @Description: 采购返利计算单表-编辑
     */
    @SrmValidated
    @AutoLog(value = "采购返利计算单表-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions(value = {"finance#purchaseRebateCalculationSheet:edit"})
    public Result<?> edit(@RequestBody PurchaseRebateCalculationSheetVO vo) {
        PurchaseRebateCalculationSheet purchaseRebateCalculationSheet = new PurchaseRebateCalculationSheet();
        BeanUtils.copyProperties(vo, purchaseRebateCalculationSheet);

        // When the lock is held elsewhere the call fails at once; this throw sits outside the try,
        // so the finally never releases a lock this request did not get.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtdtiKRcsSTVBtk_8f177ea4","当前计算单正在执行中，无需重复操作！"));
        }

        // Validation runs inside the try so the lock is released on every path. Any exception,
        // checkData's own messages included, is rethrown as a new ELSBootException with the same
        // message and the original as cause.
        try {
            // 验证规则行数据
            this.checkData(vo);

            purchaseRebateCalculationSheetService.updateMain(vo, purchaseRebateCalculationSheet);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        }finally {
            // Release must stay in finally; without it a failed update would keep the sheet locked
            // until the 30 s expiry.
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }

        // The id comes from the entity copied from the VO, so it equals vo.getId() unless
        // updateMain changes it.
        String id = purchaseRebateCalculationSheet.getId();
        // Reloads the full sheet with its children after the lock is released, so the caller sees
        // the stored state rather than its own input.
        return queryById(id);
    }
    //endregion

    //region [返利登记]
    /**
     * @Description: 采购返利计算单表-返利登记
     */
    @SrmValidated
    @AutoLog(value = "采购返利计算单表-返利登记")
    @Operation(summary = "返利登记", description = "返利登记")
    @PostMapping(value = "/rebateRegistration")
    @RequiresPermissions(value = {"finance#purchaseRebateCalculationSheet:rebateRegistration"})
    public Result<?> rebateRegistration(@RequestBody PurchaseRebateCalculationSheetVO vo) {
        PurchaseRebateCalculationSheet purchaseRebateCalculationSheet = new PurchaseRebateCalculationSheet();
        BeanUtils.copyProperties(vo, purchaseRebateCalculationSheet);

        // Same lock as edit, publish, cancellation and archive; a registration cannot run while
        // one of those holds the sheet, and the reverse also holds.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtdtiKRcsSTVBtk_8f177ea4","当前计算单正在执行中，无需重复操作！"));
        }

        try {
            // Unlike add and edit, no checkData call precedes this service call.
            purchaseRebateCalculationSheetService.rebateRegistration(vo, purchaseRebateCalculationSheet);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        }finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }

        // Returns the base controller's standard success result with argument 3, the same value
        // archive passes; delete and cancellation pass 4.
        return super.commonSuccessResult(3);
    }
    //endregion

    /**
     * @Description: 采购返利规则-检查数据
     */
    private void checkData(PurchaseRebateCalculationSheetVO vo) {
        // All three lists must be present: each is iterated directly, so a null list makes its
        // loop throw NullPointerException.
        List<PurchaseRebateCalculationSheetRuleThreshold> thresholdList = vo.getRebateCalculationSheetRuleThresholds();
        List<PurchaseRebateCalculationSheetRuleDetail> detailList = vo.getRebateCalculationSheetRuleDetails();
        List<PurchaseRebateCalculationSheetRuleSupplement> supplementList = vo.getRebateCalculationSheetRuleSupplements();

        // Each threshold row is all-or-nothing over five fields: product, type, condition, method
        // and threshold value. A row with all five blank passes and one with all five set passes.
        for (PurchaseRebateCalculationSheetRuleThreshold threshold : thresholdList) {
            String rebateProduct = threshold.getRebateProduct();
            String rebateType = threshold.getRebateType();
            String rebateCondition = threshold.getRebateCondition();
            String rebateMethod = threshold.getRebateMethod();
            BigDecimal thresholdValue = threshold.getThresholdValue();

            boolean rebateProductFlag = StrUtil.isBlank(rebateProduct);
            boolean rebateTypetFlag = StrUtil.isBlank(rebateType);
            boolean rebateConditionFlag = StrUtil.isBlank(rebateCondition);
            boolean rebateMethodFlag = StrUtil.isBlank(rebateMethod);
            boolean thresholdValueFlag = thresholdValue == null;

            boolean allFlag = rebateProductFlag || rebateTypetFlag || rebateConditionFlag || rebateMethodFlag || thresholdValueFlag;
            boolean allTrueFlag = rebateProductFlag && rebateTypetFlag && rebateConditionFlag && rebateMethodFlag && thresholdValueFlag;
            // Example: product and type set, the other three blank, gives allFlag true and
            // allTrueFlag false, so the row is rejected. A fully blank row gives both flags true
            // and passes.
            if (allFlag && !allTrueFlag) {
                throw new ELSBootException("已设置部分返利门槛，请按需完善或清空");
            }
        }
        // Every rule detail row must carry all five fields. They are checked in this order, and
        // the first blank one throws, so a caller sees one missing field per request.
        for (PurchaseRebateCalculationSheetRuleDetail ruleDetail : detailList) {
            String rebateSettlementCycle = ruleDetail.getRebateSettlementCycle();
            if (StrUtil.isBlank(rebateSettlementCycle)) {
                throw new ELSBootException("返利结算周期必填");
            }

            String progressiveApproach = ruleDetail.getProgressiveApproach();
            if (StrUtil.isBlank(progressiveApproach)) {
                throw new ELSBootException("累进方式 必填");
            }

            String pricingBasis = ruleDetail.getPricingBasis();
            if (StrUtil.isBlank(pricingBasis)) {
                throw new ELSBootException("计价基础 必填");
            }

            String rebateCondition = ruleDetail.getRebateCondition();
            if (StrUtil.isBlank(rebateCondition)) {
                throw new ELSBootException("返利条件 必填");
            }

            String rebateLadder = ruleDetail.getRebateLadder();
            if (StrUtil.isBlank(rebateLadder)) {
                throw new ELSBootException("返利阶梯 必填");
            }
            try {
                // The parsed ladder is discarded; the call only proves the text is a JSON array
                // that maps onto CalculationSheetLadderVO, and any parse exception becomes the
                // message below.
                JSON.parseArray(rebateLadder, CalculationSheetLadderVO.class);
            } catch (Exception e) {
                throw new ELSBootException("返利阶梯 输入不正确");
            }
        }
        // Supplement rows follow the same all-or-nothing rule as thresholds, over six fields:
        // product, condition, method, ladder, progressive approach and threshold value.
        for (PurchaseRebateCalculationSheetRuleSupplement supplement : supplementList) {
            String rebateProduct = supplement.getRebateProduct();
            String rebateCondition = supplement.getRebateCondition();
            String rebateMethod = supplement.getRebateMethod();
            BigDecimal thresholdValue = supplement.getThresholdValue();
            String rebateLadder = supplement.getRebateLadder();
            String progressiveApproach = supplement.getProgressiveApproach();

            boolean rebateProductFlag = StrUtil.isBlank(rebateProduct);
            boolean rebateConditionFlag = StrUtil.isBlank(rebateCondition);
            boolean rebateMethodFlag = StrUtil.isBlank(rebateMethod);
            boolean rebateLadderFlag = StrUtil.isBlank(rebateLadder);
            boolean progressiveApproachFlag = StrUtil.isBlank(progressiveApproach);
            boolean thresholdValueFlag = thresholdValue == null;

            boolean allFlag = rebateProductFlag || rebateConditionFlag || rebateMethodFlag || rebateLadderFlag || progressiveApproachFlag || thresholdValueFlag;
            boolean allTrueFlag = rebateProductFlag && rebateConditionFlag && rebateMethodFlag && rebateLadderFlag && progressiveApproachFlag && thresholdValueFlag;
            if (allFlag && !allTrueFlag) {
                throw new ELSBootException("已设置部分追加返利规则，请按需完善或清空");
            }

            try {
                // Unlike the rule detail loop, this parse has no blank check of its own. It runs
                // on every row that passed the completeness test, including a fully blank one.
                JSON.parseArray(rebateLadder, CalculationSheetLadderVO.class);
            } catch (Exception e) {
                throw new ELSBootException("追加返利阶梯 输入不正确");
            }
        }

    }

    /**
     * @Description: 采购返利计算单表-通过id删除
     */
    @AutoLog(value = "采购返利计算单表-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions(value = {"finance#purchaseRebateCalculationSheet:delete"})
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Deletes directly through the service with no sheet lock, unlike cancellation and
        // archive.
        purchaseRebateCalculationSheetService.delete(id);
        return super.commonSuccessResult(4);
    }

    //region [单据发布]
    /**
     * @Description: 采购返利规则-发布
     */
    @SrmValidated
    @AutoLog(value = "采购返利规则-发布", logType = 2)
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions(value = {"finance#purchaseRebateCalculationSheet:publish"})
    public Result<?> publish(@RequestBody PurchaseRebateCalculationSheetVO vo) {
        // Placeholder only. It is replaced by the service's result on success, and on failure the
        // method throws instead of returning it.
        Result<?> result = new Result();
        PurchaseRebateCalculationSheet purchaseRebateCalculationSheet = new PurchaseRebateCalculationSheet();
        BeanUtils.copyProperties(vo, purchaseRebateCalculationSheet);

        // 单据加锁
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtdtiKRcsSTVBtk_8f177ea4","当前计算单正在执行中，无需重复操作！"));
        }

        try {
            // The argument order here is entity then VO, the reverse of saveMain, updateMain and
            // rebateRegistration. The service's Result is returned as-is, so the service decides
            // the response body.
            result = purchaseRebateCalculationSheetService.publish(purchaseRebateCalculationSheet, vo);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        }finally {
            // 释放锁
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return result;
    }
    //endregion

    //region [通过ID查询]
    /**
     * @Description: 采购返利计算单表-通过id查询
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions(value = {"finance#purchaseRebateCalculationSheet:view"})
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        PurchaseRebateCalculationSheetVO vo = new PurchaseRebateCalculationSheetVO();
        // The header is matched by both id and the current tenant's els_account. The child lookups
        // below take only the id.
        PurchaseRebateCalculationSheet purchaseRebateCalculationSheet = purchaseRebateCalculationSheetService.getOne(new QueryWrapper<PurchaseRebateCalculationSheet>().eq("id", id).eq("els_account",  TenantContext.getTenant()));
        // Each child list is loaded separately by the sheet id; no child query is built from the
        // header row.
        List<PurchaseRebateCalculationSheetCalculateDetail> calculateDetails = purchaseRebateCalculationSheetCalculateDetailService.selectByMainId(id);
        List<PurchaseRebateCalculationSheetCertificate> certificates = purchaseRebateCalculationSheetCertificateService.selectByMainId(id);
        List<PurchaseRebateCalculationSheetRegister> registers = purchaseRebateCalculationSheetRegisterService.selectByMainId(id);
        List<PurchaseRebateCalculationSheetRuleDetail> ruleDetails = purchaseRebateCalculationSheetRuleDetailService.selectByMainId(id);

        // 通过附件服务查询单据附件
        List<PurchaseAttachmentDTO> attachments = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        // Thresholds and supplements are the same lists that checkData validates on add and edit,
        // so a loaded sheet can be edited and sent back in the same shape.
        List<PurchaseRebateCalculationSheetRuleThreshold> thresholds = purchaseRebateCalculationSheetRuleThresholdService.selectByMainId(id);
        List<PurchaseRebateCalculationSheetRuleSupplement> supplements = purchaseRebateCalculationSheetRuleSupplementService.selectByMainId(id);

        // Child lists are set first. Properties the VO does not share with the entity keep these
        // values after the copy below.
        vo.setRebateCalculationSheetCalculateDetails(calculateDetails);
        vo.setRebateCalculationSheetCertificates(certificates);
        vo.setRebateCalculationSheetRegisters(registers);
        vo.setRebateCalculationSheetRuleDetails(ruleDetails);
        vo.setAttachments(attachments);
        vo.setRebateCalculationSheetRuleThresholds(thresholds);
        vo.setRebateCalculationSheetRuleSupplements(supplements);

        // Copying after the setters means any property the entity shares by name with the VO
        // overwrites what was set above. When no sheet matched, the source is null and Spring's
        // copyProperties throws IllegalArgumentException.
        BeanUtils.copyProperties(purchaseRebateCalculationSheet, vo);
        return Result.ok(vo);
    }
    //endregion

    //region [提取返利规则]
    /**
     * @Description: 提取返利规则
     */
    @AutoLog(value = "计算单-提取规则", logType = 2)
    @Operation(summary = "提取规则", description = "提取规则")
    @PostMapping(value = "/extractRule")
    @RequiresPermissions(value = {"finance#purchaseRebateCalculationSheet:extractRule"})
    public Result<?> extractRule(@RequestBody PurchaseRebateCalculationSheetVO vo) {
        Date beginDate = vo.getBeginDate();
        Date endDate = vo.getEndDate();
        // Both period dates are required before rule extraction; this method checks no order
        // between them.
        if (beginDate == null) {
            throw new ELSBootException("单据开始日期 不能为空");
        }
        if (endDate == null) {
            throw new ELSBootException("单据结束日期 不能为空");
        }

        // The service builds and returns a new VO; the controller passes it through unchanged.
        PurchaseRebateCalculationSheetVO resultVO = purchaseRebateCalculationSheetService.extractRule(vo);
        return Result.ok(resultVO);
    }
    //endregion

    //region [推送接口(SRM->ERP)]
    /**
     * @Description: SRM->ERP
     */
    @Operation(summary = "SRM推送到ERP", description = "SRM推送到ERP")
    @GetMapping(value = "/pushDataToErp")
    @RequiresPermissions(value = {"finance#purchaseRebateCalculationSheet:pushDataToErp"})
    public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
        // The ids string reaches the service unparsed, and nothing the service returns is sent
        // back; the response is always an empty success.
        purchaseRebateCalculationSheetService.pushDataToErp(ids);
        return Result.ok();
    }
    //endregion

    //region [获取ERP数据接口(ERP->SRM)]
    /**
     * @Description: ERP->SRM
     */
    @Operation(summary = "获取ERP数据", description = "获取ERP数据")
    @GetMapping(value = "/getDataByErp")
    @RequiresPermissions(value = {"finance#purchaseRebateCalculationSheet:getDataByErp"})
    public Result<?> getDataByErp() {
        // Takes no parameters; the pull and any saving happen in the service, and the response
        // carries no data.
        purchaseRebateCalculationSheetService.getDataByErp();
        return Result.ok();
    }
    //endregion

    /**
     * 通过id作废
     */
    @AutoLog(value = "计算单-通过id作废")
    @Operation(summary = "通过id作废", description = "通过id作废")
    @GetMapping(value = "/cancellation")
    @RequiresPermissions(value = {"finance#purchaseRebateCalculationSheet:cancellation"})
    public Result<?> cancellation(@RequestParam(name = "id", required = true) String id) {
        // 单据加锁
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, id, LOCK_EXPIRE_TIME)) {
            // Cancellation shares the per-sheet lock, so it cannot run while an edit, publish,
            // registration or archive holds the same sheet.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtdtiKRcsSTVBtk_8f177ea4","当前计算单正在执行中，无需重复操作！"));
        }
        try {
            // Any failure is rewrapped as ELSBootException after the finally has released the
            // lock.
            purchaseRebateCalculationSheetService.cancellation(id);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        }finally {
            // 释放锁
            redisUtil.releaseDistributedLock(LOCK_KEY, id);
        }
        // Returns the same standard success result as delete, built with argument 4.
        return super.commonSuccessResult(4);
    }

    /**
     * 归档
     */
    @AutoLog(value = "计算单-归档")
    @Operation(summary = "归档", description = "归档")
    @GetMapping(value = "/archive")
    @RequiresPermissions(value = {"finance#purchaseRebateCalculationSheet:archive"})
    public Result<?> archive(@RequestParam(name = "id", required = true) String id) {
        // 单据加锁
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, id, LOCK_EXPIRE_TIME)) {
            // Archive uses the same lock key and expiry as the other state-changing actions.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtdtiKRcsSTVBtk_8f177ea4","当前计算单正在执行中，无需重复操作！"));
        }

        try {
            // On failure the exception is rewrapped with its message kept, and the lock is still
            // released in finally.
            purchaseRebateCalculationSheetService.archive(id);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        }finally {
            // 释放锁
            redisUtil.releaseDistributedLock(LOCK_KEY, id);
        }
        // Returns the standard success result built with argument 3, as rebate registration does.
        return super.commonSuccessResult(3);
    }

    /**
     * 复制
     */
    @AutoLog(busModule = "采购返利计算单表",value = "复制")
    @Operation(summary = "复制", description = "复制")
    @GetMapping(value = "/copyData")
    @RequiresPermissions(value = {"finance#purchaseRebateCalculationSheet:copy"})
    public Result<?> copyData(@RequestParam("id") String id) {
        // No lock is taken, and the copied sheet is not returned; the caller gets only a bare
        // success.
        purchaseRebateCalculationSheetService.copyData(id);
        return Result.ok();
    }

    //region [数量统计]
    /**
     * @Description: 采购返利计算单表-数量统计
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions(value = {"finance#purchaseRebateCalculationSheet:list"})
    @PermissionDataView(businessType = "purchaseRebateCalculationSheet")
    public Result<?> counts(PurchaseRebateCalculationSheet purchaseRebateCalculationSheet,
                            HttpServletRequest req) {
        // The first entry is the overall total; after it comes one entry per dictionary status in
        // dictionary order.
        List<CountVO> result = new ArrayList<>();

        // Built exactly as in queryPageList, so the counts follow the same filters and data
        // permissions as the list.
        QueryWrapper<PurchaseRebateCalculationSheet> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRebateCalculationSheet, req.getParameterMap());
        // Ordering from the generated wrapper is cleared because the query below returns one
        // aggregated row per status, not sheet rows.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased to participate_quantity so that each grouped row lands in the
        // entity's participateQuantity property, which the map below reads.
        queryWrapper.select("rebate_status", "count(0) as participate_quantity");
        queryWrapper.groupBy("rebate_status");
        List<PurchaseRebateCalculationSheet> list = service.list(queryWrapper);

        // Grouping by rebate_status yields each status at most once, so toMap's duplicate-key
        // exception is not reached.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseRebateCalculationSheet::getRebateStatus, PurchaseRebateCalculationSheet::getParticipateQuantity));

        Integer all = 0;
        // The total is summed over every group, including statuses that the dictionary may not
        // list. Example: groups "1"=3 and "2"=5 give all = 8.
        for(Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The overall entry has a null status value, so no status filter is tied to it.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "rebateStatus", null, all));

        // Status tabs come from the tenant's srmCalculationSheetStatus dictionary rather than from
        // the groups found, so a status with no sheets still gets an entry.
        List<DictDTO> srmCalculationSheetStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmCalculationSheetStatus", TenantContext.getTenant());
        for(DictDTO status: srmCalculationSheetStatus) {
            // A dictionary status with no matching group counts as 0. Example: dictionary values
            // "1", "2" and "3" with groups "1"=3 and "2"=5 give 3, 5 and 0.
            Integer total = (countMap.get(status.getValue()) == null) ? 0: countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "rebateStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }
    //endregion
}
