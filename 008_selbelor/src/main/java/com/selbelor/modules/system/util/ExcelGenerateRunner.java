/*
 * Builds an error spreadsheet for a background file task from import rows kept in a Redis hash,
 * then records the outcome on the task. immediateExec reads the hash and takes out its "title" and
 * "titleTip" entries. It orders the remaining rows by numeric key and pads each row to the full
 * title list. It then turns dictionary-typed columns into display text through dictTranslate and
 * writes an xlsx under UPLOAD_PATH with a header from ExcelHeaderUtil. Each exit path marks the
 * task succeeded or failed, and repeated failures delete it.
 */
package com.selbelor.modules.system.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.util.ExcelRedisKeyGenerateUtil;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SqlInjectionUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.BackgroundFileTask;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.enums.ExcelDataTypeEnum;
import com.selbelor.modules.system.enums.TaskStatusEnum;
import com.selbelor.modules.system.service.BackgroundFileTaskService;
import com.selbelor.modules.system.service.impl.DictServiceImpl;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
public class ExcelGenerateRunner {

    private static final Logger log = LoggerFactory.getLogger(ExcelGenerateRunner.class);

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private BackgroundFileTaskService backgroundFileTaskService;

    /**
     * Both properties are read once through SpringContextUtils when the class is initialised, so
     * they stay fixed for the class's lifetime.
     */
    private static final String UPLOAD_PATH = SpringContextUtils.getBean(Environment.class)
            .getProperty("els.path.upload");

    private static final String SERVICE_ADDRESS = SpringContextUtils.getBean(Environment.class)
            .getProperty("els.config.service.address");

    private static final String NGINX_PATH = "/opt/upFiles";

    /**
     * A blank elsAccount falls back to the current tenant. That busAccount is used only for
     * dictionary lookups, while the Redis key and output folder use the task's own account.
     */
    public void immediateExec(String id, List<ExcelDetail> detailList, String elsAccount) {
        String busAccount = StringUtils.isBlank(elsAccount) ? TenantContext.getTenant() : elsAccount;
        BackgroundFileTask task = backgroundFileTaskService.getById(id);
        String key = ExcelRedisKeyGenerateUtil.generateImportKey(task.getTaskOptBusinessType(), task.getElsAccount(), id);
        Map<Object, Object> resultData = redisUtil.hmget(key);
        // Removing the header entries leaves only row entries in the map, so its size is the
        // number of rows to export.
        List<String> titleList = (List<String>)resultData.remove("title");
        List<String> titleTipList = (List<String>)resultData.remove("titleTip");
        // With no rows, a failure count of null or 0 becomes 1 and the task is updated. On a
        // second such call the count becomes 2 and the task is removed.
        if(resultData.size() == 0){ //不导出
            log.info("#immediateExec 无可导出的异常数据");
            task.setErrorMessage("no data");
            task.setTaskStatus(TaskStatusEnum.FAIL.getCode());
            Integer failTimes = (Integer) ObjectUtil.defaultIfNull(task.getFailTimes(),0);
            task.setFailTimes(failTimes + 1);
            if(task.getFailTimes() > 1){
                backgroundFileTaskService.removeById(task.getId());
            }else{
                backgroundFileTaskService.updateById(task);
            }
            return;
        }
        // 由于是hash结构存redis, 故这里需要根据JSON对象中的key来排序, 排序后转换为LinkedHashMap保证存入Excel文档之后保持正确的顺序
        Map<Object, Object> data = resultData
                .entrySet()
                .stream()
                .sorted(Comparator.comparing(x -> Integer.parseInt(String.valueOf(x.getKey()))))
                .collect(Collectors.toMap(Map.Entry::getKey, val -> {
                    // Each title missing from the row is added with an empty string, so every row
                    // carries every column. For example, titles [a,b,c] and row {a:1} give
                    // {a:1,b:"",c:""}. Keys are parsed as integers, so "10" sorts after "9", and a
                    // non-numeric key throws here, outside the try block.
                    Map<String, Object> m = (Map<String, Object>) val.getValue();
                    Set<String> mapKey = m.keySet();
                    Map<String, Object> temMap = titleList.stream()
                            .filter(x -> !mapKey.contains(x))
                            .collect(Collectors.toMap(Function.identity(), x -> ""));
                    if(!temMap.isEmpty()){
                        m.putAll(temMap);
                    }
                    return m;
                },(k1, k2)-> k1,LinkedHashMap::new));
        if(CollUtil.isEmpty(detailList)){
            // 没有设置导入模板
            String templateListKey = ExcelRedisKeyGenerateUtil.generateImportDetailKey(task.getTaskOptBusinessType(), id);
            // When the caller passes no template, the column configuration cached in Redis under
            // the detail key for this task is used.
            List<ExcelDetail> templateList = (List<ExcelDetail>) redisUtil.get(templateListKey);
            detailList = templateList;
        }
        // With no template from either source, the task is marked failed and updated, but this
        // path never deletes it.
        if(CollUtil.isEmpty(detailList)){
            log.info("#immediateExec Excel数据已过期");
            task.setErrorMessage("Excel数据已过期");
            task.setTaskStatus(TaskStatusEnum.FAIL.getCode());
            Integer failTimes = (Integer) ObjectUtil.defaultIfNull(task.getFailTimes(),0);
            task.setFailTimes(failTimes);
            backgroundFileTaskService.updateById(task);
            return;
        }
        // key是字段名称 value是关联数据字典的字段配置
        Map<String, ExcelDetail> excelDetailMap = detailList
                .stream()
                .filter(x -> x.getDataType().equals(ExcelDataTypeEnum.DICT.getCode()))
                .collect(Collectors.toMap(ExcelDetail::getColumnCode, Function.identity()));
        // The stored path is relative, for example /errorExcel/<account>/<taskName>_<millis>.xlsx.
        // The millisecond suffix keeps repeated runs from colliding.
        String documentLocation = File.separator + "errorExcel" +
                File.separator + task.getElsAccount() +
                File.separator + task.getTaskName() + "_" + System.currentTimeMillis() + ".xlsx";
        File file = new File(loadSavePath(documentLocation));
        try {
            // 文件夹是否存在
            if(!file.exists()){
                // Missing parent folders are created before createNewFile, which would otherwise
                // fail.
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // 数据转换为数据字典名称
            ArrayList<Object> list = Lists.newArrayList(data.values());
            List<List<String>> dataList = new ArrayList<>();
            for(Object o : list){
                // The JSON round trip yields a plain HashMap, whatever concrete map type the Redis
                // value was deserialised into.
                HashMap<String, Object> map = (HashMap<String, Object>)JSONObject.parseObject(JSONObject.toJSONString(o), HashMap.class);
                ArrayList<String> dataList1 = new ArrayList<>();
                // A row's toElsAccount becomes the second account tried for table dictionaries
                // when busAccount finds nothing.
                String toElsAccount = map.containsKey("toElsAccount") ? (String) map.get("toElsAccount") : null;
                // One cell is written per title in title order, so cells line up with the header.
                // A dictionary column with no matching item keeps its raw value.
                for(String s:titleList){
                    if(map.containsKey(s)){
                        ExcelDetail excelDetail = excelDetailMap.get(s);
                        if(excelDetail != null){
                            String dictCode = excelDetail.getDataFormat();
                            String text = dictTranslate(dictCode, (String) map.get(s), busAccount, toElsAccount);
                            if(text != null){
                                dataList1.add(text);
                            }else{
                                dataList1.add((String) map.get(s));
                            }
                        }else{
                            dataList1.add((String) map.get(s));
                        }
                    }else{
                        dataList1.add("");
                    }
                }
                dataList.add(dataList1);
            }
            // 数据录入
            EasyExcel.write(fileOutputStream)
                    .registerWriteHandler(new ExcelErrorExportStyle(detailList))
                    .head(ExcelHeaderUtil.getErrorHeaderList(titleList, titleTipList))
                    .sheet("data").doWrite(dataList);

            // On success the task keeps the relative path, not the absolute save path, and expires
            // three days from now.
            task.setTaskStatus(TaskStatusEnum.SUCCESS.getCode());
            task.setTaskFilePath(documentLocation);
            task.setExpirationTime(DateUtil.offsetDay(new Date(), 3));
            backgroundFileTaskService.updateById(task);
        } catch (Exception e) {
            // Any exception from file creation, translation or writing lands here. The failure
            // count goes 0→1 and 1→2 with an update, and when it reaches 3 the task is removed.
            log.info("...#ExcelGenerateRunner#immediateExec 生成错误Excel数据表异常:{}", e.getMessage());
            Integer failTimes = (Integer) ObjectUtil.defaultIfNull(task.getFailTimes(),0);
            task.setFailTimes(failTimes + 1);
            task.setTaskStatus(TaskStatusEnum.FAIL.getCode());
            task.setErrorMessage(e.getMessage());
            if(task.getFailTimes() >= 3){
                backgroundFileTaskService.removeById(task.getId());
            }else{
                backgroundFileTaskService.updateById(task);
            }
        }
    }

    /**
     * Builds a URL as SERVICE_ADDRESS + NGINX_PATH + path. A leading separator is dropped only
     * when UPLOAD_PATH ends with one, and backslashes become slashes.
     */
    private String loadDownloadPath(String objectPath){
        if (objectPath.startsWith(File.separator) && UPLOAD_PATH.endsWith(File.separator)) {
            objectPath = objectPath.substring(1);
        }
        String url = new StringBuilder(SERVICE_ADDRESS).append(NGINX_PATH).append(objectPath).toString();
        return url.replace("\\", "/");
    }

    /**
     * Joins UPLOAD_PATH and the relative path without doubling the separator. For example,
     * "/data/" and "/errorExcel/x.xlsx" give "/data/errorExcel/x.xlsx". Backslashes are then
     * turned into slashes.
     */
    private String loadSavePath(String objectPath) {
        if (objectPath.startsWith(File.separator) && UPLOAD_PATH.endsWith(File.separator)) {
            objectPath = objectPath.substring(1);
        }
        String url = new StringBuilder(UPLOAD_PATH).append(objectPath).toString();
        return url.replace("\\", "/");
    }

    /**
     * @param dictCode 数据字典
     * @param value 当前值
     * @return
     */
    public String dictTranslate(String dictCode,String value, String busAccount, String toElsAccount) {
        List<DictModel> dictList = null;
        // A code containing '#' or ',' names a table dictionary of exactly four parts: table, text
        // field, code field and filter SQL. '#' wins when both appear, so "t#name#code#f" splits
        // into four parts, and any other count returns null.
        if(dictCode.contains("#") || dictCode.contains(",")){
            String[] params;
            if(dictCode.contains("#")){
                params = dictCode.split("#");
            }else{
                params = dictCode.split(",");
            }
            if (params.length != 4) {
                return null;
            }
            String[] sqlInjCheck = {params[0], params[1], params[2]};
            // The table parts and the filter both pass through SqlInjectionUtil before being sent
            // to the table query.
            SqlInjectionUtil.filterContent(sqlInjCheck);
            String filterSql =  params[3];
            SqlInjectionUtil.filterContent(filterSql);
            // 根据表名,显示字段名,存储字段名取字典 【table,text,code】
            dictList = SpringContextUtils.getBean(DictServiceImpl.class).queryTableDictListByFilterSql(busAccount, params[0], params[1], params[2], filterSql);
            // The second lookup runs only when the business account returns nothing and the row
            // named a target account.
            if(CollUtil.isEmpty(dictList) && toElsAccount != null){
                dictList = SpringContextUtils.getBean(DictServiceImpl.class).queryTableDictListByFilterSql(toElsAccount, params[0], params[1], params[2], filterSql);
            }
        }else{
            //查询字典数据
            dictList = SpringContextUtils.getBean(DictServiceImpl.class).queryDictItemsByCode(dictCode, busAccount);
        }
        // Searches linearly and returns the text of the first item whose value equals the cell. No
        // match gives null, and the caller then keeps the raw value.
        if (dictList.size() > 0) {
            for (DictModel dictModel : dictList) {
                if (dictModel.getValue().equals(value)) {
                    return dictModel.getText();
                }
            }
            return null;
        }
        return null;
    }

}
