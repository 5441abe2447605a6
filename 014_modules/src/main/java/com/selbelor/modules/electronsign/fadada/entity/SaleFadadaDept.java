/*
 * MyBatis-Plus entity for one row of table fadada_dept_sale, holding a supplier department's
 * account, company, organisation and department identifiers. Each field maps to the column named
 * in @TableField, and @SrmLength caps its text length. Lombok @Data generates the getters,
 * setters, equals, hashCode and toString.
 */
package com.selbelor.modules.electronsign.fadada.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 法大大部门（供方）__fadada_dept_sale
 */
@Data
@TableName("fadada_dept_sale")
@Tag(name = "fadada_dept_sale对象", description = "法大大部门（供方）")
public class SaleFadadaDept extends BaseHeadEntity{

	private static final long serialVersionUID = 1L;

    /**
     * Capped at 50 characters, as orgId is; the other text fields allow 100.
     */
    @Schema(description = "采购ELS账号")
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    @Schema(description = "公司名称")
    @TableField("company_name")
    @SrmLength(max = 100)
    private String companyName;

    @Schema(description = "srm机构账号ID")
    @TableField("org_id")
    @SrmLength(max = 50)
    private String orgId;

    @Schema(description = "法大大机构账号ID")
    @TableField("open_corp_id")
    @SrmLength(max = 100)
    private String openCorpId;

    @Schema(description = "部门名称")
    @TableField("dept_name")
    @SrmLength(max = 100)
    private String deptName;

    /**
     * Stored as text rather than a number, so a text sort of this column puts "10" before "9".
     */
    @Schema(description = "部门排序号")
    @TableField("dept_order_num")
    @SrmLength(max = 100)
    private String deptOrderNum;

    /**
     * Maps to dept_id and is kept in a separate column from parentDeptId, which maps to
     * parent_dept_id.
     */
    @Schema(description = "父部门Id")
    @TableField("dept_id")
    @SrmLength(max = 100)
    private String deptId;

    @Schema(description = "父部门Id")
    @TableField("parent_dept_id")
    @SrmLength(max = 100)
    private String parentDeptId;

    /**
     * fbk1 to fbk5 are spare text columns, each capped at 100 characters.
     */
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

}
