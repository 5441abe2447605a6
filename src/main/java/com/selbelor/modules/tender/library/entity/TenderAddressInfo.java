package com.selbelor.modules.tender.library.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 代理机构库-地址信息: rows of an agency library head (head_id), saved and read with it.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("supplier_tender_address_info")
@ApiModel(value = "supplier_tender_address_info对象", description = "代理机构库-地址信息")
public class TenderAddressInfo extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Equality ignores the inherited BaseEntity fields (callSuper = false), so two rows with equal
     * columns here compare equal. Setters return this for chaining.
     */
    @TableField(value = "head_id")
    private String headId;
    @TableField(value = "to_els_account")
    private String toElsAccount;
    @TableField(value = "item_number")
    private String itemNumber;
    @TableField(value = "country")
    private String country;
    @TableField(value = "province")
    private String province;
    @TableField(value = "city")
    private String city;
    @TableField(value = "address")
    private String address;
    @TableField(value = "address_type")
    private String addressType;
    @TableField(value = "consignee")
    private String consignee;
    @TableField(value = "phone_number")
    private String phoneNumber;
    @TableField(value = "fax")
    private String fax;
    @TableField(value = "remark")
    private String remark;
    /**
     * Declared as Object with no type handler on the field, so the value goes to the column as it
     * stands.
     */
    @TableField(value = "extend_fields")
    private Object extendFields;
}
