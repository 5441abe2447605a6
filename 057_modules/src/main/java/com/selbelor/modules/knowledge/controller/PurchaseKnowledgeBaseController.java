/*
 * Serves the purchase-side knowledge base over REST: a paged list with per-record permission
 * flags, create, edit and publish, lifecycle actions and batch flag updates, detail views,
 * exports, a like toggle and tab counts. Most writes and state changes are handed to
 * KnowledgeBaseService, and this controller only prepares inputs or checks preconditions first.
 * publish, queryById, queryDetailById and look load a record by id together with els_account equal
 * to the tenant in TenantContext, and throw the same "not found" error when nothing matches. add
 * and edit both pass the body through baseDataBuild before saving. The detail views add
 * classification fields taken either from the record itself or from the tenant's catalogue row.
 */
package com.selbelor.modules.knowledge.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.event.AsyncEventNotifier;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.knowledge.dto.KnowledgeCatalogueDTO;
import com.selbelor.modules.knowledge.dto.KnowledgePermDTO;
import com.selbelor.modules.knowledge.entity.KnowledgeBase;
import com.selbelor.modules.knowledge.entity.KnowledgeBaseCatalogue;
import com.selbelor.modules.knowledge.entity.KnowledgeLike;
import com.selbelor.modules.knowledge.enumerate.KnowledgeClassificationStatus;
import com.selbelor.modules.knowledge.enumerate.KnowledgeStatusEnum;
import com.selbelor.modules.knowledge.event.SupplierAsyncEventType;
import com.selbelor.modules.knowledge.excel.KnowledgeVisitorExportServiceImpl;
import com.selbelor.modules.knowledge.excel.PurchaseKnowledgeCommentExportServiceImpl;
import com.selbelor.modules.knowledge.service.KnowledgeAccountPermService;
import com.selbelor.modules.knowledge.service.KnowledgeBaseCatalogueService;
import com.selbelor.modules.knowledge.service.KnowledgeBaseService;
import com.selbelor.modules.knowledge.service.KnowledgeCollectService;
import com.selbelor.modules.knowledge.service.KnowledgeCommentService;
import com.selbelor.modules.knowledge.service.KnowledgeLikeService;
import com.selbelor.modules.knowledge.service.KnowledgeVisitorService;
import com.selbelor.modules.knowledge.vo.KnowledgeBaseVo;
import com.selbelor.modules.knowledge.vo.KnowledgeCommentVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 采购资料库
 */
@BusinessModule(module = "knowledgeBase")
@Api(tags="采购资料库")
@RestController
@RequestMapping("/knowledge/purchaseKnowledgeBase")
public class PurchaseKnowledgeBaseController extends BaseController<KnowledgeBase, KnowledgeBaseService> {

	@Autowired
	private KnowledgeBaseService knowledgeBaseService;

	@Autowired
	private KnowledgeAccountPermService knowledgeAccountPermService;

	@Autowired
	private KnowledgeCommentService knowledgeCommentService;

	@Autowired
	private KnowledgeCollectService knowledgeCollectService;

	@Autowired
	private KnowledgeLikeService knowledgeLikeService;

	/**
	 * Remote service that supplies attachment lists to the detail endpoints and dictionary items
	 * to queryTabsCount.
	 */
	@Autowired
	private BaseRpcService baseRpcService;

	/**
	 * Records a visit each time queryDetailById or look succeeds.
	 */
	@Autowired
	private KnowledgeVisitorService knowledgeVisitorService;

	/**
	 * Looks up the current tenant's catalogue row for a record, which the detail views use when
	 * the record's els_account is not the tenant.
	 */
	@Autowired
	private KnowledgeBaseCatalogueService knowledgeBaseCatalogueService;
	/**
	 * 分页列表查询
	 *
	 * @param purchaseKnowledgeBase
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询采购资料库", notes="分页列表查询采购资料库")
	@GetMapping(value = "/list")
	@RequiresPermissions("knowledgeBase#KnowledgeBase:list")
	public Result<?> queryPurchasePageList(KnowledgeBase purchaseKnowledgeBase,
										   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
										   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
										   HttpServletRequest req) {

		// "stayClassify" and "beenClassified" are classification values rather than lifecycle
		// statuses, so they are moved into saleKnowledgeStatus. For example, status=stayClassify
		// becomes status null and saleKnowledgeStatus stayClassify, which is then matched against
		// sale_knowledge_status below.
		String status = purchaseKnowledgeBase.getStatus();
		if ("stayClassify".equals(status) || "beenClassified".equals(status)) {
			purchaseKnowledgeBase.setStatus(null);
			purchaseKnowledgeBase.setSaleKnowledgeStatus(status);
		}

		// Built after the swap above, so the entity passed in already has its status cleared when
		// it was a classification value.
		QueryWrapper<KnowledgeBase> queryWrapper = QueryGenerator.initQueryWrapper(purchaseKnowledgeBase, req.getParameterMap());

		Page<KnowledgeBase> page = new Page<>(pageNo, pageSize);

		// Adds the condition whenever the value is non-empty, whether it came from the swap or was
		// sent directly in the request.
		if (CharSequenceUtil.isNotEmpty(purchaseKnowledgeBase.getSaleKnowledgeStatus())) {
			queryWrapper.eq("sale_knowledge_status", purchaseKnowledgeBase.getSaleKnowledgeStatus());
		}

		IPage<KnowledgeBase> pageList = knowledgeBaseService.pagePurchaseBase(page, queryWrapper);

		// Sets otherAccount and hasCreatePerm on each record of the page, testing rules in order.
		// For another account's record that is still awaiting classification, only the admin flag
		// "1" grants permission. Otherwise admin flag "1" grants it. Otherwise a non-empty
		// adminUser grants it when that string contains the user id, and anything else denies it.
		for (KnowledgeBase base : page.getRecords()) {
			base.setOtherAccount(!SysUtil.getLoginUser().getElsAccount().equals(base.getElsAccount()));
			if (!SysUtil.getLoginUser().getElsAccount().equals(base.getElsAccount()) && "stayClassify".equals(base.getSaleKnowledgeStatus())) {
				base.setHasCreatePerm("1".equals(AdminFlagUtil.getAdminFlag()));
			}
			else if("1".equals(AdminFlagUtil.getAdminFlag()) ){
				base.setHasCreatePerm(true);
			}else if (CharSequenceUtil.isNotEmpty(base.getAdminUser())) {

				// A substring test on the stored string. For example, adminUser "u1,u2" with login
				// id "u2" gives true.
				base.setHasCreatePerm(base.getAdminUser().contains(SysUtil.getLoginUser().getId()));
			} else{
				base.setHasCreatePerm(false);
			}
		}
		return Result.ok(pageList);
	}

	/**
	 * Fills defaults before add or edit persists the record. needAudit "0" means no audit is
	 * required. Any other value, null included, is forced to "1" with audit status new, so every
	 * edit of an audited record starts its audit again. busAccount is always set to the current
	 * tenant, and empty or null locked, stared, allowDown and allowComment become "0".
	 */
	private void baseDataBuild(KnowledgeBase base){
		if ("0".equals(base.getNeedAudit())) {
			base.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}else {
			base.setNeedAudit("1");
			base.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		base.setBusAccount(TenantContext.getTenant());
		base.setLocked(CharSequenceUtil.emptyToDefault(base.getLocked(), "0"));
		base.setStared(CharSequenceUtil.emptyToDefault(base.getStared(), "0"));
		base.setAllowDown(CharSequenceUtil.emptyToDefault(base.getAllowDown(), "0"));
		base.setAllowComment(CharSequenceUtil.emptyToDefault(base.getAllowComment(), "0"));
	}

	/**
	 * 添加
	 *
	 * @param base
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购资料库-添加",businessNumber = "#id",operateType = 2)
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("knowledgeBase#KnowledgeBase:add")
	public Result<?> add(@RequestBody KnowledgeBase base) {
		// A new record always starts in the NEW status, whatever status the body carried.
		base.setStatus(KnowledgeStatusEnum.NEW.getValue());
		baseDataBuild(base);
		knowledgeBaseService.savePurchaseKnowledgeBase(base);
		// Returns the same entity instance that was handed to the save call.
		return Result.ok(base);
	}

	/**
	 * 编辑
	 *
	 * @param base
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购资料库-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("knowledgeBase#KnowledgeBase:edit")
	public Result<?> edit(@RequestBody KnowledgeBase base) {
		// Editing also resets the status to NEW and, through baseDataBuild, resets the audit
		// status. The record then has to pass publish's checks again.
		base.setStatus(KnowledgeStatusEnum.NEW.getValue());
		baseDataBuild(base);
		knowledgeBaseService.updatePurchaseKnowledgeBase(base);
		String id = base.getId();
		// Reloads through queryById so the response carries the same derived fields as a detail
		// read. It throws if the id does not match a record of the current tenant.
		return queryById(id);
	}

	/**
	 * 发布
	 *
	 * @param base
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购资料库-发布")
	@ApiOperation(value="发布", notes="发布")
	@PostMapping(value = "/purchase-publish")
	@RequiresPermissions("knowledgeBase#KnowledgeBase:publish")
	public Result<?> publish(@RequestBody KnowledgeBase base) {
		// The checks run against the stored record, not the request body, in this order: missing,
		// already published, then audit required but not finished. For example, needAudit "1" with
		// audit status new is rejected, while needAudit "0" skips the audit check entirely.
		KnowledgeBase old = knowledgeBaseService.getOne(new QueryWrapper<KnowledgeBase>().eq("id", base.getId()).eq("els_account", TenantContext.getTenant()));
		if (null == old) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKrJL_611f80bd", "不存在该资料"));
		}else if (KnowledgeStatusEnum.PUBLISH.getValue().equals(old.getStatus())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APJLIOhx_b989105e", "当前资料已经发布"));
		}else if ("1".equals(old.getNeedAudit()) && !AuditStatusEnum.AUDIT_FINISH.getValue().equals(old.getAuditStatus())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APJLLeRUzWxiThx_f79e03aa", "当前资料未通过审批，不允许发布"));
		}
		// The request body, not the loaded record, is what gets passed on for publishing.
		knowledgeBaseService.publish(base);
		return commonSuccessResult(3);
	}


	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购资料库-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping("/delete")
	@RequiresPermissions("knowledgeBase#KnowledgeBase:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// No lookup or tenant check is made here before delegating; the same holds for freeze,
		// thaw and cancel.
		knowledgeBaseService.delPurchaseKnowledgeBase(id);
		return Result.ok();
	}


	/**
	 * 通过id冻结
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购资料库-通过id冻结")
	@ApiOperation(value="通过id冻结", notes="通过id冻结")
	@PostMapping("/freeze/{id}")
	@RequiresPermissions("knowledgeBase#KnowledgeBase:freeze")
	public Result<?> freeze(@PathVariable("id") String id) {
		knowledgeBaseService.freeze(id);
		return Result.ok();
	}


	/**
	 * 通过id解冻
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购资料库-通过id解冻")
	@ApiOperation(value="通过id解冻", notes="通过id解冻")
	@PostMapping("/thaw/{id}")
	@RequiresPermissions("knowledgeBase#KnowledgeBase:thaw")
	public Result<?> thaw(@PathVariable("id") String id) {
		knowledgeBaseService.thaw(id);
		return Result.ok();
	}

	/**
	 * 通过id作废
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购资料库-通过id作废")
	@ApiOperation(value="通过id作废", notes="通过id作废")
	@PostMapping("/cancel/{id}")
	@RequiresPermissions("knowledgeBase#KnowledgeBase:cancel")
	public Result<?> cancel(@PathVariable("id") String id) {
		knowledgeBaseService.cancel(id);
		return Result.ok();
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping("/queryById")
	@RequiresPermissions("knowledgeBase#KnowledgeBase:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The tenant condition in the query means a record of another els_account is reported as
		// not existing.
		KnowledgeBase purchaseKnowledgeBase = knowledgeBaseService.getOne(new QueryWrapper<KnowledgeBase>().eq("id",id).eq("els_account", TenantContext.getTenant()));
		if (null == purchaseKnowledgeBase) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKrJL_611f80bd", "不存在该资料"));
		}
		// 判断是不是当前采购账号的资料
		if (TenantContext.getTenant().equals(purchaseKnowledgeBase.getElsAccount())) {
			// For the tenant's own record, classification is reported as done, and its time and
			// author are taken from the record's last update.
			purchaseKnowledgeBase.setSaleKnowledgeStatus(KnowledgeClassificationStatus.BEEN_CLASSIFIED.getValue());
			purchaseKnowledgeBase.setClassificationTime(purchaseKnowledgeBase.getUpdateTime());
			purchaseKnowledgeBase.setClassificationBy(purchaseKnowledgeBase.getUpdateBy());
		}else {
			// 分类目录
			KnowledgeBaseCatalogue catalogue = knowledgeBaseCatalogueService.queryByKnowIdAndEslAccount(TenantContext.getTenant(), purchaseKnowledgeBase.getId());
			if (null == catalogue) {
				purchaseKnowledgeBase.setSaleKnowledgeStatus(KnowledgeClassificationStatus.STAY_CLASSIFY.getValue());
			}else {
				purchaseKnowledgeBase.setSaleKnowledgeStatus(catalogue.getSaleKnowledgeStatus());
				purchaseKnowledgeBase.setClassificationTime(catalogue.getClassificationTime());
				purchaseKnowledgeBase.setClassificationBy(catalogue.getClassificationBy());

				purchaseKnowledgeBase.setKnowledgeCatalogue(catalogue.getSaleKnowledgeCatalogue());
				purchaseKnowledgeBase.setKnowledgeCatalogue_dictText(catalogue.getKnowledgeCatalogue_dictText());
			}
		}

		// Exposes the permitted accounts both as a list and as a comma-joined string; for example
		// ["a","b"] becomes "a,b".
		List<String> elsSubAccountList = knowledgeAccountPermService.listAccount(id);
		purchaseKnowledgeBase.setVisitorPermElsAccount(elsSubAccountList);
		purchaseKnowledgeBase.setVisitorPermElsAccountString(CollUtil.join(elsSubAccountList, ","));

		// 查询附件
		List<PurchaseAttachmentDTO> attachmentListByMainId = baseRpcService.getPurchaseAttachmentListByMainId(id);
		purchaseKnowledgeBase.setAttachmentList(attachmentListByMainId);

		return Result.ok(purchaseKnowledgeBase);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping("/queryDetailById")
	@RequiresPermissions("knowledgeBase#KnowledgeBase:view")
	public Result<?> queryDetailById(@RequestParam(name="id") String id) {
		// Applies the same lookup and classification overlay as queryById, then adds comments,
		// collect and like flags, attachments and a visit log entry. It does not fill the visitor
		// permission fields.
		KnowledgeBase purchaseKnowledgeBase = knowledgeBaseService.getOne(new QueryWrapper<KnowledgeBase>().eq("id",id).eq("els_account", TenantContext.getTenant()));
		if (null == purchaseKnowledgeBase) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKrJL_611f80bd", "不存在该资料"));
		}
		if (TenantContext.getTenant().equals(purchaseKnowledgeBase.getElsAccount())) {
			purchaseKnowledgeBase.setSaleKnowledgeStatus(KnowledgeClassificationStatus.BEEN_CLASSIFIED.getValue());
			purchaseKnowledgeBase.setClassificationTime(purchaseKnowledgeBase.getUpdateTime());
			purchaseKnowledgeBase.setClassificationBy(purchaseKnowledgeBase.getUpdateBy());
		}else {
			// 分类目录
			KnowledgeBaseCatalogue catalogue = knowledgeBaseCatalogueService.queryByKnowIdAndEslAccount(TenantContext.getTenant(), purchaseKnowledgeBase.getId());
			if (null == catalogue) {
				purchaseKnowledgeBase.setSaleKnowledgeStatus(KnowledgeClassificationStatus.STAY_CLASSIFY.getValue());
			}else {
				purchaseKnowledgeBase.setSaleKnowledgeStatus(catalogue.getSaleKnowledgeStatus());
				purchaseKnowledgeBase.setClassificationTime(catalogue.getClassificationTime());
				purchaseKnowledgeBase.setClassificationBy(catalogue.getClassificationBy());

				purchaseKnowledgeBase.setKnowledgeCatalogue(catalogue.getSaleKnowledgeCatalogue());
				purchaseKnowledgeBase.setKnowledgeCatalogue_dictText(catalogue.getKnowledgeCatalogue_dictText());
			}
		}

		// Page size 10000 fetches up to that many root comments in a single page.
		IPage<KnowledgeCommentVo> commentList = knowledgeCommentService.pageRootTreeCommentByKnowledgeId(id, new Page<>(0, 10000));
		// Converts after the classification overlay so the overlaid values are present when the
		// VO's matching properties are filled.
		KnowledgeBaseVo result = Convert.convert(KnowledgeBaseVo.class, purchaseKnowledgeBase);
		result.setCommentList(commentList);

		// Both flags are computed for the login user's id, so the same record can show different
		// flags to different users.
		boolean collect = knowledgeCollectService.checkIfExists(id,SysUtil.getLoginUser().getId());

		result.setCollect(collect);

		boolean like = knowledgeLikeService.checkIfExists(id,SysUtil.getLoginUser().getId());
		result.setLike(like);

		// Every successful detail read is logged as a visit, even when the caller has viewed the
		// record before.
		knowledgeVisitorService.logVisitor(purchaseKnowledgeBase, SysUtil.getLoginUser().getId());


		// 查询附件
		List<PurchaseAttachmentDTO> attachmentListByMainId = baseRpcService.getPurchaseAttachmentListByMainId(id);
		result.setAttachmentList(attachmentListByMainId);


		return Result.ok(result);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping("/look")
	@RequiresPermissions("knowledgeBase#KnowledgeBase:view")
	public Result<?> look(@RequestParam(name="id") String id) {
		// Only validates that the record exists for the tenant and records a visit; the response
		// carries no data.
		KnowledgeBase purchaseKnowledgeBase = knowledgeBaseService.getOne(new QueryWrapper<KnowledgeBase>().eq("id",id).eq("els_account", TenantContext.getTenant()));
		if (null == purchaseKnowledgeBase) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKrJL_611f80bd", "不存在该资料"));
		}


		knowledgeVisitorService.logVisitor(purchaseKnowledgeBase, SysUtil.getLoginUser().getId());


		return Result.ok();
	}

	/**
	 * 设为推荐文档
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "资料管理-设为推荐文档")
	@ApiOperation(value="设为推荐文档", notes="设为推荐文档")
	@PostMapping ("/settingRecommend")
	@RequiresPermissions("knowledgeBase#KnowledgeBase:settingRecommend")
	public Result<?> settingRecommend(@RequestBody List<String> ids) {
		// One UPDATE marks every listed id as recommended, limited to rows of the current tenant.
		// Ids of other accounts are left unchanged without any error.
		LambdaUpdateWrapper<KnowledgeBase> wrapper = Wrappers.lambdaUpdate();
		wrapper.eq(KnowledgeBase::getElsAccount, TenantContext.getTenant())
				.in(KnowledgeBase::getId, ids);
		wrapper.set(KnowledgeBase::getStared, "1");
		knowledgeBaseService.update(wrapper);
		return Result.ok();
	}

	/**
	 * 设为下载权限
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "资料管理-设为下载权限")
	@ApiOperation(value="设置下载权限", notes="设置下载权限")
	@PostMapping ("/settingDownPerm/{perm}")
	@RequiresPermissions("knowledgeBase#KnowledgeBase:settingDownPerm")
	public Result<?> settingDownPerm(@RequestBody List<String> ids, @PathVariable("perm") String perm) {
		LambdaUpdateWrapper<KnowledgeBase> wrapper = Wrappers.lambdaUpdate();
		wrapper.eq(KnowledgeBase::getElsAccount, TenantContext.getTenant())
				.in(KnowledgeBase::getId, ids);
		// Only "1" enables download; any other path value, for example "2", is stored as "0".
		wrapper.set(KnowledgeBase::getAllowDown, "1".equals(perm) ? perm : "0");
		knowledgeBaseService.update(wrapper);
		return Result.ok();
	}

	/**
	 * 设置访问权限
	 *
	 * @return
	 */
	@AutoLog(value = "资料管理-设置访问权限")
	@ApiOperation(value="设置访问权限", notes="设置访问权限")
	@PostMapping ("/settingVisitorPerm")
	@RequiresPermissions("knowledgeBase#KnowledgeBase:settingVisitorPerm")
	public Result<?> settingVisitorPerm(@RequestBody KnowledgePermDTO permDTO) {
		knowledgeBaseService.settingVisitorPerm(permDTO);
		return Result.ok();
	}

	/**
	 * 设置分类目录
	 *
	 * @return
	 */
	@AutoLog(value = "资料管理-设置分类目录")
	@ApiOperation(value="设置分类目录", notes="设置分类目录")
	@PostMapping ("/settingCatalogue")
	@RequiresPermissions("knowledgeBase#KnowledgeBase:settingCatalogue")
	public Result<?> settingCatalogue(@RequestBody KnowledgeCatalogueDTO catalogueDTO) {
		knowledgeBaseService.settingCatalogue(catalogueDTO);
		return Result.ok();
	}

	/**
	 * 导出访问记录
	 *
	 * @return
	 */
	@AutoLog(value = "资料管理-导出访问记录")
	@ApiOperation(value="导出访问记录", notes="导出访问记录")
	@PostMapping("/exportVisitorLog")
	@RequiresPermissions("knowledgeBase#KnowledgeBase:exportVisitorLog")
	public ModelAndView exportVisitorLog(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// The request body map is handed unchanged to the base export together with the visitor
		// export service class.
		return super.exportXls(request, object, KnowledgeVisitorExportServiceImpl.class);
	}

	/**
	 * 导出评论
	 *
	 * @param request
	 * @param object
	 * @return
	 */
	@AutoLog(value = "资料管理-导出评论")
	@ApiOperation(value="导出评论", notes="导出评论")
	@PostMapping("/exportComment")
	@RequiresPermissions("knowledgeBase#KnowledgeBase:exportComment")
	public ModelAndView exportComment(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Same export path as exportVisitorLog, using the comment export service class.
		return super.exportXls(request, object, PurchaseKnowledgeCommentExportServiceImpl.class);
	}

	/**
	 * 点赞
	 *
	 * @return
	 */
	@AutoLog(value = "资料管理-点赞")
	@ApiOperation(value="点赞", notes="点赞")
	@PostMapping("/like/{knowledgeId}")
	@RequiresPermissions("knowledgeBase#KnowledgeBase:view")
	public Result<?> like(@PathVariable("knowledgeId") String knowledgeId) {
		// Loaded by id only, with no tenant condition, unlike the detail endpoints.
		KnowledgeBase base = knowledgeBaseService.getById(knowledgeId);
		if (null == base) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKrJL_611f80bd", "不存在该资料"));
		}
		LoginUser loginUser = SysUtil.getLoginUser();

		// The endpoint toggles a like. If the login user has already liked the record, the like is
		// removed and an empty result is returned.
		boolean exists = knowledgeLikeService.checkIfExists(knowledgeId, loginUser.getId());
		if (exists) {
			knowledgeLikeService.removeLike(knowledgeId,loginUser.getId());
			AsyncEventNotifier.notify(base.getId(), SupplierAsyncEventType.KNOWLEDGE_VOLUME_REFRESH);
			return Result.ok();
		}

		KnowledgeLike like = new KnowledgeLike();
		like.setKnowledgeId(knowledgeId);
		like.setCreateTime(new Date());
		like.setKnowledgeTitle(base.getKnowledgeTitle());
		like.setAccountId(loginUser.getId());
		// createBy joins els account and sub account with an underscore; for example "100000" and
		// "1001" give "100000_1001".
		like.setCreateBy(loginUser.getElsAccount() + "_" + loginUser.getSubAccount());
		knowledgeLikeService.save(like);

		// The refresh event is sent after both removal and creation, so counts derived from likes
		// are refreshed either way.
		AsyncEventNotifier.notify(knowledgeId, SupplierAsyncEventType.KNOWLEDGE_VOLUME_REFRESH);

		// Returns the id of the new like so the caller can tell a created like from a removal.
		return Result.ok(like.getId());
	}


	/**
	 * 通过列表页页签数量查询
	 *
	 * @return
	 */
	@ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping("/counts")
	@RequiresPermissions("knowledgeBase#KnowledgeBase:list")
	public Result<?> queryTabsCount(KnowledgeBase knowledgeBase,HttpServletRequest req) {

		// Builds tabs from two grouped count queries over the same request filters. The first
		// groups by lifecycle status, the second by classification status.
		List<CountVO> result = new ArrayList<>();

		QueryWrapper<KnowledgeBase> queryWrapper = QueryGenerator.initQueryWrapper(knowledgeBase, req.getParameterMap());
		// Clears any ordering so sort columns taken from the request do not have to appear in the
		// GROUP BY of the count query.
		MybatisPlusUtils.clearOrderBy(queryWrapper);
		queryWrapper.select("status", "count(0) as participateQuantity");
		queryWrapper.groupBy("status");

		List<KnowledgeBase> list = knowledgeBaseService.listPurchaseBaseToCount(queryWrapper);
		// Maps each status to its row count through the participateQuantity alias on the entity.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(KnowledgeBase::getStatus, KnowledgeBase::getParticipateQuantity));

		// The "all" tab sums every grouped count, including statuses absent from the dictionary.
		// For example, counts of 3 and 5 give 8.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry: countMap.entrySet()) {
			all += entry.getValue();
		}
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, all));
		List<DictDTO> srmRectificationAppealStatus = baseRpcService.queryDictItemsByCode("knowledgeStatus", TenantContext.getTenant());
		// One tab per dictionary item, in the order the dictionary returns them. A status with no
		// matching rows shows 0.
		for(DictDTO status : srmRectificationAppealStatus) {
			Integer total = countMap.get(status.getValue()) ==  null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
		}


		// Rebuilt from scratch because the previous wrapper already carries the status select and
		// grouping.
		queryWrapper = QueryGenerator.initQueryWrapper(knowledgeBase, req.getParameterMap());
		MybatisPlusUtils.clearOrderBy(queryWrapper);
		queryWrapper.select("sale_knowledge_status", "count(0) as participateQuantity");
		queryWrapper.groupBy("sale_knowledge_status");

		list = knowledgeBaseService.listPurchaseBaseToCount(queryWrapper);
		countMap = list.stream().collect(Collectors.toMap(KnowledgeBase::getSaleKnowledgeStatus, KnowledgeBase::getParticipateQuantity));
		srmRectificationAppealStatus = baseRpcService.queryDictItemsByCode("saleKnowledgeClassificationStatus", TenantContext.getTenant());
		// Classification tabs are appended after the status tabs and use the same field name
		// "status".
		for(DictDTO status : srmRectificationAppealStatus) {
			Integer total = countMap.get(status.getValue()) ==  null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
		}

		return Result.ok(result);
	}
}
