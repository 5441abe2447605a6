package com.selbelor.modules.demand.rpc;

import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;

import java.util.List;
import java.util.Map;

/**
 * @Description: 单据维护模板表
 */
public interface TemplateLocalRpcService {
    /**
     * 获取抬头单据维护模板实体类
     * @param elsAccount :账号
     * @param templateType ：模板类型
     * @param titleCode ：投放位置
     * @return
     */
    public Map<String, String> getHeadDictMap(String elsAccount,String templateType,String titleCode);

    /**
     * 获取单据维护元素表
     * @param elsAccount
     * @param templateType
     * @param titleCode
     * @return
     */
    public Map<String, String> getItemDictMap(String elsAccount,String templateType,String titleCode);

    /**
     * 获取默认值表
     * @param elsAccount
     * @param templateType
     * @param titleCode
     * @return
     */
    public Map<String, String> getDefaultValueMap(String elsAccount,String templateType,String titleCode);

    /**
     * 根据创建账户和模板类型查询所有模板主数据
     * @param elsAccount　:0001
     * @param templateType　：采购单表
     * @return
     */
    List<TemplateHeadDTO> getAllByAccountAndType(String elsAccount, String templateType);

    /**
     * 根据模板类型获取默认模板主数据
     * @param templateType　：采购单表
     * @return
     */
    List<TemplateHeadDTO> getDefaultTemplateByType(String templateType);


    /**
     * 获取模板配置根据templateId
     */
    List<TemplateConfigHeadDTO> selectByMainId(String templateId);
    /**
     * 根据id获取模板
     */
    TemplateHeadDTO getById(String id);

    /**
     * 根据模板编号获取选择模板维护信息
     * @param templateNumber 模板编号
     * @param columnType 需要的字段属性
     * @return
     */
    List<Map<String,String>> getColumnByNumber(String templateNumber,int columnType);

    /**
     * 根据商家编码查询单据编码查询模板
     * @param elsAccount
     * @param businessType
     * @param templateCode
     * @return
     */
    TemplateHeadDTO getConfig(String elsAccount, String businessType, String templateCode);
}
