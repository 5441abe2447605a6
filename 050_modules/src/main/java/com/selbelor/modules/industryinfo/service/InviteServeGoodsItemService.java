/*
 * Service contract for InviteServeGoodsItem records, offering only the generic IService
 * operations.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.InviteServeGoodsItem;

public interface InviteServeGoodsItemService extends IService<InviteServeGoodsItem> {

}
