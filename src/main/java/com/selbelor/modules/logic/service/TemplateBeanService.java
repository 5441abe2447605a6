package com.selbelor.modules.logic.service;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.service.TemplateRpcService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 业务模板的本地入口，转给模板服务处理。
 */
@Service
public class TemplateBeanService {

    /**
     * 模板各字段的默认值
     *
     * @param elsAccount      模板所属账号
     * @param templateNumber  模板编号
     * @param templateVersion 模板版本
     * @return 字段名到默认值的映射
     */
    public Map<String, String> getDefaultValueMap(String elsAccount, String templateNumber, String templateVersion) {
        // The template service implementation is looked up through SrmRpcUtil on every call.
        // Nothing is cached here, so each default comes straight from the template service.
        return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultValueMap(elsAccount, templateNumber, templateVersion);
    }
}
