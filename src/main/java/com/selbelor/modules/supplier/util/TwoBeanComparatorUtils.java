/*
 * Compares two objects of the same class field by field and reports the fields of simple type
 * whose values differ. The result comes in one of three forms: a "name:old->new," string, a map
 * from name to new value, or a list of FieldRecordVo change records. Each entry point checks its
 * arguments, gathers declared fields up the class hierarchy, and passes them to a matching
 * compareProperty method. That method reads both values through getters with getValueByField and
 * hands them to a comparePropertyValue overload, which formats values with getFormatStr.
 * isSampleProperty filters fields by type, using the wrapper set that the static block fills when
 * the class loads.
 */
package com.selbelor.modules.supplier.util;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.supplier.vo.FieldRecordVo;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;

@Slf4j
public class TwoBeanComparatorUtils {
    /**
     * Holds the eight primitive wrapper classes, filled once by the static block at the end of the
     * class and only read afterwards. Number already covers the numeric wrappers, so for
     * isSampleProperty this set matters only for Boolean and Character.
     */
    private static final Set<Class<?>> primitiveWrapperSet = new HashSet<>(10);

    /**
     * Every member is static and an instance carries no state.
     */
    public TwoBeanComparatorUtils() {
    }

    /**
     * Returns the differing simple fields as "name:old->new," pairs. The result is empty when
     * nothing differs.
     */
    public static String compareBean(Object source, Object target) {
        return compareBean(source, target, null);
    }

    /**
     * Unlike compareBean, this form compares formatted strings, so values that print alike count
     * as equal. Each differing field maps to the target's formatted value, with the source value
     * dropped.
     */
    public static Map compareBeanToMap(Object source, Object target) {
        return compareBeanToMap(source, target, null);
    }

    /**
     * group, itemId and updateType are not checked here. They are copied unchanged into every
     * record produced.
     */
    public static List<FieldRecordVo> compareBeanToFieldRecord(String group,String itemId,String updateType,Object source, Object target) {
        return compareBeanToFieldRecordVo(group, itemId, updateType ,source, target, null);
    }

    /**
     * description:(比较两个对象的属性值，属性值相同的字段不放入对比结果) 
     */
    public static String compareBean(Object source, Object target, Map<String, String> propertyTranslationMap) {
        // Both objects must be non-null and of exactly the same class. A subclass instance counts
        // as different.
        if (source == null) {
            throw new ELSBootException("source is null.");
        } else if (target == null) {
            throw new ELSBootException("target is null.");
        } else if (!source.getClass().equals(target.getClass())) {
            throw new ELSBootException("source.class and target.class is not same.");
        } else {
            List<Field> fieldList = new ArrayList<>();
            Class<?> clazz = source.getClass();

            // Gathers declared fields from the class and all its superclasses, up to and including
            // Object. Subclass fields come first.
            do {
                if (clazz == null) {
                    if (fieldList.isEmpty()) {
                        // Reached only when no class in the chain declares any field. Static
                        // fields count too, because getDeclaredFields returns them as well.
                        throw new ELSBootException("source.class has no property.");
                    }

                    // The runtime class is passed on so that getters are looked up on the concrete
                    // class, including getters it inherits.
                    return compareProperty(source, target, source.getClass(), fieldList, propertyTranslationMap);
                }

                fieldList.addAll(Arrays.asList(clazz.getDeclaredFields()));
                clazz = clazz.getSuperclass();
            } while(true);
        }
    }

    /**
     * description:(比较两个对象的属性值，属性值相同的字段不放入对比结果) 
     */
    public static Map compareBeanToMap(Object source, Object target, Map<String, String> propertyTranslationMap) {
        // Applies the same null and same-class checks as compareBean and throws ELSBootException
        // under the same three conditions.
        if (source == null) {
            throw new ELSBootException("source is null.");
        } else if (target == null) {
            throw new ELSBootException("target is null.");
        } else if (!source.getClass().equals(target.getClass())) {
            throw new ELSBootException("source.class and target.class is not same.");
        } else {
            List<Field> fieldList = new ArrayList<>();
            Class<?> clazz = source.getClass();

            // Walks the hierarchy the same way as compareBean, ending after Object, whose
            // superclass is null.
            do {
                if (clazz == null) {
                    if (fieldList.isEmpty()) {
                        throw new ELSBootException("source.class has no property.");
                    }

                    return comparePropertyToMap(source, target, source.getClass(), fieldList, propertyTranslationMap);
                }

                fieldList.addAll(Arrays.asList(clazz.getDeclaredFields()));
                clazz = clazz.getSuperclass();
            } while(true);
        }
    }

    /**
     * Kept private and reached only through compareBeanToFieldRecord, which always passes a null
     * translation map.
     */
    private static List<FieldRecordVo> compareBeanToFieldRecordVo(String group,String itemId,String updateType,Object source, Object target, Map<String, String> propertyTranslationMap) {
        if (source == null) {
            throw new ELSBootException("source is null.");
        } else if (target == null) {
            throw new ELSBootException("target is null.");
        } else if (!source.getClass().equals(target.getClass())) {
            throw new ELSBootException("source.class and target.class is not same.");
        } else {
            List<Field> fieldList = new ArrayList<>();
            Class<?> clazz = source.getClass();

            do {
                if (clazz == null) {
                    if (fieldList.isEmpty()) {
                        throw new ELSBootException("source.class has no property.");
                    }

                    return comparePropertyToFieldRecordVo(group,itemId,updateType,source, target, source.getClass(), fieldList, propertyTranslationMap);
                }

                fieldList.addAll(Arrays.asList(clazz.getDeclaredFields()));
                clazz = clazz.getSuperclass();
            } while(true);
        }
    }

    /**
     * Output pieces follow the field list order: subclass fields before superclass fields, and
     * within one class whatever order getDeclaredFields returns, which the JDK does not fix. A
     * field name declared in both a subclass and its superclass is listed twice. Both copies read
     * through the same getter, so a difference there is appended twice.
     */
    private static String compareProperty(Object source, Object target, Class<?> clazz, List<Field> fields, Map<String, String> propertyTranslationMap) {
        StringBuilder sBuilder = new StringBuilder();

        for (Field field : fields) {
            // Fields of any other type, such as arrays, collections, maps and nested beans, are
            // skipped entirely rather than compared.
            if (isSampleProperty(field.getType())) {
                String name = field.getName();
                String nameMapped = null;
                // A non-empty translation map works as a whitelist. Fields missing from it are
                // skipped, and listed ones are reported under their mapped name. An empty map or
                // null compares all simple fields under their own names.
                if (propertyTranslationMap != null && !propertyTranslationMap.isEmpty()) {
                    if (!propertyTranslationMap.containsKey(name)) {
                        continue;
                    }

                    nameMapped = propertyTranslationMap.get(name);
                }

                // This holds java.lang.reflect.Field's class, not the property type. The
                // comparePropertyValue overloads never use it.
                Class<?> propertyClazz = field.getClass();
                // Values are read through getters on the runtime class. A field without a readable
                // property reads as null on both sides, so it never shows as a difference.
                Object sourcePropertyValue = getValueByField(source, clazz, field);
                Object targetPropertyValue = getValueByField(target, clazz, field);
                if (nameMapped != null) {
                    name = nameMapped;
                }
                comparePropertyValue(sBuilder, name, propertyClazz, sourcePropertyValue, targetPropertyValue);
            }
        }

        return sBuilder.toString();
    }

    /**
     * Uses the same whitelist, renaming and getter rules as compareProperty. When a field name
     * repeats across the hierarchy, a later entry overwrites the earlier one under the same key.
     */
    private static Map<String, Object> comparePropertyToMap(Object source, Object target, Class<?> clazz, List<Field> fields, Map<String, String> propertyTranslationMap) {
        Map<String, Object> map = new HashMap<>();

        for (Field field : fields) {
            if (isSampleProperty(field.getType())) {
                String name = field.getName();
                String nameMapped = null;
                if (propertyTranslationMap != null && !propertyTranslationMap.isEmpty()) {
                    if (!propertyTranslationMap.containsKey(name)) {
                        continue;
                    }

                    nameMapped = propertyTranslationMap.get(name);
                }

                Class<?> propertyClazz = field.getClass();
                Object sourcePropertyValue = getValueByField(source, clazz, field);
                Object targetPropertyValue = getValueByField(target, clazz, field);
                if (nameMapped != null) {
                    name = nameMapped;
                }
                // The map overload compares formatted strings instead of raw values. For example,
                // source Integer 5 against target Long 5 both format as "5", and no entry is
                // added.
                comparePropertyValue(map, name, propertyClazz, sourcePropertyValue, targetPropertyValue);
            }
        }

        return map;
    }

    /**
     * Filters, renames and reads fields exactly as compareProperty does, but collects one
     * FieldRecordVo per differing field into a fresh list. The list is empty when nothing differs.
     */
    private static List<FieldRecordVo> comparePropertyToFieldRecordVo(String group,String itemId,String updateType,Object source, Object target, Class<?> clazz, List<Field> fields, Map<String, String> propertyTranslationMap) {
        List<FieldRecordVo> list = new ArrayList<>();

        for (Field field : fields) {
            if (isSampleProperty(field.getType())) {
                String name = field.getName();
                String nameMapped = null;
                if (propertyTranslationMap != null && !propertyTranslationMap.isEmpty()) {
                    if (!propertyTranslationMap.containsKey(name)) {
                        continue;
                    }

                    nameMapped = propertyTranslationMap.get(name);
                }

                Class<?> propertyClazz = field.getClass();
                Object sourcePropertyValue = getValueByField(source, clazz, field);
                Object targetPropertyValue = getValueByField(target, clazz, field);
                if (nameMapped != null) {
                    name = nameMapped;
                }
                comparePropertyValue(list, group, itemId, updateType,name, propertyClazz, sourcePropertyValue, targetPropertyValue);
            }
        }

        return list;
    }

    /**
     * description:(获取属性值) 
     */
    private static Object getValueByField(Object obj, Class<?> clazz, Field field) {
        // Returns the property value read through its getter, or null when no usable getter is
        // found. The clazz argument, not obj's own class, is searched for the getter, so callers
        // pass the runtime class of the compared objects.
        Object result = null;
        Method method = null;
        // Only primitive boolean takes this path, since Boolean's generic type string is "class
        // java.lang.Boolean". A field already named isX keeps its name as the getter name.
        if (field.getGenericType().toString().equals("boolean")) {
            String methodName = field.getName();
            if (!(methodName.startsWith("is") && methodName.length() > 2 && Character.isUpperCase(methodName.charAt(2)))) {
                // Worked cases: field "active" gives "isActive", and "isOpen" stays "isOpen".
                // "island" has a lowercase third letter and so becomes "isIsland".
                methodName = "is" + methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
            }

            // A missing or failing boolean getter is only logged and yields null. Failures on
            // other getters are rethrown as ELSBootException.
            try {
                // getMethod finds only public methods, inherited ones included, so a non-public
                // boolean getter leaves method null and the value null.
                method = clazz.getMethod(methodName);
            } catch (NoSuchMethodException e) {
                log.error(e.getMessage());
            } catch (SecurityException e) {
                log.error(e.getMessage());
            }

            try {
                if (method != null) {
                    result = method.invoke(obj);
                }
            } catch (IllegalAccessException e) {
                log.error(e.getMessage());
            } catch (IllegalArgumentException e) {
                log.error(e.getMessage());
            } catch (InvocationTargetException e) {
                log.error(e.getMessage());
            }
        } else {
            try {
                if (clazz != null) {
                    // BeanUtils.getPropertyDescriptor returns null when the class has no property
                    // of that name, and the value then stays null. Static fields without a
                    // matching property therefore compare as equal.
                    PropertyDescriptor desc = BeanUtils.getPropertyDescriptor(clazz, field.getName());
                    if (desc != null) {
                        method = desc.getReadMethod();
                        // The descriptor is built from the getter and setter methods and not from
                        // the field itself. The field's name only has to match a property name.
                        result = method.invoke(obj);
                    }
                }
            } catch (IllegalAccessException e) {
                log.error(e.getMessage());
                throw new ELSBootException(e.getMessage());
            } catch (IllegalArgumentException e) {
                log.error(e.getMessage());
                throw new ELSBootException(e.getMessage());
            } catch (InvocationTargetException e) {
                log.error(e.getMessage());
                throw new ELSBootException(e.getMessage());
            }
        }

        return result;
    }

    /**
     * description:(属性值是否相同，不相同则组装到返回字符串) 
     */
    private static void comparePropertyValue(StringBuilder sBuilder, String name, Class<?> propertyClazz, Object sourcePropertyValue, Object targetPropertyValue) {
        // Compares raw values, so Integer 1 and Long 1, or BigDecimal 1.0 and 1.00, count as
        // different here even though their formatted text matches.
        if (!Objects.equals(sourcePropertyValue, targetPropertyValue)) {
            String sourcePropertyValueStr = getFormatStr(sourcePropertyValue);
            String targetPropertyValueStr = getFormatStr(targetPropertyValue);
            // Example: a field "status" going from 1 to 2 appends "status:1->2,". A null source
            // gives "status:->2,". The trailing comma is kept even on the last entry.
            sBuilder.append(name + ":" + sourcePropertyValueStr + "->" + targetPropertyValueStr + ",");
        }
    }

    private static void comparePropertyValue(Map<String, Object> map, String name, Class<?> propertyClazz, Object sourcePropertyValue, Object targetPropertyValue) {
        // BigDecimal 1.0 and 1.00 both format as "1", so they count as equal here, unlike in the
        // StringBuilder overload.
        String sourcePropertyValueStr = getFormatStr(sourcePropertyValue);
        String targetPropertyValueStr = getFormatStr(targetPropertyValue);
        if (!Objects.equals(sourcePropertyValueStr, targetPropertyValueStr)) {
            // Only the target's formatted text is stored. A value cleared to null is stored as "",
            // not as null.
            map.put(name, targetPropertyValueStr);
        }
    }

    /**
     * initialValue is the source and fieldValue the target. A record is added only when their
     * formatted strings differ.
     */
    private static void comparePropertyValue(List<FieldRecordVo> list,String group, String itemId, String updateType,String field, Class<?> propertyClazz,Object initialValue, Object fieldValue) {
        String sourcePropertyValueStr = getFormatStr(initialValue);
        String targetPropertyValueStr = getFormatStr(fieldValue);
        if (!Objects.equals(sourcePropertyValueStr, targetPropertyValueStr)) {
            // A fresh record is built for each difference, with the formatted source value as
            // initialValue and the formatted target value as fieldValue.
            FieldRecordVo vo=new FieldRecordVo();
            vo.setGroup(group);
            vo.setItemId(itemId);
            vo.setUpdateType(updateType);
            vo.setField(field);
            vo.setFieldValue(targetPropertyValueStr);
            vo.setInitialValue(sourcePropertyValueStr);
            list.add(vo);
        }
    }

    /**
     * description:( class类型值转字符串) 
     */
    private static String getFormatStr(Object propertyValue) {
        // Null formats as "", so a null and an empty string compare as equal in the map and record
        // forms.
        if (propertyValue == null) {
            // This is what lets the string, map and record forms print a missing value as an empty
            // segment instead of "null".
            return "";
        } else if (propertyValue instanceof Date) {
            // A new SimpleDateFormat is made per call because the class is not thread-safe. It
            // uses the JVM's default time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return dateFormat.format((Date)propertyValue);
        } else if (propertyValue instanceof Number) {
            // Removes trailing zeros, so 2.50 becomes "2.5" and 100.00 becomes "100".
            // toPlainString avoids the "1E+2" form that stripTrailingZeros alone would produce.
            BigDecimal decimal = new BigDecimal(propertyValue.toString());
            // The value is first turned into text, so a Double such as 0.1 keeps its printed
            // digits, "0.1", rather than its exact binary expansion.
            return decimal.stripTrailingZeros().toPlainString();
        } else {
            // Strings, enums, Boolean and Character use toString. An enum therefore formats as
            // whatever its toString returns, and a Boolean as "true" or "false".
            return propertyValue.toString();
        }
    }

    /**
     * description:(属性类型是否可转字符串比较) 
     */
    private static boolean isSampleProperty(Class<?> clazz) {
        // Callers pass field.getType(), which is never null, so this branch is not reached from
        // this class.
        if (clazz == null) {
            throw new ELSBootException("class is null");
        } else if (!clazz.isPrimitive() && !primitiveWrapperSet.contains(clazz) && !clazz.isEnum() && !CharSequence.class.isAssignableFrom(clazz) && !Number.class.isAssignableFrom(clazz) && !Date.class.isAssignableFrom(clazz)) {
            // Primitive arrays such as int[] land here too, because an array class is not itself
            // primitive.
            return false;
        } else {
            return true;
        }
    }

    static {
        // Static initializers run in textual order, so the set declared above already exists when
        // this block fills it.
        primitiveWrapperSet.add(Boolean.class);
        primitiveWrapperSet.add(Byte.class);
        primitiveWrapperSet.add(Character.class);
        primitiveWrapperSet.add(Double.class);
        primitiveWrapperSet.add(Float.class);
        primitiveWrapperSet.add(Integer.class);
        primitiveWrapperSet.add(Long.class);
        primitiveWrapperSet.add(Short.class);
    }
}
