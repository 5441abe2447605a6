/*
 * Serves the supplier side of logistics-purchase enquiries over REST: paging and counting enquiry
 * heads, paging the lines of one head, loading a head's detail, and submitting a quote. Each read
 * builds a query wrapper from the bound entity's fields plus the raw request parameters through
 * QueryGenerator, then adds its own status conditions. Attachments, attachment requirements and
 * dictionary items come from the base RPC service, and subject files come from
 * SubjectFileItemService. The quote endpoint runs its checks in this order: item list and id
 * present, no negative prices, quote confirmation, allowed status, and required attachments. Only
 * after all of them pass does it hand the stored head and the submitted lines to the head service.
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
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.bidding.enumerate.StageTypeEnum;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileItemService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.enumerate.EnquiryLpStatusEnum;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryItemLpService;
import com.selbelor.modules.logisticspurchase.enquiry.vo.SaleEnquiryHeadLpVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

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
 * @Description: 供方询价头
 */
@RestController
@RequestMapping("/lpEnquiry/saleEnquiryHead")
@Api(tags="供方询价头")
public class SaleEnquiryHeadLpController extends BaseController<SaleEnquiryHeadLp, SaleEnquiryHeadLpService> {
    /**
     * Item service, used only to page the lines of one enquiry in queryItemPageList.
     */
    @Autowired
    private SaleEnquiryItemLpService saleEnquiryItemService;
    /**
     * Remote base service that supplies attachments, attachment requirements and the status
     * dictionary used for tab labels.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Supplies the subject file lines that queryById attaches through the head's
     * subjectFileHeadId.
     */
    @Autowired
    private SubjectFileItemService subjectFileItemService;

    /**
     * 分页列表查询
     */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
    @RequiresPermissions("lpEnquiry#SaleEnquiryHeadLp:list")
	public Result<?> queryPageList(SaleEnquiryHeadLp saleEnquiryHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<SaleEnquiryHeadLp> queryWrapper = QueryGenerator.initQueryWrapper(saleEnquiryHead, req.getParameterMap());
		// 不查询已取消的询价单
		queryWrapper.lambda().ne(SaleEnquiryHeadLp::getEnquiryStatus, EnquiryLpStatusEnum.CANCEL.getValue());
		// pageNo and pageSize default to 1 and 10 when absent, so an unparameterised call returns
		// the first ten non-cancelled heads.
		Page<SaleEnquiryHeadLp> page = new Page<>(pageNo,pageSize);
		IPage<SaleEnquiryHeadLp> pageList = service.page(page,queryWrapper);
		return Result.ok(pageList);
	}

	@ApiOperation(value="移动端状态数量查询", notes="移动端状态数量查询")
	@GetMapping(value = "/count")
    @RequiresPermissions("lpEnquiry#SaleEnquiryHeadLp:list")
	public Result<?> queryStatusCount(SaleEnquiryHeadLp saleEnquiryHead, HttpServletRequest req) {
		QueryWrapper<SaleEnquiryHeadLp> queryWrapper = QueryGenerator.initQueryWrapper(saleEnquiryHead, req.getParameterMap());
		// Only four statuses are loaded, so heads in any other status never reach the in-memory
		// counts below.
		queryWrapper.lambda().in(SaleEnquiryHeadLp::getEnquiryStatus, EnquiryLpStatusEnum.QUOTING.getValue(),
				EnquiryLpStatusEnum.QUOTED.getValue(), EnquiryLpStatusEnum.NO_QUOTE.getValue(), EnquiryLpStatusEnum.BARGAIN.getValue());
		List<SaleEnquiryHeadLp> list = service.list(queryWrapper);
		// Every matching head is fetched and counted in Java, one stream pass per status; a status
		// with no heads still appears in the result with 0.
		long quoting = list.stream().filter(head -> EnquiryLpStatusEnum.QUOTING.getValue().equals(head.getEnquiryStatus())).count();
		long quoted = list.stream().filter(head -> EnquiryLpStatusEnum.QUOTED.getValue().equals(head.getEnquiryStatus())).count();
		long noQuote = list.stream().filter(head -> EnquiryLpStatusEnum.NO_QUOTE.getValue().equals(head.getEnquiryStatus())).count();
		long bargain = list.stream().filter(head -> EnquiryLpStatusEnum.BARGAIN.getValue().equals(head.getEnquiryStatus())).count();
		Map<String, Long> result = new HashMap<>();
		result.put("quoting", quoting);
		result.put("quoted", quoted);
		result.put("noQuote", noQuote);
		result.put("bargain", bargain);
		return Result.ok(result);
	}

	/**
	 * 分页列表查询
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/itemList")
	@RequiresPermissions("lpEnquiry#SaleEnquiryHeadLp:list")
	public Result<?> queryItemPageList(SaleEnquiryItemLp saleEnquiryItem,
										   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
										   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
										   HttpServletRequest req) {
		String headId = saleEnquiryItem.getHeadId();
		// A blank headId would otherwise page lines across every enquiry, so it is rejected before
		// any query runs.
		if (StrUtil.isBlank(headId)) {
			throw new ELSBootException("询价单ID不能为空!");
		}
		QueryWrapper<SaleEnquiryItemLp> queryWrapper = QueryGenerator.initQueryWrapper(saleEnquiryItem, req.getParameterMap());

		Page<SaleEnquiryItemLp> page = new Page<>(pageNo,pageSize);
		IPage<SaleEnquiryItemLp> pageList = saleEnquiryItemService.page(page,queryWrapper);
		// 是否中心点
		pageList.getRecords().forEach(record -> record.setCenterPoint("1".equals(record.getCenterPoint()) ? "是" : "否"));
		return Result.ok(pageList);
	}

	/**
	 * 通过id查询详情
	 */
    @ApiOperation(value="通过id查询详情", notes="通过id查询详情")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("lpEnquiry#SaleEnquiryHeadLp:view")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        SaleEnquiryHeadLp dbHead = service.getById(id);
        SaleEnquiryHeadLpVO headVO = new SaleEnquiryHeadLpVO();
        // Copies the head's matching properties into the VO, which then gains three lists that the
        // entity does not carry.
        BeanUtils.copyProperties(dbHead, headVO);
        // 附件填报
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        headVO.setSaleAttachmentList(saleAttachmentList);
        // 附件要求
        List<SaleAttachmentDemandDTO> demandList = invokeBaseRpcService.selectSaleAttachmentDemandByMainId(id);
        headVO.setSaleAttachmentDemandList(demandList);
		// 标的文件
		List<SubjectFileItem> subjectFileItemList = subjectFileItemService.selectByMainId(dbHead.getSubjectFileHeadId());
		headVO.setSubjectFileItemList(subjectFileItemList);
		return Result.ok(headVO);
    }

	@AutoLog("供方询价头-报价")
	@ApiOperation(value="报价", notes="报价")
	@PostMapping(value = "/quote")
	@RequiresPermissions("lpEnquiry#SaleEnquiryHeadLp:quote")
	@SrmValidated
	@FormCommit
	public Result<?> quote(@RequestBody SaleEnquiryHeadLpVO saleHeadVO) {
		// Both assertions throw IllegalArgumentException with a translated message, which stops
		// the quote before any database read.
		Assert.notEmpty(saleHeadVO.getSaleEnquiryItemList(), I18nUtil.translate("i18n_alert_cdIxOLV_e4453e71", "行项目不能为空"));
		Assert.hasText(saleHeadVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));

		// 提交校验
		checkPrice(saleHeadVO);
		// The stored head, not the submitted VO, drives the confirmation, status and attachment
		// checks, so a client cannot bypass them by editing those fields in the request.
		SaleEnquiryHeadLp dbHead = service.getById(saleHeadVO.getId());
		// 设置了报价确认截止时间时，必须已进行报价确认
		if (dbHead.getQuoteConfirmTime() != null) {
			Assert.isTrue("1".equals(dbHead.getQuoteConfirmFlag()), I18nUtil.translate("i18n_alert_suRLyRKIPLHcsuRLWxiTDJsu_e9a10fb2", "报价确认截止时间前未进行报价确认，不允许提交报价"));
		}
		// 判断状态
		List<String> statusList = Arrays.asList(EnquiryLpStatusEnum.QUOTING.getValue(), EnquiryLpStatusEnum.BARGAIN.getValue(),
				EnquiryLpStatusEnum.REGRET.getValue());
		Assert.isTrue(statusList.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_APzExiTsu_3e65ad91", "当前状态不允许报价"));

		// 附件填报
		List<SaleAttachmentDemandDTO> demandList = invokeBaseRpcService.selectSaleAttachmentDemandByMainId(dbHead.getId())
				.stream().filter(demand -> "1".equals(demand.getRequired()) && StageTypeEnum.QUOTE.getValue().equals(demand.getStageType()))
				.collect(Collectors.toList());
		List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(dbHead.getId());

		// Attachments with a blank file type are dropped and the rest are grouped by type, so one
		// upload of a type satisfies every requirement for that type.
		Map<String, List<SaleAttachmentDTO>> checkMap = saleAttachmentList.stream().filter(attachment -> StrUtil.isNotBlank(attachment.getFileType()))
				.collect(Collectors.groupingBy(SaleAttachmentDTO::getFileType));

		// Example: if the requirements name types A and B and the uploads only cover A, the check
		// for B fails and the quote is refused.
		for (SaleAttachmentDemandDTO demand : demandList) {
			Assert.isTrue(checkMap.containsKey(demand.getFileType()), I18nUtil.translate("i18n_alert_VpYPVXVIdAcjQIW_61f8e1a5", "请按照要求上传对应类型的文件！"));
		}

		// Persistence happens only after every check above has passed, using the stored head and
		// the submitted lines.
		service.quote(dbHead, saleHeadVO.getSaleEnquiryItemList());
		return commonSuccessResult(3);
	}

	/**
	 * Runs each line's five monetary fields through comparePrice; an empty or null list passes
	 * without any check.
	 */
	private void checkPrice(SaleEnquiryHeadLpVO vo) {
		List<SaleEnquiryItemLp> saleEnquiryItemList = vo.getSaleEnquiryItemList();
		if (CollectionUtils.isEmpty(saleEnquiryItemList)) {
			return;
		}
		saleEnquiryItemList.forEach(e -> {
			comparePrice(e.getBudgetPrice());
			comparePrice(e.getPrice());
			comparePrice(e.getNetPrice());
			comparePrice(e.getTaxAmount());
			comparePrice(e.getNetAmount());
		});
	}

	/**
	 * A null amount is skipped and zero is allowed, but any negative value such as -0.01 throws
	 * IllegalArgumentException and aborts the quote.
	 */
	private void comparePrice(BigDecimal budgetPrice) {
		if (ObjectUtils.isEmpty(budgetPrice)) {
			return;
		}
		boolean less = BigDecimalUtils.lessThan(budgetPrice, BigDecimal.ZERO);
		Assert.isTrue(!less, I18nUtil.translate("i18n_alert_umxOKBW_96a86b0b", "价格不能是负数"));
	}

	/**
	 * 列表页页签数量查询
	 */
	@ApiOperation(value="列表页页签数量查询", notes="列表页页签数量查询")
	@GetMapping(value = "/queryTabsCount")
	@RequiresPermissions("lpEnquiry#SaleEnquiryHeadLp:list")
	public Result<?> queryTabsCount(SaleEnquiryHeadLp saleEnquiryHead, HttpServletRequest req) {

		List<CountVO> result = new ArrayList<>();
		QueryWrapper<SaleEnquiryHeadLp> queryWrapper = QueryGenerator.initQueryWrapper(saleEnquiryHead, req.getParameterMap());
		// The per-status count is aliased into the template_version column so that it maps onto
		// the entity's templateVersion property and can be read back from SaleEnquiryHeadLp rows.
		queryWrapper.select("enquiry_status", "count(0) as template_version");
		queryWrapper.groupBy("enquiry_status");
		List<SaleEnquiryHeadLp> list = service.list(queryWrapper);
		// Grouping by status yields one row per status, so the map keys are unique and toMap
		// cannot hit a duplicate key.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleEnquiryHeadLp::getEnquiryStatus, SaleEnquiryHeadLp::getTemplateVersion));

		// The "all" tab sums every grouped status, including those that get no tab of their own.
		// Example: counts {1:4, 2:3, 5:2} give all = 9, while status 5 gets no tab.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "enquiryStatus", null, all));

		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("srmEnquiryStatusLp", TenantContext.getTenant());
		// Only dictionary entries whose value is in this list become tabs; they follow the
		// dictionary's order rather than this array's.
		String[] statuses = {"1", "2", "3", "7"};
		List<String> statusList = Arrays.asList(statuses);
		for (DictDTO status : srmContractStatus) {
			if (statusList.contains(status.getValue())) {
				// A listed status with no rows gets a tab showing 0 instead of a null count.
				Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
				result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "enquiryStatus", status.getValue(), total));
			}
		}
		return Result.ok(result);
	}
}
