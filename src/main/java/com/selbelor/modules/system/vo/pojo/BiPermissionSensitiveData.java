/*
 * Serializable description of one field to mask: its group, business type, field code and name,
 * and masking method.
 */
package com.selbelor.modules.system.vo.pojo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class BiPermissionSensitiveData implements Serializable {

    /**
     * A fixed version ID keeps serialized copies readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /** 分组 */
    private String groupId;
    /** 业务类型 */
    private String businessType;
    /** 字段名 */
    private String fieldCode;
    /** 字段说明 */
    private String fieldName;
    /** 脱敏方式 */
    private String replaceType;
}
