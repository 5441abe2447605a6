package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.BusinessModuleItem;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购合同行
 */
@EqualsAndHashCode(callSuper = false)
@Data
@TableName("purchase_contract_item")
@ReadConfig(ReadConfigType.ITEM)
@BusinessModuleItem(module = "contract")
@Accessors(chain = true)
@ApiModel(value = "purchase_contract_item对象", description = "采购合同行")
public class PurchaseContractItem extends BaseEntity {
    /**
     * 系统默认版本号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 头表id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "头表id", position = 3)
    @SrmLength(max = 50)
    private String headId;
    /**
     * 行号
     */
    @TableField("item_number")
    @ApiModelProperty(value = "行号", position = 4)
    @SrmLength(max = 100)
    private String itemNumber;
    /**
     * 工厂
     */
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂代码", position = 5)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;
    /**
     * 工厂名称
     */
    @TableField("factory_name")
    @ApiModelProperty(value = "工厂名称", position = 6)
    @SrmLength(max = 100)
    private String factoryName;
    /**
     * 库存地点
     */
    @TableField(value = "storage_location")
    @ApiModelProperty(value = "库存地点代码", position = 7)
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String storageLocation;
    /**
     * 库存地点名称
     */
    @TableField("storage_location_name")
    @ApiModelProperty(value = "库存地点名称", position = 8)
    @SrmLength(max = 100)
    private String storageLocationName;
    /**
     * 物料唯一标识
     */
    @TableField("material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 9)
    @SrmLength(max = 50)
    private String materialId;
    /**
     * 物料编码
     */
    @TableField("material_number")
    @ApiModelProperty(value = "物料编码", position = 9)
    @SrmLength(max = 100)
    private String materialNumber;
    /**
     * 物料描述
     */
    @TableField("material_desc")
    @ApiModelProperty(value = "物料描述", position = 10)
    @SrmLength(max = 1000)
    private String materialDesc;
    /**
     * Material name
     */
    @TableField("material_name")
    @ApiModelProperty(value = "物料名称")
    private String materialName;
    /**
     * 物料规格
     */
    @TableField("material_spec")
    @ApiModelProperty(value = "物料规格", position = 11)
    @SrmLength(max = 100)
    private String materialSpec;
    /**
     * 物料组
     */
    @TableField("material_group")
    @ApiModelProperty(value = "物料组", position = 12)
    @Dict(dicCode = "MaterialGroup")
    @SrmLength(max = 100)
    private String materialGroup;
    /**
     * 物料组名称
     */
    @TableField("material_group_name")
    @ApiModelProperty(value = "物料组名称", position = 13)
    @SrmLength(max = 100)
    private String materialGroupName;
    /**
     * 采购周期
     */
    @TableField("purchase_cycle")
    @ApiModelProperty(value = "采购周期", position = 14)
    @SrmLength(max = 100)
    private String purchaseCycle;

    /**
     * 采购类型
     */
    @TableField("purchase_type")
    @ApiModelProperty(value = "采购类型", position = 15)
    @SrmLength(max = 100)
    private String purchaseType;
    /**
     * 需求日期
     */
    @TableField("require_date")
    @ApiModelProperty(value = "需求日期", position = 16)
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date requireDate;
    /**
     * 订单数量
     */
    @TableField("quantity")
    @ApiModelProperty(value = "订单数量", position = 17)
    @SrmLength(max = 12)
    private BigDecimal quantity;
    /**
     * 目标数量
     */
    @TableField("target_quantity")
    @ApiModelProperty(value = "目标数量", position = 17)
    @SrmLength(max = 12)
    private BigDecimal targetQuantity;
    /**
     * 已达成目标数量
     */
    @ApiModelProperty(value = "已达成目标数量", position = 17)
    @TableField(exist = false)
    @SrmLength(max = 12)
    private BigDecimal targetQuantityAlready;
    /**
     * 数量单位
     */
    @TableField("quantity_unit")
    @ApiModelProperty(value = "数量单位", position = 18)
    @SrmLength(max = 100)
    private String quantityUnit;
    /**
     * 最小包装量
     */
    @TableField("min_pack_quantity")
    @ApiModelProperty(value = "最小包装量", position = 19)
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;
    /**
     * 最小订单量
     */
    @TableField("min_order_quantity")
    @ApiModelProperty(value = "最小订单量", position = 20)
    @SrmLength(max = 12)
    private BigDecimal minOrderQuantity;
    /**
     * 含税价
     */
    @TableField("price")
    @ApiModelProperty(value = "含税价", position = 21)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal price;
    /**
     * 净价
     */
    @TableField("net_price")
    @ApiModelProperty(value = "净价", position = 22)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal netPrice;
    /**
     * 税码
     */
    @TableField("tax_code")
    @ApiModelProperty(value = "税码", position = 23)
    @SrmLength(max = 100)
    private String taxCode;
    /**
     * 税率
     */
    @TableField("tax_rate")
    @ApiModelProperty(value = "税率", position = 24)
    @SrmLength(max = 100)
    private String taxRate;
    /**
     * 价格单位
     */
    @TableField("price_unit")
    @ApiModelProperty(value = "价格单位", position = 25)
    @SrmLength(max = 100)
    private String priceUnit;
    /**
     * 订单单位
     */
    @TableField("order_unit")
    @ApiModelProperty(value = "订单单位", position = 26)
    @Dict(dicCode = "srmOrderUnit")
    @SrmLength(max = 100)
    private String orderUnit;
    /**
     * 采购单位
     */
    @TableField("purchase_unit")
    @ApiModelProperty(value = "采购单位", position = 35)
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100)
    private String purchaseUnit;
    /**
     * 币别
     */
    @TableField("currency")
    @ApiModelProperty(value = "币别", position = 27)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String currency;
    /**
     * 价格基数
     */
    @TableField("price_base")
    @ApiModelProperty(value = "价格基数", position = 28)
    @SrmLength(max = 100)
    private String priceBase;
    /**
     * 含税金额
     */
    @TableField("tax_amount")
    @ApiModelProperty(value = "含税金额", position = 29)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal taxAmount;
    /**
     * 未税金额
     */
    @TableField("net_amount")
    @ApiModelProperty(value = "未税金额", position = 30)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal netAmount;
    /**
     * 来源类型
     */
    @TableField("source_type")
    @ApiModelProperty(value = "来源类型", position = 31)
    @Dict(dicCode = "srmContractItemSourceType")
    @SrmLength(max = 100)
    private String sourceType;
    /**
     * 来源单号
     */
    @TableField("source_number")
    @ApiModelProperty(value = "来源单号", position = 32)
    @SrmLength(max = 100)
    private String sourceNumber;
    /**
     * 来源单行号
     */
    @TableField("source_item_number")
    @ApiModelProperty(value = "来源单行号", position = 33)
    @SrmLength(max = 100)
    private String sourceItemNumber;
    /**
     * 来源id
     */
    @TableField("source_id")
    @ApiModelProperty(value = "来源Id", position = 47)
    @SrmLength(max = 50)
    private String sourceId;
    /**
     * 来源单行id
     */
    @TableField("source_item_id")
    @ApiModelProperty(value = "来源单行id", position = 45)
    @SrmLength(max = 50)
    private String sourceItemId;
    /**
     * 需方备注
     */
    @TableField("purchase_remark")
    @ApiModelProperty(value = "需方备注", position = 34)
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /**
     * 供方备注
     */
    @TableField("supplier_remark")
    @ApiModelProperty(value = "供方备注", position = 35)
    @SrmLength(max = 1000)
    private String supplierRemark;
    /**
     * 联查id
     */
    @TableField("document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;
    /**
     * 流程行id
     */
    @TableField("document_item_id")
    @ApiModelProperty(value = "流程行Id", position = 6)
    private String documentItemId;
    /**
     * 父节点ID
     */
    @TableField("document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;
    /**
     * fbk1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 36)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 37)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 38)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 39)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 40)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 41)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 42)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 43)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 44)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 45)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * fbk11
     */
    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 46)
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * fbk12
     */
    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 47)
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * fbk13
     */
    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 48)
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * fbk14
     */
    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 49)
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * fbk15
     */
    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 50)
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * fbk16
     */
    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 51)
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * fbk17
     */
    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 52)
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * fbk18
     */
    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 53)
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * fbk19
     */
    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 54)
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20
     */
    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 55)
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 56)
    private String extendField;
    /**
     * 本年协议最终底价-协议单价
     */
    @TableField("agreement_unit_price")
    @ApiModelProperty(value = "本年协议最终底价-协议单价")
    private BigDecimal agreementUnitPrice;
    /**
     * 返利周期
     */
    @TableField("rebate_cycle")
    @ApiModelProperty(value = "返利周期")
    @Dict(dicCode = "rebateCycle")
    private String rebateCycle;
    /**
     * 协议政策执行公司范围（多选，逗号分隔）
     */
    @TableField("policy_company_scope")
    @ApiModelProperty(value = "协议政策执行公司范围")
    @Dict(dicCode = "companyScope")
    private String policyCompanyScope;
}
