/*
 * View object for an intention-investment head record: it inherits every head field and carries
 * two detail lists, service-fee applications and commission applications, so a head and its lines
 * travel together; Lombok generates accessors and a toString that includes the parent's fields.
 */
package com.selbelor.modules.intentioninvest.vo;

import com.selbelor.modules.intentioninvest.entity.IntentionInvestHead;
import com.selbelor.modules.intentioninvest.entity.IntentionServiceComm;
import com.selbelor.modules.intentioninvest.entity.IntentionServiceFee;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 意向投资信息汇总表头表信息
 */
@Getter
@Setter
@ToString(callSuper = true)
public class IntentionInvestHeadVO extends IntentionInvestHead {

    private static final long serialVersionUID = 1L;

	/**服务费申请明细*/
	private List<IntentionServiceFee> intentionServiceFeeList;
	/**佣金申请明细*/
	private List<IntentionServiceComm> intentionServiceCommList;

    public IntentionInvestHeadVO() {
    }

    /**
     * Sets only the two detail lists; the inherited head fields stay at their defaults until set
     * separately.
     */
    public IntentionInvestHeadVO(List<IntentionServiceFee> intentionServiceFeeList, List<IntentionServiceComm> intentionServiceCommList) {
        this.intentionServiceFeeList = intentionServiceFeeList;
        this.intentionServiceCommList = intentionServiceCommList;
    }
}
