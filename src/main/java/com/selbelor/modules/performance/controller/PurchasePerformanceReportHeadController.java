/*
 * Serves the purchase performance report endpoints: paged lists with a per-user scoring flag,
 * status tab counts, lookups, create, edit, copy, publish, send, delete, Excel import and export,
 * and the scoring flow. Write endpoints copy the request VO into a fresh head entity and check
 * that no row's score exceeds its full score. They then pass the head and its child lists (items,
 * grading rules, norm weights, suppliers, attachments) to the head service. Scoring endpoints work
 * only on manual-scoring rows whose sub account, before its first underscore, equals the logged-in
 * user's sub account. Edit, publish and single delete are allowed only while the report status is
 * NEW.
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
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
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
import com.google.common.collect.Lists;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections.CollectionUtils;
import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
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
@Slf4j
@Tag(name = "采购绩效")
@RestController
@RequestMapping("/performance/purchasePerformanceReportHead")
@BusinessModule(module = "performanceReport")
public class PurchasePerformanceReportHeadController extends BaseController<PurchasePerformanceReportHead, PurchasePerformanceReportHeadService> {
    /**
     * Handles paging, lookups and every write; queryTabsCount goes through the inherited service
     * field instead.
     */
    @Autowired
    private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;
    /**
     * Item service; it loads the scorer columns for the list flag and the stored rows that
     * evaOptSubmit merges with the submitted ones.
     */
    @Autowired
    private PurchasePerformanceReportItemService purchasePerformanceReportItemService;
    @Autowired
    private PurchasePerformanceReportGradService purchasePerformanceReportGradService;
    /**
     * Used only by getLastPerformance, which reads the matching heads straight through the mapper.
     */
    @Autowired
    private PurchasePerformanceReportHeadMapper purchasePerformanceReportHeadMapper;
    /**
     * Receives the head id and the uploaded stream in importExcel and produces that endpoint's
     * Result.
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
    //-------------------------------查------------------------------------
    @AutoLog(value = "采购绩效-分页列表查询",logType = 2,busModule = "绩效管理")
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:list")
    @PermissionDataView(businessType = "performanceReport")
    public Result<?> queryPageList(PurchasePerformanceReportHead purchasePerformanceReportHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   @RequestParam(name = "myToDo", defaultValue = "0") Boolean myToDo,
                                   HttpServletRequest req) {
        // Filter conditions come from the bound head fields and the raw request parameters through
        // QueryGenerator.
        QueryWrapper<PurchasePerformanceReportHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceReportHead, req.getParameterMap());
        // The to-do filter keeps heads that have at least one undeleted item for the user's
        // account whose sub_account begins with the user's sub account followed by more
        // characters. In LIKE the underscore matches any single character, so "1001_%" matches
        // "1001_Alice". Both values are bound as parameters ({0}, {1}) rather than concatenated.
        if (myToDo) {
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            queryWrapper.apply("exists (select 1 from purchase_performance_report_item where purchase_performance_report_item.head_id = purchase_performance_report_head.id " +
                            "and els_account = {0} " +
                            "and sub_account like {1} " +
                            "and is_deleted = '0')", loginUser.getElsAccount(), loginUser.getSubAccount() + "_%");
        }
        // Defaults give page 1 with 10 rows when the client sends no paging values.
        Page<PurchasePerformanceReportHead> page = new Page<PurchasePerformanceReportHead>(pageNo, pageSize);
        IPage<PurchasePerformanceReportHead> pageList = purchasePerformanceReportHeadService.page(page, queryWrapper);

        // 判断当前登录用户是否可以进行 评分
        if (pageList.getRecords().isEmpty()) {
            return Result.ok(pageList);
        }
        List<String> headIds = pageList.getRecords().stream().map(ParentEntity::getId).collect(Collectors.toList());


        // Only the headId and scorer columns are loaded, for manual-scoring items (either manual
        // method) of the heads on this page, because they are needed only to set canScorer.
        LambdaQueryWrapper<PurchasePerformanceReportItem> wrapper = Wrappers.lambdaQuery();
        wrapper.select(PurchasePerformanceReportItem::getHeadId, PurchasePerformanceReportItem::getScorer)
                .in(PurchasePerformanceReportItem::getScoringMethod, Lists.newArrayList(ScoreMethodEnum.MANUAL_SCORE_NORM.getValue(), ScoreMethodEnum.MANUAL_SCORE.getValue()))
                .in(PurchasePerformanceReportItem::getHeadId, headIds);

        List<PurchasePerformanceReportItem> itemList = purchasePerformanceReportItemService.list(wrapper);
        // Maps head id to the scorer strings of its manual items. Heads with no manual items have
        // no key, so get() returns null for them below.
        Map<String, List<String>> groupMap = itemList.stream().collect(Collectors.groupingBy(PurchasePerformanceReportItem::getHeadId, Collectors.mapping(PurchasePerformanceReportItem::getScorer, Collectors.toList())));

        // The paging metadata is kept, and the records are replaced with VOs so the response can
        // carry canScorer.
        IPage result = Convert.convert(IPage.class, pageList);
        // Scorers are compared in "subAccount_realname" form, e.g. "1001_Alice" for sub account
        // 1001 named Alice.
        String subAccount = SysUtil.getLoginUser().getSubAccount() + "_" + SysUtil.getLoginUser().getRealname();
        List<PurchasePerformanceReportHeadVO> voList = Convert.toList(PurchasePerformanceReportHeadVO.class, pageList.getRecords());
        for (PurchasePerformanceReportHeadVO vo : voList) {
            List<String> list = groupMap.get(vo.getId());
            if (CollUtil.isNotEmpty(list)) {
                // A scorer matches either as the full combined string or by its part before the
                // first underscore. For example, a stored "1001_Alice" still matches user 1001 if
                // the real name has changed. Empty scorers are dropped before splitting.
                List<String> collect = list.stream().filter(CharSequenceUtil::isNotEmpty).map(x -> x.split("_")[0]).collect(Collectors.toList());
                if (list.contains(subAccount) || collect.contains(SysUtil.getLoginUser().getSubAccount())) {
                    vo.setCanScorer(true);
                    continue;
                }
            }
            // Reached when a head has no manual items or none of its scorers match the current
            // user.
            vo.setCanScorer(false);
        }
        result.setRecords(voList);
        return Result.ok(result);
    }

    /**
     * 财务分页查询订单行
     *
     * @param purchasePerformanceReportHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "财务分页查询订单行", description = "财务分页查询订单行")
    @GetMapping(value = "/financeQuerySample")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:list")
    @PermissionDataView(businessType = "performanceReport")
    public Result<?> financeQuerySample(PurchasePerformanceReportHead purchasePerformanceReportHead,
                                        @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                        @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                        HttpServletRequest req) {
        // A bare wrapper is used here, so the bound head fields and all parameters other than
        // keyWord are ignored.
        QueryWrapper<PurchasePerformanceReportHead> queryWrapper = new QueryWrapper<>();

        // Parameter map values are arrays; only the first keyWord value is used, and a blank
        // keyWord adds no condition.
        if (req.getParameterMap().get("keyWord") != null && req.getParameterMap().get("keyWord").length > 0) {
            String keyWord = req.getParameterMap().get("keyWord")[0];
            if (!StrUtil.isBlank(keyWord)) {
                // The two LIKEs sit inside and(...), so the OR is grouped as "(report_number like
                // %k% or report_name like %k%)" and does not loosen any other condition.
                queryWrapper.and(q -> {
                    q.like("report_number", keyWord).or().like("report_name", keyWord);
                });
            }
        }

        Page<PurchasePerformanceReportHead> page = new Page<PurchasePerformanceReportHead>(pageNo, pageSize);
        IPage<PurchasePerformanceReportHead> pageList = purchasePerformanceReportHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(value = "绩效管理-通过id查询",busModule = "绩效管理")
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:view")
    @PermissionDataOpt(businessType = "performanceReport",beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The service assembles the full VO; edit also ends by calling this method to return the
        // saved state.
        PurchasePerformanceReportHeadVO purchasePerformanceReportHeadPage = purchasePerformanceReportHeadService.queryById(id);
        return Result.ok(purchasePerformanceReportHeadPage);
    }

    /**
     * 通过id查询评分列表
     *
     * @param id
     * @return
     */
    @AutoLog(value = "绩效管理-通过id查询评分列表",busModule = "绩效管理")
    @Operation(summary = "通过id查询评分列表", description = "通过id查询评分列表")
    @GetMapping(value = "/queryEvaById")
    @RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:view")
    public Result<?> queryEvaById(@RequestParam(name = "id", required = true) String id) {
        // The lookup is limited to the current tenant's els_account, so an id belonging to another
        // tenant gives the same "not found" error as a missing id.
        PurchasePerformanceReportHead purchasePerformanceReportHead = purchasePerformanceReportHeadService.getOne(new QueryWrapper<PurchasePerformanceReportHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        if (purchasePerformanceReportHead == null) {
            return Result.error("未找到对应数据");
        }
        PurchasePerformanceReportHeadVO purchasePerformanceReportHeadPage = new PurchasePerformanceReportHeadVO();
        BeanUtils.copyProperties(purchasePerformanceReportHead, purchasePerformanceReportHeadPage);
        // 只保留当前用户负责评分的手工评分行
        List<PurchasePerformanceReportItem> purchasePerformanceReportItemList = purchasePerformanceReportItemService.selectByMainId(id);
        String subAccount = this.getCurrentUser().getSubAccount();
        // Applies the same rule as queryEvaByIdListToReportItems: the row must use a manual
        // scoring method and its subAccount, cut at the first underscore, must equal the user's
        // sub account. For example, "1001_Alice" is kept for user 1001 and "10010_Bob" is not.
        List<PurchasePerformanceReportItem> itemList = purchasePerformanceReportItemList.stream().filter(o -> ScoreMethodEnum.isScoreByManual(o.getScoringMethod()) && CharSequenceUtil.isNotBlank(o.getSubAccount()) && o.getSubAccount().split("_")[0].equals(subAccount)).collect(Collectors.toList());

        // The VO holds item DTOs, so the filtered entities are converted before being attached.
        purchasePerformanceReportHeadPage.setPurchasePerformanceReportItemList(Convert.toList(PurchasePerformanceReportItemDto.class, itemList));

        return Result.ok(purchasePerformanceReportHeadPage);
    }

    /**
     * 通过id查询评分列表
     *
     * @param item
     * @param req
     * @return
     */
    @AutoLog(value = "绩效管理-通过id查询评分列表",busModule = "绩效管理")
    @Operation(summary = "通过id查询评分列表", description = "通过id查询评分列表")
    @GetMapping(value = "/queryEvaByIdList")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:evaOpt")
    public Result<?> queryEvaByIdList(PurchasePerformanceReportItem item, HttpServletRequest req) {
        // Rows are first chosen by the bound item fields and the request parameters, then reduced
        // to the current user's manual rows.
        QueryWrapper<PurchasePerformanceReportItem> queryWrapper = QueryGenerator.initQueryWrapper(item, req.getParameterMap());
        // Rows are ordered by norm type sort, then norm sort, so the scoring sheet keeps its
        // indicator grouping.
        queryWrapper.orderByAsc("norm_type_sort","norm_sort");
        List<PurchasePerformanceReportItem> purchasePerformanceReportItemList = purchasePerformanceReportItemService.list(queryWrapper);
        List<PurchasePerformanceReportItem> itemList = queryEvaByIdListToReportItems(purchasePerformanceReportItemList);
        return Result.ok(itemList);
    }

    /**
     * 通过id查询评分列表-批导出
     *
     * @param request
     * @param object
     * @return
     */
    @Operation(summary = "导出", description = "导出")
    @PostMapping(value = "/queryEvaExportXls")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:export")
    public ModelAndView queryEvaExportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // The base export is used with the evaluation export service class, which decides the
        // sheet content.
        return super.exportXls(request, object, PurchasePerformanceReportItemEvaExportServiceImpl.class);
    }

    /**
     * 通过id查询评分列表-导入
     *
     * @return
     */
    @Operation(summary = "导入", description = "导入")
    @PostMapping(value = "/evaImportExcel")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:import")
    public Result<?> importExcel(HttpServletRequest request) {
        // The head the scores belong to is read from a plain request parameter, not from the
        // multipart body.
        String id = request.getParameter("id");
        // The cast requires a multipart request; the upload must be sent in a part named "file".
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        MultipartFile file = fileMap.get("file");
        InputStream inputStream = null;
        try {
            // The stream is opened before the extension check, so a read failure is logged and
            // reported first.
            inputStream = file.getInputStream();
        } catch (IOException e) {
            log.error("导入Excel数据文件失败：" + e.getMessage(), e);
            return Result.error(I18nUtil.translate("i18n__uNWWWWWWFQIKmW_c5c74f92", "导入Excel数据文件失败!"));
        }
        // The suffix is the text after the last dot and the comparison is case-sensitive: "a.xls"
        // passes, "a.XLSX" is rejected, and a name with no dot is compared whole.
        String fileSuffix = file.getOriginalFilename().substring(file.getOriginalFilename().lastIndexOf(".") + 1);
        if (!"xlsx".equals(fileSuffix) && !"xls".equals(fileSuffix)) {
            return Result.error(I18nUtil.translate("i18n_alert_ROuNWWWWWQI_974a414a", "只能导入excel文件"));
        }
        //保存导入数据
        Result<?> result = purchasePerformanceReportItemEvaImportService.importExcel(id, inputStream);
        return result;
    }

    /**
     * 绩效管理报表-供应商画像
     *
     * @param toElsAccount
     * @return
     */
    @AutoLog(value = "绩效管理报表-供应商画像",busModule = "绩效管理")
    @Operation(summary = "绩效管理报表-供应商画像", description = "绩效管理报表-供应商画像")
    @GetMapping(value = "/getSupplierScore")
    @RequiresPermissions(value = {"performanceReport#PurchasePerformanceReportHead:list", "supplier_master_data#supplierMasterData:picImage", "supplier_master_data#supplierMasterData:list", "supplier_master_data#supplierMasterData:supplierPicImage"}, logical = Logical.OR)
    public Result<?> getSupplierCategoryScore(@RequestParam(name = "toElsAccount") String toElsAccount) {
        // Any one of the four listed permissions opens this endpoint (Logical.OR); the service
        // computes the supplier's scores.
        List<PurchasePerformanceReportItem> list = purchasePerformanceReportHeadService.getSupplierScore(toElsAccount);
        return Result.ok(list);
    }

    /**
     * 通过主表id查询报表行
     *
     * @return
     */
    @Operation(summary = "通过绩效管理id查询绩效管理报表行表", description = "通过绩效管理id查询绩效管理报表行表")
    @GetMapping(value = "/queryPurchasePerformanceReportItemByMainId")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:list")
    public Result<?> queryPurchasePerformanceReportItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        List<PurchasePerformanceReportItem> purchasePerformanceReportItemList = purchasePerformanceReportItemService.selectByMainId(id);
        return Result.ok(purchasePerformanceReportItemList);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     * @return
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:export")
    @PermissionDataView(businessType = "performanceReport")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        return super.exportXls(request, object, PurchasePerformanceReportHeadExportServiceImpl.class);
    }

    /**
     * 查询不同状态下的采购绩效数量
     * @param purchasePerformanceReportHead
     * @param req
     * @return
     */
    @GetMapping(value = "/counts")
    @PermissionDataView(businessType = "performanceReport")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:list")
    public Result<?> queryTabsCount(PurchasePerformanceReportHead purchasePerformanceReportHead, HttpServletRequest req){
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchasePerformanceReportHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceReportHead, req.getParameterMap());
        // Ordering added by the generator is removed, because this query is grouped and selects
        // only the status and its count.
        MybatisPlusUtils.clearOrderBy(queryWrapper);

        // The count is aliased to participateQuantity so it lands in that entity field; the head
        // entity is reused as a row carrier.
        queryWrapper.select("report_status","count(0) as participateQuantity");
        queryWrapper.groupBy("report_status");
        List<PurchasePerformanceReportHead> list = this.service.list(queryWrapper);

        // Grouping by report_status gives at most one row per status, so toMap meets no duplicate
        // keys.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchasePerformanceReportHead::getReportStatus, PurchasePerformanceReportHead::getParticipateQuantity));
        // The "all" total is the sum over every status present; for example, {NEW: 3, done: 5}
        // gives 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" tab carries a null status value, meaning no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "reportStatus", null, all));

        // Tabs follow the tenant's performanceReportStatus dictionary order. A status with no rows
        // shows 0, and a status missing from the dictionary adds only to the "all" total.
        List<DictDTO> srmStatusDictList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("performanceReportStatus", TenantContext.getTenant());
        for(DictDTO status : srmStatusDictList){
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "reportStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 复制
     * @param id
     * @return
     */
    @AutoLog("绩效报表-复制")
    @Operation(summary = "复制", description = "复制")
    @GetMapping(value = "/copy")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:copy")
    @PermissionDataOpt(businessType = "performanceReport",beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> copy(@RequestParam String id) {
        // The service creates and returns the copy; PermissionDataOpt is given the head service
        // class for its data permission check.
        PurchasePerformanceReportHead purchasePerformanceReportHead = purchasePerformanceReportHeadService.copy(id);
        return Result.ok(purchasePerformanceReportHead);
    }

    /**
     * 拉取最新绩效
     *
     * @param toElsAccount
     * @return
     */
    @AutoLog(value = "绩效管理-拉取最新的绩效",busModule = "绩效管理")
    @Operation(summary = "拉取最新的绩效", description = "拉取最新的绩效")
    @GetMapping(value = "/getLastPerformance")
    @PermissionDataView(businessType = "performanceReport")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:list")
    public Result<?> getLastPerformance(@RequestParam String toElsAccount) {
        // Candidates are only evaluation-completed reports for the given supplier account.
        LambdaQueryWrapper<PurchasePerformanceReportHead> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(PurchasePerformanceReportHead::getToElsAccount, toElsAccount);
        lambdaQueryWrapper.eq(PurchasePerformanceReportHead::getReportStatus, PerformanceReportStatusEnum.EVA_COMPLETED.getValue());
        lambdaQueryWrapper.orderByDesc(PurchasePerformanceReportHead::getCreateTime);
        // 按创建时间倒序取第一条
        List<PurchasePerformanceReportHead> headList = purchasePerformanceReportHeadMapper.selectList(lambdaQueryWrapper);
        PurchasePerformanceReportHead purchasePerformanceReportHead = headList.isEmpty() ? null : headList.get(0);
        return Result.ok(purchasePerformanceReportHead);
    }

    //-------------------------------增------------------------------------

    /**
     * 添加
     *
     * @param purchasePerformanceReportHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog("绩效管理-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:add")
    @PermissionDataOpt(businessType = "performanceReport", beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> add(@RequestBody PurchasePerformanceReportHeadVO purchasePerformanceReportHeadPage) {
        // The client's VO fields are copied onto a new entity; the status fields are then
        // overwritten below.
        PurchasePerformanceReportHead purchasePerformanceReportHead = new PurchasePerformanceReportHead();
        BeanUtils.copyProperties(purchasePerformanceReportHeadPage, purchasePerformanceReportHead);

        //校验填入分数不能大于总分
        List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList = purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList();
        // Rows where score or full score is null are skipped. Equality passes and only a higher
        // score fails: full 10 with score 10 is fine, score 12 throws.
        if (purchasePerformanceReportItemList.size() > 0) {
            for (PurchasePerformanceReportItemDto list : purchasePerformanceReportItemList) {
                if (list.getScore() != null && list.getFullScore() != null && list.getFullScore().compareTo(list.getScore()) < 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_SNzWxOfUkz_7d0be346", "填入分数不能大于总分"));
                }
            }
        }

        // The server sets the creation method and starting statuses whatever the client sent. A
        // blank requiredSend defaults to "0" and a blank requiredAudit to "1".
        purchasePerformanceReportHead.setCreationMethod(PerformanceCreateTypeEnum.MANUAL.getValue());
        purchasePerformanceReportHead.setRequiredSend(StrUtil.blankToDefault(purchasePerformanceReportHeadPage.getRequiredSend(), "0"));
        purchasePerformanceReportHead.setRequiredAudit(StrUtil.blankToDefault(purchasePerformanceReportHeadPage.getRequiredAudit(), "1"));
        purchasePerformanceReportHead.setReportStatus(PerformanceReportStatusEnum.NEW.getValue());
        purchasePerformanceReportHead.setSendStatus(PerformanceReportSendStatusEnum.NOT_SENT_YET.getValue());
        purchasePerformanceReportHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        // All child lists go to the service in one call, together with the head.
        purchasePerformanceReportHeadService.saveMainNew(purchasePerformanceReportHead, purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList(), purchasePerformanceReportHeadPage.getPurchasePerformanceNormGradList(),
                purchasePerformanceReportHeadPage.getPurchasePerformanceReportNormWeightList(), purchasePerformanceReportHeadPage.getPurchasePerformanceReportSupplierList(), purchasePerformanceReportHeadPage.getPurchasePerformanceReportAttachmentList());
        return Result.ok(purchasePerformanceReportHead);
    }


    //-------------------------------改------------------------------------

    /**
     * 编辑
     *
     * @param purchasePerformanceReportHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "绩效管理-编辑",busModule = "绩效管理")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:edit")
    @PermissionDataOpt(businessType = "performanceReport", beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> edit(@RequestBody PurchasePerformanceReportHeadVO purchasePerformanceReportHeadPage) {
        // The check reads the status sent by the client; any value other than NEW, including null,
        // rejects the edit.
        if (!PerformanceReportStatusEnum.NEW.getValue().equals(purchasePerformanceReportHeadPage.getReportStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_tXsBIhxWxqAt_1b86d147", "绩效报表已发布,不可编辑"));
        }

        List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList = purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList();
        //校验填入分数不能大于总分
        if (purchasePerformanceReportItemList.size() > 0) {
            for (PurchasePerformanceReportItemDto list : purchasePerformanceReportItemList) {
                if (list.getScore() != null && list.getFullScore() != null && list.getFullScore().compareTo(list.getScore()) < 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_SNzWxOfUkz_7d0be346", "填入分数不能大于总分"));
                }
            }
        }
        PurchasePerformanceReportHead purchasePerformanceReportHead = new PurchasePerformanceReportHead();
        BeanUtils.copyProperties(purchasePerformanceReportHeadPage, purchasePerformanceReportHead);
        //是否 需要审批 1是 0否
        if ("1".equals(purchasePerformanceReportHead.getRequiredAudit())) {
            purchasePerformanceReportHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            purchasePerformanceReportHead.setRequiredAudit("0");
            purchasePerformanceReportHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // The status is forced back to NEW, and the rate and score computed earlier are cleared on
        // every edit.
        purchasePerformanceReportHead.setReportStatus(PerformanceReportStatusEnum.NEW.getValue());
        //清空得分
        purchasePerformanceReportHead.setPerformanceRate(null);
        purchasePerformanceReportHead.setPerformanceScore(null);
        //清空评分时间和指标值
        for (PurchasePerformanceReportItem entity : purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList()) {
            entity.setScoreTime(null);
            entity.setScore(entity.getScore());
            entity.setNormValue(null);
        }

        // The update receives the same child lists as add, after the clearing above.
        purchasePerformanceReportHeadService.updateMainNew(purchasePerformanceReportHead, purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList(),
                purchasePerformanceReportHeadPage.getPurchasePerformanceNormGradList(), purchasePerformanceReportHeadPage.getPurchasePerformanceReportNormWeightList(),
                purchasePerformanceReportHeadPage.getPurchasePerformanceReportSupplierList(), purchasePerformanceReportHeadPage.getPurchasePerformanceReportAttachmentList());
        String id = purchasePerformanceReportHead.getId();
        // Returns the saved state read back through queryById, not the entity built here.
        return queryById(id);
    }

    /**
     * 评分
     *
     * @param purchasePerformanceReportHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog("绩效管理-评分")
    @Operation(summary = "评分", description = "评分")
    @PostMapping(value = "/evaOpt")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:evaOpt")
    @PermissionDataOpt(businessType = "performanceReport", beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> evaOpt(@RequestBody PurchasePerformanceReportHeadVO purchasePerformanceReportHeadPage) {
        // Scores are checked against full scores before the service records the scoring on the
        // head and rows.
        PurchasePerformanceReportHead purchasePerformanceReportHead = new PurchasePerformanceReportHead();
        BeanUtils.copyProperties(purchasePerformanceReportHeadPage, purchasePerformanceReportHead);
        //校验填入分数不能大于总分
        List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList = purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList();
        if (purchasePerformanceReportItemList.size() > 0) {
            for (PurchasePerformanceReportItemDto list : purchasePerformanceReportItemList) {
                if (list.getScore() != null && list.getFullScore() != null && list.getFullScore().compareTo(list.getScore()) < 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_SNzWxOfUkz_7d0be346", "填入分数不能大于总分"));
                }
            }
        }
        // The response echoes the entity built from the request, not a reloaded head.
        purchasePerformanceReportHeadService.evaOpt(purchasePerformanceReportHead, purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList());
        return Result.ok(purchasePerformanceReportHead);
    }

    /**
     * 评分转办
     *
     * @return
     */
    @AutoLog("绩效管理-评分转办")
    @Operation(summary = "评分转办", description = "评分转办")
    @PostMapping(value = "/evaTransfer")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:evaOpt")
    @PermissionDataOpt(businessType = "performanceReport", beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> evaTransfer(@RequestBody List<String> ids, @RequestParam("transferAccount") String transferAccount) {
        // The ids come in the JSON body and the target account as a query parameter; the service
        // performs the transfer.
        purchasePerformanceReportHeadService.evaTransfer(ids, transferAccount);
        return Result.ok();
    }

    /**
     * 评分保存
     *
     * @param purchasePerformanceReportHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog("绩效管理-评分保存")
    @Operation(summary = "评分保存", description = "评分保存")
    @PostMapping(value = "/evaOptSave")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:evaOpt")
    @PermissionDataOpt(businessType = "performanceReport", beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> evaOptSave(@RequestBody PurchasePerformanceReportHeadVO purchasePerformanceReportHeadPage) {
        // The head is reloaded by id rather than taken from the body. The rows are converted as
        // sent, and no score check is made here.
        PurchasePerformanceReportHead head = purchasePerformanceReportHeadService.getById(purchasePerformanceReportHeadPage.getId());
        List<PurchasePerformanceReportItem> itemList = Convert.toList(PurchasePerformanceReportItem.class, purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList());
        purchasePerformanceReportHeadService.evaOptSave(head, itemList);
        return Result.ok(head);
    }

    /**
     * 评分提交
     *
     * @param purchasePerformanceReportHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog("绩效管理-评分提交")
    @Operation(summary = "评分提交", description = "评分提交")
    @PostMapping(value = "/evaOptSubmit")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:evaOpt")
    public Result<?> evaOptSubmit(@RequestBody PurchasePerformanceReportHeadVO purchasePerformanceReportHeadPage) {
        // The head is reloaded by id. The submitted rows are compared with the current user's
        // stored manual rows to decide what is validated and submitted.
        PurchasePerformanceReportHead head = purchasePerformanceReportHeadService.getById(purchasePerformanceReportHeadPage.getId());
        List<PurchasePerformanceReportItem> newItemList = Convert.toList(PurchasePerformanceReportItem.class, purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList());
        QueryWrapper<PurchasePerformanceReportItem> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("head_id",head.getId());
        // All items of the head are loaded, then reduced to the rows this user scores, using the
        // same rule as the evaluation list.
        List<PurchasePerformanceReportItem> reportItemList = purchasePerformanceReportItemService.list(queryWrapper);
        List<PurchasePerformanceReportItem> oldItemList = queryEvaByIdListToReportItems(reportItemList);

        List<PurchasePerformanceReportItem> itemList = null;
        // When the counts are equal the submission is taken as complete, and errors cite 1-based
        // positions in that list.
        if (newItemList.size() == oldItemList.size()){
            itemList = newItemList;
            beforeEvaOptSubmit(itemList);
        }else {
            // An empty submission falls back to the stored rows, so anything already saved through
            // evaOptSave is validated and submitted.
            if (CollectionUtils.isEmpty(newItemList)){
                itemList = oldItemList;
                beforeEvaOptSubmit(itemList);
            }else {
                // For a partial submission each stored row is replaced by the submitted row with
                // the same id, in stored order. For example, stored A, B, C and submitted B give
                // A(stored), B(submitted), C(stored). Submitted rows whose ids are not stored are
                // dropped.
                itemList = new ArrayList<>();
                for (PurchasePerformanceReportItem old : oldItemList){
                    Optional<PurchasePerformanceReportItem> first = newItemList.stream().filter(o1 -> old.getId().equals(o1.getId())).findFirst();

                    PurchasePerformanceReportItem item = null;
                    if (first.isPresent()){
                        item = first.get();
                        itemList.add(item);
                    }else {
                        itemList.add(old);
                    }

                }
                // Positions would not match what the client sent, so errors name the norm number
                // and the supplier account instead.
                beforeEvaOptSubmitOther(itemList);
            }


        }

        // Runs only after the chosen list has passed validation.
        purchasePerformanceReportHeadService.evaOptSubmit(head, itemList);
        return Result.ok(head);
    }

    /**
     * 发布
     *
     * @param purchasePerformanceReportHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "绩效管理-发布",logType = 2,busModule = "绩效管理")
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:publish")
    @PermissionDataOpt(businessType = "performanceReport", beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> publish(@RequestBody PurchasePerformanceReportHeadVO purchasePerformanceReportHeadPage) {
        // The head entity and every child list are taken from the VO and handed, unchanged, to the
        // check and then to the service.
        PurchasePerformanceReportHead head = new PurchasePerformanceReportHead();
        BeanUtils.copyProperties(purchasePerformanceReportHeadPage, head);
        List<PurchasePerformanceReportItemDto> itemDtoList = purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList();
        List<PurchasePerformanceReportNormWeight> normWeightList = purchasePerformanceReportHeadPage.getPurchasePerformanceReportNormWeightList();
        List<PurchasePerformanceReportSupplier> supplierList = purchasePerformanceReportHeadPage.getPurchasePerformanceReportSupplierList();
        List<PurchasePerformanceReportGrad> gradList = purchasePerformanceReportHeadPage.getPurchasePerformanceNormGradList();
        List<PurchaseAttachmentDTO> attachmentList = purchasePerformanceReportHeadPage.getPurchasePerformanceReportAttachmentList();
        // Must run before publishing, since it throws on the first invalid row or on a report that
        // is not NEW.
        beforePushCheck(purchasePerformanceReportHeadPage, head, itemDtoList, normWeightList, supplierList, gradList);
        purchasePerformanceReportHeadService.performancePublishNew(head, itemDtoList, gradList, normWeightList, supplierList, attachmentList);
        return this.commonSuccessResult(3);
    }

    /**
     * 发送
     *
     * @param purchasePerformanceReportHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "绩效管理-发送",logType = 2,busModule = "绩效管理")
    @Operation(summary = "发送", description = "发送")
    @PostMapping(value = "/send")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:send")
    @PermissionDataOpt(businessType = "performanceReport", beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> send(@RequestBody PurchasePerformanceReportHeadVO purchasePerformanceReportHeadPage) {
        PurchasePerformanceReportHead purchasePerformanceReportHead = new PurchasePerformanceReportHead();
        BeanUtils.copyProperties(purchasePerformanceReportHeadPage, purchasePerformanceReportHead);
        // The sent status is set on the entity before the service call, so the service receives it
        // already marked as sent.
        purchasePerformanceReportHead.setSendStatus(PerformanceReportSendStatusEnum.HAS_BEEN_SENT.getValue());
        purchasePerformanceReportHeadService.sendReportToSale(purchasePerformanceReportHead, purchasePerformanceReportHeadPage.getPurchasePerformanceReportItemList());
        return this.commonSuccessResult(3);
    }

    //-------------------------------删------------------------------------

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "绩效管理-通过id删除",busModule = "绩效管理")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:delete")
    @PermissionDataOpt(businessType = "performanceReport", beanClass = PurchasePerformanceReportHeadService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // The status is reread through the service rather than taken from the client, and only NEW
        // reports are deleted.
        PurchasePerformanceReportHeadVO headVO = purchasePerformanceReportHeadService.queryById(id);
        if (StrUtil.isNotBlank(headVO.getReportStatus()) && PerformanceReportStatusEnum.NEW.getValue().equals(headVO.getReportStatus())) {
            purchasePerformanceReportHeadService.delMain(id);
        } else {
            // A blank or non-NEW status ends here with an error, and nothing is deleted.
            throw new ELSBootException("请刷新检查单据状态,非新建状态禁止直接删除单据");
        }
        return this.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "绩效管理-批量删除", busModule = "绩效管理")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("performanceReport#PurchasePerformanceReportHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Ids are split on commas, e.g. "a,b" gives [a, b], and handed to the service's batch
        // delete.
        this.purchasePerformanceReportHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return this.commonSuccessResult(4);
    }

    //-------------------------------共用方法------------------------------------

    public List<PurchasePerformanceReportItem> queryEvaByIdListToReportItems(List<PurchasePerformanceReportItem> purchasePerformanceReportItemList) {
        // Keeps a row only if it uses a manual scoring method, has a non-blank subAccount, and the
        // text before its first underscore equals the current user's sub account. Used by
        // queryEvaByIdList and evaOptSubmit, so both work on the same rows. Example: "1001_Alice"
        // passes for user 1001 and "10010_Bob" does not.
        String subAccount = this.getCurrentUser().getSubAccount();
        return purchasePerformanceReportItemList.stream().filter(o -> ScoreMethodEnum.isScoreByManual(o.getScoringMethod()) && CharSequenceUtil.isNotBlank(o.getSubAccount()) && o.getSubAccount().split("_")[0].equals(subAccount)).collect(Collectors.toList());
    }

    /**
     * Validates a report before publishing and throws on the first failure. Items, grading rules
     * and suppliers must be present, and each item's score may not exceed its full score.
     * Manual-scoring items need a scorer sub account, and when the weight strategy is "1", item
     * and norm-type weights must be positive. The NEW status check runs last, so a report with bad
     * rows reports the row error even when it is already published.
     */
    public void beforePushCheck(@RequestBody PurchasePerformanceReportHeadVO headVO, PurchasePerformanceReportHead head, List<PurchasePerformanceReportItemDto> itemDtoList, List<PurchasePerformanceReportNormWeight> normWeightList, List<PurchasePerformanceReportSupplier> supplierList, List<PurchasePerformanceReportGrad> gradList) {
        //报表数据不能为空
        Assert.isNotEmpty(itemDtoList, I18nUtil.translate("i18n_alert_VSMsBcWF_a9fada62", "请填写报表行数据"));
        // Grading rules and applicable suppliers are required alongside the items.
        Assert.isNotEmpty(gradList, I18nUtil.translate("i18n_alert_VSMUzHFcWF_2b88a70", "请填写评分细则行数据"));
        Assert.isNotEmpty(supplierList, I18nUtil.translate("i18n_alert_VSMKdRdXEWF_401ca134", "请填写适应供应商行数据"));
        // 校验内容
        Boolean isWeightStrategy = "1".equals(head.getIsWeightStrategy());
        if (CollectionUtils.isNotEmpty(itemDtoList)) {
            for (PurchasePerformanceReportItemDto itemDto : itemDtoList) {
                if (itemDto.getScore() != null && itemDto.getFullScore() != null && itemDto.getFullScore().compareTo(itemDto.getScore()) < 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_SNzWxOfUkz_7d0be346", "填入分数不能大于总分"));
                }
                //指标权重
                if (isWeightStrategy && !"1".equals(itemDto.getAttachNorm())) {
                    if (itemDto.getNormWeight() == null) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_WtXsBcVHWjWRBbsWWxOV_46b82620", "【绩效报表行信息】的 指标权重% 不能空"));
                    }
                    if (BigDecimal.ZERO.compareTo(itemDto.getNormWeight()) == 0) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_WtXsBcVHWjWRBbsWWxOLW_90474250", "【绩效报表行信息】的 指标权重% 不能为0"));
                    }
                    if (BigDecimal.ZERO.compareTo(itemDto.getNormWeight()) > 0) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_WtXsBcVHWjWRBbsWWxOSMBW_a16501d9", "【绩效报表行信息】的 指标权重% 不能填写负数"));
                    }
                }
                // Manual rows need a scorer sub account; without one, the sub account filter used
                // in scoring never selects the row.
                if (ScoreMethodEnum.isScoreByManual(itemDto.getScoringMethod()) && StrUtil.isBlank(itemDto.getSubAccount())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_WtXsBcVHWjWRBAcLWlRSMRBWSNWlRSMjzWjWUzBFLWxOLV_5df2c868", "【绩效报表行信息】的 指标类型为（手工填写指标 或者 手工填写得分）的<评分负责人>不能为空"));
                }
            }
        }
        // With weighting on, the norm-type weight list must be non-empty and each weight strictly
        // positive, as with the item weights.
        if (isWeightStrategy) {
            Assert.isNotEmpty(normWeightList, I18nUtil.translate("i18n_alert_WRBAcbVcWFWxOLV_a3b4c1e1", "【指标类型权重行数据】不能为空"));
            for (PurchasePerformanceReportNormWeight weight : normWeightList) {
                if (weight.getNormWeight() == null) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_WRBAcbVcWFWjWRBbsWWxOV_cde30158", "【指标类型权重行数据】的 指标权重% 不能空"));
                }
                if (BigDecimal.ZERO.compareTo(weight.getNormWeight()) == 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_WRBAcbVcWFWjWRBbsWWxOLW_ee77ce18", "【指标类型权重行数据】的 指标权重% 不能为0"));
                }
                if (BigDecimal.ZERO.compareTo(weight.getNormWeight()) > 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_WRBAcbVcWFWjWRBbsWWxOSMBW_35a1bba1", "【指标类型权重行数据】的 指标权重% 不能填写负数"));
                }
            }
        }
        if (!PerformanceReportStatusEnum.NEW.getValue().equals(headVO.getReportStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_tXsBIhx_f88b0862", "绩效报表已发布"));
        }
    }

    /**
     * Messages cite the 1-based position in the submitted list, so index 0 is reported as number
     * 1. Rows using the manual norm method need a norm value and rows using manual score need a
     * score. Other scoring methods are not checked.
     */
    public void beforeEvaOptSubmit(List<PurchasePerformanceReportItem> itemList) {
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getNormValue() == null && ScoreMethodEnum.MANUAL_SCORE_NORM.getValue().equals(itemList.get(i).getScoringMethod())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_TyWWWWWLHcUz_64e4b09d", "序号${0}，未进行评分", new String[]{String.valueOf(i + 1)}));

            }
            if (itemList.get(i).getScore() == null && ScoreMethodEnum.MANUAL_SCORE.getValue().equals(itemList.get(i).getScoringMethod())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_TyWWWWWLHcUz_64e4b09d", "序号${0}，未进行评分",new String[]{String.valueOf(i + 1)}));
            }
            // The earlier check has already thrown for a manual-score row without a score, so the
            // score is non-null here. For example, full 10 with score 11 throws.
            if (itemList.get(i).getFullScore() != null && ScoreMethodEnum.MANUAL_SCORE.getValue().equals(itemList.get(i).getScoringMethod()) && itemList.get(i).getScore().compareTo(itemList.get(i).getFullScore()) > 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_TyWWWWWjzxOfUCz_6aad9e4b", "序号${0}，得分不能大于满分",new String[]{String.valueOf(i + 1)}));
            }
        }

    }
    /**
     * Applies the same three checks as beforeEvaOptSubmit, but errors identify the row by norm
     * number and supplier ELS account because the list is a merge of stored and submitted rows.
     */
    public void beforeEvaOptSubmitOther(List<PurchasePerformanceReportItem> itemList) {
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getNormValue() == null && ScoreMethodEnum.MANUAL_SCORE_NORM.getValue().equals(itemList.get(i).getScoringMethod())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_RBAoWWWWWWRdXWWWeyWWWWWLHcUz_bd3bbc7", "指标编码${0}, 供应商ELS账号${1}，未进行评分", new String[]{itemList.get(i).getNormNumber(), itemList.get(i).getToElsAccount()}));
            }
            if (itemList.get(i).getScore() == null && ScoreMethodEnum.MANUAL_SCORE.getValue().equals(itemList.get(i).getScoringMethod())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_RBAoWWWWWWRdXWWWeyWWWWWLHcUz_bd3bbc7", "指标编码${0}, 供应商ELS账号${1}，未进行评分", new String[]{itemList.get(i).getNormNumber(), itemList.get(i).getToElsAccount()}));
            }
            // A score equal to the full score passes; only a higher score is rejected.
            if (itemList.get(i).getFullScore() != null && ScoreMethodEnum.MANUAL_SCORE.getValue().equals(itemList.get(i).getScoringMethod()) && itemList.get(i).getScore().compareTo(itemList.get(i).getFullScore()) > 0) {
                throw new ELSBootException(I18nUtil.translate("i18n__RBAoWWWWWWRdXWWWeyWWWWWjzxOfUCz_ae71cae1", "指标编码${0}, 供应商ELS账号${1}，得分不能大于满分",new String[]{itemList.get(i).getNormNumber(),itemList.get(i).getToElsAccount()}));
            }
        }

    }


}
