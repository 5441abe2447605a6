package com.selbelor.modules.logisticspurchase.base.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileHead;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;

import java.util.List;

/**
 * @Description: 物流采购科目维护
 */
public interface SubjectFileHeadService extends IService<SubjectFileHead> {

	/**
	 * 添加一对多
	 * 
	 * @param subjectFileHead
	 * @param subjectFileItemList
	 */
	void saveMain(SubjectFileHead subjectFileHead,List<SubjectFileItem> subjectFileItemList) ;
	
	/**
	 * 修改一对多
	 * 
   * @param subjectFileHead
   * @param subjectFileItemList
	 */
	void updateMain(SubjectFileHead subjectFileHead,List<SubjectFileItem> subjectFileItemList);
	
	/**
	 * 删除一对多
	 * 
	 * @param id
	 */
	void delMain (String id);
	
	/**
	 * 批量删除一对多
	 * 
	 * @param idList
	 */
	void delBatchMain (List<String> idList);


	/**
	 * 冻结单个物流科目头信息
	 *
	 * @param id
	 */
	void frozenSubjectFileHead(String id);

	/**
	 * 解冻物流科目头信息
	 *
	 * @param id
	 */
	void thawSubjectFileHead(String id);

    /**
     * Finds subject heads by number and plant; the first parameter is named materialNumber but
     * receives the subject number.
     */
    List<SubjectFileHead> selectBySubjectNumber(String materialNumber, String plantCode);
}
