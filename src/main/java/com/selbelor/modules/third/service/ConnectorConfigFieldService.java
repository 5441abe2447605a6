package com.selbelor.modules.third.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.third.entity.ConnectorConfigField;

/**
 * @Description: 连接器配置参数
 */
public interface ConnectorConfigFieldService extends IService<ConnectorConfigField> {
    /**
     * 添加到企业库
     *
     * @param id
     */
    void addToEnterprise(String id);
}
