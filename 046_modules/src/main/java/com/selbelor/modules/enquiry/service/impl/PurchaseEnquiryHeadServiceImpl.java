package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.CodeGeneratorUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.encryption.AesEncryptUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.ebidding.service.ProbeResultService;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryHeadMapper;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryItemHisMapper;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.inquiry.enumerate.EnquiryItemEvaluationStatusEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.qualification.service.PurchaseQualificationReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.inquiry.service.PublishToB2BService;
import com.selbelor.modules.inquiry.service.PurchaseAwardOpinionService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManageHeadService;
import com.selbelor.modules.rpc.service.InquiryInvokeContractService;

import jakarta.annotation.Resource;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购询价主
 */
@Slf4j
@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements PurchaseEnquiryHeadService, PurchaseExecuteReviewService {

	@Resource
	private EnquirySupplierListService enquirySupplierListService;
	@Autowired
	private PurchaseEnquiryItemService purchaseEnquiryItemService;
	@Resource
	private SaleEnquiryHeadService saleEnquiryHeadService;
	@Autowired
	private SaleEnquiryItemService saleEnquiryItemService;
	@Autowired
	private PurchaseRequestHeadService purchaseRequestHeadService;
	@Autowired
	private PurchaseRequestItemService purchaseRequestItemService;
	@Autowired
	private PublishToB2BService publishToB2BService;
	@Autowired
	private PurchaseAwardOpinionService purchaseAwardOpinionService;
	@Resource
	private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
	@Resource
	private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
	@Autowired
	@Lazy
	private PurchaseQualificationReviewService purchaseQualificationReviewService;
	@Autowired
	private PurchasePriceEvaluationManageHeadService purchasePriceEvaluationManageHeadService;
	@Resource
	private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
	@Resource
	private PurchaseEnquiryItemHisMapper purchaseEnquiryItemHisMapper;
	@Resource
	private InquiryInvokeContractService inquiryInvokeContractService;
	@Resource
	private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;

	@Autowired
	@Lazy
	private ProbeResultService probeResultService;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseEnquiryHeadVO purchaseEnquiryHeadVO) {
		//新增的责任人为空字段命中创建
		SysUtil.setNullCreate(purchaseEnquiryHeadVO);
		// The item list is read before the head is changed so the same list is used for insertData
		// and for marking the request rows as inquiry-built.
		List<PurchaseEnquiryItem> purchaseEnquiryItemList = purchaseEnquiryHeadVO.getPurchaseEnquiryItemList();

		//设置询价单主参和校验
		this.setHeadParamAndCheck(purchaseEnquiryHeadVO, false);

		// 获取单据编号
		String enquiryNumber = CodeGeneratorUtil.getNextCode("srmEnquiryNumber", purchaseEnquiryHeadVO);
		purchaseEnquiryHeadVO.setEnquiryNumber(enquiryNumber);

		super.setHeadDefaultValue(purchaseEnquiryHeadVO);
		this.baseMapper.insert(purchaseEnquiryHeadVO);
		this.insertData(purchaseEnquiryHeadVO, purchaseEnquiryItemList, purchaseEnquiryHeadVO.getEnquirySupplierListList(),
				purchaseEnquiryHeadVO.getPurchaseAttachmentDemandList(),purchaseEnquiryHeadVO.getPurchaseAttachmentList());
		//退回申请
		this.goBackDemand(purchaseEnquiryItemList, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
	}

	private void checkMaterialNumber(PurchaseEnquiryHead purchaseEnquiryHead, List<PurchaseEnquiryItem> itemList) {
		List<String> materialNumbers = itemList.stream().map(PurchaseEnquiryItem::getMaterialNumber).collect(Collectors.toList());
		List<String> collect = materialNumbers.stream()
				.filter(CharSequenceUtil::isNotBlank)
				.collect(Collectors.toList());
		itemList.forEach(e -> {
			// Evaluation status follows the head flag: "1" means rows wait for evaluation
			// submission, any other value, null included, means no evaluation.
			if ("1".equals(purchaseEnquiryHead.getIsEvaluation())) {
				e.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.WAIT_SUBMIT.getValue());
			} else {
				e.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.NO_EVALUATION.getValue());
			}
		});
		// Blank material numbers are ignored; with none left the method returns after setting
		// evaluation status.
		if (CollectionUtils.isEmpty(collect)) {
			return;
		}
		List<String> materialNumberList = collect.stream().distinct().collect(Collectors.toList());
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseEnquiryHeadVO purchaseEnquiryHead) {
		//新增的责任人为空字段命中创建
		SysUtil.setNullCreate(purchaseEnquiryHead);
		//设置询价单主参和校验
		this.setHeadParamAndCheck(purchaseEnquiryHead, false);
		//修改询价单主表相关信息
		boolean b = this.updateWithNullById(purchaseEnquiryHead);
		// An update that matches no row means the record changed or vanished since it was loaded;
		// the assertion throws and the transaction rolls back before any child data is touched.
		Assert.isTrue(b, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));

		//真实删除原有的询价单下的子表数据
		this.deleteSubTable(purchaseEnquiryHead.getId());
		//重新插入询价单的所有子表数据
		this.insertData(purchaseEnquiryHead, purchaseEnquiryHead.getPurchaseEnquiryItemList(), purchaseEnquiryHead.getEnquirySupplierListList(), purchaseEnquiryHead.getPurchaseAttachmentDemandList(), purchaseEnquiryHead.getPurchaseAttachmentList());
		//退回申请行
		this.goBackDemand(purchaseEnquiryHead.getPurchaseEnquiryItemList(), PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
	}

	/**
	 * 复制询价单
	 */
	@Override
	@SrmTransaction
	public void copy(PurchaseEnquiryHead applyHead, List<PurchaseEnquiryItem> applyItemList,
					 List<EnquirySupplierList> applySupplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList) {

		// Audit fields, identity, publish data, amounts, savings and workflow ids are cleared
		// here, so the copy is saved as a new document and does not inherit the source's id,
		// totals or approval flow.
		List<String> headFieldList = Arrays.asList("id", "documentId", "publishTime", "publishUser", "updateBy", "updateTime", "updateById", "createBy", "createTime", "createById", "enquiryAmount", "savingAmount", "savingRate", "quotedSupplier", "flowId", "resultFlowId");
		super.setFieldValueNull(applyHead, headFieldList);

		//询开标一览表密码需要解密回显给前台
		String word = applyHead.getOpenBidWord();
		// The open-bid password is decrypted only when the source is not in NEW status; a NEW head
		// keeps the stored value as is. If decryption returns null, the original string is kept,
		// trimmed.
		if (StrUtil.isNotBlank(word) && !EnquiryStatusEnum.NEW.getValue().equals(applyHead.getEnquiryStatus())) {
			String openBidWord = AesEncryptUtil.desEncrypt(word);
			applyHead.setOpenBidWord(openBidWord == null ? word.trim() : openBidWord.trim());
		}
		applyHead.setGenerateContract("0");
		if (CollectionUtil.isNotEmpty(applyItemList)) {
			applyItemList.forEach(e -> {
				e.setEvaluationStatus("1".equals(applyHead.getIsEvaluation()) ? EnquiryItemEvaluationStatusEnum.WAIT_SUBMIT.getValue()
						: EnquiryItemEvaluationStatusEnum.NO_EVALUATION.getValue());
				// Row number and every supplier-quoted field are cleared so the copied rows start
				// unquoted.
				e.setItemNumber(null);
				e.setSupplierRemark(null);
				e.setQuoteFlag(null);
				e.setPrice(null);
				e.setNetPrice(null);
				e.setNetAmount(null);
				e.setTaxAmount(null);
				if (StrUtil.isNotBlank(e.getCostFormJson())) {
					// Only the "data" key is dropped from the cost form, so the form layout is
					// kept while values filled in on the source are not carried over. The JSON is
					// rewritten only when that key was present.
					JSONObject jsonObject = JSONObject.parseObject(e.getCostFormJson());
					if (jsonObject.containsKey("data")) {
						jsonObject.remove("data");
						e.setCostFormJson(jsonObject.toJSONString());
					}
				}
			});
		}
		if (CollectionUtil.isNotEmpty(applySupplierList)) {
			// Coordination state belongs to the source document and is reset for every copied
			// supplier.
			applySupplierList.forEach(e -> e.setNeedCoordination(null));
		}
		PurchaseEnquiryHeadVO newPurchaseEnquiryHead = new PurchaseEnquiryHeadVO();
		// BeanUtils copies the cleaned head onto a VO because saveMain takes the VO type; the
		// child lists are attached afterwards because the plain head does not carry them.
		BeanUtils.copyProperties(applyHead, newPurchaseEnquiryHead);
		newPurchaseEnquiryHead.setPricedTime(null);
		newPurchaseEnquiryHead.setPackageOptFrist("");
		newPurchaseEnquiryHead.setPurchaseEnquiryItemList(applyItemList);
		newPurchaseEnquiryHead.setEnquirySupplierListList(applySupplierList);
		newPurchaseEnquiryHead.setPurchaseAttachmentDemandList(attachmentDemandList);
		// saveMain assigns a fresh enquiry number, fills default head values and re-inserts every
		// child list, so nothing here needs to set the number or the ids of the copied rows.
		this.saveMain(newPurchaseEnquiryHead);

	}

	private void deleteSubTable(String mainId) {
		//真实删除原有的询价单下的子表数据
		List<PurchaseEnquiryItem> itemList = this.purchaseEnquiryItemService.selectByMainId(mainId);
		// Items are read before deletion because their request rows must still be returned to the
		// pool afterwards.
		this.purchaseEnquiryItemService.deleteByMainId(mainId);
		this.enquirySupplierListService.deleteByMainId(mainId);

		//退回申请
		this.goBackDemand(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());

		//附件判断
		PurchaseAttachmentDemandRpcService purchaseAttachmentDemandRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class);
		// Attachment demands live behind an RPC service looked up at call time, so they are
		// deleted through it rather than through a local mapper.
		purchaseAttachmentDemandRpcService.deleteByMainId(mainId);
	}

}
