/*
 * Maps one order-creation configuration as a row of ai_order_creation_model_config, with each
 * column named explicitly in its @TableField. Lombok generates accessors and equality, and setters
 * return this so settings can be chained. The business type is tagged with the srmBusinessType
 * dictionary code, and the text columns carry SrmLength bounds of 100 or 255. The preview limit is
 * the only Integer field, so it can be null when unset.
 */
package com.selbelor.modules.ai.orderCreation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

/**
 * 订单生成配置
 */
@TableName("ai_order_creation_model_config")
@Data
@Accessors(chain = true)
@FieldDefaults(level = AccessLevel.PRIVATE)
public class AiOrderCreationModelConfig extends BaseEntity {
    /**
     * Same value as the sibling entities; altering it stops configs serialized under the old value
     * from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 業務類型
     */
    @TableField("business_type")
    @Dict(dicCode = "srmBusinessType")
    @ApiModelProperty(value = "模板业务类型", position = 7)
    private String businessType;

    /**
     * 業務權限
     */
    @TableField("business_permission")
    @SrmLength(max = 100)
    private String businessPermission;

    /**
     * 实现Bean
     */
    @TableField("bean_impl")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "实现Bean", position = 6)
    private String beanImpl;

    /**
     * 配置名称
     */
    @TableField("config_name")
    @SrmLength(max = 100)
    private String configName;

    /**
     * 预览路径
     */
    @TableField("pre_view_path")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "预览路径", position = 8)
    private String preViewPath;

    /**
     * 预览最大数量
     */
    @TableField("pre_view_max")
    @SrmLength(max = 10)
    @ApiModelProperty(value = "最大预览数量", position = 8)
    private Integer preViewMax;
}
