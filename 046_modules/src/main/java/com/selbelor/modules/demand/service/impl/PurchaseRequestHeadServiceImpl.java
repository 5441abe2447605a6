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

import jakarta.annotation.Resource;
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

@Slf4j
@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {

	/**
	 * Flag values, kept exactly as written since stored or compared data may depend on these
	 * strings.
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
	@Resource(name = "srmPoolTaskExecutor")
	private ExecutorService srmPoolTaskExecutor;
	@Autowired
	private RequestItemUtils requestItemUtils;
	/**
	 * Unit entry types: "0" marks purchase-unit conversions and "1" marks stock-unit conversions.
	 */
	private static final String PURCHASE_UNIT_TYPE = "0";
	private static final String REPERTORY_UNIT_TYPE = "1";

	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void saveMain(PurchaseRequestHeadVO purchaseRequestHead, List<PurchaseRequestItem> purchaseRequestItemList,List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		//获取当前时间戳 - 为了日志打印
		long beginTime = System.currentTimeMillis();
		// 生成申请单号
		if (StrUtil.isBlank(purchaseRequestHead.getRequestNumber())) {
			BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
			// The number is only generated when the caller left it blank. Supplied numbers are
			// kept as they are.
			String nextCode = baseRpcService.getNextCode("srmPurchaseRequestNumber",purchaseRequestHead);
			purchaseRequestHead.setRequestNumber(nextCode);
		}
		if(purchaseRequestHead.getApplyDate() == null){
			purchaseRequestHead.setApplyDate(new Date());
		}
		purchaseRequestHead.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_NEW.getValue());
		//设置审核状态
		if ("1".equals(purchaseRequestHead.getAudited())) {
			purchaseRequestHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else {
			purchaseRequestHead.setAudited("0");
			purchaseRequestHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		//设置申请人
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		purchaseRequestHead.setApplicant(loginUser.getSubAccount()+"_"+loginUser.getRealname());
		log.info("set_default_data_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
		beginTime = System.currentTimeMillis();
		//设置部门 目前设置为第一个部门
		if(StrUtil.isNotBlank(loginUser.getOrgCode()) && loginUser.getOrgCode().split(",").length>=1 && StrUtil.isEmpty(purchaseRequestHead.getApplyDept())){
			List<PurchaseOrganizationInfoDTO> list = purchaseOrganizationInfoService.listByIdAndCateCode(loginUser.getOrgCode().split(",")[0], loginUser.getElsAccount(), "dept");
			if(!CollectionUtils.isEmpty(list)){
				purchaseRequestHead.setApplyDept(list.get(0).getOrgCode());
			}
		}
		log.info("set_dept_data_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
		beginTime = System.currentTimeMillis();
		/*为申请单物料数据添加校验*/
		if(CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
			// Groups lines by material number and keeps only numbers that occur more than once.
			// Lines without a material number are never checked.
			Map<String, List<PurchaseRequestItem>> itemMap = purchaseRequestItemList.stream()
					.filter(x -> CharSequenceUtil.isNotEmpty(x.getMaterialNumber()))
					.collect(Collectors.groupingBy(PurchaseRequestItem::getMaterialNumber)).entrySet().stream()
					.filter(m -> m.getValue().size() > 1).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
			if (itemMap.size() > 0) {
				Set<Map.Entry<String, List<PurchaseRequestItem>>> entries = itemMap.entrySet();
				for (Map.Entry<String, List<PurchaseRequestItem>> entry : entries) {
					List<PurchaseRequestItem> items = entry.getValue();
					int size = items.size();
					// Lines of the same material must differ in factory or delivery day. Dates are
					// compared at day granularity, and a null date counts as "". So two lines with
					// the same factory and no date are rejected as duplicates.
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
		// The head is inserted first so it has its id and number before the items and attachments
		// are written. Attachments take the request number as their source number.
		purchaseRequestHeadMapper.insert(purchaseRequestHead);
		if(!CollectionUtils.isEmpty(purchaseAttachmentList)){
			purchaseAttachmentList.forEach(item-> {
				item.setSourceNumber(purchaseRequestHead.getRequestNumber());
			});
		}
		// The final flag is true here and false from updateMain, which tells insertData whether
		// this is a new request.
		insertData(purchaseRequestHead,purchaseRequestItemList,purchaseAttachmentList,true);
	}

	/**
	 * 时间转换为字符串，便于上面取交期
	 */
	private String parseDateStr(Date date) {
		// Null dates map to "", so undated lines share one key in the duplicate check.
		if (null == date ) {
			return "";
		}
		return DateUtils.formatDate(date);
	}

	@SrmTransaction(rollbackFor = Exception.class)
	@Override
	public void updateMain(PurchaseRequestHeadVO purchaseRequestHead, List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		//时间戳 打印日志
		long beginTime = System.currentTimeMillis();
		// 更新总金额
		if(!CollectionUtils.isEmpty(purchaseRequestItemList)){
			// The total is recomputed only when items are given, and items with a null subtotal
			// count as zero. An empty list keeps the incoming total unchanged.
			BigDecimal total = purchaseRequestItemList.stream().filter(p -> p.getSubtotalAmount() != null).map(PurchaseRequestItem::getSubtotalAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
			purchaseRequestHead.setTotalAmount(total);
		}
		// 更新审核状态
		if ("0".equals(purchaseRequestHead.getAudited())){
			purchaseRequestHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}else if("1".equals(purchaseRequestHead.getAudited()) && AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(purchaseRequestHead.getAuditStatus())){
			purchaseRequestHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		// 扩展字段为空字符串时置为null
		if ("".equals(purchaseRequestHead.getExtendFields())){
			purchaseRequestHead.setExtendFields(null);
		}
		log.info("set_insert_item_data_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
		beginTime = System.currentTimeMillis();
		/*为申请单物料数据添加校验*/
		if(CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
			// Same duplicate rule as saveMain. It must run before the update, so a rejected list
			// leaves the head row untouched.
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
		// Zero rows updated means the head was changed or removed since it was read. The request
		// is rejected instead of rewriting the items.
		int count = purchaseRequestHeadMapper.updateById(purchaseRequestHead);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
		}
		//first.删除子表数据（或可采用先查询，再更新，剩余数据即是要删除的，此处暂是直接删除再添加）
		purchaseRequestItemMapper.deleteByMainId(purchaseRequestHead.getId());
		//second. 删除附件
		PurchaseAttachmentRpcService purchaseAttachmentRpcService = (PurchaseAttachmentRpcService) SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
		purchaseAttachmentRpcService.deleteByMainId(purchaseRequestHead.getId());
		//third. 添加
		insertData(purchaseRequestHead,purchaseRequestItemList,purchaseAttachmentList,false);
	}

	/**
	 * Returns the requested quantity in the purchase unit, derived from the stock quantity. Null
	 * or zero stock quantity, equal units, or either unit null returns the stock quantity
	 * unchanged. Units are looked up by material number only when the caller passes null.
	 */
	private BigDecimal computeQuantity(PurchaseRequestItem entity,List<PurchaseMaterialUnitDTO> units){
		log.info("purchaseMaterialHead id is:" + entity.getMaterialNumber());
		BigDecimal repertoryQuantity = entity.getRepertoryQuantity();
		if(repertoryQuantity != null && repertoryQuantity.compareTo(new BigDecimal(0)) != 0 ){
			String purchaseUnit = entity.getPurchaseUnit();
			String repertoryUnit = entity.getRepertoryUnit();
			if((purchaseUnit == null || !purchaseUnit.equals(repertoryUnit)) && purchaseUnit != null && repertoryUnit != null){
				if(units == null){
					units = purchaseMaterialHeadLocalRpcService.selectByMaterialNumber(entity.getMaterialNumber());
				}
				List<PurchaseMaterialUnitDTO> purchaseUnits = new ArrayList();
				for (PurchaseMaterialUnitDTO unitDTO : units) {
					String ObjectUnit = unitDTO.getObjectUnit();
					String basicUnit = unitDTO.getBasicUnit();
					if(PURCHASE_UNIT_TYPE.equals(unitDTO.getType()) && ObjectUnit != null && ObjectUnit.equals(purchaseUnit)){
						if(basicUnit.equals(repertoryUnit)){
							BigDecimal basicAmount = unitDTO.getBasicAmount();
							BigDecimal objectAmount = unitDTO.getObjectAmount();
							// Direct rule: a purchase-type entry whose object unit is the purchase
							// unit and whose basic unit is the stock unit. Example: stock quantity
							// 10, basic amount 5, object amount 2 gives 10 / 5 * 2 = 4.000000. The
							// division is rounded to 6 places before multiplying, so the result
							// can differ slightly from exact arithmetic.
							return repertoryQuantity.divide(basicAmount, 6,RoundingMode.HALF_UP).multiply(objectAmount).setScale(6,RoundingMode.HALF_UP);

						} else {
							// Only the first matching purchase entry with a different basic unit
							// is kept, because of the break. A later direct match in the list is
							// then never reached.
							purchaseUnits.add(unitDTO);
							break;
						}
					}
				}
				// When no stock-type entry matches, this is an empty DTO whose basic unit is null,
				// so no indirect rule matches. The method then returns the stock quantity
				// unchanged.
				PurchaseMaterialUnitDTO repertoryUnitDto = getRePertoryUnit(units, repertoryUnit);
				for (PurchaseMaterialUnitDTO unitDTO : purchaseUnits) {
					if (unitDTO.getBasicUnit().equals(repertoryUnitDto.getBasicUnit())) {
						// Indirect rule through a shared basic unit: stock quantity * stockBasic *
						// purchaseObject / (stockObject * purchaseBasic). Example: 10 * 3 * 2 / (1
						// * 4) = 15.000000. Only one division is done, at the end, so there is no
						// intermediate rounding.
						return repertoryQuantity.multiply(repertoryUnitDto.getBasicAmount()).multiply(unitDTO.getObjectAmount()).divide(repertoryUnitDto.getObjectAmount().multiply(unitDTO.getBasicAmount()), 6, RoundingMode.HALF_UP);
					}
				}

			}
		}
		return repertoryQuantity;
	}

	/**
	 * Finds the stock-type unit entry whose object unit equals the given stock unit. It never
	 * returns null, so callers can dereference it without a check.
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


}
