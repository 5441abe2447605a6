/*
 * Serves the REST endpoints for purchase performance reports: paged lists and status counts,
 * creating, editing, copying and deleting reports, the scoring workflow (save, submit, transfer),
 * publishing, sending to the supplier side, and spreadsheet import and export. Write endpoints
 * copy the request VO into a fresh head entity with BeanUtils, run the checks kept here (a score
 * may not exceed its full score, weights must be positive, required child lists must be present),
 * then hand the head and its child lists to the head service. Scoring endpoints tie an item row to
 * the current user by comparing the part of the row's sub-account before the first underscore with
 * the user's sub-account. The controller holds no mutable state beyond its injected services. The
 * report status NEW gates editing and publishing, and that check reads the status sent in the
 * request body.
 */
package com.selbelor.modules.performance.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.performance.dto.PurchasePerformanceReportItemDto;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItem;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportNormWeight;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportSupplier;
import com.selbelor.modules.performance.enumerate.PerformanceCreateTypeEnum;
import com.selbelor.modules.performance.enumerate.PerformanceReportSendStatusEnum;
import com.selbelor.modules.performance.enumerate.PerformanceReportStatusEnum;
import com.selbelor.modules.performance.enumerate.ScoreMethodEnum;
import com.selbelor.modules.performance.excel.PurchasePerformanceReportHeadExportServiceImpl;
import com.selbelor.modules.performance.excel.PurchasePerformanceReportItemEvaExportServiceImpl;
import com.selbelor.modules.performance.excel.PurchasePerformanceReportItemEvaImportService;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportHeadMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceReportGradService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportItemService;
import com.selbelor.modules.performance.vo.PurchasePerformanceReportHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.Logical;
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
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 采购绩效
 */
@RestController
@RequestMapping("/performance/purchasePerformanceReportHead")
@Api(tags = "采购绩效")
@BusinessModule(module = "performanceReport")
public class PurchasePerformanceReportHeadController extends BaseController<PurchasePerformanceReportHead, PurchasePerformanceReportHeadService> {

    /**
     * Used only by importExcel, to record a failure to open the uploaded file's stream.
     */
    private static final Logger log = LoggerFactory.getLogger(PurchasePerformanceReportHeadController.class);

    /**
     * Head service used by most endpoints for paging, persistence and the workflow steps;
     * queryTabsCount uses the inherited service field instead.
     */
    @Autowired
    private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;
    /**
     * Reads item rows by head id for the list's canScorer flag, for evaOptSubmit's stored rows and
     * for the scoring queries.
     */
    @Autowired
    private PurchasePerformanceReportItemService purchasePerformanceReportItemService;
    @Autowired
    private PurchasePerformanceReportGradService purchasePerformanceReportGradService;
    /**
     * Used directly by getLastPerformance so that a raw "limit 1" can be appended to a selectOne
     * query.
     */
    @Autowired
    private PurchasePerformanceReportHeadMapper purchasePerformanceReportHeadMapper;
    /**
     * Remote call that supplies the performanceReportStatus dictionary, which drives the tabs
     * built by queryTabsCount.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Parses an uploaded scoring spreadsheet for one report id in importExcel.
     */
    @Autowired
    private PurchasePerformanceReportItemEvaImportService purchasePerformanceReportItemEvaImportService;

    /**
     * 分页列表查询
     *
     * @param purchasePerformanceReportHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @AutoLog(value = "采购绩效-分页列表查询", logType = 2, busModule = "绩效管理")
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:list")
    @PermissionDataView(businessType = "performanceReport")
    public Result<?> queryPageList(PurchasePerformanceReportHead purchasePerformanceReportHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   @RequestParam(name = "myToDo", defaultValue = "0") Boolean myToDo,
                                   HttpServletRequest req) {
        // Conditions come from the bound head fields plus the raw request parameters, as
        // interpreted by QueryGenerator.
        QueryWrapper<PurchasePerformanceReportHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceReportHead, req.getParameterMap());
        // With myToDo set, only heads that have a non-deleted item row for the current user's
        // account remain. The item row's sub_account must match a LIKE pattern made of the user's
        // sub-account followed by "_%". In LIKE an underscore stands for any one character, so at
        // least one more character must follow the sub-account.
        if (myToDo) {
            LoginUser loginUser = SysUtil.getLoginUser();
            queryWrapper.exists("select 1 from purchase_performance_report_item where purchase_performance_report_item.head_id = purchase_performance_report_head.id and els_account = '" + loginUser.getElsAccount() + "' " +
                    "and sub_account like '" + loginUser.getSubAccount() + "_%' and is_deleted = '0'");
        }
        // pageNo and pageSize default to 1 and 10 when the request leaves them out.
        Page<PurchasePerformanceReportHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchasePerformanceReportHead> pageList = purchasePerformanceReportHeadService.page(page, queryWrapper);

        // An empty page is returned at once, which also keeps the IN condition below from being
        // built over an empty id list.
        if (pageList.getRecords().isEmpty()) {
            return Result.ok(pageList);
        }
        // Fetches only headId and scorer for rows scored by hand (MANUAL_SCORE_NORM or
        // MANUAL_SCORE) on this page's heads.
        List<String> headIds = pageList.getRecords().stream().map(PurchasePerformanceReportHead::getId).collect(Collectors.toList());
        LambdaQueryWrapper<PurchasePerformanceReportItem> wrapper = Wrappers.lambdaQuery();
        wrapper.select(PurchasePerformanceReportItem::getHeadId, PurchasePerformanceReportItem::getScorer)
                .in(PurchasePerformanceReportItem::getScoringMethod, Lists.newArrayList(ScoreMethodEnum.MANUAL_SCORE_NORM.getValue(), ScoreMethodEnum.MANUAL_SCORE.getValue()))
                .in(PurchasePerformanceReportItem::getHeadId, headIds);
        List<PurchasePerformanceReportItem> itemList = purchasePerformanceReportItemService.list(wrapper);
        // Groups scorer strings by head id. For example, rows (h1,"1001_A") and (h1,"1002_B") give
        // {h1: ["1001_A","1002_B"]}. Heads without manual rows have no entry.
        Map<String, List<String>> groupMap = itemList.stream().collect(Collectors.groupingBy(PurchasePerformanceReportItem::getHeadId, Collectors.mapping(PurchasePerformanceReportItem::getScorer, Collectors.toList())));

        // The page is widened to a raw IPage so that its records can be replaced with VOs of a
        // different type while keeping the total and paging numbers.
        IPage res=Convert.convert(IPage.class,pageList);
        // Builds the "subAccount_realname" form of the current user so that it can be compared
        // with whole scorer strings.
        String subAccount = SysUtil.getLoginUser().getSubAccount() + "_" + SysUtil.getLoginUser().getRealname();
        List<PurchasePerformanceReportHeadVO> voList = Convert.toList(PurchasePerformanceReportHeadVO.class, pageList.getRecords());
        for (PurchasePerformanceReportHeadVO vo : voList) {
            // canScorer is true when a scorer string equals the built form exactly, or when any
            // non-empty scorer's part before the first underscore equals the user's sub-account.
            // For example, with user sub-account "1001", the scorer "1001_X" splits to "1001" and
            // matches.
            List<String> list = groupMap.get(vo.getId());
            if (CollUtil.isNotEmpty(list)) {
                List<String> collect = list.stream().filter(CharSequenceUtil::isNotEmpty).map(x -> x.split("_")[0]).collect(Collectors.toList());
                if (list.contains(subAccount) || collect.contains(SysUtil.getLoginUser().getSubAccount())) {
                    vo.setCanScorer(true);
                    continue;
                }
            }
            // Reached for heads with no manual rows and for heads where none of the scorers match
            // the user.
            vo.setCanScorer(false);
        }
        // Only the records change, so total, current and size still describe the original head
        // query.
        res.setRecords(voList);
        return Result.ok(res);
    }


    /**
     * @param purchasePerformanceReportHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     * @Description: 财务按关键字分页查询
     */
    @ApiOperation(value = "财务分页查询订单行", notes = "财务分页查询订单行")
    @GetMapping(value = "/financeQuerySample")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:list")
    @PermissionDataView(businessType = "performanceReport")
    public Result<?> financeQuerySample(PurchasePerformanceReportHead purchasePerformanceReportHead,
                                        @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                        @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                        HttpServletRequest req) {
        // Starts from an empty wrapper, so the bound head fields and all other request parameters
        // are ignored and only keyWord filters.
        QueryWrapper<PurchasePerformanceReportHead> queryWrapper = new QueryWrapper<>();
        // Only the first keyWord value is used. A missing or empty keyword leaves the query
        // unfiltered, so every row comes back in pages.
        if (req.getParameterMap().get("keyWord") != null && req.getParameterMap().get("keyWord").length > 0) {
            String keyWord = req.getParameterMap().get("keyWord")[0];
            if (!StringUtils.isEmpty(keyWord)) {
                // Wrapping the two LIKE conditions in and(...) keeps the OR inside parentheses
                // when other conditions are added to the same SQL.
                queryWrapper.and(q -> q.like("report_number", keyWord).or().like("report_name", keyWord));
            }
        }
        Page<PurchasePerformanceReportHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchasePerformanceReportHead> pageList = purchasePerformanceReportHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchasePerformanceReportHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "绩效管理-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:add")
    @PermissionDataOpt(businessType = "performanceReport", beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> add(@RequestBody PurchasePerformanceReportHeadVO purchasePerformanceReportHeadPage) {
        PurchasePerformanceReportHead purchasePerformanceReportHead = new PurchasePerformanceReportHead();
        // Copies the matching head fields from the VO. Child lists are passed to the service
        // separately below.
        BeanUtils.copyProperties(purchasePerformanceReportHeadPage, purchasePerformanceReportHead);
        List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList = purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList();
        // Rejects the whole request before anything is saved if any row's score exceeds its
        // fullScore. Rows missing either value are skipped. For example, fullScore 10 with score
        // 12 gives compareTo of -1, so it throws.
        if (purchasePerformanceReportItemList.size() > 0) {
            for (PurchasePerformanceReportItemDto list : purchasePerformanceReportItemList) {
                if (list.getScore() != null && list.getFullScore() != null && list.getFullScore().compareTo(list.getScore()) < 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_SNzWxOfUkz_7d0be346", "填入分数不能大于总分"));
                }
            }
        }
        // Creation method is forced to manual. Blank requiredSend defaults to "0" and blank
        // requiredAudit defaults to "1".
        purchasePerformanceReportHead.setCreationMethod(PerformanceCreateTypeEnum.MANUAL.getValue());
        purchasePerformanceReportHead.setRequiredSend(StrUtil.blankToDefault(purchasePerformanceReportHeadPage.getRequiredSend(), "0"));
        purchasePerformanceReportHead.setRequiredAudit(StrUtil.blankToDefault(purchasePerformanceReportHeadPage.getRequiredAudit(), "1"));
        // Report, send and audit statuses always start at their initial values, whatever the
        // request carries.
        purchasePerformanceReportHead.setReportStatus(PerformanceReportStatusEnum.NEW.getValue());
        purchasePerformanceReportHead.setSendStatus(PerformanceReportSendStatusEnum.NOT_SENT_YET.getValue());
        purchasePerformanceReportHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        // The service receives the head together with the item, grade, norm-weight, supplier and
        // attachment lists from the VO.
        purchasePerformanceReportHeadService.saveMainNew(purchasePerformanceReportHead, purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList(), purchasePerformanceReportHeadPage.getPurchasePerformanceNormGradList(), purchasePerformanceReportHeadPage.getPurchasePerformanceReportNormWeightList(), purchasePerformanceReportHeadPage.getPurchasePerformanceReportSupplierList(),purchasePerformanceReportHeadPage.getPurchasePerformanceReportAttachmentList());
        return Result.ok(purchasePerformanceReportHead);
    }

    /**
     * 编辑
     *
     * @param purchasePerformanceReportHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "绩效管理-编辑", busModule = "绩效管理")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:edit")
    @PermissionDataOpt(businessType = "performanceReport", beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> edit(@RequestBody PurchasePerformanceReportHeadVO purchasePerformanceReportHeadPage) {
        // The NEW check reads reportStatus from the request body, so any other status sent by the
        // client refuses the edit.
        if (!PerformanceReportStatusEnum.NEW.getValue().equals(purchasePerformanceReportHeadPage.getReportStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_tXsBIhxWxqAt_1b86d147", "绩效报表已发布,不可编辑"));
        }
        List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList = purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList();
        // Same score-not-above-full-score rule as add, applied before any field is copied.
        if (purchasePerformanceReportItemList.size() > 0) {
            for (PurchasePerformanceReportItemDto list : purchasePerformanceReportItemList) {
                if (list.getScore() != null && list.getFullScore() != null && list.getFullScore().compareTo(list.getScore()) < 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_SNzWxOfUkz_7d0be346", "填入分数不能大于总分"));
                }
            }
        }
        PurchasePerformanceReportHead purchasePerformanceReportHead = new PurchasePerformanceReportHead();
        BeanUtils.copyProperties(purchasePerformanceReportHeadPage, purchasePerformanceReportHead);
        // Only "1" keeps audit on and resets the audit status to new. Any other value, null
        // included, is normalised to "0" with the no-audit-required status.
        if ("1".equals(purchasePerformanceReportHead.getRequiredAudit())) {
            purchasePerformanceReportHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            purchasePerformanceReportHead.setRequiredAudit("0");
            purchasePerformanceReportHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // Status goes back to NEW and the computed performance rate and score are cleared, since
        // they come from scoring that must be redone.
        purchasePerformanceReportHead.setReportStatus(PerformanceReportStatusEnum.NEW.getValue());
        purchasePerformanceReportHead.setPerformanceRate(null);
        purchasePerformanceReportHead.setPerformanceScore(null);
        // Clears scoreTime and normValue on the same item objects that are passed to updateMainNew
        // next, so the service receives them cleared.
        for (PurchasePerformanceReportItem entity : purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList()) {
            entity.setScoreTime(null);
            entity.setScore(entity.getScore());
            entity.setNormValue(null);
        }
        purchasePerformanceReportHeadService.updateMainNew(purchasePerformanceReportHead, purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList(), purchasePerformanceReportHeadPage.getPurchasePerformanceNormGradList(), purchasePerformanceReportHeadPage.getPurchasePerformanceReportNormWeightList(), purchasePerformanceReportHeadPage.getPurchasePerformanceReportSupplierList(),purchasePerformanceReportHeadPage.getPurchasePerformanceReportAttachmentList());
        // Answers with the report as read back through queryById after the update, rather than
        // with the request body.
        String id = purchasePerformanceReportHead.getId();
        return queryById(id);
    }

    @SrmValidated
    @AutoLog(value = "绩效管理-评分")
    @ApiOperation(value = "评分", notes = "评分")
    @PostMapping(value = "/evaOpt")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:evaOpt")
    @PermissionDataOpt(businessType = "performanceReport", beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> evaOpt(@RequestBody PurchasePerformanceReportHeadVO purchasePerformanceReportHeadPage) {
        PurchasePerformanceReportHead purchasePerformanceReportHead = new PurchasePerformanceReportHead();
        // Scoring copies the head from the body, applies the score-not-above-full-score rule to
        // every row, then lets the service evaOpt process the rows.
        BeanUtils.copyProperties(purchasePerformanceReportHeadPage, purchasePerformanceReportHead);
        List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList = purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList();
        if (purchasePerformanceReportItemList.size() > 0) {
            for (PurchasePerformanceReportItemDto list : purchasePerformanceReportItemList) {
                if (list.getScore() != null && list.getFullScore() != null && list.getFullScore().compareTo(list.getScore()) < 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_SNzWxOfUkz_7d0be346", "填入分数不能大于总分"));
                }
            }
        }
        purchasePerformanceReportHeadService.evaOpt(purchasePerformanceReportHead, purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList());
        return Result.ok(purchasePerformanceReportHead);
    }

    /**
     * 批量转办
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "绩效管理-评分转办")
    @ApiOperation(value = "评分转办", notes = "评分转办")
    @PostMapping(value = "/evaTransfer")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:evaOpt")
    @PermissionDataOpt(businessType = "performanceReport", beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> evaTransfer(@RequestBody List<String> ids, @RequestParam("transferAccount") String transferAccount) {
        // Passes the report ids and the target account straight to the service. No check is made
        // here.
        purchasePerformanceReportHeadService.evaTransfer(ids, transferAccount);
        return Result.ok();
    }

    @SrmValidated
    @AutoLog(value = "绩效管理-评分保存")
    @ApiOperation(value = "评分保存", notes = "评分保存")
    @PostMapping(value = "/evaOptSave")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:evaOpt")
    @PermissionDataOpt(businessType = "performanceReport", beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> evaOptSave(@RequestBody PurchasePerformanceReportHeadVO purchasePerformanceReportHeadPage) {
        // The head is reloaded from the database by the body's id, so other head fields in the
        // body are ignored. The item DTOs are converted to entities with Hutool Convert.
        PurchasePerformanceReportHead head = purchasePerformanceReportHeadService.getById(purchasePerformanceReportHeadPage.getId());
        List<PurchasePerformanceReportItem> itemList = Convert.toList(PurchasePerformanceReportItem.class, purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList());

        purchasePerformanceReportHeadService.evaOptSave(head, itemList);
        return Result.ok(head);
    }

    @SrmValidated
    @AutoLog(value = "绩效管理-评分提交")
    @ApiOperation(value = "评分提交", notes = "评分提交")
    @PostMapping(value = "/evaOptSubmit")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:evaOpt")
    public Result<?> evaOptSubmit(@RequestBody PurchasePerformanceReportHeadVO purchasePerformanceReportHeadPage) {
        // Submission compares the submitted rows with the stored rows that belong to the current
        // user before handing them to the service.
        PurchasePerformanceReportHead head = purchasePerformanceReportHeadService.getById(purchasePerformanceReportHeadPage.getId());
        List<PurchasePerformanceReportItem> newItemList = Convert.toList(PurchasePerformanceReportItem.class, purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList());
        QueryWrapper<PurchasePerformanceReportItem> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("head_id", head.getId());
        List<PurchasePerformanceReportItem> reportItemList = purchasePerformanceReportItemService.list(queryWrapper);
        // oldItemList is the stored rows of this head, narrowed to the manual rows whose
        // sub-account prefix matches the current user.
        List<PurchasePerformanceReportItem> oldItemList = queryEvaByIdListToReportItems(reportItemList);

        List<PurchasePerformanceReportItem> itemList;
        //查询行表数据，和前端参数数据对比，校验是否提交
        if (newItemList.size() == oldItemList.size()) {
            itemList = newItemList;
            this.beforeEvaOptSubmit(itemList);
        } else if (CollectionUtils.isEmpty(newItemList)) {
            itemList = oldItemList;
            this.beforeEvaOptSubmit(itemList);
        } else {
            // Otherwise each stored row is replaced by the submitted row with the same id, if
            // there is one. Order follows the stored rows, and submitted rows whose id is not
            // among them are dropped. For example, stored [A,B,C] and submitted [B'] give
            // [A,B',C].
            itemList = new ArrayList<>();
            for (PurchasePerformanceReportItem old : oldItemList) {
                Optional<PurchasePerformanceReportItem> first = newItemList.stream().filter(t -> old.getId().equals(t.getId())).findFirst();
                if (first.isPresent()) {
                    PurchasePerformanceReportItem item = first.get();
                    itemList.add(item);
                } else {
                    itemList.add(old);
                }
            }
            // The merged list no longer lines up with the screen's row numbers, so this check
            // names the norm number and supplier account instead.
            this.beforeEvaOptSubmitOther(itemList);
        }
        purchasePerformanceReportHeadService.evaOptSubmit(head, itemList);
        return Result.ok(head);
    }

    /**
     * 拉取最新的绩效
     *
     * @param toElsAccount
     * @return
     */
    @AutoLog(value = "绩效管理-拉取最新的绩效")
    @ApiOperation(value = "拉取最新的绩效", notes = "拉取最新的绩效")
    @GetMapping(value = "/getLastPerformance")
    @PermissionDataView(businessType = "performanceReport")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:list")
    public Result<?> getLastPerformance(@RequestParam String toElsAccount) {
        // Looks for the supplier's reports in EVA_COMPLETED status, newest createTime first.
        LambdaQueryWrapper<PurchasePerformanceReportHead> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(PurchasePerformanceReportHead::getToElsAccount, toElsAccount);
        lambdaQueryWrapper.eq(PurchasePerformanceReportHead::getReportStatus, PerformanceReportStatusEnum.EVA_COMPLETED.getValue());
        lambdaQueryWrapper.orderByDesc(PurchasePerformanceReportHead::getCreateTime);
        // The raw " limit 1" makes selectOne see at most one row. With no match the result wraps
        // null.
        lambdaQueryWrapper.last(" limit 1");
        PurchasePerformanceReportHead purchasePerformanceReportHead = purchasePerformanceReportHeadMapper.selectOne(lambdaQueryWrapper);
        return Result.ok(purchasePerformanceReportHead);
    }

    @SrmValidated
    @AutoLog(value = "绩效管理-发布", logType = 2, busModule = "绩效管理")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:publish")
    @PermissionDataOpt(businessType = "performanceReport", beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> publish(@RequestBody PurchasePerformanceReportHeadVO purchasePerformanceReportHeadPage) {
        //预处理
        PurchasePerformanceReportHead head = new PurchasePerformanceReportHead();
        // Publishing copies the head, takes the child lists from the VO and lets beforePushCheck
        // throw before the service runs.
        BeanUtils.copyProperties(purchasePerformanceReportHeadPage, head);
        List<PurchasePerformanceReportItemDto> itemDtoList = purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList();
        List<PurchasePerformanceReportNormWeight> normWeightList = purchasePerformanceReportHeadPage.getPurchasePerformanceReportNormWeightList();
        List<PurchasePerformanceReportSupplier> supplierList = purchasePerformanceReportHeadPage.getPurchasePerformanceReportSupplierList();
        List<PurchasePerformanceReportGrad> gradList = purchasePerformanceReportHeadPage.getPurchasePerformanceNormGradList();
        List<PurchaseAttachmentDTO> attachmentList = purchasePerformanceReportHeadPage.getPurchasePerformanceReportAttachmentList();
        this.beforePushCheck(purchasePerformanceReportHeadPage, head, itemDtoList, normWeightList, supplierList, gradList);
        purchasePerformanceReportHeadService.performancePublishNew(head, itemDtoList, gradList, normWeightList, supplierList,attachmentList);
        return super.commonSuccessResult(3);
    }

    @SrmValidated
    @AutoLog(value = "绩效管理-发送", logType = 2, busModule = "绩效管理")
    @ApiOperation(value = "发送", notes = "发送")
    @PostMapping(value = "/send")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:send")
    @PermissionDataOpt(businessType = "performanceReport", beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> send(@RequestBody PurchasePerformanceReportHeadVO purchasePerformanceReportHeadPage) {
        PurchasePerformanceReportHead purchasePerformanceReportHead = new PurchasePerformanceReportHead();
        BeanUtils.copyProperties(purchasePerformanceReportHeadPage, purchasePerformanceReportHead);
        // sendStatus is set on the copied head before it goes to the service together with the
        // item rows.
        purchasePerformanceReportHead.setSendStatus(PerformanceReportSendStatusEnum.HAS_BEEN_SENT.getValue());
        purchasePerformanceReportHeadService.sendReportToSale(purchasePerformanceReportHead, purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList());
        return super.commonSuccessResult(3);
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "绩效管理-通过id删除", busModule = "绩效管理")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:delete")
    @PermissionDataOpt(businessType = "performanceReport", beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Deletes the head through the service's delMain, which takes only the id.
        purchasePerformanceReportHeadService.delMain(id);
        return super.commonSuccessResult(4);
    }

    @AutoLog(value = "绩效管理-批量删除", busModule = "绩效管理")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Ids arrive as one comma-separated string. For example, "a,b" becomes [a, b];
        // String.split drops trailing empty parts but keeps inner ones, so "a,,b" gives [a, "",
        // b].
        this.purchasePerformanceReportHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(value = "绩效管理-通过id查询", busModule = "绩效管理")
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:view")
    @PermissionDataOpt(businessType = "performanceReport", beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Returns whatever the service's queryById assembles for this id.
        return Result.ok(purchasePerformanceReportHeadService.queryById(id));
    }

    /**
     * 通过id查询评分列表
     *
     * @param id
     * @return
     */
    @AutoLog(value = "绩效管理-通过id查询评分列表", busModule = "绩效管理")
    @ApiOperation(value = "通过id查询评分列表", notes = "通过id查询评分列表")
    @GetMapping(value = "/queryEvaById")
    @RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:view")
    public Result<?> queryEvaById(@RequestParam(name = "id", required = true) String id) {
        // The head lookup is limited to the current tenant account from TenantContext, so an id
        // belonging to another account returns the error result.
        PurchasePerformanceReportHead purchasePerformanceReportHead = purchasePerformanceReportHeadService.getOne
                (new QueryWrapper<PurchasePerformanceReportHead>().eq("id", id)
                        .eq("els_account", TenantContext.getTenant()));
        if (purchasePerformanceReportHead == null) {
            return Result.error("未找到对应数据");
        }
        PurchasePerformanceReportHeadVO purchasePerformanceReportHeadVO = new PurchasePerformanceReportHeadVO();
        BeanUtils.copyProperties(purchasePerformanceReportHead, purchasePerformanceReportHeadVO);
        // Uses the same filter as queryEvaByIdListToReportItems: manual scoring method, non-blank
        // subAccount, and a prefix before the first underscore equal to the current user's
        // sub-account.
        List<PurchasePerformanceReportItem> purchasePerformanceReportItemList = purchasePerformanceReportItemService.selectByMainId(id);
        String subAccount = getCurrentUser().getSubAccount();
        List<PurchasePerformanceReportItem> itemList = purchasePerformanceReportItemList.stream().filter(o -> ScoreMethodEnum.isScoreByManual(o.getScoringMethod()) && CharSequenceUtil.isNotBlank(o.getSubAccount()) && o.getSubAccount().split("_")[0].equals(subAccount)).collect(Collectors.toList());
        purchasePerformanceReportHeadVO.setPurchasePerformanceReportItemList(Convert.toList(PurchasePerformanceReportItemDto.class, itemList));
        return Result.ok(purchasePerformanceReportHeadVO);
    }


    @AutoLog(value = "绩效管理-通过id查询评分列表", busModule = "绩效管理")
    @ApiOperation(value = "通过id查询评分列表", notes = "通过id查询评分列表")
    @GetMapping(value = "/queryEvaByIdList")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:evaOpt")
    public Result<?> queryEvaByIdList(PurchasePerformanceReportItem item, HttpServletRequest req) {
        // Conditions come from the bound item fields and request parameters. Rows are ordered by
        // norm_type_sort, then norm_sort, before being narrowed to the current user's manual rows.
        QueryWrapper<PurchasePerformanceReportItem> queryWrapper = QueryGenerator.initQueryWrapper(item, req.getParameterMap());
        queryWrapper.orderByAsc("norm_type_sort", "norm_sort");
        List<PurchasePerformanceReportItem> purchasePerformanceReportItemList = purchasePerformanceReportItemService.list(queryWrapper);
        List<PurchasePerformanceReportItem> itemList = this.queryEvaByIdListToReportItems(purchasePerformanceReportItemList);
        return Result.ok(itemList);
    }

    /**
     * @Description: 导出
     */
    @ApiOperation(value = "导出", notes = "导出")
    @PostMapping(value = "/queryEvaExportXls")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:export")
    public ModelAndView queryEvaExportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // The export is handled by the base class, using the scoring-row export service.
        return super.exportXls(request, object, PurchasePerformanceReportItemEvaExportServiceImpl.class);
    }

    /**
     * @Description: 导入评分数据
     */
    @ApiOperation(value = "导入", notes = "导入")
    @PostMapping(value = "/evaImportExcel")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:import")
    public Result<?> importExcel(HttpServletRequest request) {
        // The report id comes from a plain request parameter, and the spreadsheet from the
        // multipart part named "file".
        String id = request.getParameter("id");
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        MultipartFile file = fileMap.get("file");
        InputStream inputStream = null;
        // The stream is opened before the suffix check. If opening fails, the error is logged and
        // a translated error result is returned.
        try {
            inputStream = file.getInputStream();
        } catch (IOException e) {
            log.error("导入Excel数据文件失败：" + e.getMessage(), e);
            return Result.error(I18nUtil.translate("i18n__uNWWWWWWFQIKmW_c5c74f92", "导入Excel数据文件失败!"));
        }
        // The suffix is the text after the last dot; "report.xlsx" gives "xlsx". A name with no
        // dot gives lastIndexOf -1, so the whole name is used. The comparison is case-sensitive,
        // so "XLSX" is refused.
        String fileSuffix = file.getOriginalFilename().substring(file.getOriginalFilename().lastIndexOf(".") + 1);
        if (!"xlsx".equals(fileSuffix) && !"xls".equals(fileSuffix)) {
            return Result.error(I18nUtil.translate("i18n_alert_ROuNWWWWWQI_974a414a", "只能导入excel文件"));
        }
        // The import service's result is returned unchanged to the caller.
        Result<?> result = purchasePerformanceReportItemEvaImportService.importExcel(id, inputStream);
        return result;
    }

    @AutoLog(value = "绩效管理报表-供应商画像", busModule = "绩效管理")
    @ApiOperation(value = "绩效管理报表-供应商画像", notes = "绩效管理报表-供应商画像")
    @GetMapping(value = "/getSupplierScore")
    @RequiresPermissions(value = {"performanceReport#PurchasePerformanceReportHead:list", "supplier_master_data#supplierMasterData:picImage","supplier_master_data#supplierMasterData:list","supplier_master_data#supplierMasterData:supplierPicImage"}, logical = Logical.OR)
    public Result<?> getSupplierCategoryScore(@RequestParam(name = "toElsAccount") String toElsAccount) {
        // Returns the item rows the service collects for the given supplier account.
        List<PurchasePerformanceReportItem> list = purchasePerformanceReportHeadService.getSupplierScore(toElsAccount);
        return Result.ok(list);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过绩效管理id查询绩效管理报表行表", notes = "通过绩效管理id查询绩效管理报表行表")
    @GetMapping(value = "/queryPurchasePerformanceReportItemByMainId")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:list")
    public Result<?> queryPurchasePerformanceReportItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns every item row of the head, without the current-user filter the scoring
        // endpoints apply.
        List<PurchasePerformanceReportItem> purchasePerformanceReportItemList = purchasePerformanceReportItemService.selectByMainId(id);
        return Result.ok(purchasePerformanceReportItemList);
    }

    /**
     * 导出excel
     *
     * @param request
     */
    @PostMapping("/exportXls")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:export")
    @PermissionDataView(businessType = "performanceReport")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // The export is handled by the base class, using the head export service.
        return super.exportXls(request, object, PurchasePerformanceReportHeadExportServiceImpl.class);
    }

    /**
     * 列表状态统计
     *
     * @param purchasePerformanceReportHead
     * @param req
     * @return
     */
    @GetMapping("/counts")
    @PermissionDataView(businessType = "performanceReport")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:list")
    public Result<?> queryTabsCount(PurchasePerformanceReportHead purchasePerformanceReportHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // Uses the same condition building as the list, so the tab counts follow the user's
        // filters.
        QueryWrapper<PurchasePerformanceReportHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceReportHead, req.getParameterMap());
        // Groups by report_status and reads each count into the entity's participateQuantity field
        // through the column alias.
        queryWrapper.select("report_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("report_status");
        List<PurchasePerformanceReportHead> list = this.service.list(queryWrapper);
        // Grouping makes each status appear once, so toMap sees no duplicate keys.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchasePerformanceReportHead::getReportStatus, PurchasePerformanceReportHead::getParticipateQuantity));
        // The "All" total is the sum over every status returned, including statuses that have no
        // dictionary entry and so get no tab of their own.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "All" tab carries a null status value. It is followed by one tab per dictionary
        // item, in dictionary order.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "reportStatus", null, all));
        List<DictDTO> srmStatusDictList = invokeBaseRpcService.queryDictItemsByCode("performanceReportStatus", TenantContext.getTenant());
        for (DictDTO status : srmStatusDictList) {
            // A status with no rows counts 0. For example, counts {0:3, 2:5} with dictionary
            // values [0,1,2] give All 8, then 3, 0 and 5.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "reportStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    @AutoLog(value = "绩效报表-复制")
    @ApiOperation(value = "复制", notes = "复制")
    @GetMapping(value = "/copy")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:copy")
    @PermissionDataOpt(businessType = "performanceReport", beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> copy(@RequestParam String id) {
        // The service builds and returns the copied head for the given id.
        PurchasePerformanceReportHead head = purchasePerformanceReportHeadService.copy(id);
        return Result.ok(head);
    }

    /**
     * 筛选出由当前用户负责的手工评分行
     *
     * @param purchasePerformanceReportItemList
     * @return
     */
    public List<PurchasePerformanceReportItem> queryEvaByIdListToReportItems(List<PurchasePerformanceReportItem> purchasePerformanceReportItemList) {
        // Keeps rows whose scoring method counts as manual, whose subAccount is not blank, and
        // whose text before the first underscore equals the current user's sub-account. For
        // example, "1001_X" matches user "1001". A value with no underscore is compared whole.
        String subAccount = getCurrentUser().getSubAccount();
        return purchasePerformanceReportItemList.stream().filter(o -> ScoreMethodEnum.isScoreByManual(o.getScoringMethod()) && CharSequenceUtil.isNotBlank(o.getSubAccount()) && o.getSubAccount().split("_")[0].equals(subAccount)).collect(Collectors.toList());
    }

    /**
     * 发布前校验数据
     *
     * @param headVO
     * @param head
     * @param itemDtoList
     * @param normWeightList
     * @param supplierList
     * @param gradList
     */
    public void beforePushCheck(@RequestBody PurchasePerformanceReportHeadVO headVO, PurchasePerformanceReportHead head, List<PurchasePerformanceReportItemDto> itemDtoList, List<PurchasePerformanceReportNormWeight> normWeightList, List<PurchasePerformanceReportSupplier> supplierList, List<PurchasePerformanceReportGrad> gradList) {
        // The item, grade and supplier lists must each be non-empty before publishing.
        Assert.isNotEmpty(itemDtoList, I18nUtil.translate("i18n_alert_VSMsBcWF_a9fada62", "请填写报表行数据"));
        Assert.isNotEmpty(gradList, I18nUtil.translate("i18n_alert_VSMUzHFcWF_2b88a70", "请填写评分细则行数据"));
        Assert.isNotEmpty(supplierList, I18nUtil.translate("i18n_alert_VSMKdRdXEWF_401ca134", "请填写适应供应商行数据"));
        // Weighting is on only when isWeightStrategy is exactly "1" on the copied head.
        Boolean isWeightStrategy = "1".equals(head.getIsWeightStrategy());
        if (CollectionUtils.isNotEmpty(itemDtoList)) {
            for (PurchasePerformanceReportItemDto itemDto : itemDtoList) {
                // Every row must keep its score at or below its fullScore. Under weighting, rows
                // whose attachNorm is not "1" also need a positive weight.
                if (itemDto.getScore() != null && itemDto.getFullScore() != null && itemDto.getFullScore().compareTo(itemDto.getScore()) < 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_SNzWxOfUkz_7d0be346", "填入分数不能大于总分"));
                }
                // 开启加权
                if (isWeightStrategy && !"1".equals(itemDto.getAttachNorm())) {
                    // 【绩效报表行信息】的 指标权重% 不能空
                    if (itemDto.getNormWeight() == null) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_WtXsBcVHWjWRBbsWWxOV_46b82620", "【绩效报表行信息】的 指标权重% 不能空"));
                    }
                    // 【绩效报表行信息】的 指标权重% 不能为0
                    if (BigDecimal.ZERO.compareTo(itemDto.getNormWeight()) == 0) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_WtXsBcVHWjWRBbsWWxOLW_90474250", "【绩效报表行信息】的 指标权重% 不能为0"));
                    }
                    // 【绩效报表行信息】的 指标权重% 不能填写负数
                    if (BigDecimal.ZERO.compareTo(itemDto.getNormWeight()) > 0) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_WtXsBcVHWjWRBbsWWxOSMBW_a16501d9", "【绩效报表行信息】的 指标权重% 不能填写负数"));
                    }
                }

                // Rows scored by hand need a responsible sub-account, because the scoring screens
                // find rows by that sub-account's prefix and skip blank ones.
                if (ScoreMethodEnum.isScoreByManual(itemDto.getScoringMethod()) && StringUtils.isBlank(itemDto.getSubAccount())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_WtXsBcVHWjWRBAcLWlRSMRBWSNWlRSMjzWjWUzBFLWxOLV_5df2c868", "【绩效报表行信息】的 指标类型为（手工填写指标 或者 手工填写得分）的<评分负责人>不能为空"));
                }
            }
        }
        // 开启加权,【指标类型权重行数据】的 指标权重% 不能空
        if (isWeightStrategy) {
            // Under weighting, the norm-type weight list must be present and each of its weights
            // must be above zero.
            Assert.isNotEmpty(normWeightList, I18nUtil.translate("i18n_alert_WRBAcbVcWFWxOLV_a3b4c1e1", "【指标类型权重行数据】不能为空"));
            for (PurchasePerformanceReportNormWeight weight : normWeightList) {
                // 【指标类型权重行数据】的 指标权重% 不能空
                if (weight.getNormWeight() == null) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_WRBAcbVcWFWjWRBbsWWxOV_cde30158", "【指标类型权重行数据】的 指标权重% 不能空"));
                }
                // 【指标类型权重行数据】的 指标权重% 不能为0
                if (BigDecimal.ZERO.compareTo(weight.getNormWeight()) == 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_WRBAcbVcWFWjWRBbsWWxOLW_ee77ce18", "【指标类型权重行数据】的 指标权重% 不能为0"));
                }
                // 【指标类型权重行数据】的 指标权重% 不能填写负数
                if (BigDecimal.ZERO.compareTo(weight.getNormWeight()) > 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_WRBAcbVcWFWjWRBbsWWxOSMBW_35a1bba1", "【指标类型权重行数据】的 指标权重% 不能填写负数"));
                }
            }
        }
        // The status check runs last, so content errors are reported before the published-status
        // error. It reads the status from the VO.
        if (!PerformanceReportStatusEnum.NEW.getValue().equals(headVO.getReportStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_tXsBIhx_f88b0862", "绩效报表已发布"));
        }
    }

    /**
     * 校验必填
     *
     * @param itemList
     */
    public void beforeEvaOptSubmit(List<PurchasePerformanceReportItem> itemList) {
        // Messages carry a 1-based row number, so i = 0 is reported as row 1. The checks run in
        // order, so a MANUAL_SCORE row reaches the comparison below only with a non-null score.
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getNormValue() == null && ScoreMethodEnum.MANUAL_SCORE_NORM.getValue().equals(itemList.get(i).getScoringMethod())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_TyWWWWWLHcUz_64e4b09d", "序号${0}，未进行评分", new String[]{String.valueOf(i + 1)}));
            }
            if (itemList.get(i).getScore() == null && ScoreMethodEnum.MANUAL_SCORE.getValue().equals(itemList.get(i).getScoringMethod())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_TyWWWWWLHcUz_64e4b09d", "序号${0}，未进行评分", new String[]{String.valueOf(i + 1)}));
            }
            if (itemList.get(i).getFullScore() != null && ScoreMethodEnum.MANUAL_SCORE.getValue().equals(itemList.get(i).getScoringMethod()) && itemList.get(i).getScore().compareTo(itemList.get(i).getFullScore()) > 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_TyWWWWWjzxOfUCz_6aad9e4b", "序号${0}，得分不能大于满分", new String[]{String.valueOf(i + 1)}));
            }
        }
    }

    /**
     * Applies the same three checks as beforeEvaOptSubmit, but each message names the row's norm
     * number and supplier account, because the merged list's positions do not match the screen.
     */
    public void beforeEvaOptSubmitOther(List<PurchasePerformanceReportItem> itemList) {
        for (int i = 0; i < itemList.size(); i++) {
            // A MANUAL_SCORE_NORM row fails when normValue is null. A MANUAL_SCORE row fails when
            // score is null, or when score exceeds a non-null fullScore.
            if (itemList.get(i).getNormValue() == null && ScoreMethodEnum.MANUAL_SCORE_NORM.getValue().equals(itemList.get(i).getScoringMethod())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_RBAoWWWWWWRdXWWWeyWWWWWLHcUz_bd3bbc7", "指标编码${0}, 供应商ELS账号${1}，未进行评分", new String[]{itemList.get(i).getNormNumber(), itemList.get(i).getToElsAccount()}));
            }
            if (itemList.get(i).getScore() == null && ScoreMethodEnum.MANUAL_SCORE.getValue().equals(itemList.get(i).getScoringMethod())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_RBAoWWWWWWRdXWWWeyWWWWWLHcUz_bd3bbc7", "指标编码${0}, 供应商ELS账号${1}，未进行评分", new String[]{itemList.get(i).getNormNumber(), itemList.get(i).getToElsAccount()}));
            }
            if (itemList.get(i).getFullScore() != null && ScoreMethodEnum.MANUAL_SCORE.getValue().equals(itemList.get(i).getScoringMethod()) && itemList.get(i).getScore().compareTo(itemList.get(i).getFullScore()) > 0) {
                throw new ELSBootException(I18nUtil.translate("i18n__RBAoWWWWWWRdXWWWeyWWWWWjzxOfUCz_ae71cae1", "指标编码${0}, 供应商ELS账号${1}，得分不能大于满分", new String[]{itemList.get(i).getNormNumber(), itemList.get(i).getToElsAccount()}));
            }
        }
    }

}
