/*
 * Imports translation rows from a spreadsheet into the I18n table for the current tenant, and for
 * any tenant other than "100000" also into CompanyI18n overrides. importExcel turns each row map
 * into an I18nVO and queries the I18n rows whose key is among the imported keys. It indexes them
 * by account, language and key, then decides per row whether to update, override or insert.
 * Updates go out one at a time inside the loop, while new I18n and CompanyI18n records are
 * collected and saved in batches afterwards. checkExist guards each new Chinese key, and a failed
 * check aborts the import with an ELSBootException.
 */
package com.selbelor.modules.system.excel.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.system.entity.CompanyI18n;
import com.selbelor.modules.system.entity.I18n;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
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

@Service
public class I18nDataImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private I18nService i18nService;
    @Autowired
    private CheckService checkService;
    @Autowired
    private CompanyI18nService companyI18nService;

    /**
     * Returns the incoming data list as received; the real result is the change to the I18n and
     * CompanyI18n tables. Each row is read as an i18n key with a Chinese and/or English value.
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        //获取数据
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        String elsAccount = TenantContext.getTenant();
        List<I18nVO> list = new ArrayList<>();
        List<String> keyList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // The JSON round trip maps the row's column names onto I18nVO fields, and the account
            // is then forced to the current tenant so the lookups below use it.
            I18nVO i18n = JSON.parseObject(JSON.toJSONString(data), I18nVO.class);
            i18n.setElsAccount(elsAccount);
            keyList.add(i18n.getI18nKey());
            list.add(i18n);
        }

        QueryWrapper<I18n> queryWrapper = new QueryWrapper<>();

        // The wrapper filters on key alone; the map below separates the returned rows by account
        // and language.
        queryWrapper.in("i18n_key", keyList);
        List<I18n> i18nList = i18nService.list(queryWrapper);
        //只存在平台的key
        //平台key+租户key
        //平台都无租户
        Map<String, I18n> dbMap = new HashMap<>();

        for (I18n i18n : i18nList) {
            // The map key is the plain concatenation account + language + key; for example,
            // account 100000, language zh and key btn_ok give 100000zhbtn_ok. Every lookup below
            // must build the same string, and a repeated combination keeps the last row returned.
            dbMap.put(i18n.getElsAccount() + i18n.getLanguage() + i18n.getI18nKey(), i18n);
        }
        // Tenant "100000" writes only to I18n; every other tenant takes the else branch, where
        // values for keys stored under 100000 become CompanyI18n rows.
        if (elsAccount.equals("100000")) {
            // key -》 中文value
            // key -》 英文value
            List<I18n> i18nInsertList = new ArrayList<>();
            //检测是否存在租户的key
            for (I18nVO i18n : list) {
                // An existing Chinese row gets only its value changed: the partial entity carries
                // just the id and the new value.
                if (StringUtils.isNotBlank(i18n.getChinese()) && dbMap.containsKey(i18n.getElsAccount() + "zh" + i18n.getI18nKey())) {
                    I18n i18nZh = new I18n();
                    i18nZh.setId(dbMap.get(i18n.getElsAccount() + "zh" + i18n.getI18nKey()).getId());
                    i18nZh.setI18nValue(i18n.getChinese());
                    i18nService.updateById(i18nZh);
                }
                // The else branch below also skips a key whose Chinese row already exists, so a row
                // that misses here goes to the insert path only when its Chinese key is new.
                if (StringUtils.isNotBlank(i18n.getEnglish()) && dbMap.containsKey(i18n.getElsAccount() + "en" + i18n.getI18nKey())) {
                    I18n i18nZh = new I18n();
                    i18nZh.setId(dbMap.get(i18n.getElsAccount() + "en" + i18n.getI18nKey()).getId());
                    i18nZh.setI18nValue(i18n.getEnglish());
                    i18nService.updateById(i18nZh);
                } else if (!dbMap.containsKey(i18n.getElsAccount() + "zh" + i18n.getI18nKey())) {
                    // Reached only when no Chinese row exists for this key, and nothing is added
                    // unless the Chinese cell is filled, so an English-only row for a new key
                    // produces no insert.
                    I18n i18nNew = new I18n();
                    i18nNew.setElsAccount(elsAccount);
                    i18nNew.setDeleted(CommonConstant.DEL_FLAG_0);
                    i18nNew.setCreateTime(new Date());
                    if (StringUtils.isNotBlank(i18n.getChinese())) {
                        i18nNew.setId(IdWorker.getIdStr());
                        if (StringUtils.isBlank(i18n.getI18nKey())) {
                            // A blank key gets one generated from the Chinese text with the
                            // "import" argument, and the English row below reuses it so both
                            // languages share one key.
                            i18nNew.setI18nKey(i18nService.createI18nKey(i18n.getChinese(), "import"));
                        } else {
                            i18nNew.setI18nKey(i18n.getI18nKey());
                        }
                        i18nNew.setLanguage("zh");
                        // The check looks up the language-key pair, for example zh-btn_ok, against
                        // the new id. Any result other than "success" is thrown as the message,
                        // which leaves the collected inserts unsaved.
                        String msg = checkExist(i18nNew.getId(), i18nNew.getLanguage() + "-" + i18nNew.getI18nKey());
                        if (!"success".equals(msg)) {
                            throw new ELSBootException(msg);
                        }
                        i18nNew.setI18nValue(i18n.getChinese());
                        i18nNew.setLanguage("zh");
                        i18nInsertList.add(i18nNew);
                        if (StringUtils.isNotBlank(i18n.getEnglish())) {
                            I18n i18nEn = new I18n();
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

                } else if (StringUtils.isNotBlank(i18n.getEnglish())) {
                    // The Chinese row exists, so only the new English row is added.
                    I18n i18nEn = new I18n();
                    i18nEn.setElsAccount(elsAccount);
                    i18nEn.setDeleted(CommonConstant.DEL_FLAG_0);
                    i18nEn.setCreateTime(new Date());
                    i18nEn.setI18nKey(i18n.getI18nKey());
                    i18nEn.setId(IdWorker.getIdStr());
                    i18nEn.setLanguage("en");
                    i18nEn.setI18nValue(i18n.getEnglish());
                    i18nInsertList.add(i18nEn);
                }
            }
            // Inserts are saved together in one batch, whereas the updates above were already sent
            // one by one.
            if (!i18nInsertList.isEmpty()) {
                i18nService.saveBatch(i18nInsertList);
            }
        } else {
            //key -》 中文value 公司有，平台有  操作公司表
            //key -》 英文value 公司有，平台有  操作公司表
            //key ->公司无，平台有              操作公司表
            //key ->租户有，平台有                更新租户
            // key -》 中文vlaue 公司无，平台无  新增平台表
            // key -》 英文value 公司无，平台无  新增平台表
            List<CompanyI18n> companyI18nList = new ArrayList<>();
            List<I18n> i18nInsertList = new ArrayList<>();
            for (I18nVO i18n : list) {
                // A Chinese value for a key held by account 100000 becomes a tenant override. The
                // tenant's CompanyI18n rows for that I18n id are deleted first, so re-importing
                // replaces the override rather than adding a second one.
                if (StringUtils.isNotBlank(i18n.getChinese()) && dbMap.containsKey("100000zh" + i18n.getI18nKey())) {
                    String i18nId = dbMap.get("100000zh" + i18n.getI18nKey()).getId();
                    companyI18nService.deleteByI18nId(elsAccount, i18nId);
                    CompanyI18n companyI18n = new CompanyI18n();
                    companyI18n.setElsAccount(elsAccount);
                    companyI18n.setId(IdWorker.getIdStr());
                    companyI18n.setI18nId(i18nId);
                    companyI18n.setI18nValue(i18n.getChinese());
                    companyI18n.setDeleted(CommonConstant.DEL_FLAG_0);
                    companyI18n.setCreateTime(new Date());
                    companyI18nList.add(companyI18n);
                }else if(StringUtils.isNotBlank(i18n.getChinese()) && dbMap.containsKey(i18n.getElsAccount() + "zh" + i18n.getI18nKey())){
                    I18n i18nZh = new I18n();
                    i18nZh.setId(dbMap.get(i18n.getElsAccount() + "zh" + i18n.getI18nKey()).getId());
                    i18nZh.setI18nValue(i18n.getChinese());
                    i18nService.updateById(i18nZh);
                }else {
                    I18n i18nNew = new I18n();
                    i18nNew.setElsAccount(elsAccount);
                    i18nNew.setDeleted(CommonConstant.DEL_FLAG_0);
                    i18nNew.setCreateTime(new Date());
                    if (StringUtils.isNotBlank(i18n.getChinese())) {
                        i18nNew.setId(IdWorker.getIdStr());
                        if (StringUtils.isBlank(i18n.getI18nKey())) {
                            i18nNew.setI18nKey(i18nService.createI18nKey(i18n.getChinese(), "import"));
                        } else {
                            i18nNew.setI18nKey(i18n.getI18nKey());
                        }
                        i18nNew.setLanguage("zh");
                        String msg = checkExist(i18nNew.getId(), i18nNew.getLanguage()+"-"+i18nNew.getI18nKey());
                        if (!"success".equals(msg)) {
                            throw new ELSBootException(msg);
                        }
                        i18nNew.setLanguage("zh");
                        i18nNew.setI18nValue(i18n.getChinese());
                        i18nInsertList.add(i18nNew);
                        //当有中文时，有英文

                        if (StringUtils.isNotBlank(i18n.getEnglish())) {
                            I18n i18nEn = new I18n();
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
                // English is handled apart from the Chinese branch above, in the same order: an
                // override of a 100000 key first, then an update of the tenant's own row. An
                // English value that matches neither gets no row here.
                if (StringUtils.isNotBlank(i18n.getEnglish()) && dbMap.containsKey("100000en" + i18n.getI18nKey())) {
                    String i18nId = dbMap.get("100000en" + i18n.getI18nKey()).getId();
                    companyI18nService.deleteByI18nId(elsAccount, i18nId);
                    CompanyI18n companyI18n = new CompanyI18n();
                    companyI18n.setElsAccount(elsAccount);
                    companyI18n.setId(IdWorker.getIdStr());
                    companyI18n.setI18nId(i18nId);
                    companyI18n.setI18nValue(i18n.getEnglish());
                    companyI18n.setDeleted(CommonConstant.DEL_FLAG_0);
                    companyI18n.setCreateTime(new Date());
                    companyI18nList.add(companyI18n);
                }else if(StringUtils.isNotBlank(i18n.getEnglish()) && dbMap.containsKey(i18n.getElsAccount() + "en" + i18n.getI18nKey())){
                    I18n i18n1 = new I18n();
                    i18n1.setId(dbMap.get(i18n.getElsAccount() + "en" + i18n.getI18nKey()).getId());
                    i18n1.setI18nValue(i18n.getEnglish());
                    i18nService.updateById(i18n1);
                }
            }
            // Overrides are saved before the new I18n rows, and an empty list is skipped.
            if (!companyI18nList.isEmpty()) {
                companyI18nService.saveBatch(companyI18nList);
            }
            if (!i18nInsertList.isEmpty()) {
                i18nService.saveBatch(i18nInsertList);
            }

        }
        return dataList;
    }
    /**
     * Uniqueness check on els_i18n over the expression concat(language,'-',i18n_key). Callers pass
     * the new row's id and a value such as zh-btn_ok, and treat any result other than "success" as
     * an error message.
     */
    private String checkExist(String dataId, String value) {
        return checkService.checkExist(dataId, "els_i18n", "concat(language,'-',i18n_key)", value);
    }


}
