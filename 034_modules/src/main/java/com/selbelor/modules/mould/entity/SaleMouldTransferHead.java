/*
 * Holds one head record of a sale-side mould transfer, mapped by MyBatis-Plus to the
 * sale_mould_transfer_head table, with each field stored in the column named by its TableField. A
 * transfer pairs a sending and a receiving supplier, each with its own id, account, ERP code and
 * name, beside the purchase account, organisation, group and a dictionary-coded status. Lombok
 * generates accessors whose setters return this, so updates chain, and equals/hashCode compare
 * only fields declared here, not those inherited from BaseEntity. publishTime is bound from
 * request parameters and JSON as yyyy-MM-dd HH:mm:ss, and JSON interprets it in GMT+8.
 */
package com.selbelor.modules.mould.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 销售模具调拨
 */
@TableName("sale_mould_transfer_head")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "sale_mould_transfer_head对象", description = "销售模具调拨")
@ReadConfig(ReadConfigType.HEAD)
public class SaleMouldTransferHead extends BaseEntity {
    /**
     * Kept at 1 so Java serialization still accepts objects written before a compatible field
     * change, such as adding another column; changing the value makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * relationId
     */
    @TableField("relation_id")
    @ApiModelProperty(value = "relationId", position = 2)
    @SrmLength(max = 50)
    private java.lang.String relationId;
    /**
     * 业务账号
     */
    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号", position = 3)
    @SrmLength(max = 50)
    private java.lang.String busAccount;
    /**
     * 采购账号
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "采购账号", position = 4)
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;
    /**
     * 调拨单号
     */
    @TableField("transfer_number")
    @ApiModelProperty(value = "调拨单号", position = 5)
    @SrmLength(max = 100)
    private java.lang.String transferNumber;
    /**
     * 公司
     */
    @TableField("company")
    @ApiModelProperty(value = "公司", position = 6)
    @SrmLength(max = 100)
    private java.lang.String company;
    /**
     * 采购组
     */
    @TableField("purchase_group")
    @ApiModelProperty(value = "采购组", position = 7)
    @SrmLength(max = 100)
    private java.lang.String purchaseGroup;
    /**
     * 采购组织
     */
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织", position = 8)
    @SrmLength(max = 100)
    private java.lang.String purchaseOrg;
    /**
     * 发出id
     */
    @TableField("send_id")
    @ApiModelProperty(value = "发出id", position = 9)
    @SrmLength(max = 50)
    private java.lang.String sendId;
    /**
     * 发出供应商账号
     */
    @TableField("send_els_account")
    @ApiModelProperty(value = "发出供应商账号", position = 10)
    @SrmLength(max = 50)
    private java.lang.String sendElsAccount;
    /**
     * 发出供应商ERP编码
     */
    @TableField("send_supplier_code")
    @ApiModelProperty(value = "发出供应商ERP编码", position = 11)
    @SrmLength(max = 100)
    private java.lang.String sendSupplierCode;
    /**
     * 发出供应商名称
     */
    @TableField("send_supplier_name")
    @ApiModelProperty(value = "发出供应商名称", position = 12)
    @SrmLength(max = 100)
    private java.lang.String sendSupplierName;
    /**
     * 接收id
     */
    @TableField("receive_id")
    @ApiModelProperty(value = "接收id", position = 13)
    @SrmLength(max = 50)
    private java.lang.String receiveId;
    /**
     * 接收供应商账号
     */
    @TableField("receive_els_account")
    @ApiModelProperty(value = "接收供应商账号", position = 14)
    @SrmLength(max = 50)
    private java.lang.String receiveElsAccount;
    /**
     * 接收供应商ERP编码
     */
    @TableField("receive_supplier_code")
    @ApiModelProperty(value = "接收供应商ERP编码", position = 15)
    @SrmLength(max = 100)
    private java.lang.String receiveSupplierCode;
    /**
     * 接收供应商名称
     */
    @TableField("receive_supplier_name")
    @ApiModelProperty(value = "接收供应商名称", position = 16)
    @SrmLength(max = 100)
    private java.lang.String receiveSupplierName;
    /**
     * 调拨单状态
     */
    @TableField("transfer_status")
    @ApiModelProperty(value = "调拨单状态", position = 17)
    @Dict(dicCode = "srmMouldTransferStatus")
    @SrmLength(max = 100)
    private java.lang.String transferStatus;
    /**
     * 发布时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("publish_time")
    @ApiModelProperty(value = "发布时间", position = 18)
    private java.util.Date publishTime;
    /**
     * 发布人
     */
    @TableField("publish_user")
    @ApiModelProperty(value = "发布人", position = 19)
    @SrmLength(max = 100)
    private java.lang.String publishUser;
    /**
     * 需方负责人
     */
    @TableField("purchase_principal")
    @ApiModelProperty(value = "需方负责人", position = 20)
    @SrmLength(max = 100)
    private java.lang.String purchasePrincipal;
    /**
     * 备注
     */
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 21)
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private java.lang.String remark;
    /**
     * fbk1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 22)
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**
     * fbk2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 23)
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 24)
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**
     * fbk4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 25)
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**
     * fbk5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 26)
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**
     * fbk6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 27)
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**
     * fbk7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 28)
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**
     * fbk8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 29)
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**
     * fbk9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 30)
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**
     * fbk10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 31)
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**
     * fbk11
     */
    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 32)
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /**
     * fbk12
     */
    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 33)
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /**
     * fbk13
     */
    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 34)
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /**
     * fbk14
     */
    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 35)
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /**
     * fbk15
     */
    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 36)
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /**
     * fbk16
     */
    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 37)
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /**
     * fbk17
     */
    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 38)
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /**
     * fbk18
     */
    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 39)
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /**
     * fbk19
     */
    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 40)
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /**
     * fbk20
     */
    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 41)
    @SrmLength(max = 100)
    private java.lang.String fbk20;
    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 42)
    @SrmLength(max = 1000)
    private java.lang.String extendField;
}
