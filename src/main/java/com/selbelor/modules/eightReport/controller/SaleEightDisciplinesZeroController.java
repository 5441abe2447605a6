/*
 * Exposes HTTP endpoints for a supplier-side 8D report, whose head record is D0 and whose sections
 * D1 to D8 are each stored by their own service and linked to the head by its id. The edit, reject
 * and publish endpoints take one combined VO that holds the head fields, every section, and the
 * attachment list, and pass it to the head service. queryById does the reverse: it loads the head
 * for the current tenant, queries each section service plus the option and attachment sources, and
 * builds the same VO shape. The per-section query endpoints return one section's rows unchanged,
 * and each endpoint is guarded by its own Shiro permission.
 */
package com.selbelor.modules.eightReport.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesOption;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesEight;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesFive;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesFour;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesSeven;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesSix;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesTeam;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesThree;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesTwo;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesOptionService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesEightService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesFiveService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesFourService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesSevenService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesSixService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesTeamService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesThreeService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesTwoService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.vo.EightDisciplinesAttachmentVO;
import com.selbelor.modules.eightReport.vo.SaleEightDisciplinesZeroVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 8D报告D0问题提出
 */
@Slf4j
@RestController
@RequestMapping("/eightReport/saleEightDisciplines")
@Tag(name = "8D报告D0问题提出")
public class SaleEightDisciplinesZeroController extends BaseController<SaleEightDisciplinesZero, SaleEightDisciplinesZeroService> {
	/**
	 * Head service that handles paging, saving the head with all its sections, rejecting,
	 * publishing and deleting; every head operation in this controller goes through this field.
	 */
	@Autowired
	private SaleEightDisciplinesZeroService saleEightDisciplinesZeroService;
	/**
	 * Each section service from here to D8 is queried by the head id through selectByMainId, so
	 * section rows are keyed by the head's id and not by the report number.
	 */
	@Autowired
	private SaleEightDisciplinesTeamService saleEightDisciplinesTeamService;
	@Autowired
	private SaleEightDisciplinesTwoService saleEightDisciplinesTwoService;
	@Autowired
	private SaleEightDisciplinesThreeService saleEightDisciplinesThreeService;
	@Autowired
	private SaleEightDisciplinesFourService saleEightDisciplinesFourService;
	@Autowired
	private SaleEightDisciplinesFiveService saleEightDisciplinesFiveService;
	@Autowired
	private SaleEightDisciplinesSixService saleEightDisciplinesSixService;
	@Autowired
	private SaleEightDisciplinesSevenService saleEightDisciplinesSevenService;
	@Autowired
	private SaleEightDisciplinesEightService saleEightDisciplinesEightService;
	/**
	 * Options are looked up by the report number instead of the head id; see queryById.
	 */
	@Autowired
	private PurchaseEightDisciplinesOptionService purchaseEightDisciplinesOptionService;
	/**
	 * Attachments are read through this RPC service by head id, and edit hands them to updateMain
	 * as SaleAttachmentDTO objects.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param saleEightDisciplinesZero
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("eightReport#SaleEightReportHead:list")
	public Result<?> queryPageList(SaleEightDisciplinesZero saleEightDisciplinesZero,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds the filter from the bound entity's fields together with the raw
		// request parameters, so any head field sent as a query parameter narrows the page.
		QueryWrapper<SaleEightDisciplinesZero> queryWrapper = QueryGenerator.initQueryWrapper(saleEightDisciplinesZero, req.getParameterMap());
		// pageNo is 1-based and defaults to 1, and pageSize defaults to 10; pageNo=2 with
		// pageSize=10 asks for rows 11 to 20 of the filtered result.
		Page<SaleEightDisciplinesZero> page = new Page<SaleEightDisciplinesZero>(pageNo, pageSize);
		// The MyBatis-Plus page call runs the filtered query for the requested slice and fills the
		// total into the returned page.
		IPage<SaleEightDisciplinesZero> pageList = saleEightDisciplinesZeroService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 编辑
	 *
	 * @param saleEightDisciplinesZeroPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "编辑", busModule = "8D报告D0问题提出")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("eightReport#SaleEightReportHead:edit")
	public Result<?> edit(@RequestBody SaleEightDisciplinesZeroVO saleEightDisciplinesZeroPage) {
		SaleEightDisciplinesZero saleEightDisciplinesZero = new SaleEightDisciplinesZero();
		// copyProperties copies only properties whose names and types match, so the head entity
		// gets the D0 fields and none of the section lists.
		BeanUtils.copyProperties(saleEightDisciplinesZeroPage, saleEightDisciplinesZero);
		//处理附件信息
		List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
		// With a null or empty attachment list the loop is skipped, so updateMain still receives
		// an empty list and never null.
		if (CollectionUtil.isNotEmpty(saleEightDisciplinesZeroPage.getSaleAttachmentList())) {
			for (EightDisciplinesAttachmentVO eightDisciplinesAttachmentVO: saleEightDisciplinesZeroPage.getSaleAttachmentList()) {
				SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
				// Each attachment VO is copied property by property into the DTO type that the
				// service and the base RPC layer use.
				BeanUtils.copyProperties(eightDisciplinesAttachmentVO, saleAttachmentDTO);
				saleAttachmentDTOList.add(saleAttachmentDTO);
			}
		}
		// The sections go in this fixed order: team list, D2 single object, D3 list, D4 single
		// object, D5 list, D6 list, D7 single object, D8 single object, then attachments. The list
		// or single shape of each section matches the shape that queryById returns.
		saleEightDisciplinesZeroService.updateMain(saleEightDisciplinesZero, saleEightDisciplinesZeroPage.getEightDisciplinesTeamList(),saleEightDisciplinesZeroPage.getEightDisciplinesTwo(),saleEightDisciplinesZeroPage.getEightDisciplinesThreeList(),saleEightDisciplinesZeroPage.getEightDisciplinesFour(),saleEightDisciplinesZeroPage.getEightDisciplinesFiveList(),saleEightDisciplinesZeroPage.getEightDisciplinesSixList(),saleEightDisciplinesZeroPage.getEightDisciplinesSeven(),saleEightDisciplinesZeroPage.getEightDisciplinesEight(),saleAttachmentDTOList);
		// Returns the base controller's shared success result with argument 3, the same one used
		// by reject and publish.
		return commonSuccessResult(3);
	}

	/**
	 * 驳回
	 *
	 * @param saleEightDisciplinesZeroPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "驳回", busModule = "8D报告D0问题提出")
	@Operation(summary = "驳回", description = "驳回")
	@PostMapping(value = "/reject")
	@RequiresPermissions("eightReport#SaleEightReportHead:reject")
	public Result<?> reject(@RequestBody SaleEightDisciplinesZeroVO saleEightDisciplinesZeroPage) {
		SaleEightDisciplinesZero saleEightDisciplinesZero = new SaleEightDisciplinesZero();
		BeanUtils.copyProperties(saleEightDisciplinesZeroPage, saleEightDisciplinesZero);
		//数据库中的8D报告单
		SaleEightDisciplinesZero dbSaleEightDisciplinesZero = saleEightDisciplinesZeroService.getById(saleEightDisciplinesZeroPage.getId());
		// Assert.notNull throws IllegalArgumentException with the translated message, filling ${0}
		// with the report number from the request, when no stored head matches the given id.
		Assert.notNull(dbSaleEightDisciplinesZero, I18nUtil.translate("i18n_alert_WWsxtWWWWWWKHeBjmhumty_97bb6fbe", "8D报告单[${0}]在系统没有查询到此单号", new String[]{saleEightDisciplinesZeroPage.getEightDisciplinesNumber()}));
		//判断当前8D报告单的状态是否与之前一致
		if (!dbSaleEightDisciplinesZero.getEightDisciplinesStatus().equals(saleEightDisciplinesZeroPage.getEightDisciplinesStatus())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWWsxtWzEIOhbrAWVWXVWFKmtkW_fadc48a1", "当前8D报告单,状态已经发生改变,请先刷新数据再次操作!"));
		}
		//调用驳回方法
		saleEightDisciplinesZeroService.reject(dbSaleEightDisciplinesZero, saleEightDisciplinesZeroPage);
		return commonSuccessResult(3);
	}

	/**
	 * 发布
	 *
	 * @param saleEightDisciplinesZeroPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "发布", busModule = "8D报告D0问题提出")
	@Operation(summary = "发布", description = "发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions("eightReport#SaleEightReportHead:publish")
	public Result<?> publish(@RequestBody SaleEightDisciplinesZeroVO saleEightDisciplinesZeroPage) {
		SaleEightDisciplinesZero saleEightDisciplinesZero = new SaleEightDisciplinesZero();
		BeanUtils.copyProperties(saleEightDisciplinesZeroPage, saleEightDisciplinesZero);
		// The whole request VO goes to the service. This controller does no existence or status
		// check before publishing, so any such checks are up to the service.
		saleEightDisciplinesZeroService.publish(saleEightDisciplinesZeroPage);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "通过id删除", busModule = "8D报告D0问题提出")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("eightReport#SaleEightReportHead:delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// Deletion of the head and its related data is left entirely to delMain, given only the
		// id.
		saleEightDisciplinesZeroService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "批量删除", busModule = "8D报告D0问题提出")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("eightReport#SaleEightReportHead:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// The ids string is split on commas, so "a,b" gives ["a","b"]. With "a,,b" an empty string
		// id is included, while a trailing comma adds nothing because split drops trailing empty
		// parts. Arrays.asList returns a fixed-size list.
		this.saleEightDisciplinesZeroService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "通过id查询", busModule = "8D报告D0问题提出")
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("eightReport#SaleEightReportHead:query")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The lookup matches both the id and els_account against the current tenant, so a report
		// that belongs to another tenant is treated as not found by the next assertion.
		SaleEightDisciplinesZero saleEightDisciplinesZero = saleEightDisciplinesZeroService.getOne(new QueryWrapper<SaleEightDisciplinesZero>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		// The id is used as the placeholder value here, because the report number is unknown until
		// the head is found.
		Assert.notNull(saleEightDisciplinesZero, I18nUtil.translate("i18n_alert_WWsxtWWWWWWKHeBjmhumty_97bb6fbe", "8D报告单[${0}]在系统没有查询到此单号", new String[]{id}));
		SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = new SaleEightDisciplinesZeroVO();
		// Head fields are copied first, and every section field of the VO is then filled from its
		// own service below.
		BeanUtils.copyProperties(saleEightDisciplinesZero, saleEightDisciplinesZeroVO);
		// 团队成员列表
		List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList = saleEightDisciplinesTeamService.selectByMainId(id);
		// The team list is set as returned, so it may be empty.
		saleEightDisciplinesZeroVO.setEightDisciplinesTeamList(saleEightDisciplinesTeamList);
		// 问题界定
		List<SaleEightDisciplinesTwo> saleEightDisciplinesTwoList = saleEightDisciplinesTwoService.selectByMainId(id);
		// D2 is exposed as one object: only the first row is used if several exist, and an empty
		// new object is used if none exist, so clients always get a non-null D2.
		if (CollectionUtil.isNotEmpty(saleEightDisciplinesTwoList)) {
			saleEightDisciplinesZeroVO.setEightDisciplinesTwo(saleEightDisciplinesTwoList.get(0));
		} else {
			saleEightDisciplinesZeroVO.setEightDisciplinesTwo(new SaleEightDisciplinesTwo());
		}
		// 围堵措施
		List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList = saleEightDisciplinesThreeService.selectByMainId(id);
		// D3 is a list and is passed through unchanged, including when it is empty.
		saleEightDisciplinesZeroVO.setEightDisciplinesThreeList(saleEightDisciplinesThreeList);
		// 原因分析
		List<SaleEightDisciplinesFour> saleEightDisciplinesFourList = saleEightDisciplinesFourService.selectByMainId(id);
		// D4 follows the same first-row-or-empty-object rule as D2.
		if (CollectionUtil.isNotEmpty(saleEightDisciplinesFourList)) {
			saleEightDisciplinesZeroVO.setEightDisciplinesFour(saleEightDisciplinesFourList.get(0));
		} else {
			saleEightDisciplinesZeroVO.setEightDisciplinesFour(new SaleEightDisciplinesFour());
		}
		// 纠正措施
		List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList = saleEightDisciplinesFiveService.selectByMainId(id);
		// D5 and D6 below are lists and are passed through as returned, without substitution.
		saleEightDisciplinesZeroVO.setEightDisciplinesFiveList(saleEightDisciplinesFiveList);
		// D6信息
		List<SaleEightDisciplinesSix> saleEightDisciplinesSixList = saleEightDisciplinesSixService.selectByMainId(id);
		saleEightDisciplinesZeroVO.setEightDisciplinesSixList(saleEightDisciplinesSixList);
		// D7信息
		List<SaleEightDisciplinesSeven> saleEightDisciplinesSevenList = saleEightDisciplinesSevenService.selectByMainId(id);
		// D7 uses the first-row-or-empty-object rule, and so does D8 below.
		if (CollectionUtil.isNotEmpty(saleEightDisciplinesSevenList)) {
			saleEightDisciplinesZeroVO.setEightDisciplinesSeven(saleEightDisciplinesSevenList.get(0));
		} else {
			saleEightDisciplinesZeroVO.setEightDisciplinesSeven(new SaleEightDisciplinesSeven());
		}
		// D8信息
		List<SaleEightDisciplinesEight> saleEightDisciplinesEightList = saleEightDisciplinesEightService.selectByMainId(id);
		if (CollectionUtil.isNotEmpty(saleEightDisciplinesEightList)) {
			saleEightDisciplinesZeroVO.setEightDisciplinesEight(saleEightDisciplinesEightList.get(0));
		} else {
			saleEightDisciplinesZeroVO.setEightDisciplinesEight(new SaleEightDisciplinesEight());
		}
		// Options are found by the report number from the stored head, not by id. They are set
		// only when some exist; otherwise the VO's field keeps its default value.
		List<PurchaseEightDisciplinesOption> purchaseEightDisciplinesOptionList = purchaseEightDisciplinesOptionService.selectByNumber(saleEightDisciplinesZero.getEightDisciplinesNumber());
		if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesOptionList)) {
			saleEightDisciplinesZeroVO.setEightDisciplinesOptionList(purchaseEightDisciplinesOptionList);
		}

		// 附件
		List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
		// The attachment list is set only when non-empty, so a report with no attachments keeps
		// the VO's default value for that field.
		if(CollectionUtil.isNotEmpty(saleAttachmentList)){
			List<EightDisciplinesAttachmentVO> attachmentVOList = new ArrayList<>();
			for (SaleAttachmentDTO saleAttachmentDTO: saleAttachmentList) {
				EightDisciplinesAttachmentVO attachmentVO = new EightDisciplinesAttachmentVO();
				BeanUtils.copyProperties(saleAttachmentDTO, attachmentVO);
				attachmentVOList.add(attachmentVO);
			}
			saleEightDisciplinesZeroVO.setSaleAttachmentList(attachmentVOList);
		}
		// The response holds the head and all sections in the same shape that edit accepts, so a
		// client can load, change and send back one object.
		return Result.ok(saleEightDisciplinesZeroVO);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D1成立小组
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过8D报告D0问题提出id查询8D报告D1成立小组", description = "通过8D报告D0问题提出id查询8D报告D1成立小组")
	@GetMapping(value = "/querySaleEightDisciplinesTeamByMainId")
	@RequiresPermissions("eightReport#SaleEightReportHead:query")
	public Result<?> querySaleEightDisciplinesTeamListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Returns the raw row list from the section service, without the first-row collapsing or
		// empty-object substitution that queryById applies.
		List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList = saleEightDisciplinesTeamService.selectByMainId(id);
		return Result.ok(saleEightDisciplinesTeamList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D2问题界定
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过8D报告D0问题提出id查询8D报告D2问题界定", description = "通过8D报告D0问题提出id查询8D报告D2问题界定")
	@GetMapping(value = "/querySaleEightDisciplinesTwoByMainId")
	@RequiresPermissions("eightReport#SaleEightReportHead:query")
	public Result<?> querySaleEightDisciplinesTwoListByMainId(@RequestParam(name = "id", required = true) String id) {
		// D2 comes back here as the full list, even though queryById exposes only its first row.
		List<SaleEightDisciplinesTwo> saleEightDisciplinesTwoList = saleEightDisciplinesTwoService.selectByMainId(id);
		return Result.ok(saleEightDisciplinesTwoList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D3围堵措施
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过8D报告D0问题提出id查询8D报告D3围堵措施", description = "通过8D报告D0问题提出id查询8D报告D3围堵措施")
	@GetMapping(value = "/querySaleEightDisciplinesThreeByMainId")
	@RequiresPermissions("eightReport#SaleEightReportHead:query")
	public Result<?> querySaleEightDisciplinesThreeListByMainId(@RequestParam(name = "id", required = true) String id) {
		// D3 rows are returned as a list, as in queryById.
		List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList = saleEightDisciplinesThreeService.selectByMainId(id);
		return Result.ok(saleEightDisciplinesThreeList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D4原因分析
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过8D报告D0问题提出id查询8D报告D4原因分析", description = "通过8D报告D0问题提出id查询8D报告D4原因分析")
	@GetMapping(value = "/querySaleEightDisciplinesFourByMainId")
	@RequiresPermissions("eightReport#SaleEightReportHead:query")
	public Result<?> querySaleEightDisciplinesFourListByMainId(@RequestParam(name = "id", required = true) String id) {
		// D4 comes back here as the full list; queryById keeps only its first row or an empty
		// object.
		List<SaleEightDisciplinesFour> saleEightDisciplinesFourList = saleEightDisciplinesFourService.selectByMainId(id);
		return Result.ok(saleEightDisciplinesFourList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D5纠正措施
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过8D报告D0问题提出id查询8D报告D5纠正措施", description = "通过8D报告D0问题提出id查询8D报告D5纠正措施")
	@GetMapping(value = "/querySaleEightDisciplinesFiveByMainId")
	@RequiresPermissions("eightReport#SaleEightReportHead:query")
	public Result<?> querySaleEightDisciplinesFiveListByMainId(@RequestParam(name = "id", required = true) String id) {
		// D5 rows are returned unchanged as a list.
		List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList = saleEightDisciplinesFiveService.selectByMainId(id);
		return Result.ok(saleEightDisciplinesFiveList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D6
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过8D报告D0问题提出id查询8D报告D6原因分析", description = "通过8D报告D0问题提出id查询8D报告D6原因分析")
	@GetMapping(value = "/querySaleEightDisciplinesSixByMainId")
	@RequiresPermissions("eightReport#SaleEightReportHead:query")
	public Result<?> querySaleEightDisciplinesSixListByMainId(@RequestParam(name = "id", required = true) String id) {
		// D6 rows are returned unchanged as a list.
		List<SaleEightDisciplinesSix> saleEightDisciplinesSixList = saleEightDisciplinesSixService.selectByMainId(id);
		return Result.ok(saleEightDisciplinesSixList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D7
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过8D报告D0问题提出id查询8D报告D7预防在发生", description = "通过8D报告D0问题提出id查询8D报告D7预防在发生")
	@GetMapping(value = "/querySaleEightDisciplinesSevenByMainId")
	@RequiresPermissions("eightReport#SaleEightReportHead:query")
	public Result<?> querySaleEightDisciplinesSevenListByMainId(@RequestParam(name = "id", required = true) String id) {
		// D7 comes back here as the full list; queryById uses only its first row.
		List<SaleEightDisciplinesSeven> saleEightDisciplinesSevenList = saleEightDisciplinesSevenService.selectByMainId(id);
		return Result.ok(saleEightDisciplinesSevenList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D8
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过8D报告D0问题提出id查询8D报告D7预防在发生", description = "通过8D报告D0问题提出id查询8D报告D7预防在发生")
	@GetMapping(value = "/querySaleEightDisciplinesEightByMainId")
	@RequiresPermissions("eightReport#SaleEightReportHead:query")
	public Result<?> querySaleEightDisciplinesEightListByMainId(@RequestParam(name = "id", required = true) String id) {
		// D8 comes back here as the full list; queryById uses only its first row.
		List<SaleEightDisciplinesEight> saleEightDisciplinesEightList = saleEightDisciplinesEightService.selectByMainId(id);
		return Result.ok(saleEightDisciplinesEightList);
	}

}
