// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.buyin_queryShopAllianceOrder.data;

import lombok.Data;

/** The colonel (institution) share of an alliance record (amounts in cents, rate in hundredths of a percent). */
@Data
public class ColonelOrderInfo {
    private Long activityId;
    private Long institutionId;
    private String institutionName;
    private Long estimatedCommission;
    private Long realCommission;
    private Long commissionRate;
}
