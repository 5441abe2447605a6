package com.selbelor.rpc.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.api.dto.ElsInterfaceConvertConfigDTO;
import com.selbelor.api.dto.ElsInterfaceParamDTO;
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
import com.selbelor.modules.integrated.api.dto.IntegratedBusinessDataDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;
import com.selbelor.modules.supplier.api.dto.SupplierInvitationCodeDTO;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 公共层调用基础服务：数据字典、编码规则、国际化、模板、附件、初始化数据、接口配置、集成数据、消息记录、文件存储等。
 */
public interface InvokeBaseRpcService {

    /** 按字典文本查字典值（在 elsAccount 企业的字典里查） */
    String queryDictCodeByText(String dictCode, String text, String elsAccount);

    /** 按表字典（表名、文本列、值列、过滤条件）把值翻译成文本 */
    String queryTableDictTextByFilterSql(String elsAccount, String key, String table, String text, String value, String filterSql);

    /** 按表字典取出全部字典项 */
    List<DictDTO> queryTableDictListByFilterSql(String elsAccount, String table, String text, String value, String filterSql);

    /** 按表字典查询值对应的字典项 */
    String queryTableDictItemsByValue(String table, String text, String code, String filterSql, String val, String elsAccount);

    /** 按表字典查询值对应的字典文本 */
    String queryTableDictItemTextsByValue(String table, String text, String code, String filterSql, String val, String elsAccount);

    /** 按字典文本查询字典文本 */
    String queryDictTextByText(String dictCode, String text, String elsAccount);

    /** 按编码规则生成下一个单据编号 */
    String getNextCode(String codeType, Object businessObj);

    /** 按编码规则为指定企业生成下一个单据编号 */
    String getNextCode(String codeType, Object businessObj, String elsAccount);

    /** 获取企业某语言的全部国际化词条 */
    JSONObject findAllListCache(String tenant, String language);

    /** 按编码规则批量生成单据编号 */
    List<String> getNextCodes(String codeType, Object businessObj, int size);

    /** 获取开放的业务类型 */
    List<DictDTO> findOpenbusinessType();

    /** 获取企业设置列表 */
    List<ElsCompanySetDTO> getCompanySetList(String elsAccount);

    /** 按字典编码把字典值翻译成文本 */
    String queryDictTextByKey(String code, String value, String elsAccount);

    /** 获取国际化文本，未匹配时返回默认值 */
    String getI18nValue(String i18nKey, String defaultValue);

    /** 获取模板头字段的数据字典，key为字段名、value为字典编码 */
    Map<String, String> getHeadDictMap(String elsAccount, String templateNumber, String templateVersion);

    /** 获取模板头字段的默认值，key为字段名 */
    Map<String, String> getHeadDefaultValuetMap(String elsAccount, String templateNumber, String templateVersion);

    /** 获取模板行字段的数据字典，key为字段名、value为字典编码 */
    Map<String, String> getItemDictMap(String elsAccount, String templateNumber, String templateVersion);

    /** 获取模板某个分组的头字段数据字典 */
    Map<String, String> getHeadDictMap(String elsAccount, String templateNumber, String templateVersion, String groupCode);

    /** 获取模板某个分组的行字段数据字典 */
    Map<String, String> getItemDictMap(String elsAccount, String templateNumber, String templateVersion, String groupCode);

    /** 检查各Bean的编码规则，不存在时新增 */
    Map<String, String> checkAndAdd(List<String> value);

    /** 按词条key查企业的国际化词条 */
    List<I18nDTO> findI18Key(String tenant, String i18Key);

    /** 获取初始化的国际化词条 */
    List<I18nDTO> initI18Key();

    /** 获取单据的采购方附件需求 */
    List<PurchaseAttachmentDemandDTO> selectPurchaseAttachmentDemandByMainId(String id);

    /** 批量新增采购方附件需求 */
    void insertPurchaseAttachmentDemandBatchSomeColumn(List<PurchaseAttachmentDemandDTO> attachmentList);

    /** 删除单据的采购方附件需求 */
    void deletePurchaseAttachmentDemandByMainId(String id);

    /** 获取单据的采购方附件 */
    List<PurchaseAttachmentDTO> selectPurchaseAttachmentByMainId(String id);

    /** 获取多张单据的采购方附件 */
    List<PurchaseAttachmentDTO> selectPurchaseAttachmentByMainIds(List<String> ids);

    /** 按id获取采购方附件 */
    List<PurchaseAttachmentDTO> listPurchaseFiles(List<String> ids);

    /** 按id获取销售方附件 */
    List<SaleAttachmentDTO> listSaleFiles(List<String> ids);

    /** 获取附件访问签名 */
    String getSignature(String saveType, String filePath, String tempContextUrl);

    /** 批量新增采购方附件 */
    void insertPurchaseAttachmentBatchSomeColumn(List<PurchaseAttachmentDTO> attachmentList);

    /** 删除单据的采购方附件 */
    void deletePurchaseAttachmentByMainId(String id);

    /** 删除单据某业务类型的采购方附件 */
    void deletePurchaseAttachmentByMainIdAndBusinessType(String id, String businessType);

    /** 获取单据的销售方附件需求 */
    List<SaleAttachmentDemandDTO> selectSaleAttachmentDemandByMainId(String id);

    /** 批量新增销售方附件需求 */
    void insertSaleAttachmentDemandBatchSomeColumn(List<SaleAttachmentDemandDTO> attachmentList);

    /** 删除单据的销售方附件需求 */
    void deleteSaleAttachmentDemandByMainId(String id);

    /** 获取单据的销售方附件 */
    List<SaleAttachmentDTO> selectSaleAttachmentByMainId(String id);

    /** 批量新增销售方附件 */
    void insertSaleAttachmentBatchSomeColumn(List<SaleAttachmentDTO> attachmentList);

    /** 删除单据的销售方附件 */
    void deleteSaleAttachmentByMainId(String id);

    /** 按id批量删除销售方附件 */
    void deleteSaleAttachmentByBatchId(List<String> ids);

    /** 把采购方附件发送给供应商 */
    void sendPurchaseFile(AttachmentSendDTO sendDTO, boolean sendAllFlag);

    /** 更新发送给采购方的销售方附件 */
    void updateSaleFile(AttachmentSendDTO sendDTO);

    /** 把销售方附件发送给采购方 */
    void sendSaleFile(AttachmentSendDTO sendDTO);

    /** 把单据的销售方附件转为采购方附件 */
    List<PurchaseAttachmentDTO> toPurchaseAttachment(String mainId);

    /** 获取企业某个字典的字典项 */
    List<DictDTO> queryDictItemsByCode(String dictCode, String elsAccount);

    /** 按id批量更新采购方附件 */
    void updatePurchaseAttachmentBatchById(List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /** 按id批量删除采购方附件 */
    void deletePurchaseAttachmentByBatchId(List<String> ids);

    /** 按关联id获取一条初始化数据 */
    ElsInitialTableDTO selectElsInitialTableOne(String relationId);

    /** 按关联id和业务类型获取一条初始化数据 */
    ElsInitialTableDTO selectElsInitialTableOne(String relationId, String businessType);

    /** 新增初始化数据 */
    void addElsInitialTable(ElsInitialTableDTO initialTableDTO);

    /** 批量新增初始化数据 */
    void batchAddElsInitialTable(List<ElsInitialTableDTO> initialTableDTO);

    /** 获取模板头字段的默认值，key为字段名 */
    Map<String, String> getDefaultVauleMap(String elsAccount, String templateNumber, String templateVersion);

    /** 新增单据转办记录 */
    void add(ElsBusinessTransferHisDTO hisDTO);

    /** 为单据批量新增采购方附件需求 */
    void addPurchaseAttachmentDemandBatch(List<PurchaseAttachmentDemandDTO> demandList, String headId, String businessType);

    /** 把采购方附件需求发送给供应商 */
    void sendPurchaseAttachmentDemandDemand(List<PurchaseAttachmentDemandDTO> demandList, String headId, String businessType, Map<String, String> idMap);

    /** 获取模板的字段 */
    List<Map<String, String>> getColumnByNumber(String templateNumber, int templateVersion);

    /** 获取模板的完整配置 */
    TemplateHeadDTO getTemplateConfig(String elsAccount, String templateNumber, String templateVersion);

    /** 新增采购方附件 */
    void insertPurchaseAttachment(PurchaseAttachmentDTO attachmentDTO);

    /** 新增销售方附件 */
    void insertSaleAttachment(SaleAttachmentDTO attachmentDTO);

    /** 更新采购方附件 */
    void updatePurchaseAttachment(PurchaseAttachmentDTO attachmentDTO);

    /** 更新销售方附件 */
    void updateSaleAttachment(SaleAttachmentDTO attachmentDTO);

    /** 按id批量更新采购方附件 */
    void updateAttachmentBatchById(List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /** 按id批量更新销售方附件 */
    void updateSaleAttachmentBatchById(List<SaleAttachmentDTO> saleAttachmentList);

    /** 获取业务类型的默认模板 */
    List<TemplateHeadDTO> getDefaultTemplateByType(String businessType);

    /** 校验表中某字段值是否已被其他数据使用 */
    Boolean checkExist(String dataId, String tableName, String fieldName, String fieldValue);

    /** 按税码获取税率 */
    List<ElsTaxDTO> getElsTaxByCode(List<String> taxCode);

    /** 获取企业的全部税率，key为税码 */
    Map<String, BigDecimal> getAllTax(String purchaseElsAccount);

    /** 导出Excel时按表字典把值翻译成文本 */
    String queryTableDictTextByFilterSqlForExcel(String table, String text, String filterSql, String elsAccount);

    /** 导入导出Excel时取表字典的全部字典项 */
    String[] autoPoiQueryDict(String table, String text, String filterSql);

    /** 获取用户自定义的列 */
    List<ExcelUserColumnDefineVO> getUserColumnDefine(String userId, String tableCode);

    /** 获取Excel模板某分组的配置项 */
    List<ExcelTemplateConfigItemVO> selectNumberVersionAndCode(String numberVersion, String itemGroupCode, String elsAccount);

    /** 按id获取Excel模板 */
    ExcelTemplateHeadVO selectVoById(String templateId);

    /** 记录单据状态变更日志 */
    void addStatusLog(String businessId, String status, String businessType, String operateType);

    /** 获取单据的状态变更日志 */
    List<ElsStatusLogDTO> listStatusLog(String businessId);

    /** 调用iPaaS接口 */
    JSONObject callIPaasInterface(JSONObject data, String service, String interfaceCode);

    /** 获取企业的接口配置 */
    CompanyInterfaceConfigDTO getCompanyInterfaceConfigByCode(String elsAccount, String srmInterfaceCode);

    /** 获取企业某公司的接口配置 */
    CompanyInterfaceConfigDTO getCompanyInterfaceConfigByCode(String elsAccount, String srmInterfaceCode, String companyCode);

    /** 获取企业某业务的业务规则 */
    ElsBusinessRuleDTO getBusinessRule(String elsAccount, String businessType, String itemCode);

    /** 按分组获取敏感字段 */
    List<SensitiveFieldDTO> findSensitiveFieldByGroup(String elsAccount, String groups);

    /** 获取企业某增强点的增强配置 */
    EnhanceConfigDTO findEnhanceConfig(String elsAccount, String enhancePoint);

    /** 把SRM接口编码换成iPaaS接口编码 */
    String getIpaasInterfaceCode(String srmInterfaceCode);

    /** 获取业务类型的模板 */
    List<TemplateHeadDTO> getTemplateByType(String order);

    /** 获取企业接口配置的配置项 */
    List<CompanyInterfaceConfigItemDTO> getConfig(String elsAccount, String srmInterfaceCode);

    /** 保存集成单据 */
    void saveIntegratedDocument(IntegratedDocumentDTO integratedDocumentDTO);

    /** 保存集成业务数据 */
    void saveIntegratedData(IntegratedBusinessDataDTO integratedBusinessDataDTO);

    /** 保存集成业务数据之间的关联 */
    void saveIntegratedBusinessDataLinks(String elsAccount, String module, String type, String id, String parentId, String childId);

    /** 按id获取集成单据 */
    IntegratedDocumentDTO getById(String id);

    /** 按id批量获取集成单据 */
    List<IntegratedDocumentDTO> ListByIds(List<String> ids);

    /** 更新集成单据的主从关系 */
    void updateIntegratedDocumentMain(String type, String id, String parentId, String childId);

    /** 删除集成单据的主从关系 */
    void delIntegratedDocumentMain(String type, String id, String parentId, String childId);

    /** 获取企业的全部邮箱配置 */
    List<ElsEmailConfigDTO> getEmailConfigs(String elsAccount);

    /** 获取企业的邮箱配置 */
    ElsEmailConfigDTO getEmailConfig(String elsAccount);

    /** 按邀请码获取供应商邀请信息 */
    SupplierInvitationCodeDTO getSupplierInvitationCodeInfoByCode(String invitationCode);

    /** 获取企业的供应商账号 */
    List<String> getSupplierListByElsAccount(String elsAccount);

    /** 获取企业的采购方账号 */
    List<String> getPurchaseListByElsAccount(String elsAccount);

    /** 获取企业的一项系统设置 */
    ElsSystemSetDTO getElsSystemSetByElsAccountAndItemCode(String elsAccount, String itemCode);

    /** 获取企业的一项企业设置 */
    ElsCompanySetDTO getElsCompanySetByElsAccountAndItemCode(String elsAccount, String itemCode);

    /** 新增企业设置 */
    void addElsCompanySet(ElsCompanySetDTO elsCompanySetDTO);

    /** 获取租户参数配置 */
    String getTenantParamConfigByCode(String elsAccount, String configCode);

    /** 保存导入出错的后台任务 */
    void saveImportErrorTask(String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount);

    /** 保存导出的后台任务 */
    void saveExportTask(JSONObject exportParams, String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount);

    /** 保存一条待发送的消息记录 */
    void saveRecord(String elsAccount, String msgId, String msgBody, String msgGroup, String businessType, String optType);

    /** 保存一条待发送的消息记录，不区分业务类型和操作类型 */
    default void saveRecord(String elsAccount, String msgId, String msgBody, String msgGroup) {
        // Passes null for both businessType and optType, so the saved record carries neither.
        saveRecord(elsAccount, msgId, msgBody, msgGroup, null, null);
    }

    /** 更新消息记录的发送状态 */
    void updateRecord(String msgId, String msgStatus, String errorInfo);

    /** 获取消息记录的发送状态 */
    String getMsgStatusById(String msgId);

    /** 更新集成业务数据 */
    void updateIntegratedData(IntegratedBusinessDataDTO integratedBusinessDataDTO);

    /** 删除集成业务数据 */
    void deleteIntegratedData(String businessId, String modules, String businessDataType);

    /** 发送许可到期提醒邮件 */
    void sendLicenseAlert(String ccEmail, String expireDate, JSONObject jsonObject);

    /** 删除多张单据的采购方附件 */
    void deletePurchaseAttachmentByMainIds(List<String> headIds);

    /** 按id获取连接器配置 */
    ConnectorConfigDTO loadConnectorConfig(String connectorConfigId);

    /** 按系统编码和版本获取企业的连接器配置 */
    ConnectorConfigDTO loadConnectorConfig(String elsAccount, String systemCode, String systemVersion);

    /** 获取连接器接口的字段映射 */
    List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String headId);

    /** 获取连接器接口某Bean的字段映射 */
    List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String beanName, String headId);

    /** 按表获取连接器接口的字段映射 */
    List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCodeAndTable(String elsAccount, String srmInterfaceCode, String headId);

    /** 获取连接器接口 */
    ConnectorInterfaceDTO loadConnectorInterface(String elsAccount, String systemCode, String systemVersion, String srmInterfaceCode, String interfaceCode);

    /** 获取连接器接口某映射表的字段映射 */
    List<ConnectorFieldMappingDTO> findConnectorFieldMappingByHeadId(String interfaceId, String mappingTable);

    /** 上传文件，返回文件路径 */
    String uploadFiles(byte[] bytes, String remothPath, String documentName);

    /** 保存文件，返回存储信息 */
    StorageFileInfoDTO storeFile(InputStream inputStream, String originalFilename, String filename, String path, String type);

    /** 按存储类型上传文件，返回文件路径 */
    String uploadFiles(byte[] bytes, String remothPath, String documentName, String type);

    /** 获取文件的访问地址 */
    String getRealPath(String path, String type, boolean safe);

    /** 获取导出后台任务 */
    BackgroundFileTaskDTO getExportTask(String taskId);

    /** 更新导出后台任务 */
    void updateExportTaskById(BackgroundFileTaskDTO taskDTO);

    /** 按接口编码从外部系统拉取数据 */
    void pullData(String interfaceCode, JSONObject param);

    /** 构造接口查询参数 */
    JSONObject getQueryParam(JSONObject obj);

    /** 获取接口字段转换配置 */
    ElsInterfaceConvertConfigDTO getInterfaceConvertConfig(String elsAccount, String configCode);

    /** 获取接口参数 */
    ElsInterfaceParamDTO getInterfaceParam(String elsAccount, String interfaceCode);

    /** 保存接口参数 */
    ElsInterfaceParamDTO saveOrUpdateElsInterfaceParam(ElsInterfaceParamDTO paramDTO);

    /** 清理若干天前的消息记录 */
    void clearRecord(int days);

    /** 批量保存字典及字典项 */
    void batchSaveMain(String elsAccount, String dictCode, String dictCodeName, List<DictItemDTO> dictDTOS);

    /** 按配置编码获取字段映射 */
    ConnectorFieldMappingDTO findByInterfaceCode(String elsAccount, String configCode);

    /** 获取Excel导入导出配置的明细 */
    List<ExcelDetailDTO> loadExcelConfig(String excelCode);

    /** 按id获取销售方附件 */
    List<SaleAttachmentDTO> selectSaleAttachmentByIds(List<String> ids);

    /** 按关联id分页获取初始化数据 */
    Page<ElsInitialTableDTO> getInitTablePageByRelationId(String relationId, Integer pageNo, Integer pageSize);

    /** 按关联id获取初始化数据 */
    List<ElsInitialTableDTO> getInitTableListByRelationId(String relationId);

}
