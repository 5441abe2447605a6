/*
 * Exposes only the inherited MyBatis-Plus CRUD for TopManCollectBean records, with no extra
 * methods.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.TopManCollectBean;

public interface TopManCollectService extends IService<TopManCollectBean> {
}
