/*
 * Imports purchase requests from an outside system into the demand module. Each request either
 * becomes a new head or overwrites the existing head that has the same ERP application number.
 * dealDatas drives the flow: for each incoming head it picks a business template, fills defaults
 * and assigns an id and request number. It then passes the head's items, cost attributions and
 * attachments to the deal methods, which stamp them with the head's id, request number and the
 * current tenant. Items are also enriched through remote lookups of material source control,
 * source lists, order-generation configs, information prices, tactics and material extension data.
 * All rows are collected in memory and written only at the end, after the children of matched
 * heads are deleted.
 */
package com.selbelor.modules.demand.service;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.demand.costAttribute.entity.PurchaseRequestCostAttribution;
import com.selbelor.modules.demand.costAttribute.service.PurchaseRequestCostAttributionService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.enumerate.RequestSourceSystemEnum;
import com.selbelor.modules.demand.enumerate.RequestTypeEnum;
import com.selbelor.modules.demand.rpc.ElsTacticsLocalRpcService;
import com.selbelor.modules.demand.rpc.PurchaseInformationRecordsLocalRpcService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialItemExtendDTO;
import com.selbelor.modules.extend.api.service.material.PurchaseMaterialItemExtendRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeOrderRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.tactics.api.dto.ElsTacticsHeadDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Holds no state apart from injected services. Every head, item, cost attribution and attachment
 * written is stamped with the tenant held in TenantContext, so calls must run with that tenant
 * already set.
 */
@Service
public class RequestDataInterafaceServiceImpl implements RequestDataInterafaceService {

	private static final Logger log = LoggerFactory.getLogger(RequestDataInterafaceServiceImpl.class);

	@Autowired
	private PurchaseRequestHeadService purchaseRequestHeadService;

	@Autowired
	private PurchaseRequestItemService purchaseRequestItemService;

	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	@Autowired
	@Lazy
	private PurchaseRequestCostAttributionService purchaseRequestCostAttributionService;

	@Autowired
	private PurchaseAttachmentRpcService purchaseAttachmentRpcService;

    /**
     * Queried once per item in dealItems to decide whether an effective information price exists.
     */
    @Resource
    private PurchaseInformationRecordsLocalRpcService purchaseInformationRecordsService;

    /**
     * Supplies the "demandPool" tactics whose first entry is copied onto every item.
     */
    @Resource
    private ElsTacticsLocalRpcService elsTacticsLocalRpcService;

	/**
	 * Resolved lazily like the cost attribution service, and used only for the material extension
	 * lookup in dealItems.
	 */
	@Autowired
	@Lazy
	private PurchaseMaterialItemExtendRpcService extendRpcService;

	/**
	 * existDatas must hold the stored heads for the incoming ERP numbers. A match decides update
	 * versus insert, and the matched head's items, cost attributions and attachments are deleted
	 * and rebuilt from the VOs rather than merged.
	 */
	@Override
	@SrmTransaction
	public void dealDatas(List<PurchaseRequestHead> existDatas,List<PurchaseRequestHeadVO> purchaseRequestHeadVOS) {

		// Templates are fetched once for the whole batch and filtered per head in getTemplates.
		List<TemplateHeadDTO> templateList = invokeBaseRpcService.getTemplateByType("purchaseRequest");
		// Collectors.toMap throws IllegalStateException if two stored heads share an ERP
		// application number, so existDatas must be unique on it.
		Map<String, PurchaseRequestHead> existDatasMap = existDatas.stream()
				.collect(Collectors.toMap(PurchaseRequestHead::getErpApplicationNumber, Function.identity()));

		// Heads without an id are skipped here, so their stored items are never loaded.
		List<String> headIds = existDatas.stream().filter(a ->a.getId()!=null).map(BaseEntity::getId).collect(Collectors.toList());
		List<PurchaseRequestItem> existRequestItems = new ArrayList<>();
		if(CollectionUtil.isNotEmpty(headIds)) {
			existRequestItems = purchaseRequestItemService.selectByMainIds(headIds);
		}
		// Items are grouped by internal request number, so the per-head lookup below uses the
		// head's resolved request number, not its ERP number.
		Map<String,List<PurchaseRequestItem>> existItemsMap = existRequestItems.stream().filter(a ->a.getRequestNumber()!=null).collect(Collectors.groupingBy(o -> o.getRequestNumber()));

		List<PurchaseRequestHead> insertReqestHeadDatas = new ArrayList<>();
		List<PurchaseRequestHead> updateRequestHeadDatas = new ArrayList<>();
		List<PurchaseRequestItem> insertRequestItems = new ArrayList<>();
		List<PurchaseRequestItem> updateRequestItems = new ArrayList<>();
		List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = new ArrayList<>();
		List<PurchaseRequestCostAttribution> purchaseRequestCostAttributions = new ArrayList<>();

		List<String> ids = new ArrayList<>();
		for(PurchaseRequestHeadVO requestHeadVO:purchaseRequestHeadVOS) {
			// The outside system's request number becomes the ERP application number, which is the
			// key used to match stored heads; the head's own request number is replaced below.
			requestHeadVO.setErpApplicationNumber(requestHeadVO.getRequestNumber());

			// An Assert failure inside (no matching template) aborts the whole batch before
			// anything is written.
			PurchaseRequestHead requestHead = setHeadDefaultValue(templateList,requestHeadVO,existDatasMap);

			PurchaseRequestHead purchaseRequestHead = existDatasMap.get(requestHeadVO.getErpApplicationNumber());
			if(purchaseRequestHead != null) {
				// The collected ids mark the heads whose children are deleted before the rebuilt
				// ones are inserted.
				ids.add(purchaseRequestHead.getId());

				// Keeping the stored id and internal request number makes the import an update of
				// the same row. For example, ERP number "A1", already stored as request "R9",
				// keeps "R9" instead of drawing a new code.
				requestHead.setId(purchaseRequestHead.getId());
				requestHead.setRequestNumber(purchaseRequestHead.getRequestNumber());
				updateRequestHeadDatas.add(requestHead);
			}else {

				requestHead.setId(IdWorker.getIdStr());
				// A new internal number is drawn from the "srmPurchaseRequestNumber" code rule,
				// with the head passed in.
				String nextCode = invokeBaseRpcService.getNextCode("srmPurchaseRequestNumber",requestHead);
				requestHead.setRequestNumber(nextCode);
				insertReqestHeadDatas.add(requestHead);
			}

			// Only stored items with this request number are candidates. toMap below throws
			// IllegalStateException if one request has duplicate item numbers.
			List<PurchaseRequestItem> purchaseRequestItems = existItemsMap.get(requestHead.getRequestNumber());
			Map<String,PurchaseRequestItem> existItemDatasMap = new HashMap<>();
			if(CollectionUtil.isNotEmpty(purchaseRequestItems)) {
				existItemDatasMap= purchaseRequestItems.stream()
						.collect(Collectors.toMap(PurchaseRequestItem::getItemNumber, Function.identity()));
			}

			// Items always go to the insert list, because dealItems gives each one a fresh id and
			// the stored items of matched heads are deleted first.
			if(CollectionUtil.isNotEmpty(requestHeadVO.getPurchaseRequestItemList())) {
				List<PurchaseRequestItem> itemList = dealItems(requestHead,requestHeadVO.getPurchaseRequestItemList(),existItemDatasMap);
				insertRequestItems.addAll(itemList);
			}

			if(CollectionUtil.isNotEmpty(requestHeadVO.getPurchaseRequestCostAttributionList())) {
				purchaseRequestCostAttributions.addAll(dealCostAttribution(requestHead,requestHeadVO.getPurchaseRequestCostAttributionList()));
			}

			if(CollectionUtil.isNotEmpty(requestHeadVO.getPurchaseAttachmentList())) {
				purchaseAttachmentDTOList.addAll(dealAttachment(requestHead,requestHeadVO.getPurchaseAttachmentList()));
			}
		}

		// Deletion must come before the inserts. The children of updated heads are rewritten with
		// new ids, so without this step the old and new rows would both remain.
		if(CollectionUtil.isNotEmpty(ids)) {
			purchaseRequestItemService.deleteByHeadIds(ids);
			purchaseRequestCostAttributionService.deleteByHeadIds(ids);
			purchaseAttachmentRpcService.deleteByMainIds(ids);
		}
		// Heads are saved before children. All database writes come after the loop, so a failure
		// while processing any head means none of this method's writes has been issued.
		if(CollectionUtil.isNotEmpty(insertReqestHeadDatas)) {
			purchaseRequestHeadService.saveBatch(insertReqestHeadDatas);
		}
		if(CollectionUtil.isNotEmpty(updateRequestHeadDatas)) {
			purchaseRequestHeadService.updateBatchById(updateRequestHeadDatas);
		}

		if(CollectionUtil.isNotEmpty(insertRequestItems)) {
			purchaseRequestItemService.saveBatch(insertRequestItems);
		}
		if(CollectionUtil.isNotEmpty(updateRequestItems)) {
			purchaseRequestItemService.updateBatchById(updateRequestItems);
		}

		if(CollectionUtil.isNotEmpty(purchaseRequestCostAttributions)) {
			purchaseRequestCostAttributionService.saveBatch(purchaseRequestCostAttributions);
		}
		if(CollectionUtil.isNotEmpty(purchaseAttachmentDTOList)) {
			purchaseAttachmentRpcService.insertBatchSomeColumn(purchaseAttachmentDTOList);
		}

	}

	/**
	 * 设置主单默认值
	 * @param purchaseRequestHeadVO
	 * @return
	 */
	private PurchaseRequestHead setHeadDefaultValue(List<TemplateHeadDTO> templates,PurchaseRequestHeadVO purchaseRequestHeadVO,Map<String, PurchaseRequestHead> existDatasMap){
		// The template is resolved first. BeanUtils then copies same-named properties from the VO,
		// and the fixed defaults below override any values the VO carried for those fields.
		TemplateHeadDTO template = getTemplates(templates,purchaseRequestHeadVO);
		//业务校验
		Assert.isTrue(template != null,"获取不到业务模板");
		PurchaseRequestHead purchaseRequestHead = new PurchaseRequestHead();
		BeanUtils.copyProperties(purchaseRequestHeadVO,purchaseRequestHead);
		purchaseRequestHead.setTemplateAccount(template.getElsAccount());
		purchaseRequestHead.setTemplateName(template.getTemplateName());
		purchaseRequestHead.setTemplateNumber(template.getTemplateNumber());
		// The template version must be non-null, or toString throws NullPointerException.
		purchaseRequestHead.setTemplateVersion(template.getTemplateVersion().toString());
		purchaseRequestHead.setDeleted(CommonConstant.DEL_FLAG_0);
		purchaseRequestHead.setElsAccount(TenantContext.getTenant());
		purchaseRequestHead.setMustMaterialNumber("1");
		// Imported heads are marked audit-finished and given the demand request status, whatever
		// the VO held.
		purchaseRequestHead.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
        purchaseRequestHead.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_DEMAND.getValue());
        // Only a sample flag of exactly "1" together with source type "SAP" selects "FW"; for
        // example, flag "1" with source type "ERP" falls to "BZ". This tests sourceType, whereas
        // template selection tests sourceSystem.
        if(StringUtils.isNotBlank(purchaseRequestHead.getSampleFlag()) && purchaseRequestHead.getSampleFlag().equals("1") && StringUtils.isNotBlank(purchaseRequestHead.getSourceType()) && purchaseRequestHead.getSourceType().equals("SAP")){
            //SAP来源的样品单走FW采购类型
            purchaseRequestHead.setPurchaseType("FW");
        }else {
            purchaseRequestHead.setPurchaseType("BZ");
        }
		return purchaseRequestHead;
	}

	/**
	 * 处理子项数据
	 * @param purchaseRequestItems
	 * @return
	 */
	List<PurchaseRequestItem> dealItems(PurchaseRequestHead requestHead, List<PurchaseRequestItem> purchaseRequestItems, Map<String,PurchaseRequestItem> existItemDatasMap){
        // The tactics list is fetched once per head, for the head's tenant account, and reused for
        // all of its items.
        List<ElsTacticsHeadDTO> elsTacticsHeadDTOS = elsTacticsLocalRpcService.getByBusinessType(requestHead.getElsAccount(),"demandPool");
        for(PurchaseRequestItem requestItem:purchaseRequestItems) {
			// Items are changed in place and returned as the same list. Head fields are copied
			// down so each item carries its head's id, numbers, company, applicant and types.
			requestItem.setHeadId(requestHead.getId());
			requestItem.setElsAccount(TenantContext.getTenant());
			requestItem.setDeleted(CommonConstant.DEL_FLAG_0);
			requestItem.setRequestType(requestHead.getRequestType());
			requestItem.setRequestNumber(requestHead.getRequestNumber());
			requestItem.setSourceNumber(requestHead.getErpApplicationNumber());
			requestItem.setSourceItemNumber(requestItem.getItemNumber());
			requestItem.setCompany(requestHead.getCompany());
			requestItem.setRepertoryUnit(requestItem.getPurchaseUnit());
			requestItem.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
			requestItem.setApplicant(requestHead.getApplicant());
			requestItem.setApplyDate(requestHead.getApplyDate());
			requestItem.setSourceType(requestHead.getSourceType());
			requestItem.setRequestType(requestHead.getRequestType());
			requestItem.setPurchaseType(requestHead.getPurchaseType());
			requestItem.setSampleFlag(requestHead.getSampleFlag());
			// sourceSystem must be non-null, or equals throws NullPointerException. Non-SAP items
			// with a blank sample flag get "0", while SAP items keep the blank flag.
			if(!requestHead.getSourceSystem().equals(RequestSourceSystemEnum.SAP.getValue()) && StringUtils.isBlank(requestHead.getSampleFlag())){
			    requestItem.setSampleFlag("0");
            }
			// The bean is looked up from the Spring context on each pass rather than injected.
			InquiryInvokeMainDataRpcService mainDataRpcService = SpringContextUtils.getBean(InquiryInvokeMainDataRpcService.class);
			//查询物料管理维度
			if (StringUtils.isNotBlank(requestItem.getMaterialNumber())) {
				// Only the first material returned supplies the source control value.
				List<PurchaseMaterialHeadDTO> materialHeadDTOList = mainDataRpcService.selectByMaterialNumberList(Arrays.asList(requestItem.getMaterialNumber()));
				if (CollectionUtil.isNotEmpty(materialHeadDTOList)) {
					requestItem.setSourceListControl(materialHeadDTOList.get(0).getSource());
				}

				//按物料和采购组织查询货源清单
				if (StringUtils.isNotBlank(requestItem.getPurchaseOrg())) {
					// The key has the form material_org; for example, material "100234" and org
					// "P01" give "100234_P01". The result records only whether any source list
					// exists ("1") or not ("0").
					String numberAndOrg = requestItem.getMaterialNumber() + "_" + requestItem.getPurchaseOrg();
					List<PurchaseMaterialSourceDTO> materialSourceDTOList = mainDataRpcService.selectSourceListByMaterialNumberPurchaseOrg(Arrays.asList(numberAndOrg));
					if (CollectionUtil.isEmpty(materialSourceDTOList)) {
						requestItem.setSourceListResult("0");
					} else {
						requestItem.setSourceListResult("1");
					}
				}
			}
			InquiryInvokeOrderRpcService inquiryInvokeOrderRpcService = SpringContextUtils.getBean(InquiryInvokeOrderRpcService.class);
			// A blank request type skips config matching and leaves priceController to the "0"
			// default below. A non-blank type with no config throws and aborts the whole import.
			if(StringUtils.isNotBlank(requestItem.getRequestType())){
				List<PurchaseOrderGenarateConfigDTO> orderGenarateConfigDTOList = inquiryInvokeOrderRpcService.queryOrderGenrateConfigByRequestType(Arrays.asList(requestItem.getRequestType()));
				if(CollectionUtil.isEmpty(orderGenarateConfigDTOList)){
					throw new ELSBootException(I18nUtil.translate("","勾选到的需求匹配到的订单生成配置为空，请检查是否维护对应的订单生成配置"));
				}
				// Each config is keyed as configTypeValue_purchaseRequestType_itemPurchaseType.
				// Configs that produce the same key overwrite one another, so the last one wins,
				// and each inner map holds exactly one config.
				Map<String,Map<PurchaseOrderGenarateConfigDTO,List>> orderGenerateMap = new HashMap<>();
				for(PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfigDTO : orderGenarateConfigDTOList){
					String orderGenarateKey = purchaseOrderGenarateConfigDTO.getConfigTypeValue()+"_"+purchaseOrderGenarateConfigDTO.getPurchaseRequestType()+"_"+ purchaseOrderGenarateConfigDTO.getItemPurchaseType();
					Map<PurchaseOrderGenarateConfigDTO,List> orderGenarateConfigDTOListMap = new HashMap<>();
					orderGenarateConfigDTOListMap.put(purchaseOrderGenarateConfigDTO,new ArrayList<>());
					orderGenerateMap.put(orderGenarateKey,orderGenarateConfigDTOListMap);
				}

				// The material-group key is tried first; for example, group "G1", type "RT" and
				// purchase type "BZ" give "G1_RT_BZ", and a null group gives "null_RT_BZ". The
				// fallback key starts with the underscore, which only a config with an empty
				// config type value produces.
				if(orderGenerateMap.containsKey(requestItem.getMaterialGroup()+"_"+requestHead.getRequestType()+"_"+requestItem.getPurchaseType())){
					Map<PurchaseOrderGenarateConfigDTO,List> orderGenarateConfigDTOListMap = orderGenerateMap.get(requestItem.getMaterialGroup()+"_"+requestHead.getRequestType()+"_"+requestItem.getPurchaseType());
					Set<PurchaseOrderGenarateConfigDTO> purchaseOrderGenarateConfigDTOS = orderGenarateConfigDTOListMap.keySet();
					List list = orderGenarateConfigDTOListMap.get(purchaseOrderGenarateConfigDTOS.iterator().next());
					list.add(requestItem);
					// The key set holds one config, so this copies that config's price info onto
					// the item.
					for(PurchaseOrderGenarateConfigDTO configDTO : purchaseOrderGenarateConfigDTOS){
						requestItem.setPriceController(configDTO.getPriceInfo());
					}
				} else if(orderGenerateMap.containsKey("_"+requestHead.getRequestType()+"_"+requestItem.getPurchaseType())) {
					Map<PurchaseOrderGenarateConfigDTO, List> orderGenarateConfigDTOListMap = orderGenerateMap.get("_" + requestHead.getRequestType() + "_" + requestItem.getPurchaseType());
					Set<PurchaseOrderGenarateConfigDTO> purchaseOrderGenarateConfigDTOS = orderGenarateConfigDTOListMap.keySet();
					List list = orderGenarateConfigDTOListMap.get(purchaseOrderGenarateConfigDTOS.iterator().next());
					list.add(requestItem);
					for (PurchaseOrderGenarateConfigDTO configDTO : purchaseOrderGenarateConfigDTOS) {
						requestItem.setPriceController(configDTO.getPriceInfo());
					}
				}
			}

			//查询是否有信息价
			List<PurchaseInformationRecordsDTO> purchaseInformationRecordsList = purchaseInformationRecordsService.selectList(null, AuditStatusEnum.AUDIT_FINISH.getValue(), PriceStatusEnum.EFFECTIVE.getValue(), new Date(), new Date(), (String) ObjectUtil.defaultIfBlank(requestItem.getMaterialNumber(), ""), (String) ObjectUtil.defaultIfBlank(requestItem.getPurchaseOrg(),""),(String)ObjectUtil.defaultIfBlank(requestItem.getFactory(), ""));
			// Any matching record moves the item to waiting-for-order; no match leaves it in the
			// demand pool.
			if (CollectionUtil.isNotEmpty(purchaseInformationRecordsList)) {
				requestItem.setPriceResult("1");
				requestItem.setItemStatus(PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());
			} else{
				requestItem.setPriceResult("0");
				requestItem.setItemStatus(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
			}
            // These defaults turn unset flags into "0". For example, an item without a purchase
            // org never gets a source list result and is saved with "0".
            requestItem.setPriceResult((String) ObjectUtil.defaultIfNull(requestItem.getPriceResult(), "0"));
			requestItem.setPriceController((String)ObjectUtil.defaultIfNull(requestItem.getPriceController(), "0"));
			requestItem.setSourceListResult((String) ObjectUtil.defaultIfNull(requestItem.getSourceListResult(), "0"));
			requestItem.setSourceListControl((String) ObjectUtil.defaultIfNull(requestItem.getSourceListControl(), "0"));

            // Only the first tactics entry is used, and a blank entity or object becomes "".
            if (CollectionUtil.isNotEmpty(elsTacticsHeadDTOS)) {
                requestItem.setTacticsEntity((String) ObjectUtil.defaultIfBlank(elsTacticsHeadDTOS.get(0).getTacticsEntity(), ""));
                requestItem.setTacticsObject((String) ObjectUtil.defaultIfBlank(elsTacticsHeadDTOS.get(0).getTacticsObject(), ""));
            }

            //查询拓展信息
            if (StringUtils.isNotBlank(requestItem.getMaterialNumber()) && StringUtils.isNotBlank(requestItem.getFactory())) {
                // fbk5, fbk3 and fbk4 of the first extension row feed the cycle, minimum order
                // quantity and pack quantity. A non-numeric fbk3 or fbk4 makes new BigDecimal
                // throw NumberFormatException.
                List<PurchaseMaterialItemExtendDTO> items = extendRpcService.getItems(requestItem.getFactory(),requestItem.getMaterialNumber());
                if (CollectionUtil.isNotEmpty(items)) {
                    //采购周期
                    requestItem.setProcurementCycle(StringUtils.isBlank(items.get(0).getFbk5()) ? "" : items.get(0).getFbk5());
                    //最小起订量
                    requestItem.setMinOrderQuantity(StringUtils.isBlank(items.get(0).getFbk3()) ? null : new BigDecimal(items.get(0).getFbk3()));
                    //最小包装量
                    requestItem.setMinPackQuantity(StringUtils.isBlank(items.get(0).getFbk4()) ? null : new BigDecimal(items.get(0).getFbk4()));
                }
            }

			//数量默认和仓库单位数量一致
			requestItem.setQuantity(requestItem.getRepertoryQuantity());
			PurchaseRequestItem existItem = existItemDatasMap.get(requestItem.getItemNumber());

			// Every item gets a fresh id, so re-imported items are always new rows; this relies on
			// dealDatas deleting the old items of matched heads.
			requestItem.setId(IdWorker.getIdStr());

		}

		return purchaseRequestItems;
	}

	/**
	 * 处理费用归属数据
	 * @return
	 */
	List<PurchaseRequestCostAttribution> dealCostAttribution(PurchaseRequestHead requestHead, List<PurchaseRequestCostAttribution> purchaseRequestCostAttributions){
		// Cost attributions are tagged in place with the head's id, tenant and request number and
		// given new ids. The head's id and request number must already be resolved.
		for(PurchaseRequestCostAttribution costAttribution:purchaseRequestCostAttributions) {
			costAttribution.setHeadId(requestHead.getId());
			costAttribution.setElsAccount(TenantContext.getTenant());
			costAttribution.setDeleted(CommonConstant.DEL_FLAG_0);
			costAttribution.setRequestNumber(requestHead.getRequestNumber());
			costAttribution.setId(IdWorker.getIdStr());
		}
		return purchaseRequestCostAttributions;
	}

	/**
	 * 处理附件数据
	 * @return
	 */
	List<PurchaseAttachmentDTO> dealAttachment(PurchaseRequestHead requestHead, List<PurchaseAttachmentDTO> purchaseAttachmentDTOS){
		// Attachments are tagged in place with the head id and the request number as source, with
		// the current tenant as both owner and uploader.
		for(PurchaseAttachmentDTO purchaseAttachmentDTO:purchaseAttachmentDTOS) {
			purchaseAttachmentDTO.setHeadId(requestHead.getId());
			purchaseAttachmentDTO.setElsAccount(TenantContext.getTenant());
			purchaseAttachmentDTO.setDeleted(CommonConstant.DEL_FLAG_0);
			purchaseAttachmentDTO.setUploadElsAccount(TenantContext.getTenant());
			purchaseAttachmentDTO.setBusinessType("purchaseRequest");
			purchaseAttachmentDTO.setSourceNumber(requestHead.getRequestNumber());
			purchaseAttachmentDTO.setSourceType("2");
		}
		return purchaseAttachmentDTOS;
	}

	/**
	 * 获取业务模板，根据查询条件匹配业务模板和获取实体信息
	 * @param purchaseRequestHead
	 * @return
	 */
	private TemplateHeadDTO getTemplates(List<TemplateHeadDTO> templateList,PurchaseRequestHeadVO purchaseRequestHead) {
		TemplateHeadDTO templateHeadDTO = new TemplateHeadDTO();
		// Both asserts throw IllegalArgumentException: the first when no templates exist at all,
		// the second when none belong to the current tenant.
		Assert.notEmpty(templateList,I18nUtil.translate("", "请先配置采购申请业务模板!"));

		// Templates without an account are dropped before grouping by account.
		Map<String, List<TemplateHeadDTO>> templateMap = templateList.stream().filter(a -> a.getElsAccount()!=null).collect(Collectors.groupingBy(o -> o.getElsAccount()));
		Assert.isTrue(CollectionUtil.isNotEmpty(templateMap.get(TenantContext.getTenant())),"企业级业务模板尚未配置！，请先配置采购申请业务模板");
		List<TemplateHeadDTO> templates = templateMap.get(TenantContext.getTenant());

		// The first template in list order that satisfies any rule wins. Null is returned when
		// none does, and the caller's assert then fails.
		for(TemplateHeadDTO template:templates){
			// For SAP requests the sample flag must be non-null, because equals is called on it.
			// "0" and "1" each select one fixed template number, and any other flag matches
			// nothing.
			if(RequestSourceSystemEnum.SAP.getValue().equals(purchaseRequestHead.getSourceSystem())) {
			    //若sap订单数据，校验是否样品，为样品走样品模板，为其他走其他物资模板
                if(purchaseRequestHead.getSampleFlag().equals("0") && template.getTemplateNumber().equals("TC2024061801")) {
                    return template;
                }
                if(purchaseRequestHead.getSampleFlag().equals("1") && template.getTemplateNumber().equals("TC2024080903")) {
                    return template;
                }
			}

			// Non-SAP requests choose by request type, which must be non-null. Four types share
			// one template; for example, a maintenance-services application selects the same
			// template as a materials-supplies request.
			if(!RequestSourceSystemEnum.SAP.getValue().equals(purchaseRequestHead.getSourceSystem()) ) {
                //判断办公用品类需求
                if (purchaseRequestHead.getRequestType().equals(RequestTypeEnum.offical_goods.getValue()) && template.getTemplateNumber().equals("TC2024080501")) {
                    return template;
                }

                //判断商城类的
                if (purchaseRequestHead.getRequestType().equals(RequestTypeEnum.mall_procurement.getValue()) && template.getTemplateNumber().equals("TC2024080502")) {
                    return template;
                }

                if (purchaseRequestHead.getRequestType().equals(RequestTypeEnum.fixed_assets.getValue()) && template.getTemplateNumber().equals("TC2024080503")) {
                    return template;
                }
                //采购申请、维保服务申请、材料物资、工程项目采购申请用一个模板
                List<String> list = Arrays.asList(RequestTypeEnum.procurement_application.getValue(), RequestTypeEnum.maintenance_services_application.getValue(), RequestTypeEnum.materials_supplies.getValue(), RequestTypeEnum.engineering_project_procurement_application.getValue());
                if (list.contains(purchaseRequestHead.getRequestType()) && template.getTemplateNumber().equals("TC2024080902")) {
                    return template;
                }
            }
		}

		return null;
	}
}
