/*
 * Maps rows of the els_tax_code table through MyBatis-Plus, pairing a tax code with its rate;
 * ElsTaxCodeExtendMapper uses this class as its entity.
 */
package com.selbelor.modules.extend.api.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("els_tax_code")
public class ElsTaxCodeExtend extends BaseEntity {
    @KeyWord
    private String taxCode;
    /**
     * BigDecimal keeps the rate exact and avoids binary floating-point rounding.
     */
    private BigDecimal taxRate;
}
