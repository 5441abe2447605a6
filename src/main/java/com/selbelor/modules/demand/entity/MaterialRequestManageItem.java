/*
 * Maps one row of the material_request_manage_item table to a MyBatis-Plus entity: each field is
 * bound to a column through @TableField and described for Swagger through @ApiModelProperty.
 * Lombok's @Data generates getters, setters, equals, hashCode and toString, and @Accessors(chain =
 * true) makes every setter return the object, so several values can be set in one chained
 * expression. Equality compares only the fields declared in this class, because callSuper = false
 * leaves the BaseEntity fields out. @SrmLength sets a maximum length on each string it marks,
 * while the three BigDecimal quantities carry no such limit. @Dict ties warehouseNumber,
 * outinvtypeNumber and fbk2 to the dictionary codes warehouse, ckkc and yn.
 */
package com.selbelor.modules.demand.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 领料申请行表
 */

@Data
@TableName("material_request_manage_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="material_request_manage_item对象", description="领料申请行表")
public class MaterialRequestManageItem extends BaseEntity {

    /**
     * Fixed serialization version, which Java serialization uses if the class is serializable
     * through BaseEntity; keeping it at 1L means a changed field list does not by itself stop
     * instances serialized earlier from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**headId*/
    @ApiModelProperty(value = "headId",position = 2)
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId;

    /**供应商els账号*/
    @ApiModelProperty(value = "供应商els账号",position = 3)
    @TableField("to_els_account")
    @SrmLength(max = 100)
    private String toElsAccount;

    /**领料行号*/
    @ApiModelProperty(value = "领料行号",position = 4)
    @TableField("item_number")
    @SrmLength(max = 100)
    private String itemNumber;

    /**行状态*/
    @ApiModelProperty(value = "行状态",position = 5)
    @TableField("item_status")
    @SrmLength(max = 100)
    private String itemStatus;

    /**物料编码*/
    @ApiModelProperty(value = "物料编码", position = 6)
    @TableField("material_number")
    @SrmLength(max = 100)
    private String materialNumber;

    /**物料名称*/
    @ApiModelProperty(value = "物料名称",position = 7)
    @TableField("material_name")
    @SrmLength(max = 1000)
    private String materialName;

    /**物料描述*/
    @ApiModelProperty(value = "物料描述",position = 8)
    @TableField("material_desc")
    @SrmLength(max = 1000)
    private String materialDesc;

    /**基本计量单位*/
    @ApiModelProperty(value = "基本计量单位",position = 9)
    @TableField("base_unit")
    @SrmLength(max = 100)
    private String baseUnit;

    /**需领数量*/
    @ApiModelProperty(value = "需领数量",position = 10)
    @TableField("need_quantity")
    private BigDecimal needQuantity;

    /**已领数量*/
    @ApiModelProperty(value = "已领数量",position = 11)
    @TableField("received_quantity")
    private BigDecimal receivedQuantity;

    /**退料数量*/
    @ApiModelProperty(value = "退料数量",position = 12)
    @TableField("return_quantity")
    private BigDecimal returnQuantity;

    /**仓库*/
    @ApiModelProperty(value = "仓库",position = 13)
    @TableField("warehouse_number")
    @SrmLength(max = 100)
    @Dict(dicCode = "warehouse")
    private String warehouseNumber;

    /**出库库存类型*/
    @ApiModelProperty(value = "出库库存类型",position = 14)
    @TableField("outinvtype_number")
    @SrmLength(max = 50)
    @Dict(dicCode = "ckkc")
    private String outinvtypeNumber;

    /**项目号*/
    @ApiModelProperty(value = "项目号",position = 15)
    @TableField("project_id")
    @SrmLength(max = 100)
    private String projectId;

    /**成本中心编号*/
    @ApiModelProperty(value = "成本中心编号",position = 16)
    @TableField("cost_center_code")
    @SrmLength(max = 100)
    private String costCenterCode;

    /**成本中心名称*/
    @ApiModelProperty(value = "成本中心名称",position = 17)
    @TableField("cost_center_name")
    @SrmLength(max = 100)
    private String costCenterName;

    /**公司代码*/
    @ApiModelProperty(value = "公司代码",position = 18)
    @TableField("company")
    @SrmLength(max = 100)
    private String company;

    /**公司名称*/
    @ApiModelProperty(value = "公司名称",position = 19)
    @TableField("company_name")
    @SrmLength(max = 100)
    private String companyName;

    /**创建人ID*/
    @ApiModelProperty(value = "创建人ID",position = 20)
    @TableField("create_by_id")
    @SrmLength(max = 50)
    private String createById;

    /**修改人ID*/
    @ApiModelProperty(value = "修改人ID",position = 21)
    @TableField("update_by_id")
    @SrmLength(max = 50)
    private String updateById;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 22)
    @TableField("remark")
    @SrmLength(max = 1000)
    private String remark;

    /**领料单号*/
    @ApiModelProperty(value = "领料单号",position = 22)
    @TableField("material_request_number")
    @SrmLength(max = 1000)
    private String materialRequestNumber;

    /**备用字段1*/
    @ApiModelProperty(value = "备用字段1",position = 23)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段2*/
    @ApiModelProperty(value = "备用字段2",position = 24)
    @TableField("fbk2")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String fbk2;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 25)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段4*/
    @ApiModelProperty(value = "备用字段4",position = 26)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段5*/
    @ApiModelProperty(value = "备用字段5",position = 27)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段6*/
    @ApiModelProperty(value = "备用字段6",position = 28)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段7*/
    @ApiModelProperty(value = "备用字段7",position = 29)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段8*/
    @ApiModelProperty(value = "备用字段8",position = 30)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**备用字段9*/
    @ApiModelProperty(value = "备用字段9",position = 31)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**备用字段10*/
    @ApiModelProperty(value = "备用字段10",position = 32)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /** 物料类型 1- 普通物料  2-回收料*/
    @TableField(value = "material_classify")
    @ApiModelProperty(value = "物料类型 1- 普通物料  2-回收料",position = 33)
    @SrmLength(max = 50)
    private String materialClassify;

    @ApiModelProperty(value = "申领人接收地点",position = 34)
    @SrmLength(max = 500)
    @TableField(value = "receive_address")
    private String receiveAddress;

    @ApiModelProperty(value = "申领人电话",position = 34)
    @SrmLength(max = 50)
    @TableField(value = "receive_account")
    private String receiveTel;

    @ApiModelProperty(value = "包装",position = 34)
    @TableField(value = "packages")
    private String packages;

}
