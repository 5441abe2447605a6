/*
 * Serializable Lombok bean describing one sensitive field, by code and name, within a group and
 * business type, plus a replaceType string.
 */
package com.selbelor.modules.system.vo.pojo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BiPermissionSensitiveData implements Serializable {
    /**
     * Explicit id keeps Java serialization independent of a compiler-computed default.
     */
    private static final long serialVersionUID = 1L;
    private String groupId;
    private String businessType;
    private String fieldCode;
    private String fieldName;
    private String replaceType;
}
