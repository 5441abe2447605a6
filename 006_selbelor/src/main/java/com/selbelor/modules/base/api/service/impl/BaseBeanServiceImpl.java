/*
 * Serves as the RPC-facing facade of the base module: each method takes plain arguments or DTOs,
 * delegates to one injected domain service, and hands back DTOs, strings, maps or JSON rather than
 * persistence entities. Results are mapped in one of three ways: Spring BeanUtils.copyProperties
 * into a fresh DTO, SysUtil.copyProperties over a whole list, or Hutool Convert.convert. Lookups
 * that map a single entity return null when nothing is found, except the two settings lookups by
 * item code, which return an empty DTO instead. The class keeps no state beyond its injected
 * services; the tenant account comes either from the caller or from TenantContext.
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
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.ElsStatusLogDTO;
import com.selbelor.modules.base.api.dto.ElsSystemSetDTO;
import com.selbelor.modules.base.api.dto.EnhanceConfigDTO;
import com.selbelor.modules.base.api.dto.ExcelDetailDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SensitiveFieldDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.interfaceConversion.entity.ElsInterfaceConvertConfig;
import com.selbelor.modules.interfaceConversion.entity.ElsInterfaceParam;
import com.selbelor.modules.interfaceConversion.service.CommonInterfaceService;
import com.selbelor.modules.interfaceConversion.service.ElsInterfaceConvertConfigService;
import com.selbelor.modules.interfaceConversion.service.ElsInterfaceConvertDictService;
import com.selbelor.modules.interfaceConversion.service.ElsInterfaceParamService;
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

@RpcService
public class BaseBeanServiceImpl implements BaseRpcService {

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
    /**
     * Unlike the fields above, these four services are injected directly when this bean is
     * created, so a missing bean fails at startup instead of on the first call.
     */
    @Autowired
    private CommonInterfaceService commonInterfaceService;
    @Autowired
    private ElsInterfaceConvertConfigService interfaceConvertConfigService;
    @Autowired
    private ElsInterfaceConvertDictService interfaceConvertDictService;
    @Autowired
    private ElsInterfaceParamService interfaceParamService;

    /**
     * Copies every company setting of the account into a new DTO by name-matched property copying;
     * properties without a same-named, assignable counterpart stay at their DTO defaults, and an
     * empty source list gives an empty result.
     */
    public List<ElsCompanySetDTO> getCompanySetList(String elsAccount) {
        List<ElsCompanySetVO> companySetList = elsCompanySetService.findList(elsAccount);
        List<ElsCompanySetDTO> resultList = new ArrayList<>();
        ElsCompanySetDTO dtoBean;
        for (ElsCompanySetVO setVO : companySetList) {
            dtoBean = new ElsCompanySetDTO();
            BeanUtils.copyProperties(setVO, dtoBean);
            resultList.add(dtoBean);
        }
        return resultList;
    }

    /**
     * Same mapping as getCompanySetList, applied to the account's business rules; the result keeps
     * the order the rule service returns.
     */
    public List<ElsBusinessRuleDTO> getBusinessRuletList(String elsAccount) {
        List<ElsCompanyBusinessRuleVO> companySetList = elsCompanyBusinessRuleService.findByElsAccount(elsAccount);
        List<ElsBusinessRuleDTO> resultList = new ArrayList<>();
        ElsBusinessRuleDTO dtoBean;
        for (ElsCompanyBusinessRuleVO setVO : companySetList) {
            dtoBean = new ElsBusinessRuleDTO();
            BeanUtils.copyProperties(setVO, dtoBean);
            resultList.add(dtoBean);
        }
        return resultList;
    }

    /**
     * Looks up the single rule matching all three keys and returns null, not an empty DTO, when
     * none matches, so callers must null-check.
     */
    public ElsBusinessRuleDTO getBusinessRule(String elsAccount, String businessType, String itemCode) {
        ElsBusinessRuleDTO setDTO = null;
        ElsCompanyBusinessRuleVO ruleVO = elsCompanyBusinessRuleService.findByElsAccountAndBusinessTypeAndItemCode(elsAccount, businessType, itemCode);
        if (ruleVO != null) {
            setDTO = new ElsBusinessRuleDTO();
            BeanUtils.copyProperties(ruleVO, setDTO);
        }
        return setDTO;
    }

    /**
     * Maps each attachment under one main record to its own DTO, in the order the attachment
     * service returns them.
     */
    @Override
    public List<PurchaseAttachmentDTO> getPurchaseAttachmentListByMainId(String mainId) {
        List<PurchaseAttachment> purchaseAttachmentList = purchaseAttachmentService.selectByMainId(mainId);
        List<PurchaseAttachmentDTO> resultList = new ArrayList<PurchaseAttachmentDTO>();
        PurchaseAttachmentDTO attachmentDTO;
        for (PurchaseAttachment attachment : purchaseAttachmentList) {
            attachmentDTO = new PurchaseAttachmentDTO();
            BeanUtils.copyProperties(attachment, attachmentDTO);
            resultList.add(attachmentDTO);
        }
        return resultList;
    }

    /**
     * Generates the next code for the tenant held in TenantContext; the code generator takes the
     * account first and then the code type, unlike this method's argument order.
     */
    @Override
    public String getNextCode(String codeType, Object businessObj) {
        return codeGeneratorService.getNextCode(TenantContext.getTenant(), codeType, businessObj);
    }

    /**
     * Same as the two-argument form but for an explicitly given account, without reading
     * TenantContext.
     */
    public String getNextCode(String codeType, Object businessObj, String elsAccount) {
        return codeGeneratorService.getNextCode(elsAccount, codeType, businessObj);
    }

    @Override
    public List<DictDTO> queryDictItemsByCode(String dictCode, String elsAccount) {
        // Status is fixed to "0" here; queryDictItemsByCodeAndStatus lets the caller pass a
        // different status.
        List<DictModel> dictModelsList = dictService.queryDictItemsByCode(dictCode, elsAccount, "0");
        return SysUtil.copyProperties(dictModelsList, DictDTO.class);
    }

    @Override
    public List<DictDTO> queryDictItemsByCodeAndStatus(String dictCode, String elsAccount, String status) {
        List<DictModel> dictModelsList = dictService.queryDictItemsByCode(dictCode, elsAccount, status);
        return SysUtil.copyProperties(dictModelsList, DictDTO.class);
    }

    @Override
    public String checkAndAdd(String value) {
        return i18nService.checkAndAdd(value);
    }

    /**
     * Batch form of checkAndAdd: the map built by I18nService is returned directly.
     */
    public Map<String, String> checkAndAdd(List<String> value) {
        return i18nService.checkAndAdd(value);
    }

    /**
     * Writes one status-log entry; listStatusLog reads these entries back by business id.
     */
    public void addStatusLog(String businessId, String status, String businessType, String operateType) {
        elsStatusLogService.addStatusLog(businessId, status, businessType, operateType);
    }

    /**
     * Returns the whole status history of one business record, sorted by status date ascending, so
     * the last element carries the latest date.
     */
    public List<ElsStatusLogDTO> listStatusLog(String businessId) {
        List<ElsStatusLog> list = elsStatusLogService.lambdaQuery()
                .eq(ElsStatusLog::getBusinessId, businessId)
                .orderByAsc(ElsStatusLog::getStatusDate)
                .list();
        return SysUtil.copyProperties(list, ElsStatusLogDTO.class);
    }

    /**
     * Batch form of the two-argument getNextCode: asks the generator for size codes in a single
     * call for the TenantContext tenant.
     */
    public List<String> getNextCodes(String codeType, Object businessObj, int size) {
        return codeGeneratorService.getNextCodeList(TenantContext.getTenant(), codeType, businessObj, size);
    }

    /**
     * Reads the account-level interface configuration and returns null when none exists.
     */
    public CompanyInterfaceConfigDTO getCompanyInterfaceConfigByCode(String elsAccount, String srmInterfaceCode) {
        CompanyInterfaceConfig config = companyInterfaceConfigService.getOneConfig(elsAccount, srmInterfaceCode);
        if (config == null) {
            return null;
        }
        CompanyInterfaceConfigDTO configDTO = new CompanyInterfaceConfigDTO();
        BeanUtils.copyProperties(config, configDTO);
        return configDTO;
    }

    /**
     * Company-specific variant: reads a CompanyInterfaceConfigItem but returns it as
     * CompanyInterfaceConfigDTO, so only properties whose names and types match the DTO are filled
     * and the rest stay at their defaults.
     */
    public CompanyInterfaceConfigDTO getCompanyInterfaceConfigByCode(String elsAccount, String srmInterfaceCode, String companyCode) {
        CompanyInterfaceConfigItem config = companyInterfaceConfigItemService.getOneConfig(elsAccount, srmInterfaceCode, companyCode);
        if (config == null) {
            return null;
        }
        CompanyInterfaceConfigDTO configDTO = new CompanyInterfaceConfigDTO();
        BeanUtils.copyProperties(config, configDTO);
        return configDTO;
    }

    public List<SensitiveFieldDTO> findSensitiveFieldByGroup(String elsAccount, String groups) {
        List<SensitiveField> fieldList = sensitiveFieldService.findSensitiveFieldByGroup(elsAccount, groups);
        return SysUtil.copyProperties(fieldList, SensitiveFieldDTO.class);
    }

    /**
     * Returns null when the account has no configuration for the enhancement point.
     */
    public EnhanceConfigDTO findEnhanceConfig(String elsAccount, String enhancePoint) {
        EnhanceConfig config = enhanceConfigService.findEnhanceConfig(elsAccount, enhancePoint);
        if (config == null) {
            return null;
        }
        EnhanceConfigDTO configDTO = new EnhanceConfigDTO();
        BeanUtils.copyProperties(config, configDTO);
        return configDTO;
    }

    /**
     * Unlike getCompanyInterfaceConfigByCode, which maps one record, this returns all item rows
     * for the interface code, each mapped to a DTO.
     */
    public List<CompanyInterfaceConfigItemDTO> getConfig(String elsAccount, String srmInterfaceCode) {
        List<CompanyInterfaceConfigItem> configItemList = companyInterfaceConfigItemService.getConfig(elsAccount, srmInterfaceCode);
        return SysUtil.copyProperties(configItemList, CompanyInterfaceConfigItemDTO.class);
    }

    public Map<String, List<PurchaseAttachmentDTO>> listPurchaseAttachmentListByMainId(List<String> headIds) {
        // CollectionUtil.isEmpty treats null and an empty list alike, so either short-circuits to
        // a new empty mutable HashMap without querying the attachment service.
        if (CollectionUtil.isEmpty(headIds)) {
            return Maps.newHashMap();
        }
        return purchaseAttachmentService.listPurchaseAttachmentListByMainId(headIds);
    }

    @Override
    public List<DictDTO> findOpenbusinessType() {
        List<DictItem> dictItems = dictService.findOpenbusinessType();
        return dictItems.stream().map(x -> {
            DictDTO dictDTO = new DictDTO();
            // Both key and value carry the item value, so callers reading either get the same
            // string; the display text and its i18n key go to separate fields.
            dictDTO.setKey(x.getItemValue());
            dictDTO.setValue(x.getItemValue());
            dictDTO.setText(x.getItemText());
            dictDTO.setTextI18nKey(x.getItemTextI18nKey());
            dictDTO.setDescription(x.getDescription());
            return dictDTO;
        }).collect(Collectors.toList());
    }

    public ElsSystemSetDTO getElsSystemSetByElsAccountAndItemCode(String elsAccount, String itemCode) {
        // Filters on the els_account and item_code columns by name; no ordering is applied, so if
        // several rows match, whichever comes first from the query is used.
        QueryWrapper<ElsSystemSet> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("item_code", itemCode);
        List<ElsSystemSet> list = elsSystemSetService.list(queryWrapper);
        // Created before the check so that a missing setting returns an empty DTO, never null;
        // callers must test its fields, not the reference.
        ElsSystemSetDTO elsSystemSetDTO = new ElsSystemSetDTO();
        if (!list.isEmpty() && list.size() > 0) {
            ElsSystemSet elsSystemSet = list.get(0);
            BeanUtils.copyProperties(elsSystemSet, elsSystemSetDTO);
        }
        return elsSystemSetDTO;
    }

    /**
     * Same lookup as getElsSystemSetByElsAccountAndItemCode, run against company settings, with
     * the same first-row and empty-DTO behaviour.
     */
    public ElsCompanySetDTO getElsCompanySetByElsAccountAndItemCode(String elsAccount, String itemCode) {
        QueryWrapper<ElsCompanySet> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("item_code", itemCode);
        List<ElsCompanySet> list = elsCompanySetService.list(queryWrapper);
        ElsCompanySetDTO elsCompanySetDTO = new ElsCompanySetDTO();
        if (!list.isEmpty() && list.size() > 0) {
            ElsCompanySet elsCompanySet = list.get(0);
            BeanUtils.copyProperties(elsCompanySet, elsCompanySetDTO);
        }
        return elsCompanySetDTO;
    }

    /**
     * Copies the DTO onto a new entity and saves it; no lookup precedes the save, so duplicate
     * item codes are not filtered here.
     */
    public void addElsCompanySet(ElsCompanySetDTO elsCompanySetDTO) {
        ElsCompanySet elsCompanySet = new ElsCompanySet();
        BeanUtils.copyProperties(elsCompanySetDTO, elsCompanySet);
        elsCompanySetService.save(elsCompanySet);
    }

    /**
     * Records a background import task through the same task service that handles the export tasks
     * further down.
     */
    public void saveImportErrorTask(String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount) {
        backgroundFileTaskService.saveImportTask(excelBusinessOptType, excelBusinessOptTypeName, id, elsAccount);
    }

    /**
     * Loads by primary key; when the id is unknown, null is returned before any conversion,
     * otherwise Hutool Convert builds the DTO from the entity's properties.
     */
    public ConnectorConfigDTO loadConnectorConfig(String connectorConfigId) {
        ConnectorConfig config = connectorConfigService.getById(connectorConfigId);
        if (null == config) {
            return null;
        }
        return Convert.convert(ConnectorConfigDTO.class, config);
    }

    /**
     * Looks up by account, system code and version instead of by id, with the same null rule.
     */
    public ConnectorConfigDTO loadConnectorConfig(String elsAccount, String systemCode, String systemVersion) {
        ConnectorConfig connectorConfig = connectorConfigService.loadConnectorConfig(elsAccount, systemCode, systemVersion);
        if (null == connectorConfig) {
            return null;
        }
        return Convert.convert(ConnectorConfigDTO.class, connectorConfig);
    }

    /**
     * The mapping service already returns DTOs, so these finders pass its results straight
     * through; the overload below adds beanName as a further lookup argument.
     */
    public List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String headId) {
        return connectorFieldMappingService.findByElsAccountAndSrmInterfaceCode(elsAccount, srmInterfaceCode, headId);
    }

    public List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String beanName, String headId) {
        return connectorFieldMappingService.findByElsAccountAndSrmInterfaceCode(elsAccount, srmInterfaceCode, beanName, headId);
    }

    public List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCodeAndTable(String elsAccount, String srmInterfaceCode, String headId) {
        return connectorFieldMappingService.findByElsAccountAndSrmInterfaceCodeAndTable(elsAccount, srmInterfaceCode, headId);
    }

    public ConnectorInterfaceDTO loadConnectorInterface(String elsAccount, String systemCode, String systemVersion, String srmInterfaceCode, String interfaceCode) {
        return connectorInterfaceService.loadConnectorInterface(elsAccount, systemCode, systemVersion, srmInterfaceCode, interfaceCode);
    }

    public List<ConnectorFieldMappingDTO> findConnectorFieldMappingByHeadId(String interfaceId, String srmInterfaceCode) {
        return connectorFieldMappingService.findConnectorFieldMappingByHeadId(interfaceId, srmInterfaceCode);
    }

    /**
     * Export tasks go through three calls: saveExportTask stores the task with its JSON
     * parameters, getExportTask reads it back by id, and updateExportTaskById writes a modified
     * DTO back.
     */
    public void saveExportTask(JSONObject exportParams, String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount) {
        backgroundFileTaskService.saveExportTask(exportParams, excelBusinessOptType, excelBusinessOptTypeName, id, elsAccount);
    }

    public BackgroundFileTaskDTO getExportTask(String taskId) {
        return backgroundFileTaskService.getExportTask(taskId);
    }

    public void updateExportTaskById(BackgroundFileTaskDTO taskDTO) {
        backgroundFileTaskService.updateExportTaskById(taskDTO);
    }

    /**
     * Both interface-conversion calls are forwarded to CommonInterfaceService without changing
     * their arguments or results.
     */
    public void pullData(String interfaceCode, JSONObject param) {
        commonInterfaceService.pullData(interfaceCode, param);
    }

    public JSONObject getQueryParam(JSONObject obj) {
        return commonInterfaceService.getQueryParam(obj);
    }

    /**
     * Returns null when no conversion config exists for the account and code; otherwise the entity
     * is converted with Hutool.
     */
    public ElsInterfaceConvertConfigDTO getInterfaceConvertConfig(String elsAccount, String configCode) {
        ElsInterfaceConvertConfig interfaceConvertConfig = interfaceConvertConfigService.getInterfaceConvertConfig(elsAccount, configCode);
        if (null == interfaceConvertConfig) {
            return null;
        }
        return Convert.convert(ElsInterfaceConvertConfigDTO.class, interfaceConvertConfig);
    }

    public ElsInterfaceParamDTO getInterfaceParam(String elsAccount, String interfaceCode) {
        ElsInterfaceParam interfaceParam = interfaceParamService.getInterfaceParam(elsAccount, interfaceCode);
        if (null == interfaceParam) {
            return null;
        }
        return Convert.convert(ElsInterfaceParamDTO.class, interfaceParam);
    }

    /**
     * Returns the account's parameter object exactly as the company-set service assembles it.
     */
    @Override
    public JSONObject getParamObj(String elsAccount) {
        return elsCompanySetService.getParamObj(elsAccount);
    }

    /**
     * Converts the DTO to an entity, saves or updates it, then converts that same entity back, so
     * any field the save writes onto it reaches the caller in the returned DTO.
     */
    public ElsInterfaceParamDTO saveOrUpdateElsInterfaceParam(ElsInterfaceParamDTO paramDTO) {
        ElsInterfaceParam param = Convert.convert(ElsInterfaceParam.class, paramDTO);
        interfaceParamService.saveOrUpdate(param);
        return Convert.convert(ElsInterfaceParamDTO.class, param);
    }

    public void batchSaveMain(String elsAccount, String dictCode, String dictCodeName, List<DictItemDTO> dictDTOS) {
        // Item DTOs are mapped to DictItem entities before being handed to the dictionary service
        // along with the code and name.
        dictService.batchSaveMain(elsAccount, dictCode, dictCodeName, SysUtil.copyProperties(dictDTOS, DictItem.class));
    }

    public List<DictItemDTO> findByDictCode(String elsAccount, String dictCode) {
        return SysUtil.copyProperties(dictService.findByDictCode(elsAccount, dictCode), DictItemDTO.class);
    }

    /**
     * Unlike the list finders above, this one receives an entity and converts it itself, returning
     * null when nothing matches.
     */
    public ConnectorFieldMappingDTO findByInterfaceCode(String elsAccount, String configCode) {
        ConnectorFieldMapping fieldMapping = connectorFieldMappingService.findByInterfaceCode(elsAccount, configCode);
        if (null == fieldMapping) {
            return null;
        }
        return Convert.convert(ConnectorFieldMappingDTO.class, fieldMapping);
    }

    /**
     * The Excel column configuration comes back from the header service already as DTOs and is
     * returned unchanged.
     */
    public List<ExcelDetailDTO> loadExcelConfig(String excelCode) {
        return excelHeaderService.loadExcelConfig(excelCode);
    }
}
