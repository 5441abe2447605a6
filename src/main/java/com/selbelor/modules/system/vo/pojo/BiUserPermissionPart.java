/*
 * Serializable Lombok value for one permission entry: a type, a field, a list of values and a
 * value-type string, nested in BiUser's permission list.
 */
package com.selbelor.modules.system.vo.pojo;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BiUserPermissionPart implements Serializable {

    private String permissionType;

    private String permissionField;

    private List<String> permissionValue;

    private String valueType;
}
