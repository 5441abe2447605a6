/*
 * Spring service that runs one mapper query for the sub-accounts of an account and returns the
 * rows either as the plain list or indexed into a HashMap. selectMapByMainId keys the map by
 * sub-account, and selectMapNameByMainId keys it by real name, skipping blank names. Each call
 * runs the query again.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.ElsCompanySet;
import com.selbelor.modules.system.mapper.SubElsAccountMapper;
import com.selbelor.modules.system.service.SubElsAccountService;
import com.selbelor.modules.system.vo.SubElsAccountVO;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SubElsAccountServiceImpl extends ServiceImpl<SubElsAccountMapper, ElsCompanySet> implements SubElsAccountService {

	@Autowired
	private SubElsAccountMapper subElsAccountMapper;

	@Override
	public List<SubElsAccountVO> selectByMainId(String elsAccount) {
		return subElsAccountMapper.selectByMainId(elsAccount);
	}

    /**
     * 根据主账号Id查询所有子账号信息，返回Map结构数据
     * @param elsAccount
     * @return
     */
    @Override
    public Map<String, SubElsAccountVO> selectMapByMainId(String elsAccount) {
        List<SubElsAccountVO> list = subElsAccountMapper.selectByMainId(elsAccount);
        Map<String, SubElsAccountVO> result = Maps.newHashMap();
        // Rows with the same sub-account overwrite earlier ones, so the last row in query order
        // wins.
        for (SubElsAccountVO accountVO : list) {
            result.put(accountVO.getSubAccount(),accountVO);
        }
        return result;
    }

    /**
     * 根据主账号Id查询所有子账号用户名称信息，返回Map结构数据
     * @param elsAccount
     * @return
     */
    @Override
    public Map<String, SubElsAccountVO> selectMapNameByMainId(String elsAccount) {
        List<SubElsAccountVO> list = subElsAccountMapper.selectByMainId(elsAccount);
        Map<String, SubElsAccountVO> result = Maps.newHashMap();
        for (SubElsAccountVO accountVO : list) {
            // Rows with a null, empty or whitespace-only realname are skipped. Rows that share a
            // name collapse into one entry, which holds the last such row.
            if(StringUtils.hasText(accountVO.getRealname())){
                result.put(accountVO.getRealname(),accountVO);
            }
        }
        return result;
    }
}
