/*
 * Maps one row of the purchase_category_files_head table to a MyBatis-Plus entity, where each
 * field is bound by @TableField to the column named in its annotation and Swagger shows the fields
 * in the order set by position. Lombok's @Data generates the getters, setters, toString, equals
 * and hashCode. Because of @Accessors(chain = true) every setter returns this, so calls can be
 * chained as new PurchaseCategoryFilesHead().setCode(c).setName(n). Because @EqualsAndHashCode has
 * callSuper = false, two instances compare equal when the fields declared here match, even if the
 * fields inherited from BaseHeadEntity differ. Categories point to their parent and root through
 * the parentCode and rootCode strings rather than object references, so building a tree means
 * looking up other rows by code. orderSort is a String, so any comparison done as text puts "10"
 * before "9".
 */
package com.selbelor.modules.files.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 专业类别
 */
@Data
@TableName("purchase_category_files_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_category_files_head对象", description = "专业类别档案")
public class PurchaseCategoryFilesHead extends BaseHeadEntity {
    /**
     * Fixed at 1 so that serialized instances still deserialize after fields are added or removed;
     * changing the value makes earlier serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**分类描述*/
	@ApiModelProperty(value = "分类描述",position = 4)
	@TableField("description")
    private String description;

	/**分类编码*/
	@ApiModelProperty(value = "分类编码",position = 5)
	@TableField("code")
    private String code;

	/**分类名称*/
	@ApiModelProperty(value = "分类名称",position = 6)
	@TableField("name")
    private String name;

	/**分类级别*/
	@ApiModelProperty(value = "分类级别",position = 7)
	@TableField("cat_class")
    private String catClass;

	/**是否有效:0：否、1：是*/
	@ApiModelProperty(value = "是否有效:0：否、1：是",position = 8)
	@TableField("state")
    private String state;

	/**分类图标*/
	@ApiModelProperty(value = "分类图标",position = 9)
	@TableField("cat_icon")
    private String catIcon;

	/**排序*/
	@ApiModelProperty(value = "排序",position = 10)
	@TableField("order_sort")
    private String orderSort;

	/**根节点*/
	@ApiModelProperty(value = "根节点",position = 11)
	@TableField("root_code")
    private String rootCode;

	/**父节点*/
	@ApiModelProperty(value = "父节点",position = 12)
	@TableField("parent_code")
    private String parentCode;

	/**公司编码*/
	@ApiModelProperty(value = "公司编码",position = 13)
	@TableField("company_code")
    private String companyCode;

	/**创建人ID*/
	@ApiModelProperty(value = "创建人ID",position = 14)
	@TableField("create_by_id")
    private String createById;

	/**修改人ID*/
	@ApiModelProperty(value = "修改人ID",position = 15)
	@TableField("update_by_id")
    private String updateById;

	/**备注*/
	@ApiModelProperty(value = "备注",position = 16)
	@TableField("remark")
    private String remark;

	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段",position = 17)
	@TableField("extend_fields")
    private Object extendFields;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 18)
	@TableField("fbk1")
    private String fbk1;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 19)
	@TableField("fbk2")
    private String fbk2;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 20)
	@TableField("fbk3")
    private String fbk3;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 21)
	@TableField("fbk4")
    private String fbk4;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 22)
	@TableField("fbk5")
    private String fbk5;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 23)
	@TableField("fbk6")
    private String fbk6;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 24)
	@TableField("fbk7")
    private String fbk7;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 25)
	@TableField("fbk8")
    private String fbk8;

	/**备用字段9*/
	@ApiModelProperty(value = "备用字段9",position = 26)
	@TableField("fbk9")
    private String fbk9;

	/**备用字段10*/
	@ApiModelProperty(value = "备用字段10",position = 27)
	@TableField("fbk10")
    private String fbk10;


}
