/*
 * Holds one row of the purchase_processing_procedure_price table for MyBatis-Plus, with each field
 * bound to its column by @TableField and given a length cap by @SrmLength. Lombok generates the
 * getters, setters that return this so calls can be chained, and toString, equals and hashCode;
 * with no callSuper set, equals and hashCode compare only the fields declared here, not those
 * inherited from BaseHeadEntity. Fastjson serializes fbk1 to fbk20 and extendField under fixed
 * keys, so extendField appears as extend_field. participateQuantity has exist = false, so it
 * travels with the object but is never read from or written to the table.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: purchase_processing_procedure_price
 */
@TableName("purchase_processing_procedure_price")
@ApiModel(value="purchase_processing_procedure_price对象", description="管理系数")
@ReadConfig(ReadConfigType.HEAD)
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
public class PurchaseProcessingProcedurePrice extends BaseHeadEntity {
    /**
     * Java serialization checks this value when reading back a stored instance, so keeping it at 1
     * lets field changes pass that check; change it only when older serialized forms must be
     * rejected.
     */
    private static final long serialVersionUID = 1L;

    /**模板编号*/
    @ApiModelProperty(value = "模板编号",position = 2)
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**模板名称*/
    @ApiModelProperty(value = "模板名称",position = 3)
    @TableField("template_name")
    @SrmLength(max = 100)
    private String templateName;

    /**模板版本*/
    @ApiModelProperty(value = "模板版本",position = 4)
    @TableField("template_version")
    @SrmLength(max = 100)
    private String templateVersion;

    /**模板账号*/
    @ApiModelProperty(value = "模板账号",position = 5)
    @TableField("template_account")
    @SrmLength(max = 50)
    private String templateAccount;

    /**联查id*/
    @ApiModelProperty(value = "联查id",position = 6)
    @TableField("document_id")
    private String documentId;

    /**父节点id*/
    @ApiModelProperty(value = "父节点id",position = 7)
    @TableField("document_parent_id")
    private String documentParentId;

    /**单据编号*/
    @ApiModelProperty(value = "单据编号",position = 7)
    @TableField("document_number")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String documentNumber;

    /**业务账号*/
    @ApiModelProperty(value = "业务账号",position = 8)
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**单据状态0新建1启用2禁用*/
    @ApiModelProperty(value = "单据状态0新建1启用2禁用",position = 9)
    @TableField("document_status")
    @SrmLength(max = 100)
    private String documentStatus;

    /**工序编码*/
    @ApiModelProperty(value = "工序编码",position = 10)
    @TableField("procedure_number")
    @SrmLength(max = 100)
    private String procedureNumber;

    /**工序名称*/
    @ApiModelProperty(value = "工序名称",position = 11)
    @TableField("procedure_name")
    @SrmLength(max = 100)
    private String procedureName;

    /**含税单价*/
    @ApiModelProperty(value = "含税单价",position = 12)
    @TableField("price")
    @SrmLength(max = 12)
    private BigDecimal price;

    /**未税单价*/
    @ApiModelProperty(value = "未税单价",position = 13)
    @TableField("net_price")
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    /**税码*/
    @ApiModelProperty(value = "税码",position = 14)
    @TableField("tax_code")
    @SrmLength(max = 100)
    private String taxCode;

    /**税率*/
    @ApiModelProperty(value = "税率",position = 15)
    @TableField("tax_rate")
    @SrmLength(max = 100)
    private String taxRate;

    /**价格依据*/
    @ApiModelProperty(value = "价格依据",position = 15)
    @TableField("price_reason")
    @SrmLength(max = 100)
    private String priceReason;

    /**币别*/
    @ApiModelProperty(value = "币别",position = 16)
    @TableField("currency")
    @SrmLength(max = 100)
    @Dict(dicCode = "srmCurrency")
    private String currency;

    /**采购单位*/
    @ApiModelProperty(value = "采购单位",position = 17)
    @TableField("purchase_unit")
    @SrmLength(max = 100)
    private String purchaseUnit;

    /**价格基数*/
    @ApiModelProperty(value = "价格基数",position = 18)
    @TableField("price_base")
    @SrmLength(max = 100)
    private String priceBase;

    /**公司代码*/
    @ApiModelProperty(value = "公司代码",position = 19)
    @TableField("company")
    @SrmLength(max = 100)
    private String company;

    /**公司名称*/
    @ApiModelProperty(value = "公司名称",position = 20)
    @TableField("company_name")
    @SrmLength(max = 100)
    private String companyName;

    /**采购组织*/
    @ApiModelProperty(value = "采购组织",position = 21)
    @TableField("purchase_org")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**采购组织名称*/
    @ApiModelProperty(value = "采购组织名称",position = 22)
    @TableField("purchase_org_name")
    @SrmLength(max = 100)
    private String purchaseOrgName;

    /**采购组*/
    @ApiModelProperty(value = "采购组",position = 23)
    @TableField("purchase_group")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**采购组名称*/
    @ApiModelProperty(value = "采购组名称",position = 24)
    @TableField("purchase_group_name")
    @SrmLength(max = 100)
    private String purchaseGroupName;

    /**工厂代码*/
    @ApiModelProperty(value = "工厂代码",position = 25)
    @TableField("factory")
    @SrmLength(max = 100)
    private String factory;

    /**工厂名称*/
    @ApiModelProperty(value = "工厂名称",position = 26)
    @TableField("factory_name")
    @SrmLength(max = 100)
    private String factoryName;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1",position = 27)
    @TableField("fbk1")
    @JSONField(name = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @ApiModelProperty(value = "fbk2",position = 28)
    @TableField("fbk2")
    @JSONField(name = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @ApiModelProperty(value = "fbk3",position = 29)
    @TableField("fbk3")
    @JSONField(name = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @ApiModelProperty(value = "fbk4",position = 30)
    @TableField("fbk4")
    @JSONField(name = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @ApiModelProperty(value = "fbk5",position = 31)
    @TableField("fbk5")
    @JSONField(name = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @ApiModelProperty(value = "fbk6",position = 32)
    @TableField("fbk6")
    @JSONField(name = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @ApiModelProperty(value = "fbk7",position = 33)
    @TableField("fbk7")
    @JSONField(name = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @ApiModelProperty(value = "fbk8",position = 34)
    @TableField("fbk8")
    @JSONField(name = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @ApiModelProperty(value = "fbk9",position = 35)
    @TableField("fbk9")
    @JSONField(name = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @ApiModelProperty(value = "fbk10",position = 36)
    @TableField("fbk10")
    @JSONField(name = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**fbk11*/
    @ApiModelProperty(value = "fbk11",position = 37)
    @TableField("fbk11")
    @JSONField(name = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**fbk12*/
    @ApiModelProperty(value = "fbk12",position = 38)
    @TableField("fbk12")
    @JSONField(name = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**fbk13*/
    @ApiModelProperty(value = "fbk13",position = 39)
    @TableField("fbk13")
    @JSONField(name = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**fbk14*/
    @ApiModelProperty(value = "fbk14",position = 40)
    @TableField("fbk14")
    @JSONField(name = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**fbk15*/
    @ApiModelProperty(value = "fbk15",position = 41)
    @TableField("fbk15")
    @JSONField(name = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**fbk16*/
    @ApiModelProperty(value = "fbk16",position = 42)
    @TableField("fbk16")
    @JSONField(name = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**fbk17*/
    @ApiModelProperty(value = "fbk17",position = 43)
    @TableField("fbk17")
    @JSONField(name = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**fbk18*/
    @ApiModelProperty(value = "fbk18",position = 44)
    @TableField("fbk18")
    @JSONField(name = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**fbk19*/
    @ApiModelProperty(value = "fbk19",position = 45)
    @TableField("fbk19")
    @JSONField(name = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**fbk20*/
    @ApiModelProperty(value = "fbk20",position = 46)
    @TableField("fbk20")
    @JSONField(name = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段",position = 47)
    @TableField("extend_field")
    @JSONField(name = "extend_field")
    @SrmLength(max = 100)
    private String extendField;

    /**
     * 参与数量
     */
    @ApiModelProperty(value = "参与数量", position = 25)
    @TableField(exist = false)
    private Integer participateQuantity;
}
