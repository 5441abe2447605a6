/*
 * Maps one row of table sale_business_negotiation_head to a Java object through MyBatis-Plus, with
 * each field bound to its column by @TableField. Lombok's @Data generates getters, setters,
 * equals, hashCode and toString, and @Accessors(chain = true) makes the generated setters return
 * the object so calls can be chained. Because @EqualsAndHashCode has callSuper = false, two heads
 * compare equal when the fields declared here match, even if the fields inherited from
 * BaseHeadEntity differ. The @SrmLength annotations only declare per-field maximum lengths, such
 * as 50 for bidId and 1000 for remark; they act when some validator reads them, not on assignment.
 * Jackson writes and reads publishTime as "yyyy-MM-dd HH:mm:ss" in the GMT+8 zone, and
 * @DateTimeFormat applies the same pattern when Spring binds request parameters, so both paths
 * accept the same text.
 */
package com.selbelor.modules.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 商务谈判头信息
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_business_negotiation_head")
@ApiModel(value = "sale_business_negotiation_head对象", description = "商务谈判头信息")
public class SaleBusinessNegotiationHead extends BaseHeadEntity {

    /**
     * Fixed serialization version, so the serialized form keeps one identity across recompiles
     * instead of relying on a value the JVM computes from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
    * 招标单id
    **/
    @TableField(value = "bid_id")
    @SrmLength(max=50)
    @ApiModelProperty(value = "招标单id",position = 2)
    private String bidId;

    /**
    * 关联ID
    **/
    @TableField(value = "relation_id")
    @SrmLength(max=50)
    @ApiModelProperty(value = "关联ID",position = 3)
    private String relationId;

    /**
    * 商务编码
    **/
    @TableField(value = "business_number")
    @SrmLength(max=50)
    @ApiModelProperty(value = "商务编码",position = 4)
    private String businessNumber;

    /**
    * 主题
    **/
    @TableField(value = "business_title")
    @SrmLength(max=50)
    @ApiModelProperty(value = "主题",position = 5)
    private String businessTitle;

    /**
    * 需求单位
    **/
    @TableField(value = "demand_unit")
    @SrmLength(max=50)
    @ApiModelProperty(value = "需求单位",position = 6)
    private String demandUnit;

    /**
    * 报价项
    **/
    @TableField(value = "quote_type")
    @SrmLength(max=2)
    @ApiModelProperty(value = "报价项",position = 7)
    private String quoteType;

    /**
    * 负责人
    **/
    @TableField(value = "purchase_principal")
    @SrmLength(max=50)
    @ApiModelProperty(value = "负责人",position = 8)
    private String purchasePrincipal;

    /**
    * 公司
    **/
    @TableField(value = "company")
    @SrmLength(max=50)
    @ApiModelProperty(value = "公司",position = 9)
    private String company;

    /**
    * 公司
    **/
    @TableField(value = "company_name")
    @SrmLength(max=50)
    @ApiModelProperty(value = "公司",position = 10)
    private String companyName;

    /**
    * 物料号必填
    **/
    @TableField(value = "is_must_material_number")
    @SrmLength(max=2)
    @ApiModelProperty(value = "物料号必填",position = 11)
    private String mustMaterialNumber;

    /**
    * 定标方式
    **/
    @TableField(value = "confirm_bid_way")
    @SrmLength(max=2)
    @ApiModelProperty(value = "定标方式",position = 12)
    private String confirmBidWay;

    /**
    * 发布时间
    **/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "publish_time")
    @ApiModelProperty(value = "发布时间",position = 13)
    private Date publishTime;

    /**
    * 发布人
    **/
    @TableField(value = "publish_user")
    @SrmLength(max=20)
    @ApiModelProperty(value = "发布人",position = 14)
    private String publishUser;

    /**
    * 状态
    **/
    @TableField(value = "business_status")
    @SrmLength(max=2)
    @ApiModelProperty(value = "状态",position = 15)
    private String businessStatus;

    /**
    * 备注
    **/
    @TableField(value = "purchase_remark")
    @SrmLength(max=2)
    @ApiModelProperty(value = "备注",position = 16)
    private String purchaseRemark;

    /**
    * 备注
    **/
    @TableField(value = "remark")
    @SrmLength(max=1000)
    @ApiModelProperty(value = "备注",position = 17)
    private String remark;

    /**
    * 当前处理人ID
    **/
    @TableField(value = "current_by_id")
    @SrmLength(max=50)
    @ApiModelProperty(value = "当前处理人ID",position = 18)
    private String currentById;

    /**
    * fbk1
    **/
    @TableField(value = "fbk1")
    @SrmLength(max=100)
    @ApiModelProperty(value = "fbk1",position = 19)
    private String fbk1;

    /**
    * fbk2
    **/
    @TableField(value = "fbk2")
    @SrmLength(max=100)
    @ApiModelProperty(value = "fbk2",position = 20)
    private String fbk2;

    /**
    * fbk3
    **/
    @TableField(value = "fbk3")
    @SrmLength(max=100)
    @ApiModelProperty(value = "fbk3",position = 21)
    private String fbk3;

    /**
    * fbk4
    **/
    @TableField(value = "fbk4")
    @SrmLength(max=100)
    @ApiModelProperty(value = "fbk4",position = 22)
    private String fbk4;

    /**
    * fbk5
    **/
    @TableField(value = "fbk5")
    @SrmLength(max=100)
    @ApiModelProperty(value = "fbk5",position = 23)
    private String fbk5;

    /**
    * fbk6
    **/
    @TableField(value = "fbk6")
    @SrmLength(max=100)
    @ApiModelProperty(value = "fbk6",position = 24)
    private String fbk6;

    /**
    * fbk7
    **/
    @TableField(value = "fbk7")
    @SrmLength(max=100)
    @ApiModelProperty(value = "fbk7",position = 25)
    private String fbk7;

    /**
    * fbk8
    **/
    @TableField(value = "fbk8")
    @SrmLength(max=100)
    @ApiModelProperty(value = "fbk8",position = 26)
    private String fbk8;

    /**
    * fbk9
    **/
    @TableField(value = "fbk9")
    @SrmLength(max=100)
    @ApiModelProperty(value = "fbk9",position = 27)
    private String fbk9;

    /**
    * fbk10
    **/
    @TableField(value = "fbk10")
    @SrmLength(max=100)
    @ApiModelProperty(value = "fbk10",position = 28)
    private String fbk10;

    /**
    * 扩展字段
    **/
    @TableField(value = "extend_field")
    @SrmLength(max=100)
    @ApiModelProperty(value = "扩展字段",position = 29)
    private String extendField;

    /**
     * Hand-written setter for currentById; Lombok skips generating a setter when a method of the
     * same name already exists, so this one is used instead and returns this to keep the chained
     * style, e.g. head.setBidId("B1").setCurrentById("U1").
     */
    public SaleBusinessNegotiationHead setCurrentById(String currentById) {
        // Stores the value as given, including null; the 50-character limit declared on the field
        // is not checked here.
        this.currentById = currentById;
        // Returning this lets a caller continue a setter chain on the same instance after setting
        // the current handler.
        return this;
    }
}
