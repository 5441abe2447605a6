/*
 * Holds one row of the supplier_status_change_item table, which MyBatis-Plus maps field by field
 * through each @TableField column name; headId ties the row to its head record. Lombok generates
 * the accessors, and chain mode makes each setter return the same object so setters can be
 * chained. Equality and hash codes use only the fields declared here, not those inherited from
 * BaseEntity. Every field except headId is marked for Excel export under its name and a width of
 * 15. The before, after and changed-field values are stored as JSON strings with no length cap,
 * while the other strings carry @SrmLength limits of 50, 100 or 1000.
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
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: supplier_status_change_item对象
 */

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_status_change_item")
@ApiModel(value = "supplier_status_change_item对象", description = "供应商状态变更行")
public class SupplierStatusChangeItem extends BaseEntity {

    /**
     * The fixed value is the class's serialization identifier, which Java compares when it reads
     * back a serialized instance. Because it is written out, adding or removing fields does not
     * change it. Without it, the JVM would compute an identifier from the class's structure, so a
     * schema change here could make previously serialized rows fail to load with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**对应供应商信息变更头表id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "对应供应商信息变更头表id", position = 2)
	@SrmLength(max = 50)
	private String headId;
	
	/**变更单号*/
	@Excel(name = "变更单号", width = 15)
	@TableField(value = "change_number")
	@ApiModelProperty(value = "变更单号", position = 3)
	@SrmLength(max = 100)
	private String changeNumber;
	
	/**供应商ELS账号*/
	@Excel(name = "供应商ELS账号", width = 15)
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商ELS账号", position = 4)
	@SrmLength(max = 50)
	private String toElsAccount;
	
	/**发起方：创建人所属的企业ELS账号，以此区分大小B的发起*/
	@Excel(name = "发起方：创建人所属的企业ELS账号，以此区分大小B的发起", width = 15)
	@TableField(value = "initiator_els_account")
	@ApiModelProperty(value = "发起方：创建人所属的企业ELS账号，以此区分大小B的发起", position = 5)
	@SrmLength(max = 50)
	private String initiatorElsAccount;
	
	/**修改前数据json字符串*/
	@Excel(name = "修改前数据json字符串", width = 15)
	@TableField(value = "update_before_data")
	@ApiModelProperty(value = "修改前数据json字符串", position = 6)
	private String updateBeforeData;
	
	/**修改后数据json字符串*/
	@Excel(name = "修改后数据json字符串", width = 15)
	@TableField(value = "update_after_data")
	@ApiModelProperty(value = "修改后数据json字符串", position = 7)
	private String updateAfterData;
	
	/**修改字段数据json字符串*/
	@Excel(name = "修改字段数据json字符串", width = 15)
	@TableField(value = "update_field_data")
	@ApiModelProperty(value = "修改字段数据json字符串", position = 8)
	private String updateFieldData;
	
	/**调查表*/
	@Excel(name = "调查表", width = 15)
	@TableField(value = "check_list")
	@ApiModelProperty(value = "调查表", position = 9)
	private String checkList;
	
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 9)
	@SrmLength(max = 100)
	private String fbk1;
	
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 11)
	@SrmLength(max = 100)
	private String fbk2;
	
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 12)
	@SrmLength(max = 100)
	private String fbk3;
	
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 13)
	@SrmLength(max = 100)
	private String fbk4;
	
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 14)
	@SrmLength(max = 100)
	private String fbk5;
	
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 15)
	@SrmLength(max = 100)
	private String fbk6;
	
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 16)
	@SrmLength(max = 100)
	private String fbk7;
	
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 17)
	@SrmLength(max = 100)
	private String fbk8;
	
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 18)
	@SrmLength(max = 100)
	private String fbk9;
	
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 19)
	@SrmLength(max = 100)
	private String fbk10;
	
	/**remark*/
	@Excel(name = "remark", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "remark", position = 20)
	@SrmLength(max = 1000)
	private String remark;
}
