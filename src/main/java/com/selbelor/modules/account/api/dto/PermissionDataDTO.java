/*
 * Holds one data-permission entry that links a sub-account or user to a business type, a field
 * code and a value; Lombok builds the accessors, and equals/hashCode ignore the fields inherited
 * from BaseDTO.
 */
package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 权限数据DTO
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class PermissionDataDTO extends BaseDTO {

    /**
     * Kept fixed so that serialized instances stay compatible when fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 子账户
     */
    private String subAccount;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 权限字段编码
     */
    private String permissionField;

    /**
     * 权限值
     */
    private String permissionValue;

    /**
     * 权限分组code
     */
    private String groupCode;
    
    
    /**
     * 操作
     */
    private String operation;
    
	/**
	 * 是否自动关联
	 */
	private String autoRelation;
    
    
}
