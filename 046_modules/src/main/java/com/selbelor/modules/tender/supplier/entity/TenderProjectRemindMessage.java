/*
 * Holds one row of the tender_project_remind_message table as a MyBatis-Plus entity, with each
 * field bound to its column by TableField and getters and setters generated by Lombok's Data.
 * Lombok's equals and hashCode use only the fields declared here because callSuper is false, so
 * two objects that differ only in fields inherited from BaseHeadEntity compare equal. SrmLength
 * caps the project, subpackage and account ids at 50 and the name, the five fbk fields and
 * extendField at 100. Only supplierName carries KeyWord.
 */
package com.selbelor.modules.tender.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: tender_project_remind_message
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("tender_project_remind_message")
@Tag(name = "tender_project_remind_message对象", description = "保证金催款消息")
public class TenderProjectRemindMessage extends BaseHeadEntity {
    /**
     * Pinned at 1 so that, if instances go through Java serialization, the stream id stays fixed
     * when fields change and is not recomputed from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**招标项目id*/
    @Schema(description = "招标项目id")
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**分包Id*/
    @Schema(description = "分包Id")
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;

    /**投标单位账号*/
    @Schema(description = "投标单位账号")
    @TableField(value = "supplier_account")
    @SrmLength(max = 50)
    private String supplierAccount;

    /**投标单位名称*/
    @Schema(description = "投标单位名称")
    @TableField(value = "supplier_name")
    @KeyWord
    @SrmLength(max=100)
    private String supplierName;

    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;
}
