package com.selbelor.modules.enterpriseresource.entity;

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
 * mcn_els_top_man_param
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@TableName("mcn_els_top_man_param")
public class ElsTopManParamEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private String platform;

    private String topManSex;

    private String liveOrVideoMain;

    private String goodsWom;

    private String decideStatus;

    private String leader;
//FIELDS
}
