package com.selbelor.modules.barcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * 条码规则配置头：规则编码拼在按规则解析的条码后面，解析时据此找回规则。
 */
@Data
@TableName("els_barcode_rule_head")
@Tag(name = "els_barcode_rule_head对象", description = "条码规则配置头")
public class ElsBarcodeRuleHead extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The rule number is appended to rule-parsed barcodes. Changing it on a rule in use breaks
     * finding that rule for barcodes already generated.
     */
    @Excel(name = "规则编码", width = 15)
    @TableField(value = "rule_number")
    @Schema(description = "规则编码")
    @SrmLength(max = 100)
    private String ruleNumber;

    @Excel(name = "规则名称", width = 15)
    @TableField(value = "rule_name")
    @Schema(description = "规则名称")
    @SrmLength(max = 100)
    private String ruleName;

    /**
     * Values are the SrmEnabledStatusEnum codes "0", "1" and "2", stored as strings.
     */
    @Excel(name = "规则状态", width = 15)
    @TableField(value = "rule_status")
    @Schema(description = "规则状态：0新建，1启用，2禁用")
    @Dict("srmEnabledStatus")
    @SrmLength(max = 100)
    private String ruleStatus;

    /**
     * This is stored as the string "1" or "0", not as a boolean.
     */
    @Excel(name = "是否加密", width = 15)
    @TableField(value = "encrypt")
    @Schema(description = "是否加密：1是，0否")
    @Dict("yn")
    @SrmLength(max = 100)
    private String encrypt;

    /**
     * Values are the BarcodeResolveTypeEnum codes "0", "1" and "2", stored as strings.
     */
    @Excel(name = "解析方式", width = 15)
    @TableField(value = "resolve_type")
    @Schema(description = "解析方式：0不解析，1条码池解析，2规则解析")
    @SrmLength(max = 100)
    private String resolveType;
}
