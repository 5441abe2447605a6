/*
 * Serializable Lombok bean bundling a list of permission data entries with a needPermission flag
 * and a businessType string.
 */
package com.selbelor.modules.system.vo.pojo;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BiPermissionDataModel implements Serializable {
    private List<BiPermissionData> dataList;
    /**
     * Primitive flag, so it reads false after the no-argument constructor.
     */
    private boolean needPermission;
    private String businessType;
}
