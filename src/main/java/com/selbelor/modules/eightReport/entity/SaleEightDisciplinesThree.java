/*
 * Maps one row of table sale_eight_disciplines_three to a MyBatis-Plus entity, where each field
 * names its column through TableField. The same class also serves as the JSON and form model:
 * Swagger Schema annotations describe each field, and SrmLength gives each string field a maximum
 * length. Lombok's Data generates the getters, setters, toString, equals and hashCode. By Lombok's
 * default, equals and hashCode compare only the fields declared here, not those inherited from
 * BaseEntity. The two Date fields carry two different formats: JSON uses a day-only pattern in
 * GMT+8, while Spring binding of request parameters expects yyyy-MM-dd HH:mm:ss. So a date sent
 * back through JSON keeps its day but drops its hours, minutes and seconds, and a request
 * parameter holding only a day does not match the binding pattern.
 */
package com.selbelor.modules.eightReport.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description D3临时纠正措施
 */
@Data
@TableName("sale_eight_disciplines_three")
@Tag(name = "sale_eight_disciplines_three对象", description = "8D报告D3围堵措施")
public class SaleEightDisciplinesThree extends BaseEntity  {
    
    /**
     * A fixed serialVersionUID keeps the serialized form's identity stable when fields are added
     * to or removed from this entity, whereas a value computed from the class shape would change
     * with every such edit. Most fields below use the column name that follows from their
     * camel-case name, but closeOrder maps to is_close_order, so renaming it or dropping its
     * TableField would break the mapping. The string fields have different SrmLength limits. The
     * two content and remark fields and extendField allow 1000, eightDisciplinesNumber and fbk1 to
     * fbk20 allow 100, and the id-like fields allow 50. Those limits should stay in line with the
     * column sizes when either one changes.
     */
    private static final long serialVersionUID = 1L;
    /**headId*/
    @TableField("head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50)
    private String headId;

    /**业务账号*/
    @TableField("bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;

    /**关联id*/
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /**8D报告编号*/
    @TableField("eight_disciplines_number")
    @Schema(description = "8D报告编号")
    @SrmLength(max = 100)
    private String eightDisciplinesNumber;
    
    /**行号*/
    @TableField("item_number")
    @Schema(description = "行号")
    @SrmLength(max = 50)
    private String itemNumber;
    
    /**措施内容*/
    @TableField("solution_content")
    @Schema(description = "措施内容")
    @SrmLength(max = 1000)
    private String solutionContent;
    
    /**措施负责人*/
    @TableField("solution_responsibility")
    @Schema(description = "措施负责人")
    @SrmLength(max = 100)
    private String solutionResponsibility;
    
    /**措施部门*/
    @TableField("solution_department")
    @Schema(description = "措施部门")
    @SrmLength(max = 100)
    private String solutionDepartment;
    
    /**计划实施时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("plan_time")
    @Schema(description = "计划实施时间")
    private Date planTime;
    
    /**计划实际完成时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("plan_finish_time")
    @Schema(description = "计划实际完成时间")
    private Date planFinishTime;
    
    /**关闭标识*/
    @TableField("is_close_order")
    @Schema(description = "关闭标识")
    @SrmLength(max = 50)
    private String closeOrder;

    /**需方备注*/
    @TableField("purchase_remark")
    @Schema(description = "需方备注")
    @SrmLength(max = 1000)
    private String purchaseRemark;

    /**供方备注*/
    @TableField("supplier_remark")
    @Schema(description = "供方备注")
    @SrmLength(max = 1000)
    private String supplierRemark;
    
    /**来源类型*/
    @TableField("source_type")
    @Schema(description = "来源类型")
    @SrmLength(max = 100)
    private String sourceType;

    /**fbk1*/
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**fbk11*/
    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**fbk12*/
    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**fbk13*/
    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**fbk14*/
    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**fbk15*/
    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**fbk16*/
    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**fbk17*/
    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**fbk18*/
    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**fbk19*/
    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**fbk20*/
    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**扩展字段*/
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000)
    private String extendField;

}
