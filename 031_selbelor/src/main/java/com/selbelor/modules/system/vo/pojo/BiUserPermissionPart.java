/*
 * Serializable Lombok bean pairing a permission type and field with a list of permission values
 * and a valueType string.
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
public class BiUserPermissionPart implements Serializable {
    private String permissionType;
    private String permissionField;
    /**
     * Holds several values for one field; null after the no-argument constructor.
     */
    private List<String> permissionValue;
    private String valueType;
}
