/*
 * A MyBatis-Plus entity mapped to table els_third_party_hw that holds one cloud marketplace access
 * instance: buyer identity, order and product keys, pricing quantities, billing period and
 * lifecycle flags. Lombok @Data generates getters, setters, equals, hashCode and toString, and
 * @Accessors(chain = true) makes each setter return this so fields can be set in one chained
 * expression. The Swagger annotations only describe the fields in generated API docs, ordered by
 * their position values.
 */
package com.selbelor.modules.thirdParty.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 华为云接入实例实体
 */
@Data
@TableName("els_third_party_hw")
@ApiModel(value = "els_third_party_hw对象", description = "华为云接入实例")
@Accessors(chain = true)
public class ThirdPartyEntityHW implements Serializable {
    /**
     * Fixed at 1 so Java serialization does not compute a version from the class shape, which
     * would change whenever a field is added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus fills a null id on insert from its identifier generator, stored
     * here as a string.
     */
    @ApiModelProperty(value = "主键id",position = 1)
    @TableId(type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "客户在华为云注册账号的唯一标识",position = 2)
    @TableField("customer_id")
    private String customerId;

    @ApiModelProperty(value = "客户在华为云注册的账户名",position = 3)
    @TableField("customer_name")
    private String customerName;

    @ApiModelProperty(value = "客户以IAM用户认证方式登录时对应子用户的唯一标识",position = 4)
    @TableField("user_id")
    private String userId;

    @ApiModelProperty(value = "客户以IAM用户认证方式登录的用户名",position = 5)
    @TableField("user_name")
    private String userName;

    @ApiModelProperty(value = "客户手机号",position = 6)
    @TableField("mobilephone")
    private String mobilephone;

    @ApiModelProperty(value = "客户邮箱",position = 7)
    @TableField("email")
    private String email;

    /**
     * Per its description, each request brings a new value, so this tells requests apart rather
     * than identifying a lasting instance.
     */
    @ApiModelProperty(value = "云市场业务ID（每一次请求，businessId皆不一致）",position = 8)
    @TableField("business_id")
    private String businessId;

    @ApiModelProperty(value = "云市场订单ID",position = 9)
    @TableField("order_id")
    private String orderId;

    @ApiModelProperty(value = "产品规格标识",position = 10)
    @TableField("sku_code")
    private String skuCode;

    @ApiModelProperty(value = "产品标识",position = 11)
    @TableField("product_id")
    private String productId;

    /**
     * Integer rather than int, so a flag absent from the request stays null instead of becoming 0.
     */
    @ApiModelProperty(value = "是否为调试请求",position = 12)
    @TableField("test_flag")
    private Integer testFlag;

    @ApiModelProperty(value = "是否是开通试用实例",position = 13)
    @TableField("trial_flag")
    private Integer trialFlag;

    /**
     * Kept as a fixed-width yyyyMMddHHmmss string, so string order matches time order, e.g.
     * "20240101000000" sorts before "20240102000000".
     */
    @ApiModelProperty(value = "过期时间。格式：yyyyMMddHHmmss",position = 14)
    @TableField("expire_time")
    private String expireTime;

    @ApiModelProperty(value = "计费模式",position = 15)
    @TableField("charging_mode")
    private Integer chargingMode;

    @ApiModelProperty(value = "扩展参数。",position = 16)
    @TableField("saas_extend_params")
    private Object saasExtendParams;

    @ApiModelProperty(value = "数量类型的商品定价属性",position = 17)
    @TableField("amount")
    private Integer amount;

    @ApiModelProperty(value = "数量类型的商品定价属性",position = 18)
    @TableField("disk_size")
    private Integer diskSize;

    @ApiModelProperty(value = "数量类型的商品定价属性",position = 19)
    @TableField("band_width")
    private Integer bandWidth;

    @ApiModelProperty(value = "周期类型",position = 20)
    @TableField("period_type")
    private String periodType;

    @ApiModelProperty(value = "周期数量",position = 21)
    @TableField("period_number")
    private Integer periodNumber;

    /**
     * BigDecimal keeps the exact decimal amount, avoiding binary floating-point rounding.
     */
    @ApiModelProperty(value = "订单金额",position = 22)
    @TableField("order_amount")
    private BigDecimal orderAmount;

    @ApiModelProperty(value = "商品实例开通方式",position = 23)
    @TableField("provision_type")
    private Integer provisionType;

    @ApiModelProperty(value = "用户验收时间",position = 24)
    @TableField("acceptance_time")
    private String acceptanceTime;

    /**
     * The field name differs from the is_overdue column, so this annotation alone links them, and
     * renaming either side requires updating it.
     */
    @ApiModelProperty(value = "是否过期。0否 1是",position = 25)
    @TableField("is_overdue")
    private Integer overdue;

    /**
     * Mapped to the is_release column by name here, as with overdue.
     */
    @ApiModelProperty(value = "是否释放。0否 1是",position = 26)
    @TableField("is_release")
    private Integer released;

    @ApiModelProperty(value = "创建时间",position = 27)
    @TableField("create_time")
    private Date createTime;

    @ApiModelProperty(value = "更新时间",position = 27)
    @TableField("update_time")
    private Date updateTime;
}
