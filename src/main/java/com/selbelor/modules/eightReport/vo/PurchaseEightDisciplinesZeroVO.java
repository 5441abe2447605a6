/*
 * Carries a whole purchase-side eight-disciplines report in one object: the fields inherited from
 * PurchaseEightDisciplinesZero, each discipline section, the option rows and the attachment list.
 * Every section field except the attachment list is marked @Valid, so validating this object also
 * validates each nested entity and each element of the nested lists.
 */
package com.selbelor.modules.eightReport.vo;

import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesEight;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesFive;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesFour;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesOption;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesSeven;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesSix;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTeam;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesThree;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTwo;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok builds the accessors and both constructors. The all-args constructor takes the fields in
 * declaration order, so reordering or inserting a field changes its parameter order for every
 * caller.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseEightDisciplinesZeroVO extends PurchaseEightDisciplinesZero {
    /**
     * Lombok skips static fields, so this value is left out of the constructors, the accessors and
     * toString.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 小组成员(D1)
     */
    @Valid
    private List<PurchaseEightDisciplinesTeam> eightDisciplinesTeamList;
    /**
     * 问题描述(D2)
     */
    @Valid
    private PurchaseEightDisciplinesTwo eightDisciplinesTwo;
    /**
     * 临时对策(D3)
     */
    @Valid
    private List<PurchaseEightDisciplinesThree> eightDisciplinesThreeList;
    /**
     * 原因分析(D4)
     */
    @Valid
    private PurchaseEightDisciplinesFour eightDisciplinesFour;
    /**
     * 纠正措施(D5)
     */
    @Valid
    private List<PurchaseEightDisciplinesFive> eightDisciplinesFiveList;
    /**
     * 验证纠正措施(D6)
     */
    @Valid
    private List<PurchaseEightDisciplinesSix> eightDisciplinesSixList;
    /**
     * Each option element is validated along with the report. The field sits between the D6 and D7
     * fields, which fixes its place in the all-args constructor.
     */
    @Valid
    private List<PurchaseEightDisciplinesOption> eightDisciplinesOptionList;
    @Valid
    private PurchaseEightDisciplinesSeven eightDisciplinesSeven;
    /**
     * 关闭发送(D8)
     */
    @Valid
    private PurchaseEightDisciplinesEight eightDisciplinesEight;

    /**
     * 附件列表
     */
    private List<EightDisciplinesAttachmentVO> purchaseAttachmentList;
}
