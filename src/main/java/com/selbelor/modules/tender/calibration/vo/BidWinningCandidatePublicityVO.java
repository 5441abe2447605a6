/*
 * Pairs the inherited publicity fields with a plain list of candidate id strings. Lombok @Data
 * generates the accessors.
 */
package com.selbelor.modules.tender.calibration.vo;

import com.selbelor.modules.tender.calibration.entity.BidWinningCandidatePublicity;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import lombok.Data;

@Tag(name = "中标候选人VO对象",description = "中标候选人")
@Data
public class BidWinningCandidatePublicityVO extends BidWinningCandidatePublicity {

    /**
     * Only ids are kept here, unlike the query VO, which carries full candidate objects.
     */
    private List<String> bidWinningCandidateIds;

}
