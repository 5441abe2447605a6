/*
 * Spring service that answers the core's base-service interface and the iPaaS config interface by
 * forwarding each call to another service. Most methods fetch an implementation of an RPC
 * interface (base, template, tax, attachment, initial table, mail, message record, supplier master
 * data, file, Excel dictionary) through SrmRpcUtil.getExecuteServiceImpl at the moment of the
 * call. A smaller set uses the injected beans, most of them lazy proxies. Where the two sides use
 * different types, the method copies between DTO and entity with SysUtil.copyProperties,
 * BeanUtils.copyProperties or hutool's Convert, or wraps numbers as BigDecimal. The only shared
 * state touched is TenantContext, which queryDictCodeByText switches for one cached lookup and
 * then restores; a good share of the methods throw ELSBootException unconditionally instead of
 * forwarding.
 */
package com.selbelor.rpc.service.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.api.dto.ElsInterfaceConvertConfigDTO;
import com.selbelor.api.dto.ElsInterfaceParamDTO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateConfigItemVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelUserColumnDefineVO;
import com.selbelor.common.excel.rpc.service.ExcelInvokeDictRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.CommonService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.service.SaleAttachmentService;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.dto.BackgroundFileTaskDTO;
import com.selbelor.modules.base.api.dto.CompanyInterfaceConfigDTO;
import com.selbelor.modules.base.api.dto.CompanyInterfaceConfigItemDTO;
import com.selbelor.modules.base.api.dto.ConnectorConfigDTO;
import com.selbelor.modules.base.api.dto.ConnectorFieldMappingDTO;
import com.selbelor.modules.base.api.dto.ConnectorInterfaceDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.DictItemDTO;
import com.selbelor.modules.base.api.dto.ElsBusinessRuleDTO;
import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.ElsStatusLogDTO;
import com.selbelor.modules.base.api.dto.ElsSystemSetDTO;
import com.selbelor.modules.base.api.dto.ElsTaxDTO;
import com.selbelor.modules.base.api.dto.EnhanceConfigDTO;
import com.selbelor.modules.base.api.dto.ExcelDetailDTO;
import com.selbelor.modules.base.api.dto.I18nDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SensitiveFieldDTO;
import com.selbelor.modules.base.api.dto.StorageFileInfoDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ElsEmailConfigRpcService;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.base.api.service.FileRpcService;
import com.selbelor.modules.base.api.service.MqRecordRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.history.entity.ElsInitialTable;
import com.selbelor.modules.history.service.ElsInitialTableService;
import com.selbelor.modules.integrated.api.dto.IntegratedBusinessDataDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;
import com.selbelor.modules.integrated.entity.IntegratedBusinessData;
import com.selbelor.modules.integrated.entity.IntegratedDocument;
import com.selbelor.modules.integrated.service.IntegratedBusinessDataService;
import com.selbelor.modules.integrated.service.IntegratedDocumentService;
import com.selbelor.modules.supplier.api.dto.SupplierInvitationCodeDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.modules.service.SrmToIPaasService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.ElsIpaasConfigService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * The base services as the core reaches them in this one process. Each method that the program
 * calls hands on to the module service that holds the data, converting between their DTOs where
 * they differ: DictService and the dictionary services, the base service (code rules, company and
 * system settings, interface and connector configuration, sensitive fields), CommonService,
 * SrmToIPaasService, ElsIpaasConfigService, the template, tax, mail and message record services,
 * the attachment, initial table, integrated document, status log and file services, and the
 * supplier master data for the purchasers and suppliers of an account.
 * The methods that no code of the program calls still throw ELSBootException on each call.
 */
@Service
public class CoreInvokeBaseBeanServiceImpl implements InvokeBaseRpcService, IpaasConfigApiRpcService {

	/**
	 * Injected as a lazy proxy, so DictService is looked up on the first call rather than when
	 * this bean is created.
	 */
	@Resource
	@Lazy
	private DictService dictService;

	@Resource
	private CommonService commonService;

	/**
	 * Used only by callIPaasInterface, which returns its JSONObject unchanged.
	 */
	@Resource
	@Lazy
	private SrmToIPaasService srmToIPaasService;

	/**
	 * Used only by getIpaasInterfaceCode, the one method here that reads iPaaS interface codes
	 * from a local bean rather than through SrmRpcUtil.
	 */
	@Resource
	@Lazy
	private ElsIpaasConfigService elsIpaasConfigService;

	/**
	 * Used only by selectSaleAttachmentByIds, whose entity list is copied into SaleAttachmentDTOs
	 * before it is returned.
	 */
	@Resource
	@Lazy
	private SaleAttachmentService saleAttachmentService;

	/**
	 * Queried directly only by the two-argument selectElsInitialTableOne; every other initial
	 * table method goes through ElsInitialTableRpcService instead.
	 */
	@Resource
	@Lazy
	private ElsInitialTableService elsInitialTableService;

	/**
	 * Receives saves, main updates and main deletes of integrated documents; the save path copies
	 * the DTO into an IntegratedDocument entity first.
	 */
	@Resource
	@Lazy
	private IntegratedDocumentService integratedDocumentService;

	/**
	 * Receives add, update and delete of integrated business data; add and update get an entity
	 * copied from the DTO, delete gets the three key strings as they are.
	 */
	@Resource
	@Lazy
	private IntegratedBusinessDataService integratedBusinessDataService;

	/**
	 * Used only by storeFile, which builds the StorageFileInfo it is given and converts the one it
	 * returns.
	 */
	@Resource
	@Lazy
	private FileStoreSignService fileStoreSignService;
	
	/**
	 * With sync = true, concurrent misses for the same key compute the value once. The key is
	 * built from elsAccount, dictCode and text, for example "&lt;elsAccount&gt;:unit:text=Box".
	 */
	@Cacheable(value = {"sys:cache:dict"}, key = "#elsAccount+':'+#dictCode+':text='+#text", sync = true)
	public String queryDictCodeByText(String dictCode, String text, String elsAccount) {
		// Keep the caller's tenant so it can be put back after the lookup runs under elsAccount.
		String tenant = TenantContext.getTenant();
		// On a cache hit Spring returns the stored value without entering this body, so the tenant
		// is switched only when the value has to be computed.
		try {
            // The lookup runs under elsAccount's tenant, so the value comes from that account's
            // dictionary, not the current thread's.
            TenantContext.setTenant(elsAccount);
            // This return value is what Spring stores under the cache key; if the lookup throws,
            // the exception passes to the caller and no entry is stored.
            return dictService.queryDictValueByText(dictCode, text);
        } finally {
			// Clear first so nothing set for elsAccount stays on the thread, then restore the
			// caller's tenant. The finally block does this even when the lookup throws.
			TenantContext.clear();
            TenantContext.setTenant(tenant);
        }
	}
	/**
	 * Passes elsAccount straight through; this method does not switch the tenant itself.
	 */
	@Override
	public String queryTableDictTextByFilterSql(String elsAccount, String key, String table, String text, String value,
			String filterSql) {
		// The parameter order here (elsAccount first, then key, table, text, value, filterSql) is
		// the one CommonService takes; since all are Strings, a swapped argument would still
		// compile.
		return commonService.queryTableDictTextByFilterSql(elsAccount, key, table, text, value, filterSql);
	}
	@Override
	public List<DictDTO> queryTableDictListByFilterSql(String elsAccount, String table, String text, String value,
			String filterSql) {
		// Same CommonService route as the text lookup above but without key, returning the whole
		// list of matching DictDTOs unchanged.
		return commonService.queryTableDictListByFilterSql(elsAccount,table,text,value,filterSql);
	}

	/**
	 * Same argument order as the interface, with elsAccount last. It is passed on unchanged to
	 * DictService.
	 */
	@Override
	public String queryTableDictItemsByValue(String table, String text, String code, String filterSql, String val,
											 String elsAccount) {
		return this.dictService.queryTableDictItemsByValue(table, text, code, filterSql, val, elsAccount);
	}
	@Override
	public String queryTableDictItemTextsByValue(String table, String text, String code, String filterSql, String val,
												 String elsAccount) {
		// Takes the same six arguments as queryTableDictItemsByValue and differs only in calling
		// the texts variant of DictService.
		return this.dictService.queryTableDictItemTextsByValue(table, text, code, filterSql, val, elsAccount);
	}

	/**
	 * Unlike queryDictCodeByText, this method is not cached and does not switch the tenant.
	 * elsAccount goes to DictService as an argument.
	 */
	@Override
	public String queryDictTextByText(String dictCode, String text, String elsAccount) {
		return dictService.queryDictTextByText(dictCode,text,elsAccount);
	}

	/**
	 * The getNextCode forms and getNextCodes are handed to the base service: without elsAccount
	 * the rule of the current tenant, with it the rule of that account.
	 */
	@Override
	public String getNextCode(String codeType, Object businessObj) {
		// The base service is fetched through SrmRpcUtil on each call instead of being held in a
		// field, so nothing about it is fixed when this bean is created.
		return SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode(codeType, businessObj);
	}

	@Override
	public String getNextCode(String codeType, Object businessObj, String elsAccount) {
		return SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode(codeType, businessObj, elsAccount);
	}

	@Override
	public JSONObject findAllListCache(String tenant, String language) {
		// Throws on every call, so a caller reaching this bean through the interface gets an
		// exception rather than an empty JSONObject.
		throw new ELSBootException("无需实现");
	}

	@Override
	public List<String> getNextCodes(String codeType, Object businessObj, int size) {
		// size goes on unchanged; this method adds no check, so zero or a negative size reaches
		// the base service as given.
		return SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCodes(codeType, businessObj, size);
	}

	@Override
	public List<DictDTO> findOpenbusinessType() {
		return SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).findOpenbusinessType();
	}

	@Override
	public List<ElsCompanySetDTO> getCompanySetList(String elsAccount) {
		return SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getCompanySetList(elsAccount);
	}

	@Override
	public String queryDictTextByKey(String code, String value, String elsAccount) {
		// Served by the local DictService, whereas queryDictItemsByCode further down asks the base
		// RPC service.
		return dictService.queryDictTextByKey(code, value, elsAccount);
	}

	@Override
	public String getI18nValue(String i18nKey, String defaultValue) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public Map<String, String> getHeadDictMap(String elsAccount, String templateNumber, String templateVersion) {
		// The three-argument form throws; the four-argument overload with groupCode below is the
		// one that reaches the template service.
		throw new ELSBootException("无需实现");
	}

	@Override
	public Map<String, String> getHeadDefaultValuetMap(String elsAccount, String templateNumber, String templateVersion) {
		// Goes to the same getDefaultValueMap as getDefaultVauleMap but without its blank check,
		// so a blank or "null" templateNumber reaches the template service here.
		return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultValueMap(elsAccount, templateNumber, templateVersion);
	}

	@Override
	public Map<String, String> getItemDictMap(String elsAccount, String templateNumber, String templateVersion) {
		throw new ELSBootException("无需实现");
	}

	public Map<String, String> getHeadDictMap(String elsAccount, String templateNumber, String templateVersion, String groupCode) {
		// Unlike the three-argument form, this one passes groupCode so the template service
		// returns the head dictionary map of that group.
		return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getHeadDictMap(elsAccount, templateNumber, templateVersion, groupCode);
	}

	public Map<String, String> getItemDictMap(String elsAccount, String templateNumber, String templateVersion, String groupCode) {
		// Item-side counterpart of the grouped head lookup; the three-argument getItemDictMap
		// throws instead.
		return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getItemDictMap(elsAccount, templateNumber, templateVersion, groupCode);
	}

	@Override
	public Map<String, String> checkAndAdd(List<String> value) {
		// The list is handed over as is and the map returned by the base service comes back
		// unchanged.
		return SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).checkAndAdd(value);
	}


	@Override
	public List<I18nDTO> findI18Key(String tenant, String i18Key) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public List<I18nDTO> initI18Key() {
		throw new ELSBootException("无需实现");
	}

	/**
	 * The attachment demands of a document are read and written by the base module's attachment
	 * demand services of the purchase and sale sides.
	 */
	@Override
	public List<PurchaseAttachmentDemandDTO> selectPurchaseAttachmentDemandByMainId(String id) {
		// Reads the purchase-side demands of one main id; the sale-side reads further down use the
		// sale demand service with the same shape.
		return SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(id);
	}

	@Override
	public void insertPurchaseAttachmentDemandBatchSomeColumn(List<PurchaseAttachmentDemandDTO> attachmentList) {
		// The batch insert is done wholly by the demand service; no ids or fields are set here
		// before the list is passed.
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).insertBatchSomeColumn(attachmentList);
	}

	@Override
	public void deletePurchaseAttachmentDemandByMainId(String id) {
		// Purchase-side demand deletion forwards, while deleteSaleAttachmentDemandByMainId throws.
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).deleteByMainId(id);
	}

	@Override
	public List<PurchaseAttachmentDTO> selectPurchaseAttachmentByMainId(String id) {
		return SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
	}

	@Override
	public List<PurchaseAttachmentDTO> selectPurchaseAttachmentByMainIds(List<String> ids) {
		// Batch form of the by-main-id read; the id list passes unchanged to the purchase
		// attachment service.
		return SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainIds(ids);
	}

	@Override
	public List<PurchaseAttachmentDTO> listPurchaseFiles(List<String> ids) {
		return SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).listPurchaseFiles(ids);
	}

	@Override
	public List<SaleAttachmentDTO> listSaleFiles(List<String> ids) {
		return SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).listSaleFiles(ids);
	}

	@Override
	public String getSignature(String saveType, String filePath, String tempContextUrl) {
		// Routed to the purchase attachment service although none of its arguments is tied to the
		// purchase side; all three pass on unchanged.
		return SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).getSignature(saveType, filePath, tempContextUrl);
	}

	@Override
	public void insertPurchaseAttachmentBatchSomeColumn(List<PurchaseAttachmentDTO> attachmentList) {
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(attachmentList);
	}

	@Override
	public void deletePurchaseAttachmentByMainId(String id) {
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id);
	}

	@Override
	public void deletePurchaseAttachmentByMainIdAndBusinessType(String id, String businessType) {
		// Only the untyped deletion by main id forwards; narrowing it by business type throws.
		throw new ELSBootException("无需实现");
	}

	@Override
	public List<SaleAttachmentDemandDTO> selectSaleAttachmentDemandByMainId(String id) {
		return SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentDemandRpcService.class).selectByMainId(id);
	}

	@Override
	public void insertSaleAttachmentDemandBatchSomeColumn(List<SaleAttachmentDemandDTO> attachmentList) {
		SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentDemandRpcService.class).insertBatchSomeColumn(attachmentList);
	}

	@Override
	public void deleteSaleAttachmentDemandByMainId(String id) {
		// Throws, although the purchase-side deletion by main id forwards to its demand service.
		throw new ELSBootException("无需实现");
	}

	@Override
	public List<SaleAttachmentDTO> selectSaleAttachmentByMainId(String id) {
		return SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(id);
	}

	@Override
	public void insertSaleAttachmentBatchSomeColumn(List<SaleAttachmentDTO> attachmentList) {
		SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(attachmentList);
	}

	@Override
	public void deleteSaleAttachmentByMainId(String id) {
		// Deletes every sale attachment the sale attachment service finds under this main id; no
		// business type filter is applied here.
		SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(id);
	}

	@Override
	public void deleteSaleAttachmentByBatchId(List<String> ids) {
		SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByBatchId(ids);
	}

	/**
	 * The files of a document are sent to the other side by the attachment services; updateSaleFile,
	 * which no caller uses, throws.
	 */
	@Override
	public void sendPurchaseFile(AttachmentSendDTO sendDTO, boolean sendAllFlag) {
		// sendAllFlag goes on to the purchase service; the sale-side sendSaleFile below takes no
		// such flag.
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).sendFile(sendDTO, sendAllFlag);
	}

	@Override
	public void updateSaleFile(AttachmentSendDTO sendDTO) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public void sendSaleFile(AttachmentSendDTO sendDTO) {
		// Only the DTO is passed, so the sale side has no send-all choice.
		SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).sendFile(sendDTO);
	}

	@Override
	public List<PurchaseAttachmentDTO> toPurchaseAttachment(String mainId) {
		// Asks the sale attachment service for the attachments of mainId already shaped as
		// purchase DTOs; the conversion happens in that service, not here.
		return SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).toPurchaseAttachment(mainId);
	}

	@Override
	public List<DictDTO> queryDictItemsByCode(String dictCode, String elsAccount) {
		// Goes to the base RPC service with elsAccount, unlike queryDictTextByKey, which uses the
		// local DictService.
		return SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode(dictCode, elsAccount);
	}

	@Override
	public void updatePurchaseAttachmentBatchById(List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// Batch update of purchase attachments forwards here, whereas updateAttachmentBatchById,
		// which takes the same list type, throws.
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).updateAttachmentBatchById(purchaseAttachmentList);
	}

	@Override
	public void deletePurchaseAttachmentByBatchId(List<String> ids) {
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByBatchId(ids);
	}

	/**
	 * The initial tables are read and added by the base module's initial table service; the one of a
	 * business type is read from its table here.
	 */
	@Override
	public ElsInitialTableDTO selectElsInitialTableOne(String relationId) {
		return SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(relationId);
	}

	@Override
	public ElsInitialTableDTO selectElsInitialTableOne(String relationId, String businessType) {
		// Both relationId and businessType must match; one() expects at most one such row, and no
		// match gives a null table.
		ElsInitialTable table = elsInitialTableService.lambdaQuery().eq(ElsInitialTable::getRelationId, relationId)
				.eq(ElsInitialTable::getBusinessType, businessType).one();
		// The entity is copied into a new ElsInitialTableDTO, so changes to the returned DTO do
		// not touch the entity.
		return SysUtil.copyProperties(table, ElsInitialTableDTO.class);
	}

	@Override
	public void addElsInitialTable(ElsInitialTableDTO initialTableDTO) {
		SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).add(initialTableDTO);
	}

	@Override
	public void batchAddElsInitialTable(List<ElsInitialTableDTO> initialTableDTO) {
		SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).batchAddElsInitialTable(initialTableDTO);
	}

	@Override
	public Map<String, String> getDefaultVauleMap(String elsAccount, String templateNumber, String templateVersion) {
		// A record that names no template (its number comes as blank or the text "null") has no defaults.
		if (StrUtil.isBlank(templateNumber) || "null".equals(templateNumber)) {
			// A new HashMap is built on each such call, so callers can add entries without sharing
			// state; elsAccount and templateVersion are not checked here.
			return new HashMap<>();
		}
		return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultValueMap(elsAccount, templateNumber, templateVersion);
	}

	@Override
	public void add(ElsBusinessTransferHisDTO hisDTO) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public void addPurchaseAttachmentDemandBatch(List<PurchaseAttachmentDemandDTO> demandList, String headId, String businessType) {
		// headId and businessType travel with the list so the demand service can attach each
		// demand to that head.
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).addBatch(demandList, headId, businessType);
	}

	@Override
	public void sendPurchaseAttachmentDemandDemand(List<PurchaseAttachmentDemandDTO> demandList, String headId, String businessType, Map<String, String> idMap) {
		// idMap is passed through untouched; this method reads nothing from it.
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).sendDemand(demandList, headId, businessType, idMap);
	}

	@Override
	public List<Map<String, String>> getColumnByNumber(String templateNumber, int templateVersion) {
		// Here templateVersion is an int and no elsAccount is passed, unlike the other template
		// lookups, which take the version as a String.
		return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getColumnByNumber(templateNumber, templateVersion);
	}

	@Override
	public TemplateHeadDTO getTemplateConfig(String elsAccount, String templateNumber, String templateVersion) {
		return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getConfig(elsAccount, templateNumber, templateVersion);
	}

	@Override
	public void insertPurchaseAttachment(PurchaseAttachmentDTO attachmentDTO) {
		// The single purchase insert forwards, while the single purchase update below throws.
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insert(attachmentDTO);
	}

	@Override
	public void insertSaleAttachment(SaleAttachmentDTO attachmentDTO) {
		SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insert(attachmentDTO);
	}

	@Override
	public void updatePurchaseAttachment(PurchaseAttachmentDTO attachmentDTO) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public void updateSaleAttachment(SaleAttachmentDTO attachmentDTO) {
		// The sale side forwards its single update to updateById; the purchase counterpart
		// updatePurchaseAttachment throws.
		SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).updateById(attachmentDTO);
	}

	@Override
	public void updateAttachmentBatchById(List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// Throws even though updatePurchaseAttachmentBatchById forwards the same kind of list to
		// the purchase attachment service.
		throw new ELSBootException("无需实现");
	}

	@Override
	public void updateSaleAttachmentBatchById(List<SaleAttachmentDTO> saleAttachmentList) {
		SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).updateAttachmentBatchById(saleAttachmentList);
	}

	@Override
	public List<TemplateHeadDTO> getDefaultTemplateByType(String businessType) {
		return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType(businessType);
	}

	@Override
	public Boolean checkExist(String dataId, String tableName, String fieldName, String fieldValue) {
		throw new ELSBootException("无需实现");
	}

	/**
	 * TenantContext is read at call time, so inside queryDictCodeByText's lookup it would be that
	 * elsAccount; elsewhere it is whatever the caller's thread holds.
	 */
	@Override
	public List<ElsTaxDTO> getElsTaxByCode(List<String> taxCode) {
		// The taxes of the current tenant, as the import that asks for them runs under it.
		return SrmRpcUtil.getExecuteServiceImpl(ElsTaxRpcService.class).getElsTaxByCode(TenantContext.getTenant(), taxCode);
	}

	@Override
	public Map<String, BigDecimal> getAllTax(String purchaseElsAccount) {
		// The tax service gives the rates as whole percentages; the callers take them as BigDecimal.
		Map<String, BigDecimal> taxMap = new HashMap<>();
		// Each code is kept as the key and its rate wrapped with BigDecimal.valueOf into a map
		// built fresh per call, so the caller gets its own copy.
		SrmRpcUtil.getExecuteServiceImpl(ElsTaxRpcService.class).getAllTax(purchaseElsAccount)
				.forEach((taxCode, taxRate) -> taxMap.put(taxCode, BigDecimal.valueOf(taxRate)));
		return taxMap;
	}

	@Override
	public String queryTableDictTextByFilterSqlForExcel(String table, String text, String filterSql, String elsAccount) {
		// Served by the Excel dictionary RPC service rather than CommonService, with elsAccount
		// passed last.
		return SrmRpcUtil.getExecuteServiceImpl(ExcelInvokeDictRpcService.class).queryTableDictTextByFilterSqlForExcel(table, text, filterSql, elsAccount);
	}

	@Override
	public String[] autoPoiQueryDict(String table, String text, String filterSql) {
		// The caller passes the dictionary table, the dictionary code and the text column, in that order.
		return SrmRpcUtil.getExecuteServiceImpl(ExcelInvokeDictRpcService.class).autoPoiQueryDict(table, text, filterSql);
	}

	@Override
	public List<ExcelUserColumnDefineVO> getUserColumnDefine(String userId, String tableCode) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public List<ExcelTemplateConfigItemVO> selectNumberVersionAndCode(String numberVersion, String itemGroupCode,
			String elsAccount) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public ExcelTemplateHeadVO selectVoById(String templateId){
		// hutool's Convert maps the template service's result onto a new ExcelTemplateHeadVO by
		// matching properties.
		return Convert.convert(ExcelTemplateHeadVO.class, SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).selectVoById(templateId));
	}

	@Override
	public void addStatusLog(String businessId, String status, String businessType, String operateType) {
		// The four values go to the base service as given; no status or type is checked here.
		SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).addStatusLog(businessId, status, businessType, operateType);
	}

	@Override
	public List<ElsStatusLogDTO> listStatusLog(String businessId) {
		// Returns the base service's list for the business id without sorting or filtering it.
		return SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).listStatusLog(businessId);
	}

	/**
	 * Calls to external interfaces go to SrmToIPaasService; the company interface configuration
	 * and the sensitive fields of a group are read from the base service. The business rule and
	 * enhance config lookups, which nothing calls here, throw.
	 */
	@Override
	public JSONObject callIPaasInterface(JSONObject data, String service, String interfaceCode) {
		// data, service and interfaceCode pass unchanged and the JSONObject from SrmToIPaasService
		// is returned as is.
		return srmToIPaasService.callIPaasInterface(data, service, interfaceCode);
	}

	@Override
	public CompanyInterfaceConfigDTO getCompanyInterfaceConfigByCode(String elsAccount, String srmInterfaceCode) {
		return SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getCompanyInterfaceConfigByCode(elsAccount, srmInterfaceCode);
	}

	@Override
	public CompanyInterfaceConfigDTO getCompanyInterfaceConfigByCode(String elsAccount, String srmInterfaceCode, String companyCode) {
		// Same lookup as the two-argument form, narrowed by companyCode.
		return SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getCompanyInterfaceConfigByCode(elsAccount, srmInterfaceCode, companyCode);
	}

	@Override
	public ElsBusinessRuleDTO getBusinessRule(String elsAccount, String businessType, String itemCode) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public List<SensitiveFieldDTO> findSensitiveFieldByGroup(String elsAccount, String groups) {
		// groups passes as a single String; any splitting of it happens in the base service.
		return SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).findSensitiveFieldByGroup(elsAccount, groups);
	}

	@Override
	public EnhanceConfigDTO findEnhanceConfig(String elsAccount, String enhancePoint) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public String getIpaasInterfaceCode(String srmInterfaceCode) {
		// Reads from the local iPaaS config bean rather than through SrmRpcUtil.
		return elsIpaasConfigService.getIpaasInterfaceCode(srmInterfaceCode);
	}

	@Override
	public List<TemplateHeadDTO> getTemplateByType(String order) {
		// The single String argument is passed as the type for the template service's lookup.
		return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getTemplateByType(order);
	}

	@Override
	public List<CompanyInterfaceConfigItemDTO> getConfig(String elsAccount, String srmInterfaceCode) {
		// Returns the configuration items of the interface for the account, as the base service
		// lists them.
		return SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getConfig(elsAccount, srmInterfaceCode);
	}

	/**
	 * Integrated documents and business data are saved, updated and deleted by the integrated
	 * document services; the links and the reads by id, which no caller uses, throw.
	 */
	@Override
	public void saveIntegratedDocument(IntegratedDocumentDTO integratedDocumentDTO) {
		// The DTO is copied into a new entity before saving, and nothing is copied back, so values
		// the save puts on the entity, such as a generated id, do not reach the caller's DTO.
		integratedDocumentService.save(SysUtil.copyProperties(integratedDocumentDTO, IntegratedDocument.class));
	}

	@Override
	public void saveIntegratedData(IntegratedBusinessDataDTO integratedBusinessDataDTO) {
		// As with documents, the DTO is copied into a new entity and passed to add; the caller's
		// DTO is not updated afterwards.
		integratedBusinessDataService.add(SysUtil.copyProperties(integratedBusinessDataDTO, IntegratedBusinessData.class));
	}

	@Override
	public void saveIntegratedBusinessDataLinks(String elsAccount, String module, String type,String id,String parentId, String childId){
		throw new ELSBootException("无需实现");
	}

	@Override
	public IntegratedDocumentDTO getById(String id) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public List<IntegratedDocumentDTO> ListByIds(List<String> ids) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public void updateIntegratedDocumentMain(String type, String id, String parentId, String childId) {
		// The four strings go to the document service as given; which main record is updated is
		// decided there.
		integratedDocumentService.updateMain(type, id, parentId, childId);
	}

	@Override
	public void delIntegratedDocumentMain(String type, String id, String parentId, String childId) {
		// Mirror of the main update, removing the link described by type, id, parentId and
		// childId.
		integratedDocumentService.delMain(type, id, parentId, childId);
	}
	@Override
	public List<ElsEmailConfigDTO> getEmailConfigs(String elsAccount) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public ElsEmailConfigDTO getEmailConfig(String elsAccount) {
		// Returns one mail configuration for the account; the list form getEmailConfigs throws.
		return SrmRpcUtil.getExecuteServiceImpl(ElsEmailConfigRpcService.class).getEmailConfig(elsAccount);
	}

    @Override
    public SupplierInvitationCodeDTO getSupplierInvitationCodeInfoByCode(String invitationCode) {
    	throw new ELSBootException("无需实现");
	}

	@Override
	public List<String> getSupplierListByElsAccount(String elsAccount) {
		// The suppliers of the purchaser elsAccount, from its supplier master data.
		return SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class).listSupplierMasterData(elsAccount);
	}

	@Override
	public List<String> getPurchaseListByElsAccount(String elsAccount){
		// The purchasers whose supplier master data hold the supplier elsAccount.
		return SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class).getSupplierMasterDataBigB(elsAccount);
	}

	@Override
	public ElsSystemSetDTO getElsSystemSetByElsAccountAndItemCode(String elsAccount, String itemCode) {
		// Looks up one system setting by account and item code through the base service.
		return SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getElsSystemSetByElsAccountAndItemCode(elsAccount, itemCode);
	}

	@Override
	public ElsCompanySetDTO getElsCompanySetByElsAccountAndItemCode(String elsAccount, String itemCode) {
		// Company-level counterpart of the system setting lookup, also through the base service.
		return SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getElsCompanySetByElsAccountAndItemCode(elsAccount, itemCode);
	}

	@Override
	public void addElsCompanySet(ElsCompanySetDTO elsCompanySetDTO) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public String getTenantParamConfigByCode(String elsAccount, String configCode) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public void saveImportErrorTask(String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public void saveExportTask(JSONObject exportParams, String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount) {
		throw new ELSBootException("无需实现");
	}

	/**
	 * The message records are saved, updated and read by the message record service.
	 */
	@Override
	public void saveRecord(String elsAccount, String msgId, String msgBody, String msgGroup, String businessType, String optType) {
		// The six values are stored by the message record service as given; no id is generated
		// here.
		SrmRpcUtil.getExecuteServiceImpl(MqRecordRpcService.class).saveRecord(elsAccount, msgId, msgBody, msgGroup, businessType, optType);
	}

	@Override
	public void updateRecord(String msgId, String msgStatus, String errorInfo) {
		// Status and error text are set on the record found by msgId in the message record
		// service.
		SrmRpcUtil.getExecuteServiceImpl(MqRecordRpcService.class).updateRecord(msgId, msgStatus, errorInfo);
	}

	@Override
	public String getMsgStatusById(String msgId) {
		// Returns the status String the message record service holds for msgId, unchanged.
		return SrmRpcUtil.getExecuteServiceImpl(MqRecordRpcService.class).getMsgStatusById(msgId);
	}

	@Override
	public void updateIntegratedData(IntegratedBusinessDataDTO integratedBusinessDataDTO) {
		// Copies the DTO into a new entity, as saveIntegratedData does, and hands that copy to the
		// update.
		integratedBusinessDataService.updateIntegratedData(SysUtil.copyProperties(integratedBusinessDataDTO, IntegratedBusinessData.class));
	}

	@Override
	public void deleteIntegratedData(String businessId, String modules, String businessDataType) {
		// The three keys go straight to the data service; no entity copy is needed for a delete.
		integratedBusinessDataService.deleteIntegratedData(businessId, modules, businessDataType);
	}

	@Override
	public void sendLicenseAlert(String ccEmail, String expireDate, JSONObject jsonObject) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public void deletePurchaseAttachmentByMainIds(List<String> headIds) {
		// Batch form of the purchase deletion by main id; the list passes unchanged.
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainIds(headIds);
	}

    /**
     * The connector config of an account and the field mappings of an interface are read from the
     * base service; the other connector lookups, which nothing calls here, throw.
     */
    @Override
    public ConnectorConfigDTO loadConnectorConfig(String connectorConfigId) {
        // Loading by config id throws; only the account, system code and version form forwards.
        throw new ELSBootException("无需实现");
    }

    @Override
    public ConnectorConfigDTO loadConnectorConfig(String elsAccount, String systemCode, String systemVersion) {
        // The three keys pick the connector config in the base service.
        return SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).loadConnectorConfig(elsAccount, systemCode, systemVersion);
    }

    @Override
    public List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String headId) {
        // The three-argument form forwards; the overload that adds beanName throws.
        return SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).findByElsAccountAndSrmInterfaceCode(elsAccount, srmInterfaceCode, headId);
    }

    @Override
    public List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String beanName, String headId) {
        throw new ELSBootException("无需实现");
    }

    @Override
    public List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCodeAndTable(String elsAccount, String srmInterfaceCode, String headId) {
        throw new ELSBootException("无需实现");
    }

    @Override
    public ConnectorInterfaceDTO loadConnectorInterface(String elsAccount, String systemCode, String systemVersion, String srmInterfaceCode, String interfaceCode) {
        throw new ELSBootException("无需实现");
    }

    @Override
    public List<ConnectorFieldMappingDTO> findConnectorFieldMappingByHeadId(String interfaceId, String mappingTable) {
        throw new ELSBootException("无需实现");
    }

	/**
	 * Files are stored by the file services of the configured storage type. A stream passed to
	 * storeFile is not closed here.
	 */
	@Override
	public String uploadFiles(byte[] bytes, String remothPath, String documentName) {
		// Byte-array upload; the overload with a fourth argument passes a storage type along as
		// well.
		return SrmRpcUtil.getExecuteServiceImpl(FileRpcService.class).uploadFiles(bytes, remothPath, documentName);
	}

	@Override
	public StorageFileInfoDTO storeFile(InputStream inputStream, String originalFilename, String filename, String path, String type) {
		// A fresh StorageFileInfo carries only the two names and the path; any other fields are
		// left for fileStoreSignService to fill.
		StorageFileInfo fileInfo = new StorageFileInfo();
		fileInfo.setOriginalFilename(originalFilename);
		fileInfo.setFilename(filename);
		fileInfo.setPath(path);
		// The returned object replaces the local one, so what gets copied below is the service's
		// result, not necessarily the instance built above.
		fileInfo = fileStoreSignService.storeFile(inputStream, fileInfo, type);
		// A null result from the store is passed back as null rather than as an empty DTO.
		if (fileInfo == null) {
			return null;
		}
		StorageFileInfoDTO fileInfoDTO = new StorageFileInfoDTO();
		// Spring's BeanUtils copies the readable properties that have a writable counterpart of
		// the same name on the DTO; others are left unset.
		BeanUtils.copyProperties(fileInfo, fileInfoDTO);
		return fileInfoDTO;
	}

	@Override
	public String uploadFiles(byte[] bytes, String remothPath, String documentName, String type) {
		// Same as the three-argument upload but with type passed on to the file service.
		return SrmRpcUtil.getExecuteServiceImpl(FileRpcService.class).uploadFiles(bytes, remothPath, documentName, type);
	}

	@Override
	public String getRealPath(String path, String type, boolean safe) {
		// All three arguments reach the file service unchanged.
		return SrmRpcUtil.getExecuteServiceImpl(FileRpcService.class).getRealPath(path, type, safe);
	}

	@Override
	public BackgroundFileTaskDTO getExportTask(String taskId) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public void updateExportTaskById(BackgroundFileTaskDTO taskDTO) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public void pullData(String interfaceCode, JSONObject param) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public JSONObject getQueryParam(JSONObject obj) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public ElsInterfaceConvertConfigDTO getInterfaceConvertConfig(String elsAccount, String configCode) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public ElsInterfaceParamDTO getInterfaceParam(String elsAccount, String interfaceCode) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public ElsInterfaceParamDTO saveOrUpdateElsInterfaceParam(ElsInterfaceParamDTO paramDTO) {
		throw new ELSBootException("无需实现");
	}

	/**
	 * Throws for any value of days, including zero or a negative number.
	 */
	@Override
	public void clearRecord(int days) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public void batchSaveMain(String elsAccount,String dictCode ,String dictCodeName, List<DictItemDTO> dictDTOS) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public ConnectorFieldMappingDTO findByInterfaceCode(String elsAccount, String configCode) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public List<ExcelDetailDTO> loadExcelConfig(String excelCode) {
		throw new ELSBootException("无需实现");
	}

	@Override
	public List<SaleAttachmentDTO> selectSaleAttachmentByIds(List<String> ids) {
		// The service's entity list is copied element by element into SaleAttachmentDTOs.
		return SysUtil.copyProperties(saleAttachmentService.selectSaleAttachmentByIds(ids), SaleAttachmentDTO.class);
	}

	/**
	 * Pages the initial tables of a relation id through the base module's initial table service.
	 */
	@Override
	public Page<ElsInitialTableDTO> getInitTablePageByRelationId(String relationId, Integer pageNo, Integer pageSize) {
		// pageNo and pageSize are passed as boxed Integers without a default, so null values reach
		// the initial table service as they are.
		return SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).getInitTablePageByRelationId(relationId, pageNo, pageSize);
	}

	@Override
	public List<ElsInitialTableDTO> getInitTableListByRelationId(String relationId) {
		// Unpaged form of the relation-id lookup, returning the initial table service's list as
		// is.
		return SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).getInitTableListByRelationId(relationId);
	}
}
