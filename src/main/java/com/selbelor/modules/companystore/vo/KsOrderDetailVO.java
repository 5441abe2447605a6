/*
 * Reuses all CompanyStoreOrderHead fields unchanged as a view object type.
 */
package com.selbelor.modules.companystore.vo;

import com.selbelor.modules.companystore.entity.CompanyStoreOrderHead;
import lombok.Data;

@Data
public class KsOrderDetailVO extends CompanyStoreOrderHead {
}
