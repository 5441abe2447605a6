/*
 * Imports spreadsheet rows of translations for the current tenant, where each row carries a key
 * plus optional Chinese and English text. Rows are turned into I18nVO objects, and every stored
 * I18n row whose key appears in the file is loaded into a map keyed by account, language and key.
 * For the account "100000", matching zh or en rows are updated in place, and a row with no match
 * becomes a new zh row plus an optional en row. For any other tenant, text whose key matches a
 * "100000" row becomes a CompanyI18n record for that tenant; otherwise the tenant's own row is
 * updated or a new one is created. Updates and override deletions run row by row during the loop,
 * while new I18n and CompanyI18n records are saved in batches after it.
 */
package com.selbelor.modules.system.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.system.entity.CompanyI18n;
import com.selbelor.modules.system.entity.I18n;
import com.selbelor.modules.system.service.CheckService;
import com.selbelor.modules.system.service.CompanyI18nService;
import com.selbelor.modules.system.service.I18nService;
import com.selbelor.modules.language.vo.I18nVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 多语言的导入
 */
@Service
public class I18nDataImportImpl implements ExcelImportRpcService {

    /**
     * Loads, updates and batch-inserts I18n rows, and generates a key for rows that arrive without
     * one.
     */
    @Autowired
    private I18nService i18nService;
    /**
     * Used only through checkExist, to reject a language-key pair that is already taken.
     */
    @Autowired
    private CheckService checkService;
    /**
     * Holds per-tenant values that point at a "100000" I18n row by its id.
     */
    @Autowired
    private CompanyI18nService companyI18nService;

    @Override
    public void importExcel(List<Map<String, Object>> dataList) {
        // Decides the branch below and is stamped on every imported row.
        String elsAccount= TenantContext.getTenant();
        List<I18nVO> list =new ArrayList<>();
        List<String>keyList=new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // The JSON round trip copies map entries onto I18nVO properties of the same name.
            I18nVO i18n =JSON.parseObject(JSON.toJSONString(data),I18nVO.class);
            i18n.setElsAccount(elsAccount);
            // Blank keys are added too, so the query below sees every row's key.
            keyList.add(i18n.getI18nKey());
            list.add(i18n);
        }
        QueryWrapper<I18n> queryWrapper =new QueryWrapper<>();
        // Filters on key only, so loaded rows can belong to any account or language, and dbMap's
        // composite key tells them apart.
        queryWrapper.in("i18n_key",keyList);
        List<I18n> i18nList = i18nService.list(queryWrapper);
        Map<String,I18n> dbMap=new HashMap<>();
        for (I18n i18n : i18nList) {
            // For example, account "100000", language "zh" and key "btn.save" give
            // "100000zhbtn.save"; a later row with the same composite replaces an earlier one.
            dbMap.put(i18n.getElsAccount()+i18n.getLanguage()+ i18n.getI18nKey(),i18n);
        }
        if(elsAccount.equals("100000")){
            List<I18n> i18nInsertList =new ArrayList<>();
            for (I18nVO i18n : list) {
                // Stays true only if neither a zh nor an en match was updated, so a row whose zh
                // exists but whose en is new gets no en insert.
                boolean isAdd=true;
                if(StringUtils.isNotBlank(i18n.getChinese()) && dbMap.containsKey(i18n.getElsAccount()+"zh"+i18n.getI18nKey())){
                    I18n i18nZh=new I18n();
                    i18nZh.setId(dbMap.get(i18n.getElsAccount()+"zh"+i18n.getI18nKey()).getId());
                    i18nZh.setI18nValue(i18n.getChinese());
                    // The entity passed to updateById carries only the id and the new value.
                    i18nService.updateById(i18nZh);
                    isAdd=false;
                }
                if(StringUtils.isNotBlank(i18n.getEnglish()) && dbMap.containsKey(i18n.getElsAccount()+"en"+i18n.getI18nKey())){
                    I18n i18nZh=new I18n();
                    i18nZh.setId(dbMap.get(i18n.getElsAccount()+"en"+i18n.getI18nKey()).getId());
                    i18nZh.setI18nValue(i18n.getEnglish());
                    i18nService.updateById(i18nZh);
                    isAdd=false;
                }
                if(isAdd){
                    I18n i18nNew =new I18n();
                    i18nNew.setElsAccount(elsAccount);
                    i18nNew.setDeleted(CommonConstant.DEL_FLAG_0);
                    i18nNew.setCreateTime(new Date());
                    // With blank Chinese nothing is inserted, so an unmatched row holding only
                    // English is skipped.
                    if (StringUtils.isNotBlank(i18n.getChinese())) {
                        i18nNew.setId(IdWorker.getIdStr());
                        //如果没有断点key，需要生成key
                        if(StringUtils.isBlank(i18n.getI18nKey())){
                            i18nNew.setI18nKey(i18nService.createI18nKey(i18n.getChinese(), "import"));
                        }else {
                            i18nNew.setI18nKey(i18n.getI18nKey());
                        }
                        // Language is set before the check, so the checked value starts with
                        // "zh-".
                        i18nNew.setLanguage("zh");
                        // An exception here ends the whole import before saveBatch, so none of the
                        // queued rows are inserted, though earlier updateById calls have already
                        // run.
                        String msg = checkExist(i18nNew.getId(), i18nNew.getLanguage() + "-" + i18nNew.getI18nKey());
                        if (!"success".equals(msg)) {
                            throw new ELSBootException(msg);
                        }
                        i18nNew.setI18nValue(i18n.getChinese());
                        i18nNew.setLanguage("zh");
                        i18nInsertList.add(i18nNew);
                        if (StringUtils.isNotBlank(i18n.getEnglish())) {
                            I18n i18nEn =new I18n();
                            i18nEn.setElsAccount(elsAccount);
                            i18nEn.setDeleted(CommonConstant.DEL_FLAG_0);
                            i18nEn.setCreateTime(new Date());
                            // The en row reuses the zh row's key, including a key generated above.
                            i18nEn.setI18nKey(i18nNew.getI18nKey());
                            i18nEn.setId(IdWorker.getIdStr());
                            i18nEn.setLanguage("en");
                            i18nEn.setI18nValue(i18n.getEnglish());
                            i18nInsertList.add(i18nEn);
                        }
                    }
                }
            }
            // All new rows from the file are written in one batch after the loop.
            if(!i18nInsertList.isEmpty()){
                i18nService.saveBatch(i18nInsertList);
            }
        }else {
            List<CompanyI18n> companyI18nList =new ArrayList<>();
            List<I18n> i18nInsertList =new ArrayList<>();
            for (I18nVO i18n : list) {
                // A match on the "100000" zh row is checked first, so it wins over the tenant's
                // own zh row with the same key.
                if(StringUtils.isNotBlank(i18n.getChinese()) && dbMap.containsKey("100000zh" + i18n.getI18nKey())){
                    String i18nId=dbMap.get("100000zh" + i18n.getI18nKey()).getId();
                    // The old override is deleted at once, while its replacement is saved only in
                    // the batch after the loop.
                    companyI18nService.deleteByI18nId(elsAccount,i18nId);
                    CompanyI18n companyI18n =new CompanyI18n();
                    companyI18n.setElsAccount(elsAccount);
                    companyI18n.setId(IdWorker.getIdStr());
                    companyI18n.setI18nId(i18nId);
                    companyI18n.setI18nValue(i18n.getChinese());
                    companyI18n.setDeleted(CommonConstant.DEL_FLAG_0);
                    companyI18n.setCreateTime(new Date());
                    companyI18nList.add(companyI18n);
                }else if(StringUtils.isNotBlank(i18n.getChinese()) &&dbMap.containsKey(i18n.getElsAccount()+"zh"+i18n.getI18nKey())){
                    I18n i18n1 =new I18n();
                    i18n1.setId(dbMap.get(i18n.getElsAccount()+"zh"+i18n.getI18nKey()).getId());
                    i18n1.setI18nValue(i18n.getChinese());
                    i18nService.updateById(i18n1);
                }else{
                    I18n i18nNew =new I18n();
                    i18nNew.setElsAccount(elsAccount);
                    i18nNew.setDeleted(CommonConstant.DEL_FLAG_0);
                    i18nNew.setCreateTime(new Date());
                    if (StringUtils.isNotBlank(i18n.getChinese())) {
                        i18nNew.setId(IdWorker.getIdStr());
                        //如果没有断点key，需要生成key
                        if(StringUtils.isBlank(i18n.getI18nKey())){
                            i18nNew.setI18nKey(i18nService.createI18nKey(i18n.getChinese(), "import"));
                        }else {
                            i18nNew.setI18nKey(i18n.getI18nKey());
                        }
                        i18nNew.setLanguage("zh");
                        String msg = checkExist(i18nNew.getId(), i18nNew.getLanguage() + "-" + i18nNew.getI18nKey());
                        if (!"success".equals(msg)) {
                            throw new ELSBootException(msg);
                        }
                        i18nNew.setLanguage("zh");
                        i18nNew.setI18nValue(i18n.getChinese());
                        i18nInsertList.add(i18nNew);
                        // English is inserted here only together with a new Chinese row.
                        if (StringUtils.isNotBlank(i18n.getEnglish())) {
                            I18n i18nEn =new I18n();
                            i18nEn.setElsAccount(elsAccount);
                            i18nEn.setDeleted(CommonConstant.DEL_FLAG_0);
                            i18nEn.setCreateTime(new Date());
                            i18nEn.setI18nKey(i18nNew.getI18nKey());
                            i18nEn.setId(IdWorker.getIdStr());
                            i18nEn.setLanguage("en");
                            i18nEn.setI18nValue(i18n.getEnglish());
                            i18nInsertList.add(i18nEn);
                        }
                    }
                }
                // English is resolved independently of the Chinese outcome, e.g. Chinese may
                // update the tenant's own row while English becomes an override of a "100000" row.
                if(StringUtils.isNotBlank(i18n.getEnglish()) &&dbMap.containsKey("100000en" + i18n.getI18nKey())){
                    String i18nId=dbMap.get("100000en" + i18n.getI18nKey()).getId();
                    companyI18nService.deleteByI18nId(elsAccount,i18nId);
                    CompanyI18n companyI18n =new CompanyI18n();
                    companyI18n.setElsAccount(elsAccount);
                    companyI18n.setId(IdWorker.getIdStr());
                    companyI18n.setI18nId(i18nId);
                    companyI18n.setI18nValue(i18n.getEnglish());
                    companyI18n.setDeleted(CommonConstant.DEL_FLAG_0);
                    companyI18n.setCreateTime(new Date());
                    companyI18nList.add(companyI18n);
                }else if(StringUtils.isNotBlank(i18n.getEnglish()) && dbMap.containsKey(i18n.getElsAccount()+"en"+i18n.getI18nKey())){
                    I18n i18n1 =new I18n();
                    i18n1.setId(dbMap.get(i18n.getElsAccount()+"en"+i18n.getI18nKey()).getId());
                    i18n1.setI18nValue(i18n.getEnglish());
                    i18nService.updateById(i18n1);
                }
            }
            // Overrides are saved before new I18n rows; the two batches are independent of each
            // other.
            if(!companyI18nList.isEmpty()){
                companyI18nService.saveBatch(companyI18nList);
            }
            if(!i18nInsertList.isEmpty()){
                i18nService.saveBatch(i18nInsertList);
            }
        }
    }

    /**
     * Passes the table els_i18n and the expression concat(language,'-',i18n_key), so a value such
     * as "zh-btn.save" is compared against existing rows; the caller treats only "success" as
     * passing.
     */
    private String checkExist(String dataId, String value) {
        return checkService.checkExist(dataId,"els_i18n","concat(language,'-',i18n_key)",value);
    }

}
