/*
 * Keeps ElsCompanyLanguage rows that tie an account to language entries. Single-row save, update
 * and delete go straight to the MyBatis-Plus base mapper, and getAuthLanguage reads the rows for
 * one account or a list of accounts. editLanguage rebuilds the rows for a batch of accounts. It
 * deletes their current rows, loads the dictionary items under code language, then inserts one row
 * for each account and language pair whose language matches a dictionary value. Each inserted row
 * copies the item's text and i18n key.
 */
package com.selbelor.modules.language.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.modules.language.entity.ElsCompanyLanguage;
import com.selbelor.modules.language.mapper.ElsCompanyLanguageMapper;
import com.selbelor.modules.language.service.ElsCompanyLanguageService;
import com.selbelor.modules.language.vo.ElsCompanyLanguageVO;
import com.selbelor.modules.system.service.DictService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ElsCompanyLanguageServiceImpl extends BaseServiceImpl<ElsCompanyLanguageMapper, ElsCompanyLanguage> implements ElsCompanyLanguageService {
    /**
     * Supplies the dictionary items editLanguage checks languages against.
     */
    @Autowired
    private DictService dictService;
    @Override
    public void saveElsCompanyLanguage(ElsCompanyLanguage elsCompanyLanguage) {
        baseMapper.insert(elsCompanyLanguage);
    }

    @Override
    public void updateElsCompanyLanguage(ElsCompanyLanguage elsCompanyLanguage) {
        baseMapper.updateById(elsCompanyLanguage);
    }

    @Override
    public void delElsCompanyLanguage(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchElsCompanyLanguage(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<ElsCompanyLanguage> getAuthLanguage(String elsAccount) {
        List<ElsCompanyLanguage> list = lambdaQuery().eq(ElsCompanyLanguage::getElsAccount, elsAccount).list();
        return list;
    }
    @Override
    public List<ElsCompanyLanguage> getAuthLanguage(List<String> elsAccount) {
        // Fetches every row whose account appears in the list, in a single IN query.
        List<ElsCompanyLanguage> list = lambdaQuery().in(ElsCompanyLanguage::getElsAccount, elsAccount).list();
        return list;
    }
    @Override
    public void editLanguage(ElsCompanyLanguageVO elsCompanyLanguageVO) {
        List<String> elsAccounts = elsCompanyLanguageVO.getElsAccounts();
        List<String> languages = elsCompanyLanguageVO.getLanguages();
        // A null or empty account list makes the method do nothing, so no rows are deleted.
        if(!CollectionUtils.isEmpty(elsAccounts)){
            // replace all existing language settings of the given accounts
            List<ElsCompanyLanguage> list = lambdaQuery().in(ElsCompanyLanguage::getElsAccount, elsAccounts).list();
            // Gathers the ids of the accounts' current rows so they can be removed in one batch.
            List<String> collect = list.parallelStream().map(ElsCompanyLanguage::getId).collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(collect)){
                baseMapper.deleteBatchIds(collect);
            }
            // The values of these items decide which requested languages are kept; their text and
            // i18n key are copied onto each new row.
            List<DictModel> dictModels = dictService.queryDictItemsByCode("language", "100000");
            // Collectors.toMap throws IllegalStateException if two dictionary items share a value.
            Map<String, DictModel> collect1 = dictModels.parallelStream().collect(Collectors.toMap(DictModel::getValue, Function.identity()));
            List<ElsCompanyLanguage> companyLanguages = new ArrayList<>();
            for(String elsAccount: elsAccounts){
                // With a null or empty language list no rows are built, so the accounts end with
                // no rows, because their old ones were deleted above.
                if (!CollectionUtils.isEmpty(languages)){
                    for(String language:languages){
                        ElsCompanyLanguage elsCompanyLanguage = new ElsCompanyLanguage();
                        elsCompanyLanguage.setElsAccount(elsAccount);
                        // Languages that are not dictionary values are skipped without error. For
                        // example, accounts A and B with languages L1 and L9, where only L1 is in
                        // the dictionary, give two rows: A-L1 and B-L1.
                        if(collect1.containsKey(language)){
                            elsCompanyLanguage.setLanguagesKey(language);
                            DictModel dictModel = collect1.get(language);
                            elsCompanyLanguage.setLanguagesValue(dictModel.getText());
                            elsCompanyLanguage.setLanguagesI18nValue(dictModel.getTextI18nKey());
                            companyLanguages.add(elsCompanyLanguage);
                        }
                    }
                }
            }
            // Inserts only when at least one row was built.
            if(!CollectionUtils.isEmpty(companyLanguages)){
                this.saveBatch(companyLanguages);
            }
        }
    }
}
