/*
 * Carries the one subpackage id used to query a tender project.
 */
package com.selbelor.modules.tender.sale.vo;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.constraints.NotBlank;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Bean validation of the id rejects null, empty or whitespace-only values, with a message that the
 * subpackage id must not be empty.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class TenderProjectQueryVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 分包唯一标识
     */
    @Schema(description = "分包唯一标识")
    @TableField(value = "subpackage_id")
    @NotBlank(message = "分包Id不能为空")
    private String subpackageId;
}
