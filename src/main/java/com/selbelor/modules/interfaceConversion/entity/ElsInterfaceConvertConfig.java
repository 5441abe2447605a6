package com.selbelor.modules.interfaceConversion.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 接口字段转换配置：租户下按配置编码取一条
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("els_interface_convert_config")
public class ElsInterfaceConvertConfig extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * getInterfaceConvertConfig looks a row up by elsAccount plus configCode and takes the first
     * match. This class does not reject duplicate codes in one tenant.
     */
    @Schema(description = "配置编码")
    @TableField("config_code")
    private String configCode;

    @Schema(description = "配置名称")
    @TableField("config_name")
    private String configName;

    /**
     * The conversion rules are kept as raw JSON text, and nothing here parses them.
     */
    @Schema(description = "字段转换规则（JSON）")
    @TableField("config_json")
    private String configJson;
}
