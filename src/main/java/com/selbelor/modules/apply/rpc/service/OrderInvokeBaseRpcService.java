/*
 * Declares remote lookups of email configuration for an els account, either all of its configs or
 * a single one.
 */
package com.selbelor.modules.apply.rpc.service;

import com.selbelor.api.dto.ElsEmailConfigDTO;

import java.util.List;

public interface OrderInvokeBaseRpcService {

    /**
     * 查询所有邮箱
     */
    List<ElsEmailConfigDTO> getEmailConfigs(String elsAccount);

    /**
     * 查询邮箱
     */
    ElsEmailConfigDTO getEmailConfig(String elsAccount);

}
