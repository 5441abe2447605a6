/*
 * Exposes REST endpoints for an 8D report whose D0 head record owns child tables D1 to D8 and a
 * set of attachments, all linked by the head id. Paging reads go through the head service.
 * queryById assembles the head, every child section and the attachments into one
 * SaleEightDisciplinesZeroVO, sorting attachments into D2, D4, D7 and D8 groups by material
 * number. edit takes that VO back, folds the grouped attachments into one list and passes every
 * section to updateMain in a single call. queryById and the per-section query endpoints first look
 * up the head by id together with the current tenant's els_account, and each endpoint is gated by
 * a Shiro permission string.
 */
package com.selbelor.modules.eightReportPoc.controller;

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
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesEight;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesFive;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesFour;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesSeven;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesSix;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesSixSlot;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesTeam;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesThree;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesThreeSlot;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesTwo;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesEightPocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesFivePocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesFourPocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesSevenPocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesSixPocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesTeamPocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesThreePocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesTwoPocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesZeroPocService;
import com.selbelor.modules.eightReportPoc.vo.SaleEightDisciplinesZeroVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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
@RestController
@RequestMapping("/eightReport/saleEightDisciplinesPoc")
@Api(tags = "8D报告D0问题提出")
public class SaleEightDisciplinesZeroPocController extends BaseController<SaleEightDisciplinesZero, SaleEightDisciplinesZeroPocService> {
	private static final Logger log = LoggerFactory.getLogger(SaleEightDisciplinesZeroPocController.class);
	/**
	 * Head service used for paging, lookups, edit, reject, publish and deletes; the services below
	 * each serve one child table and are read through selectByMainId with the head id.
	 */
	@Autowired
	private SaleEightDisciplinesZeroPocService saleEightDisciplinesZeroPocService;
	@Autowired
	private SaleEightDisciplinesTeamPocService saleEightDisciplinesTeamPocService;
	@Autowired
	private SaleEightDisciplinesTwoPocService saleEightDisciplinesTwoPocService;
	@Autowired
	private SaleEightDisciplinesThreePocService saleEightDisciplinesThreePocService;
	@Autowired
	private SaleEightDisciplinesFourPocService saleEightDisciplinesFourPocService;
	@Autowired
	private SaleEightDisciplinesFivePocService saleEightDisciplinesFiveService;
	@Autowired
	private SaleEightDisciplinesSixPocService saleEightDisciplinesSixPocService;
	@Autowired
	private SaleEightDisciplinesSevenPocService saleEightDisciplinesSevenPocService;
	@Autowired
	private SaleEightDisciplinesEightPocService saleEightDisciplinesEightPocService;
	/**
	 * Remote service that returns the attachments stored against a head id; queryById uses it to
	 * fill the attachment lists.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	
	/**
	 * 分页列表查询
	 * @param saleEightDisciplinesZero
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("eightReportPoc#SaleEightReportPocHead:list")
	public Result<?> queryPageList(SaleEightDisciplinesZero saleEightDisciplinesZero,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {

		// QueryGenerator builds the filter from the bound entity's fields together with the raw
		// request parameters, so extra query-string parameters can also shape the WHERE clause.
		QueryWrapper<SaleEightDisciplinesZero> queryWrapper = QueryGenerator.initQueryWrapper(saleEightDisciplinesZero, req.getParameterMap());
		// MyBatis-Plus pages are 1-based. With the defaults pageNo=1 and pageSize=10 this returns
		// the first ten rows, and pageNo=3 returns rows 21 to 30.
		Page<SaleEightDisciplinesZero> page = new Page<SaleEightDisciplinesZero>(pageNo, pageSize);
		IPage<SaleEightDisciplinesZero> pageList = saleEightDisciplinesZeroPocService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 编辑
	 * @param saleEightDisciplinesZeroPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "8D报告D0问题提出",value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("eightReportPoc#SaleEightReportPocHead:edit")
	public Result<?> edit(@RequestBody SaleEightDisciplinesZeroVO saleEightDisciplinesZeroPage) {
		// The VO's own fields are copied onto a plain head entity so that updateMain receives the
		// head separately from the child sections carried on the VO.
		SaleEightDisciplinesZero saleEightDisciplinesZero = new SaleEightDisciplinesZero();
		BeanUtils.copyProperties(saleEightDisciplinesZeroPage, saleEightDisciplinesZero);
		List<SaleAttachmentDTO> saleAttachmentDTOListD2=saleEightDisciplinesZeroPage.getSaleAttachmentD2List();
		List<SaleAttachmentDTO> saleAttachmentDTOListD4=saleEightDisciplinesZeroPage.getSaleAttachmentD4List();
		List<SaleAttachmentDTO> saleAttachmentDTOListD7=saleEightDisciplinesZeroPage.getSaleAttachmentD7List();
		List<SaleAttachmentDTO> saleAttachmentDTOListD8 = saleEightDisciplinesZeroPage.getSaleAttachmentD8List();
		List<SaleAttachmentDTO> saleAttachmentDTOList = saleEightDisciplinesZeroPage.getSaleAttachmentList();
		// The general attachment list is emptied and rebuilt from the four grouped lists, so only
		// attachments placed in the D2, D4, D7 or D8 group reach updateMain. The order is D2, D4,
		// D7, then D8.
		saleAttachmentDTOList.clear();
		saleAttachmentDTOList.addAll(saleAttachmentDTOListD2);
		saleAttachmentDTOList.addAll(saleAttachmentDTOListD4);
		saleAttachmentDTOList.addAll(saleAttachmentDTOListD7);
		saleAttachmentDTOList.addAll(saleAttachmentDTOListD8);
		// One call hands the head, the D1 team list, single D2, D4, D7 and D8 records, the D3, D5
		// and D6 lists and the merged attachments to the service, which persists them together.
		saleEightDisciplinesZeroPocService.updateMain(saleEightDisciplinesZero, saleEightDisciplinesZeroPage.getEightDisciplinesTeamList(), saleEightDisciplinesZeroPage.getEightDisciplinesTwo(),
				saleEightDisciplinesZeroPage.getEightDisciplinesThreeList(), saleEightDisciplinesZeroPage.getEightDisciplinesFour(), saleEightDisciplinesZeroPage.getEightDisciplinesFiveList(),
				saleEightDisciplinesZeroPage.getEightDisciplinesSixList(), saleEightDisciplinesZeroPage.getEightDisciplinesSeven(), saleEightDisciplinesZeroPage.getEightDisciplinesEight(),
				saleEightDisciplinesZeroPage.getSaleAttachmentList());
		// edit, reject and publish all finish with the same BaseController success result built
		// from argument 3.
		return commonSuccessResult(3);
	}

	/**
	 * 驳回
	 * @param saleEightDisciplinesZeroPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "8D报告D0问题提出",value = "驳回")
	@ApiOperation(value="驳回", notes="驳回")
	@PostMapping(value = "/reject")
	@RequiresPermissions("eightReportPoc#SaleEightReportPocHead:reject")
	public Result<?> reject(@RequestBody SaleEightDisciplinesZeroVO saleEightDisciplinesZeroPage) {
		SaleEightDisciplinesZero saleEightDisciplinesZero = new SaleEightDisciplinesZero();
		BeanUtils.copyProperties(saleEightDisciplinesZeroPage, saleEightDisciplinesZero);
		// The stored head is fetched by the id the client sent. Its stored status, not the
		// client's copy, is what the service's reject receives alongside the request VO.
		SaleEightDisciplinesZero dbSaleEightDisciplinesZero = saleEightDisciplinesZeroPocService.getById(saleEightDisciplinesZeroPage.getId());
		// Spring's Assert throws IllegalArgumentException with the translated message, which names
		// the report number from the request, when no head exists for that id.
		Assert.notNull(dbSaleEightDisciplinesZero, I18nUtil.translate("i18n_alert_WWsxtWWWWWWKHeBjmhumty_97bb6fbe","8D报告单[${0}]在系统没有查询到此单号",new String[]{saleEightDisciplinesZeroPage.getEightDisciplinesNumber()}));
		// The status check works like optimistic locking. If the status the client loaded differs
		// from the stored one, for example because someone published the report in the meantime,
		// the request fails and the user must refresh before rejecting.
		if (!dbSaleEightDisciplinesZero.getEightDisciplinesStatus().equals(saleEightDisciplinesZeroPage.getEightDisciplinesStatus())){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWWsxtWzEIOhbrAWVWXVWFKmtkW_fadc48a1","当前8D报告单,状态已经发生改变,请先刷新数据再次操作!"));
		} 
		saleEightDisciplinesZeroPocService.reject(dbSaleEightDisciplinesZero,saleEightDisciplinesZeroPage);
		return commonSuccessResult(3);
	}

	/**
	 * 发布
	 * @param saleEightDisciplinesZeroPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "8D报告D0问题提出",value = "发布")
	@ApiOperation(value="发布", notes="发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions("eightReportPoc#SaleEightReportPocHead:publish")
	public Result<?> publish(@RequestBody SaleEightDisciplinesZeroVO saleEightDisciplinesZeroPage) {
		SaleEightDisciplinesZero saleEightDisciplinesZero = new SaleEightDisciplinesZero();
		BeanUtils.copyProperties(saleEightDisciplinesZeroPage, saleEightDisciplinesZero);
		// The whole request VO, not the copied entity, is what the service's publish receives.
		saleEightDisciplinesZeroPocService.publish(saleEightDisciplinesZeroPage);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "8D报告D0问题提出",value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("eightReportPoc#SaleEightReportPocHead:delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		saleEightDisciplinesZeroPocService.delMain(id);
		// Both delete endpoints finish with the BaseController success result built from argument
		// 4.
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "8D报告D0问题提出",value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("eightReportPoc#SaleEightReportPocHead:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// ids is a comma-separated string. "a,b,c" yields three ids, "a,,b" yields "a", an empty
		// string and "b", and trailing commas are dropped by String.split.
		this.saleEightDisciplinesZeroPocService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "8D报告D0问题提出",value = "通过id查询")
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("eightReportPoc#SaleEightReportPocHead:query")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The lookup requires both the id and the current tenant's els_account, so a head
		// belonging to another tenant is treated as not found by the assertion below.
		SaleEightDisciplinesZero saleEightDisciplinesZero = saleEightDisciplinesZeroPocService.getOne(new QueryWrapper<SaleEightDisciplinesZero>().eq("id",id).eq("els_account", TenantContext.getTenant()));
		Assert.notNull(saleEightDisciplinesZero, I18nUtil.translate("i18n_alert_WWsxtWWWWWWKHeBjmhumty_97bb6fbe","8D报告单[${0}]在系统没有查询到此单号",new String[]{id}));
		SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = new SaleEightDisciplinesZeroVO();
		// The head's fields are copied into the VO first; each child section is then attached by
		// head id.
		BeanUtils.copyProperties(saleEightDisciplinesZero, saleEightDisciplinesZeroVO);

		//8D子表-D1成立小组
		List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList = saleEightDisciplinesTeamPocService.selectByMainId(id);
		// D1, D3, D5 and D6 are returned as full lists. D2, D4, D7 and D8 are single-record
		// sections, so only the first row is used, and an empty result leaves that VO field unset.
		saleEightDisciplinesZeroVO.setEightDisciplinesTeamList(saleEightDisciplinesTeamList);

		//8D子表-D2问题界定
		List<SaleEightDisciplinesTwo> saleEightDisciplinesTwoList = saleEightDisciplinesTwoPocService.selectByMainId(id);
		if (CollectionUtil.isNotEmpty(saleEightDisciplinesTwoList)){
			saleEightDisciplinesZeroVO.setEightDisciplinesTwo(saleEightDisciplinesTwoList.get(0));
		}

		//8D子表-D3围堵措施
		List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList = saleEightDisciplinesThreePocService.selectByMainId(id);
		saleEightDisciplinesZeroVO.setEightDisciplinesThreeList(saleEightDisciplinesThreeList);

		//8D子表-D4原因分析
		List<SaleEightDisciplinesFour> saleEightDisciplinesFourList = saleEightDisciplinesFourPocService.selectByMainId(id);
		if (CollectionUtil.isNotEmpty(saleEightDisciplinesFourList)){
			saleEightDisciplinesZeroVO.setEightDisciplinesFour(saleEightDisciplinesFourList.get(0));
		}

		//8D子表-D5纠正措施
		List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList = saleEightDisciplinesFiveService.selectByMainId(id);
		saleEightDisciplinesZeroVO.setEightDisciplinesFiveList(saleEightDisciplinesFiveList);

		//8D子表-D6原因分析
		List<SaleEightDisciplinesSix> saleEightDisciplinesSixList = saleEightDisciplinesSixPocService.selectByMainId(id);
		saleEightDisciplinesZeroVO.setEightDisciplinesSixList(saleEightDisciplinesSixList);

		//8D子表-D7
		List<SaleEightDisciplinesSeven> saleEightDisciplinesSevenList = saleEightDisciplinesSevenPocService.selectByMainId(id);
		if (CollectionUtil.isNotEmpty(saleEightDisciplinesSevenList)){
			saleEightDisciplinesZeroVO.setEightDisciplinesSeven(saleEightDisciplinesSevenList.get(0));
		}

		//8D子表-D8
		List<SaleEightDisciplinesEight> saleEightDisciplinesEightList = saleEightDisciplinesEightPocService.selectByMainId(id);
		if (CollectionUtil.isNotEmpty(saleEightDisciplinesEightList)){
			saleEightDisciplinesZeroVO.setEightDisciplinesEight(saleEightDisciplinesEightList.get(0));
		}

		//附件表
		List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
		if (CollectionUtil.isNotEmpty(saleAttachmentList)){
			saleEightDisciplinesZeroVO.setSaleAttachmentList(saleAttachmentList);
		}

		//附件按D2、D4、D7、D8分组
		if (CollectionUtil.isNotEmpty(saleAttachmentList)){
			// Each group keeps attachments whose materialNumber equals the tag exactly, checked
			// from the literal side so a null number just fails the match. For example, numbers
			// D2, D4, D2 and X give two D2 items and one D4 item, and D7 and D8 stay unset. The X
			// item appears only in the full list.
			List<SaleAttachmentDTO> saleAttachmentDTOD2List=saleAttachmentList.stream().filter(item -> "D2".equals(item.getMaterialNumber())).collect(Collectors.toList());
			List<SaleAttachmentDTO> saleAttachmentDTOD4List=saleAttachmentList.stream().filter(item -> "D4".equals(item.getMaterialNumber())).collect(Collectors.toList());
			List<SaleAttachmentDTO> saleAttachmentDTOD7List=saleAttachmentList.stream().filter(item -> "D7".equals(item.getMaterialNumber())).collect(Collectors.toList());
			List<SaleAttachmentDTO> saleAttachmentDTOD8List=saleAttachmentList.stream().filter(item -> "D8".equals(item.getMaterialNumber())).collect(Collectors.toList());
			// A group's list is set on the VO only when it has at least one item; otherwise the VO
			// keeps its default for that group.
			if (CollectionUtil.isNotEmpty(saleAttachmentDTOD2List)){
				saleEightDisciplinesZeroVO.setSaleAttachmentD2List(saleAttachmentDTOD2List);
			}
			if (CollectionUtil.isNotEmpty(saleAttachmentDTOD4List)){
				saleEightDisciplinesZeroVO.setSaleAttachmentD4List(saleAttachmentDTOD4List);
			}
			if (CollectionUtil.isNotEmpty(saleAttachmentDTOD7List)){
				saleEightDisciplinesZeroVO.setSaleAttachmentD7List(saleAttachmentDTOD7List);
			}
			if (CollectionUtil.isNotEmpty(saleAttachmentDTOD8List)){
				saleEightDisciplinesZeroVO.setSaleAttachmentD8List(saleAttachmentDTOD8List);
			}
		}
		// FBK15,FBK16,FBK17去到中间表
		SaleEightDisciplinesThreeSlot eightDisciplinesThreeListSlot = new SaleEightDisciplinesThreeSlot();
		eightDisciplinesThreeListSlot.setFbk17(saleEightDisciplinesZero.getFbk17());
		eightDisciplinesThreeListSlot.setFbk16(saleEightDisciplinesZero.getFbk16());
		eightDisciplinesThreeListSlot.setFbk15(saleEightDisciplinesZero.getFbk15());
		saleEightDisciplinesZeroVO.setEightDisciplinesThreeListSlot(eightDisciplinesThreeListSlot);
		// FBK12,FBK13，FBK14去到中间表
		SaleEightDisciplinesSixSlot eightDisciplinesSixSlot = new SaleEightDisciplinesSixSlot();
		// In the same way, head values fbk12, fbk13 and fbk14 are wrapped in a SixSlot object and
		// attached next to the D6 list.
		eightDisciplinesSixSlot.setFbk14(saleEightDisciplinesZero.getFbk14());
		eightDisciplinesSixSlot.setFbk13(saleEightDisciplinesZero.getFbk13());
		eightDisciplinesSixSlot.setFbk12(saleEightDisciplinesZero.getFbk12());
		saleEightDisciplinesZeroVO.setEightDisciplinesSixListSlot(eightDisciplinesSixSlot);
		return Result.ok(saleEightDisciplinesZeroVO);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D1成立小组
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过8D报告D0问题提出id查询8D报告D1成立小组", notes="通过8D报告D0问题提出id查询8D报告D1成立小组")
	@GetMapping(value = "/querySaleEightDisciplinesTeamByMainId")
	@RequiresPermissions("eightReportPoc#SaleEightReportPocHead:query")
	public Result<?> querySaleEightDisciplinesTeamListByMainId(@RequestParam(name="id",required=true) String id) {
		// An id that is missing, or that belongs to another tenant, yields a successful empty list
		// rather than an error, so callers cannot tell the two cases apart. Every per-section
		// query endpoint below applies the same check.
		if (!belongsToCurrentTenant(id)) {
			return Result.ok(Collections.emptyList());
		}
		// The returned list may be empty when the head exists but has no D1 rows yet.
		List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList = saleEightDisciplinesTeamPocService.selectByMainId(id);
		return Result.ok(saleEightDisciplinesTeamList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D2问题界定
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过8D报告D0问题提出id查询8D报告D2问题界定", notes="通过8D报告D0问题提出id查询8D报告D2问题界定")
	@GetMapping(value = "/querySaleEightDisciplinesTwoByMainId")
	@RequiresPermissions("eightReportPoc#SaleEightReportPocHead:query")
	public Result<?> querySaleEightDisciplinesTwoListByMainId(@RequestParam(name="id",required=true) String id) {
		if (!belongsToCurrentTenant(id)) {
			return Result.ok(Collections.emptyList());
		}
		// The full D2 list is returned here, unlike queryById, which keeps only the first row.
		List<SaleEightDisciplinesTwo> saleEightDisciplinesTwoList = saleEightDisciplinesTwoPocService.selectByMainId(id);
		return Result.ok(saleEightDisciplinesTwoList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D3围堵措施
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过8D报告D0问题提出id查询8D报告D3围堵措施", notes="通过8D报告D0问题提出id查询8D报告D3围堵措施")
	@GetMapping(value = "/querySaleEightDisciplinesThreeByMainId")
	@RequiresPermissions("eightReportPoc#SaleEightReportPocHead:query")
	public Result<?> querySaleEightDisciplinesThreeListByMainId(@RequestParam(name="id",required=true) String id) {
		if (!belongsToCurrentTenant(id)) {
			return Result.ok(Collections.emptyList());
		}
		// Returns every D3 row linked to this head id.
		List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList = saleEightDisciplinesThreePocService.selectByMainId(id);
		return Result.ok(saleEightDisciplinesThreeList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D4原因分析
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过8D报告D0问题提出id查询8D报告D4原因分析", notes="通过8D报告D0问题提出id查询8D报告D4原因分析")
	@GetMapping(value = "/querySaleEightDisciplinesFourByMainId")
	@RequiresPermissions("eightReportPoc#SaleEightReportPocHead:query")
	public Result<?> querySaleEightDisciplinesFourListByMainId(@RequestParam(name="id",required=true) String id) {
		if (!belongsToCurrentTenant(id)) {
			return Result.ok(Collections.emptyList());
		}
		// The full D4 list is returned, while queryById keeps only its first row.
		List<SaleEightDisciplinesFour> saleEightDisciplinesFourList = saleEightDisciplinesFourPocService.selectByMainId(id);
		return Result.ok(saleEightDisciplinesFourList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D5纠正措施
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过8D报告D0问题提出id查询8D报告D5纠正措施", notes="通过8D报告D0问题提出id查询8D报告D5纠正措施")
	@GetMapping(value = "/querySaleEightDisciplinesFiveByMainId")
	@RequiresPermissions("eightReportPoc#SaleEightReportPocHead:query")
	public Result<?> querySaleEightDisciplinesFiveListByMainId(@RequestParam(name="id",required=true) String id) {
		if (!belongsToCurrentTenant(id)) {
			return Result.ok(Collections.emptyList());
		}
		// Reads D5 through the field named saleEightDisciplinesFiveService, which holds the
		// injected D5 service.
		List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList = saleEightDisciplinesFiveService.selectByMainId(id);
		return Result.ok(saleEightDisciplinesFiveList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D6原因分析
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过8D报告D0问题提出id查询8D报告D6原因分析", notes="通过8D报告D0问题提出id查询8D报告D6原因分析")
	@GetMapping(value = "/querySaleEightDisciplinesSixByMainId")
	@RequiresPermissions("eightReportPoc#SaleEightReportPocHead:query")
	public Result<?> querySaleEightDisciplinesSixListByMainId(@RequestParam(name="id",required=true) String id) {
		if (!belongsToCurrentTenant(id)) {
			return Result.ok(Collections.emptyList());
		}
		// Returns every D6 row for the head. The fbk12 to fbk14 slot values are not included here;
		// only queryById attaches them.
		List<SaleEightDisciplinesSix> saleEightDisciplinesSixList = saleEightDisciplinesSixPocService.selectByMainId(id);
		return Result.ok(saleEightDisciplinesSixList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D7
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过8D报告D0问题提出id查询8D报告D7预防在发生", notes="通过8D报告D0问题提出id查询8D报告D7预防在发生")
	@GetMapping(value = "/querySaleEightDisciplinesSevenByMainId")
	@RequiresPermissions("eightReportPoc#SaleEightReportPocHead:query")
	public Result<?> querySaleEightDisciplinesSevenListByMainId(@RequestParam(name="id",required=true) String id) {
		if (!belongsToCurrentTenant(id)) {
			return Result.ok(Collections.emptyList());
		}
		// The full D7 list is returned, while queryById keeps only its first row.
		List<SaleEightDisciplinesSeven> saleEightDisciplinesSevenList = saleEightDisciplinesSevenPocService.selectByMainId(id);
		return Result.ok(saleEightDisciplinesSevenList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D8
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过8D报告D0问题提出id查询8D报告D7预防在发生", notes="通过8D报告D0问题提出id查询8D报告D7预防在发生")
	@GetMapping(value = "/querySaleEightDisciplinesEightByMainId")
	@RequiresPermissions("eightReportPoc#SaleEightReportPocHead:query")
	public Result<?> querySaleEightDisciplinesEightListByMainId(@RequestParam(name="id",required=true) String id) {
		if (!belongsToCurrentTenant(id)) {
			return Result.ok(Collections.emptyList());
		}
		// The full D8 list is returned, while queryById keeps only its first row.
		List<SaleEightDisciplinesEight> saleEightDisciplinesEightList = saleEightDisciplinesEightPocService.selectByMainId(id);
		return Result.ok(saleEightDisciplinesEightList);
	}

	/**
	 * True only when a head row exists with this id and with els_account equal to the tenant from
	 * TenantContext. The head is fetched again on each call, so every per-section query costs two
	 * database reads.
	 */
	private boolean belongsToCurrentTenant(String id) {
		// getOne with an id filter expects at most one match; a null result covers both a missing
		// id and a head owned by a different tenant.
		return saleEightDisciplinesZeroPocService.getOne(new QueryWrapper<SaleEightDisciplinesZero>().eq("id", id).eq("els_account", TenantContext.getTenant())) != null;
	}

}
