package com.selbelor.modules.enterprisetalent.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentLive;

/**
 * @Description: 采购人才-专场
 */
public interface PurchaseTalentLiveService extends IService<PurchaseTalentLive> {

}
