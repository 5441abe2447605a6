/*
 * Maps one row of the sale_processing_procedure_price_item table to a MyBatis-Plus entity, with
 * each field bound to its column through @TableField. The same fields are also Excel columns
 * through @Excel, with the header taken from the name attribute, and Swagger model properties
 * listed in declaration order from position 2 up to 50. headId has no @Excel annotation, so it is
 * left out of spreadsheet columns while still being persisted. Lombok @Data generates the
 * accessors and toString. @Accessors(chain = true) makes each setter return this, so calls such as
 * setPrice(p).setNetPrice(n) can be chained. @EqualsAndHashCode(callSuper = false) compares only
 * the fields declared here and ignores anything inherited from BaseEntity. The status, tax rate
 * and price base values are stored as text, so a status check must compare against "1" and not the
 * number 1. The gross price and net price are separate columns, and nothing in this class computes
 * one from the other.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: sale_processing_procedure_price_item
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("sale_processing_procedure_price_item")
@ApiModel(value = "sale_processing_procedure_price_item对象", description = "")
@ReadConfig(value = ReadConfigType.ITEM)
public class SaleProcessingProcedurePriceItem extends BaseEntity {

    /**
     * Fixing the version at 1 stops Java serialization from deriving one from the class shape. As
     * a result, adding, removing or reordering the column fields below does not by itself make
     * previously serialized instances unreadable. The field has an effect only when the class is
     * Serializable through its superclass.
     */
    private static final long serialVersionUID = 1L;

    /**头表id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id", position = 2)
    private java.lang.String headId;
    /**relationId*/
    @Excel(name = "relationId" , width = 15)
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "relationId", position = 3)
    private java.lang.String relationId;
    /**联查id*/
    @Excel(name = "联查id" , width = 15)
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id", position = 4)
    private java.lang.Object documentId;
    /**父节点id*/
    @Excel(name = "父节点id" , width = 15)
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点id", position = 5)
    private java.lang.Object documentParentId;
    /**业务账号*/
    @Excel(name = "业务账号" , width = 15)
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 6)
    private java.lang.String busAccount;
    /**单据状态0新建1启用2禁用*/
    @Excel(name = "单据状态0新建1启用2禁用" , width = 15)
    @TableField(value = "document_status")
    @ApiModelProperty(value = "单据状态0新建1启用2禁用", position = 7)
    private java.lang.String documentStatus;
    /**工序编码*/
    @Excel(name = "工序编码" , width = 15)
    @TableField(value = "procedure_number")
    @ApiModelProperty(value = "工序编码", position = 8)
    private java.lang.String procedureNumber;
    /**工序名称*/
    @Excel(name = "工序名称" , width = 15)
    @TableField(value = "procedure_name")
    @ApiModelProperty(value = "工序名称", position = 9)
    private java.lang.String procedureName;
    /**用量*/
    @Excel(name = "用量" , width = 15)
    @TableField(value = "quantity")
    @ApiModelProperty(value = "用量", position = 10)
    private java.math.BigDecimal quantity;
    /**含税单价*/
    @Excel(name = "含税单价" , width = 15)
    @TableField(value = "price")
    @ApiModelProperty(value = "含税单价", position = 11)
    private java.math.BigDecimal price;
    /**未税单价*/
    @Excel(name = "未税单价" , width = 15)
    @TableField(value = "net_price")
    @ApiModelProperty(value = "未税单价", position = 12)
    private java.math.BigDecimal netPrice;
    /**税码*/
    @Excel(name = "税码" , width = 15)
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码", position = 13)
    private java.lang.String taxCode;
    /**税率*/
    @Excel(name = "税率" , width = 15)
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率", position = 14)
    private java.lang.String taxRate;
    /**币别*/
    @Excel(name = "币别" , width = 15)
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别", position = 15)
    private java.lang.String currency;
    /**采购单位*/
    @Excel(name = "采购单位" , width = 15)
    @TableField(value = "purchase_unit")
    @ApiModelProperty(value = "采购单位", position = 16)
    private java.lang.String purchaseUnit;
    /**价格基数*/
    @Excel(name = "价格基数" , width = 15)
    @TableField(value = "price_base")
    @ApiModelProperty(value = "价格基数", position = 17)
    private java.lang.String priceBase;
    /**公司代码*/
    @Excel(name = "公司代码" , width = 15)
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 18)
    private java.lang.String company;
    /**公司名称*/
    @Excel(name = "公司名称" , width = 15)
    @TableField(value = "company_name")
    @ApiModelProperty(value = "公司名称", position = 19)
    private java.lang.String companyName;
    /**采购组织*/
    @Excel(name = "采购组织" , width = 15)
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 20)
    private java.lang.String purchaseOrg;
    /**采购组织名称*/
    @Excel(name = "采购组织名称" , width = 15)
    @TableField(value = "purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 21)
    private java.lang.String purchaseOrgName;
    /**采购组*/
    @Excel(name = "采购组" , width = 15)
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组", position = 22)
    private java.lang.String purchaseGroup;
    /**采购组名称*/
    @Excel(name = "采购组名称" , width = 15)
    @TableField(value = "purchase_group_name")
    @ApiModelProperty(value = "采购组名称", position = 23)
    private java.lang.String purchaseGroupName;
    /**工厂代码*/
    @Excel(name = "工厂代码" , width = 15)
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂代码", position = 24)
    private java.lang.String factory;
    /**工厂名称*/
    @Excel(name = "工厂名称" , width = 15)
    @TableField(value = "factory_name")
    @ApiModelProperty(value = "工厂名称", position = 25)
    private java.lang.String factoryName;
    /**创建人ID*/
    @Excel(name = "创建人ID" , width = 15)
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 26)
    private java.lang.String createById;
    /**修改人ID*/
    @Excel(name = "修改人ID" , width = 15)
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 27)
    private java.lang.String updateById;
    /**fbk1*/
    @Excel(name = "fbk1" , width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 28)
    private java.lang.String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2" , width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 29)
    private java.lang.String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3" , width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 30)
    private java.lang.String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4" , width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 31)
    private java.lang.String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5" , width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 32)
    private java.lang.String fbk5;
    /**fbk6*/
    @Excel(name = "fbk6" , width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 33)
    private java.lang.String fbk6;
    /**fbk7*/
    @Excel(name = "fbk7" , width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 34)
    private java.lang.String fbk7;
    /**fbk8*/
    @Excel(name = "fbk8" , width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 35)
    private java.lang.String fbk8;
    /**fbk9*/
    @Excel(name = "fbk9" , width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 36)
    private java.lang.String fbk9;
    /**fbk10*/
    @Excel(name = "fbk10" , width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 37)
    private java.lang.String fbk10;
    /**fbk11*/
    @Excel(name = "fbk11" , width = 15)
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 38)
    private java.lang.String fbk11;
    /**fbk12*/
    @Excel(name = "fbk12" , width = 15)
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 39)
    private java.lang.String fbk12;
    /**fbk13*/
    @Excel(name = "fbk13" , width = 15)
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 40)
    private java.lang.String fbk13;
    /**fbk14*/
    @Excel(name = "fbk14" , width = 15)
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 41)
    private java.lang.String fbk14;
    /**fbk15*/
    @Excel(name = "fbk15" , width = 15)
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 42)
    private java.lang.String fbk15;
    /**fbk16*/
    @Excel(name = "fbk16" , width = 15)
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 43)
    private java.lang.String fbk16;
    /**fbk17*/
    @Excel(name = "fbk17" , width = 15)
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 44)
    private java.lang.String fbk17;
    /**fbk18*/
    @Excel(name = "fbk18" , width = 15)
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 45)
    private java.lang.String fbk18;
    /**fbk19*/
    @Excel(name = "fbk19" , width = 15)
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 46)
    private java.lang.String fbk19;
    /**fbk20*/
    @Excel(name = "fbk20" , width = 15)
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 47)
    private java.lang.String fbk20;
    /**扩展字段*/
    @Excel(name = "扩展字段" , width = 15)
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 48)
    private java.lang.String extendField;
    /**remark*/
    @Excel(name = "remark" , width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "remark", position = 49)
    private java.lang.String remark;
    /**价格依据*/
    @Excel(name = "价格依据" , width = 15)
    @TableField(value = "price_reason")
    @ApiModelProperty(value = "价格依据", position = 50)
    private java.lang.String priceReason;
}
