package com.selbelor.modules.base.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.ElsInterfaceConvertConfigDTO;
import com.selbelor.api.dto.ElsInterfaceParamDTO;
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

import java.util.List;
import java.util.Map;

/**
 * @Description: rpc公共服务接口
 */
public interface BaseRpcService {


    /**
     * 把国际化key重写刷入redis
     */
    void translate();

    /**
     * 获取国际化value
     * @param key
     * @Param language 语言编码
     * @return
     */
    public String getI18nValue(String key, String language);

    /**
     * 获取所有字典信息
     *
     * @return JsonObject
     */
    JSONObject findAllListCache(String elsAccount, String dictCode);

    /**
     * 获取国际化
     * @param elsAccount
     * @param language
     * @return 国际化数据列表
     */
    List<I18nDTO> findI18Key(final String elsAccount, final String language);

    /**
     * 获取全部的参数列表
     * @param elsAccount 账号
     * @return 系统参数表的数据列表
     */
    List<ElsCompanySetDTO> getCompanySetList(String elsAccount);

    /**
     * 获取业务规则集合
     * @param elsAccount 账号
     * @return
     */
    List<ElsBusinessRuleDTO> getBusinessRuletList(String elsAccount);

    /**
     * 获取业务规则
     * @param elsAccount 账号
     * @param businessType 业务类型
     * @param ruleTypeCode 规则类型
     * @return 业务规则
     */
    public ElsBusinessRuleDTO getBusinessRule(String elsAccount, String businessType, String ruleTypeCode);

    /**
     * 根据单据id查询单据附件
     * @param id 单据id
     * @return 单子的附件
     */
    List<PurchaseAttachmentDTO> getPurchaseAttachmentListByMainId(String id);

    /**
     * 各个业务单据流水号
     * @param code 流水号编码
     * @param ruleParams 规则参数
     * @return 流水号
     */
    String getNextCode(String code, Object ruleParams);

    /**
     * 生成业务流水号
     * @param code 流水号编码
     * @param ruleParams 规则参数
     * @param codeType 规则类型
     * @return 业务流水号
     */
    String getNextCode(String code, Object ruleParams, String codeType);

    /**
     * 批量获取流水号
     * @param code
     * @param ruleParams
     * @param num 流水号数量
     * @return 流水号集合
     */
    List<String> getNextCodes(String code, Object ruleParams, int num);

    /**
     * 获取字典类型数据
     * @param elsAccount 账号
     * @param dictItemCode 字典类型
     * @return 字典数据集合
     */
    List<DictDTO> queryDictItemsByCode(String elsAccount, String dictItemCode);

    /**
     * 字典项，status 为 "1" 时只取启用的
     */
    List<DictDTO> queryDictItemsByCodeAndStatus(String dictCode, String elsAccount, String status);

    /**
     * @param fieldCode 字段code
     * @return obj
     */
    String checkAndAdd(String fieldCode);
    /**
     * Overload that carries the account explicitly. The single-argument form takes no account, so
     * it must work out the account some other way.
     */
    String checkAndAdd(String fieldCode, String elsAccount);

    /**
     * @param fieldCodes 多个字段code
     * @return obj
     */
    Map<String, String> checkAndAdd(List<String> fieldCodes);
    /**
     * Batch form of the account-scoped lookup. The result map is keyed by the field codes that
     * were passed in.
     */
    Map<String, String> checkAndAdd(List<String> fieldCodes, String elsAccount);

    /**
     * 获取权限取得语言-通过序号排序
     *
     * @return .
     */
    List<ElsCompanyLanguageDTO> getAuthLanguage(final List<String> languageCodes);

    /**
     * Records one status change of a bill. The bill id is the key that listStatusLog reads back
     * by.
     */
    void addStatusLog(String billId, String billNo, String statusValue, String billType);

    /**
     * Returns the status entries written by addStatusLog for the given bill id.
     */
    List<ElsStatusLogDTO> listStatusLog(String billId);

    /**
     * 翻译语言
     * @param languageList 语言列表
     * @return 结果集
     */
    Map<String, String> translateLanguage(List<ElsCompanyLanguageDTO> languageList);

    /**
     * 根据编码获取单据配置
     * @param interfaceCode 单据编码
     * @return 单据配置
     */
    CompanyInterfaceConfigDTO getCompanyInterfaceConfigByCode(String elsAccount,
                                                              String interfaceCode);

    /**
     * 根据编码获取单据配置
     * @param interfaceCode 单据编码
     * @return 单据配置
     */
    CompanyInterfaceConfigDTO getCompanyInterfaceConfigByCode(String elsAccount,
                                                              String interfaceCode, String tableName);

    /**
     * 根据分组获取所有的敏感字段
     * @param groupCode 敏感字段字典编码
     * @return 敏感字段信息
     */
    List<SensitiveFieldDTO> findSensitiveFieldByGroup(String elsAccount, String groupCode);

    /**
     * 根据code查询增强配置
     * @param elsAccount
     * @param sceneCode
     * @return
     */
    EnhanceConfigDTO findEnhanceConfig(String elsAccount, String sceneCode);

    /**
     * Returns the item rows of the interface configuration that is looked up by account and
     * interface code.
     */
    List<CompanyInterfaceConfigItemDTO> getConfig(String elsAccount, String interfaceCode);

    /**
     * 根据单据id查询单据附件
     * @param id 单据id
     * @return 单子的附件
     */
    Map<String, List<PurchaseAttachmentDTO>> listPurchaseAttachmentListByMainId(List<String> id);

    /**
     * 展示那些业务类型被开启
     *
     * @return 业务类型集合
     */
    List<DictDTO> findOpenbusinessType();


    /**
     * 初始化国际化数据
     *
     * @return 国际化数据集合
     */
    List<I18nDTO> initI18Key();


    /**
     * 根据elsAccount和字段code获取系统设置values
     * @param elsAccount  用户账号
     * @param itemCode  变量code
     * @return 单个字段result对象
     */
    ElsSystemSetDTO getElsSystemSetByElsAccountAndItemCode(String elsAccount, String itemCode);

    /**
     * 根据elsAccount和字段code获取values
     * @param elsAccount  用户账号
     * @param itemCode  变量code
     * @return 单个字段values 对象
     */
    ElsCompanySetDTO getElsCompanySetByElsAccountAndItemCode(String elsAccount, String itemCode);

    /**
     * 存储系统参数ELS_COMPANY_SET
     * @param obj
     */
    void addElsCompanySet(ElsCompanySetDTO obj);

    /**
     * 保存导入错误任务
     * @param oEAccount 主账号
     * @param fileName 文件名称
     * @param fileUrl 文件key
     * @param fileType 文件类型
     */
    void saveImportErrorTask(String oEAccount, String fileName, String fileUrl, String fileType);

    /**
     * 存入国际化字段到redis
     * @param elsAccount 账号
     */
    void putI18nToRedis(String elsAccount);

    /**
     * 加载连接器配置信息
     * @param connectorType     选择的模块类型
     * @return 配置信息
     */
    ConnectorConfigDTO loadConnectorConfig(String connectorType);

    /**
     * Loads connector configuration for one account. Unlike the single-argument overload, it
     * selects by both trade mode and interface mode.
     */
    ConnectorConfigDTO loadConnectorConfig(String elsAccount, String interfaceTradeMode, String connectInterfaceMode);

    /**
     * 根据elsAccount和SrmInterfaceCode获取字段映射数据
     *
     * @param elsAccount        主账号
     * @param srmInterfaceCode 路由地址
     * @return 字段映射数据列表
     */
    List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String srmInterfaceType);

    /**
     * Same mapping lookup as the three-argument form, narrowed by the detail table currently being
     * imported.
     */
    List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String srmInterfaceType, String currentImportDetailTableName);

    /**
     * 获取指定明细表的字段映射数据
     * @param elsAccount 主账号
     * @param srmInterfaceCode 路由地址
     * @param detailTable 明细表名
     * @return 字段映射数据列表
     */
    List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCodeAndTable(String elsAccount, String srmInterfaceCode, String detailTable);

    /**
     * 根据传入的参数判断调用接口类型，获取对应的实现类
     * @param elsAccount 账号
     * @return
     */
    ConnectorInterfaceDTO loadConnectorInterface(String elsAccount, String connectorCode, String externalInterfaceCode, String tradeMode, String defaultByGroup);

    /**
     * 根据连接器映射信息表主表ID查询连接器映射信息表数据
     * @param elsAccount
     * @param id 连接器映射信息表主表ID
     * @return 连接器映射信息表数据
     */
    List<ConnectorFieldMappingDTO> findConnectorFieldMappingByHeadId(String elsAccount, String id);

    /**
     * 保存导出任务
     * @param param 参数
     * @param elsAccount 主账号
     * @param filePath 文件路径
     * @param fileName 文件名
     * @param processedDataNum 选择的数据条数
     */
    void saveExportTask(JSONObject param, String elsAccount, String filePath, String fileName, String processedDataNum);

    /**
     * 根据ID查询导出任务
     * @param id 导出任务ID
     * @return 导出任务对象
     */
    BackgroundFileTaskDTO getExportTask(String id);

    /**
     * 根据ID修改数据
     * @param backgroundFileTask 要修改的数据
     */
    void updateExportTaskById(BackgroundFileTaskDTO backgroundFileTask);

    /**
     * 拉取数据
     * @param elsAccount
     * @param param
     */
    void pullData(String elsAccount, JSONObject param);

    /**
     * Builds a query parameter object from the given request parameter object.
     */
    JSONObject getQueryParam(JSONObject param);

    /**
     * Looks up the conversion configuration for one interface of the given account.
     */
    ElsInterfaceConvertConfigDTO getInterfaceConvertConfig(String elsAccount, String interfaceCode);

    /**
     * Reads the stored parameter record for one interface of the given account.
     */
    ElsInterfaceParamDTO getInterfaceParam(String elsAccount, String interfaceCode);

    /**
     * Inserts or updates the interface parameter record and returns the resulting record.
     */
    ElsInterfaceParamDTO saveOrUpdateElsInterfaceParam(ElsInterfaceParamDTO interfaceParam);

    /**
     * 批量保存字典明细
     * @param elsAccount 主账号
     * @param dictCode 主数据编码
     * @param orgCode 主体编码
     * @param dictItemResultDTOList 主数据列表
     */
    void batchSaveMain(String elsAccount, String dictCode, String orgCode, List<DictItemDTO> dictItemResultDTOList);

    /**
     * 根据字典Code查询字典明细数据
     * @param oeAccount 主账号
     * @param dictCode 主数据编码
     * @return 字典明细数据列表
     */
    List<DictItemDTO> findByDictCode(String oeAccount, String dictCode);

    /**
     * Returns a single field mapping for the interface code, not a list, unlike the other mapping
     * lookups.
     */
    ConnectorFieldMappingDTO findByInterfaceCode(String oeAccount, String interfaceCode);

    /**
     * Loads the Excel detail configuration rows for the account.
     */
    List<ExcelDetailDTO> loadExcelConfig(String elsAccount);

    /**
     * Returns a parameter object for the account.
     */
    JSONObject getParamObj(String elsAccount);

}
