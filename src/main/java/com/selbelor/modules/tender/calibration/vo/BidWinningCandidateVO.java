/*
 * Carries one candidate's supplier, subpackage, project, score and price data as a serializable
 * value. Lombok @Data generates accessors, equals, hashCode and toString from every field below.
 */
package com.selbelor.modules.tender.calibration.vo;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Tag(name = "中标候选人VO对象",description = "中标候选人")
@Data
public class BidWinningCandidateVO implements Serializable {

    /**
     * A fixed version id; Java serialization rejects a stream whose stored id differs from this
     * one.
     */
    private static final long serialVersionUID = 1L;

    @Schema(description = "ID")
    private String id;
    /**供应商账号*/
    @Schema(description = "供应商账号")
    private String supplierAccount;
    /**供应商名称*/
    @Schema(description = "供应商名称")
    private String supplierName;
     /**分包Id*/
     @Schema(description = "分包Id")
    private String subpackageId;
     /**评标分数*/
     @Schema(description = "评标分数")
    private BigDecimal totalScore;
     /**候选人状态 0-新建，1-选中，2-确认*/
     @Schema(description = "候选人状态 0-新建，1-选中，2-确认")
    private String candidateStatus;

    /**
     * The project is referenced by a string id, like the subpackage, rather than by a nested
     * object.
     */
    @Schema(description = "项目ID")
    private String tenderProjectId;

    /**
     * Quote and evaluation price are held apart as BigDecimal, so amounts keep exact decimal
     * digits.
     */
    @Schema(description = "投标报价")
    private BigDecimal quote;

    @Schema(description = "评标价")
    private BigDecimal evaPrice;

}
