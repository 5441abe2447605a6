/*
 * Serves the REST endpoints for purchase rebate calculation sheets: paged listing, per-status
 * counts, create, edit, rebate registration, publish, delete, query by id, rule extraction, ERP
 * push and pull, cancellation, archive and copy. Most endpoints only shape the request and hand it
 * to PurchaseRebateCalculationSheetService. Add and edit first run checkData, which rejects
 * half-filled threshold and supplement rows and incomplete rule details. Edit, registration,
 * publish, cancellation and archive each take a Redis lock for the sheet id, release it in a
 * finally block, and rethrow any failure as ELSBootException. queryById rebuilds the full VO from
 * the head record and its child lists, and edit returns that rebuilt view.
 */
package com.selbelor.modules.rebate.controller;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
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
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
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
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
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
@Api(tags = "采购返利计算单")
@RestController
@RequestMapping("/finance/purchaseRebateCalculationSheet")
public class PurchaseRebateCalculationSheetController extends BaseController<PurchaseRebateCalculationSheet, PurchaseRebateCalculationSheetService> {
    /**
     * Main service for the sheet head; it handles saving, updating, publishing and the other state
     * changes that the endpoints delegate.
     */
    @Autowired
    private PurchaseRebateCalculationSheetService purchaseRebateCalculationSheetService;
    /**
     * Child-table services, used only by queryById to load each related list by the sheet id.
     */
    @Autowired
    private PurchaseRebateCalculationSheetCalculateDetailService purchaseRebateCalculationSheetCalculateDetailService;
    @Autowired
    private PurchaseRebateCalculationSheetCertificateService purchaseRebateCalculationSheetCertificateService;
    @Autowired
    private PurchaseRebateCalculationSheetRegisterService purchaseRebateCalculationSheetRegisterService;
    @Autowired
    private PurchaseRebateCalculationSheetRuleDetailService purchaseRebateCalculationSheetRuleDetailService;
    /**
     * Remote base-module service; this controller uses it for sheet attachments in queryById and
     * for the status dictionary in counts.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private PurchaseRebateCalculationSheetRuleThresholdService purchaseRebateCalculationSheetRuleThresholdService;
    @Autowired
    private PurchaseRebateCalculationSheetRuleSupplementService purchaseRebateCalculationSheetRuleSupplementService;
    /**
     * Supplies the distributed lock; every locked endpoint passes LOCK_KEY together with the sheet
     * id on both acquire and release.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * redis加锁前缀
     */
    private static final String LOCK_KEY = "srm_purchaseRebateCalculationSheet_";

    /**
     * redis锁定时间
     */
    private static final Long LOCK_EXPIRE_TIME = 30 * 1000L;

    /**
     * 分页列表查询
     *
     * @param purchaseRebateCalculationSheet 采购返利计算单
     * @param pageNo                         分页参数
     * @param pageSize                       分页参数
     * @param req                            HttpServletRequest请求
     * @return Result<?>
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("finance#purchaseRebateCalculationSheet:list")
    @PermissionDataView(businessType = "purchaseRebateCalculationSheet")
    public Result<?> queryPageList(PurchaseRebateCalculationSheet purchaseRebateCalculationSheet,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions are built from the bound entity fields plus the raw request
        // parameters, so query-string extras also take part.
        QueryWrapper<PurchaseRebateCalculationSheet> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRebateCalculationSheet, req.getParameterMap());
        // pageNo and pageSize fall back to 1 and 10 when the request omits them.
        Page<PurchaseRebateCalculationSheet> page = new Page<PurchaseRebateCalculationSheet>(pageNo, pageSize);
        IPage<PurchaseRebateCalculationSheet> pageList = purchaseRebateCalculationSheetService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param vo 返利计算单实体VO
     * @return Result<?>
     */
    @SrmValidated
    @AutoLog(value = "采购返利计算单表-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    @RequiresPermissions("finance#purchaseRebateCalculationSheet:add")
    @FormCommit
    public Result<?> add(@RequestBody PurchaseRebateCalculationSheetVO vo) {
        // VO fields are copied onto a fresh entity before validation, but checkData works on the
        // VO and throws before saveMain runs, so nothing is persisted for invalid input.
        PurchaseRebateCalculationSheet purchaseRebateCalculationSheet = new PurchaseRebateCalculationSheet();
        BeanUtils.copyProperties(vo, purchaseRebateCalculationSheet);
        //校验
        this.checkData(vo);
        // Unlike edit, add takes no lock; the entity handed to saveMain is the object returned to
        // the caller.
        purchaseRebateCalculationSheetService.saveMain(vo, purchaseRebateCalculationSheet);
        return Result.ok(purchaseRebateCalculationSheet);
    }

    /**
     * 编辑
     *
     * @param vo 返利计算单实体VO
     * @return Result<?>
     */
    @SrmValidated
    @AutoLog(value = "采购返利计算单表-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("/edit")
    @RequiresPermissions("finance#purchaseRebateCalculationSheet:edit")
    public Result<?> edit(@RequestBody PurchaseRebateCalculationSheetVO vo) {
        PurchaseRebateCalculationSheet purchaseRebateCalculationSheet = new PurchaseRebateCalculationSheet();
        BeanUtils.copyProperties(vo, purchaseRebateCalculationSheet);
        // A failed acquire means another locked operation on the same sheet id holds the key, and
        // the request is rejected with a translated message instead of waiting.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtdtiKRcsSTVBtk_8f177ea4","当前计算单正在执行中，无需重复操作！"));
        }
        // Validation runs inside the try, so its exceptions are wrapped too and the lock is still
        // released by finally.
        try {
            this.checkData(vo);
            purchaseRebateCalculationSheetService.updateMain(vo, purchaseRebateCalculationSheet);
        } catch (Exception e) {
            // Any failure, including an ELSBootException from checkData, is rethrown as a new
            // ELSBootException carrying the same message.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        String id = purchaseRebateCalculationSheet.getId();
        // The response comes from a fresh read through queryById, so it shows the stored head and
        // child lists rather than echoing the request body.
        return queryById(id);
    }

    /**
     * 返利登记
     *
     * @param vo 返利计算单实体VO
     * @return Result<?>
     */
    @SrmValidated
    @AutoLog(value = "采购返利计算单表-返利登记")
    @ApiOperation(value = "返利登记", notes = "返利登记")
    @PostMapping("/rebateRegistration")
    @RequiresPermissions("finance#purchaseRebateCalculationSheet:rebateRegistration")
    public Result<?> rebateRegistration(@RequestBody PurchaseRebateCalculationSheetVO vo) {
        PurchaseRebateCalculationSheet purchaseRebateCalculationSheet = new PurchaseRebateCalculationSheet();
        BeanUtils.copyProperties(vo, purchaseRebateCalculationSheet);
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtdtiKRcsSTVBtk_8f177ea4","当前计算单正在执行中，无需重复操作！"));
        }
        try {
            // Registration skips checkData; the service receives both the VO and the copied
            // entity.
            purchaseRebateCalculationSheetService.rebateRegistration(vo, purchaseRebateCalculationSheet);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return commonSuccessResult(3);
    }
    /**
     * Precondition: the VO must carry all three rule lists, which may be empty, because each is
     * iterated directly; the first failing row stops the check with its message.
     */
    private void checkData(PurchaseRebateCalculationSheetVO vo) {
        List<PurchaseRebateCalculationSheetRuleThreshold> thresholdList = vo.getRebateCalculationSheetRuleThresholds();
        List<PurchaseRebateCalculationSheetRuleDetail> detailList = vo.getRebateCalculationSheetRuleDetails();
        List<PurchaseRebateCalculationSheetRuleSupplement> supplementList = vo.getRebateCalculationSheetRuleSupplements();
        for (PurchaseRebateCalculationSheetRuleThreshold threshold : thresholdList) {
            String rebateProduct = threshold.getRebateProduct();
            String rebateType = threshold.getRebateType();
            String rebateCondition = threshold.getRebateCondition();
            String rebateMethod = threshold.getRebateMethod();
            BigDecimal thresholdValue = threshold.getThresholdValue();
            // StringUtils.isEmpty treats null and "" as missing, but a blank " " counts as filled.
            boolean rebateProductFlag = StringUtils.isEmpty(rebateProduct);
            boolean rebateTypetFlag = StringUtils.isEmpty(rebateType);
            boolean rebateConditionFlag = StringUtils.isEmpty(rebateCondition);
            boolean rebateMethodFlag = StringUtils.isEmpty(rebateMethod);
            boolean thresholdValueFlag = thresholdValue == null;
            // allFlag is true when any of the five threshold fields is missing and allTrueFlag
            // only when all five are, so a row must be either complete or entirely empty.
            boolean allFlag = rebateProductFlag || rebateTypetFlag || rebateConditionFlag || rebateMethodFlag || thresholdValueFlag;
            boolean allTrueFlag = rebateProductFlag && rebateTypetFlag && rebateConditionFlag && rebateMethodFlag && thresholdValueFlag;
            // Example: product and type set but thresholdValue null gives allFlag=true and
            // allTrueFlag=false, so it throws; five empty fields, or five filled ones, pass.
            if (allFlag && !allTrueFlag) {
                throw new ELSBootException("已设置部分返利门槛，请按需完善或清空");
            }
        }
        // Every rule detail row must have all five fields, checked in this order, and only the
        // first missing one is reported.
        for (PurchaseRebateCalculationSheetRuleDetail ruleDetail : detailList) {
            String rebateSettlementCycle = ruleDetail.getRebateSettlementCycle();
            if (StringUtils.isEmpty(rebateSettlementCycle)) {
                throw new ELSBootException("返利结算周期必填");
            }
            String progressiveApproach = ruleDetail.getProgressiveApproach();
            if(StringUtils.isEmpty(progressiveApproach)){
                throw new ELSBootException("累进方式 必填");
            }
            String pricingBasis = ruleDetail.getPricingBasis();
            if (StringUtils.isEmpty(pricingBasis)) {
                throw new ELSBootException("计价基础 必填");
            }
            String rebateCondition = ruleDetail.getRebateCondition();
            if (StringUtils.isEmpty(rebateCondition)) {
                throw new ELSBootException("返利条件 必填");
            }
            String rebateLadder = ruleDetail.getRebateLadder();
            if(StringUtils.isEmpty(rebateLadder)){
                throw new ELSBootException("返利阶梯 必填");
            }
            // The parsed list is discarded; the parse only proves the ladder text is a JSON array
            // that maps onto CalculationSheetLadderVO, and any parse error is replaced by one
            // generic message.
            try {
                JSON.parseArray(rebateLadder, CalculationSheetLadderVO.class);
            }catch (Exception e){
                throw new ELSBootException("返利阶梯 输入不正确");
            }
        }
        for (PurchaseRebateCalculationSheetRuleSupplement supplement : supplementList) {
            String rebateProduct = supplement.getRebateProduct();
            String rebateCondition = supplement.getRebateCondition();
            String rebateMethod = supplement.getRebateMethod();
            BigDecimal thresholdValue = supplement.getThresholdValue();
            String rebateLadder = supplement.getRebateLadder();
            String progressiveApproach = supplement.getProgressiveApproach();
            boolean rebateProductFlag = StringUtils.isEmpty(rebateProduct);
            boolean rebateConditionFlag = StringUtils.isEmpty(rebateCondition);
            boolean rebateMethodFlag = StringUtils.isEmpty(rebateMethod);
            boolean rebateLadderFlag = StringUtils.isEmpty(rebateLadder);
            boolean progressiveApproachFlag = StringUtils.isEmpty(progressiveApproach);
            boolean thresholdValueFlag = thresholdValue == null;
            // Same all-or-nothing rule as thresholds, here over six fields including the ladder
            // and progressive approach.
            boolean allFlag = rebateProductFlag || rebateConditionFlag || rebateMethodFlag || rebateLadderFlag || progressiveApproachFlag || thresholdValueFlag;
            boolean allTrueFlag = rebateProductFlag && rebateConditionFlag && rebateMethodFlag && rebateLadderFlag && progressiveApproachFlag && thresholdValueFlag;
            if (allFlag && !allTrueFlag) {
                throw new ELSBootException("已设置部分追加返利规则，请按需完善或清空");
            }
            // The ladder parse runs for every supplement row after the completeness check,
            // including rows left entirely empty.
            try {
                JSON.parseArray(rebateLadder, CalculationSheetLadderVO.class);
            }catch (Exception e){
                throw new ELSBootException("追加返利阶梯 输入不正确");
            }
        }
    }

    /**
     * 通过id删除
     *
     * @param id id
     * @return Result<?>
     */
    @AutoLog(value = "采购返利计算单表-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("finance#purchaseRebateCalculationSheet:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Delete takes no lock and returns the shared success result from the base controller.
        purchaseRebateCalculationSheetService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 发布
     *
     * @param vo 采购返利计算单实体VO
     * @return Result<?>
     */
    @SrmValidated
    @AutoLog(value = "采购返利规则-发布", logType = 2)
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping("/publish")
    @RequiresPermissions("finance#purchaseRebateCalculationSheet:publish")
    public Result<?> publish(@RequestBody PurchaseRebateCalculationSheetVO vo) {
        // The placeholder result is always replaced by the service's return value, which is passed
        // back to the caller unchanged.
        Result result = new Result();
        PurchaseRebateCalculationSheet purchaseRebateCalculationSheet = new PurchaseRebateCalculationSheet();
        BeanUtils.copyProperties(vo, purchaseRebateCalculationSheet);
        // Publish validates nothing here; it only takes the same per-sheet lock as edit before
        // delegating.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtdtiKRcsSTVBtk_8f177ea4","当前计算单正在执行中，无需重复操作！"));
        }
        try {
            result = purchaseRebateCalculationSheetService.publish(purchaseRebateCalculationSheet, vo);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return result;
    }

    /**
     * 通过id查询
     *
     * @param id id
     * @return Result<?>
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("finance#purchaseRebateCalculationSheet:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        PurchaseRebateCalculationSheetVO vo = new PurchaseRebateCalculationSheetVO();
        // The head record is matched on both id and the current tenant account, while the child
        // lists below are loaded by id alone.
        PurchaseRebateCalculationSheet purchaseRebateCalculationSheet = purchaseRebateCalculationSheetService.getOne(new QueryWrapper<PurchaseRebateCalculationSheet>().eq("id", id).eq("els_account", TenantContext.getTenant()));

        List<PurchaseRebateCalculationSheetCalculateDetail> calculateDetails = purchaseRebateCalculationSheetCalculateDetailService.selectByMainId(id);
        List<PurchaseRebateCalculationSheetCertificate> certificates = purchaseRebateCalculationSheetCertificateService.selectByMainId(id);
        List<PurchaseRebateCalculationSheetRegister> registers = purchaseRebateCalculationSheetRegisterService.selectByMainId(id);
        List<PurchaseRebateCalculationSheetRuleDetail> ruleDetails = purchaseRebateCalculationSheetRuleDetailService.selectByMainId(id);
        // Attachments come over the base RPC service rather than a local child-table service.
        List<PurchaseAttachmentDTO> attachments = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        List<PurchaseRebateCalculationSheetRuleThreshold> thresholds = purchaseRebateCalculationSheetRuleThresholdService.selectByMainId(id);
        List<PurchaseRebateCalculationSheetRuleSupplement> supplements = purchaseRebateCalculationSheetRuleSupplementService.selectByMainId(id);

        vo.setRebateCalculationSheetCalculateDetails(calculateDetails);
        vo.setRebateCalculationSheetCertificates(certificates);
        vo.setRebateCalculationSheetRegisters(registers);
        vo.setRebateCalculationSheetRuleDetails(ruleDetails);
        vo.setAttachments(attachments);
        vo.setRebateCalculationSheetRuleThresholds(thresholds);
        vo.setRebateCalculationSheetRuleSupplements(supplements);
        // The child lists are set first and the head fields are copied on afterwards; BeanUtils
        // copies only properties whose names and types match on both sides.
        BeanUtils.copyProperties(purchaseRebateCalculationSheet, vo);
        return Result.ok(vo);
    }

    /**
     * 提取规则
     *
     * @param vo 采购返利计算单实体vo
     * @return Result<?>
     */
    @AutoLog(value = "计算单-提取规则", logType = 2)
    @ApiOperation(value = "提取规则", notes = "提取规则")
    @PostMapping("/extractRule")
    @RequiresPermissions("finance#purchaseRebateCalculationSheet:extractRule")
    public Result<?> extractRule(@RequestBody PurchaseRebateCalculationSheetVO vo) {
        Date beginDate = vo.getBeginDate();
        Date endDate = vo.getEndDate();
        // Only the presence of both dates is checked here; the controller doesn't compare their
        // order.
        if (beginDate == null) {
            throw new ELSBootException("单据开始日期 不能为空");
        }
        if (endDate == null) {
            throw new ELSBootException("单据结束日期 不能为空");
        }
        // The service builds and returns the VO; the controller adds nothing to it.
        PurchaseRebateCalculationSheetVO resultVO = purchaseRebateCalculationSheetService.extractRule(vo);
        return Result.ok(resultVO);
    }

    /**
     * SRM推送到ERP
     *
     * @param ids 主键
     * @return Result<?>
     */
    @ApiOperation(value = "SRM推送到ERP", notes = "SRM推送到ERP")
    @GetMapping("/pushDataToErp")
    @RequiresPermissions("finance#purchaseRebateCalculationSheet:pushDataToErp")
    public Result<?> pushDataToErp(@RequestParam(value = "ids") String ids) {
        // The ids parameter is handed to the service unchanged as one string.
        purchaseRebateCalculationSheetService.pushDataToErp(ids);
        return Result.ok();
    }

    /**
     * 获取ERP数据
     *
     * @return Result<?>
     */
    @ApiOperation(value = "获取ERP数据", notes = "获取ERP数据")
    @GetMapping("/getDataByErp")
    @RequiresPermissions("finance#purchaseRebateCalculationSheet:getDataByErp")
    public Result<?> getDataByErp() {
        // Takes no parameters and no lock; the response is an empty success once the service call
        // returns.
        purchaseRebateCalculationSheetService.getDataByErp();
        return Result.ok();
    }

    /**
     * 通过id作废
     *
     * @param id 返利计算单id
     * @return Result<?>
     */
    @AutoLog(value = "计算单-通过id作废")
    @ApiOperation(value = "通过id作废", notes = "通过id作废")
    @GetMapping("/cancellation")
    @RequiresPermissions("finance#purchaseRebateCalculationSheet:cancellation")
    public Result<?> cancellation(@RequestParam(name = "id", required = true) String id) {
        // Cancellation locks on the request id directly, because there is no VO, so it contends
        // with edit, publish and registration on the same sheet.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, id, LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtdtiKRcsSTVBtk_8f177ea4","当前计算单正在执行中，无需重复操作！"));
        }
        try {
            purchaseRebateCalculationSheetService.cancellation(id);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, id);
        }
        return commonSuccessResult(4);
    }

    /**
     * 归档
     *
     * @param id 返利计算单id
     * @return Result<?>
     */
    @AutoLog(value = "计算单-归档")
    @ApiOperation(value = "归档", notes = "归档")
    @GetMapping("/archive")
    @RequiresPermissions("finance#purchaseRebateCalculationSheet:archive")
    public Result<?> archive(@RequestParam(name = "id", required = true) String id) {
        // Archive uses the same per-sheet lock and the same wrap-and-release pattern as
        // cancellation.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, id, LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtdtiKRcsSTVBtk_8f177ea4","当前计算单正在执行中，无需重复操作！"));
        }
        try {
            purchaseRebateCalculationSheetService.archive(id);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, id);
        }
        return commonSuccessResult(3);
    }
    
    /**
     * 复制
     * @param id 返利计算单id
     * @return Result<?>
     */
    @AutoLog(busModule = "采购返利计算单表", value = "复制")
    @ApiOperation(value = "复制", notes = "复制")
    @GetMapping("/copyData")
    @RequiresPermissions("finance#purchaseRebateCalculationSheet:copy")
    public Result<?> copyData(@RequestParam(value = "id") String id) {
        // The copy happens in the service; the response carries no data about the new sheet.
        purchaseRebateCalculationSheetService.copyData(id);
        return Result.ok();
    }

    /**
     * 按返利状态统计数量
     *
     * @param purchaseRebateCalculationSheet 采购返利计算单
     * @param req                            HttpServletRequest请求
     * @return Result<?>
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/counts")
    @RequiresPermissions("finance#purchaseRebateCalculationSheet:list")
    @PermissionDataView(businessType = "purchaseRebateCalculationSheet")
    public Result<?> counts(PurchaseRebateCalculationSheet purchaseRebateCalculationSheet, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseRebateCalculationSheet> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRebateCalculationSheet, req.getParameterMap());
        // 添加分组条件和聚合函数
        queryWrapper.select("rebate_status", "count(0) as participate_quantity");
        queryWrapper.groupBy("rebate_status");
        List<PurchaseRebateCalculationSheet> list = service.list(queryWrapper);
        // Grouping makes each status key unique, so toMap meets no duplicate keys.
        Map<String, Integer> countMap = list.stream()
                .collect(Collectors.toMap(PurchaseRebateCalculationSheet::getRebateStatus, PurchaseRebateCalculationSheet::getParticipateQuantity));
        // The total sums every group, including statuses missing from the dictionary; example:
        // groups {"1":3, "2":5} give all=8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // 全部
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "rebateStatus", null, all));

        // One CountVO is produced per dictionary item, in dictionary order; statuses stored on
        // sheets but absent from the dictionary appear only in the total.
        List<DictDTO> srmCalculationSheetStatus = invokeBaseRpcService.queryDictItemsByCode("srmCalculationSheetStatus", TenantContext.getTenant());
        for (DictDTO status : srmCalculationSheetStatus) {
            // A dictionary status with no grouped row reports 0; example: with the counts above, a
            // dictionary value "3" yields 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            CountVO countVO = new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "rebateStatus", status.getValue(), total);
            result.add(countVO);
        }
        return Result.ok(result);
    }
}
