/*
 * Service contract for the sale_eight_disciplines_zero main record and the sections tied to it: a
 * team list and parts two to eight. On top of MyBatis-Plus IService it declares saving and
 * updating the main record together with those sections, single and batch deletion by id, a single
 * insert, and the publish and reject steps.
 */
package com.selbelor.modules.eightReport.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesEight;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesFive;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesFour;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesSeven;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesSix;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesTeam;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesThree;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesTwo;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReport.vo.SaleEightDisciplinesZeroVO;

import java.util.List;

/**
 * @Description: sale_eight_disciplines_zero
 */
public interface SaleEightDisciplinesZeroService extends IService<SaleEightDisciplinesZero> {

	/**
	 * On save, every section arrives as a list, including parts two, four, seven and eight, and no
	 * attachments are passed.
	 */
	void saveMain(SaleEightDisciplinesZero saleEightDisciplinesZero, List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList, List<SaleEightDisciplinesTwo> saleEightDisciplinesTwoList, List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList, List<SaleEightDisciplinesFour> saleEightDisciplinesFourList, List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList, List<SaleEightDisciplinesSix> saleEightDisciplinesSixList, List<SaleEightDisciplinesSeven> saleEightDisciplinesSevenList, List<SaleEightDisciplinesEight> saleEightDisciplinesEightList) ;

	/**
	 * On update, parts two, four, seven and eight arrive as single objects, while team, three,
	 * five and six stay lists. A SaleAttachmentDTO list is passed here and nowhere else in this
	 * contract.
	 */
	void updateMain(SaleEightDisciplinesZero saleEightDisciplinesZero, List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList, SaleEightDisciplinesTwo saleEightDisciplinesTwo, List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList, SaleEightDisciplinesFour saleEightDisciplinesFour, List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList, List<SaleEightDisciplinesSix> saleEightDisciplinesSixList, SaleEightDisciplinesSeven saleEightDisciplinesSeven, SaleEightDisciplinesEight saleEightDisciplinesEight, List<SaleAttachmentDTO> saleAttachmentDTOList) ;
	
	/**
	 * Takes a single main record id and returns nothing, so callers cannot tell from the return
	 * value whether anything was removed.
	 */
	void delMain(String id);

	/**
	 * Batch form of delMain, taking a list of main record ids in one call.
	 */
	void delBatchMain(List<String> idList);

	Integer insert(SaleEightDisciplinesZero saleEightDisciplinesZero);

	/**
	 * Takes the view object SaleEightDisciplinesZeroVO rather than the entity that the other
	 * methods use.
	 */
	void publish(SaleEightDisciplinesZeroVO vo);

	/**
	 * Receives the existing record and the incoming record as separate arguments, so both versions
	 * are available to the implementation at once.
	 */
	void reject(SaleEightDisciplinesZero oldMain, SaleEightDisciplinesZero newMain);
}
