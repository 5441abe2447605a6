package com.selbelor.modules.language.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.language.entity.I18nItem;

/**
 * @Description: 国际化翻译行：每个国际化 key 每种语言一行
 */
public interface I18nItemMapper extends ElsBaseMapper<I18nItem> {
}
