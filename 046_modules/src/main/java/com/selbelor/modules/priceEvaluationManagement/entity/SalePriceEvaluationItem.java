/*
 * Maps one item of a price evaluation to the sale_price_evaluation_item table through
 * MyBatis-Plus, with each field bound to its column by @TableField. Lombok @Data generates the
 * accessors, equals, hashCode and toString, so renaming a field also renames the getter and setter
 * that callers use. One field list serves three views: columns via @TableField, spreadsheet
 * columns via @Excel (all width 15) and API docs via @Schema. A new field needs each annotation
 * for every view it should appear in. Only materialId carries a length rule, @SrmLength with a
 * maximum of 50.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @TableName sale_price_evaluation_item
 */
@Data

@TableName("sale_price_evaluation_item")
@Tag(name="sale_price_evaluation_item对象", description="核价供应商信息")
@ReadConfig(ReadConfigType.ITEM)
public class SalePriceEvaluationItem extends BaseEntity {
    /**
     * Fixes the stream version that Java serialization checks on read. Adding or removing fields
     * while keeping this value lets earlier serialized instances still load. Changing it makes
     * them fail with InvalidClassException. Because of this, leave it at 1L unless old serialized
     * data should be rejected on purpose.
     */
    private static final long serialVersionUID = 1L;

    @TableField("head_id")
    @Schema(description = "头表id")
    private String headId;

    @TableField("relation_id")
    @Schema(description = "头表id")
    private String relationId;

    /**联查id*/
    @Excel(name = "联查id", width = 15)
    @TableField("document_id")
    @Schema(description = "联查id")
    private String documentId;

    /**父节点id*/
    @Excel(name = "父节点id", width = 15)
    @TableField("document_parent_id")
    @Schema(description = "父节点id")
    private String documentParentId;

    /**业务账号*/
    @Excel(name = "业务账号", width = 15)
    @TableField("bus_account")
    @Schema(description = "业务账号")
    private String busAccount;

    /**单据状态0新建1启用2禁用*/
    @Excel(name = "单据状态0新建1启用2禁用", width = 15)
    @TableField("document_status")
    @Schema(description = "单据状态0新建1启用2禁用")
    private String documentStatus;

    /**材料编码*/
    @Excel(name = "材料编码", width = 15)
    @TableField("material_number")
    @Schema(description = "材料编码")
    private String materialNumber;

    /**物料唯一标识*/
    @TableField("material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
    private String materialId;

    /**材料名称*/
    @Excel(name = "材料名称", width = 15)
    @TableField("material_name")
    @Schema(description = "材料名称")
    private String materialName;

    /**材料描述*/
    @Excel(name = "材料描述", width = 15)
    @TableField("material_desc")
    @Schema(description = "材料描述")
    private String materialDesc;

    /**材料分类*/
    @Excel(name = "材料分类", width = 15)
    @TableField("cate_code")
    @Schema(description = "材料分类")
    private String cateCode;

    /**材料分类名称*/
    @Excel(name = "材料分类名称", width = 15)
    @TableField("cate_name")
    @Schema(description = "材料分类名称")
    private String cateName;

    /**含税单价*/
    @Excel(name = "含税单价", width = 15)
    @TableField("price")
    @Schema(description = "含税单价")
    private BigDecimal price;

    /**未税单价*/
    @Excel(name = "未税单价", width = 15)
    @TableField("net_price")
    @Schema(description = "未税单价")
    private BigDecimal netPrice;

    /**税码*/
    @Excel(name = "税码", width = 15)
    @TableField("tax_code")
    @Schema(description = "税码")
    private String taxCode;

    /**税率*/
    @Excel(name = "税率", width = 15)
    @TableField("tax_rate")
    @Schema(description = "税率")
    private String taxRate;

    /**币别*/
    @Excel(name = "币别", width = 15)
    @TableField("currency")
    @Schema(description = "币别")
    private String currency;

    /**采购单位*/
    @Excel(name = "采购单位", width = 15)
    @TableField("purchase_unit")
    @Schema(description = "采购单位")
    private String purchaseUnit;

    /**用量*/
    @Excel(name = "用量", width = 15)
    @TableField("quantity")
    @Schema(description = "用量")
    private BigDecimal quantity;

    /**价格基数*/
    @Excel(name = "价格基数", width = 15)
    @TableField("price_base")
    @Schema(description = "价格基数")
    private String priceBase;

    /**公司代码*/
    @Excel(name = "公司代码", width = 15)
    @TableField("company")
    @Schema(description = "公司代码")
    private String company;

    /**公司名称*/
    @Excel(name = "公司名称", width = 15)
    @TableField("company_name")
    @Schema(description = "公司名称")
    private String companyName;

    /**采购组织*/
    @Excel(name = "采购组织", width = 15)
    @TableField("purchase_org")
    @Schema(description = "采购组织")
    private String purchaseOrg;

    /**采购组织名称*/
    @Excel(name = "采购组织名称", width = 15)
    @TableField("purchase_org_name")
    @Schema(description = "采购组织名称")
    private String purchaseOrgName;

    /**采购组*/
    @Excel(name = "采购组", width = 15)
    @TableField("purchase_group")
    @Schema(description = "采购组")
    private String purchaseGroup;

    /**采购组名称*/
    @Excel(name = "采购组名称", width = 15)
    @TableField("purchase_group_name")
    @Schema(description = "采购组名称")
    private String purchaseGroupName;

    /**工厂代码*/
    @Excel(name = "工厂代码", width = 15)
    @TableField("factory")
    @Schema(description = "工厂代码")
    private String factory;

    /**工厂名称*/
    @Excel(name = "工厂名称", width = 15)
    @TableField("factory_name")
    @Schema(description = "工厂名称")
    private String factoryName;

    /**创建人ID*/
    @Excel(name = "创建人ID", width = 15)
    @TableField("create_by_id")
    @Schema(description = "创建人ID")
    private String createById;

    /**修改人ID*/
    @Excel(name = "修改人ID", width = 15)
    @TableField("update_by_id")
    @Schema(description = "修改人ID")
    private String updateById;

    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @Schema(description = "fbk1")
    private String fbk1;

    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @Schema(description = "fbk2")
    private String fbk2;

    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @Schema(description = "fbk3")
    private String fbk3;

    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @Schema(description = "fbk4")
    private String fbk4;

    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @Schema(description = "fbk5")
    private String fbk5;

    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @Schema(description = "fbk6")
    private String fbk6;

    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @Schema(description = "fbk7")
    private String fbk7;

    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @Schema(description = "fbk8")
    private String fbk8;

    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @Schema(description = "fbk9")
    private String fbk9;

    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @Schema(description = "fbk10")
    private String fbk10;

    /**fbk11*/
    @Excel(name = "fbk11", width = 15)
    @TableField("fbk11")
    @Schema(description = "fbk11")
    private String fbk11;

    /**fbk12*/
    @Excel(name = "fbk12", width = 15)
    @TableField("fbk12")
    @Schema(description = "fbk12")
    private String fbk12;

    /**fbk13*/
    @Excel(name = "fbk13", width = 15)
    @TableField("fbk13")
    @Schema(description = "fbk13")
    private String fbk13;

    /**fbk14*/
    @Excel(name = "fbk14", width = 15)
    @TableField("fbk14")
    @Schema(description = "fbk14")
    private String fbk14;

    /**fbk15*/
    @Excel(name = "fbk15", width = 15)
    @TableField("fbk15")
    @Schema(description = "fbk15")
    private String fbk15;

    /**fbk16*/
    @Excel(name = "fbk16", width = 15)
    @TableField("fbk16")
    @Schema(description = "fbk16")
    private String fbk16;

    /**fbk17*/
    @Excel(name = "fbk17", width = 15)
    @TableField("fbk17")
    @Schema(description = "fbk17")
    private String fbk17;

    /**fbk18*/
    @Excel(name = "fbk18", width = 15)
    @TableField("fbk18")
    @Schema(description = "fbk18")
    private String fbk18;

    /**fbk19*/
    @Excel(name = "fbk19", width = 15)
    @TableField("fbk19")
    @Schema(description = "fbk19")
    private String fbk19;

    /**fbk20*/
    @Excel(name = "fbk20", width = 15)
    @TableField("fbk20")
    @Schema(description = "fbk20")
    private String fbk20;

    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    private String extendField;

    /**remark*/
    @Excel(name = "remark", width = 15)
    @TableField("remark")
    @Schema(description = "remark")
    private String remark;

    /**materialSpec*/
    @Excel(name = "materialSpec", width = 15)
    @TableField("material_spec")
    @Schema(description = "materialSpec")
    private String materialSpec;

    /**价格依据*/
    @Excel(name = "价格依据", width = 15)
    @TableField("price_reason")
    @Schema(description = "价格依据")
    private String priceReason;
}
