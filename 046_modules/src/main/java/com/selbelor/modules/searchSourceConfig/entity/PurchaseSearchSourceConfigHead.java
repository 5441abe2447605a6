/*
 * Maps one header row of the purchase_search_source_config_head table to a MyBatis-Plus entity.
 * Each field is bound to its column by @TableField, and Lombok @Data generates the accessors,
 * equals, hashCode and toString. Every String field carries a length limit: 50 for the counterpart
 * account, relation id and template account, 1000 for remark, and 100 for the rest;
 * templateVersion has none. orgType and purchaseOrg are also marked non-empty, and status and
 * orgType are tied to dictionary codes through @Dict. Hidden Schema entries keep the counterpart
 * account, relation id, fbk1 to fbk20 and extendField out of the generated API docs.
 */
package com.selbelor.modules.searchSourceConfig.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.common.validator.SrmNotEmpty;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 寻源策略配置表头
 */
@Data
@TableName("purchase_search_source_config_head")
@Tag(name = "purchase_search_source_config_head对象", description = "寻源策略配置表头")
public class PurchaseSearchSourceConfigHead extends BaseHeadEntity {
    /**
     * Pins the Java serialization version id, which only takes effect if the class is serializable
     * through BaseHeadEntity. Adding or removing fields therefore does not by itself make earlier
     * serialized instances unreadable. Changing this number makes every previously serialized form
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 对方els账号
     */
    @Schema(description = "对方els账号",hidden = true)
    @TableField(value = "to_els_account")
    @SrmLength( max = 50)
    private String toElsAccount;

    /**
     * 关联id
     */
    @Schema(description = "关联id",hidden = true)
    @TableField(value = "relation_id")
    @SrmLength( max = 50)
    private String relationId;

    /**
     * 模板账号
     */
    @Schema(description = "模板账号")
    @TableField(value = "template_account")
    @SrmLength( max = 50)
    private String templateAccount;

    /**
     * 模板编号
     */
    @Schema(description = "模板编号")
    @TableField(value = "template_number")
    @SrmLength( max = 100)
    private String templateNumber;

    /**
     * 模板名称编号
     */
    @Schema(description = "模板名称编号")
    @TableField(value = "template_name")
    @SrmLength( max = 100)
    private String templateName;

    /**
     * 模板版本
     */
    @Schema(description = "模板版本")
    @TableField(value = "template_version")
    private Integer templateVersion;

    /**
     * 单据编号
     */
    @KeyWord
    @Schema(description = "单据编号")
    @TableField(value = "serial_number")
    @SrmLength( max = 100)
    private String serialNumber;

    /**
     * 状态
     */
    @KeyWord
    @Schema(description = "状态")
    @TableField(value = "status")
    @Dict("pur_sear_sour_status")
    @SrmLength( max = 100)
    private String status;

    /**
     * 组织类型
     */
    @Schema(description = "组织类型 ")
    @SrmNotEmpty
    @TableField(value = "org_type")
    @Dict("orgCategoryCode")
    @SrmLength( max = 100)
    private String orgType;

    /**
     * 采购组织
     */
    @Schema(description = "采购组织")
    @SrmNotEmpty
    @TableField(value = "purchase_org")
    @SrmLength( max = 100)
    private String purchaseOrg;
    /**
     * 备注
     */
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    @TableField(value = "remark")
    private String remark;

    /**
     * fbk1
     */
    @Schema(description = "fbk1",hidden = true)
    @TableField(value = "fbk1")
    @SrmLength( max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @Schema(description = "fbk2",hidden = true)
    @TableField(value = "fbk2")
    @SrmLength( max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @Schema(description = "fbk3",hidden = true)
    @TableField(value = "fbk3")
    @SrmLength( max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @Schema(description = "fbk4",hidden = true)
    @TableField(value = "fbk4")
    @SrmLength( max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @Schema(description = "fbk5",hidden = true)
    @TableField(value = "fbk5")
    @SrmLength( max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @Schema(description = "fbk6",hidden = true)
    @TableField(value = "fbk6")
    @SrmLength( max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @Schema(description = "fbk7",hidden = true)
    @TableField(value = "fbk7")
    @SrmLength( max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @Schema(description = "fbk8",hidden = true)
    @TableField(value = "fbk8")
    @SrmLength( max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @Schema(description = "fbk9",hidden = true)
    @TableField(value = "fbk9")
    @SrmLength( max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @Schema(description = "fbk10",hidden = true)
    @TableField(value = "fbk10")
    @SrmLength( max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @Schema(description = "fbk11",hidden = true)
    @TableField(value = "fbk11")
    @SrmLength( max = 100)
    private String fbk11;

    /**
     * fbk12
     */
    @Schema(description = "fbk12",hidden = true)
    @TableField(value = "fbk12")
    @SrmLength( max = 100)
    private String fbk12;

    /**
     * fbk13
     */
    @Schema(description = "fbk13",hidden = true)
    @TableField(value = "fbk13")
    @SrmLength( max = 100)
    private String fbk13;

    /**
     * fbk14
     */
    @Schema(description = "fbk14",hidden = true)
    @TableField(value = "fbk14")
    @SrmLength( max = 100)
    private String fbk14;

    /**
     * fbk15
     */
    @Schema(description = "fbk15",hidden = true)
    @TableField(value = "fbk15")
    @SrmLength( max = 100)
    private String fbk15;

    /**
     * fbk16
     */
    @Schema(description = "fbk16",hidden = true)
    @TableField(value = "fbk16")
    @SrmLength( max = 100)
    private String fbk16;

    /**
     * fbk17
     */
    @Schema(description = "fbk17",hidden = true)
    @TableField(value = "fbk17")
    @SrmLength( max = 100)
    private String fbk17;

    /**
     * fbk18
     */
    @Schema(description = "fbk18",hidden = true)
    @TableField(value = "fbk18")
    @SrmLength( max = 100)
    private String fbk18;

    /**
     * fbk19
     */
    @Schema(description = "fbk19",hidden = true)
    @TableField(value = "fbk19")
    @SrmLength( max = 100)
    private String fbk19;

    /**
     * fbk20
     */
    @Schema(description = "fbk20",hidden = true)
    @TableField(value = "fbk20")
    @SrmLength( max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段",hidden = true)
    @TableField(value = "extend_field")
    @SrmLength( max = 100)
    private String extendField;

}
