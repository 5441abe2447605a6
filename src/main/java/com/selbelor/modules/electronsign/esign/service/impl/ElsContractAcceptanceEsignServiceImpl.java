/*
 * Runs the electronic-signature record for a contract acceptance or a reconciliation confirmation,
 * and drives its flow on an external signing service through
 * invokeBaseRpcService.callIPaasInterface. A record is first saved with its signer rows, where
 * role type "0" is the purchase side and "1" the sale side. uploadFile then renders or fetches the
 * PDF, registers it to get a fileId and streams it to the returned URL, and createFlowOneStep
 * starts the flow with that fileId and stores the returned flowId. Every later call (start,
 * archive, revoke, query, download, view) addresses the service by that flowId or fileId, so these
 * steps must run in that order. The service reports back through esignSigner, and each status
 * change is copied onto the SaleContractAcceptance or onto the sale and purchase reconciliation
 * confirmations, chosen by busType.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.SaleContractAcceptance;
import com.selbelor.modules.contract.rpc.service.ContractInvokeFinanceRpcService;
import com.selbelor.modules.contract.service.SaleContractAcceptanceService;
import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceEsign;
import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceSigners;
import com.selbelor.modules.electronsign.esign.entity.ElsSubaccountCertificationInfo;
import com.selbelor.modules.electronsign.esign.enumerate.EsignBusTypeEnum;
import com.selbelor.modules.electronsign.esign.enumerate.EsignContractAcceptanceEleSignStatusEnum;
import com.selbelor.modules.electronsign.esign.enumerate.EsignContractAcceptanceSignStatusEnum;
import com.selbelor.modules.electronsign.esign.enumerate.EsignRoleTypeEnum;
import com.selbelor.modules.electronsign.esign.enumerate.EsignSignerStatusEmun;
import com.selbelor.modules.electronsign.esign.enumerate.EsignStatusEmun;
import com.selbelor.modules.electronsign.esign.enumerate.SignerVindicateStatusEnum;
import com.selbelor.modules.electronsign.esign.enums.ModifyPersonEnum;
import com.selbelor.modules.electronsign.esign.mapper.ElsContractAcceptanceEsignMapper;
import com.selbelor.modules.electronsign.esign.mapper.ElsContractAcceptanceSignersMapper;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeFinanceRpcService;
import com.selbelor.modules.electronsign.esign.service.ElsContractAcceptanceEsignService;
import com.selbelor.modules.electronsign.esign.service.ElsSubaccountCertificationInfoService;
import com.selbelor.modules.electronsign.esign.util.EsignFileEncryptUtil;
import com.selbelor.modules.electronsign.esign.util.EsignResultAnalysisUtil;
import com.selbelor.modules.electronsign.esign.util.FileHelper;
import com.selbelor.modules.electronsign.esign.vo.CreateFlowOneStep;
import com.selbelor.modules.electronsign.esign.vo.ElsContractAcceptanceEsignVO;
import com.selbelor.modules.electronsign.esign.vo.EsignAttachmentVO;
import com.selbelor.modules.electronsign.esign.vo.EsignCopiersVO;
import com.selbelor.modules.electronsign.esign.vo.EsignDocsVO;
import com.selbelor.modules.electronsign.esign.vo.EsignFlowInfoVO;
import com.selbelor.modules.electronsign.esign.vo.EsignSignerVO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.finance.api.enumerate.ConfirmElectronicSignStatusEmun;
import com.selbelor.modules.finance.api.enumerate.ConfirmEsignStatusEnum;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.modules.reconciliation.api.dto.ReconciliationConfirmationDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.ObjectUtils;

@Service
public class ElsContractAcceptanceEsignServiceImpl extends BaseServiceImpl<ElsContractAcceptanceEsignMapper, ElsContractAcceptanceEsign> implements ElsContractAcceptanceEsignService {

	private static final Logger log = LoggerFactory.getLogger(ElsContractAcceptanceEsignServiceImpl.class);

	/**
	 * Read once when the bean is built: service names the iPaaS target passed to every
	 * callIPaasInterface call below.
	 */
	private Map<String,String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
	private String service = configMap.get("service");
	/**
	 * address is the public base from which createFlowOneStep builds the callback URL; it may or
	 * may not end with a slash.
	 */
	Map<String,String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
	private String address = config.get("service.address");

	/**
	 * Action values of the callback payload that esignSigner branches on; any other action is
	 * ignored.
	 */
	private static final String SIGN_FLOW_UPDATE = "SIGN_FLOW_UPDATE";
	private static final String SIGN_FLOW_FINISH = "SIGN_FLOW_FINISH";

	@Autowired
	private ElsContractAcceptanceEsignMapper elsEsignMapper;
	@Autowired
	private ElsContractAcceptanceSignersMapper elsSignersMapper;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private ElsSubaccountCertificationInfoService subaccountCertificationInfoService;

	@Resource
	private ContractInvokeFinanceRpcService contractInvokeFinanceRpcService;
	@Resource
	private EsignInvokeFinanceRpcService esignInvokeFinanceRpcService;

	/**
	 * Root directory prepended to an attachment's stored filePath when uploadFile uses the sale
	 * side's own uploaded file.
	 */
	@Value("${els.path.upload}")
	private String uploadpath;

	@Resource
	private InvokeAccountRpcService invokeAccountRpcService;

	@Resource
	private SaleContractAcceptanceService saleContractAcceptanceService;

	/**
	 * Creates the main record with fixed defaults, fills in missing party names, decides online
	 * sealing from the supplier's company settings, marks the linked business document as
	 * initiated, and stores the signers. The insert comes first because insertData uses the id it
	 * fills in as each signer's headId. ELSBootException is unchecked, so the duplicate-initiation
	 * throw below falls under the RuntimeException rollback and undoes that insert.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(ElsContractAcceptanceEsign elsEsign, List<ElsContractAcceptanceSigners> purchaseSignersList, List<ElsContractAcceptanceSigners> saleSignersList) {
		// Fixed value for every new record; this and the flags below overwrite whatever the caller
		// sent.
		elsEsign.setBusAccount("100000");
		elsEsign.setDeleted(CommonConstant.DEL_FLAG_0);
		// Starting value only; insertData recomputes it from the signer lists at the end of the
		// save.
		elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.NO_MAINTENANCE.getValue());
		elsEsign.setAutoArchiving("1");
		elsEsign.setAutoInitiate("1");
		// The purchase name falls back to the enterprise of the current tenant and the supplier
		// name to the enterprise of toElsAccount; a null lookup leaves the name blank.
		if(StringUtils.isBlank(elsEsign.getPurchaseName())){
			ElsEnterpriseInfoDTO enterpriseInfo = invokeAccountRpcService.getByElsAccount(TenantContext.getTenant());
			if(enterpriseInfo != null){
				elsEsign.setPurchaseName(enterpriseInfo.getName());
			}
		}
		if(StringUtils.isBlank(elsEsign.getSupplierName())){
			ElsEnterpriseInfoDTO enterpriseInfo = invokeAccountRpcService.getByElsAccount(elsEsign.getToElsAccount());
			if(enterpriseInfo != null){
				elsEsign.setSupplierName(enterpriseInfo.getName());
			}
		}
		// Online sealing is on when the supplier's electronicSignature setting contains busType as
		// a substring. For example, a setting "A,B" with busType "B" gives onlineSealed "1"; an
		// empty list or missing setting gives "0".
		List<ElsCompanySetDTO> list = invokeBaseRpcService.getCompanySetList(elsEsign.getToElsAccount());
		JSONObject object = getObjBySet(list);
		if(object != null && StringUtils.isNotBlank(object.getString("electronicSignature")) &&
				object.getString("electronicSignature").contains(elsEsign.getBusType())){
			elsEsign.setOnlineSealed("1");
		}else{
			elsEsign.setOnlineSealed("0");
		}
		elsEsignMapper.insert(elsEsign);
		// A contract acceptance is refused unless it is still NOT_INITIATED. Otherwise it is
		// marked INITIATED with signInitiate "1". A missing acceptance skips the block without
		// error.
		if(EsignBusTypeEnum.CONTRACT_ACCEPTANCE.getValue().equals(elsEsign.getBusType())){
			SaleContractAcceptance dto = saleContractAcceptanceService.getById(elsEsign.getRelationId());
			if(dto != null){
				if(!EsignContractAcceptanceSignStatusEnum.NOT_INITIATED.getValue().equals(dto.getSignStatus())){
					throw new ELSBootException(I18nUtil.translate("i18n_alert_rtFIhARPWWqKCJPeWQLhARvsmA_dae99d52", "该单据已发起过签署，可在电子签章-流程发起管理中查看"));
				}
				dto.setSignStatus(EsignContractAcceptanceSignStatusEnum.INITIATED.getValue());
				dto.setSignInitiate("1");
				saleContractAcceptanceService.updateById(dto);
				// busNumber is set after the insert; it reaches the database through the
				// updateById at the end of insertData.
				elsEsign.setBusNumber(dto.getAcceptanceNumbers());
			}
		}else if(EsignBusTypeEnum.RECONCILIATION_CONFIRMATION.getValue().equals(elsEsign.getBusType())) {
			ReconciliationConfirmationDTO confirmation = esignInvokeFinanceRpcService.getSaleReconciliationConfirmationById(elsEsign.getRelationId());
			if(confirmation != null){
				if(ConfirmEsignStatusEnum.START_END.getValue().equals(confirmation.getSignStatus())){
					throw new ELSBootException(I18nUtil.translate("i18n_alert_rtFIhARPWWqKCJPeWQLhARvsmA_dae99d52", "该单据已发起过签署，可在电子签章-流程发起管理中查看"));
				}
				confirmation.setSignStatus(ConfirmEsignStatusEnum.START_END.getValue());
				confirmation.setSignInitiate("1");

				esignInvokeFinanceRpcService.updateSaleConfirmationByRelationId(confirmation);

				// The purchase-side confirmation is looked up only when the sale confirmation
				// carries a relationId; if it is not found, it is skipped.
				if(!StringUtils.isEmpty(confirmation.getRelationId())){
					ReconciliationConfirmationDTO purchaseConfirmation = esignInvokeFinanceRpcService.getPurchaseReconciliationConfirmationById(confirmation.getRelationId());
					if(purchaseConfirmation != null){
						purchaseConfirmation.setSignStatus(ConfirmEsignStatusEnum.START_END.getValue());
						purchaseConfirmation.setSignInitiate("1");
						esignInvokeFinanceRpcService.updateSaleConfirmationByRelationId(purchaseConfirmation);
					}
				}
			}
		}
		// attachments is null here, so insertData leaves the stored attachments untouched.
		insertData(elsEsign, purchaseSignersList, saleSignersList, null);
	}

	/**
	 * Flattens the company settings into an itemCode to defaultValue map. A null list yields an
	 * empty object, never null, and a repeated itemCode keeps its last value.
	 */
	private JSONObject getObjBySet(List<ElsCompanySetDTO> list){
		JSONObject result = new JSONObject();
		if(list != null){
			for(ElsCompanySetDTO set : list){
				result.put(set.getItemCode(), set.getDefaultValue());
			}
		}
		return result;
	}

	/**
	 * Checks only signers with autoArchive "1": each must have a certification row for its
	 * accountId that is both certified and silently authorised, and it must name a signArea. A
	 * failure throws IllegalArgumentException from Spring's Assert before updateMain writes
	 * anything; null or empty lists pass.
	 */
	private void check(List<ElsContractAcceptanceSigners> signers){
		if(CollUtil.isNotEmpty(signers)){
			signers.forEach(row->{
				if(StringUtils.equals("1",row.getAutoArchive())){
					ElsSubaccountCertificationInfo info = subaccountCertificationInfoService.getOne(Wrappers.<ElsSubaccountCertificationInfo>lambdaQuery()
							.eq(ElsSubaccountCertificationInfo::getAccountId, row.getAccountId()));
					Assert.notNull(info,"签署人异常");
					Assert.isTrue("1".equals(info.getSilentAuthStatus())&&"1".equals(info.getCertificationStatus()), I18nUtil.translate("i18n_alert_JOWePWLlTjILinIOClb_b4463c13", "自动落章签署人必须得已认证和已静默授权"));
					Assert.isTrue(StrUtil.isNotBlank(row.getSignArea()),"自动落章签署人必须设置签署区域");
				}
			});
		}

	}

	/**
	 * Replaces the modifying party's signers: both lists are validated, the header is saved, every
	 * signer row of this record whose role_type equals modifyPerson is deleted, and insertData
	 * reinserts only the modifier's list. The other party's rows are neither deleted nor
	 * rewritten.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(ElsContractAcceptanceEsign elsEsign, List<ElsContractAcceptanceSigners> purchaseSignersList, List<ElsContractAcceptanceSigners> saleSignersList, List<PurchaseAttachmentDTO> attachments) {
		check(purchaseSignersList);
		check(saleSignersList);
		// When initiation or archiving is manual, the matching done flag is reset to "0", so
		// startFlow or archiveFlow must be run again after an edit.
		if(!"1".equals(elsEsign.getAutoInitiate())){
			elsEsign.setInitiate("0");
		}
		if(!"1".equals(elsEsign.getAutoArchiving())){
			elsEsign.setArchiving("0");
		}
		this.updateById(elsEsign);
		//1.删除修改人之前录入的所有签署人
		QueryWrapper<ElsContractAcceptanceSigners> wrapper = new QueryWrapper<>();
		wrapper.eq("head_id", elsEsign.getId());
		wrapper.eq("role_type", elsEsign.getModifyPerson());
		elsSignersMapper.delete(wrapper);
		//2重新插入修改人修改之后的所有签署人信息
		insertData(elsEsign, purchaseSignersList, saleSignersList, attachments);
		//3发送消息
		if("1".equals(elsEsign.getSendStatus())){
			// Only a record with sendStatus "1" notifies the other party.
			sendMsg(elsEsign);
		}
	}

	/**
	 * 电子签章修改发布消息推送
	 * @param elsEsign
	 */
	private void sendMsg(ElsContractAcceptanceEsign elsEsign) {
		// Without an operateType, or with a modifyPerson that ModifyPersonEnum does not know, no
		// message is sent.
		if (StringUtils.isEmpty(elsEsign.getOperateType())) {
			return;
		}
		// By default the purchase side (elsAccount) publishes to toElsAccount. When the supplier
		// is the modifier, sender and recipient swap and the operate type becomes
		// supplierEsignPublish.
		List<String> toElsAccountList = new ArrayList<>();
		toElsAccountList.add(elsEsign.getToElsAccount());
		String url = "id=" + elsEsign.getId();
		ModifyPersonEnum modifyPersonEnum = ModifyPersonEnum.get(elsEsign.getModifyPerson());
		if (modifyPersonEnum == null) {
			return;
		}
		String elsAccount = elsEsign.getElsAccount();
		String operateType = "publish";
		if (ModifyPersonEnum.SUPPLIER.equals(modifyPersonEnum)) {
			toElsAccountList.clear();
			toElsAccountList.add(elsEsign.getElsAccount());
			elsAccount = elsEsign.getToElsAccount();
			operateType = "supplierEsignPublish";
		}
		super.sendMessage(elsAccount, "esign", operateType,
				elsEsign.getId(), "contractAcceptanceEsignBusDataRpcService",
				toElsAccountList);
	}

	/**
	 * Writes the modifier's signer list under this record and derives signerVindicateStatus from
	 * which sides have signers. The modifier's side counts as maintained only if rows were
	 * actually inserted here. The other side counts as maintained whenever the caller passed a
	 * non-empty list for it, even though those rows are not written. The final updateById also
	 * persists fields that saveMain set after its insert.
	 */
	private void insertData(ElsContractAcceptanceEsign elsEsign, List<ElsContractAcceptanceSigners> purchaseSignersList, List<ElsContractAcceptanceSigners> saleSignersList, List<PurchaseAttachmentDTO> attachments) {
		//判断双方签署人维护状态
		boolean purchaseFlag = false;
		boolean saleFlag = false;
		//采购方签署人
		if(EsignRoleTypeEnum.PURCHASE.getValue().equals(elsEsign.getModifyPerson())){
			if(purchaseSignersList != null){
				for(ElsContractAcceptanceSigners entity:purchaseSignersList){
					//外键设置
					entity.setId(null);
					entity.setHeadId(elsEsign.getId());
					entity.setFilesId(elsEsign.getFilesId());
					entity.setFilesName(elsEsign.getFilesName());
					entity.setFlowId(elsEsign.getFlowId());
					entity.setRoleType("0");
					SysUtil.setSysParam(entity, elsEsign);
				}
				if(!purchaseSignersList.isEmpty()) {
					// The batch insert and the maintained flag both need a non-empty list, so an
					// empty list leaves this side unmaintained.
					elsSignersMapper.insertBatchSomeColumn(purchaseSignersList);
					purchaseFlag = true;
				}
			}
			if(saleSignersList != null && saleSignersList.size() > 0){
				saleFlag = true;
			}
		}else{
			//供应商签署人
			if(saleSignersList != null){
				for(ElsContractAcceptanceSigners entity:saleSignersList){
					//外键设置
					entity.setId(null);
					entity.setHeadId(elsEsign.getId());
					entity.setFilesId(elsEsign.getFilesId());
					entity.setFilesName(elsEsign.getFilesName());
					entity.setRoleType("1");
					entity.setFlowId(elsEsign.getFlowId());
					// elsAccount is saved before setSysParam and written back afterwards, so a
					// sale signer always ends with the value it came in with; the purchase branch
					// has no such restore.
					String elsAccount = entity.getElsAccount();
					SysUtil.setSysParam(entity, elsEsign);
					entity.setElsAccount(elsAccount);
				}
				if(!saleSignersList.isEmpty()) {
					elsSignersMapper.insertBatchSomeColumn(saleSignersList);
					saleFlag = true;
				}
			}
			if(purchaseSignersList != null && purchaseSignersList.size() > 0){
				purchaseFlag = true;
			}
		}
		// A non-null list fully replaces this record's attachments: all are deleted by main id,
		// then each is inserted with relationId set to its incoming id and sendStatus "1". An
		// empty list therefore only deletes.
		if(attachments != null) {
			//删除附件
			invokeBaseRpcService.deletePurchaseAttachmentByMainId(elsEsign.getId());
			//保存附件
			for (PurchaseAttachmentDTO saleAttachment : attachments) {
				saleAttachment.setElsAccount(elsEsign.getElsAccount());
				saleAttachment.setHeadId(elsEsign.getId());
				saleAttachment.setRelationId(saleAttachment.getId());
				saleAttachment.setSendStatus("1");
				invokeBaseRpcService.insertPurchaseAttachment(saleAttachment);
			}
		}
		// Online sealing needs both sides. For example, purchase signers without sale signers
		// gives SALE_NO_MAINTENANCE, and the reverse gives PURCHASE_NO_MAINTENANCE.
		if("1".equals(elsEsign.getOnlineSealed())) {
			//线上签署：采购方、供应商都需要维护签署人
			if (!(purchaseFlag) && !(saleFlag)) {
				elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.NO_MAINTENANCE.getValue());
			} else if (purchaseFlag && saleFlag) {
				elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.MAINTENANCED.getValue());
			} else if (!(purchaseFlag) && saleFlag) {
				elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.PURCHASE_NO_MAINTENANCE.getValue());
			} else if (purchaseFlag && !(saleFlag)) {
				elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.SALE_NO_MAINTENANCE.getValue());
			}
		} else {
			//线下签署：只需采购方维护签署人，供应商不需要
			if(!purchaseFlag){
				elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.PURCHASE_NO_MAINTENANCE.getValue());
			}else if(purchaseFlag){
				elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.MAINTENANCED.getValue());
			}
			if(!EsignRoleTypeEnum.PURCHASE.getValue().equals(elsEsign.getModifyPerson())){
				elsEsign.setSaleEsignStatus(EsignSignerStatusEmun.A_SIGNED.getValue());
			}
		}
		elsEsignMapper.updateById(elsEsign);
	}

	/**
	 * Signer rows are deleted before the header inside one transaction.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		elsSignersMapper.deleteByMainId(id);
		elsEsignMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Does the same as delMain for each id; the id is converted with toString for the signer
		// delete.
		for (Serializable id : idList) {
			elsSignersMapper.deleteByMainId(id.toString());
			elsEsignMapper.deleteById(id);
		}
	}

	/**
	 * Returns a record to the other party unless its flow is launched. A launched flow yields
	 * Result.ok carrying a refusal message, not an error, so callers must read the message. A
	 * contract acceptance goes back to NOT_INITIATED on both statuses, which lets saveMain
	 * initiate it again. Reconciliation confirmations go to BACK with signInitiate "0" on both
	 * sides.
	 */
	@Override
	public Result<?> sendBack(String id) {
		ElsContractAcceptanceEsign esign = this.getById(id);
		if (esign != null) {
			if ("1".equals(esign.getLaunch())) {
				return Result.ok("签署流程已发起，无法退回");
			} else {
				if(EsignBusTypeEnum.CONTRACT_ACCEPTANCE.getValue().equals(esign.getBusType())){
					SaleContractAcceptance saleContractAcceptanceDTO = saleContractAcceptanceService.getById(esign.getRelationId());
					saleContractAcceptanceDTO.setSignStatus(EsignContractAcceptanceSignStatusEnum.NOT_INITIATED.getValue());
					saleContractAcceptanceDTO.setElectronicSignStatus(EsignContractAcceptanceEleSignStatusEnum.NOT_INITIATED.getValue());
					saleContractAcceptanceService.updateById(saleContractAcceptanceDTO);
				}else if(EsignBusTypeEnum.RECONCILIATION_CONFIRMATION.getValue().equals(esign.getBusType())) {
					ReconciliationConfirmationDTO confirmation = esignInvokeFinanceRpcService.getSaleReconciliationConfirmationById(esign.getRelationId());
					if(confirmation != null){
						confirmation.setSignStatus(ConfirmEsignStatusEnum.BACK.getValue());
						confirmation.setSignInitiate("0");

						esignInvokeFinanceRpcService.updateSaleConfirmationByRelationId(confirmation);

						if(!StringUtils.isEmpty(confirmation.getRelationId())){
							ReconciliationConfirmationDTO purchaseConfirmation = esignInvokeFinanceRpcService.getPurchaseReconciliationConfirmationById(confirmation.getRelationId());
							purchaseConfirmation.setSignStatus(ConfirmEsignStatusEnum.BACK.getValue());
							purchaseConfirmation.setSignInitiate("0");
							esignInvokeFinanceRpcService.updatePurchaseConfirmationById(purchaseConfirmation);
						}
					}
				}
				// The record is kept but flagged as sent back; busSignFileDownload considers only
				// rows with is_send_back "0".
				esign.setSendBack("1");
				this.updateById(esign);
				return Result.ok("退回成功");
			}
		} else {
			return Result.error("该单据已被删除，操作无效");
		}
	}

	/**
	 * Revokes the flow on the signing service, then records UNDONE, the reason and the purchase
	 * signer status locally. Local state changes only after the service reports success; a failure
	 * returns an error with the service message and changes nothing.
	 */
	@Override
	public Result<?> backout(String id, String reason) {
		ElsContractAcceptanceEsign esign = this.getById(id);
		if (esign != null) {
			// Same request shape as the other flow calls: base carries flowId, and body carries
			// the call-specific fields.
			JSONObject requestJSON = new JSONObject();
			JSONObject bascis = new JSONObject();
			bascis.put("flowId", esign.getFlowId());
			requestJSON.put("base", bascis);
			JSONObject body = new JSONObject();
			//获取甲方签署人id
			QueryWrapper<ElsContractAcceptanceSigners> wrapper = new QueryWrapper<>();
			wrapper.eq("head_id", esign.getId());
			wrapper.eq("role_type", "0");
			List<ElsContractAcceptanceSigners> purhcaseSigners = elsSignersMapper.selectList(wrapper);
			// The first purchase-side signer acts as operatorId; with no purchase signers the
			// field is left out.
			if(CollUtil.isNotEmpty(purhcaseSigners)){
				body.put("operatorId", purhcaseSigners.get(0).getAccountId());
			}
			body.put("revokeReason", reason);
			requestJSON.put("body", body);
			JSONObject object = invokeBaseRpcService.callIPaasInterface(requestJSON, service,
					invokeBaseRpcService.getIpaasInterfaceCode("flow-backout"));
			Result<?> response = EsignResultAnalysisUtil.analysisResult(object);
			if (!response.isSuccess()) {
				return Result.error("撤销失败:"+response.getMessage());
			}
			esign.setEsignStatus(EsignStatusEmun.UNDONE.getValue());
			// Manual initiation is reset so startFlow is needed again; the sale signer status is
			// left as it was.
			if(!"1".equals(esign.getAutoInitiate())){
				esign.setInitiate("0");
			}
			esign.setPurchaseEsignStatus(EsignSignerStatusEmun.UNDONE.getValue());
			esign.setReason(reason);
			this.updateById(esign);
			// The contract acceptance returns to INITIATED with electronic status REVOKED, so
			// saveMain would still refuse it. Reconciliation confirmations go to BACK, as in
			// sendBack.
			if(EsignBusTypeEnum.CONTRACT_ACCEPTANCE.getValue().equals(esign.getBusType())){
				SaleContractAcceptance saleContractAcceptanceDTO = saleContractAcceptanceService.getById(esign.getRelationId());
				saleContractAcceptanceDTO.setSignStatus(EsignContractAcceptanceSignStatusEnum.INITIATED.getValue());
				saleContractAcceptanceDTO.setElectronicSignStatus(EsignContractAcceptanceEleSignStatusEnum.REVOKED.getValue());
				saleContractAcceptanceService.updateById(saleContractAcceptanceDTO);
			}else if(EsignBusTypeEnum.RECONCILIATION_CONFIRMATION.getValue().equals(esign.getBusType())) {
				ReconciliationConfirmationDTO confirmation = esignInvokeFinanceRpcService.getSaleReconciliationConfirmationById(esign.getRelationId());
				if(confirmation != null){
					confirmation.setSignStatus(ConfirmEsignStatusEnum.BACK.getValue());
					confirmation.setSignInitiate("0");

					esignInvokeFinanceRpcService.updateSaleConfirmationByRelationId(confirmation);

					if(!StringUtils.isEmpty(confirmation.getRelationId())){
						ReconciliationConfirmationDTO purchaseConfirmation = esignInvokeFinanceRpcService.getPurchaseReconciliationConfirmationById(confirmation.getRelationId());
						purchaseConfirmation.setSignStatus(ConfirmEsignStatusEnum.BACK.getValue());
						purchaseConfirmation.setSignInitiate("0");
						esignInvokeFinanceRpcService.updatePurchaseConfirmationById(purchaseConfirmation);
					}
				}
			}
			return Result.ok("撤销成功");
		} else {
			return Result.error("该单据已被删除，操作无效");
		}
	}

	/**
	 * id is tried first as the record id and then as the relationId of an archived record. The
	 * docs array of the service response is returned.
	 */
	@Override
	public Result<?> signFileDownload(String id) {
		ElsContractAcceptanceEsign esign = this.getById(id);
		if(esign == null){
			esign = this.getOne(Wrappers.<ElsContractAcceptanceEsign>lambdaQuery()
					.eq(ElsContractAcceptanceEsign::getRelationId,id)
					.eq(ElsContractAcceptanceEsign::getArchiving,"1"));
		}
		if (esign != null) {
			JSONObject requestJSON = new JSONObject();
			JSONObject bascis = new JSONObject();
			bascis.put("flowId", esign.getFlowId());
			requestJSON.put("base", bascis);
			JSONObject jsonObject = invokeBaseRpcService.callIPaasInterface(requestJSON, service,
					invokeBaseRpcService.getIpaasInterfaceCode("flow-file-download"));
			Result<?> response = EsignResultAnalysisUtil.analysisResult(jsonObject);
			if(!response.isSuccess()){
				return Result.error("流程文档下载链接获取失败:"+response.getMessage());
			}
			// Only the docs array is returned; all other response fields are dropped.
			JSONObject object = (JSONObject) response.getResult();
			return Result.ok(object.getJSONArray("docs"));
		} else {
			return Result.error("该单据已被删除，操作无效");
		}
	}

	/**
	 * Fetches a preview by the stored filesId, so uploadFile must have run first; unlike the flow
	 * calls it sends fileId, not flowId.
	 */
	@Override
	public Result<?> viewEsignFile(String id) {
		ElsContractAcceptanceEsign esign = this.getById(id);
		if (esign != null) {
			JSONObject requestJSON = new JSONObject();
			JSONObject bascis = new JSONObject();
			bascis.put("fileId", esign.getFilesId());
			requestJSON.put("base", bascis);
			JSONObject jsonObject = invokeBaseRpcService.callIPaasInterface(requestJSON, service,
					invokeBaseRpcService.getIpaasInterfaceCode("view-pdf-file-detail"));
			Result<?> response = EsignResultAnalysisUtil.analysisResult(jsonObject);
			if(!response.isSuccess()){
				return Result.error("待签署文件链接获取失败:"+response.getMessage());
			}
			return Result.ok(response.getResult());
		} else {
			return Result.error("该单据已被删除，操作无效");
		}
	}

	/**
	 * Takes the first archived, not sent back, not deleted record for this business document and
	 * type, then delegates to signFileDownload with that record's id.
	 */
	@Override
	public Result<?> busSignFileDownload(String id, String busType) {
		QueryWrapper<ElsContractAcceptanceEsign> wrapper = new QueryWrapper<>();
		wrapper.eq("relation_id", id);
		wrapper.eq("bus_type", busType);
		wrapper.eq("is_archiving", "1");
		wrapper.eq("is_send_back", "0");
		wrapper.eq("is_deleted", "0");
		List<ElsContractAcceptanceEsign> esigns = this.list(wrapper);
		if (!esigns.isEmpty()) {
			return signFileDownload(esigns.get(0).getId());
		}else{
			return Result.error("签章流程不存在或已删除");
		}
	}

	/**
	 * Polls the service for flowStatus. FINISHED, EXPIRED and REFUSAL are written to the record
	 * and to the linked documents; any other status only returns the data. FINISHED sets both sign
	 * and electronic status to completed, while expired and refused pass a null sign status, so
	 * only the electronic status changes.
	 */
	@Override
	public Result<?> flowQuery(String id) {
		ElsContractAcceptanceEsign esign = this.getById(id);
		if (esign != null) {
			JSONObject requestJSON = new JSONObject();
			JSONObject bascis = new JSONObject();
			bascis.put("flowId", esign.getFlowId());
			requestJSON.put("base", bascis);
			JSONObject jsonObject = invokeBaseRpcService.callIPaasInterface(requestJSON, service,
					invokeBaseRpcService.getIpaasInterfaceCode("query-esign-flow"));
			Result<?> response = EsignResultAnalysisUtil.analysisResult(jsonObject);
			if(!response.isSuccess()){
				return Result.error("签署流程查询失败:"+response.getMessage());
			}
			// The full result goes back to the caller whatever its flowStatus.
			JSONObject data = (JSONObject)response.getResult();
			String status = data.getString("flowStatus");

			if (EsignStatusEmun.FINISHED.getValue().equals(status)) {
				esign.setEsignStatus(EsignStatusEmun.FINISHED.getValue());
				baseMapper.updateById(esign);

				handleContractAcceptanceStatus(esign, EsignContractAcceptanceSignStatusEnum.COMPLETED.getValue(), EsignContractAcceptanceEleSignStatusEnum.COMPLETED.getValue());

				handleConfirmStatus(esign, ConfirmEsignStatusEnum.FINISH.getValue(), ConfirmElectronicSignStatusEmun.FINISH.getValue());
			}
			if (EsignStatusEmun.EXPIRED.getValue().equals(status)) {
				esign.setEsignStatus(EsignStatusEmun.EXPIRED.getValue());
				baseMapper.updateById(esign);
				handleContractAcceptanceStatus(esign, null, EsignContractAcceptanceEleSignStatusEnum.EXPIRED.getValue());

				handleConfirmStatus(esign, null, ConfirmElectronicSignStatusEmun.EXPIRED.getValue());
			}
			if (EsignStatusEmun.REFUSAL.getValue().equals(status)) {
				esign.setEsignStatus(EsignStatusEmun.REFUSAL.getValue());
				baseMapper.updateById(esign);
				handleContractAcceptanceStatus(esign, null, EsignContractAcceptanceEleSignStatusEnum.REFUSED.getValue());

				handleConfirmStatus(esign, null, ConfirmElectronicSignStatusEmun.REFUSAL.getValue());
			}
			return Result.ok(response.getResult());
		} else {
			return Result.error("该单据已被删除，操作无效");
		}
	}

	/**
	 * Only CONTRACT_ACCEPTANCE records are touched, and a blank argument leaves that field
	 * unchanged. For example, archiveFlow passes ARCHIVED and null, which changes signStatus only.
	 */
	private void handleContractAcceptanceStatus(ElsContractAcceptanceEsign esign, String signStatus, String electronicSignStatus){
		if(EsignBusTypeEnum.CONTRACT_ACCEPTANCE.getValue().equals(esign.getBusType())){
			//修改合同验收单状态，状态传入空值时不修改
			SaleContractAcceptance saleContractAcceptanceDTO = saleContractAcceptanceService.getById(esign.getRelationId());
			if( StrUtil.isNotBlank(signStatus) ){
				saleContractAcceptanceDTO.setSignStatus(signStatus);
			}
			if( StrUtil.isNotBlank(electronicSignStatus) ){
				saleContractAcceptanceDTO.setElectronicSignStatus(electronicSignStatus);
			}
			saleContractAcceptanceService.updateById(saleContractAcceptanceDTO);
		}
	}

	/**
	 * Applies the same blank-means-unchanged rule to reconciliation: the sale confirmation is
	 * updated, then its relationId leads to the purchase confirmation. It stops early when either
	 * confirmation is missing or the relationId is empty, which leaves the purchase side
	 * unchanged.
	 */
	private void handleConfirmStatus(ElsContractAcceptanceEsign esign, String signStatus, String electronicSignStatus){
		if(!EsignBusTypeEnum.RECONCILIATION_CONFIRMATION.getValue().equals(esign.getBusType())){
			return;
		}
		//修改销方对账状态
		ReconciliationConfirmationDTO confirmation = esignInvokeFinanceRpcService.getSaleReconciliationConfirmationById(esign.getRelationId());

		if(confirmation == null){
			return;
		}
		if(StrUtil.isNotBlank(signStatus)){
			confirmation.setSignStatus(signStatus);
		}
		if(StrUtil.isNotBlank(electronicSignStatus)){
			confirmation.setElectronicSignStatus(electronicSignStatus);
		}

		// The sale confirmation is saved through the by-relation-id call, the purchase one below
		// through the by-id call.
		esignInvokeFinanceRpcService.updateSaleConfirmationByRelationId(confirmation);

		if(StringUtils.isEmpty(confirmation.getRelationId())){
			return;
		}

		//修改采方对账状态
		ReconciliationConfirmationDTO purchaseConfirmation = esignInvokeFinanceRpcService.getPurchaseReconciliationConfirmationById(confirmation.getRelationId());

		if( purchaseConfirmation == null){
			return;
		}

		if(StrUtil.isNotBlank(signStatus)){
			purchaseConfirmation.setSignStatus(signStatus);
		}
		if(StrUtil.isNotBlank(electronicSignStatus)){
			purchaseConfirmation.setElectronicSignStatus(electronicSignStatus);
		}

		esignInvokeFinanceRpcService.updatePurchaseConfirmationById(purchaseConfirmation);
	}

	/**
	 * Saves the VO, picks the PDF to sign, registers it on the signing service to get an upload
	 * URL and fileId, streams the bytes to that URL, and marks the record uploaded. busName, which
	 * later becomes the file name, prefers the record's busNumber and otherwise uses the business
	 * document's number.
	 */
	@Override
	public Result<?> uploadFile(ElsContractAcceptanceEsignVO esign, HttpServletRequest request, HttpServletResponse response) {
		// The caller's cookie is forwarded to the report server when getFileById renders the PDF.
		String cookie = request.getHeader("cookie");
		if(StringUtils.isNotBlank(esign.getId())){
			this.updateById(esign);
		}else{
			this.save(esign);
		}
		String busName = null;
		if(EsignBusTypeEnum.CONTRACT_ACCEPTANCE.getValue().equals(esign.getBusType())){
			SaleContractAcceptance saleContractAcceptanceDTO = saleContractAcceptanceService.getById(esign.getRelationId());
			busName = StrUtil.isNotBlank(esign.getBusNumber()) ? esign.getBusNumber() : saleContractAcceptanceDTO.getAcceptanceNumbers();
		}
		if(EsignBusTypeEnum.RECONCILIATION_CONFIRMATION.getValue().equals(esign.getBusType())) {
			ReconciliationConfirmationDTO reconciliationConfirmation = esignInvokeFinanceRpcService.getSaleReconciliationConfirmationById(esign.getRelationId());
			busName = StrUtil.isNotBlank(esign.getBusNumber()) ? esign.getBusNumber() : reconciliationConfirmation.getPreparedByNumber();
		}
		InputStream inputStream = null;
		File file = null;
		try {
			//文件上传用的签章文件设置
			if("sale".equals(esign.getFirstSeal()) && !"1".equals(esign.getOnlineSealed())){
				List<PurchaseAttachmentDTO> attachment = invokeBaseRpcService.selectPurchaseAttachmentByMainId(esign.getId());
				if(attachment.isEmpty()){
					throw new ELSBootException(I18nUtil.translate("i18n_alert_RCLXVPWQI_dbdd64c5", "供方未上传签署文件"));
				}
				// filePath is appended to uploadpath with no separator added, so it must carry its
				// own.
				String tempPath = this.uploadpath + attachment.get(0).getFilePath();
				file = new File(tempPath);
			}else{
				file = this.getFileById(esign.getRelationId(), esign.getBusType(), esign.getReportUrl(), esign.getToken(), cookie);
			}
			// getFileById returns null for a busType it does not handle, which ends here as an
			// error.
			if(file == null || !file.exists()){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_SMxuXVQI_34a31727", "获取不到上传文件"));
			}
			String path = file.getPath();
			System.out.println("file.getname"+file.getName());
			log.info("path="+path);
			// The name is turned into UTF-8 bytes and read back as ISO-8859-1 for the header
			// value.
			response.addHeader("Content-Disposition",
					"attachment;fileName=" + new String(file.getName().getBytes("UTF-8"), "iso-8859-1"));
			inputStream = new BufferedInputStream(
					new FileInputStream(file));
			// The content MD5 is computed from the stream first because the registration request
			// sends checksum, name, size and content type together.
			byte[] bytes = EsignFileEncryptUtil.getFileMD5Bytes1282(inputStream);
			String contentMD5 = EsignFileEncryptUtil.getStringContentMD5(bytes);
			// file.length() is narrowed to int; lengths above Integer.MAX_VALUE do not fit.
			int fileSize = (int) file.length();
			EsignAttachmentVO attachmentVO = null;
			// The name is the text after the last '/', or after the last '\' when there is no '/'.
			// For example, "tmp/tempOrder42.pdf" gives "tempOrder42.pdf", and a bare name gives
			// index -1 and keeps the whole string.
			int lastIndexOf = path.lastIndexOf("/");
			if(lastIndexOf == -1){
				lastIndexOf = path.lastIndexOf("\\");
			}
			// Paths ending in ".pdf" (case-sensitive) send a null content type, and all others
			// send application/octet-stream.
			if(path.endsWith(".pdf")){
				attachmentVO = new EsignAttachmentVO(contentMD5, path.substring(lastIndexOf+1), fileSize, null);
			}else{
				attachmentVO = new EsignAttachmentVO(contentMD5, path.substring(lastIndexOf+1), fileSize, "application/octet-stream");
			}
			JSONObject object = invokeBaseRpcService.callIPaasInterface(JSONObject.parseObject(JSONObject.toJSONString(attachmentVO)), service,
					invokeBaseRpcService.getIpaasInterfaceCode("upload-file"));
			Result<?> responseResult = EsignResultAnalysisUtil.analysisResult(object);
			if(!responseResult.isSuccess()){
				throw new ELSBootException(I18nUtil.translate("i18n_title_uploadError", "文件上传失败：") + responseResult.getMessage());
			}
			JSONObject jsonObject = (JSONObject) responseResult.getResult();
			String uploadUrl = jsonObject.getString("uploadUrl");
			String fileId = jsonObject.getString("fileId");
			esign.setFilesId(fileId);
			esign.setDeleted(CommonConstant.DEL_FLAG_0);
			// When busName is blank the name falls back to businessScene plus ".pdf". A non-blank
			// busName is used as is, without an extension.
			esign.setFilesName(StrUtil.isNotBlank(busName) ? busName :  esign.getBusinessScene() + ".pdf");
				// uploaded "1" is saved only after the stream upload returns. Every
				// ELSBootException raised inside the outer try, including these, is caught again
				// below and rethrown with the upload-failed prefix added.
				try {
					FileHelper.streamUpload(path, uploadUrl, attachmentVO.getContentMd5());
					esign.setUploaded("1");
					this.updateById(esign);
				} catch (Exception e) {
					log.error("文件上传异常", e);
					throw new ELSBootException(I18nUtil.translate("i18n_title_uploadError",
							"文件上传失败：") + e.getMessage());
				}
		} catch (Exception e) {
			log.error("文件上传异常", e);
			throw new ELSBootException(I18nUtil.translate("i18n_title_uploadError", "文件上传失败：") + e.getMessage());
		}  finally {
			if (inputStream != null) {
				try {
					inputStream.close();
					// The file is deleted only for online-sealed contract acceptances, where it is
					// always the PDF rendered by getFileById. An attachment under uploadpath is
					// never removed, and nothing is deleted when the stream was never opened.
					if(esign.getOnlineSealed().equals("1") && EsignBusTypeEnum.CONTRACT_ACCEPTANCE.getValue().equals(esign.getBusType()) && file != null && file.exists()){
						file.delete();
					}
				} catch (IOException e) {
					log.error("printStackTrace:", e);
				}
			}
		}
		return Result.ok(I18nUtil.translate("i18n_alert_PWQIXVLR_d4866ee8", "签署文件上传成功"));

	}

	/**
	 * Builds the one-step flow request from the first signer of each side, sends it, and stores
	 * the returned flowId on the record and on those signer rows. At least one purchase signer
	 * (role "0") is required because purhcaseSigners.get(0) is read unconditionally; the sale side
	 * is optional.
	 */
	@Override
	public Result<?> createFlowOneStep(ElsContractAcceptanceEsignVO esign) {
		//1.查询签章人员(采购、供应商)
		QueryWrapper<ElsContractAcceptanceSigners> wrapper = new QueryWrapper<>();
		wrapper.eq("head_id", esign.getId());
		wrapper.eq("role_type", "0");
		List<ElsContractAcceptanceSigners> purhcaseSigners = elsSignersMapper.selectList(wrapper);
		// clear() resets the wrapper so the same one can query the sale side.
		wrapper.clear();
		wrapper.eq("head_id", esign.getId());
		wrapper.eq("role_type", "1");
		List<ElsContractAcceptanceSigners> saleSigners = elsSignersMapper.selectList(wrapper);
		List<EsignSignerVO> signerVOs = new ArrayList<>();
		//2.判断第一次加盖主体
		if("sale".equals(esign.getFirstSeal())){
			if(!saleSigners.isEmpty()){
				signerVOs.add(new EsignSignerVO(saleSigners.get(0), 1l));
				signerVOs.add(new EsignSignerVO(purhcaseSigners.get(0), 2l));
			}else{
				signerVOs.add(new EsignSignerVO(purhcaseSigners.get(0), 1l));
			}
		}else{
			if(!saleSigners.isEmpty()){
				signerVOs.add(new EsignSignerVO(saleSigners.get(0), 2l));
			}
			signerVOs.add(new EsignSignerVO(purhcaseSigners.get(0), 1l));
		}
		//3.设置回调地址
		String notifyUrl = "";
		// The path is joined with exactly one slash, so an address with or without a trailing "/"
		// gives the same callback URL.
		if(address.endsWith("/")){
			notifyUrl = address + "els/esign/elsContractAcceptanceEsign/noToken/callback/esign";
		}else{
			notifyUrl = address + "/els/esign/elsContractAcceptanceEsign/noToken/callback/esign";
		}

		//4.封装参数
		CreateFlowOneStep flowOneStep = new CreateFlowOneStep();
		//4.1 签署方
		flowOneStep.setSigners(signerVOs);
		//4.2 抄送方
		List<EsignCopiersVO> copiersVOs = new ArrayList<>();
		// The first purchase signer is also the only copier, identified by its accountId and orgId
		// with identity type "1".
		EsignCopiersVO copiersVO = new EsignCopiersVO();
		copiersVO.setCopierAccountId(purhcaseSigners.get(0).getAccountId());
		copiersVO.setCopierIdentityAccountId(purhcaseSigners.get(0).getOrgId());
		copiersVO.setCopierIdentityAccountType("1");
		copiersVOs.add(copiersVO);
		flowOneStep.setCopiers(copiersVOs);
		//4.3 待签署文档
		List<EsignDocsVO> docsVOs = new ArrayList<>();
		EsignDocsVO docsVO = new EsignDocsVO();
		docsVO.setFileId(esign.getFilesId());
		docsVO.setFileName(esign.getFilesName());
		docsVOs.add(docsVO);
		flowOneStep.setDocs(docsVOs);
		//4.4 设置签署通知URL
		EsignFlowInfoVO flowInfoVO = new EsignFlowInfoVO(esign, purhcaseSigners.get(0), notifyUrl);
		flowOneStep.setFlowInfo(flowInfoVO);

		JSONObject object = invokeBaseRpcService.callIPaasInterface(
				JSONObject.parseObject(JSONObject.toJSONString(flowOneStep)),
				service, invokeBaseRpcService.getIpaasInterfaceCode("one-step-flow-start"));
		Result<?> response = EsignResultAnalysisUtil.analysisResult(object);
		// On failure nothing local has changed yet.
		if(!response.isSuccess()){
			return Result.error(I18nUtil.translate("i18n_alert_IxPWhAKmW_f40249c7", "和一步签署发起失败:")+response.getMessage());
		}
		JSONObject jsonObject = (JSONObject)response.getResult();
		// flowId is how every later call and the callback find this record; launch "1" makes
		// sendBack refuse.
		esign.setFlowId(jsonObject.getString("flowId"));
		esign.setLaunch("1");
		esign.setEsignStatus(EsignStatusEmun.UNFINISHED.getValue());
		// With auto initiation the flow counts as started now, and startFlow refuses such records
		// anyway; otherwise initiate waits for startFlow.
		if("1".equals(esign.getAutoInitiate())){
			esign.setInitiate("1");
		}
		this.updateById(esign);
		// The same flowId goes onto the first signer rows so esignSigner can find them by flow_id
		// and account_id.
		purhcaseSigners.get(0).setFlowId(esign.getFlowId());
		elsSignersMapper.updateById(purhcaseSigners.get(0));
		if(!saleSigners.isEmpty()){
			saleSigners.get(0).setFlowId(esign.getFlowId());
			elsSignersMapper.updateById(saleSigners.get(0));
		}

		// Only a contract acceptance moves to UNDER_SIGN at launch; reconciliation confirmations
		// are not touched here.
		if(EsignBusTypeEnum.CONTRACT_ACCEPTANCE.getValue().equals(esign.getBusType())){
			//修改合同验收单电子签章状态为签署中
			SaleContractAcceptance saleContractAcceptanceDTO = saleContractAcceptanceService.getById(esign.getRelationId());
			saleContractAcceptanceDTO.setElectronicSignStatus(EsignContractAcceptanceEleSignStatusEnum.UNDER_SIGN.getValue());
			saleContractAcceptanceService.updateById(saleContractAcceptanceDTO);
		}
		return Result.ok(I18nUtil.translate("i18n_alert_hALR_28390cd5", "发起成功"));
	}

	/**
	 * Handles callbacks from the signing service. SIGN_FLOW_UPDATE updates the first signer
	 * matching flowId and accountId and copies its status to the header's purchase or sale status.
	 * SIGN_FLOW_FINISH updates the header found by flowId and then the linked documents. Unmatched
	 * flows and other actions do nothing.
	 */
	@Override
	public void esignSigner(JSONObject object) {
		if(SIGN_FLOW_UPDATE.equals(object.getString("action"))){
			QueryWrapper<ElsContractAcceptanceSigners> wrapper = new QueryWrapper<>();
			wrapper.eq("flow_id", object.getString("flowId"));
			wrapper.eq("account_id", object.getString("accountId"));
			List<ElsContractAcceptanceSigners> signers = elsSignersMapper.selectList(wrapper);
			if(!signers.isEmpty()){
				ElsContractAcceptanceSigners elsSigners = signers.get(0);
				// Any other signResult leaves the signer status as it was, but the row is still
				// saved and its status copied to the header.
				if(EsignSignerStatusEmun.A_SIGNED.getValue().equals(object.getString("signResult"))){
					elsSigners.setEsignStatus(EsignSignerStatusEmun.A_SIGNED.getValue());
					// writeDeliveryWater runs once for every signer callback that reports
					// A_SIGNED.
					writeDeliveryWater(object);
				}else if(EsignSignerStatusEmun.LOSE.getValue().equals(object.getString("signResult"))){
					elsSigners.setEsignStatus(EsignSignerStatusEmun.LOSE.getValue());
					elsSigners.setReason(object.getString("resultDescription"));
				}else if(EsignSignerStatusEmun.REFUSAL.getValue().equals(object.getString("signResult"))){
					//已拒签
					elsSigners.setEsignStatus(EsignSignerStatusEmun.REFUSAL.getValue());
					elsSigners.setReason(object.getString("resultDescription"));
				}
				elsSignersMapper.updateById(elsSigners);
				//签章信息回传到主表
				ElsContractAcceptanceEsign esign = this.getById(elsSigners.getHeadId());
				// The role type is compared with the PURCHASE value, and every other role is
				// treated as the sale side.
				if(EsignRoleTypeEnum.PURCHASE.getValue().equals(elsSigners.getRoleType())){
					esign.setPurchaseEsignStatus(elsSigners.getEsignStatus());
				}else{
					esign.setSaleEsignStatus(elsSigners.getEsignStatus());
				}
				this.updateById(esign);
			}
		}else if(SIGN_FLOW_FINISH.equals(object.getString("action"))){
			QueryWrapper<ElsContractAcceptanceEsign> wrapper = new QueryWrapper<>();
			wrapper.eq("flow_id", object.getString("flowId"));
			List<ElsContractAcceptanceEsign> esigns = this.list(wrapper);
			if(!esigns.isEmpty()){
				ElsContractAcceptanceEsign esign = esigns.get(0);
				String flowStatus = object.getString("flowStatus");
				//签署状态同步主表
				esign.setEsignStatus(flowStatus);
				if(EsignStatusEmun.UNDONE.getValue().equals(flowStatus)){
					esign.setLaunch("0");
				}
				if("2".equals(flowStatus) && "1".equals(esign.getAutoArchiving())){
					esign.setArchiving("1");
				}
				// Both header signer statuses become A_SIGNED whatever flowStatus arrived.
				esign.setPurchaseEsignStatus(EsignSignerStatusEmun.A_SIGNED.getValue());
				esign.setSaleEsignStatus(EsignSignerStatusEmun.A_SIGNED.getValue());
				esign.setReason(object.getString("statusDescription"));
				this.updateById(esign);

				// The archiving flag set above decides between ARCHIVED and COMPLETED for the
				// acceptance's sign status, and the electronic status becomes COMPLETED either
				// way.
				if(EsignBusTypeEnum.CONTRACT_ACCEPTANCE.getValue().equals(esign.getBusType())){
					//同步合同验收单签署状态
					SaleContractAcceptance saleContractAcceptanceDTO = saleContractAcceptanceService.getById(esign.getRelationId());
					if("1".equals(esign.getArchiving())){
						saleContractAcceptanceDTO.setSignStatus(EsignContractAcceptanceSignStatusEnum.ARCHIVED.getValue());
						saleContractAcceptanceDTO.setElectronicSignStatus(EsignContractAcceptanceEleSignStatusEnum.COMPLETED.getValue());
					}else{
						saleContractAcceptanceDTO.setSignStatus(EsignContractAcceptanceSignStatusEnum.COMPLETED.getValue());
						saleContractAcceptanceDTO.setElectronicSignStatus(EsignContractAcceptanceEleSignStatusEnum.COMPLETED.getValue());
					}
					saleContractAcceptanceService.updateById(saleContractAcceptanceDTO);
				}

				// Each final flowStatus is mapped for reconciliation confirmations: FINISHED sets
				// both statuses, while UNDONE, EXPIRED and REFUSAL set only the electronic status.
				if(EsignStatusEmun.FINISHED.getValue().equals(flowStatus)){
					handleConfirmStatus(esign, ConfirmEsignStatusEnum.FINISH.getValue(), ConfirmElectronicSignStatusEmun.FINISH.getValue());
				}
				if(EsignStatusEmun.UNDONE.getValue().equals(flowStatus)){
					handleConfirmStatus(esign, null, ConfirmElectronicSignStatusEmun.BACK.getValue());
				}
				if(EsignStatusEmun.EXPIRED.getValue().equals(flowStatus)){
					handleConfirmStatus(esign, null, ConfirmElectronicSignStatusEmun.EXPIRED.getValue());
				}
				if(EsignStatusEmun.REFUSAL.getValue().equals(flowStatus)){
					handleConfirmStatus(esign, null, ConfirmElectronicSignStatusEmun.REFUSAL.getValue());
				}
			}
		}
	}

	/**
	 * Looks up the record by the callback's flowId, loads its contract acceptance, and sends a
	 * flow entry built from it to the finance service. An unknown flowId writes nothing.
	 */
	private void writeDeliveryWater(JSONObject object) {
		QueryWrapper<ElsContractAcceptanceEsign> wrapper = new QueryWrapper<>();
		wrapper.eq("flow_id", object.getString("flowId"));
		List<ElsContractAcceptanceEsign> esigns = this.list(wrapper);
		if(esigns.isEmpty()){
			return;
		}
		ElsContractAcceptanceEsign esign = esigns.get(0);
		SaleContractAcceptance saleContractAcceptanceDTO = saleContractAcceptanceService.getById(esign.getRelationId());
		PurchaseDeliveryWaterDTO purchaseDeliveryWaterVO = new PurchaseDeliveryWaterDTO();
		// Spring's BeanUtils copies every property whose name and type match; the explicit setters
		// below then override the fields that differ.
		BeanUtils.copyProperties(saleContractAcceptanceDTO, purchaseDeliveryWaterVO);
		if(!ObjectUtils.isEmpty(purchaseDeliveryWaterVO)){
			purchaseDeliveryWaterVO.setDocumentNumber(saleContractAcceptanceDTO.getAcceptanceNumbers());
			purchaseDeliveryWaterVO.setDocumentCategory("4");
			purchaseDeliveryWaterVO.setDocumentStatus("已完成");
			purchaseDeliveryWaterVO.setDocumentType("0");
			purchaseDeliveryWaterVO.setCompany(saleContractAcceptanceDTO.getCompany());
			purchaseDeliveryWaterVO.setTotalAmount(saleContractAcceptanceDTO.getTaxAmount());
			purchaseDeliveryWaterVO.setTotalNonTaxAmount(saleContractAcceptanceDTO.getNetAmount());
			//写入流水表
			contractInvokeFinanceRpcService.insert(purchaseDeliveryWaterVO);
		}
	}

	/**
	 * Manually starts a flow created by createFlowOneStep. It is refused when autoInitiate is "1"
	 * or when no flowId is stored, and success sets initiate "1".
	 */
	@Override
	public Result<?> startFlow(String id) {
		ElsContractAcceptanceEsign esign = this.getById(id);
		if(esign != null && "1".equals(esign.getAutoInitiate())){
			return Result.error(I18nUtil.translate("i18n_alert_rtFQLLJOvA_ca4b831f", "该单据流程为自动开启"));
		}
		// A missing record also lands in the else branch, so it gets the not-yet-launched message
		// rather than a deleted one.
		if (esign != null && StringUtils.isNotBlank(esign.getFlowId())) {
			JSONObject requestJSON = new JSONObject();
			JSONObject bascis = new JSONObject();
			bascis.put("flowId", esign.getFlowId());
			requestJSON.put("base", bascis);
			JSONObject object = invokeBaseRpcService.callIPaasInterface(requestJSON, service,
					invokeBaseRpcService.getIpaasInterfaceCode("flow-start"));
			Result<?> response = EsignResultAnalysisUtil.analysisResult(object);
			if (!response.isSuccess()) {
				return Result.error(I18nUtil.translate("i18n_alert_QLvAKmW_3418ff05", "流程开起失败:")+response.getMessage());
			}
			esign.setInitiate("1");
			this.updateById(esign);
			return Result.ok(I18nUtil.translate("i18n_alert_QLvALR_536ca7e8", "流程开启成功"));
		}else{
			return Result.error(I18nUtil.translate("i18n_alert_rtFsLhAIxPWQLWShvA_ed94197", "该单据还未发起一步签署流程，无法开启"));
		}
	}

	/**
	 * Manually archives a flow. It is refused for auto-archiving records, and also unless both
	 * header signer statuses are A_SIGNED, which esignSigner sets. Success marks the record
	 * archived and FINISHED and moves a contract acceptance to ARCHIVED, leaving its electronic
	 * status and any reconciliation confirmation unchanged.
	 */
	@Override
	public Result<?> archiveFlow(String id) {
		ElsContractAcceptanceEsign esign = this.getById(id);
		if(esign != null && "1".equals(esign.getAutoArchiving())){
			return Result.error(I18nUtil.translate("i18n_alert_rtFQLLJOLA_ca4ba141", "该单据流程为自动归档"));
		}
		// A missing record also falls to the not-fully-signed message.
		if (esign != null && EsignSignerStatusEmun.A_SIGNED.getValue().equals(esign.getPurchaseEsignStatus())
			&& EsignSignerStatusEmun.A_SIGNED.getValue().equals(esign.getSaleEsignStatus())) {
			JSONObject requestJSON = new JSONObject();
			JSONObject bascis = new JSONObject();
			bascis.put("flowId", esign.getFlowId());
			requestJSON.put("base", bascis);
			JSONObject object = invokeBaseRpcService.callIPaasInterface(requestJSON, service,
					invokeBaseRpcService.getIpaasInterfaceCode("flow-archive"));
			Result<?> response = EsignResultAnalysisUtil.analysisResult(object);
			if (!response.isSuccess()) {
				return Result.error(I18nUtil.translate("i18n_alert_QLLAKmW_27c1b3eb", "流程归档失败:")+response.getMessage());
			}
			esign.setArchiving("1");
			esign.setEsignStatus(EsignStatusEmun.FINISHED.getValue());
			this.updateById(esign);
			handleContractAcceptanceStatus(esign, EsignContractAcceptanceSignStatusEnum.ARCHIVED.getValue(), null);
			return Result.ok(I18nUtil.translate("i18n_alert_QLLALR_53ddc58a", "流程归档成功"));
		}else{
			return Result.error(I18nUtil.translate("i18n_alert_LPWMLjQLShHcLA_a16b54a3", "未签署完成的流程无法进行归档"));
		}
	}



	/**
	 * Renders the business document as a PDF from the report server at reportUrl, sending token,
	 * cookie and Referer, and writes the body to tempOrder plus id plus ".pdf" in the working
	 * directory. busType picks the report template, and any other busType returns null. Any
	 * failure is rethrown as ELSBootException.
	 */
	public File getFileById(String id, String busType, String reportUrl, String token, String cookie){
		String path = null;
		if(EsignBusTypeEnum.CONTRACT_ACCEPTANCE.getValue().equals(busType)){
			try {
				File file = new File("tempOrder"+id+".pdf");
				file.createNewFile();
				StringBuffer url = new StringBuffer();
				url.append(reportUrl).append("/els/report/ureport/pdf?_u=mysql:sale_contract_acceptance.ureport.xml")
						.append("&token=").append(token).append("&id=").append(id);
				// The logged URL has the token value replaced with ***.
				log.info("uReport接口地址:{}", StrUtil.replace(url.toString(), "&token=" + token, "&token=***"));
				HttpRequest.get(url.toString()).header("cookie", cookie).
						header("Referer", reportUrl).execute().writeBody(file);
				return file;
			} catch (Exception e) {
				log.error("文件上传异常", e);
				throw new ELSBootException(I18nUtil.translate("i18n_alert_QISMKmW_e0294b38", "文件获取失败：") + e.getMessage());
			}
		}else if(EsignBusTypeEnum.RECONCILIATION_CONFIRMATION.getValue().equals(busType)){
			try {
				File file = new File("tempOrder"+id+".pdf");
				file.createNewFile();
				StringBuffer url = new StringBuffer();
				url.append(reportUrl).append("/els/report/ureport/pdf?_u=mysql:sale_reconciliation_confirmation.ureport.xml")
						.append("&token=").append(token).append("&id=").append(id);
				log.info("uReport接口地址:{}", StrUtil.replace(url.toString(), "&token=" + token, "&token=***"));
				HttpRequest.get(url.toString()).header("cookie", cookie).
						header("Referer", reportUrl).execute().writeBody(file);
				return file;
			} catch (Exception e) {
				log.error("文件上传异常", e);
				throw new ELSBootException(I18nUtil.translate("i18n_alert_QISMKmW_e0294b38", "文件获取失败：") + e.getMessage());
			}
		}
		return null;
	}
}
