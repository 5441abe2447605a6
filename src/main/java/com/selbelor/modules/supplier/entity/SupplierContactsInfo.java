package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商联系人信息
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("supplier_contacts_info")
@ReadConfig(value = ReadConfigType.ITEM, groupCode = "supplierContactsInfoList")
public class SupplierContactsInfo extends BaseEntity {

    /**
     * Kept fixed so instances serialized earlier still deserialize. equals and hashCode ignore
     * BaseEntity fields here, while SupplierContactsInfoRelation also compares every field
     * declared in this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Not a column (exist = false), so it is never persisted. It only carries the code alongside
     * the row.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "供应商编码")
    private String supplierCode;

    @TableField("head_id")
    @ApiModelProperty(value = "供应商主数据对应id")
    private String headId;

    /**
     * quaHeadId names the qualification document, while headId names the supplier master record.
     * The two are separate keys.
     */
    @TableField("qua_head_id")
    @ApiModelProperty(value = "资质单对应id")
    private String quaHeadId;

    @TableField("relation_id")
    @ApiModelProperty(value = "关联ID")
    private String relationId;

    @TableField("tag_id")
    @ApiModelProperty(value = "标识id")
    private String tagId;

    @TableField("to_els_account")
    @ApiModelProperty(value = "采购ELS账号")
    private String toElsAccount;

    /**
     * Not a column (exist = false), so it is never persisted.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "操作")
    private String option;

    @TableField("item_number")
    @ApiModelProperty(value = "行号")
    private String itemNumber;

    @TableField("sub_account")
    @ApiModelProperty(value = "子账号")
    private String subAccount;

    @TableField("name")
    @ApiModelProperty(value = "姓名")
    private String name;

    @TableField("function_name")
    @ApiModelProperty(value = "职能")
    private String functionName;

    @TableField("position")
    @ApiModelProperty(value = "职位")
    private String position;

    @TableField("telphone")
    @ApiModelProperty(value = "电话")
    private String telphone;

    @TableField("email")
    @ApiModelProperty(value = "邮箱")
    private String email;

    @TableField("qq_no")
    @ApiModelProperty(value = "QQ")
    private String qqNo;

    @TableField("wx_no")
    @ApiModelProperty(value = "微信")
    private String wxNo;

    @TableField("id_number")
    @ApiModelProperty(value = "身份证号")
    private String idNumber;

    @TableField("fax")
    @ApiModelProperty(value = "传真")
    private String fax;

    @TableField("remark")
    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * Typed Object, so what reaches extend_fields depends on how the mapper handles this type.
     */
    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段")
    private Object extendFields;

    /**
     * fbk1 to fbk20 are spare columns with no length limit at this level.
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段")
    private String fbk1;

    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段")
    private String fbk2;

    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段")
    private String fbk3;

    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段")
    private String fbk4;

    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段")
    private String fbk5;

    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段")
    private String fbk6;

    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段")
    private String fbk7;

    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段")
    private String fbk8;

    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段")
    private String fbk9;

    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段")
    private String fbk10;

    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段")
    private String fbk11;

    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段")
    private String fbk12;

    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段")
    private String fbk13;

    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段")
    private String fbk14;

    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段")
    private String fbk15;

    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段")
    private String fbk16;

    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段")
    private String fbk17;

    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段")
    private String fbk18;

    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段")
    private String fbk19;

    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段")
    private String fbk20;

    /**
     * sex and status exist here but not on SaleContactsInfo, so supplier-side change rows have
     * nowhere to hold them.
     */
    @TableField("sex")
    @ApiModelProperty(value = "性别")
    private String sex;

    /**状态(1:正常,0:已作废)*/
    @TableField("status")
    @ApiModelProperty(value = "状态")
    private String status;
}
