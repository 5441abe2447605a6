package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.DataPermissionFieldConfig;
import com.selbelor.modules.system.entity.DataPermissionFieldConfigItem;

import java.util.List;

/**
 * @Description: 数据权限字段配置（头和字段行）
 */
public interface DataPermissionFieldConfigService extends IService<DataPermissionFieldConfig> {

    /**
     * 新增配置头和字段行
     *
     * @param dataPermissionFieldConfig 配置头
     * @param dataPermissionFieldConfigItemList 字段行
     */
    void saveMain(DataPermissionFieldConfig dataPermissionFieldConfig, List<DataPermissionFieldConfigItem> dataPermissionFieldConfigItemList);

    /**
     * 修改配置头，字段行整体替换
     *
     * @param dataPermissionFieldConfig 配置头
     * @param dataPermissionFieldConfigItemList 字段行
     */
    void updateMain(DataPermissionFieldConfig dataPermissionFieldConfig, List<DataPermissionFieldConfigItem> dataPermissionFieldConfigItemList);

    /**
     * 删除配置头和字段行
     *
     * @param id 配置头ID
     */
    void deleteMain(String id);
}
