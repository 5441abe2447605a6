/*
 * Base header entity that adds one dictionary-translated, length-limited check-type column for
 * tender entities to inherit.
 */
package com.selbelor.modules.tender.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class BaseCheckTypeEntity extends BaseHeadEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as a string up to 100 characters; its label comes from the tenderCheckType
     * dictionary.
     */
    @Schema(description = "审查方式 0-预审 1-后审")
    @TableField("check_type")
    @Dict("tenderCheckType")
    @SrmLength(max = 100)
    private String checkType;

}
