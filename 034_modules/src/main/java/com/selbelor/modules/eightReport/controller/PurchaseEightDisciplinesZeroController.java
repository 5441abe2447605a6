/*
 * Serves the REST endpoints for 8D reports, where the D0 header row owns the section records D1 to
 * D8, an operation-history list and attachments. Creating a report gives it a generated number, D0
 * status, publisher, department, a default audit status and tenant and audit fields. It then
 * numbers the team members and hands the header and every section to saveMain. Editing either
 * routes a report with no number through add, or converts attachments and calls updateMain. It
 * then answers with queryById, which rebuilds the full view from the tenant-scoped header and each
 * section service. Rejecting always, and closing when a reason is given, append a history row that
 * queryById later reads back by report number.
 */
package com.selbelor.modules.eightReport.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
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
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesEight;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesFive;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesFour;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesOption;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesSeven;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesSix;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTeam;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesThree;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTwo;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.enumerate.EightReportStatusEnum;
import com.selbelor.modules.eightReport.excel.PurchaseEightDisciplinesExportServiceImpl;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesEightService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesFiveService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesFourService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesOptionService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesSevenService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesSixService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesTeamService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesThreeService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesTwoService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.vo.EightDisciplinesAttachmentVO;
import com.selbelor.modules.eightReport.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 8D报告D0问题提出
 */

@RestController
@RequestMapping("/eightReport/purchaseEightDisciplines")
@Api(tags="8D报告D0问题提出")
@BusinessModule(module = "eightDisciplines")
public class PurchaseEightDisciplinesZeroController extends BaseController<PurchaseEightDisciplinesZero, PurchaseEightDisciplinesZeroService> {

	private static final Logger log = LoggerFactory.getLogger(PurchaseEightDisciplinesZeroController.class);

	/**
	 * Section services are read one by one in queryById and by the per-section lookup endpoints;
	 * the header service owns saving, updating, rejecting, publishing and deleting.
	 */
	@Autowired
	private PurchaseEightDisciplinesZeroService purchaseEightDisciplinesZeroService;
	@Autowired
	private PurchaseEightDisciplinesTeamService purchaseEightDisciplinesTeamService;
	@Autowired
	private PurchaseEightDisciplinesTwoService purchaseEightDisciplinesTwoService;
	@Autowired
	private PurchaseEightDisciplinesThreeService purchaseEightDisciplinesThreeService;
	@Autowired
	private PurchaseEightDisciplinesFourService purchaseEightDisciplinesFourService;
	@Autowired
	private PurchaseEightDisciplinesFiveService purchaseEightDisciplinesFiveService;
	@Autowired
	private PurchaseEightDisciplinesSixService purchaseEightDisciplinesSixService;
	@Autowired
	private PurchaseEightDisciplinesSevenService purchaseEightDisciplinesSevenService;
	@Autowired
	private PurchaseEightDisciplinesEightService purchaseEightDisciplinesEightService;
	@Autowired
	private PurchaseEightDisciplinesOptionService purchaseEightDisciplinesOptionService;
	/**
	 * RPC client used for two things: drawing the next report number in add and loading
	 * attachments by header id in queryById.
	 */
	@Resource
	private InvokeBaseRpcService baseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseEightDisciplinesZero
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "eightDisciplines")
	@RequiresPermissions("eightDisciplines#purchaseEightDisciplines:list")
	public Result<?> queryPageList(PurchaseEightDisciplinesZero purchaseEightDisciplinesZero,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter comes from the non-null fields bound onto the entity plus the raw request
		// parameters, so list filters need no code here.
		QueryWrapper<PurchaseEightDisciplinesZero> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEightDisciplinesZero, req.getParameterMap());
		// MyBatis-Plus pages are 1-based: pageNo=2 with pageSize=10 returns rows 11 to 20, and the
		// defaults give the first ten rows.
		Page<PurchaseEightDisciplinesZero> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseEightDisciplinesZero> pageList = purchaseEightDisciplinesZeroService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param purchaseEightDisciplinesZeroPage
	 * @return
	 */
	/* 启用标准校验 */
	@SrmValidated
	@AutoLog(busModule = "8D报告D0问题提出", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("eightDisciplines#purchaseEightDisciplines:add")
	@PermissionDataOpt(businessType = "eightDisciplines",beanClass = PurchaseEightDisciplinesZeroService.class)
	public Result<?> add(@RequestBody PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroPage) {
		// The tenant comes from the request context, not the body, and is written as busAccount
		// below so a client value cannot choose it.
		String elsAccount = TenantContext.getTenant();
		LoginUser sysUser = SysUtil.getLoginUser();
		// One Date instance is shared so createTime and updateTime of a new report are identical.
		Date currentDate = new Date();
		PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
		// Copies matching properties from the request; every field set after this line overwrites
		// whatever the client sent for it.
		BeanUtils.copyProperties(purchaseEightDisciplinesZeroPage, purchaseEightDisciplinesZero);
		// Each new header gets a freshly generated string id as relationId.
		purchaseEightDisciplinesZero.setRelationId(IdWorker.getIdStr());
		//*****后台自动生成8D报告单号*****
		purchaseEightDisciplinesZero.setEightDisciplinesNumber(baseRpcService.getNextCode("eightDisciplines", purchaseEightDisciplinesZeroPage));
		//*****8D报告初始状态默认为D0*****
		purchaseEightDisciplinesZero.setEightDisciplinesStatus(EightReportStatusEnum.D0.getValue());
		// Publisher is stored as sub-account and real name joined by an underscore, e.g.
		// sub-account "s01" and name "A" give "s01_A".
		purchaseEightDisciplinesZero.setPublishUser(sysUser.getSubAccount() + "_" + sysUser.getRealname());
		// Department name and code are derived by the service from the user's org code; when the
		// lookup returns nothing, both fields keep the values copied from the request.
		List<PurchaseOrganizationInfoDTO> deptOrgList = purchaseEightDisciplinesZeroService.getDeptById(sysUser.getOrgCode());
		if(CollectionUtil.isNotEmpty(deptOrgList)) {
			purchaseEightDisciplinesZero.setCreateDepartment(purchaseEightDisciplinesZeroService.getDeptName(deptOrgList));//创建人部门
			purchaseEightDisciplinesZero.setCreateDepartmentId(purchaseEightDisciplinesZeroService.getDeptCode(deptOrgList));//创建人部门编号
		}
		// A non-blank audit status sent by the client is kept; null, empty or whitespace falls
		// back to AUDIT_NEW.
		if(StrUtil.isBlank(purchaseEightDisciplinesZero.getAuditStatus())){
			purchaseEightDisciplinesZero.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		purchaseEightDisciplinesZero.setBusAccount(elsAccount);
		purchaseEightDisciplinesZero.setCreateBy(sysUser.getSubAccount());
		purchaseEightDisciplinesZero.setCreateTime(currentDate);
		purchaseEightDisciplinesZero.setUpdateBy(sysUser.getSubAccount());
		purchaseEightDisciplinesZero.setUpdateTime(currentDate);
		//8D报告D1成立小组
		List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = purchaseEightDisciplinesZeroPage.getEightDisciplinesTeamList();
		// A missing team list becomes an empty list so saveMain always receives a non-null D1
		// list.
		if (purchaseEightDisciplinesTeamList == null) {
			purchaseEightDisciplinesTeamList = new ArrayList<>();
		} else {
			// Members are numbered from 1 in request order, so three members get item numbers "1",
			// "2" and "3" whatever numbers the client sent.
			int teamItemCount = 1;
			for (PurchaseEightDisciplinesTeam purchaseEightDisciplinesTeam : purchaseEightDisciplinesTeamList) {
				purchaseEightDisciplinesTeam.setItemNumber(""+teamItemCount);
				purchaseEightDisciplinesTeam.setRelationId(IdWorker.getIdStr());
				// Links each member to the report by its number, which must already have been
				// generated above; moving number generation below this loop would leave members
				// with the client's value.
				purchaseEightDisciplinesTeam.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
				teamItemCount++;
			}
		}
		// Single-record sections (D2, D4, D7, D8) and list sections (D3, D5, D6) are passed
		// exactly as received, so any of them may be null here.
		purchaseEightDisciplinesZeroService.saveMain(purchaseEightDisciplinesZero,
				purchaseEightDisciplinesTeamList,
				purchaseEightDisciplinesZeroPage.getEightDisciplinesTwo(),
				purchaseEightDisciplinesZeroPage.getEightDisciplinesThreeList(),
				purchaseEightDisciplinesZeroPage.getEightDisciplinesFour(),
				purchaseEightDisciplinesZeroPage.getEightDisciplinesFiveList(),
				purchaseEightDisciplinesZeroPage.getEightDisciplinesSixList(),
				purchaseEightDisciplinesZeroPage.getEightDisciplinesSeven(),
				purchaseEightDisciplinesZeroPage.getEightDisciplinesEight());
		// The response is the saved header with its generated number, status and audit fields, not
		// the section data.
		return Result.ok(purchaseEightDisciplinesZero);
	}

	/**
	 * 驳回
	 *
	 * @param purchaseEightDisciplinesZeroPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "8D报告D0问题提出", value = "驳回")
	@ApiOperation(value="驳回", notes="驳回")
	@PostMapping(value = "/reject")
	@RequiresPermissions("eightDisciplines#purchaseEightDisciplines:reject")
	public Result<?> reject(@RequestBody PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroPage) {
		// This copy of the request supplies the header id, account and report number written into
		// the history row below.
		PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
		BeanUtils.copyProperties(purchaseEightDisciplinesZeroPage, purchaseEightDisciplinesZero);
		// The stored row is loaded by the id in the body; Assert.notNull throws
		// IllegalArgumentException with the translated message when no row matches.
		PurchaseEightDisciplinesZero dbPurchaseEightDisciplinesZero = (PurchaseEightDisciplinesZero) purchaseEightDisciplinesZeroService.getById(purchaseEightDisciplinesZeroPage.getId());
		Assert.notNull(dbPurchaseEightDisciplinesZero, I18nUtil.translate("i18n_alert_WWsxtWWWWWWKHeBjmhumty_97bb6fbe", "8D报告单[${0}]在系统没有查询到此单号", new String[]{purchaseEightDisciplinesZeroPage.getEightDisciplinesNumber()}));
		//状态发生变化
		if (!dbPurchaseEightDisciplinesZero.getEightDisciplinesStatus().equals(purchaseEightDisciplinesZeroPage.getEightDisciplinesStatus())){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWWsxtWzEIOhbrAWVWXVWFKmtkW_fadc48a1", "当前8D报告单,状态已经发生改变,请先刷新数据再次操作!"));
		}
		//驳回
		purchaseEightDisciplinesZeroService.reject(dbPurchaseEightDisciplinesZero, purchaseEightDisciplinesZeroPage);
		LoginUser loginUser = SysUtil.getLoginUser();
		// The history row records the operation label, the operator's real name, the time and the
		// reject reason as the option text.
		PurchaseEightDisciplinesOption eightDisciplinesOption = new PurchaseEightDisciplinesOption();
		eightDisciplinesOption.setId(IdWorker.getIdStr());
		eightDisciplinesOption.setHeadId(purchaseEightDisciplinesZero.getId());
		eightDisciplinesOption.setBusAccount(purchaseEightDisciplinesZero.getBusAccount());
		eightDisciplinesOption.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
		eightDisciplinesOption.setOperate("驳回");
		eightDisciplinesOption.setOperateUser(loginUser.getRealname());
		eightDisciplinesOption.setOperateTime(new Date());
		eightDisciplinesOption.setOperateOption(purchaseEightDisciplinesZeroPage.getRejectReason());
		eightDisciplinesOption.setCreateBy(loginUser.getSubAccount());
		eightDisciplinesOption.setCreateTime(new Date());
		eightDisciplinesOption.setUpdateBy(loginUser.getSubAccount());
		// updateTime reuses the createTime value so both match exactly, while operateTime and
		// createTime come from separate Date calls.
		eightDisciplinesOption.setUpdateTime(eightDisciplinesOption.getCreateTime());
		// The history row is written only after the service reject has returned, so a failing
		// reject leaves no history entry.
		purchaseEightDisciplinesOptionService.insert(eightDisciplinesOption);
		return super.commonSuccessResult(3);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseEightDisciplinesZeroPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "8D报告D0问题提出", value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("eightDisciplines#purchaseEightDisciplines:edit")
	@PermissionDataOpt(businessType = "eightDisciplines",beanClass = PurchaseEightDisciplinesZeroService.class)
	public Result<?> edit(@RequestBody PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroPage) {
		//新增
		if(StringUtils.isEmpty(purchaseEightDisciplinesZeroPage.getEightDisciplinesNumber())){
			// An empty report number means the report was never saved, so the request goes through
			// the full creation path, which generates the number; add's own result is not
			// returned.
			add(purchaseEightDisciplinesZeroPage);
		}else{
			PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
			BeanUtils.copyProperties(purchaseEightDisciplinesZeroPage, purchaseEightDisciplinesZero);
			// Attachment VOs are copied property by property into DTOs; when the request has none,
			// an empty list rather than null is passed on.
			List<PurchaseAttachmentDTO> attachmentDTOList = new ArrayList<>();
			if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesZeroPage.getPurchaseAttachmentList())) {
				for (EightDisciplinesAttachmentVO eightDisciplinesAttachmentVO : purchaseEightDisciplinesZeroPage.getPurchaseAttachmentList()) {
					PurchaseAttachmentDTO attachmentDTO = new PurchaseAttachmentDTO();
					BeanUtils.copyProperties(eightDisciplinesAttachmentVO, attachmentDTO);
					attachmentDTOList.add(attachmentDTO);
				}
			}
			// Unlike add, team members are passed without renumbering, so their item numbers and
			// links are whatever the request carries.
			purchaseEightDisciplinesZeroService.updateMain(purchaseEightDisciplinesZero,
					purchaseEightDisciplinesZeroPage.getEightDisciplinesTeamList(),
					purchaseEightDisciplinesZeroPage.getEightDisciplinesTwo(),
					purchaseEightDisciplinesZeroPage.getEightDisciplinesThreeList(),
					purchaseEightDisciplinesZeroPage.getEightDisciplinesFour(),
					purchaseEightDisciplinesZeroPage.getEightDisciplinesFiveList(),
					purchaseEightDisciplinesZeroPage.getEightDisciplinesSixList(),
					purchaseEightDisciplinesZeroPage.getEightDisciplinesSeven(),
					purchaseEightDisciplinesZeroPage.getEightDisciplinesEight(),
					attachmentDTOList);
		}
		// The response is rebuilt through queryById so edit returns the same shape as the detail
		// view, read back from the database with the request's id.
		String id = purchaseEightDisciplinesZeroPage.getId();
		return queryById(id);
	}

	/**
	 * 发布
	 *
	 * @param purchaseEightDisciplinesZeroPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "8D报告D0问题提出", value = "发布")
	@ApiOperation(value="发布", notes="发布")
	@PostMapping(value = "/publis")
	@RequiresPermissions("eightDisciplines#purchaseEightDisciplines:publish")
	@PermissionDataOpt(businessType = "eightDisciplines",beanClass = PurchaseEightDisciplinesZeroService.class)
	public Result<?> pubils(@RequestBody PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroPage) {
		PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
		BeanUtils.copyProperties(purchaseEightDisciplinesZeroPage, purchaseEightDisciplinesZero);
		//发布
		purchaseEightDisciplinesZeroService.publish(purchaseEightDisciplinesZeroPage);
		// All publish work happens in the service call above with the raw request object; the
		// response carries no report data.
		return super.commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "8D报告D0问题提出", value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("eightDisciplines#purchaseEightDisciplines:delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// Deletion by a single id is handed entirely to delMain.
		purchaseEightDisciplinesZeroService.delMain(id);
		return super.commonSuccessResult(4);
	}

	/**
	 * 关闭8D报告
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "关闭8D报告", value = "关闭8D报告")
	@ApiOperation(value="关闭8D报告", notes="关闭8D报告")
	@GetMapping(value= "/close")
	@RequiresPermissions("eightDisciplines#purchaseEightDisciplines:close")
	public Result<?> close(@RequestParam(name = "id", required = true)  String id,
						   @RequestParam(name = "closeReason", required = false) String closeReason){
		// Closing uses the service inherited from BaseController; the history row below is written
		// only after it returns.
		service.close(id);
		// A null, empty or whitespace-only reason closes the report without adding a history row.
		if(org.apache.commons.lang.StringUtils.isNotBlank(closeReason)){
			LoginUser loginUser = SysUtil.getLoginUser();
			// The header is reloaded after closing so the history row carries the stored id,
			// account and report number instead of request values.
			PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = purchaseEightDisciplinesZeroService.getById(id);
			PurchaseEightDisciplinesOption eightDisciplinesOption = new PurchaseEightDisciplinesOption();
			eightDisciplinesOption.setId(IdWorker.getIdStr());
			eightDisciplinesOption.setHeadId(purchaseEightDisciplinesZero.getId());
			eightDisciplinesOption.setBusAccount(purchaseEightDisciplinesZero.getBusAccount());
			eightDisciplinesOption.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
			eightDisciplinesOption.setOperate("关闭");
			eightDisciplinesOption.setOperateUser(loginUser.getRealname());
			eightDisciplinesOption.setOperateTime(new Date());
			eightDisciplinesOption.setOperateOption(closeReason);
			eightDisciplinesOption.setCreateBy(loginUser.getSubAccount());
			eightDisciplinesOption.setCreateTime(new Date());
			eightDisciplinesOption.setUpdateBy(loginUser.getSubAccount());
			eightDisciplinesOption.setUpdateTime(eightDisciplinesOption.getCreateTime());
			purchaseEightDisciplinesOptionService.insert(eightDisciplinesOption);
		}
		return super.commonSuccessResult(8);
	}


	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "8D报告D0问题提出", value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("eightDisciplines#purchaseEightDisciplines:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// The ids are split on commas without trimming: "a,b" gives ["a","b"], "a, b" gives ["a","
		// b"], and a trailing comma as in "a,b," adds no empty entry.
		purchaseEightDisciplinesZeroService.delBatchMain(Arrays.asList(ids.split(",")));
		return super.commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "8D报告D0问题提出", value = "通过id查询")
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("eightDisciplines#purchaseEightDisciplines:query")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The header must match both the id and the current tenant in els_account, so an id
		// belonging to another tenant finds no row.
		PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = purchaseEightDisciplinesZeroService.getOne(new QueryWrapper<PurchaseEightDisciplinesZero>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = new PurchaseEightDisciplinesZeroVO();
		// Spring's copyProperties needs a non-null source, so this step requires that the lookup
		// above found a row.
		BeanUtils.copyProperties(purchaseEightDisciplinesZero, purchaseEightDisciplinesZeroVO);
		//8D报告D1成立小组
		List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = purchaseEightDisciplinesTeamService.selectByMainId(id);
		purchaseEightDisciplinesZeroVO.setEightDisciplinesTeamList(purchaseEightDisciplinesTeamList);
		//8D报告D2问题界定
		List<PurchaseEightDisciplinesTwo> purchaseEightDisciplinesTwoList = purchaseEightDisciplinesTwoService.selectByMainId(id);
		// D2 holds one record: the first row is used, and an empty object replaces a missing one
		// so the client always gets a D2 object; D4, D7 and D8 follow the same rule.
		if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesTwoList)) {
			purchaseEightDisciplinesZeroVO.setEightDisciplinesTwo(purchaseEightDisciplinesTwoList.get(0));
		} else {
			purchaseEightDisciplinesZeroVO.setEightDisciplinesTwo(new PurchaseEightDisciplinesTwo());
		}
		//8D报告D3围堵措施
		List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList = purchaseEightDisciplinesThreeService.selectByMainId(id);
		// D3 is a list section and is set as returned, with no empty-object fallback; D5 and D6
		// below are handled the same way.
		purchaseEightDisciplinesZeroVO.setEightDisciplinesThreeList(purchaseEightDisciplinesThreeList);
		//8D报告D4原因分析
		List<PurchaseEightDisciplinesFour> purchaseEightDisciplinesFourList = purchaseEightDisciplinesFourService.selectByMainId(id);
		if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesFourList)) {
			purchaseEightDisciplinesZeroVO.setEightDisciplinesFour(purchaseEightDisciplinesFourList.get(0));
		} else {
			purchaseEightDisciplinesZeroVO.setEightDisciplinesFour(new PurchaseEightDisciplinesFour());
		}
		//8D报告D5纠正措施
		List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList = purchaseEightDisciplinesFiveService.selectByMainId(id);
		purchaseEightDisciplinesZeroVO.setEightDisciplinesFiveList(purchaseEightDisciplinesFiveList);
		//8D报告D6原因分析
		List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList = purchaseEightDisciplinesSixService.selectByMainId(id);
		purchaseEightDisciplinesZeroVO.setEightDisciplinesSixList(purchaseEightDisciplinesSixList);
		//8D报告D7预防再发生
		List<PurchaseEightDisciplinesSeven> purchaseEightDisciplinesSevenList = purchaseEightDisciplinesSevenService.selectByMainId(id);
		if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesSevenList)) {
			purchaseEightDisciplinesZeroVO.setEightDisciplinesSeven(purchaseEightDisciplinesSevenList.get(0));
		} else {
			purchaseEightDisciplinesZeroVO.setEightDisciplinesSeven(new PurchaseEightDisciplinesSeven());
		}
		//8D报告D8
		List<PurchaseEightDisciplinesEight> purchaseEightDisciplinesEightList = purchaseEightDisciplinesEightService.selectByMainId(id);
		if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesEightList)) {
			purchaseEightDisciplinesZeroVO.setEightDisciplinesEight(purchaseEightDisciplinesEightList.get(0));
		} else {
			purchaseEightDisciplinesZeroVO.setEightDisciplinesEight(new PurchaseEightDisciplinesEight());
		}
		//查询意见历史
		List<PurchaseEightDisciplinesOption> purchaseEightDisciplinesOptionList = purchaseEightDisciplinesOptionService.selectByNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());

		// History is looked up by report number, not by header id, and is set only when non-empty,
		// so an empty result leaves the field unset.
		if(CollectionUtil.isNotEmpty(purchaseEightDisciplinesOptionList)){
			purchaseEightDisciplinesZeroVO.setEightDisciplinesOptionList(purchaseEightDisciplinesOptionList);
		}
		//附件列表
		List<PurchaseAttachmentDTO> purchaseAttachmentList = baseRpcService.selectPurchaseAttachmentByMainId(id);
		// Attachments are fetched over RPC by header id and converted DTO to VO by property copy;
		// with none found, the attachment field is left unset.
		if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
			List<EightDisciplinesAttachmentVO> attachmentVOList = new ArrayList<>();
			for (PurchaseAttachmentDTO purchaseAttachmentDTO : purchaseAttachmentList) {
				EightDisciplinesAttachmentVO attachmentVO = new EightDisciplinesAttachmentVO();
				BeanUtils.copyProperties(purchaseAttachmentDTO, attachmentVO);
				attachmentVOList.add(attachmentVO);
			}
			purchaseEightDisciplinesZeroVO.setPurchaseAttachmentList(attachmentVOList);
		}
		return Result.ok(purchaseEightDisciplinesZeroVO);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D1成立小组
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过8D报告D0问题提出id查询8D报告D1成立小组", notes="通过8D报告D0问题提出id查询8D报告D1成立小组")
	@GetMapping(value = "/queryPurchaseEightDisciplinesTeamByMainId")
	@RequiresPermissions("eightDisciplines#purchaseEightDisciplines:query")
	public Result<?> queryPurchaseEightDisciplinesTeamListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Each per-section endpoint returns the raw rows for the header id and adds no tenant
		// filter of its own.
		List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = purchaseEightDisciplinesTeamService.selectByMainId(id);
		return Result.ok(purchaseEightDisciplinesTeamList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D2问题界定
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过8D报告D0问题提出id查询8D报告D2问题界定", notes="通过8D报告D0问题提出id查询8D报告D2问题界定")
	@GetMapping(value = "/queryPurchaseEightDisciplinesTwoByMainId")
	@RequiresPermissions("eightDisciplines#purchaseEightDisciplines:query")
	public Result<?> queryPurchaseEightDisciplinesTwoListByMainId(@RequestParam(name = "id", required = true) String id) {
		// This endpoint returns every D2 row, while the detail view in queryById keeps only the
		// first.
		List<PurchaseEightDisciplinesTwo> purchaseEightDisciplinesTwoList = purchaseEightDisciplinesTwoService.selectByMainId(id);
		return Result.ok(purchaseEightDisciplinesTwoList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D3围堵措施
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过8D报告D0问题提出id查询8D报告D3围堵措施", notes="通过8D报告D0问题提出id查询8D报告D3围堵措施")
	@GetMapping(value = "/queryPurchaseEightDisciplinesThreeByMainId")
	@RequiresPermissions("eightDisciplines#purchaseEightDisciplines:query")
	public Result<?> queryPurchaseEightDisciplinesThreeListByMainId(@RequestParam(name = "id", required = true) String id) {
		List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList = purchaseEightDisciplinesThreeService.selectByMainId(id);
		return Result.ok(purchaseEightDisciplinesThreeList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D4原因分析
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过8D报告D0问题提出id查询8D报告D4原因分析", notes="通过8D报告D0问题提出id查询8D报告D4原因分析")
	@GetMapping(value = "/queryPurchaseEightDisciplinesFourByMainId")
	@RequiresPermissions("eightDisciplines#purchaseEightDisciplines:query")
	public Result<?> queryPurchaseEightDisciplinesFourListByMainId(@RequestParam(name = "id", required = true) String id) {
		// This endpoint returns every D4 row as a list, while queryById reduces D4 to its first
		// row.
		List<PurchaseEightDisciplinesFour> purchaseEightDisciplinesFourList = purchaseEightDisciplinesFourService.selectByMainId(id);
		return Result.ok(purchaseEightDisciplinesFourList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D5纠正措施
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过8D报告D0问题提出id查询8D报告D5纠正措施", notes="通过8D报告D0问题提出id查询8D报告D5纠正措施")
	@GetMapping(value = "/queryPurchaseEightDisciplinesFiveByMainId")
	@RequiresPermissions("eightDisciplines#purchaseEightDisciplines:query")
	public Result<?> queryPurchaseEightDisciplinesFiveListByMainId(@RequestParam(name = "id", required = true) String id) {
		List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList = purchaseEightDisciplinesFiveService.selectByMainId(id);
		return Result.ok(purchaseEightDisciplinesFiveList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D6原因分析
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过8D报告D0问题提出id查询8D报告D6原因分析", notes="通过8D报告D0问题提出id查询8D报告D6原因分析")
	@GetMapping(value = "/queryPurchaseEightDisciplinesSixByMainId")
	@RequiresPermissions("eightDisciplines#purchaseEightDisciplines:query")
	public Result<?> queryPurchaseEightDisciplinesSixListByMainId(@RequestParam(name = "id", required = true) String id) {
		List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList = purchaseEightDisciplinesSixService.selectByMainId(id);
		return Result.ok(purchaseEightDisciplinesSixList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D7预防再发生
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过8D报告D0问题提出id查询8D报告D7预防再发生", notes="通过8D报告D0问题提出id查询8D报告D7预防再发生")
	@GetMapping(value = "/queryPurchaseEightDisciplinesSevenByMainId")
	@RequiresPermissions("eightDisciplines#purchaseEightDisciplines:query")
	public Result<?> queryPurchaseEightDisciplinesSevenListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Returns all D7 rows for the header id; queryById keeps only the first.
		List<PurchaseEightDisciplinesSeven> purchaseEightDisciplinesSevenList = purchaseEightDisciplinesSevenService.selectByMainId(id);
		return Result.ok(purchaseEightDisciplinesSevenList);
	}

	/**
	 * 通过8D报告D0问题提出id查询8D报告D8
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过8D报告D0问题提出id查询8D报告D7预防再发生", notes="通过8D报告D0问题提出id查询8D报告D7预防再发生")
	@GetMapping(value = "/queryPurchaseEightDisciplinesEightByMainId")
	@RequiresPermissions("eightDisciplines#purchaseEightDisciplines:query")
	public Result<?> queryPurchaseEightDisciplinesEightListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Returns all D8 rows for the header id; queryById keeps only the first or an empty
		// object.
		List<PurchaseEightDisciplinesEight> purchaseEightDisciplinesEightList = purchaseEightDisciplinesEightService.selectByMainId(id);
		return Result.ok(purchaseEightDisciplinesEightList);
	}

	/**
	 * 导出
	 *
	 * @return
	 */
	@PostMapping(value = "/exportXls")
	@RequiresPermissions("eightDisciplines#purchaseEightDisciplines:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // The request body map and request are passed unchanged to the base export, which is given
        // the export service class that builds the workbook.
        return super.exportXls(request, object, PurchaseEightDisciplinesExportServiceImpl.class);
    }

	/**
	 * 复制
	 * @param id
	 * @return
	 */
	/* 启用标准校验 */
	@SrmValidated
	@ApiOperation(value="复制", notes="复制")
	@PostMapping(value = "/copy/{id}")
	@RequiresPermissions("eightDisciplines#purchaseEightDisciplines:copy")
	public Result<?> copy(@PathVariable String id) {
		// Copying is handed to the D8 service with the header id from the path, and the response
		// carries no data.
		purchaseEightDisciplinesEightService.copy(id);
		return Result.ok();
	}

}
