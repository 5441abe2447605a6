/*
 * Declares the I18n service: a paged lookup and a full-list lookup, each taking an I18n object,
 * added to the inherited MyBatis-Plus CRUD methods.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.I18n;

import java.util.List;

/**
 * @ClassName: i18nService
 */
public interface I18nService extends IService<I18n>{

    public IPage<I18n> finPagelist(I18n i18n);

    public List<I18n> findAllList(I18n i18n);

}
