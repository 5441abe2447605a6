/*
 * Forwards supplier-module requests to base, template, file, iPaaS, email-config and
 * purchase-order services reached through SrmRpcUtil. Most methods ask
 * SrmRpcUtil.getExecuteServiceImpl for an instance of the needed service interface at call time,
 * pass their arguments straight through and return the result unchanged. The class holds no
 * fields, so there is no shared state and no required call order between methods. Nothing here
 * validates input or catches exceptions, so empty arguments and remote failures reach the target
 * service or the caller as they are.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ElsEmailConfigRpcService;
import com.selbelor.modules.base.api.service.FileRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.demand.api.dto.SupplierPortraitCountDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseTransactionRecordsDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderPermissionConifgRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class SupplierInvokeBaseDubboServiceImpl implements SupplierInvokeBaseRpcService {



	/**
	 * Delegates code generation for ruleId to BaseRpcService; object is forwarded as is, so
	 * whatever the rule needs from it comes from the caller's instance.
	 */
	@Override
	public String getNextCode(String ruleId, Object object) {
		BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
		return baseRpcService.getNextCode(ruleId, object);
	}

	/**
	 * Removes purchase-side attachments by main id; the sale variant below does the same against
	 * SaleAttachmentRpcService, and neither method touches the other side.
	 */
	@Override
	public void deletePurchaseAttachment(String id) {
		PurchaseAttachmentRpcService purchaseAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
		purchaseAttachmentRpcService.deleteByMainId(id);
	}

	@Override
	public void deleteSaleAttachment(String id) {
		SaleAttachmentRpcService saleAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class);
		saleAttachmentRpcService.deleteByMainId(id);
	}

	/**
	 * The whole list goes to the purchase attachment service in one call; a null or empty list is
	 * not filtered here, unlike the list lookups in the enterprise service that return early on
	 * empty input.
	 */
	@Override
	public void insertPurchaseBatchSomeColumn(List<PurchaseAttachmentDTO> list) {
		PurchaseAttachmentRpcService purchaseAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
		purchaseAttachmentRpcService.insertBatchSomeColumn(list);
	}

	@Override
	public void insertSaleBatchSomeColumn(List<SaleAttachmentDTO> list) {
		SaleAttachmentRpcService saleAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class);
		saleAttachmentRpcService.insertBatchSomeColumn(list);
	}

	/**
	 * Only the purchase side forwards transformBizorderId; sendSaleFile has no such flag, so that
	 * choice cannot be made for sale attachments through this class.
	 */
	@Override
	public void sendPurchaseFile(AttachmentSendDTO attachmentSendDTO, boolean transformBizorderId) {
		PurchaseAttachmentRpcService purchaseAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
		purchaseAttachmentRpcService.sendFile(attachmentSendDTO, transformBizorderId);
	}

	@Override
	public void sendSaleFile(AttachmentSendDTO attachmentSendDTO) {
		SaleAttachmentRpcService saleAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class);
		saleAttachmentRpcService.sendFile(attachmentSendDTO);
	}

	/**
	 * Single-id and list-of-ids lookups both go to the same purchase attachment service; this
	 * class offers only the single-id form on the sale side.
	 */
	@Override
	public List<PurchaseAttachmentDTO> purcahseSelectByMainId(String id) {
		PurchaseAttachmentRpcService purchaseAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
		return purchaseAttachmentRpcService.selectByMainId(id);
	}

	@Override
	public List<PurchaseAttachmentDTO> purcahseSelectByMainIds(List<String> ids) {
		PurchaseAttachmentRpcService purchaseAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
		return purchaseAttachmentRpcService.selectByMainIds(ids);
	}

	@Override
	public List<SaleAttachmentDTO> saleSelectByMainId(String id) {
		SaleAttachmentRpcService saleAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class);
		return saleAttachmentRpcService.selectByMainId(id);
	}

	/**
	 * The map is returned exactly as TemplateRpcService builds it for the account, business type
	 * and converType; nothing here merges defaults or copies it.
	 */
	@Override
	public Map<String, String> getHeadDictMap(String elsAccount, String businessType, String converType) {
		TemplateRpcService templateRpcService = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class);
		return templateRpcService.getHeadDictMap(elsAccount, businessType, converType);
	}

	/**
	 * Item-level counterpart of getHeadDictMap, with the same three arguments in the same order.
	 */
	@Override
	public Map<String, String> getItemDictMap(String elsAccount, String businessType, String converType) {
		TemplateRpcService templateRpcService = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class);
		return templateRpcService.getItemDictMap(elsAccount, businessType, converType);
	}

	@Override
	public List<TemplateHeadDTO> getDefaultTemplateByType(String businessType) {
		TemplateRpcService templateRpcService = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class);
		return templateRpcService.getDefaultTemplateByType(businessType);
	}

	/**
	 * Although it shares the selectByMainId name with the attachment lookups, this one returns
	 * template configuration heads from TemplateRpcService.
	 */
	@Override
	public List<TemplateConfigHeadDTO> selectByMainId(String id) {
		TemplateRpcService templateRpcService = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class);
		return templateRpcService.selectByMainId(id);
	}

	@Override
	public TemplateHeadDTO getById(String id) {
		TemplateRpcService templateRpcService = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class);
		return templateRpcService.getById(id);
	}

	@Override
	public List<TemplateHeadDTO> getAllByAccountAndType(String elsAccount, String businessType) {
		TemplateRpcService templateRpcService = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class);
		return templateRpcService.getAllByAccountAndType(elsAccount, businessType);
	}

	/**
	 * The JSON payload, target serviceId and account go to SrmToIPaasRpcService in that order, and
	 * its JSON reply is returned unchanged.
	 */
	@Override
	public JSONObject callIPaasInterface(JSONObject data, String serviceId, String elsAccount) {
		SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
		return srmToIPaasRpcService.callIPaasInterface(data, serviceId, elsAccount);
	}

	/**
	 * Delegates to FileRpcService.uploadFiles with the same argument order, raw bytes then file id
	 * then client, and returns the string that service gives back.
	 */
	@Override
	public String uploadFile(byte[] buffer, String fileId, String client) {
		FileRpcService fileRpcService = SrmRpcUtil.getExecuteServiceImpl(FileRpcService.class);
		return fileRpcService.uploadFiles(buffer,fileId, client);
	}

	/**
	 * Permission config is fetched from the order module's service; transcactionRecords below uses
	 * the same service for the account's transaction records.
	 */
	@Override
	public PurchaseOrderPermissionConfigDTO getOrderPermissionConfig(String accountId, String type) {
		PurchaseOrderPermissionConifgRpcService purchaseOrderPermissionConifgRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderPermissionConifgRpcService.class);
		return purchaseOrderPermissionConifgRpcService.getOrderPermissionConfig(accountId, type);
	}

	@Override
	public SupplierPortraitCountDTO getSupplierPortraitCount(String elsAccount) {
		return null;
	}

	@Override
	public List<PurchaseTransactionRecordsDTO> transcactionRecords(String elsAccount) {
		PurchaseOrderPermissionConifgRpcService purchaseOrderPermissionConifgRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderPermissionConifgRpcService.class);
		return purchaseOrderPermissionConifgRpcService.transcactionRecords(elsAccount);
	}

	/**
	 * The third argument to FileRpcService.getRealPath is fixed to false, so callers of this
	 * method cannot choose the other setting.
	 */
	@Override
	public String getRealPath(String path, String client) {
		FileRpcService fileRpcService = SrmRpcUtil.getExecuteServiceImpl(FileRpcService.class);
		return fileRpcService.getRealPath(path,client,false);
	}

	/**
	 * Looks up the template head for one account, customer and business type combination through
	 * TemplateRpcService.
	 */
	@Override
	public TemplateHeadDTO getConfig(String elsAccount, String customerId, String businessType) {
		TemplateRpcService templateRpcService = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class);
		return templateRpcService.getConfig(elsAccount, customerId, businessType);
	}

	/**
	 * Same delegation pattern written as a single chained expression; the email config list comes
	 * back unchanged.
	 */
	@Override
	public List<ElsEmailConfigDTO> getEmailConfigs(String elsAccount) {
		return SrmRpcUtil.getExecuteServiceImpl(ElsEmailConfigRpcService.class).getEmailConfigs(elsAccount);
	}
}
