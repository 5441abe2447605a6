package com.selbelor.modules.interfaceConversion.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 接口值转换字典：某转换配置下外部系统的值与本系统值的对应
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("els_interface_convert_dict")
public class ElsInterfaceConvertDict extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * This joins the row to ElsInterfaceConvertConfig.configCode. No uniqueness of configCode plus
     * sourceValue is declared here.
     */
    @Schema(description = "转换配置编码")
    @TableField("config_code")
    private String configCode;

    @Schema(description = "外部系统的值")
    @TableField("source_value")
    private String sourceValue;

    /**
     * sourceValue and targetValue are stored as strings, whatever their type in the external
     * system.
     */
    @Schema(description = "本系统的值")
    @TableField("target_value")
    private String targetValue;
}
