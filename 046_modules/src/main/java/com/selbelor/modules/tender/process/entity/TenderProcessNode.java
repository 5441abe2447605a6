/*
 * Maps one row of the tender_process_node table to a MyBatis-Plus entity describing a step of a
 * tender workflow: its code and name, the tender stage and role it applies to, its sort position,
 * its default and check states, its operation and display conditions, and a menu path and
 * front-end component for each of three roles. Lombok @Data generates the getters, setters,
 * equals, hashCode and toString. By Lombok's default, equals and hashCode compare only the fields
 * declared here, not those inherited from BaseHeadEntity. Every field except sortOrder is a
 * String, so coded values and yes/no flags such as mustNode must be compared as text, for example
 * "1" rather than 1.
 */
package com.selbelor.modules.tender.process.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: tender_process_node
 */
@Data
@TableName("tender_process_node")
@Tag(name = "tender_process_node对象", description = "招标流程节点")
public class TenderProcessNode extends BaseHeadEntity {
    /**
     * Fixed version identifier for Java serialization, so instances written by one build of this
     * class can be read by another as long as the value matches. Because it stays the same when
     * fields are added or removed, a field missing from an older stream is left at its default
     * value, null for these object fields, and a field in the stream that this class no longer
     * declares is skipped. Changing this number makes earlier serialized data unreadable, and
     * reading it then throws InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**节点编码*/
	@Schema(description = "节点编码")
	@TableField(value = "node_code")
	@SrmLength(max = 100)
	private String nodeCode;
	/**节点名称*/
	@Schema(description = "节点名称")
	@TableField(value = "node_name")
	@KeyWord
	@SrmLength(max = 100)
	private String nodeName;
	/**招标阶段：100-预审，200-招标，300-投标，400-开标，500-评标，600-定标，700-结案，800-其他，900-异常*/
	@Dict("tenderPeriodType")
	@Schema(description = "招标阶段：100-预审,200-招标,300-投标,400-开标,500-评标,600-定标,700-结案,800-其他,900-异常")
	@TableField(value = "period_type")
	@SrmLength(max = 100)
	private String periodType;
	/**应用角色:0-招标人、1-采购执行人、2-投标单位*/
	@Dict("tenderApplyRole")
	@Schema(description = "应用角色:0-招标人、1-采购执行人、2-投标单位")
	@TableField(value = "apply_role")
	@SrmLength(max = 100)
	private String applyRole;
	/**排序号*/
	@Schema(description = "排序号")
	@TableField(value = "sort_order")
	private Integer sortOrder;
	/**默认节点状态:0-不可用，1-可操作，2-编辑中，3-已完成*/
	@Dict("tenderDefaultState")
	@Schema(description = "默认节点状态:0-不可用，1-可操作，2-编辑中，3-已完成")
	@TableField(value = "default_state")
	@SrmLength(max = 100)
	private String defaultState;
	/**是否关键节点：0-否、1-是*/
	@Dict("yn")
	@Schema(description = "是否关键节点：0-否、1-是")
	@TableField(value = "is_must_node")
	@SrmLength(max = 100)
	private String mustNode;
	/**是否高亮节点：0-否、1-是*/
	@Dict("yn")
	@Schema(description = "是否高亮节点：0-否、1-是")
	@TableField(value = "is_hight_light_node")
	@SrmLength(max = 100)
	private String hightLightNode;
	/**默认选中节点状态:0-选中，1-不选中*/
	@Dict("tenderDefaultCheckState")
	@Schema(description = "默认选中节点状态:0-选中，1-不选中")
	@TableField(value = "default_check_state")
	@SrmLength(max = 100)
	private String defaultCheckState;
	/**操作条件*/
	@Schema(description = "操作条件")
	@TableField(value = "operation_condition")
	@SrmLength(max = 1000)
	private String operationCondition;
	/**操作条件描述*/
	@Schema(description = "操作条件描述")
	@TableField(value = "operation_description")
	@SrmLength(max = 1000)
	private String operationDescription;
	/**展示条件*/
	@Schema(description = "展示条件")
	@TableField(value = "show_condition")
	@SrmLength(max = 100)
	private String showCondition;
	/**操作条件描述*/
	@Schema(description = "操作条件描述")
	@TableField(value = "show_description")
	@SrmLength(max = 1000)
	private String showDescription;
	/**招标人菜单路径*/
	@Schema(description = "招标人菜单路径")
	@TableField(value = "purchase_link")
	@SrmLength(max = 100)
	private String purchaseLink;
	/**招标人前端组件*/
	@Schema(description = "招标人前端组件")
	@TableField(value = "purchase_element")
	@SrmLength(max = 100)
	private String purchaseElement;
	/**供应商菜单路径*/
	@Schema(description = "供应商菜单路径")
	@TableField(value = "sale_link")
	@SrmLength(max = 100)
	private String saleLink;
	/**供应商前端组件*/
	@Schema(description = "供应商前端组件")
	@TableField(value = "sale_element")
	@SrmLength(max = 100)
	private String saleElement;
	/**执行人菜单路径*/
	@Schema(description = "执行人菜单路径")
	@TableField(value = "executer_link")
	@SrmLength(max = 100)
	private String executerLink;
	/**执行人前端组件*/
	@Schema(description = "执行人前端组件")
	@TableField(value = "executer_element")
	@SrmLength(max = 100)
	private String executerElement;
	/**扩展*/
	@TableField(value = "extend")
	@Schema(description = "扩展")
	@SrmLength(max = 100)
	private String extend;
	/**扩展字段*/
	@Schema(description = "扩展字段")
	@TableField(value = "extend_field")
	@SrmLength(max = 100)
	private String extendField;
	/**模板状态：0-启用，1-作废*/
	@Schema(description = "模板状态：0-启用，1-作废")
	@TableField(value = "status")
	@SrmLength(max = 100)
	private String status;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	/**国际化key*/
	@Schema(description = "国际化key")
	@TableField(value = "i18n_key")
	@SrmLength(max = 100)
	private String i18nKey;
}
