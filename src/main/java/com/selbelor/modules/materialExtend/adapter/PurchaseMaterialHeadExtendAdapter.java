/*
 * Workflow callback for the 商品首营 (material first-operation) approval of a PurchaseMaterialHeadBase
 * record. The start, complete, reject and cancel callbacks each begin with updateAuditStatus,
 * which writes the workflow status onto the purchase-side base record and mirrors the base and
 * knowledge data onto the linked sale-side records. startCallBack refuses to start while any
 * attachment is new or rejected, or while the document status is not "2". On final approval,
 * completeCallBack narrows or invalidates the material's freeze records for the purchase org and
 * refreshes the supplier's frozen summary. When no head exists for the material number, it also
 * creates a global material head with its extends, knowledge, other and qt copies. It then pushes
 * data to ERP, recording push failures on the records instead of failing. Notifications go through
 * sendMsg and parameterAssemble, which build per-receiver parameters from the reloaded base
 * record.
 */
package com.selbelor.modules.materialExtend.adapter;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.extend.api.dto.materialExtend.SupplierMasterFrozenDTO;
import com.selbelor.modules.extend.api.service.materialExtend.PurchaseMaterialHeadBaseRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendKnowledge;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendOther;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendQt;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtends;
import com.selbelor.modules.material.mapper.PurchaseMaterialHeadMapper;
import com.selbelor.modules.material.service.PurchaseMaterialHeadExtendKnowledgeService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadExtendOtherService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadExtendQtService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadExtendsService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialAttachments;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadBase;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadKnowledge;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadOther;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadQt;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadBase;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadKnowledge;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialAttachmentsService;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadBaseService;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadKnowledgeService;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadOtherService;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadQtService;
import com.selbelor.modules.materialExtend.service.SaleMaterialAttachmentsService;
import com.selbelor.modules.materialExtend.service.SaleMaterialHeadBaseService;
import com.selbelor.modules.materialExtend.service.SaleMaterialHeadKnowledgeService;
import com.selbelor.modules.materialExtend.service.SaleMaterialHeadOtherService;
import com.selbelor.modules.materialExtend.service.SaleMaterialHeadQtService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.modules.supplier.util.ChineseCharToEnUtil;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 商品首营审批回调
 */
@Service("purchaseMaterialHeadExtendAdapter")
public class PurchaseMaterialHeadExtendAdapter implements AuditOptCallBackService {

    private static final Logger log = LogManager.getLogger(PurchaseMaterialHeadExtendAdapter.class);
    @Autowired
    private PurchaseMaterialHeadBaseService purchaseMaterialHeadExtendService;
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;
    @Autowired
    private PurchaseMaterialHeadKnowledgeService purchaseMaterialHeadKnowledgeService;
    @Autowired
    private PurchaseMaterialHeadOtherService purchaseMaterialHeadOtherService;
    @Autowired
    private PurchaseMaterialHeadQtService purchaseMaterialHeadQtService;
    @Autowired
    private PurchaseMaterialHeadExtendKnowledgeService purchaseMaterialHeadExtendKnowledgeService;
    @Autowired
    private PurchaseMaterialHeadExtendOtherService purchaseMaterialHeadExtendOtherService;
    @Autowired
    private PurchaseMaterialHeadExtendQtService purchaseMaterialHeadExtendQtService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private PurchaseMaterialHeadBaseRpcService purchaseMaterialHeadBaseRpcService;
    @Autowired
    private PurchaseMaterialHeadExtendsService purchaseMaterialHeadExtendsService;
    /**
     * Used directly for the duplicate-head query by material number and for writing the ERP
     * failure status back onto a newly saved head.
     */
    @Resource
    private PurchaseMaterialHeadMapper purchaseMaterialHeadMapper;
    @Autowired
    private SaleMaterialHeadBaseService saleMaterialHeadBaseService;
    @Autowired
    private SaleMaterialHeadOtherService saleMaterialHeadOtherService;
    @Autowired
    private SaleMaterialHeadQtService saleMaterialHeadQtService;
    @Autowired
    private SaleMaterialHeadKnowledgeService saleMaterialHeadKnowledgeService;
    @Autowired
    private PurchaseMaterialAttachmentsService purchaseMaterialAttachmentsService;
    @Autowired
    private SaleMaterialAttachmentsService saleMaterialAttachmentsService;
    @Autowired
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    /**
     * 功能描述: <开始审批> <br>
     * <p>1. 校验附件均已协同审批、单据已协同确认</p>
     * <p>2. 更新审批状态</p>
     * <p>3. 发送审核通知</p>
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		/**
		 * 1、存在新建或驳回状态的附件时，不允许发起审批操作
		 */
		List<PurchaseMaterialAttachments> purchaseMaterialAttachments = purchaseMaterialAttachmentsService.selectByMainId(inputParamVO.getBusinessId());
		// Collects attachments whose fbk1 holds the rejected or new audit value; any such
		// attachment makes the assertion below throw an IllegalArgumentException carrying the
		// translated message, so the approval never starts.
		List<PurchaseMaterialAttachments> collect = purchaseMaterialAttachments.stream().filter(item-> AuditStatusEnum.AUDIT_REJECT.getValue().equals(item.getFbk1())||AuditStatusEnum.AUDIT_NEW.getValue().equals(item.getFbk1())).collect(Collectors.toList());
		Assert.isTrue(CollectionUtils.isEmpty(collect),I18nUtil.translate("i18n_alert_empty_header_id1","协同审批完附件，才能发起首营审批"));

        //判断单据是否已协同确认
		PurchaseMaterialHeadBase purchaseMaterialHeadBase = purchaseMaterialHeadExtendService.getById(inputParamVO.getBusinessId());
		// The base record's documentStatus must be exactly the string "2"; null or any other value
		// stops the start with the translated message.
		Assert.isTrue("2".equals(purchaseMaterialHeadBase.getDocumentStatus()),I18nUtil.translate("","协同确认后，才能发起首营审批"));

        // Status is written before the message is built, because parameterAssemble reloads the
        // base record by ID and so renders the template with the new audit status and flow ID.
        updateAuditStatus(inputParamVO, outputParamVO);
        // At start, the workflow status is usually neither finished nor rejected, so sendMsg sends
        // one "submitAudit" message to each next auditor.
        sendMsg(inputParamVO, outputParamVO, "submitAudit");
    }

	/**
	 * 方法描述: <从冻结记录的组织编码中移除指定组织> <br>
	 **/
	private List<SupplierMasterFrozenDTO> remove(List<SupplierMasterFrozenDTO> frozenDTOS,String orgCode){
		// Mutates each record in place and returns the same list. The comma-separated orgCode is
		// split, the first exact match of orgCode is removed, and the rest is joined back.
		// Example: "A,B,C" without "B" becomes "A,C". "A,B,B" becomes "A,B", and a code that is
		// not present leaves the value unchanged.
		frozenDTOS.forEach(item->{
			String [] orgCodes =  item.getOrgCode().split(",");
			List<String> strings =  new ArrayList<>(Arrays.asList(orgCodes));
			strings.remove(orgCode);
			String join = StringUtils.join(strings, ",");
			item.setOrgCode(join);
		});
		return frozenDTOS;
	}

    /**
     * 功能描述: <完成审批> <br>
     * <p>1. 审批状态：通过</p>
     * <p>2. 发送审核通知</p>
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Runs before the reload below, so the reloaded base already carries the new audit status,
        // flow ID and task ID.
        updateAuditStatus(inputParamVO, outputParamVO);
		PurchaseMaterialHeadBase purchaseMaterialHeadBase = purchaseMaterialHeadExtendService.getById(inputParamVO.getBusinessId());
		QueryWrapper<PurchaseMaterialHead> queryWrapper = new QueryWrapper<>();

		// Stays null when the base has a blank material number; the creation branch later treats
		// null and an empty list alike as "no head exists yet".
		List<PurchaseMaterialHead> HeadList = null;
		if(StringUtils.isNotBlank(purchaseMaterialHeadBase.getMaterialNumber())){
			queryWrapper.eq("material_number",purchaseMaterialHeadBase.getMaterialNumber());
			queryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
			HeadList = purchaseMaterialHeadMapper.selectList(queryWrapper);
		}

        // Only the finished status triggers unfreezing, head creation and ERP pushes; every other
        // status only notifies the next auditors.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
			//采购冻结信息
			List<SupplierMasterFrozenDTO> orderList = purchaseMaterialHeadBaseRpcService.selectByMaterialNumber(purchaseMaterialHeadBase.getToElsAccount(),purchaseMaterialHeadBase.getElsAccount(),purchaseMaterialHeadBase.getPurchaseOrg(),purchaseMaterialHeadBase.getMaterialNumber(),"0");
			//付款冻结信息
			List<SupplierMasterFrozenDTO> paymentList = purchaseMaterialHeadBaseRpcService.selectByMaterialNumber(purchaseMaterialHeadBase.getToElsAccount(),purchaseMaterialHeadBase.getElsAccount(),purchaseMaterialHeadBase.getPurchaseOrg(),purchaseMaterialHeadBase.getMaterialNumber(),"4");
			// Freeze records listing several orgs keep the other orgs but lose the purchase org,
			// while single-org records are flagged isInvalid "1". Both groups are then written
			// back in one batch update. Example: orgCode "P1,P2" with purchase org P1 becomes
			// "P2", and a record with orgCode "P1" is invalidated.
			if(CollectionUtil.isNotEmpty(orderList)){
				List<SupplierMasterFrozenDTO> collect = orderList.stream().filter(item->item.getOrgCode().contains(",")).collect(Collectors.toList());
				// Single-org records are flagged without checking their orgCode against the
				// purchase org, so which records arrive here depends on the filters in
				// selectByMaterialNumber.
				List<SupplierMasterFrozenDTO> collect1 = orderList.stream().filter(item->!item.getOrgCode().contains(",")).collect(Collectors.toList());

				List<SupplierMasterFrozenDTO> frozenDTOS= new ArrayList<>();
				if(CollectionUtil.isNotEmpty(collect)){
					frozenDTOS = remove(collect,purchaseMaterialHeadBase.getPurchaseOrg());
				}
				collect1.forEach(item->item.setIsInvalid("1"));
				collect1.addAll(frozenDTOS);
				purchaseMaterialHeadBaseRpcService.updateBatchById(collect1);
			}

			// Same handling as the purchase-freeze list above, applied to the payment-freeze
			// records.
			if(CollectionUtil.isNotEmpty(paymentList)){
				List<SupplierMasterFrozenDTO> collect = paymentList.stream().filter(item->item.getOrgCode().contains(",")).collect(Collectors.toList());
				List<SupplierMasterFrozenDTO> collect1 = paymentList.stream().filter(item->!item.getOrgCode().contains(",")).collect(Collectors.toList());

				List<SupplierMasterFrozenDTO> frozenDTOS= new ArrayList<>();
				if(CollectionUtil.isNotEmpty(collect)){
					frozenDTOS = remove(collect,purchaseMaterialHeadBase.getPurchaseOrg());
				}
				collect1.forEach(item->item.setIsInvalid("1"));
				collect1.addAll(frozenDTOS);
				purchaseMaterialHeadBaseRpcService.updateBatchById(collect1);
			}


			// Re-reads every remaining freeze record for the supplier account after both batch
			// updates, so the summary reflects the changes just made.
			List<SupplierMasterFrozenDTO> dtoList = purchaseMaterialHeadBaseRpcService.selectFrozenByAccount(purchaseMaterialHeadBase.getToElsAccount());
			SupplierMasterDataDTO byAccount = supplierMasterDataRpcService.getByAccount(TenantContext.getTenant(), purchaseMaterialHeadBase.getToElsAccount());
			// The supplier's frozenFunction is rewritten as the JSON array of those records only
			// when the supplier exists and the list is non-empty; an empty list leaves the
			// previous summary untouched.
			if (Objects.nonNull(byAccount)&&CollectionUtil.isNotEmpty(dtoList)) {
				byAccount.setFrozenFunction(JSON.toJSONString(dtoList));
				supplierMasterDataRpcService.updateById(byAccount);
			}
			//尚无对应商品主数据时才保存
			String purchaseMaterialHeadId = IdWorker.getIdStr();
			// True when HeadList is null (blank material number) or empty; an existing non-deleted
			// head with the same number skips all creation below.
			if(!CollectionUtil.isNotEmpty(HeadList)){
				Date date=new Date();
				//全局商品主数据
				PurchaseMaterialHead purchaseMaterialHead = buildPurchaseMaterialHead(purchaseMaterialHeadBase);
				purchaseMaterialHead.setId(purchaseMaterialHeadId);
				// Save happens before the write-back so the base record receives the material
				// number generated in buildPurchaseMaterialHead.
				purchaseMaterialHeadService.save(purchaseMaterialHead);
				//商品主数据编号进行回写
				purchaseMaterialHeadBase.setMaterialNumber(purchaseMaterialHead.getMaterialNumber());
				purchaseMaterialHeadExtendService.updateById(purchaseMaterialHeadBase);

				String purchaseMaterialHeadBaseId = purchaseMaterialHeadBase.getId();
				PurchaseMaterialHeadKnowledge knowledge = purchaseMaterialHeadKnowledgeService.selectByMainId(purchaseMaterialHeadBaseId);
				PurchaseMaterialHeadOther other = purchaseMaterialHeadOtherService.selectByMainId(purchaseMaterialHeadBaseId);
				PurchaseMaterialHeadQt qt = purchaseMaterialHeadQtService.selectByMainId(purchaseMaterialHeadBaseId);

				//PurchaseMaterialHeadExtends
				PurchaseMaterialHeadExtends purchaseMaterialHeadExtends = new PurchaseMaterialHeadExtends();
				// Copies the base record's fields by matching name, then the lines after it map
				// fields whose names differ, such as otcFlag to otcProperties and placeOrigin to
				// prodArea.
				BeanUtils.copyProperties(purchaseMaterialHeadBase,purchaseMaterialHeadExtends);
				purchaseMaterialHeadExtends.setHeadId(purchaseMaterialHeadId);
				purchaseMaterialHeadExtends.setOtcProperties(purchaseMaterialHeadBase.getOtcFlag());
				// A blank or null factoryId becomes null. A non-numeric value throws
				// NumberFormatException outside any try block, which propagates out of this
				// callback.
				purchaseMaterialHeadExtends.setFactoryId(StringUtils.isEmpty(purchaseMaterialHeadBase.getFactoryId())?null:Integer.valueOf(Integer.parseInt(purchaseMaterialHeadBase.getFactoryId())));
				purchaseMaterialHeadExtends.setBusinessCategory(purchaseMaterialHeadBase.getCommodityCategory());
				purchaseMaterialHeadExtends.setStorageMethod(purchaseMaterialHeadBase.getStorageCondition());
				purchaseMaterialHeadExtends.setProdArea(purchaseMaterialHeadBase.getPlaceOrigin());
				//助记码
				if(StringUtils.isNotEmpty(purchaseMaterialHeadExtends.getCommonName())){
					// The mnemonic code is derived from the common name via getAllFirstLetter and
					// is left unset when the common name is empty.
					ChineseCharToEnUtil charToEnUtil = new ChineseCharToEnUtil();
					purchaseMaterialHeadExtends.setOpcode(charToEnUtil.getAllFirstLetter(purchaseMaterialHeadExtends.getCommonName()));
				}
				// Clears the ID and creator and updater fields copied from the base, and stamps
				// create and update time with one shared Date, so the save inserts a new row
				// rather than carrying over the base record's identity.
				purchaseMaterialHeadExtends.setCreateBy(null);
				purchaseMaterialHeadExtends.setCreateById(null);
				purchaseMaterialHeadExtends.setCreateTime(date);
				purchaseMaterialHeadExtends.setUpdateById(null);
				purchaseMaterialHeadExtends.setUpdateTime(date);
				purchaseMaterialHeadExtends.setUpdateBy(null);
				purchaseMaterialHeadExtends.setId(null);
				purchaseMaterialHeadExtendsService.savePurchaseMaterialHeadExtends(purchaseMaterialHeadExtends);


				//必输字段验证
				checkRequired(purchaseMaterialHead, qt);

				// Each child row that exists is copied into its extend entity with a null ID and
				// the new head's ID, so it is inserted as a new row under that head; a missing
				// child is skipped.
				if (Objects.nonNull(knowledge)) {
					PurchaseMaterialHeadExtendKnowledge knowledge1 = new PurchaseMaterialHeadExtendKnowledge();
					BeanUtils.copyProperties(knowledge, knowledge1);
					knowledge1.setId(null);
					knowledge1.setHeadId(purchaseMaterialHeadId);
					purchaseMaterialHeadExtendKnowledgeService.savePurchaseMaterialHeadExtendKnowledge(knowledge1);
				}
				if (Objects.nonNull(other)) {
					PurchaseMaterialHeadExtendOther other1 = new PurchaseMaterialHeadExtendOther();
					BeanUtils.copyProperties(other, other1);
					other1.setId(null);
					other1.setHeadId(purchaseMaterialHeadId);
					purchaseMaterialHeadExtendOtherService.savePurchaseMaterialHeadExtendOther(other1);
				}
				if (Objects.nonNull(qt)) {
					PurchaseMaterialHeadExtendQt qt1 = new PurchaseMaterialHeadExtendQt();
					BeanUtils.copyProperties(qt, qt1);
					qt1.setId(null);
					qt1.setHeadId(purchaseMaterialHeadId);
					purchaseMaterialHeadExtendQtService.savePurchaseMaterialHeadExtendQt(qt1);
				}

				//全局商品主数据推送erp
				try {
					purchaseMaterialHeadService.pushGoodsToERP(purchaseMaterialHead, purchaseMaterialHeadExtends,null, true);
				} catch (Exception e) {
					log.error("商品主数据信息推送erp异常" + e.getMessage());
					purchaseMaterialHead.setInterfaceStatus("2");
					purchaseMaterialHead.setInterfaceMessage(e.getMessage());
					purchaseMaterialHeadMapper.updateById(purchaseMaterialHead);
				}
			}

			//首营：通知供应商审批通过
			purchaseMaterialHeadExtendService.sendMsgToSupplier("auditPass", inputParamVO);

            try {
				// 获取erp的商品id
				PurchaseMaterialHeadExtends purchaseMaterialHeadExtends = purchaseMaterialHeadExtendsService.selectByMainId(purchaseMaterialHeadId);
				if (Objects.nonNull(purchaseMaterialHeadExtends)) {
					// A null goodsId becomes "", which makes the check below skip the sale-side
					// write-back.
					purchaseMaterialHeadBase.setCommodityId(purchaseMaterialHeadExtends.getGoodsId() == null ? "" : purchaseMaterialHeadExtends.getGoodsId().toString());
				}
				if (StringUtils.isNotEmpty(purchaseMaterialHeadBase.getCommodityId())) {
					//商品id回写到销售方商品主数据
					SaleMaterialHeadBase base = new SaleMaterialHeadBase();
					// Builds a sale entity holding only the related ID, the commodity ID and
					// allowModify NO_0. With MyBatis-Plus's default update strategy, which skips
					// null fields, only those columns change.
					base.setId(purchaseMaterialHeadBase.getRelationId());
					base.setCommodityId(purchaseMaterialHeadBase.getCommodityId());
					base.setAllowModify(CommonConstant.NO_0);//不可修改
					saleMaterialHeadBaseService.updateById(base);
				}
				List<PurchaseMaterialAttachments> purchaseMaterialAttachments = purchaseMaterialAttachmentsService.selectByMainId(inputParamVO.getBusinessId());
				// pushDataManagerToERP returns an attachment list. pushToErp then receives the
				// original attachments, and the license push runs only when the returned list is
				// non-empty.
				List<PurchaseMaterialAttachments> purchaseMaterialAttachments1 = purchaseMaterialHeadExtendService.pushDataManagerToERP(purchaseMaterialHeadBase, purchaseMaterialAttachments, true);
				purchaseMaterialHeadExtendService.pushToErp(purchaseMaterialHeadBase, purchaseMaterialAttachments, true);
				//推送资质信息到erp
				if(CollectionUtil.isNotEmpty(purchaseMaterialAttachments1)){
					purchaseMaterialHeadExtendService.pushDataLicenseToERP(purchaseMaterialHeadBase, purchaseMaterialAttachments1);
				}
			} catch (Exception e) {
                // Any failure in the write-back or the three pushes is logged and stored on the
                // base record as oneStatus "2" with a prefixed message; the approval itself still
                // completes.
                log.error("商品首营信息审批推送erp异常" + e.getMessage());
                purchaseMaterialHeadBase.setOneStatus("2");
                purchaseMaterialHeadBase.setOneMsg("商品首营审批" + e.getMessage());
				purchaseMaterialHeadExtendService.updateById(purchaseMaterialHeadBase);
            }
        } else {
		//发送待办
            sendMsg(inputParamVO, outputParamVO, "submitAudit");
        }
    }

	/**
	 * 方法描述: <必输字段验证，当前不做任何校验> <br>
	 **/
	private void checkRequired(PurchaseMaterialHead purchaseMaterialHead, PurchaseMaterialHeadQt qt) {
	}

	/**
     * 方法描述: <生成商品主数据> <br>
     * <p>商品主数据  </p>
     **/
    private PurchaseMaterialHead buildPurchaseMaterialHead(PurchaseMaterialHeadBase purchaseMaterialHeadBase) {
        // The head passed to getNextCode is still empty. The generated number is applied after
        // copyProperties, because the copy would otherwise overwrite it with the base record's
        // materialNumber.
        PurchaseMaterialHead purchaseMaterialHead = new PurchaseMaterialHead();
        //生成统采商品编号
        String nextCode = invokeBaseRpcService.getNextCode("srmMaterialNumber", purchaseMaterialHead);
        BeanUtils.copyProperties(purchaseMaterialHeadBase, purchaseMaterialHead);
        // Maps base fields whose names differ from the head's: basicUnitMeasurement to baseUnit,
        // commonName to materialName, and commodityId to fbk6.
        purchaseMaterialHead.setBaseUnit(purchaseMaterialHeadBase.getBasicUnitMeasurement());
        purchaseMaterialHead.setMaterialName(purchaseMaterialHeadBase.getCommonName());
        purchaseMaterialHead.setMaterialNumber(nextCode);
        purchaseMaterialHead.setFbk6(purchaseMaterialHeadBase.getCommodityId());
		//是否被删除
		purchaseMaterialHead.setBlocDel("0");
		//是否被冻结 默认不冻结
		purchaseMaterialHead.setFreeze("0");
        purchaseMaterialHead.setFlowId(null);
		//审批状态 默认不需要审批
		purchaseMaterialHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        purchaseMaterialHead.setTaskId(null);
        //默认模板
        List<TemplateHeadDTO> templateHeadDTOS = invokeBaseRpcService.getDefaultTemplateByType("material");
        // Only the first default "material" template is used; an empty list throws
        // ELSBootException, which aborts head creation.
        Optional<TemplateHeadDTO> optional = templateHeadDTOS.stream().findFirst();
		if (!optional.isPresent()) {
			throw new ELSBootException("请配置默认的商品主数据模板！");
		}
		// busAccount takes the elsAccount copied from the base record.
		purchaseMaterialHead.setBusAccount(purchaseMaterialHead.getElsAccount());
        purchaseMaterialHead.setTemplateVersion(optional.get().getTemplateVersion());
        purchaseMaterialHead.setTemplateNumber(optional.get().getTemplateNumber());
        purchaseMaterialHead.setTemplateName(optional.get().getTemplateName());
        // Creator and updater fields are cleared and both timestamps are set to now, so the saved
        // head carries none of the base record's audit fields.
        purchaseMaterialHead.setCreateBy(null);
        purchaseMaterialHead.setCreateTime(new Date());
        purchaseMaterialHead.setCreateById(null);
        purchaseMaterialHead.setUpdateById(null);
        purchaseMaterialHead.setUpdateTime(new Date());
        purchaseMaterialHead.setUpdateBy(null);
		return purchaseMaterialHead;
	}

    /**
     * 功能描述: <审批驳回> <br>
     * <p>1. 审批状态：驳回</p>
     * <p>2. 通知供应商</p>
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Status is written to both sides first; the supplier then gets the "auditReject" notice,
        // and no auditor message is sent.
        updateAuditStatus(inputParamVO, outputParamVO);
        //通知供应商审批驳回
        purchaseMaterialHeadExtendService.sendMsgToSupplier("auditReject", inputParamVO);
    }

    /**
     * 功能描述: <审批撤销> <br>
     * <p>更新审批状态</p>
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancellation only syncs the status to the purchase and sale records and sends no
        // message.
        updateAuditStatus(inputParamVO, outputParamVO);
    }

    /**
     * 功能描述: <审批状态 变更> <br>
     * <p>同步更新销售方的基础信息与知识信息</p>
     */
	private void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// Returns silently when the base record is missing. Knowledge is loaded only when the base
		// exists, so a non-null knowledge below also implies a non-null base.
		PurchaseMaterialHeadBase purchaseMaterialHeadBase = purchaseMaterialHeadExtendService.getById(inputParamVO.getBusinessId());
		PurchaseMaterialHeadKnowledge knowledge = Objects.isNull(purchaseMaterialHeadBase) ? null : purchaseMaterialHeadKnowledgeService.selectByMainId(purchaseMaterialHeadBase.getId());
		if (Objects.nonNull(purchaseMaterialHeadBase)) {
			purchaseMaterialHeadBase.setId(inputParamVO.getBusinessId());
			purchaseMaterialHeadBase.setAuditStatus(outputParamVO.getAuditStatus());
			// Both flowId and taskId receive the workflow's processRootId.
			purchaseMaterialHeadBase.setFlowId(outputParamVO.getProcessRootId());
			purchaseMaterialHeadBase.setTaskId(outputParamVO.getProcessRootId());
			purchaseMaterialHeadExtendService.updateById(purchaseMaterialHeadBase);
			// Mirrors the purchase base onto its sale counterpart by swapping the ID with
			// relationId, and by swapping accounts: the sale elsAccount is the purchase
			// toElsAccount, and the sale toElsAccount is the current tenant. Example: purchase id
			// A with relationId S updates the sale row S with relationId A.
			SaleMaterialHeadBase saleMaterialHeadBase = new SaleMaterialHeadBase();
			BeanUtils.copyProperties(purchaseMaterialHeadBase, saleMaterialHeadBase);
			saleMaterialHeadBase.setId(purchaseMaterialHeadBase.getRelationId());
			saleMaterialHeadBase.setRelationId(purchaseMaterialHeadBase.getId());
			saleMaterialHeadBase.setElsAccount(purchaseMaterialHeadBase.getToElsAccount());
			saleMaterialHeadBase.setToElsAccount(TenantContext.getTenant());
			saleMaterialHeadBaseService.updateById(saleMaterialHeadBase);
		}
		if (Objects.nonNull(knowledge)) {
			// Knowledge is mirrored the same way: the sale knowledge row is found by the purchase
			// knowledge's relationId, and its headId is set to the sale base ID.
			SaleMaterialHeadKnowledge saleMaterialHeadKnowledge = new SaleMaterialHeadKnowledge();
			BeanUtils.copyProperties(knowledge, saleMaterialHeadKnowledge);
			saleMaterialHeadKnowledge.setId(knowledge.getRelationId());
			saleMaterialHeadKnowledge.setRelationId(knowledge.getId());
			saleMaterialHeadKnowledge.setHeadId(purchaseMaterialHeadBase.getRelationId());
			saleMaterialHeadKnowledge.setElsAccount(purchaseMaterialHeadBase.getToElsAccount());
			saleMaterialHeadKnowledge.setToElsAccount(TenantContext.getTenant());
			saleMaterialHeadKnowledgeService.updateById(saleMaterialHeadKnowledge);
		}
    }

	/**
	 * 功能描述: <发送审批消息> <br>
	 * <p>审批通过或驳回时通知提交人，否则通知下一节点审批人</p>
	 */
	private void sendMsg (AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO,String optType) {
		String elsAccount = TenantContext.getTenant();
		// Finished or rejected sends one message to the submitting user; any other status sends
		// one message per next auditor.
		if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) || AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())) {
			MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO,outputParamVO.getSubmitUser());
			MqUtil.sendBusMsg(elsAccount,"materialExtend", optType, msgParamsVO);
		} else {
			// For each receiver the message type stays optType, since getOperation returns its
			// argument unchanged.
			List<String> accountList = outputParamVO.getNextAuditUserList();
			for (String account : accountList) {
				MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO, account);
				if ("submitAudit".equals(optType)){
					optType = getOperation(optType, outputParamVO);
				}
				MqUtil.sendBusMsg(elsAccount,"materialExtend", optType, msgParamsVO);
			}
		}
	}

	private String getOperation(String submitType, AuditOutputParamDTO outputParamVO) {

		return submitType;
	}

	/**
	 * Builds the message for a single receiver. The account string is split on "_", taking the
	 * sub-account from part 1, the task ID from part 2 and the process instance ID from part 3.
	 * Example: "x_1001_t9_p7" gives sub-account 1001, taskId t9 and processInstanceId p7. The
	 * string must contain at least one "_", or the index lookup throws.
	 */
	private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
		MsgParamsVO msgParamsVO = new MsgParamsVO();
		List<ElsSubAccountDTO> accountList = new ArrayList<>();
		Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
		// The sub-account is looked up in the current tenant; the receiver map holds that single
		// account under the tenant key.
		ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), (account.split("_"))[1]);
		accountList.add(subAccount);
		receiverMap.put(TenantContext.getTenant(), accountList);
		msgParamsVO.setReceiverMap(receiverMap);
		//获取模板所需参数
		String businessType = inputParamVO.getBusinessType();
		String flowId = outputParamVO.getProcessRootId();
		String headId = inputParamVO.getBusinessId();
		// 获取通过链接地址
		String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId,businessType,headId);
		// 获取驳回链接地址
		String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId,businessType,headId);
		//模板内容
		PurchaseMaterialHeadBase purchaseMaterialHeadExtend = purchaseMaterialHeadExtendService.getById(headId);
		// Wraps the reloaded base record in a Result so DictAspect can add dictionary text. The
		// result is then cast to JSONObject and re-parsed into a plain map for the template
		// parameters.
		Result<?> result = Result.ok(purchaseMaterialHeadExtend);
		DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
		dictAspect.parseDictText(result);
		JSONObject jsonObject = (JSONObject) result.getResult();
		Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
		// Adds the receiver's real name and the two approval links on top of the record's own
		// fields; these keys overwrite any record field with the same name.
		paramMap.put("userName", subAccount.getRealname());
		paramMap.put("outAuditPassUrl", outAuditPassUrl);
		paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
		msgParamsVO.setParams(paramMap);
		Map< String, JSONObject > receiveParamMap = new HashMap<>();
		// Parameters returned to the receiver: the business ID appears under both "businessId" and
		// "Id". taskId and processInstanceId are added only when the account string has those
		// parts.
		JSONObject paramObj = new JSONObject();
		paramObj.put("businessId", inputParamVO.getBusinessId());
		paramObj.put("businessType", inputParamVO.getBusinessType());
		paramObj.put("Id", inputParamVO.getBusinessId());
		if ((account.split("_")).length > 2) {
			paramObj.put("taskId", (account.split("_"))[2]);
		}
		if ((account.split("_")).length > 3) {
			paramObj.put("processInstanceId", (account.split("_"))[3]);
		}
		receiveParamMap.put(TenantContext.getTenant(), paramObj);
		msgParamsVO.setReceiveParamMap(receiveParamMap);
		return msgParamsVO;
	}

}
