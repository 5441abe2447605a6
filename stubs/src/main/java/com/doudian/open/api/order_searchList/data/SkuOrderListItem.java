// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.order_searchList.data;

import lombok.Data;

/** A product line of an order; prices in cents. */
@Data
public class SkuOrderListItem {
    private String orderId;
    private String productId;
    private String productName;
    private String productPic;
    private Long skuId;
    private Long itemNum;
    private Long goodsPrice;
    private Long payAmount;
    private String authorId;
    private String authorName;
    private String roomId;
    private String videoId;
}
