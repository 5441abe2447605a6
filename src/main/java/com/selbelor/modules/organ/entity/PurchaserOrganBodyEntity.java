/*
 * Bundles two separately paged result sets, one of MCN body rows and one of attract body rows,
 * into a single Serializable response object whose accessors Lombok's @Data generates.
 */
package com.selbelor.modules.organ.entity;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.organ.responsevo.PurchaserOrganAttractBodyData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganMcnBodyData;
import lombok.Data;

import java.io.Serializable;

@Data
public class PurchaserOrganBodyEntity implements Serializable {
   private IPage<PurchaserOrganMcnBodyData> purchaserOrganMcnBodyData;
   private IPage<PurchaserOrganAttractBodyData> purchaserOrganAttractBodyData;
}
