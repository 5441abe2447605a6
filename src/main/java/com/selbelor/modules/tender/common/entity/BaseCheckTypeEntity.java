/*
 * Base entity that adds a checkType column to BaseHeadEntity, with values taken from the
 * tenderCheckType dictionary and capped at 100 characters.
 */
package com.selbelor.modules.tender.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModelProperty;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode(callSuper = false)
public class BaseCheckTypeEntity extends BaseHeadEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "审查方式 0-预审 1-后审",position = 15)
    @TableField(value = "check_type")
    @Dict(dicCode = "tenderCheckType")
    @SrmLength(max = 100)
    private String checkType;

    public String getCheckType() {
        return checkType;
    }

    /**
     * Returns this so setter calls can be chained.
     */
    public BaseCheckTypeEntity setCheckType(String checkType) {
        this.checkType = checkType;
        return this;
    }
}
