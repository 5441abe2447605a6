/*
 * Carries filter values for tender process nodes: the process config id, number and name, plus
 * coded choices for tender method, review method, tender procedure, sign-up, bid opening and
 * evaluation, each held as a string code listed in its schema description. purchaseType is mapped
 * to the purchase_type column through TableField. bidOpenTpye and evaluationType are marked with
 * Dict against the operationType dictionary. Lombok supplies accessors and constructors.
 */
package com.selbelor.modules.tender.process.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 招标流程节点查询VO
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class TenderProcessNodeQueryVO implements Serializable {
    /**
     * Fixed so serialized query objects stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 流程ID
     */
    @Schema(description = "流程配置ID")
    private String headId;
    /**
     * 流程编码
     */
    @Schema(description = "流程编码")
    private String tenderProcessNumber;
    /**
     * 流程名称
     */
    @Schema(description = "流程名称")
    private String tenderProcessName;

    /**
     * 招标方式：0：邀请招标、1：公开招标
     */
    @TableField("purchase_type")
    @Schema(description = "招标方式：0：邀请招标、1：公开招标")
    private String purchaseType;

    /**
     * 审查方式：0-预审、1-后审
     */
    @Schema(description = "审查方式：0-预审、1-后审")
    private String checkType;

    /**
     * 招标程序：0-一步法、1-两步法
     */
    @Schema(description = "招标程序：0-一步法、1-两步法")
    private String tenderType;

    /**
     * 是否报名：0-否、1-是
     */
    @Schema(description = "是否报名：0-否、1-是")
    private String signUp;

    /**
     * 开标方式：0-全部、1-线上、2-线下
     */
    @Schema(description = "开标方式：0-全部、1-线上、2-线下")
    @Dict(value = "operationType")
    private String bidOpenTpye;

    /**
     * 评标方式：0-全部、1-线上、2-线下
     */
    @Schema(description = "评标方式：0-全部、1-线上、2-线下")
    @Dict(value = "operationType")
    private String evaluationType;
}
