/*
 * Carries the per-call data for an 8D step: the current state, the report VO of either side typed
 * as Object, and a team map. Prototype scope makes Spring create a new instance for each lookup,
 * so this mutable state is not shared between callers. Handle stores the given state and then
 * calls its handle with this context, and the state reads the VO back from it.
 */
package com.selbelor.modules.eightReportPoc.context;

import java.util.Map;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class EightReportStateContextPoc {
    private AbstractEightReportStatePoc eightReportState;
    /**
     * Despite the name, this holds either a sale or a purchase VO; each step handler casts it to
     * the type it expects.
     */
    private Object purchaseEightDisciplinesZeroVO;
    private Map<String, Object> eightDisciplinesTeamMap;

    public AbstractEightReportStatePoc getEightReportState() {
        return eightReportState;
    }

    public void setEightReportState(AbstractEightReportStatePoc eightReportState) {
        this.eightReportState = eightReportState;
    }

    public Object getPurchaseEightDisciplinesZeroVO() {
        return purchaseEightDisciplinesZeroVO;
    }

    public void setPurchaseEightDisciplinesZeroVO(Object purchaseEightDisciplinesZeroVO) {
        this.purchaseEightDisciplinesZeroVO = purchaseEightDisciplinesZeroVO;
    }


    public Map<String, Object> getEightDisciplinesTeamMap() {
        return eightDisciplinesTeamMap;
    }

    public void setEightDisciplinesTeamMap(Map<String, Object> eightDisciplinesTeamMap) {
        this.eightDisciplinesTeamMap = eightDisciplinesTeamMap;
    }

    /**
     * 设置状态
     * @param state
     */
    public void setState(AbstractEightReportStatePoc state)   {
        // Writes the same field as setEightReportState.
        this.eightReportState = state;
    }
    
    public AbstractEightReportStatePoc getState()   {
        return eightReportState;
    }
    
    public void Handle(AbstractEightReportStatePoc eightReportState) {
        setEightReportState(eightReportState);
        // The state is stored first, so the handler can read it back through getState while it
        // runs.
        eightReportState.handle(this);
    }
 }
