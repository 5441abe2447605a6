/*
 * Purchase feedback head type reused unchanged, with a toString that also prints inherited fields.
 */
package com.selbelor.modules.feedback.vo;

import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementHead;

import lombok.ToString;

@ToString(callSuper = true)
public class FeedbackReplayVO extends PurchaseFeedbackManagementHead {

}
