/*
 * Supplies template metadata to the demand module by delegating every call to TemplateRpcService.
 * It returns dictionary and default-value maps for an account, template number and version, as
 * well as template heads by account and type or by type alone. It also provides config heads by
 * main id, a head by id, column definitions and a full config. Parameters keep their order and
 * results are returned untouched.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.demand.rpc.TemplateLocalRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class TemplateLocalRpcSingleService implements TemplateLocalRpcService {
    @Resource
    private TemplateRpcService templateRpcService;

    @Override
    public Map<String,String> getHeadDictMap(String elsAccount,String templateNumber,String templateVersion){
        return templateRpcService.getHeadDictMap(elsAccount, templateNumber,templateVersion);
    }

    @Override
    public Map<String,String> getItemDictMap(String elsAccount,String templateNumber,String templateVersion){
        return templateRpcService.getItemDictMap(elsAccount,templateNumber,templateVersion);
    }

    @Override
    public  Map<String,String> getDefaultValueMap(String elsAccount,String templateNumber,String templateVersion){
        return templateRpcService.getDefaultValueMap(elsAccount, templateNumber,templateVersion);
    }

    @Override
    public List<TemplateHeadDTO> getAllByAccountAndType(String elsAccount, String businessType) {
        return templateRpcService.getAllByAccountAndType(elsAccount,businessType);
    }

    @Override
    public List<TemplateHeadDTO> getDefaultTemplateByType(String businessType) {
        return templateRpcService.getDefaultTemplateByType(businessType);
    }

    @Override
    public List<TemplateConfigHeadDTO> selectByMainId(String id) {
        return templateRpcService.selectByMainId(id);
    }

    @Override
    public TemplateHeadDTO getById(String templateId) {
        return templateRpcService.getById(templateId);
    }

    @Override
    public List<Map<String, String>> getColumnByNumber(String templateNumber, int templateVersion) {
        return templateRpcService.getColumnByNumber(templateNumber,templateVersion);
    }

    @Override
    public TemplateHeadDTO getConfig(final String elsAccount, final String templateNumber, final String templateVersion) {
        return templateRpcService.getConfig(elsAccount,templateNumber,templateVersion);
    }
}
