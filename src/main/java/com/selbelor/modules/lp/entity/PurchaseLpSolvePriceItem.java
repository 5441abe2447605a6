/*
 * Holds one price row tied to a linear-programming solve header through headId, mapped by
 * MyBatis-Plus onto table purchase_lp_solve_price_item with each instance field bound to its
 * snake_case column by @TableField. A row carries material and supplier identity, net and
 * tax-inclusive prices as BigDecimal, currency, tax code and rate, organisational codes, an
 * order-unit fraction split into denominator and molecule integers, an untyped extendFields value
 * and twenty spare string columns. Lombok @Data generates accessors, equals, hashCode and
 * toString, and @Accessors(chain = true) makes each setter return this so assignments chain.
 * @SrmLength declares a max of 50 on the id fields and up to 1000 on descriptive text.
 */
package com.selbelor.modules.lp.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 线性规划管理求解行(价格主数据)
 */
@Data
@TableName("purchase_lp_solve_price_item")
@ApiModel(value = "purchase_lp_solve_price_item对象", description = "线性规划管理求解行(价格主数据)")
@ReadConfig(ReadConfigType.ITEM)
@Accessors(chain = true)
public class PurchaseLpSolvePriceItem extends BaseEntity {
    /**
     * Static, so MyBatis-Plus maps no column for it. Java serialization uses it when instances are
     * serialized through a Serializable supertype. Keeping it at 1L while fields are added leaves
     * older serialized rows readable as long as the changes stay compatible. Changing it makes
     * earlier serialized forms fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 头id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "头id", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**
     * 关联id
     */
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 3)
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 分母
     */
    @TableField("denominator")
    @ApiModelProperty(value = "订单单位的分母", position = 26)
    private Integer denominator;

    /**
     * 分子
     */
    @TableField("molecule")
    @ApiModelProperty(value = "订单单位的分子", position = 27)
    private Integer molecule;

    /**
     * 单据编号
     */
    @TableField("document_number")
    @ApiModelProperty(value = "单据编号", position = 4)
    @SrmLength(max = 100)
    private String documentNumber;
    /**
     * 价格记录编号
     */
    @TableField("info_record_number")
    @ApiModelProperty(value = "价格记录编号", position = 5)
    @SrmLength(max = 100)
    private String infoRecordNumber;
    /**
     * 价格记录状态
     */
    @TableField("info_record_status")
    @ApiModelProperty(value = "价格记录状态", position = 6)
    @SrmLength(max = 100)
    private String infoRecordStatus;
    /**
     * 物料ID
     */
    @TableField("material_id")
    @ApiModelProperty(value = "物料ID", position = 7)
    @SrmLength(max = 50)
    private String materialId;
    /**
     * 物料编号
     */
    @TableField("material_number")
    @ApiModelProperty(value = "物料编号", position = 7)
    @SrmLength(max = 100)
    private String materialNumber;
    /**
     * 物料描述
     */
    @TableField("material_desc")
    @ApiModelProperty(value = "物料描述", position = 8)
    @SrmLength(max = 1000)
    private String materialDesc;
    /**
     * 物料名称
     */
    @TableField("material_name")
    @ApiModelProperty(value = "物料名称", position = 9)
    @SrmLength(max = 100)
    private String materialName;
    /**
     * 物料分类级别编码
     */
    @TableField("cate_level_code")
    @ApiModelProperty(value = "物料分类级别编码", position = 10)
    @SrmLength(max = 100)
    private String cateLevelCode;
    /**
     * 物料规格
     */
    @TableField("material_spec")
    @ApiModelProperty(value = "物料规格", position = 11)
    @SrmLength(max = 1000)
    private String materialSpec;
    /**
     * 物料类型
     */
    @TableField("material_type")
    @ApiModelProperty(value = "物料类型编码", position = 12)
    @SrmLength(max = 100)
    private String materialType;
    /**
     * 物料类型名称
     */
    @TableField("material_type_name")
    @ApiModelProperty(value = "物料类型名称", position = 13)
    @SrmLength(max = 100)
    private String materialTypeName;
    /**
     * 物料品牌
     */
    @TableField("brand")
    @ApiModelProperty(value = "物料品牌", position = 14)
    @SrmLength(max = 100)
    private String brand;
    /**
     * 物料组
     */
    @TableField("material_group")
    @ApiModelProperty(value = "物料组编码", position = 15)
    @SrmLength(max = 100)
    private String materialGroup;
    /**
     * 物料分类编码
     */
    @TableField("cate_code")
    @ApiModelProperty(value = "物料分类编码", position = 16)
    @SrmLength(max = 100)
    private String cateCode;
    /**
     * 物料分类名称
     */
    @TableField("cate_name")
    @ApiModelProperty(value = "物料分类名称", position = 17)
    @SrmLength(max = 100)
    private String cateName;
    /**
     * 供应商ELS号
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商ELS号", position = 18)
    @SrmLength(max = 100)
    private String toElsAccount;
    /**
     * 供应商编码
     */
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商编码", position = 19)
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 20)
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 不含税价
     */
    @TableField("net_price")
    @ApiModelProperty(value = "不含税价", position = 21)
    @SrmLength(max = 12)
    private BigDecimal netPrice;
    /**
     * 含税价
     */
    @TableField("price")
    @ApiModelProperty(value = "含税价", position = 22)
    @SrmLength(max = 12)
    private BigDecimal price;
    /**
     * 币别
     */
    @TableField("currency_code")
    @ApiModelProperty(value = "币别", position = 23)
    @SrmLength(max = 100)
    private String currencyCode;
    /**
     * 税码
     */
    @TableField("tax_code")
    @ApiModelProperty(value = "税码", position = 24)
    @SrmLength(max = 100)
    private String taxCode;
    /**
     * 税率
     */
    @TableField("tax_rate")
    @ApiModelProperty(value = "税率", position = 25)
    @SrmLength(max = 100)
    private String taxRate;
    /**
     * 价格单位
     */
    @TableField("price_unit")
    @ApiModelProperty(value = "价格单位", position = 26)
    @SrmLength(max = 100)
    private String priceUnit;


    /**
     * 公司
     */
    @TableField("company")
    @ApiModelProperty(value = "公司", position = 27)
    @SrmLength(max = 100)
    private String company;
    /**
     * 工厂编码
     */
    @TableField("factory")
    @ApiModelProperty(value = "工厂编码", position = 28)
    @SrmLength(max = 100)
    private String factory;
    /**
     * 采购组织
     */
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织", position = 29)
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**
     * 采购组编码
     */
    @TableField("purchase_group")
    @ApiModelProperty(value = "采购组编码", position = 30)
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**
     * 备注
     */
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 31)
    @SrmLength(max = 1000)
    private String remark;
    /**
     * 扩展字段
     */
    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 32)
    private Object extendFields;
    /**
     * 备用字段1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段", position = 33)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段", position = 34)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * 备用字段3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段", position = 35)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * 备用字段4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段", position = 36)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * 备用字段5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段", position = 37)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 备用字段6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段", position = 38)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * 备用字段7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段", position = 39)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * 备用字段8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段", position = 40)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * 备用字段9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段", position = 41)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * 备用字段10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段", position = 42)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 备用字段11
     */
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段", position = 43)
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * 备用字段12
     */
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段", position = 44)
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * 备用字段13
     */
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段", position = 45)
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * 备用字段14
     */
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段", position = 46)
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * 备用字段15
     */
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段", position = 47)
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * 备用字段16
     */
    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段", position = 48)
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * 备用字段17
     */
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段", position = 49)
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * 备用字段18
     */
    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段", position = 50)
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * 备用字段19
     */
    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段", position = 51)
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * 备用字段20
     */
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段", position = 52)
    @SrmLength(max = 100)
    private String fbk20;

}
