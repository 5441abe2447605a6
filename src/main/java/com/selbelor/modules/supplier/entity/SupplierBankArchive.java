/*
 * Maps one row of the supplier_bank_archive table for MyBatis-Plus, with each field bound through
 * @TableField to the column it names and the shared columns inherited from BaseEntity. Lombok
 * @Data generates the getters, setters, equals, hashCode and toString, and @Accessors(chain =
 * true) makes every setter return this, so new
 * SupplierBankArchive().setBankcode(code).setBankname(name) builds a row in one expression.
 * Because @Data here does not call super, equals and hashCode compare only the fields declared in
 * this class and ignore BaseEntity's fields. Five fields carry @KeyWord: bankname, bankcode,
 * banktypename, banktypecode and combinenum. The ts and enablestate columns stay plain strings
 * with no parsing here, and data is typed Object, so what it holds and how it is stored depend on
 * the caller and on MyBatis-Plus type handling. The spare columns fbk1 to fbk10 are ten plain
 * strings with no logic.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 开户行档案对象
 */
@Data
@Accessors(chain = true)
@TableName("supplier_bank_archive")
@ApiModel(value="supplier_bank_archive对象", description="NC银行档案")
public class SupplierBankArchive extends BaseEntity {

    /**
     * If instances are serialized through the base type, this value must stay fixed so that data
     * written earlier still deserializes.
     */
    private static final long serialVersionUID = 1L;

    /**NC系统ID*/
    @ApiModelProperty(value = "NC系统id", position = 2)
    @TableField(value = "ncid")
    private String ncid;

    /**开户行名称*/
    @ApiModelProperty(value = "开户行名称", position = 3)
    @TableField(value = "bankname")
    @KeyWord
    private String bankname;

    /**开户行编码*/
    @ApiModelProperty(value = "开户行编码", position = 4)
    @TableField(value = "bankcode")
    @KeyWord
    private String bankcode;

    /**开户行状态*/
    @ApiModelProperty(value = "开户行状态", position = 5)
    @TableField(value = "enablestate")
    private String enablestate;

    /**银行类别名称*/
    @ApiModelProperty(value = "银行类别名称", position = 6)
    @TableField(value = "banktypename")
    @KeyWord
    private String banktypename;

    /**银行类别编码*/
    @ApiModelProperty(value = "银行类别编码", position = 7)
    @TableField(value = "banktypecode")
    @KeyWord
    private String banktypecode;

    /**银联号*/
    @ApiModelProperty(value = "银联号", position = 8)
    @TableField(value = "combinenum")
    @KeyWord
    private String combinenum;

    /**时间戳*/
    @ApiModelProperty(value = "时间戳", position = 9)
    @TableField(value = "ts")
    private String ts;

    /**开户行数据*/
    @ApiModelProperty(value = "开户行数据", position = 10)
    @TableField(value = "data")
    private Object data;

    /**创建人ID*/
    @ApiModelProperty(value = "创建人ID", position = 11)
    @TableField(value = "create_by_id")
    private String createById;

    /**修改人ID*/
    @ApiModelProperty(value = "修改人ID", position = 12)
    @TableField(value = "update_by_id")
    private String updateById;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField(value = "fbk1")
    private String fbk1;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField(value = "fbk2")
    private String fbk2;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField(value = "fbk3")
    private String fbk3;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField(value = "fbk4")
    private String fbk4;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField(value = "fbk5")
    private String fbk5;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField(value = "fbk6")
    private String fbk6;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField(value = "fbk7")
    private String fbk7;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField(value = "fbk8")
    private String fbk8;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 21)
    @TableField(value = "fbk9")
    private String fbk9;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 22)
    @TableField(value = "fbk10")
    private String fbk10;

}
