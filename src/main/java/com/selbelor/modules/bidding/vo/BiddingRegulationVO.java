/*
 * Describes one evaluation indicator, with its full mark, input type and type code, together with
 * per-supplier scores and selectable options, on top of the shared BaseEntity fields. Lombok
 * supplies the accessors and both constructors; the all-args one takes only the fields declared
 * here, in declaration order.
 */
package com.selbelor.modules.bidding.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.bidding.entity.BiddingEvaluationRegulationSelection;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class BiddingRegulationVO extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Schema(description = "头id")
    private String headId;

    private String itemId;
    /**
     * 条例id
     */
    @Schema(description = "条例id")
    private String regulationId;
    /**
     * 指标名称
     */
    @Schema(description = "指标名称")
    private String regulationName;

    /**
     * 指标类型(1:商务;2:技术)
     */
    @Schema(description = "指标类型(1:商务;2:技术)")
    @Dict("srmEvaluationBiddingType")
    private String regulationType;

    /**
     * 指标说明
     */
    @Schema(description = "指标说明")
    private String regulationDetail;
    /**
     * 满分
     */
    @Schema(description = "满分")
    private BigDecimal fullMark;

    /**
     * 填写类型(1:手工输入,2:单选 ,3:多选)
     */
    @Schema(description = "填写类型(1:手工输入,2:单选 ,3:多选)")
    private String inputType;
    /**
     * 供应商信息
     */
    List<SupplierEvaScoreVO> supplierEvaScoreList = new ArrayList<>();
    /**
     * Both lists have package access and start empty; the class-level Lombok annotations still
     * give them getters and setters, and the all-args constructor overwrites the empty defaults
     * with whatever is passed, null included.
     */
    List<BiddingEvaluationRegulationSelection> regulationSelections = new ArrayList<>();

}
