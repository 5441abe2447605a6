/*
 * Maps rows of the table purchase_eight_disciplines_seven to a MyBatis-Plus entity, with every
 * column held as a String next to whatever fields BaseEntity supplies. Lombok generates the
 * accessors, equals, hashCode and toString. Because of @Accessors(chain = true), setters return
 * this, so calls can be chained, as in new
 * PurchaseEightDisciplinesSeven().setHeadId(a).setPrecaution(b). Because callSuper is false,
 * equals and hashCode compare only the fields declared here. Two objects that differ only in
 * inherited BaseEntity values therefore count as equal, which matters if instances are put in sets
 * or used as map keys.
 */
package com.selbelor.modules.eightReportPoc.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_eight_disciplines_seven
 */
@Data
@TableName("purchase_eight_disciplines_seven")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "purchase_eight_disciplines_seven对象", description = "8D报告D7预防在发生")
public class PurchaseEightDisciplinesSeven extends BaseEntity {

    /**
     * Java serialization compares this value when reading back a stored instance, which applies if
     * the class is serializable through BaseEntity. Changing it would make previously written
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field below follows the same pattern. The ApiModelProperty position sets display order
     * in the generated API docs, counting up from 2 here to 31 for extendField. TableField names
     * the database column explicitly, so a Java field can be renamed without changing its column.
     * For example, the field close is bound to the column is_close, and Lombok exposes it as
     * getClose and setClose. SrmLength carries a per-field maximum: 1000 for precaution, the two
     * remarks and extendField; 100 for the report number, source type and fbk1 to fbk20; and 50
     * for the remaining fields, including the closing flag, which is also stored as text.
     */
    @ApiModelProperty(value = "headId",position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private  String headId;
    /**业务账号*/
    @ApiModelProperty(value = "业务账号",position = 3)
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private  String busAccount;
    /**关联id*/
    @ApiModelProperty(value = "关联id",position = 4)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private  String relationId;
    /**8D报告编号*/
    @ApiModelProperty(value = "8D报告编号",position = 5)
    @TableField(value = "eight_disciplines_number")
    @SrmLength(max = 100)
    private  String eightDisciplinesNumber;
    /**预防措施*/
    @ApiModelProperty(value = "预防措施",position = 6)
    @TableField(value = "precaution")
    @SrmLength(max = 1000)
    private  String precaution;
    /**关闭标识*/
    @ApiModelProperty(value = "关闭标识",position = 7)
    @TableField(value = "is_close")
    @SrmLength(max = 50)
    private  String close;
    /**需方备注*/
    @ApiModelProperty(value = "需方备注",position = 8)
    @TableField(value = "purchase_remark")
    @SrmLength(max = 1000)
    private  String purchaseRemark;
    /**供方备注*/
    @ApiModelProperty(value = "供方备注",position = 9)
    @TableField(value = "supplier_remark")
    @SrmLength(max = 1000)
    private  String supplierRemark;
    /**来源类型*/
    @ApiModelProperty(value = "来源类型",position = 10)
    @TableField(value = "source_type")
    @SrmLength(max = 100)
    private  String sourceType;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1",position = 11)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private  String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2",position = 12)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private  String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3",position = 13)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private  String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4",position = 14)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private  String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5",position = 15)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private  String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6",position = 16)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private  String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7",position = 17)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private  String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8",position = 18)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private  String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9",position = 19)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private  String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10",position = 20)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private  String fbk10;
    /**fbk11*/
    @ApiModelProperty(value = "fbk11",position = 21)
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private  String fbk11;
    /**fbk12*/
    @ApiModelProperty(value = "fbk12",position = 22)
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private  String fbk12;
    /**fbk13*/
    @ApiModelProperty(value = "fbk13",position = 23)
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private  String fbk13;
    /**fbk14*/
    @ApiModelProperty(value = "fbk14",position = 24)
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private  String fbk14;
    /**fbk15*/
    @ApiModelProperty(value = "fbk15",position = 25)
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private  String fbk15;
    /**fbk16*/
    @ApiModelProperty(value = "fbk16",position = 26)
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private  String fbk16;
    /**fbk17*/
    @ApiModelProperty(value = "fbk17",position = 27)
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private  String fbk17;
    /**fbk18*/
    @ApiModelProperty(value = "fbk18",position = 28)
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private  String fbk18;
    /**fbk19*/
    @ApiModelProperty(value = "fbk19",position = 29)
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private  String fbk19;
    /**fbk20*/
    @ApiModelProperty(value = "fbk20",position = 30)
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private  String fbk20;
    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段",position = 31)
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private  String extendField;
}
