/*
 * Holds one procurement-cycle item row as plain data, tied to its header by headId and to its
 * supplier and material by code and name. Every field is a String: @TableField pins each to a
 * snake_case column, and @ApiModelProperty gives each its Swagger label and order. The Y/N flags
 * are marked for the yn dictionary, and supplier code and name are capped by @SrmLength at 100.
 */
package com.selbelor.modules.extend.mainData.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PurchaseProcurementCyclesItemDTO extends BaseDTO {
    /**
     * Pinned so that serialized instances stay readable after the class is recompiled; adding or
     * removing fields alone will not change the serial version.
     */
    private static final long serialVersionUID = 1L;

    /**供应商-租户账号*/
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商ELS账号", position = 2)
    private java.lang.String toElsAccount;
    /**头ID*/
    @TableField("head_id")
    @ApiModelProperty(value = "头ID", position = 3)
    private java.lang.String headId;
    /**关联ID*/
    @TableField("relation_id")
    @ApiModelProperty(value = "关联ID", position = 4)
    private java.lang.String relationId;
    /**供应商编码*/
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商编码", position = 13)
    @SrmLength(max = 100)
    private String supplierCode;
    /**供应商名称*/
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 14)
    @SrmLength(max = 100)
    private String supplierName;
    /**物料代码*/
    @TableField("material_number")
    @ApiModelProperty(value = "物料代码", position = 5)
    private java.lang.String materialNumber;
    /**物料名称*/
    @TableField("material_name")
    @ApiModelProperty(value = "物料名称", position = 6)
    private java.lang.String materialName;
    /**标准L/T*/
    @TableField("standard_lt")
    @ApiModelProperty(value = "标准L/T", position = 7)
    private java.lang.String standardLt;
    /**瓶颈工序*/
    @TableField("bottleneck_operation")
    @ApiModelProperty(value = "瓶颈工序", position = 8)
    private java.lang.String bottleneckOperation;
    /**MQG*/
    @TableField("mqg")
    @ApiModelProperty(value = "MQG", position = 9)
    private java.lang.String mqg;
    /**定制标记（Y/N）*/
    @TableField("customization_sign")
    @ApiModelProperty(value = "星河定制标记", position = 10)
    @Dict(dicCode = "yn")
    private java.lang.String customizationSign;
    /**物料EQL标记（Y/N）*/
    @TableField("material_eql_sign")
    @ApiModelProperty(value = "物料EQL标记", position = 11)
    @Dict(dicCode = "yn")
    private java.lang.String materialEqlSign;
    /**创建人id*/
    @TableField("create_by_id")
    @ApiModelProperty(value = "创建人id", position = 12)
    private java.lang.String createById;
    /**修改人id*/
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人id", position = 13)
    private java.lang.String updateById;
    /**fbk1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 14)
    private java.lang.String fbk1;
    /**fbk2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 15)
    private java.lang.String fbk2;
    /**fbk3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 16)
    private java.lang.String fbk3;
    /**fbk4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 17)
    private java.lang.String fbk4;
    /**fbk5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 18)
    private java.lang.String fbk5;
    /**fbk6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 19)
    private java.lang.String fbk6;
    /**fbk7*/
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 20)
    private java.lang.String fbk7;
    /**fbk8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 21)
    private java.lang.String fbk8;
    /**fbk9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 22)
    private java.lang.String fbk9;
    /**fbk10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 23)
    private java.lang.String fbk10;
    /**审批状态*/
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态", position = 23)
    private java.lang.String auditStatus;
    /**是否失效（Y/N）*/
    @TableField("is_freeze")
    @ApiModelProperty(value = "是否失效", position = 23)
    private java.lang.String isFreeze;
    /**来源id*/
    @TableField("source_id")
    @ApiModelProperty(value = "来源id", position = 23)
    private java.lang.String sourceId;

    /**
     * Item-level companion to sourceId, stored in source_item_id. Like the other unmarked fields,
     * it has no length limit or dictionary translation.
     */
    @TableField("source_item_id")
    @ApiModelProperty(value = "来源itemId", position = 23)
    private java.lang.String sourceItemId;

    /**
     * This field has no annotations, so it gets no explicit column name and no Swagger
     * description. Any table mapping MyBatis-Plus applies to it falls back to the library's
     * default naming rule.
     */
    private String needCoordination;
    @ApiModelProperty(value = "采购负责人", position = 50)
    private String purchasePrincipal;
}
