package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商首营-联系人表
 */
@Data
@TableName("supplier_registration_contacts")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "supplier_registration_contacts对象", description = "供应商首营-联系人表")
@ReadConfig(ReadConfigType.ITEM)
public class SupplierRegistrationContacts extends BaseEntity {

    /**
     * Kept fixed so instances serialized earlier still deserialize. Length limits differ by field:
     * itemNumber allows 10, headId 50, remark 500, and the rest 100. ReadConfig is set without a
     * groupCode, unlike the supplier contact entities.
     */
    private static final long serialVersionUID = 1L;

    /**序号*/
    @Excel(name = "序号", width = 15)
    @TableField(value = "item_number")
    @ApiModelProperty(value = "序号", position = 2)
    @SrmLength(max = 10)
    private String itemNumber;

    /**headId*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headId", position = 3)
    @SrmLength(max = 50)
    private String headId;

    /**子账号*/
    @Excel(name = "子账号", width = 15)
    @TableField(value = "sub_account")
    @ApiModelProperty(value = "子账号", position = 4)
    @SrmLength(max = 100)
    private String subAccount;

    /**姓名*/
    @Excel(name = "姓名", width = 15)
    @TableField(value = "name")
    @ApiModelProperty(value = "姓名", position = 5)
    @SrmLength(max = 100)
    private String name;

    /**职能*/
    @Excel(name = "职能", width = 15)
    @TableField(value = "function_name")
    @ApiModelProperty(value = "职能", position = 6)
    @SrmLength(max = 100)
    private String functionName;

    /**职位*/
    @Excel(name = "职位", width = 15)
    @TableField(value = "position")
    @ApiModelProperty(value = "职位", position = 7)
    @SrmLength(max = 100)
    private String position;

    /**电话*/
    @Excel(name = "电话", width = 15)
    @TableField(value = "telphone")
    @ApiModelProperty(value = "电话", position = 8)
    @SrmLength(max = 100)
    private String telphone;

    /**邮箱*/
    @Excel(name = "邮箱", width = 15)
    @TableField(value = "email")
    @ApiModelProperty(value = "邮箱", position = 9)
    @SrmLength(max = 100)
    private String email;

    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 10)
    @SrmLength(max = 500)
    private String remark;
}
