package com.selbelor.modules.order.rpc.service;

import com.selbelor.modules.base.api.dto.TemplateHeadDTO;

/**
 * Business templates, as the reconciliation module reads them
 */
public interface TemplateLocalRpcService {

    /**
     * The template of the account, number and version, with its configuration.
     */
    TemplateHeadDTO getConfig(String templateAccount, String templateNumber, String templateVersion);
}
