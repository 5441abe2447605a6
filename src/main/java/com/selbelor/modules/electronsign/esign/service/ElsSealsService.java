package com.selbelor.modules.electronsign.esign.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.electronsign.esign.entity.ElsSeals;

import java.util.List;

/**
 * @Description: 电子签章印章表
 */
public interface ElsSealsService extends IService<ElsSeals> {

	/**
	 * 添加电子签章印章
	 *
	 * @param elsSeals
	 */
	public void saveElsSeals(ElsSeals elsSeals);

	/**
	 * 修改电子签章印章
	 *
	 * @param elsSeals
	 */
	public void updateElsSeals(ElsSeals elsSeals);

	/**
	 * 删除电子签章印章
	 *
	 * @param id
	 */
	public void delElsSeals(String id);

	/**
	 * 批量删除电子签章印章
	 *
	 * @param idList
	 */
	public void delBatchElsSeals(List<String> idList);

    /**
     * 上传到e签宝
     * @param: elsSeals
     * @return: com.selbelor.common.api.vo.Result<?>
     */
    Result<?> uploadToEsign(ElsSeals elsSeals);
}
