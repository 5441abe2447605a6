/*
 * Declares a service contract with no behavior of its own. Every result depends on the class that
 * implements it. Most methods take an elsAccount-style account string plus ids or codes, and
 * return maps, strings, fastjson JSONObjects, DTO lists or nothing. The methods group by the types
 * they exchange: dictionary and i18n lookups; generated codes; purchase and sale attachments and
 * attachment demands keyed by a main id; templates, taxes, status logs, integrated documents,
 * connectors, and file upload and background tasks. Many names are overloaded, with the longer
 * form adding one argument, so callers choose the variant by its argument list.
 */
package com.selbelor.modules.extend.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateConfigItemVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelUserColumnDefineVO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.BackgroundFileTaskDTO;
import com.selbelor.modules.base.api.dto.CompanyInterfaceConfigDTO;
import com.selbelor.modules.base.api.dto.CompanyInterfaceConfigItemDTO;
import com.selbelor.modules.base.api.dto.ConnectorConfigDTO;
import com.selbelor.modules.base.api.dto.ConnectorFieldMappingDTO;
import com.selbelor.modules.base.api.dto.ConnectorInterfaceDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsBusinessRuleDTO;
import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.ElsStatusLogDTO;
import com.selbelor.modules.base.api.dto.ElsSystemSetDTO;
import com.selbelor.modules.base.api.dto.ElsTaxDTO;
import com.selbelor.modules.base.api.dto.EnhanceConfigDTO;
import com.selbelor.modules.base.api.dto.I18nDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SensitiveFieldDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedBusinessDataDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;
import com.selbelor.modules.supplier.api.dto.SupplierInvitationCodeDTO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Callers only see this contract, so any change to a signature here forces every implementing
 * class and every caller to change with it.
 */
public interface MDTKInvokeBaseRpcService {
    /**
     * Deprecated in favour of the same-named overload that also takes a dictCode. Calls to this
     * three-argument form still compile but raise a deprecation warning.
     */
    @Deprecated
    public Map<String, String> getHeadDictMap(String elsAccount, String tableId, String fieldName);

    /**
     * Takes the same three parameters as the head dictionary lookup but returns its own map. The
     * spelling "Valuet" is the declared name, so implementations and callers must match it
     * exactly.
     */
    public Map<String, String> getHeadDefaultValuetMap(String elsAccount, String tableId, String fieldName);

    /**
     * Deprecated item counterpart of the head lookup above; the four-argument item overload adds
     * dictCode.
     */
    @Deprecated
    public Map<String, String> getItemDictMap(String elsAccount, String tableId, String fieldName);

    public Map<String, String> getHeadDictMap(String elsAccount, String tableId, String fieldName, String dictCode);

    public Map<String, String> getItemDictMap(String elsAccount, String tableId, String fieldName, String dictCode);

    /**
     * Forms a pair with the next method over one dictionary code: this one maps a key to its text,
     * and the next maps a text back to its code.
     */
    public String queryDictTextByKey(String elsAccount, String code, String key);

    public String queryDictCodeByText(String elsAccount, String code, String text);

    /**
     * Table, key column, text column and filter are all plain strings, and one text value comes
     * back. The list variant below drops the text argument and returns DictDTO rows instead.
     */
    public String queryTableDictTextByFilterSql(String elsAccount, String table, String keyColunm, String textColumn, String text, String filterSql);

    public List<DictDTO> queryTableDictListByFilterSql(String elsAccount, String table, String keyColunm, String textColumn, String filterSql);

    public String getI18nValue(String elsAccount, String i18nKey);

    /**
     * Returns a fastjson JSONObject rather than a typed DTO, so callers read its fields by string
     * key.
     */
    public JSONObject findAllListCache(String elsAccount, String key);

    public List<I18nDTO> findI18Key(String elsAccount, String key);

    public List<I18nDTO> initI18Key();

    /**
     * The overload below adds a busType argument. getNextCodes further down takes an int num and
     * returns a List<String>.
     */
    public String getNextCode(String elsAccount, Object id);

    public String getNextCode(String elsAccount, Object id, String busType);

    /**
     * Purchase attachment demands use a select, batch insert and delete trio, each keyed by a main
     * id string. The sale side below repeats the same pattern.
     */
    public List<PurchaseAttachmentDemandDTO> selectPurchaseAttachmentDemandByMainId(String id);

    public void insertPurchaseAttachmentDemandBatchSomeColumn(List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandDTOS);

    public void deletePurchaseAttachmentDemandByMainId(String id);

    public List<PurchaseAttachmentDTO> selectPurchaseAttachmentByMainId(String id);

    /**
     * A list-of-ids variant of the single-main-id select above.
     */
    public List<PurchaseAttachmentDTO> selectPurchaseAttachmentByMainIds(List<String> ids);

    public List<PurchaseAttachmentDTO> listPurchaseFiles(List<String> fileIds);

    public List<SaleAttachmentDTO> listSaleFiles(List<String> fileIds);

    /**
     * The date is passed as a String, so its format is fixed by the implementation, not by this
     * type.
     */
    public String getSignature(String elsAccount, String key, String date);

    public void insertPurchaseAttachmentBatchSomeColumn(List<PurchaseAttachmentDTO> purchaseAttachmentDTOS);

    public void deletePurchaseAttachmentByMainId(String mainId);

    /**
     * Narrows the plain delete-by-main-id with an extra businessType argument.
     */
    public void deletePurchaseAttachmentByMainIdAndBusinessType(String mainId, String businessType);

    public List<SaleAttachmentDemandDTO> selectSaleAttachmentDemandByMainId(String mainId);

    public void insertSaleAttachmentDemandBatchSomeColumn(List<SaleAttachmentDemandDTO> saleAttachmentDemandDTOS);

    public void deleteSaleAttachmentDemandByMainId(String id);

    public List<SaleAttachmentDTO> selectSaleAttachmentByMainId(String mainId);

    public void insertSaleAttachmentBatchSomeColumn(List<SaleAttachmentDTO> attachmentDemandDTOS);

    public void deleteSaleAttachmentByMainId(String mainId);

    /**
     * The purchase send takes a boolean flag that the sale send does not, so the two cannot be
     * swapped without changing the argument list.
     */
    public void sendPurchaseFile(AttachmentSendDTO attachmentSendDTO, boolean flag);

    public void updateSaleFile(AttachmentSendDTO attachmentSendDTO);

    public void sendSaleFile(AttachmentSendDTO attachmentSendDTO);

    public List<PurchaseAttachmentDTO> toPurchaseAttachment(String eclareTaxId);

    public List<DictDTO> queryDictItemsByCode(String elsAccount, String dictCode);

    public void updatePurchaseAttachmentBatchById(List<PurchaseAttachmentDTO> attachmentDTOS);

    public void deletePurchaseAttachmentByBatchId(List<String> list);

    /**
     * Overloaded; the second form adds a headId.
     */
    public ElsInitialTableDTO selectElsInitialTableOne(String elsAccount);

    public ElsInitialTableDTO selectElsInitialTableOne(String elsAccount, String headId);

    public void addElsInitialTable(ElsInitialTableDTO initialTableDTO);

    public Map<String, String> getDefaultVauleMap(String elsAccountScm, String tableProperty, String attribute);

    public void add(ElsBusinessTransferHisDTO elsBusinessTransferHisDTO);

    public void addPurchaseAttachmentDemandBatch(List<PurchaseAttachmentDemandDTO> attachmentDemandDTOS, String fileConfigId, String sourceType2);

    /**
     * Takes a Map<String, String> fieldMap alongside the demand list and two account strings.
     */
    public void sendPurchaseAttachmentDemandDemand(List<PurchaseAttachmentDemandDTO> attachmentDemandDTOS, String elsSubAccount, String currentBusAccount, Map<String, String> fieldMap);

    /**
     * headIndex is a primitive int, so callers cannot pass null for it.
     */
    public List<Map<String, String>> getColumnByNumber(String billNo, int headIndex);

    public TemplateHeadDTO getTemplateConfig(String format, String tempCode, String elsAccount);

    public void insertPurchaseAttachment(PurchaseAttachmentDTO purchaseAttachmentDTO);

    public void insertSaleAttachment(SaleAttachmentDTO attachmentDemandDTO);

    public void updatePurchaseAttachment(PurchaseAttachmentDTO attachmentDemandDTO);

    public void updateSaleAttachment(SaleAttachmentDTO attachmentDemandDTO);

    /**
     * Takes PurchaseAttachmentDTO despite the missing "Purchase" prefix, the same parameter type
     * as updatePurchaseAttachmentBatchById. The next method is the sale counterpart.
     */
    public void updateAttachmentBatchById(List<PurchaseAttachmentDTO> dtoList);

    public void updateSaleAttachmentBatchById(List<SaleAttachmentDTO> dtoList);

    public List<TemplateHeadDTO> getDefaultTemplateByType(String templateType);

    public List<String> getNextCodes(String elsAccount, Object isUseOldWorkDate, int num);

    /**
     * Returns a boxed Boolean, so a null result unboxed into a boolean throws
     * NullPointerException.
     */
    public Boolean checkExist(String tableName, String field, String value, String elsAccount);

    public List<ElsTaxDTO> getElsTaxByCode(List<String> taxCodes);

    public Map<String, BigDecimal> getAllTax(String elsAccount);

    /**
     * Declared without "public", but interface methods are implicitly public, so access is the
     * same as for its neighbours.
     */
    String queryTableDictTextByFilterSqlForExcel(String elsAccount, String tableName, String text, String field);

    /**
     * Returns a String array rather than a list.
     */
    String[] autoPoiQueryDict(String elsAccount, String dictUrl, String s);

    public List<ExcelUserColumnDefineVO> getUserColumnDefine(String elsAccount, String id);

    public List<ExcelTemplateConfigItemVO> selectNumberVersionAndCode(String elsAccount, String number, String elsTemplateCode);

    ExcelTemplateHeadVO selectVoById(String elsTemplateCode);

    public String queryTableDictItemsByValue(String elsAccountScm, String tableName, String textColumn, String valueColumn, String filterSql, String valueStr);

    public void addStatusLog(String busAccount, String oId, String entity, String status);

    public List<ElsStatusLogDTO> listStatusLog(String id);

    /**
     * Both input and output are fastjson JSONObjects, keyed by busAccount and an interface code.
     */
    public JSONObject callIPaasInterface(JSONObject params, String busAccount, String code);

    public CompanyInterfaceConfigDTO getCompanyInterfaceConfigByCode(String elsAccount, String ipaasInterfaceCode);

    /**
     * Adds an ipaasEnv argument to the two-argument lookup above.
     */
    public CompanyInterfaceConfigDTO getCompanyInterfaceConfigByCode(String elsAccount, String ipaasInterfaceCode, String ipaasEnv);

    public ElsBusinessRuleDTO getBusinessRule(String elsAccount, String priceFormulaBiz, String businesType);

    public List<SensitiveFieldDTO> findSensitiveFieldByGroup(String elsAccount, String sensitiveGroup);

    public EnhanceConfigDTO findEnhanceConfig(String elsAccount, String busType);

    public String getIpaasInterfaceCode(String InterfaceCode);

    public List<TemplateHeadDTO> getTemplateByType(String number);

    public List<CompanyInterfaceConfigItemDTO> getConfig(String elsAccount, String interfaceCode);

    public void saveIntegratedDocument(IntegratedDocumentDTO integratedDocumentDTO);

    public void saveIntegratedData(IntegratedBusinessDataDTO integratedBusinessDataDTO);

    /**
     * Takes six separate strings rather than a DTO, so the argument order matters.
     */
    void saveIntegratedBusinessDataLinks(String elsAccount, String oId, String businessId, String businessCode, String mainId, String integratedBusinessLink);

    public IntegratedDocumentDTO getById(String id);

    /**
     * The capital "L" is part of the declared name.
     */
    public List<IntegratedDocumentDTO> ListByIds(List<String> ids);

    /**
     * The update and delete below share the same four string parameters.
     */
    public void updateIntegratedDocumentMain(String elsAccount, String elsSubAccount, String businessId, String integratedBusinessLink);

    public void delIntegratedDocumentMain(String elsAccount, String elsSubAccount, String businessId, String integratedBusinessLink);

    /**
     * Returns every email config for the account; the next method returns a single one.
     */
    public List<ElsEmailConfigDTO> getEmailConfigs(String elsAccount);

    public ElsEmailConfigDTO getEmailConfig(String elsAccount);

    public List<DictDTO> findOpenbusinessType();

    public SupplierInvitationCodeDTO getSupplierInvitationCodeInfoByCode(String invitationCode);

    public List<String> getSupplierListByElsAccount(String elsAccount);

    public List<String> getPurchaseListByElsAccount(String elsAccount);

    public ElsSystemSetDTO getElsSystemSetByElsAccountAndItemCode(String elsAccount, String attribute);

    public ElsCompanySetDTO getElsCompanySetByElsAccountAndItemCode(String elsSubAccount, String id);

    public void addElsCompanySet(ElsCompanySetDTO companySetDTO);

    public String getTenantParamConfigByCode(String busAccount, String orderBill);

    /**
     * The last parameter is named only "s".
     */
    public void saveImportErrorTask(String subAccountTenant, String taskName, String errorZipName, String s);

    public void saveExportTask(JSONObject taskParam, String subAccount, String path, String businessType, String code);

    public void saveRecord(String type, String elsAccount, String oId, String ip);

    public void updateRecord(String invoiceMsg, String elsAccount, String oId);

    public String getMsgStatusById(String oId);

    public void updateIntegratedData(IntegratedBusinessDataDTO integratedBusinessDataDTO);

    public void deleteIntegratedData(String elsAccount, String type, String orderCode);

    public void sendLicenseAlert(String licenseId, String interfaceCode);

    public void deletePurchaseAttachmentByMainIds(List<String> queryIds);

    public ConnectorConfigDTO loadConnectorConfig(String code);

    /**
     * Extends the single-code load with elsAccount and connectorVersion.
     */
    public ConnectorConfigDTO loadConnectorConfig(String code, String elsAccount, String connectorVersion);

    public List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String version);

    /**
     * Adds connectorCode to the three-argument mapping lookup.
     */
    public List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String version, String connectorCode);

    public List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCodeAndTable(String srmElsAccount, String busAccount, String interfaceCode, String srmTableCode);

    /**
     * The first two parameters are named "s" and "s2", so only their position identifies them.
     */
    public ConnectorInterfaceDTO loadConnectorInterface(String s, String s2, String srmElsAccount, String busAccount, String interfaceCode);

    public List<ConnectorFieldMappingDTO> findConnectorFieldMappingByHeadId(String elsAccount, String headId);

    /**
     * Takes raw bytes and returns a String; the overload below adds bizType.
     */
    public String uploadFiles(byte[] buffer, String fileName, String subAccount);

    public String uploadFiles(byte[] buffer, String fileName, String subAccount, String bizType);

    /**
     * The boolean "b" has no name to tell what it switches.
     */
    public String getRealPath(String savePath, String subAccount, boolean b);

    /**
     * Pairs with the next method: the task is read by id, then written back whole through
     * updateExportTaskById.
     */
    BackgroundFileTaskDTO getExportTask(String exportTaskId);

    void updateExportTaskById(BackgroundFileTaskDTO exportTask);
}
