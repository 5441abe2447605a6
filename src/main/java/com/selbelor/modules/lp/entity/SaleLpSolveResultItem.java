/*
 * Maps one row of the sale_lp_solve_result_item table to a MyBatis-Plus entity. Each row pairs a
 * material with a supplier and records prices, order-unit conversion factors, and the quota
 * reached both by the automatic solve and by manual intervention. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString, and @Accessors(chain = true) makes every setter
 * return this, so calls can be chained as in new SaleLpSolveResultItem().setHeadId(h).setPrice(p).
 * The class computes none of its derived values: resultPrice, resultAmount and quotaDif hold
 * whatever the caller sets. As a worked case of the stored formulas, a price of 10 with molecule 3
 * and denominator 2 gives a resultPrice of 15, and a resultQuantity of 4 then gives a resultAmount
 * of 60. ReadConfig with ReadConfigType.ITEM tags the entity at item level, and the
 * @ApiModelProperty positions order the fields in the generated Swagger documentation.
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
 * @Description: sale_lp_solve_result_item
 */
@Data
@Accessors(chain = true)
@TableName("sale_lp_solve_result_item")
@ApiModel(value = "sale_lp_solve_result_item对象", description = "线性规划管理求解行(运行结果)")
@ReadConfig(value = ReadConfigType.ITEM)
public class SaleLpSolveResultItem extends BaseEntity {

    /**
     * Fixed version id for Java serialization. Keeping it at 1L lets previously serialized
     * instances still deserialize after compatible field changes, while changing it makes those
     * instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
    @TableField("head_id")
    @ApiModelProperty(value = "头id",position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**关联id*/
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id",position = 3)
    @SrmLength(max = 50)
    private String relationId;
    /**单据编号*/
    @TableField("document_number")
    @ApiModelProperty(value = "单据编号",position = 4)
    @SrmLength(max = 100)
    private String documentNumber;
    /**行状态*/
    @TableField("item_status")
    @ApiModelProperty(value = "行状态",position = 5)
    @SrmLength(max = 100)
    private String itemStatus;
    /**物料*/
    @TableField("material_id")
    @ApiModelProperty(value = "物料ID",position = 7)
    @SrmLength(max = 50)
    private String materialId;
    /**物料编号*/
    @TableField("material_number")
    @ApiModelProperty(value = "物料编号",position = 6)
    @SrmLength(max = 100)
    private String materialNumber;
    /**物料描述*/
    @TableField("material_desc")
    @ApiModelProperty(value = "物料描述",position = 7)
    @SrmLength(max = 1000)
    private String materialDesc;
    /**物料名称*/
    @TableField("material_name")
    @ApiModelProperty(value = "物料名称",position = 8)
    @SrmLength(max = 100)
    private String materialName;
    /**物料分类级别编码*/
    @TableField("cate_level_code")
    @ApiModelProperty(value = "物料分类级别编码",position = 9)
    @SrmLength(max = 100)
    private String cateLevelCode;
    /**物料规格*/
    @TableField("material_spec")
    @ApiModelProperty(value = "物料规格",position = 10)
    @SrmLength(max = 1000)
    private String materialSpec;
    /**物料类型*/
    @TableField("material_type")
    @ApiModelProperty(value = "物料类型编码",position = 11)
    @SrmLength(max = 100)
    private String materialType;
    /**物料类型*/
    @TableField("material_type_name")
    @ApiModelProperty(value = "物料类型名称",position = 12)
    @SrmLength(max = 100)
    private String materialTypeName;
    /**品牌*/
    @TableField("brand")
    @ApiModelProperty(value = "物料品牌",position = 13)
    @SrmLength(max = 100)
    private String brand;
    /**物料组*/
    @TableField("material_group")
    @ApiModelProperty(value = "物料组编码",position = 14)
    @SrmLength(max = 100)
    private String materialGroup;
    /**分类编码*/
    @TableField("cate_code")
    @ApiModelProperty(value = "物料分类编码",position = 15)
    @SrmLength(max = 100)
    private String cateCode;
    /**分类名称*/
    @TableField("cate_name")
    @ApiModelProperty(value = "物料分类名称",position = 16)
    @SrmLength(max = 100)
    private String cateName;
    /**供应商ELS号*/
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商ELS号",position = 17)
    @SrmLength(max = 100)
    private String toElsAccount;
    /**供应商编码*/
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商编码",position = 18)
    @SrmLength(max = 100)
    private String supplierCode;
    /**供应商*/
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 19)
    @SrmLength(max = 100)
    private String supplierName;
    /**不含税价*/
    @TableField("net_price")
    @ApiModelProperty(value = "不含税价",position = 20)
    @SrmLength(max = 12)
    private BigDecimal netPrice;
    /**含税单价*/
    @TableField("price")
    @ApiModelProperty(value = "含税价",position = 21)
    @SrmLength(max = 12)
    private BigDecimal price;
    /**币别*/
    @TableField("currency_code")
    @ApiModelProperty(value = "币别",position = 22)
    @SrmLength(max = 100)
    private String currencyCode;
    /**税码*/
    @TableField("tax_code")
    @ApiModelProperty(value = "税码",position = 23)
    @SrmLength(max = 100)
    private String taxCode;
    /**税率 %*/
    @TableField("tax_rate")
    @ApiModelProperty(value = "税率",position = 24)
    @SrmLength(max = 100)
    private String taxRate;
    /**价格单位*/
    @TableField("price_unit")
    @ApiModelProperty(value = "价格单位",position = 25)
    @SrmLength(max = 100)
    private String priceUnit;
    /**订单单位的分母*/
    @TableField("denominator")
    @ApiModelProperty(value = "订单单位的分母",position = 26)
    private Integer denominator;
    /**订单单位的分子*/
    @TableField("molecule")
    @ApiModelProperty(value = "订单单位的分子",position = 27)
    private Integer molecule;
    /**换算含税单价=含税单价*订单单位的分子/订单单位的分母*/
    @TableField("result_price")
    @ApiModelProperty(value = "换算含税单价=含税单价*订单单位的分子/订单单位的分母",position = 28)
    @SrmLength(max = 12)
    private BigDecimal resultPrice;
    /**配额数量*/
    @TableField("result_quantity")
    @ApiModelProperty(value = "配额数量",position = 29)
    @SrmLength(max = 12)
    private BigDecimal resultQuantity;
    /**配额金额==换算含税单价*自动配额数量*/
    @TableField("result_amount")
    @ApiModelProperty(value = "配额金额==换算含税单价*自动配额数量",position = 30)
    @SrmLength(max = 12)
    private BigDecimal resultAmount;
    /**自动计算配额比例*/
    @TableField("result_quantity_percent")
    @ApiModelProperty(value = "配额数量比例",position = 31)
    @SrmLength(max = 12)
    private BigDecimal resultQuantityPercent;
    /**配额协议比例*/
    @TableField("quota_protocol_percent")
    @ApiModelProperty(value = "配额协议比例",position = 32)
    @SrmLength(max = 12)
    private BigDecimal quotaProtocolPercent;
    /**配额差=自动计算配额比例-配额协议配额比例*/
    @TableField("quota_dif")
    @ApiModelProperty(value = "配额差=自动计算配额比例-配额协议配额比例",position = 33)
    @SrmLength(max = 12)
    private BigDecimal quotaDif;
    /**人工干预配额数量*/
    @TableField("result_person_quantity")
    @ApiModelProperty(value = "人工干预配额数量",position = 34)
    @SrmLength(max = 12)
    private BigDecimal resultPersonQuantity;
    /**人工干预配额金额*/
    @TableField("result_person_amount")
    @ApiModelProperty(value = "人工干预配额金额",position = 35)
    @SrmLength(max = 12)
    private BigDecimal resultPersonAmount;
    /**人工干预配额数量比例*/
    @TableField("result_person_quantity_percent")
    @ApiModelProperty(value = "人工干预配额数量比例",position = 36)
    @SrmLength(max = 12)
    private BigDecimal resultPersonQuantityPercent;
    /**人工干预配额超差*/
    @TableField("result_person_quota_super_dif")
    @ApiModelProperty(value = "人工干预配额超差",position = 37)
    @SrmLength(max = 12)
    private BigDecimal resultPersonQuotaSuperDif;
    /**备注*/
    @TableField("remark")
    @ApiModelProperty(value = "备注",position = 38)
    @SrmLength(max = 1000)
    private String remark;
    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段",position = 39)
    private Object extendFields;
    /**备用字段1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段",position = 40)
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段",position = 41)
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段",position = 42)
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段",position = 43)
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段",position = 44)
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段",position = 45)
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段7*/
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段",position = 46)
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段",position = 47)
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段",position = 48)
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段",position = 49)
    @SrmLength(max = 100)
    private String fbk10;
    /**备用字段11*/
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段",position = 50)
    @SrmLength(max = 100)
    private String fbk11;
    /**备用字段12*/
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段",position = 51)
    @SrmLength(max = 100)
    private String fbk12;
    /**备用字段13*/
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段",position = 52)
    @SrmLength(max = 100)
    private String fbk13;
    /**备用字段14*/
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段",position = 53)
    @SrmLength(max = 100)
    private String fbk14;
    /**备用字段15*/
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段",position = 54)
    @SrmLength(max = 100)
    private String fbk15;
    /**备用字段16*/
    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段",position = 55)
    @SrmLength(max = 100)
    private String fbk16;
    /**备用字段17*/
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段",position = 56)
    @SrmLength(max = 100)
    private String fbk17;
    /**备用字段18*/
    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段",position = 57)
    @SrmLength(max = 100)
    private String fbk18;
    /**备用字段19*/
    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段",position = 58)
    @SrmLength(max = 100)
    private String fbk19;
    /**备用字段20*/
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段",position = 59)
    @SrmLength(max = 100)
    private String fbk20;
}
