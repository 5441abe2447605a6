/*
 * Declares two lookups that each take an els account string and return an
 * ElsFinanceConfirmationConfigDTO: one for the finance confirmation config and one for the default
 * config.
 */
package com.selbelor.modules.finance.api.service;

import com.selbelor.modules.finance.api.dto.ElsFinanceConfirmationConfigDTO;

public interface ElsConfirmationConfigRpcService {

    ElsFinanceConfirmationConfigDTO getFinanceConfirmationConfig(String elsAccount);

    ElsFinanceConfirmationConfigDTO getDefaultConfirmationConfig(String elsAccount);

}
