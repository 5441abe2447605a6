package com.selbelor.modules.tender.library.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 代理机构库-联系人信息: rows of an agency library head (head_id), saved and read with it.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("supplier_tender_contacts_info")
@ApiModel(value = "supplier_tender_contacts_info对象", description = "代理机构库-联系人信息")
public class TenderContactsInfo extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Equality ignores the inherited BaseEntity fields, so contacts with equal columns here
     * compare equal. Chained setters return this rather than void.
     */
    @TableField(value = "head_id")
    private String headId;
    @TableField(value = "to_els_account")
    private String toElsAccount;
    @TableField(value = "item_number")
    private String itemNumber;
    @TableField(value = "function_name")
    private String functionName;
    @TableField(value = "name")
    private String name;
    @TableField(value = "position")
    private String position;
    @TableField(value = "telphone")
    private String telphone;
    @TableField(value = "email")
    private String email;
    @TableField(value = "id_number")
    private String idNumber;
    @TableField(value = "sub_account")
    private String subAccount;
    @TableField(value = "remark")
    private String remark;
    /**
     * Declared as Object with no type handler on the field, so the value goes to the column as it
     * stands.
     */
    @TableField(value = "extend_fields")
    private Object extendFields;
}
