/*
 * Maps one row of the mcn_invite_serve_business table to a Java object for MyBatis-Plus and
 * describes it as a Swagger model. Each column is bound to a field through @TableField, and
 * further members come from BaseEntity. Lombok @Data generates the getters and setters, and
 * @Accessors(chain = true) makes each setter return this so that setter calls can be chained.
 */
package com.selbelor.modules.industryinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@TableName(value = "mcn_invite_serve_business")
@ApiModel(value = "mcn_invite_serve_business_item对象", description = "招商服务商家行信息")
@Data
@Accessors(chain = true)
public class InviteServeBusinessItem extends BaseEntity {

    /**
     * Holds the head_id column, which the Swagger label describes as the header table ID; it is a
     * String, so no numeric conversion happens in this class.
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表ID", position = 1)
    private String headId;

    @TableField(value = "business_logo")
    @ApiModelProperty(value = "商家logo", position = 2)
    private String businessLogo;

    @TableField(value = "business_number")
    @ApiModelProperty(value = "商家编码", position = 3)
    private String businessNumber;

    @TableField(value = "business_name")
    @ApiModelProperty(value = "商家名称", position = 4)
    private String businessName;

    @TableField(value = "business_type")
    @ApiModelProperty(value = "商家类型", position = 5)
    private String businessType;

    @TableField(value = "goods_type")
    @ApiModelProperty(value = "商品品类", position = 6)
    private String goodsType;

    /**
     * Stored as plain text, and this class places no format or allowed values on it.
     */
    @TableField(value = "single_merchant")
    @ApiModelProperty(value = "已出单商家", position = 7)
    private String singleMerchant;

    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 8)
    private String remark;

    /**
     * fbk1 to fbk10 map ten spare String columns, continuing the documented property order from
     * position 9 to 18; the order of the two annotations on each field has no effect.
     */
    @ApiModelProperty(value = "备用字段", position = 9)
    @TableField(value = "fbk1")
    private String fbk1;

    @ApiModelProperty(value = "备用字段", position = 10)
    @TableField(value = "fbk2")
    private String fbk2;

    @ApiModelProperty(value = "备用字段", position = 11)
    @TableField(value = "fbk3")
    private String fbk3;

    @ApiModelProperty(value = "备用字段", position = 12)
    @TableField(value = "fbk4")
    private String fbk4;

    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField(value = "fbk5")
    private String fbk5;

    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField(value = "fbk6")
    private String fbk6;

    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField(value = "fbk7")
    private String fbk7;

    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField(value = "fbk8")
    private String fbk8;

    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField(value = "fbk9")
    private String fbk9;

    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField(value = "fbk10")
    private String fbk10;
}
