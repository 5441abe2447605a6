package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.InterfaceConfig;

/**
 * 接口配置
 */
public interface InterfaceConfigService extends IService<InterfaceConfig> {

    /**
     * Create, update and delete of interface configurations, by entity or by ID.
     */
    void saveInterfaceConfig(InterfaceConfig interfaceConfig);

    void updateInterfaceConfig(InterfaceConfig interfaceConfig);

    void delInterfaceConfig(String id);
}
