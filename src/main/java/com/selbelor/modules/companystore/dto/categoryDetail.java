/*
 * Package-private nested entry in a product's category list, holding only the first_cname key.
 */
package com.selbelor.modules.companystore.dto;

import com.doudian.open.gson.annotations.SerializedName;
import lombok.Data;

@Data
class categoryDetail {
    @SerializedName("first_cname")
    private String first_cname;
}
