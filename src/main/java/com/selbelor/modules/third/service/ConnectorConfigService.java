package com.selbelor.modules.third.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.third.entity.ConnectorConfig;

import java.util.List;

/**
 * @program: els
 * @description: 连接配置信息
 */
public interface ConnectorConfigService extends IService<ConnectorConfig> {

    /**
     * 添加
     *
     * @param connectorConfig
     */
    void add(ConnectorConfig connectorConfig);

    /**
     * 编辑
     *
     * @param connectorConfig
     */
    void edit(ConnectorConfig connectorConfig);

    /**
     * 通过id删除
     *
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void deleteBatch(List<String> idList);

    /**
     * 添加到企业库
     *
     * @param id
     */
    void addToEnterprise(String id);

    /**
     * 加载连接器配置
     * @param elsAccount
     * @param systemCode
     * @param systemVersion
     * @return
     */
    ConnectorConfig loadConnectorConfig(String elsAccount, String systemCode, String systemVersion);

    /**
     * json数据导入
     * @param data
     */
    void jsonImport(String data);
}
