/*
 * Groups permission rows for one business type with a flag telling whether control applies.
 */
package com.selbelor.modules.system.vo.pojo;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * needPermission is a primitive boolean, so it defaults to false and Lombok names its getter
 * isNeedPermission.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class BiPermissionDataModel implements Serializable {

    /**
     * 权限数据列表
     */
    private List<BiPermissionData> dataList;

    /**
     * 是否需要控制
     */
    private boolean needPermission;

    /**
     * 业务类型
     */
    private String businessType;

}
