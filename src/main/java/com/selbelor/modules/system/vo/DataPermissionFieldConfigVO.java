package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.DataPermissionFieldConfig;
import com.selbelor.modules.system.entity.DataPermissionFieldConfigItem;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 数据权限字段配置及其字段行
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DataPermissionFieldConfigVO extends DataPermissionFieldConfig {

    /**
     * With callSuper = true, equals and hashCode also compare the inherited
     * DataPermissionFieldConfig fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 字段行
     */
    private List<DataPermissionFieldConfigItem> dataPermissionFieldConfigItemList;
}
