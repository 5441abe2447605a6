/*
 * Manages the languages enabled for each tenant account: insert, update and delete by id, lookups
 * by one or many accounts, and editLanguage, which replaces the language set of a group of
 * accounts. editLanguage deletes every existing row for the given accounts. It then rebuilds rows
 * from the requested languages, keeping only those found in the language dictionary and copying
 * each one's display text and text i18n key.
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
public class ElsCompanyLanguageServiceImpl extends BaseServiceImpl<ElsCompanyLanguageMapper, ElsCompanyLanguage> implements
		ElsCompanyLanguageService {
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
		List<ElsCompanyLanguage> list = lambdaQuery().in(ElsCompanyLanguage::getElsAccount, elsAccount).list();
		return list;
	}

	/**
	 * Nothing changes when no accounts are given; when accounts are given but languages are empty,
	 * their existing rows are deleted and none are written back.
	 */
	@Override
	public void editLanguage(ElsCompanyLanguageVO elsCompanyLanguageVO) {
		List<String> elsAccounts = elsCompanyLanguageVO.getElsAccounts();
		List<String> languages = elsCompanyLanguageVO.getLanguages();
		if (!CollectionUtils.isEmpty(elsAccounts)) {
			List<ElsCompanyLanguage> list =
					lambdaQuery().in(ElsCompanyLanguage::getElsAccount, elsAccounts).list();
			List<String> collect =
					list.parallelStream().map(ElsCompanyLanguage::getId).collect(Collectors.toList());
			if (!CollectionUtils.isEmpty(collect)) {
				baseMapper.deleteBatchIds(collect);
			}
			// Collectors.toMap throws IllegalStateException if two dictionary items share a value,
			// which stops the edit after the delete above has already run.
			List<DictModel> dictModels = dictService.queryDictItemsByCode("language",
					"100000", "1");
			Map<String, DictModel> collect1 =
					dictModels.parallelStream().collect(Collectors.toMap(DictModel::getValue, Function.identity()));
			List<ElsCompanyLanguage> companyLanguages = new ArrayList<>();
			// Rows are the cross product of accounts and known languages: two accounts with
			// languages zh, en and one code missing from the dictionary give four rows.
			for (String elsAccount : elsAccounts) {
				if (!CollectionUtils.isEmpty(languages)) {
					for (String language : languages) {
						ElsCompanyLanguage elsCompanyLanguage = new ElsCompanyLanguage();
						elsCompanyLanguage.setElsAccount(elsAccount);
						if (collect1.containsKey(language)) {
							elsCompanyLanguage.setLanguagesKey(language);
							DictModel dictModel = collect1.get(language);
							elsCompanyLanguage.setLanguagesValue(dictModel.getText());
							elsCompanyLanguage.setLanguagesI18nValue(dictModel.getTextI18nKey());
							companyLanguages.add(elsCompanyLanguage);
						}
					}
				}
			}
			if (!CollectionUtils.isEmpty(companyLanguages)) {
				saveBatch(companyLanguages);
			}
		}
	}
}
