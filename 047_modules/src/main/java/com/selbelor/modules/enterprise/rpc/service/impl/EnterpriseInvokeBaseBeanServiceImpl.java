/*
 * Serves the enterprise module's template lookups by forwarding each call to the base module's
 * template RPC service and returning its result untouched. No state is held. Every method fetches
 * the service implementation from SrmRpcUtil at call time, casts it to TemplateRpcService and
 * delegates with the same arguments.
 */
package com.selbelor.modules.enterprise.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enterprise.rpc.service.EnterpriseInvokeBaseRpcService;

import java.util.List;
import java.util.Map;

@RpcService
public class EnterpriseInvokeBaseBeanServiceImpl implements EnterpriseInvokeBaseRpcService {
    @Override
    public Map<String, String> getHeadDictMap(String elsAccount, String templateNumber, String templateVersion) {
        // The lookup is by interface class and the returned object is cast, so a registered
        // implementation that is not a TemplateRpcService fails here with a ClassCastException.
        TemplateRpcService templateService = (TemplateRpcService) SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class);
        Map<String, String> templateHeadMap = templateService.getHeadDictMap(elsAccount, templateNumber, templateVersion);
        return templateHeadMap;
    }

    @Override
    public Map<String, String> getItemDictMap(String elsAccount, String templateNumber, String templateVersion) {
        TemplateRpcService templateService = (TemplateRpcService) SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class);
        Map<String, String> templateItemMap = templateService.getItemDictMap(elsAccount, templateNumber, templateVersion);
        return templateItemMap;
    }

    @Override
    public List<TemplateHeadDTO> getDefaultTemplateByType(String businessType) {
        TemplateRpcService templateService = (TemplateRpcService) SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class);
        // The business type is passed through unchanged, and the list comes back exactly as the
        // template service built it.
        List<TemplateHeadDTO> dictTemplateHeadDtoList = templateService.getDefaultTemplateByType(businessType);
        return dictTemplateHeadDtoList;
    }

    @Override
    public List<TemplateConfigHeadDTO> selectByMainId(String id) {
        TemplateRpcService templateService = (TemplateRpcService) SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class);
        List<TemplateConfigHeadDTO> list = templateService.selectByMainId(id);
        return list;
    }

}
