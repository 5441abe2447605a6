package com.selbelor.modules.language.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.language.entity.I18nItem;

import java.util.List;

/**
 * @Description: 国际化翻译行
 */
public interface I18nItemService extends IService<I18nItem> {

    /**
     * 某个国际化 key 的各语言翻译
     *
     * @param mainId 国际化头ID
     * @return 翻译行
     */
    List<I18nItem> selectByMainId(String mainId);

    /**
     * 后端用到的某种语言的翻译（后端类型和公共类型）
     *
     * @param language 语言
     * @return 翻译行
     */
    List<I18nItem> getbackendList(String language);
}
