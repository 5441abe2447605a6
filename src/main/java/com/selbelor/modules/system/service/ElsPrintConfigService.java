package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsPrintConfig;

import java.util.List;

/**
 * 打印配置
 */
public interface ElsPrintConfigService extends IService<ElsPrintConfig> {

    void add(ElsPrintConfig elsPrintConfig);

    void edit(ElsPrintConfig elsPrintConfig);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * Returns the print configuration of one account for a business type.
     */
    ElsPrintConfig getElsPrintConfigByBusType(String elsAccount ,String busType);

    void addBy100000(String id);
}
