/*
 * Bundles one offer application head with a tenant, login user and token, set through the
 * all-arguments constructor or the Lombok setters.
 */
package com.selbelor.modules.offer.vo;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.offer.entity.BpOfferApplyHead;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@ToString(callSuper = true)
public class BpOfferApplyDataImportVO {

    private BpOfferApplyHead bpOfferApplyHead;
    private String tenant;
    private LoginUser loginUser;
    private String token;

}
