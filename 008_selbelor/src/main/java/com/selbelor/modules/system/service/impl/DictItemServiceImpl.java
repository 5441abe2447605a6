/*
 * Reads dictionary headers and their items for an account, falling back to account "100000" when
 * the account has none of its own. getDict and findDictByCode share the same two-step lookup: they
 * first resolve the dict by code, preferring the caller's account, then load its items, again
 * preferring the caller's account. getDict indexes the items by value, while findDictByCode
 * returns them as a list; the other methods pass single queries to the mappers.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.mapper.DictItemMapper;
import com.selbelor.modules.system.mapper.DictMapper;
import com.selbelor.modules.system.service.DictItemService;
import com.google.common.base.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class DictItemServiceImpl extends ServiceImpl<DictItemMapper, DictItem> implements DictItemService {

	@Autowired
	private DictItemMapper sysDictItemMapper;
	@Autowired
	private DictMapper dictMapper;

	@Override
	public List<DictItem> selectItemsByMainId(String mainId) {
		return sysDictItemMapper.selectItemsByMainId(mainId);
	}

	/*
	 * 先查询企业自己的字典，不存在时回退到账号 100000 的字典
	 */
	@Override
	public Dict selectByDictId(String dict_id,String elsAccount) {
		Dict dict = sysDictItemMapper.selectDictByMainId(dict_id,elsAccount);
		if(dict == null){
			dict = sysDictItemMapper.selectDictByMainId(dict_id,"100000");
		}
		return dict;
	}

	@Override
	public DictItem findByCodeAndElsAccount(String code, String elsAccount) {
		// Filters on item value and account only, not on dict id or deleted flag.
		return this.baseMapper.selectOne(new LambdaQueryWrapper<DictItem>().eq(DictItem::getItemValue,code).eq(DictItem::getElsAccount,elsAccount));
	}

	@Override
	public Map<String, DictItem> getDict(String elsAccount, String code) {
		Map<String,DictItem> map = new HashMap<>();
		// Only dicts whose deleted flag equals DEL_FLAG_0 are matched, and the "100000" lookup
		// runs only when the account's own dict is absent.
		Dict sysDict = dictMapper.selectOne(new LambdaQueryWrapper<Dict>().eq(Dict::getDeleted, CommonConstant.DEL_FLAG_0).eq(Dict::getElsAccount, elsAccount).eq(Dict::getDictCode,code));
		if(null == sysDict){
			sysDict = dictMapper.selectOne(new LambdaQueryWrapper<Dict>().eq(Dict::getElsAccount, "100000").eq(Dict::getDeleted,CommonConstant.DEL_FLAG_0).eq(Dict::getDictCode,code));
		}
		if(null != sysDict){
			LambdaQueryWrapper<DictItem> queryWrapper = new LambdaQueryWrapper<>();
			// Items are looked up under the caller's account first even when the dict came from
			// "100000", so an account can supply its own items for a shared dict.
			queryWrapper.eq(DictItem::getElsAccount, elsAccount).eq(DictItem::getDictId,sysDict.getId());
			List<DictItem> sysDictItemList = this.baseMapper.selectList(queryWrapper);
			// Fallback items replace rather than merge with the account's items; they are used
			// only when the account has none.
			if(CollectionUtils.isEmpty(sysDictItemList)){
				List<DictItem> systemDictItemList = this.baseMapper.selectList(new LambdaQueryWrapper<DictItem>().eq(DictItem::getElsAccount, "100000").eq(DictItem::getDictId,sysDict.getId()));
				sysDictItemList = systemDictItemList;
			}
			if(!CollectionUtils.isEmpty(sysDictItemList)){
				// Keyed by item value, so items "A" and "B" give {A -> itemA, B -> itemB};
				// Collectors.toMap throws IllegalStateException if two items share a value.
				map = sysDictItemList.stream().collect(Collectors.toMap(DictItem::getItemValue, Functions.identity()));
			}
		}
		// Empty map when neither account has the dict or any of its items.
		return map;
	}

	@Override
	public List<DictItem> findDictByCode(String elsAccount, String code) {
		// Same dict and item fallback as getDict, but the list is returned as queried, so
		// duplicate item values are kept.
		Dict sysDict = dictMapper.selectOne(new LambdaQueryWrapper<Dict>().eq(Dict::getElsAccount,elsAccount).eq(Dict::getDeleted,CommonConstant.DEL_FLAG_0).eq(Dict::getDictCode,code));
		if(null == sysDict){
			//100000
			sysDict = dictMapper.selectOne(new LambdaQueryWrapper<Dict>().eq(Dict::getElsAccount, "100000").eq(Dict::getDeleted,CommonConstant.DEL_FLAG_0).eq(Dict::getDictCode,code));
		}
		if(null != sysDict){
			LambdaQueryWrapper<DictItem> queryWrapper = new LambdaQueryWrapper<>();
			queryWrapper.eq(DictItem::getElsAccount, elsAccount).eq(DictItem::getDictId,sysDict.getId());
			List<DictItem> sysDictItemList = this.baseMapper.selectList(queryWrapper);
			if(CollectionUtils.isEmpty(sysDictItemList)){
				sysDictItemList = this.baseMapper.selectList(new LambdaQueryWrapper<DictItem>().eq(DictItem::getElsAccount, "100000").eq(DictItem::getDictId,sysDict.getId()));
			}
			return sysDictItemList;
		}
		// A new empty list only when no dict exists in either account; a found dict with no items
		// returns the mapper's empty list.
		return new ArrayList<>();
	}
}
