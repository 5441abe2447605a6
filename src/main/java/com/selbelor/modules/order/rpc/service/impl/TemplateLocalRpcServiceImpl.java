package com.selbelor.modules.order.rpc.service.impl;

import com.selbelor.common.util.TemplateUtil;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.order.rpc.service.TemplateLocalRpcService;
import org.springframework.stereotype.Service;

/**
 * Business templates read through the template service of this program
 */
@Service
public class TemplateLocalRpcServiceImpl implements TemplateLocalRpcService {

    @Override
    public TemplateHeadDTO getConfig(String templateAccount, String templateNumber, String templateVersion) {
        // Passes the three keys straight to TemplateUtil and returns its result unchanged, null
        // included.
        return TemplateUtil.getConfig(templateAccount, templateNumber, templateVersion);
    }
}
