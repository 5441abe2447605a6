/*
 * Holds a template's id, name, number, version and account as a serializable value object. The
 * four template fields map to table columns through @TableField, while id carries no mapping
 * annotation. The generated all-argument constructor takes the fields in declaration order, so
 * reordering them changes its signature.
 */
package com.selbelor.modules.ebidding.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 竞价模板信息VO
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class ToEbiddingVO implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
     * the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;


    /**id*/
    private String id;

    /**模板名称*/
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**模板编码*/
    @TableField(value = "template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;

    /**模板版本*/
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;

    /**模板账号*/
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
}
