/*
 * Manages tender projects: it creates, edits, deletes, cancels and publishes a project header
 * together with its subpackage rows, material item rows and attachments. saveMain and updateMain
 * set header status fields, write the header, then call insertData, which rebuilds every child
 * table for the header id by deleting and then inserting. publish reloads the children from
 * storage and fills in missing material ids and numbers. It then validates everything through
 * checkAndSetParam before any write, moves the header and subpackages to their published states,
 * and archives the project attachments. replenishMaterialNumber pushes a corrected material from
 * one item row into the quote, bid-winning and clarification material tables, matching them by the
 * item's previous material id. getExecutorAuthority turns the login user's relation to a project
 * into a "1", "2" or "0" code.
 */
package com.selbelor.modules.tender.project.service.impl;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentHead;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.service.TenderProjectArchiveAttachmentHeadService;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderQuoteMaterial;
import com.selbelor.modules.tender.attachment.entity.SaleTenderQuoteMaterial;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderQuoteMaterialService;
import com.selbelor.modules.tender.attachment.service.SaleTenderQuoteMaterialService;
import com.selbelor.modules.tender.calibration.entity.PurchaseBidWinningAffirmMaterial;
import com.selbelor.modules.tender.calibration.service.PurchaseBidWinningAffirmMaterialService;
import com.selbelor.modules.tender.clarification.service.PurchaseClarificationQuoteMaterialService;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectItem;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectMember;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.PurchaseOrgTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectStatusEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.mapper.PurchaseTenderProjectHeadMapper;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectItemService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectMemberService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.utils.TenderProjectMemberUtils;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectHeadVO;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectSubpackageInfoVO;

import javax.annotation.Resource;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 招投标项目表;招投标项目头表
 */
@Service
@Slf4j
public class PurchaseTenderProjectHeadServiceImpl extends BaseServiceImpl<PurchaseTenderProjectHeadMapper, PurchaseTenderProjectHead> implements PurchaseTenderProjectHeadService {

	/**
	 * Subpackage rows of a project; insertData, delMain and the query methods reach them through
	 * the header id.
	 */
	@Autowired
	private PurchaseTenderProjectSubpackageInfoService purchaseTenderProjectSubpackageInfoService;
	/**
	 * Material item rows, read and rebuilt by header id; the misspelled field name is used
	 * throughout and must stay as is.
	 */
	@Autowired
	private PurchaseTenderProjectItemService projectItemSerivice;
	/**
	 * Project group members, read only by getExecutorAuthority.
	 */
	@Autowired
	private PurchaseTenderProjectMemberService purchaseTenderProjectMemberService;
	/**
	 * Injected as a lazy proxy, so the bean is resolved on first use rather than when this service
	 * is built; the four lazy services are used only by replenishMaterialNumber.
	 */
	@Resource
	@Lazy
	private SaleTenderQuoteMaterialService saleTenderQuoteMaterialService;
	/**
	 * Lazy proxy for the purchase-side quote material table updated in replenishMaterialNumber.
	 */
	@Resource
	@Lazy
	private PurchaseTenderQuoteMaterialService purchaseTenderQuoteMaterialService;
	/**
	 * Lazy proxy for the bid-winning confirmation material table updated in
	 * replenishMaterialNumber.
	 */
	@Resource
	@Lazy
	private PurchaseBidWinningAffirmMaterialService bidWinningAffirmMaterialService;
	/**
	 * Lazy proxy for clarification quote materials; replenishMaterialNumber hands it an update
	 * wrapper built from PurchaseTenderQuoteMaterial column references.
	 */
	@Resource
	@Lazy
	private PurchaseClarificationQuoteMaterialService clarificationQuoteMaterialService;

	/**
	 * Creates a project. It draws a number from the "tenderProjectNumber" code rule with the
	 * header as input, stamps the current tenant, and starts the project in NEW status. It saves
	 * the header before insertData because insertData links every child row through the header id.
	 * The whole method runs in one transaction that rolls back on any RuntimeException, including
	 * assertion and RPC failures.
	 */
	@Override
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	public void saveMain(PurchaseTenderProjectHead purchaseTenderProjectHead,List<PurchaseTenderProjectSubpackageInfoVO> subpackageInfoVOList,List<PurchaseTenderProjectItem> purchaseTenderProjectItemList,List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// 设置项目编号
		purchaseTenderProjectHead.setTenderProjectNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("tenderProjectNumber",purchaseTenderProjectHead));
		// The owning account comes from the tenant context of the current request, not from the
		// submitted header.
		purchaseTenderProjectHead.setElsAccount(TenantContext.getTenant());
		// 设置待发布状态
		purchaseTenderProjectHead.setTenderStatus(TenderProjectStatusEnum.NEW.getValue());
		// The base class defaults are applied after number, tenant and status, and before the
		// audit status and delete flag are set.
		super.setHeadDefaultValue(purchaseTenderProjectHead);
		// 审核状态
		if ("0".equals(purchaseTenderProjectHead.getAudited())) {
			// Only an audited flag of exactly "0" skips approval; null or any other value, for
			// example "1", takes the else branch and starts the audit as AUDIT_NEW.
			purchaseTenderProjectHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		} else {
			purchaseTenderProjectHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		// New rows are always stored as not deleted, whatever the caller sent.
		purchaseTenderProjectHead.setDeleted(CommonConstant.DEL_FLAG_0);
		// Insert of the header row; children follow in insertData.
		this.save(purchaseTenderProjectHead);
		// 插入分包数据、物料项目数据、附件数据
		insertData(purchaseTenderProjectHead, subpackageInfoVOList, purchaseTenderProjectItemList, purchaseAttachmentList);
	}

	/**
	 * Validates a project before publishing and fills in the enterprise name when it is blank.
	 * Each Spring Assert throws IllegalArgumentException with a translated message. That is a
	 * RuntimeException, so inside publish it rolls back the transaction before any status is
	 * written. Checks run in order and stop at the first failure.
	 */
	public void checkAndSetParam(PurchaseTenderProjectHead purchaseTenderProjectHead,
								 List<PurchaseTenderProjectSubpackageInfo> subpackageInfoList,
								 List<PurchaseTenderProjectItem> projectItemList) {
		Assert.isTrue(StringUtils.isNotBlank(purchaseTenderProjectHead.getTenderProjectType()), I18nUtil.translate("i18n_field_YBdIAcxOLVW_5e2b2640", "招标项目类型不能为空！"));
		// The null check has to come first, because the next line calls compareTo on the budget.
		Assert.isTrue(purchaseTenderProjectHead.getProjectBudget() != null, I18nUtil.translate("i18n_field_YBdIUdxOLVW_ebaedafd", "招标项目预算不能为空！"));
		// The budget must be strictly positive: 0 fails, 0.01 passes.
		Assert.isTrue(purchaseTenderProjectHead.getProjectBudget().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_field_YBdIUdlTPfUQW_52f10bc9", "招标项目预算必须要大于零！"));
		// Self-purchase needs a named executor sub account, and the executor must belong to the
		// project's own account. Any other org type needs an agency, and the executor must belong
		// to that agency.
		if (PurchaseOrgTypeEnum.SELF_PURCHASE.getValue().equals(purchaseTenderProjectHead.getPurchaseOrgType())) {
			Assert.isTrue(StringUtils.isNotBlank(purchaseTenderProjectHead.getPurchaseExecutorSubAccount()), I18nUtil.translate("i18n_field_nRRcLxOLVW_210d6bc2", "采购执行人不能为空！"));
			Assert.isTrue(purchaseTenderProjectHead.getElsAccount().equals(purchaseTenderProjectHead.getPurchaseExecutorAccount()), I18nUtil.translate("i18n_alert_YBtLUnRRcLxKeIVRW_b401770a", "招标单位与采购执行人不在同一组织！"));
		} else {
			Assert.isTrue(StringUtils.isNotBlank(purchaseTenderProjectHead.getAgencyElsAccount()), I18nUtil.translate("i18n_field_ovtRxOLVW_943d90c4", "代理机构不能为空！"));
			// For agency projects the executor account must match the agency account exactly.
			Assert.isTrue(purchaseTenderProjectHead.getPurchaseExecutorAccount().equals(purchaseTenderProjectHead.getAgencyElsAccount()), I18nUtil.translate("i18n_alert_ovtRUnRRcLxKeIVRW_e4830181", "代理机构与采购执行人不在同一组织！"));
		}
		// The tender person's real name must not be blank in either org type.
		Assert.isTrue(StringUtils.isNotBlank(purchaseTenderProjectHead.getElsRealname()), I18nUtil.translate("i18n_field_YBLxOLVW_ea4b1a03", "招标人不能为空！"));
		// A blank enterprise name is filled from the login user's tenant record, fetched through
		// the account RPC service.
		if (StrUtil.isBlank(purchaseTenderProjectHead.getPurchaseEnterpriseName())) {
			// 获取当前登录用户
			LoginUserDTO user = SysUtil.getLoginUser();
			// 查询当前登录用户的企业信息
			List<ElsTenantDTO> tenantList = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getTenantList(Arrays.asList(user.getElsAccount()));
			// The first tenant returned is used; an empty result list makes get(0) throw and
			// aborts the publish.
			ElsTenantDTO elsTenantDTO = tenantList.get(0);
			purchaseTenderProjectHead.setPurchaseEnterpriseName(elsTenantDTO.getCompanyName());
		}
		// At least one subpackage is required; per-row checks follow.
		Assert.isTrue(!subpackageInfoList.isEmpty(), I18nUtil.translate("i18n_field_RRPjImzscW_399cd384", "至少要有一个分包行！"));

		// The checks run on a parallel stream, so when several rows fail, which row's message is
		// reported is not fixed. The first assertion thrown still ends the call.
		subpackageInfoList.parallelStream().forEach(subpackageInfo -> {
			Assert.isTrue(StringUtils.isNotBlank(subpackageInfo.getTenderType()), I18nUtil.translate("i18n_field_YBCKxOLVW_27e1d02f", "招标方式不能为空！"));
			Assert.isTrue(StringUtils.isNotBlank(subpackageInfo.getCheckType()), I18nUtil.translate("i18n_field_UJCKxOLVW_e56fad57", "审查方式不能为空！"));
			Assert.isTrue(StringUtils.isNotBlank(subpackageInfo.getProcessType()), I18nUtil.translate("i18n_field_YBLTxOLVW_3bd58f81", "招标程序不能为空！"));
			Assert.isTrue(StringUtils.isNotBlank(subpackageInfo.getSubpackageName()), I18nUtil.translate("i18n_field_zsRLxOLVW_44e428af", "分包名称不能为空！"));
		});
		// 物料名称校验
		List<String> rowList = new ArrayList<>();
		// Collects the item numbers of every row with a blank material name, so one error lists
		// all offending rows.
		for (PurchaseTenderProjectItem purchaseTenderProjectItem : projectItemList) {
			if (StrUtil.isBlank(purchaseTenderProjectItem.getMaterialName())) {
				rowList.add(purchaseTenderProjectItem.getItemNumber());
			}
		}
		// The row numbers are joined with commas into placeholder {0}. Rows "2" and "5" produce
		// "第2,5行的物料名称不能为空！". The message is translated even when the list is empty and the check
		// passes.
		Assert.isTrue(CollectionUtil.isEmpty(rowList), I18nUtil.translate("i18n_alert_n0cjSLRLxOLV_6d11616a", "第{0}行的物料名称不能为空！", new String[]{StringUtils.join(rowList, ",")}));
	}

	/**
	 * Rebuilds all child data of a header in three groups: subpackages, items, attachments. Each
	 * group is first deleted by header id and then inserted from the given list. A null or empty
	 * list therefore leaves that group empty. Subpackage numbers are requested anew on every call,
	 * so an edit also renumbers existing subpackages.
	 */
	@Override
	public void insertData(PurchaseTenderProjectHead purchaseTenderProjectHead, List<PurchaseTenderProjectSubpackageInfoVO> subpackageInfoVOList,
						   List<PurchaseTenderProjectItem> purchaseTenderProjectItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// 构建分包数据
		List<PurchaseTenderProjectSubpackageInfo> subpackageInfoList = SysUtil.copyProperties(subpackageInfoVOList, PurchaseTenderProjectSubpackageInfo.class);
		// One code is requested per subpackage, before the old rows are deleted. The list is read
		// by position below, so it must hold at least as many codes as there are rows; with no
		// rows, zero codes are requested.
		List<String> nextCodes = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCodes("subpackageNumber",
								subpackageInfoList, subpackageInfoList.size());

		// 修改分包数据----1.先删除
		purchaseTenderProjectSubpackageInfoService.delMain(purchaseTenderProjectHead.getId());

		// 修改分包数据----2.在新增
		if (CollectionUtil.isNotEmpty(subpackageInfoList)) {
			// Positional cursor into nextCodes: three subpackages take codes 0, 1 and 2 in list
			// order.
			int index = 0;
			for (PurchaseTenderProjectSubpackageInfo subpackageInfo : subpackageInfoList) {
				// Each subpackage is re-linked to the header and takes its current project name,
				// so renaming a project carries through on the next save.
				subpackageInfo.setHeadId(purchaseTenderProjectHead.getId());
				subpackageInfo.setTenderProjectName(purchaseTenderProjectHead.getTenderProjectName());
				subpackageInfo.setSubpackageNumber(nextCodes.get(index++));
				// 分包加密和CA没有值时默认为主项目中的值
				if (StrUtil.isBlank(subpackageInfo.getUseCa())) {
					// Blank here means null, empty or whitespace only; any such value inherits the
					// header's setting.
					subpackageInfo.setUseCa(purchaseTenderProjectHead.getUseCa());
				}
				if (StrUtil.isBlank(subpackageInfo.getOpenBidEncrypt())) {
					subpackageInfo.setOpenBidEncrypt(purchaseTenderProjectHead.getOpenBidEncrypt());
				}
				// 设置默认值
				subpackageInfo.setStatus(TenderProjectSubpackageStatusEnum.NEW.getValue());
				subpackageInfo.setDeleted(CommonConstant.DEL_FLAG_0);
			}
			// Saved in batches of up to 1000 rows.
			purchaseTenderProjectSubpackageInfoService.saveBatch(subpackageInfoList, 1000);
		}
		// 修改物料数据----1.先删除
		projectItemSerivice.deleteByMainId(purchaseTenderProjectHead.getId());
		// 修改物料数据----2.在新增
		if (CollectionUtil.isNotEmpty(purchaseTenderProjectItemList)) {
			// 新增行号
			int itemNumber = 0;
			// Items get a fresh generated id on every save, so ids from earlier saves are not
			// kept. Line numbers are reassigned from 1 in list order: three items become "1", "2",
			// "3", whatever numbers the client sent.
			for (PurchaseTenderProjectItem purchaseTenderProjectItem : purchaseTenderProjectItemList) {
				purchaseTenderProjectItem.setId(IdWorker.getIdStr());
				purchaseTenderProjectItem.setHeadId(purchaseTenderProjectHead.getId());
				purchaseTenderProjectItem.setTenderProjectNumber(purchaseTenderProjectHead.getTenderProjectNumber());
				// Status and no-material flag are reset to "0" unconditionally here, unlike
				// replenish, which keeps a non-blank item status.
				purchaseTenderProjectItem.setItemStatus("0");
				purchaseTenderProjectItem.setNoMaterial("0");
				purchaseTenderProjectItem.setDeleted(CommonConstant.DEL_FLAG_0);
				// 行号
				purchaseTenderProjectItem.setItemNumber(++itemNumber + "");
				SysUtil.setSysParam(purchaseTenderProjectItem, purchaseTenderProjectHead);
			}
			// 保存采购招标项目物料项目表
			projectItemSerivice.saveBatch(purchaseTenderProjectItemList);
		}
		// Attachments for the header are deleted through the remote service even when no new list
		// is given, so an empty list clears them.
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(purchaseTenderProjectHead.getId());
		// The header id is set on each attachment before the remote batch insert.
		if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
			//设置headId
			purchaseAttachmentList.parallelStream().forEach(attachment -> attachment.setHeadId(purchaseTenderProjectHead.getId()));
			//新增附件
			SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
		}
	}

	/**
	 * Replaces all items of a header with the given list. It fills missing material ids and
	 * numbers and renumbers lines before validating names. Item ids are not regenerated here,
	 * unlike insertData. Rows with a blank material id or number are marked no-material "1".
	 */
	@Override
	public void replenish(PurchaseTenderProjectHead purchaseTenderProjectHead, List<PurchaseTenderProjectItem> projectItemList) {
		// 生成物料编号
		long count = projectItemList.stream().filter(projectItem -> StrUtil.isBlank(projectItem.getMaterialNumber())).count();
		// Numbers are consumed in list order. With five items where rows 2 and 4 lack numbers, two
		// numbers are generated: row 2 takes the first and row 4 the second.
		Queue<String> materialNumbers = TenderProjectMemberUtils.generatorMaterialNumber(count);
		// 新增行号
		int itemNumber = 0;
		for (PurchaseTenderProjectItem purchaseTenderProjectItem : projectItemList) {
			purchaseTenderProjectItem.setHeadId(purchaseTenderProjectHead.getId());
			purchaseTenderProjectItem.setTenderProjectNumber(purchaseTenderProjectHead.getTenderProjectNumber());
			// An existing item status is kept; only a blank one defaults to "0".
			if (StrUtil.isBlank(purchaseTenderProjectItem.getItemStatus())) {
				purchaseTenderProjectItem.setItemStatus("0");
			}
			//没有物料id的补充物料
			if (StrUtil.isBlank(purchaseTenderProjectItem.getMaterialId())) {
				// A row without a material id gets a generated id and is flagged as having no
				// master material.
				purchaseTenderProjectItem.setMaterialId(IdWorker.getIdStr());
				purchaseTenderProjectItem.setNoMaterial("1");
			}
			//没有物料编号的补充物料
			if (StrUtil.isBlank(purchaseTenderProjectItem.getMaterialNumber())) {
				// Polling cannot run dry, because the queue size equals the count of blank-number
				// rows taken above.
				purchaseTenderProjectItem.setMaterialNumber(materialNumbers.poll());
				purchaseTenderProjectItem.setNoMaterial("1");
			}
			purchaseTenderProjectItem.setDeleted(CommonConstant.DEL_FLAG_0);
			// 行号
			purchaseTenderProjectItem.setItemNumber(++itemNumber + "");
			// Header-derived system fields are applied to each item after the line number is set.
			SysUtil.setSysParam(purchaseTenderProjectItem, purchaseTenderProjectHead);
		}
		// 验证 物料名称是否存在
		List<String> rowList = new ArrayList<>();
		// Validation runs after renumbering, so the reported row numbers are the new line numbers
		// 1..n.
		for (PurchaseTenderProjectItem purchaseTenderProjectItem : projectItemList) {
			if (StrUtil.isBlank(purchaseTenderProjectItem.getMaterialName())) {
				rowList.add(purchaseTenderProjectItem.getItemNumber());
			}
		}
		// Fails with the comma-joined row list, as in checkAndSetParam, before anything is
		// deleted.
		Assert.isTrue(CollectionUtil.isEmpty(rowList), I18nUtil.translate("i18n_alert_n0cjSLRLxOLV_6d11616a", "第{0}行的物料名称不能为空！", new String[]{StringUtils.join(rowList, ",")}));
		// 删除旧数据  保存新数据
		projectItemSerivice.deleteByMainId(purchaseTenderProjectHead.getId());
		// The new rows are inserted only after the old ones for the header are deleted, so the
		// header ends up with exactly this list.
		projectItemSerivice.saveBatch(projectItemList);
	}

	/**
	 * Corrects the material of one stored item and copies the correction to every related material
	 * row of the same project. Related rows are found by the item's previous material id, not by
	 * the new one. The item update and all four related updates share one transaction.
	 */
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	@Override
	public PurchaseTenderProjectItem replenishMaterialNumber(PurchaseTenderProjectItem webItem) {
		// The stored row supplies the previous material id before the submitted values overwrite
		// it.
		PurchaseTenderProjectItem projectItem = projectItemSerivice.getById(webItem.getId());
		// 旧物料id
		String materialId = projectItem.getMaterialId();
		// Spring's copyProperties copies every matching property, nulls included, so a null field
		// in the submitted item clears the stored value.
		BeanUtils.copyProperties(webItem, projectItem);
		// 取消无物料标记
		projectItem.setNoMaterial("0");
		// 不覆盖物料id
		projectItem.setMaterialId(materialId);
		// 更新物料项目信息
		projectItemSerivice.updateById(projectItem);

		// 补充其他相关数据
		LambdaUpdateWrapper<PurchaseTenderQuoteMaterial> updateWrapper = new LambdaUpdateWrapper<>();
		// Related rows are matched on the old material id and the submitted head id. Their
		// materialId column is not set, so they keep the old id and hold the new one in
		// actualMaterialId, and the no-material flag is cleared.
		updateWrapper.set(PurchaseTenderQuoteMaterial::getActualMaterialId, webItem.getMaterialId())
				.set(PurchaseTenderQuoteMaterial::getMaterialName, webItem.getMaterialName())
				.set(PurchaseTenderQuoteMaterial::getMaterialNumber, webItem.getMaterialNumber())
				.set(PurchaseTenderQuoteMaterial::getMaterialDesc, webItem.getMaterialDesc())
				.set(PurchaseTenderQuoteMaterial::getMaterialModel, webItem.getMaterialModel())
				.set(PurchaseTenderQuoteMaterial::getMaterialSpec, webItem.getMaterialSpec())
				.set(PurchaseTenderQuoteMaterial::getMaterialProperty1, webItem.getMaterialProperty1())
				.set(PurchaseTenderQuoteMaterial::getMaterialProperty2, webItem.getMaterialProperty2())
				.set(PurchaseTenderQuoteMaterial::getMaterialProperty3, webItem.getMaterialProperty3())
				.set(PurchaseTenderQuoteMaterial::getMaterialProperty4, webItem.getMaterialProperty4())
				.set(PurchaseTenderQuoteMaterial::getMaterialProperty5, webItem.getMaterialProperty5())
				.set(PurchaseTenderQuoteMaterial::getMaterialGroup, webItem.getMaterialGroup())
				.set(PurchaseTenderQuoteMaterial::getMaterialGroupName, webItem.getMaterialGroupName())
				.set(PurchaseTenderQuoteMaterial::getBrand, webItem.getBrand())
				.set(PurchaseTenderQuoteMaterial::getCateCode, webItem.getCateCode())
				.set(PurchaseTenderQuoteMaterial::getCateName, webItem.getCateName())
				.set(PurchaseTenderQuoteMaterial::getSaleMaterialNumber, webItem.getSaleMaterialNumber())

				.set(PurchaseTenderQuoteMaterial::getNoMaterial, "0")
				.eq(PurchaseTenderQuoteMaterial::getMaterialId, materialId)
				.eq(PurchaseTenderQuoteMaterial::getTenderProjectId,webItem.getHeadId());
		// Applies the correction to the purchase-side quote materials.
		purchaseTenderQuoteMaterialService.update(updateWrapper);

		// The same column set and filter, applied to the sale-side quote materials.
		LambdaUpdateWrapper<SaleTenderQuoteMaterial> sUpdateWrapper = new LambdaUpdateWrapper<>();
		sUpdateWrapper.set(SaleTenderQuoteMaterial::getActualMaterialId, webItem.getMaterialId())
				.set(SaleTenderQuoteMaterial::getMaterialName, webItem.getMaterialName())
				.set(SaleTenderQuoteMaterial::getMaterialNumber, webItem.getMaterialNumber())
				.set(SaleTenderQuoteMaterial::getMaterialDesc, webItem.getMaterialDesc())
				.set(SaleTenderQuoteMaterial::getMaterialModel, webItem.getMaterialModel())
				.set(SaleTenderQuoteMaterial::getMaterialSpec, webItem.getMaterialSpec())
				.set(SaleTenderQuoteMaterial::getMaterialProperty1, webItem.getMaterialProperty1())
				.set(SaleTenderQuoteMaterial::getMaterialProperty2, webItem.getMaterialProperty2())
				.set(SaleTenderQuoteMaterial::getMaterialProperty3, webItem.getMaterialProperty3())
				.set(SaleTenderQuoteMaterial::getMaterialProperty4, webItem.getMaterialProperty4())
				.set(SaleTenderQuoteMaterial::getMaterialProperty5, webItem.getMaterialProperty5())
				.set(SaleTenderQuoteMaterial::getMaterialGroup, webItem.getMaterialGroup())
				.set(SaleTenderQuoteMaterial::getBrand, webItem.getBrand())
				.set(SaleTenderQuoteMaterial::getMaterialGroupName, webItem.getMaterialGroupName())
				.set(SaleTenderQuoteMaterial::getCateCode, webItem.getCateCode())
				.set(SaleTenderQuoteMaterial::getCateName, webItem.getCateName())
				.set(SaleTenderQuoteMaterial::getSaleMaterialNumber, webItem.getSaleMaterialNumber())

				.set(SaleTenderQuoteMaterial::getNoMaterial, "0")
				.eq(SaleTenderQuoteMaterial::getMaterialId, materialId)
				.eq(SaleTenderQuoteMaterial::getTenderProjectId,webItem.getHeadId());
		// Applies the correction to the sale-side quote materials.
		saleTenderQuoteMaterialService.update(sUpdateWrapper);

		// The same column set and filter, applied to the bid-winning confirmation materials.
		LambdaUpdateWrapper<PurchaseBidWinningAffirmMaterial> updateWrapper2 = new LambdaUpdateWrapper<>();
		updateWrapper2.set(PurchaseBidWinningAffirmMaterial::getActualMaterialId, webItem.getMaterialId())
				.set(PurchaseBidWinningAffirmMaterial::getMaterialName, webItem.getMaterialName())
				.set(PurchaseBidWinningAffirmMaterial::getMaterialNumber, webItem.getMaterialNumber())
				.set(PurchaseBidWinningAffirmMaterial::getMaterialDesc, webItem.getMaterialDesc())
				.set(PurchaseBidWinningAffirmMaterial::getMaterialModel, webItem.getMaterialModel())
				.set(PurchaseBidWinningAffirmMaterial::getMaterialSpec, webItem.getMaterialSpec())
				.set(PurchaseBidWinningAffirmMaterial::getMaterialProperty1, webItem.getMaterialProperty1())
				.set(PurchaseBidWinningAffirmMaterial::getMaterialProperty2, webItem.getMaterialProperty2())
				.set(PurchaseBidWinningAffirmMaterial::getMaterialProperty3, webItem.getMaterialProperty3())
				.set(PurchaseBidWinningAffirmMaterial::getMaterialProperty4, webItem.getMaterialProperty4())
				.set(PurchaseBidWinningAffirmMaterial::getMaterialProperty5, webItem.getMaterialProperty5())
				.set(PurchaseBidWinningAffirmMaterial::getMaterialGroup, webItem.getMaterialGroup())
				.set(PurchaseBidWinningAffirmMaterial::getBrand, webItem.getBrand())
				.set(PurchaseBidWinningAffirmMaterial::getMaterialGroupName, webItem.getMaterialGroupName())
				.set(PurchaseBidWinningAffirmMaterial::getCateCode, webItem.getCateCode())
				.set(PurchaseBidWinningAffirmMaterial::getCateName, webItem.getCateName())
				.set(PurchaseBidWinningAffirmMaterial::getSaleMaterialNumber, webItem.getSaleMaterialNumber())

				.set(PurchaseBidWinningAffirmMaterial::getNoMaterial, "0")
				.eq(PurchaseBidWinningAffirmMaterial::getMaterialId, materialId)
				.eq(PurchaseBidWinningAffirmMaterial::getTenderProjectId,webItem.getHeadId());
		// Applies the correction to the bid-winning confirmation materials.
		bidWinningAffirmMaterialService.update(updateWrapper2);

		// The same column set and filter, again written against PurchaseTenderQuoteMaterial
		// columns, for the clarification service.
		LambdaUpdateWrapper<PurchaseTenderQuoteMaterial> updateWrapper3 = new LambdaUpdateWrapper<>();
		updateWrapper3.set(PurchaseTenderQuoteMaterial::getActualMaterialId, webItem.getMaterialId())
				.set(PurchaseTenderQuoteMaterial::getMaterialName, webItem.getMaterialName())
				.set(PurchaseTenderQuoteMaterial::getMaterialNumber, webItem.getMaterialNumber())
				.set(PurchaseTenderQuoteMaterial::getMaterialDesc, webItem.getMaterialDesc())
				.set(PurchaseTenderQuoteMaterial::getMaterialModel, webItem.getMaterialModel())
				.set(PurchaseTenderQuoteMaterial::getMaterialSpec, webItem.getMaterialSpec())
				.set(PurchaseTenderQuoteMaterial::getMaterialProperty1, webItem.getMaterialProperty1())
				.set(PurchaseTenderQuoteMaterial::getMaterialProperty2, webItem.getMaterialProperty2())
				.set(PurchaseTenderQuoteMaterial::getMaterialProperty3, webItem.getMaterialProperty3())
				.set(PurchaseTenderQuoteMaterial::getMaterialProperty4, webItem.getMaterialProperty4())
				.set(PurchaseTenderQuoteMaterial::getMaterialProperty5, webItem.getMaterialProperty5())
				.set(PurchaseTenderQuoteMaterial::getMaterialGroup, webItem.getMaterialGroup())
				.set(PurchaseTenderQuoteMaterial::getBrand, webItem.getBrand())
				.set(PurchaseTenderQuoteMaterial::getMaterialGroupName, webItem.getMaterialGroupName())
				.set(PurchaseTenderQuoteMaterial::getCateCode, webItem.getCateCode())
				.set(PurchaseTenderQuoteMaterial::getCateName, webItem.getCateName())
				.set(PurchaseTenderQuoteMaterial::getSaleMaterialNumber, webItem.getSaleMaterialNumber())

				.set(PurchaseTenderQuoteMaterial::getNoMaterial, "0")
				.eq(PurchaseTenderQuoteMaterial::getMaterialId, materialId)
				.eq(PurchaseTenderQuoteMaterial::getTenderProjectId,webItem.getHeadId());
		// Applies the correction through the clarification quote material service.
		clarificationQuoteMaterialService.update(updateWrapper3);
		// Returns the updated item, with the submitted fields and the preserved material id.
		return projectItem;
	}

	/**
	 * Edits a project. The audit status is set with the same "0" rule as saveMain, and the project
	 * returns to NEW status on every edit. The header is updated and then all children are rebuilt
	 * by insertData. The project number is not regenerated, but subpackage numbers are.
	 */
	@Override
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	public void updateMain(PurchaseTenderProjectHead purchaseTenderProjectHead,List<PurchaseTenderProjectSubpackageInfoVO> subpackageInfoVOList,List<PurchaseTenderProjectItem> purchaseTenderProjectItemList,List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// 审核状态
		if ("0".equals(purchaseTenderProjectHead.getAudited())) {
			purchaseTenderProjectHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		} else {
			purchaseTenderProjectHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		// Any earlier status, including a published one, is reset to NEW by an edit.
		purchaseTenderProjectHead.setTenderStatus(TenderProjectStatusEnum.NEW.getValue());
		//1.修改主表数据
		updateById(purchaseTenderProjectHead);
		//2.删除并重新新增子表数据
		insertData(purchaseTenderProjectHead, subpackageInfoVOList, purchaseTenderProjectItemList, purchaseAttachmentList);
	}

	/**
	 * Deletes a header and then its items, subpackages and attachments by header id, all in one
	 * transaction.
	 */
	@Override
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	public void delMain(String id) {
		//删除主表数据
		removeById(id);
		//删除子表数据
		projectItemSerivice.deleteByMainId(id);
		//删除分包表数据
		purchaseTenderProjectSubpackageInfoService.delMain(id);
		//删除附件表数据
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id);
	}

	/**
	 * Assembles the full view of a project: the header's properties plus its items, its
	 * subpackages converted to VOs, and its attachments from the remote service.
	 */
	@Override
	public PurchaseTenderProjectHeadVO queryById(String id) {
		PurchaseTenderProjectHead purchaseTenderProjectHead = this.getById(id);
		PurchaseTenderProjectHeadVO purchaseTenderProjectHeadVO = new PurchaseTenderProjectHeadVO();
		BeanUtils.copyProperties(purchaseTenderProjectHead, purchaseTenderProjectHeadVO);
		// 根据id查找招标项目所有物料行数据
		List<PurchaseTenderProjectItem> purchaseTenderProjectItems = projectItemSerivice.selectByMainId(id);
		purchaseTenderProjectHeadVO.setProjectItemList(purchaseTenderProjectItems);
		// 根据id查找招标项目分包行数据
		List<PurchaseTenderProjectSubpackageInfo> purchaseTenderProjectItemList = purchaseTenderProjectSubpackageInfoService.selectByMainId(id);
		List<PurchaseTenderProjectSubpackageInfoVO> subpackageInfoVOList = SysUtil.copyProperties(purchaseTenderProjectItemList,PurchaseTenderProjectSubpackageInfoVO.class);
		purchaseTenderProjectHeadVO.setSubpackageInfoVOList(subpackageInfoVOList);
		// 附件数据
		List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
		purchaseTenderProjectHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
		return purchaseTenderProjectHeadVO;
	}

	/**
	 * Cancels a project. Only NEW and BIDDING projects can be cancelled; any other status throws
	 * ELSBootException. Only the header status changes; subpackages and items are left as they
	 * are.
	 */
	@Override
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	public void cancel(String id) {
		PurchaseTenderProjectHead purchaseTenderProjectHead = this.getById(id);
		if (!(TenderProjectStatusEnum.NEW.getValue().equals(purchaseTenderProjectHead.getTenderStatus()) ||
				TenderProjectStatusEnum.BIDDING.getValue().equals(purchaseTenderProjectHead.getTenderStatus()))) {
			throw new ELSBootException(I18nUtil.translate("i18n_field_APtFxOkuW_3f56f85b",  TenderProjectStatusEnum.valueOf(purchaseTenderProjectHead.getTenderStatus()).getDesc() + "的单据不能作废！"));
		}
		// 设置状态
		purchaseTenderProjectHead.setTenderStatus(TenderProjectStatusEnum.CANCEL.getValue());
		//1.修改主表数据
		this.updateById(purchaseTenderProjectHead);
	}

	/**
	 * Publishes a project. It loads the header, subpackages and items, sets the subpackages to
	 * ENABLED in memory, and fills missing material ids and numbers. It then validates through
	 * checkAndSetParam; every database write comes after that check, so a validation failure
	 * leaves stored data unchanged. Header, subpackages and items are then written, and an archive
	 * record is created with the project attachments archived under it.
	 */
	@Override
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	public void publish(String id) {
		// 获取招标项目单
		PurchaseTenderProjectHead purchaseTenderProjectHead = this.getById(id);
		// 后续重要需要将分包数据，状态改为有效，物料编号添加完成
		List<PurchaseTenderProjectSubpackageInfo> subpackageInfoList = purchaseTenderProjectSubpackageInfoService.selectByMainId(id);
		// The status is changed only on the in-memory rows; it is persisted by updateBatchById
		// further down.
		subpackageInfoList.parallelStream().forEach(item -> item.setStatus(TenderProjectSubpackageStatusEnum.ENABLED.getValue()));
		List<PurchaseTenderProjectItem> projectItemList = projectItemSerivice.selectByMainId(id);
		// 补全物料和编号
		Queue<String> materialNumbers = TenderProjectMemberUtils.generatorMaterialNumber(projectItemList.size());
		for (PurchaseTenderProjectItem projectItem : projectItemList) {
			// The same fill rule as replenish: a generated material id or number marks the row
			// no-material "1".
			if (StrUtil.isBlank(projectItem.getMaterialId())) {
				projectItem.setMaterialId(IdWorker.getIdStr());
				projectItem.setNoMaterial("1");
			}
			if (StrUtil.isBlank(projectItem.getMaterialNumber())) {
				projectItem.setMaterialNumber(materialNumbers.poll());
				projectItem.setNoMaterial("1");
			}
		}
		// 校验和设置参数值
		checkAndSetParam(purchaseTenderProjectHead, subpackageInfoList, projectItemList);
		// 改为可投标的状态
		purchaseTenderProjectHead.setTenderStatus(TenderProjectStatusEnum.BIDDING.getValue());
		// 开标密码的转码
		if (!StrUtil.isBlank(purchaseTenderProjectHead.getOpenBidPassword())) {
			// The open-bid password is stored as Base64 of its UTF-8 bytes: "abc" becomes "YWJj".
			String openBidPassword = Base64.encode(purchaseTenderProjectHead.getOpenBidPassword().getBytes(StandardCharsets.UTF_8));
			purchaseTenderProjectHead.setOpenBidPassword(openBidPassword);
		}
		// 审核状态
		if (!"1".equals(purchaseTenderProjectHead.getAudited())) {
			// Any audited value other than "1", null included, means no audit here. saveMain and
			// updateMain instead treat null as audit required.
			purchaseTenderProjectHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		// 发布--修改招标项目单状态
		this.updateById(purchaseTenderProjectHead);
		// 分包--修改分包信息状态
		purchaseTenderProjectSubpackageInfoService.updateBatchById(subpackageInfoList);
		// 物料项目---补充物料编号
		projectItemSerivice.updateBatchById(projectItemList);

		// 新增归档附件主表记录
		TenderProjectArchiveAttachmentHeadService archiveAttachmentHeadService = SpringContextUtils.getBean(TenderProjectArchiveAttachmentHeadService.class);
		TenderProjectArchiveAttachmentHead archiveAttachmentHead = builderArchiveAttachmentHead(purchaseTenderProjectHead);
		// One archive header per publish, status "0". The project attachments then go to
		// ArchiveUtil, with the project id as both the head and project arguments and the
		// tender-project prefix.
		archiveAttachmentHeadService.save(archiveAttachmentHead);

		//查询招标文件附件
		List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)
				.selectByMainId(id);

		//发布--将招标文件归档
		ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentList, purchaseTenderProjectHead.getId(), null, purchaseTenderProjectHead.getId(), TenderProjectArchiveAttachmentEnum.TENDER_PROJECT_PREFIX.getValue());
	}
	/**
	 * Lists a header's subpackages as VOs with a readable status description derived from each
	 * status value.
	 */
	@Override
	public List<PurchaseTenderProjectSubpackageInfoVO> querySubpackageByHeadId(String headId) {
		List<PurchaseTenderProjectSubpackageInfo> purchaseTenderProjectItemList = purchaseTenderProjectSubpackageInfoService.selectByMainId(headId);
		List<PurchaseTenderProjectSubpackageInfoVO> result = SysUtil.copyProperties(purchaseTenderProjectItemList, PurchaseTenderProjectSubpackageInfoVO.class);
		if (CollectionUtil.isNotEmpty(result)) {
			result.parallelStream().forEach(infoVo -> infoVo.setStatusDesc(TenderProjectSubpackageStatusEnum.getSubpackageStatusDesc(infoVo.getStatus())));
		}
		return result;
	}

	/**
	 * Delegates to the mapper's project-info query for one subpackage id.
	 */
	@Override
	public PurchaseTenderProjectInfoVO queryProjectInfoBySubpackageId(String subpackageId) {
		return baseMapper.selectBySubpackageId(subpackageId);
	}

	/**
	 * Returns the parent header of a subpackage as a VO whose subpackage list holds only that one
	 * subpackage.
	 */
	@Override
	public PurchaseTenderProjectHeadVO queryProjectHeadBySubpackageId(String subpackageId) {
		PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = purchaseTenderProjectSubpackageInfoService.selectById(subpackageId);
		PurchaseTenderProjectSubpackageInfoVO subpackageInfoVO = SysUtil.copyProperties(purchaseTenderProjectSubpackageInfo, PurchaseTenderProjectSubpackageInfoVO.class);
		// The header is found through the subpackage's own headId.
		PurchaseTenderProjectHead tenderProjectHead = getById(purchaseTenderProjectSubpackageInfo.getHeadId());
		PurchaseTenderProjectHeadVO purchaseTenderProjectHeadVO = SysUtil.copyProperties(tenderProjectHead, PurchaseTenderProjectHeadVO.class);
		List<PurchaseTenderProjectSubpackageInfoVO> subpackageInfoVOList = new ArrayList<>();
		subpackageInfoVOList.add(subpackageInfoVO);
		purchaseTenderProjectHeadVO.setSubpackageInfoVOList(subpackageInfoVOList);
		return purchaseTenderProjectHeadVO;
	}

	/**
	 * Tab counts for a list view, delegated to the mapper with the account and the caller's query
	 * conditions.
	 */
	@Override
	public List<CountVO> queryTabsCount(String elsAccount, QueryWrapper<PurchaseTenderProjectHead> queryWrapper) {
		return baseMapper.queryTabsCount(elsAccount, queryWrapper);
	}

	/**
	 * Batch lookup of headers by id, delegated to the mapper.
	 */
	@Override
	public List<PurchaseTenderProjectHead> selectBatchIds(Set<String> projectIds) {
		return baseMapper.selectBatchIds(projectIds);
	}

	/**
	 * 构建归档附件主表数据
	 * @param tenderProjectHead
	 * @return
	 */
	private TenderProjectArchiveAttachmentHead builderArchiveAttachmentHead(PurchaseTenderProjectHead tenderProjectHead) {
		// Archive header linked to the project's id, name and number, with the project's projectId
		// stored as the approval id; it starts with status "0".
		TenderProjectArchiveAttachmentHead archiveAttachmentHead = new TenderProjectArchiveAttachmentHead();
		archiveAttachmentHead.setTenderProjectId(tenderProjectHead.getId());
		archiveAttachmentHead.setTenderProjectName(tenderProjectHead.getTenderProjectName());
		archiveAttachmentHead.setTenderProjectNumber(tenderProjectHead.getTenderProjectNumber());
		archiveAttachmentHead.setTenderApprovalId(tenderProjectHead.getProjectId());
		archiveAttachmentHead.setStatus("0");
		return archiveAttachmentHead;
	}

	/**
	 * Returns null when the project has no subpackages at all. Otherwise it returns the possibly
	 * empty list of subpackages flagged invalid "1" whose status equals BIDDING_HAS_ENDED.
	 */
	@Override
	public List<PurchaseTenderProjectSubpackageInfo> queryDiscardSubpckageByProjectId(String projectId) {
		List<PurchaseTenderProjectSubpackageInfo> purchaseTenderProjectItemList = purchaseTenderProjectSubpackageInfoService.selectByMainId(projectId);
		if (CollectionUtil.isEmpty(purchaseTenderProjectItemList)) {
			return null ;
		}
		// Thanks to &&, the status is read only for rows already flagged invalid "1".
		purchaseTenderProjectItemList = purchaseTenderProjectItemList.stream().filter(item -> "1".equals(item.getInvalid())
				&& TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED.getValue() == item.getStatus().intValue()).collect(Collectors.toList());

		return purchaseTenderProjectItemList;
	}


	/**
	 * 复制数据
	 * @param purchaseTenderProjectHead 招标项目主表
	 * @param subpackageInfoVOList 招标项目分包行信息
	 * @param purchaseTenderProjectItemList 招标物料行信息
	 * @param purchaseAttachmentList 附件
	 */
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void copyData(PurchaseTenderProjectHead purchaseTenderProjectHead, List<PurchaseTenderProjectSubpackageInfo> subpackageInfoVOList, List<PurchaseTenderProjectItem> purchaseTenderProjectItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// Runs the copy in a transaction so the new header and its children are saved together or
		// not at all.
		this.builderCopyData(purchaseTenderProjectHead, subpackageInfoVOList, purchaseTenderProjectItemList, purchaseAttachmentList);
	}

	/**
	 * Saves the given data as a new project through saveMain. A null or empty subpackage list
	 * skips the save entirely, so nothing is copied.
	 */
	private void builderCopyData(PurchaseTenderProjectHead purchaseTenderProjectHead, List<PurchaseTenderProjectSubpackageInfo> subpackageInfoList, List<PurchaseTenderProjectItem> purchaseTenderProjectItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {

		// A new id is set before saveMain so that insertData links the copied children to the new
		// header.
		purchaseTenderProjectHead.setId(IdWorker.getIdStr());
		// The old number is cleared; saveMain requests a fresh one from the code rule.
		purchaseTenderProjectHead.setTenderProjectNumber(null);
		if (CollectionUtil.isNotEmpty(subpackageInfoList)) {
			List<PurchaseTenderProjectSubpackageInfoVO> subpackageInfoVOS = SysUtil.copyProperties(subpackageInfoList, PurchaseTenderProjectSubpackageInfoVO.class);
			// Clearing subpackage ids lets the copies be inserted as new rows.
			subpackageInfoVOS.parallelStream().forEach(info -> info.setId(null));

			// 复制保存招标项目分包
			this.saveMain(purchaseTenderProjectHead, subpackageInfoVOS, purchaseTenderProjectItemList, purchaseAttachmentList);
			subpackageInfoList = SysUtil.copyProperties(subpackageInfoVOS, PurchaseTenderProjectSubpackageInfo.class);
		}
	}

	/**
	 * Returns the login user's role on a project: "1" for the purchase executor or a member with
	 * role "1", "2" for any other member, and "0" when the user is neither. Users are compared as
	 * "account_subaccount" strings.
	 */
	@Override
	public String getExecutorAuthority(String projectId) {
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		// 当前用户的ELS_SUB_ACCOUNT
		String executorAccount = loginUser.getElsAccount() + "_" + loginUser.getSubAccount();
		// 寻源执行人
		PurchaseTenderProjectHead projectHead = this.baseMapper.selectById(projectId);
		// 判断是否是采购执行人
		boolean isExecutorAuthority = executorAccount.equals(projectHead.getPurchaseExecutorAccount() + "_" + projectHead.getPurchaseExecutorSubAccount());

		// The executor check comes first, so the executor gets "1" even without a member row.
		if (isExecutorAuthority) {
			return "1";
		}
		// 查询是否有其他小组成员
		LambdaQueryWrapper<PurchaseTenderProjectMember> qw = new LambdaQueryWrapper<>();
		// Only members of the user's own account are loaded; the sub account is compared in the
		// loop.
		qw.eq(PurchaseTenderProjectMember::getHeadId, projectId)
				.eq(PurchaseTenderProjectMember::getElsAccount, loginUser.getElsAccount());
		List<PurchaseTenderProjectMember> list = purchaseTenderProjectMemberService.list(qw);
		// No member row in the user's account means no authority.
		if (CollectionUtil.isEmpty(list)) {
			return "0";
		}
		// 查询是否是项目组负责人
		for (PurchaseTenderProjectMember projectMember : list) {
			// Example: the login user is "100_a" and the executor is "100_b"; a member "100_a"
			// with role "2" returns "2". The first matching row decides.
			String memberExecutorAccount = projectMember.getElsAccount() + "_" + projectMember.getSubAccount();
			if (executorAccount.equals(memberExecutorAccount)) {
				if ("1".equals(projectMember.getMemberRole())) {
					return "1";
				} else {
					return "2";
				}
			}
		}
		// Members exist in the user's account, but none of them has the user's sub account.
		return "0";
	}
}
