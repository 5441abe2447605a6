package com.selbelor.modules.language.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.language.entity.I18nItem;
import com.selbelor.modules.language.enums.I18nTypeEnum;
import com.selbelor.modules.language.mapper.I18nItemMapper;
import com.selbelor.modules.language.service.I18nItemService;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 国际化翻译行
 */
@Service
public class I18nItemServiceImpl extends ServiceImpl<I18nItemMapper, I18nItem> implements I18nItemService {

    @Override
    public List<I18nItem> selectByMainId(String mainId) {
        // Matches translation rows on their head id. The result is an empty list, not null, when
        // the key has no translation rows.
        return this.list(new LambdaQueryWrapper<I18nItem>().eq(I18nItem::getHeadId, mainId));
    }

    @Override
    public List<I18nItem> getbackendList(String language) {
        // Returns only rows in the given language whose type is BACKEND or COMMON; rows of every
        // other type are left out.
        return this.list(new LambdaQueryWrapper<I18nItem>()
                .eq(I18nItem::getLanguage, language)
                .in(I18nItem::getI18nType, Arrays.asList(I18nTypeEnum.BACKEND.getValue(), I18nTypeEnum.COMMON.getValue())));
    }
}
