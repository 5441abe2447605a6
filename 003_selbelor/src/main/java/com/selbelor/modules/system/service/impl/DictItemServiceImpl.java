/*
 * Reads dictionary items by their parent id and looks up a dictionary for an account, falling back
 * to account "100000" when that account has none; both go straight through DictItemMapper.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.mapper.DictItemMapper;
import com.selbelor.modules.system.service.DictItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: DictItemServiceImpl
 */
@Service
public class DictItemServiceImpl extends ServiceImpl<DictItemMapper, DictItem> implements DictItemService {

	@Autowired
	private DictItemMapper sysDictItemMapper;
	
	@Override
	public List<DictItem> selectItemsByMainId(String mainId) {
		// Delegates directly to the mapper query, adding no filtering of its own.
		return sysDictItemMapper.selectItemsByMainId(mainId);
	}

    @Override
    public Dict selectByDictId(String dict_id, String elsAccount) {
		Dict dict = sysDictItemMapper.selectDictByMainId(dict_id, elsAccount);
		if (dict == null) {
			// Retried with the fixed account "100000" only when the given account has no match;
			// may still return null.
			dict = sysDictItemMapper.selectDictByMainId(dict_id, "100000");
		}
        return dict;
    }
}
