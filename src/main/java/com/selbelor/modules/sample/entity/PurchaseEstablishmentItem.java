/*
 * Maps one row of the purchase_establishment_item table to a Java object for MyBatis-Plus, with
 * Lombok generating accessors, equality and text output. Every field is a String bound to an
 * explicitly named column, and each carries a Swagger property position from 2 to 29, which sets
 * the order of the 28 fields in generated API docs. SrmLength caps busAccount, createById,
 * updateById and headId at 50 characters and every other field at 100. The headId column links
 * each line to its header record, and the twenty fbk columns are identical open-ended text slots.
 */
package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * With chain = true, each generated setter returns this, so a row can be filled in one expression,
 * e.g. new PurchaseEstablishmentItem().setHeadId(h).setProjectsName(n). Because callSuper is
 * false, equals and hashCode use only the 28 fields declared here and ignore anything inherited
 * from BaseEntity. Two rows that differ only in inherited values therefore compare equal and hash
 * alike, which matters when rows are put in sets or used as map keys. The explicit ToString
 * likewise prints only these fields. busAccount and headId have no Excel annotation, so any Excel
 * handling driven by that annotation leaves them out, while the other 26 fields all get a 15-wide
 * column.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
@TableName("purchase_establishment_item")
@ApiModel(value = "purchase_establishment_item对象", description = "立项管理表行")
public class PurchaseEstablishmentItem extends BaseEntity {
    /**
     * Fixed at 1 so that Java serialization, if it is applied to this class, still accepts
     * instances written before a recompile; changing the value makes earlier serialized rows fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;


	/**业务账号*/
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号",position =2)
    @SrmLength(max = 50)
	private String busAccount;
	/**创建人ID*/
	@Excel(name = "创建人ID", width = 15)
	@TableField(value = "create_by_id")
	@ApiModelProperty(value = "创建人ID",position =3)
    @SrmLength(max = 50)
	private String createById;
	/**修改人ID*/
	@Excel(name = "修改人ID", width = 15)
	@TableField(value = "update_by_id")
	@ApiModelProperty(value = "修改人ID",position =4)
    @SrmLength(max = 50)
	private String updateById;
	/**供应商品类*/
	@Excel(name = "供应商品类", width = 15)
	@TableField(value = "supplier_category")
	@ApiModelProperty(value = "供应商品类",position =5)
    @SrmLength(max = 100)
	private String supplierCategory;
	/**采购组织*/
	@Excel(name = "采购组织", width = 15)
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织",position =6)
    @SrmLength(max = 100)
	private String purchaseOrg;
	/**项目编号*/
	@Excel(name = "项目编号", width = 15)
	@TableField(value = "projects_number")
	@ApiModelProperty(value = "项目编号",position =7)
    @SrmLength(max = 100)
	private String projectsNumber;
	/**项目名称*/
	@Excel(name = "项目名称", width = 15)
	@TableField(value = "projects_name")
	@ApiModelProperty(value = "项目名称",position =8)
    @SrmLength(max = 100)
	private String projectsName;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position =9)
    @SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position =10)
    @SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position =11)
    @SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position =12)
    @SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position =13)
    @SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position =14)
    @SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position =15)
    @SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position =16)
    @SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position =17)
    @SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position =18)
    @SrmLength(max = 100)
	private String fbk10;
	/**fbk11*/
	@Excel(name = "fbk11", width = 15)
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11",position =19)
    @SrmLength(max = 100)
	private String fbk11;
	/**fbk12*/
	@Excel(name = "fbk12", width = 15)
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12",position =20)
    @SrmLength(max = 100)
	private String fbk12;
	/**fbk13*/
	@Excel(name = "fbk13", width = 15)
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13",position =21)
    @SrmLength(max = 100)
	private String fbk13;
	/**fbk14*/
	@Excel(name = "fbk14", width = 15)
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14",position =22)
    @SrmLength(max = 100)
	private String fbk14;
	/**fbk15*/
	@Excel(name = "fbk15", width = 15)
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15",position =23)
    @SrmLength(max = 100)
	private String fbk15;
	/**fbk16*/
	@Excel(name = "fbk16", width = 15)
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16",position =24)
    @SrmLength(max = 100)
	private String fbk16;
	/**fbk17*/
	@Excel(name = "fbk17", width = 15)
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17",position =25)
    @SrmLength(max = 100)
	private String fbk17;
	/**fbk18*/
	@Excel(name = "fbk18", width = 15)
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18",position =26)
    @SrmLength(max = 100)
	private String fbk18;
	/**fbk19*/
	@Excel(name = "fbk19", width = 15)
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19",position =27)
    @SrmLength(max = 100)
	private String fbk19;
	/**fbk20*/
	@Excel(name = "fbk20", width = 15)
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20",position =28)
    @SrmLength(max = 100)
	private String fbk20;
	/**头表id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id",position =29)
    @SrmLength(max = 50)
	private String headId;
}
