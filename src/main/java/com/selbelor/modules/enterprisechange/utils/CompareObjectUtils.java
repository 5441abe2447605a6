/*
 * Diffs two objects by reflection and reports each FieldMeta-annotated field whose value changed.
 * compareTwoClass pairs fields by name across each class and its two nearest superclasses, tests
 * them with the null-aware compareTwo, and turns each difference into a CompareObjectVO holding
 * the annotation's name and both values.
 */
package com.selbelor.modules.enterprisechange.utils;

import com.selbelor.modules.enterprisechange.annotation.FieldMeta;
import com.selbelor.modules.enterprisechange.vo.CompareObjectVO;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

/**
 * @Description: 比较对象
 */

public class CompareObjectUtils {

    /**
     * Neither argument may be null, and each class needs two superclass levels above it, because
     * the field arrays are built outside the try block and a null superclass throws to the caller.
     */
    public static List<CompareObjectVO> compareTwoClass(Object his , Object curr){
        List<CompareObjectVO> list = new ArrayList<>();
        Class<? extends Object> clazzHis = his.getClass();
        Class<? extends Object> clazzCurr = curr.getClass();

        // Own fields come first, then parent, then grandparent, so a name declared at several
        // levels matches its nearest declaration.
        Field[] fieldHis = (Field[]) ArrayUtils.addAll(ArrayUtils.addAll(clazzHis.getDeclaredFields(), clazzHis.getSuperclass().getDeclaredFields()),clazzHis.getSuperclass().getSuperclass().getDeclaredFields());
        Field[] fieldCurr = (Field[]) ArrayUtils.addAll(ArrayUtils.addAll(clazzCurr.getDeclaredFields(), clazzCurr.getSuperclass().getDeclaredFields()),clazzCurr.getSuperclass().getSuperclass().getDeclaredFields());

        try {
            for (int i = 0; i < fieldHis.length; i++) {
                if(fieldHis[i].isAnnotationPresent(FieldMeta.class)){
                    for (int j = 0 ; j < fieldCurr.length ; j++){
                        if(fieldHis[i].getName().equals(fieldCurr[j].getName())){
                            fieldHis[i].setAccessible(true);
                            fieldCurr[j].setAccessible(true);
                            //值不同时进入 标记消息
                            if(!compareTwo(fieldHis[i].get(his) , fieldCurr[j].get(curr)) && fieldHis[i].isAnnotationPresent(FieldMeta.class) && fieldCurr[j].isAnnotationPresent(FieldMeta.class)){
                                FieldMeta metaAnnotation = fieldHis[i].getAnnotation(FieldMeta.class);
                                CompareObjectVO compareObjectVO = new CompareObjectVO();
                                compareObjectVO.setName(metaAnnotation.name());
                                // Only the history side maps null to an empty string: history null
                                // with current "B" is recorded as "" and "B".
                                compareObjectVO.setHisValue(fieldHis[i].get(his) == null?"":fieldHis[i].get(his));
                                compareObjectVO.setCurrVale(fieldCurr[j].get(curr));
                                list.add(compareObjectVO);
                            }
                            // Stops at the first name match whether or not the values differed, so
                            // each history field is reported at most once.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    public static boolean compareTwo(Object his, Object curr){
       if(his == null && curr == null){
           return true;
       } else if(his == null && curr != null) {
           return false;
       }
       // Relies on the history value's equals, so BigDecimal 1.0 against 1.00, or Integer 1
       // against Long 1, counts as changed.
       return his.equals(curr);
    }
}
