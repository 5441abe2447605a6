// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.product_detail.data;

import lombok.Data;

/** The category path of a product, four levels. */
@Data
public class CategoryDetail {
    private Long firstCid;
    private String firstCname;
    private Long secondCid;
    private String secondCname;
    private Long thirdCid;
    private String thirdCname;
    private Long fourthCid;
    private String fourthCname;
}
