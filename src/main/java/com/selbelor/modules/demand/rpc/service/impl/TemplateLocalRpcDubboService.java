/*
 * Implements the local template interface by forwarding every query to TemplateRpcService obtained
 * from SrmRpcUtil, passing arguments and returning results unchanged. getHeadDictMap,
 * getItemDictMap, getDefaultValueMap and getConfig share the key of elsAccount, templateNumber and
 * templateVersion, all given as Strings. getColumnByNumber differs: it takes the version as an int
 * and no elsAccount.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.demand.rpc.TemplateLocalRpcService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class TemplateLocalRpcDubboService implements TemplateLocalRpcService {

    @Override
    public Map<String, String> getHeadDictMap(String elsAccount, String templateNumber, String templateVersion) {
        return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getHeadDictMap(elsAccount, templateNumber, templateVersion);
    }

    @Override
    public Map<String, String> getItemDictMap(String elsAccount, String templateNumber, String templateVersion) {
        return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getItemDictMap(elsAccount, templateNumber, templateVersion);
    }

    @Override
    public Map<String, String> getDefaultValueMap(String elsAccount, String templateNumber, String templateVersion) {
        return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultValueMap(elsAccount, templateNumber, templateVersion);
    }

    @Override
    public List<TemplateHeadDTO> getAllByAccountAndType(String elsAccount, String businessType) {
        return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getAllByAccountAndType(elsAccount, businessType);
    }

    /**
     * Takes only the business type, unlike getAllByAccountAndType, which also takes elsAccount.
     */
    @Override
    public List<TemplateHeadDTO> getDefaultTemplateByType(String businessType) {
        return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType(businessType);
    }

    /**
     * Returns config head DTOs for the given id, a different type from the TemplateHeadDTO that
     * getById returns.
     */
    @Override
    public List<TemplateConfigHeadDTO> selectByMainId(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).selectByMainId(id);
    }

    @Override
    public TemplateHeadDTO getById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getById(id);
    }

    /**
     * The int version is passed straight through, so callers holding a String version, as the
     * other methods use, must convert it first.
     */
    @Override
    public List<Map<String, String>> getColumnByNumber(String templateNumber, int templateVersion) {
        return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getColumnByNumber(templateNumber, templateVersion);
    }

    @Override
    public TemplateHeadDTO getConfig(String elsAccount, String templateNumber, String templateVersion) {
        return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getConfig(elsAccount, templateNumber, templateVersion);
    }

}
