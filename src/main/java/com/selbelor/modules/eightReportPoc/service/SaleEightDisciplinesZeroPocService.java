/*
 * Service for SaleEightDisciplinesZero, the main entity, and for operations that span it and its
 * section entities. saveMain and updateMain each take the main entity plus every section, so one
 * call covers a whole report. saveMain takes every section as a list, while updateMain takes lists
 * only for team, three, five and six, single objects for two, four, seven and eight, and an
 * attachment list. reject pairs an existing entity with a newZero, and publish works on the VO
 * type.
 */
package com.selbelor.modules.eightReportPoc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesEight;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesFive;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesFour;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesSeven;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesSix;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesTeam;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesThree;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesTwo;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.vo.SaleEightDisciplinesZeroVO;

import java.util.List;

/**
 * @Description: 8D0 - 8DReport-客诉采购方信息收集活动-采购方
 */
public interface SaleEightDisciplinesZeroPocService extends IService<SaleEightDisciplinesZero> {

    /**
     * Unlike updateMain and the Purchase saveMain, every section argument here is a List.
     */
    public void saveMain(SaleEightDisciplinesZero saleEightDisciplinesZero, List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList, List<SaleEightDisciplinesTwo> saleEightDisciplinesTwoList, List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList, List<SaleEightDisciplinesFour> saleEightDisciplinesFourList, List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList, List<SaleEightDisciplinesSix> saleEightDisciplinesSixList, List<SaleEightDisciplinesSeven> saleEightDisciplinesSevenList, List<SaleEightDisciplinesEight> saleEightDisciplinesEightList);

    /**
     * Takes no slot entities, unlike the Purchase updateMain; attachments arrive as
     * SaleAttachmentDTO items.
     */
    public void updateMain(SaleEightDisciplinesZero saleEightDisciplinesZero,List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList,SaleEightDisciplinesTwo saleEightDisciplinesTwo,List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList,SaleEightDisciplinesFour saleEightDisciplinesFour,List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList,List<SaleEightDisciplinesSix> saleEightDisciplinesSixList,SaleEightDisciplinesSeven saleEightDisciplinesSeven,SaleEightDisciplinesEight saleEightDisciplinesEight, List<SaleAttachmentDTO> saleAttachmentDTOList);

    public void delMain (String id);

    /**
     * List form of delMain, taking one id per entry.
     */
    public void delBatchMain (List<String> idList);

    void reject(SaleEightDisciplinesZero saleEightDisciplinesZero, SaleEightDisciplinesZero newZero);

    /**
     * Takes only the main entity with no sections; the meaning of the Integer is up to the
     * implementation.
     */
    public Integer insert(SaleEightDisciplinesZero saleEightDisciplinesZero);

    void publish(SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO);
}
