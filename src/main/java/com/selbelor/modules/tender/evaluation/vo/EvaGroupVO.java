package com.selbelor.modules.tender.evaluation.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An evaluation group of a subpackage as the evaluation pages show it: its type, name, order,
 * experts, stage and score, and for score groups how the summary is calculated.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class EvaGroupVO {

    private String id;

    private String type;

    private String name;

    private String checkType;

    private Integer groupOrder;

    private String specialistClasses;

    private String processType;

    private String currentStep;

    private Integer score;

    private String summaryCalType;
}
