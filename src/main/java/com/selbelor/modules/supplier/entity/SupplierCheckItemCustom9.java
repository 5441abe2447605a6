/*
 * Defines one persistence row of a supplier survey's custom line table, mapped by MyBatis-Plus
 * onto table supplier_check_item_custom_9 through the column names in each TableField. Lombok Data
 * generates accessors, equals, hashCode and toString, and Accessors(chain = true) makes each
 * setter return this, so calls like new SupplierCheckItemCustom9().setHeadId(h).setItemNumber(n)
 * can be chained. headId ties a line to its head record and is the only field without an Excel
 * annotation, so it carries no spreadsheet column name or width. SrmLength caps string lengths at
 * 50 or 100 characters and caps remark at 65535. ApiModelProperty positions run 2 to 57 in
 * declaration order, so a new field should take the next free position to keep the API
 * documentation ordered.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: supplier_check_item_custom_9自定义行表
 */
@Data
@Accessors(chain = true)
@TableName("supplier_check_item_custom_9")
@ApiModel(value="supplier_check_item_custom_9对象", description="供应商调查表--自定义行表9")
public class SupplierCheckItemCustom9 extends BaseEntity {
    /**
     * Static constant version tag used by Java serialization. If instances are serialized,
     * deserialization compares this value and rejects a stream written under a different one, so
     * keeping it at 1 lets rows stored before a field change still load. Being static, it belongs
     * to the class, and Lombok Data generates no getter or setter for it.
     */
    private static final long serialVersionUID = 1L;
	/**头表id*/
	@TableField(value = "head_id")
    @SrmLength(max = 50)
	@ApiModelProperty(value = "头表id", position = 2)
    private String headId;
	/**供应商ELS账号*/
    @Excel(name = "供应商ELS账号", width = 15)
	@TableField(value = "to_els_account")
    @SrmLength(max = 50)
	@ApiModelProperty(value = "供应商ELS账号", position = 3)
    private String toElsAccount;
	/**行号*/
    @Excel(name = "行号", width = 15)
	@TableField(value = "item_number")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "行号", position = 4)
    private String itemNumber;
	/**备注*/
    @Excel(name = "备注", width = 15)
	@TableField(value = "remark")
    @SrmLength(max = 65535)
	@ApiModelProperty(value = "备注", position = 5)
    private Object remark;
	/**创建人ID*/
    @Excel(name = "创建人ID", width = 15)
	@TableField(value = "create_by_id")
    @SrmLength(max = 50)
	@ApiModelProperty(value = "创建人ID", position = 6)
    private String createById;
	/**修改人ID*/
    @Excel(name = "修改人ID", width = 15)
	@TableField(value = "update_by_id")
    @SrmLength(max = 50)
	@ApiModelProperty(value = "修改人ID", position = 7)
    private String updateById;
	/**FBK1*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk1")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 8)
    private String fbk1;
	/**FBK2*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk2")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 9)
    private String fbk2;
	/**FBK3*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk3")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 10)
    private String fbk3;
	/**FBK4*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk4")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 11)
    private String fbk4;
	/**FBK5*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk5")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 12)
    private String fbk5;
	/**FBK6*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk6")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 13)
    private String fbk6;
	/**FBK7*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk7")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 14)
    private String fbk7;
	/**FBK8*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk8")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 15)
    private String fbk8;
	/**FBK9*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk9")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 16)
    private String fbk9;
	/**FBK10*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk10")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 17)
    private String fbk10;
	/**FBK11*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk11")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 18)
    private String fbk11;
	/**FBK12*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk12")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 19)
    private String fbk12;
	/**FBK13*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk13")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 20)
    private String fbk13;
	/**FBK14*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk14")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 21)
    private String fbk14;
	/**FBK15*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk15")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 22)
    private String fbk15;
	/**FBK16*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk16")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 23)
    private String fbk16;
	/**FBK17*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk17")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 24)
    private String fbk17;
	/**FBK18*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk18")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 25)
    private String fbk18;
	/**FBK19*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk19")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 26)
    private String fbk19;
	/**FBK20*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk20")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 27)
    private String fbk20;
	/**FBK21*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk21")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 28)
    private String fbk21;
	/**FBK22*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk22")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 29)
    private String fbk22;
	/**FBK23*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk23")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 30)
    private String fbk23;
	/**FBK24*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk24")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 31)
    private String fbk24;
	/**FBK25*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk25")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 32)
    private String fbk25;
	/**FBK26*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk26")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 33)
    private String fbk26;
	/**FBK27*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk27")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 34)
    private String fbk27;
	/**FBK28*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk28")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 35)
    private String fbk28;
	/**FBK29*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk29")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 36)
    private String fbk29;
	/**FBK30*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk30")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 37)
    private String fbk30;
	/**FBK31*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk31")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 38)
    private String fbk31;
	/**FBK32*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk32")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 39)
    private String fbk32;
	/**FBK33*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk33")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 40)
    private String fbk33;
	/**FBK34*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk34")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 41)
    private String fbk34;
	/**FBK35*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk35")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 42)
    private String fbk35;
	/**FBK36*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk36")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 43)
    private String fbk36;
	/**FBK37*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk37")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 44)
    private String fbk37;
	/**FBK38*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk38")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 45)
    private String fbk38;
	/**FBK39*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk39")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 46)
    private String fbk39;
	/**FBK40*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk40")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 47)
    private String fbk40;
	/**FBK41*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk41")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 48)
    private String fbk41;
	/**FBK42*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk42")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 49)
    private String fbk42;
	/**FBK43*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk43")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 50)
    private String fbk43;
	/**FBK44*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk44")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 51)
    private String fbk44;
	/**FBK45*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk45")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 52)
    private String fbk45;
	/**FBK46*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk46")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 53)
    private String fbk46;
	/**FBK47*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk47")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 54)
    private String fbk47;
	/**FBK48*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk48")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 55)
    private String fbk48;
	/**FBK49*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk49")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 56)
    private String fbk49;
	/**FBK50*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk50")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段", position = 57)
    private String fbk50;
}
