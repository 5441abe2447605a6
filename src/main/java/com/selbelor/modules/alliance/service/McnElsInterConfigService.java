package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.McnElsInterConfigEntity;

/**
 * @Description: 
 */
public interface McnElsInterConfigService extends IService<McnElsInterConfigEntity> {

    McnElsInterConfigEntity queryConfigByAccount(String eslAccount);
}

