package com.selbelor.common.validator;

import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 字典范围校验所用的字典数据读取
 */
public final class DictBuilder {

    private DictBuilder() {
    }

    /**
     * 当前租户下字典编码对应的字典项（当前租户没有时取平台默认字典）
     */
    public static List<DictDTO> getDictList(String dictCode) {
        // The tenant is read from the current thread. Pool threads therefore need it carried over,
        // as MyTaskDecorator does for srmPoolTaskExecutor.
        List<DictModel> items = SpringContextUtils.getBean(DictTranslateService.class)
                .queryDictItemsByCode(dictCode, TenantContext.getTenant());
        // Only value, text and i18n key are copied. An empty dictionary gives an empty list.
        List<DictDTO> result = new ArrayList<>(items.size());
        for (DictModel item : items) {
            DictDTO dto = new DictDTO();
            dto.setValue(item.getValue());
            dto.setText(item.getText());
            dto.setTextI18nKey(item.getTextI18nKey());
            result.add(dto);
        }
        return result;
    }

    /**
     * 提示用的字典范围文本，每项为 "值_文本"
     */
    public static List<String> getDictListText(List<DictDTO> dictList) {
        List<String> texts = new ArrayList<>(dictList.size());
        for (DictDTO dict : dictList) {
            // A null value or text is printed as "null", for example "null_Yes".
            texts.add(dict.getValue() + "_" + dict.getText());
        }
        return texts;
    }
}
