/*
 * Reflects a class into a tree of column descriptors, reading each field's name, lower-cased type
 * name and Excel, Dict or ExcelCollection settings. Collection fields recurse into their element
 * class. A set of visited class names, copied for each branch, stops cycles without hiding the
 * same element class in a sibling branch. getTableNameAnnotation separately resolves an entity's
 * table from @TableName up the class hierarchy.
 */
package com.selbelor.common.util;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.DictEntity;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.excel.ExcelCollection;
import com.selbelor.common.excel.ExcelCollectionEntity;
import com.selbelor.common.excel.ExcelEntity;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @Description: 类字段结构构建
 *
 * Describes the fields of a class as export/interface columns: name, type, and the settings of
 * their Excel and Dict annotations. A collection field becomes a column group whose children are
 * the fields of its element class, built the same way.
 */
public class ClassTypeBuilder {

    /**
     * Only static members; the class is never instantiated.
     */
    private ClassTypeBuilder() {
    }

    /**
     * @param clazz  the class to describe (its superclasses' fields included, its own first)
     * @param result list to add the columns to, or null for a new one
     * @param types  lower-case simple names of the classes already described on this path, or
     *               null; an element class met again gets no children, which ends cycles such as
     *               a child pointing back at its head
     * @return the columns
     */
    public static List<ExcelExportClassColumnDTO> buildClassTypeList(Class<?> clazz, List<ExcelExportClassColumnDTO> result, Set<String> types) {
        List<ExcelExportClassColumnDTO> columns = result == null ? new ArrayList<>() : result;
        Set<String> seen = types == null ? new HashSet<>() : types;
        // The class marks itself, so a nested collection of the same class is left without
        // children.
        seen.add(clazz.getSimpleName().toLowerCase());
        // The walk up stops before Object, and a class's own fields come before the ones it
        // inherits.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields such as serialVersionUID and compiler-generated fields produce no
                // column.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                ExcelExportClassColumnDTO column = new ExcelExportClassColumnDTO();
                column.setFileName(field.getName());
                column.setFileType(field.getType().getSimpleName().toLowerCase());
                if (Collection.class.isAssignableFrom(field.getType())) {
                    Class<?> elementClass = elementClass(field);
                    // A raw collection, a wildcard such as List<?> or a nested generic such as
                    // List<List<X>> has no element class, and the field gives no column at all.
                    if (elementClass == null) {
                        continue;
                    }
                    column.setCollection(true);
                    column.setExcelCollection(buildCollection(field.getAnnotation(ExcelCollection.class)));
                    List<ExcelExportClassColumnDTO> children = new ArrayList<>();
                    if (!seen.contains(elementClass.getSimpleName().toLowerCase())) {
                        // The copy keeps one branch's visited names from hiding an element class
                        // in a sibling branch; only the current path counts.
                        buildClassTypeList(elementClass, children, new HashSet<>(seen));
                    }
                    column.setChildren(children);
                } else {
                    column.setExcel(buildExcel(field.getAnnotation(Excel.class)));
                    // getAnnotation reads only annotations present on the field itself.
                    column.setDict(buildDict(field.getAnnotation(Dict.class)));
                }
                columns.add(column);
            }
        }
        return columns;
    }

    /**
     * The table of an entity class, from the @TableName of the class or of the nearest superclass
     * that has one (so a VO extending an entity gives the entity's table).
     *
     * @throws IllegalArgumentException when no class in the hierarchy names a table
     */
    public static String getTableNameAnnotation(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            TableName tableName = c.getAnnotation(TableName.class);
            if (tableName != null) {
                // Example: OrderVO extends Order and only Order carries @TableName, so OrderVO
                // resolves to Order's table.
                return tableName.value();
            }
        }
        throw new IllegalArgumentException(clazz == null ? "null class" : clazz.getName() + " has no @TableName");
    }

    private static Class<?> elementClass(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args.length > 0 && args[0] instanceof Class) {
                return (Class<?>) args[0];
            }
        }
        return null;
    }

    private static ExcelEntity buildExcel(Excel annotation) {
        // A field without the annotation gets a null setting.
        if (annotation == null) {
            return null;
        }
        ExcelEntity excelEntity = new ExcelEntity();
        excelEntity.buildExcelEntity(annotation);
        return excelEntity;
    }

    private static DictEntity buildDict(Dict annotation) {
        if (annotation == null) {
            return null;
        }
        DictEntity dictEntity = new DictEntity();
        dictEntity.buildDictEntity(annotation);
        return dictEntity;
    }

    private static ExcelCollectionEntity buildCollection(ExcelCollection annotation) {
        if (annotation == null) {
            return null;
        }
        ExcelCollectionEntity collectionEntity = new ExcelCollectionEntity();
        collectionEntity.buildCollectionEntity(annotation);
        return collectionEntity;
    }
}
