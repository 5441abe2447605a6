/*
 * Turns differences between old and new objects into FieldRecordVo change records, all built by
 * TwoBeanComparatorUtils.compareBeanToFieldRecord. Header objects are compared directly. Detail
 * rows are matched by their "id" field: rows without an id count as added, old rows with no
 * matching new row count as deleted, and matched pairs count as updated, with update types "2",
 * "3" and "1". Reflection helpers read the "id" field by walking each object's class hierarchy.
 */
package com.selbelor.modules.material.util.assist;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.modules.supplier.util.TwoBeanComparatorUtils;
import com.selbelor.modules.supplier.vo.FieldRecordVo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class SupplierFiledRecordAssist {

    /***
     *
     * @param group  主表，明细，供应商
     * @param headId 单据主键
     * @param updateType 修改类型
     * @param source 源数据
     * @param target 修改数据后的数据
     * @return 结果
     */
    public static List<FieldRecordVo> getHeadFiledRecord(String group, String headId, String updateType, Object source, Object target) {
        return TwoBeanComparatorUtils.compareBeanToFieldRecord(group, headId, updateType, source, target);
    }

    /**
     *
     * @param dataList  源数据 供应商传入修改后的集合
     * @param oldDataList 对比原数据 源数据的集合
     * @param clazz 变更类
     * @param <T> 数据类
     * @return 结果
     */
    public static <T> List<FieldRecordVo> getItemFiledRecord(String group, List<?> dataList, List<?> oldDataList, T clazz) {
        List<FieldRecordVo> list = new ArrayList<>();
        boolean emp = CollectionUtils.isEmpty(dataList) || dataList.isEmpty();
        boolean oldEmp = CollectionUtils.isEmpty(oldDataList) || oldDataList.isEmpty();
        // When both lists have rows, new rows are split by id first. A new row whose id does not
        // appear in the old list produces no record.
        if (!emp && !oldEmp) {
            //组装 新增 的存储数据
            List<Object> addDataList = new ArrayList<>();

            //获取修改或者删除集合
            List<Object> updAndDelDataList = new ArrayList<>();
            dealDataList(dataList,addDataList,updAndDelDataList);

            for (Object info : addDataList) {
                // Each added row gets a fresh IdWorker id as its itemId and is compared against
                // clazz with type "2".
                list.addAll( TwoBeanComparatorUtils.compareBeanToFieldRecord(group,IdWorker.getIdStr(),"2",clazz,info));
            }

            for (Object oldInfo : oldDataList) {
                String objectId = getObjectId(oldInfo);
                Object updObject = getUpdObject(objectId, updAndDelDataList);
                if (Objects.isNull(updObject)) {
                    // No new row carries this id, so the old row is recorded as deleted, type "3",
                    // compared against clazz.
                    list.addAll( TwoBeanComparatorUtils.compareBeanToFieldRecord(group,objectId,"3",clazz,oldInfo));
                } else {
                    objectId = getObjectId(updObject);
                    list.addAll( TwoBeanComparatorUtils.compareBeanToFieldRecord(group,objectId,"1",oldInfo,updObject));
                }
            }
        } else if (emp && !oldEmp) {
            for (Object oldInfo : oldDataList) {
                list.addAll( TwoBeanComparatorUtils.compareBeanToFieldRecord(group,getObjectId(oldInfo),"3",clazz,oldInfo));
            }
        } else if (!emp && oldEmp) {
            for (Object info : dataList) {
                list.addAll( TwoBeanComparatorUtils.compareBeanToFieldRecord(group,IdWorker.getIdStr(),"2",clazz,info));
            }
        }
        return list;
    }

    /**
     * 将明细集合分类为 新增集合，和修改或删除集合
     * @param dataList 原始数据
     * @param addDataList 新增数据
     * @param updAndDelDataList 修改或删除集合
     */
    private static void dealDataList(List<?> dataList,
                                     List<Object> addDataList,
                                     List<Object> updAndDelDataList) {
        // Sorts each row by its field named "id", read as a String. A non-blank id sends the row
        // to updAndDelDataList, and a blank or null id sends it to addDataList. A row with no such
        // field lands in neither list. An access failure ends the sorting without an error.
        try {
            for (Object data : dataList) {
                Class<?> clazz = data.getClass();
                //获取对象对应类中的所有属性域
                ArrayList<Field> fieldList = new ArrayList<>();
                while (clazz != null) {
                    fieldList.addAll(new ArrayList<>(Arrays.asList(clazz.getDeclaredFields())));
                    clazz = clazz.getSuperclass();
                }
                Field[] fields = new Field[fieldList.size()];
                fieldList.toArray(fields);
                for (Field field : fields) {
                    field.setAccessible(true);
                    String name = field.getName();
                    if("id".equals(name) && (StringUtils.isNotBlank((String) field.get(data)))) {
                        updAndDelDataList.add(data);
                    }
                    if(("id".equals(name) && StringUtils.isBlank((String) field.get(data)))) {
                        addDataList.add(data);
                    }
                }
            }
        }catch (IllegalAccessException illegalAccessException){}
    }

    /**
     * Returns the value of the first field named "id", subclass first. It returns "" when there is
     * no such field or the field cannot be read.
     */
    private static String getObjectId(Object data){
        try {
            Class<?> cla = data.getClass();
            //获取对象对应类中的所有属性域
            ArrayList<Field> fieldList = new ArrayList<>();
            while (cla != null) {
                fieldList.addAll(new ArrayList<>(Arrays.asList(cla.getDeclaredFields())));
                cla = cla.getSuperclass();
            }
            Field[] fields = new Field[fieldList.size()];
            fieldList.toArray(fields);
            for (Field field : fields) {
                field.setAccessible(true);
                String name = field.getName();
                if ("id".equals(name)) {
                    return (String) field.get(data);
                }
            }
            return "";
        } catch (IllegalAccessException e){
            return "";
        }
    }

    /**
     * Returns the first candidate whose id equals objectId. A blank objectId always gives null, so
     * an old row without an id is recorded as deleted.
     */
    private static Object getUpdObject(String objectId,List<Object> updAndDelDataList) {
        try {
            for (Object data : updAndDelDataList){
                Class<?> cla = data.getClass();
                //获取对象对应类中的所有属性域
                ArrayList<Field> fieldList = new ArrayList<>();
                while (cla != null) {
                    fieldList.addAll(new ArrayList<>(Arrays.asList(cla.getDeclaredFields())));
                    cla = cla.getSuperclass();
                }
                Field[] fields = new Field[fieldList.size()];
                fieldList.toArray(fields);
                for (Field field : fields) {
                    field.setAccessible(true);
                    String name = field.getName();
                    if ("id".equals(name)) {
                        if(StringUtils.isNotBlank(objectId) && (objectId.equals((String) field.get(data)))) {
                            return data;
                        }
                    }
                }
            }
            return null;
        } catch (IllegalAccessException e){
            return null;
        }
    }
}
