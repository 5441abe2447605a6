/*
 * Turns a header object pair, or an old and a new list of detail rows, into FieldRecordVo records
 * by calling TwoBeanComparatorUtils.compareBeanToFieldRecord with an operation code: "2" for
 * added, "1" for modified and "3" for deleted. For lists, new rows are split by whether their
 * reflected "id" field is blank, and old rows are matched to new rows by that id. The private
 * helpers find "id" by walking declared fields up every superclass, and they share no state.
 */
package com.selbelor.modules.supplier.util.assist;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.modules.supplier.util.TwoBeanComparatorUtils;
import com.selbelor.modules.supplier.vo.FieldRecordVo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * @Description: 供应商字段记录处理辅助类
 */
public class SupplierFiledRecordAssist {
    /**
     * 对象 比较成FiledRecord
     * @param group
     * @param headId
     * @param updateType
     * @param source
     * @param target
     * @return
     */
    public static List<FieldRecordVo> getHeadFiledRecord(String group,String headId, String updateType, Object source, Object target){
        // Header path: headId and updateType are passed through, with no splitting or id lookup.
        return TwoBeanComparatorUtils.compareBeanToFieldRecord(group,headId,updateType, source, target);
    }

    /**
     * 明细数据组比较成FiledRecord
     * @param group
     * @param dataList
     * @param oldDataList
     * @param clazz 类class
     * @return
     */
    public static <T> List<FieldRecordVo> getItemFiledRecord(String group,List<?> dataList, List<?> oldDataList, T clazz){
        // If both lists are empty the result is empty; a null list throws on isEmpty.
        List<FieldRecordVo> list = new ArrayList<>();
        boolean emp = dataList.isEmpty();
        boolean oldEmp = oldDataList.isEmpty();

        if(!emp && !oldEmp){
            // dealDataList fills these lists: rows with a non-blank id go to updAndDelDataList,
            // the rest go to addDataList, and rows with no id field go to neither.
            List<Object> addDataList = new ArrayList<>();
            List<Object> updAndDelDataList = new ArrayList<>();
            //拆分执行操作的数据
            dealDataList(dataList,addDataList,updAndDelDataList);
            //新增
            for (Object o : addDataList) {
                // An added row has no id yet, so a fresh IdWorker id labels its records, and clazz
                // takes the source position.
                list.addAll(TwoBeanComparatorUtils.compareBeanToFieldRecord(group,IdWorker.getIdStr(),"2", clazz, o));
            }
            //修改、删除
            for (Object data : oldDataList) {
                // Example: old ids A and B against new rows A and one with a blank id give "2" for
                // the blank row, "1" comparing old A to new A, and "3" for B.
                String objectId = SupplierFiledRecordAssist.getObjectId(data);
                Object updObject = SupplierFiledRecordAssist.getUpdObject(objectId,updAndDelDataList);
                // No new row carries this id, so the old row is recorded as removed and compared
                // against clazz.
                if (Objects.isNull(updObject)) {
                    //删除
                    list.addAll(TwoBeanComparatorUtils.compareBeanToFieldRecord(group,objectId,"3", clazz, data));
                    continue;
                }
                //修改
                objectId = SupplierFiledRecordAssist.getObjectId(updObject);
                // Only old rows drive this loop, so a new row whose id matches no old row gets no
                // record.
                list.addAll(TwoBeanComparatorUtils.compareBeanToFieldRecord(group,objectId,"1", data, updObject));
            }
        }else if (emp && !oldEmp){
            // If the new list is empty, every old row is recorded as deleted under its own id.
            for (Object data : oldDataList) {
                list.addAll(TwoBeanComparatorUtils.compareBeanToFieldRecord(group,SupplierFiledRecordAssist.getObjectId(data),"3", clazz, data));
            }
        }else if (!emp && oldEmp){
            // If there are no old rows, every new row is recorded as added under a generated id.
            for (Object o : dataList) {
                list.addAll(TwoBeanComparatorUtils.compareBeanToFieldRecord(group,IdWorker.getIdStr(),"2", clazz, o));
            }
        }
        return list;
    }

    /**
     * 拆分操作的数据
     * @param dataList
     * @param updAndDelDataList
     */
    private static void dealDataList(List<?> dataList,List<Object> addDataList,List<Object> updAndDelDataList){
        // The id value is cast to String, so a non-String id throws ClassCastException; an
        // IllegalAccessException ends the scan with the lists only partly filled.
        try{
            for (Object data : dataList) {
                Class<?> clazz = data.getClass();
                List<Field> fieldList = new ArrayList<>();
                //得到该类的所有属性
                while (clazz != null) {
                    // Fields come from the runtime class first, then from each superclass up to
                    // Object, so an inherited id is found.
                    fieldList.addAll(new ArrayList<>(Arrays.asList(clazz.getDeclaredFields())));
                    clazz = clazz.getSuperclass();
                }
                Field[] fields = new Field[fieldList.size()];
                fieldList.toArray(fields);
                for (Field field : fields) {
                    field.setAccessible(true);
                    String name = field.getName();
                    //判断对象的id是不是为空来确定是修改（删除）/新增操作
                    if("id".equals(name) && StrUtil.isNotBlank((String) field.get(data))){
                        updAndDelDataList.add(data);
                    }
                    if("id".equals(name) && StrUtil.isBlank((String) field.get(data))){
                        addDataList.add(data);
                    }
                }
            }
        }catch (IllegalAccessException e){
        }
    }

    /**
     * 获取对象的id
     * @param data
     * @return
     */
    private static String getObjectId(Object data){
        // Returns the first "id" field's value, which may be null, or "" when no such field exists
        // or access fails.
        try {
            Class<?> cla = data.getClass();
            List<Field> fieldList = new ArrayList<>();
            //得到该类的所有属性
            while (cla != null) {
                fieldList.addAll(new ArrayList<>(Arrays.asList(cla.getDeclaredFields())));
                cla = cla.getSuperclass();
            }
            Field[] fields = new Field[fieldList.size()];
            fieldList.toArray(fields);
            for (Field field : fields) {
                field.setAccessible(true);
                String name = field.getName();
                if("id".equals(name)){
                    return (String) field.get(data);
                }
            }
        }catch (IllegalAccessException e){
        }
        return "";
    }


    /**
     * 查找出OLD 数据的 UPD数据
     * @param objectId
     * @param updAndDelDataList
     * @return
     */
    private static Object getUpdObject(String objectId, List<Object> updAndDelDataList){
        // Returns the first row whose id equals objectId, or null; a blank objectId never matches,
        // so that old row is recorded as deleted.
        try{
            for (Object data : updAndDelDataList) {
                Class<?> cla = data.getClass();
                List<Field> fieldList = new ArrayList<>();
                //得到该类的所有属性
                while (cla != null) {
                    fieldList.addAll(new ArrayList<>(Arrays.asList(cla.getDeclaredFields())));
                    cla = cla.getSuperclass();
                }
                Field[] fields = new Field[fieldList.size()];
                fieldList.toArray(fields);
                for (Field field : fields) {
                    field.setAccessible(true);
                    String name = field.getName();
                    //id与旧数据id一致即为对应的修改数据
                    if("id".equals(name) && StrUtil.isNotBlank(objectId) && objectId.equals((String)field.get(data))){
                        return data;
                    }
                }
            }
        }catch (IllegalAccessException e){
        }
        return null;
    }
}
