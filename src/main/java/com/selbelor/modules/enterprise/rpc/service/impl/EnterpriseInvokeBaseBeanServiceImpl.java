/*
 * Forwards template lookups from the enterprise module to TemplateRpcService without changing
 * arguments or results. It covers head and item dictionary maps for an account's template number
 * and version, default templates for a business type, and template config heads by main id. The
 * class holds no state of its own.
 */
package com.selbelor.modules.enterprise.rpc.service.impl;

import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enterprise.rpc.service.EnterpriseInvokeBaseRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class EnterpriseInvokeBaseBeanServiceImpl implements EnterpriseInvokeBaseRpcService {

    @Resource
    private TemplateRpcService templateRpcService;

    @Override
    public Map<String, String> getHeadDictMap(String elsAccount, String templateNumber, String templateVersion) {
        return templateRpcService.getHeadDictMap(elsAccount, templateNumber, templateVersion);
    }
    @Override
    public Map<String, String> getItemDictMap(String elsAccount, String templateNumber, String templateVersion) {
        return templateRpcService.getItemDictMap(elsAccount, templateNumber, templateVersion);
    }
    @Override
    public List<TemplateHeadDTO> getDefaultTemplateByType(String businessType) {
        return templateRpcService.getDefaultTemplateByType(businessType);
    }
    @Override
    public List<TemplateConfigHeadDTO> selectByMainId(String id) {
        return templateRpcService.selectByMainId(id);
    }

}
