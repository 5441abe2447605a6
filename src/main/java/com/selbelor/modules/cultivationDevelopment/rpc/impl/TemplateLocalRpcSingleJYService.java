/*
 * Spring service implementing TemplateLocalRpcJYService that forwards each call, with the same
 * arguments in the same order, to the injected TemplateRpcService and returns its result
 * unchanged. It adds no caching, checks or conversion, so nulls, empty results and exceptions are
 * exactly what TemplateRpcService produces.
 */
package com.selbelor.modules.cultivationDevelopment.rpc.impl;

import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.cultivationDevelopment.rpc.TemplateLocalRpcJYService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class TemplateLocalRpcSingleJYService implements TemplateLocalRpcJYService{

    @Resource
    private TemplateRpcService templateRpcService;

    @Override
    public Map<String, String> getHeadDictMap(String elsAccount,String templateNumber,String templateVersion) {
        return this.templateRpcService.getHeadDictMap(elsAccount, templateNumber, templateVersion);
    }

    @Override
    public Map<String, String> getItemDictMap(String elsAccount,String templateNumber, String templateVersion) {
        return this.templateRpcService.getItemDictMap(elsAccount, templateNumber, templateVersion);
    }

    @Override
    public Map<String, String> getDefaultValueMap(String elsAccount,String templateNumber,String templateVersion) {
        return this.templateRpcService.getDefaultValueMap(elsAccount, templateNumber, templateVersion);
    }

    @Override
    public List<TemplateHeadDTO> getAllByAccountAndType(String elsAccount,String businessType) {
        return this.templateRpcService.getAllByAccountAndType(elsAccount, businessType);
    }

    @Override
    public List<TemplateHeadDTO> getDefaultTemplateByType(String businessType) {
        return this.templateRpcService.getDefaultTemplateByType(businessType);
    }

    @Override
    public List<TemplateConfigHeadDTO> selectByMainId(String id) {
        return this.templateRpcService.selectByMainId(id);
    }

    @Override
    public TemplateHeadDTO getById(String id) {
        return this.templateRpcService.getById(id);
    }

    /**
     * The version stays an int here, unlike the String versions in the other lookups, and is
     * passed straight through.
     */
    @Override
    public List<Map<String, String>> getColumnByNumber(String templateNumber,int templateVersion) {
        return this.templateRpcService.getColumnByNumber(templateNumber, templateVersion);
    }

    /**
     * Argument order is account, number, version, the same as in the dictionary and default-value
     * lookups above.
     */
    @Override
    public TemplateHeadDTO getConfig(String elsAccount, String templateNumber, String templateVersion) {
        return this.templateRpcService.getConfig(elsAccount,templateNumber, templateVersion);
    }
}
