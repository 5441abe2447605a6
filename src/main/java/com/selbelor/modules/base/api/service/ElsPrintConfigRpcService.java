package com.selbelor.modules.base.api.service;

import com.selbelor.modules.system.dto.ElsPrintConfigDTO;

/**
 * 打印配置查询
 */
public interface ElsPrintConfigRpcService {

    /**
     * 企业某业务类型的打印配置
     *
     * @param elsAccount 企业账号
     * @param busType 业务类型
     * @return 打印配置
     */
    ElsPrintConfigDTO getElsPrintConfigByBusType(String elsAccount, String busType);

    /**
     * 按ID取打印配置
     *
     * @param id ID
     * @return 打印配置
     */
    ElsPrintConfigDTO getElsPrintConfigById(String id);
}
