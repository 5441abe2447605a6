/*
 * Imports employee rows from a spreadsheet. Each row map becomes an employee entity through a JSON
 * round-trip, then gets fixed template and company values plus the tenant account of the logged-in
 * user. Role text is looked up in a dictionary, and dates and sex are converted, before all rows
 * are saved in one batch. Interactive checking is turned off, and a helper fills in default values
 * for missing or blank cells.
 */
package com.selbelor.modules.employ.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.ExcelImportCheckDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;
import com.selbelor.modules.employ.service.ElsEmployeInfoService;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service(value = "employInfoExcelsHandler")
public class employInfoExcelsHandler extends ErrorExcelHandlerService implements  ExcelImportRpcService {
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private ElsEmployeInfoService elsEmployeInfoService;

    @Resource
    private DictService dictService;

    @Resource
    private DictItemService dictItemService;

    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A null or empty list fails here with a translated message, before any query runs.
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337","导入数据不能为空"));
        LoginUser loginUser = SysUtil.getLoginUser();
        QueryWrapper<ElsEmployeInfo>queryWrapper = new QueryWrapper();
        queryWrapper.orderByDesc("create_time");
        queryWrapper.last("limit 1");
        elsEmployeInfoService.list(queryWrapper);
        List<ElsEmployeInfo> elsEmployeInfoList = new ArrayList<>();
        for (Map<String, Object> rowMap : dataList) {
            // The JSON round-trip copies each cell into the entity field of the same name, so
            // later setters overwrite or convert those raw values.
            ElsEmployeInfo elsEmployeInfo = JSON.parseObject(JSON.toJSONString(rowMap), ElsEmployeInfo.class);
            elsEmployeInfo.setElsAccount(loginUser.getElsAccount());
            elsEmployeInfo.setTemplateVersion("1");
            elsEmployeInfo.setTemplateNumber("TC2023012902");
            elsEmployeInfo.setTemplateName("外包商员工信息");
            elsEmployeInfo.setTemplateAccount("1517606");
            elsEmployeInfo.setEmployeeStatus("0");
            if(rowMap.get("workNum") != null){
                elsEmployeInfo.setWorkNum(rowMap.get("workNum").toString());
            }
            // loginName is required: a row without it throws a NullPointerException, and because
            // saveBatch only runs after the loop, no row of the file is saved.
            elsEmployeInfo.setLoginName(rowMap.get("loginName").toString());
            elsEmployeInfo.setDepartment("13");
            QueryWrapper<Dict> dictQueryWrapper = new  QueryWrapper();
            // The post dictionary is read again for each row. If it is missing, dict is null and
            // the next line throws.
            dictQueryWrapper.eq("dict_code","post").eq("els_account","1517606");
            Dict dict = dictService.getOne(dictQueryWrapper);
            QueryWrapper<DictItem> dictItemQueryWrapper = new QueryWrapper();
            // The role is matched on the item's display text and stored as its item value. With no
            // match, the role keeps the raw text copied in by the JSON step.
            dictItemQueryWrapper.eq("dict_id",dict.getId()).eq("item_text",rowMap.get("role").toString());
            DictItem dictItem = dictItemService.getOne(dictItemQueryWrapper);
            if(dictItem != null){
                elsEmployeInfo.setRole(dictItem.getItemValue());
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Only the yyyy-MM-dd pattern parses. On a ParseException the stack trace is printed
            // and the row is still saved.
            if(StringUtils.isNotBlank(rowMap.get("hireDate").toString())){
                try {
                    Date hireDate = null;
                    hireDate = sdf.parse(rowMap.get("hireDate").toString());
                    elsEmployeInfo.setHireDate(hireDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            elsEmployeInfo.setPersonnelType("T");
            elsEmployeInfo.setCompany("C001");
            elsEmployeInfo.setLoginNamePy(rowMap.get("loginNamePy").toString());
            if(StringUtils.isNotBlank(rowMap.get("sex").toString())){
                // Exactly 男 becomes "1", and any other non-blank text becomes "2". A blank cell
                // keeps the value from the JSON step.
                if(rowMap.get("sex").toString().equals("男")){
                    elsEmployeInfo.setSex("1");
                }else{
                    elsEmployeInfo.setSex("2");
                }
            }
            // Optional cells are copied as strings only when present.
            if(rowMap.get("education") != null){
                elsEmployeInfo.setEducation(rowMap.get("education").toString());
            }
            if(rowMap.get("profession") != null){
                elsEmployeInfo.setProfession(rowMap.get("profession").toString());
            }
            if(rowMap.get("school") != null){
                elsEmployeInfo.setSchool(rowMap.get("school").toString());
            }
            if(rowMap.get("remarks") != null){
                elsEmployeInfo.setRemarks(rowMap.get("remarks").toString());
            }
            if(rowMap.get("phone") != null){
                elsEmployeInfo.setPhone(rowMap.get("phone").toString());
            }
            if(rowMap.get("email") != null){
                elsEmployeInfo.setEmail(rowMap.get("email").toString());
            }
            elsEmployeInfo.setFbk10("1");
            elsEmployeInfoList.add(elsEmployeInfo);
        }
        // Every row is inserted in one batch call after all conversions have succeeded.
        elsEmployeInfoService.saveBatch(elsEmployeInfoList);
        // Returns the incoming rows, not the saved entities.
        return dataList;
    }

    public ExcelImportCheckDTO interactiveCheck(ExcelImportDTO excelImportDTO) {

        return null;
    }

    public boolean supportInteractiveCheck() {
        // Tells callers that interactiveCheck has no check to offer.
        return false;
    }



    /**
     * Fills data in place from mapDefault wherever a key is absent, null or blank, and returns the
     * same map. For example, defaults {sex: 男} with data {sex: " "} gives sex 男. A non-string
     * value under a default key throws ClassCastException.
     */
    public Map buildDefaultValue(Map<String, Object> mapDefault, Map<String, Object> data) {
        if (mapDefault == null) {
            return data;
        }
        for (String key : mapDefault.keySet()) {
            if (!data.containsKey(key)) {
                data.put(key, mapDefault.get(key));
            } else {
                Object obj = data.get(key);
                if (obj == null || ((String)obj).trim().equals("")) {
                    data.put(key, mapDefault.get(key));
                }
            }
        }
        return data;
    }




}
