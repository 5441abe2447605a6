/*
 * Declares the tourist service contract, whose one extra operation logs a tourist in by phone
 * number and captcha.
 */
package com.selbelor.modules.tourist.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.system.model.LoginModel;
import com.selbelor.modules.tourist.entity.Tourist;

/**
 * @Description: 游客
 */
public interface TouristService extends IService<Tourist> {


    Result<?> checkUser(LoginModel loginModel);
}
