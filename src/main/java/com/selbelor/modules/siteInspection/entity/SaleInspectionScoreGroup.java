/*
 * Describes one row of the sale_inspection_score_group table, mapped by MyBatis-Plus: a member of
 * an inspection group, tied to an inspection record through headId, with the member's account,
 * name, group role, assigned inspection category and scoring status. Lombok's @Data generates the
 * accessors, and @EqualsAndHashCode(callSuper = false) bases equality and hash codes on the fields
 * declared here only, ignoring anything inherited from BaseEntity. Each column carries an
 * @SrmLength limit, 50 for identifiers, 100 for names, codes and the fbk1 to fbk20 columns, and
 * 1000 for remark and extendField. The @Dict annotations link groupRole, inspectionClassify and
 * scoreType to named dictionary codes.
 */
package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: sale_inspection_socre_group
 */
@Data
@TableName("sale_inspection_score_group")
@EqualsAndHashCode(callSuper = false)
@Tag(name="sale_inspection_socre_group对象", description="供应商考察单考察小组")
public class SaleInspectionScoreGroup extends BaseEntity {
    /**
     * Java serialization compares this value when reading an instance back, so it is kept at 1L.
     * Changing it would make forms written earlier fail to deserialize, provided BaseEntity is
     * Serializable.
     */
    private static final long serialVersionUID = 1L;
    /**业务账号*/
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;
    /**考察单id*/
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    @TableField(value = "source_id")
    @SrmLength(max = 50)
    private String sourceId;
    /**小组角色*/
    @TableField(value = "group_role")
    @Schema(description = "小组角色")
    @Dict("site_inspection_group_role")
    @SrmLength(max = 100)
    private String groupRole;
    /**账号*/
    @TableField(value = "els_sub_account")
    @Schema(description = "账号")
    @SrmLength(max = 50)
    private String elsSubAccount;
    /**人员名称*/
    @TableField(value = "user_name")
    @Schema(description = "人员名称")
    @SrmLength(max = 100)
    private String userName;
    /**负责的考察分类*/
    @TableField(value = "inspection_classify")
    @Schema(description = "负责的考察分类")
    @Dict("inspection_item_classify")
    @SrmLength(max = 100)
    private String inspectionClassify;
    /**评分状态*/
    @TableField(value = "score_type")
    @Schema(description = "评分状态")
    @Dict("site_inspection_score_type")
    @SrmLength(max = 100)
    private String scoreType;
    /**备注*/
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /**fbk1*/
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**fbk11*/
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**fbk12*/
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**fbk13*/
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**fbk14*/
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**fbk15*/
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**fbk16*/
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**fbk17*/
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**fbk18*/
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**fbk19*/
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**fbk20*/
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**extend_field*/
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private String extendField;

}
