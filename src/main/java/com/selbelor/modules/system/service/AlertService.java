package com.selbelor.modules.system.service;

import com.selbelor.modules.system.entity.ElsAlertConfig;

/**
 * @Description: 预警：按预警配置执行一次预警
 */
public interface AlertService {

    /**
     * 执行预警
     *
     * @param alertConfig 预警配置
     */
    void runAlert(ElsAlertConfig alertConfig);
}
