/*
 * Manages purchase requests from entry to purchase order. saveMain and updateMain normalise the
 * head, reject repeated material/factory/delivery-day lines and pass items and attachments to
 * insertData, which fills item defaults from the head, converts stock quantity into purchase units
 * and resolves purchase organisation and company before batch saving. matchInformationRecords
 * builds candidate order rows: items with a material number go through merging, material, quota
 * and price-record lookups, and items without one are matched by description against enquiry,
 * e-bidding and bidding rows. requestToCreateOrder groups those rows into orders, saves
 * request-to-order links, creates the orders remotely, then resyncs item quantities, item statuses
 * and quota totals in that order.
 */
package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.rpc.PurchaseInformationRecordsLocalRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialCateRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialSourceLocalRpcService;
import com.selbelor.modules.demand.rpc.PurchaseOrganizationInfoLocalRpcService;
import com.selbelor.modules.demand.rpc.PurchaseProductInventoryLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseOrderRequestInformationService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.utils.RequestItemUtils;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeOrderRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolItemService;

import javax.annotation.Resource;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.MqUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import java.io.Serializable;
import java.util.HashMap;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.demand.vo.RequestMatchInfomationVO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import java.util.function.Function;
import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadExtendDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.material.api.enumerate.MaterialDeliveryArrangeEnum;
import com.selbelor.modules.order.api.dto.DeliveryOrderAddressDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.vo.PurchaseQuotaProtocolHeadVO;
import java.util.HashSet;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;
import com.selbelor.modules.quotaProcotol.enumerate.PurchaseQuotaProcotolStatusEnum;
import java.util.Comparator;
import java.util.TreeSet;
import org.springframework.beans.BeanUtils;
import cn.hutool.core.date.DateUtil;
import com.selbelor.modules.demand.entity.PurchaseRequestItemChild;
import com.selbelor.modules.material.api.enumerate.MaterialSourceStatusEnum;
import com.selbelor.modules.quotaProcotol.enumerate.PurchaseQuotaWayEnum;
import com.selbelor.modules.order.api.dto.PurchaseOrderProgressTemplateDistributionDTO;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.vo.BusMessageVO;
import com.selbelor.common.util.Assert;
import com.selbelor.modules.demand.entity.PurchaseOrderRequestInformation;
import com.selbelor.modules.material.api.dto.PurchaseMaterialItemDTO;
import java.util.Objects;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.enumerate.OrderSourceTypeEnum;
import java.lang.reflect.Field;
import com.alibaba.fastjson.JSONArray;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.modules.order.api.enumerate.OrderItemSendStatusEnum;
import com.selbelor.modules.order.api.enumerate.OrderItemStatusEnum;
import com.selbelor.api.dto.PriceRecordsDTO;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.pool.api.dto.PoolOrderHeadDTO;
import com.google.common.collect.Lists;
import java.util.Arrays;
import org.springframework.transaction.annotation.Transactional;

@Slf4j
@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {

	/**
	 * Bucket keys for the map classicByMaterialSource returns; the quota bucket takes precedence
	 * over the two source buckets. classicByMaterialSource and the add*RequestInfoToMap helpers
	 * write the same text as literals instead of reading these constants, so a change here has to
	 * be repeated there.
	 */
	public static final String HAD_SOURCE = "HADSOURCE";
	public static final String NO_HAD_SOURCE = "NOHAHSOURCE";
	public static final String QUOTA_ITEM = "QUOTAITEM";
	@Resource
	private PurchaseRequestHeadMapper purchaseRequestHeadMapper;
	@Resource
	private PurchaseRequestItemMapper purchaseRequestItemMapper;
	@Resource
	@Lazy
	private PurchaseRequestItemService purchaseRequestItemService;
	@Lazy
	@Resource
	private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;
	@Lazy
	@Resource
	private PurchaseMaterialCateRpcService purchaseMaterialCateRpcService;
	@Lazy
	@Resource
	private PurchaseInformationRecordsLocalRpcService purchaseInformationRecordsService;
	@Lazy
	@Resource
	private PurchaseOrganizationInfoLocalRpcService purchaseOrganizationInfoService;
	@Lazy
	@Resource
	private PurchaseMaterialSourceLocalRpcService purchaseMaterialSourceLocalRpcService;
	@Lazy
	@Resource
	private InquiryInvokeOrderRpcService inquiryInvokeOrderRpcService;
	@Lazy
	@Resource
	private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
	@Lazy
	@Resource
	private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
	@Autowired
	private PurchaseEnquiryItemService purchaseEnquiryItemService;
	@Lazy
	@Autowired
	private PurchaseEbiddingItemService purchaseEbiddingItemService;
	@Lazy
	@Autowired
	private PurchaseBiddingItemService purchaseBiddingItemService;
	@Lazy
	@Autowired
	private PurchaseOrderRequestInformationService purchaseOrderRequestInformationService;
	@Lazy
	@Resource
	private PurchaseQuotaProtocolHeadService purchaseQuotaProtocolHeadService;
	@Lazy
	@Resource
	private PurchaseQuotaProtocolItemService purchaseQuotaProtocolItemService;
	@Lazy
	@Resource
	private PurchaseProductInventoryLocalRpcService purchaseProductInventoryLocalRpcService;
	/**
	 * Thread pool resolved by its bean name, srmPoolTaskExecutor, rather than by type.
	 */
	@Resource(name = "srmPoolTaskExecutor")
	private ExecutorService srmPoolTaskExecutor;
	/**
	 * Shared helper that applies the demand-pool price rules used by matchPrice, builds the
	 * order-generation config map grouped by config, and preloads price records for the
	 * numbered-item match.
	 */
	@Autowired
	private RequestItemUtils requestItemUtils;
	/**
	 * Unit-row type codes compared with PurchaseMaterialUnitDTO.getType(): rows of type "0"
	 * describe a purchase unit against its basic unit, rows of type "1" a stock (repertory) unit.
	 * getRequestMatchInfomationVO2 compares with the literal "0" rather than this constant.
	 */
	private static final String PURCHASE_UNIT_TYPE = "0";
	private static final String REPERTORY_UNIT_TYPE = "1";

	/**
	 * Creates a head with its items and attachments in one transaction. Request status sent by the
	 * caller is discarded and the audit flag is reduced to "1" or "0". Because the duplicate check
	 * runs before any insert, a rejected item list writes nothing. The head is inserted before
	 * insertData, which copies the head's id, number and other fields onto each item.
	 */
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void saveMain(PurchaseRequestHeadVO purchaseRequestHead, List<PurchaseRequestItem> purchaseRequestItemList,List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		//获取当前时间戳 - 为了日志打印
		long beginTime = System.currentTimeMillis();
		// 生成申请单号
		if (StrUtil.isBlank(purchaseRequestHead.getRequestNumber())) {
			// Numbers come from the shared code generator under rule key srmPurchaseRequestNumber,
			// with the head passed as context; a number supplied by the caller is kept, while copy
			// clears it so a fresh one is drawn here.
			BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
			String nextCode = baseRpcService.getNextCode("srmPurchaseRequestNumber",purchaseRequestHead);
			purchaseRequestHead.setRequestNumber(nextCode);
		}
		// A missing apply date becomes the current time; insertData later copies this date to
		// every item.
		if(purchaseRequestHead.getApplyDate() == null){
			purchaseRequestHead.setApplyDate(new Date());
		}
		// Status is forced to new whatever the caller sent, so saving cannot create a request that
		// already sits in a later state.
		purchaseRequestHead.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_NEW.getValue());
		//设置审核状态
		if ("1".equals(purchaseRequestHead.getAudited())) {
			// Only the exact text "1" asks for approval; the head then starts as a new audit.
			purchaseRequestHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else {
			// Any other value, including null or "2", is normalised to "0" with no audit required,
			// so stored flags stay binary.
			purchaseRequestHead.setAudited("0");
			purchaseRequestHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		//设置申请人
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		// Applicant is sub-account and real name joined by an underscore, e.g. sub-account 1001
		// and name Tester give "1001_Tester". This overwrites any applicant sent by the caller.
		purchaseRequestHead.setApplicant(loginUser.getSubAccount()+"_"+loginUser.getRealname());
		log.info("set_default_data_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
		// Each timing block resets beginTime, so every log line reports only the time of its own
		// stage.
		beginTime = System.currentTimeMillis();
		//设置部门 目前设置为第一个部门
		if(StrUtil.isNotBlank(loginUser.getOrgCode()) && loginUser.getOrgCode().split(",").length>=1 && StrUtil.isEmpty(purchaseRequestHead.getApplyDept())){
			// Runs only when the head has no department yet. The login user's org codes are comma
			// separated and only the first is looked up, as a "dept" category under the user's
			// account; the first match's code becomes the apply department. No match leaves the
			// department empty without an error.
			List<PurchaseOrganizationInfoDTO> list = purchaseOrganizationInfoService.listByIdAndCateCode(loginUser.getOrgCode().split(",")[0], loginUser.getElsAccount(), "dept");
			if(!CollectionUtils.isEmpty(list)){
				purchaseRequestHead.setApplyDept(list.get(0).getOrgCode());
			}
		}
		log.info("set_dept_data_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
		beginTime = System.currentTimeMillis();
		/*为申请单物料数据添加校验*/
		if(CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
			// Groups items that have a material number and keeps only materials that appear more
			// than once; items with a blank material number are never compared with each other.
			Map<String, List<PurchaseRequestItem>> itemMap = purchaseRequestItemList.stream()
					.filter(x -> CharSequenceUtil.isNotEmpty(x.getMaterialNumber()))
					.collect(Collectors.groupingBy(PurchaseRequestItem::getMaterialNumber)).entrySet().stream()
					.filter(m -> m.getValue().size() > 1).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
			if (itemMap.size() > 0) {
				Set<Map.Entry<String, List<PurchaseRequestItem>>> entries = itemMap.entrySet();
				for (Map.Entry<String, List<PurchaseRequestItem>> entry : entries) {
					List<PurchaseRequestItem> items = entry.getValue();
					int size = items.size();
					// Counts distinct material_factory_day keys within one material. Example: two
					// M1 rows at factory F1 on the same day give size 2 but 1 key and fail; moving
					// one to F2 gives 2 keys and passes. A null delivery date becomes an empty
					// segment and a null factory the text null, so two such rows also collide.
					long factoryCount = items.stream()
										.map(x -> x.getMaterialNumber() + "_" + x.getFactory() +
												"_" + this.parseDateStr(x.getDeliveryDate())).distinct().count();
					if(size != factoryCount){
						// Fails with a translated message carrying the material number; nothing
						// has been written at this point.
						throw new ELSBootException(I18nUtil.translate("i18n_alert_deSL0RHSJAlTxe_60526e5","相同物料${0}，工厂或交期必须不同",new String[]{entry.getKey()}));
					}
				}
			}
		}
		log.info("set_factory_data_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
		beginTime = System.currentTimeMillis();
		// Inserted before the items so that insertData can read the head's id for each item's
		// headId.
		purchaseRequestHeadMapper.insert(purchaseRequestHead);
		// Attachments take the request number as their source number, which exists only after the
		// numbering step above.
		if(!CollectionUtils.isEmpty(purchaseAttachmentList)){
			purchaseAttachmentList.forEach(item-> {
				item.setSourceNumber(purchaseRequestHead.getRequestNumber());
			});
		}
		// save=true lets items without a matching purchase-organisation config through; updateMain
		// passes false, which turns that case into an error.
		insertData(purchaseRequestHead,purchaseRequestItemList,purchaseAttachmentList,true);
	}

	/**
	 * 时间转换为字符串，便于上面取交期
	 */
	private String parseDateStr(Date date) {
		// Null dates map to an empty string so undated rows still produce a comparable key in the
		// duplicate check.
		if (null == date ) {
			return "";
		}
		return DateUtils.formatDate(date);
	}

	/**
	 * Rewrites a head and replaces all its items and attachments. The head is updated first and a
	 * zero row count aborts before the children are touched; items and attachments are then
	 * deleted by head id and re-inserted from the lists given, so anything the caller leaves out
	 * of the lists is removed.
	 */
	@SrmTransaction(rollbackFor = Exception.class)
	@Override
	public void updateMain(PurchaseRequestHeadVO purchaseRequestHead, List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		//时间戳 打印日志
		long beginTime = System.currentTimeMillis();
		// 更新总金额
		if(!CollectionUtils.isEmpty(purchaseRequestItemList)){
			// Head total is the sum of item subtotals, skipping nulls: 10.50, null and 4.50 give
			// 15.00. A null or empty item list leaves the caller's total unchanged.
			BigDecimal total = purchaseRequestItemList.stream().filter(p -> p.getSubtotalAmount() != null).map(PurchaseRequestItem::getSubtotalAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
			purchaseRequestHead.setTotalAmount(total);
		}
		// 更新审核状态
		if ("0".equals(purchaseRequestHead.getAudited())){
			// Turning approval off resets the audit status whatever its current value.
			purchaseRequestHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}else if("1".equals(purchaseRequestHead.getAudited()) && AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(purchaseRequestHead.getAuditStatus())){
			// Turning approval on resets to a new audit only from the no-audit state, so an audit
			// that is already in progress or finished keeps its status.
			purchaseRequestHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		// 扩展字段为空字符串时置为null
		if ("".equals(purchaseRequestHead.getExtendFields())){
			// An empty extension string is stored as null, so both forms read back the same.
			purchaseRequestHead.setExtendFields(null);
		}
		log.info("set_insert_item_data_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
		beginTime = System.currentTimeMillis();
		/*为申请单物料数据添加校验*/
		if(CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
			// Same material/factory/delivery-day duplicate check as saveMain, run before the
			// update so a rejected list changes nothing.
			Map<String, List<PurchaseRequestItem>> itemMap = purchaseRequestItemList.stream()
					.filter(x -> CharSequenceUtil.isNotEmpty(x.getMaterialNumber()))
					.collect(Collectors.groupingBy(PurchaseRequestItem::getMaterialNumber)).entrySet().stream()
					.filter(m -> m.getValue().size() > 1).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
			if (itemMap.size() > 0) {
				Set<Map.Entry<String, List<PurchaseRequestItem>>> entries = itemMap.entrySet();
				for (Map.Entry<String, List<PurchaseRequestItem>> entry : entries) {
					List<PurchaseRequestItem> items = entry.getValue();
					int size = items.size();
					long factoryCount = items.stream()
							.map(x -> x.getMaterialNumber() + "_" + x.getFactory() +
									"_" + this.parseDateStr(x.getDeliveryDate())).distinct().count();
					if(size != factoryCount){
						throw new ELSBootException(I18nUtil.translate("i18n_alert_deSL0RHSJAlTxe_60526e5","相同物料${0}，工厂或交期必须不同",new String[]{entry.getKey()}));
					}
				}
			}
		}
		log.info("set_factory_data_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
		beginTime = System.currentTimeMillis();
		// A count of zero means no row matched the update; it is reported as stale data and the
		// user is asked to refresh.
		int count = purchaseRequestHeadMapper.updateById(purchaseRequestHead);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
		}
		//first.删除子表数据（或可采用先查询，再更新，剩余数据即是要删除的，此处暂是直接删除再添加）
		purchaseRequestItemMapper.deleteByMainId(purchaseRequestHead.getId());
		//second. 删除附件
		PurchaseAttachmentRpcService purchaseAttachmentRpcService = (PurchaseAttachmentRpcService) SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
		// Items were deleted on the line before and attachments go here; insertData then inserts
		// the incoming lists with save=false, so a missing purchase-org config becomes an error.
		purchaseAttachmentRpcService.deleteByMainId(purchaseRequestHead.getId());
		//third. 添加
		insertData(purchaseRequestHead,purchaseRequestItemList,purchaseAttachmentList,false);
	}

	/**
	 * Converts an item's stock quantity into its purchase unit using the material's unit rows,
	 * loading them by material number when the caller passes null. The stock quantity is returned
	 * unchanged when it is null or zero, when either unit is missing, when both units are equal,
	 * or when no conversion path is found.
	 */
	private BigDecimal computeQuantity(PurchaseRequestItem entity,List<PurchaseMaterialUnitDTO> units){
		log.info("purchaseMaterialHead id is:" + entity.getMaterialNumber());
		BigDecimal repertoryQuantity = entity.getRepertoryQuantity();
		// compareTo is used instead of equals so that 0 and 0.00 both count as zero.
		if(repertoryQuantity != null && repertoryQuantity.compareTo(new BigDecimal(0)) != 0 ){
			String purchaseUnit = entity.getPurchaseUnit();
			String repertoryUnit = entity.getRepertoryUnit();
			// Conversion is attempted only when both units are present and differ.
			if((purchaseUnit == null || !purchaseUnit.equals(repertoryUnit)) && purchaseUnit != null && repertoryUnit != null){
				if(units == null){
					// Fallback for callers without preloaded rows: rows are looked up by material
					// number, while insertData's preloaded map is keyed by material id.
					units = purchaseMaterialHeadLocalRpcService.selectByMaterialNumber(entity.getMaterialNumber());
				}
				List<PurchaseMaterialUnitDTO> purchaseUnits = new ArrayList();
				for (PurchaseMaterialUnitDTO unitDTO : units) {
					String ObjectUnit = unitDTO.getObjectUnit();
					String basicUnit = unitDTO.getBasicUnit();
					// Scans purchase-unit rows (type "0") whose object unit is the item's purchase
					// unit.
					if(PURCHASE_UNIT_TYPE.equals(unitDTO.getType()) && ObjectUnit != null && ObjectUnit.equals(purchaseUnit)){
						if(basicUnit.equals(repertoryUnit)){
							BigDecimal basicAmount = unitDTO.getBasicAmount();
							BigDecimal objectAmount = unitDTO.getObjectAmount();
							// Direct case, the purchase row's basic unit is the stock unit.
							// Example: row BOX with basic unit PCS, basicAmount 12, objectAmount
							// 1; 24 PCS gives 24 / 12 * 1 = 2.000000 BOX, both steps at 6 places
							// HALF_UP.
							return repertoryQuantity.divide(basicAmount, 6,RoundingMode.HALF_UP).multiply(objectAmount).setScale(6,RoundingMode.HALF_UP);

						} else {
							// Otherwise the first matching purchase row is kept and the scan
							// stops, so only one indirect candidate is tried.
							purchaseUnits.add(unitDTO);
							break;
						}
					}
				}
				// Finds the stock-unit row (type "1") so both units can be expressed in a shared
				// basic unit; an empty DTO comes back when none matches.
				PurchaseMaterialUnitDTO repertoryUnitDto = getRePertoryUnit(units, repertoryUnit);
				for (PurchaseMaterialUnitDTO unitDTO : purchaseUnits) {
					if (unitDTO.getBasicUnit().equals(repertoryUnitDto.getBasicUnit())) {
						// Indirect case through a shared basic unit: qty * stockBasic *
						// purchaseObject / (stockObject * purchaseBasic). Example: stock row KG
						// with basic G, basicAmount 1000, objectAmount 1; purchase row BAG with
						// basic G, basicAmount 500, objectAmount 1; 3 KG gives 3 * 1000 * 1 / (1 *
						// 500) = 6.000000 BAG.
						return repertoryQuantity.multiply(repertoryUnitDto.getBasicAmount()).multiply(unitDTO.getObjectAmount()).divide(repertoryUnitDto.getObjectAmount().multiply(unitDTO.getBasicAmount()), 6, RoundingMode.HALF_UP);
					}
				}

			}
		}
		// Reached when no conversion applies; the stock quantity is then used as the purchase
		// quantity.
		return repertoryQuantity;
	}

	/**
	 * Returns the first type "1" row whose object unit equals the stock unit, or a new empty DTO
	 * with all fields unset when none does.
	 */
	private PurchaseMaterialUnitDTO getRePertoryUnit(List<PurchaseMaterialUnitDTO> units,String repertoryUnit ){
		for (PurchaseMaterialUnitDTO unitDTO : units) {
			String ObjectUnit = unitDTO.getObjectUnit();
			if(REPERTORY_UNIT_TYPE.equals(unitDTO.getType()) && ObjectUnit != null && ObjectUnit.equals(repertoryUnit)){
				return unitDTO;
			}
		}
		return new PurchaseMaterialUnitDTO();
	}



    /**
     * Fills and saves the items and attachments of an already stored head. Unit rows and
     * purchase-org configs are fetched once for the whole list, then each item is defaulted from
     * the head, its purchase quantity computed and its purchase org and company resolved, and the
     * list is saved in one batch. The save flag only decides whether an item without a
     * purchase-org config is tolerated (true) or rejected (false).
     */
    private void insertData(PurchaseRequestHead purchaseRequestHead, List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList,boolean save){
        //行数据
        if(!CollectionUtils.isEmpty(purchaseRequestItemList)){
            //获取采购组织权限的配置
            long beginTime = System.currentTimeMillis();
            // One remote call covers every category_factory pair in the list plus the factory-only
            // fallback keys.
            Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigMap = this.getOrderPermissionConfigMap(purchaseRequestItemList);

            //批量获取单位
            List<String> materialIds = purchaseRequestItemList.stream().map(PurchaseRequestItem::getMaterialId).distinct().collect(Collectors.toList());
            Map<String, List<PurchaseMaterialUnitDTO>> unitMap = new HashMap<>();
            if(CollectionUtil.isNotEmpty(materialIds)){
                List<PurchaseMaterialUnitDTO> materialUnitDTOS = purchaseMaterialHeadLocalRpcService.listUnitByMaterialIds(materialIds);
                // Unit rows are grouped by material id; the merge function appends, so several
                // rows of one material end up in one list. Items whose material id is absent here
                // fall back to a per-item lookup inside computeQuantity.
                unitMap = materialUnitDTOS.stream().collect(
                        Collectors.toMap(PurchaseMaterialUnitDTO::getHeadId,
                                unit -> {
                                    List<PurchaseMaterialUnitDTO> list = new ArrayList<>();
                                    list.add(unit);
                                    return list;
                                },
                                (old, now) -> {
                                    old.addAll(now);
                                    return old;
                                }));
            }
            log.info("set_unit_item_cost:"+(System.currentTimeMillis()-beginTime)+" ms");

            beginTime = System.currentTimeMillis();
            // Running position of the item in the list, starting at 1; it advances for every item,
            // so numbers given only to approved items can skip values.
            int i = 1;
            for(PurchaseRequestItem entity : purchaseRequestItemList){
                long startTime = System.currentTimeMillis();
                // Update fields are cleared so the save fills them fresh; creation fields are
                // cleared only for items without an id, so items that arrive with an id keep the
                // creation data they carry.
                entity.setUpdateBy(null);
                entity.setUpdateTime(null);
                if(null == entity.getId()){
                    entity.setCreateBy(null);
                    entity.setCreateTime(null);
                }
                // Preloaded rows are used when present; otherwise computeQuantity fetches rows by
                // material number itself when a conversion is needed.
                if(unitMap.containsKey(entity.getMaterialId())){
                    entity.setQuantity(computeQuantity(entity, unitMap.get(entity.getMaterialId())));
                }else{
                    entity.setQuantity(computeQuantity(entity, null));
                }
                entity.setPurchaseUnit(entity.getPurchaseUnit());
                // Items inherit the head's audit status and id, so a head awaiting approval marks
                // every item the same way.
                entity.setAuditStatus(purchaseRequestHead.getAuditStatus());
                entity.setHeadId(purchaseRequestHead.getId());
                // Approved items get itemNumber equal to their list position, e.g. a list
                // [approved, new, approved] numbers them 1 and 3; other items keep the number they
                // arrived with.
                if(PurchaseRequestStatusItemEnum.APPROVED.getValue().equals(entity.getItemStatus())){
                    entity.setItemNumber(""+i);
                }
                // Returned items lose role, purchase principal and responsible group; the
                // principal is refilled from the head further down because it is now blank.
                if(PurchaseRequestStatusItemEnum.SEND_BACK.getValue().equals(entity.getItemStatus())){
                    entity.setItemStatus(PurchaseRequestStatusItemEnum.SEND_BACK.getValue());
                    entity.setRole(null);
                    entity.setPurchasePrincipal(null);
                    entity.setResponsibleGroup(null);
                }
                // Request number and type follow the head for every item, overriding item values.
                entity.setRequestNumber(purchaseRequestHead.getRequestNumber());
                entity.setRequestType(purchaseRequestHead.getRequestType());
                //采购类型没传的情况下取主单的
                if(StrUtil.isBlank(entity.getPurchaseType())){
                    // Item-level purchase type wins; blank ones inherit the head's.
                    entity.setPurchaseType(purchaseRequestHead.getPurchaseType());
                }
                // Department follows the head, overriding item values.
                entity.setApplyDept(purchaseRequestHead.getApplyDept());
                //工厂为空取主单工厂
                if(StrUtil.isNotBlank(purchaseRequestHead.getFactory())&&StrUtil.isBlank(entity.getFactory())){
                    // Factory is inherited from the head only when the head has one and the item
                    // doesn't; the purchase-org and company lookups below use the result.
                    entity.setFactory(purchaseRequestHead.getFactory());
                }
                // For free-text items without material number or purchase unit, the stock unit
                // serves as purchase unit. This runs after computeQuantity, so it doesn't change
                // the quantity already set.
                if(StrUtil.isBlank(entity.getMaterialNumber()) && StrUtil.isBlank(entity.getPurchaseUnit())){
                    entity.setPurchaseUnit(entity.getRepertoryUnit());
                }
                // Purchase group likewise inherits from the head only when blank on the item.
                if(StrUtil.isNotBlank(purchaseRequestHead.getPurchaseGroup()) && StrUtil.isBlank(entity.getPurchaseGroup())){
                    entity.setPurchaseGroup(purchaseRequestHead.getPurchaseGroup());
                }
                // Purchase org comes from the category+factory config first, then from the
                // factory-wide entry stored under "_" + factory. Example: category C1 at F1 tries
                // "C1_F1", then "_F1". A null category builds the text "null_F1".
                if (orderPermissionConfigMap.get(entity.getCateCode() + "_" + entity.getFactory()) != null) {
                    entity.setPurchaseOrg(orderPermissionConfigMap.get(entity.getCateCode() + "_" + entity.getFactory()).getPurchaseOrg());
                } else if (orderPermissionConfigMap.get("_" + entity.getFactory()) != null) {
                    entity.setPurchaseOrg(orderPermissionConfigMap.get("_" + entity.getFactory()).getPurchaseOrg());
                } else {
                    // With no config, a new request keeps whatever purchase org the item had,
                    // while an update fails and names the item number.
                    if(!save){
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVcWWWWWWVKnRbWERsLDRHIdjnRVR_c4de34bd","采购申请行[${0}]请在采购策略--采购组织权限中维护工厂对应的采购组织",new String[]{entity.getItemNumber()}));
                    }
                }

                log.info("set_item_single_cost1:"+(System.currentTimeMillis()-startTime)+" ms");

                // Items with a factory get delivery contact data and a company; items without one
                // skip all remote lookups here.
                if (StrUtil.isNotBlank(entity.getFactory())) {
                    startTime = System.currentTimeMillis();
                    if (StrUtil.isNotBlank(entity.getCateCode())) {
                        List<String> keyList = new ArrayList<>();
                        keyList.add(entity.getCateCode() + "_" + entity.getFactory());
                        // A second, per-item call for the exact category+factory key; only configs
                        // flagged centralizedDelivery "1" are used, and the first of them supplies
                        // address, receiver (fbk9) and phone (fbk10).
                        List<PurchaseOrderPermissionConfigDTO> config = this.inquiryInvokeOrderRpcService.getPurchaseOrderPermissionConfigList(keyList);
                        if (CollectionUtil.isNotEmpty(config)) {
                            List<PurchaseOrderPermissionConfigDTO> collect = config.stream().filter(x -> StrUtil.isNotBlank(x.getCentralizedDelivery()) && x.getCentralizedDelivery().equals("1")).collect(Collectors.toList());
                            if (CollectionUtil.isNotEmpty(collect)) {
                                entity.setReceivedAddress(collect.get(0).getDeliveryAddress());
                                entity.setReceivedUser(collect.get(0).getFbk9());
                                entity.setReceivedPhone(collect.get(0).getFbk10());
                            }
                        }
                    }
                    // The factory must exist as a "factory" organisation under the head's account
                    // and must name a superior business organisation; the company is that superior
                    // organisation's code. Either gap stops the save with the factory code in the
                    // message.
                    PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO = inquiryInvokeMainDataRpcService.selectByElsAccountAndCode(purchaseRequestHead.getElsAccount(), "factory", entity.getFactory());
                    if (purchaseOrganizationInfoDTO == null) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_HemhxuRHooLWWWWWWjVRuRVH_e920af2a","系统查询不到工厂代码为[${0}]的组织架构信息",new String[]{entity.getFactory()}));
                    }
                    if (StrUtil.isBlank(purchaseOrganizationInfoDTO.getSuperBusinessId())) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_VRGRsnVRAoLWWWWWWBjLDXtESVRWVLD_55b504ba","组织设置中的组织编码为[${0}]没有维护上级业务组织,请维护",new String[]{entity.getFactory()}));
                    }
                    PurchaseOrganizationInfoDTO companyOrgInfo = inquiryInvokeMainDataRpcService.getById(purchaseOrganizationInfoDTO.getSuperBusinessId());
                    entity.setCompany(companyOrgInfo.getOrgCode());
                    log.info("set_item_fact_cost:"+(System.currentTimeMillis()-startTime)+" ms");
                }
                // Apply date, applicant, source number, source type and department are copied from
                // the head for every item.
                entity.setApplyDate(purchaseRequestHead.getApplyDate());
                entity.setApplicant(purchaseRequestHead.getApplicant());
                entity.setSourceNumber(purchaseRequestHead.getRequestNumber());
                // Source item number follows the same approved-only position rule as itemNumber
                // above.
                if(PurchaseRequestStatusItemEnum.APPROVED.getValue().equals(entity.getItemStatus())){
                    entity.setSourceItemNumber(""+i);
                }
                entity.setApplyDept(purchaseRequestHead.getApplyDept());
                // Item remarks are kept; blank ones take the head's remark.
                if(StrUtil.isBlank(entity.getRemark())){
                    entity.setRemark(purchaseRequestHead.getRemark());
                }
                entity.setSourceType(purchaseRequestHead.getSourceType());
                //采购负责人没传，取主单的
                if(StrUtil.isBlank(entity.getPurchasePrincipal())){
                    // Also refills the principal cleared above for returned items.
                    entity.setPurchasePrincipal(purchaseRequestHead.getPurchasePrincipal());
                }
                // Incremented after both numbering steps, so itemNumber and sourceItemNumber of
                // one item match.
                i++;
                SysUtil.setSysParam(entity, purchaseRequestHead);
                log.info("set_item_single_cost2:"+(System.currentTimeMillis()-startTime)+" ms");
            }
            log.info("set_item_for_cost:"+(System.currentTimeMillis()-beginTime)+" ms");

            //批量保存行信息
            beginTime = System.currentTimeMillis();
            // The list is known non-empty here; all items, including any that carry ids, go
            // through one saveBatch call.
            if(!purchaseRequestItemList.isEmpty()){
                purchaseRequestItemService.saveBatch(purchaseRequestItemList);
            }
            log.info("save_item_cost:"+(System.currentTimeMillis()-beginTime)+" ms");
        }
        //附件数据
        if(!CollectionUtils.isEmpty(purchaseAttachmentList)){
            // Ids and audit fields are cleared so every attachment is inserted as a new row linked
            // to this head; updateMain has already deleted the old rows.
            for(PurchaseAttachmentDTO entity : purchaseAttachmentList){
                entity.setCreateTime(null);
                entity.setId(null);
            	entity.setCreateBy(null);
            	entity.setUpdateBy(null);
                entity.setUpdateTime(null);
                entity.setHeadId(purchaseRequestHead.getId());
                SysUtil.setSysParam(entity,purchaseRequestHead);
            }
            if(!purchaseAttachmentList.isEmpty()){
                // One batch insert for all attachments through the remote attachment service.
                PurchaseAttachmentRpcService purchaseAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
                purchaseAttachmentRpcService.insertBatchSomeColumn(purchaseAttachmentList);
            }
        }
    }
    /**
     * Builds the permission-config map used by insertData and the matching flows. For each new
     * category_factory key it also requests the factory-only key "_" + factory, so items (C1,F1)
     * and (C2,F1) request C1_F1, _F1, C2_F1, _F1. Results are re-keyed by the config's own
     * category and purchase factory; when two configs share a key, the later one wins.
     */
    private Map<String, PurchaseOrderPermissionConfigDTO> getOrderPermissionConfigMap(List<PurchaseRequestItem> purchaseRequestItemList) {
        List<String> cateCodeAndFactoryKeys=new ArrayList<>();
        for (PurchaseRequestItem requestItem : purchaseRequestItemList){
            // Only the category_factory pair is checked for repeats, so a factory-only key can
            // appear more than once in the request list.
            if(!cateCodeAndFactoryKeys.contains(requestItem.getCateCode()+"_"+requestItem.getFactory())){
                cateCodeAndFactoryKeys.add(requestItem.getCateCode()+"_"+requestItem.getFactory());
                cateCodeAndFactoryKeys.add("_"+requestItem.getFactory());
            }
        }
        List<PurchaseOrderPermissionConfigDTO> purchaseOrderPermissionConfigDTOList=inquiryInvokeOrderRpcService.getPurchaseOrderPermissionConfigList(cateCodeAndFactoryKeys);
        Map<String, PurchaseOrderPermissionConfigDTO>  orderPermissionConfigByCodeCategoryMap=new HashMap<>();
        for (PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO : purchaseOrderPermissionConfigDTOList){
            // A config whose category is empty lands under "_" + factory, the fallback key that
            // callers try second.
            orderPermissionConfigByCodeCategoryMap.put(purchaseOrderPermissionConfigDTO.getCateCode()+"_"+purchaseOrderPermissionConfigDTO.getPurchaseFactory(),purchaseOrderPermissionConfigDTO);
        }

        return orderPermissionConfigByCodeCategoryMap;
    };

    /**
     * Deletes one request with its items and attachments, refusing heads whose audit is in
     * progress or finished; other audit states, including no audit required, may be deleted.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        PurchaseRequestHead head = this.getById(id);
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(head.getAuditStatus())
                || AuditStatusEnum.AUDIT_FINISH.getValue().equals(head.getAuditStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UzsSUzeRjtFqQG_908d607c","审批中或审批通过的单据不可删除"));
        }
        // Items, head and attachments are removed in this order inside one transaction.
        purchaseRequestItemMapper.deleteByMainId(id);
        purchaseRequestHeadMapper.deleteById(id);
        PurchaseAttachmentRpcService purchaseAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
        purchaseAttachmentRpcService.deleteByMainId(id);
        List<String> objects = new ArrayList<>();
        objects.add(id);
        List<String> objectsItem = new ArrayList<>();
        // Items are read again by head id after the deletes, and whatever this returns is passed
        // to the mall notification below.
        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemMapper.selectByMainId(id);
        if (!CollectionUtils.isEmpty(purchaseRequestItems)) {
            objectsItem = purchaseRequestItems.stream().map(ParentEntity::getId).collect(Collectors.toList());
        } else {
            objectsItem = null;
        }
        sendMallDeleteEvent(purchaseRequestItems);
    }

    /**
     * Sends a delete event for catalog items only. An empty input, or a list without catalog "1"
     * rows, returns before anything is sent, so no empty message goes out.
     */
    private void sendMallDeleteEvent(List<PurchaseRequestItem> purchaseRequestItems) {
        if(CollectionUtils.isEmpty(purchaseRequestItems))return;
        //只处理 catalog 为 1 的行
        List<PurchaseRequestItem> collect = purchaseRequestItems.stream().filter(x -> "1".equals(x.getCatalog())).collect(Collectors.toList());
        if(CollectionUtils.isEmpty(collect))return;
        // Items are copied to DTOs before sending, so the message carries the API shape rather
        // than entities.
        List<PurchaseRequestItemDTO> list = SysUtil.copyProperties(collect, PurchaseRequestItemDTO.class);
        // Published under the current tenant with object purchaseRequest, action delete and
        // handler key deletePurchaseRequestDataToMall.
        MqUtil.sendOperateEventMsg(TenantContext.getTenant(), "purchaseRequest", "delete", "deletePurchaseRequestDataToMall", list);
    }

    /**
     * Deletes several requests; unlike delMain it performs no audit-status check, so heads in any
     * audit state are deleted.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        for (Serializable id : idList) {
            purchaseRequestItemMapper.deleteByMainId(id.toString());
            purchaseRequestHeadMapper.deleteById(id);
            PurchaseAttachmentRpcService purchaseAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
            purchaseAttachmentRpcService.deleteByMainId(id.toString());
        }
        List<String> objectsItem = new ArrayList<>();
        // One query for the items of all given heads, issued after the deletes; the result feeds
        // the mall delete event.
        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getHeadId, idList).list();
        if (!CollectionUtils.isEmpty(purchaseRequestItems)) {
            objectsItem = purchaseRequestItems.stream().map(ParentEntity::getId).collect(Collectors.toList());
        } else {
            objectsItem = null;
        }
        sendMallDeleteEvent(purchaseRequestItems);
    }

    /**
     * Sets the head's request status and, for cancellation, first marks every item of the head
     * CANCEL. A zero head update count raises the stale-data error after the item update has
     * already been issued within the same transaction.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateStatus(PurchaseRequestHead head) {
        // A fresh object carrying only id and status is written instead of the caller's head, so
        // other fields sent by the caller are not applied.
        PurchaseRequestHead updateBuyHead = new PurchaseRequestHead();
        updateBuyHead.setId(head.getId());
        updateBuyHead.setRequestStatus(head.getRequestStatus());
        if(PurchaseRequestStatusEnum.REQUEST_CANCAL.getValue().equals(head.getRequestStatus())){
            // Bulk update by head id, issued before the head update so a cancelled head leaves no
            // item in another status.
            purchaseRequestItemService.lambdaUpdate().set(PurchaseRequestItem::getItemStatus,
                    PurchaseRequestStatusItemEnum.CANCEL.getValue())
                    .eq(PurchaseRequestItem::getHeadId, head.getId()).update(new PurchaseRequestItem());
        }
        int count = purchaseRequestHeadMapper.updateById(updateBuyHead);
        if(count==0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改"));
        }
    }

    /**
     * Delegates to the shared demand-pool rules; toDemandPool and refreshRequestItemToWaitOrder
     * call it with items that have a material number.
     */
    @Override
    public void matchPrice(List<PurchaseRequestItem> purchaseRequestItemList) {
        this.requestItemUtils.toDemandPoolRules(purchaseRequestItemList);
    }

    /**
     * Returns candidate order rows: items with a material number are matched through price
     * records, items without one by description against sourcing results; rows for numbered items
     * come first.
     */
    @Override
    public List<RequestMatchInfomationVO> matchInformationRecords(List<PurchaseRequestItem> purchaseRequestItemList) {
        try {
            // 拆分
            List<PurchaseRequestItem> requestItemListByNumber = purchaseRequestItemList.stream().filter(item -> StrUtil.isNotBlank(item.getMaterialNumber())).collect(Collectors.toList());
            // The two filters split on blank versus non-blank material number, so every item lands
            // in exactly one list.
            List<PurchaseRequestItem> requestItemListByEmptyNumber = purchaseRequestItemList.stream().filter(item -> StrUtil.isBlank(item.getMaterialNumber())).collect(Collectors.toList());
            List<RequestMatchInfomationVO> requestMatchInfomationVOList = new ArrayList<>();
            if(CollectionUtil.isNotEmpty(requestItemListByNumber)){
                //查找寻源信息
                List<RequestMatchInfomationVO> requestMatchInfomationVOS = doRequestToRequestInfomation(requestItemListByNumber);
                if(CollectionUtil.isNotEmpty(requestMatchInfomationVOS)){
                    requestMatchInfomationVOList.addAll(requestMatchInfomationVOS);
                }
            }
            if(CollectionUtil.isNotEmpty(requestItemListByEmptyNumber)){
                List<RequestMatchInfomationVO> requestMatchInfomationVOS1 = doRequestToRequestInfomationByNoNumber(requestItemListByEmptyNumber);
                if(CollectionUtil.isNotEmpty(requestMatchInfomationVOS1)){
                    requestMatchInfomationVOList.addAll(requestMatchInfomationVOS1);
                }
            }
            return requestMatchInfomationVOList;
        }catch (Exception e){
            // Any failure, including the translated ELSBootExceptions below, is rewrapped as an
            // ELSBootException with the same message and the original as cause.
            throw new ELSBootException(e.getMessage(),e);
        }
    }

    /**
     * Matches items without a material number to enquiry, e-bidding and bidding rows by exact
     * material description. It collects supplier accounts from all three sources, merges items by
     * order-generation config, checks config and permission data per merged item, and produces one
     * candidate row per matching sourcing row.
     */
    private List<RequestMatchInfomationVO> doRequestToRequestInfomationByNoNumber(List<PurchaseRequestItem> requestItemList) {
        // 物料描述list
        List<String> materialDescs = requestItemList.stream().map(PurchaseRequestItem::getMaterialDesc).collect(Collectors.toList());
        // 报价信息
        List<PurchaseEnquiryItem> purchaseEnquiryItems = purchaseEnquiryItemService.queryEnquiryByDesc(materialDescs);
        // Each source is queried once for all descriptions, then grouped by description for the
        // per-item lookup.
        List<PurchaseEbiddingItem> purchaseEbiddingItems = purchaseEbiddingItemService.queryEbiddingByDesc(materialDescs);
        List<PurchaseBiddingItem> purchaseBiddingItems = purchaseBiddingItemService.queryBiddingByDesc(materialDescs);
        Map<String, List<PurchaseEnquiryItem>> enquiryMapByDesc = purchaseEnquiryItems.stream().collect(Collectors.groupingBy(PurchaseEnquiryItem::getMaterialDesc));
        Map<String, List<PurchaseEbiddingItem>> ebiddingMapByDesc = purchaseEbiddingItems.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getMaterialDesc));
        Map<String, List<PurchaseBiddingItem>> biddingMapByDesc = purchaseBiddingItems.stream().collect(Collectors.groupingBy(PurchaseBiddingItem::getMaterialDesc));
        // 单据
        List<String> requestHeadIds = requestItemList.stream().map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.toList());
        // Heads are fetched once and keyed by id below, so each merged item can reach its head's
        // request type.
        List<PurchaseRequestHead> purchaseRequestHeadList = listByIds(requestHeadIds);
        List<String> toElsAccounts = new ArrayList<>();
        List<String> orgAndToElsAccount = new ArrayList<>();
        List<String> enquiryToElsAccounts = purchaseEnquiryItems.stream().filter(item -> StrUtil.isNotBlank(item.getToElsAccount())).map(PurchaseEnquiryItem::getToElsAccount).collect(Collectors.toList());
        List<String> ebiddingToElsAccounts = purchaseEbiddingItems.stream().filter(item -> StrUtil.isNotBlank(item.getToElsAccount())).map(PurchaseEbiddingItem::getToElsAccount).collect(Collectors.toList());
        List<String> biddingToElsAccounts = purchaseBiddingItems.stream().filter(item -> StrUtil.isNotBlank(item.getToElsAccount())).map(PurchaseBiddingItem::getToElsAccount).collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(enquiryToElsAccounts)){
            toElsAccounts.addAll(enquiryToElsAccounts);
        }
        if(CollectionUtil.isNotEmpty(ebiddingToElsAccounts)){
            toElsAccounts.addAll(ebiddingToElsAccounts);
        }
        if(CollectionUtil.isNotEmpty(biddingToElsAccounts)){
            toElsAccounts.addAll(biddingToElsAccounts);
        }
        // Stops before any merging when none of the three sources yields a supplier account.
        if(CollectionUtil.isEmpty(toElsAccounts)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_mYxujXjRdXWVWMLhjtkKsItW_ab891c0e","查找不到有效的供应商，请先完成寻源操作再转订单!"));
        }
        Map<String, PurchaseRequestHead> requestHeadMap = purchaseRequestHeadList.stream().collect(Collectors.toMap(PurchaseRequestHead::getId, Function.identity()));
        // 获取采购组织权限配置
        Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigMap = getOrderPermissionConfigMap(requestItemList);
        // 获取订单生成配置
        Map<String, Map<PurchaseOrderGenarateConfigDTO, List>> orderGenarateConfigMap = requestItemUtils.queryOrderGenrateConfigByMap(purchaseRequestHeadList, requestItemList, true);
        // Items are merged per order-generation config; from here on the loops work on merged rows
        // whose child lists point back to the original items.
        List<PurchaseRequestItem> requestItemListByEmptyNumber = combinRequestItem(orderGenarateConfigMap);
        // For each merged row, every supplier account matched by description yields a key
        // elsAccount&&toElsAccount&&purchaseOrg for the supplier-org lookup; duplicates are kept.
        for(PurchaseRequestItem requestItem:requestItemListByEmptyNumber){
            if(CollectionUtil.isNotEmpty(purchaseEnquiryItems)){
                List<String> enquiryDescToElsAccounts = purchaseEnquiryItems.stream().filter(item -> StrUtil.isNotBlank(item.getToElsAccount())
                        && item.getMaterialDesc().equals(requestItem.getMaterialDesc())).map(PurchaseEnquiryItem::getToElsAccount).collect(Collectors.toList());
                if(CollectionUtil.isNotEmpty(enquiryDescToElsAccounts)){
                    for(String toElsAccount:enquiryDescToElsAccounts){
                        orgAndToElsAccount.add(requestItem.getElsAccount()+"&&"+toElsAccount+"&&"+requestItem.getPurchaseOrg());
                    }
                }
            }
            if(CollectionUtil.isNotEmpty(purchaseEbiddingItems)){
                List<String> ebiddingDescToElsAccounts = purchaseEbiddingItems.stream().filter(item -> StrUtil.isNotBlank(item.getToElsAccount())
                        && item.getMaterialDesc().equals(requestItem.getMaterialDesc())).map(PurchaseEbiddingItem::getToElsAccount).collect(Collectors.toList());
                if(CollectionUtil.isNotEmpty(ebiddingDescToElsAccounts)){
                    for(String toElsAccount:ebiddingDescToElsAccounts){
                        orgAndToElsAccount.add(requestItem.getElsAccount()+"&&"+toElsAccount+"&&"+requestItem.getPurchaseOrg());
                    }
                }
            }
            if(CollectionUtil.isNotEmpty(purchaseBiddingItems)){
                List<String> biggindDescToElsAccounts = purchaseBiddingItems.stream().filter(item -> StrUtil.isNotBlank(item.getToElsAccount())
                        && item.getMaterialDesc().equals(requestItem.getMaterialDesc())).map(PurchaseBiddingItem::getToElsAccount).collect(Collectors.toList());
                if(CollectionUtil.isNotEmpty(biggindDescToElsAccounts)){
                    for(String toElsAccount:biggindDescToElsAccounts){
                        orgAndToElsAccount.add(requestItem.getElsAccount()+"&&"+toElsAccount+"&&"+requestItem.getPurchaseOrg());
                    }
                }
            }
        }
        // No key means no merged row matched any supplier by description, so the same no-supplier
        // error is raised.
        if(CollectionUtil.isEmpty(orgAndToElsAccount)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_mYxujXjRdXWVWMLhjtkKsItW_ab891c0e","查找不到有效的供应商，请先完成寻源操作再转订单!"));
        }
        // Master data is fetched for the collected supplier accounts under the current tenant, org
        // data for the keys built above.
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = getSupplierMasterDataDTOList(toElsAccounts,TenantContext.getTenant());
        List<SupplierOrgInfoDTO> supplierOrgInfoDTOList = getSupplierOrgInfoDTOS(orgAndToElsAccount);
        Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = getSupplierMasterDataMapByToElsAccount(supplierMasterDataDTOList);
        Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap = getSupplierOrgDataInfoMapByKey(supplierOrgInfoDTOList);

        // An empty merged list is reported only here, after the supplier lookups.
        if (CollectionUtil.isEmpty(requestItemListByEmptyNumber)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_nGTVSWstTVLV_cf88f1b9", "合并需求后,转单需求为空"));
        }
        List<RequestMatchInfomationVO> requestMatchInfomationVOList = new ArrayList<>();
        for (PurchaseRequestItem requestItem : requestItemListByEmptyNumber) {
            List<PurchaseEnquiryItem> enquiryItemList = enquiryMapByDesc.get(requestItem.getMaterialDesc());
            List<PurchaseEbiddingItem> ebiddingItemList = ebiddingMapByDesc.get(requestItem.getMaterialDesc());
            List<PurchaseBiddingItem> biddingItemList = biddingMapByDesc.get(requestItem.getMaterialDesc());
            PurchaseRequestHead requestHead = requestHeadMap.get(requestItem.getHeadId());
            // Config lookup falls back in three steps: materialGroup_requestType_purchaseType,
            // then _requestType_purchaseType, then _requestType_. Example: group G1, type R1,
            // purchase type P1 tries G1_R1_P1, _R1_P1, _R1_. A null group or type becomes the text
            // null in the key.
            Map<PurchaseOrderGenarateConfigDTO, List> purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get(requestItem.getMaterialGroup() + "_" + requestItem.getRequestType() + "_" + requestItem.getPurchaseType());
            if (purchaseOrderGenarateConfigMap == null) {
                purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get("_" + requestItem.getRequestType() + "_" + requestItem.getPurchaseType());
            }
            if (purchaseOrderGenarateConfigMap == null) {
                purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get("_" + requestItem.getRequestType() + "_");
            }
            if (purchaseOrderGenarateConfigMap == null) {
                // No config on any level stops the whole match, naming request and item number.
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWKItbLERsYxuIdjERdW_b6d049b4", "采购申请号:[${0}]行号:[${1}]在订单生成配置中找不到对应的配置项!", new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
            }
            // The inner map is used only for its first key; combinRequestItem has already rejected
            // empty inner maps.
            PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig = purchaseOrderGenarateConfigMap.keySet().iterator().next();
            // Permission config uses the same category-then-factory fallback as insertData.
            PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO = orderPermissionConfigMap.get(requestItem.getCateCode() + "_" + requestItem.getFactory());
            if (purchaseOrderPermissionConfigDTO == null) {
                purchaseOrderPermissionConfigDTO = orderPermissionConfigMap.get("_" + requestItem.getFactory());
            }
            // 判断价格信息是否取自寻源
            if (CollectionUtil.isEmpty(enquiryItemList) && CollectionUtil.isEmpty(ebiddingItemList) && CollectionUtil.isEmpty(biddingItemList) && "1".equals(purchaseOrderGenarateConfig.getPriceInfo())) {
                // Price-controlled configs (priceInfo "1") need at least one sourcing row for the
                // item's description. Without sourcing rows and without price control, only the
                // permission check below runs and the item yields no row.
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWKItbLERslumVRWtHeBjKhuWOuWYBszEuBnPVjWF_fe76a4ee", "采购申请号:[${0}]行号:[${1}]在订单生成配置中受价格控制,但系统没有在询价、竞价、招标中匹配到符合要求的数据", new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
            } else {
                // getRequestMatchInfomationVOByInquiry reads the delivery flag from this config
                // without a null check, so this check has to come first.
                if (purchaseOrderPermissionConfigDTO == null) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWBjYuIdjItbWERWVWLDItbWWF_ecaf9b9e", "采购申请号:[${0}]行号:[${1}]没有找到对应的采购组织权限配置,请先维护采购组织权限数据", new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
                }
                if (CollectionUtil.isNotEmpty(enquiryItemList)) {
                    for (PurchaseEnquiryItem purchaseEnquiryItem:enquiryItemList) {
                        // Parameter object for the builder: price, tax and supplier fields come
                        // from the sourcing row, purchase org from the item. Only the enquiry
                        // branch sets effective and expiry dates.
                        RequestMatchInfomationVO paramRequestInfo = new RequestMatchInfomationVO();
                        paramRequestInfo.setPrice(purchaseEnquiryItem.getPrice());
                        paramRequestInfo.setNetPrice(purchaseEnquiryItem.getNetPrice());
                        paramRequestInfo.setTaxCode(purchaseEnquiryItem.getTaxCode());
                        paramRequestInfo.setTaxRate(purchaseEnquiryItem.getTaxRate());
                        paramRequestInfo.setToElsAccount(purchaseEnquiryItem.getToElsAccount());
                        paramRequestInfo.setElsAccount(purchaseEnquiryItem.getElsAccount());
                        paramRequestInfo.setPurchaseOrg(requestItem.getPurchaseOrg());
                        paramRequestInfo.setEffectiveDate(purchaseEnquiryItem.getEffectiveDate());
                        paramRequestInfo.setExpiryDate(purchaseEnquiryItem.getExpiryDate());
                        RequestMatchInfomationVO requestMatchInfomationVO = getRequestMatchInfomationVOByInquiry(supplierOrgInfoDTOMap, supplierMasterDataDTOMap, paramRequestInfo, requestHead, requestItem, purchaseOrderGenarateConfig, purchaseOrderPermissionConfigDTO);
                        // Child items are attached so order creation can spread the ordered
                        // quantity back over the original request rows.
                        requestMatchInfomationVO.setRequestItemChildList(requestItem.getRequestItemChildList());
                        requestMatchInfomationVOList.add(requestMatchInfomationVO);
                    }
                }
                if (CollectionUtil.isNotEmpty(ebiddingItemList)) {
                    for (PurchaseEbiddingItem ebiddingItem:ebiddingItemList) {
                        RequestMatchInfomationVO paramRequestInfo = new RequestMatchInfomationVO();
                        paramRequestInfo.setPrice(ebiddingItem.getPrice());
                        paramRequestInfo.setNetPrice(ebiddingItem.getNetPrice());
                        paramRequestInfo.setTaxCode(ebiddingItem.getTaxCode());
                        paramRequestInfo.setTaxRate(ebiddingItem.getTaxRate());
                        paramRequestInfo.setToElsAccount(ebiddingItem.getToElsAccount());
                        paramRequestInfo.setElsAccount(ebiddingItem.getElsAccount());
                        paramRequestInfo.setPurchaseOrg(requestItem.getPurchaseOrg());
                        RequestMatchInfomationVO requestMatchInfomationVO = getRequestMatchInfomationVOByInquiry(supplierOrgInfoDTOMap, supplierMasterDataDTOMap, paramRequestInfo, requestHead, requestItem, purchaseOrderGenarateConfig, purchaseOrderPermissionConfigDTO);
                        requestMatchInfomationVO.setRequestItemChildList(requestItem.getRequestItemChildList());
                        requestMatchInfomationVOList.add(requestMatchInfomationVO);
                    }
                }
                if (CollectionUtil.isNotEmpty(biddingItemList)) {
                    for (PurchaseBiddingItem biddingItem:biddingItemList) {
                        RequestMatchInfomationVO paramRequestInfo = new RequestMatchInfomationVO();
                        paramRequestInfo.setPrice(biddingItem.getPrice());
                        paramRequestInfo.setNetPrice(biddingItem.getNetPrice());
                        paramRequestInfo.setTaxCode(biddingItem.getTaxCode());
                        paramRequestInfo.setTaxRate(biddingItem.getTaxRate());
                        paramRequestInfo.setToElsAccount(biddingItem.getToElsAccount());
                        paramRequestInfo.setElsAccount(biddingItem.getElsAccount());
                        paramRequestInfo.setPurchaseOrg(requestItem.getPurchaseOrg());
                        RequestMatchInfomationVO requestMatchInfomationVO = getRequestMatchInfomationVOByInquiry(supplierOrgInfoDTOMap, supplierMasterDataDTOMap, paramRequestInfo, requestHead, requestItem, purchaseOrderGenarateConfig, purchaseOrderPermissionConfigDTO);
                        requestMatchInfomationVO.setRequestItemChildList(requestItem.getRequestItemChildList());
                        requestMatchInfomationVOList.add(requestMatchInfomationVO);
                    }
                }
            }
        }
        return requestMatchInfomationVOList;
    }


	/**
	 * Builds one candidate row from a merged item, its head, the chosen order config and, when
	 * given, a sourcing row's prices and supplier. Supplier master and org data are optional here:
	 * missing entries only leave those fields empty.
	 */
	private RequestMatchInfomationVO getRequestMatchInfomationVOByInquiry(Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap, Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap, RequestMatchInfomationVO paramRequestMatchInfo, PurchaseRequestHead requestHead, PurchaseRequestItem requestItem, PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig, PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO) {
		RequestMatchInfomationVO requestMatchInfomationVO = new RequestMatchInfomationVO();
		requestMatchInfomationVO.setRequestNumber(requestItem.getRequestNumber());
		requestMatchInfomationVO.setRequestHeadId(requestItem.getHeadId());
		requestMatchInfomationVO.setRequestItemNumber(requestItem.getItemNumber());
		requestMatchInfomationVO.setMaterialNumber(requestItem.getMaterialNumber());
		requestMatchInfomationVO.setMaterialName(requestItem.getMaterialName());
		requestMatchInfomationVO.setMaterialDesc(requestItem.getMaterialDesc());
		// Row quantity is what remains to order: quantity 100 with 30 already ordered gives 70; a
		// null ordered amount counts as 0.
		BigDecimal toOrderQuantity = requestItem.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItem.getToOrderQuantity();
		requestMatchInfomationVO.setQuantity(requestItem.getQuantity().subtract(toOrderQuantity));
		requestMatchInfomationVO.setToOrderQuantity(requestMatchInfomationVO.getQuantity());
		// Rows from this builder leave toOrderQuantity at zero.
		requestMatchInfomationVO.setToOrderQuantity(BigDecimal.valueOf(0));
		requestMatchInfomationVO.setPurchaseOrg(requestItem.getPurchaseOrg());
		requestMatchInfomationVO.setPurchaseGroup(requestItem.getPurchaseGroup());
		requestMatchInfomationVO.setCompany(requestItem.getCompany());
		// Delivery arrangement defaults to order-item delivery; this path doesn't read the
		// material's own arrangement.
		requestMatchInfomationVO.setJit(MaterialDeliveryArrangeEnum.ORDER_ITEM.getValue()); //默认自由行
		requestMatchInfomationVO.setFactory(requestItem.getFactory());
		requestMatchInfomationVO.setStorageLocation(requestItem.getStorageLocation());
		requestMatchInfomationVO.setRequestItemId(requestItem.getId());
		requestMatchInfomationVO.setRequestType(requestHead.getRequestType());
		requestMatchInfomationVO.setRequestTypeName(requestHead.getRequestTypeName());
		requestMatchInfomationVO.setItemRequestType(requestItem.getPurchaseType());
		requestMatchInfomationVO.setPurchaseUnit(requestItem.getPurchaseUnit());
		requestMatchInfomationVO.setItemRequestTypeName(requestItem.getPurchaseType());
		requestMatchInfomationVO.setPurchaseType(requestItem.getPurchaseType());
		requestMatchInfomationVO.setRequireDate(requestItem.getDeliveryDate());
		if (StrUtil.isNotBlank(requestItem.getMaterialGroup())) {
			requestMatchInfomationVO.setMaterialGroup(requestItem.getMaterialGroup());
		}
		requestMatchInfomationVO.setCheckQuality(requestItem.getCheckQuality());
		requestMatchInfomationVO.setCateCode(requestItem.getCateCode());
		requestMatchInfomationVO.setCateName(requestItem.getCateName());
		requestMatchInfomationVO.setPreferredSupplier("0");
		requestMatchInfomationVO.setSource("0");
		requestMatchInfomationVO.setFreePrice(purchaseOrderGenarateConfig.getPriceInfo());
		requestMatchInfomationVO.setTemplateNumber(purchaseOrderGenarateConfig.getTemplateNumber());
		requestMatchInfomationVO.setTemplateName(purchaseOrderGenarateConfig.getTemplateName());
		//默认订单模板
		requestMatchInfomationVO.setTemplateAccount(purchaseOrderGenarateConfig.getTemplateAccount());
		// Template version must be numeric text; anything else throws NumberFormatException here.
		requestMatchInfomationVO.setTemplateVersion(Integer.parseInt(purchaseOrderGenarateConfig.getTemplateVersion()));
		requestMatchInfomationVO.setOrderType(purchaseOrderGenarateConfig.getOrderType());
		// The config's item purchase type replaces the purchase type copied from the item a few
		// lines above.
		requestMatchInfomationVO.setPurchaseType(purchaseOrderGenarateConfig.getItemPurchaseType());
		if (paramRequestMatchInfo != null) {
			SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(paramRequestMatchInfo.getToElsAccount());
			// Org data is looked up with elsAccount&&toElsAccount&&purchaseOrg taken from the
			// sourcing row.
			SupplierOrgInfoDTO supplierOrgInfoDTO = supplierOrgInfoDTOMap.get(paramRequestMatchInfo.getElsAccount() + "&&" + paramRequestMatchInfo.getToElsAccount() + "&&" + paramRequestMatchInfo.getPurchaseOrg());
			if (supplierMasterDataDTO != null) {
				requestMatchInfomationVO.setNeedCoordination(supplierMasterDataDTO.getNeedCoordination());
				requestMatchInfomationVO.setSupplierName(supplierMasterDataDTO.getSupplierName());
			}
			if (supplierOrgInfoDTO != null) {
				requestMatchInfomationVO.setPayWay(supplierOrgInfoDTO.getPaymentMethod());
				requestMatchInfomationVO.setPaymentClause(supplierOrgInfoDTO.getPayConditionCode());
			}
			requestMatchInfomationVO.setToElsAccount(paramRequestMatchInfo.getToElsAccount());
			requestMatchInfomationVO.setTaxRate(paramRequestMatchInfo.getTaxRate());
			requestMatchInfomationVO.setTaxCode(paramRequestMatchInfo.getTaxCode());
			requestMatchInfomationVO.setExpiryDate(paramRequestMatchInfo.getExpiryDate());
			requestMatchInfomationVO.setEffectiveDate(paramRequestMatchInfo.getEffectiveDate());
			// Net price is gross / (1 + rate/100) at 6 places HALF_UP; a null rate counts as 0 and
			// a null price as 1. Example: price 113 with rate "13" gives 113 / 1.13 = 100.000000.
			// Dividing by 100 always terminates, so the unscaled divide is exact.
			BigDecimal taxRate = new BigDecimal(paramRequestMatchInfo.getTaxRate() == null ? "0" : paramRequestMatchInfo.getTaxRate());
			BigDecimal price = paramRequestMatchInfo.getPrice() == null ? BigDecimal.ONE : paramRequestMatchInfo.getPrice();
			BigDecimal netPrice = price.divide(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100))), 6, BigDecimal.ROUND_HALF_UP);
			requestMatchInfomationVO.setPrice(price);
			requestMatchInfomationVO.setNetPrice(netPrice);
			requestMatchInfomationVO.setCurrency(paramRequestMatchInfo.getCurrency());
			requestMatchInfomationVO.setEstimate(paramRequestMatchInfo.getEstimate());
			requestMatchInfomationVO.setPriceUnit(paramRequestMatchInfo.getPriceUnit());
			// Centralised delivery ("1") on the permission config supplies the delivery address;
			// otherwise the address stays empty on this path.
			if ("1".equals(purchaseOrderPermissionConfigDTO.getCentralizedDelivery())) {
				requestMatchInfomationVO.setDeliveryAddress(purchaseOrderPermissionConfigDTO.getDeliveryAddress());
			}
			// Price unit defaults to "1"; the sourcing rows built by the caller set no price unit,
			// so this default applies to all of them.
			if (StrUtil.isBlank(paramRequestMatchInfo.getPriceUnit())) {
				requestMatchInfomationVO.setPriceUnit("1");
			}
		}


		return requestMatchInfomationVO;
	}
	/**
	 * Sorts items into the three buckets using the material extension for material_factory: quota
	 * strategy "1" wins, then source "1", else the no-source bucket. A null extension map returns
	 * an empty map without buckets.
	 */
	private Map<String, List<PurchaseRequestItem>> classicByMaterialSource(List<PurchaseRequestItem> requestItemList, Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap) {
		Map<String, List<PurchaseRequestItem>> goodsMaterialNumberMap = new HashMap<>();
		if (purchaseMaterialHeadExtendMap != null) {
			goodsMaterialNumberMap.put("HADSOURCE", new ArrayList<>());
			goodsMaterialNumberMap.put("NOHAHSOURCE", new ArrayList<>());
			goodsMaterialNumberMap.put("QUOTAITEM", new ArrayList<>());
			for (PurchaseRequestItem requestItem : requestItemList) {
				PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend = purchaseMaterialHeadExtendMap.get(requestItem.getMaterialNumber() + "_" + requestItem.getFactory());
				if ("1".equals(purchaseMaterialHeadExtend.getQuotaStrategy())) {
					goodsMaterialNumberMap.get("QUOTAITEM").add(requestItem);
				}else if ("1".equals(purchaseMaterialHeadExtend.getSource())) {
					goodsMaterialNumberMap.get("HADSOURCE").add(requestItem);
				} else {
					goodsMaterialNumberMap.get("NOHAHSOURCE").add(requestItem);
				}
			}
		}
		return goodsMaterialNumberMap;
	}




	/**
	 * Matches items that have a material number. Items are merged per order config, material,
	 * category and unit data are combined into extension records, quota protocols are loaded,
	 * price records are collected per material_,org_,factory key, supplier data is fetched for
	 * those records, and doHadSourceRequestItem turns each merged item into sorted candidate rows.
	 */
	private List<RequestMatchInfomationVO> doRequestToRequestInfomation(List<PurchaseRequestItem> purchaseRequestItemList) {
		List<String> requestHeadIds = purchaseRequestItemList.stream().map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.toList());
		List<PurchaseRequestHead> purchaseRequestHeadList = this.listByIds(requestHeadIds);
		//查询订单生成配置
		Map<String, Map<PurchaseOrderGenarateConfigDTO, List>> orderGenarateConfigMap = requestItemUtils.queryOrderGenrateConfigByMap(purchaseRequestHeadList, purchaseRequestItemList, true);
		// Merged rows drive the rest; an empty result means no config group produced any row.
		List<PurchaseRequestItem> requestItemList = combinRequestItem(orderGenarateConfigMap);
		if (CollectionUtil.isEmpty(requestItemList)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_nGTVSWstTVLV_cf88f1b9","合并需求后,转单需求为空"));
		}
		//订单生成约束
		Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigMap = getOrderPermissionConfigMap(requestItemList);

		//物料信息
		List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOList = getMaterialHeadListByNumbers(requestItemList);
		// Category data depends on the material heads just fetched, so these two calls must stay
		// in this order.
		List<PurchaseMaterialCodeDTO> purchaseMaterialCodeDTOList = getMaterialCodeListByNumbers(purchaseMaterialHeadDTOList);
		//将基础物料信息补充到扩充物料信息中
		Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap = getPurchaseMaterialHeadMap(requestItemList, purchaseMaterialHeadDTOList, purchaseMaterialCodeDTOList);

		// Quota protocols are keyed by material ("M&_&") or by category ("&_&C") for the quota
		// steps below.
		Map<String, PurchaseQuotaProtocolHeadVO> quotaProtocolHeadVOMap = getQuotaProtocolHeadMap(purchaseMaterialHeadExtendMap);

		// Only the QUOTAITEM bucket is read afterwards, by addQuotaStrategyInfoToMap.
		Map<String, List<PurchaseRequestItem>> requestItemClassicMap = classicByMaterialSource(requestItemList, purchaseMaterialHeadExtendMap);
		List<RequestMatchInfomationVO> requestMatchInfomationVOList = new ArrayList<>();
		Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap = new HashMap<>();
		//自动寻源
		Map<String, List<PurchaseMaterialSourceDTO>> sourceMap = new HashMap<>();
		// Heads are keyed by request number here, matching how doHadSourceRequestItem looks them
		// up.
		Map<String, PurchaseRequestHead> requestHeadMap = purchaseRequestHeadList.stream().collect(Collectors.toMap(PurchaseRequestHead::getRequestNumber, Function.identity()));
		//自动寻源
		requestItemUtils.addMaterialRequestInfoToMap(informationRecordsMap, purchaseRequestItemList);

		//配额策略
		addQuotaStrategyInfoToMap(informationRecordsMap, requestItemClassicMap, quotaProtocolHeadVOMap, purchaseMaterialHeadExtendMap);

		// Supplier data is fetched only for suppliers named in the collected price records.
		List<SupplierMasterDataDTO> supplierMasterDataDTOList = getSupplierMasterDataDTOList(informationRecordsMap);
		List<SupplierOrgInfoDTO> supplierOrgInfoDTOList = getSupplierOrgDataInfoList(informationRecordsMap);
		Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = getSupplierMasterDataMapByToElsAccount(supplierMasterDataDTOList);
		Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap = getSupplierOrgDataInfoMapByKey(supplierOrgInfoDTOList);
		// Delivery addresses per factory, used when the permission config isn't centralised.
		Map<String, DeliveryOrderAddressDTO> deliveryOrderAddressDTOMap = getDeliveryOrderAddressMap(requestItemList);
		doHadSourceRequestItem(orderGenarateConfigMap, orderPermissionConfigMap, purchaseMaterialHeadExtendMap, requestMatchInfomationVOList, informationRecordsMap, sourceMap, requestItemList, requestHeadMap, supplierMasterDataDTOMap, supplierOrgInfoDTOMap, deliveryOrderAddressDTOMap, quotaProtocolHeadVOMap);
		return requestMatchInfomationVOList;
	}

	/**
	 * Adds price records for items whose material uses a quota strategy. For each distinct
	 * material_,org_,factory key it finds the quota protocol by material, falling back to
	 * category, and queries approved, normal-status price records valid now for that key, limited
	 * to the protocol's suppliers. Keys without records are left out, so such items later count as
	 * having no price.
	 */
	private void addQuotaStrategyInfoToMap(Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap, Map<String, List<PurchaseRequestItem>> requestItemClassicMap,Map<String, PurchaseQuotaProtocolHeadVO> quotaProtocolHeadVOMap, Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap){
		List<PurchaseRequestItem> quotaRequestItemList = requestItemClassicMap.get("QUOTAITEM");
		if (CollectionUtil.isNotEmpty(quotaRequestItemList)) {
			 Set<String> keys = new HashSet<>();
			for (PurchaseRequestItem requestItem : quotaRequestItemList) {
				// The "_," separator is split on below to recover the three parts, e.g.
				// "M1_,P01_,F1" gives M1, P01 and F1.
				String key = requestItem.getMaterialNumber() + "_," + requestItem.getPurchaseOrg() + "_," + requestItem.getFactory();
				if (!keys.contains(key)) {
					keys.add(key);
				}
			}
			if (CollectionUtil.isNotEmpty(keys)) {
				for (String key : keys) {
					String materialNumber = key.split("_,")[0];
					String purchaseOrg = key.split("_,")[1];
					String factory = key.split("_,")[2];
					//判断当前物料 是否开启了配额协议，并且判断配额协议的细项是否存在，然后根据配额细项去获取配额供应商,
					PurchaseMaterialHeadExtendDTO materialHeadExtendDTO = purchaseMaterialHeadExtendMap.get(materialNumber + "_" + factory);
					//判断当前物料是否有对应的配额协议，目前只用到配额供应商
					PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO = quotaProtocolHeadVOMap.get(materialHeadExtendDTO.getMaterialNumber() + "&_&");
					// Material-level protocols take precedence over category-level ones.
					if (purchaseQuotaProtocolHeadVO == null) { //说明没有配置物料协议,判断物料分类的配置
						purchaseQuotaProtocolHeadVO = quotaProtocolHeadVOMap.get("&_&" + materialHeadExtendDTO.getCateCode());
					}
					// A quota material without any protocol, or a protocol without lines, stops
					// the whole match.
					if (purchaseQuotaProtocolHeadVO == null) {
						throw new ELSBootException("物料编号:" + materialNumber + "开启了配额协议，但是配额协议中找不到该物料的有效数据!");
					}
					List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = purchaseQuotaProtocolHeadVO.getPurchaseQuotaProtocolItemList();
					if (CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)) {
						throw new ELSBootException("配额协议号:" + purchaseQuotaProtocolHeadVO.getDocumentNumber() + "配额协议行的数据不能为空!");
					}
					// Only suppliers listed on the protocol lines are asked for prices.
					List<String> allToElsAccountList = purchaseQuotaProtocolItemList.stream().map(PurchaseQuotaProtocolItem::getToElsAccount).distinct().collect(Collectors.toList()); //所有供应商列表
					// The same moment is passed as both date bounds so only records valid now are
					// returned.
					List<PurchaseInformationRecordsDTO> informationRecordsList = purchaseInformationRecordsService.selectList(allToElsAccountList, AuditStatusEnum.AUDIT_FINISH.getValue(), PriceStatusEnum.NORMAL.getValue(), new Date(), new Date(), materialNumber, purchaseOrg, factory);
					if (CollectionUtil.isNotEmpty(informationRecordsList)) {
						// An existing entry under the same key is replaced by this
						// quota-restricted list.
						informationRecordsMap.put(key, informationRecordsList);
					}
				}
			}
		}
	}

    /**
     * For each merged item, selects config and permission data, requires prices when the config is
     * price-controlled, builds candidate rows through getRequestMatchInfomationVO and appends them
     * to the shared output list, preferred-supplier rows first. Unlike the description path, the
     * config lookup falls back only once, to _requestType_purchaseType.
     */
    private void doHadSourceRequestItem(Map<String, Map<PurchaseOrderGenarateConfigDTO, List>> orderGenarateConfigMap,
                                        Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigMap,
                                        Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap,
                                        List<RequestMatchInfomationVO> requestMatchInfomationVOList,
                                        Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap,
                                        Map<String, List<PurchaseMaterialSourceDTO>> sourceMap,
                                        List<PurchaseRequestItem> hadGoodsRequestItemList,
                                        Map<String, PurchaseRequestHead> requestHeadMap,
                                        Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap,
                                        Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap,
                                        Map<String, DeliveryOrderAddressDTO> deliveryOrderAddressDTOMap,
                                        Map<String, PurchaseQuotaProtocolHeadVO> quotaProtocolHeadVOMap){
        for (PurchaseRequestItem requestItem : hadGoodsRequestItemList) {
            // Price records are looked up under material_,org_,factory, so merged items with the
            // same three values share one list.
            List<PurchaseInformationRecordsDTO> informationRecordsDTOList = informationRecordsMap.get(requestItem.getMaterialNumber() + "_," + requestItem.getPurchaseOrg() + "_," + requestItem.getFactory());
            Map<PurchaseOrderGenarateConfigDTO, List> purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get(requestItem.getMaterialGroup() + "_" + requestItem.getRequestType() + "_" + requestItem.getPurchaseType());
            if (purchaseOrderGenarateConfigMap == null) {
                purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get("_" + requestItem.getRequestType() + "_" + requestItem.getPurchaseType());
            }
            if (purchaseOrderGenarateConfigMap == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWKItbLERsYxuIdjERdW_b6d049b4",
                        "采购申请号:[${0}]行号:[${1}]在订单生成配置中找不到对应的配置项!",new String[]{requestItem.getRequestNumber(),
                        requestItem.getItemNumber()}));
            }
            // As in the description path, only the first key of the inner config map is used.
            PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig = purchaseOrderGenarateConfigMap.keySet().iterator().next();
            PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO = orderPermissionConfigMap.get(requestItem.getCateCode() + "_" + requestItem.getFactory());
            if (purchaseOrderPermissionConfigDTO == null) {
                purchaseOrderPermissionConfigDTO = orderPermissionConfigMap.get("_" + requestItem.getFactory());
            }
            //价格受控但没有有效的价格记录
            if (CollectionUtil.isEmpty(informationRecordsDTOList) && "1".equals(purchaseOrderGenarateConfig.getPriceInfo())) {
                // Price control without any record fails here, naming request and item number.
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWKItbLERslumVRWtHeBjzEujXjum_c426db7c",
                        "采购申请号:[${0}]行号:[${1}]在订单生成配置中受价格控制,但系统没有匹配到有效的价格",new String[]{requestItem.getRequestNumber(),
                        requestItem.getItemNumber()}));
            }
            //采购组织权限验证
            if (purchaseOrderPermissionConfigDTO == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWBjYuIdjItbWERWVWLDItbWWF_ecaf9b9e",
                        "采购申请号:[${0}]行号:[${1}]没有找到对应的采购组织配置,请先维护采购组织权限数据",new String[]{requestItem.getRequestNumber(),
                        requestItem.getItemNumber()}));
            }
            // An extension record exists for every merged item because getPurchaseMaterialHeadMap
            // built them from the same list.
            PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend = purchaseMaterialHeadExtendMap.get(requestItem.getMaterialNumber() + "_" + requestItem.getFactory());
            // Head lookup by request number, the key used when requestHeadMap was built.
            PurchaseRequestHead requestHead = requestHeadMap.get(requestItem.getRequestNumber());
            DeliveryOrderAddressDTO deliveryOrderAddressDTO = deliveryOrderAddressDTOMap.get(requestItem.getFactory());
            // Quota protocol lookup mirrors addQuotaStrategyInfoToMap: material key first, then
            // the category taken from the extension.
            PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO = quotaProtocolHeadVOMap.get(requestItem.getMaterialNumber() + "&_&");
            if (purchaseQuotaProtocolHeadVO == null) {
                purchaseQuotaProtocolHeadVO = quotaProtocolHeadVOMap.get( "&_&" + purchaseMaterialHeadExtend.getCateCode());
            }
            List<PurchaseMaterialSourceDTO> purchaseMaterialSourceDTOList = new ArrayList<>();
            // Material-source rows per material decide the preferred-supplier flag in the builder;
            // a missing entry yields "0".
            purchaseMaterialSourceDTOList = sourceMap.get(requestItem.getMaterialNumber());
            List<RequestMatchInfomationVO> requestMatchInfomationList = getRequestMatchInfomationVO(purchaseQuotaProtocolHeadVO,
                    requestItem,
                    informationRecordsDTOList,
                    purchaseMaterialSourceDTOList,
                    purchaseMaterialHeadExtend,
                    requestHead,
                    supplierMasterDataDTOMap,
                    supplierOrgInfoDTOMap,
                    purchaseOrderGenarateConfig, purchaseOrderPermissionConfigDTO, deliveryOrderAddressDTO);
            //首选供应商行优先,各自按价格排序
            List<RequestMatchInfomationVO> firstSupplierRequestInfomationList = requestMatchInfomationList
                    .stream()
                    .filter(item -> "1".equals(item.getPreferredSupplier())).collect(Collectors.toList());
            // The builder normalises the preferred flag to "1" or "0", so these two filters
            // together cover every row.
            List<RequestMatchInfomationVO> otherSupplierRequestInfomationList = requestMatchInfomationList
                    .stream()
                    .filter(item -> "0".equals(item.getPreferredSupplier())).collect(Collectors.toList());
            // Each group is sorted by ascending price: preferred prices 5 and 3 with another price
            // of 2 come out as 3, 5, 2.
            firstSupplierRequestInfomationList = firstSupplierRequestInfomationList.stream().sorted(Comparator.comparing(RequestMatchInfomationVO::getPrice))
                    .collect(Collectors.toList());
            otherSupplierRequestInfomationList = otherSupplierRequestInfomationList.stream().sorted(Comparator.comparing(RequestMatchInfomationVO::getPrice))
                    .collect(Collectors.toList());
            // Rows of one item are appended together, so the output list stays grouped by merged
            // item.
            requestMatchInfomationVOList.addAll(firstSupplierRequestInfomationList);
            requestMatchInfomationVOList.addAll(otherSupplierRequestInfomationList);
        }
    }

    /**
     * 获取有效的配额协议,构建成map
     * @param purchaseMaterialHeadExtendMap
     * @return
     */
    private Map<String,PurchaseQuotaProtocolHeadVO> getQuotaProtocolHeadMap(Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap){
        // Loads effective quota protocols for materials whose extension has quota strategy "1".
        // Material-level heads are matched by material number; category-level heads must have an
        // empty material number and a listed category. Lines are fetched in one query and attached
        // per head. Keys are material + "&_&" or "&_&" + category, and a later head with the same
        // key replaces an earlier one.
        Set<String> keys = purchaseMaterialHeadExtendMap.keySet();
        Map<String,PurchaseQuotaProtocolHeadVO> quotaProtocolHeadVOMap=new HashMap<>();
        List<String> materialNumbers=new ArrayList<>();
        List<String> materialCateCodes=new ArrayList<>();
        for (String key:keys) {
            PurchaseMaterialHeadExtendDTO materialHeadExtendDTO=purchaseMaterialHeadExtendMap.get(key);
            if("1".equals(materialHeadExtendDTO.getQuotaStrategy())){
                materialNumbers.add(materialHeadExtendDTO.getMaterialNumber());
                if(StrUtil.isNotBlank(materialHeadExtendDTO.getCateCode())){
                    materialCateCodes.add(materialHeadExtendDTO.getCateCode());
                }
            }

        }
        // No quota material means no query at all and an empty map.
        if(CollectionUtil.isNotEmpty(materialNumbers)){
            LambdaQueryWrapper<PurchaseQuotaProtocolHead> lambdaQueryWrapper = new QueryWrapper<PurchaseQuotaProtocolHead>().lambda();
            lambdaQueryWrapper.eq(PurchaseQuotaProtocolHead::getDocumentStatus,PurchaseQuotaProcotolStatusEnum.EFFECTIVE.getValue());
            lambdaQueryWrapper.in(PurchaseQuotaProtocolHead::getMaterialNumber, materialNumbers);
            List<PurchaseQuotaProtocolHead> purchaseQuotaProtocolHeadList = purchaseQuotaProtocolHeadService.list(lambdaQueryWrapper);
            if(CollectionUtil.isNotEmpty(materialCateCodes)){
                LambdaQueryWrapper<PurchaseQuotaProtocolHead> cateLambdaQueryWrapper = new QueryWrapper<PurchaseQuotaProtocolHead>().lambda();
                cateLambdaQueryWrapper.eq(PurchaseQuotaProtocolHead::getDocumentStatus,PurchaseQuotaProcotolStatusEnum.EFFECTIVE.getValue());
                cateLambdaQueryWrapper.in(PurchaseQuotaProtocolHead::getCateCode, materialCateCodes);
                // Requiring an empty material number keeps material-level heads out of the
                // category result.
                cateLambdaQueryWrapper.eq(PurchaseQuotaProtocolHead::getMaterialNumber,"");
                List<PurchaseQuotaProtocolHead> cateQuotaProtocolHeadList = purchaseQuotaProtocolHeadService.list(cateLambdaQueryWrapper);
                purchaseQuotaProtocolHeadList.addAll(cateQuotaProtocolHeadList);
            }
            // Category results are appended to the material results, so both kinds share one line
            // query.
            if(CollectionUtil.isNotEmpty(purchaseQuotaProtocolHeadList)){
                List<String> headIds=purchaseQuotaProtocolHeadList.stream().map(ParentEntity::getId).collect(Collectors.toList());
                LambdaQueryWrapper<PurchaseQuotaProtocolItem> itemLambdaQueryWrapper = new QueryWrapper<PurchaseQuotaProtocolItem>().lambda();
                itemLambdaQueryWrapper.in(PurchaseQuotaProtocolItem::getHeadId,headIds);
                List<PurchaseQuotaProtocolItem> quotaProtocolItems = purchaseQuotaProtocolItemService.list(itemLambdaQueryWrapper);
                Map<String, List<PurchaseQuotaProtocolItem>> quotaProtocolItemGroupByHeadIdMap = quotaProtocolItems.stream().collect(Collectors.groupingBy(PurchaseQuotaProtocolItem::getHeadId));
                for(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead:purchaseQuotaProtocolHeadList){
                    PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO=new PurchaseQuotaProtocolHeadVO();
                    BeanUtils.copyProperties(purchaseQuotaProtocolHead,purchaseQuotaProtocolHeadVO);
                    List<PurchaseQuotaProtocolItem> quotaProtocolItemList = quotaProtocolItemGroupByHeadIdMap.get(purchaseQuotaProtocolHead.getId());
                    purchaseQuotaProtocolHeadVO.setPurchaseQuotaProtocolItemList(quotaProtocolItemList);
                    // A head with a material number is indexed by material only, even if it also
                    // carries a category.
                    if(StrUtil.isNotBlank(purchaseQuotaProtocolHead.getMaterialNumber())){
                        quotaProtocolHeadVOMap.put(purchaseQuotaProtocolHead.getMaterialNumber() + "&_&", purchaseQuotaProtocolHeadVO);
                    }else {
                        quotaProtocolHeadVOMap.put("&_&" + purchaseQuotaProtocolHead.getCateCode(), purchaseQuotaProtocolHeadVO);
                    }
                }
            }
        }
        return quotaProtocolHeadVOMap;
    }

    /**
     * 通过物料主数据列表获取采购分类信息列表
     * @param purchaseMaterialHeadDTOList
     * @return
     */
    private List<PurchaseMaterialCodeDTO> getMaterialCodeListByNumbers(List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOList) {
        // Returns null for an empty input, otherwise category records for the distinct categories
        // of the given materials.
        if (CollectionUtil.isNotEmpty(purchaseMaterialHeadDTOList)) {
            List<String> cateCodeList = purchaseMaterialHeadDTOList.stream().map(PurchaseMaterialHeadDTO::getCateCode).distinct().collect(Collectors.toList());
            List<PurchaseMaterialCodeDTO> purchaseMaterialCodeDTOList = purchaseMaterialCateRpcService.selectMaterialCateListByCodeList(cateCodeList);
            return purchaseMaterialCodeDTOList;
        }
        return null;
    }

    /**
     * 通过采购申请列表获取物料主数据列表
     * @param requestItemList
     * @return
     */
    private List<PurchaseMaterialHeadDTO> getMaterialHeadListByNumbers(List<PurchaseRequestItem> requestItemList) {
        // Fails when nothing was selected; otherwise one call fetches the material heads for the
        // distinct material numbers.
        if (CollectionUtil.isEmpty(requestItemList)) {
            throw new ELSBootException("请勾选数据!");
        }
        List<String> materialNumbers = requestItemList.stream().map(PurchaseRequestItem::getMaterialNumber).distinct().collect(Collectors.toList());
        List<PurchaseMaterialHeadDTO> purchaseMaterialHeadList = purchaseMaterialHeadLocalRpcService.listByMaterialNumbers(materialNumbers);
        return purchaseMaterialHeadList;
    }


    /**
     * Maps organisation number to delivery address for the factories of the items; returns null
     * when there are no items or no factories.
     */
    private Map<String, DeliveryOrderAddressDTO> getDeliveryOrderAddressMap(List<PurchaseRequestItem> requestItemList) {
        if (CollectionUtil.isNotEmpty(requestItemList)) {
            List<String> factoryList = requestItemList.stream().map(PurchaseRequestItem::getFactory).distinct().collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(factoryList)) {
                List<DeliveryOrderAddressDTO> deliveryOrderAddressDTOList = inquiryInvokeOrderRpcService.getDeliveryOrderAddressList(factoryList);
                // 按组织编号去重
                deliveryOrderAddressDTOList = deliveryOrderAddressDTOList.stream().
                        collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(o -> o.getOrganizationNo()))), ArrayList::new));
                // Duplicates are removed first because Collectors.toMap throws
                // IllegalStateException on a repeated key. The TreeSet keeps the first address it
                // meets for each organisation number and orders the list by that number.
                Map<String, DeliveryOrderAddressDTO> deliveryOrderAndAddressMap = deliveryOrderAddressDTOList.stream().collect(Collectors.toMap(DeliveryOrderAddressDTO::getOrganizationNo, Function.identity()));
                return deliveryOrderAndAddressMap;
            }

        }
        return null;
    }

	/**
	 * Flattens the order-config groups into one item list, merging items of the same material
	 * according to the first config's quantityCondition. Each returned item carries a child list
	 * holding copies of the original items it stands for. A merged item is the first input item of
	 * its key, changed in place to hold the summed quantity and the summed to-order quantity.
	 */
	private List<PurchaseRequestItem> combinRequestItem(Map<String, Map<PurchaseOrderGenarateConfigDTO, List>> orderGenarateConfigMap){
		List<PurchaseRequestItem> requestItemList  = new ArrayList<>();
		Set<String> keys = orderGenarateConfigMap.keySet();
		for (String key : keys){
			Map<PurchaseOrderGenarateConfigDTO, List> requestItemMap = orderGenarateConfigMap.get(key);
			// Every group must hold at least one config; an empty inner map stops the whole run.
			if (requestItemMap.size() == 0){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_VLDItbLERW_a2eef7b5", "请维护订单生成配置!"));
			}
			Set<PurchaseOrderGenarateConfigDTO> purchaseOrderGenarateConfigDTOS = requestItemMap.keySet();
			PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfigDTO = purchaseOrderGenarateConfigDTOS.iterator().next();
			List<PurchaseRequestItem> subRequestItemList = requestItemMap.get(purchaseOrderGenarateConfigDTO);
			// Without a quantity condition nothing is merged: each item gets a one-element child
			// list holding a copy of itself.
			if (StrUtil.isBlank(purchaseOrderGenarateConfigDTO.getQuantityCondition())) {
				for (PurchaseRequestItem requestItem : subRequestItemList){
					PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
					BeanUtils.copyProperties(requestItem, requestItemChild);
					List<PurchaseRequestItemChild> requestItemChildList = new ArrayList<>();
					requestItemChildList.add(requestItemChild);
					requestItem.setRequestItemChildList(requestItemChildList);
				}
				requestItemList.addAll(subRequestItemList);
			} else {
				// 按照配置项合并需求行
				String quantityCondition = purchaseOrderGenarateConfigDTO.getQuantityCondition();
				// The condition is split on commas. Two values merge by material, factory and
				// delivery day whatever the values are; one value merges by factory or by
				// requiryDate; any other single value, or three or more values, adds no rows for
				// this group.
				String[] quantityConditionArray = quantityCondition.split(",");
				// 数量合计规则为工厂和需求日期双条件汇总
				if (quantityConditionArray.length == 2){
					// Key material&&factory&&yyyy-MM-dd. Example: M1 at F1 on one day with
					// quantities 10 (2 ordered) and 5 (0 ordered) becomes one row of 15 with 2
					// ordered and two children.
					Map<String, PurchaseRequestItem> purchaseRequestItemMap = new HashMap<>();
					for (PurchaseRequestItem requestItem : subRequestItemList){
						// 数量合计规则为 工厂和需求日期 维度
						if (purchaseRequestItemMap.containsKey(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()
								+ "&&" + DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd"))){
							// The first item of a key accumulates later items' quantities; its own
							// child copy was taken before any addition, so children keep the
							// per-row quantities that doRelationData spreads the order over.
							BigDecimal quantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
									+ requestItem.getFactory() + "&&" + DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).getQuantity().add(requestItem.getQuantity());
							BigDecimal toOrderQuantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
									+ requestItem.getFactory() + "&&" + DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).getToOrderQuantity().add(requestItem.getToOrderQuantity());
							purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
									+ requestItem.getFactory() + "&&" + DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).setToOrderQuantity(toOrderQuantity);
							purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
									+ requestItem.getFactory() + "&&" + DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).setQuantity(quantity);
							PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
							BeanUtils.copyProperties(requestItem, requestItemChild);
							purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
									+ requestItem.getFactory() + "&&" + DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).getRequestItemChildList().add(requestItemChild);
						}else {
							// The first item of a key becomes the merged row and starts its child
							// list with a copy of itself.
							purchaseRequestItemMap.put(requestItem.getMaterialNumber() + "&&"
									+ requestItem.getFactory() + "&&" + DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd"), requestItem);
							List<PurchaseRequestItemChild> requestItemChilds = new ArrayList<>();
							PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
							BeanUtils.copyProperties(requestItem, requestItemChild);
							requestItemChilds.add(requestItemChild);
							requestItem.setRequestItemChildList(requestItemChilds);
						}
					}
					// Merged rows come out in HashMap iteration order, not input order.
					List<PurchaseRequestItem> requestItems = new ArrayList<>(purchaseRequestItemMap.values());
					requestItemList.addAll(requestItems);
				}
				// 数量合计规则为单工厂或单需求日期条件汇总
				if (quantityConditionArray.length == 1){
					// Single-condition merge: factory uses key material&&factory, requiryDate uses
					// material&&yyyy-MM-dd, with the same accumulate-into-first-item rule as
					// above.
					Map<String, PurchaseRequestItem> purchaseRequestItemMap = new HashMap<>();
					for (PurchaseRequestItem requestItem : subRequestItemList) {
						// 数量合计规则为单工厂维度
						if ("factory".equals(quantityConditionArray[0])){
							if (purchaseRequestItemMap.containsKey(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory())){
								BigDecimal quantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ requestItem.getFactory()).getQuantity().add(requestItem.getQuantity());
								BigDecimal toOrderQuantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ requestItem.getFactory()).getToOrderQuantity().add(requestItem.getToOrderQuantity());
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ requestItem.getFactory()).setToOrderQuantity(toOrderQuantity);
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ requestItem.getFactory()).setQuantity(quantity);
								PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
								BeanUtils.copyProperties(requestItem, requestItemChild);
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ requestItem.getFactory()).getRequestItemChildList().add(requestItemChild);
							}else {
								purchaseRequestItemMap.put(requestItem.getMaterialNumber() + "&&"
										+ requestItem.getFactory(), requestItem);
								List<PurchaseRequestItemChild> requestItemChilds = new ArrayList<>();
								PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
								BeanUtils.copyProperties(requestItem, requestItemChild);
								requestItemChilds.add(requestItemChild);
								requestItem.setRequestItemChildList(requestItemChilds);
							}
						} else if ("requiryDate".equals(quantityConditionArray[0])){ // 数量合计规则为单需求日期维度
							if (purchaseRequestItemMap.containsKey(requestItem.getMaterialNumber() + "&&"
									+ DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd"))){
								BigDecimal quantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).getQuantity().add(requestItem.getQuantity());
								BigDecimal toOrderQuantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).getToOrderQuantity().add(requestItem.getToOrderQuantity());
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).setToOrderQuantity(toOrderQuantity);
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).setQuantity(quantity);
								PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
								BeanUtils.copyProperties(requestItem, requestItemChild);
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).getRequestItemChildList().add(requestItemChild);
							}else {
								purchaseRequestItemMap.put(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd"), requestItem);
								List<PurchaseRequestItemChild> requestItemChilds = new ArrayList<>();
								PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
								BeanUtils.copyProperties(requestItem, requestItemChild);
								requestItemChilds.add(requestItemChild);
								requestItem.setRequestItemChildList(requestItemChilds);
							}
						}
					}
					List<PurchaseRequestItem> requestItems = new ArrayList<>(purchaseRequestItemMap.values());
					requestItemList.addAll(requestItems);
				}
			}
		}
		return requestItemList;
	}

	/**
	 * Keys supplier org data as toElsAccount&&elsAccount&&orgCode from the org record's own
	 * fields; when two records share a key the later wins.
	 */
	private Map<String, SupplierOrgInfoDTO> getSupplierOrgDataInfoMapByKey(List<SupplierOrgInfoDTO> supplierOrgInfoDTOList){
		Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap = new HashMap<>();
		for (SupplierOrgInfoDTO supplierOrgInfoDTO : supplierOrgInfoDTOList){
			String key = supplierOrgInfoDTO.getToElsAccount() + "&&"
					+ supplierOrgInfoDTO.getElsAccount() + "&&" + supplierOrgInfoDTO.getOrgCode();
			supplierOrgInfoDTOMap.put(key, supplierOrgInfoDTO);
		}
		return supplierOrgInfoDTOMap;
	}

	/**
	 * Indexes supplier master data by supplier account; a null or empty list yields an empty map,
	 * so callers can use get() without checks.
	 */
	private Map<String, SupplierMasterDataDTO> getSupplierMasterDataMapByToElsAccount(List<SupplierMasterDataDTO> supplierMasterDataDTOList){
		Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = new HashMap<>();
		if (CollectionUtil.isNotEmpty(supplierMasterDataDTOList)){
			for (SupplierMasterDataDTO supplierMasterDataDTO : supplierMasterDataDTOList){
				supplierMasterDataDTOMap.put(supplierMasterDataDTO.getToElsAccount(), supplierMasterDataDTO);
			}
		}
		return supplierMasterDataDTOMap;
	}

	/**
	 * Builds elsAccount&&toElsAccount&&purchaseOrg keys from every collected price record, repeats
	 * included, and fetches supplier org data for them in one call.
	 */
	private List<SupplierOrgInfoDTO> getSupplierOrgDataInfoList(Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap){
		Set<String> keys = informationRecordsMap.keySet();
		List<String> orgDataKeyList = new ArrayList<>();
		for (String key : keys){
			List<PurchaseInformationRecordsDTO> informayionRecordList = informationRecordsMap.get(key);
			for (PurchaseInformationRecordsDTO informationRecordsDTO : informayionRecordList){
				orgDataKeyList.add(informationRecordsDTO.getElsAccount() + "&&"
						+ informationRecordsDTO.getToElsAccount() + "&&" + informationRecordsDTO.getPurchaseOrg());
			}
		}
		List<SupplierOrgInfoDTO> supplierOrgInfoDTOList = getSupplierOrgInfoDTOS(orgDataKeyList);
		return supplierOrgInfoDTOList;
	}

	private List<SupplierOrgInfoDTO> getSupplierOrgInfoDTOS(List<String> orgDataKeyList) {
		return inquiryInvokeSupplierRpcService.selectSupplierOrgInfoList(orgDataKeyList);
	}

	/**
	 * Gathers supplier accounts from all price-record lists and fetches their master data under
	 * the current tenant. Returns null when the map or the account list is empty;
	 * getSupplierMasterDataMapByToElsAccount turns that into an empty map.
	 */
	private List<SupplierMasterDataDTO> getSupplierMasterDataDTOList(Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap) {
		List<SupplierMasterDataDTO> supplierMasterDataDTOList = null;
		if (informationRecordsMap.size() > 0){
			Set<String> keys = informationRecordsMap.keySet();
			List<String> toElsAccounts = new ArrayList<>();
			for (String key : keys) {
				List<PurchaseInformationRecordsDTO> informayionRecordList = informationRecordsMap.get(key);
				List<String> toElsAccountList = informayionRecordList.stream().map(PurchaseInformationRecordsDTO::getToElsAccount).collect(Collectors.toList());
				if (CollectionUtil.isNotEmpty(toElsAccountList)){
					toElsAccounts.addAll(toElsAccountList);
				}
			}
			String elsAccount = TenantContext.getTenant();
			if (CollectionUtil.isNotEmpty(toElsAccounts)){
				supplierMasterDataDTOList = getSupplierMasterDataDTOList(toElsAccounts, elsAccount);
			}
		}
		return supplierMasterDataDTOList;
	}

	private List<SupplierMasterDataDTO> getSupplierMasterDataDTOList(List<String> toElsAccounts, String elsAccount) {
		return inquiryInvokeSupplierRpcService.selectSupplerList(elsAccount, toElsAccounts);
	}

	/**
	 * For items in the HADSOURCE bucket, loads effective material-source rows valid now, records
	 * them per material in sourceMap, and collects approved, normal-status price records limited
	 * to those source suppliers for each material_,org_,factory key.
	 */
	private void addHadMaterialRequestInfoToMap(Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap,
												Map<String, List<PurchaseRequestItem>> goodsMaterialNumberMap,
												Map<String, List<PurchaseMaterialSourceDTO>> sourceMap,
												Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap){
		List<PurchaseRequestItem> hadGoodsRequestItemList = goodsMaterialNumberMap.get("HADSOURCE");
		if (CollectionUtil.isNotEmpty(hadGoodsRequestItemList)){
			List<String> materialNumbers = hadGoodsRequestItemList.stream().map(PurchaseRequestItem::getMaterialNumber).distinct().collect(Collectors.toList());
			List<PurchaseMaterialSourceDTO> purchaseMaterialSourceList = purchaseMaterialSourceLocalRpcService.selectList(materialNumbers,
					MaterialSourceStatusEnum.EFFECTIVE.getValue(),
					new Date(), new Date());
			// Sources are grouped by material so each key only looks at its own material's
			// suppliers.
			Map<String, List<PurchaseMaterialSourceDTO>> materialNumberMapToSource = purchaseMaterialSourceList.parallelStream().collect(Collectors.groupingBy(PurchaseMaterialSourceDTO::getMaterialNumber));
			Set<String> keys = new HashSet<>();
			for (PurchaseRequestItem requestItem : hadGoodsRequestItemList){
				String key = requestItem.getMaterialNumber() + "_," + requestItem.getPurchaseOrg()
						+ "_," + requestItem.getFactory();
				if (!keys.contains(key)){
					keys.add(key);
				}
			}
			if (CollectionUtil.isNotEmpty(keys)){
				for (String key : keys){
					String materialNumber = key.split("_,")[0];
					String purchaseOrg = key.split("_,")[1];
					String factory = key.split("_,")[2];
					List<PurchaseMaterialSourceDTO> materialSources = materialNumberMapToSource.get(materialNumber);
					// The source list is stored before the emptiness check, so a material without
					// sources is put into sourceMap just before the error is raised.
					sourceMap.put(materialNumber, materialSources);
					if (CollectionUtil.isEmpty(materialSources)){
						throw new ELSBootException(I18nUtil.translate("i18n_alert_SLAoWWWWWWjTVcKSjVtmhxuIdjRdXWFWVImSLERKQiR_48871347", "物料编码[${0}]的需求行在货源清单查询不到对应的供应商数据，请检查物料配置是否正确", new String[]{materialNumber}));
					}
					List<String> allToElsAccountList = materialSources.stream().map(PurchaseMaterialSourceDTO::getToElsAccount).distinct().collect(Collectors.toList());
					List<PurchaseInformationRecordsDTO> informationRecordsList = purchaseInformationRecordsService.selectList(allToElsAccountList,
							AuditStatusEnum.AUDIT_FINISH.getValue(), PriceStatusEnum.NORMAL.getValue(),
							new Date(), new Date(),
							materialNumber, purchaseOrg, factory);
					if (CollectionUtil.isNotEmpty(informationRecordsList)){
						informationRecordsMap.put(key, informationRecordsList);
					}
				}
			}
		}
	}

	/**
	 * 对于没有指定来源的行，按物料、采购组织、工厂查询有效的价格记录
	 *
	 */
	private void addNoMaterialRequestInfoToMap(Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap, Map<String, List<PurchaseRequestItem>> goodsMaterialNumberMap, Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap) {
		// No supplier filter is passed, and status EFFECTIVE is requested instead of the NORMAL
		// status used by the source and quota helpers.
		List<PurchaseRequestItem> noHadRequestItemList = goodsMaterialNumberMap.get("NOHAHSOURCE");
		if (CollectionUtil.isNotEmpty(noHadRequestItemList)) {
			Set<String> keys = new HashSet<>();
			for (PurchaseRequestItem requestItem : noHadRequestItemList) {
				String key = requestItem.getMaterialNumber() + "_," + requestItem.getPurchaseOrg() + "_," + requestItem.getFactory();
				if (!keys.contains(key)) {
					keys.add(key);
				}
			}
			if (CollectionUtil.isNotEmpty(keys)) {
				for (String key : keys) {
					String materialNumber = key.split("_,")[0];
					String purchaseOrg = key.split("_,")[1];
					String factory = key.split("_,")[2];
					List<PurchaseInformationRecordsDTO> purchaseInformationRecordsList = purchaseInformationRecordsService.selectList(null, AuditStatusEnum.AUDIT_FINISH.getValue(), PriceStatusEnum.EFFECTIVE.getValue(), new Date(), new Date(), materialNumber, purchaseOrg, factory);
					if (CollectionUtil.isNotEmpty(purchaseInformationRecordsList)) {
						informationRecordsMap.put(key, purchaseInformationRecordsList);
					}
				}
			}
		}
	}


	/**
	 * Returns candidate rows for one item. With price records and a price-controlled config there
	 * is one row per record, all sharing one quota allocation map. Otherwise a single row without
	 * supplier or price is built, so records are ignored when the config isn't price-controlled.
	 */
	private List<RequestMatchInfomationVO> getRequestMatchInfomationVO(PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO, PurchaseRequestItem requestItem, List<PurchaseInformationRecordsDTO> qualifiedPriceRecord, List<PurchaseMaterialSourceDTO> purchaseMaterialSourceDTOList, PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend, PurchaseRequestHead requestHead, Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap, Map<String,SupplierOrgInfoDTO> supplierOrgInfoDTOMap, PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig, PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO, DeliveryOrderAddressDTO deliveryOrderAddressDTO) {
		List<RequestMatchInfomationVO> requestMatchInfomationVOList = new ArrayList<>();
		if (CollectionUtil.isNotEmpty(qualifiedPriceRecord) && "1".equals(purchaseOrderGenarateConfig.getPriceInfo())) {
		    // Computed once per item because the quota split needs all of the item's suppliers
		    // together.
		    Map<String, BigDecimal> supplierSuggestAllocQuantityMap = doSupplierSuggestAllocQuantity(purchaseMaterialHeadExtend, qualifiedPriceRecord, purchaseQuotaProtocolHeadVO, requestItem);
			for (PurchaseInformationRecordsDTO informationRecordsDTO : qualifiedPriceRecord) {
				RequestMatchInfomationVO requestMatchInfomationVO = getRequestMatchInfomationVO2(purchaseQuotaProtocolHeadVO, supplierSuggestAllocQuantityMap, requestItem, purchaseMaterialSourceDTOList, purchaseMaterialHeadExtend, requestHead, supplierMasterDataDTOMap, supplierOrgInfoDTOMap, purchaseOrderGenarateConfig, informationRecordsDTO, purchaseOrderPermissionConfigDTO, deliveryOrderAddressDTO);
				requestMatchInfomationVOList.add(requestMatchInfomationVO);
			}
		} else {
			// A null allocation map is passed here; the builder reads it only when a price record
			// is present, and this call passes none.
			RequestMatchInfomationVO requestMatchInfomationVO = getRequestMatchInfomationVO2(null, null, requestItem, purchaseMaterialSourceDTOList, purchaseMaterialHeadExtend, requestHead, supplierMasterDataDTOMap, supplierOrgInfoDTOMap, purchaseOrderGenarateConfig, null, purchaseOrderPermissionConfigDTO, deliveryOrderAddressDTO);
			requestMatchInfomationVOList.add(requestMatchInfomationVO);
		}
		return requestMatchInfomationVOList;
	}


	/**
	 * Maps supplier account to suggested quantity for quota materials. Non-quota materials, and
	 * quota ways other than split and unsplit, give an empty map, so every row's suggested
	 * quantity becomes zero.
	 */
	private Map<String, BigDecimal> doSupplierSuggestAllocQuantity(PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend, List<PurchaseInformationRecordsDTO> qualifiedPriceRecord, PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO, PurchaseRequestItem requestItem) {
		Map<String, BigDecimal> supplierSuggestAllocQuantityMap = new HashMap<>();
		if ("1".equals(purchaseMaterialHeadExtend.getQuotaStrategy())) {
			// Suppliers come from the price records; a supplier with several records appears more
			// than once.
			List<String> toElsAccounts = qualifiedPriceRecord.stream().map(PurchaseInformationRecordsDTO::getToElsAccount).collect(Collectors.toList());
			String quotaWay = purchaseMaterialHeadExtend.getQuotaWay();
			List<PurchaseQuotaProtocolItem> quotaProtocolItemList = purchaseQuotaProtocolHeadVO.getPurchaseQuotaProtocolItemList();
			if (CollectionUtil.isEmpty(quotaProtocolItemList)) {
				throw new ELSBootException("配额协议编号:" + purchaseQuotaProtocolHeadVO.getDocumentNumber() + "对应的配额协议行不能为空!");
			}
			if (PurchaseQuotaWayEnum.QUOTA_SPLIT.getValue().equals(quotaWay)) {
				doQuotaSplitLogic(purchaseQuotaProtocolHeadVO, requestItem, supplierSuggestAllocQuantityMap, toElsAccounts, quotaProtocolItemList);
			} else if (PurchaseQuotaWayEnum.QUOTA_UN_SPLIT.getValue().equals(quotaWay)) {
				doQuotaUnSplitLogic(purchaseQuotaProtocolHeadVO, requestItem, supplierSuggestAllocQuantityMap, toElsAccounts);
			}
		}
		return supplierSuggestAllocQuantityMap;
	}

	/**
	 * Unsplit quota: the whole remaining quantity goes to one supplier. Protocol lines for
	 * suppliers with price records are ranked by (cumulative suggested + base quota) / quota,
	 * lowest ratio first, and the first supplier whose quantity survives the max, minimum-order
	 * and pack checks gets it; all others stay at zero.
	 */
	private void doQuotaUnSplitLogic(PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO, PurchaseRequestItem requestItem, Map<String, BigDecimal> supplierSuggestAllocQuantityMap, List<String> toElsAccounts) {
		BigDecimal toOrderQuantity = requestItem.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItem.getToOrderQuantity();
		// Remaining quantity is quantity minus what was already ordered, e.g. 100 - 30 = 70.
		BigDecimal requesQuantity = requestItem.getQuantity().subtract(toOrderQuantity);
		List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = purchaseQuotaProtocolHeadVO.getPurchaseQuotaProtocolItemList();
		if (CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)) {
			throw new ELSBootException("配额协议编号:" + purchaseQuotaProtocolHeadVO.getDocumentNumber() + "对应的配额协议行不能为空!");
		}
		List<PurchaseQuotaProtocolItem> quotaProtocolItemFiltByToElsAccountList = purchaseQuotaProtocolItemList.stream().filter(item -> toElsAccounts.contains(item.getToElsAccount())).collect(Collectors.toList());
		// 需要维护好供应商的配额百分比字段
		for (PurchaseQuotaProtocolItem purchaseQuotaProtocolItem : quotaProtocolItemFiltByToElsAccountList) {
			BigDecimal sumSuggestQuantity = purchaseQuotaProtocolItem.getSumSuggestQuantity() == null ? BigDecimal.ZERO : purchaseQuotaProtocolItem.getSumSuggestQuantity();
			BigDecimal baseQuotaQuantity = purchaseQuotaProtocolItem.getBaseQuota() == null ? BigDecimal.ZERO : purchaseQuotaProtocolItem.getBaseQuota();
			// A null or zero quota is treated as 1, so the ratio below never divides by zero.
			BigDecimal quota = purchaseQuotaProtocolItem.getQuota() == null ? BigDecimal.ONE : purchaseQuotaProtocolItem.getQuota();
			if (BigDecimal.ZERO.compareTo(quota) == 0) {
				quota = BigDecimal.ONE;
			}
			// Two decimals, rounding mode 4 (HALF_UP). Example: A with 40 suggested, base 0, quota
			// 50 gives 0.80; B with 10, 0, 30 gives 0.33, so B is tried first. The ratio is
			// written onto the protocol line objects, which stay in the shared protocol map.
			purchaseQuotaProtocolItem.setQuotaPercen(sumSuggestQuantity.add(baseQuotaQuantity).divide(quota, 2, 4));
		}
		List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemsAsc = quotaProtocolItemFiltByToElsAccountList.stream().sorted(Comparator.comparing(PurchaseQuotaProtocolItem::getQuotaPercen)).collect(Collectors.toList());
		for (int i = 0; i < purchaseQuotaProtocolItemsAsc.size(); i++) {
			PurchaseQuotaProtocolItem purchaseQuotaProtocolItem = purchaseQuotaProtocolItemsAsc.get(i);
			// Every ranked supplier starts at zero so the builder finds an explicit entry for
			// each.
			supplierSuggestAllocQuantityMap.put(purchaseQuotaProtocolItem.getToElsAccount(), BigDecimal.ZERO);
		}
		for (PurchaseQuotaProtocolItem purchaseQuotaProtocolItem : purchaseQuotaProtocolItemsAsc) {
			BigDecimal sumSuggestQuantity = purchaseQuotaProtocolItem.getSumSuggestQuantity();
			BigDecimal maxAllocQuantity = purchaseQuotaProtocolItem.getMaxAllocQuantity();
			BigDecimal minOrderQuantity = purchaseQuotaProtocolItem.getMinQuantity();
			BigDecimal minPackageQuantity = purchaseQuotaProtocolItem.getMinPackQuantity();
			BigDecimal supplierSuggestAllocQuantity = requesQuantity;
			if (maxAllocQuantity == null || BigDecimal.ZERO.compareTo(maxAllocQuantity) >= 0) {
				// 不需要限制
			} else {
				// A positive max caps the supplier's cumulative total: B with 10 already and a cap
				// of 80 can't take 100 because 10 + 100 = 110 exceeds 80, so B gets zero and the
				// next supplier is tried.
				sumSuggestQuantity = sumSuggestQuantity.add(supplierSuggestAllocQuantity);
				if (sumSuggestQuantity.compareTo(maxAllocQuantity) > 0) {
					// 供应商已超过最大可分配量,供应商分配量为0
					supplierSuggestAllocQuantity = BigDecimal.ZERO;
				}
			}
			// A positive minimum order zeroes a non-zero quantity below it; 30 against a minimum
			// of 50 becomes 0.
			if (minOrderQuantity == null || BigDecimal.ZERO.compareTo(minOrderQuantity) >= 0) {
				// 没有要求最小订货量，那就不需要校验
			} else {
				// 已经设置了最小订货量，那就需要进行最小订货量的校验
				if (BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) < 0 && supplierSuggestAllocQuantity.compareTo(minOrderQuantity) < 0) {
					// 不满足最小订货量，并且建议分配数大于0
					supplierSuggestAllocQuantity = BigDecimal.ZERO;
				}
			}
			if (minPackageQuantity == null || BigDecimal.ZERO.compareTo(minPackageQuantity) >= 0) {
				// 没有要求最小包装量，那就不用校验了，
			} else {
				// 已经设置了最小包装量，那就需要进行最小包装量的校验
				if (BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) < 0) {
					// 可以分配采购量
					int div = supplierSuggestAllocQuantity.intValue() % minPackageQuantity.intValue();
					// The remainder is computed on integer values. When the quantity isn't a
					// multiple of the pack size it becomes (quantity / pack rounded down - 1) *
					// pack, floored at zero; rounding mode 1 is ROUND_DOWN. Example: 25 with pack
					// 10 gives (2 - 1) * 10 = 10.
					if (div != 0) {
						// 不能整除，按最小包装量的整数倍向下调整
						supplierSuggestAllocQuantity = supplierSuggestAllocQuantity.divide(minPackageQuantity, 0, 1).subtract(BigDecimal.ONE).multiply(minPackageQuantity);
						if (BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) > 0) {
							supplierSuggestAllocQuantity = BigDecimal.ZERO;
						}
					}

				}
			}
			supplierSuggestAllocQuantityMap.put(purchaseQuotaProtocolItem.getToElsAccount(), supplierSuggestAllocQuantity);
			// The first supplier left with a non-zero quantity ends the search.
			if (BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) != 0) {
				break;
			}
		}
	}

	/**
	 * Split quota: when the remaining quantity reaches the protocol's minimum split quantity every
	 * supplier gets its quota percent of it; otherwise only the supplier with the highest quota on
	 * the whole protocol gets all of it. Each non-zero share then goes through the same max,
	 * minimum-order and pack checks as the unsplit way.
	 */
	private void doQuotaSplitLogic(PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO, PurchaseRequestItem requestItem, Map<String, BigDecimal> supplierSuggestAllocQuantityMap, List<String> toElsAccounts, List<PurchaseQuotaProtocolItem> quotaProtocolItemList) {
		BigDecimal minSplitQuantity = purchaseQuotaProtocolHeadVO.getMinSplitQuantity();
		BigDecimal toOrderQuantity = requestItem.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItem.getToOrderQuantity();
		BigDecimal requesQuantity = requestItem.getQuantity().subtract(toOrderQuantity);
		if (requesQuantity.compareTo(minSplitQuantity) >= 0) {
			// 采购量达到了最小分单量，就可以进行分单
			for (String toElsAccount : toElsAccounts) {
				List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = quotaProtocolItemList.stream().filter(item -> toElsAccount.equals(item.getToElsAccount())).collect(Collectors.toList());
				if (CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)) {
					throw new ELSBootException("物料编码:" + requestItem.getMaterialNumber() + "物料描述:" + requestItem.getMaterialDesc() + "配额协议中没有供应商" + toElsAccount);
				}
				PurchaseQuotaProtocolItem purchaseQuotaProtocolItem = purchaseQuotaProtocolItemList.get(0);
				// Quota is read as a percentage: quota 60 on 50 remaining gives 60 / 100 * 50 =
				// 30. Division by 100 terminates, so no scale is needed.
				BigDecimal suggestAllocQuantity = purchaseQuotaProtocolItem.getQuota().divide(new BigDecimal("100")).multiply(requesQuantity);
				supplierSuggestAllocQuantityMap.put(toElsAccount, suggestAllocQuantity);
			}
		} else {
			// 采购量没达到最小分单量，只有配额最高的供应商拥有额度
			List<PurchaseQuotaProtocolItem> descQuotaItem = quotaProtocolItemList.stream().sorted(Comparator.comparing(PurchaseQuotaProtocolItem::getQuota).reversed()).collect(Collectors.toList());
			for (String toElsAccount : toElsAccounts) {
				// The highest-quota supplier is taken from all protocol lines, not only those with
				// price records; if that supplier has no record, every supplier here gets zero.
				if (toElsAccount.equals(descQuotaItem.get(0).getToElsAccount())) {
					supplierSuggestAllocQuantityMap.put(toElsAccount, requesQuantity);
				} else {
					supplierSuggestAllocQuantityMap.put(toElsAccount, BigDecimal.ZERO);
				}
			}
		}
		for (String toElsAccount : toElsAccounts) {
			BigDecimal supplierSuggestAllocQuantity = supplierSuggestAllocQuantityMap.get(toElsAccount);
			// Zero shares skip the checks and stay zero.
			if (BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) == 0) {
				continue;
			}
			List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = quotaProtocolItemList.stream().filter(item -> toElsAccount.equals(item.getToElsAccount())).collect(Collectors.toList());
			if (CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)) {
				throw new ELSBootException("物料编码:" + requestItem.getMaterialNumber() + "物料描述:" + requestItem.getMaterialDesc() + "配额协议中没有供应商" + toElsAccount);
			}
			PurchaseQuotaProtocolItem purchaseQuotaProtocolItem = purchaseQuotaProtocolItemList.get(0);
			BigDecimal sumSuggestQuantity = purchaseQuotaProtocolItem.getSumSuggestQuantity();
			BigDecimal maxAllocQuantity = purchaseQuotaProtocolItem.getMaxAllocQuantity();
			BigDecimal minOrderQuantity = purchaseQuotaProtocolItem.getMinQuantity();
			BigDecimal minPackageQuantity = purchaseQuotaProtocolItem.getMinPackQuantity();
			if (maxAllocQuantity == null || BigDecimal.ZERO.compareTo(maxAllocQuantity) >= 0) {
				// 不需要限制
			} else {
				sumSuggestQuantity = sumSuggestQuantity.add(supplierSuggestAllocQuantity);
				if (sumSuggestQuantity.compareTo(maxAllocQuantity) > 0) {
					// 供应商已超过最大可分配量,供应商分配量为0
					supplierSuggestAllocQuantity = BigDecimal.ZERO;
				}
			}
			if (minOrderQuantity == null || BigDecimal.ZERO.compareTo(minOrderQuantity) >= 0) {
				// 没有要求最小订货量，那就不需要校验
			} else {
				// 已经设置了最小订货量，那就需要进行最小订货量的校验
				if (BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) < 0 && supplierSuggestAllocQuantity.compareTo(minOrderQuantity) < 0) {
					// 不满足最小订货量，并且建议分配数大于0
					supplierSuggestAllocQuantity = BigDecimal.ZERO;
				}
			}
			if (minPackageQuantity == null || BigDecimal.ZERO.compareTo(minPackageQuantity) >= 0) {
				// 没有要求最小包装量，那就不用校验了
			} else {
				// 已经设置了最小包装量，那就需要进行最小包装量的校验
				if (BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) < 0) {
					// 可以分配采购量
					int div = supplierSuggestAllocQuantity.intValue() % minPackageQuantity.intValue();
					if (div != 0) {
						// 不能整除，按最小包装量的整数倍向下调整
						supplierSuggestAllocQuantity = supplierSuggestAllocQuantity.divide(minPackageQuantity, 0, 1).subtract(BigDecimal.ONE).multiply(minPackageQuantity);
						if (BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) > 0) {
							supplierSuggestAllocQuantity = BigDecimal.ZERO;
						}
					}
				}
			}
			// The checked share replaces the raw share in the map.
			supplierSuggestAllocQuantityMap.put(toElsAccount, supplierSuggestAllocQuantity);
		}
	}


    /**
     * Builds one candidate row for an item and, when given, one price record. It copies item and
     * head data and decides delivery arrangement, preferred flag, template and delivery address;
     * with a record it adds supplier data, progress template, converted price and quota fields.
     * Unit rows for the material and a purchase-unit row for the item's purchase unit are required
     * even when no price record is given.
     */
    private RequestMatchInfomationVO getRequestMatchInfomationVO2(
            PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO,
            Map<String, BigDecimal> suggestSupplierAllocQuantityMap,
            PurchaseRequestItem requestItem,
            List<PurchaseMaterialSourceDTO> purchaseMaterialSourceDTOList,
            PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend,
            PurchaseRequestHead requestHead,
            Map<String,SupplierMasterDataDTO> supplierMasterDataDTOMap,
            Map<String,SupplierOrgInfoDTO> supplierOrgInfoDTOMap,
            PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig,
            PurchaseInformationRecordsDTO informationRecordsDTO,
            PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO,
            DeliveryOrderAddressDTO deliveryOrderAddressDTO) {
        RequestMatchInfomationVO requestMatchInfomationVO = new RequestMatchInfomationVO();
        requestMatchInfomationVO.setRequestNumber(requestItem.getRequestNumber());
        requestMatchInfomationVO.setRequestHeadId(requestItem.getHeadId());
        requestMatchInfomationVO.setMaterialID(requestItem.getMaterialId());
        requestMatchInfomationVO.setRequestItemNumber(requestItem.getItemNumber());
        requestMatchInfomationVO.setMaterialNumber(requestItem.getMaterialNumber());
        requestMatchInfomationVO.setMaterialName(requestItem.getMaterialName());
        requestMatchInfomationVO.setMaterialDesc(requestItem.getMaterialDesc());
        requestMatchInfomationVO.setMaterialSpec(requestItem.getMaterialSpec());
        // Row quantity is the remaining quantity, e.g. 100 - 30 = 70; a null ordered amount counts
        // as 0.
        BigDecimal toOrderQuantity = requestItem.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItem.getToOrderQuantity();
        //申请数量中剩余未下单数量为准
        requestMatchInfomationVO.setQuantity(requestItem.getQuantity().subtract(toOrderQuantity));
        requestMatchInfomationVO.setPurchaseOrg(requestItem.getPurchaseOrg());
        requestMatchInfomationVO.setPurchaseGroup(requestItem.getPurchaseGroup());
        requestMatchInfomationVO.setCompany(requestItem.getCompany());
        // The factory-level delivery arrangement from the material extension is used when present,
        // otherwise order-item delivery.
        if (StrUtil.isBlank(purchaseMaterialHeadExtend.getDeliveryArrange())) {
            requestMatchInfomationVO.setJit(MaterialDeliveryArrangeEnum.ORDER_ITEM.getValue());
        } else {
            requestMatchInfomationVO.setJit(purchaseMaterialHeadExtend.getDeliveryArrange());
        }
        requestMatchInfomationVO.setFactory(requestItem.getFactory());
        requestMatchInfomationVO.setStorageLocation(requestItem.getStorageLocation());
        requestMatchInfomationVO.setRequestItemId(requestItem.getId());
        requestMatchInfomationVO.setRequestType(requestHead.getRequestType());
        requestMatchInfomationVO.setRequestTypeName(requestHead.getRequestTypeName());
        requestMatchInfomationVO.setItemRequestType(requestItem.getPurchaseType());
        requestMatchInfomationVO.setPurchaseUnit(requestItem.getPurchaseUnit());
        requestMatchInfomationVO.setItemRequestTypeName(requestItem.getPurchaseType());
        requestMatchInfomationVO.setRequireDate(requestItem.getDeliveryDate());
        //明细有物料组就自动带过来
        if (StrUtil.isNotBlank(requestItem.getMaterialGroup())) {
            requestMatchInfomationVO.setMaterialGroup(requestItem.getMaterialGroup());
        }

        requestMatchInfomationVO.setCheckQuality(requestItem.getCheckQuality());
        requestMatchInfomationVO.setCateCode(requestItem.getCateCode());
        requestMatchInfomationVO.setCateName(requestItem.getCateName());

        //是否首选供应商
        if (CollectionUtil.isNotEmpty(purchaseMaterialSourceDTOList) && informationRecordsDTO != null) {
            List<PurchaseMaterialSourceDTO> materialSourceDTOS = purchaseMaterialSourceDTOList.stream().filter(item -> item.getToElsAccount().equals(informationRecordsDTO.getToElsAccount())).collect(Collectors.toList());
            // Preferred only when the material-source row for the record's supplier says "1"; no
            // matching row, any other value, or a missing record gives "0".
            requestMatchInfomationVO.setPreferredSupplier(materialSourceDTOS.isEmpty() ? null : materialSourceDTOS.get(0).getPreferredSupplier());
            if (!"1".equals(requestMatchInfomationVO.getPreferredSupplier())) {
                requestMatchInfomationVO.setPreferredSupplier("0");
            }
        } else {
            requestMatchInfomationVO.setPreferredSupplier("0");
        }

        List<PurchaseMaterialUnitDTO> materialUnitDTOList = purchaseMaterialHeadExtend.getMaterialUnitDTOList();
        // Unit rows are mandatory because both the request's purchase unit and the record's
        // purchase unit are converted through them.
        if (CollectionUtil.isEmpty(materialUnitDTOList)) {
            throw new ELSBootException(I18nUtil.translate(
                    "i18n_alert_SLAoWWWWWWWBjLDtRtLjsSRHW_c0d1f41a",
                    "物料编码：[${0}]没有维护计量单位的转换关系!",
                    new String[]{purchaseMaterialHeadExtend.getMaterialNumber()}));
        }
        //计量单位转换（） * （目标数量/目标单位基数量）
        List<PurchaseMaterialUnitDTO> requestItemMaterialUnitDTOList = new ArrayList<>();
        PurchaseMaterialUnitDTO requestItemMaterialUnitDTO = new PurchaseMaterialUnitDTO();
        if (CollectionUtil.isNotEmpty(materialUnitDTOList)) {
            // The item's purchase unit must have a type "0" row; the first match is used for the
            // final price conversion.
            requestItemMaterialUnitDTOList = materialUnitDTOList.stream().filter(item -> "0".equals(item.getType()) && requestItem.getPurchaseUnit().equals(item.getObjectUnit())).collect(Collectors.toList());

            if (CollectionUtil.isEmpty(requestItemMaterialUnitDTOList)) {
                throw new ELSBootException(I18nUtil.translate(
                        "i18n_alert_nRUVSLAyWWWWWWWnRtLWWWWWWWKSLdWFWtRtLsYxusSRH_df08d186",
                        "采购申请物料编号：[${0}]采购单位：[${1}]在物料主数据-计量单位中找不到转换关系",
                        new String[]{requestItem.getMaterialNumber(),
                        requestItem.getPurchaseUnit()}));
            }
            requestItemMaterialUnitDTO = requestItemMaterialUnitDTOList.get(0);
        }

        // A blank source on the material extension is treated as "0".
        if (StrUtil.isBlank(purchaseMaterialHeadExtend.getSource())) {
            requestMatchInfomationVO.setSource("0");
        } else {
            requestMatchInfomationVO.setSource(purchaseMaterialHeadExtend.getSource());
        }

        //是否一口价
        requestMatchInfomationVO.setFreePrice(purchaseOrderGenarateConfig.getPriceInfo());
        //模板信息取订单生成配置
        requestMatchInfomationVO.setTemplateNumber(purchaseOrderGenarateConfig.getTemplateNumber());
        requestMatchInfomationVO.setTemplateName(purchaseOrderGenarateConfig.getTemplateName());
        requestMatchInfomationVO.setTemplateAccount(purchaseOrderGenarateConfig.getTemplateAccount());
        // Template version must be numeric text, as in the sourcing builder.
        requestMatchInfomationVO.setTemplateVersion(Integer.parseInt(purchaseOrderGenarateConfig.getTemplateVersion()));
        requestMatchInfomationVO.setOrderType(purchaseOrderGenarateConfig.getOrderType());
        requestMatchInfomationVO.setPurchaseType(purchaseOrderGenarateConfig.getItemPurchaseType());
        // Centralised delivery takes the permission config's address; otherwise the factory's
        // delivery address is used when one was found.
        if ("1".equals(purchaseOrderPermissionConfigDTO.getCentralizedDelivery())) {
            requestMatchInfomationVO.setDeliveryAddress(purchaseOrderPermissionConfigDTO.getDeliveryAddress());
        } else {
            if (deliveryOrderAddressDTO != null) {
                requestMatchInfomationVO.setDeliveryAddress(deliveryOrderAddressDTO.getAddress());
            }
        }

        //供应商信息
        if (informationRecordsDTO != null) {

            //需要协同获取供应商主数据
            SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(informationRecordsDTO.getToElsAccount());
            SupplierOrgInfoDTO supplierOrgInfoDTO = supplierOrgInfoDTOMap.get(informationRecordsDTO.getElsAccount() + "&&" + informationRecordsDTO.getToElsAccount() + "&&" + informationRecordsDTO.getPurchaseOrg());
            // A price record whose supplier has no master data stops the match; missing org data
            // only leaves the payment fields empty.
            if(supplierMasterDataDTO==null){
                throw new ELSBootException(I18nUtil.translate("i18n_field_RdXdWFsYxurSLumIdjRdX_7a5b23de", "供应商主数据中找不到该物料价格对应的供应商"));
            }
            requestMatchInfomationVO.setNeedCoordination(supplierMasterDataDTO.getNeedCoordination());
            if (supplierOrgInfoDTO != null) {
                requestMatchInfomationVO.setPayWay(supplierOrgInfoDTO.getPaymentMethod());
                requestMatchInfomationVO.setPaymentClause(supplierOrgInfoDTO.getPayConditionCode());
            }

            requestMatchInfomationVO.setToElsAccount(informationRecordsDTO.getToElsAccount());
            String cateCode = requestItem.getCateCode();

            String toElsAccount = informationRecordsDTO.getToElsAccount();
            String orderType = purchaseOrderGenarateConfig.getOrderType();
            // One remote call per row looks up the progress template for category, supplier and
            // order type; the first entry wins, and none gives empty strings.
            List<PurchaseOrderProgressTemplateDistributionDTO> purchaseOrderProgressTemplateDistributionDTO = inquiryInvokeOrderRpcService.selectOrderProgressTemplateList(cateCode, toElsAccount, orderType);
            if (CollectionUtil.isNotEmpty(purchaseOrderProgressTemplateDistributionDTO)) {
                    requestMatchInfomationVO.setOrderProgressTemplateName(purchaseOrderProgressTemplateDistributionDTO.get(0).getProgressTemplateName());
                    requestMatchInfomationVO.setOrderProgressTemplateNumber(purchaseOrderProgressTemplateDistributionDTO.get(0).getProgressTemplateNumber());
                    requestMatchInfomationVO.setOrderProgressTemplateId(purchaseOrderProgressTemplateDistributionDTO.get(0).getHeadId());
            } else {
                requestMatchInfomationVO.setOrderProgressTemplateName("");
                requestMatchInfomationVO.setOrderProgressTemplateNumber("");
                requestMatchInfomationVO.setOrderProgressTemplateId("");
            }
            requestMatchInfomationVO.setSupplierName(informationRecordsDTO.getSupplierName());
            requestMatchInfomationVO.setTaxRate(informationRecordsDTO.getTaxRate());
            requestMatchInfomationVO.setTaxCode(informationRecordsDTO.getTaxCode());
            requestMatchInfomationVO.setLadderPriceJson(informationRecordsDTO.getLadderPriceJson());
            //价格信息
            //阶梯价重新计算
            BigDecimal price= BigDecimal.valueOf(0);
            // With a ladder, the tier chosen for the item's full quantity (not the remaining
            // quantity) replaces the row price; without one, the record's price is used.
            if(!StrUtil.isBlank(informationRecordsDTO.getLadderPriceJson())){
                parseLadderJsonPriceToPirceRecord(requestMatchInfomationVO,requestItem.getQuantity());
                //可能为空
                price=requestMatchInfomationVO.getPrice();
            }else{
                price=informationRecordsDTO.getPrice();
            }
            //计量单位转化价格信息
            if(StrUtil.isBlank(informationRecordsDTO.getPurchaseUnit())){
                // The record's purchase unit is needed to convert its price and must have its own
                // type "0" unit row.
                throw new ELSBootException(I18nUtil.translate("i18n_alert_SLAyWWWWWWWzEjumWumVHtHyWWWWWWjnRtLLVWVImxVW_20fc6e4f", "物料编号:[${0}]匹配的价格,价格信息记录号[${1}]的采购单位为空,请检查补充!",
                        new String[]{informationRecordsDTO.getMaterialNumber(),
                        informationRecordsDTO.getInfoRecordNumber()}));
            }
            List<PurchaseMaterialUnitDTO> infomationMaterialUnitDTOList = materialUnitDTOList.stream().filter(item -> "0".equals(item.getType()) && informationRecordsDTO.getPurchaseUnit().equals(item.getObjectUnit())).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(infomationMaterialUnitDTOList)) {
                throw new ELSBootException(I18nUtil.translate(
                        "i18n_alert_umtHyWWWWWWWnRtLWWWWWWWKSLdWFWtRtLsYxusSRH_16efeaf4",
                        "价格记录号：[${0}]采购单位：[${1}]在物料主数据-计量单位中找不到转换关系",
                        new String[]{informationRecordsDTO.getInfoRecordNumber(),
                        informationRecordsDTO.getPurchaseUnit()}));
            }
            PurchaseMaterialUnitDTO informationMaterialUnit = infomationMaterialUnitDTOList.get(0);

            // Two-step conversion through the basic unit: price per record unit / basicAmount *
            // objectAmount, then / request objectAmount * request basicAmount. Example: 24 per BOX
            // with a BOX row of basicAmount 12 and objectAmount 1 gives 2 per basic unit, and a
            // BAG row of basicAmount 6 and objectAmount 1 gives 12 per BAG.
            price = price.divide(informationMaterialUnit.getBasicAmount(), 6, RoundingMode.HALF_UP).multiply(informationMaterialUnit.getObjectAmount());
            //单位金额转换
            price = price.divide(requestItemMaterialUnitDTO.getObjectAmount(), 6, RoundingMode.HALF_UP).multiply(requestItemMaterialUnitDTO.getBasicAmount());
            BigDecimal taxRate = new BigDecimal(informationRecordsDTO.getTaxRate());
            // Net price is price / (1 + rate/100) at 6 places HALF_UP; the record's tax rate text
            // must parse as a number.
            BigDecimal netPrice = price.divide(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100))), 6, BigDecimal.ROUND_HALF_UP);
            requestMatchInfomationVO.setPrice(price);
            requestMatchInfomationVO.setNetPrice(netPrice);
            requestMatchInfomationVO.setEffectiveDate(informationRecordsDTO.getEffectiveDate());
            requestMatchInfomationVO.setExpiryDate(informationRecordsDTO.getExpiryDate());
            requestMatchInfomationVO.setCurrency(informationRecordsDTO.getCurrencyCode());
            //是否暂估价
            requestMatchInfomationVO.setEstimate(informationRecordsDTO.getTemporaryPrice());

            //计价单位
            requestMatchInfomationVO.setPriceUnit(informationRecordsDTO.getPriceUnit());
            // Blank price units default to "1", which doPackageOrderItem later divides amounts by.
            if(StrUtil.isBlank(informationRecordsDTO.getPriceUnit())){
                requestMatchInfomationVO.setPriceUnit("1");
            }

            //建议分配数量，接口由外层传递，有些接口不需要分配数量
            BigDecimal suggestAllocQuantity = suggestSupplierAllocQuantityMap.get(informationRecordsDTO.getToElsAccount()) == null ? BigDecimal.ZERO : suggestSupplierAllocQuantityMap.get(informationRecordsDTO.getToElsAccount());
            // Suppliers missing from the allocation map get zero.
            requestMatchInfomationVO.setSuggestAllocQuantity(suggestAllocQuantity);
            // Quota fields start at zero and are overwritten only when a quota protocol applies.
            requestMatchInfomationVO.setQuota(BigDecimal.ZERO);
            requestMatchInfomationVO.setSumSuggestQuantity(BigDecimal.ZERO);
            requestMatchInfomationVO.setMinOrderQuantity(BigDecimal.ZERO);
            requestMatchInfomationVO.setMinPackageQuantity(BigDecimal.ZERO);
            requestMatchInfomationVO.setMaxAllocQuantity(BigDecimal.ZERO);

            if (purchaseQuotaProtocolHeadVO != null) {
                // The record's supplier must appear on the protocol; otherwise the match fails
                // naming material and supplier.
                List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = purchaseQuotaProtocolHeadVO.getPurchaseQuotaProtocolItemList().stream().filter(item -> toElsAccount.equals(item.getToElsAccount())).collect(Collectors.toList());
                if (CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)) {
                    throw new ELSBootException("物料编码:"+requestItem.getMaterialNumber()+"物料描述:"+requestItem.getMaterialDesc()+"配额协议中没有供应商"+toElsAccount);
                }
                PurchaseQuotaProtocolItem purchaseQuotaProtocolItem = purchaseQuotaProtocolItemList.get(0);
                // The protocol line's id travels to the order line, which
                // syncQuotaProcotolQuantity uses to add the ordered quantity to that line.
                requestMatchInfomationVO.setQuota(purchaseQuotaProtocolItem.getQuota());
                requestMatchInfomationVO.setSumSuggestQuantity(purchaseQuotaProtocolItem.getSumSuggestQuantity());
                requestMatchInfomationVO.setMinOrderQuantity(purchaseQuotaProtocolItem.getMinQuantity());
                requestMatchInfomationVO.setMinPackageQuantity(purchaseQuotaProtocolItem.getMinPackQuantity());
                //配额协议行ID
                requestMatchInfomationVO.setQuotaProcotolId(purchaseQuotaProtocolItem.getId());
                //最大分配数量
                requestMatchInfomationVO.setMaxAllocQuantity(purchaseQuotaProtocolItem.getMaxAllocQuantity());
            }
        }
        requestMatchInfomationVO.setRequestItemChildList(requestItem.getRequestItemChildList());
        //是否允许退货
        requestMatchInfomationVO.setQuantityReturn(purchaseOrderGenarateConfig.getQuantityReturn());

        // Quota rows order the suggested share; other rows order the whole remaining quantity.
        if(StrUtil.isNotBlank(requestMatchInfomationVO.getQuotaProcotolId())){
            requestMatchInfomationVO.setToOrderQuantity(requestMatchInfomationVO.getSuggestAllocQuantity());
        }else {
            requestMatchInfomationVO.setToOrderQuantity(requestMatchInfomationVO.getQuantity());
        }

        return requestMatchInfomationVO;
    }

	/**
	 * 根据物料编号获取 物料信息 物料单位信息 行项目物料分类
	 * @param purchaseRequestItemList
	 * @param purchaseMaterialHeadList
	 * @param purchaseMaterialCodeDTOList
	 */
	private Map<String, PurchaseMaterialHeadExtendDTO> getPurchaseMaterialHeadMap(List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseMaterialHeadDTO> purchaseMaterialHeadList, List<PurchaseMaterialCodeDTO> purchaseMaterialCodeDTOList) {
		// Builds one extension record per material_factory key of the items, holding material head
		// data, factory-level source and delivery fields, the effective quota strategy and the
		// material's unit rows. Returns null for an empty item list.
		if (CollectionUtil.isNotEmpty(purchaseRequestItemList)){
			Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap = new HashMap<>();
			//获取物料id
			List<String> materialIds = purchaseMaterialHeadList.stream().map(PurchaseMaterialHeadDTO::getId).collect(Collectors.toList());
			//物料单位信息
			List<PurchaseMaterialUnitDTO> materialUnitDTOList = purchaseMaterialHeadLocalRpcService.listUnitByMaterialIds(materialIds);
			// Unit rows are grouped by material head id, so every key of the same material shares
			// one list.
			Map<String, List<PurchaseMaterialUnitDTO>> materialUnitClassicByHeadId = materialUnitDTOList.stream().collect(Collectors.groupingBy(PurchaseMaterialUnitDTO::getHeadId));
			//物料主数据信息
			Map<String, PurchaseMaterialHeadDTO> materialByNumberMap = purchaseMaterialHeadList.stream().collect(Collectors.toMap(PurchaseMaterialHeadDTO::getMaterialNumber, Function.identity()));
			//行项目物料分类信息
			Map<String, PurchaseMaterialCodeDTO> materialCateByCodeMap = purchaseMaterialCodeDTOList.stream().collect(Collectors.toMap(PurchaseMaterialCodeDTO::getCateCode, Function.identity(), (o1, o2) -> o1));
			List<String> headIds = purchaseMaterialHeadList.stream().map(PurchaseMaterialHeadDTO::getId).collect(Collectors.toList());
			//物料工厂信息
			List<PurchaseMaterialItemDTO> materialItemList = purchaseMaterialHeadLocalRpcService.selectByMainIds(headIds);
			// Factory rows with a blank factory are ignored; the rest are grouped by
			// headId_factory.
			Map<String, List<PurchaseMaterialItemDTO>> itemMap = materialItemList.stream().filter(i -> StrUtil.isNotBlank(i.getFactory())).collect(Collectors.groupingBy(i -> i.getHeadId()+"_"+i.getFactory()));
			for (PurchaseRequestItem requestItem : purchaseRequestItemList) {
				String key = requestItem.getMaterialNumber()+"_"+requestItem.getFactory();
				// Only the first item of each material_factory key builds the record.
				if (purchaseMaterialHeadExtendMap.containsKey(key)){
					continue;
				}
				PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend = new PurchaseMaterialHeadExtendDTO();
				PurchaseMaterialHeadDTO purchaseMaterialHead = materialByNumberMap.get(requestItem.getMaterialNumber());
				PurchaseMaterialCodeDTO purchaseMaterialCode = materialCateByCodeMap.get(requestItem.getCateCode());
				// The material head is asserted non-null with a message naming the material
				// number.
				Assert.isNotNull(purchaseMaterialHead,I18nUtil.translate("i18n_alert_SLAoWWWWWWWKSLdWFsBjrTSLWVIm_98828133",
						"物料编码:[${0}]在物料主数据中没有该条物料,请检查",new String[] {requestItem.getMaterialNumber()}));
				BeanUtils.copyProperties(purchaseMaterialHead,purchaseMaterialHeadExtend);
				//根据物料工厂
				if (StrUtil.isNotBlank(requestItem.getFactory())){
					List<PurchaseMaterialItemDTO> purchaseMaterialItemList = itemMap.get(purchaseMaterialHead.getId()+"_"+requestItem.getFactory());
					PurchaseMaterialItemDTO purchaseMaterialItem = null;
					if (CollectionUtil.isNotEmpty(purchaseMaterialItemList)){
						// The first factory row supplies source, JIT, factory and delivery
						// arrangement; materials without a factory row keep the values copied from
						// the head.
						purchaseMaterialItem = purchaseMaterialItemList.get(0);
						if (purchaseMaterialItem != null) {
							purchaseMaterialHeadExtend.setSource(purchaseMaterialItem.getSource());
							purchaseMaterialHeadExtend.setItemJit(purchaseMaterialItem.getJit());
							purchaseMaterialHeadExtend.setItemFactory(purchaseMaterialItem.getFactory());
							purchaseMaterialHeadExtend.setDeliveryArrange(purchaseMaterialItem.getDeliveryArrange());
						}
					}
				}
				// 物料主数据定配 > 行项目分类定配
				if (StrUtil.isBlank(purchaseMaterialHead.getQuotaStrategy()) && purchaseMaterialCode != null) {
					// Quota strategy on the material head wins; when it is blank, the category's
					// strategy and way apply, and with no category either it becomes "0".
					purchaseMaterialHeadExtend.setQuotaStrategy(purchaseMaterialCode.getQuotaStrategy());
					purchaseMaterialHeadExtend.setQuotaWay(purchaseMaterialCode.getQuotaWay());
				} else if (StrUtil.isBlank(purchaseMaterialHead.getQuotaStrategy()) && purchaseMaterialCode == null){
					purchaseMaterialHeadExtend.setQuotaStrategy("0");// 默认就是单一物料非定配
				}
				//物料单位信息
				List<PurchaseMaterialUnitDTO> materialUnitDTOS = materialUnitClassicByHeadId.get(purchaseMaterialHead.getId());
				purchaseMaterialHeadExtend.setMaterialUnitDTOList(materialUnitDTOS);
				purchaseMaterialHeadExtendMap.put(key,purchaseMaterialHeadExtend);
			}
			return purchaseMaterialHeadExtendMap;
		}
		return null;
	}

	/**
	 * Recomputes each item's to-order quantity from its request-order links: the sum of linked
	 * to-order quantities minus the sum of released quantities. Example: links of 30 and 20 with 5
	 * released give 45. Items without links are left untouched.
	 */
	@Override
	public void syncRequestToOrderQuantity(List<PurchaseRequestItem> purchaseRequestItemList) {
		if (CollectionUtil.isNotEmpty(purchaseRequestItemList)){
			List<String> requestItemIds = purchaseRequestItemList.stream().map(PurchaseRequestItem::getId).collect(Collectors.toList());
			LambdaQueryWrapper<PurchaseOrderRequestInformation> purchaseOrderRequestInformationLambdaQueryWrapper = new QueryWrapper<PurchaseOrderRequestInformation>().lambda();
			purchaseOrderRequestInformationLambdaQueryWrapper.in(PurchaseOrderRequestInformation::getRequestItemId, requestItemIds);
			List<PurchaseOrderRequestInformation> orderRequestInformationList = purchaseOrderRequestInformationService.list(purchaseOrderRequestInformationLambdaQueryWrapper);
			if (CollectionUtil.isNotEmpty(orderRequestInformationList)){
				Map<String, List<PurchaseOrderRequestInformation>> orderRequestInformationGroupByRequestIdMap = orderRequestInformationList.stream().collect(Collectors.groupingBy(PurchaseOrderRequestInformation::getRequestItemId));
				Set<String> keys = orderRequestInformationGroupByRequestIdMap.keySet();
				List<PurchaseRequestItem> requestItemList = new ArrayList<>();
				for (String key : keys) {
					List<PurchaseOrderRequestInformation> requestInformationList = orderRequestInformationGroupByRequestIdMap.get(key);
					// Null link quantities are skipped in both sums.
					BigDecimal toOrderQuantitySum = requestInformationList.stream().map(PurchaseOrderRequestInformation::getToOrderQuantity).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
					BigDecimal relaseOrderQuantitySum = requestInformationList.stream().map(PurchaseOrderRequestInformation::getRelaseOrderQuantity).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
					// Only id and the new quantity are set on the update object instead of writing
					// back a loaded item.
					PurchaseRequestItem requestItem = new PurchaseRequestItem();
					requestItem.setId(key);
					requestItem.setToOrderQuantity(toOrderQuantitySum.subtract(relaseOrderQuantitySum));
					requestItemList.add(requestItem);
				}
				purchaseRequestItemMapper.updateBatchById(requestItemList);
			}
		}
	}

	/**
	 * Sets each item's status from its stored to-order quantity: 0 gives WAIT_ORDER, a value
	 * between 0 and the quantity gives partial transfer, anything else full transfer. With
	 * quantity 100: 0, 40 and 100 give wait, partial and full. It reads the database, so it must
	 * run after syncRequestToOrderQuantity has written the new quantities.
	 */
	@Override
	public void syncRequestatus(List<PurchaseRequestItem> requestItemList) {
		List<String> ids = requestItemList.stream().map(PurchaseRequestItem::getId).collect(Collectors.toList());
		// Empty input returns before any query.
		if (CollectionUtils.isEmpty(ids)){return;}
		List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemMapper.selectBatchIds(ids);
		if (CollectionUtil.isNotEmpty(purchaseRequestItems)){
			List<PurchaseRequestItem> purchaseRequestItems1 = new ArrayList<>();
			for (PurchaseRequestItem requestItem : purchaseRequestItems) {
				PurchaseRequestItem purchaseRequestItem = new PurchaseRequestItem();
				purchaseRequestItem.setId(requestItem.getId());

				if (BigDecimal.ZERO.compareTo(requestItem.getToOrderQuantity()) == 0) {
					//转订单数量为0
					purchaseRequestItem.setItemStatus(PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());
				} else if (BigDecimal.ZERO.compareTo(requestItem.getToOrderQuantity()) < 0 && requestItem.getToOrderQuantity().compareTo(requestItem.getQuantity()) < 0) {
					//部分转订单
					purchaseRequestItem.setItemStatus(PurchaseRequestStatusItemEnum.ORDER_PAETIAL_TRANSFER.getValue());
				} else {
					//全量转订单
					purchaseRequestItem.setItemStatus(PurchaseRequestStatusItemEnum.ORDER_ALL_TRANSFER.getValue());
				}
				purchaseRequestItems1.add(purchaseRequestItem);
			}
			purchaseRequestItemService.updateBatchById(purchaseRequestItems1);
		}
	}

	/**
	 * 提交到需求池
	 * @param id
	 */
	@SrmTransaction
	@Override
	public void toDemandPool(String id) {
		//1.验证参数
		List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemMapper.selectByMainId(id);
		// Items must exist and each needs a positive quantity; Spring's Assert throws
		// IllegalArgumentException otherwise, before anything is changed. Each item's audit status
		// must be integer text because it is parsed into the map, whose keys later select the
		// items to re-read.
		if (CollectionUtils.isEmpty(purchaseRequestItems)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_DJuTVuRRjImcdI_442c1b0e","提交到需求池至少有一个行项目"));
		}
		//用来保存 同一个请求主数据中存在已通过和退回的单据，已通过和退回的单据不走分配逻辑
		Map<String,Integer> itemStatusMap = new HashMap<>();
		purchaseRequestItems.forEach(item -> {
			org.springframework.util.Assert.isTrue(item.getQuantity()!=null,I18nUtil.translate("i18n_alert_empty_notQuantity","行数量不能为空"));
			org.springframework.util.Assert.isTrue(item.getQuantity().compareTo(BigDecimal.ZERO) > 0,I18nUtil.translate("i18n_alert_cWRXUEUW_778b1ee1","行数量小于等于0"));
			itemStatusMap.put(item.getId(),Integer.parseInt(item.getAuditStatus()));
		});
		//2.行项目提交到需求池
		PurchaseRequestHead purchaseRequestHead = this.getById(id);
		final PurchaseRequestHeadVO purchaseRequestHeadVO = new PurchaseRequestHeadVO();
		// The item service receives a head view carrying the items loaded above.
		BeanUtils.copyProperties(purchaseRequestHead,purchaseRequestHeadVO);
		purchaseRequestHeadVO.setPurchaseRequestItemList(purchaseRequestItems);
		if (CollectionUtil.isNotEmpty(purchaseRequestItems)){
			purchaseRequestItemService.toDemandPool(purchaseRequestHeadVO);
		}
		//3.已通过和退回的行项目清空分配策略并更新行状态
		if (CollectionUtil.isNotEmpty(purchaseRequestItems)){
			LambdaQueryWrapper<PurchaseRequestItem> wrapper = Wrappers.lambdaQuery();
			wrapper.select(PurchaseRequestItem::getId,PurchaseRequestItem::getItemStatus);
			wrapper.in(PurchaseRequestItem::getId,itemStatusMap.keySet());
			List<PurchaseRequestItem> items = purchaseRequestItemService.list(wrapper);
			// Statuses are re-read after the item service ran, and only items now approved or
			// returned get their tactics cleared and are moved on.
			List<String> ids = items.stream().filter(i ->
                    PurchaseRequestStatusItemEnum.APPROVED.getValue().equals(i.getItemStatus())
					|| PurchaseRequestStatusItemEnum.SEND_BACK.getValue().equals(i.getItemStatus())
            ).map(PurchaseRequestItem::getId).collect(Collectors.toList());
			if(!CollectionUtils.isEmpty(ids)){
				LambdaUpdateWrapper<PurchaseRequestItem> updateWrapper = Wrappers.lambdaUpdate();
				updateWrapper.set(PurchaseRequestItem::getTacticsEntity,null);
				updateWrapper.set(PurchaseRequestItem::getTacticsObject,null);
				// The target status depends on the first item's source type only: "mall" moves the
				// selected items to WAIT_ORDER, anything else to DEMAND_POOL.
				if ("mall".equals(purchaseRequestItems.get(0).getSourceType())) {
					updateWrapper.set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());
				}else{
					updateWrapper.set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
				}
				updateWrapper.in(PurchaseRequestItem::getId,ids);
				purchaseRequestItemService.update(updateWrapper);
			}
		}
		//匹配价格
		List<PurchaseRequestItem> collect = purchaseRequestItems.parallelStream().filter(item -> !StrUtil.isBlank(item.getMaterialNumber())).collect(Collectors.toList());
		if (!CollectionUtils.isEmpty(collect)) {
			// Price matching uses statuses from the initial load and skips items with status "12";
			// items without a material number are not matched here.
			List<PurchaseRequestItem> collect1 = collect.stream().filter(item -> !"12".equals(item.getItemStatus())).collect(Collectors.toList());
			matchPrice(collect1);

		}

		//4.更新需求主数据状态为"需求提报"
		this.lambdaUpdate()
				.eq(PurchaseRequestHead::getId, purchaseRequestHeadVO.getId())
				.set(PurchaseRequestHead::getRequestStatus, PurchaseRequestStatusEnum.REQUEST_DEMAND.getValue())
				.update(new PurchaseRequestHead());
		
		//5.发送待办消息
		List<PurchaseRequestItem> purchaseRequestItemsNew = purchaseRequestItemMapper.selectByMainId(id);
		// Items are re-read so the tactics set by the item service are visible. Receivers come
		// from items whose tactics entity is "sumit" or "person": the part after the first
		// underscore of the tactics object, so "x_1001" gives "1001" and "a_b_c" gives "b";
		// objects without an underscore are skipped.
		List<String> collect1 = purchaseRequestItemsNew.parallelStream().filter(item -> ("sumit".equals(item.getTacticsEntity()) || "person".equals(item.getTacticsEntity()))).map(PurchaseRequestItem::getTacticsObject).distinct().collect(Collectors.toList());
		if (!CollectionUtils.isEmpty(collect1)) {
			List<String> toElsAccountList = new ArrayList<>();
			for (String s : collect1) {
				if (s.contains("_")) {
					String[] s1 = s.split("_");
					toElsAccountList.add(s1[1]);
				}
			}

			// One message per call with config code purchaseRequest_publish; nothing is sent when
			// no item has a matching tactics entity.
			BusMessageVO messageVO = BusMessageVO.builder().businessId(purchaseRequestHead.getId())
					.msgConfigCode("purchaseRequest_publish")
					.businessBean("requestItemBusDataServiceImpl")
					.receiveAccountList(toElsAccountList).build();
			super.sendMessage(messageVO);
		}
	}

	@Override
	public List<PurchaseRequestItemDTO> selectPurchaseRequestItemByItemIds(List<String> itemIds) {
		// Returns DTO copies of the items with the given ids, in whatever order the query returns
		// them.
		List<PurchaseRequestItem> list = purchaseRequestItemService.lambdaQuery()
				.in(ParentEntity::getId, itemIds)
				.list();
		return SysUtil.copyProperties(list, PurchaseRequestItemDTO.class);
	}

    /**
    * @param requestMatchInfomationList
    * @return java.util.List<com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO>
    * @description: 请购单转采购订单,并同步请购单数量与状态
    */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public List<PurchaseOrderHeadDTO> requestToCreateOrder(List<RequestMatchInfomationVO> requestMatchInfomationList) {
        //1.组织采购单数据
        List<PurchaseOrderHeadDTO> orderHeadDTOList = packageRequestToOrder(requestMatchInfomationList);
        //2.调用订单远程方法生成采购单
        List<PurchaseOrderHeadDTO> purchaseOrderHeadDTOList = inquiryInvokeOrderRpcService.requestToCreateOrder(orderHeadDTOList);

        // After the remote call, each child of each row becomes a minimal item (id, number,
        // account) because the sync methods work from ids. Relation records were saved by
        // packageRequestToOrder before the call, so quantity sync sees them; status sync follows
        // quantity sync because it reads the stored to-order quantity.
        List<PurchaseRequestItem> purchaseRequestItemList = new ArrayList<>();
        for (RequestMatchInfomationVO requestMatchInfomationVO : requestMatchInfomationList) {
            List<PurchaseRequestItemChild> requestItemChildList = requestMatchInfomationVO.getRequestItemChildList();
            for (PurchaseRequestItemChild requestItemChild : requestItemChildList) {
                PurchaseRequestItem requestItem = new PurchaseRequestItem();
                requestItem.setRequestNumber(requestItemChild.getRequestNumber());
                requestItem.setItemNumber(requestItemChild.getItemNumber());
                requestItem.setId(requestItemChild.getId());
                requestItem.setElsAccount(requestItemChild.getElsAccount());
                purchaseRequestItemList.add(requestItem);
            }
        }
        //同步剩余订单数量
        syncRequestToOrderQuantity(purchaseRequestItemList);
        //同步状态
        syncRequestatus(purchaseRequestItemList);
        //同步配额协议数量
        syncQuotaProcotolQuantity(orderHeadDTOList);
        // The remote result is returned, while the quota sync above used the locally packaged
        // order list.
        return purchaseOrderHeadDTOList;
    }

    /**
    * @param orderHeadDTOList
    * @return void
    * @description: 将订单数量累加到配额协议行的累计建议数量
    */
    private void syncQuotaProcotolQuantity(List<PurchaseOrderHeadDTO> orderHeadDTOList){
        // Adds ordered quantities to the cumulative suggested quantity of the quota protocol lines
        // the order lines point to. Example: two order lines of 30 and 20 on one protocol line
        // whose total was 100 leave 150. Lines without a protocol id are summed under a null key,
        // which no loaded protocol line matches.
        if(CollectionUtil.isNotEmpty(orderHeadDTOList)){
            List<PurchaseOrderItemDTO> purchaseOrderItemDTOList = new ArrayList<>();
            for (PurchaseOrderHeadDTO purchaseOrderHeadDTO : orderHeadDTOList) {
                if(CollectionUtil.isNotEmpty(purchaseOrderHeadDTO.getPurchaseOrderItemList())){
                    purchaseOrderItemDTOList.addAll(purchaseOrderHeadDTO.getPurchaseOrderItemList());
                }
            }
            Map<String,BigDecimal> orderQuantityByQuotaItemIdMap = new HashMap<>();
            for (PurchaseOrderItemDTO purchaseOrderItemDTO : purchaseOrderItemDTOList) {
                if(orderQuantityByQuotaItemIdMap.containsKey(purchaseOrderItemDTO.getQuotaProcotolId())){
                    BigDecimal quotaQuantity = orderQuantityByQuotaItemIdMap.get(purchaseOrderItemDTO.getQuotaProcotolId());
                    quotaQuantity = quotaQuantity.add(purchaseOrderItemDTO.getQuantity());
                    orderQuantityByQuotaItemIdMap.put(purchaseOrderItemDTO.getQuotaProcotolId(),quotaQuantity);
                }else{
                    orderQuantityByQuotaItemIdMap.put(purchaseOrderItemDTO.getQuotaProcotolId(),purchaseOrderItemDTO.getQuantity());
                }
            }

            List<String> quotaProcotolIds = purchaseOrderItemDTOList.stream().map(PurchaseOrderItemDTO::getQuotaProcotolId).collect(Collectors.toList());
            List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = purchaseQuotaProtocolItemService.listByIds(quotaProcotolIds);

            List<PurchaseQuotaProtocolItem> paramPurchaseQuotaProtocolItemList = new ArrayList<>();
            if(CollectionUtil.isNotEmpty(purchaseQuotaProtocolItemList)){
                for (PurchaseQuotaProtocolItem purchaseQuotaProtocolItem : purchaseQuotaProtocolItemList) {
                    // A null summed quantity or a null stored total counts as 0.
                    BigDecimal orderQuantity = orderQuantityByQuotaItemIdMap.get(purchaseQuotaProtocolItem.getId()) == null ? BigDecimal.ZERO : orderQuantityByQuotaItemIdMap.get(purchaseQuotaProtocolItem.getId());
                    BigDecimal sumSuggestQuantity = purchaseQuotaProtocolItem.getSumSuggestQuantity() == null ? BigDecimal.ZERO : purchaseQuotaProtocolItem.getSumSuggestQuantity();
                    sumSuggestQuantity = sumSuggestQuantity.add(orderQuantity);
                    PurchaseQuotaProtocolItem paramPurchaseQuotaProtocolItem = new PurchaseQuotaProtocolItem();
                    paramPurchaseQuotaProtocolItem.setId(purchaseQuotaProtocolItem.getId());
                    paramPurchaseQuotaProtocolItem.setSumSuggestQuantity(sumSuggestQuantity);
                    paramPurchaseQuotaProtocolItemList.add(paramPurchaseQuotaProtocolItem);
                }
                // Update objects carry only id and the new total.
                purchaseQuotaProtocolItemService.updateBatchById(paramPurchaseQuotaProtocolItemList);
            }
        }
    }


    /**
    * @param requestMatchInfomationVOList
    * @return java.util.List<com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO>
    * @description: 请购单转采购单数据包装,根据匹配数据组织订单
    */
    public List<PurchaseOrderHeadDTO> packageRequestToOrder(List<RequestMatchInfomationVO> requestMatchInfomationVOList){
        //按照条件将一个请购行放在一个订单行处理，并且一个订单行和多个请购行关联(根据匹配关系)
        Map<String,List<RequestMatchInfomationVO>> requestMatchInfumationMapByCondition = getRequestMatchInformationMap(requestMatchInfomationVOList);

        // Current item records are loaded for the source fields of order lines; when an id
        // repeats, the last record is kept.
        List<String> requestItemIds = requestMatchInfomationVOList.stream().map(RequestMatchInfomationVO::getRequestItemId).collect(Collectors.toList());
        List<PurchaseRequestItem> requestItemVoList = purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getId,requestItemIds).list();
        Map<String,PurchaseRequestItem> requestItemMapById = requestItemVoList.stream().collect(Collectors.toMap(PurchaseRequestItem::getId, Function.identity(),(n1,n2)->n2));

        List<PurchaseOrderHeadDTO> purchaseOrderHeadVOList = new ArrayList<>();
        Set<String> keys = requestMatchInfumationMapByCondition.keySet();
        // Each split-key group becomes one order; rows keep their input order within a group.
        for(String key:keys){
            List<RequestMatchInfomationVO> requestMatchInfomationVOSubList = requestMatchInfumationMapByCondition.get(key);
            List<PurchaseOrderItemDTO> purchaseOrderItemList = new ArrayList<>();
            /*1.组织行数据*/
            List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList = new ArrayList<>();
            //订单行净值
            BigDecimal totalNetAmount = BigDecimal.ZERO;
            //订单行税额
            BigDecimal totalTaxAmount = BigDecimal.ZERO;
            int i = 1;

            // The order head id is generated here so order lines, delivery plans and relation
            // records can refer to it before the order exists remotely.
            String orderHeadId = IdWorker.getIdStr();

            //明细列表
            for(RequestMatchInfomationVO requestMatchInfomationVO:requestMatchInfomationVOSubList){
                PurchaseOrderItemDTO purchaseOrderItem = doPackageOrderItem(orderHeadId, requestMatchInfomationVO, requestItemMapById);
                log.error("获取到订单行信息:"+JSONObject.toJSONString(purchaseOrderItem));
                // Line numbers run from 1 per order; the head totals are sums of the line amounts.
                purchaseOrderItem.setItemNumber(i++ + "");
                totalNetAmount = totalNetAmount.add(purchaseOrderItem.getNetAmount());
                totalTaxAmount = totalTaxAmount.add(purchaseOrderItem.getTaxAmount());
                purchaseOrderItemList.add(purchaseOrderItem);
                // Relation records are saved per line right away, ahead of the remote order
                // creation.
                doRelationData(requestMatchInfomationVO, purchaseOrderItem);
            }
            //交货计划列表
            if (CollectionUtil.isNotEmpty(purchaseOrderItemList)) {
                int deliveryItemCount = 1;
                for (PurchaseOrderItemDTO orderItem : purchaseOrderItemList) {
                    // Only delivery-plan lines produce plans, numbered in their own sequence;
                    // plans copy the line numbers set in the loop above.
                    PurchaseOrderDeliveryPlanDTO orderDeliveryPlan = this.doPackageOrderDeliveryItem(orderItem);
                    if (orderDeliveryPlan != null) {
                        orderDeliveryPlan.setItemNumber(deliveryItemCount + "");
                        deliveryItemCount++;
                        purchaseOrderDeliveryPlanList.add(orderDeliveryPlan);
                    }

                }
            }
            // The head is built after the lines so it can take their summed amounts and attach
            // lines and plans.
            PurchaseOrderHeadDTO purchaseOrderHead = doPackageOrderHead(orderHeadId, requestItemMapById, requestItemVoList, requestMatchInfomationVOSubList, purchaseOrderItemList, purchaseOrderDeliveryPlanList, totalNetAmount, totalTaxAmount);
            if (CollectionUtil.isNotEmpty(purchaseOrderItemList)) {
                List<String> collect = purchaseOrderItemList.stream().map(PurchaseOrderItemDTO::getDocumentId).distinct().collect(Collectors.toList());
                purchaseOrderHead.setDocumentId(StrUtil.join(",", collect));

                // The head's parent document id is the comma-joined distinct source ids (request
                // head ids) of its lines.
                List<String> strings = purchaseOrderItemList.stream().map(PurchaseOrderItemDTO::getSourceId).distinct().collect(Collectors.toList());
                purchaseOrderHead.setDocumentParentId(StrUtil.join(",", strings));
            }

            purchaseOrderHeadVOList.add(purchaseOrderHead);
        }
        return purchaseOrderHeadVOList;
    }
    /**
    * @param requestMatchInfomationVO
    * @return void
    * @description: 请购关联关系数据插入
    */

    private void doRelationData(RequestMatchInfomationVO requestMatchInfomationVO, PurchaseOrderItemDTO purchaseOrderItem) {
        // Spreads a row's to-order quantity over its child items in order, each offering its
        // quantity minus what it already ordered, and saves one relation per child reached.
        // Example: 25 to order over children with 10 and 20 remaining: the first takes 10 (15
        // left), the second takes 15 (-5 left), and the loop stops.
        List<PurchaseRequestItemChild> requestItemChildList = requestMatchInfomationVO.getRequestItemChildList();
        List<PurchaseOrderRequestInformation> orderRequestInformations = new ArrayList<>();
        BigDecimal toOrderSumQuantity = requestMatchInfomationVO.getToOrderQuantity();
        for (PurchaseRequestItemChild requestItemChild : requestItemChildList) {
            //匹配的是订单数量
            if (BigDecimal.ZERO.compareTo(toOrderSumQuantity) >= 0) {
                break;
            }
            BigDecimal toOrderQuantity = requestItemChild.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItemChild.getToOrderQuantity();
            //剩余生成订单数量
            BigDecimal remainToOrderQuantity = requestItemChild.getQuantity().subtract(toOrderQuantity);
            //扣减当前请购行后剩余待匹配数量
            BigDecimal tempToOrderQuantity = toOrderSumQuantity.subtract(remainToOrderQuantity);

            PurchaseOrderRequestInformation requestInformation = new PurchaseOrderRequestInformation();
            // A negative remainder means this child covers what was left, so it takes only that;
            // otherwise it takes its full remaining quantity.
            if (BigDecimal.ZERO.compareTo(tempToOrderQuantity) > 0) {
                //当前请购行剩余数量足够覆盖待匹配数量
                requestInformation.setToOrderQuantity(toOrderSumQuantity);
            } else if (BigDecimal.ZERO.compareTo(tempToOrderQuantity) <= 0) {
                //当前请购行剩余数量全部用于匹配
                requestInformation.setToOrderQuantity(remainToOrderQuantity);
            }

            //更新匹配订单数量
            toOrderSumQuantity = tempToOrderQuantity;
            // Relation ids are generated locally; the released quantity starts at zero and is what
            // syncRequestToOrderQuantity subtracts.
            requestInformation.setId(IdWorker.getIdStr());
            requestInformation.setElsAccount(requestItemChild.getElsAccount());
            requestInformation.setOrderHeadId(purchaseOrderItem.getHeadId());
            requestInformation.setOrderItemId(purchaseOrderItem.getId());
            requestInformation.setRequestHeadId(requestItemChild.getHeadId());
            requestInformation.setRequestItemId(requestItemChild.getId());
            //释放订单数量(初始为0)
            requestInformation.setRelaseOrderQuantity(BigDecimal.ZERO);
            requestInformation.setRequestQuantity(requestItemChild.getQuantity());
            SysUtil.setSysParam(requestInformation, purchaseOrderItem);
            orderRequestInformations.add(requestInformation);
        }
        purchaseOrderRequestInformationService.saveBatch(orderRequestInformations);
    }




    /**
     * Builds the order head from the first row of a group. The first row stands for the group only
     * in the split-key fields (supplier, org, group, company, price-control flag, order type,
     * template, currency); supplier name, payment and coordination data are also taken from it.
     */
    private PurchaseOrderHeadDTO doPackageOrderHead(String orderId, Map<String,PurchaseRequestItem> requestItemMapById, List<PurchaseRequestItem> requestItemVoList, List<RequestMatchInfomationVO> requestMatchInfomationVOSubList, List<PurchaseOrderItemDTO> purchaseOrderItemList, List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList, BigDecimal totalNetAmount, BigDecimal totalTaxAmount) {
        List<PurchaseRequestItem> requestItemSubList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(requestMatchInfomationVOSubList)) {
            List<String> requestItemSubIds = requestMatchInfomationVOSubList.stream().map(RequestMatchInfomationVO::getRequestItemId).collect(Collectors.toList());
            for (String requestItemId : requestItemSubIds) {
                requestItemSubList.add(requestItemMapById.get(requestItemId));
            }
        }

        LoginUserDTO loginUser = SysUtil.getLoginUser();

        PurchaseOrderHeadDTO purchaseOrderHead = new PurchaseOrderHeadDTO();
        purchaseOrderHead.setId(orderId);
        purchaseOrderHead.setSupplierName(requestMatchInfomationVOSubList.get(0).getSupplierName());

        purchaseOrderHead.setToElsAccount(requestMatchInfomationVOSubList.get(0).getToElsAccount());
        purchaseOrderHead.setPurchaseGroup(requestMatchInfomationVOSubList.get(0).getPurchaseGroup());
        purchaseOrderHead.setPurchaseOrg(requestMatchInfomationVOSubList.get(0).getPurchaseOrg());
        purchaseOrderHead.setCompany(requestMatchInfomationVOSubList.get(0).getCompany());
        //直接从公司维度获取收费货币
        PurchaseOrganizationInfoDTO companyDto = inquiryInvokeMainDataRpcService.selectByElsAccountAndCode(TenantContext.getTenant(),"company",requestMatchInfomationVOSubList.get(0).getCompany());
        // Charge currency comes from the company organisation under the current tenant; a company
        // not found leaves it unset.
        if(Objects.nonNull(companyDto)){
            purchaseOrderHead.setChargeCurrency(companyDto.getChargeCurrency());
        }

        purchaseOrderHead.setCurrency(requestMatchInfomationVOSubList.get(0).getCurrency());
        purchaseOrderHead.setTemplateName(requestMatchInfomationVOSubList.get(0).getTemplateName());
        purchaseOrderHead.setTemplateNumber(requestMatchInfomationVOSubList.get(0).getTemplateNumber());
        purchaseOrderHead.setTemplateVersion(requestMatchInfomationVOSubList.get(0).getTemplateVersion() + "");
        purchaseOrderHead.setTemplateAccount(requestMatchInfomationVOSubList.get(0).getTemplateAccount());
        purchaseOrderHead.setOrderType(requestMatchInfomationVOSubList.get(0).getOrderType());

        //来源途径
        if ("0".equals(requestMatchInfomationVOSubList.get(0).getFreePrice())) {
            // A config that isn't price-controlled ("0") marks the order as a no-price request
            // order.
            purchaseOrderHead.setSourceType(OrderSourceTypeEnum.NO_PRICE_PURCHASE_REQUEST.getValue());
        } else {
            purchaseOrderHead.setSourceType(OrderSourceTypeEnum.PURCHASE_REQUEST.getValue());
        }
        purchaseOrderHead.setBusAccount(TenantContext.getTenant());
        // The purchase principal is the current user, in the same sub-account_realname form as the
        // applicant.
        purchaseOrderHead.setPurchasePrincipal(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        purchaseOrderHead.setPurchaseOrderItemList(purchaseOrderItemList);
        purchaseOrderHead.setPurchaseOrderDeliveryPlanList(purchaseOrderDeliveryPlanList);
        purchaseOrderHead.setPaymentWay(requestMatchInfomationVOSubList.get(0).getPayWay());
        purchaseOrderHead.setPaymentClause(requestMatchInfomationVOSubList.get(0).getPaymentClause());
        purchaseOrderHead.setIsTeamwork(requestMatchInfomationVOSubList.get(0).getNeedCoordination());
        purchaseOrderHead.setTotalNetAmount(totalNetAmount);
        purchaseOrderHead.setTotalTaxAmount(totalTaxAmount);
        purchaseOrderHead.setOrderDate(new Date());
        //设置订单抬头默认值
        try {
            // Template defaults only fill blank String fields; any failure is wrapped as
            // ELSBootException.
            this.setDefualtValue(purchaseOrderHead);
        } catch (Exception e) {
            throw new ELSBootException("设置订单默认值失败!",e);
        }

        return purchaseOrderHead;
    }

    /**
    * @param purchaseOrderHead
    * @return void
    * @description: 设置订单表头默认字段
    */
    private void setDefualtValue(PurchaseOrderHeadDTO purchaseOrderHead) {
        //根据订单模板编号获取默认值
        Map<String, String> defualtMap = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultValueMap(purchaseOrderHead.getTemplateAccount(), purchaseOrderHead.getTemplateNumber(), "" + purchaseOrderHead.getTemplateVersion());
        // Keeps only non-blank template defaults, then for each name reads the field of that name
        // declared on the order head class by reflection and sets the default only when the
        // current value is blank. getDeclaredField sees only fields declared on that class itself,
        // not inherited ones; unknown names fail inside the try and are ignored.
        Map<String, String> defaultMap1 = new HashMap<>();
        Set<String> keys = defualtMap.keySet();
        if (CollectionUtil.isNotEmpty(keys)) {
            for (String key : keys) {
                if (StrUtil.isNotBlank(defualtMap.get(key))) {
                    defaultMap1.put(key, defualtMap.get(key));
                }
            }
        }

        //获取表头字段
        Class clazz = purchaseOrderHead.getClass();
        Set<String> fieldNames = defaultMap1.keySet();
        for (String name : fieldNames) {
            Field field = null;
            try {
                field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                // The cast to String throws for non-String fields, and the catch below swallows
                // it, so such fields stay unchanged.
                String value = (String) field.get(purchaseOrderHead);
                if (StrUtil.isBlank(value)) {
                    field.set(purchaseOrderHead, defaultMap1.get(name));
                }
            } catch (Exception e) {
                //字段不存在或无法赋值时忽略
            }
        }
    }

    /**
     * Returns a plan only for lines whose JIT is DELIVERY_PLAN, null otherwise. The plan repeats
     * the line's quantity and required date as planned values and references the line by number
     * and id, so the line must already be numbered.
     */
    private PurchaseOrderDeliveryPlanDTO doPackageOrderDeliveryItem(PurchaseOrderItemDTO orderItem) {
        if (!MaterialDeliveryArrangeEnum.DELIVERY_PLAN.getValue().equals(orderItem.getJit())) {
            return null;
        }
        PurchaseOrderDeliveryPlanDTO orderDeliveryPlan = new PurchaseOrderDeliveryPlanDTO();

        //行号
        orderDeliveryPlan.setOrderItemNumber(orderItem.getItemNumber());
        //文档
        orderDeliveryPlan.setDocumentId(orderItem.getDocumentId());
        //文档行
        orderDeliveryPlan.setDocumentItemId(orderItem.getDocumentItemId());
        //上层文档行
        orderDeliveryPlan.setDocumentParentId(orderItem.getId());
        //数量
        orderDeliveryPlan.setQuantity(orderItem.getQuantity());
        //计划交货数量
        orderDeliveryPlan.setPlanDeliveryQuantity(orderItem.getQuantity());
        //计划交货日期
        orderDeliveryPlan.setPlanDeliveryDate(orderItem.getRequireDate());
        //要求交货日期
        orderDeliveryPlan.setRequireDate(orderItem.getRequireDate());
        //采购单位
        orderDeliveryPlan.setPurchaseUnit(orderItem.getPurchaseUnit());

        return orderDeliveryPlan;
    }

    /**
     * Builds one order line from a candidate row. The quantity is the row's to-order quantity,
     * with ladder pricing reapplied for it on price-controlled rows. Amounts are price times
     * quantity, divided by the price unit on price-controlled rows. Source references come from
     * the row's children when present, otherwise from the row and the loaded request item.
     */
    private PurchaseOrderItemDTO doPackageOrderItem(String orderHeadId, RequestMatchInfomationVO requestMatchInfomationVO, Map<String, PurchaseRequestItem> requestItemMapById) {
        PurchaseOrderItemDTO purchaseOrderItem = new PurchaseOrderItemDTO();
        // Ladder pricing is recalculated for the quantity actually ordered, which can pick a
        // different tier than matching did; this overwrites the row's price.
        if (StrUtil.isNotBlank(requestMatchInfomationVO.getLadderPriceJson()) && "1".equals(requestMatchInfomationVO.getFreePrice())) {
            //阶梯价
            parseLadderJsonPriceToPirceRecord(requestMatchInfomationVO, requestMatchInfomationVO.getToOrderQuantity());
        }

        purchaseOrderItem.setHeadId(orderHeadId);
        //物料信息
        purchaseOrderItem.setMaterialNumber(requestMatchInfomationVO.getMaterialNumber());
        purchaseOrderItem.setMaterialId(requestMatchInfomationVO.getMaterialID());
        purchaseOrderItem.setMaterialDesc(requestMatchInfomationVO.getMaterialDesc());
        purchaseOrderItem.setMaterialGroup(requestMatchInfomationVO.getMaterialGroup());
        purchaseOrderItem.setMaterialSpec(requestMatchInfomationVO.getMaterialSpec());
        purchaseOrderItem.setCateCode(requestMatchInfomationVO.getCateCode());
        purchaseOrderItem.setCateName(requestMatchInfomationVO.getCateName());
        purchaseOrderItem.setQuantity(requestMatchInfomationVO.getToOrderQuantity());
        purchaseOrderItem.setPurchaseUnit(requestMatchInfomationVO.getPurchaseUnit());

        purchaseOrderItem.setPrice(requestMatchInfomationVO.getPrice());
        purchaseOrderItem.setNetPrice(requestMatchInfomationVO.getNetPrice());
        purchaseOrderItem.setTaxRate(requestMatchInfomationVO.getTaxRate());
        purchaseOrderItem.setTaxCode(requestMatchInfomationVO.getTaxCode());
        purchaseOrderItem.setRequestToOrderQuantity(requestMatchInfomationVO.getToOrderQuantity());
        BigDecimal taxAmount = BigDecimal.ZERO;
        BigDecimal netAmount = BigDecimal.ZERO;
        // taxAmount uses the gross price and netAmount the net price. Example: price 12, quantity
        // 50, price unit "100" gives 600 / 100 = 6.000000.
        taxAmount = requestMatchInfomationVO.getPrice().multiply(requestMatchInfomationVO.getToOrderQuantity());
        netAmount = requestMatchInfomationVO.getNetPrice().multiply(requestMatchInfomationVO.getToOrderQuantity());
        if ("1".equals(requestMatchInfomationVO.getFreePrice())) {
            //自由价格才存价格单位
            purchaseOrderItem.setPriceUnit(requestMatchInfomationVO.getPriceUnit());
            // A blank price unit defaults to "1" on both row and line before dividing; the unit
            // text must be numeric.
            if (StrUtil.isBlank(requestMatchInfomationVO.getPriceUnit())) {
                requestMatchInfomationVO.setPriceUnit("1");
                purchaseOrderItem.setPriceUnit("1");
            }
            if (BigDecimal.ZERO.compareTo(taxAmount) != 0) {
                taxAmount = taxAmount.divide(new BigDecimal(requestMatchInfomationVO.getPriceUnit()), 6, BigDecimal.ROUND_HALF_UP).setScale(6, BigDecimal.ROUND_HALF_UP);
            }
            if (BigDecimal.ZERO.compareTo(netAmount) != 0) {
                netAmount = netAmount.divide(new BigDecimal(requestMatchInfomationVO.getPriceUnit()), 6, BigDecimal.ROUND_HALF_UP).setScale(6, BigDecimal.ROUND_HALF_UP);
            }
        }

        purchaseOrderItem.setTaxAmount(taxAmount);
        purchaseOrderItem.setNetAmount(netAmount);

        //收货地址
        purchaseOrderItem.setRequireDate(requestMatchInfomationVO.getRequireDate());
        // Receiving address, contact and phone come from the first child item only.
        if (!CollectionUtils.isEmpty(requestMatchInfomationVO.getRequestItemChildList())) {
            purchaseOrderItem.setDeliveryAddress(requestMatchInfomationVO.getRequestItemChildList().get(0).getReceivedAddress());
            purchaseOrderItem.setReceiveContact(requestMatchInfomationVO.getRequestItemChildList().get(0).getReceivedUser());
            purchaseOrderItem.setReceivePhone(requestMatchInfomationVO.getRequestItemChildList().get(0).getReceivedPhone());
        }
        purchaseOrderItem.setMaterialName(requestMatchInfomationVO.getMaterialName());
        purchaseOrderItem.setCurrency(requestMatchInfomationVO.getCurrency());
        //以下为默认值
        purchaseOrderItem.setReceiveQuantity(BigDecimal.ZERO);
        purchaseOrderItem.setOnWayQuantity(BigDecimal.ZERO);
        purchaseOrderItem.setDeliveryQuantity(BigDecimal.ZERO);
        purchaseOrderItem.setCloseOrder(Integer.parseInt("0"));
        purchaseOrderItem.setFreeze(Integer.parseInt("0"));
        purchaseOrderItem.setItemStatus(OrderItemStatusEnum.UN_CONFIRM.getValue());
        purchaseOrderItem.setSendStatus(OrderItemSendStatusEnum.NO_PUBLISH.getValue());
        if(StrUtil.isBlank(requestMatchInfomationVO.getJit())) {
            purchaseOrderItem.setJit(MaterialDeliveryArrangeEnum.ORDER_ITEM.getValue());
        }else{
            purchaseOrderItem.setJit(requestMatchInfomationVO.getJit());
        }
        purchaseOrderItem.setDeleteOrder(Integer.parseInt("0"));
        purchaseOrderItem.setFactory(requestMatchInfomationVO.getFactory());
        purchaseOrderItem.setReturned(Integer.parseInt("0"));

        if(StrUtil.isNotBlank(requestMatchInfomationVO.getEstimate())){
            // The estimate flag must be integer text; blank means 0.
            purchaseOrderItem.setEstimate(Integer.parseInt(requestMatchInfomationVO.getEstimate()));
        }else{
            purchaseOrderItem.setEstimate(Integer.parseInt("0"));
        }
        purchaseOrderItem.setCheckQuality(requestMatchInfomationVO.getCheckQuality());
        purchaseOrderItem.setStorageLocation(requestMatchInfomationVO.getStorageLocation());
        if ("0".equals(requestMatchInfomationVO.getFreePrice())) {
            purchaseOrderItem.setSourceType(OrderSourceTypeEnum.NO_PRICE_PURCHASE_REQUEST.getValue());
        } else {
            purchaseOrderItem.setSourceType(OrderSourceTypeEnum.PURCHASE_REQUEST.getValue());
        }
        purchaseOrderItem.setTraceId(requestMatchInfomationVO.getRequestItemId());
        if(!CollectionUtils.isEmpty(requestMatchInfomationVO.getRequestItemChildList())) {
            List<PurchaseRequestItemChild> requestItemChildList = requestMatchInfomationVO.getRequestItemChildList();
            List<String> collect = requestItemChildList.stream().filter(p -> StrUtil.isNotBlank(p.getRequestNumber())).map(PurchaseRequestItem::getRequestNumber).distinct().collect(Collectors.toList());
            // Children from several request rows give comma-joined distinct values, e.g. items 1
            // and 2 of request R1 give source number "R1" and source item number "1,2"; when no
            // child has a value, the row's own value is used.
            purchaseOrderItem.setSourceNumber(CollectionUtils.isEmpty(collect) ? requestMatchInfomationVO.getRequestNumber() : StrUtil.join(",", collect));
            List<String> collectHeadId = requestItemChildList.stream().filter(p -> StrUtil.isNotBlank(p.getHeadId())).map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.toList());
            purchaseOrderItem.setSourceId(CollectionUtils.isEmpty(collectHeadId) ? requestMatchInfomationVO.getRequestHeadId() : StrUtil.join(",", collectHeadId));
            List<String> collectSourceItemNumber = requestItemChildList.stream().filter(p -> StrUtil.isNotBlank(p.getItemNumber())).map(PurchaseRequestItem::getItemNumber).distinct().collect(Collectors.toList());
            purchaseOrderItem.setSourceItemNumber(CollectionUtils.isEmpty(collectSourceItemNumber) ? requestMatchInfomationVO.getRequestItemNumber() : StrUtil.join(",", collectSourceItemNumber));
            List<String> collectSourceItemId = requestItemChildList.stream().filter(p -> StrUtil.isNotBlank(p.getId())).map(ParentEntity::getId).distinct().collect(Collectors.toList());
            purchaseOrderItem.setSourceItemId(CollectionUtils.isEmpty(collectSourceItemId) ? requestMatchInfomationVO.getRequestItemId() : StrUtil.join(",", collectSourceItemId));
        }else{
            purchaseOrderItem.setSourceNumber(requestMatchInfomationVO.getRequestNumber());
            purchaseOrderItem.setSourceItemNumber(requestMatchInfomationVO.getRequestItemNumber());
            // Without children, further attributes (tolerances, batch, manufacturer, units,
            // regulation fields, priority) are copied from the request item when it was loaded.
            if(requestItemMapById.containsKey(requestMatchInfomationVO.getRequestItemId())){
                PurchaseRequestItem purchaseRequestItem = requestItemMapById.get(requestMatchInfomationVO.getRequestItemId());
                purchaseOrderItem.setSourceId(purchaseRequestItem.getHeadId());
                purchaseOrderItem.setSourceItemNumber(purchaseRequestItem.getItemNumber());
                purchaseOrderItem.setSourceItemId(purchaseRequestItem.getId());
                purchaseOrderItem.setDocumentParentId(purchaseRequestItem.getId());
                purchaseOrderItem.setOverTolerance(purchaseRequestItem.getOverTolerance());
                purchaseOrderItem.setLackTolerance(purchaseRequestItem.getLackTolerance());

                purchaseOrderItem.setBatch(purchaseRequestItem.getBatch());
                purchaseOrderItem.setSerial(purchaseRequestItem.getSerial());
                purchaseOrderItem.setManufacturer(purchaseRequestItem.getManufacturer());
                purchaseOrderItem.setManufacturerPartno(purchaseRequestItem.getManufacturerPartno());
                purchaseOrderItem.setCustomsNumber(purchaseRequestItem.getCustomsNumber());
                purchaseOrderItem.setCountryOfOrigin(purchaseRequestItem.getCountryOfOrigin());

                purchaseOrderItem.setRepertoryUnit(purchaseRequestItem.getRepertoryUnit());
                purchaseOrderItem.setBaseUnit(purchaseRequestItem.getBaseUnit());
                purchaseOrderItem.setWeightUnit(purchaseRequestItem.getWeightUnit());
                purchaseOrderItem.setTemperatureCondition(purchaseRequestItem.getTemperatureCondition());
                purchaseOrderItem.setRegulatedByGovernment(purchaseRequestItem.getRegulatedByGovernment());

                purchaseOrderItem.setRegulatoryType(purchaseRequestItem.getRegulatoryType());
                purchaseOrderItem.setProducePoison(purchaseRequestItem.getProducePoison());
                purchaseOrderItem.setExplode(purchaseRequestItem.getExplode());
                purchaseOrderItem.setPriceController(purchaseRequestItem.getPriceController());
                purchaseOrderItem.setPriority(purchaseRequestItem.getPriority());
            }


        }

        // The line id is generated here so relation records and delivery plans can point to it.
        purchaseOrderItem.setId(IdWorker.getIdStr());
        purchaseOrderItem.setPurchaseType(requestMatchInfomationVO.getItemRequestType());
        //订单进度跟踪相关
        purchaseOrderItem.setOrderProgressTemplateNumber(requestMatchInfomationVO.getOrderProgressTemplateNumber());
        purchaseOrderItem.setOrderProgressTemplateName(requestMatchInfomationVO.getOrderProgressTemplateName());
        purchaseOrderItem.setOrderProgressTemplateId(requestMatchInfomationVO.getOrderProgressTemplateId());

        //建议配额量
        purchaseOrderItem.setSuggestQuotaQuantity(requestMatchInfomationVO.getSuggestAllocQuantity());
        //配额协议
        purchaseOrderItem.setQuotaProcotolId(requestMatchInfomationVO.getQuotaProcotolId());
        // The quota protocol id carried over here is what syncQuotaProcotolQuantity groups by.
        purchaseOrderItem.setQuantityReturn(requestMatchInfomationVO.getQuantityReturn());


        return purchaseOrderItem;
    }

    /**
     * Groups candidate rows into future orders by supplier, purchase org, purchase group, company,
     * price-control flag, order type, template number plus template account (joined without a
     * separator) and currency. Rows differing in any of these go to different orders; null values
     * become the text null in the key.
     */
    private Map<String, List<RequestMatchInfomationVO>> getRequestMatchInformationMap(List<RequestMatchInfomationVO> requestMatchInfomationVOList) {
        Map<String, List<RequestMatchInfomationVO>> requestMatchInfumationMapByCondition = new HashMap<>();
        for (RequestMatchInfomationVO requestMatchInfomationVO : requestMatchInfomationVOList) {
            //供应商、采购组织、采购组、公司、价格是否自由、订单类型、模板、币种是拆分订单的条件
            String key = requestMatchInfomationVO.getToElsAccount()
                    + "&&" + requestMatchInfomationVO.getPurchaseOrg()
                    + "&&" + requestMatchInfomationVO.getPurchaseGroup()
                    + "&&" + requestMatchInfomationVO.getCompany()
                    + "&&" + requestMatchInfomationVO.getFreePrice()
                    + "&&" + requestMatchInfomationVO.getOrderType()
                    + "&&" + requestMatchInfomationVO.getTemplateNumber() + requestMatchInfomationVO.getTemplateAccount()
                    + "&&" + requestMatchInfomationVO.getCurrency();
            //按拆分条件的key合并数据
            if (requestMatchInfumationMapByCondition.containsKey(key)) {
                // Existing groups are appended to, so rows keep their input order within a group.
                List<RequestMatchInfomationVO> requestMatchInfomationVOS = requestMatchInfumationMapByCondition.get(key);
                requestMatchInfomationVOS.add(requestMatchInfomationVO);
                requestMatchInfumationMapByCondition.put(key, requestMatchInfomationVOS);
            } else {
                List<RequestMatchInfomationVO> requestMatchInfomationVOS = new ArrayList<>();
                requestMatchInfomationVOS.add(requestMatchInfomationVO);
                requestMatchInfumationMapByCondition.put(key, requestMatchInfomationVOS);
            }
        }
        return requestMatchInfumationMapByCondition;
    }

    /**
     * Selects the ladder tier for a quantity: the tier with the largest ladderQuantity not above
     * it, the later one on ties. Example: tiers 1 at 10.00, 100 at 9.00 and 500 at 8.00 with
     * quantity 250 give 9.00. When no tier applies the row keeps its current price and net price.
     * A tier without ladderQuantity raises IllegalArgumentException.
     */
    private void parseLadderJsonPriceToPirceRecord(RequestMatchInfomationVO requestMatchInfomationVO, BigDecimal quantity) {
        JSONArray ladderPriceArray = JSONArray.parseArray(requestMatchInfomationVO.getLadderPriceJson());
        BigDecimal price = requestMatchInfomationVO.getPrice();
        BigDecimal netPrice = requestMatchInfomationVO.getNetPrice();
        BigDecimal baseQuantity = BigDecimal.ZERO;
        for (Object o : ladderPriceArray) {
            JSONObject ladderPriceJson = (JSONObject) o;
            BigDecimal ladderPrice = ladderPriceJson.getBigDecimal("price");
            BigDecimal ladderNetPrice = ladderPriceJson.getBigDecimal("netPrice");
            BigDecimal ladderQuantity = ladderPriceJson.getBigDecimal("ladderQuantity");
            org.springframework.util.Assert.notNull(ladderQuantity, I18nUtil.translate("i18n_alert_yDWRxOV_8ad66f92", "阶梯数量不能空"));
            ladderPriceJson.put("price", ladderPrice.setScale(6, BigDecimal.ROUND_HALF_UP));
            ladderPriceJson.put("netPrice", ladderNetPrice.setScale(6, BigDecimal.ROUND_HALF_UP));
            //阶梯数量小于等于订单数量，且不小于之前的阶梯数量，则生效
            if (quantity.compareTo(ladderQuantity) >= 0 && ladderQuantity.compareTo(baseQuantity) >= 0) {
                price = ladderPrice;
                netPrice = ladderNetPrice;
                baseQuantity = ladderQuantity;
            }
        }
        requestMatchInfomationVO.setPrice(price);
        requestMatchInfomationVO.setNetPrice(netPrice);
    }

    /**
     * Triggers the configured interface call getPurchaseRequestData for the current tenant with an
     * empty JSON body; its results are handled by that interface, not here.
     */
    @Override
    public void getPurchaseRequestByERP() {
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "getPurchaseRequestData", new JSONObject());
    }

    /**
     * Copies a request as a new one: head and items lose ids, number and audit fields, item
     * tactics are cleared, item status set to "0" and the to-order, to-e-bidding, to-enquiry and
     * to-bidding quantities zeroed, attachment ids cleared, and saveMain then stores the copy with
     * a fresh number and new status.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void copy(PurchaseRequestHeadVO purchaseRequestHeadVO) {
        builderHead(purchaseRequestHeadVO);
        // 主次表数据解析
        List<PurchaseRequestItem> purchaseRequestItemList = purchaseRequestHeadVO.getPurchaseRequestItemList();
        purchaseRequestItemList.forEach(item -> item.setId(null));
        purchaseRequestItemList.forEach(item -> item.setRequestNumber(null));
        purchaseRequestItemList.forEach(item -> item.setCreateBy(null));
        purchaseRequestItemList.forEach(item -> item.setCreateById(null));
        purchaseRequestItemList.forEach(item -> item.setCreateTime(null));
        purchaseRequestItemList.forEach(item -> item.setUpdateBy(null));
        purchaseRequestItemList.forEach(item -> item.setUpdateById(null));
        purchaseRequestItemList.forEach(item -> item.setUpdateTime(null));
        purchaseRequestItemList.forEach(item -> item.setTacticsEntity(null));
        purchaseRequestItemList.forEach(item -> item.setTacticsObject(null));
        purchaseRequestItemList.forEach(item -> item.setItemStatus("0"));
        purchaseRequestItemList.forEach(item -> item.setToOrderQuantity(BigDecimal.ZERO));
        purchaseRequestItemList.forEach(item -> item.setToEbiddingQuantity(BigDecimal.ZERO));
        purchaseRequestItemList.forEach(item -> item.setToEnquiryQuantity(BigDecimal.ZERO));
        purchaseRequestItemList.forEach(item -> item.setToBiddingQuantity(BigDecimal.ZERO));
        // 附件解析
        List<PurchaseAttachmentDTO> purchaseAttachmentList = purchaseRequestHeadVO.getPurchaseAttachmentList();
        purchaseAttachmentList.forEach(item -> item.setId(null));
        saveMain(purchaseRequestHeadVO, purchaseRequestItemList, purchaseAttachmentList);
    }

    /**
     * Clears identity, number, audit and flow fields of the head and resets payment status to "0",
     * so saveMain treats it as a new record.
     */
    public void builderHead(PurchaseRequestHeadVO purchaseBiddingHead) {
        purchaseBiddingHead.setId(null);
        purchaseBiddingHead.setRequestNumber(null);
        purchaseBiddingHead.setCreateBy(null);
        purchaseBiddingHead.setCreateById(null);
        purchaseBiddingHead.setCreateTime(null);
        purchaseBiddingHead.setUpdateBy(null);
        purchaseBiddingHead.setUpdateById(null);
        purchaseBiddingHead.setPaymentStatus("0");
        purchaseBiddingHead.setUpdateTime(null);
        purchaseBiddingHead.setFlowId(null);
    }


    /**
     * Ids arrive comma-separated; heads with return state "1" are skipped and each remaining head
     * is pushed on its own.
     */
    @Override
    public void pushPurchaseRequestData(String ids) {
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchaseRequestHead> purchaseRequestHeadList = this.listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());

        for (PurchaseRequestHead head : purchaseRequestHeadList) {
            this.pushPurchaseRequest(head);
        }
    }

    /**
     * Generates pool orders from heads whose interface message is set and whose interface status
     * isn't "1". Heads that yield orders are marked "1", so a later call skips them. Returns the
     * generated order numbers, or null when nothing was generated.
     */
    @Override
    public List<String> generatePoolOrder(List<PurchaseRequestItem> purchaseRequestItemList) {
        List<String> collect = purchaseRequestItemList.stream().map(PurchaseRequestItem::getHeadId).collect(Collectors.toList());
        List<PurchaseRequestHead> purchaseRequestHeads = this.listByIds(collect);
        if(CollectionUtil.isNotEmpty(purchaseRequestHeads)){
            List<PoolOrderHeadDTO> poolOrderHeadDTOS1 = new ArrayList<>();
            List<String> strings = new ArrayList<>();
            for(PurchaseRequestHead purchaseRequestHead : purchaseRequestHeads){
              if(StrUtil.isNotBlank(purchaseRequestHead.getInterfaceMessage())&&!"1".equals(purchaseRequestHead.getInterfaceStatus())){
                  String interfaceMessage = purchaseRequestHead.getInterfaceMessage();
                 // The stored interface message must be a JSON object; it is passed on as is to
                 // the pool-order service.
                 List<PoolOrderHeadDTO> poolOrderHeadDTOS = purchaseProductInventoryLocalRpcService.generatePoolOrder(JSONObject.parseObject(interfaceMessage));
                 if(CollectionUtil.isNotEmpty(poolOrderHeadDTOS)){
                     poolOrderHeadDTOS1.addAll(poolOrderHeadDTOS);
                     strings.add(purchaseRequestHead.getId());
                 }
              }
            }
            if(CollectionUtil.isNotEmpty(poolOrderHeadDTOS1)){
                this.lambdaUpdate().set(PurchaseRequestHead::getInterfaceStatus,"1")
                        .in(PurchaseRequestHead::getId,strings)
                        .update(new PurchaseRequestHead());
                return poolOrderHeadDTOS1.stream().map(PoolOrderHeadDTO::getOrderNumber).collect(Collectors.toList());
            }
        }
        return null;
    }

    /**
     * Loads head and items and runs them through dictionary translation, returning the translated
     * JSON.
     */
    @Override
    public JSONObject getRequestDataById(String id) {
        PurchaseRequestHeadVO purchaseRequestHeadVO = getMessageById(id);
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(purchaseRequestHeadVO, new DictTranslateAspectParam());  //转换字典
    }

    @Override
    public JSONArray getRequestDataById(List<String> ids) {
        JSONArray array = new JSONArray();
        // One translated object per id, in the order given.
        ids.forEach(id -> array.add(getRequestDataById(id)));
        return array;
    }

    /**
     * Re-runs price matching for items in demand-pool or wait-order status whose material appears
     * in the given price records. Items are grouped by their elsAccount and each group is matched
     * with the tenant set to that account; the caller's tenant is restored afterwards when it had
     * one.
     */
    @Transactional
    @Override
    public void refreshRequestItemToWaitOrder(List<PriceRecordsDTO> dtoList) {
        // Distinct non-empty material numbers; none means there is nothing to refresh.
        List<String> materialNumber = dtoList.stream().map(PriceRecordsDTO::getMaterialNumber).distinct().filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(materialNumber)) {
            return;
        }
        //status: 待采购；待下单
        List<PurchaseRequestItem> mList = purchaseRequestItemService.selectWithoutElsAccountToList(materialNumber, Lists.newArrayList(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue(),
                PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue()));
        if (CollectionUtils.isEmpty(mList)) {
            return;
        }
        String tenant = TenantContext.getTenant();
        Map<String, List<PurchaseRequestItem>> itemMap = mList.stream().collect(Collectors.groupingBy(ParentEntity::getElsAccount));
        for (String elsAccount : itemMap.keySet()) {
            // The tenant is switched per account so matchPrice reads that account's data, then
            // cleared before the next account.
            TenantContext.setTenant(elsAccount);
            this.matchPrice(itemMap.get(elsAccount));
            TenantContext.clear();
        }
        if (CharSequenceUtil.isNotEmpty(tenant)) {
            TenantContext.setTenant(tenant);
        }
    }
    /**
     * Head copied to a view with all items of that head attached.
     */
    private PurchaseRequestHeadVO getMessageById(String id) {
        PurchaseRequestHead purchaseRequestHead = this.getById(id);
        PurchaseRequestHeadVO purchaseRequestHeadVO = new PurchaseRequestHeadVO();
        BeanUtils.copyProperties(purchaseRequestHead, purchaseRequestHeadVO);
        List<PurchaseRequestItem> purchaseRequestItemList = purchaseRequestItemMapper.selectByMainId(id);
        purchaseRequestHeadVO.setPurchaseRequestItemList(purchaseRequestItemList);
        return purchaseRequestHeadVO;
    }




    /**
     * Pushes one head through the configured interface pushPurchaseRequestData for the current
     * tenant.
     */
    private void pushPurchaseRequest(PurchaseRequestHead head) {
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "pushPurchaseRequestData", head);
    }


    /**
     * 删除带有明细表的对象
     *
     * @param headIds       多个对象id
     * @param halfDelete    删除方式标记，此处未使用
     */
    public void deleteDetailByOpenApi(List<String> headIds, String halfDelete) {
        //删除主表
        this.baseMapper.deleteBatchIds(headIds);

        //批量删除子表
        for (String id : headIds) {
            // Items are removed head by head through the item service after the heads were deleted
            // in one batch; attachments follow in one call for all ids.
            purchaseRequestItemService.deleteByMainId(id);
        }

        // 删除附件信息
    	SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainIds(headIds);
    }

    /**
     * Attaches items to each head using one query for all heads; a head without items gets a null
     * list rather than an empty one.
     */
    protected List<PurchaseRequestHeadVO> queryDetailByOpenApi(List<PurchaseRequestHead> headList) {
        List<String> headIds=headList.stream().map(ParentEntity::getId).collect(Collectors.toList());
        LambdaQueryWrapper<PurchaseRequestItem> wrapperItem = Wrappers.lambdaQuery();
        wrapperItem.in(PurchaseRequestItem::getHeadId, headIds);
        List<PurchaseRequestItem> itemList=purchaseRequestItemService.list(wrapperItem);
        Map<String, List<PurchaseRequestItem>> itemMap = itemList.stream().collect(Collectors.groupingBy(PurchaseRequestItem::getHeadId));
        List<PurchaseRequestHeadVO> result=new ArrayList<>();
        for (PurchaseRequestHead head:headList){
            PurchaseRequestHeadVO vo=new PurchaseRequestHeadVO();
            BeanUtils.copyProperties(head, vo);
            vo.setPurchaseRequestItemList(itemMap.get(vo.getId()));
            result.add(vo);
        }
        return result;
    }


}
