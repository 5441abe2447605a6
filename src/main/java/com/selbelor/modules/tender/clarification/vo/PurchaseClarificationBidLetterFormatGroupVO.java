/*
 * Adds a list of bid letter view objects to the format group entity, so one group carries its
 * letters with it.
 */
package com.selbelor.modules.tender.clarification.vo;

import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationBidLetterFormatGroup;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok's all-args constructor takes only the list declared here, so inherited fields must be set
 * through setters.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseClarificationBidLetterFormatGroupVO extends PurchaseClarificationBidLetterFormatGroup{

    private List<PurchaseTenderClarificationBidLetterVO> tenderBidTetterVoList;

}
