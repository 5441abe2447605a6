package com.selbelor.modules.enterprise.rpc.service;

import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;

import java.util.List;
import java.util.Map;

/**
 * 企业信息访问基础服务（模板）
 */
public interface EnterpriseInvokeBaseRpcService {

    /**
     * 模板表头字段的字典映射
     */
    Map<String, String> getHeadDictMap(String elsAccount, String templateNumber, String templateVersion);

    /**
     * 模板表行字段的字典映射
     */
    Map<String, String> getItemDictMap(String elsAccount, String templateNumber, String templateVersion);

    /**
     * 业务类型的默认模板
     */
    List<TemplateHeadDTO> getDefaultTemplateByType(String businessType);

    /**
     * 模板的字段配置
     */
    List<TemplateConfigHeadDTO> selectByMainId(String id);
}
