package com.selbelor.modules.third.sql.dto;

import lombok.Data;

/**
 * 计量单位表（SRM_ITEM_UOM）的一行：分组编码与名称即字典编码与名称，单位编码与名称即字典项
 */
@Data
public class DictDto {

    private String groupKey;

    private String groupName;

    private String uomCode;

    private String uom;

    private String status;

    private String updateTime;
}
