package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;

import java.util.List;
import java.util.Map;

/**
 * 业务模板
 */
public interface TemplateRpcService {

    /**
     * 获取模板头字段的数据字典，key为字段名、value为字典编码
     *
     * @param elsAccount      模板账号
     * @param templateNumber  模板编号
     * @param templateVersion 模板版本
     * @return 字段字典
     */
    Map<String, String> getHeadDictMap(String elsAccount, String templateNumber, String templateVersion);

    /**
     * 获取模板行字段的数据字典，key为字段名、value为字典编码
     *
     * @param elsAccount      模板账号
     * @param templateNumber  模板编号
     * @param templateVersion 模板版本
     * @return 字段字典
     */
    Map<String, String> getItemDictMap(String elsAccount, String templateNumber, String templateVersion);

    /**
     * 获取模板某个分组的头字段数据字典
     *
     * @param elsAccount      模板账号
     * @param templateNumber  模板编号
     * @param templateVersion 模板版本
     * @param groupCode       分组编码
     * @return 字段字典
     */
    Map<String, String> getHeadDictMap(String elsAccount, String templateNumber, String templateVersion, String groupCode);

    /**
     * 获取模板某个分组的行字段数据字典
     *
     * @param elsAccount      模板账号
     * @param templateNumber  模板编号
     * @param templateVersion 模板版本
     * @param groupCode       分组编码
     * @return 字段字典
     */
    Map<String, String> getItemDictMap(String elsAccount, String templateNumber, String templateVersion, String groupCode);

    /**
     * 获取业务类型的默认模板，没有时返回 null
     *
     * @param businessType 业务类型
     * @return 默认模板
     */
    List<TemplateHeadDTO> getDefaultTemplateByType(String businessType);

    /**
     * 获取业务类型的模板：租户已生成的模板，没有时取平台账号的默认模板，都没有时报错
     *
     * @param order 业务类型
     * @return 模板
     */
    List<TemplateHeadDTO> getTemplateByType(String order);

    /**
     * 获取模板的配置分组，没有时返回 null
     *
     * @param id 模板id
     * @return 配置分组
     */
    List<TemplateConfigHeadDTO> selectByMainId(String id);

    /**
     * 获取默认值不为空的头字段默认值，key为字段名
     *
     * @param elsAccount      模板账号
     * @param templateNumber  模板编号
     * @param templateVersion 模板版本
     * @return 默认值
     */
    Map<String, String> getDefaultValueMap(String elsAccount, String templateNumber, String templateVersion);

    /**
     * 获取企业某业务类型的全部模板
     *
     * @param elsAccount   企业账号
     * @param businessType 业务类型
     * @return 模板
     */
    List<TemplateHeadDTO> getAllByAccountAndType(String elsAccount, String businessType);

    /**
     * 按id获取模板，没有时返回 null
     *
     * @param id 模板id
     * @return 模板
     */
    TemplateHeadDTO getById(String id);

    /**
     * 获取模板的字段
     *
     * @param templateNumber  模板编号
     * @param templateVersion 模板版本
     * @return 字段
     */
    List<Map<String, String>> getColumnByNumber(String templateNumber, int templateVersion);

    /**
     * 获取模板的完整配置
     *
     * @param elsAccount      模板账号
     * @param templateNumber  模板编号
     * @param templateVersion 模板版本
     * @return 模板配置
     */
    TemplateHeadDTO getConfig(String elsAccount, String templateNumber, String templateVersion);

    /**
     * 按id获取模板
     *
     * @param templateId 模板id
     * @return 模板
     */
    TemplateHeadDTO selectVoById(String templateId);
}
