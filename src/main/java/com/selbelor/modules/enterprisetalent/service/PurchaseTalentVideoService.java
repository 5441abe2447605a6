package com.selbelor.modules.enterprisetalent.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentVideo;

/**
 * @Description: 采购人才-视频
 */
public interface PurchaseTalentVideoService extends IService<PurchaseTalentVideo> {

}
