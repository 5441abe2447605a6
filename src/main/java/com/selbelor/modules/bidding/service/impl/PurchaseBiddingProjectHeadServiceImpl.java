/*
 * Stores, publishes, copies and deletes bidding projects. A project head owns sections
 * (PurchaseBiddingHead), items, notices, members (PurchaseBiddingSpecialist) and suppliers, and
 * every child row carries the project id. saveMain and updateMain both hand the children to
 * insertData, which saves the sections first. It then links the other rows to a section by
 * matching their headName to the section's biddingDesc. Publishing validates the saved rows and
 * pushes project fields down into each section. It also gives every section its own copy of each
 * member and keeps a JSON snapshot of the items, which copyData later reads back for published
 * projects.
 */
package com.selbelor.modules.bidding.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingNotice;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.enumerate.BiddingItemStatusEnum;
import com.selbelor.modules.bidding.enumerate.BiddingStatusEnum;
import com.selbelor.modules.bidding.mapper.BiddingSupplierMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingHeadMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingItemMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingNoticeMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingProjectHeadMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingSpecialistMapper;
import com.selbelor.modules.bidding.service.BiddingSupplierService;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.bidding.service.PurchaseBiddingNoticeService;
import com.selbelor.modules.bidding.service.PurchaseBiddingProjectHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingSpecialistService;
import com.selbelor.modules.bidding.vo.PurchaseBiddingProjectHeadVO;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseBiddingProjectHeadServiceImpl extends BaseServiceImpl<PurchaseBiddingProjectHeadMapper, PurchaseBiddingProjectHead> implements PurchaseBiddingProjectHeadService {

	@Autowired
	private PurchaseBiddingHeadService purchaseBiddingHeadService;
	@Autowired
	private PurchaseBiddingItemService purchaseBiddingItemService;
	@Autowired
	private PurchaseBiddingNoticeService purchaseBiddingNoticeService;
	@Autowired
	private PurchaseBiddingSpecialistService purchaseBiddingSpecialistService;
	@Autowired
	private BiddingSupplierService biddingSupplierService;
	/**
	 * Issues generated numbers through getNextCode and reads and writes the initial-table snapshot
	 * of a project's items.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Resource
	private BiddingSupplierMapper biddingSupplierMapper;
	@Resource
	private PurchaseBiddingSpecialistMapper purchaseBiddingSpecialistMapper;
	@Resource
	private PurchaseBiddingNoticeMapper purchaseBiddingNoticeMapper;
	@Resource
	private PurchaseBiddingItemMapper purchaseBiddingItemMapper;
	@Resource
	private PurchaseBiddingHeadMapper purchaseBiddingHeadMapper;
	@Autowired
	private PurchaseRequestItemService purchaseRequestItemService;
	/**
	 * Used only by checkMaterialNumber to look up material master rows by material number.
	 */
	@Resource
	private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;


	/**
	 * Fills blank fields of a bidding head from the template defaults. The template account wins,
	 * then busAccount, then elsAccount when templateAccount is null and busAccount is null or
	 * blank. Only fields that are null or blank are filled, so values the caller sets are kept.
	 */
	protected void setHeadDefaultValue(PurchaseBiddingHead t) {
		// Reading the bean as a map lets template and account fields be fetched by name, without
		// typed getters.
		Map<String, Object> map = BeanUtil.beanToMap(t);
		String templateNumber = String.valueOf(map.get("templateNumber"));
		String templateVersion = String.valueOf(map.get("templateVersion"));
		// Picks the account whose defaults apply: templateAccount when present, otherwise
		// busAccount, kept as null so the blank check below can catch it.
		String busAccount = map.get("templateAccount") == null ? Objects.toString(map.get("busAccount"), null) : String.valueOf(map.get("templateAccount"));
		if (StrUtil.isBlank(busAccount)) {
			// Falls back to busAccount if it is not null, otherwise to elsAccount; each value is
			// turned into text with String.valueOf.
			busAccount = map.get("busAccount") == null ? String.valueOf(map.get("elsAccount")) : String.valueOf(map.get("busAccount"));
		}
		//默认值带入
		InvokeBaseRpcService invokeBaseRpcService = (InvokeBaseRpcService) SpringContextUtils.getBean(InvokeBaseRpcService.class);
		// The map is keyed by field name, so a default applies only to a field whose Java name
		// matches a key exactly.
		Map<String, String> defaultMap = invokeBaseRpcService.getDefaultVauleMap(busAccount, templateNumber, templateVersion);
		// ConvertUtils.getAllFields is given the bean, so fields that are not public are reached
		// through setAccessible below.
		Field[] fields = ConvertUtils.getAllFields(t);
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				Object value = field.get(t);
				// A field counts as empty when it is null or its toString is blank; a filled field
				// is never overwritten.
				if (value == null || StrUtil.isBlank(value.toString())) {
					if (defaultMap.containsKey(field.getName())) {
						// The default is a String, so this set works only on String fields; for
						// any other type it throws, and the catch below logs the error and moves
						// on to the next field.
						field.set(t, defaultMap.get(field.getName()));
					}
				}
			} catch (Exception e) {
				log.error("反射异常" + e.getMessage());
			}
		}
	}

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void saveMain(PurchaseBiddingProjectHead purchaseBiddingProjectHead, List<PurchaseBiddingHead> purchaseBiddingHeadList, List<PurchaseBiddingItem> purchaseBiddingItemList, List<PurchaseBiddingNotice> purchaseBiddingNoticeList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<BiddingSupplier> biddingSupplierList) {
		//默认值带入
    	super.setHeadDefaultValue(purchaseBiddingProjectHead);
		// A number is generated only when the caller left it blank; copyData clears it, so a
		// copied project always gets a fresh number.
		if (StringUtils.isBlank(purchaseBiddingProjectHead.getProjectNumber())) {
			String nextCode = invokeBaseRpcService.getNextCode("srmBiddingProjectNumber", purchaseBiddingProjectHead);
			purchaseBiddingProjectHead.setProjectNumber(nextCode);
		}
		// The tenant is set after the defaults are applied, so a default can never replace it.
		purchaseBiddingProjectHead.setBusAccount(TenantContext.getTenant());
		// Insert first, so the project id exists before insertData copies it into every child row.
		super.baseMapper.insert(purchaseBiddingProjectHead);
		insertData(purchaseBiddingProjectHead, purchaseBiddingHeadList, purchaseBiddingItemList, purchaseBiddingNoticeList, purchaseBiddingSpecialistList, biddingSupplierList);
		//更新需求池中来源需求条目的状态
		goBackDemand(purchaseBiddingItemList, PurchaseRequestStatusItemEnum.TENDERS_BUILT.getValue());
	}

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void updateMain(PurchaseBiddingProjectHead purchaseBiddingProjectHead, List<PurchaseBiddingHead> purchaseBiddingHeadList, List<PurchaseBiddingItem> purchaseBiddingItemList, List<PurchaseBiddingNotice> purchaseBiddingNoticeList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<BiddingSupplier> biddingSupplierList) {
		if (StringUtils.isBlank(purchaseBiddingProjectHead.getProjectNumber())) {
			String nextCode = invokeBaseRpcService.getNextCode("srmBiddingProjectNumber", purchaseBiddingProjectHead);
			purchaseBiddingProjectHead.setProjectNumber(nextCode);
		}
		// A blank or "0" publishAudit means publishing needs no approval, so the audit status is
		// set to match before saving.
		if (StringUtils.isBlank(purchaseBiddingProjectHead.getPublishAudit()) || "0".equals(purchaseBiddingProjectHead.getPublishAudit())) {
			purchaseBiddingProjectHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		int count = super.baseMapper.updateById(purchaseBiddingProjectHead);
		// updateById returns 0 when no row was updated, and the assertion then fails with the
		// refresh message, so stale data is rejected before any child rows are touched.
		Assert.isTrue(count != 0,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

		// Sections, items, members and suppliers of the project are deleted here and rebuilt from
		// the request by insertData, so the lists passed in replace what was stored.
		purchaseBiddingHeadMapper.deleteByProjectId(purchaseBiddingProjectHead.getId());
		purchaseBiddingItemMapper.deleteByProjectId(purchaseBiddingProjectHead.getId());
		purchaseBiddingSpecialistMapper.deleteByProjectId(purchaseBiddingProjectHead.getId());
		biddingSupplierMapper.deleteByProjectId(purchaseBiddingProjectHead.getId());

		insertData(purchaseBiddingProjectHead, purchaseBiddingHeadList, purchaseBiddingItemList, purchaseBiddingNoticeList, purchaseBiddingSpecialistList, biddingSupplierList);
	}

	private void insertData(PurchaseBiddingProjectHead purchaseBiddingProjectHead, List<PurchaseBiddingHead> purchaseBiddingHeadList, List<PurchaseBiddingItem> purchaseBiddingItemList, List<PurchaseBiddingNotice> purchaseBiddingNoticeList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<BiddingSupplier> biddingSupplierList) {

		// Read once and used further down to make sure the current user is a project member.
		final LoginUser loginUser = SysUtil.getLoginUser();
        // Maps biddingDesc to the saved section. Items, notices and suppliers use their headName
        // to look up their section here; if no sections are passed, it stays empty.
        Map<String, PurchaseBiddingHead> stringPurchaseBiddingHeadHashMap = new HashMap<>();
		if (!CollectionUtils.isEmpty(purchaseBiddingHeadList)) {
            List<PurchaseBiddingHead> biddingHeads = new ArrayList<>();
			for (PurchaseBiddingHead entity : purchaseBiddingHeadList) {
                PurchaseBiddingHead purchaseBiddingHead = new PurchaseBiddingHead();
                //外键设置
                entity.setProjectId(purchaseBiddingProjectHead.getId());
                // Fields set on the incoming entity come through into the new section, because of
                // the second copyProperties below.
                entity.setBusAccount(purchaseBiddingProjectHead.getBusAccount());
                entity.setProjectNumber(purchaseBiddingProjectHead.getProjectNumber());
                entity.setProjectName(purchaseBiddingProjectHead.getProjectName());
                entity.setPurchasePrincipal(purchaseBiddingProjectHead.getPurchasePrincipal());
                entity.setCreateBy(purchaseBiddingProjectHead.getCreateBy());
                entity.setCreateTime(purchaseBiddingProjectHead.getCreateTime());
				SysUtil.setSysParam(entity, purchaseBiddingProjectHead);
				// The section starts from the project's fields, leaving out the four template
				// fields so a section keeps its own template data.
				BeanUtils.copyProperties(purchaseBiddingProjectHead, purchaseBiddingHead, "templateName", "templateAccount", "templateNumber", "templateVersion");
				// The incoming section's fields are copied over the project values; the names from
				// getNullPropertyNames(entity) are skipped by copyProperties, so those fields keep
				// the project value.
				BeanUtils.copyProperties(entity, purchaseBiddingHead, getNullPropertyNames(entity));
				// The id is cleared so saveBatch inserts a new row even when the request carried
				// an old id.
				purchaseBiddingHead.setId(null);
				// Fills the section's still-blank fields from its own template defaults (the
				// method above).
				setHeadDefaultValue(purchaseBiddingHead);
				//招标编号生成
                purchaseBiddingHead.setBiddingNumber(invokeBaseRpcService.getNextCode("srmBiddingNumber", entity));
				// Marks the section as created from a project.
				purchaseBiddingHead.setCreateType("project");
                biddingHeads.add(purchaseBiddingHead);
			}
			// Saved before the map is built so that each section in the map already has the id
			// that items, notices and suppliers copy into headId.
			purchaseBiddingHeadService.saveBatch(biddingHeads, 2000);
            // When two sections share a biddingDesc, the later one wins. Rows naming that desc
            // then all link to that one section.
            stringPurchaseBiddingHeadHashMap = biddingHeads.stream().collect(Collectors.toMap(PurchaseBiddingHead::getBiddingDesc, Function.identity(), (Key1, key2) -> key2));
		}
        final Map<String, Integer> integerHashMap = new HashMap<>();
		if (!CollectionUtils.isEmpty(purchaseBiddingItemList)) {
			for (PurchaseBiddingItem entity : purchaseBiddingItemList) {
				//外键设置
				entity.setProjectId(purchaseBiddingProjectHead.getId());
				SysUtil.setSysParam(entity, purchaseBiddingProjectHead);
                // Only items whose headName matches a saved section are linked, renumbered and
                // reset; any other item keeps its own id, item number and status and is saved with
                // just the project id.
                if (StringUtils.isNotBlank(entity.getHeadName()) && stringPurchaseBiddingHeadHashMap.containsKey(entity.getHeadName())) {
                    PurchaseBiddingHead biddingHead = stringPurchaseBiddingHeadHashMap.get(entity.getHeadName());
                    entity.setHeadId(stringPurchaseBiddingHeadHashMap.get(entity.getHeadName()).getId());
                    // Applied after the project's parameters, so the section's values win for the
                    // fields setSysParam copies.
                    SysUtil.setSysParam(entity, stringPurchaseBiddingHeadHashMap.get(entity.getHeadName()));
					entity.setId(null);
					entity.setDocumentId(biddingHead.getDocumentId());
                    entity.setBiddingNumber(biddingHead.getBiddingNumber());
                    entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
					//单据状态
                    entity.setItemStatus(BiddingItemStatusEnum.NEW.getValue());
					//当前轮次
					entity.setCurrentRound(1);
					//按标段分别编排行号
                    if (integerHashMap.containsKey(biddingHead.getId())) {
						entity.setItemNumber(String.valueOf(integerHashMap.get(biddingHead.getId()) + 1));
                        integerHashMap.put(biddingHead.getId(), integerHashMap.get(biddingHead.getId()) + 1);
					} else {
						entity.setItemNumber("1");
                        integerHashMap.put(biddingHead.getId(), 1);
					}
				}
			}
			// All items are saved, including those not linked to any section.
			purchaseBiddingItemService.saveBatch(purchaseBiddingItemList, 2000);
		}
		if (!CollectionUtils.isEmpty(purchaseBiddingNoticeList)) {
			for (PurchaseBiddingNotice entity : purchaseBiddingNoticeList) {
				// A notice is linked to a section only when its headName matches; otherwise headId
				// is left as it came in.
				if (StringUtils.isNotBlank(entity.getHeadName()) && stringPurchaseBiddingHeadHashMap.containsKey(entity.getHeadName())) {
					entity.setHeadId(stringPurchaseBiddingHeadHashMap.get(entity.getHeadName()).getId());
				}
				//外键设置
				entity.setProjectId(purchaseBiddingProjectHead.getId());
				SysUtil.setSysParam(entity, purchaseBiddingProjectHead);
			}
			purchaseBiddingNoticeService.saveBatch(purchaseBiddingNoticeList, 2000);
		}
		if (!CollectionUtils.isEmpty(purchaseBiddingSpecialistList)) {
			for (PurchaseBiddingSpecialist entity : purchaseBiddingSpecialistList) {
				//外键设置
				entity.setId(null);
				entity.setProjectId(purchaseBiddingProjectHead.getId());
				entity.setProjectMemberType("1");

				SysUtil.setSysParam(entity, purchaseBiddingProjectHead);
			}
		}
		// Checks whether the logged-in sub-account is already in the member list. If it is
		// missing, the user is added so the creator is always a project member.
		List<PurchaseBiddingSpecialist> collect = purchaseBiddingSpecialistList.stream().filter(
				p -> loginUser.getSubAccount().equals(p.getSubAccount())).collect(Collectors.toList());
		if (collect.isEmpty()) {
			//放入当前登录用户作为项目成员
			PurchaseBiddingSpecialist purchaseBiddingSpecialistNew = new PurchaseBiddingSpecialist();
			SysUtil.setSysParam(purchaseBiddingSpecialistNew, purchaseBiddingProjectHead);
			purchaseBiddingSpecialistNew.setProjectId(purchaseBiddingProjectHead.getId());
			purchaseBiddingSpecialistNew.setId(null);
			purchaseBiddingSpecialistNew.setSubAccount(loginUser.getSubAccount());
			purchaseBiddingSpecialistNew.setName(loginUser.getRealname());
			purchaseBiddingSpecialistNew.setEmail(loginUser.getEmail());
			purchaseBiddingSpecialistNew.setMobileTelephone(loginUser.getPhone());
			// memberType——2 采购组织；memberRole——1 采购员；
			purchaseBiddingSpecialistNew.setMemberType("2");
			purchaseBiddingSpecialistNew.setMemberRole("1");
			purchaseBiddingSpecialistNew.setProjectMemberType("1");
			// The list passed in is changed in place; the caller's list gains the new member.
			purchaseBiddingSpecialistList.add(purchaseBiddingSpecialistNew);
		}
		// Members are saved after the creator check so the added member is stored in the same
		// batch.
		if (!CollectionUtils.isEmpty(purchaseBiddingSpecialistList)) {
			purchaseBiddingSpecialistService.saveBatch(purchaseBiddingSpecialistList, 2000);
		}
		if (!CollectionUtils.isEmpty(biddingSupplierList)) {
			for (BiddingSupplier entity : biddingSupplierList) {
				// Suppliers follow the same headName lookup as notices.
				if (StringUtils.isNotBlank(entity.getHeadName()) && stringPurchaseBiddingHeadHashMap.containsKey(entity.getHeadName())) {
					entity.setHeadId(stringPurchaseBiddingHeadHashMap.get(entity.getHeadName()).getId());
				}
				//外键设置
				entity.setProjectId(purchaseBiddingProjectHead.getId());
				SysUtil.setSysParam(entity, purchaseBiddingProjectHead);
			}
			biddingSupplierService.saveBatch(biddingSupplierList, 2000);
		}
	}

	/**
	 * 更新需求池中需求条目的状态
	 *
	 * @param purchaseBiddingItemList
	 * @param status
	 */
	private void goBackDemand(List<PurchaseBiddingItem> purchaseBiddingItemList, String status) {
		// Returns at once when the list is null or empty.
		if (CollectionUtil.isEmpty(purchaseBiddingItemList)) {
			return;
		}
		// Takes request-sourced items whose id is not blank and collects their sourceItemId
		// values.
		List<String> idList1 = purchaseBiddingItemList.stream().filter(o -> SourceTypeEnum.REQUEST.getValue().equals(o.getSourceType())).filter(o -> StrUtil.isNotBlank(o.getId())).map(PurchaseBiddingItem::getSourceItemId).collect(Collectors.toList());
		if (!idList1.isEmpty()) {
            List<String> idList = new ArrayList<>();
            // One sourceItemId can list several demand rows separated by commas. Example: "a,b"
            // and "c" give [a, b, c].
            idList1.forEach(str->{
                     idList.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList()));
            });
			purchaseRequestItemService.updateStatusById(idList, status);
		}
	}

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void deleteMain(String id) {
		QueryWrapper<PurchaseBiddingHead> purchaseBiddingHeadQueryWrapper = new QueryWrapper<>();
		// Rows are matched by project id. Sections go first, items are read before they are
		// deleted, and the project head goes last.
		purchaseBiddingHeadQueryWrapper.lambda().eq(PurchaseBiddingHead::getProjectId, id);
		purchaseBiddingHeadService.delete(purchaseBiddingHeadQueryWrapper);
		QueryWrapper<PurchaseBiddingItem> purchaseBiddingItemQueryWrapper = new QueryWrapper<>();
		purchaseBiddingItemQueryWrapper.lambda().eq(PurchaseBiddingItem::getProjectId, id);
		// Items are read before they are deleted because goBackDemand needs their source ids to
		// put the demand rows back into the pool.
		List<PurchaseBiddingItem> biddingItemList = purchaseBiddingItemService.list(purchaseBiddingItemQueryWrapper);
		goBackDemand(biddingItemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
		purchaseBiddingItemService.delete(purchaseBiddingItemQueryWrapper);
		QueryWrapper<PurchaseBiddingSpecialist> purchaseBiddingSpecialistQueryWrapper = new QueryWrapper<>();
		purchaseBiddingSpecialistQueryWrapper.lambda().eq(PurchaseBiddingSpecialist::getProjectId, id);
		purchaseBiddingSpecialistService.delete(purchaseBiddingSpecialistQueryWrapper);
		QueryWrapper<BiddingSupplier> biddingSupplierQueryWrapper = new QueryWrapper<>();
		biddingSupplierQueryWrapper.lambda().eq(BiddingSupplier::getProjectId, id);
		biddingSupplierService.delete(biddingSupplierQueryWrapper);
		super.baseMapper.deleteById(id);
	}

	@Override
	public void publishBiddingProject(String id) {
		// Loads the saved project; all the checks below look at rows already stored, not at
		// request data.
		PurchaseBiddingProjectHead biddingProjectHead = getById(id);
		PurchaseBiddingProjectHeadVO biddingProjectHeadVO = new PurchaseBiddingProjectHeadVO();
		String auditStatus = biddingProjectHead.getAuditStatus();
		// Starts from the project's audit status; a publishAudit of "0" makes every section
		// publish with no approval needed.
		if ("0".equals(biddingProjectHead.getPublishAudit())) {
			auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
		}
		LoginUser loginUser = SysUtil.getLoginUser();
		//放入数据
		List<PurchaseBiddingSpecialist> list = purchaseBiddingSpecialistService.lambdaQuery().eq(PurchaseBiddingSpecialist::getProjectId, id).list();
		biddingProjectHeadVO.setPurchaseBiddingSpecialistList(list);
		List<PurchaseBiddingHead> listHead = purchaseBiddingHeadService.lambdaQuery().eq(PurchaseBiddingHead::getProjectId, id).list();
		biddingProjectHeadVO.setPurchaseBiddingHeadList(listHead);
		List<PurchaseBiddingItem> biddingItems = purchaseBiddingItemService.lambdaQuery().eq(PurchaseBiddingItem::getProjectId, id).list();
		//物料不能重复校验
		checkEnquirySameMaterial(biddingItems);
		checkMaterialNumber(biddingItems);
		biddingProjectHeadVO.setPurchaseBiddingItemList(biddingItems);
		//数据验证
		checkAndSetProjectParam(biddingProjectHeadVO);
		if (CollectionUtil.isNotEmpty(listHead)) {
			// Project-wide fields are pushed into every section. auditStatus here replaces the
			// value set by checkAndSetProjectParam.
			for (PurchaseBiddingHead head : listHead) {
				head.setCompany(biddingProjectHead.getCompany());
				head.setCompanyName(biddingProjectHead.getCompanyName());
				head.setPurchaseOrg(biddingProjectHead.getPurchaseOrg());
				head.setPurchaseOrgName(biddingProjectHead.getPurchaseOrgName());
				head.setContactAddr(biddingProjectHead.getContactAddr());
				head.setEmail(biddingProjectHead.getEmail());
				head.setContactNumber(biddingProjectHead.getContactNumber());
				head.setPurchaseRemark(biddingProjectHead.getPurchaseRemark());
				head.setSupplierQualification(biddingProjectHead.getSupplierQualification());
				head.setPaymentCondition(biddingProjectHead.getPaymentCondition());
				head.setPaymentWay(biddingProjectHead.getPaymentWay());
				head.setPurchasePrincipal(biddingProjectHead.getPurchasePrincipal());
				head.setMustMaterialNumber(biddingProjectHead.getMustMaterialNumber());
				head.setOpenPlace(biddingProjectHead.getOpenPlace());
				head.setPurchaseGroup(biddingProjectHead.getPurchaseGroup());
				head.setBiddingStatus(BiddingStatusEnum.NEW.getValue());
				head.setAuditStatus(auditStatus);
				head.setPublishTime(new Date());
				head.setPublishUser(loginUser.getSubAccount());
				head.setShowProbeList(biddingProjectHead.getShowProbeList());
			}
			// Saves the changed sections in one batch; each section already has an id, so this
			// updates rows.
			purchaseBiddingHeadService.saveOrUpdateBatch(listHead);
		}
		// Every project member is copied onto every section, so 2 members and 3 sections give 6
		// new member rows. Each copy has headId set, projectId cleared and a fresh id, and the
		// stored project-level member rows stay as they are.
		if (!CollectionUtils.isEmpty(list)) {
			List<PurchaseBiddingSpecialist> purchaseBiddingSpecialists = new ArrayList<>();
			for (PurchaseBiddingSpecialist purchaseBiddingSpecialist : list) {
				for (PurchaseBiddingHead purchaseBiddingHead : listHead) {
					purchaseBiddingSpecialist.setProjectId(null);
					purchaseBiddingSpecialist.setProjectMemberType("1");
					// This call reads parameters from the section in the current inner loop.
					SysUtil.setSysParam(purchaseBiddingSpecialist, purchaseBiddingHead);
					PurchaseBiddingSpecialist purchaseBiddingSpecialistNew = new PurchaseBiddingSpecialist();
					purchaseBiddingSpecialist.setHeadId(purchaseBiddingHead.getId());
					BeanUtils.copyProperties(purchaseBiddingSpecialist, purchaseBiddingSpecialistNew);
					purchaseBiddingSpecialistNew.setId(null);
					purchaseBiddingSpecialistNew.setProjectMemberType("1");
					purchaseBiddingSpecialists.add(purchaseBiddingSpecialistNew);
				}
			}
			purchaseBiddingSpecialistService.saveBatch(purchaseBiddingSpecialists, 2000);
		}
		//生成初始表
		insertInitTable(id, biddingItems);
		// Status "1" marks the project as published; copyData treats any status other than "0"
		// this way.
		biddingProjectHead.setProjectStatus("1");
		biddingProjectHead.setPublishUser(getLoginSubAndName());
		biddingProjectHead.setPublishTime(new Date());
		boolean flag = updateById(biddingProjectHead);
		// A failed update raises the same refresh message as updateMain.
		Assert.isTrue(flag,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	private void checkMaterialNumber(List<PurchaseBiddingItem> itemList) {

		// Only items with a material number are checked; items without one are skipped.
		List<String> materialNumbers = itemList.stream().map(PurchaseBiddingItem::getMaterialNumber).filter(StringUtils::isNotEmpty).collect(Collectors.toList());
		if (CollectionUtil.isNotEmpty(materialNumbers)){
			// Maps each material number to the item number of its first item, so the error message
			// can name the row.
			Map<String,String> materialItemNumberMap = itemList.stream().filter(item -> StringUtils.isNotBlank(item.getMaterialNumber())).collect(Collectors.toMap(PurchaseBiddingItem::getMaterialNumber, PurchaseBiddingItem::getItemNumber, (v1, v2) -> v1));
			List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOS = purchaseMaterialHeadService.listByMaterialNumbers(materialNumbers);
			// A blocDel of "1" on a material master row counts as deleted.
			List<PurchaseMaterialHeadDTO> blocDelMaterial = purchaseMaterialHeadDTOS.stream().filter(material -> "1".equals(material.getBlocDel())).collect(Collectors.toList());
			// Fails if any listed material is deleted; the message names each one with its row,
			// for example "M1【2】行".
			Assert.isTrue(CollectionUtils.isEmpty(blocDelMaterial), I18nUtil.translate("", "物料编码:" + blocDelMaterial.stream().map(p -> p.getMaterialNumber() + "【"+materialItemNumberMap.get(p.getMaterialNumber())+"】行").collect(Collectors.joining(",")) + "物料已被删除"));
		}

	}


	/**
	 * Checks a project before it is published and also adjusts the sections in place. It needs at
	 * least one member, and for each section a bidding type, at least one item, and a participate
	 * quantity above 0.
	 */
	public static void checkAndSetProjectParam(PurchaseBiddingProjectHeadVO biddingProjectHeadVO) {
		SysUtil.getLoginUser();

		List<PurchaseBiddingHead> purchaseBiddingHeadList = biddingProjectHeadVO.getPurchaseBiddingHeadList();
		List<PurchaseBiddingItem> purchaseBiddingItemList = biddingProjectHeadVO.getPurchaseBiddingItemList();
		List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = biddingProjectHeadVO.getPurchaseBiddingSpecialistList();
		// Groups items by headName; the merge function appends, so each section name maps to all
		// of its items.
		Map<String, List<PurchaseBiddingItem>> biddItemMap = purchaseBiddingItemList.stream().collect(Collectors.toMap(new Function<PurchaseBiddingItem, String>() {
			@Override
			public String apply(PurchaseBiddingItem p) {
				return p.getHeadName();
			}
		}, p -> {
			List<PurchaseBiddingItem> getNameList = new ArrayList<>();
			getNameList.add(p);
			return getNameList;
		}, (value1, value2) -> {
			value1.addAll(value2);
			return value1;
		}));

		if (CollectionUtils.isEmpty(purchaseBiddingSpecialistList)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_RRSuImdILj_8b7c328a", "至少添加一个项目成员！"));
		} else {
			for (PurchaseBiddingHead head : purchaseBiddingHeadList) {
				String biddingType = head.getBiddingType();
				Assert.hasText(biddingType,I18nUtil.translate("i18n_alert_empty_bid_type_not_empty_bidding", "招标类型不能为空！"));
				// Any publishAudit other than "1" means no approval is needed; resultAudit below
				// follows the same rule.
				if (!"1".equals(head.getPublishAudit())) {
					head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
				}
				if (!"1".equals(head.getResultAudit())) {
					head.setResultAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
				}
				// A section's items are found by its biddingDesc, the same key insertData uses to
				// link items.
				Assert.notEmpty(biddItemMap.get(head.getBiddingDesc()),I18nUtil.translate("i18n_alert_oper_must_create_one_row", "至少添加一个行项目！"));
				//以下为必填校验
				Integer participateQuantity = head.getParticipateQuantity();
				// Passes only when the quantity is set and greater than 0; null, 0 and negative
				// values fail.
				Assert.isTrue(!(participateQuantity == null || !(participateQuantity > 0)),I18nUtil.translate("i18n_alert_fail_parameter_num_must_gt_zero", "参与数量必须大于0！"));
			}
		}
	}


	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void deleteBatchMain(List<String> idList) {
		// Same cascade as deleteMain, using IN over all ids; demand rows are not reset here.
		QueryWrapper<PurchaseBiddingHead> purchaseBiddingHeadQueryWrapper = new QueryWrapper<>();
		purchaseBiddingHeadQueryWrapper.lambda().in(PurchaseBiddingHead::getProjectId, idList);
		purchaseBiddingHeadService.delete(purchaseBiddingHeadQueryWrapper);
		QueryWrapper<PurchaseBiddingItem> purchaseBiddingItemQueryWrapper = new QueryWrapper<>();
		purchaseBiddingItemQueryWrapper.lambda().in(PurchaseBiddingItem::getProjectId, idList);
		purchaseBiddingItemService.delete(purchaseBiddingItemQueryWrapper);
		QueryWrapper<PurchaseBiddingSpecialist> purchaseBiddingSpecialistQueryWrapper = new QueryWrapper<>();
		purchaseBiddingSpecialistQueryWrapper.lambda().in(PurchaseBiddingSpecialist::getProjectId, idList);
		purchaseBiddingSpecialistService.delete(purchaseBiddingSpecialistQueryWrapper);
		QueryWrapper<BiddingSupplier> biddingSupplierQueryWrapper = new QueryWrapper<>();
		biddingSupplierQueryWrapper.lambda().in(BiddingSupplier::getProjectId, idList);
		biddingSupplierService.delete(biddingSupplierQueryWrapper);
		// The project heads are deleted one id at a time after their children.
		for (Serializable id : idList) {
			super.baseMapper.deleteById(id);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void copyData(PurchaseBiddingProjectHeadVO purchaseBiddingProjectHeadVO) {
		List<BiddingSupplier> biddingSupplierList = purchaseBiddingProjectHeadVO.getBiddingSupplierList();
		//处理备选供应商
		if (CollectionUtil.isNotEmpty(biddingSupplierList)) {
			// The ids are cleared so saveMain inserts copies and leaves the source rows as they
			// are.
			biddingSupplierList.parallelStream().forEach(item -> item.setId(null));
		}
		List<PurchaseBiddingHead> purchaseBiddingHeadList = purchaseBiddingProjectHeadVO.getPurchaseBiddingHeadList();
		//处理标段
		if (CollectionUtil.isNotEmpty(purchaseBiddingHeadList)) {
			purchaseBiddingHeadList.parallelStream().forEach(item -> {
				// 状态重置
				item.setBiddingStatus(BiddingStatusEnum.NEW.getValue());
				// When publishing needs approval the audit status goes back to "0"; otherwise it
				// is set to not required.
				if ("1".equals(item.getPublishAudit())) {
					item.setAuditStatus("0");
				} else {
					item.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
				}
				// 负责人及创建、更新信息取自项目
				item.setPurchasePrincipal(purchaseBiddingProjectHeadVO.getPurchasePrincipal());
				item.setCreateBy(purchaseBiddingProjectHeadVO.getCreateBy());
				item.setCreateTime(purchaseBiddingProjectHeadVO.getCreateTime());
				item.setUpdateTime(purchaseBiddingProjectHeadVO.getUpdateTime());
				item.setUpdateBy(purchaseBiddingProjectHeadVO.getUpdateBy());

				// Results of the old run, such as the contract flag, actual open time, flow and
				// savings, are cleared so the copy starts fresh.
				item.setGenerateContract("0");
				item.setRealityOpenBidTime(null);
				item.setFlowId(null);
				item.setId(null);
				item.setEconomyAmount(null);
				item.setEconomyRate(null);
			});
		}
		List<PurchaseBiddingItem> purchaseBiddingItemList = null;
		// Status "0" means not yet published, so the items in the request are used. For a
		// published project the items come from the snapshot taken at publish time, and if none
		// exists the copy has no items.
		if ("0".equals(purchaseBiddingProjectHeadVO.getProjectStatus())) {
			purchaseBiddingItemList = purchaseBiddingProjectHeadVO.getPurchaseBiddingItemList();
		} else {
			//已发布的项目从初始表中取得item数据
			ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne(purchaseBiddingProjectHeadVO.getId());
			if (initInfo != null) {
				purchaseBiddingItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseBiddingItem.class);
			}
		}

		//处理item数据
		if (CollectionUtil.isNotEmpty(purchaseBiddingItemList)) {
			purchaseBiddingItemList.parallelStream().forEach(item -> {
				item.setId(null);
				// The project id is cleared; insertData sets the new one once the copied head is
				// inserted.
				item.setProjectId(null);
			});
		}


		List<PurchaseBiddingNotice> purchaseBiddingNoticeList = purchaseBiddingProjectHeadVO.getPurchaseBiddingNoticeList();
		//处理公告
		if (CollectionUtil.isNotEmpty(purchaseBiddingNoticeList)) {
			purchaseBiddingNoticeList.parallelStream().forEach(item -> {
				item.setId(null);
				item.setProjectId(null);
				// Copied notices start with notice status "0".
				item.setNoticeStatus("0");
			});
		}
		List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingProjectHeadVO.getPurchaseBiddingSpecialistList();
		if (CollectionUtil.isNotEmpty(purchaseBiddingSpecialistList)) {
			purchaseBiddingSpecialistList.parallelStream().forEach(item -> item.setId(null));
		}
		//处理项目主要信息
		builderProjectHead(purchaseBiddingProjectHeadVO);
		PurchaseBiddingProjectHead purchaseBiddingProjectHead = SysUtil.copyProperties(purchaseBiddingProjectHeadVO, PurchaseBiddingProjectHead.class);
		// Saving goes through saveMain, so the copy gets a new project number, new bidding
		// numbers, the creator as a member, and its source demand rows marked again.
		saveMain(purchaseBiddingProjectHead, purchaseBiddingHeadList, purchaseBiddingItemList, purchaseBiddingNoticeList, purchaseBiddingSpecialistList, biddingSupplierList);

	}

	/**
	 * 校验是否存在同物料同工厂同库存地点
	 *
	 * @param itemList
	 */
	@Override
	public void checkEnquirySameMaterial(List<PurchaseBiddingItem> itemList) {
		if (CollectionUtils.isEmpty(itemList)) {
			return;
		}
		// A blank item number is filled with the item's 1-based position, so the error message
		// always has a row to quote.
		for (int i = 0; i < itemList.size(); i++) {
			if (StringUtils.isBlank(itemList.get(i).getItemNumber())) {
				itemList.get(i).setItemNumber(String.valueOf(i + 1));
			}
		}
		// Items without a material number are never treated as duplicates.
		Map<String, List<PurchaseBiddingItem>> groupMap = itemList.stream().filter(
				item1 -> StringUtils.isNotBlank(item1.getMaterialNumber())
		).collect(Collectors.groupingBy(item1 -> {
			String materialNumber = StringUtils.isNotBlank(item1.getMaterialNumber()) ? item1.getMaterialNumber() : "";
			String factory = StringUtils.isNotBlank(item1.getFactory()) ? item1.getFactory() : "";
			String storageLocation = StringUtils.isNotBlank(item1.getStorageLocation()) ? item1.getStorageLocation() : "";
			// A missing factory or storage location counts as empty, so "M1" at factory "F1" with
			// no location gives the key "M1_F1_".
			return materialNumber + "_" + factory + "_" + storageLocation;
		}));
		groupMap.forEach((key, values) -> {
			// Throws on the first group with more than one item. Example: rows 2 and 5 share a
			// key, so the message gets "{2}、{5}".
			if (values.size() > 1) {
				List<String> itemNumber = values.stream().map(PurchaseBiddingItem::getItemNumber).collect(Collectors.toList());
				String msg = "行号：${0}，同一个物料同工厂同库存地点，无法同时招标！";
				throw new ELSBootException(I18nUtil.translate("i18n_alert_Ey0eImSLeRHeGMnCSheKYB_d0067828", msg, new String[]{"{" + StringUtils.join(itemNumber, "}、{") + "}"}));
			}
		});
	}


	/**
	 * Resets a project head for copying: ids, audit trail, number, publish data and savings are
	 * cleared. The audit and project status go back to their starting values.
	 */
	private void builderProjectHead(PurchaseBiddingProjectHead biddingProjectHead) {
		biddingProjectHead.setId(null);
		biddingProjectHead.setCreateBy(null);
		biddingProjectHead.setCreateTime(null);
		biddingProjectHead.setUpdateBy(null);
		biddingProjectHead.setUpdateTime(null);
		// 状态更新为初始状态
		biddingProjectHead.setProjectNumber(null);
		biddingProjectHead.setConfirmBidBy(null);
		biddingProjectHead.setConfirmBidIp(null);
		biddingProjectHead.setPublishTime(null);
		biddingProjectHead.setPublishUser(null);
		biddingProjectHead.setEconomyAmount(null);
		biddingProjectHead.setEconomyRate(null);
		//审核状态设为初始状态
		if ("1".equals(biddingProjectHead.getPublishAudit())) {
			// When approval is required the audit status goes back to "0", the same rule used for
			// sections in copyData.
			biddingProjectHead.setAuditStatus("0");
		} else {
			biddingProjectHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		biddingProjectHead.setFlowId(null);
		biddingProjectHead.setProjectStatus("0");
	}


	/**
	 * 生成初始化表
	 *
	 * @param headId
	 * @param itemList
	 */
	private void insertInitTable(String headId, List<PurchaseBiddingItem> itemList) {
		ElsInitialTableDTO elsInitialTable = new ElsInitialTableDTO();
		elsInitialTable.setRelationId(headId);
		// The whole item list is stored as one JSON string under the project id given as headId.
		elsInitialTable.setBusinessInfoJson(JSON.toJSONString(itemList));
		invokeBaseRpcService.addElsInitialTable(elsInitialTable);
	}

    @Override
    public PurchaseBiddingProjectHeadVO queryDataById(String id) {
        // Matches both the id and the current tenant's els_account, so another tenant's project is
        // reported as not found.
        PurchaseBiddingProjectHead head = getOne(new QueryWrapper<PurchaseBiddingProjectHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        if (head == null) {
            throw new ELSBootException("招标项目不存在：" + id);
        }
        PurchaseBiddingProjectHeadVO headVO = new PurchaseBiddingProjectHeadVO();
        BeanUtils.copyProperties(head, headVO);
        // Items are loaded one section at a time, so only items returned by selectByMainId for a
        // section's id show up in the result.
        List<PurchaseBiddingHead> biddingHeadList = purchaseBiddingHeadService.list(new QueryWrapper<PurchaseBiddingHead>().eq("project_id", id));
        headVO.setPurchaseBiddingHeadList(biddingHeadList);
        List<PurchaseBiddingItem> itemList = new ArrayList<>();
        for (PurchaseBiddingHead biddingHead : biddingHeadList) {
            // While a section is new or in bidding, price and amount fields are hidden from the
            // result; these objects are not saved back here.
            boolean hidePrice = BiddingStatusEnum.BIDDING.getValue().equals(biddingHead.getBiddingStatus())
                    || BiddingStatusEnum.NEW.getValue().equals(biddingHead.getBiddingStatus());
            for (PurchaseBiddingItem item : purchaseBiddingItemService.selectByMainId(biddingHead.getId())) {
                if (hidePrice) {
                    item.setPrice(null);
                    item.setNetPrice(null);
                    item.setTaxAmount(null);
                    item.setNetAmount(null);
                }
                // Quota is hidden for every item of a section in price talks, and for any item
                // whose status is "4".
                if (BiddingStatusEnum.TALK_PRICE.getValue().equals(biddingHead.getBiddingStatus()) || "4".equals(item.getItemStatus())) {
                    item.setQuota(null);
                }
                itemList.add(item);
            }
        }
        headVO.setPurchaseBiddingItemList(itemList);
        return headVO;
    }
}
