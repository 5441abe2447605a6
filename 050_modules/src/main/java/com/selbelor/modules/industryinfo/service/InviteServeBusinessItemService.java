/*
 * Service contract for InviteServeBusinessItem records that offers only the generic IService
 * operations.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.InviteServeBusinessItem;

public interface InviteServeBusinessItemService extends IService<InviteServeBusinessItem> {

}
