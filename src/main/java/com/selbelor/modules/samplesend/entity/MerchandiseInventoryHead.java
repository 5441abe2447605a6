/*
 * Maps one row of the mcn_merchandise_inventory_head table through MyBatis-Plus, holding template
 * identity, material data, company, brand, inventory location and the balance, alert, assigned and
 * sold quantities as BigDecimal. Fields marked @Dict carry codes paired with a dictionary or table
 * lookup, and @KeyWord marks two code fields for that annotation's handling. The quantity and
 * baseItem fields have exist = false, so they are never read from or written to the table and must
 * be filled by calling code, with baseItem holding the line rows. Lombok generates the accessors,
 * except for the hand-written setBaseItem.
 */
package com.selbelor.modules.samplesend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@Accessors(chain = true)
@TableName("mcn_merchandise_inventory_head")
@ApiModel(value="mcn_merchandise_inventory_head对象", description="商品库存管理头信息")
public class MerchandiseInventoryHead extends BaseEntity {
    /**
     * A fixed version id keeps serialized instances readable after compatible changes to the
     * fields; change it only when the serialized form must stop matching older data.
     */
    private static final long serialVersionUID = 1L;

    /**模板编码*/
    @ApiModelProperty(value = "模板编码")
    @TableField(value = "template_number")
    private java.lang.String templateNumber;

    /**模板名称*/
    @ApiModelProperty(value = "模板名称")
    @TableField(value = "template_name")
    private java.lang.String templateName;

    /**模板版本*/
    @ApiModelProperty(value = "模板版本")
    @TableField(value = "template_version")
    private java.lang.Integer templateVersion;

    /**模板账号*/
    @ApiModelProperty(value = "模板账号")
    @TableField(value = "template_account")
    private java.lang.String templateAccount;

    /**物料编码*/
    @ApiModelProperty(value = "物料编码")
    @TableField(value = "supplier_no")
    @KeyWord
    private java.lang.String supplierNo;

    /**物料名称*/
    @ApiModelProperty(value = "物料名称")
    @TableField(value = "supplier_name")
    private java.lang.String supplierName;

    /**物料描述*/
    @ApiModelProperty(value = "物料描述")
    @TableField(value = "supplier_desc")
    private java.lang.String supplierDesc;

    /**物料规格*/
    @ApiModelProperty(value = "物料规格")
    @TableField(value = "supplier_standards")
    private java.lang.String supplierStandards;

    /**物料组*/
    @ApiModelProperty(value = "物料组")
    @TableField(value = "supplier_group")
    private java.lang.String supplierGroup;

    /**物料组名称*/
    @ApiModelProperty(value = "物料组名称")
    @TableField(value = "supplier_group_name")
    private java.lang.String supplierGroupName;

    /**物料分类*/
    @ApiModelProperty(value = "物料分类")
    @TableField(value = "supplier_type")
    @Dict(dicCode = "category")
    private java.lang.String supplierType;

    /**物料分类名称*/
    @ApiModelProperty(value = "物料分类名称")
    @TableField(value = "supplier_type_name")
    private java.lang.String supplierTypeName;

    /**分配状态*/
    @ApiModelProperty(value = "分配状态")
    @TableField(value = "assignment_status")
    @Dict(dicCode = "inventoryAllocationStatus")
    private java.lang.String assignmentStatus;

    /**公司*/
    @ApiModelProperty(value = "公司")
    @TableField(value = "company")
    @Dict(dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)", dicCode = "org_code = '${company}' and org_category_code = 'companyCode'")
    private java.lang.String company;

    /**公司名称*/
    @ApiModelProperty(value = "公司名称")
    @TableField(value = "company_name")
    private java.lang.String companyName;

    /**品牌*/
    @ApiModelProperty(value = "品牌")
    @TableField(value = "brand")
    @Dict(dicCode = "brand")
    private java.lang.String brand;

    /**库存地点编码*/
    @ApiModelProperty(value = "库存地点编码")
    @TableField(value = "inventory_address_no")
    @KeyWord
    private java.lang.String inventoryAddressNo;

    /**库存地点*/
    @ApiModelProperty(value = "库存地点")
    @TableField(value = "inventory_address_desc")
    private java.lang.String inventoryAddressDesc;

    /**库存结余数量*/
    @ApiModelProperty(value = "库存结余数量")
    @TableField(value = "inventory_balance_quantity")
    private java.math.BigDecimal inventoryBalanceQuantity;

    /**库存预警数量*/
    @ApiModelProperty(value = "库存预警数量")
    @TableField(value = "inventory_alert_quantity")
    private java.math.BigDecimal inventoryAlertQuantity;

    /**已分配数量*/
    @ApiModelProperty(value = "已分配数量")
    @TableField(value = "assigned_quantity")
    private java.math.BigDecimal assignedQuantity;

    /**已销售数量*/
    @ApiModelProperty(value = "已销售数量")
    @TableField(value = "quantity_sold")
    private java.math.BigDecimal quantitySold;

    /**备注*/
    @ApiModelProperty(value = "备注")
    @TableField(value = "remark")private java.lang.String remark;

    /**备注*/
    @ApiModelProperty(value = "备注")
    @TableField(value = "fbk1")
    private java.lang.String fbk1;

    /**备注*/
    @ApiModelProperty(value = "备注")
    @TableField(value = "fbk2")
    private java.lang.String fbk2;

    /**备注*/
    @ApiModelProperty(value = "备注")
    @TableField(value = "fbk3")
    private java.lang.String fbk3;

    /**备注*/
    @ApiModelProperty(value = "备注")
    @TableField(value = "fbk4")
    private java.lang.String fbk4;

    /**备注*/
    @ApiModelProperty(value = "备注")
    @TableField(value = "fbk5")
    private java.lang.String fbk5;

    /**备注*/
    @ApiModelProperty(value = "备注")
    @TableField(value = "fbk6")
    private java.lang.String fbk6;

    /**备注*/
    @ApiModelProperty(value = "备注")
    @TableField(value = "fbk7")
    private java.lang.String fbk7;

    /**备注*/
    @ApiModelProperty(value = "备注")
    @TableField(value = "fbk8")
    private java.lang.String fbk8;

    /**备注*/
    @ApiModelProperty(value = "备注")
    @TableField(value = "fbk9")
    private java.lang.String fbk9;

    /**备注*/
    @ApiModelProperty(value = "备注")
    @TableField(value = "fbk10")
    private java.lang.String fbk10;

    /**数量*/
    @TableField(exist = false)
    private java.lang.Integer quantity;

    /**商品库存管理行信息*/
    @TableField(exist = false)
    private List<MerchandiseInventoryItem> baseItem;

    // Unlike the other setters, this one is not chainable
    public void setBaseItem(List<MerchandiseInventoryItem> baseItem) {
        // Lombok skips generating a setter when a method with this name already exists, so this
        // void version is the only one and any chained setter call must end here. The list is
        // stored by reference, not copied, so later changes the caller makes to it are visible
        // through getBaseItem, and null is accepted as is.
        this.baseItem = baseItem;
    }
}
