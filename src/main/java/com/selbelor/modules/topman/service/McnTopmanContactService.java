package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.topman.entity.TopmanContact;

/**
 * Talent contacts kept from the talent spider's answers.
 */
public interface McnTopmanContactService extends IService<TopmanContact> {

    /**
     * The contact of the platform's talent with the given key (and talent id, when given), or null.
     */
    TopmanContact seleteTopmanContact(Integer platform, String unicode, String topmanId);
}
