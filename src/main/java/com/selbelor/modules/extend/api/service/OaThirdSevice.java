/*
 * Declares a single void operation that takes an approval pending value object to push outward.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.ApprovalPendToFanWeiVo;

public interface OaThirdSevice {


    /**
     * ELS待办推送给泛微
     * @param vo
     */
    void putApprovalPendToFanWei(ApprovalPendToFanWeiVo vo);
}
