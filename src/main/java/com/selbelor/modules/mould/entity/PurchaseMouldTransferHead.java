/*
 * Maps one row of table purchase_mould_transfer_head through MyBatis-Plus, with each field tied to
 * its column by @TableField, and Lombok @Data generating the accessors, equals, hashCode and
 * toString. The columns record a sending side and a receiving side (id, account, ERP code, name),
 * a status bound to dictionary code srmMouldTransferStatus, and publish details. String fields
 * carry @SrmLength maximums. publishTime is read and written as yyyy-MM-dd HH:mm:ss, in GMT+8 for
 * Jackson JSON. participateQuantity has exist = false, so MyBatis-Plus leaves it out of generated
 * SQL and it holds only values set in memory.
 */
package com.selbelor.modules.mould.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购模具调拨
 */
@Data
@TableName("purchase_mould_transfer_head")
@Tag(name = "purchase_mould_transfer_head对象", description = "采购模具调拨")
public class PurchaseMouldTransferHead extends BaseEntity {

    /**
     * Java serialization checks this fixed value when it reads an instance back. Keeping it at 1L
     * lets streams written before a compatible field change still load. Changing it makes any
     * stored or in-flight serialized instance fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * 调拨单号
     */
    @TableField(value = "transfer_number")
    @Schema(description = "调拨单号")
    @SrmLength(max = 100)
    private String transferNumber;

    /**
     * 公司
     */
    @TableField(value = "company")
    @Schema(description = "公司")
    @SrmLength(max = 100)
    private String company;

    /**
     * 采购组
     */
    @TableField(value = "purchase_group")
    @Schema(description = "采购组")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**
     * 采购组织
     */
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * 发出id
     */
    @TableField(value = "send_id")
    @Schema(description = "发出id")
    @SrmLength(max = 50)
    private String sendId;

    /**
     * 发出供应商账号
     */
    @TableField(value = "send_els_account")
    @Schema(description = "发出供应商账号")
    @SrmLength(max = 50)
    private String sendElsAccount;

    /**
     * 发出供应商ERP编码
     */
    @TableField(value = "send_supplier_code")
    @Schema(description = "发出供应商ERP编码")
    @SrmLength(max = 100)
    private String sendSupplierCode;

    /**
     * 发出供应商名称
     */
    @TableField(value = "send_supplier_name")
    @Schema(description = "发出供应商名称")
    @SrmLength(max = 100)
    private String sendSupplierName;

    /**
     * 接收id
     */
    @TableField(value = "receive_id")
    @Schema(description = "接收id")
    @SrmLength(max = 50)
    private String receiveId;

    /**
     * 接收供应商账号
     */
    @TableField(value = "receive_els_account")
    @Schema(description = "接收供应商账号")
    @SrmLength(max = 50)
    private String receiveElsAccount;

    /**
     * 接收供应商ERP编码
     */
    @TableField(value = "receive_supplier_code")
    @Schema(description = "接收供应商ERP编码")
    @SrmLength(max = 100)
    private String receiveSupplierCode;

    /**
     * 接收供应商名称
     */
    @TableField(value = "receive_supplier_name")
    @Schema(description = "接收供应商名称")
    @SrmLength(max = 100)
    private String receiveSupplierName;

    /**
     * 调拨单状态
     */
    @TableField(value = "transfer_status")
    @Schema(description = "调拨单状态")
    @Dict("srmMouldTransferStatus")
    @SrmLength(max = 100)
    private String transferStatus;

    /**
     * 发布时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "publish_time")
    @Schema(description = "发布时间")
    private Date publishTime;

    /**
     * 发布人
     */
    @TableField(value = "publish_user")
    @Schema(description = "发布人")
    @SrmLength(max = 100)
    private String publishUser;

    /**
     * 需方负责人
     */
    @TableField(value = "purchase_principal")
    @Schema(description = "需方负责人")
    @SrmLength(max = 100)
    private String purchasePrincipal;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000)
    private String extendField;

    /**
     * 参与数量
     */
    @TableField(exist = false)
    @Schema(description = "参与数量")
    @SrmLength(max = 12)
    private Integer participateQuantity;

}
