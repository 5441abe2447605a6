/*
 * Serves the supplier-side enquiry screens: paged and counted lists of enquiry heads, paged item
 * lines for one head, a detail view and quote submission. Head queries start from QueryGenerator
 * wrappers built from the bound entity plus raw request parameters and go through the inherited
 * `service`. The detail view combines the stored head with attachments and attachment requirements
 * fetched through SrmRpcUtil and with subject file items. Quote submission runs every check in
 * this class (items, prices, confirmation, status, required attachments) before handing the stored
 * head and submitted lines to `service.quote`.
 */
package com.selbelor.modules.logisticspurchase.enquiry.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.BigDecimalUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.bidding.enumerate.StageTypeEnum;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileItemService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.enumerate.EnquiryLpStatusEnum;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryItemLpService;
import com.selbelor.modules.logisticspurchase.enquiry.vo.SaleEnquiryHeadLpVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: sale_enquiry_head_lp
 */
@RestController
@RequestMapping("/lpEnquiry/saleEnquiryHead")
@Tag(name="供方询价头")
public class SaleEnquiryHeadLpController extends BaseController<SaleEnquiryHeadLp, SaleEnquiryHeadLpService> {
	/**
	 * Item-line service, used only by the item paging endpoint.
	 */
	@Autowired
    private SaleEnquiryItemLpService saleEnquiryItemService;
    /**
     * Loads subject file items for the detail view, keyed by the head's subject file head id
     * rather than the enquiry id.
     */
    @Autowired
    private SubjectFileItemService subjectFileItemService;

    /**
     * 分页列表查询
     *
     * @param saleEnquiryHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary="分页列表查询", description="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("lpEnquiry#SaleEnquiryHeadLp:list")
    public Result<?> queryPageList(SaleEnquiryHeadLp saleEnquiryHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from the non-null fields of the bound entity plus the request parameter
        // map, so any request parameter can narrow the list.
        QueryWrapper<SaleEnquiryHeadLp> queryWrapper = QueryGenerator.initQueryWrapper(saleEnquiryHead, req.getParameterMap());
        // 过滤当前业务数据默认过滤掉已作废的数据
        queryWrapper.lambda().ne(SaleEnquiryHeadLp::getEnquiryStatus, EnquiryLpStatusEnum.CANCEL.getValue());
        // Page numbers are 1-based: the defaults 1 and 10 return the first ten matching heads.
        Page<SaleEnquiryHeadLp> page = new Page<SaleEnquiryHeadLp>(pageNo, pageSize);
        IPage<SaleEnquiryHeadLp> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 移动端状态数量查询
     *
     * @param saleEnquiryHead
     * @param req
     * @return
     */
    @Operation(summary="移动端状态数量查询", description="移动端状态数量查询")
    @GetMapping(value = "/count")
    @RequiresPermissions("lpEnquiry#SaleEnquiryHeadLp:list")
    public Result<?> queryStatusCount(SaleEnquiryHeadLp saleEnquiryHead,
                                      HttpServletRequest req) {

        // Starts from the same request-driven filters as the list endpoint before restricting the
        // statuses.
        QueryWrapper<SaleEnquiryHeadLp> queryWrapper = QueryGenerator.initQueryWrapper(saleEnquiryHead, req.getParameterMap());
        // Only the four counted statuses are fetched, so rows in any other status never reach
        // memory.
        queryWrapper.lambda().in(SaleEnquiryHeadLp::getEnquiryStatus,
                EnquiryLpStatusEnum.QUOTING.getValue(), EnquiryLpStatusEnum.QUOTED.getValue(),
                EnquiryLpStatusEnum.NO_QUOTE.getValue(), EnquiryLpStatusEnum.BARGAIN.getValue());
        // Loads every matching head unpaged and counts in memory, making one stream pass per
        // status.
        List<SaleEnquiryHeadLp> list = service.list(queryWrapper);

        long quoting = list.stream().filter(head -> EnquiryLpStatusEnum.QUOTING.getValue().equals(head.getEnquiryStatus())).count();
        long quoted = list.stream().filter(head -> EnquiryLpStatusEnum.QUOTED.getValue().equals(head.getEnquiryStatus())).count();
        long noQuote = list.stream().filter(head -> EnquiryLpStatusEnum.NO_QUOTE.getValue().equals(head.getEnquiryStatus())).count();
        long bargain = list.stream().filter(head -> EnquiryLpStatusEnum.BARGAIN.getValue().equals(head.getEnquiryStatus())).count();
        // All four keys are always present: a status with no rows maps to 0, so the client never
        // has to handle missing keys.
        Map<String, Long> result = new HashMap<>();
        result.put("quoting", quoting);
        result.put("quoted", quoted);
        result.put("noQuote", noQuote);
        result.put("bargain", bargain);
        return Result.ok(result);
    }

    /**
     * 分页列表查询
     *
     * @param saleEnquiryItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary="分页列表查询", description="分页列表查询")
    @GetMapping(value = "/itemList")
    @RequiresPermissions("lpEnquiry#SaleEnquiryHeadLp:list")
    public Result<?> queryItemPageList(SaleEnquiryItemLp saleEnquiryItem,
                                       @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                       @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                       HttpServletRequest req) {
        // A head id is required so item paging never spans every enquiry; a null or blank id
        // throws before any query runs.
        String headId = saleEnquiryItem.getHeadId();
        if (StrUtil.isBlank(headId)) {
            throw new ELSBootException("询价单ID不能为空!");
        }
        QueryWrapper<SaleEnquiryItemLp> queryWrapper = QueryGenerator.initQueryWrapper(saleEnquiryItem, req.getParameterMap());
        Page<SaleEnquiryItemLp> page = new Page<SaleEnquiryItemLp>(pageNo, pageSize);
        IPage<SaleEnquiryItemLp> pageList = saleEnquiryItemService.page(page, queryWrapper);
        pageList.getRecords().forEach(record -> {
            // Rewrites the flag on the returned records only: "1" becomes "是" and anything else,
            // including null, becomes "否". This changes the response objects and nothing is saved
            // here.
            record.setCenterPoint("1".equals(record.getCenterPoint()) ? "是" : "否");
        });
        return Result.ok(pageList);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary="通过id查询详情", description="通过id查询详情")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("lpEnquiry#SaleEnquiryHeadLp:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        SaleEnquiryHeadLp dbHead = service.getById(id);
        SaleEnquiryHeadLpVO headVO = new SaleEnquiryHeadLpVO();
        // Copies the stored head's matching properties into the view object, which then carries
        // the three related lists added below.
        BeanUtils.copyProperties(dbHead, headVO);
        // 查询附件信息
        List<SaleAttachmentDTO> saleAttachmentList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(id);
        headVO.setSaleAttachmentList(saleAttachmentList);
        // 查询附件上传要求信息
        List<SaleAttachmentDemandDTO> demandList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentDemandRpcService.class).selectByMainId(id);
        headVO.setSaleAttachmentDemandList(demandList);
        // 查询主题文件信息
        List<SubjectFileItem> subjectFileItemList = subjectFileItemService.selectByMainId(dbHead.getSubjectFileHeadId());
        headVO.setSubjectFileItemList(subjectFileItemList);

        return Result.ok(headVO);
    }

    /**
     * 报价
     * @param saleHeadVO
     * @return
     */
    @AutoLog(value = "供方询价头-报价")
    @Operation(summary="报价", description="报价")
    @PostMapping(value = "/quote")
    @RequiresPermissions("lpEnquiry#SaleEnquiryHeadLp:quote")
    @SrmValidated
    @FormCommit
    public Result<?> quote(@RequestBody SaleEnquiryHeadLpVO saleHeadVO) {
        // Spring Assert throws IllegalArgumentException with the translated message, so each check
        // below stops the submission before anything is saved.
        Assert.notEmpty(saleHeadVO.getSaleEnquiryItemList(), I18nUtil.translate("i18n_alert_cdIxOLV_e4453e71", "行项目不能为空"));
        // The id is needed to reload the stored head; the submitted head fields themselves are not
        // used for the checks below.
        Assert.hasText(saleHeadVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        //价格和金额不能为负数
        checkPrice(saleHeadVO);
        //报价确认验证
        SaleEnquiryHeadLp dbHead = service.getById(saleHeadVO.getId());
        // The confirmation flag must be "1" only when a quote confirmation deadline is set; heads
        // without one skip this check.
        if (dbHead.getQuoteConfirmTime() != null){
            Assert.isTrue("1".equals(dbHead.getQuoteConfirmFlag()), I18nUtil.translate("i18n_alert_suRLyRKIPLHcsuRLWxiTDJsu_e9a10fb2", "报价确认截止时间前未进行报价确认，不允许提交报价"));
        }
        //校验报价状态
        List<String> statusList = Arrays.asList(EnquiryLpStatusEnum.QUOTING.getValue(),
                EnquiryLpStatusEnum.BARGAIN.getValue(), EnquiryLpStatusEnum.REGRET.getValue());
        Assert.isTrue(statusList.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_APzExiTsu_3e65ad91", "当前状态不允许报价"));
        //校验附件上传
        List<SaleAttachmentDemandDTO> demandList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentDemandRpcService.class)
                .selectByMainId(dbHead.getId()).stream().filter(demand -> "1".equals(demand.getRequired())
                        && StageTypeEnum.QUOTE.getValue().equals(demand.getStageType())).collect(Collectors.toList());
        List<SaleAttachmentDTO> saleAttachmentList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(dbHead.getId());
        // Groups uploaded attachments by file type and drops those with a blank type, so they
        // cannot satisfy any requirement.
        Map<String, List<SaleAttachmentDTO>> checkMap = saleAttachmentList.stream().filter(attachment -> StrUtil.isNotBlank(attachment.getFileType()))
                .collect(Collectors.groupingBy(SaleAttachmentDTO::getFileType));
        // Each required type needs at least one uploaded file: requirements for types A and B with
        // uploads of type A only fail on B.
        for(SaleAttachmentDemandDTO demand: demandList){
            Assert.isTrue(checkMap.containsKey(demand.getFileType()), I18nUtil.translate("i18n_alert_VpYPVXVIdAcjQIW_61f8e1a5", "请按照要求上传对应类型的文件！"));
        }
        // Called only after every check above has passed, with the reloaded head and the submitted
        // lines.
        service.quote(dbHead, saleHeadVO.getSaleEnquiryItemList());
        return commonSuccessResult(3);
    }

    /**
     * 检查行项目价格和金额不能为负数
     * @param vo
     */
    private void checkPrice(SaleEnquiryHeadLpVO vo) {
        // Validates the submitted lines before the head is loaded, so a negative value fails
        // before any database or remote call.
        List<SaleEnquiryItemLp> saleEnquiryItemList = vo.getSaleEnquiryItemList();
        // An empty list passes silently here; quote already rejects empty lines before this point.
        if (CollectionUtils.isEmpty(saleEnquiryItemList)) {
            return;
        }
        // Five monetary fields per line are checked in order, and the first negative one ends the
        // request.
        saleEnquiryItemList.forEach(e -> {
            comparePrice(e.getBudgetPrice());
            comparePrice(e.getPrice());
            comparePrice(e.getNetPrice());
            comparePrice(e.getTaxAmount());
            comparePrice(e.getNetAmount());
        });
    }

    /**
     * Despite the parameter name, this checks any monetary value passed in; null counts as empty
     * and is skipped.
     */
    private void comparePrice(BigDecimal budgetPrice){
        if (ObjectUtils.isEmpty(budgetPrice)){
            return;
        }
        // Zero is allowed and only values strictly below it fail: 0 passes, -0.01 throws.
        boolean less = BigDecimalUtils.lessThan(budgetPrice, BigDecimal.ZERO);
        Assert.isTrue(!less, I18nUtil.translate("i18n_alert_umxOKBW_96a86b0b", "价格不能是负数"));
    }

    /**
     * 列表页签数量查询
     *
     * @param saleEnquiryHead
     * @param req
     * @return
     */
    @Operation(summary="列表页签数量查询", description="列表页签数量查询")
    @GetMapping(value = "/queryTabsCount")
    @RequiresPermissions("lpEnquiry#SaleEnquiryHeadLp:list")
    public Result<?> queryTabsCount(SaleEnquiryHeadLp saleEnquiryHead,
                                    HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // Counts come from one grouped query instead of loading rows, so only per-status totals
        // are returned.
        QueryWrapper<SaleEnquiryHeadLp> queryWrapper = QueryGenerator.initQueryWrapper(saleEnquiryHead, req.getParameterMap());
        // Removes any ordering from the request-built wrapper so the grouped query does not sort
        // on columns outside the grouping.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased to template_version so it maps into the entity's templateVersion
        // property, which then carries the count for that status.
        queryWrapper.select(new String[]{"enquiry_status", "count(0) as template_version"});
        queryWrapper.groupBy("enquiry_status");
        List<SaleEnquiryHeadLp> list = service.list(queryWrapper);
        // Grouping gives each status exactly one row, so toMap never sees a duplicate key.
        Map<String, Integer> countMap = list.stream().collect(
                Collectors.toMap(SaleEnquiryHeadLp::getEnquiryStatus, SaleEnquiryHeadLp::getTemplateVersion));
        // The overall total adds up every grouped status, including those with no tab of their own
        // below.
        Integer all = 0;

        for(Map.Entry<String,Integer> entry : countMap.entrySet()){
            all += entry.getValue();
        }
        // The overall tab carries a null status value, unlike the per-status tabs that follow.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "enquiryStatus", null, all));

        // Tab order follows the order of the tenant's dictionary items, not the order of the array
        // below.
        List<DictDTO> srmContractStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmEnquiryStatusLp", TenantContext.getTenant());
        // Only dictionary entries whose value is one of these four get their own tab.
        String[] statuses = new String[]{"1", "2", "3", "7"};
        List<String> statusList = Arrays.asList(statuses);
        for(DictDTO status : srmContractStatus){
            if(statusList.contains(status.getValue())) {
                // A listed status with no matching rows still gets a tab, with a count of 0.
                Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "enquiryStatus", status.getValue(), total));
            }
        }

        return Result.ok(result);
    }

}
