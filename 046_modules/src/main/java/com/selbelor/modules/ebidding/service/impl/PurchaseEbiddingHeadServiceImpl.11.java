package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.bidding.enumerate.BusinessBillTypeEnum;
import com.selbelor.modules.bidding.service.PurchaseClarificationInfoService;
import com.selbelor.modules.bidding.service.impl.PurchaseClarificationInfoServiceImpl;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.job.utils.EbiddingJobUtil;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingConfirmService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingConfirmVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingMessageVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingPrintVO;
import com.selbelor.modules.inquiry.entity.PurchaseAwardOpinion;
import com.selbelor.modules.inquiry.enumerate.QualificationReviewEnum;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.service.PurchaseAwardOpinionService;
import com.google.common.collect.Lists;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Slf4j
@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PurchaseEbiddingHeadService, PurchaseExecuteReviewService {


	@Autowired
	private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;

	@Autowired
	private PurchaseEbiddingItemService purchaseEbiddingItemService;

	@Autowired
	private PurchaseEbiddingConfirmService purchaseEbiddingConfirmService;

	@Autowired
	private SaleEbiddingHeadService saleEbiddingHeadService;

	@Autowired
	private PurchaseAwardOpinionService purchaseAwardOpinionService;

	@Autowired
	private PurchaseEbiddingSupplierService ebiddingSupplierService;



	@Override
    public void failed(PurchaseEbiddingHead dbHead){
		// 竞价流标
		dbHead.setEbiddingStatus(EbiddingStatusEnum.BID_FAILED.getValue());
		this.updateById(dbHead);
		// 供应商维度，竞价流标
		saleEbiddingHeadService.failed(dbHead);
		// 删除所有job
		EbiddingJobUtil.deleteAllJob(dbHead);

		// 发送消息，通知供应商竞价流标
		dbHead = this.getById(dbHead.getId());
		log.info("竞价流标开始发送消息");

		List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
		// Collectors.toMap without a merge function throws IllegalStateException if two sale heads
		// share an ELS account, so one sale head per supplier account is assumed here even though
		// the map is not read afterwards.
		Map<String, SaleEbiddingHead> idMap = saleHeadList.stream().collect(Collectors.toMap(SaleEbiddingHead::getElsAccount, Function.identity()));
		List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
		// Accounts are de-duplicated so each supplier is notified once even if it has several
		// supplier rows.
		List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
		// The merge function keeps the last supplier name when the same account appears on several
		// supplier rows, so duplicates do not throw here, unlike the sale head map above.
		Map<String, String> supplierMap = supplierList.stream().collect(Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount, PurchaseEbiddingSupplier::getSupplierName, (v1, v2) -> v2));

		for (String toElsAccount : toElsAccountList) {
			PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
			BeanUtils.copyProperties(dbHead, messageVO);
			messageVO.setToElsAccount(toElsAccount);
			messageVO.setPurchaseCompanyName(SysUtil.getLoginUser().getCompanyName());
			messageVO.setSupplierName(supplierMap.get(toElsAccount));
		}
		// One message call covers every supplier account; the per-account view objects built in
		// the loop above are not passed along.
		super.sendMessage(TenantContext.getTenant(), "ebidding", "failureOfBid", dbHead.getId(), "ebiddingBusDataServiceImpl", toElsAccountList);
		log.info("竞价流标发送消息完毕");
	}

	/**
	 * Each account maps to a one-entry map of that same account to its link parameters; a repeated
	 * account keeps the last sale head.
	 */
	private Map<String, Map<String,JSONObject>> getReceiveParamMap(List<SaleEbiddingHead> dbSaleHeadList) {
		Map<String,Map<String,JSONObject>> result = new HashMap<>();
		// 按销售方ELS账号分组
		for(SaleEbiddingHead saleHead : dbSaleHeadList) {
			// 给模板管理返回的参数
			Map<String,JSONObject> receiveParamMap = new HashMap<>();
			JSONObject urlParam = new JSONObject();
			urlParam.put("id", saleHead.getId());
			urlParam.put("templateNumber", saleHead.getTemplateNumber());
			urlParam.put("templateVersion", saleHead.getTemplateVersion());
			urlParam.put("templateAccount", saleHead.getTemplateAccount());
			urlParam.put("busAccount", saleHead.getBusAccount());
			receiveParamMap.put(saleHead.getElsAccount(), urlParam);
			result.put(saleHead.getElsAccount(), receiveParamMap);
		}
		return result;
	}


	/**
	 * 给出价格说明
	 * @param headId        主表id
	 * @param pricingNotice 价格说明
	 */
	@Override
	public void pricingNotice(String headId, String pricingNotice) {
		// Only id and pricing notice are set, so an update that skips null fields changes just the
		// notice column.
		PurchaseEbiddingHead updateHead = new PurchaseEbiddingHead();
		updateHead.setId(headId);
		updateHead.setPricingNotice(pricingNotice);
		this.updateById(updateHead);
	}

	/**
	 * 获取电子竞价数据
	 *
	 * @param id 电子竞价主表ID
	 * @return 电子竞价数据
	 */
	@Override
	public JSONObject getEbinddingDataById(String id) {
		PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
		// A missing id gives null here and the property copy throws, so callers must pass an
		// existing head id.
		PurchaseEbiddingHead dbHead = baseMapper.selectById(id);
		BeanUtils.copyProperties(dbHead, messageVO);

		List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(id);
		// 无销售单时不设置采购方名称
		if (!saleHeadList.isEmpty()) {
			// The purchaser name is taken from the first sale head; all sale heads of one bidding
			// are expected to carry the same purchaser.
			messageVO.setPurchaseCompanyName(saleHeadList.get(0).getPurchaseName());
		}

		DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
		DictTranslateAspectParam param = new DictTranslateAspectParam();
		return dictTranslateService.parseJson(messageVO, param);
	}


	/**
	 * 获取电子竞价数据
	 *
	 * @param idList 电子竞价主表ID列表
	 * @return 电子竞价数据
	 */
	@Override
	public JSONArray getEbinddingDataById(List<String> idList) {
		JSONArray array = new JSONArray();
		for (String id : idList) {
			// One lookup per id, in input order; an unknown id fails the whole batch.
			array.add(this.getEbinddingDataById(id));
		}
		return array;
	}

	/**
	 * 供应商资审
	 *
	 * @param review   资审数据
	 */
	@Override
	public void executeReview(PurchaseQualificationReview review) {
		String headId = review.getRelationId();
		PurchaseEbiddingHead dbHead = this.getById(headId);
		// 当前时间须早于应答截止时间(无需应答时为竞价开始时间)
		Date applyEndTime = "1".equals(dbHead.getNeedEcho())?dbHead.getEchoEndTime():dbHead.getBeginTime();
		Assert.isTrue(applyEndTime.after(new Date()), I18nUtil.translate("i18n_alert_UJKIIRWxqUJ_b9732d1b", "审查时间已过，不可审查"));
		// 报价前资审
		if(QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())){
			return;
		}
		// 报价时资审
		this.executeReview(dbHead, review);
	}

	@Override
	public void executeReview(PurchaseEbiddingHead dbHead, PurchaseQualificationReview review) {
		// Items and confirmations are read from the initial snapshot stored at creation, not from
		// the current tables, so the republished bidding starts from the original lines.
		ElsInitialTableDTO initInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(dbHead.getId(), "item");
		List<PurchaseEbiddingItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEbiddingItem.class);
		// The supplier list holds only the reviewed supplier, so publishing reaches that one
		// supplier alone.
		List<PurchaseEbiddingSupplier> supplierList = Lists.newArrayList();
		PurchaseEbiddingSupplier supplier = new PurchaseEbiddingSupplier();
		supplier.setToElsAccount(review.getToElsAccount());
		supplier.setSupplierCode(review.getSupplierCode());
		supplier.setSupplierName(review.getSupplierName());
		supplier.setNeedCoordination(review.getNeedCoordination());
		supplierList.add(supplier);
		// 查询新建状态的竞价行
		List<String> itemStatusList = purchaseEbiddingItemService.selectByMainId(dbHead.getId()).stream().filter(item -> EbiddingItemStatusEnum.NEW.getValue().equals(item.getItemStatus())).map(PurchaseEbiddingItem::getItemStatus).distinct().collect(Collectors.toList());
		List<PurchaseAttachmentDemandDTO> demandList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(dbHead.getId());
		// Sub-tables are cleared and demand rows returned only while items are still new, so a
		// repeated review on an already published bidding does not rebuild them.
		if(itemStatusList.contains(EbiddingStatusEnum.NEW.getValue())) {
			// 1.先删除部分数据
			this.deleteSubTable(dbHead.getId());
			// 2.表单展示物料退回需求
			this.goBackDemand(initItemList, PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
		}
		// 读取初始确认信息
		ElsInitialTableDTO confirmInitInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(dbHead.getId(), "confirm");
		List<PurchaseEbiddingConfirmVO> confirmList = JSON.parseArray(confirmInitInfo.getBusinessInfoJson(), PurchaseEbiddingConfirmVO.class);
		// 3.资审通过，重新发布竞价
		dbHead.setEbiddingStatus("1".equals(dbHead.getNeedEcho())?EbiddingStatusEnum.WAIT_REPLY.getValue():EbiddingStatusEnum.WAIT_BIDDING.getValue());
		this.updateById(dbHead);

		// 附件要多保存一份
		List<PurchaseAttachmentDTO> purchaseAttachmentList  = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(review.getId());
		purchaseAttachmentList.forEach(attachment -> {
			// Clearing the id makes the batch insert create new attachment rows tied to the
			// bidding head instead of overwriting the review's own attachments.
			attachment.setId(null);
			attachment.setHeadId(dbHead.getId());
			attachment.setBusinessType("ebidding");
		});
		// 保存附件
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
		// 发布竞价
		AttachmentSendDTO sendVO = this.publishEbidding(dbHead, initItemList, supplierList, demandList, confirmList);

		// 为供应商添加澄清信息
		PurchaseClarificationInfoService purchaseClarificationInfoService =  SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
		purchaseClarificationInfoService.addClarificationInfoForSupplier(BusinessBillTypeEnum.EBIDDING.getValue(), dbHead.getEbiddingNumber(), supplier.getToElsAccount(), supplier.getSupplierName());

		// 保存销售方附件
		saveSaleAttachment(purchaseAttachmentList, sendVO);
	}

    private void saveSaleAttachment(List<PurchaseAttachmentDTO> purchaseAttachmentList, AttachmentSendDTO sendVO) {
        List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
        // Only the first key of the send map is used as the sale head id, which fits the single
        // supplier published during review; an empty map yields an empty head id.
        String saleHeadId = sendVO.getToSend().keySet().stream().findFirst().map(Object::toString).orElse("");
        purchaseAttachmentList.forEach(e -> {
			SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
			BeanUtils.copyProperties(e, saleAttachmentDTO);
			saleAttachmentDTO.setHeadId(saleHeadId);
			// Id is cleared so the sale side gets its own rows; send status 1 marks them as
			// already sent.
			saleAttachmentDTO.setId(null);
			saleAttachmentDTO.setSendStatus("1");
			saleAttachmentDTOList.add(saleAttachmentDTO);
		});
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachmentDTOList);
    }

    @Override
    public PurchaseEbiddingPrintVO printById(String id) {
        PurchaseEbiddingHead dbHead = this.getById(id);
        PurchaseEbiddingPrintVO printVO = new PurchaseEbiddingPrintVO();
        BeanUtils.copyProperties(dbHead, printVO);

        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        String ebiddingWay = dbHead.getEbiddingWay();
        String ebiddingType = dbHead.getEbiddingType();
        // Items are ranked by bidding way and type before first quote prices are filled in, so the
        // printed order follows the ranking.
        dbItemList = this.rankEbiddingItemData(dbItemList, ebiddingWay, ebiddingType);
        // 处理首次报价价格
        this.processFirstQuotePrice(id, dbHead, dbItemList);
        printVO.setPurchaseEbiddingItemList(dbItemList);

        List<PurchaseEbiddingSupplier> dbSupplierList = ebiddingSupplierService.selectByMainId(id);
        printVO.setPurchaseEbiddingSupplierList(dbSupplierList);

        List<PurchaseAwardOpinion> awardOpinionList = purchaseAwardOpinionService.selectByMainId(id);
        printVO.setPurchaseAwardOpinionList(awardOpinionList);
        if(CollectionUtil.isNotEmpty(awardOpinionList)){
            // The last opinion in the list supplies the pricing text and person, so list order
            // decides which opinion is printed.
            PurchaseAwardOpinion awardOpinion = awardOpinionList.get(awardOpinionList.size() - 1);
            printVO.setPricingInstructions(awardOpinion.getAwardOpinion());
            printVO.setPricingPeople(awardOpinion.getCreateById());
        }


		if(!org.springframework.util.ObjectUtils.isEmpty(printVO.getResultFlowId())){

		}

        printVO.setPurchaseEbiddingConfirmList(purchaseEbiddingConfirmService.selectByMainId(id));

        printVO.setPurchaseAttachmentDemandList(SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(id));
        List<PurchaseAttachmentDTO> attachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        printVO.setPurchaseAttachmentList(attachmentList);

        // 邀请供应商家数
        int supplierCounts = dbSupplierList.size();
        printVO.setSupplierCounts(supplierCounts);
        return printVO;
    }

    @Override
    public void checkEnquirySameMaterial(List<PurchaseEbiddingItem> itemList) {
        // Null or empty lists pass without checks.
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        // 行号为空时按序号补齐
        for (int i = 0; i < itemList.size(); i++) {
            if(StrUtil.isBlank(itemList.get(i).getItemNumber())) {
                itemList.get(i).setItemNumber(String.valueOf(i + 1));
            }
        }
        // 物料、工厂、库存地点均相同，则不允许重复添加
        Map<String, List<PurchaseEbiddingItem>> groupMap = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getMaterialNumber()))
                .collect(Collectors.groupingBy(item -> {
            String materialNumber = StrUtil.isNotBlank(item.getMaterialNumber()) ? item.getMaterialNumber() : "";
            String factory = StrUtil.isNotBlank(item.getFactory()) ? item.getFactory() : "";
            String storageLocation = StrUtil.isNotBlank(item.getStorageLocation()) ? item.getStorageLocation() : "";
            // Blank factory or location become empty parts, e.g. M1 with factory F1 and no
            // location gives key M1_F1_.
            return materialNumber + "_" + factory + "_" + storageLocation;
        }));
        groupMap.forEach((key, values) -> {
            if (values.size() > 1) {
                List<String> itemNumber = values.stream().map(PurchaseEbiddingItem::getItemNumber).collect(Collectors.toList());
                String msg = "行号：${0}，同一个物料同工厂同库存地点，无法同时竞价！";
                // Line numbers are joined as {1}、{3} into the message placeholder; the first
                // duplicate group found stops the check.
                throw new ELSBootException(I18nUtil.translate("i18n_alert_Ey0eImSLeRHeGMnCSheKOu_d05d927b", msg, new String[]{"{" + StrUtil.join("}、{", itemNumber) + "}"}));
            }
        });
    }
}
