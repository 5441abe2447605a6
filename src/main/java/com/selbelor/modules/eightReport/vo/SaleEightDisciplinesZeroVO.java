/*
 * Carries a whole sales-side eight-disciplines report in one object: the fields inherited from
 * SaleEightDisciplinesZero, the D1 to D8 sections and the attachment list. Sections marked @Valid
 * are validated together with this object, but the attachment list and the option list are not
 * cascaded. The option list reuses the purchase-side option entity.
 */
package com.selbelor.modules.eightReport.vo;

import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesOption;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesEight;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesFive;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesFour;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesSeven;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesSix;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesTeam;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesThree;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesTwo;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesZero;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Because of callSuper, toString also prints the inherited header fields. The all-args constructor
 * follows field declaration order, so the option list, declared last, is its final parameter.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleEightDisciplinesZeroVO extends SaleEightDisciplinesZero {
    private static final long serialVersionUID = 1L;

    /**
     * 小组成员(D1)
     */
    @Valid
    private List<SaleEightDisciplinesTeam> eightDisciplinesTeamList;
    /**
     * 问题描述(D2)
     */
    @Valid
    private SaleEightDisciplinesTwo eightDisciplinesTwo;
    /**
     * 临时对策(D3)
     */
    @Valid
    private List<SaleEightDisciplinesThree> eightDisciplinesThreeList;
    /**
     * 原因分析(D4)
     */
    @Valid
    private SaleEightDisciplinesFour eightDisciplinesFour;
    /**
     * 纠正措施(D5)
     */
    @Valid
    private List<SaleEightDisciplinesFive> eightDisciplinesFiveList;
    /**
     * 验证纠正措施(D6)
     */
    @Valid
    private List<SaleEightDisciplinesSix> eightDisciplinesSixList;
    @Valid
    private SaleEightDisciplinesSeven eightDisciplinesSeven;
    /**
     * 关闭发送(D8)
     */
    @Valid
    private SaleEightDisciplinesEight eightDisciplinesEight;

    /**
     * 附件列表
     */
    private List<EightDisciplinesAttachmentVO> saleAttachmentList;

    /**
     * This getter is written by hand, so Lombok generates no getter for this field but still
     * generates its setter.
     */
    public List<PurchaseEightDisciplinesOption> getEightDisciplinesOptionList() {
        return eightDisciplinesOptionList;
    }
    private List<PurchaseEightDisciplinesOption> eightDisciplinesOptionList;
}
