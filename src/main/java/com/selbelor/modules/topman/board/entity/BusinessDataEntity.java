/*
 * Maps one row of the mcn_business_data table through MyBatis-Plus, adding a sub-account id and a
 * statistics date to whatever BaseEntity supplies. Lombok generates accessors, and its chained
 * setters return this.
 */
package com.selbelor.modules.topman.board.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_business_data
 */
@TableName("mcn_business_data")
@ApiModel(value = "mcn_business_data对象", description = "达人业务数据")
@Data
@Accessors(chain = true)
public class BusinessDataEntity extends BaseEntity {

    private static final long serialVersionUID = 2601931381684461149L;

    /**渠道子账号id*/
    @TableField("sub_account")
    private String subAccount;

    /**统计时间*/
    @TableField("count_date")
    private Date countDate;


}
