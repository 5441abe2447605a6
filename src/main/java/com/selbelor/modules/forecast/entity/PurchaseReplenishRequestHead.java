/*
 * Holds one purchase replenishment request header row, mapped by MyBatis-Plus to the
 * purchase_replenish_request_head table, with each field bound to its column through @TableField.
 * Lombok generates getters and setters, and @Accessors(chain = true) makes every setter return the
 * object so calls can be chained. Because callSuper is false, equals and hashCode compare only the
 * fields declared here and ignore those inherited from BaseHeadEntity, so two heads that differ
 * only in inherited values compare equal. Each string field carries an @SrmLength maximum from 50
 * to 1000, and the Swagger positions 2 to 22 fix the order in which fields appear in the API
 * model.
 */
package com.selbelor.modules.forecast.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_replenish_request_head
 */
@Data
@TableName("purchase_replenish_request_head")
@ApiModel(value = "purchase_replenish_request_head对象", description = "采购补货申请头")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseReplenishRequestHead extends BaseHeadEntity {
    /**
     * Pins the serialization version so that adding or removing fields does not change it. Java
     * deserialization compares this value with the one stored in the stream and rejects a mismatch
     * with InvalidClassException, so changing it would stop instances written earlier from being
     * read back.
     */
    private static final long serialVersionUID = 1L;

    /** 模板编号 */
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板编号",position = 2)
    private String templateNumber;
    /** 模板名称 */
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板名称",position = 3)
    private String templateName;
    /** 模板版本 */
    @TableField(value = "template_version")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板版本",position = 4)
    private String templateVersion;
    /** 模板账号 */
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "模板账号",position = 5)
    private String templateAccount;
    /** 供应商els账号 */
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "供应商els账号",position = 6)
    private String toElsAccount;
    /** 供应商名称 */
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "供应商名称",position = 7)
    private String supplierName;
    /** 补货申请单号 */
    @TableField(value = "replenish_request_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "补货申请单号",position = 8)
    private String replenishRequestNumber;
    /** 申请单状态 */
    @TableField(value = "request_status")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "申请单状态",position = 9)
    @Dict(dicCode = "replenishRequestStatus")
    private String requestStatus;
    /** 公司 */
    @TableField(value = "company")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "公司",position = 10)
    private String company;
    /** 备注 */
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    @ApiModelProperty(value = "备注",position = 11)
    private String remark;
    /** 当前处理人ID */
    @TableField(value = "current_by_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "当前处理人ID",position = 12)
    private String currentById;
    /** fbk1 */
    @TableField(value = "fbk1")
    @SrmLength(max = 1000)
    @ApiModelProperty(value = "fbk1",position = 13)
    private String fbk1;
    /** fbk2 */
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk2",position = 14)
    private String fbk2;
    /** fbk3 */
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk3",position = 15)
    private String fbk3;
    /** fbk4 */
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk4",position = 16)
    private String fbk4;
    /** fbk5 */
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk5",position = 17)
    private String fbk5;
    /** fbk6 */
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk6",position = 18)
    private String fbk6;
    /** fbk7 */
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk7",position = 19)
    private String fbk7;
    /** fbk8 */
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk8",position = 20)
    private String fbk8;
    /** fbk9 */
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk9",position = 21)
    private String fbk9;
    /** fbk10 */
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk10",position = 22)
    private String fbk10;

}
