/*
 * Extends the publicity record with a list of full candidate view objects. Lombok @Data generates
 * the accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.tender.calibration.vo;

import com.selbelor.modules.tender.calibration.entity.BidWinningCandidatePublicity;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import lombok.Data;

@Tag(name = "中标候选人VO对象" ,description = "中标候选人")
@Data
public class BidWinningCandidatePublicityQueryVO extends BidWinningCandidatePublicity {

    /**
     * Holds whole candidate records rather than ids, and stays null until set.
     */
    private List<BidWinningCandidateVO> bidWinningCandidateVOList;

}
