/*
 * Maps one row of the purchase_tender_control_price_head table to an object: each field is bound
 * to its column by @TableField, and the fields inherited from BaseHeadEntity come along with it.
 * Lombok generates the getters and setters, and the setters return this, so values can be set in a
 * chain. The generated equals and hashCode compare only the fields declared here and ignore
 * inherited ones. The Swagger position values order the fields in the API model from 2 to 22. The
 * quote type and both price strategies carry @Dict codes, and the two strategies share the code
 * controlPriceStrategy.
 */
package com.selbelor.modules.tender.price.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 采购控制价管理头信息
 */
@Data
@TableName("purchase_tender_control_price_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="purchase_tender_control_price_head对象", description="采购控制价管理头信息")
public class PurchaseTenderControlPriceHead extends BaseHeadEntity {
    /**
     * A fixed serial version stops Java serialization from deriving one from the class's shape.
     * Adding or removing a field then does not on its own make older serialized instances
     * unreadable, provided this value stays the same.
     */
    private static final long serialVersionUID = 1L;

    /**分包唯一标识*/
    @TableField("subpackage_id")
    @ApiModelProperty(value = "分包唯一标识",position = 2)
    private java.lang.String subpackageId;

    /**分包名称*/
    @TableField("subpackage_name")
    @ApiModelProperty(value = "分包名称",position = 3)
    private java.lang.String subpackageName;

    /**项目ID*/
    @TableField("tender_project_id")
    @ApiModelProperty(value = "项目ID",position = 4)
    private java.lang.String tenderProjectId;

    /**项目编号*/
    @TableField("tender_project_number")
    @ApiModelProperty(value = "项目编号",position = 5)
    private java.lang.String tenderProjectNumber;

    /**项目名称*/
    @TableField("tender_project_name")
    @ApiModelProperty(value = "项目名称",position = 6)
    private java.lang.String tenderProjectName;

    /**单据状态：0-新建，1-已发布*/
    @TableField("status")
    @ApiModelProperty(value = "单据状态：0-新建，1-已发布",position = 7)
    private java.lang.String status;

    /**报价类型：0-总项报价，1-分项报价*/
    @TableField("quote_type")
    @ApiModelProperty(value = "报价类型：0-总项报价，1-分项报价",position = 8)
    @Dict(dicCode = "tenderQuoteType")
    private java.lang.String quoteType;

    /**高于最高价策略：0-废标，1-得0分*/
    @TableField("above_high_price_strategy")
    @ApiModelProperty(value = "高于最高价策略：0-废标，1-得0分",position = 9)
    @Dict(dicCode = "controlPriceStrategy")
    private java.lang.String aboveHighPriceStrategy;

    /**低于最底价策略：0-废标，1-得0分*/
    @TableField("below_the_price_strategy")
    @ApiModelProperty(value = "低于最底价策略：0-废标，1-得0分",position = 10)
    @Dict(dicCode = "controlPriceStrategy")
    private java.lang.String belowThePriceStrategy;

    /**备用字段--fbk1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段",position = 11)
    private java.lang.String fbk1;

    /**备用字段--fbk2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段",position = 12)
    private java.lang.String fbk2;

    /**备用字段--fbk3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段",position = 13)
    private java.lang.String fbk3;

    /**备用字段--fbk4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段",position = 14)
    private java.lang.String fbk4;

    /**备用字段--fbk5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段",position = 15)
    private java.lang.String fbk5;

    /**备用字段--fbk6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段",position = 16)
    private java.lang.String fbk6;

    /**备用字段--fbk7*/
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段",position = 17)
    private java.lang.String fbk7;

    /**备用字段--fbk8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段",position = 18)
    private java.lang.String fbk8;

    /**备用字段--fbk9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段",position = 19)
    private java.lang.String fbk9;

    /**备用字段--fbk10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段",position = 20)
    private java.lang.String fbk10;

    @TableField("create_by_id")
    @ApiModelProperty(value = "创建人ID",position = 21)
    private java.lang.String createById;

    /**
     * Because equals ignores inherited fields, two heads that differ only in inherited values
     * still compare equal if this field and the others declared here match.
     */
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID",position = 22)
    private java.lang.String updateById;

}
