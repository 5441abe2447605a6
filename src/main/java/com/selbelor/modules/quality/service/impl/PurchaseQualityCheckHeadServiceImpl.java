/*
 * Manages buyer-side quality inspection documents: a head record plus item rows, stored through
 * the head and item mappers and rewritten as a whole whenever items change. Documents are created
 * by hand, copied from an existing one, or built from goods-receipt voucher lines. They move from
 * new to in-inspection on submit and to done on publish. Several methods derive the audit status
 * from the publish-audit flag, where "1" means approval is needed, and publish refuses to run
 * until that approval is finished. Publishing can mirror the document as a supplier-side record,
 * send attachments and a message, and start a charge-against step for voucher-sourced documents;
 * two further methods pull from or push to an ERP interface.
 */
package com.selbelor.modules.quality.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.delivery.enumerate.CheckStatusEnum;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.quality.api.dto.PurchaseQualityCheckItemDTO;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckHead;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;
import com.selbelor.modules.quality.entity.SaleQualityCheckHead;
import com.selbelor.modules.quality.entity.SaleQualityCheckItem;
import com.selbelor.modules.quality.enumerate.CheckSourceTypeEnum;
import com.selbelor.modules.quality.mapper.PurchaseQualityCheckHeadMapper;
import com.selbelor.modules.quality.mapper.PurchaseQualityCheckItemMapper;
import com.selbelor.modules.quality.mapper.SaleQualityCheckHeadMapper;
import com.selbelor.modules.quality.mapper.SaleQualityCheckItemMapper;
import com.selbelor.modules.quality.rpc.service.QualityInvokeMaterialRpcService;
import com.selbelor.modules.quality.rpc.service.QualityInvokeSupplierRpcService;
import com.selbelor.modules.quality.service.PurchaseQualityCheckHeadService;
import com.selbelor.modules.quality.service.PurchaseQualityCheckItemService;
import com.selbelor.modules.quality.service.SaleQualityCheckItemService;
import com.selbelor.modules.quality.vo.PurchaseQualityCheckHeadVO;
import com.selbelor.modules.report.rpc.service.InvokeOrderRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The write paths follow one order: the head is inserted or updated first, the head's item rows
 * are deleted where they already exist, then the items are saved again carrying the head's id, so
 * the head id must exist before insertData runs.
 */
@Slf4j
@Service
public class PurchaseQualityCheckHeadServiceImpl extends BaseServiceImpl<PurchaseQualityCheckHeadMapper, PurchaseQualityCheckHead> implements PurchaseQualityCheckHeadService {

	@Resource
	private PurchaseQualityCheckHeadMapper purchaseQualityCheckHeadMapper;
	@Resource
	private PurchaseQualityCheckItemMapper purchaseQualityCheckItemMapper;
	@Resource
	private PurchaseQualityCheckItemService purchaseQualityCheckItemService;
	@Resource
	private SaleQualityCheckHeadMapper saleQualityCheckHeadMapper;
	@Resource
	private SaleQualityCheckItemMapper saleQualityCheckItemMapper;
	@Resource
	private SaleQualityCheckItemService saleQualityCheckItemService;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private QualityInvokeSupplierRpcService qualityInvokeSupplierRpcService;
	@Autowired
	private InvokeOrderRpcService invokeOrderRpcService;
	/**
	 * Material lookup service, used only by createQuality to fill item fields from the material
	 * head of each voucher line.
	 */
	@Autowired
	private QualityInvokeMaterialRpcService purchaseMaterialHeadRpcService;
	@Autowired
	private InterfaceUtil interfaceUtil;
	@Autowired
	private InvokeAccountRpcService invokeAccountRpcService;

	/**
	 * 保存质检单
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseQualityCheckHead purchaseQualityCheckHead, List<PurchaseQualityCheckItem> purchaseQualityCheckItemList) {
        // A blank status means a brand-new document, so it starts in the NEW state; a status
        // supplied by the caller is kept.
        if (StrUtil.isBlank(purchaseQualityCheckHead.getCheckStatus())) {
        	purchaseQualityCheckHead.setCheckStatus(CheckStatusEnum.NEW.getValue());
		}
        // Without an explicit source the document counts as entered by hand.
        if (StrUtil.isBlank(purchaseQualityCheckHead.getSourceType())) {
        	purchaseQualityCheckHead.setSourceType(CheckSourceTypeEnum.MANUAL.getValue());
		}
		purchaseQualityCheckHead.setBusAccount(TenantContext.getTenant());
		// A document number is only drawn from the numbering service when the caller supplied
		// none, so a supplied number is stored unchanged.
		if(StrUtil.isBlank(purchaseQualityCheckHead.getCheckNumber())){
			purchaseQualityCheckHead.setCheckNumber(invokeBaseRpcService.getNextCode("srmCheckNumber", purchaseQualityCheckHead));
		}
		//判断发布是否需要审批
		String publishAudit = purchaseQualityCheckHead.getPublishAudit();
		//设置默认值
		setDefualtValue(purchaseQualityCheckHead);
		//保留传入的审批设置，不被默认值覆盖
		if(StrUtil.isNotBlank(publishAudit)){
			// The flag is read before setDefualtValue because template defaults are copied over
			// the head; restoring it here lets a caller's non-blank setting win over the template,
			// while a blank one lets the template decide.
			purchaseQualityCheckHead.setPublishAudit(publishAudit);
		}
		// "1" requires approval, so the document starts in the new-audit state; any other value,
		// including null, marks it as not requiring approval.
		if("1".equals(purchaseQualityCheckHead.getPublishAudit())){
			purchaseQualityCheckHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else{
			purchaseQualityCheckHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		// The head is inserted before its items because insertData copies the head's id onto every
		// item as its foreign key.
		purchaseQualityCheckHeadMapper.insert(purchaseQualityCheckHead);
		insertData(purchaseQualityCheckHead, purchaseQualityCheckItemList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseQualityCheckHead purchaseQualityCheckHead, List<PurchaseQualityCheckItem> purchaseQualityCheckItemList) {
		//判断发布是否需要审批
		String publishAudit = purchaseQualityCheckHead.getPublishAudit();
		// Unlike saveMain, the flag comes straight from the incoming head with no template
		// defaults applied, so a missing flag resets the audit status to not-required.
		if("1".equals(publishAudit)){
			purchaseQualityCheckHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else{
			purchaseQualityCheckHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}

		// The head is updated by id; its items are then deleted and reinserted rather than matched
		// row by row, so an item left out of the list is removed.
		purchaseQualityCheckHeadMapper.updateById(purchaseQualityCheckHead);

		// 1.先删除子表数据
		purchaseQualityCheckItemMapper.deleteByMainId(purchaseQualityCheckHead.getId());

		// 2.子表数据重新插入
		insertData(purchaseQualityCheckHead, purchaseQualityCheckItemList);
	}

	/**
	 * Attaches the given items to a head and batch-saves them; a null list does nothing and an
	 * empty one skips the batch call.
	 */
	private void insertData(PurchaseQualityCheckHead purchaseQualityCheckHead, List<PurchaseQualityCheckItem> purchaseQualityCheckItemList) {
		if(purchaseQualityCheckItemList != null){
			for(PurchaseQualityCheckItem entity:purchaseQualityCheckItemList){
				//外键设置
				entity.setHeadId(purchaseQualityCheckHead.getId());
				// Ids are cleared so every row is saved as a new record, even when the items came
				// from an existing document as in copy.
				entity.setId(null);
				entity.setCheckNumber(purchaseQualityCheckHead.getCheckNumber());
				// The item number is set to the head's id, so all items of one head carry the same
				// item number.
				entity.setItemNumber(purchaseQualityCheckHead.getId());
				SysUtil.setSysParam(entity,purchaseQualityCheckHead);
			}
			if (!purchaseQualityCheckItemList.isEmpty()) {
				purchaseQualityCheckItemService.saveBatch(purchaseQualityCheckItemList);
			}
		}
	}

	/**
	 * 删除一对多
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Items are removed by head id before the head itself, the same order used for each id in
		// delBatchMain.
		purchaseQualityCheckItemMapper.deleteByMainId(id);
		purchaseQualityCheckHeadMapper.deleteById(id);
	}

	/**
	 * 批量删除一对多
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Ids are handled one after another, items before head for each id; toString gives the
		// string form that deleteByMainId takes.
		for(Serializable id:idList){
			purchaseQualityCheckItemMapper.deleteByMainId(id.toString());
			purchaseQualityCheckHeadMapper.deleteById(id);
		}
	}

	//直接发布
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void publish(PurchaseQualityCheckHead head, List<PurchaseQualityCheckItem> itemList) {
	Map<String,JSONObject> receiveParamMap = new HashMap<>();
		// When a stored record exists, its publish-audit flag and audit status replace the
		// caller's, so the approval check below judges the saved state, not values sent with the
		// request.
		PurchaseQualityCheckHead storedHead = purchaseQualityCheckHeadMapper.selectById(head.getId());
		if (storedHead != null) {
			//审批设置与审批状态以已保存的单据为准
			head.setPublishAudit(storedHead.getPublishAudit());
			head.setAuditStatus(storedHead.getAuditStatus());
		}
		String publishAudit = head.getPublishAudit();
		// Example: flag "1" with audit status still new throws; flag "0", or "1" with audit
		// finished, continues.
		if("1".equals(publishAudit) && !(AuditStatusEnum.AUDIT_FINISH.getValue().equals(head.getAuditStatus()))){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_auditViaPublish", "审批通过才可以发布！"));
		}
		// Publishing marks inspection done and stamps the end date with the current time.
		head.setCheckStatus(CheckStatusEnum.CHECK_DONE.getValue());
		head.setCheckEndDate(new Date());
		purchaseQualityCheckHeadMapper.updateById(head);
		// The head is re-read after the update; its source type decides the charge-against step at
		// the end of the method.
		PurchaseQualityCheckHead checkHead = purchaseQualityCheckHeadMapper.selectById(head.getId());
		// All stored items are dropped and the incoming list saved afresh; unlike insertData,
		// non-blank item ids are kept here.
		purchaseQualityCheckItemMapper.deleteByMainId(head.getId());
		//行处理
		for(PurchaseQualityCheckItem item : itemList){
			SysUtil.setSysParam(item,head);
			item.setHeadId(head.getId());
			// Blank ids, including empty strings, become null so that saving treats those rows as
			// new.
			if(StrUtil.isBlank(item.getId())){
				item.setId(null);
			}
			//判断决策结论
			String decisionConclusion = item.getDecisionConclusion();
			//合格
			if("Accept".equals(decisionConclusion)){
                // "Accept" maps to test result "0"; any other decision, including null, maps to
                // "1".
                item.setTestResult("0");
				JSONObject urlParam = new JSONObject();
				urlParam.put("id", head.getId());
				urlParam.put("checkNumber",item.getCheckNumber());
				receiveParamMap.put(head.getElsAccount(), urlParam);
			} else {
				item.setTestResult("1");
			}
		}
		if (itemList != null && !itemList.isEmpty()) {
			purchaseQualityCheckItemService.saveBatch(itemList);
		}
		//判断是否同步给供应商
		String resultSyncSupplier = head.getResultSyncSupplier();
		// The supplier mirror is only built when the sync flag is exactly "1".
		if("1".equals(resultSyncSupplier)){//同步给供应商
			SaleQualityCheckHead saleHead = new SaleQualityCheckHead();
			// The supplier head copies every matching property, then gets a fresh id, points back
			// to the buyer head through relationId, and swaps the two account fields so the
			// supplier account becomes its owner.
			BeanUtil.copyProperties(head,saleHead);
			saleHead.setId(IdWorker.getIdStr());
			saleHead.setRelationId(head.getId());
			saleHead.setElsAccount(head.getToElsAccount());
			saleHead.setToElsAccount(head.getElsAccount());
			//插入到销售质检单
			saleQualityCheckHeadMapper.insert(saleHead);
			List<SaleQualityCheckItem> saleItemList = new ArrayList<>();
			for(PurchaseQualityCheckItem item : itemList){
				SaleQualityCheckItem saleItem = new SaleQualityCheckItem();
				BeanUtil.copyProperties(item,saleItem);
				saleItem.setId(null);
				saleItem.setHeadId(saleHead.getId());
				// Each supplier item links back to its buyer item by id and takes the supplier
				// head's id, number and account; its item number is the supplier head id,
				// following the convention of insertData.
				saleItem.setRelationId(item.getId());
				saleItem.setCheckNumber(saleHead.getCheckNumber());
				saleItem.setItemNumber(saleHead.getId());
				saleItem.setElsAccount(saleHead.getElsAccount());
                saleItemList.add(saleItem);
			}
			if (!saleItemList.isEmpty()) {
				saleQualityCheckItemService.saveBatch(saleItemList);
			}
			// A fresh object is passed to updateById with only the id, the sent status "1" and the
			// link to the supplier head set on it, recording that the supplier copy exists.
			PurchaseQualityCheckHead updateHead = new PurchaseQualityCheckHead();
			updateHead.setId(head.getId());
			updateHead.setSendStatus("1");
			updateHead.setRelationId(saleHead.getId());
			purchaseQualityCheckHeadMapper.updateById(updateHead);
			//封装附件服务调用vo
			AttachmentSendDTO sendVO = new AttachmentSendDTO();
			//质检单id
			sendVO.setHeadId(head.getId());
			//采购方账号
			sendVO.setElsAccount(head.getElsAccount());
			//接收方：销售质检单id -> 供应商账号
			Map<String, String> toSend = new HashMap<>();
			String id = saleHead.getElsAccount();
			String id2 = saleHead.getId();
			// The attachment target map is keyed by the supplier head id with the supplier account
			// as value, one entry per publish.
			toSend.put(id2, id);
			sendVO.setToSend(toSend);
			// Files and the message below go out only together with the supplier copy; a document
			// published without sync sends neither.
			invokeBaseRpcService.sendPurchaseFile(sendVO, true);
			//调用消息发送服务
			super.sendMessage(head.getBusAccount(),"qualityCheck","publish",head.getId(),"purchaseQualityCheckBusDataServiceImpl",Arrays.asList(head.getToElsAccount()));
		}
		// The source type comes from the re-read head, not the incoming one; the charge-against
		// call gets the published items copied to DTOs and runs whether or not a supplier copy was
		// made.
		if (checkHead.getSourceType().equals(CheckSourceTypeEnum.DELIVERY_VOUCHER.getValue())){
			//如果来源类型是收货单，则发布后，进行充抵操作
			invokeOrderRpcService.createChargeAgainstByQuality(SysUtil.copyProperties(itemList, PurchaseQualityCheckItemDTO.class));
		}
	}

	//提交 变更状态
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void submit(PurchaseQualityCheckHead head, List<PurchaseQualityCheckItem> itemList) {
		// Submitting moves the document to in-inspection and recomputes the audit status from the
		// incoming flag, as updateMain does.
		head.setCheckStatus(CheckStatusEnum.CHECK_ING.getValue());
		//判断发布是否需要审批
		String publishAudit = head.getPublishAudit();
		if("1".equals(publishAudit)){
			head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else{
			head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		purchaseQualityCheckHeadMapper.updateById(head);
		// Items are replaced wholesale: deleted by head id, then saved with cleared ids, the
		// head's number, and the head id as item number.
		purchaseQualityCheckItemMapper.deleteByMainId(head.getId());
		//行处理
		for(PurchaseQualityCheckItem item : itemList){
			SysUtil.setSysParam(item,head);
			item.setHeadId(head.getId());
			item.setId(null);
			item.setItemNumber(head.getId());
			item.setCheckNumber(head.getCheckNumber());
		}
		// The null check only guards the batch call; an empty list leaves the head with no items.
		if (itemList != null && !itemList.isEmpty()) {
			purchaseQualityCheckItemService.saveBatch(itemList);
		}
	}

	//设置默认值
	private void setDefualtValue(PurchaseQualityCheckHead head) {
		//通过获取默认模板获取默认字段信息
		Map<String, String> defualtMap = invokeBaseRpcService.getHeadDefaultValuetMap(head.getTemplateAccount(),head.getTemplateNumber(),head.getTemplateVersion()+"");
		// The template version is turned into text by string concatenation, e.g. version 2 becomes
		// "2". Only non-blank defaults are kept: for {a:"x", b:""} only a is copied, so a blank
		// default never wipes a value already on the head, while a non-blank default does
		// overwrite it.
		Map<String,String> defaultMap1 = new HashMap<>();
		Set<String> keys = defualtMap.keySet();
		if(CollectionUtil.isNotEmpty(keys)){
			for(String key : keys){
				//为空的话 不需要返回值去赋值，避免覆盖传递过来的值
				if(StrUtil.isNotBlank(defualtMap.get(key))){
					defaultMap1.put(key,defualtMap.get(key));
				}
			}
		}
		//覆盖对象的值
		BeanUtil.copyProperties(defaultMap1,head);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public PurchaseQualityCheckHead publishCheck(PurchaseQualityCheckHead head, List<PurchaseQualityCheckItem> itemList) {
		//获取默认模板
		List<TemplateHeadDTO> list = invokeBaseRpcService.getDefaultTemplateByType("qualityCheck");
		// With no default template for the "qualityCheck" type the method throws before anything
		// is written; otherwise only the first template returned is used.
		if(list.isEmpty()){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_businessTemplate", "未配置业务模板！请联系管理员"));
		}
		TemplateHeadDTO templateHead = list.get(0);
		//设置默认模板相关字段
		head.setTemplateName(templateHead.getTemplateName());
		// Template fields are set before setDefualtValue because the defaults lookup reads
		// account, number and version from the head.
		head.setTemplateNumber(templateHead.getTemplateNumber());
		head.setTemplateVersion(templateHead.getTemplateVersion());
		head.setTemplateAccount(templateHead.getElsAccount());
		//设置默认值
		setDefualtValue(head);
		//创建时 待检验
		head.setCheckStatus(CheckStatusEnum.CHECK_ING.getValue());
		// Status, tenant, number and source type are assigned after the defaults, so template
		// values cannot override them; a new number is always drawn, replacing any number already
		// on the head.
		head.setBusAccount(TenantContext.getTenant());
		head.setCheckNumber(invokeBaseRpcService.getNextCode("srmCheckNumber", head));
		//来源单据类型
		head.setSourceType(CheckSourceTypeEnum.DELIVERY_VOUCHER.getValue());
		//判断发布是否需要审批
		String publishAudit = head.getPublishAudit();
		// The flag is read after defaults have been applied, so a non-blank template default
		// replaces whatever the caller set.
		if("1".equals(publishAudit)){
			head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else{
			head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		// The same head object is inserted, given its items and returned, so callers see the
		// generated number and audit state on it.
		purchaseQualityCheckHeadMapper.insert(head);
		insertData(head ,itemList);
		return head;
	}

	/**
	 * 入口方法：创建质检单。这里对数据处理，然后调用质检单保存方法。
	 * @param voucherItems
	 * @return
	 */
	@Override
	public PurchaseQualityCheckHeadVO createQuality(List<PurchaseVoucherItemDTO> voucherItems) {
		// A null or empty list is rejected, since at least one voucher line is needed to fill the
		// head.
		if (CollectionUtil.isEmpty(voucherItems)){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_voucherLine", "凭证行为空"));
		}
		log.info("执行createQuality方法");
		//获取采购凭证信息
		PurchaseVoucherItemDTO purchaseVoucherItem = voucherItems.get(0);
		// Head-level values (supplier account, company, factory, storage location, receipt number)
		// come from the first line only; the other lines contribute item rows alone.
		String toElsAccount = purchaseVoucherItem.getToElsAccount();//供应商账号
		String company = purchaseVoucherItem.getCompany();//公司代码
		purchaseVoucherItem.getPurchaseOrg();//采购组织
		purchaseVoucherItem.getPurchaseGroup();//采购组
		String factory = purchaseVoucherItem.getFactory();//工厂
		String storageLocation = purchaseVoucherItem.getStorageLocation();//库存地点
		String srmReceiptNumber = purchaseVoucherItem.getVoucherNumber();//收货单号
		purchaseVoucherItem.getQuantity();//数量

		//查看供应商主数据
		SupplierMasterDataDTO masterData = qualityInvokeSupplierRpcService.getByAccount(TenantContext.getTenant(), toElsAccount);

		//获取当前登录用户信息
		LoginUserDTO loginUser = SysUtil.getLoginUser();

		//采购质检单头
		PurchaseQualityCheckHead purchaseQualityCheckHead = new PurchaseQualityCheckHead();
		purchaseQualityCheckHead.setBusAccount(TenantContext.getTenant());
		//采购方成员，当前用户的公司名
		purchaseQualityCheckHead.setPurchaseName(loginUser.getCompanyName());
		//来源类型：收货单
		purchaseQualityCheckHead.setSourceType(CheckSourceTypeEnum.DELIVERY_VOUCHER.getValue());
		//供应商账号
		purchaseQualityCheckHead.setToElsAccount(toElsAccount);
		//供应商代码
		purchaseQualityCheckHead.setSupplierCode(masterData.getSupplierCode());
		//供应商名称
		purchaseQualityCheckHead.setSupplierName(masterData.getSupplierName());
		//公司代码
		purchaseQualityCheckHead.setCompany(company);
		//工厂
		purchaseQualityCheckHead.setFactory(factory);
		//库存地点
		purchaseQualityCheckHead.setStorageLocation(storageLocation);
		//质检开始日期
		purchaseQualityCheckHead.setCheckStartDate(DateUtils.getDate());
		//收货单号
		purchaseQualityCheckHead.setSrmReceiptNumber(srmReceiptNumber);

		//根据凭证行生成质检单行数据
		List<PurchaseQualityCheckItem> purchaseQualityCheckItems = new ArrayList<>();
		// One item is built per voucher line, with one material lookup per line by material
		// number.
		for (PurchaseVoucherItemDTO voucherItem : voucherItems) {
			//获取主物料信息
		    PurchaseMaterialHeadDTO materialHeadDTO = purchaseMaterialHeadRpcService.getMaterialHeadByNumber(voucherItem.getMaterialNumber());

			PurchaseQualityCheckItem purchaseQualityCheckItem = new PurchaseQualityCheckItem();
			// Matching properties are copied from the voucher line first; the explicit setters
			// below then overwrite the source fields, quantities and material data.
			BeanUtils.copyProperties(voucherItem,purchaseQualityCheckItem);

			// The item source type is the literal "0", and both the checked quantity and the
			// actual batch take the voucher quantity.
			purchaseQualityCheckItem.setSourceType("0");
			purchaseQualityCheckItem.setSourceNumber(voucherItem.getVoucherNumber());
			purchaseQualityCheckItem.setSourceItemNumber(voucherItem.getItemNumber());
			purchaseQualityCheckItem.setSourceItemId(voucherItem.getId());
			purchaseQualityCheckItem.setCheckQuantity(voucherItem.getVoucherQuantity());
			//实际批量
            purchaseQualityCheckItem.setActualBatch(voucherItem.getVoucherQuantity());
			//物料头上的质检类型
			purchaseQualityCheckItem.setCheckType(materialHeadDTO.getCheckType());
			purchaseQualityCheckItem.setMaterialName(materialHeadDTO.getMaterialName());
            purchaseQualityCheckItem.setCateCode(materialHeadDTO.getCateCode());
            purchaseQualityCheckItem.setCateName(materialHeadDTO.getCateName());
            purchaseQualityCheckItem.setMaterialGroup(materialHeadDTO.getMaterialGroup());
            purchaseQualityCheckItem.setMaterialGroupName(materialHeadDTO.getMaterialGroupName());
			purchaseQualityCheckItems.add(purchaseQualityCheckItem);
		}

		//创建质检单
		PurchaseQualityCheckHead qualityCheckHead = this.publishCheck(purchaseQualityCheckHead, purchaseQualityCheckItems);

		// publishCheck fills in template, number, status and audit state and saves head and items;
		// the returned view carries the same item list that was passed in.
		PurchaseQualityCheckHeadVO purchaseQualityCheckHeadVO = new PurchaseQualityCheckHeadVO();
		BeanUtils.copyProperties(qualityCheckHead,purchaseQualityCheckHeadVO);
		purchaseQualityCheckHeadVO.setPurchaseQualityCheckItemList(purchaseQualityCheckItems);

		return purchaseQualityCheckHeadVO;
	}

	@Override
	public void getDataByErp() {
		// The ERP call is made for the current tenant with an empty JSON body under the
		// "getQualityCheckHead" interface code.
		String elsAccount = TenantContext.getTenant();
		interfaceUtil.callInterface(elsAccount, "getQualityCheckHead", new JSONObject());
	}

	@Override
	public void pushDataToErp(String ids) {
		//查询符合条件的数据
		List<String> idList = Arrays.asList(ids.split(","));
		// Ids are comma-separated, e.g. "a,b" gives two ids; heads whose return state is "1" are
		// filtered out, and each remaining head is pushed in its own call.
		List<PurchaseQualityCheckHead> purchaseQualityCheckHeadList = this.listByIds(idList).stream()
				.filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
		for(PurchaseQualityCheckHead purchaseQualityCheckHead : purchaseQualityCheckHeadList){
			String elsAccount = TenantContext.getTenant();
			interfaceUtil.callInterface(elsAccount, "pushQualityCheckHead", purchaseQualityCheckHead);
		}

	}

	@Override
	public void copy(String id) {
		// A blank id does nothing, and an id with no stored head returns without writing.
		if(StrUtil.isNotBlank(id)){
			//获取当前登录用户信息
			LoginUserDTO sysUser = SysUtil.getLoginUser();
			PurchaseQualityCheckHead checkHead = this.getById(id);
			List<PurchaseQualityCheckItem> purchaseQualityCheckItemList = purchaseQualityCheckItemMapper.selectByMainId(id);
			if(checkHead!=null){
				// The copy becomes a new record: id cleared, status reset to NEW, a fresh
				// generated relation id, a new document number, and the current user and time as
				// creator and updater.
				checkHead.setId(null);
				checkHead.setCheckStatus(CheckStatusEnum.NEW.getValue());
				checkHead.setRelationId(IdWorker.getIdStr());
				checkHead.setCheckNumber(invokeBaseRpcService.getNextCode("srmCheckNumber", checkHead));
				checkHead.setCreateBy(sysUser.getSubAccount());
				checkHead.setCreateById(sysUser.getId());
				checkHead.setCreateTime(new Date());
				checkHead.setUpdateTime(new Date());
				checkHead.setUpdateBy(sysUser.getSubAccount());
				checkHead.setUpdateById(sysUser.getId());
			} else {
				return;
			}
			//判断发布是否需要审批
			String publishAudit = checkHead.getPublishAudit();
			// As in saveMain, the original flag is captured before template defaults and restored
			// afterwards when non-blank.
			setDefualtValue(checkHead);
			// The source type follows the receipt number: blank means manual, anything else means
			// voucher-sourced.
			if(StrUtil.isBlank(checkHead.getSrmReceiptNumber())){
				checkHead.setSourceType(CheckSourceTypeEnum.MANUAL.getValue());
			}else {
				checkHead.setSourceType(CheckSourceTypeEnum.DELIVERY_VOUCHER.getValue());
			}
			//保留原单的审批设置，不被默认值覆盖
			if(StrUtil.isNotBlank(publishAudit)){
				checkHead.setPublishAudit(publishAudit);
			}
			if("1".equals(checkHead.getPublishAudit())){
				checkHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
			}else{
				checkHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
			}

			// The head is inserted before the items so its id is available for their foreign keys.
			purchaseQualityCheckHeadMapper.insert(checkHead);
			for(PurchaseQualityCheckItem entity:purchaseQualityCheckItemList){
				SysUtil.setSysParam(entity,checkHead);
				entity.setUpdateTime(new Date());
				entity.setCreateTime(new Date());
				entity.setCreateBy(sysUser.getRealname());
				entity.setUpdateBy(sysUser.getRealname());
				entity.setHeadId(checkHead.getId());
				entity.setCheckNumber(checkHead.getCheckNumber());
				// Inspection outcomes (damage and defect counts, standards, result, decision, bad
				// reasons and classification) are cleared so the copy starts uninspected, while
				// quantities and material fields are kept.
				entity.setCheckDamageQuantity(null);
				entity.setNumberDefectiveProducts(null);
				entity.setCheckStandards(null);
				entity.setTestResult(null);
				entity.setDecisionConclusion(null);
				entity.setBadReasons(null);
				entity.setBadClassification(null);
			}
			// insertData then clears each item id, so the copied rows are saved as new records
			// rather than overwriting the originals.
			insertData(checkHead, purchaseQualityCheckItemList);
		}
	}

	@Override
	public JSONObject getDataById(String id) {
		//step.1 根据查询条件获取表头数据
		PurchaseQualityCheckHead purchaseQualityCheckHead = this.getById(id);
		Result.ok(purchaseQualityCheckHead);
		//step.2 调用字典翻译工具类，将表头数据转为JSON
		JSONObject jsonObject  = SpringContextUtils.getBean(DictTranslateService.class).parseJson(purchaseQualityCheckHead, new DictTranslateAspectParam());
		//step.3 获取当前业务账号下采购方名称
		String elsAccount = purchaseQualityCheckHead.getElsAccount();
		// The head is turned into JSON by the dictionary translation service; purchaseName prefers
		// the enterprise registered for the head's account, falls back to the current user's
		// company name, and stays as it was if there is no login user.
		ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = invokeAccountRpcService.getByElsAccount(elsAccount);
		if (ObjectUtil.isNotEmpty(elsEnterpriseInfoDTO)) {
			jsonObject.put("purchaseName", elsEnterpriseInfoDTO.getName());
		}else{//查不到企业信息时取当前用户的公司名
			LoginUserDTO loginUser = SysUtil.getLoginUser();
			if(ObjectUtil.isNotEmpty(loginUser)){
				jsonObject.put("purchaseName", loginUser.getCompanyName());
			}
		}
		return jsonObject;
	}

	/**
	 * 检验单头及其检验行、附件；单据不存在时返回 null
	 */
	@Override
	public PurchaseQualityCheckHeadVO queryById(String id) {
		// Returns null when no head has this id; otherwise items and attachments are loaded by the
		// head id.
		PurchaseQualityCheckHead head = baseMapper.selectById(id);
		if (head == null) {
			return null;
		}
		PurchaseQualityCheckHeadVO vo = new PurchaseQualityCheckHeadVO();
		BeanUtils.copyProperties(head, vo);
		vo.setPurchaseQualityCheckItemList(purchaseQualityCheckItemService.selectByMainId(id));
		vo.setPurchaseAttachmentList(invokeBaseRpcService.selectPurchaseAttachmentByMainId(id));
		return vo;
	}

    @Override
    public List<PurchaseQualityCheckHead> selectByCheckNumber(String checkNumber) {
        // Returns all heads whose check number equals the argument, as a list rather than a single
        // record.
        return this.lambdaQuery().eq(PurchaseQualityCheckHead::getCheckNumber, checkNumber).list();
    }
}
