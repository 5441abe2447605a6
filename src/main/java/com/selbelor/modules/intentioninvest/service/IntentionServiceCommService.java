package com.selbelor.modules.intentioninvest.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.intentioninvest.entity.IntentionServiceComm;

import java.util.List;

/**
 * @Description: 佣金服务费
 */
public interface IntentionServiceCommService extends IService<IntentionServiceComm> {

    /**
     * 通过主表id查询
     *
     * @param mainId 主表id
     * @return List<IntentionServiceComm>
     */
	public List<IntentionServiceComm> selectByMainId(String mainId);

    /**
     * 通过主表id删除
     *
     * @param mainId 主表id
     */
	public void deleteByMainId(String mainId);
}
