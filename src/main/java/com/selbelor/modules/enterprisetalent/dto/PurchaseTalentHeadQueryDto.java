/*
 * Builds, once at class load, a lookup from dictionary codes to reflective readers of
 * PurchaseTalentHead fields. It also carries screening criteria that can be applied to a
 * MyBatis-Plus query wrapper for heads.
 */
package com.selbelor.modules.enterprisetalent.dto;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.enterprisetalent.common.utils.ScreenItem;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentHead;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@Data
@Accessors(chain = true)
public class PurchaseTalentHeadQueryDto implements  Serializable {

    private static final long serialVersionUID = 2165413145L;

    /**
     * Maps each dictionary code to a getter that reads the annotated field of PurchaseTalentHead reflectively.
     */
    public static Map<String, SFunction<PurchaseTalentHead,?>> sFunctionMap = new HashMap<>(10);

    static {

        Class<PurchaseTalentHead> topManBeanClass = PurchaseTalentHead.class;
        // Only fields declared directly on PurchaseTalentHead are scanned, not inherited ones. If
        // two fields share a dicCode, whichever is visited later overwrites the earlier entry.
        for (Field field : topManBeanClass.getDeclaredFields()) {
            field.setAccessible(true);
            Dict annotation = field.getAnnotation(Dict.class);
            if(annotation!=null) {
                // Each getter reads the value from whatever head instance is passed in at call
                // time. A checked IllegalAccessException is rethrown unchecked so the lambda fits
                // SFunction.
                sFunctionMap.put(annotation.dicCode(), topManBean -> {
                    try {
                        return field.get(topManBean);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                });
            }
        }
    }

    private String platformType;

    private ScreenItem screenItem;

    public void initQueryWrapper(QueryWrapper<PurchaseTalentHead> queryWrapper) throws IllegalAccessException {
        // A null screenItem leaves the wrapper untouched, so no filtering condition is added.
        if (screenItem != null) {
            screenItem.initQueryWrapper(queryWrapper);
        }
    }
}
