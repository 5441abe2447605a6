// Stands in for a response of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.product_listV2;

import com.doudian.open.api.product_listV2.data.ProductListV2Data;
import com.doudian.open.core.DoudianOpResponse;

/** The answer of /product/listV2. */
public class ProductListV2Response extends DoudianOpResponse<ProductListV2Data> {
}
