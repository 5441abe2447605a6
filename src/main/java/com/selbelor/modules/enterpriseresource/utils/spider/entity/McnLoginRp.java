package com.selbelor.modules.enterpriseresource.utils.spider.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * mcn_mcn_login_rp
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@TableName("mcn_mcn_login_rp")
public class McnLoginRp extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private String code;
//FIELDS
}
