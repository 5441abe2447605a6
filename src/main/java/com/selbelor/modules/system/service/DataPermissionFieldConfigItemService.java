package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.DataPermissionFieldConfigItem;

import java.util.List;

/**
 * @Description: 数据权限字段配置行
 */
public interface DataPermissionFieldConfigItemService extends IService<DataPermissionFieldConfigItem> {

    /**
     * 查询配置头下的字段
     *
     * @param mainId 配置头ID
     * @return 字段
     */
    List<DataPermissionFieldConfigItem> selectByMainId(String mainId);

    /**
     * 删除配置头下的全部字段
     *
     * @param mainId 配置头ID
     */
    void deleteByMainId(String mainId);
}
