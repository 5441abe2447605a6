/*
 * Manages purchase-side sample requests: a head row with item, tracking, supplier-list and
 * attachment child rows, plus the linked sale-side documents created for each supplier. saveMain,
 * updateMain and copy fill in defaults, write the head first and then its children (saveMain and
 * updateMain through insertData). publish validates the VO, writes the head, stores a JSON
 * snapshot of the items through insertInitTable, then calls publishSample, which builds one item
 * copy per supplier, creates the sale documents and sends files and a message. publishNewSupplier
 * reads that snapshot back, so it depends on an earlier publish. The close, cut-off, sign and
 * delivery methods update purchase items and their linked sale items, then recompute the head
 * statuses.
 */
package com.selbelor.modules.sample.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.entity.PurchaseSampleTrackingItem;
import com.selbelor.modules.sample.entity.SaleSampleHead;
import com.selbelor.modules.sample.entity.SaleSampleItem;
import com.selbelor.modules.sample.entity.SampleSupplierList;
import com.selbelor.modules.sample.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.sample.enumerate.PurchaseSampleCheckAvailableQuantityEnum;
import com.selbelor.modules.sample.enumerate.PurchaseSampleStatusEnum;
import com.selbelor.modules.sample.enumerate.PurchaseSampleStatusItemEnum;
import com.selbelor.modules.sample.mapper.PurchaseSampleHeadMapper;
import com.selbelor.modules.sample.mapper.PurchaseSampleItemMapper;
import com.selbelor.modules.sample.mapper.PurchaseSampleTrackingItemMapper;
import com.selbelor.modules.sample.mapper.SaleSampleItemMapper;
import com.selbelor.modules.sample.mapper.SampleSupplierListMapper;
import com.selbelor.modules.sample.rpc.service.SampleInvokeMainDataRpcService;
import com.selbelor.modules.sample.service.PurchaseSampleHeadService;
import com.selbelor.modules.sample.service.PurchaseSampleItemService;
import com.selbelor.modules.sample.service.SaleSampleHeadService;
import com.selbelor.modules.sample.service.SaleSampleItemService;
import com.selbelor.modules.sample.vo.PurchaseSampleHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购寻源管理-样品
 */
@Service
public class PurchaseSampleHeadServiceImpl extends BaseServiceImpl<PurchaseSampleHeadMapper, PurchaseSampleHead> implements PurchaseSampleHeadService {

	@Resource
	private PurchaseSampleHeadMapper purchaseSampleHeadMapper;

	@Resource
	private PurchaseSampleItemMapper purchaseSampleItemMapper;
	@Resource
	private PurchaseSampleTrackingItemMapper purchaseSampleTrackingItemMapper;

	@Resource
	private SampleSupplierListMapper sampleSupplierListMapper;
	/**
	 * Remote base service used here for document numbers, attachment insert and delete, the item
	 * snapshot store (addElsInitialTable / selectElsInitialTableOne) and sending attachment files
	 * to suppliers.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * Main-data lookups: department records by organisation id, unit-conversion rows by material
	 * number, and material-to-supplier relations used in publishSample.
	 */
	@Resource
	private SampleInvokeMainDataRpcService sampleInvokeMainDataRpcService;
	/**
	 * Creates the sale-side heads in publishSample and is updated in step with the purchase head
	 * on end-time change, close, cut-off and delivery.
	 */
	@Autowired
	private SaleSampleHeadService saleSampleHeadService;
	/**
	 * Only used to resolve the applicant's sub-account when the department has to be derived from
	 * the applicant string.
	 */
	@Autowired
	private AccountRpcService accountRpcService;

	/**
	 * Holds the publish message payload under a generated key until super.sendMessage delivers it.
	 */
	@Autowired
	private RedisUtil redisUtil;

	/**
	 * Type code of unit rows that convert into the purchase unit; computeQuantity only considers
	 * rows with this type in its first loop.
	 */
	private static final String PURCHASE_UNIT_TYPE = "0";
	/**
	 * Type code of unit rows describing the repertory unit; getRePertoryUnit filters on it.
	 */
	private static final String REPERTORY_UNIT_TYPE = "1";

	/**
	 * Creates a new sample request. It assigns a number when none is given, sets tenant, status,
	 * audit status, applicant and publisher, resolves the department, inserts the head and then
	 * delegates all child rows to insertData. The annotation asks for rollback on
	 * RuntimeException, so a failing child insert is meant to undo the head insert as well.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseSampleHead purchaseSampleHead, List<PurchaseSampleItem> purchaseSampleItemList, List<PurchaseSampleTrackingItem> purchaseSampleTrackingItemList, List<SampleSupplierList> sampleSupplierList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// A caller-supplied sample number is kept; only a blank one draws the next
		// "srmSampleNumber" code, which is given the head as context.
		if (StringUtils.isBlank(purchaseSampleHead.getSampleNumber())) {
			String nextCode = invokeBaseRpcService.getNextCode("srmSampleNumber", purchaseSampleHead);
			purchaseSampleHead.setSampleNumber(nextCode);
		}
		super.setHeadDefaultValue(purchaseSampleHead);
		purchaseSampleHead.setApplyDate(new Date());
		purchaseSampleHead.setBusAccount(TenantContext.getTenant());
		purchaseSampleHead.setSampleStatus(PurchaseSampleStatusEnum.SAMPLE_NEW.getValue());
		// Only the exact string "1" requests approval; null, "0" or any other value gives
		// NO_AUDIT_REQUIRED.
		if ("1".equals(purchaseSampleHead.getPublishAudit())) {
			purchaseSampleHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		} else {
			purchaseSampleHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		// The applicant and the publisher use the "subAccount_realname" form; an existing
		// applicant is kept, while the publisher is always the current user.
		LoginUser loginUser = SysUtil.getLoginUser();
		if (StrUtil.isBlank(purchaseSampleHead.getApplicant())) {
			purchaseSampleHead.setApplicant(loginUser.getSubAccount() + "_" + loginUser.getRealname());
		}
		purchaseSampleHead.setPublishUser(loginUser.getSubAccount() + "_" + loginUser.getRealname());
		//根据申请人、申请部门确定单据部门
		if (StrUtil.isBlank(purchaseSampleHead.getApplicant()) && StrUtil.isBlank(purchaseSampleHead.getApplyDept())) {
			//如果单据用户部门字段为空的话，根据当前的登录用户去设置
			if (StringUtils.isNotBlank(loginUser.getOrgCode()) && loginUser.getOrgCode().split(",").length == 1) {
				// The department comes from the login user only when exactly one organisation code
				// is present: "D1" is looked up, but "D1,D2" splits into two parts and leaves the
				// department unset. The first record found supplies the code.
				String id = loginUser.getOrgCode().split(",")[0];
				List<PurchaseOrganizationInfoDTO> list = sampleInvokeMainDataRpcService.listByIdAndCateCode(id, loginUser.getElsAccount(), "dept");
				if (!CollectionUtils.isEmpty(list)) {
					purchaseSampleHead.setApplyDept(list.get(0).getOrgCode()); //单据部门默认值
				}
			}
		} else if (StrUtil.isBlank(purchaseSampleHead.getApplyDept()) && purchaseSampleHead.getApplicant().split("_").length == 2) {
			// The applicant is split on "_", and the lookup runs only when there are exactly two
			// parts; for "acc01_name" the sub-account "acc01" is resolved. A real name containing
			// another underscore gives three parts and skips the lookup. When the department is
			// already filled in, only its text before the first "_" is kept, so "D1_Sales" becomes
			// "D1".
			ElsSubAccountDTO accountList = accountRpcService.getAccount(TenantContext.getTenant(), purchaseSampleHead.getApplicant().split("_")[0]);
			if (accountList != null && StrUtil.isNotBlank(accountList.getOrgCode())) {
				//申请部门为空，但是申请人获取的到所属部门
				List<PurchaseOrganizationInfoDTO> list = sampleInvokeMainDataRpcService.listByIdAndCateCode(accountList.getOrgCode().split(",")[0], accountList.getElsAccount(), "dept");
				if (!CollectionUtils.isEmpty(list)) {
					purchaseSampleHead.setApplyDept(list.get(0).getOrgCode());
				}
			}
		} else if (StrUtil.isNotBlank(purchaseSampleHead.getApplyDept())) {
			//单据存在所属部门信息
			purchaseSampleHead.setApplyDept(purchaseSampleHead.getApplyDept().split("_")[0]);
		}
		// The head must be inserted before insertData, because every child row takes its headId
		// from purchaseSampleHead.getId().
		purchaseSampleHeadMapper.insert(purchaseSampleHead);
		insertData(purchaseSampleHead, purchaseSampleItemList, purchaseSampleTrackingItemList, sampleSupplierList, purchaseAttachmentList);
	}

	/**
	 * Replaces a request in full. It updates the head, deletes every child row and attachment for
	 * the head id, then re-inserts the incoming lists through insertData. Items therefore get new
	 * item numbers each time. The sample status and applicant are written as the caller sends
	 * them, not reset.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseSampleHead purchaseSampleHead, List<PurchaseSampleItem> purchaseSampleItemList, List<PurchaseSampleTrackingItem> purchaseSampleTrackingItemList, List<SampleSupplierList> sampleSupplierList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		if ("1".equals(purchaseSampleHead.getPublishAudit())) {
			purchaseSampleHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		} else {
			purchaseSampleHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		//1.先更新主表信息
		purchaseSampleHeadMapper.updateById(purchaseSampleHead);

		//2.删除子表信息
		purchaseSampleItemMapper.deleteByMainId(purchaseSampleHead.getId());
		purchaseSampleTrackingItemMapper.deleteByMainId(purchaseSampleHead.getId());
		sampleSupplierListMapper.deleteByMainId(purchaseSampleHead.getId());
		// Attachments are deleted remotely; insertData then re-inserts the submitted ones with
		// their ids cleared, so they come back as new records.
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseSampleHead.getId());
		invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(purchaseSampleHead.getId());

		//3.重新插入子表信息
		insertData(purchaseSampleHead, purchaseSampleItemList, purchaseSampleTrackingItemList, sampleSupplierList, purchaseAttachmentList);
	}

	/**
	 * Returns the first repertory-type row whose objectUnit equals the given unit. When nothing
	 * matches it returns a new, empty DTO rather than null, so computeQuantity reads its basicUnit
	 * without a null check and simply finds no match.
	 */
	private PurchaseMaterialUnitDTO getRePertoryUnit(List<PurchaseMaterialUnitDTO> units, String purchaseUnit) {
		for (PurchaseMaterialUnitDTO unitDTO : units) {
			String ObjectUnit = unitDTO.getObjectUnit();
			if (REPERTORY_UNIT_TYPE.equals(unitDTO.getType()) && Objects.nonNull(ObjectUnit) && ObjectUnit.equals(purchaseUnit)) {
				return unitDTO;
			}
		}
		return new PurchaseMaterialUnitDTO();
	}

	/**
	 * Converts an item's repertory quantity into the purchase unit using the material's unit rows.
	 * It first tries a direct row that links the purchase unit to the repertory unit. Failing
	 * that, it converts both units through a shared basic unit. If neither is found, the quantity
	 * is returned unchanged.
	 */
	private BigDecimal computeQuantity(PurchaseSampleItem entity) {
		BigDecimal repertoryQuantity = entity.getRepertoryQuantity();
		if (repertoryQuantity == null || repertoryQuantity.compareTo(new BigDecimal(0)) == 0) {
			return repertoryQuantity;
		}
		String purchaseUnit = entity.getPurchaseUnit();
		String repertoryUnit = entity.getRepertoryUnit();
		// No conversion is needed or possible when the units are equal or either one is missing,
		// so the quantity passes through as it is.
		if ((purchaseUnit != null && purchaseUnit.equals(repertoryUnit)) || (purchaseUnit == null) || (repertoryUnit == null)) {
			return repertoryQuantity;
		}
		// Only purchase-type rows whose objectUnit is the item's purchase unit are considered in
		// the loop below.
		List<PurchaseMaterialUnitDTO> units = sampleInvokeMainDataRpcService.selectByMaterialNumber(entity.getMaterialNumber());
		List<PurchaseMaterialUnitDTO> purchaseUnits = new ArrayList<>();
		for (PurchaseMaterialUnitDTO unitDTO : units) {
			String ObjectUnit = unitDTO.getObjectUnit();
			String basicUnit = unitDTO.getBasicUnit();
			if (!PURCHASE_UNIT_TYPE.equals(unitDTO.getType()) || Objects.isNull(ObjectUnit) || !ObjectUnit.equals(purchaseUnit)) {
				continue;
			}
			// Direct case: the row's basic unit is the repertory unit. The quantity is divided by
			// basicAmount, multiplied by objectAmount and rounded half-up to a whole number; for
			// example 24 with basicAmount 12 and objectAmount 1 gives 2.
			if (basicUnit.equals(repertoryUnit)) {
				BigDecimal basicAmount = unitDTO.getBasicAmount();
				BigDecimal objectAmount = unitDTO.getObjectAmount();
				return new BigDecimal((repertoryQuantity.divide(basicAmount)).multiply(objectAmount).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
			} else {
				// The first matching row with a different basic unit is kept and the loop stops,
				// so the indirect path below tries only this one row.
				purchaseUnits.add(unitDTO);
				break;
			}
		}
		// The repertory unit's own row gives its size in basic units, which makes the indirect
		// conversion possible.
		PurchaseMaterialUnitDTO repertoryUnitDto = getRePertoryUnit(units, repertoryUnit);
		for (PurchaseMaterialUnitDTO unitDTO : purchaseUnits) {
			if (unitDTO.getBasicUnit().equals(repertoryUnitDto.getBasicUnit())) {
				// Indirect case: both rows must share a basic unit. The quantity goes to basic
				// units (times basicAmount, over objectAmount) and then into purchase units, with
				// scale 4 and rounding mode 3 (ROUND_FLOOR). For example 5 with a repertory row of
				// 12 per 1 and a purchase row of 6 per 1 gives 60 basic units, then 10.0000.
				// Unlike the direct case, the result is not rounded to a whole number.
				return repertoryQuantity.multiply(repertoryUnitDto.getBasicAmount()).divide(repertoryUnitDto.getObjectAmount(), 4, 3).divide(unitDTO.getBasicAmount(), 4, 3).multiply(unitDTO.getObjectAmount());
			}
		}
		// Reached when no usable conversion row exists; the repertory quantity is kept as the
		// required quantity.
		return repertoryQuantity;
	}

	/**
	 * Writes the child rows for an already-inserted head: items, then tracking items, then the
	 * supplier list, then attachments. A null or empty list is skipped. Each group gets the head's
	 * id before a single batch insert.
	 */
	private void insertData(PurchaseSampleHead purchaseSampleHead, List<PurchaseSampleItem> purchaseSampleItemList, List<PurchaseSampleTrackingItem> purchaseSampleTrackingItemList, List<SampleSupplierList> sampleSupplierList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		//1.插入行项目信息
		if (!CollectionUtils.isEmpty(purchaseSampleItemList)) {
			// Items are numbered in list order as strings, so three items become "1", "2" and "3".
			int count = 1;
			for (PurchaseSampleItem entity : purchaseSampleItemList) {
				//外键设置
				entity.setHeadId(purchaseSampleHead.getId());
				SysUtil.setSysParam(entity, purchaseSampleHead);
				entity.setSampleNumber(purchaseSampleHead.getSampleNumber());
				//设置请购数量
				if (entity.getMaterialNumber() != null && !"".equals(entity.getMaterialNumber())) {
					//设置需求数量（按物料单位换算）
					entity.setRequireQuantity(computeQuantity(entity));
					//设置单据的采购单位
					entity.setPurchaseUnit(entity.getPurchaseUnit());
				}else {
					//设置需求数量（自由文本：需求数量等于请购数量）
					entity.setRequireQuantity(entity.getRepertoryQuantity());
					//设置单据的采购单位为库存单位
					entity.setPurchaseUnit(entity.getRepertoryUnit());
				}

				// Numbering starts again at 1 on every call, which includes each updateMain.
				entity.setItemNumber("" + count);
				count++;
				// Factory, company and storage location always come from the head, overwriting any
				// value on the item.
				entity.setFactory(purchaseSampleHead.getFactory());
				entity.setCompany(purchaseSampleHead.getCompany());
				entity.setStorageLocation(purchaseSampleHead.getStorageLocation());
				// A status the caller already set is kept; only a blank one becomes SAMPLE_NEW.
				if (StringUtils.isBlank(entity.getItemStatus())) {
					//行状态
					entity.setItemStatus(PurchaseSampleStatusItemEnum.SAMPLE_NEW.getValue());
				}

				// A freshly written item starts fully available, whatever availability values it
				// arrived with.
				setAvailableQuantity(entity);

			}
			if (!purchaseSampleItemList.isEmpty()) {
				purchaseSampleItemMapper.insertBatchSomeColumn(purchaseSampleItemList);
			}
		}
		//2,采购寻源管理，样品跟踪行项目信息
		if (!CollectionUtils.isEmpty(purchaseSampleTrackingItemList)) {
			for (PurchaseSampleTrackingItem entity : purchaseSampleTrackingItemList) {
				//外键设置
				entity.setHeadId(purchaseSampleHead.getId());
				SysUtil.setSysParam(entity, purchaseSampleHead);
			}
			if (!purchaseSampleTrackingItemList.isEmpty()) {
				purchaseSampleTrackingItemMapper.insertBatchSomeColumn(purchaseSampleTrackingItemList);
			}
		}
		//3,采购寻源管理，样品供应商清单信息
		if (!CollectionUtils.isEmpty(sampleSupplierList)) {
			for (SampleSupplierList entity : sampleSupplierList) {
				//外键设置
				entity.setHeadId(purchaseSampleHead.getId());
				SysUtil.setSysParam(entity, purchaseSampleHead);
			}
			if (!sampleSupplierList.isEmpty()) {
				sampleSupplierListMapper.insertBatchSomeColumn(sampleSupplierList);
			}
		}
		if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
			for (PurchaseAttachmentDTO attachment : purchaseAttachmentList) {
				//外键设置
				//清空id，作为新数据插入
				attachment.setId(null);
				// Attachments are tagged with business type "sample" and send status "0" after
				// their ids were cleared, so the remote batch insert creates new records.
				attachment.setHeadId(purchaseSampleHead.getId());
				attachment.setBusinessType("sample");
				attachment.setSendStatus("0");
				SysUtil.setSysParam(attachment, purchaseSampleHead);
			}
			if (!purchaseAttachmentList.isEmpty()) {
				invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
			}
		}
	}

	/**
	 * Marks an item as fully unallocated: status ALL, checked quantity zero, and available
	 * quantity equal to the repertory quantity. insertData uses it, and so does publishSample for
	 * every per-supplier copy.
	 */
	private void setAvailableQuantity(PurchaseSampleItem entity) {
		//设置可配额度
		entity.setAvailableQuantityStatus(PurchaseSampleCheckAvailableQuantityEnum.ALL.getValue());
		entity.setCheckedQuantity(BigDecimal.ZERO);
		entity.setAvailableQuantity(entity.getRepertoryQuantity());
	}

	/**
	 * Deletes the child rows and attachments first and the head last, all under one
	 * rollback-on-RuntimeException annotation.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		purchaseSampleItemMapper.deleteByMainId(id);
		purchaseSampleTrackingItemMapper.deleteByMainId(id);
		sampleSupplierListMapper.deleteByMainId(id);
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
		purchaseSampleHeadMapper.deleteById(id);
	}

	/**
	 * Applies the delMain sequence to each id in turn; an empty list deletes nothing.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// The mapper delete-by-head calls take a String, so each id is converted with toString(),
		// while deleteById takes the Serializable as it is.
		for (Serializable id : idList) {
			purchaseSampleItemMapper.deleteByMainId(id.toString());
			purchaseSampleTrackingItemMapper.deleteByMainId(id.toString());
			sampleSupplierListMapper.deleteByMainId(id.toString());
			invokeBaseRpcService.deletePurchaseAttachmentByMainId(id.toString());
			purchaseSampleHeadMapper.deleteById(id);
		}
	}

	/**
	 * Static helper that stamps tenant and status fields on the VO and, when publishing, enforces
	 * the publish rules. Spring's Assert throws IllegalArgumentException, a RuntimeException, so a
	 * failed check inside publish aborts before anything is written.
	 */
	public static void setHeadParamAndCheck(PurchaseSampleHeadVO headVO, boolean isPublish) {
		String elsAccount = TenantContext.getTenant();
		headVO.setElsAccount(elsAccount);
		headVO.setBusAccount(elsAccount);

		// When isPublish is true the VO is marked SAMPLE_NEW; publish later sets the copied head
		// to WAIT_SUPPLIER_OPT in both of its branches.
		headVO.setSampleStatus(isPublish ? PurchaseSampleStatusEnum.SAMPLE_NEW.getValue() : PurchaseSampleStatusEnum.WAIT_SUPPLIER_OPT.getValue());
		headVO.setAuditStatus("1".equals(headVO.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());

		if (isPublish) {
			// 发布行校验
			Date currentDate = new Date();
			headVO.setPublishTime(currentDate);
			LoginUser user = SysUtil.getLoginUser();
			headVO.setPublishUser(user.getSubAccount() + "_" + user.getRealname());
			// A missing sample date defaults to the publish time.
			headVO.setSampleDate(headVO.getSampleDate() == null ? currentDate : headVO.getSampleDate());
			// 回复截止时间
			Assert.notNull(headVO.getApplyEndTime(), I18nUtil.translate("i18n_alert_jXyRKIxOLV_f2ed08a5", "截止时间不能为空"));
			Date nowTime = new Date();
			// The reply deadline must be strictly later than the current time; a deadline equal to
			// now is rejected.
			Assert.isTrue(nowTime.getTime() < headVO.getApplyEndTime().getTime(), I18nUtil.translate("i18n_alert_MByRKIiFxOQUAPKI_b669f8d2", "回复截止时间选择不能早于当前时间"));
			// item
			Assert.notEmpty(headVO.getPurchaseSampleItemList(), I18nUtil.translate("i18n_alert_cdIxOLV_e4453e71", "行项目不能为空"));
			// Each item needs a material number only when mustMaterialNumber is "1", and always
			// needs a repertory quantity above zero; 0 or a negative value fails.
			headVO.getPurchaseSampleItemList().forEach(x -> {
				if ("1".equals(headVO.getMustMaterialNumber())) {
					Assert.hasText(x.getMaterialNumber(), I18nUtil.translate("i18n_field_SLAoxOLV_f1cdd68b", "物料编码不能为空"));
				}
				Assert.notNull(x.getRepertoryQuantity(), I18nUtil.translate("i18n_alert_TVWRxOLV_da85d2b1", "需求数量不能为空"));
				Assert.isTrue(x.getRepertoryQuantity().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_cTVWRlTfUW_49c8866", "行需求数量必须大于0"));
			});
			// supplier
			Assert.notEmpty(headVO.getSampleSupplierList(), I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d", "供应商不能为空"));
		}
	}

	/**
	 * Used when republishing: only items and supplier rows are removed, so tracking items and
	 * attachments stay attached to the head.
	 */
	private void deleteSubTable(String headId) {
		purchaseSampleItemMapper.deleteByMainId(headId);
		sampleSupplierListMapper.deleteByMainId(headId);
	}

	/**
	 * Publishes a request to its suppliers. The steps are: validate, copy the VO into an entity,
	 * insert or update the head, drop old items and suppliers, snapshot the items, then fan out
	 * through publishSample. Validation comes first so that nothing is written for an invalid
	 * request.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void publish(PurchaseSampleHeadVO headVO) {
		setHeadParamAndCheck(headVO, true);

		// BeanUtils.copyProperties copies matching properties, so the entity carries the VO's id,
		// which decides between insert and update below.
		PurchaseSampleHead head = new PurchaseSampleHead();
		BeanUtils.copyProperties(headVO, head);

		// A new head always draws a fresh number here, unlike saveMain, and its applicant is
		// always the current user.
		if (StrUtil.isBlank(head.getId())) {
			SysUtil.setNullCreate(head);
			String enquiryNumber = invokeBaseRpcService.getNextCode("srmSampleNumber", head);
			head.setSampleNumber(enquiryNumber);
			super.setHeadDefaultValue(head);
			head.setApplyDate(new Date());
			head.setBusAccount(TenantContext.getTenant());
			head.setSampleStatus(PurchaseSampleStatusEnum.WAIT_SUPPLIER_OPT.getValue());
			head.setAuditStatus("1".equals(headVO.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
			LoginUser loginUser = SysUtil.getLoginUser();
			head.setApplicant(loginUser.getSubAccount() + "_" + loginUser.getRealname());
			//单据部门默认值
			if (StringUtils.isNotBlank(loginUser.getOrgCode()) && loginUser.getOrgCode().split(",").length == 1) {
				String id = loginUser.getOrgCode().split(",")[0];
				List<PurchaseOrganizationInfoDTO> list = sampleInvokeMainDataRpcService.listByIdAndCateCode(id, loginUser.getElsAccount(), "dept");
				if (!CollectionUtils.isEmpty(list)) {
					head.setApplyDept(list.get(0).getOrgCode());
				}
			}
			baseMapper.insert(head);
		} else {
			// An existing head is updated with its old items and suppliers deleted, so the
			// publishSample insert that follows is not added on top of earlier rows.
			head.setSampleStatus(PurchaseSampleStatusEnum.WAIT_SUPPLIER_OPT.getValue());
			baseMapper.updateById(head);
			deleteSubTable(head.getId());
		}

		// These are the VO's own item objects; insertInitTable renumbers them in place before
		// publishSample copies them.
		List<PurchaseSampleItem> itemList = headVO.getPurchaseSampleItemList();
		List<SampleSupplierList> supplierList = headVO.getSampleSupplierList();

		// The snapshot is keyed by the head id; publishNewSupplier reads it back to send the same
		// items to suppliers added later.
		insertInitTable(head.getId(), itemList);
		publishSample(head, itemList, supplierList, headVO.getPurchaseAttachmentList());
	}

	/**
	 * Numbers the items 1..n, serialises the list to JSON and stores it as the initial-table
	 * record for the head.
	 */
	private void insertInitTable(String headId, List<PurchaseSampleItem> itemList) {
		int itemNumber = 1;
		for (PurchaseSampleItem item : itemList) {
			item.setItemNumber(String.valueOf(itemNumber++));
		}
		ElsInitialTableDTO elsInitialTable = new ElsInitialTableDTO();
		elsInitialTable.setRelationId(headId);
		// The JSON is written after the renumbering, so the stored items carry their item numbers.
		elsInitialTable.setBusinessInfoJson(JSON.toJSONString(itemList));
		invokeBaseRpcService.addElsInitialTable(elsInitialTable);
	}

	/**
	 * Fans the items out to every supplier. Each supplier gets a new id and one copy of every
	 * item, then the items and supplier rows are inserted. The sale documents are created,
	 * attachments are sent, and a message is queued for the suppliers. The returned DTO records
	 * which sale head received files for which key.
	 */
	@Override
	public AttachmentSendDTO publishSample(PurchaseSampleHead head, List<PurchaseSampleItem> itemList, List<SampleSupplierList> supplierList, List<PurchaseAttachmentDTO> attachmentList) {
		String headId = head.getId();
		// 供应商
		List<String> toElsAccountList = supplierList.stream().map(SampleSupplierList::getToElsAccount).distinct().collect(Collectors.toList());
		// 物料-供应商关系
		List<String> materialNumberList = itemList.stream().filter(x -> StrUtil.isNotBlank(x.getMaterialNumber())).map(PurchaseSampleItem::getMaterialNumber).distinct().collect(Collectors.toList());
		// Material numbers and supplier accounts are deduplicated before one bulk lookup; the
		// result is keyed by material number followed by supplier account.
		Map<String, PurchaseMaterialRelationDTO> relationMap = sampleInvokeMainDataRpcService.findByMaterialAndAccount(materialNumberList, toElsAccountList);

		List<PurchaseSampleItem> insertItemList = new ArrayList<>();
		List<PurchaseAttachmentDTO> insertAttachList = new ArrayList<>();
		// 采购商名称
		LoginUser user = SysUtil.getLoginUser();
		// 发布单据到供应商
		int itemNumber = 1;
		// Item numbers run on across suppliers: 2 suppliers and 3 items give 1–3 for the first
		// supplier and 4–6 for the second.
		for (SampleSupplierList supplier : supplierList) {
			// 1.生成供应商清单数据
			supplier.setId(IdWorker.getIdStr());
			supplier.setHeadId(headId);
			SysUtil.setSysParam(supplier, head);
			for (PurchaseSampleItem item : itemList) {
				// 2.根据供应商生成行项目
				PurchaseSampleItem insertItem = new PurchaseSampleItem();
				// The item is copied and its id cleared, so every supplier row is a new record
				// sharing the head id and sample number.
				BeanUtils.copyProperties(item, insertItem);
				insertItem.setId(null);
				insertItem.setHeadId(headId);
				insertItem.setSampleNumber(head.getSampleNumber());
				insertItem.setItemNumber(String.valueOf(itemNumber++));
				// 行状态
				insertItem.setItemStatus(PurchaseSampleStatusItemEnum.WAIT_SUPPLIER_OPT.getValue());
				// 采购商名称
				insertItem.setPurchaseName(user.getEnterpriseName());
				insertItem.setToElsAccount(supplier.getToElsAccount());
				insertItem.setSupplierName(supplier.getSupplierName());
				insertItem.setSupplierCode(supplier.getSupplierCode());
				insertItem.setSupplierStatus(supplier.getSupplierStatus());
				// 处理行项目可配额度
				setAvailableQuantity(insertItem);
				// For the NORMAL quote way, the ladder-price and cost-form JSON are cleared on the
				// copy.
				if (EnquiryQuoteWayEnum.NORMAL.getValue().equals(item.getQuotePriceWay())) {
					insertItem.setLadderPriceJson(null);
					insertItem.setCostFormJson(null);
				}
				// 物料-供应商关系
				if (StrUtil.isNotBlank(item.getMaterialNumber())) {
					// The map key is the material number followed by the supplier account, for
					// example "M1" + "S9" gives "M1S9"; with no relation, the sale material number
					// is set to null.
					PurchaseMaterialRelationDTO relation = relationMap.get(item.getMaterialNumber() + supplier.getToElsAccount());
					insertItem.setSaleMaterialNumber(Optional.ofNullable(relation).map(PurchaseMaterialRelationDTO::getSaleMaterialNumber).orElse(null));
				}
				SysUtil.setSysParam(insertItem, head);
				insertItemList.add(insertItem);
			}
			// 3.根据供应商生成附件数据
			for (PurchaseAttachmentDTO attachment : attachmentList) {
				// Every attachment is copied once per supplier with that supplier's account as
				// elsAccount; the list is iterated without a null check, so callers must pass a
				// list.
				PurchaseAttachmentDTO dto = new PurchaseAttachmentDTO();
				BeanUtils.copyProperties(attachment, dto);
				dto.setElsAccount(supplier.getToElsAccount());
				insertAttachList.add(dto);
			}
		}

		// 4.插入供应商、行项目
		purchaseSampleItemMapper.insertBatchSomeColumn(insertItemList);
		// Items and supplier rows are inserted before saleSampleHeadService.add, which receives
		// these same lists and returns the created sale heads by key.
		sampleSupplierListMapper.insertBatchSomeColumn(supplierList);
		// 6.发布单据至供应商
		Map<String, SaleSampleHead> supplierMap = saleSampleHeadService.add(head, insertItemList, supplierList, insertAttachList);
		// 7.发送附件至供应商
		Map<String, String> idMap = new HashMap<>();
		// The map's keys are whatever add returns; only each sale head's id is kept here.
		supplierMap.forEach((key, value) -> idMap.put(key, value.getId()));
		AttachmentSendDTO sendVO = new AttachmentSendDTO();
		sendVO.setElsAccount(TenantContext.getTenant());
		sendVO.setHeadId(head.getId());
		Map<String, String> toSend = new HashMap<>();
		// Inverts the map, so files are addressed by sale head id pointing to the key used by add.
		idMap.forEach((key, value) -> toSend.put(value, key));
		sendVO.setToSend(toSend);
		invokeBaseRpcService.sendSaleFile(sendVO);
		// 8.发送系统消息
		Map<String, JSONObject> receiveParamMap = getReceiveParamMap(supplierMap);
		// The message payload is the head as JSON, plus per-supplier URL parameters and the
		// buyer's enterprise name, stored under a new id.
		String idStr = IdWorker.getIdStr();
		JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(head));
		jsonObject.put("urlParams", receiveParamMap);
		jsonObject.put("purchaseName", user.getEnterpriseName());
		// 172800 seconds is 2 × 24 × 3600, that is, two days.
		redisUtil.set("sys:message:" + idStr, jsonObject, 172800L);// redis 存活时间2天
		// Only the id of the stored payload is passed along, with the handler name and the
		// deduplicated supplier accounts as recipients.
		super.sendMessage(TenantContext.getTenant(), "sample", "publish", idStr, "publishSampleBusDataServiceImpl", toElsAccountList);
		// Returned so that callers can see the sale heads the files were addressed to.
		return sendVO;
	}

	/**
	 * Builds, for each key, the sale head's id, template number, template version and business
	 * account; a null or empty input gives an empty map.
	 */
	private Map<String, JSONObject> getReceiveParamMap(Map<String, SaleSampleHead> supplierMap) {
		Map<String, JSONObject> receiveParamMap = new ConcurrentHashMap<>();
		if (CollectionUtil.isNotEmpty(supplierMap)) {
			supplierMap.forEach((key, value) -> {
				JSONObject object = new JSONObject();
				object.put("id", value.getId());
				object.put("templateNumber", value.getTemplateNumber());
				object.put("templateVersion", value.getTemplateVersion());
				object.put("busAccount", value.getBusAccount());
				receiveParamMap.put(key, object);
			});
		}
		return receiveParamMap;
	}

	/**
	 * Sends an already published request to more suppliers. It checks the stored head, drops
	 * suppliers already on the list, rebuilds the items from the publish snapshot and reuses
	 * publishSample. A second message is sent afterwards under the head id with its own handler
	 * name.
	 */
	@Override
	public void publishNewSupplier(PurchaseSampleHeadVO headVO) {
		// 1.检验数据合法性
		String headId = headVO.getId();
		// The checks use the stored head rather than the VO, so the request's current flag,
		// deadline and status decide the outcome.
		PurchaseSampleHead dbHead = baseMapper.selectById(headId);
		// Only the flag value "0" blocks new suppliers; null or any other value allows them.
		Assert.isTrue(!"0".equals(dbHead.getPublishNewSupplier()), I18nUtil.translate("i18n_alert_APtFxqhxVRdX_dac5ea44", "当前单据不可发布新供应商"));
		Assert.isTrue(dbHead.getApplyEndTime().after(new Date()), I18nUtil.translate("i18n_alert_yRKIIRWxqhxVRdX_b0725152", "截止时间已过，不可发布新供应商"));
		Assert.isTrue(!PurchaseSampleStatusEnum.CLOSE.getValue().equals(dbHead.getSampleStatus()), I18nUtil.translate("i18n_alert_IRljtFxqhxVRdX_ca9d1322", "已关闭的单据不可发布新供应商"));
		// 2.获取可新增的供应商列表
		List<String> hadList = sampleSupplierListMapper.selectByMainId(headId).parallelStream().map(SampleSupplierList::getToElsAccount).distinct().collect(Collectors.toList());
		// Suppliers are compared by toElsAccount against those already saved for the head; if
		// every chosen supplier is already there, the assertion below stops the call.
		List<SampleSupplierList> supplierList = headVO.getSampleSupplierList().parallelStream().filter(s -> !hadList.contains(s.getToElsAccount())).collect(Collectors.toList());
		Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_APiFjRdOIOhxRrWSTKmhx_fda6d18a", "当前选择的供应都已经发布过了，无需再次发布"));
		// 3.获取行项目数据
		ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne(headId);
		// Items come from the JSON saved at publish time, not from the current item table, so each
		// new supplier gets the request as first published.
		List<PurchaseSampleItem> itemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseSampleItem.class);
		// 4.发布新供应
		publishSample(dbHead, itemList, supplierList, headVO.getPurchaseAttachmentList());
		// The recipients are only the newly added supplier accounts.
		List<String> toElsAccountList = supplierList.stream().map(SampleSupplierList::getToElsAccount).distinct().collect(Collectors.toList());
		super.sendMessage(TenantContext.getTenant(), "sample", "publish", dbHead.getId(), "purchaseSampleHeadBusDataServiceImpl", toElsAccountList);
	}

	/**
	 * Changes only the reply deadline. The purchase head and every sale head whose relationId is
	 * this head's id get the new end time.
	 */
	@Override
	public void updateQuoteEntTime(PurchaseSampleHead dbHead, Date quoteEndTime) {
		PurchaseSampleHead updateHead = new PurchaseSampleHead();
		updateHead.setId(dbHead.getId());
		updateHead.setApplyEndTime(quoteEndTime);
		// The entity holds only the id and the end time; with MyBatis-Plus's default update
		// strategy, null fields are skipped, so the other columns stay as they are.
		updateById(updateHead);

		// 修改供应商寻源数据
		saleSampleHeadService.update(new LambdaUpdateWrapper<SaleSampleHead>().eq(SaleSampleHead::getRelationId, dbHead.getId()).set(SaleSampleHead::getApplyEndTime, quoteEndTime));
	}

	/**
	 * Closes a whole request. Every item must be in SAMPLE_NEW, QUOTED, DEMAND_RETURN or
	 * NO_SAMPLES, otherwise an exception is thrown before anything changes. The head, the matching
	 * sale heads and every purchase and sale item are then set to CLOSE.
	 */
	@Override
	public void colse(String id) {
		List<PurchaseSampleItem> purchaseSampleItems = purchaseSampleItemMapper.selectByMainId(id);
		for (PurchaseSampleItem item : purchaseSampleItems) {
			// Items in any other status, such as a delivery status, stop the whole close; there is
			// no partial close here.
			if (PurchaseSampleStatusItemEnum.SAMPLE_NEW.getValue().equals(item.getItemStatus()) ||
					PurchaseSampleStatusItemEnum.QUOTED.getValue().equals(item.getItemStatus()) ||
					PurchaseSampleStatusItemEnum.DEMAND_RETURN.getValue().equals(item.getItemStatus()) ||
					PurchaseSampleStatusItemEnum.NO_SAMPLES.getValue().equals(item.getItemStatus())) {
				continue;
			}
			throw new ELSBootException(I18nUtil.translate("i18n_alert_MKEzELWVIWWWosTVuWWWTVYMWWWxOdVWRHjjcWFWShitRl_c3a4422", "存在行状态为[新建]、[待转需求池]、[需求退回]、[不能送样]之外的的行数据，无法整单关闭"));
		}
		// The head is read before the update, because its account and sample number are what pick
		// out the sale heads.
		PurchaseSampleHead purchaseSampleHead = purchaseSampleHeadMapper.selectById(id);
		//采购商单据关闭
		lambdaUpdate().eq(BaseEntity::getId, id).set(PurchaseSampleHead::getSampleStatus, PurchaseSampleStatusEnum.CLOSE.getValue()).update(new PurchaseSampleHead());
		//供应商寻源单据关闭
		saleSampleHeadService.lambdaUpdate().eq(SaleSampleHead::getBusAccount, purchaseSampleHead.getElsAccount()).eq(SaleSampleHead::getSampleNumber, purchaseSampleHead.getSampleNumber()).set(SaleSampleHead::getSampleStatus, PurchaseSampleStatusEnum.CLOSE.getValue()).update(new SaleSampleHead());
		//采购商行项目数据状态
		List<String> collectPurchase = purchaseSampleItems.parallelStream().map(BaseEntity::getId).collect(Collectors.toList());
		// Each purchase item's relationId is used as the id of its sale item.
		List<String> collectSale = purchaseSampleItems.parallelStream().map(PurchaseSampleItem::getRelationId).collect(Collectors.toList());
		// The item services are taken from the Spring context by implementation class; the new
		// empty entity passed to update means only the set(...) columns are written.
		PurchaseSampleItemService purchaseSampleItemService = SpringContextUtils.getBean(PurchaseSampleItemServiceImpl.class);
		purchaseSampleItemService.lambdaUpdate().set(PurchaseSampleItem::getItemStatus, PurchaseSampleStatusItemEnum.CLOSE.getValue()).in(BaseEntity::getId, collectPurchase).update(new PurchaseSampleItem());
		SaleSampleItemService saleSampleItemService = SpringContextUtils.getBean(SaleSampleItemServiceImpl.class);
		saleSampleItemService.lambdaUpdate().set(SaleSampleItem::getItemStatus, PurchaseSampleStatusItemEnum.CLOSE.getValue()).in(BaseEntity::getId, collectSale).update(new SaleSampleItem());
	}

	@Override
	public void cutOff(String id) {
		// Moves a request to WAIT_PURCHASE_CONFIRM. The head is always moved; sale heads found by
		// account and number move only if still WAIT_SUPPLIER_OPT. A second update then moves
		// every sale head whose relationId is this head's id. Afterwards only items still
		// WAIT_SUPPLIER_OPT are moved on both sides.
		PurchaseSampleHead purchaseSampleHead = purchaseSampleHeadMapper.selectById(id);
		//采购商单据截止
		lambdaUpdate().eq(BaseEntity::getId, id).set(PurchaseSampleHead::getSampleStatus, PurchaseSampleStatusEnum.WAIT_PURCHASE_CONFIRM.getValue()).update(new PurchaseSampleHead());
		//供应商寻源单据截止
		saleSampleHeadService.lambdaUpdate().eq(SaleSampleHead::getBusAccount, purchaseSampleHead.getElsAccount()).eq(SaleSampleHead::getSampleNumber, purchaseSampleHead.getSampleNumber()).eq(SaleSampleHead::getSampleStatus, PurchaseSampleStatusEnum.WAIT_SUPPLIER_OPT.getValue()).set(SaleSampleHead::getSampleStatus, PurchaseSampleStatusEnum.WAIT_PURCHASE_CONFIRM.getValue()).update(new SaleSampleHead());
		//供应商单据数据状态
		UpdateWrapper<SaleSampleHead> updateHeadWrapper = new UpdateWrapper<>();
		// This relationId match covers the sale heads regardless of their current status.
		updateHeadWrapper.lambda().eq(SaleSampleHead::getRelationId, id);
		updateHeadWrapper.lambda().set(SaleSampleHead::getSampleStatus, PurchaseSampleStatusEnum.WAIT_PURCHASE_CONFIRM.getValue());
		saleSampleHeadService.update(updateHeadWrapper);

		//采购商行项目数据状态
		List<PurchaseSampleItem> purchaseSampleItemList = purchaseSampleItemMapper.selectByMainId(id);
		// Items already past the supplier step keep their status; only the waiting ones are
		// collected.
		List<PurchaseSampleItem> updateItemList = new ArrayList<>();
		for (PurchaseSampleItem item : purchaseSampleItemList) {
			// The filter uses the item status enum, while the head updates above use the head
			// status enum.
			if (PurchaseSampleStatusItemEnum.WAIT_SUPPLIER_OPT.getValue().equals(item.getItemStatus())) {
				item.setItemStatus(PurchaseSampleStatusItemEnum.WAIT_PURCHASE_CONFIRM.getValue());
				updateItemList.add(item);
			}
		}
		// When no item was waiting, the item tables are left untouched.
		if (CollectionUtil.isNotEmpty(updateItemList)) {
			PurchaseSampleItemService purchaseSampleItemService = SpringContextUtils.getBean(PurchaseSampleItemService.class);
			purchaseSampleItemService.updateBatchById(updateItemList);
			//供应商行项目数据状态
			List<String> purSampleItemIdList = updateItemList.stream().map(BaseEntity::getId).collect(Collectors.toList());
			SaleSampleItemService sampleItemService = SpringContextUtils.getBean(SaleSampleItemService.class);
			UpdateWrapper<SaleSampleItem> updateItemWrapper = new UpdateWrapper<>();
			// Here the link is read from the sale side: the sale items updated are those whose
			// relationId is one of the updated purchase item ids.
			updateItemWrapper.lambda().in(SaleSampleItem::getRelationId, purSampleItemIdList);
			updateItemWrapper.lambda().set(SaleSampleItem::getItemStatus, PurchaseSampleStatusEnum.WAIT_PURCHASE_CONFIRM.getValue());
			sampleItemService.update(updateItemWrapper);
		}
	}

	/**
	 * Closes selected items on both sides, then recomputes the statuses. The purchase head becomes
	 * CLOSE when all its items are closed, or SAMPLE_DELIVERY when every item is either closed or
	 * delivered. Each touched sale head closes when all of its items are closed. The head id comes
	 * from the first element, so the list must be non-empty and all its items must belong to one
	 * head.
	 */
	@Override
	public void colseByItems(List<PurchaseSampleItem> purchaseSampleItemList) {
		// The items are reloaded by id so that their relationId values, which point to the sale
		// items, are read from the database.
		List<String> collectPurchase = purchaseSampleItemList.parallelStream().map(BaseEntity::getId).collect(Collectors.toList());
		List<PurchaseSampleItem> purchaseSampleItems = purchaseSampleItemMapper.selectBatchIds(collectPurchase);
		List<String> collectSale = purchaseSampleItems.parallelStream().map(PurchaseSampleItem::getRelationId).collect(Collectors.toList());
		//采购商行项目数据状态
		PurchaseSampleItemService purchaseSampleItemService = SpringContextUtils.getBean(PurchaseSampleItemServiceImpl.class);
		purchaseSampleItemService.lambdaUpdate().set(PurchaseSampleItem::getItemStatus, PurchaseSampleStatusItemEnum.CLOSE.getValue()).in(BaseEntity::getId, collectPurchase).update(new PurchaseSampleItem());
		SaleSampleItemService saleSampleItemService = SpringContextUtils.getBean(SaleSampleItemServiceImpl.class);
		saleSampleItemService.lambdaUpdate().set(SaleSampleItem::getItemStatus, PurchaseSampleStatusItemEnum.CLOSE.getValue()).in(BaseEntity::getId, collectSale).update(new SaleSampleItem());

		//采购商总单据状态处理
		List<PurchaseSampleItem> purchaseSampleItems_1 = purchaseSampleItemService.selectByMainId(purchaseSampleItemList.get(0).getHeadId());
		// Example with 4 items: 4 CLOSE gives CLOSE; 2 CLOSE and 2 SAMPLE_DELIVERY gives
		// SAMPLE_DELIVERY; any other mix leaves the head unchanged.
		if (purchaseSampleItems_1.size() == purchaseSampleItems_1.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.CLOSE.getValue().equals(vo.getItemStatus())).collect(Collectors.toList()).size()) {
			lambdaUpdate().eq(BaseEntity::getId, purchaseSampleItemList.get(0).getHeadId())
					.set(PurchaseSampleHead::getSampleStatus, PurchaseSampleStatusEnum.CLOSE.getValue())
					.update(new PurchaseSampleHead());
		} else if (purchaseSampleItems_1.size() == (purchaseSampleItems_1.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.CLOSE.getValue().equals(vo.getItemStatus())).collect(Collectors.toList()).size()) + (purchaseSampleItems_1.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue().equals(vo.getItemStatus())).collect(Collectors.toList()).size())) {
			//采购商送样中总单据处理
			lambdaUpdate().eq(BaseEntity::getId, purchaseSampleItemList.get(0).getHeadId())
					.set(PurchaseSampleHead::getSampleStatus, PurchaseSampleStatusEnum.SAMPLE_DELIVERY.getValue())
					.update(new PurchaseSampleHead());
		}
		// 总的供应商单据状态处理
		SaleSampleItemMapper sampleItemMapper = SpringContextUtils.getBean(SaleSampleItemMapper.class);

		// The sale heads to re-check are those of the sale items that were just closed, with
		// duplicates removed.
		List<SaleSampleItem> saleSampleItems = sampleItemMapper.selectListByIdList(collectSale);
		List<String> collectSaleHeadId = saleSampleItems.parallelStream().map(SaleSampleItem::getHeadId).distinct().collect(Collectors.toList());
		// The candidate items are loaded by the purchase head id, then grouped below by each sale
		// head id.
		List<SaleSampleItem> totalSaleSampleItems = saleSampleItemService.selectByMainId(purchaseSampleItemList.get(0).getHeadId());
		for (String saleHeadId : collectSaleHeadId) {
			List<SaleSampleItem> saleSampleItems_t = totalSaleSampleItems.parallelStream().filter(saleSampleItem -> saleSampleItem.getHeadId().equals(saleHeadId)).collect(Collectors.toList());
			List<SaleSampleItem> saleSampleItems_c = saleSampleItems_t.parallelStream().filter(saleSampleItem -> PurchaseSampleStatusItemEnum.CLOSE.getValue().equals(saleSampleItem.getItemStatus())).collect(Collectors.toList());
			// A sale head closes only when the closed count equals the total for that head.
			if (saleSampleItems_t.size() == saleSampleItems_c.size()) {
				saleSampleHeadService.lambdaUpdate().eq(BaseEntity::getId, saleHeadId).set(SaleSampleHead::getSampleStatus, PurchaseSampleStatusEnum.CLOSE.getValue()).update(new SaleSampleHead());
			}
		}
	}

	/**
	 * Marks items as delivered on both sides, after checking that every selected item is in
	 * SENDING_SAMPLES. The check reads the status on the objects passed in, not a reloaded one.
	 * When every item of the head is CLOSE or SAMPLE_DELIVERY, the purchase head and its related
	 * sale heads move to SAMPLE_DELIVERY as well.
	 */
	@Override
	public void signSample(List<PurchaseSampleItem> purchaseSampleItemList) {
		// One item in the wrong status throws before any update, so a mixed selection changes
		// nothing.
		purchaseSampleItemList.forEach(x -> {
			if (!PurchaseSampleStatusItemEnum.SENDING_SAMPLES.getValue().equals(x.getItemStatus())) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_IisEsMKzExLdVsncdI_bd0262d5", "已选中行中存在状态不为送样中的行项目"));
			}
		});
		// The items are reloaded to get their relationId, which is the sale item id to update.
		List<String> collectPurchase = purchaseSampleItemList.parallelStream().map(BaseEntity::getId).collect(Collectors.toList());
		List<PurchaseSampleItem> purchaseSampleItems = purchaseSampleItemMapper.selectBatchIds(collectPurchase);
		List<String> collectSale = purchaseSampleItems.parallelStream().map(PurchaseSampleItem::getRelationId).collect(Collectors.toList());
		// 更新采购商行数据状态
		PurchaseSampleItemService purchaseSampleItemService = SpringContextUtils.getBean(PurchaseSampleItemServiceImpl.class);
		purchaseSampleItemService.lambdaUpdate().set(PurchaseSampleItem::getItemStatus, PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue()).in(BaseEntity::getId, collectPurchase).update(new PurchaseSampleItem());
		// 更新供应商行数据状态
		SaleSampleItemService saleSampleItemService = SpringContextUtils.getBean(SaleSampleItemServiceImpl.class);
		saleSampleItemService.lambdaUpdate().set(SaleSampleItem::getItemStatus, PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue()).in(BaseEntity::getId, collectSale).update(new SaleSampleItem());

		// 采购商总单据状态处理
		List<PurchaseSampleItem> totalSampleItems = purchaseSampleItemService.selectByMainId(purchaseSampleItemList.get(0).getHeadId());
		// For example, with 3 items of which 1 is CLOSE and 2 were just signed, 1 + 2 = 3, so both
		// head levels are updated; one item still sending blocks the head change.
		if (totalSampleItems.size() == (totalSampleItems.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.CLOSE.getValue().equals(vo.getItemStatus())).collect(Collectors.toList()).size()) + (totalSampleItems.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue().equals(vo.getItemStatus())).collect(Collectors.toList()).size())) {
			lambdaUpdate().eq(BaseEntity::getId, purchaseSampleItemList.get(0).getHeadId()).set(PurchaseSampleHead::getSampleStatus, PurchaseSampleStatusEnum.SAMPLE_DELIVERY.getValue()).update(new PurchaseSampleHead());
			// 总的供应商单据状态处理
			UpdateWrapper<SaleSampleHead> updateWrapper = new UpdateWrapper<>();
			// The sale heads are found by relationId equal to the purchase head id; the first
			// element's headId stands for the whole selection.
			updateWrapper.lambda().eq(SaleSampleHead::getRelationId, purchaseSampleItemList.get(0).getHeadId());
			updateWrapper.lambda().set(SaleSampleHead::getSampleStatus, PurchaseSampleStatusEnum.SAMPLE_DELIVERY.getValue());
			SaleSampleHeadService saleSampleheadService = SpringContextUtils.getBean(SaleSampleHeadServiceImpl.class);
			saleSampleheadService.update(updateWrapper);
		}
	}

	/**
	 * Same flow as signSample without the status check, with the head id passed in explicitly
	 * instead of taken from the first item.
	 */
	@Override
	public void deliveryByOrder(List<String> sampleItemList, String headId) {
		// The sale item ids are read from the stored relationId of each selected purchase item.
		List<PurchaseSampleItem> purchaseSampleItems = purchaseSampleItemMapper.selectBatchIds(sampleItemList);
		List<String> collectSale = purchaseSampleItems.parallelStream().map(PurchaseSampleItem::getRelationId).collect(Collectors.toList());
		//采购商行项目数据状态
		PurchaseSampleItemService purchaseSampleItemService = SpringContextUtils.getBean(PurchaseSampleItemServiceImpl.class);
		purchaseSampleItemService.lambdaUpdate().set(PurchaseSampleItem::getItemStatus, PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue()).in(BaseEntity::getId, sampleItemList).update(new PurchaseSampleItem());
		// 更新供应商行数据状态
		SaleSampleItemService saleSampleItemService = SpringContextUtils.getBean(SaleSampleItemServiceImpl.class);
		saleSampleItemService.lambdaUpdate().set(SaleSampleItem::getItemStatus, PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue()).in(BaseEntity::getId, collectSale).update(new SaleSampleItem());

		// 采购商总单据状态处理
		List<PurchaseSampleItem> totalSampleItems = purchaseSampleItemService.selectByMainId(headId);
		// The heads move to SAMPLE_DELIVERY only when no item of the head is outside CLOSE and
		// SAMPLE_DELIVERY.
		if (totalSampleItems.size() == (totalSampleItems.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.CLOSE.getValue().equals(vo.getItemStatus())).collect(Collectors.toList()).size()) + (totalSampleItems.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue().equals(vo.getItemStatus())).collect(Collectors.toList()).size())) {
			lambdaUpdate().eq(BaseEntity::getId, headId).set(PurchaseSampleHead::getSampleStatus, PurchaseSampleStatusEnum.SAMPLE_DELIVERY.getValue()).update(new PurchaseSampleHead());
			// 总的供应商单据状态处理
			UpdateWrapper<SaleSampleHead> updateWrapper = new UpdateWrapper<>();
			updateWrapper.lambda().eq(SaleSampleHead::getRelationId, headId);
			updateWrapper.lambda().set(SaleSampleHead::getSampleStatus, PurchaseSampleStatusEnum.SAMPLE_DELIVERY.getValue());
			SaleSampleHeadService saleSampleheadService = SpringContextUtils.getBean(SaleSampleHeadServiceImpl.class);
			saleSampleheadService.update(updateWrapper);
		}
	}

	/**
	 * Marks the selected items ORDER_TRANSFERRED on both sides; the head statuses are not
	 * recalculated.
	 */
	@Override
	public void orderByRequestItem(List<String> sampleItemList) {
		List<PurchaseSampleItem> purchaseSampleItems = purchaseSampleItemMapper.selectBatchIds(sampleItemList);
		List<String> collectSale = purchaseSampleItems.parallelStream().map(PurchaseSampleItem::getRelationId).collect(Collectors.toList());
		//采购商行项目数据状态
		PurchaseSampleItemService purchaseSampleItemService = SpringContextUtils.getBean(PurchaseSampleItemServiceImpl.class);
		// The purchase items are updated by the ids given, whether or not they were found when
		// reloaded.
		purchaseSampleItemService.lambdaUpdate().set(PurchaseSampleItem::getItemStatus, PurchaseSampleStatusItemEnum.ORDER_TRANSFERRED.getValue()).in(BaseEntity::getId, sampleItemList).update(new PurchaseSampleItem());
		//供应商行项目数据状态
		SaleSampleItemService saleSampleItemService = SpringContextUtils.getBean(SaleSampleItemServiceImpl.class);
		// The sale update is skipped when no relation ids were collected, for example when the ids
		// matched no items.
		if (CollectionUtil.isNotEmpty(collectSale)) {
			saleSampleItemService.lambdaUpdate().set(SaleSampleItem::getItemStatus, PurchaseSampleStatusItemEnum.ORDER_TRANSFERRED.getValue()).in(BaseEntity::getId, collectSale).update(new SaleSampleItem());
		}

	}

	/**
	 * Creates a new draft from an existing request. It copies the head with a new number and
	 * SAMPLE_NEW status, the items (cut back to one supplier's set and stripped of supplier data),
	 * the tracking items and the supplier list. A blank id or an unknown head does nothing.
	 */
	@Override
	public void copy(String id) {
		// A blank id or a head that is not found leaves the database unchanged without an error.
		if (StringUtils.isNotBlank(id)) {
			// 1.获取采购商寻源信息
			PurchaseSampleHead purchaseSampleHead = purchaseSampleHeadMapper.selectById(id);
			if (purchaseSampleHead != null) {
				// 1.1采购商寻源信息主表保存
				purchaseSampleHead.setId(null);
				// The id was cleared just above, so the insert below creates a new head; the copy
				// always gets a fresh number.
				String nextCode = invokeBaseRpcService.getNextCode("srmSampleNumber", purchaseSampleHead);
				purchaseSampleHead.setSampleNumber(nextCode);
				super.setHeadDefaultValue(purchaseSampleHead);
				purchaseSampleHead.setApplyDate(new Date());
				purchaseSampleHead.setBusAccount(TenantContext.getTenant());
				// The copy restarts as a draft, whatever status the source had.
				purchaseSampleHead.setSampleStatus(PurchaseSampleStatusEnum.SAMPLE_NEW.getValue());
				if ("1".equals(purchaseSampleHead.getPublishAudit())) {
					purchaseSampleHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
				} else {
					purchaseSampleHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
				}
				LoginUser loginUser = SysUtil.getLoginUser();
				// Department and applicant follow the same rules as saveMain; the audit fields are
				// reset to the current user and time.
				if (StrUtil.isBlank(purchaseSampleHead.getApplicant())) {
					purchaseSampleHead.setApplicant(loginUser.getSubAccount() + "_" + loginUser.getRealname());
				}
				purchaseSampleHead.setPublishUser(loginUser.getSubAccount() + "_" + loginUser.getRealname());
				// The creator and updater on the head are the login user's sub-account, while the
				// child rows below use the real name.
				purchaseSampleHead.setCreateTime(new Date());
				purchaseSampleHead.setUpdateTime(new Date());
				purchaseSampleHead.setCreateBy(loginUser.getSubAccount());
				purchaseSampleHead.setUpdateBy(loginUser.getSubAccount());
				purchaseSampleHead.setCreateById(loginUser.getId());
				purchaseSampleHead.setUpdateById(loginUser.getId());
				//根据申请人、申请部门确定单据部门
				if (StrUtil.isBlank(purchaseSampleHead.getApplicant()) && StrUtil.isBlank(purchaseSampleHead.getApplyDept())) {
					//如果单据用户部门字段为空的话，根据当前的登录用户去设置
					if (StringUtils.isNotBlank(loginUser.getOrgCode()) && loginUser.getOrgCode().split(",").length == 1) {
						String orgId = loginUser.getOrgCode().split(",")[0];
						List<PurchaseOrganizationInfoDTO> list = sampleInvokeMainDataRpcService.listByIdAndCateCode(orgId, loginUser.getElsAccount(), "dept");
						if (!CollectionUtils.isEmpty(list)) {
							purchaseSampleHead.setApplyDept(list.get(0).getOrgCode()); //单据部门默认值
						}
					}
				} else if (StrUtil.isBlank(purchaseSampleHead.getApplyDept()) && purchaseSampleHead.getApplicant().split("_").length == 2) {
					ElsSubAccountDTO accountList = accountRpcService.getAccount(TenantContext.getTenant(), purchaseSampleHead.getApplicant().split("_")[0]);
					if (accountList != null && StrUtil.isNotBlank(accountList.getOrgCode())) {
						//申请部门为空，但是申请人获取的到所属部门
						List<PurchaseOrganizationInfoDTO> list = sampleInvokeMainDataRpcService.listByIdAndCateCode(accountList.getOrgCode().split(",")[0], accountList.getElsAccount(), "dept");
						if (!CollectionUtils.isEmpty(list)) {
							purchaseSampleHead.setApplyDept(list.get(0).getOrgCode());
						}
					}
				} else if (StrUtil.isNotBlank(purchaseSampleHead.getApplyDept())) {
					//单据存在所属部门信息
					purchaseSampleHead.setApplyDept(purchaseSampleHead.getApplyDept().split("_")[0]);
				}
				// The new head is inserted before its children, because they take its id as
				// headId.
				purchaseSampleHeadMapper.insert(purchaseSampleHead);
				// 2.采购商行项目数据构造
				List<PurchaseSampleItem> purchaseSampleItems = purchaseSampleItemMapper.selectByMainId(id);
				// Published requests hold one item copy per supplier; collecting the distinct
				// supplier accounts shows whether this fan-out is present.
				List<String> toElsAccountList = purchaseSampleItems.stream().filter(m -> StringUtils.isNotBlank(m.getToElsAccount())).map(PurchaseSampleItem::getToElsAccount).distinct().collect(Collectors.toList());
				if (CollectionUtil.isNotEmpty(toElsAccountList)) {
					// Only the rows of the first supplier account are kept, so 2 suppliers × 3
					// items = 6 rows become 3; supplier-specific prices, taxes, dates, tracking
					// and remarks are then cleared.
					List<PurchaseSampleItem> items = purchaseSampleItems.stream().filter(m -> toElsAccountList.get(0).equals(m.getToElsAccount())).collect(Collectors.toList());
					for (PurchaseSampleItem item : items) {
						item.setToElsAccount(null);
						item.setSupplierCode(null);
						item.setSupplierName(null);
						item.setPrice(null);
						item.setNetPrice(null);
						item.setNetAmount(null);
						item.setTaxAmount(null);
						item.setTaxCode(null);
						item.setTaxRate(null);
						item.setDeliveryDate(null);
						item.setTrackingNumber(null);
						item.setCurrency(null);
						item.setRejectReason(null);
						item.setResponsibleParty(null);
						item.setResponsibleReason(null);
						item.setSupplierRemark(null);
					}
					purchaseSampleItems = items;
				}
				// From here the items are prepared the way insertData prepares them, except that
				// the status is always reset to SAMPLE_NEW.
				if (!CollectionUtils.isEmpty(purchaseSampleItems)) {
					int count = 1;
					for (PurchaseSampleItem entity : purchaseSampleItems) {
						//外键设置
						entity.setHeadId(purchaseSampleHead.getId());
						SysUtil.setSysParam(entity, purchaseSampleHead);
						entity.setSampleNumber(purchaseSampleHead.getSampleNumber());
						//设置请购数量
						if (entity.getMaterialNumber() != null && !"".equals(entity.getMaterialNumber())) {
							//设置需求数量（按物料单位换算）
							entity.setRequireQuantity(computeQuantity(entity));
							//设置单据的采购单位
							entity.setPurchaseUnit(entity.getPurchaseUnit());
						} else {
							//设置需求数量（自由文本：需求数量等于请购数量）
							entity.setRequireQuantity(entity.getRepertoryQuantity());
							//设置单据的采购单位为库存单位
							entity.setPurchaseUnit(entity.getRepertoryUnit());
						}
						// The kept rows are renumbered from 1, so the item numbers 4–6 of a second
						// supplier would not appear in the copy.
						entity.setItemNumber("" + count);
						count++;
						entity.setFactory(purchaseSampleHead.getFactory());
						entity.setCompany(purchaseSampleHead.getCompany());
						entity.setStorageLocation(purchaseSampleHead.getStorageLocation());
						//行状态
						entity.setItemStatus(PurchaseSampleStatusItemEnum.SAMPLE_NEW.getValue());
						//设置可配额度
						entity.setAvailableQuantityStatus(PurchaseSampleCheckAvailableQuantityEnum.ALL.getValue());
						// Status ALL and checked quantity zero are reset here, while the available
						// quantity keeps the value copied from the source row.
						entity.setCheckedQuantity(BigDecimal.ZERO);
						// The id is cleared so the batch insert stores new rows instead of
						// pointing at the source items.
						entity.setId(null);
						entity.setCreateTime(new Date());
						entity.setUpdateTime(new Date());
						entity.setCreateBy(loginUser.getRealname());
						entity.setUpdateBy(loginUser.getRealname());
					}
					if (!purchaseSampleItems.isEmpty()) {
						purchaseSampleItemMapper.insertBatchSomeColumn(purchaseSampleItems);
					}
				}
				// 3,采购寻源管理，样品跟踪行项目信息
				List<PurchaseSampleTrackingItem> purchaseSampleTrackingItems = purchaseSampleTrackingItemMapper.selectByMainId(id);
				if (!CollectionUtils.isEmpty(purchaseSampleTrackingItems)) {
					for (PurchaseSampleTrackingItem entity : purchaseSampleTrackingItems) {
						//外键设置
						entity.setHeadId(purchaseSampleHead.getId());
						// Tracking rows are moved to the new head with their ids cleared and the
						// audit fields reset.
						entity.setId(null);
						entity.setCreateTime(new Date());
						entity.setUpdateTime(new Date());
						entity.setCreateBy(loginUser.getRealname());
						entity.setUpdateBy(loginUser.getRealname());
						SysUtil.setSysParam(entity, purchaseSampleHead);
					}
					if (!purchaseSampleTrackingItems.isEmpty()) {
						purchaseSampleTrackingItemMapper.insertBatchSomeColumn(purchaseSampleTrackingItems);
					}
				}
				//4,采购寻源管理，样品供应商清单信息
				List<SampleSupplierList> sampleSupplierLists = sampleSupplierListMapper.selectByMainId(id);
				// The supplier list is copied as well, so the draft keeps the source's suppliers
				// even though its items no longer name one.
				if (!CollectionUtils.isEmpty(sampleSupplierLists)) {
					for (SampleSupplierList entity : sampleSupplierLists) {
						//外键设置
						entity.setHeadId(purchaseSampleHead.getId());
						entity.setId(null);
						entity.setCreateTime(new Date());
						entity.setUpdateTime(new Date());
						entity.setCreateBy(loginUser.getRealname());
						entity.setUpdateBy(loginUser.getRealname());
						SysUtil.setSysParam(entity, purchaseSampleHead);
					}
					if (!sampleSupplierLists.isEmpty()) {
						sampleSupplierListMapper.insertBatchSomeColumn(sampleSupplierLists);
					}
				}
			}
		}
	}

	/**
	 * Loads a head and returns it as a JSON object with dictionary text filled in by DictAspect.
	 */
	@Override
	public JSONObject getPurchaseSampleDataById(String id) {
		// A missing id gives a null head, which is still wrapped in the Result.
		PurchaseSampleHead purchaseSampleHead = super.getById(id);
		Result<?> result = Result.ok(purchaseSampleHead);
		DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
		// parseDictText works on the Result, so the value read back afterwards is what it placed
		// there.
		dictAspect.parseDictText(result);
		// The cast succeeds only when parseDictText has replaced the result with a JSONObject.
		return (JSONObject) result.getResult();
	}
}
