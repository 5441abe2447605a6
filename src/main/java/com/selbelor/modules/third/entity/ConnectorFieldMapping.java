/*
 * Describes one row of the els_connector_field_mapping table, used through MyBatis-Plus: each row
 * is a node in a connector field-mapping tree. headId ties the row to a header record, and
 * nodeParent names the parent node. The remaining columns hold the node's value and expression
 * type, converter, condition, sort order, dictionary, prefix and suffix, plus ten generic fbk
 * slots. Lombok @Data generates the accessors, equals, hashCode and toString. @SrmLength caps the
 * node columns at 100 or 200 characters and the remark at 1000, and @JSONField keeps the fastjson
 * keys equal to the field names.
 */
package com.selbelor.modules.third.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description: 平台连接器字段映射表
 */
@Data
@TableName("els_connector_field_mapping")
@Tag(name = "els_connector_field_mapping", description = "平台连接器字段映射表")
@NoArgsConstructor
public class ConnectorFieldMapping extends BaseEntity {

    /**
     * The version is pinned at 1L, so serialized instances stay compatible across builds until
     * this value is changed on purpose.
     */
    private static final long serialVersionUID = 1L;

	/**关联id*/
	@Schema(description = "关联id")
    @TableField(value = "head_id")
	private String headId;

    /**SRM内部接口编码*/
    @Schema(description = "SRM内部接口编码")
    @TableField(value = "srm_interface_code")
    @SrmLength(max = 100, scopeTitle = "SRM内部接口编码", scopeI18key = "i18n_field_WWWCxyVAo_85a366da")
    private String srmInterfaceCode;

    /**节点*/
	@Schema(description = "节点")
    @TableField(value = "node_key")
    @SrmLength(max = 200, scopeTitle = "节点", scopeI18key = "i18n_title_node")
	private String nodeKey;
	/**节点名称*/
	@Schema(description = "节点名称")
    @TableField(value = "node_name")
    @SrmLength(max = 200, scopeTitle = "节点名称", scopeI18key = "i18n_field_nodeName")
	private String nodeName;
	/**节点值*/
	@TableField(value = "node_value")
    @SrmLength(max = 200, scopeTitle = "节点值", scopeI18key = "i18n_title_nodeValue")
	private String nodeValue;
	/**父级节点*/
	@Schema(description = "父级节点")
    @TableField(value = "node_parent")
    @SrmLength(max = 200, scopeTitle = "父级节点", scopeI18key = "i18n_alert_yVsWV_a39538f8")
	private String nodeParent;
	/**节点类型*/
	@Schema(description = "节点类型")
    @TableField(value = "node_type")
    @SrmLength(max = 100, scopeTitle = "节点类型", scopeI18key = "i18n_field_yCAc_3d09e727")
	private String nodeType;
    /**节点值表达式类型*/
    @Schema(description = "节点值表达式类型")
    @TableField(value = "node_value_type")
    private String nodeValueType;
    //类型转换
    @TableField(value = "converter")
    @JSONField(name="converter")
    private String converter;
    /**判断条件*/
    @Schema(description = "判断条件")
    @TableField(value = "cond_expr")
    private String condExpr;
	/**排序*/
	@Schema(description = "排序")
    @TableField(value = "sort")
	private String sort;
    /**备注*/
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;
    /**转换字典*/
    @Schema(description = "转换字典")
    @TableField(value = "dict")
    @JSONField(name="dict")
    private String dict;
    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    private String fbk1;
	/**fbk2*/
	@Schema(description = "fbk2")
    @TableField(value = "fbk2")
	private String fbk2;
	/**fbk3*/
	@Schema(description = "fbk3")
    @TableField(value = "fbk3")
	private String fbk3;
	/**fbk4*/
	@Schema(description = "fbk4")
    @TableField(value = "fbk4")
	private String fbk4;
	/**fbk5*/
	@Schema(description = "fbk5")
    @TableField(value = "fbk5")
	private String fbk5;
	/**fbk6*/
	@Schema(description = "fbk6")
    @TableField(value = "fbk6")
	private String fbk6;
    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    private String fbk7;
    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    private String fbk8;
    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    private String fbk9;
    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    private String fbk10;
    //前缀
    @Schema(description = "前缀")
    @TableField(value = "prefix")
    @JSONField(name="prefix")
    private String prefix;
    //后缀
    @Schema(description = "后缀")
    @TableField(value = "suffix")
    @JSONField(name="suffix")
    private String suffix;

    @TableField(exist = false)
    List<ConnectorFieldMapping> children = new ArrayList<>();

}
