/*
 * Maps each row of the bank_view table to an object through MyBatis-Plus, with every field bound
 * by name to the column of the same name. Lombok generates accessors, and the setters return this
 * so calls can be chained. Equality and hash code compare only the fields declared here and ignore
 * the inherited BaseHeadEntity fields. The lastmodifiedon date is written to JSON as yyyy-MM-dd
 * HH:mm:ss in GMT+8, and request parameters must use the same pattern to bind.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: bank_view
 */
@Data
@TableName("bank_view")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "bank_view对象", description = "星河银行数据")
public class BankView extends BaseHeadEntity {
    /**
     * Fixed version for Java serialization; changing it makes previously serialized instances fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 联行号
     */
    @ApiModelProperty(value = "联行号", position = 2)
    @TableField(value = "code")
    @KeyWord
    private String code;

    /**
     * 银行名称
     */
    @ApiModelProperty(value = "银行名称", position = 3)
    @TableField(value = "name")
    @KeyWord
    private String name;

    /**
     * (1生效，0失效）
     */
    @ApiModelProperty(value = "(1生效，0失效）", position = 4)
    @TableField(value = "isactive")
    private String isactive;

    /**
     * bankname
     */
    @ApiModelProperty(value = "bankname", position = 5)
    @TableField(value = "bankname")
    private String bankname;

    /**
     * areaname
     */
    @ApiModelProperty(value = "areaname", position = 6)
    @TableField(value = "areaname")
    private String areaname;

    /**
     * lastmodifiedon
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "lastmodifiedon", position = 7)
    @TableField(value = "lastmodifiedon")
    private Date lastmodifiedon;

}
