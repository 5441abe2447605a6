/*
 * Extends the process model node with node configuration: code, role, ordering, default and
 * current states, flag codes, operation and display conditions, and a route and front-end
 * component for each role. Lombok generates the accessors and toString, and equals/hashCode
 * compare only the fields declared here, not the inherited ones.
 */
package com.selbelor.modules.tender.process.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: 节点配置
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class TenderProcessModelNodeInfo extends TenderProcessModelNode{
    private static final long serialVersionUID = 1L;

    /**
     * 节点编码
     */
    @Schema(description = "节点编码")
    @TableField(value = "node_code")
    @SrmLength(max = 100)
    private String nodeCode;

    /**
     * Holds a role code as a string, using the 0, 1 and 2 values listed in its schema description.
     */
    @Schema(description = "应用角色:0-招标人、1-采购执行人、2-投标单位")
    @SrmLength(max = 100)
    private String applyRole;


    /**
     * Boxed Integer, so it is null when unset; code that sorts nodes by it must handle null.
     */
    @Schema(description = "排序号")
    private Integer sortOrder;

    @Schema(description = "默认节点状态:0-不可用，1-可操作，2-编辑中，3-已完成")
    @SrmLength(max = 100)
    private String defaultState;


    /**
     * Flags such as this one and the highlight flag are stored as the strings "0" or "1", so
     * comparisons must use string values, not numbers.
     */
    @Schema(description = "是否关键节点：0-否、1-是")
    @SrmLength(max = 100)
    private String mustNode;

    @Schema(description = "是否高亮节点：0-否、1-是")
    @SrmLength(max = 100)
    private String hightLightNode;

    @Schema(description = "默认选中节点状态:0-选中，1-不选中")
    @SrmLength(max = 100)
    private String defaultCheckState;

    @Schema(description = "操作条件")
    @SrmLength(max = 100)
    private String operationCondition;

    @Schema(description = "操作条件描述")
    @SrmLength(max = 100)
    private String operationDescription;


    @Schema(description = "展示条件")
    @SrmLength(max = 100)
    private String showCondition;

    @Schema(description = "操作条件描述")
    @SrmLength(max = 100)
    private String showDescription;

    /**
     * Each role has its own route and component pair: tenderer (purchase), supplier (sale) and
     * executor.
     */
    @Schema(description = "招标人路径")
    @SrmLength(max = 100)
    private String purchaseLink;

    @Schema(description = "招标人前端组件")
    @SrmLength(max = 100)
    private String purchaseElement;

    @Schema(description = "供应商路径")
    @SrmLength(max = 100)
    private String saleLink;

    @Schema(description = "供应商前端组件")
    @SrmLength(max = 100)
    private String saleElement;

    @Schema(description = "执行人路径")
    @SrmLength(max = 100)
    private String executerLink;

    @Schema(description = "执行人前端组件")
    @SrmLength(max = 100)
    private String executerElement;

    /**
     * Current state is an Integer, unlike the string-coded defaultState above.
     */
    @Schema(description = "节点状态")
    private Integer state;

    @Schema(description = "任务id")
    @SrmLength(max = 100)
    private String tenderTaskId;

    /**
     * Mapped explicitly to the extend column.
     */
    @TableField(value = "extend")
    @Schema(description = "扩展")
    @SrmLength(max = 100)
    private String extend;

}
