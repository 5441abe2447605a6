/*
 * Holds one mapping row that ties a connector interface to a business template. `headId` links the
 * row to a header record. Each row describes a single node by key, name, parent key, type and
 * value, plus optional converter, condition expression, dictionary, prefix, suffix, sort order,
 * remark and ten free-form fbk strings. Lombok's @Data generates the accessors, equals, hashCode
 * and toString. The @SrmLength annotations give each field a maximum and an i18n title key: 100
 * for the interface code and node type, 200 for the node key, name, value and parent, and 1000 for
 * the remark. The other fields carry no length annotation. `nodeType` is bound through @Dict to
 * the "connectorNodeType" dictionary. The @JSONField names on converter, dict, prefix and suffix
 * match the field names, so fastjson uses those same keys. `nodeValue` has a length rule but no
 * @Schema description.
 */
package com.selbelor.modules.third.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @description: 连接器接口和业务模板映射表
 **/
@Data
@Tag(name = "ConnectorFieldTemplateMappingVO", description = "业务模板和连接器接口映射")
public class ConnectorFieldTemplateMappingVO extends BaseEntity {
	
	/**
	 * A fixed serial version for the Java serialization of this BaseEntity subclass. Changing it
	 * makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
    /**
     * 关联id
     */
    @Schema(description = "关联id")
    private String headId;
    /**
     * SRM内部接口编码
     */
    @Schema(description = "SRM内部接口编码")
    @SrmLength(max = 100, scopeTitle = "SRM内部接口编码", scopeI18key = "i18n_field_WWWCxyVAo_85a366da")
    private String srmInterfaceCode;
    /**
     * 节点
     */
    @Schema(description = "节点")
    @SrmLength(max = 200, scopeTitle = "节点", scopeI18key = "i18n_title_node")
    private String nodeKey;
    /**
     * 节点名称
     */
    @Schema(description = "节点名称")
    @SrmLength(max = 200, scopeTitle = "节点名称", scopeI18key = "i18n_field_nodeName")
    private String nodeName;
    /**
     * 节点值，常量或表达式
     */
    @SrmLength(max = 200, scopeTitle = "节点值", scopeI18key = "i18n_title_nodeValue")
    private String nodeValue;
    /**
     * 父级节点
     */
    @Schema(description = "父级节点")
    @SrmLength(max = 200, scopeTitle = "父级节点", scopeI18key = "i18n_alert_yVsWV_a39538f8")
    private String nodeParent;
    /**
     * 节点类型
     */
    @Schema(description = "节点类型")
    @SrmLength(max = 100, scopeTitle = "节点类型", scopeI18key = "i18n_field_yCAc_3d09e727")
    @Dict("connectorNodeType")
    private String nodeType;

    /**
     * 节点值表达式类型
     */
    @Schema(description = "节点值表达式类型")
    private String nodeValueType;

    /**
     * 转换函数
     */
    @JSONField(name = "converter")
    private String converter;

    /**
     * 判断条件
     */
    @Schema(description = "判断条件")
    private String condExpr;

    /**
     * 排序
     */
    @Schema(description = "排序")
    private String sort;
    /**
     * 备注
     */
    @Schema(description = "备注")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

    /**
     * 转换字典
     */
    @JSONField(name = "dict")
    @Schema(description = "转换字典")
    private String dict;

    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    private String fbk1;

    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    private String fbk2;

    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    private String fbk3;

    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    private String fbk4;

    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    private String fbk5;

    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    private String fbk6;

    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    private String fbk7;

    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    private String fbk8;

    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    private String fbk9;

    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    private String fbk10;
    /**
     * 前缀
     */
    @JSONField(name = "prefix")
    @Schema(description = "前缀")
    private String prefix;
    /**
     * 后缀
     */
    @JSONField(name = "suffix")
    @Schema(description = "后缀")
    private String suffix;
}
