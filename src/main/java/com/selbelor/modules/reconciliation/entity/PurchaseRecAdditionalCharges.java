package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 附加费用明细
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ToString
@TableName("purchase_rec_additional_charges")
@ApiModel(value = "purchase_rec_additional_charges对象", description = "附加费用明细")
public class PurchaseRecAdditionalCharges extends BaseEntity {
    /**
     * Class version id read by Java serialization when the class is Serializable through its
     * supertype; changing it stops instances serialized under the old value from being read back.
     */
    private static final long serialVersionUID = 1L;

	/**供应商主数据对应id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    @SrmLength(max = 50, scopeTitle = "供应商主数据对应id", scopeI18key = "i18n_field_RdXdWFIdWW_aa34e862")
	private String headId;

	/**关联id*/
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 3)
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
	private String relationId;

	/**联查id*/
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id", position = 6)
	private String documentId;


    @TableField(value = "document_item_id")
    private String documentItemId;



    /**父节点ID*/
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;
	/**供应商ELS号*/
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商ELS号", position = 4)
    @SrmLength(max = 50, scopeTitle = "供应商ELS号", scopeI18key = "i18n_field_RdXWWWy_299eb058")
	private String toElsAccount;

	/**对账单号*/
    @TableField(value = "reconciliation_number")
    @ApiModelProperty(value = "对账单号", position = 5)
    @SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key = "i18n_field_reconciliationNumber")
	private String reconciliationNumber;

	/**对账单行号*/
    @TableField(value = "item_number")
    @ApiModelProperty(value = "对账单行号", position = 6)
    @SrmLength(max = 100, scopeTitle = "行号", scopeI18key = "i18n_massProdPpapItemListf87c_rowNumber")
	private String itemNumber;

	/**行项目类型*/
    @TableField(value = "item_type")
    @ApiModelProperty(value = "行项目类型，附加费用项目", position = 7)
    @Dict(dicCode = "srmReconciliationItemType")
    @SrmLength(max = 100, scopeTitle = "行项目类型", scopeI18key = "i18n_title_lineItemType")
	private String itemType;



	/**费用单号*/
    @TableField(value = "voucher_number")
    @ApiModelProperty(value = "费用单号", position = 8)
    @SrmLength(max = 100, scopeTitle = "扣款单号", scopeI18key = "i18n_title_deductionNumber")
	private String voucherNumber;

	/**
	 * Not a table column, so MyBatis-Plus never reads or writes it. Lombok still generates
	 * setCostNumber, which fills this field. Lombok does not generate a getter, because
	 * getCostNumber is written by hand, and that getter returns voucherNumber. As a result, a
	 * value set here cannot be read back through the getter. For example, after
	 * setVoucherNumber("V1") and setCostNumber("C9"), getCostNumber() returns "V1". Lombok's
	 * toString and equals/hashCode read fields through getters when they exist, so they also show
	 * voucherNumber under this name. Only code that reads the field directly ever sees "C9".
	 */
	@TableField(exist = false)
    @SrmLength(max = 100, scopeTitle = "", scopeI18key = "")
	private String costNumber;

	/**费用单行号*/
    @TableField(value = "voucher_item_number")
    @ApiModelProperty(value = "费用单行号", position = 9)
    @SrmLength(max = 100, scopeTitle = "扣款单行号", scopeI18key = "i18n_field_VVtEy_9c7c0425")
	private String voucherItemNumber;

	/**数量*/
    @TableField(value = "voucher_quantity")
    @ApiModelProperty(value = "数量", position = 10)
    @SrmLength(max = 12, scopeTitle = "数量", scopeI18key = "i18n_field_qty")
	private BigDecimal voucherQuantity;

	/**来源类型*/
    @TableField(value = "source")
    @ApiModelProperty(value = "来源类型", position = 11)
    @Dict(dicCode = "srmAddCostSourceType")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "i18n_field_sourceType")
	private String source;

	/**关联单据类型*/
    @TableField(value = "business_type")
    @ApiModelProperty(value = "关联单据类型", position = 12)
    @Dict(dicCode = "srmAddCostType")
    @SrmLength(max = 100, scopeTitle = "关联单据类型", scopeI18key = "i18n_field_relationType")
	private String businessType;

	/**关联单据号*/
    @TableField(value = "business_id")
    @ApiModelProperty(value = "关联单据号", position = 13)
    @SrmLength(max = 50, scopeTitle = "关联单据号", scopeI18key = "i18n_field_relationDocumentId")
	private String businessId;

	/**采购物料编码*/
    @TableField(value = "material_number")
    @ApiModelProperty(value = "采购物料编码", position = 14)
    @SrmLength(max = 100, scopeTitle = "采购物料编码", scopeI18key = "i18n_title_purchaseMaterialCode")
	private String materialNumber;

	/**采购物料描述*/
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "采购物料描述", position = 15)
    @SrmLength(max = 1000, scopeTitle = "采购物料描述", scopeI18key = "i18n_title_purchaseMaterialDescription")
	private String materialDesc;

	/**采购物料规格*/
    @TableField(value = "material_spec")
    @ApiModelProperty(value = "采购物料规格", position = 16)
    @SrmLength(max = 1000, scopeTitle = "采购物料规格", scopeI18key = "i18n_title_purchaseMaterialSpecification")
	private String materialSpec;

	/**销售物料编码*/
    @TableField(value = "sale_material_number")
    @ApiModelProperty(value = "销售物料编码", position = 17)
    @SrmLength(max = 100, scopeTitle = "销售物料编码", scopeI18key = "i18n_title_salesItemCode")
	private String saleMaterialNumber;

	/**销售物料描述*/
    @TableField(value = "sale_material_desc")
    @ApiModelProperty(value = "销售物料描述", position = 18)
    @SrmLength(max = 1000, scopeTitle = "销售物料描述", scopeI18key = "i18n_title_salesItemDescription")
	private String saleMaterialDesc;

	/**销售物料规格*/
    @TableField(value = "sale_material_spec")
    @ApiModelProperty(value = "销售物料规格", position = 19)
    @SrmLength(max = 1000, scopeTitle = "销售物料规格", scopeI18key = "i18n_title_SalesmaterialSpecification")
	private String saleMaterialSpec;

	/**数量单位*/
    @TableField(value = "unit_quantity")
    @ApiModelProperty(value = "数量单位", position = 20)
    @SrmLength(max = 100, scopeTitle = "数量单位", scopeI18key = "i18n_title_quantityUnit")
	private String unitQuantity;

	/**含税单价*/
    @TableField(value = "price")
    @ApiModelProperty(value = "含税单价", position = 21)
    @SrmLength(max = 12, scopeTitle = "含税单价", scopeI18key = "i18n_field_price")
	private BigDecimal price;

	/**价格单位*/
    @TableField(value = "price_unit")
    @ApiModelProperty(value = "价格单位", position = 22)
	private Integer priceUnit;

	/**不含税单价*/
    @TableField(value = "no_tax_unit_price")
    @ApiModelProperty(value = "不含税单价", position = 23)
    @SrmLength(max = 12, scopeTitle = "不含税单价", scopeI18key = "i18n_title_unitPriceExcludingTax")
	private BigDecimal noTaxUnitPrice;

	/**含税金额*/
    @TableField(value = "total_amount")
    @ApiModelProperty(value = "含税金额", position = 24)
    @SrmLength(max = 12, scopeTitle = "含税金额", scopeI18key = "i18n_title_amountIncludTax")
	private BigDecimal totalAmount;

	/**不含税金额*/
    @TableField(value = "total_non_tax_amount")
    @ApiModelProperty(value = "不含税金额", position = 25)
    @SrmLength(max = 12, scopeTitle = "不含税金额", scopeI18key = "i18n_title_amountExcludingTax")
	private BigDecimal totalNonTaxAmount;

	/**费用类型*/
    @TableField(value = "cost_type")
    @ApiModelProperty(value = "费用类型", position = 26)
    @Dict(dicCode = "srmAddCostType")
    @SrmLength(max = 100, scopeTitle = "费用类型", scopeI18key = "i18n_field_costType")
	private String costType;

	/**费用日期(收、退货凭证/扣款项/附加费用的单据创建日期)*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "cost_time")
    @ApiModelProperty(value = "费用日期(收、退货凭证/扣款项/附加费用的单据创建日期)", position = 27)
	private Date costTime;

	/**税码*/
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码", position = 28)
    @SrmLength(max = 100, scopeTitle = "税码", scopeI18key = "i18n_field_taxCode")
	private String taxCode;

	/**税率*/
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率", position = 29)
    @SrmLength(max = 12, scopeTitle = "税率", scopeI18key = "i18n_title_taxRate")
	private BigDecimal taxRate;

	/**币别*/
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别", position = 30)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100, scopeTitle = "币别", scopeI18key = "i18n_field_currency")
	private String currency;

	/**公司*/
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 31)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100, scopeTitle = "公司", scopeI18key = "i18n_massProdHead9f6_companyCode")
	private String company;

	/**采购组织*/
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 32)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100, scopeTitle = "采购组织", scopeI18key = "i18n_field_purchaseOrg")
	private String purchaseOrg;

	/**费用原因*/
    @TableField(value = "cost_reason")
    @ApiModelProperty(value = "费用原因", position = 33)
    @Dict(dicCode = "srmAddCostReason")
    @SrmLength(max = 1000, scopeTitle = "费用原因", scopeI18key = "i18n_field_costReason")
	private String costReason;

	/**费用说明*/
    @TableField(value = "cost_instruction")
    @ApiModelProperty(value = "费用说明", position = 34)
    @SrmLength(max = 100, scopeTitle = "费用说明", scopeI18key = "i18n_field_costInstruction")
	private String costInstruction;

	/**采购备注*/
    @TableField(value = "purchase_remark")
    @ApiModelProperty(value = "采购备注", position = 35)
    @SrmLength(max = 1000, scopeTitle = "采购方备注", scopeI18key = "i18n_field_purRemark")
	private String purchaseRemark;

	/**销售备注*/
    @TableField(value = "sale_remark")
    @ApiModelProperty(value = "销售备注", position = 36)
    @SrmLength(max = 1000, scopeTitle = "销售方备注", scopeI18key = "i18n_field_XlCqd_5bef994c")
	private String saleRemark;

	/**extendfields*/
    @TableField(value = "extendFields")
    @ApiModelProperty(value = "extendfields", position = 37)
	private String extendfields;

	/**fbk1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 38)
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;

	/**fbk2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 39)
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;

	/**fbk3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 40)
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;

	/**fbk4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 41)
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;

	/**fbk5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 42)
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;

	/**fbk6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 43)
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;

	/**fbk7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 44)
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;

	/**fbk8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 45)
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;

	/**fbk9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 46)
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;

	/**fbk10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 47)
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;

	/**fbk11*/
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 48)
    @SrmLength(max = 100, scopeTitle = "fbk11", scopeI18key = "i18n_field_WWWWW_5cb818f")
	private String fbk11;

	/**fbk12*/
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 49)
    @SrmLength(max = 100, scopeTitle = "fbk12", scopeI18key = "i18n_field_WWWWW_5cb8190")
	private String fbk12;

	/**fbk13*/
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 50)
    @SrmLength(max = 100, scopeTitle = "fbk13", scopeI18key = "i18n_field_WWWWW_5cb8191")
	private String fbk13;

	/**fbk14*/
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 51)
    @SrmLength(max = 100, scopeTitle = "fbk14", scopeI18key = "i18n_field_WWWWW_5cb8192")
	private String fbk14;

	/**fbk15*/
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 52)
    @SrmLength(max = 100, scopeTitle = "fbk15", scopeI18key = "i18n_field_WWWWW_5cb8193")
	private String fbk15;

	/**fbk16*/
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 53)
    @SrmLength(max = 100, scopeTitle = "fbk16", scopeI18key = "i18n_field_WWWWW_5cb8194")
	private String fbk16;

	/**fbk17*/
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 54)
    @SrmLength(max = 100, scopeTitle = "fbk17", scopeI18key = "i18n_field_WWWWW_5cb8195")
	private String fbk17;

	/**fbk18*/
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 55)
    @SrmLength(max = 100, scopeTitle = "fbk18", scopeI18key = "i18n_field_WWWWW_5cb8196")
	private String fbk18;

	/**fbk19*/
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 56)
    @SrmLength(max = 100, scopeTitle = "fbk19", scopeI18key = "i18n_field_WWWWW_5cb8197")
	private String fbk19;

	/**fbk20*/
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 57)
    @SrmLength(max = 100, scopeTitle = "fbk20", scopeI18key = "i18n_field_WWWWW_5cb81ad")
	private String fbk20;





    /**
     * Not a table column; it only carries a per-row flag in memory or in JSON, with API position
     * 77. It is a Boolean wrapper rather than a primitive, so an unset row holds null, which is
     * distinct from false, and callers must handle null before unboxing. For a wrapper field
     * Lombok keeps the get and set prefixes, so the accessors are getIsCheck and setIsCheck.
     * Jackson therefore exposes the property as isCheck.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "是否被勾选", position = 77)
    private Boolean isCheck;

    /** The cost number is read from the voucher number. */
    public String getCostNumber() {
        // Returns voucherNumber unchanged, with no fallback, so the result is null whenever
        // voucherNumber is null. Serializers and Lombok's generated toString and equals/hashCode
        // use this getter for the costNumber property, so any change here alters JSON output,
        // logging and equality. Code that needs the value stored through setCostNumber has to read
        // the field directly.
        return voucherNumber;
    }

}
