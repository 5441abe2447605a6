/*
 * Maps one row of table mcn_purchase_my_goods_topman_item through MyBatis-Plus, each String field
 * bound to the column named in its TableField annotation. Lombok generates the getters and
 * setters, and with chain accessors each setter returns this, so calls can be chained as
 * item.setHeadId(a).setTopmanId(b). Because equals and hashCode are generated with callSuper
 * false, they compare only the fields declared here and ignore everything inherited from
 * BaseEntity. Two rows with different inherited values but identical fields here are therefore
 * equal, and they collapse into one entry in a HashSet. The Swagger annotations only describe the
 * fields in the generated API docs, ordered by position from 2 to 18.
 */
package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_purchase_my_goods_topman_item
 */
@Data
@TableName("mcn_purchase_my_goods_topman_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="mcn_purchase_my_goods_topman_item对象", description="采购方我的商品-达人信息行")
public class PurchaseMyGoodsTopmanItem extends BaseEntity {

    /**
     * Fixes the serialization version at 1 so that Java serialization does not derive one from the
     * class shape. Changing this value makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    
	/**subAccount*/
    @ApiModelProperty(value = "subAccount",position = 2)
    @TableField(value = "sub_account")
	private String subAccount;
	/**对方Els账号*/
    @ApiModelProperty(value = "对方Els账号",position = 3)
    @TableField(value = "to_els_account")
	private String toElsAccount;
	/**头表ID*/
    @ApiModelProperty(value = "头表ID",position = 4)
    @TableField(value = "head_id")
	private String headId;
	/**推广者信息ID*/
    @ApiModelProperty(value = "推广者信息ID",position = 5)
    @TableField(value = "main_id")
	private String mainId;
	/**达人ELS账号*/
    @ApiModelProperty(value = "达人ELS账号",position = 6)
    @TableField(value = "topman_els_account")
	private String topmanElsAccount;
	/**企业名称*/
    @ApiModelProperty(value = "企业名称",position = 7)
    @TableField(value = "company_name")
	private String companyName;
	/**达人子账号*/
    @ApiModelProperty(value = "达人子账号",position = 8)
    @TableField(value = "topman_sub_account")
	private String topmanSubAccount;
	/**达人ID*/
    @ApiModelProperty(value = "达人ID",position = 9)
    @TableField(value = "topman_id")
	private String topmanId;
	/**达人名称*/
    @ApiModelProperty(value = "达人名称",position = 10)
    @TableField(value = "topman_name")
	private String topmanName;
	/**关联样品寄送单号*/
    @ApiModelProperty(value = "关联样品寄送单号",position = 11)
    @TableField(value = "sample_no")
	private String sampleNo;
	/**样品寄送单状态*/
    @ApiModelProperty(value = "样品寄送单状态",position = 12)
    @TableField(value = "sample_status")
	private String sampleStatus;
	/**备注*/
    @ApiModelProperty(value = "备注",position = 13)
    @TableField(value = "remark")
	private String remark;
	/**fbk1*/
    @ApiModelProperty(value = "fbk1",position = 14)
    @TableField(value = "fbk1")
	private String fbk1;
	/**fbk2*/
    @ApiModelProperty(value = "fbk2",position = 15)
    @TableField(value = "fbk2")
	private String fbk2;
	/**fbk3*/
    @ApiModelProperty(value = "fbk3",position = 16)
    @TableField(value = "fbk3")
	private String fbk3;
	/**fbk4*/
    @ApiModelProperty(value = "fbk4",position = 17)
    @TableField(value = "fbk4")
	private String fbk4;
	/**fbk5*/
    @ApiModelProperty(value = "fbk5",position = 18)
    @TableField(value = "fbk5")
	private String fbk5;

    
}
