/*
 * Exposes base-platform operations to the tender agency library by forwarding each call unchanged
 * to one of four injected remote services: code generation, template lookup, iPaaS calls and
 * supplier enterprise registration. No state is held beyond those service references, and no call
 * order is required.
 */
package com.selbelor.modules.tender.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.supplier.api.dto.RegisterDTO;
import com.selbelor.modules.supplier.api.service.SupplierEnterpriseInfoRegisterRpcService;
import com.selbelor.modules.tender.library.rpc.service.TenderAgencyLibraryBaseRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 基础服务
 */
@Service("tenderAgencyLibraryBaseRpcService")
public class TenderAgencyLibraryBaseBeanServiceImpl implements TenderAgencyLibraryBaseRpcService {
    /**
     * Injected by Spring under the bean name "tenderAgencyLibraryBaseRpcService"; each field
     * serves one group of delegating methods below.
     */
    @Resource
    private BaseRpcService baseRpcService;

    @Resource
    private TemplateRpcService templateRpcService;

    @Resource
    private SrmToIPaasRpcService srmToIPaasRpcService;

    @Resource
    private SupplierEnterpriseInfoRegisterRpcService enterpriseInfoRegisterRpcService;

    /**
     * Returns whatever code the base service generates for the given code type and business
     * object.
     */
    @Override
    public String getNextCode(String codeType, Object businessObj) {
        return baseRpcService.getNextCode(codeType, businessObj);
    }

    @Override
    public List<TemplateConfigHeadDTO> selectByMainId(String id) {
        return templateRpcService.selectByMainId(id);
    }

    @Override
    public TemplateHeadDTO getById(String id) {
        return templateRpcService.getById(id);
    }

    /**
     * Returns the remote JSON response as is, with no wrapping or error handling added here.
     */
    @Override
    public JSONObject callIPaasInterface(JSONObject data, String service, String interfaceCode) {
        return srmToIPaasRpcService.callIPaasInterface(data, service, interfaceCode);
    }

    /**
     * Returns nothing, so success or failure shows up only through exceptions from the supplier
     * service.
     */
    @Override
    public void enterpriseInfoRegister(RegisterDTO registerDTO) {
        enterpriseInfoRegisterRpcService.enterpriseInfoRegister(registerDTO);
    }
}
