/*
 * Serves the supplier side of enquiry documents over REST: paged lists, status counts, detail
 * loading, quote confirmation, saving, quoting, and a check on whether attachments may be deleted.
 * Each head read is scoped by id and the current tenant account from TenantContext. Detail and
 * quote checks combine local head and item data with attachment and attachment-demand lists
 * fetched over RPC through SrmRpcUtil. Save and quote reload the stored head and compare its
 * status with the client's before delegating to the head service, so a document changed elsewhere
 * is rejected.
 */
package com.selbelor.modules.enquiry.controller;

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
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.modules.logisticspurchase.enquiry.utils.CostTranslateDictUtil;
import com.selbelor.modules.enquiry.vo.SaleEnquiryHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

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
 * 供方询价头
 */
@RestController
@RequestMapping("/enquiry/saleEnquiryHead")
@Tag(name = "供方询价头")
@Slf4j
public class SaleEnquiryHeadController extends BaseController<SaleEnquiryHead, SaleEnquiryHeadService> {

    /**
     * Item service used to load lines by head id (detail and deletion check) and to run the quote
     * confirmation.
     */
    @Autowired
    private SaleEnquiryItemService saleEnquiryItemService;

    /**
     * 分页列表查询
     *
     * @param saleEnquiryHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("enquiry#saleEnquiryHead:list")
    public Result<?> queryPageList(SaleEnquiryHead saleEnquiryHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from the bound entity fields plus the raw request parameters, as
        // QueryGenerator builds them.
        QueryWrapper<SaleEnquiryHead> queryWrapper = QueryGenerator.initQueryWrapper(saleEnquiryHead, req.getParameterMap());
        // 不显示已取消的单据
        queryWrapper.lambda().ne(SaleEnquiryHead::getEnquiryStatus, EnquiryStatusEnum.CANCEL.getValue());
        // Page numbers start at 1; with the defaults the first 10 rows are returned.
        Page<SaleEnquiryHead> page = new Page<>(pageNo, pageSize);
        IPage<SaleEnquiryHead> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 移动端状态数量查询
     *
     * @param saleEnquiryHead
     * @param req
     * @return
     */
    @Operation(summary = "移动端状态数量查询", description = "移动端状态数量查询")
    @GetMapping(value = "/count")
    @RequiresPermissions("enquiry#saleEnquiryHead:list")
    public Result<?> queryStatusCount(SaleEnquiryHead saleEnquiryHead, HttpServletRequest req) {
        // Builds the same request-driven filter as the list endpoint before narrowing it by
        // status.
        QueryWrapper<SaleEnquiryHead> queryWrapper = QueryGenerator.initQueryWrapper(saleEnquiryHead, req.getParameterMap());
        // Only these four statuses are loaded, so the counts below ignore every other status,
        // cancelled included.
        queryWrapper.lambda().in(SaleEnquiryHead::getEnquiryStatus, EnquiryStatusEnum.QUOTING.getValue(),EnquiryStatusEnum.QUOTED.getValue(),EnquiryStatusEnum.NO_QUOTE.getValue(),EnquiryStatusEnum.BARGAIN.getValue());
        List<SaleEnquiryHead> list = service.list(queryWrapper);
        // Counting is done in memory with one pass per status over the loaded rows, so every
        // matching head is fetched.
        long quoting = list.stream().filter(head -> EnquiryStatusEnum.QUOTING.getValue().equals(head.getEnquiryStatus())).count();
        long quoted = list.stream().filter(head -> EnquiryStatusEnum.QUOTED.getValue().equals(head.getEnquiryStatus())).count();
        long noQuote = list.stream().filter(head -> EnquiryStatusEnum.NO_QUOTE.getValue().equals(head.getEnquiryStatus())).count();
        long bargain = list.stream().filter(head -> EnquiryStatusEnum.BARGAIN.getValue().equals(head.getEnquiryStatus())).count();
        // The four keys are always present; a status with no rows maps to 0.
        Map<String,Long> result = new HashMap<>();
        result.put("quoting", quoting);
        result.put("quoted", quoted);
        result.put("noQuote", noQuote);
        result.put("bargain", bargain);
        return Result.ok(result);
    }
    /**
     * 通过id查询详情
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询详情", description = "通过id查询详情")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("enquiry#SaleEnquiryHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // 查询主表数据
        SaleEnquiryHead dbHead = service.getOne(new QueryWrapper<SaleEnquiryHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // If no head matches the id for this tenant, dbHead is null and BeanUtils.copyProperties
        // throws on the null source.
        SaleEnquiryHeadVO headVO = new SaleEnquiryHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);

        // 通过主表id查询行项目数据
        List<SaleEnquiryItem> itemList = saleEnquiryItemService.selectByMainId(id);
        // 翻译
        CostTranslateDictUtil.build().translateSale(itemList);
        // Lines are attached after the dictionary translation call has run on the same list.
        headVO.setSaleEnquiryItemList(itemList);

        // 通过询价头ID查询询价附件
        List<SaleAttachmentDTO> attachmentList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(id);
        // Attachments and demands are fetched over RPC using the request id, not a field of the
        // loaded head.
        headVO.setSaleAttachmentList(attachmentList);

        // 通过询价头ID查询附件需求
        List<SaleAttachmentDemandDTO> demandList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentDemandRpcService.class).selectByMainId(id);
        headVO.setSaleAttachmentDemandList(demandList);
        return Result.ok(headVO);

    }

    /**
     * 确认报价
     *
     * @param head
     * @return
     */
    @AutoLog(value = "供方询价头-确认报价")
    @Operation(summary = "确认报价", description = "确认报价")
    @PostMapping(value = "/confirm")
    @RequiresPermissions("enquiry#SaleEnquiryHead:confirm")
    @SrmValidated
    public Result<?> confirm(@RequestBody SaleEnquiryHead head) {
        // 只校验报价确认截止时间及确认标识，不校验单据状态
        Assert.hasText(head.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        // Reloads the stored head for the current tenant; the confirmation checks use stored
        // values only.
        SaleEnquiryHead dbHead = service.getOne(new QueryWrapper<SaleEnquiryHead>().eq("id", head.getId()).eq("els_account", TenantContext.getTenant()));
        // A null confirmation deadline means this head needs no confirmation. The check runs first
        // so the deadline comparison below never sees null.
        Assert.notNull(dbHead.getQuoteConfirmTime(), I18nUtil.translate("i18n_alert_STRLsu_60685988", "无需确认报价"));
        // Flag "0" marks an unconfirmed head; any other value is treated as already confirmed and
        // rejected.
        Assert.isTrue("0".equals(dbHead.getQuoteConfirmFlag()), I18nUtil.translate("i18n_alert_STVBRLsu_74ec2268", "无需重复确认报价"));
        // The deadline must still lie strictly in the future; a request at or after it is refused.
        Assert.isTrue(dbHead.getQuoteConfirmTime().after(new Date()), I18nUtil.translate("i18n_alert_KIIRWxqtk_b7df80ca", "时间已过，不可操作"));
        // Confirmation is handed to the item service with the stored head, not the request body.
        saleEnquiryItemService.quoteConfirm(dbHead);
        return commonSuccessResult(3);
    }

    /**
     * 保存
     *
     * @param saleHeadVO
     * @return
     */
    @AutoLog(value = "供方询价头-保存")
    @Operation(summary = "保存", description = "保存")
    @PostMapping(value = "/save")
    @RequiresPermissions("enquiry#SaleEnquiryHead:save")
    @SrmValidated
    public Result<?> save(@RequestBody SaleEnquiryHeadVO saleHeadVO) {
        // The head passed to the service is built from client data; items and attachments travel
        // separately in the VO.
        SaleEnquiryHead head = new SaleEnquiryHead();
        BeanUtils.copyProperties(saleHeadVO, head);
        // 校验数据库是否改变
        SaleEnquiryHead dbHead = service.getOne(new QueryWrapper<SaleEnquiryHead>().eq("id", saleHeadVO.getId()).eq("els_account", TenantContext.getTenant()));
        // Stale-data check: the status the client last saw must equal the stored one. A client
        // holding a quoting document that has since been cancelled is told to refresh.
        Assert.isTrue(dbHead.getEnquiryStatus().equals(head.getEnquiryStatus()), I18nUtil.translate("i18n_alert_APtFzEhbHrWVXVSsK_2a0afd21", "当前单据状态发生更改,请刷新后重试"));
        // Saving is allowed only while the stored head is quoting, bargaining or regretted.
        List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTING.getValue(), EnquiryStatusEnum.BARGAIN.getValue(), EnquiryStatusEnum.REGRET.getValue());
        Assert.isTrue(statusList.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_RqtksusWIusSIMBntF_a17c3b24", "只可操作报价中、议价中或已悔标的单据"));

        // Unlike quote, the service receives the client-built head rather than the stored one.
        service.save(head, saleHeadVO.getSaleEnquiryItemList(), saleHeadVO.getSaleAttachmentList());
        return commonSuccessResult(3);
    }

    /**
     * 报价
     *
     * @param saleHeadVO
     * @return
     */
    @AutoLog(value = "供方询价头-报价")
    @Operation(summary = "报价", description = "报价")
    @PostMapping(value = "/quote")
    @RequiresPermissions("enquiry#SaleEnquiryHead:quote")
    @SrmValidated
    @FormCommit
    public Result<?> quote(@RequestBody SaleEnquiryHeadVO saleHeadVO) {
        // Both checks run before any database read, so an empty line list or a missing id fails at
        // once.
        Assert.notEmpty(saleHeadVO.getSaleEnquiryItemList(), I18nUtil.translate("i18n_alert_cdIxOLV_e4453e71", "行项目不能为空"));
        Assert.hasText(saleHeadVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));

        // Negative amounts are rejected here, also before the stored head is loaded.
        checkPrice(saleHeadVO);
        // 校验数据库是否改变
        SaleEnquiryHead dbHead = service.getOne(new QueryWrapper<SaleEnquiryHead>().eq("id", saleHeadVO.getId()).eq("els_account", TenantContext.getTenant()));
        // Same stale-status check as save, comparing the VO status with the stored one.
        Assert.isTrue(dbHead.getEnquiryStatus().equals(saleHeadVO.getEnquiryStatus()), I18nUtil.translate("i18n_alert_APtFzEhbHrWVXVSsK_2a0afd21", "当前单据状态发生更改,请刷新后重试"));
        // Heads with a confirmation deadline must carry flag "1" before a quote is accepted; heads
        // without a deadline skip this check.
        if (dbHead.getQuoteConfirmTime() != null) {
            Assert.isTrue("1".equals(dbHead.getQuoteConfirmFlag()), I18nUtil.translate("i18n_alert_suRLyRKIPLHcsuRLWxiTDJsu_e9a10fb2", "报价确认截止时间前未进行报价确认，不允许提交报价"));
        }
        // Quoting uses the same three allowed statuses as save.
        List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTING.getValue(), EnquiryStatusEnum.BARGAIN.getValue(), EnquiryStatusEnum.REGRET.getValue());
        Assert.isTrue(statusList.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_APzExiTsu_3e65ad91", "当前状态不允许报价"));

        // 查询报价阶段必须上传的附件需求
        List<SaleAttachmentDemandDTO> demandList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentDemandRpcService.class)
                .selectByMainId(dbHead.getId()).stream()
                .filter(demandItem -> "1".equals(demandItem.getRequired()) && StageTypeEnum.QUOTE.getValue().equals(demandItem.getStageType())).collect(Collectors.toList());
        // 已上传的附件
        List<SaleAttachmentDTO> saleAttachmentList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(dbHead.getId());
        // 文件类型与附件的map
        Map<String, List<SaleAttachmentDTO>> checkMap = saleAttachmentList.stream().filter(attachment -> StrUtil.isNotBlank(attachment.getFileType())).collect(Collectors.groupingBy(SaleAttachmentDTO::getFileType));
        // Each required quote-stage demand needs at least one stored attachment of the same file
        // type. Attachments in this request are not counted, so files must already be uploaded.
        // Example: demands for types A and B with only A stored fails on B.
        for (SaleAttachmentDemandDTO demand : demandList) {
            Assert.isTrue(checkMap.containsKey(demand.getFileType()), I18nUtil.translate("i18n_alert_VpYPVXVIdAcjQIW_61f8e1a5", "请按照要求上传对应类型的文件！"));
        }

        // The stored head, not the client copy, goes to the service together with the submitted
        // lines and attachments.
        service.quote(dbHead, saleHeadVO.getSaleEnquiryItemList(), saleHeadVO.getSaleAttachmentList());
        return commonSuccessResult(3);
    }

    /**
     * 金额校验，不允许为负数
     *
     * @param vo
     */
    private void checkPrice(SaleEnquiryHeadVO vo) {
        // Only the line amounts are checked; head-level fields are not.
        List<SaleEnquiryItem> saleEnquiryItemList = vo.getSaleEnquiryItemList();
        // A null or empty line list passes without error, although quote has already rejected an
        // empty list.
        if (CollectionUtils.isEmpty(saleEnquiryItemList)) {
            return;
        }
        // Five amount fields per line are checked independently; the first negative one aborts the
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
     * Despite the parameter name, this checks whichever amount it is given.
     */
    private void comparePrice(BigDecimal budgetPrice) {
        // Null amounts are skipped, so unfilled fields pass.
        if (ObjectUtils.isEmpty(budgetPrice)) {
            return;
        }
        // Only values strictly below zero fail: 0 passes, -0.01 is rejected.
        boolean less = BigDecimalUtils.lessThan(budgetPrice, BigDecimal.ZERO);
        Assert.isTrue(!less, I18nUtil.translate("i18n_alert_umxOKBW_96a86b0b", "价格不能是负数"));
    }

    /**
     * 列表页页签数量查询
     *
     * @param saleEnquiryHead
     * @param req
     * @return
     */
    @Operation(summary = "列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/queryTabsCount")
    @RequiresPermissions("enquiry#SaleEnquiryHead:list")
    public Result<?> queryTabsCount(SaleEnquiryHead saleEnquiryHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SaleEnquiryHead> queryWrapper = QueryGenerator.initQueryWrapper(saleEnquiryHead, req.getParameterMap());
        // Ordering is removed because the query is grouped by status and only the grouped columns
        // are selected.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // 数量借用 template_version 字段返回
        queryWrapper.select("enquiry_status","count(0) as template_version");
        // Grouping yields one row per status, so the map below sees no duplicate keys.
        queryWrapper.groupBy("enquiry_status");
        // 查出各状态的数据，再赋值
        List<SaleEnquiryHead> list = service.list(queryWrapper);
        // Maps each status to its count, which the grouped query returns in the template version
        // field.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleEnquiryHead::getEnquiryStatus, SaleEnquiryHead::getTemplateVersion));
        // The "all" total sums every status group, including statuses with no tab below. Example:
        // status 1 with 4 rows, 3 with 2 and one unlisted status with 1 gives 7.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "enquiryStatus", null, all));
        // Tab labels and order follow the tenant's dictionary entries for the enquiry status code.
        List<DictDTO> srmContractStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmEnquiryStatus",TenantContext.getTenant());
        // Only dictionary entries whose value is in this fixed set get a tab.
        String[] statuses = {"1", "7", "9", "3", "11"};
        List<String> statusList = Arrays.asList(statuses);
        for (DictDTO status : srmContractStatus) {
            if (statusList.contains(status.getValue())) {
                // A listed status with no rows gets a count of 0 rather than being omitted.
                Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "enquiryStatus", status.getValue(), total));
            }
        }
        return Result.ok(result);
    }

    /**
     * 判断有无可报价的行项目，且不能删除采方附件
     *
     * @param id
     * @param attachmentIds
     * @return
     */
    @Operation(summary = "校验附件能否删除", description = "校验附件能否删除")
    @GetMapping(value = "/checkDeleted")
    @RequiresPermissions("enquiry#SaleEnquiryHead:queryById")
    public Result<?> checkDeleted(@RequestParam(name = "id") String id, @RequestParam(name = "attachmentIds", required = false) String attachmentIds) {
        // Loads the head for the current tenant; its status decides which lines count as quotable.
        SaleEnquiryHead saleHead = service.getOne(new QueryWrapper<SaleEnquiryHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        List<SaleEnquiryItem> saleItemList = saleEnquiryItemService.selectByMainId(saleHead.getId());
        List<SaleEnquiryItem> optList;
        // 报价中时取未过报价截止时间的行，否则只取重新报价或报价中且未过截止时间的行
        if (EnquiryStatusEnum.QUOTING.getValue().equals(saleHead.getEnquiryStatus())) {
            optList = saleItemList.stream().filter(item -> item.getQuoteEndTime().after(new Date())).collect(Collectors.toList());
        } else {
            optList = saleItemList.stream().filter(item -> EnquiryStatusEnum.RE_QUOTE.getValue().equals(item.getItemStatus()) || EnquiryStatusEnum.QUOTING.getValue().equals(item.getItemStatus())).filter(item -> item.getQuoteEndTime().after(new Date())).collect(Collectors.toList());
        }
        // Without at least one quotable line the request fails, whether or not attachment ids were
        // given.
        Assert.notEmpty(optList, I18nUtil.translate("i18n_alert_BjqIsujcdIBIxqQG_4f4c79aa", "没有可以报价的行项目，附件不可删除！"));
        // 传入附件id时判断是否可以删除
        if (!ObjectUtils.isEmpty(attachmentIds)) {
            // The ids are split on commas and looked up over RPC.
            List<SaleAttachmentDTO> saleAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectSaleAttachmentByIds(Arrays.asList(attachmentIds.split(",")));
            // 校验是否能删除，即除替代方案上传的附件均不能删除
            List<SaleAttachmentDTO> canNotDeleteFileList = saleAttachmentDTOList.stream().filter(item -> !"enquirySubstitute".equals(item.getUploadType())).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(canNotDeleteFileList)) {
                List<String> fileNameList = canNotDeleteFileList.stream().map(SaleAttachmentDTO::getFileName).collect(Collectors.toList());
                throw new ELSBootException(I18nUtil.translate("i18n_alert_BI0LnCXVjBIxiTQG_8984454a", "附件【{0}】为采方上传的附件，不允许删除！",new String[]{StrUtil.join(",", fileNameList)}));
            }
        }
        // On success the quotable lines themselves are returned, not a flag.
        return Result.ok(optList);
    }
}
