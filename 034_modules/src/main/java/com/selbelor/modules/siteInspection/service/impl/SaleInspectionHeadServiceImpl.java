/*
 * Handles the sale-side site-inspection document: self-assessment scoring of its items, the
 * assembled read view, and syncing of linked eight-discipline reports and rectifications. Saving
 * only stores item scores and sends a message to the head's bus account. Submitting also checks
 * each score against the item's full mark, mirrors item and head results onto the linked
 * purchase-side records, and, once countNoScoreItem reports no unscored item, computes the
 * class-weighted total, looks up a grade band and sets the final status. setRectification runs the
 * report sync and then the rectification sync over the same head objects, so a status set in the
 * first pass is carried into the second pass's write.
 */
package com.selbelor.modules.siteInspection.service.impl;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.i18n.I18nBaseEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.eightReport.enumerate.EightReportStatusEnum;
import com.selbelor.modules.quality.enumerate.SupplierRectificationStatusEnum;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionHead;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionItem;
import com.selbelor.modules.siteInspection.entity.SaleInspectionHead;
import com.selbelor.modules.siteInspection.entity.SaleInspectionItem;
import com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum;
import com.selbelor.modules.siteInspection.mapper.ElsInspectionStandardItemDetailMapper;
import com.selbelor.modules.siteInspection.mapper.ElsInspectionStandardScoreGradeMapper;
import com.selbelor.modules.siteInspection.mapper.PurchaseInspectionHeadMapper;
import com.selbelor.modules.siteInspection.mapper.PurchaseInspectionItemMapper;
import com.selbelor.modules.siteInspection.mapper.SaleInspectionHeadMapper;
import com.selbelor.modules.siteInspection.mapper.SaleInspectionItemMapper;
import com.selbelor.modules.siteInspection.mapper.SaleInspectionPlanMapper;
import com.selbelor.modules.siteInspection.mapper.SaleInspectionScoreGroupMapper;
import com.selbelor.modules.siteInspection.rpc.SiteInspectBaseRpcService;
import com.selbelor.modules.siteInspection.service.SaleInspectionHeadService;
import com.selbelor.modules.siteInspection.utils.BigDecimalUtil;
import com.selbelor.modules.siteInspection.vo.EightReportVo;
import com.selbelor.modules.siteInspection.vo.SaleInspectionHeadVO;
import com.selbelor.modules.siteInspection.vo.SaleInspectionScoreReqVo;
import com.selbelor.modules.siteInspection.vo.SaleRectificationVO;
import com.selbelor.modules.siteInspection.vo.ScoreGroupVo;
import com.selbelor.modules.siteInspection.vo.ScoreItemVo;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SaleInspectionHeadServiceImpl extends BaseServiceImpl<SaleInspectionHeadMapper, SaleInspectionHead> implements SaleInspectionHeadService {

	@Resource
	private SaleInspectionHeadMapper headMapper;
	@Resource
	private SaleInspectionItemMapper itemMapper;
	@Resource
	private SaleInspectionScoreGroupMapper scoreGroupMapper;
	@Resource
	private SaleInspectionPlanMapper planMapper;
	/**
	 * Purchase-side mappers: the sale head's relationId and each sale item's sourceId point at
	 * these records, which receive mirrored results on submit.
	 */
	@Resource
	private PurchaseInspectionHeadMapper pHeadMapper;
	@Resource
	private PurchaseInspectionItemMapper pItemMapper;
	@Resource
	private ElsInspectionStandardItemDetailMapper itemDetailMapper;
	@Resource
	private ElsInspectionStandardScoreGradeMapper gradeMapper;
	@Autowired
	private SiteInspectBaseRpcService baseRpcService;


	/** 获取小数点位数 */
	private int getDecimalPlace(String fullMark){
		// Counts digits after the first dot, so "10.5" gives 1 and "100" gives 2; the result is
		// the scale the class scores are rounded to.
		return fullMark.contains(".")?fullMark.split("\\.")[1].length():2;
	}

	/** 保存评分 */
	private void saveScoreItem(SaleInspectionScoreReqVo reqVo){
		// Every loaded item is written back, including items with no matching request entry, which
		// keep their loaded values; if several request entries share an id, the last one wins.
		List<ScoreItemVo> itemVos = itemMapper.getScoreItem(reqVo.getId());
		itemVos.forEach(itemVo ->{
			reqVo.getInspectionItemList().forEach(reqItem ->{
				if(!itemVo.getId().equals(reqItem.getId())){
					return;
				}
				itemVo.setSelfAssessmentScore(reqItem.getSelfAssessmentScore())
						.setSelfAssessmentResult(reqItem.getSelfAssessmentResult());
			});
			itemMapper.updateById(itemVo);
		});
	}

	/** 提交评分 */
	private void submitScoreItem(SaleInspectionScoreReqVo reqVo){
		List<ScoreItemVo> itemVos = itemMapper.getScoreItem(reqVo.getId());
		itemVos.forEach(itemVo ->{
			reqVo.getInspectionItemList().forEach(reqItem ->{
				if(!itemVo.getId().equals(reqItem.getId())){
					return;
				}
				// Read the same way as the null check in getById, the assertion stops the submit
				// when the submitted score is greater than the item's full mark, so nothing past
				// that item is saved in this transaction.
				AssertI18nUtil.isTrue(BigDecimalUtil.bigThan(reqItem.getSelfAssessmentScore(), itemVo.getFullMark()),
						I18nSiteInspectEnum.SCORE_BIG_FULL_MARK);
				itemVo.setSelfAssessmentScore(reqItem.getSelfAssessmentScore())
						.setSelfAssessmentResult(reqItem.getSelfAssessmentResult());
			});
			itemMapper.updateById(itemVo);
			// Only items copied from a purchase-side item carry a sourceId; the new purchase
			// entity has just the id, score and result set, so only those values are meant to be
			// written.
			if(StringUtils.isBlank(itemVo.getSourceId())){
				return;
			}
			PurchaseInspectionItem purInspectionItem = new PurchaseInspectionItem();
			purInspectionItem.setSelfAssessmentResult(itemVo.getSelfAssessmentResult())
					.setSelfAssessmentScore(itemVo.getSelfAssessmentScore())
					.setId(itemVo.getSourceId());
			pItemMapper.updateById(purInspectionItem);
		});
	}

	/**
	 * 	获取总得分
	 * 	按检查项分类：分类得分=【 ∑（单项分值 × 单项权重)/分类满分合计】×（标准满分），总得分为各分类得分之和
	 */
	private BigDecimal getSumScore(String headId, String standardFullMarks){
		// The list must hold at least one item, since its first item's full mark fixes the
		// rounding scale for every class.
		List<ScoreItemVo> scoreItemVos = itemMapper.getAllScoreItem(headId);
		int decimalPlace = getDecimalPlace(scoreItemVos.get(0).getFullMark());
		Map<String,BigDecimal> mapGroup =scoreItemVos.parallelStream().collect(Collectors.groupingBy(
				ScoreItemVo::getInspectionItemClassify,
				Collectors.collectingAndThen(Collectors.toList(),
						m -> {
							BigDecimal sumResult = m.parallelStream().map(i -> {
								return new BigDecimal(i.getFullMark());
							}).reduce(BigDecimal.ZERO,BigDecimal::add);
							return m.parallelStream().map(i -> {
										return BigDecimalUtil.multiplyWeight(i.getScore(), i.getWeight());
									}).reduce(BigDecimal.ZERO,BigDecimal::add)
									.multiply(new BigDecimal(standardFullMarks))
									.divide(sumResult,decimalPlace,4);
						}
				)));
		BigDecimal sumSocre = BigDecimalUtil.getZero();
		for(Map.Entry<String,BigDecimal> entry:mapGroup.entrySet()){
			sumSocre = sumSocre.add(entry.getValue());
		}
		return sumSocre;
	}

	/** 更新评分结束单据 */
	private void updateScoreFinish(ScoreGroupVo scoreGroupVo, String headId, String relationId, String sumSocre, SaleInspectionHead sInspectionHead){
		// No grade band gives "2"; a band whose conclusion is "2" gives "5"; any other band gives
		// "6".
		String status = scoreGroupVo == null?"2":("2".equals(scoreGroupVo.getInspectionConclusion())?"5":"6");
		SaleInspectionHead saleInspectionHead = new SaleInspectionHead();
		saleInspectionHead.setSelfAssessmentScore(sumSocre)
				.setDocumentsStatus(status)
				.setScoreGrade(scoreGroupVo!=null?scoreGroupVo.getScoreGrade():null)
				.setInspectionConclusion(scoreGroupVo!=null?scoreGroupVo.getInspectionConclusion():null)
				.setId(headId);
		headMapper.updateById(saleInspectionHead);
		// The purchase head receives the same score, status, grade and conclusion as the sale head
		// so both sides show one result.
		PurchaseInspectionHead purchaseInspectionHead = new PurchaseInspectionHead();
		purchaseInspectionHead.setSelfAssessmentScore(sumSocre)
				.setDocumentsStatus(status)
				.setScoreGrade(saleInspectionHead.getScoreGrade())
				.setInspectionConclusion(saleInspectionHead.getInspectionConclusion())
				.setId(relationId);
		pHeadMapper.updateById(purchaseInspectionHead);
		// For status "6" the purchase head is re-read after the update so the plan service
		// receives its stored state; the plan service bean is fetched from the Spring context at
		// call time.
		if("6".equals(purchaseInspectionHead.getDocumentsStatus())){
			PurchaseInspectionHead inspectionHead = pHeadMapper.selectById(relationId);
			purchaseInspectionHead.setDocumentsSerialNumber(sInspectionHead.getDocumentsSerialNumber());
			ElsInspectionPlanHeadServiceImpl planHeadService = SpringContextUtils.getBean(ElsInspectionPlanHeadServiceImpl.class);
			planHeadService.caseClosedWriteBackPlanItem(inspectionHead);
		}
	}

	/** 发送文件到采方 */
	private void sendFile(String saleHeadId, String purchaseHeadId, String elsAccount, String toElsAccount){
		AttachmentSendDTO attachmentSendVO = new AttachmentSendDTO();
		attachmentSendVO.setHeadId(saleHeadId);
		attachmentSendVO.setElsAccount(elsAccount);
		Map<String, String> toSend = Maps.newHashMap();
		// The map key is the purchase head that receives the sale head's attachments and the value
		// is the receiving account.
		toSend.put(purchaseHeadId, toElsAccount);
		attachmentSendVO.setToSend(toSend);
		baseRpcService.sendSaleFile(attachmentSendVO);
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void saveItemScore(SaleInspectionScoreReqVo reqVo){
		SaleInspectionHead head = headMapper.selectById(reqVo.getId());
		// Read like the null check in getById, this refuses scoring unless the document status is
		// "1".
		AssertI18nUtil.isTrue(!"1".equals(head.getDocumentsStatus()),
				I18nSiteInspectEnum.SALE_CAN_NOT_SCORE);
		saveScoreItem(reqVo);
		// Notifies the head's bus account about the linked purchase document (relationId) after
		// the scores are stored.
		super.sendMessage(head.getBusAccount(),"siteInspection", "ratingSupplier",
				head.getRelationId(), "siteInspectionBusDataServiceImpl",
				Arrays.asList(head.getBusAccount()));
	}
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void submitItemScore(SaleInspectionScoreReqVo reqVo){
		SaleInspectionHead head = headMapper.selectById(reqVo.getId());
		AssertI18nUtil.isTrue(!"1".equals(head.getDocumentsStatus()),
				I18nSiteInspectEnum.SALE_CAN_NOT_SCORE);
		submitScoreItem(reqVo);
		// While any item is still unscored, the submitted items stay stored but the head total,
		// status and attachments are left untouched until a later submit completes them.
		if(itemMapper.countNoScoreItem(reqVo.getId()) > 0){
			return;
		}
		BigDecimal sumScore = getSumScore(head.getId(), head.getStandardFullMarks());
		// A grade band is looked up only when the inspection step is "1"; otherwise it stays null,
		// which makes updateScoreFinish set status "2".
		ScoreGroupVo scoreGroupVo = "1".equals(head.getInspectionStep())?
				gradeMapper.getScoreGroupByScore(head.getInspectionStandardName(), head.getInspectionStandardVersion(),
						sumScore, head.getBusAccount()) : null;
		updateScoreFinish(scoreGroupVo, head.getId(), head.getRelationId(), sumScore.toString(), head);
		// The current tenant is the sender and the head's bus account the receiver of the
		// attachments.
		sendFile(head.getId(), head.getRelationId(), TenantContext.getTenant(), head.getBusAccount());
	}

	@Override
	@Transactional(readOnly = true, rollbackFor = Exception.class)
	public SaleInspectionHeadVO getById(String id){
		SaleInspectionHeadVO resVo = new SaleInspectionHeadVO();
		SaleInspectionHead head = headMapper.selectById(id);
		// The helper fails when its condition holds, so a missing head stops here before any copy
		// or further query.
		AssertI18nUtil.isTrue(head == null, I18nBaseEnum.RECORD_IS_NULL);
		BeanUtils.copyProperties(head, resVo);
		List<SaleInspectionItem> itemList = itemMapper.selectByMainId(id);
		if(!CollectionUtils.isEmpty(itemList)){
			// Each item gets the detail rows of the standard item it came from, looked up by
			// standard item id.
			itemList.forEach(item->{
				item.setItemDetailList(itemDetailMapper.selectWithoutElsAccountByItemId(
				item.getInspectionStandardItemId()));
			});
		}
		resVo.setInspectionItemList(itemList);
		resVo.setScoreGroupList(scoreGroupMapper.selectByMainId(id));
		resVo.setInspectionPlanList(planMapper.selectByMainId(id));
		resVo.setAttachmentList(baseRpcService.saleSelectByMainId(id));
		return resVo;
	}

	/** 获取八断报更新八断报状态 */
	private void setEightReport(List<SaleInspectionHead> heads){
		if(CollectionUtils.isEmpty(heads)){
			return;
		}
		// Only links that are set and not yet at D9 need a remote check; duplicates are dropped so
		// each number is queried once.
		List<String> ltNums = heads.stream().filter(head2->{
			return StringUtils.isNotBlank(head2.getEightReportNumber()) &&
					!EightReportStatusEnum.D9.getValue().equals(head2.getEightReportStatus());
		}).map(SaleInspectionHead::getEightReportNumber).distinct().collect(Collectors.toList());
		if(CollectionUtils.isEmpty(ltNums)){
			return;
		}
		// The first head's bus account is used for the whole batch, so every head passed in is
		// expected to share it.
		List<EightReportVo> eightReportVos = headMapper.selectWithoutElsAccountEightReport(
				heads.get(0).getBusAccount(), ltNums);
		if(CollectionUtils.isEmpty(eightReportVos)){
			// When none of the numbers is found, every head that carries a report number has its
			// link cleared both in memory and in the table.
			heads.forEach(saleHead->{
				if(StringUtils.isBlank(saleHead.getEightReportNumber())){
					return;
				}
				saleHead.setEightReportNumber(null)
						.setEightReportStatus(null)
						.setEightReportEvaluate(null);
				headMapper.clearEightReport(saleHead.getId());
			});
			return;
		}
		Map<String, EightReportVo> mapEightReportVos = eightReportVos.stream().collect(
				Collectors.toMap(EightReportVo::getEightDisciplinesNumber, reportVo -> reportVo));
		for(SaleInspectionHead head:heads){
			if(StringUtils.isBlank(head.getEightReportNumber()) ||
					EightReportStatusEnum.D9.getValue().equals(head.getEightReportStatus())){
				continue;
			}
			EightReportVo reportVo = mapEightReportVos.get(head.getEightReportNumber());
			// A report that exists and is not flagged deleted refreshes the head; reaching D9 also
			// sets the document status to "6". A missing or deleted report drops the link below.
			if(reportVo != null && CommonConstant.DEL_FLAG_0.intValue() == reportVo.getDeleted()){
				head.setEightReportStatus(reportVo.getEightDisciplinesStatus())
						.setEightReportEvaluate(reportVo.getClosedCondition());
				if(EightReportStatusEnum.D9.getValue().equals(reportVo.getEightDisciplinesStatus())){
					head.setDocumentsStatus("6");
				}
				headMapper.updateEightReport(head.getId(), head.getEightReportStatus(), head.getEightReportEvaluate(),
						head.getDocumentsStatus());
				continue;
			}
			head.setEightReportNumber(null)
					.setEightReportStatus(null)
					.setEightReportEvaluate(null);
			headMapper.clearEightReport(head.getId());
		}
	}

	/** 获取销售整改更新整改状态 */
	private void setSaleRectification(List<SaleInspectionHead> heads){
		if(CollectionUtils.isEmpty(heads)){
			return;
		}
		// Same selection rule as the report sync: a code must be set and not already at
		// RECTIFICATIONED.
		List<String> ltNums = heads.stream().filter(head2->{
			return StringUtils.isNotBlank(head2.getReportCode()) &&
					!SupplierRectificationStatusEnum.RECTIFICATIONED.getValue().equals(head2.getRectificationStatus());
		}).map(SaleInspectionHead::getReportCode).distinct().collect(Collectors.toList());
		if(CollectionUtils.isEmpty(ltNums)){
			return;
		}
		List<SaleRectificationVO> reportVos = baseMapper.selectWithoutElsAccountSaleRectification(
				heads.get(0).getBusAccount(), ltNums);
		// When no rectification is found, every head carrying a report code is unlinked in memory
		// and in the table.
		if(CollectionUtils.isEmpty(reportVos)){
			heads.forEach(saleHead->{
				if(StringUtils.isBlank(saleHead.getReportCode())){
					return;
				}
				saleHead.setReportCode(null)
						.setRectificationStatus(null)
						.setRectificationConclusion(null);
				baseMapper.clearSaleRectification(saleHead.getId());
			});
			return;
		}
		// As with reports, duplicate report codes in the result make toMap throw
		// IllegalStateException.
		Map<String, SaleRectificationVO> mapSaleReportVos = reportVos.stream().collect(
				Collectors.toMap(SaleRectificationVO::getReportCode, reportVo -> reportVo));
		for(SaleInspectionHead head:heads){
			if(StringUtils.isBlank(head.getReportCode()) ||
					SupplierRectificationStatusEnum.RECTIFICATIONED.getValue().equals(head.getRectificationStatus())){
				continue;
			}
			SaleRectificationVO reportVo = mapSaleReportVos.get(head.getReportCode());
			// A rectification in RETURNED status is handled like a missing or deleted one, so the
			// head's link is cleared instead of refreshed.
			if(reportVo != null && CommonConstant.DEL_FLAG_0.intValue() == reportVo.getDeleted() &&
					!SupplierRectificationStatusEnum.RETURNED.getValue().equals(reportVo.getRectificationStatus())){
				head.setRectificationStatus(reportVo.getRectificationStatus())
						.setRectificationConclusion(reportVo.getRectificationConclusion());
				if(SupplierRectificationStatusEnum.RECTIFICATIONED.getValue().equals(reportVo.getRectificationStatus())){
					head.setDocumentsStatus("6");
				}
				// The status written here may already be "6" from the report pass, because both
				// passes change the same head objects.
				headMapper.updateSaleRectification(head.getId(), head.getRectificationStatus(),
						head.getRectificationConclusion(), head.getDocumentsStatus());
				continue;
			}
			head.setReportCode(null)
					.setRectificationStatus(null)
					.setRectificationConclusion(null);
			headMapper.clearSaleRectification(head.getId());
		}
	}

	/**
	 * Report sync runs before rectification sync; the heads list is changed in place, so the
	 * caller sees the refreshed and cleared fields.
	 */
	@Override
	@SrmTransaction(rollbackFor = Exception.class)
	public void setRectification(List<SaleInspectionHead> heads){
		// 1. 获取八断报更新八断报状态
		setEightReport(heads);
		// 2. 获取销售整改更新整改状态
		setSaleRectification(heads);
	}
}
