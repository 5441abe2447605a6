/*
 * Maps one row of the specialist_specialty table to a MyBatis-Plus entity, with each field bound
 * to its column by @TableField and described for the OpenAPI schema by @Schema. Lombok's @Data
 * generates the accessors, equals, hashCode and toString, and @Accessors(chain = true) makes every
 * setter return the entity, so several values can be set in one chained expression. Each of the
 * ten string fields carries an @SrmLength limit of 100.
 */
package com.selbelor.modules.specialist.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 专家管理
 */
@Data
@Accessors(chain = true)
@TableName("specialist_specialty")
@Tag(name = "specialist_specialty对象", description = "专家专业扩展表")
public class SpecialistSpecialty extends BaseHeadEntity{

    /**
     * Pins the serialization version, so keep it unchanged when fields are added compatibly,
     * because a different value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**绑定子账号*/
    @Schema(description = "绑定子账号")
    @TableField("sub_account")
    @SrmLength(max = 100)
    private String subAccount;
    /**专业Id*/
    @Schema(description = "专业Id")
    @TableField("head_id")
    @SrmLength(max = 100)
    private String headId;
    /**专家专业编码*/
    @Schema(description = "专家专业编码")
    @TableField("specialty_code")
    @SrmLength(max = 100)
    private String specialtyCode;
    /**创建人ID*/
    @Schema(description = "创建人ID")
    @TableField("create_by_id")
    @SrmLength(max = 100)
    private String createById;
    /**修改人ID*/
    @Schema(description = "修改人ID")
    @TableField("update_by_id")
    @SrmLength(max = 100)
    private String updateById;
    /**备用字段1*/
    @Schema(description = "备用字段1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段2*/
    @Schema(description = "备用字段2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段3*/
    @Schema(description = "备用字段3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段4*/
    @Schema(description = "备用字段4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段5*/
    @Schema(description = "备用字段5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

}
