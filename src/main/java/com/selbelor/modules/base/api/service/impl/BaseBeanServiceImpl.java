/*
 * Gathers many platform lookups and writes behind one BaseRpcService bean: translations, company
 * and system settings, business rules, attachments, code generation, dictionaries, status logs,
 * interface and connector configuration, background file tasks, and interface conversion. Most
 * methods forward to an injected service and then copy the entity or VO result into a DTO, so
 * callers get DTOs instead of persistence types. Copying is done in three ways: Spring
 * BeanUtils.copyProperties, SysUtil.copyProperties for lists, and Hutool Convert. Some methods
 * read the tenant from TenantContext, while others take elsAccount from the caller, so the same
 * data can come from different accounts depending on the overload used.
 */
package com.selbelor.modules.base.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.api.dto.ElsInterfaceConvertConfigDTO;
import com.selbelor.api.dto.ElsInterfaceParamDTO;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.base.entity.ElsStatusLog;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.base.api.dto.BackgroundFileTaskDTO;
import com.selbelor.modules.base.api.dto.CompanyInterfaceConfigDTO;
import com.selbelor.modules.base.api.dto.CompanyInterfaceConfigItemDTO;
import com.selbelor.modules.base.api.dto.ConnectorConfigDTO;
import com.selbelor.modules.base.api.dto.ConnectorFieldMappingDTO;
import com.selbelor.modules.base.api.dto.ConnectorInterfaceDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.DictItemDTO;
import com.selbelor.modules.base.api.dto.ElsBusinessRuleDTO;
import com.selbelor.modules.base.api.dto.ElsCompanyLanguageDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.ElsStatusLogDTO;
import com.selbelor.modules.base.api.dto.ElsSystemSetDTO;
import com.selbelor.modules.base.api.dto.EnhanceConfigDTO;
import com.selbelor.modules.base.api.dto.ExcelDetailDTO;
import com.selbelor.modules.base.api.dto.I18nDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SensitiveFieldDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.interfaceConversion.entity.ElsInterfaceConvertConfig;
import com.selbelor.modules.interfaceConversion.entity.ElsInterfaceParam;
import com.selbelor.modules.interfaceConversion.service.CommonInterfaceService;
import com.selbelor.modules.interfaceConversion.service.ElsInterfaceConvertConfigService;
import com.selbelor.modules.interfaceConversion.service.ElsInterfaceConvertDictService;
import com.selbelor.modules.interfaceConversion.service.ElsInterfaceParamService;
import com.selbelor.modules.language.entity.ElsCompanyLanguage;
import com.selbelor.modules.language.entity.I18n;
import com.selbelor.modules.language.service.ElsCompanyLanguageService;
import com.selbelor.modules.language.service.I18nService;
import com.selbelor.modules.system.entity.CompanyInterfaceConfig;
import com.selbelor.modules.system.entity.CompanyInterfaceConfigItem;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.entity.ElsCompanySet;
import com.selbelor.modules.system.entity.ElsSystemSet;
import com.selbelor.modules.system.entity.EnhanceConfig;
import com.selbelor.modules.system.entity.SensitiveField;
import com.selbelor.modules.system.service.BackgroundFileTaskService;
import com.selbelor.modules.system.service.CodeGeneratorService;
import com.selbelor.modules.system.service.CompanyInterfaceConfigItemService;
import com.selbelor.modules.system.service.CompanyInterfaceConfigService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.ElsCompanyBusinessRuleService;
import com.selbelor.modules.system.service.ElsCompanySetService;
import com.selbelor.modules.system.service.ElsStatusLogService;
import com.selbelor.modules.system.service.ElsSystemSetService;
import com.selbelor.modules.system.service.EnhanceConfigService;
import com.selbelor.modules.system.service.ExcelHeaderService;
import com.selbelor.modules.system.service.SensitiveFieldService;
import com.selbelor.modules.system.vo.ElsCompanyBusinessRuleVO;
import com.selbelor.modules.system.vo.ElsCompanySetVO;
import com.selbelor.modules.third.entity.ConnectorConfig;
import com.selbelor.modules.third.entity.ConnectorFieldMapping;
import com.selbelor.modules.third.service.ConnectorConfigService;
import com.selbelor.modules.third.service.ConnectorFieldMappingService;
import com.selbelor.modules.third.service.ConnectorInterfaceService;
import com.google.common.collect.Maps;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

/**
 * Holds no state of its own beyond the injected services, so each call depends only on its
 * arguments, the tenant context and what the delegates return.
 */
@RpcService
public class BaseBeanServiceImpl implements BaseRpcService{
    @Resource
    @Lazy
    private ElsCompanySetService elsCompanySetService;
    @Resource
    @Lazy
    private ElsSystemSetService elsSystemSetService;
    @Resource
    @Lazy
    private ElsCompanyBusinessRuleService elsCompanyBusinessRuleService;
    @Resource
    @Lazy
    private PurchaseAttachmentService purchaseAttachmentService;
    @Resource
    @Lazy
    private I18nService i18nService;
    @Resource
    @Lazy
    private CodeGeneratorService codeGeneratorService;
    @Resource
    @Lazy
    private DictService dictService;
    @Resource
    @Lazy
    private ElsStatusLogService elsStatusLogService;
    @Resource
    @Lazy
    private ElsCompanyLanguageService elsCompanyLanguageService;
    @Lazy
    @Resource
    private CompanyInterfaceConfigService companyInterfaceConfigService;
    
    @Lazy
    @Resource
    private CompanyInterfaceConfigItemService companyInterfaceConfigItemService;
    
    @Lazy
    @Resource
    private SensitiveFieldService sensitiveFieldService;
    
    @Lazy
    @Resource
    private EnhanceConfigService enhanceConfigService;
    
    @Lazy
    @Resource
    private BackgroundFileTaskService backgroundFileTaskService;
    
    
    @Lazy
    @Resource
    private ConnectorConfigService connectorConfigService;
    
    @Lazy
    @Resource
    private ConnectorFieldMappingService connectorFieldMappingService;
    
    @Lazy
    @Resource
    private ConnectorInterfaceService connectorInterfaceService;
    
    @Lazy
    @Resource
    private ExcelHeaderService excelHeaderService;

    @Autowired
    private CommonInterfaceService commonInterfaceService;

    @Autowired
    private ElsInterfaceConvertConfigService interfaceConvertConfigService;

    @Autowired
    private ElsInterfaceConvertDictService interfaceConvertDictService;

    @Autowired
    private ElsInterfaceParamService interfaceParamService;

    @Override
    public void translate(){
        // Translates for whichever tenant TenantContext returns at call time. A call made without
        // a tenant bound passes that value through unchanged.
        i18nService.translateAll(TenantContext.getTenant());
    }

    @Override
    public String getI18nValue(String i18nKey,String defaultValue){
        return i18nService.getI18nValue(i18nKey, defaultValue);
    }

    /**
     * Unlike translate, the tenant is given by the caller and not read from TenantContext.
     */
    public JSONObject findAllListCache(String tenant, String language) {
        return i18nService.findAllListCache(tenant, language);
    }

    public List<I18nDTO> findI18Key(String tenant, String i18Key) {
        return i18nService.findI18Key(tenant, i18Key);
    }

    @Override
    public List<ElsCompanySetDTO> getCompanySetList(String elsAccount) {
        // Each VO is copied into a new DTO. BeanUtils copies only properties whose names and types
        // match on both sides, and every other DTO field keeps its default. An empty lookup gives
        // an empty result list.
        List<ElsCompanySetVO> companySetList = elsCompanySetService.findList(elsAccount);
        List<ElsCompanySetDTO>  resultList = new ArrayList<ElsCompanySetDTO>();
        for(ElsCompanySetVO setVO:companySetList){
            ElsCompanySetDTO setDTO = new ElsCompanySetDTO();
            BeanUtils.copyProperties(setVO, setDTO);
            resultList.add(setDTO);
        }
        return resultList;
    }
    
    @Override
    public List<ElsBusinessRuleDTO> getBusinessRuletList(String elsAccount) {
        // Uses the same per-element copy as getCompanySetList. The local name companySetList is
        // reused here but holds business-rule VOs.
        List<ElsCompanyBusinessRuleVO> companySetList = elsCompanyBusinessRuleService.findByElsAccount(elsAccount);
        List<ElsBusinessRuleDTO>  resultList = new ArrayList<ElsBusinessRuleDTO>();
        for(ElsCompanyBusinessRuleVO setVO:companySetList){
            ElsBusinessRuleDTO setDTO = new ElsBusinessRuleDTO();
            BeanUtils.copyProperties(setVO, setDTO);
            resultList.add(setDTO);
        }
        return resultList;
    }

    /**
     * Returns null, not an empty DTO, when no rule matches the three keys, so callers must
     * null-check before reading fields.
     */
    public ElsBusinessRuleDTO getBusinessRule(String elsAccount, String businessType, String itemCode){
        ElsBusinessRuleDTO setDTO = null;
        ElsCompanyBusinessRuleVO  ruleVO = elsCompanyBusinessRuleService.findByElsAccountAndBusinessTypeAndItemCode(elsAccount, businessType, itemCode);
        if(ruleVO != null){
            setDTO = new ElsBusinessRuleDTO();
            BeanUtils.copyProperties(ruleVO, setDTO);
        }
        return setDTO;
    }
    
    @Override
    public List<PurchaseAttachmentDTO> getPurchaseAttachmentListByMainId(String mainId){
        // Each attachment entity is copied into its own DTO in lookup order. For a map of several
        // main ids at once, see listPurchaseAttachmentListByMainId.
        List<PurchaseAttachment> purchaseAttachmentList = purchaseAttachmentService.selectByMainId(mainId);
        List<PurchaseAttachmentDTO>  resultList = new ArrayList<PurchaseAttachmentDTO>();
        for(PurchaseAttachment attachment:purchaseAttachmentList){
            PurchaseAttachmentDTO attachmentDTO = new PurchaseAttachmentDTO();
            BeanUtils.copyProperties(attachment, attachmentDTO);
            resultList.add(attachmentDTO);
        }
        return resultList;
    }
    
    @Override
    public String getNextCode(String codeType,Object businessObj) {
        // The tenant comes from TenantContext. The overload below passes a caller-given elsAccount
        // in that same first position, so codes can be generated for an account other than the
        // current tenant.
        return codeGeneratorService.getNextCode(TenantContext.getTenant(),codeType,businessObj);
    }

    public String getNextCode(String codeType,Object businessObj,String elsAccount){
        return codeGeneratorService.getNextCode(elsAccount,codeType,businessObj);
    }

    @Override
    public List<DictDTO> queryDictItemsByCode(String dictCode,String elsAccount) {
        // The status argument is fixed to the string "0". queryDictItemsByCodeAndStatus makes the
        // same lookup with a status chosen by the caller.
        List<DictModel> dictModelsList = dictService.queryDictItemsByCode(dictCode, elsAccount, "0");
        return SysUtil.copyProperties(dictModelsList,DictDTO.class);
    }

    @Override
    public List<DictDTO> queryDictItemsByCodeAndStatus(String dictCode, String elsAccount, String status) {
        return SysUtil.copyProperties(dictService.queryDictItemsByCode(dictCode, elsAccount, status), DictDTO.class);
    }

    @Override
    public String checkAndAdd(String value) {
        // The four checkAndAdd overloads forward unchanged to I18nService: one value or a list,
        // with or without a type. The list forms return the service's map as is.
        return i18nService.checkAndAdd(value);
    }

    @Override
    public String checkAndAdd(String value, String type) {
        return i18nService.checkAndAdd(value,type);
    }

    @Override
    public Map<String, String> checkAndAdd(List<String> value) {
        return i18nService.checkAndAdd(value);
    }

    @Override
    public Map<String, String> checkAndAdd(List<String> value, String type) {
        return i18nService.checkAndAdd(value,type);
    }

    @Override
    public List<ElsCompanyLanguageDTO> getAuthLanguage(List<String> elsAccounts) {
        // Returns one DTO per company-language entity the service gives back for the listed
        // accounts, copied through SysUtil.
        List<ElsCompanyLanguage> authLanguage = elsCompanyLanguageService.getAuthLanguage(elsAccounts);
        return SysUtil.copyProperties(authLanguage, ElsCompanyLanguageDTO.class);
    }

    public void addStatusLog(String businessId, String status, String businessType, String operateType) {
        // Writes one status entry. listStatusLog reads these entries back by the same businessId.
        this.elsStatusLogService.addStatusLog(businessId, status, businessType, operateType);
    }

    public List<ElsStatusLogDTO> listStatusLog(String businessId) {
        // The lambda query filters on businessId and sorts by status date ascending, so the
        // earliest status comes first. When nothing matches, the list is empty.
        List<ElsStatusLog> list = this.elsStatusLogService.lambdaQuery()
                .eq(ElsStatusLog::getBusinessId, businessId)
                .orderByAsc(ElsStatusLog::getStatusDate)
                .list();
        return SysUtil.copyProperties(list,ElsStatusLogDTO.class);
    }

    @Override
    public Map<String, String> translateLanguage(List<ElsCompanyLanguageDTO> elsCompanyLanguageDTOList) {
        return i18nService.translateLanguage(elsCompanyLanguageDTOList);
    }

    public List<String> getNextCodes(String codeType,Object businessObj,int size){
        // Asks for size codes in one call, always for the tenant in TenantContext, since no
        // elsAccount overload exists for batches.
        return codeGeneratorService.getNextCodeList(TenantContext.getTenant(),codeType,businessObj,size);
    }
    
    public CompanyInterfaceConfigDTO getCompanyInterfaceConfigByCode(String elsAccount,String srmInterfaceCode) {
        // Reads the header-level configuration for an account and interface code. When nothing is
        // found it returns null, not an empty DTO.
        CompanyInterfaceConfig config = companyInterfaceConfigService.getOneConfig(elsAccount, srmInterfaceCode);
        if(config == null) {
            return null;
        }
        CompanyInterfaceConfigDTO configDTO = new CompanyInterfaceConfigDTO();
        BeanUtils.copyProperties(config, configDTO);
        return configDTO;
    }
    
    public CompanyInterfaceConfigDTO getCompanyInterfaceConfigByCode(String elsAccount,String srmInterfaceCode,String companyCode) {
        // Reads an item-level entry for one company but copies it into the same
        // CompanyInterfaceConfigDTO as the header lookup. Only properties whose names and types
        // match between the item entity and the DTO are filled; the rest stay at their defaults.
        CompanyInterfaceConfigItem config = companyInterfaceConfigItemService.getOneConfig(elsAccount, srmInterfaceCode, companyCode);
        if(config == null) {
            return null;
        }
        CompanyInterfaceConfigDTO configDTO = new CompanyInterfaceConfigDTO();
        BeanUtils.copyProperties(config, configDTO);
        return configDTO;
    }
    
    public List<SensitiveFieldDTO> findSensitiveFieldByGroup(String elsAccount,String groups) {
        // The groups string is passed through as given; how it is split or matched is up to
        // SensitiveFieldService.
        List<SensitiveField> fieldList = sensitiveFieldService.findSensitiveFieldByGroup(elsAccount,groups);
        return SysUtil.copyProperties(fieldList, SensitiveFieldDTO.class);
    }

    public EnhanceConfigDTO findEnhanceConfig(String elsAccount, String enhancePoint) {
        // Returns null when the account has no configuration for this enhance point.
        EnhanceConfig config = enhanceConfigService.findEnhanceConfig(elsAccount, enhancePoint);
        if(config == null) {
            return null;
        }
        EnhanceConfigDTO configDTO = new EnhanceConfigDTO();
        BeanUtils.copyProperties(config, configDTO);
        return configDTO;
    }
    
    
    public List<CompanyInterfaceConfigItemDTO> getConfig(String elsAccount,String srmInterfaceCode){
        // Unlike getCompanyInterfaceConfigByCode, returns every item row for the interface code,
        // one DTO per row, rather than a single entry.
        List<CompanyInterfaceConfigItem> configItemList = companyInterfaceConfigItemService.getConfig(elsAccount,srmInterfaceCode);
        return SysUtil.copyProperties(configItemList, CompanyInterfaceConfigItemDTO.class);
    }

    public Map<String, List<PurchaseAttachmentDTO>> listPurchaseAttachmentListByMainId(List<String> headIds) {
        // CollectionUtil.isEmpty is true for both null and an empty list. Either way a new mutable
        // HashMap is returned without calling the attachment service.
        if (CollectionUtil.isEmpty(headIds)) {
            return Maps.newHashMap();
        }
        return purchaseAttachmentService.listPurchaseAttachmentListByMainId(headIds);
    }

    public List<DictDTO> findOpenbusinessType() {
        List<DictItem> dictItems = dictService.findOpenbusinessType();
        // Maps each item by hand instead of copying properties. key and value are both set from
        // the item value, so an item with value "A" and text "B" becomes key "A", value "A", text
        // "B".
        return dictItems.stream().map(x -> {
            DictDTO dictDTO = new DictDTO();
            dictDTO.setKey(x.getItemValue());
            dictDTO.setValue(x.getItemValue());
            dictDTO.setText(x.getItemText());
            dictDTO.setTextI18nKey(x.getItemTextI18nKey());
            dictDTO.setDescription(x.getDescription());
            return dictDTO;
        }).collect(Collectors.toList());
    }

    public List<I18nDTO> initI18Key(){
        List<I18n> list = i18nService.initI18Key();
        // Hutool Convert.toList converts each I18n entity into an I18nDTO in list order.
        return Convert.toList(I18nDTO.class, list);
    }

    public ElsSystemSetDTO getElsSystemSetByElsAccountAndItemCode(String elsAccount, String itemCode) {
        // Filters on the column names els_account and item_code as raw strings, so renaming those
        // columns requires changing these literals as well.
        QueryWrapper<ElsSystemSet> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("item_code", itemCode);
        List<ElsSystemSet> list = this.elsSystemSetService.list(queryWrapper);
        ElsSystemSetDTO elsSystemSetDTO = new ElsSystemSetDTO();
        // When several rows match, the first in the returned order is used; the query sets no
        // ordering. When no row matches, an empty DTO is returned, not null, so callers cannot
        // test for absence with a null check.
        if(!list.isEmpty() && list.size() > 0) {
            ElsSystemSet elsSystemSet = list.get(0);
            BeanUtils.copyProperties(elsSystemSet, elsSystemSetDTO);
        }
        return elsSystemSetDTO;
    }

    public ElsCompanySetDTO getElsCompanySetByElsAccountAndItemCode(String elsAccount, String itemCode) {
        // Same lookup pattern as getElsSystemSetByElsAccountAndItemCode, but on the company-set
        // table: first matching row, or an empty DTO when none match.
        QueryWrapper<ElsCompanySet> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("item_code", itemCode);
        List<ElsCompanySet> list = this.elsCompanySetService.list(queryWrapper);
        ElsCompanySetDTO elsCompanySetDTO = new ElsCompanySetDTO();
        if(!list.isEmpty() && list.size() > 0) {
            ElsCompanySet elsCompanySet = list.get(0);
            BeanUtils.copyProperties(elsCompanySet, elsCompanySetDTO);
        }
        return elsCompanySetDTO;
    }

    public void addElsCompanySet(ElsCompanySetDTO elsCompanySetDTO) {
        // A new entity is built from the DTO and saved. Values set on the entity during save are
        // not copied back into the caller's DTO, unlike saveOrUpdateElsInterfaceParam, which
        // returns the saved state.
        ElsCompanySet elsCompanySet = new ElsCompanySet();
        BeanUtils.copyProperties(elsCompanySetDTO, elsCompanySet);
        elsCompanySetService.save(elsCompanySet);
    }

    public void saveImportErrorTask(String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount) {
        // Forwards to saveImportTask. The ids and type names pass through unchanged.
        backgroundFileTaskService.saveImportTask(excelBusinessOptType, excelBusinessOptTypeName, id, elsAccount);
    }

    @Override
    public void putI18nToRedis(String i18Key) {
        // Forwards the key to I18nService.putI18nToRedis unchanged; what is written and when it is
        // refreshed are decided there.
        i18nService.putI18nToRedis(i18Key);
    }

    public ConnectorConfigDTO loadConnectorConfig(String connectorConfigId) {
        // Looks up by primary key. It returns null when no row exists and otherwise converts the
        // entity to a DTO with Hutool Convert.
        ConnectorConfig config = connectorConfigService.getById(connectorConfigId);
        if (null == config) {
            return null;
        }
        return Convert.convert(ConnectorConfigDTO.class, config);
    }

    public ConnectorConfigDTO loadConnectorConfig(String elsAccount, String systemCode, String systemVersion) {
        // Looks up by account, system code and system version, and returns null in the same way as
        // the id-based overload.
        ConnectorConfig connectorConfig = connectorConfigService.loadConnectorConfig(elsAccount, systemCode, systemVersion);
        if (null == connectorConfig) {
            return null;
        }
        return Convert.convert(ConnectorConfigDTO.class, connectorConfig);
    }

    public List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String headId) {
        // The three field-mapping lookups below return the service's DTO lists directly, with no
        // conversion in this class. They differ only in the extra beanName filter and in the
        // table-based variant.
        return connectorFieldMappingService.findByElsAccountAndSrmInterfaceCode(elsAccount, srmInterfaceCode, headId);
    }

    public List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String beanName, String headId) {
        return connectorFieldMappingService.findByElsAccountAndSrmInterfaceCode(elsAccount, srmInterfaceCode, beanName, headId);
    }

    public List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCodeAndTable(String elsAccount, String srmInterfaceCode, String headId) {
        return connectorFieldMappingService.findByElsAccountAndSrmInterfaceCodeAndTable(elsAccount, srmInterfaceCode, headId);
    }

    public ConnectorInterfaceDTO loadConnectorInterface(String elsAccount, String systemCode, String systemVersion, String srmInterfaceCode, String interfaceCode) {
        // Also forwarded without conversion; the service already returns a ConnectorInterfaceDTO.
        return connectorInterfaceService.loadConnectorInterface(elsAccount, systemCode, systemVersion, srmInterfaceCode, interfaceCode);
    }

    public List<ConnectorFieldMappingDTO> findConnectorFieldMappingByHeadId(String interfaceId, String srmInterfaceCode) {
        // Takes the interface id as the head id, with the SRM interface code, and returns mappings
        // as the service gives them.
        return connectorFieldMappingService.findConnectorFieldMappingByHeadId(interfaceId, srmInterfaceCode);
    }

    public void saveExportTask(JSONObject exportParams, String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount) {
        // saveExportTask, getExportTask and updateExportTaskById together manage one background
        // export task: it is created here under the given id, read back by task id, and updated by
        // the DTO's id.
        backgroundFileTaskService.saveExportTask(exportParams, excelBusinessOptType, excelBusinessOptTypeName, id, elsAccount);
    }

    public BackgroundFileTaskDTO getExportTask(String taskId) {
        // Returns the task DTO exactly as BackgroundFileTaskService produces it; this class adds
        // no null handling.
        return backgroundFileTaskService.getExportTask(taskId);
    }

    public void updateExportTaskById(BackgroundFileTaskDTO taskDTO) {
        // The task is picked by the id carried in the DTO, so the DTO must hold the id of an
        // existing task.
        backgroundFileTaskService.updateExportTaskById(taskDTO);
    }

    public void pullData(String interfaceCode, JSONObject param) {
        // Returns nothing, so results and failures reach the caller only through exceptions thrown
        // by CommonInterfaceService.
        commonInterfaceService.pullData(interfaceCode, param);
    }

    public JSONObject getQueryParam(JSONObject obj) {
        // Returns the service's JSONObject built from obj, with no change here.
        return commonInterfaceService.getQueryParam(obj);
    }

    public ElsInterfaceConvertConfigDTO getInterfaceConvertConfig(String elsAccount, String configCode) {
        // Returns null when no conversion configuration exists for the account and config code.
        ElsInterfaceConvertConfig interfaceConvertConfig = interfaceConvertConfigService.getInterfaceConvertConfig(elsAccount, configCode);
        if (null == interfaceConvertConfig) {
            return null;
        }
        return Convert.convert(ElsInterfaceConvertConfigDTO.class, interfaceConvertConfig);
    }

    public ElsInterfaceParamDTO getInterfaceParam(String elsAccount, String interfaceCode) {
        // Returns null when no parameter record exists for the account and interface code.
        ElsInterfaceParam interfaceParam = interfaceParamService.getInterfaceParam(elsAccount, interfaceCode);
        if (null == interfaceParam) {
            return null;
        }
        return Convert.convert(ElsInterfaceParamDTO.class, interfaceParam);
    }

    public ElsInterfaceParamDTO saveOrUpdateElsInterfaceParam(ElsInterfaceParamDTO paramDTO) {
        // The DTO is converted to an entity before saving. The entity, not the DTO, is converted
        // back afterward, so the returned DTO shows whatever the save set on the entity, such as
        // an id generated on insert.
        ElsInterfaceParam param = Convert.convert(ElsInterfaceParam.class, paramDTO);
        interfaceParamService.saveOrUpdate(param);
        return Convert.convert(ElsInterfaceParamDTO.class, param);
    }

    public void batchSaveMain(String elsAccount, String dictCode, String dictCodeName, List<DictItemDTO> dictDTOS) {
        // The item DTOs are copied into DictItem entities before the call, so the dictionary
        // service only ever sees entities.
        dictService.batchSaveMain(elsAccount, dictCode, dictCodeName, SysUtil.copyProperties(dictDTOS,DictItem.class));
    }

    public List<DictItemDTO> findByDictCode(String elsAccount, String dictCode) {
        // Copies each DictItem returned for the code into a DictItemDTO in the same order.
        return SysUtil.copyProperties(dictService.findByDictCode(elsAccount, dictCode),DictItemDTO.class);
    }

    public ConnectorFieldMappingDTO findByInterfaceCode(String elsAccount, String configCode) {
        // The configCode argument is passed to the service as the interface code. Returns null
        // when no mapping is found.
        ConnectorFieldMapping fieldMapping = connectorFieldMappingService.findByInterfaceCode(elsAccount, configCode);
        if (null == fieldMapping) {
            return null;
        }
        return Convert.convert(ConnectorFieldMappingDTO.class, fieldMapping);
    }

    public List<ExcelDetailDTO> loadExcelConfig(String excelCode) {
        // The Excel configuration comes back as DTOs from ExcelHeaderService, with no conversion
        // here.
        return excelHeaderService.loadExcelConfig(excelCode);
    }

    @Override
    public JSONObject getParamObj(String elsAccount) {
        // Returns the company parameters as the service's JSONObject, unchanged.
        return elsCompanySetService.getParamObj(elsAccount);
    }
}
