/*
 * Contract for reading and maintaining the language rows of accounts, built on MyBatis-Plus
 * IService; ElsCompanyLanguageServiceImpl implements it.
 */
package com.selbelor.modules.language.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.language.entity.ElsCompanyLanguage;
import com.selbelor.modules.language.vo.ElsCompanyLanguageVO;

import java.util.List;

public interface ElsCompanyLanguageService extends IService<ElsCompanyLanguage> {

    public void saveElsCompanyLanguage(ElsCompanyLanguage elsCompanyLanguage);

    public void updateElsCompanyLanguage(ElsCompanyLanguage elsCompanyLanguage);

    public void delElsCompanyLanguage(String id);

    public void delBatchElsCompanyLanguage(List<String> idList);

    List<ElsCompanyLanguage> getAuthLanguage(String elsAccount);

    /**
     * List form of the lookup, which fetches rows for several accounts at once.
     */
    List<ElsCompanyLanguage> getAuthLanguage(List<String> elsAccount);

    /**
     * In the implementation, each listed account's rows are replaced by the VO's languages that
     * match dictionary values.
     */
    void editLanguage(ElsCompanyLanguageVO elsCompanyLanguageVO);
}
